/*
 * Supplies the fast-scroll popup label for four list screens; kind fixes which fragment owns the
 * list and how an item becomes a label. The scroller passes the RecyclerView and an adapter
 * position, and the label is read from the owning fragment's adapter items at that position, not
 * from the view. Letter headers and categories use their first character, and screenshot and
 * search rows use ScreenshotDateTitle.dayTitle applied to the item name. The text is coloured
 * white.
 */
package app.launcher;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.category.CategoryItem;
import app.extension.ExtensionItem;
import app.letter.LetterHeaderItem;
import app.screenshot.ScreenshotListFragment;
import app.settings.SettingsFragment;

import io.github.fensalio.talsanex.module.search.SearchFragment;

public final class SectionTitleFormatter implements me.zhanghai.android.fastscroll.PopupTextProvider {

    public final int kind;
    /**
     * Must be the fragment type that matches kind: CheckListFragment for 0, ScreenshotListFragment
     * for 1, SearchFragment for 2 and SettingsFragment otherwise; any other pairing throws a
     * ClassCastException.
     */
    public final Fragment owner;

    public SectionTitleFormatter(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** The fast scroller asks with the RecyclerView it scrolls. */
    @NonNull
    @Override
    public CharSequence getPopupText(@NonNull android.view.View view, int position) {
        return createTitleSpan((RecyclerView) view, position);
    }

    @NonNull
    public SpannableStringBuilder createTitleSpan(@NonNull RecyclerView parent, int position) {
        switch (kind) {
            case 0:
                return createLetterHeaderTitle(parent, position);

            case 1:
                return createScreenshotTitle(parent, position);

            case 2:
                return createSearchTitle(parent, position);

            default:
                return createCategoryTitle(parent, position);
        }
    }

    private SpannableStringBuilder createLetterHeaderTitle(RecyclerView parent, int position) {
        CheckListFragment fragment = (CheckListFragment) owner;
        // position indexes the adapter's current item list and must be in range.
        Object data = fragment.adapter.getItems().get(position);
        String title = "";
        if (data instanceof LetterHeaderItem) {
            // Example: a header whose letter is "Beta" shows "B".
            title = ((LetterHeaderItem) data).letter.substring(0, 1);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        // The span covers the whole title, so every character is drawn white.
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private SpannableStringBuilder createScreenshotTitle(RecyclerView parent, int position) {
        ScreenshotListFragment fragment = (ScreenshotListFragment) owner;
        Object data = fragment.adapter.getItems().get(position);
        String title = "";
        if (data instanceof ExtensionItem) {
            title = ScreenshotDateTitle.dayTitle(((ExtensionItem) data).name);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private SpannableStringBuilder createSearchTitle(RecyclerView parent, int position) {
        SearchFragment fragment = (SearchFragment) owner;
        Object data = fragment.adapter.getItems().get(position);
        String title = "";
        if (data instanceof ExtensionItem) {
            // Search results follow the screenshot rule, so both lists label extension items the
            // same way.
            title = ScreenshotDateTitle.dayTitle(((ExtensionItem) data).name);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private SpannableStringBuilder createCategoryTitle(RecyclerView parent, int position) {
        SettingsFragment fragment = (SettingsFragment) owner;
        Object data = fragment.adapter.getItems().get(position);
        String title = "";
        if (data instanceof CategoryItem) {
            // Example: a category labelled "Display" shows "D".
            title = ((CategoryItem) data).label.substring(0, 1);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

}
