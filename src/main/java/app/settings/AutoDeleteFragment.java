/*
 * Builds the auto-delete settings screen and keeps its five radio choices in step with the stored
 * duration. A inflates the layout, checks that every row container, radio and title exists, and
 * stores the containers and radios in binding. L, which logs itself as onViewCreated, reads
 * "key_auto_delete", checks the matching radio and attaches an AutoDeleteClickListener to each
 * row. Those listeners save a new duration and call back into selectDuration. Because of this,
 * binding must be set by A before L or any click runs.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.widget.NoTouchRadioButton;

import databinding.AutoDeleteFragmentBinding;
import util.AppPreferences;
import app.support.AppLog;

public final class AutoDeleteFragment extends i2.f {
    private static final String TAG = "AutoDeleteFragment";

    /**
     * Null until A returns normally. L and selectDuration dereference it, so they throw if they
     * run before that.
     */
    public AutoDeleteFragmentBinding binding;

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // The number is the layout resource, inflated against container without attaching to it
        // because attachToRoot is false.
        View view = inflater.inflate(2131492916, container, false);
        // id is reassigned before each lookup. When a lookup returns null, the exception below
        // names the first missing view.
        int id = R.id.auto_delete_two_weeks_ctf;
        ConstraintLayout twoWeeksCtf = (ConstraintLayout) W1.h_2.a(view, id);
        if (twoWeeksCtf != null) {
            id = R.id.auto_delete_one_month_ctf;
            ConstraintLayout oneMonthCtf = (ConstraintLayout) W1.h_2.a(view, id);
            if (oneMonthCtf != null) {
                id = R.id.auto_delete_one_week_ctf;
                ConstraintLayout oneWeekCtf = (ConstraintLayout) W1.h_2.a(view, id);
                if (oneWeekCtf != null) {
                    id = R.id.auto_delete_three_months_ctf;
                    ConstraintLayout threeMonthsCtf = (ConstraintLayout) W1.h_2.a(view, id);
                    if (threeMonthsCtf != null) {
                        id = R.id.auto_delete_never_ctf;
                        ConstraintLayout neverCtf = (ConstraintLayout) W1.h_2.a(view, id);
                        if (neverCtf != null) {
                            id = R.id.auto_delete_two_weeks_radio;
                            NoTouchRadioButton twoWeeksRadio = (NoTouchRadioButton) W1.h_2.a(view, id);
                            if (twoWeeksRadio != null) {
                                id = R.id.auto_delete_one_month_radio;
                                NoTouchRadioButton oneMonthRadio = (NoTouchRadioButton) W1.h_2.a(view, id);
                                if (oneMonthRadio != null) {
                                    id = R.id.auto_delete_one_week_radio;
                                    NoTouchRadioButton oneWeekRadio = (NoTouchRadioButton) W1.h_2.a(view, id);
                                    if (oneWeekRadio != null) {
                                        id = R.id.auto_delete_three_months_radio;
                                        NoTouchRadioButton threeMonthsRadio = (NoTouchRadioButton) W1.h_2.a(view, id);
                                        if (threeMonthsRadio != null) {
                                            id = R.id.auto_delete_never_radio;
                                            NoTouchRadioButton neverRadio = (NoTouchRadioButton) W1.h_2.a(view, id);
                                            if (neverRadio != null) {
                                                id = R.id.auto_delete_two_weeks_title;
                                                // The five title views are only checked for presence
                                                // and are not kept in the binding.
                                                if ((MaterialTextView) W1.h_2.a(view, id) != null) {
                                                    id = R.id.auto_delete_one_month_title;
                                                    if ((MaterialTextView) W1.h_2.a(view, id) != null) {
                                                        id = R.id.auto_delete_one_week_title;
                                                        if ((MaterialTextView) W1.h_2.a(view, id) != null) {
                                                            id = R.id.auto_delete_three_months_title;
                                                            if ((MaterialTextView) W1.h_2.a(view, id) != null) {
                                                                id = R.id.auto_delete_never_title;
                                                                if ((MaterialTextView) W1.h_2.a(view, id) != null) {
                                                                    // The cast assumes the layout root is a FrameLayout;
                                                                    // any other root type throws ClassCastException
                                                                    // here.
                                                                    FrameLayout root = (FrameLayout) view;
                                                                    binding = new AutoDeleteFragmentBinding(root, twoWeeksCtf, oneMonthCtf, oneWeekCtf, threeMonthsCtf, neverCtf, twoWeeksRadio, oneMonthRadio, oneWeekRadio, threeMonthsRadio, neverRadio);
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. id still holds that view's ID, so the message
        // gives its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat((view.getResources().getResourceName(id))));
    }

    @Override
    public final void L(View view, Bundle bundle) {
        // Defaults to 30 days.
        long duration = AppPreferences.preferences.getLong("key_auto_delete", 2592000000L);
        // When nothing is stored, the 30-day value 2592000000 is used, and that is what gets
        // logged and selected.
        AppLog.info(TAG, "onViewCreated, selected=" + duration, null);

        // Init auto delete duration by preference.
        selectDuration(duration);

        // Rows are wired after the initial selection, so the stored choice shows before any tap
        // can change it. Each listener gets the root view passed into L.
        binding.oneWeekLayout.setOnClickListener(new AutoDeleteClickListener(view, this, 0));
        binding.twoWeeksLayout.setOnClickListener(new AutoDeleteClickListener(view, this, 1));
        binding.oneMonthLayout.setOnClickListener(new AutoDeleteClickListener(view, this, 2));
        binding.threeMonthsLayout.setOnClickListener(new AutoDeleteClickListener(view, this, 3));
        // Index 4 has no case of its own in AutoDeleteClickListener and reaches its default, the
        // never branch.
        binding.neverLayout.setOnClickListener(new AutoDeleteClickListener(view, this, 4));
    }

    /**
     * Checks exactly one of the five radios and clears the other four, so they behave as one
     * group. Matching is by exact equality: 604800000, 1209600000, 7776000000 and Long.MAX_VALUE
     * have their own branches, and every other value falls through to one month.
     */
    public final void selectDuration(long duration) {
        if (duration == 604800000L) {
            binding.oneWeekRadio.setChecked(true);
            binding.twoWeeksRadio.setChecked(false);
            binding.oneMonthRadio.setChecked(false);
            binding.threeMonthsRadio.setChecked(false);
            binding.neverRadio.setChecked(false);
        } else if (duration == 1209600000L) {
            binding.oneWeekRadio.setChecked(false);
            binding.twoWeeksRadio.setChecked(true);
            binding.oneMonthRadio.setChecked(false);
            binding.threeMonthsRadio.setChecked(false);
            binding.neverRadio.setChecked(false);
        } else if (duration == 7776000000L) {
            binding.oneWeekRadio.setChecked(false);
            binding.twoWeeksRadio.setChecked(false);
            binding.oneMonthRadio.setChecked(false);
            binding.threeMonthsRadio.setChecked(true);
            binding.neverRadio.setChecked(false);
        } else if (duration == Long.MAX_VALUE) {
            binding.oneWeekRadio.setChecked(false);
            binding.twoWeeksRadio.setChecked(false);
            binding.oneMonthRadio.setChecked(false);
            binding.threeMonthsRadio.setChecked(false);
            binding.neverRadio.setChecked(true);
        } else {
            // Any other value selects the 30-day option.
            binding.oneWeekRadio.setChecked(false);
            binding.twoWeeksRadio.setChecked(false);
            // For example, a stored 2592000000 and an unexpected 1000 both land here and check the
            // one-month radio.
            binding.oneMonthRadio.setChecked(true);
            binding.threeMonthsRadio.setChecked(false);
            binding.neverRadio.setChecked(false);
        }
    }
}
