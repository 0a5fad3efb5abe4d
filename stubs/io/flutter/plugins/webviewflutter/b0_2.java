// Stand-in for the webview plugin's InstanceManager. Compile gap: nothing in the tree runs it yet.
package io.flutter.plugins.webviewflutter;

import java.util.HashMap;
import java.util.Map;

public class b0_2 {
    public final Map a = new HashMap();
    public final Map b = new HashMap();
    public final Map c = new HashMap();
    public final Map e = new HashMap();

    /** addDartCreatedInstance(identifier, instance). */
    public void a(Long identifier, Object instance) {
    }

    /** getIdentifierForStrongReference(instance). */
    public Long e(Object instance) {
        return null;
    }

    /** getInstance(identifier). */
    public Object f(Long identifier) {
        return null;
    }

    public void g() {
    }
}
