package soccer.app.soccerpredictions.util;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Helpers for the app's notifications.
 */
public class NotificationUtils {

    // Clears every notification the app has shown
    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
