/*
 * Builds and posts a notification whose tap opens the app's launch activity. The resource variant
 * turns two string ids into title and message text and hands them to postNotification.
 * postNotification assembles the notification first. It registers a high-importance channel under
 * a fixed id and posts with tag null and id 1 only when the user allows notifications for the app,
 * so each new post replaces the previous one.
 */
package app.talsanex.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import io.github.fensalio.talsanex.R;

import java.util.UUID;

public abstract class DialogUtils {

    /**
     * Both ids must name string resources, because getString throws for an id that does not exist.
     */
    public static void showNotificationByResource(
            final Context context, int t, int m) {
        var title = context.getString(t);
        var message = context.getString(m);
        postNotification(context, title, message);
    }

    public static void postNotification(
            final Context context, String title, String message) {
        var sound = Settings.System.DEFAULT_NOTIFICATION_URI;
        var audios = Notification.AUDIO_ATTRIBUTES_DEFAULT;
        var id = "io.github.example.talsanex.billing";
        var name = context.getString(R.string.billing_channel_name);
        var description = context.getString(R.string.billing_channel_description);
        var icon = R.drawable.ic_notification;
        // The builder refers to the channel id before the channel exists, and the channel is only
        // created just before notify.
        var builder = new NotificationCompat.Builder(context, id);
        builder.setContentTitle(title);
        builder.setContentText(message);
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            // A unique action keeps each pending intent distinct.
            launchIntent.setAction(UUID.randomUUID().toString());
        } else {
            launchIntent = null;
        }
        // FLAG_IMMUTABLE supplies the explicit mutability that recent Android releases require,
        // and every call shares request code 0.
        PendingIntent contentIntent = PendingIntent.getActivity(
                context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);
        builder.setSmallIcon(icon);
        builder.setShowWhen(true);
        final Notification notification = builder.build();
        // With notifications off, no channel is set up and nothing is posted.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            var manager = NotificationManagerCompat.from(context);
            final NotificationChannel channel =
                    new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(description);
            channel.setGroup(null);
            channel.setShowBadge(true);
            channel.setSound(sound, audios);
            channel.enableLights(true);
            channel.setLightColor(Notification.VISIBILITY_PRIVATE);
            channel.setVibrationPattern(null);
            channel.enableVibration(true);
            // Creating a channel that already exists updates its name and description but keeps
            // the importance and sound the user may have changed.
            manager.createNotificationChannel(channel);
            manager.notify(null, 1, notification);
        }
    }
}
