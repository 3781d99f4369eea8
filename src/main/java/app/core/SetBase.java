/*
 * Gives subclasses content-based Set equality and hashing, built on the subclass's size,
 * containsAll and iterator.
 */
package app.core;

import java.util.Iterator;
import java.util.Set;

public abstract class SetBase extends AbstractSetBase implements Set {
    public transient Lifecycle delegate;

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object == this) {
            return true;
        } else {
            if (object instanceof Set) {
                Set<?> o = (Set) object;

                try {
                    // Equal when the sizes match and this set contains every element of the other;
                    // exceptions from containsAll mean not equal.
                    return this.size() == o.size() && this.containsAll(o);
                } catch (NullPointerException e) {
                    return false;
                } catch (ClassCastException e) {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public final int hashCode() {
        int result = 0;

        Object next;
        // Sums the element hashes with null counted as 0, so sets holding the same elements hash
        // alike in any order.
        for(Iterator iterator = this.iterator(); iterator.hasNext(); result += next != null ? next.hashCode() : 0) {
            next = iterator.next();
        }

        return result;
    }
}
