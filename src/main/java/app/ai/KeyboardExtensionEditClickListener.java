/*
 * Handles the two buttons of the keyboard extension editor, chosen by the type passed at
 * construction. Type 0 edits the third input's text in place. Every other type reads the three
 * inputs, launches a SaveKeyboardExtensionCoroutine on the view model's scope and dispatcher,
 * gives haptic feedback and refreshes the fragment's toolbar. The fragment's binding must already
 * exist, since both branches read its inputs.
 */
package app.ai;

import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.support.AppLog;

import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Click handler for KeyboardExtensionEditFragment.
 * Type 0 inserts the {{context}} placeholder into the third input, any other type saves the form.
 */
public final class KeyboardExtensionEditClickListener implements View.OnClickListener {
    public final KeyboardExtensionEditFragment fragment;
    public final int type;

    public KeyboardExtensionEditClickListener(KeyboardExtensionEditFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                final KeyboardExtensionEditFragment editFragment = fragment;
                Editable editableText = ((TextInputEditText) editFragment.binding.thirdInput).getEditableText();
                int selectionStart = ((TextInputEditText) editFragment.binding.thirdInput).getSelectionStart();
                int selectionEnd = ((TextInputEditText) editFragment.binding.thirdInput).getSelectionEnd();
                // The selection ends come in either order when text is selected backwards, so min
                // and max form a valid range. With no selection both ends are the cursor, and the
                // placeholder is simply inserted there. Example: start 7 and end 3 replace
                // characters 3 to 6.
                editableText.replace(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd), "{{context}}");
                break;
            }
            default: {
                final KeyboardExtensionEditFragment editFragment = fragment;
                // Each input is trimmed before saving; any null along the way returns without
                // saving, vibrating or refreshing the toolbar.
                Editable firstText = ((TextInputEditText) editFragment.binding.firstInput).getText();
                if (firstText == null) {
                    return;
                }
                CharSequence firstTrimmed = StringsKt.trim(firstText);
                if (firstTrimmed == null) {
                    return;
                }
                String first = firstTrimmed.toString();
                if (first == null) {
                    return;
                }
                Editable secondText = ((TextInputEditText) editFragment.binding.secondInput).getText();
                if (secondText == null) {
                    return;
                }
                CharSequence secondTrimmed = StringsKt.trim(secondText);
                if (secondTrimmed == null) {
                    return;
                }
                String second = secondTrimmed.toString();
                if (second == null) {
                    return;
                }
                Editable thirdText = ((TextInputEditText) editFragment.binding.thirdInput).getText();
                if (thirdText == null) {
                    return;
                }
                CharSequence thirdTrimmed = StringsKt.trim(thirdText);
                if (thirdTrimmed == null) {
                    return;
                }
                String third = thirdTrimmed.toString();
                if (third == null) {
                    return;
                }
                // Getting the value from the fragment's lazy view model yields the same cached
                // instance the fragment used for fetching.
                KeyboardExtensionsViewModel viewModel = (KeyboardExtensionsViewModel) editFragment.viewModel.getValue();
                // The id read from the fragment's arguments goes to the save coroutine unchanged,
                // null included.
                String keyboardExtensionId = editFragment.keyboardExtensionId;
                AppLog.debug("KeyboardExtensionsViewModel", "save, keyboardExtensionId=" + keyboardExtensionId, (Throwable) null);
                // launch only schedules the save, so the vibration and the toolbar refresh below
                // run without waiting for it to finish.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT,
                        new SaveKeyboardExtensionCoroutine(keyboardExtensionId, first, second, third, null));
                Vibrator vibrator = ContextCompat.getSystemService(editFragment.requireContext(), Vibrator.class);
                if (vibrator != null) {
                    vibrator.vibrate(VibrationEffect.createPredefined(2));
                }
                // Runs on every save click once all three inputs are read, whether or not the save
                // has completed.
                editFragment.refreshToolbar();
                break;
            }
        }
    }
}
