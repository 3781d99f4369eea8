/*
 * Handles clicks for the keyboard extension list. Type 0 belongs to the floating add button: it
 * vibrates, then opens KeyboardExtensionEditFragment without arguments when the purchase check
 * passes or when the keyboard_extensions table is still empty. Otherwise it asks the service
 * locator to show the unlock dialog. Every other type performs a click on that same button, so
 * both routes go through the same check.
 */
package app.ai;

import app.core.DatabaseHolder;
import app.service.BillingManager;
import io.github.fensalio.talsanex.app.MainApplication;
import io.github.fensalio.talsanex.database.entity.DBKeyboardExtensionEntity;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Reflection;

import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tencent.wcdb.base.Value;
import com.tencent.wcdb.core.HandleOperation;
import com.tencent.wcdb.winq.ResultColumnConvertible;
import com.tencent.wcdb.winq.StatementSelect;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for KeyboardExtensionsFragment.
 * Type 0 handles the add button, any other type forwards the click to that button.
 */
public final class KeyboardExtensionsClickListener implements View.OnClickListener {
    public final KeyboardExtensionsFragment fragment;
    public final int type;

    public KeyboardExtensionsClickListener(KeyboardExtensionsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final KeyboardExtensionsFragment listFragment = fragment;
        switch (type) {
            case 0: {
                Vibrator vibrator = ContextCompat.getSystemService(listFragment.requireContext(), Vibrator.class);
                if (vibrator != null) {
                    vibrator.vibrate(VibrationEffect.createPredefined(2));
                }
                MainApplication application = MainApplication.instance;

                // A purchase skips the row count entirely.
                if (BillingManager.isPurchased()) {
                    listFragment.openFragment(Reflection.getOrCreateKotlinClass(KeyboardExtensionEditFragment.class), null);
                } else {
                    // Counts rows through the id column with a single SELECT COUNT on
                    // keyboard_extensions; the count runs synchronously inside the click handler.
                    StatementSelect statement = new StatementSelect().select(new ResultColumnConvertible[]{DBKeyboardExtensionEntity.id.count()}).from("keyboard_extensions");
                    Intrinsics.checkNotNullExpressionValue(statement, "from(...)");
                    HandleOperation handleOperation = DatabaseHolder.INSTANCE;
                    if (handleOperation == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                        throw null;
                    }
                    Value valueFromStatement = handleOperation.getValueFromStatement(statement);
                    // A missing value counts as 0. Example: with no rows the count is 0, which is
                    // below 1, so the editor opens; with one stored extension the count is 1 and
                    // the unlock dialog is shown instead.
                    if ((valueFromStatement != null ? valueFromStatement.getInt() : 0) < 1) {
                        listFragment.openFragment(Reflection.getOrCreateKotlinClass(KeyboardExtensionEditFragment.class), null);
                    } else {
                        // No dialog is shown when the fragment has no activity at that moment.
                        AppCompatActivity activity = (AppCompatActivity) listFragment.getActivity();
                        if (activity != null) {
                            MainApplication.serviceLocator.showUnlockDialog(activity);
                        }
                    }
                }
                break;
            }
            default: {
                ((FloatingActionButton) listFragment.binding.fab).performClick();
                break;
            }
        }
    }
}
