/*
 * Changes the keep-screen-on flag of the given activity's window each time it runs, adding or
 * clearing it according to the integer action fixed at construction.
 */
package app.background;

import android.view.WindowManager;

import com.iiwey.dashcam.MainActivity;

public final class KeepScreenOnTask implements Runnable {

    /**
     * Read only by run(); because it is final, every run of one instance applies the same change,
     * so each direction needs its own instance.
     */
    public final int action;

    public final MainActivity activity;

    public KeepScreenOnTask(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Action 1 sets FLAG_KEEP_SCREEN_ON; 0 and any other value clear it, so an
        // unknown action never keeps the screen awake.
        switch (action) {
            case 0: {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                return;
            }
            case 1: {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                return;
            }
            default: {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                return;
            }
        }
    }
}
