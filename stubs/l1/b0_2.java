// Stand-in for androidx's NotificationManagerCompat, under the name the tree uses.
package l1;

import android.app.NotificationManager;
import android.content.Context;

public final class b0_2 {
    /** The platform's notification manager. */
    public final NotificationManager b;

    public b0_2(Context context) {
        this.b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
