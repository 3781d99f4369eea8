/*
 * Read-only view of settings: an item list, an option and an enabled flag.
 */
package app.reflect;

import java.util.List;

public interface Settings2 {
    List getItems();

    Option getOption();

    boolean isEnabled();
}
