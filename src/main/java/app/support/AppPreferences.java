/*
 * Reads app settings from a SharedPreferences file named after the package plus "_preferences",
 * opened once when the class is first used. The Gemini key getter returns the stored value
 * trimmed. Each feature flag is true only when that key is non-empty and the feature's own switch
 * is on; bubble translation also needs text recognition not set to disable. getTextRecognition
 * stores a script chosen from the device language the first time it finds no value, so later reads
 * return the stored choice.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.core.AppContext;

import io.github.fensalio.talsanex.app.MainApplication;

import java.util.Locale;

public abstract class AppPreferences {
    public static final SharedPreferences preferences;

    static {
        MainApplication application = MainApplication.instance;
        Context context = AppContext.get();
        // Mode 0 opens the file privately; this name is the one Android's default shared
        // preferences use, so values written through the default preferences are read here.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        preferences = sharedPreferences;
    }

    public static String getGeminiApiKey() {
        String result = "";
        // An unset key reads as empty, and trimming means a key of only spaces also counts as
        // empty.
        String string = preferences.getString("key_gemini_api_key", "");
        if (string != null) {
            String trimmed = StringsKt.trim((CharSequence) string).toString();
            if (trimmed != null) {
                result = trimmed;
            }
        }
        return result;
    }

    public static String getTextRecognition() {
        SharedPreferences sharedPreferences = preferences;
        // A value is seeded when the entry is missing or stored as an empty string; any other
        // stored value, including disable, is left as it is.
        if (sharedPreferences.getString("key_text_recognition", null) == null || sharedPreferences.getString("key_text_recognition", null).length() == 0) {
            String language = Locale.getDefault().getLanguage();
            AppLog.info("SP", "setupTextRecognition, language=" + language, null);
            if (language != null) {
                // Switches on the language's hash and then checks equals, e.g. 3383 is
                // "ja".hashCode() (106 * 31 + 97); ja gives japanese, ko korean, zh chinese, and
                // any other language such as en, or a hash match with different text, gives latin.
                switch (language.hashCode()) {
                    case 3383:
                        if (language.equals("ja")) {
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("key_text_recognition", "japanese");
                            // apply writes to disk in the background but updates the in-memory
                            // values at once, so the read at the end of the method already sees
                            // the seeded value.
                            edit.apply();
                            break;
                        } else {
                            SharedPreferences.Editor edit2 = sharedPreferences.edit();
                            edit2.putString("key_text_recognition", "latin");
                            edit2.apply();
                            break;
                        }
                    case 3428:
                        if (language.equals("ko")) {
                            SharedPreferences.Editor edit3 = sharedPreferences.edit();
                            edit3.putString("key_text_recognition", "korean");
                            edit3.apply();
                            break;
                        } else {
                            SharedPreferences.Editor edit4 = sharedPreferences.edit();
                            edit4.putString("key_text_recognition", "latin");
                            edit4.apply();
                            break;
                        }
                    case 3886:
                        if (language.equals("zh")) {
                            SharedPreferences.Editor edit5 = sharedPreferences.edit();
                            edit5.putString("key_text_recognition", "chinese");
                            edit5.apply();
                            break;
                        } else {
                            SharedPreferences.Editor edit22 = sharedPreferences.edit();
                            edit22.putString("key_text_recognition", "latin");
                            edit22.apply();
                            break;
                        }
                    default:
                        SharedPreferences.Editor edit222 = sharedPreferences.edit();
                        edit222.putString("key_text_recognition", "latin");
                        edit222.apply();
                        break;
                }
            } else {
                SharedPreferences.Editor edit2222 = sharedPreferences.edit();
                edit2222.putString("key_text_recognition", "latin");
                edit2222.apply();
            }
        }
        // The latin default only applies if the entry is gone by the time of this read; normally
        // the seeded or existing value is returned.
        String string = sharedPreferences.getString("key_text_recognition", "latin");
        Intrinsics.checkNotNull(string);
        return string;
    }

    public static boolean isBubbleTranslationEnabled() {
        // An empty trimmed key turns the feature off whatever the stored switch says.
        if (getGeminiApiKey().length() == 0) {
            return false;
        }
        // The comparison is exact, and calling getTextRecognition here can itself seed a default
        // value.
        if (Intrinsics.areEqual(getTextRecognition(), "disable")) {
            return false;
        }
        return preferences.getBoolean("key_bubble_translation", false);
    }

    public static boolean isKeyboardExtensionsEnabled() {
        if (getGeminiApiKey().length() == 0) {
            return false;
        }
        // Like bubble translation it needs a key, but it does not depend on the text recognition
        // setting.
        return preferences.getBoolean("key_keyboard_extensions", false);
    }

    /** The Gemini model that every request of the app goes to. */
    public static String modelName() {
        return "gemini-2.5-flash";
    }
}
