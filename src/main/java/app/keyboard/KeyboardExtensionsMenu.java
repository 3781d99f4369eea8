/*
 * A floating menu panel that is placed as its own window through WindowManager layout params and
 * shows a vertical list from its adapter. A press that starts on the drag handle is intercepted,
 * so this view's own onTouchEvent receives the drag. The down event records the start position and
 * pointer, and each move derives a new x/y offset from those. Offsets stay within a symmetric
 * range given by the window size minus the panel size, halved. After each move or configuration
 * change the offset is written to preferences, and a touch outside the panel gives a vibration and
 * calls the close delegate.
 */
package app.keyboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import app.support.AppLog;
import app.support.AppPreferences;

import androidx.viewbinding.ViewBindings;

import java.util.Collections;

import app.screenshot.ListAdapter;

import app.worker.KeyboardExtensionsMenuBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.widget.recycler.FixLinearLayoutManager;

public final class KeyboardExtensionsMenu extends FrameLayout {
    public final KeyboardExtensionsMenuBinding binding;

    /**
     * Adapter for the recycler view; the constructor sets its onBind callback before the list is
     * attached.
     */
    public final ListAdapter adapter = new ListAdapter(1);
    public final WindowManager windowManager;

    /**
     * Window x/y offsets captured on ACTION_DOWN; each ACTION_MOVE computes the new position from
     * these rather than adding to the current params, so rounding does not build up over a drag.
     */
    public int startParamX;
    public int startParamY;

    /**
     * Screen pointer position at ACTION_DOWN, the reference point for every later move delta.
     */
    public float startRawX;
    public float startRawY;

    public Function1 onClickMenuItem;

    /**
     * Invoked on an outside touch; when null, the outside touch still vibrates but nothing is
     * closed.
     */
    public Function0 onCloseDelegate;

    /**
     * Reused on every layout pass to avoid allocating a Rect each time.
     */
    public final Rect systemGestureRect = new Rect();

    /**
     * Upper bound on measured height, read once from resources and applied in onMeasure.
     */
    public final int maxHeight;

    public KeyboardExtensionsMenu(ContextThemeWrapper wrapper) {
        super(wrapper);

        this.adapter.onBind = new MenuItemClickLambda(this, 1);
        this.windowManager = ContextCompat.getSystemService(wrapper, WindowManager.class);

        maxHeight = wrapper.getResources().getDimensionPixelSize(R.dimen.keyboard_menu_max_height);
        setBackgroundResource(R.drawable.bg_bottom_sheet_dialog);
        setElevation(wrapper.getResources().getDimensionPixelSize(R.dimen.keyboard_menu_elevation));

        // Inflated without attaching to this view so the root can be checked and then added with
        // explicit params. missingId follows whichever lookup failed, so the exception names the
        // absent child.
        View rootView = LayoutInflater.from(wrapper).inflate(R.layout.view_translation_menu, this, false);
        int missingId = R.id.drag_handle;
        BottomSheetDragHandleView dragHandle = (BottomSheetDragHandleView) ViewBindings.findChildViewById(rootView, R.id.drag_handle);
        if (dragHandle != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                ConstraintLayout layout = (ConstraintLayout) rootView;
                KeyboardExtensionsMenuBinding binding = new KeyboardExtensionsMenuBinding();
                binding.layout = layout;
                binding.dragHandle = dragHandle;
                this.binding = binding;
                // Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2) inside this frame.
                addView(layout, new FrameLayout.LayoutParams(-1, -2));

                // A null item animator turns off RecyclerView's change animations, so updated rows
                // redraw in place.
                recyclerView.setItemAnimator(null);
                recyclerView.setLayoutManager(new FixLinearLayoutManager(1, false));
                recyclerView.setAdapter(this.adapter);
                return;
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Half the gap between the window width and the panel's width; abs keeps the value
     * non-negative when the panel is wider. For example, a window 1080 wide and a panel 600 wide
     * give 240, so x may range from -240 to 240. The panel must have been laid out, or its width
     * is 0 and the limit is half the window.
     */
    private final int getMenuLimitX() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        Rect bounds = ((WindowManager) context.getSystemService(WindowManager.class)).getCurrentWindowMetrics().getBounds();
        return Math.abs(bounds.width() - ((ConstraintLayout) this.binding.layout).getWidth()) / 2;
    }

    /**
     * Same rule as getMenuLimitX for height. For example, a window 2400 tall and a panel 800 tall
     * give 800.
     */
    private final int getMenuLimitY() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        Rect bounds = ((WindowManager) context.getSystemService(WindowManager.class)).getCurrentWindowMetrics().getBounds();
        return Math.abs(bounds.height() - ((ConstraintLayout) this.binding.layout).getHeight()) / 2;
    }

    public final Function1 getOnClickMenuItem() {
        return this.onClickMenuItem;
    }

