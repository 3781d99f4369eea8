/*
 * Defines one shared integer constant, assigned zero when the class initializes.
 */
package app.talsanex.core;

import java.util.HashMap;

public abstract class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new HashMap<>();
    }
}
