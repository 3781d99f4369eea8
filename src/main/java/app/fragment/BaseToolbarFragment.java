/*
 * Abstract fragment that builds its whole root view in code. A full-size ConstraintLayout holds
 * the subclass's content view, a mask view that covers the area down to the toolbar's bottom, and
 * a MaterialToolbar sized from the theme. Subclasses supply createContentView and setupContent.
 * onViewCreated calls setupContent and then, unless the fragment fits system windows, installs an
 * insets listener on the toolbar. The static setupToolbar helper gives the toolbar a back icon and
 * a click listener that refreshes it. onDestroyView drops the toolbar listeners again.
 */
package app.fragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;

import app.callbacks.ConfigurableCallback;
import app.core.AppInfoUtils;
import app.core.ToolbarUtils;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import app.ai.ApiKeyFragment;
import app.ai.KeyboardExtensionEditFragment;

import io.github.fensalio.talsanex.R;

public abstract class BaseToolbarFragment extends BaseFragment {
    public View mask;
    public MaterialToolbar toolbar;

    /**
     * Needs onCreateView to have run first, since getToolbar throws while the toolbar field is
     * null.
     */
    public static void setupToolbar(BaseToolbarFragment baseToolbarFragment) {
        baseToolbarFragment.getToolbar().setNavigationIcon(R.drawable.as_icon_back);
        ToolbarUtils.tintNavigationIcon(baseToolbarFragment.getToolbar());
        baseToolbarFragment.getToolbar().setNavigationContentDescription(R.string.common_button_back);
        // The navigation listener holds this fragment and runs no callback, only a toolbar
        // refresh.
        baseToolbarFragment.getToolbar().setNavigationOnClickListener(new ActionClickListener(null, baseToolbarFragment, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout constraintLayout = new ConstraintLayout(inflater.getContext());
        // -1 is MATCH_PARENT on both axes, so the root fills its container.
        constraintLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        constraintLayout.setLayoutTransition(new LayoutTransition());
        // Only subclasses whose usesFitsSystemWindows returns true let the root consume
        // system-window insets itself.
        constraintLayout.setFitsSystemWindows(usesFitsSystemWindows());
        MaterialToolbar materialToolbar = new MaterialToolbar(inflater.getContext(), null);
        materialToolbar.setId(View.generateViewId());
        Context context = requireContext();
        int i = R.attr.actionBarSize;
        TypedValue outValue = new TypedValue();
        // Falls back to 56dp when the theme has no action bar size
        int complexToDimensionPixelSize = context.getTheme().resolveAttribute(i, outValue, true) ? TypedValue.complexToDimensionPixelSize(outValue.data, context.getResources().getDisplayMetrics()) : AppInfoUtils.dpToPx(context, 56.0f);
        ConstraintLayout.LayoutParams toolbarParams = new ConstraintLayout.LayoutParams(-1, complexToDimensionPixelSize);
        // 0 is ConstraintLayout's PARENT_ID, so the toolbar is pinned to the parent's top.
        toolbarParams.topToTop = 0;
        materialToolbar.setLayoutParams(toolbarParams);
        materialToolbar.setContentInsetStartWithNavigation(0);
        materialToolbar.setTitleMarginStart(0);
        materialToolbar.setTitleMarginEnd(0);
        materialToolbar.setPadding(0, 0, 0, 0);
        this.toolbar = materialToolbar;
        View view = new View(inflater.getContext());
        view.setId(View.generateViewId());
        // Height 0 means match constraints, so the mask stretches from the parent's top to the
        // toolbar's bottom, across the full width.
        ConstraintLayout.LayoutParams maskParams = new ConstraintLayout.LayoutParams(-1, 0);
        maskParams.topToTop = 0;
        maskParams.bottomToBottom = getToolbar().getId();
        maskParams.startToStart = 0;
        maskParams.endToEnd = 0;
        view.setLayoutParams(maskParams);
        view.setBackgroundResource(R.drawable.shape_tool_bar_mask_bg);
        this.mask = view;
        View createContentView = createContentView(inflater, constraintLayout);
        // Keeps the width the content view already has, so the content view must arrive with
        // layout params or this line fails. Height 0 lets the top and bottom constraints decide.
        ConstraintLayout.LayoutParams contentParams = new ConstraintLayout.LayoutParams(createContentView.getLayoutParams().width, 0);
        // Only KeyboardExtensionEditFragment starts its content below the toolbar. Every other
        // subclass's content begins at the parent's top and runs under the mask and toolbar.
        if (!(this instanceof KeyboardExtensionEditFragment)) {
            contentParams.topToTop = 0;
        } else {
            contentParams.topToBottom = getToolbar().getId();
        }
        contentParams.bottomToBottom = 0;
        contentParams.startToStart = 0;
        contentParams.endToEnd = 0;
        createContentView.setLayoutParams(contentParams);
        // Added in this order, the mask draws over the content and the toolbar draws over both.
        constraintLayout.addView(createContentView);
        View view2 = this.mask;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mask");
            throw null;
        }
        constraintLayout.addView(view2);
        constraintLayout.addView(getToolbar());
        return constraintLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the listeners set on the toolbar; the navigation listener keeps a reference to
        // this fragment.
        getToolbar().setOnClickListener(null);
        getToolbar().setNavigationOnClickListener(null);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupContent(view);
        // Root views that fit system windows already handle insets, so no toolbar listener is
        // added.
        if (usesFitsSystemWindows()) {
            return;
        }
        MaterialToolbar materialToolbar = this.toolbar;
        if (materialToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        ConfigurableCallback insetsListener = new ConfigurableCallback(2);
        ViewCompat.setOnApplyWindowInsetsListener(materialToolbar, insetsListener);
    }

    public abstract ConstraintLayout createContentView(LayoutInflater layoutInflater, ConstraintLayout constraintLayout);

    public final MaterialToolbar getToolbar() {
        MaterialToolbar materialToolbar = this.toolbar;
        if (materialToolbar != null) {
            return materialToolbar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        throw null;
    }

    public boolean usesFitsSystemWindows() {
        // Returns true only for ApiKeyFragment unless a subclass overrides it.
        return this instanceof ApiKeyFragment;
    }

    public abstract void setupContent(View view);
}