    public final Function0 getOnCloseDelegate() {
        return this.onCloseDelegate;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;

        // The params are WindowManager params only while this view is attached as a window;
        // otherwise there is no position to adjust.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        WindowManager.LayoutParams params = layoutParams instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) layoutParams : null;

        if (params == null) {
            return;
        }

        AppLog.info("KeyboardExtensionsMenu", "onConfigurationChanged, orientation=" + orientation + ", x=" + params.x + ", y=" + params.y, null);

        int limitX = getMenuLimitX();
        int limitY = getMenuLimitY();

        // Pulls the stored offset back inside the limits for the new screen size. Positive values
        // are capped at the limit and negative values are floored at its negative. For example,
        // x=500 with a new limit of 100 becomes 100, and x=-500 becomes -100.
        params.x = (params.x >= 0) ? Math.min(params.x, limitX) : Math.max(params.x, -limitX);
        params.y = (params.y >= 0) ? Math.min(params.y, limitY) : Math.max(params.y, -limitY);

        if (windowManager != null) {
            windowManager.updateViewLayout(this, params);
        }

        String key_keyboard_extensions_params_x = "key_keyboard_extensions_params_x";
        String key_keyboard_extensions_params_y = "key_keyboard_extensions_params_y";

        // Saved with apply, which writes asynchronously, so the same keys written on drag keep the
        // latest clamped position.
        SharedPreferences.Editor editor = AppPreferences.preferences.edit();
        editor.putInt(key_keyboard_extensions_params_x, params.x);
        editor.putInt(key_keyboard_extensions_params_y, params.y);
        editor.apply();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");

        // 0 is ACTION_DOWN; only the start of a gesture is tested against the drag handle, and
        // later events follow the usual interception path.
        if (ev.getAction() != 0) {
            return super.onInterceptTouchEvent(ev);
        }

        float rawX = ev.getRawX();
        float rawY = ev.getRawY();

        // Screen coordinates of the handle, compared with raw (screen) pointer coordinates so that
        // both use the same space. The edges are inclusive.
        int[] arr = new int[2];
        BottomSheetDragHandleView dragHandle = (BottomSheetDragHandleView) binding.dragHandle;
        dragHandle.getLocationOnScreen(arr);

        float dragHandleStartX = arr[0];
        float dragHandleEndX = dragHandle.getWidth() + dragHandleStartX;

        float dragHandleStartY = arr[1];
        float dragHandleEndY = dragHandle.getHeight() + dragHandleStartY;

        // A press that starts on the drag handle is taken over so the menu can be dragged.
        if (dragHandleStartX <= rawX && rawX <= dragHandleEndX && dragHandleStartY <= rawY && rawY <= dragHandleEndY) {
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The whole laid-out area is excluded from system edge gestures, so swipes over the panel
        // stay with it.
        this.systemGestureRect.set(left, top, right, bottom);
        setSystemGestureExclusionRects(Collections.singletonList(this.systemGestureRect));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size is reduced; the mode is kept. For example, AT_MOST 2000 with maxHeight 800
        // becomes AT_MOST 800.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.min(this.maxHeight, size), mode));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        WindowManager.LayoutParams params = layoutParams instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) layoutParams : null;

        // Without window params (not attached as a window) dragging is not possible, so the event
        // goes to default handling.
        if (params == null) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            // ACTION_DOWN: snapshot the window offset and pointer position as the base for this
            // drag.
            case 0: {
                this.startParamX = params.x;
                this.startParamY = params.y;
                this.startRawX = event.getRawX();
                this.startRawY = event.getRawY();
                break;
            }
            // ACTION_MOVE: delta is start minus current, truncated toward zero, and then
            // subtracted from the start offset. For example, startParamX=50, startRawX=300 and
            // rawX=340.7 give an offset of -40.7, cast to -40, so newX=90 before clamping.
            case 2: {
                float offsetX = this.startRawX - event.getRawX();
                float offsetY = this.startRawY - event.getRawY();

                int x = (int) offsetX;
                int y = (int) offsetY;

                int newX = this.startParamX - x;
                int newY = this.startParamY - y;

                int limitX = getMenuLimitX();
                int limitY = getMenuLimitY();

                // Clamped to [-limit, limit] on each move, so the panel cannot be dragged past the
                // range that onConfigurationChanged also enforces.
                params.x = Math.min(Math.max(newX, -limitX), limitX);
                params.y = Math.min(Math.max(newY, -limitY), limitY);

                if (this.windowManager != null) {
                    this.windowManager.updateViewLayout(this, params);
                }

                String key_keyboard_extensions_params_x = "key_keyboard_extensions_params_x";
                String key_keyboard_extensions_params_y = "key_keyboard_extensions_params_y";

                // Written on every move event, so the last position survives even if no up event
                // is handled.
                SharedPreferences.Editor editor = AppPreferences.preferences.edit();
                editor.putInt(key_keyboard_extensions_params_x, params.x);
                editor.putInt(key_keyboard_extensions_params_y, params.y);
                editor.apply();
                break;
            }
            // ACTION_OUTSIDE, which Android delivers only when the window asks for outside
            // touches; it gives a predefined haptic effect and then asks the owner to close.
            case 4: {
                AppLog.debug("KeyboardExtensionsMenu", "ACTION_OUTSIDE, isActionMode=false", null);

                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                Vibrator vibrator = (Vibrator) ContextCompat.getSystemService(context, Vibrator.class);

                if (vibrator != null) {
                    vibrator.vibrate(VibrationEffect.createPredefined(2));
                }

                Function0 function0 = this.onCloseDelegate;
                if (function0 != null) {
                    function0.invoke();
                }
                break;
            }
        }

        // Every action, including the handled ones, still goes through default handling, and that
        // return value is passed back.
        return super.onTouchEvent(event);
    }

    public final void setOnClickMenuItem(Function1 function1) {
        this.onClickMenuItem = function1;
    }

    public final void setOnCloseDelegate(Function0 function0) {
        this.onCloseDelegate = function0;
    }
}
