package app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelKt;

import app.settings.AppSettingsFragment;
import app.support.AppPreferences;

import com.android.billingclient.api.Purchase;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.app.MainActivity;
import io.github.fensalio.talsanex.app.MainApplication;
import io.github.fensalio.talsanex.standin.GeminiStandInServer;

import java.util.List;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.JobKt;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Issue 7: the AI page and the API key screen, with the key checked by the Gemini stand-in server.
 * A tablet, so that the main screen's pager stays on the AI page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class AiPageTest {
    private static final String KEY = "AIzaGoodKey0123456789";
    private GeminiStandInServer server;
    private MainActivity activity;

    @Before
    public void start() {
        server = new GeminiStandInServer(Set.of(KEY));
        System.setProperty("generativeai.endpoint", server.start());
        activity = AiScreens.openAiPage();
    }

    @After
    public void stop() {
        AiScreens.close();
        server.stop();
    }

    @Test
    public void aiPageShowsItsRowsAndFollowsTheKey() {
        AiFragment page = (AiFragment) AiScreens.top(activity);
        List<String> texts = AiScreens.texts(page.requireView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Gemini API key", "Set the key that the AI features use",
                "Bubble translation", "Keyboard extensions")));

        // A key stored elsewhere rebuilds the rows: the key row goes, the summary shows the key masked.
        AppPreferences.preferences.edit().putString("key_gemini_api_key", KEY).commit();
        AiScreens.await(() -> !AiScreens.texts(page.requireView()).contains("Gemini API key"));
        texts = AiScreens.texts(page.requireView());
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.bubble_translation_summary, "AIza*************6789")));

        // Tapping the bubble-translation row flips its switch and its preference.
        AiScreens.tapText(page.requireView(), "Bubble translation");
        assertTrue(AppPreferences.preferences.getBoolean("key_bubble_translation", false));
    }

    @Test
    public void aiPageOpensExtensionsUnlockAndSettings() throws Exception {
        AiFragment page = (AiFragment) AiScreens.top(activity);
        AiScreens.tapText(page.requireView(), "Keyboard extensions");
        assertTrue(AiScreens.top(activity) instanceof KeyboardExtensionsFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AiScreens.top(activity) instanceof AiFragment);

        // No product details from Google Play here: the unlock dialog says the product is not loaded.
        page.getToolbar().getMenu().performIdentifierAction(R.id.action_premium, 0);
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(activity.getString(R.string.billing_product_not_loaded), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A purchase unlocks premium; the page's premium item then carries the premium mark.
        MainApplication.serviceLocator.handlePurchase(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"2\",\"purchaseTime\":1,"
                + "\"purchaseState\":0,\"purchaseToken\":\"token\",\"acknowledged\":true}", "signature"), false);
        AiScreens.idle();
        CharSequence title = page.getToolbar().getMenu().findItem(R.id.action_premium).getTitle();
        assertEquals(1, ((Spanned) title).getSpans(0, title.length(), ImageSpan.class).length);

        page.getToolbar().getMenu().performIdentifierAction(R.id.action_settings, 0);
        assertTrue(AiScreens.top(activity) instanceof AppSettingsFragment);
    }

    @Test
    public void goodKeyTypedAndSavedShowsTheReply() {
        ApiKeyFragment screen = openKeyScreen();
        screen.binding.input.setText(" " + KEY + " ");
        assertEquals(KEY, AppPreferences.getGeminiApiKey());
        screen.binding.saveButton.performClick();
        assertEquals(View.VISIBLE, screen.binding.progressIndicator.getVisibility());
        String reply = awaitResult(screen);
        assertEquals("Echo: " + activity.getString(R.string.hello_gemini), reply);
        assertEquals(View.GONE, screen.binding.progressIndicator.getVisibility());
    }

    @Test
    public void wrongKeyShowsTheInvalidKeyError() {
        ApiKeyFragment screen = openKeyScreen();
        screen.binding.input.setText("AIzaWrongKey");
        // The keyboard's Done action checks the key as Save does.
        screen.binding.input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("API key not valid. Please pass a valid API key.", awaitResult(screen));
    }

    @Test
    public void unreachableServiceShowsTheError() {
        server.stop();
        ApiKeyFragment screen = openKeyScreen();
        screen.binding.input.setText(KEY);
        screen.binding.saveButton.performClick();
        assertTrue(awaitResult(screen), awaitResult(screen).contains("refused"));
    }

    @Test
    public void emptyKeyIsNotSent() {
        ApiKeyFragment screen = openKeyScreen();
        screen.binding.input.setText("   ");
        screen.binding.saveButton.performClick();
        assertEquals(activity.getString(R.string.gemini_api_key_empty), screen.binding.resultText.getText().toString());
        assertEquals(View.GONE, screen.binding.progressIndicator.getVisibility());
        // No check was started: the view model runs no job and holds no result.
        AiViewModel viewModel = (AiViewModel) screen.viewModel.getValue();
        assertEquals(0, SequencesKt.count(JobKt.getJob(ViewModelKt.getViewModelScope(viewModel).getCoroutineContext()).getChildren()));
        assertNull(viewModel.events.getValue());
    }

    @Test
    public void getKeyButtonOpensTheKeyPage() {
        ApiKeyFragment screen = openKeyScreen();
        screen.binding.keyButton.performClick();
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://aistudio.google.com/app/apikey", intent.getDataString());
    }

    private ApiKeyFragment openKeyScreen() {
        AiScreens.tapText(AiScreens.top(activity).requireView(), "Gemini API key");
        return (ApiKeyFragment) AiScreens.top(activity);
    }

    private static String awaitResult(ApiKeyFragment screen) {
        AiScreens.await(() -> screen.binding.resultText.getVisibility() == View.VISIBLE);
        return screen.binding.resultText.getText().toString();
    }
}
