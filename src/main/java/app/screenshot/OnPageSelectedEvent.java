/*
 * Immutable message holding a pager position. ScreenshotListFragment subscribes to it through
 * PremiumStore. Equality compares only the position, and the hash is the position itself.
 */
package app.screenshot;

public final class OnPageSelectedEvent {
    public final int position;

    public OnPageSelectedEvent(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof OnPageSelectedEvent)) {
            return false;
        }

        if(this.position != ((OnPageSelectedEvent)other).position) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.position;
    }

    @Override
    public final String toString() {
        return "OnPageSelectedEvent(position=" + this.position + ")";
    }
}
