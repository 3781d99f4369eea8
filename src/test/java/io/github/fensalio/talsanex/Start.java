package io.github.fensalio.talsanex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import io.github.fensalio.talsanex.standin.GeminiStandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start under Robolectric, its host here (README: mvn -q test -Dtest=Start). It
 * starts the Gemini stand-in server on loopback, creates MainApplication, takes the manifest's
 * launcher activity to RESUMED, prints the texts on screen and writes target/start.png.
 * -Dstart.page=1 shows the AI page (on a tablet-sized screen: phones stay on the first page);
 * -Dstart.key=KEY sets the key the stand-in server accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        String key = System.getProperty("start.key", "talsanex-local-key");
        GeminiStandInServer server = new GeminiStandInServer(Set.of(key));
        System.setProperty("generativeai.endpoint", server.start());
        try {
            int page = Integer.getInteger("start.page", 0);
            if (page != 0) {
                RuntimeEnvironment.setQualifiers("sw600dp-w900dp-h700dp");
            }
            Context context = RuntimeEnvironment.getApplication();
            System.out.println("application: " + context.getClass().getName());
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
            Activity activity = controller.get();
            if (page != 0) {
                ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(page, false);
            }
            ShadowLooper.idleMainLooper();
            System.out.println("activity: " + type.getName() + " " + ((androidx.lifecycle.LifecycleOwner) controller.get()).getLifecycle().getCurrentState()
                    + "; Gemini stand-in at " + System.getProperty("generativeai.endpoint") + " accepts the key " + key);
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
