/*
 * Handles clicks on the screenshot screen in one of two roles, chosen by `type`. Type 0 dispatches
 * a `ToggleBarsEvent` through `PremiumStore` and then flips `toggledView` between visible and
 * invisible. Any other type forwards the click to `clickableView`. Both roles read the owner
 * fragment's `binding` when the click arrives, so a click before `binding` is set raises the
 * uninitialized-property exception.
 */
package app.screenshot;

import android.view.View;

import app.databinding.ScreenshotBinding;
import app.event.PremiumStore;

import screenshot.ScreenshotFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BindingClickListener implements View.OnClickListener {
    public final int type;
    public final ScreenshotFragment owner;

    public BindingClickListener(ScreenshotFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only type 0 has its own branch; every other value takes the forwarding path.
        switch (this.type) {
            case 0:
                ScreenshotFragment screenshotFragment = this.owner;
                Intrinsics.checkNotNullParameter(
                        screenshotFragment, "this$0");
                final ToggleBarsEvent newInstance = new ToggleBarsEvent();
                // The event is dispatched before visibility is checked, so it fires on both hide
                // and show.
                PremiumStore.INSTANCE.dispatch(newInstance, false);

                ScreenshotBinding screenshotBinding = screenshotFragment.binding;
                Object obj = null;
                if (screenshotBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    screenshotBinding = null;
                }
                // A value of 0 is `View.VISIBLE`. A visible view is set to INVISIBLE rather than
                // GONE, so it keeps its layout space.
                if (screenshotBinding.toggledView.getVisibility() == 0) {
                    ScreenshotBinding currentBinding = screenshotFragment.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        obj = currentBinding;
                    }
                    ((ScreenshotBinding) obj).toggledView.setVisibility(View.INVISIBLE);
                    return;
                }
                // The binding is read again from the fragment instead of reusing the earlier
                // local.
                ScreenshotBinding nextBinding = screenshotFragment.binding;
                if (nextBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    obj = nextBinding;
                }
                ((ScreenshotBinding) obj).toggledView.setVisibility(View.VISIBLE);
                return;
            default:
                ScreenshotFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ScreenshotBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                // `performClick` runs whatever listener `clickableView` has, so the click behaves
                // as if that view had been tapped.
                binding.clickableView.performClick();
        }
    }
}
