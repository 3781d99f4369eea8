/*
 * A horizontal strip placed at the start of a `TextInputLayout`, holding a checkable start icon
 * followed by a prefix text view. The constructor configures both from the `TypedArray` in
 * `attributes`. The strip itself stays GONE unless the icon or the prefix is visible.
 * `setStartIconDrawable`, `setStartIconVisible` and `updatePrefixVisibility` keep icon visibility,
 * prefix padding and strip visibility in step, and every visibility update calls
 * `inputLayout.q()`. The prefix padding follows the layout's `EditText` (`inputLayout.o`) and is
 * recomputed on each measure.
 */
package app.textinput;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.graphics.PorterDuffUtils;
import app.talsanex.core.ViewUtils;
import app.widget.PrefixTextView;
import app.worker.ResourceUtils;

import com.google.android.material.internal.CheckableImageButton;

public final class StartIconLayout extends LinearLayout {
    public final TextInputLayout inputLayout;
    public final CheckableImageButton startIconView;
    public final PrefixTextView prefixView;
    public CharSequence prefixText;
    public int startIconMinSize;
    public ImageView.ScaleType startIconScaleType;
    public View.OnLongClickListener startIconLongClickListener;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    public boolean hintHidden;

    public StartIconLayout(TextInputLayout textInputLayout, ActivityMainBinding attributes) {
        super(textInputLayout.getContext());
        this.inputLayout = textInputLayout;
        // The strip starts GONE; `updatePrefixVisibility` shows it once the icon or the prefix has
        // content.
        setVisibility(View.GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        // The size is wrap width by match height (-2, -1), pinned to the start edge of a
        // `FrameLayout` parent.
        setLayoutParams(new FrameLayout.LayoutParams(-2, -1, Gravity.START));

        this.startIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(2131492910, this, false);
        PrefixTextView prefixTextView = new PrefixTextView(getContext(), null);
        this.prefixView = prefixTextView;

        // In right-to-left layouts the icon's end margin is cleared.
        if (ResourceUtils.isRtl(getContext())) {
            ((ViewGroup.MarginLayoutParams) this.startIconView.getLayoutParams()).setMarginEnd(0);
        }
        // Clear the click listeners and refresh the icon's clickable state
        View.OnLongClickListener longClickListener = this.startIconLongClickListener;
        this.startIconView.setOnClickListener(null);
        ViewUtils.applyLongClickListener(this.startIconView, longClickListener);
        this.startIconLongClickListener = null;
        this.startIconView.setOnLongClickListener(null);
        ViewUtils.applyLongClickListener(this.startIconView, null);
        TypedArray typedArray = (TypedArray) attributes.typedArray;
        // The tint list and mode are read before the drawable on purpose, because
        // `setStartIconDrawable` applies whatever tint is stored at that moment.
        if (typedArray.hasValue(69)) {
            this.startIconTintList = ResourceUtils.getTintList(getContext(), attributes, 69);
        }
        if (typedArray.hasValue(70)) {
            this.startIconTintMode = PorterDuffUtils.parseTintMode(typedArray.getInt(70, -1), null);
        }
        // Content description and checkable state are only applied when a drawable attribute is
        // present. Checkable defaults to true.
        if (typedArray.hasValue(66)) {
            setStartIconDrawable(attributes.getDrawable(66));
            if (typedArray.hasValue(65)) {
                CharSequence contentDescription = typedArray.getText(65);
                // Comparing references avoids setting a description that is already in place.
                if (this.startIconView.getContentDescription() != contentDescription) {
                    this.startIconView.setContentDescription(contentDescription);
                }
            }
            this.startIconView.setCheckable(typedArray.getBoolean(64, true));
        }
        int iconSize = typedArray.getDimensionPixelSize(67, getResources().getDimensionPixelSize(2131165917));
        // A negative size is rejected outright.
        if (iconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        // `startIconMinSize` starts at 0, so a size of 0 leaves the icon's minimum width and
        // height untouched.
        if (iconSize != this.startIconMinSize) {
            this.startIconMinSize = iconSize;
            this.startIconView.setMinimumWidth(iconSize);
            this.startIconView.setMinimumHeight(iconSize);
        }
        if (typedArray.hasValue(68)) {
            ImageView.ScaleType scaleType = ViewUtils.toScaleType(typedArray.getInt(68, -1));
            this.startIconScaleType = scaleType;
            this.startIconView.setScaleType(scaleType);
        }
        prefixTextView.setVisibility(View.GONE);
        prefixTextView.setId(2131296811);
        prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        // A value of 1 is `ACCESSIBILITY_LIVE_REGION_POLITE`, so changes to the prefix text are
        // announced without interrupting.
        prefixTextView.setAccessibilityLiveRegion(1);
        prefixTextView.setTextAppearance(typedArray.getResourceId(60, 0));
        if (typedArray.hasValue(61)) {
            prefixTextView.setTextColor(attributes.getColorStateList(61));
        }
        CharSequence text = typedArray.getText(59);
        // Empty text is stored as null so `updatePrefixVisibility` hides the prefix, while the
        // view still receives the raw text.
        this.prefixText = !TextUtils.isEmpty(text) ? text : null;
        prefixTextView.setText(text);
        updatePrefixVisibility();

        // The icon is added first so it comes before the prefix in start-to-end order.
        addView(this.startIconView);
        addView(this.prefixView);
    }

    /**
     * Returns the start space the strip takes. For example, strip padding 4, prefix padding 0 and
     * a visible 48-pixel icon with an 8-pixel end margin give 60. The icon part uses measured
     * width, so this is only meaningful after a measure pass.
     */
    public final int getOccupiedWidth() {
        int measuredWidth = 0;
        if (this.startIconView.getVisibility() == View.VISIBLE) {
            measuredWidth = this.startIconView.getMeasuredWidth() + ((ViewGroup.MarginLayoutParams) this.startIconView.getLayoutParams()).getMarginEnd();
        }
        return getPaddingStart() + this.prefixView.getPaddingStart() + measuredWidth;
    }

    /**
     * A non-null drawable gets the stored tint and is shown. A null drawable hides the icon and
     * clears its listeners and content description, the same clearing sequence the constructor
     * runs.
     */
    public final void setStartIconDrawable(Drawable drawable) {
        startIconView.setImageDrawable(drawable);
        if (drawable != null) {
            ViewUtils.applyIconTint(inputLayout, startIconView, this.startIconTintList, this.startIconTintMode);
            setStartIconVisible(true);
            ViewUtils.applyTintState(inputLayout, startIconView, this.startIconTintList);
            return;
        }
        setStartIconVisible(false);
        View.OnLongClickListener longClickListener = this.startIconLongClickListener;
        startIconView.setOnClickListener(null);
        ViewUtils.applyLongClickListener(startIconView, longClickListener);
        this.startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        ViewUtils.applyLongClickListener(startIconView, null);
        if (startIconView.getContentDescription() != null) {
            startIconView.setContentDescription(null);
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Nothing is done when the icon is already in the requested state. A change updates
        // padding first and then visibility.
        if (this.startIconView.getVisibility() == View.VISIBLE != visible) {
            this.startIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
            updatePrefixPadding();
            updatePrefixVisibility();
        }
    }

    public final void updatePrefixPadding() {
        int paddingStart;
        EditText editText = this.inputLayout.o;
        // Before the layout has an `EditText` there is nothing to align with, so the current
        // padding is kept.
        if (editText == null) {
            return;
        }
        // A visible icon already fills the start edge, so the prefix gets no start padding.
        // Otherwise it copies the `EditText` start padding so the prefix lines up with the text.
        // The top and bottom compound paddings keep it vertically in line with the text.
        if (this.startIconView.getVisibility() == View.VISIBLE) {
            paddingStart = 0;
        } else {
            paddingStart = editText.getPaddingStart();
        }
        this.prefixView.setPaddingRelative(
                paddingStart,
                editText.getCompoundPaddingTop(),
                getContext().getResources().getDimensionPixelSize(2131165787),
                editText.getCompoundPaddingBottom()
        );
    }

    public final void updatePrefixVisibility() {
        // The values 0 and 8 are VISIBLE and GONE. The prefix shows only when there is prefix text
        // and `hintHidden` is false.
        int visibility = this.prefixText != null && !this.hintHidden ? 0 : 8;
        // The strip is GONE only when neither the icon nor the prefix is visible; an INVISIBLE
        // icon also counts as not visible.
        setVisibility(this.startIconView.getVisibility() != 0 && visibility != 0 ? 8 : 0);
        this.prefixView.setVisibility(visibility);
        this.inputLayout.q();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Running after the base measure keeps the prefix padding in step with the `EditText`
        // paddings current at that point.
        updatePrefixPadding();
    }
}
