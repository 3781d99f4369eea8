/*
 * Shows the editor for one keyboard extension: three text inputs, a placeholder insert button and
 * a save button, inside the toolbar layout of BaseToolbarFragment. onCreate reads the extension id
 * from the arguments, and createContentView inflates the layout and builds the binding.
 * setupContent then wires the toolbar, the text watcher and both click listeners, observes the
 * view model's fetchEvents and launches FetchKeyboardExtensionCoroutine with the id. setupContent
 * dereferences the binding, so createContentView has to have run first.
 */
package app.ai;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.viewbinding.ViewBindings;
import app.binding.KeyboardExtensionEditBinding;
import app.callbacks.ProductDetailsCallback;
import app.fragment.BaseToolbarFragment;
import app.fragment.InputTextWatcher;
import app.launcher.LiveDataObserver;
import app.launcher.ProviderGetter;
import app.support.AppLog;
import app.work.DispatchLambda;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class KeyboardExtensionEditFragment extends BaseToolbarFragment {
    /**
     * Set only by createContentView, once every required child view is found;
     * KeyboardExtensionEditClickListener reads the inputs through this field.
     */
    public KeyboardExtensionEditBinding binding;
    /**
     * Null when the fragment has no arguments or no id extra; it is passed as is to both the fetch
     * and the save coroutines.
     */
    public String keyboardExtensionId;

    /**
     * Resolved on the first getValue and cached afterwards, so setupContent and the click listener
     * work with one view model instance.
     */
    public final ViewModelLazy viewModel =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(KeyboardExtensionsViewModel.class),
            new ProviderGetter(15, this),
            new ProviderGetter(17, this),
            new ProviderGetter(16, this));

    /**
     * One watcher instance is attached to all three inputs.
     */
    public final InputTextWatcher textWatcher = new InputTextWatcher(3, this);

    @Override
    public final boolean usesFitsSystemWindows() {
        return true;
    }

    @Override
    public final void setupContent(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BaseToolbarFragment.setupToolbar(this);
        getToolbar().setTitle(2131886110);
        getToolbar().inflateMenu(2131623938);
        getToolbar().setOnMenuItemClickListener(new ProductDetailsCallback(14, this));
        ((TextInputEditText) binding.firstInput).addTextChangedListener(textWatcher);
        ((TextInputEditText) binding.secondInput).addTextChangedListener(textWatcher);
        ((TextInputEditText) binding.thirdInput).addTextChangedListener(textWatcher);
        ((MaterialButton) binding.insertButton).setOnClickListener(new KeyboardExtensionEditClickListener(this, 0));
        ((MaterialButton) binding.saveButton).setEnabled(false);
        ((MaterialButton) binding.saveButton).setOnClickListener(new KeyboardExtensionEditClickListener(this, 1));
        ((KeyboardExtensionsViewModel) viewModel.getValue()).fetchEvents.observe(getViewLifecycleOwner(), new LiveDataObserver(6, new DispatchLambda(20, this)));
        // The observer is registered above, before the fetch below is launched, and is tied to the
        // view lifecycle owner.
        KeyboardExtensionsViewModel fetchViewModel = (KeyboardExtensionsViewModel) viewModel.getValue();
        String id = keyboardExtensionId;
        AppLog.debug("KeyboardExtensionsViewModel", "fetch, keyboardExtensionId=" + id, (Throwable) null);
        // The fetch runs in the view model's scope on its dispatcher, not in a view lifecycle
        // scope; its result comes back only through fetchEvents.
        BuildersKt.launch(ViewModelKt.getViewModelScope(fetchViewModel), fetchViewModel.dispatcher, CoroutineStart.DEFAULT, new FetchKeyboardExtensionCoroutine(id, fetchViewModel, null));
    }

    @Override
    public final ConstraintLayout createContentView(LayoutInflater inflater, ConstraintLayout parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131492919, parent, false);
        // id always holds the resource id of the child looked up most recently, so when a lookup
        // fails the exception names that exact view. Example: if the second input is missing, id
        // has just been set to its resource id, and the message shows its resource name.
        int id = 2131296401;
        MaterialButton insertButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296401);
        if (insertButton != null) {
            id = 2131296454;
            TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296454);
            if (firstInput != null) {
                id = 2131296455;
                // The TextInputLayout wrappers are only checked for presence; the binding keeps
                // the inputs and buttons, not the layouts.
                if ((TextInputLayout) ViewBindings.findChildViewById(view, 2131296455) != null) {
                    id = 2131296616;
                    TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296616);
                    if (secondInput != null) {
                        id = 2131296617;
                        if ((TextInputLayout) ViewBindings.findChildViewById(view, 2131296617) != null) {
                            id = 2131296679;
                            TextInputEditText thirdInput = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296679);
                            if (thirdInput != null) {
                                id = 2131296680;
                                if ((TextInputLayout) ViewBindings.findChildViewById(view, 2131296680) != null) {
                                    id = 2131296708;
                                    MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296708);
                                    if (saveButton != null) {
                                        // The inflated root is both the binding's root and the
                                        // view returned to the base class.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        binding = new KeyboardExtensionEditBinding(root, insertButton, firstInput, secondInput, thirdInput, saveButton);
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        // getString returns null when the key is absent, so a missing extra and missing arguments
        // both leave the id null.
        keyboardExtensionId = arguments != null ? arguments.getString("extra_keyboard_extension_id") : null;
        AppLog.debug("KeyboardExtensionEditFragment", "onCreate, keyboardExtensionId=" + keyboardExtensionId, (Throwable) null);
    }

}
