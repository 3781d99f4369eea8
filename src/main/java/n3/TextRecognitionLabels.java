package n3;

import android.content.Context;

import app.core.AppContext;

import io.github.fensalio.talsanex.R;

/** The name that the settings list shows for a stored text-recognition value. */
public final class TextRecognitionLabels {
    public static String getLabel(String value) {
        Context context = AppContext.get();
        switch (value) {
            case "chinese":
                return context.getString(R.string.text_recognition_chinese);
            case "japanese":
                return context.getString(R.string.text_recognition_japanese);
            case "korean":
                return context.getString(R.string.text_recognition_korean);
            case "latin":
                return context.getString(R.string.text_recognition_latin);
            default:
                // "disable" and anything unknown: no recognition.
                return context.getString(R.string.text_recognition_disable);
        }
    }
}
