package app.fragment;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.search.SearchView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.fragment.app.Fragment;

import io.github.fensalio.talsanex.module.search.SearchFragment;

import search.SearchQueryCoroutine;
import search.SearchViewModel;

import kotlin.text.StringsKt;

import app.binding.KeyboardExtensionEditBinding;

import app.ai.KeyboardExtensionEditFragment;

import app.support.AppPreferences;

/**
 * A single watcher whose type picks the behavior. The target is cast to a GeminiUiState for 0, an
 * AbstractSetBase for 2, a SearchView for 1, and a KeyboardExtensionEditFragment for anything
 * else.
 */
public final class InputTextWatcher implements TextWatcher {
    public final int type;
    public final Object target;

    public InputTextWatcher(int i, Object object) {
        this.type = i;
        this.target = object;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        String substring;
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                BaseSearchBarFragment geminiUiState = (BaseSearchBarFragment) target;
                String tag = geminiUiState.getString(2131886428);
                Intrinsics.checkNotNullExpressionValue(tag, "getString(...)");
                Fragment found = geminiUiState.getChildFragmentManager().findFragmentByTag(tag);
                SearchFragment searchFragment = found instanceof SearchFragment ? (SearchFragment) found : null;
                // Without a SearchFragment under that tag, typing is ignored.
                if (searchFragment != null) {
                    String query;
                    // A null editable is treated as an empty query.
                    String obj = (editable == null || (query = editable.toString()) == null) ? "" : query;
                    String searchTag = geminiUiState.getSearchTag();
                    SearchViewModel viewModel = (SearchViewModel) searchFragment.viewModel.getValue();
                    // The query is trimmed before the search coroutine is launched on the
                    // background dispatcher.
                    String text = StringsKt.trim((CharSequence) obj).toString();
                    Intrinsics.checkNotNullParameter(text, "text");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SearchQueryCoroutine(viewModel, text, searchTag, null));
                }
                return;
            }
            // Type 1 reacts only in onTextChanged.
            case 1:
                break;
            case 2: {
                Ref.ObjectRef apiKeyRef = (Ref.ObjectRef) target;
                // Null text is stored as an empty string. The trimmed value is saved on every
                // edit, and apply writes it without blocking.
                if (editable == null || (substring = editable.toString()) == null || (substring = StringsKt.trim((CharSequence) substring).toString()) == null) {
                    substring = "";
                }
                apiKeyRef.element = substring;
                SharedPreferences.Editor edit = AppPreferences.preferences.edit();
                edit.putString("key_gemini_api_key", (String) apiKeyRef.element);
                edit.apply();
                break;
            }
            // Confirm is enabled only when all three inputs are non-empty after trimming. "a", "
            // " and "b" leave it disabled.
            default: {
                KeyboardExtensionEditFragment editFragment = (KeyboardExtensionEditFragment) target;
                KeyboardExtensionEditBinding binding = editFragment.binding;
                // A null binding throws, so this path must not run once the view's binding is
                // gone.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable firstText = ((TextInputEditText) binding.emojiInput).getText();
                CharSequence first = firstText != null ? StringsKt.trim((CharSequence) firstText) : null;
                if (first != null && first.length() != 0) {
                    KeyboardExtensionEditBinding binding2 = editFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable secondText = ((TextInputEditText) binding2.nameInput).getText();
                    CharSequence second = secondText != null ? StringsKt.trim((CharSequence) secondText) : null;
                    if (second != null && second.length() != 0) {
                        KeyboardExtensionEditBinding binding3 = editFragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Editable thirdText = ((TextInputEditText) binding3.promptInput).getText();
                        CharSequence third = thirdText != null ? StringsKt.trim((CharSequence) thirdText) : null;
                        if (third != null && third.length() != 0) {
                            KeyboardExtensionEditBinding binding4 = editFragment.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) binding4.confirmButton).setEnabled(true);
                        } else {
                            KeyboardExtensionEditBinding binding4 = editFragment.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) binding4.confirmButton).setEnabled(false);
                        }
                    } else {
                        KeyboardExtensionEditBinding binding3 = editFragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialButton) binding3.confirmButton).setEnabled(false);
                    }
                } else {
                    KeyboardExtensionEditBinding binding2 = editFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) binding2.confirmButton).setEnabled(false);
                }
                return;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Only type 1 acts while text changes; the other types do their work in afterTextChanged.
        switch (type) {
            case 0:
                break;
            case 1:
                // Clear button is shown only while the query has text
                ((SearchView) target).findViewById(com.google.android.material.R.id.search_view_clear_button).setVisibility(sequence.length() > 0 ? 0 : 8);
                break;
            default:
                return;
        }
    }
}
