package app.action;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.ai.AiViewModel;
import app.ai.ApiKeyFragment;
import app.ai.GeminiVerifyContinuationKt;
import app.core.ApiKeyBinding;
import app.fragment.BaseFragment;
import app.support.AppLog;
import app.support.AppPreferences;

import io.github.fensalio.talsanex.R;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click listener of the AI screens. 7 (AI page's key row) opens the API key screen; 8 (key
 * screen's save button) checks the stored key with Gemini, showing the progress bar until
 * DispatchLambda 19 shows the reply or the error. An empty key is not sent.
 */
public final class ActionHandler implements View.OnClickListener {
    public final int kind;
    public final BaseFragment fragment;

    public ActionHandler(int kind, BaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only kind 7 is told apart; any other kind is taken as the save button and needs an
        // ApiKeyFragment.
        if (kind == 7) {
            fragment.openFragment(Reflection.getOrCreateKotlinClass(ApiKeyFragment.class), null);
            return;
        }
        // Throws ClassCastException if a kind other than 7 is paired with another fragment.
        ApiKeyFragment apiKeyFragment = (ApiKeyFragment) fragment;
        ApiKeyBinding binding = apiKeyFragment.binding;
        // The stored key is checked, not the input field's text; an empty key shows a message and
        // stops.
        if (AppPreferences.getGeminiApiKey().length() == 0) {
            binding.progressIndicator.setVisibility(View.GONE);
            binding.resultText.setVisibility(View.VISIBLE);
            binding.resultText.setText(R.string.gemini_api_key_empty);
            return;
        }
        // The old result is hidden and the progress bar stays until the reply or the error
        // replaces it.
        binding.progressIndicator.setVisibility(View.VISIBLE);
        binding.resultText.setVisibility(View.GONE);
        AiViewModel viewModel = (AiViewModel) apiKeyFragment.viewModel.getValue();
        AppLog.debug("GeminiViewModel", "verify", null);
        Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> block = (scope, continuation) -> GeminiVerifyContinuationKt.verify(viewModel, continuation);
        // Launched in the view model's scope, so it is cancelled only when that view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
