/*
 * An overlay layout that paints translated text blocks. Each block's text layout is drawn at the
 * top-left of its bounding box over a filled, outlined rectangle sized to the layout. setBlockList
 * replaces the blocks, picks day or night colors and invalidates. A configuration change clears
 * the blocks through the same method, which also picks colors again for the new mode.
 */
package app.keyboard;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppInfoUtils;

import androidx.core.content.ContextCompat;

import app.support.AppLog;

import kotlin.collections.EmptyList;

import app.tasks.LayoutBlock;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.github.fensalio.talsanex.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TranslationMaskView extends ConstraintLayout {
    /**
     * Used as a color, 0 is fully transparent, so nothing is visible until setBlockList sets real
     * colors.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * Copy-on-write, so onDraw iterates a snapshot and does not throw if the list is replaced
     * during a draw. A draw that lands between clear and addAll sees an empty list.
     */
    public final CopyOnWriteArrayList blockList;

    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Rect rect = new Rect();

    public TranslationMaskView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.fillPaint = new Paint(1);
        this.fillPaint.setStyle(Paint.Style.FILL);

        this.fillPaint.setColor(INITIAL_VALUE);

        this.strokePaint = new Paint(1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(AppInfoUtils.dpToPx(context, 1.0F));

        this.strokePaint.setColor(INITIAL_VALUE);

        this.blockList = new CopyOnWriteArrayList();

        // ViewGroups skip onDraw by default; clearing this flag is required for the blocks to be
        // painted.
        setWillNotDraw(false);
        setBackgroundColor(INITIAL_VALUE);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);

        AppLog.info("TranslationMaskView", "onConfigurationChanged", null);

        setBlockList(EmptyList.INSTANCE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        for (Object o : this.blockList) {
            LayoutBlock translationBlock = (LayoutBlock) o;

            // Blocks with no bounding box are skipped. The box supplies only the origin; width and
            // height come from the text layout. For example, a box at (10,20) with a 200x50 layout
            // gives the rect (10,20,210,70).
            Rect bounds = translationBlock.textBlock.getBoundingBox();
            if (bounds != null) {
                Layout layout = translationBlock.layout;

                int left = bounds.left;
                int top = bounds.top;
                int right = left + layout.getWidth();
                int bottom = top + layout.getHeight();

                Rect rect = this.rect;
                rect.set(left, top, right, bottom);

                canvas.drawRect(rect, this.fillPaint);
                canvas.drawRect(rect, this.strokePaint);

                // Translating moves the layout's own origin to the box corner; restore undoes it
                // before the next block.
                canvas.save();
                canvas.translate(bounds.left, bounds.top);

                layout.draw(canvas);
                canvas.restore();
            }
        }
    }

    public final void setBlockList(List<LayoutBlock> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        AppLog.info("TranslationMaskView", "setBlockList, size=" + list.size(), null);

        this.blockList.clear();
        this.blockList.addAll(list);

        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Configuration configuration = context.getResources().getConfiguration();

        // Masks uiMode with UI_MODE_NIGHT_MASK (0x30) and tests for UI_MODE_NIGHT_YES (32). Colors
        // are read only here, so a mode switch takes effect on the next setBlockList call.
        boolean is_night = (32 == (configuration.uiMode & 0x30));

        if (is_night) {
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            this.fillPaint.setColor(ContextCompat.getColor(context2, R.color.translation_mask_fill_color_night));

            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
            this.strokePaint.setColor(ContextCompat.getColor(context3, R.color.translation_mask_stroke_color_night));
        } else {
            Context context4 = getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
            this.fillPaint.setColor(ContextCompat.getColor(context4, R.color.translation_mask_fill_color));

            Context context5 = getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
            this.strokePaint.setColor(ContextCompat.getColor(context5, R.color.translation_mask_stroke_color));
        }

        invalidate();
    }
}
