package app.talsanex.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.provider.Settings;

import java.util.UUID;

public abstract class DialogUtils {

    /**
     * t and m are string resource ids, and getString throws if either does not exist.
     */
    public static void showNotificationByResource(
            final Context context, int t, int m) {
        var title = context.getString(t);
        var message = context.getString(m);
        postNotification(context, title, message);
    }

    /**
     * Posts under id 1 with no tag, so each call replaces the previous notification.
     */
    public static void postNotification(
            final Context context, String title, String message) {
        var sound = Settings.System.DEFAULT_NOTIFICATION_URI;
        var audios = Notification.AUDIO_ATTRIBUTES_DEFAULT;
        var id = "io.github.example.talsanex.billing";
        var name = context.getString(R.string.billing_channel_name);
        var description = context.getString(R.string.billing_channel_description);
        var icon = R.drawable.ic_notification;
        var builder = new F.i(context, id);
        builder.e = F.i.b(title);
        builder.f = F.i.b(message);
        // Returns null when the package has no launcher activity.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            // A unique action keeps each pending intent distinct.
            launchIntent.setAction(UUID.randomUUID().toString());
        } else {
            launchIntent = null;
        }
        // Pending intents must declare mutability on Android 12 and later; this one is immutable.
        PendingIntent contentIntent = PendingIntent.getActivity(
                context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.g = contentIntent;
        builder.o.icon = icon;
        builder.i = true;
        final Notification notification = builder.a();
        // When F.r_2.a returns false, no channel is set up and nothing is posted.
        if (F.r_2.a(new F.x_2(context).a)) {
            var manager = new F.x_2(context);
            final NotificationChannel channel =
                    F.g_2.c(id, name, NotificationManager.IMPORTANCE_HIGH);
            F.g_2.p(channel, description);
            F.g_2.q(channel, null);
            F.g_2.s(channel, true);
            F.g_2.t(channel, sound, audios);
            F.g_2.d(channel, true);
            F.g_2.r(channel, Notification.VISIBILITY_PRIVATE);
            F.g_2.u(channel, null);
            F.g_2.e(channel, true);
            F.s_2.a(manager.a, channel);
            var notifier = new F.x_2(context);
            BaseBundle extras = notification.extras;
            NotificationManager systemManager = notifier.a;
            // On the side-channel path, the task is queued to F.x_2.f and id 1 is cancelled on the
            // system manager instead of posted.
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                var task = new F.t_2(context.getPackageName(), notification);
                // F.x_2.f is created at most once here, under the F.x_2.e lock.
                synchronized (F.x_2.e) {
                    if (F.x_2.f == null) {
                        F.x_2.f = new F.w_2(context.getApplicationContext());
                    }
                    F.x_2.f.b_3.obtainMessage(0, task).sendToTarget();
                }
                systemManager.cancel(null, 1);
            } else {
                systemManager.notify(null, 1, notification);
            }
        }
    }
}
