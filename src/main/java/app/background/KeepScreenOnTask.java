package app.background;

import com.iiwey.dashcam.MainActivity;

public final class KeepScreenOnTask implements Runnable {

    public final int action;

    public final MainActivity activity;

    public KeepScreenOnTask(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 128 is FLAG_KEEP_SCREEN_ON. Action 1 sets it; 0 and any other value clear it, so an
        // unknown action never keeps the screen awake.
        final int n = this.action;
        final MainActivity m = this.activity;
        switch (n) {
            case 0: {
                m.getWindow().clearFlags(128);
                return;
            }
            case 1: {
                m.getWindow().addFlags(128);
                return;
            }
            default: {
                m.getWindow().clearFlags(128);
                return;
            }
        }
    }
}
