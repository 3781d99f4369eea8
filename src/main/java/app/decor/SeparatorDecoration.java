/*
 * Draws a thin bar along the bottom edge of selected RecyclerView rows: those bound to a
 * SettingsItem whose label equals the quick-actions or look-and-feel settings string. The bar
 * height and paint are resolved on the first onDraw and then reused. The side insets and the
 * context used for the label strings are fixed in the constructor. Each pass walks the visible
 * children, filters them through the adapter and view holder, and paints inside the bottom of each
 * matching row's decorated bounds.
 */
package app.decor;

import io.github.fensalio.talsanex.R;
import androidx.core.content.ContextCompat;
import app.adapter.SimpleViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.settings.SettingsItem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class SeparatorDecoration extends RecyclerView.ItemDecoration {
    public final Rect bounds;
    public final Context context;
    public final int endPadding;
    /**
     * Zero means not yet resolved, so onDraw loads it from the divider_height dimension on the
     * first pass.
     */
    public int dividerHeight;
    /**
     * Null until the first draw creates it with anti-aliasing and the separator color.
     */
    public Paint paint;
    public final int startPadding;
    
    public SeparatorDecoration(Context context) {
        super();
        
        // Both insets come from the same space_8 dimension, so the bar is inset equally from the
        // left and the right.
        int startPad = context.getResources().getDimensionPixelSize(R.dimen.space_8);
        int endPad = context.getResources().getDimensionPixelSize(R.dimen.space_8);
        this.startPadding = startPad;
        this.endPadding = endPad;
        
        this.bounds = new Rect();
        this.context = context;
    }
    
    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        
        Context ctx = recyclerView.getContext();
        if (this.dividerHeight == 0) {
            this.dividerHeight = ctx.getResources().getDimensionPixelSize(R.dimen.divider_height);
        }
        
        if (this.paint == null) {
            Paint p = new Paint();
            p.setAntiAlias(true);
            Intrinsics.checkNotNull(ctx);
            int color = ContextCompat.getColor(ctx, R.color.separator);
            p.setColor(color);
            this.paint = p;
        }
        
        int left = 0;
        int right = recyclerView.getWidth();
        
        // This save pairs with the restore after the loop, so the clip set below does not leak
        // into later drawing on this canvas.
        canvas.save();
        // When the list clips to its padding, the bar spans only the padded area. Example: width
        // 1080, 24px padding on each side and 16px insets give a bar from 40 to 1040.
        if (recyclerView.getClipToPadding()) {
            left = recyclerView.getPaddingLeft();
            right -= recyclerView.getPaddingRight();
            canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        }
        
        int drawLeft = left + this.startPadding;
        int drawRight = right - this.endPadding;
        int count = recyclerView.getChildCount();
        
        for (int i = 0; i < count; i++) {
            View child = recyclerView.getChildAt(i);
            Intrinsics.checkNotNull(child);
            
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) continue;
            
            RecyclerView.ViewHolder childHolder = recyclerView.getChildViewHolder(child);
            // A child without a holder gets -1, so the range check below skips it, as it does
            // positions at or past the item count.
            int adapterPos = childHolder != null ? childHolder.getPosition() : -1;
            if (adapterPos <= -1 || adapterPos >= adapter.getItemCount()) continue;
            
            RecyclerView.ViewHolder currentVH = recyclerView.findViewHolderForAdapterPosition(adapterPos);
            if (currentVH == null) continue;
            
            // The following row is looked up but not used further.
            RecyclerView.ViewHolder nextVH = null;
            if (adapterPos + 1 < adapter.getItemCount()) {
                nextVH = recyclerView.findViewHolderForAdapterPosition(adapterPos + 1);
            }
            
            if (!(currentVH instanceof SimpleViewHolder)) continue;
            
            Object item = ((SimpleViewHolder) currentVH).item;
            // The held item must be a SettingsItem or null for this cast to succeed. A null item
            // gives a null label, which matches neither string, so the row is skipped.
            SettingsItem settingsItem = (SettingsItem) item;
            String label = settingsItem != null ? settingsItem.label : null;
            
            Context appCtx = this.context;
            if (Intrinsics.areEqual(label, appCtx.getString(R.string.settings_quick_actions))) {
                // continue with drawing
            } else if (!Intrinsics.areEqual(label, appCtx.getString(R.string.settings_look_and_feel))) {
                continue;
            }
            
            Rect b = this.bounds;
            recyclerView.getDecoratedBoundsWithMargins(child, b);
            
            // The bar ends at the row's decorated bottom, shifted by its current vertical
            // translation so the bar moves with the row during animations.
            int top = b.bottom;
            float ty = child.getTranslationY();
            // Math.round would quietly return 0 for NaN; this check rejects NaN with an exception
            // instead.
            if (Float.isNaN(ty)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            
            int bottom = top + Math.round(ty);
            // Example: decorated bottom 300, translation 0 and a 2px divider height give a bar
            // from 298 to 300, drawn over the last pixels of the row.
            int drawTop = bottom - this.dividerHeight;
            
            Paint paintRef = this.paint;
            Intrinsics.checkNotNull(paintRef);
            canvas.drawRect(drawLeft, drawTop, drawRight, bottom, paintRef);
        }
        canvas.restore();
    }
}
