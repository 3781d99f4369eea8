package app.option;

import android.graphics.drawable.Drawable;

/** A plain row of the AI page's list: icon, title and summary, without a switch. */
public final class TextItem {
    public final Drawable icon;
    public final String title;
    public final String summary;

    /**
     * No equals override, so two rows with the same content are still different objects.
     */
    public TextItem(Drawable icon, String title, String summary) {
        this.icon = icon;
        this.title = title;
        this.summary = summary;
    }
}
