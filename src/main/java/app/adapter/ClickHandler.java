/*
 * Routes clicks for several screens through one listener. The id chosen at construction selects a
 * branch, and x and y carry the two objects that branch captured, with their types fixed by that
 * id. Ids 0 and 4 open a fragment with a bundle holding a package name or a keyboard extension id.
 * Ids 1 and 3 show a toast, and 3 first posts work to an input view. Id 2 vibrates and forwards a
 * menu item, and every other id toggles a checkable item.
 */
package app.adapter;

import app.ai.ApiKeyFragment;
import app.ai.KeyboardExtensionEditFragment;
import app.ai.KeyboardExtensionsFragment;
import app.letter.LetterHeaderItem;
import common.DispatchRunnable;
import databinding.LayoutBinding;
import app.extension.ExtensionItem;
import app.keyboard.KeyboardExtensionsMenuItem;
import app.keyboard.KeyboardExtensionsMenuViewHolder;
import list.CheckableItemViewHolder;
import model.CheckableItem;
import screenshot.ScreenshotFragment;
import app.screenshot.ScreenshotListFragment;
import util.Toaster;

import android.content.Context;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import io.github.fensalio.talsanex.database.entity.KeyboardExtensionEntity;
import io.github.fensalio.talsanex.widget.NoTouchCheckBok;

public final class ClickHandler implements View.OnClickListener {
	public final int id;
	/**
	 * Each branch casts x and y to its own types, so pairing an id with objects of other types
	 * throws ClassCastException on click. A null in either fails the Kotlin null check.
	 */
	public final Object x;
	public final Object y;

	public ClickHandler(Object x, int id, Object y) {
		this.id = id;
		this.x = x;
		this.y = y;
	}

	@Override
	public void onClick(View view) {
		// Any id outside 0 to 4 falls into the default branch and is treated as a checkable-item
		// toggle.
		switch(id) {
			case 0: {
				var item = (LetterHeaderItem)x;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
				var holder = (ItemViewHolder)y;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
				var bundle = new Bundle();
				bundle.putString("extra_package_name", item.packageName);
				holder.navigate(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScreenshotListFragment.class), bundle);
				break;
			}

			case 1: {
				var view2 = (View)x;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "$view");
				var fragment = (ScreenshotFragment)y;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
				Context context = view2.getContext();
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
				ExtensionItem ei = fragment.item;
				// An unset item makes the Kotlin helper throw
				// UninitializedPropertyAccessException, so the following throw is never reached.
				// Branch 3 guards binding the same way.
				if(ei == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("item");
					throw null;
				}
				Toaster.show(context, ei.text, false);
				break;
			}

			case 2: {
				var holder = (KeyboardExtensionsMenuViewHolder)x;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
				var item = (KeyboardExtensionsMenuItem) y;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
				Context context = holder.context;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
				// If no vibrator is available the haptic feedback is skipped, but the click
				// listener is still invoked.
				Vibrator vibrator = G.b_2.b(context, Vibrator.class);
				if(vibrator != null) {
					vibrator.vibrate(VibrationEffect.createPredefined(2));
				}
				kotlin.jvm.functions.Function1 function1 = holder.clickListener;
				if(function1 != null) {
					function1.invoke(item);
				}
				break;
			}

			case 3: {
				var fragment = (ApiKeyFragment)x;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
				var view2 = (View)y;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "$view");
				app.core.ApiKeyBinding binding = fragment.binding;
				if(binding == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View inputView = (TextInputEditText)binding.inputView;
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inputView, "inputView");
				inputView.post(new DispatchRunnable(23, inputView));
				Context context = view2.getContext();
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
				Toaster.show(context, "https://aistudio.google.com/app/apikey", true);
				break;
			}

			case 4: {
				var entity = (KeyboardExtensionEntity)x;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "$entity");
				var fragment = (KeyboardExtensionsFragment)y;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
				String id2 = entity.getId();
				var bundle = new Bundle();
				bundle.putString("extra_keyboard_extension_id", id2);
				fragment.openFragment(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(KeyboardExtensionEditFragment.class), bundle);
				break;
			}

			default: {
				var holder = (CheckableItemViewHolder)x;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
				var item = (CheckableItem)y;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
				LayoutBinding binding = holder.binding;
				// The target state is the inverse of what the box shows now, so an unchecked box
				// yields true.
				boolean isChecked = !((NoTouchCheckBok)binding.checkBox).isChecked();
				kotlin.jvm.functions.Function2 function2 = holder.onCheckedChange;
				if(function2 != null) {
					// The box is set only when the callback returns false. For an unchecked box
					// with a callback that returns false, the box becomes checked. If the callback
					// returns true the box is left as it is, and with no callback nothing changes.
					if(!(boolean)((Boolean)function2.invoke(item, Boolean.valueOf(isChecked)))) {
						((NoTouchCheckBok)binding.checkBox).setChecked(isChecked);
					}
				}
			}
		}
	}
}
