package app.transform;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page change look of the screenshot viewer: a page leaving or entering the screen fades and
 * shrinks a little, so the page in front stands out.
 */
public final class ItemPageTransformer implements ViewPager2.PageTransformer {
    public final int kind;

    public ItemPageTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - 0.1f * offset;
        page.setAlpha(1f - 0.5f * offset);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
