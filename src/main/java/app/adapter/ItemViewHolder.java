/*
 * Shows one app row with icon, label and description, and on click opens the screenshot list for
 * that app's package through ClickHandler branch 0.
 */
package app.adapter;

import app.letter.LetterHeaderItem;
import app.adapter.BaseViewHolder;
import binding.AppItemBinding;

import W1.h_2;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class ItemViewHolder extends BaseViewHolder {
	public final AppItemBinding binding;

	public ItemViewHolder(View view) {
		super(view);
		// missingId is updated before each lookup, so when a lookup returns null the exception
		// names the first view that could not be found. The four views are checked in a fixed
		// order, and all of them must exist.
		int missingId = 2131296327;
		AppCompatImageView backgroundView = (AppCompatImageView)h_2.a(view, 2131296327);
		if(backgroundView != null) {
			missingId = 2131296342;
			ShapeableImageView iconView = (ShapeableImageView)h_2.a(view, 2131296342);
			if(iconView != null) {
				missingId = 2131296343;
				MaterialTextView titleView = (MaterialTextView)h_2.a(view, 2131296343);
				if(titleView != null) {
					missingId = 2131296518;
					MaterialTextView subtitleView = (MaterialTextView) h_2.a(view, 2131296518);
					if(subtitleView != null) {
						this.binding = new AppItemBinding((ConstraintLayout) view, backgroundView, iconView, titleView, subtitleView);
						return;
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

	@Override
	public void bind(Object patch) {
		var item = (LetterHeaderItem)patch;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
		this.item = item;
		AppItemBinding binding = this.binding;
		Drawable icon = item.icon;
		// Adaptive icons are drawn as the background of backgroundView, while iconView is cleared
		// and made invisible. Other drawables go into iconView, and the background view is hidden
		// instead. Visibility 4 is INVISIBLE rather than GONE, so both views keep their layout
		// space.
		if(icon instanceof AdaptiveIconDrawable) {
			((AppCompatImageView)binding.backgroundView).setBackgroundDrawable(icon);
			((AppCompatImageView)binding.backgroundView).setVisibility(0);
			ShapeableImageView iconView = (ShapeableImageView)binding.iconView;
			iconView.setImageDrawable(null);
			iconView.setVisibility(4);
		}
		else {
			((AppCompatImageView)binding.backgroundView).setBackgroundDrawable(null);
			((AppCompatImageView)binding.backgroundView).setVisibility(4);
			ShapeableImageView iconView = (ShapeableImageView)binding.iconView;
			iconView.setImageDrawable(icon);
			iconView.setVisibility(0);
		}
		((MaterialTextView)binding.titleView).setText(item.label);
		String description = item.description;
		((MaterialTextView)binding.subtitleView).setText(description);
		// A new listener is created on each bind, so the click always carries the item most
		// recently bound to this reused holder.
		ClickHandler clickHandler = new ClickHandler(item, 0, this);
		((ConstraintLayout)binding.root).setOnClickListener(clickHandler);
	}
}
