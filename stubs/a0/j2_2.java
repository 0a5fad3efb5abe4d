// Stand-in for a CameraX rotation helper. Compile gap: nothing in the tree runs it yet.
package a0;

import android.view.OrientationEventListener;

import java.util.Map;

public class j2_2 {
    public final Object a = new Object();
    public OrientationEventListener b;
    public Map c;
    public int d;
}
