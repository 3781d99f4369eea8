/*
 * Screen for entering and saving the Gemini API key. createContentView inflates the layout and
 * builds ApiKeyBinding from six required child views. setupContent depends on that binding: it
 * fills the field with the stored key, then attaches a text watcher, the done-action listener and
 * the key and save button listeners. It also starts observing the AiViewModel event stream through
 * DispatchLambda 19. The view model is created lazily on its first use in setupContent.
 */
package app.ai;

import app.core.ApiKeyBinding;

import app.fragment.BaseToolbarFragment;
import app.fragment.InputTextWatcher;

import app.launcher.LiveDataObserver;
import app.launcher.ProviderGetter;
import app.launcher.LifecycleStateSupplier;
import app.launcher.StoreOwnerSupplier;
import app.launcher.ViewModelSupplier;

import app.support.AppPreferences;

import app.work.DispatchLambda;

import app.adapter.ClickHandler;

import app.action.ActionHandler;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.ViewModelLazy;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ApiKeyFragment extends BaseToolbarFragment {
    /**
     * Null until createContentView runs; every use in setupContent re-reads it and throws
     * UninitializedPropertyAccessException when it is null.
     */
    public ApiKeyBinding binding;
    /**
     * Resolves AiViewModel through the store, factory and extras suppliers built in the
     * constructor; nothing is created until getValue is called.
     */
    public final ViewModelLazy viewModel;

    public ApiKeyFragment() {
        ProviderGetter getter = new ProviderGetter(14, this);
        // NONE mode skips locking, so the lazy value must be read from a single thread, the main
        // thread that runs the fragment's lifecycle calls.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(getter, 3));
        // The same lazy value feeds all three suppliers, so store, factory and creation extras all
        // come from one ProviderGetter result.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AiViewModel.class), new LifecycleStateSupplier(lazy, 4), new StoreOwnerSupplier(this, lazy, 2), new LifecycleStateSupplier(lazy, 5));
    }

    @Override
    public final void setupContent(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        setupToolbar(this);
        getToolbar().setTitle(2131886216);
        ApiKeyBinding b = binding;
        if (b != null) {
            ((TextInputLayout) b.inputLayout).setHelperText(getString(2131886219, "https://aistudio.google.com/app/apikey"));
            // Mutable holder that starts as the stored key and is handed to InputTextWatcher, the
            // only other code holding it.
            ObjectRef tempKey = new ObjectRef();
            tempKey.element = AppPreferences.getGeminiApiKey();
            ApiKeyBinding b2 = binding;
            if (b2 != null) {
                ((com.google.android.material.textfield.TextInputEditText) b2.input).setText((java.lang.String) tempKey.element);
                ApiKeyBinding b3 = binding;
                if (b3 != null) {
                    android.widget.TextView inputView = (com.google.android.material.textfield.TextInputEditText) b3.input;
                    InputTextWatcher watcher = new InputTextWatcher(2, tempKey);
                    inputView.addTextChangedListener(watcher);
                    ApiKeyBinding b4 = binding;
                    if (b4 != null) {
                        ApiKeyEditorActionListener editorListener = new ApiKeyEditorActionListener(this);
                        ((TextInputEditText) b4.input).setOnEditorActionListener(editorListener);
                        // First getValue call, which creates or fetches the AiViewModel.
                        AiViewModel model = (AiViewModel) viewModel.getValue();
                        LifecycleOwner owner = getViewLifecycleOwner();
                        DispatchLambda compose = new DispatchLambda(19, this);
                        // Observing with the view lifecycle owner ties the subscription to the
                        // view's lifecycle rather than the fragment's.
                        model.events.observe(owner, new LiveDataObserver(5, compose));
                        ApiKeyBinding b5 = binding;
                if (b5 != null) {
                    View keyButton = (com.google.android.material.button.MaterialButton) b5.keyButton;
                    java.lang.String label = getString(2131886217);
                    // The button label formats the same resource as the helper text, with a second
                    // string in place of the link.
                    String buttonText = getString(2131886219, label);
                    ((MaterialButton) keyButton).setText(buttonText);
                    ApiKeyBinding b6 = binding;
                    if (b6 != null) {
                        // The click handler also receives the root view passed to setupContent.
                        ClickHandler callback = new ClickHandler(this, 3, view);
                        ((MaterialButton) b6.keyButton).setOnClickListener(callback);
                        ApiKeyBinding b7 = binding;
                        if (b7 != null) {
                            // This listener is also what the done action reaches through
                            // ApiKeyEditorActionListener's performClick.
                            ActionHandler listener = new ActionHandler(8, this);
                            ((com.google.android.material.button.MaterialButton) b7.saveButton).setOnClickListener(listener);
                            // Returns once every view is wired; each else branch below reports a
                            // null binding for the read that failed.
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }

    @Override
    public ConstraintLayout createContentView(LayoutInflater inflater, ConstraintLayout container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated unattached, then the required children are looked up one after another.
        android.view.View v = inflater.inflate(2131492917, container, false);
        com.google.android.material.button.MaterialButton keyButton = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(v, 2131296485);
        if (keyButton != null) {
            com.google.android.material.textfield.TextInputLayout inputLayout = (com.google.android.material.textfield.TextInputLayout) ViewBindings.findChildViewById(v, 2131296519);
            if (inputLayout != null) {
                com.google.android.material.textfield.TextInputEditText input = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(v, 2131296520);
                if (input != null) {
                    com.google.android.material.progressindicator.LinearProgressIndicator progress = (com.google.android.material.progressindicator.LinearProgressIndicator) ViewBindings.findChildViewById(v, 2131296553);
                    if (progress != null) {
                        com.google.android.material.button.MaterialButton saveButton = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(v, 2131296849);
                        if (saveButton != null) {
                            com.google.android.material.textview.MaterialTextView statusText = (com.google.android.material.textview.MaterialTextView) ViewBindings.findChildViewById(v, 2131296850);
                            if (statusText != null) {
                                // Reached only when all six children exist; the first missing one
                                // throws a NullPointerException naming its resource, and binding
                                // is not assigned.
                                binding = new ApiKeyBinding((androidx.constraintlayout.widget.ConstraintLayout) v, keyButton, inputLayout, input, progress, saveButton, statusText);
                                androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) v;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(2131296850)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(2131296849)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(2131296553)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(2131296520)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(2131296519)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(2131296485)));
        }
    }
}
