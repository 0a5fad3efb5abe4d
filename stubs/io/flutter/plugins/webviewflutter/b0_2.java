// Stand-in for the webview plugin's InstanceManager: the instances Dart and the host share, under their identifiers.
package io.flutter.plugins.webviewflutter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class b0_2 {
    /** Instance -> identifier. */
    public final Map a = new WeakHashMap();
    /** Identifier -> weak reference to the instance. */
    public final Map b = new HashMap();
    /** Identifier -> instance, held strongly until Dart disposes of it. */
    public final Map c = new HashMap();
    /** Weak reference -> identifier. */
    public final Map e = new HashMap();

    /** addDartCreatedInstance(identifier, instance). */
    public void a(Long identifier, Object instance) {
        g();
        WeakReference reference = new WeakReference(instance);
        a.put(instance, identifier);
        b.put(identifier, reference);
        e.put(reference, identifier);
        c.put(identifier, instance);
    }

    /** getIdentifierForStrongReference(instance): the identifier, and the instance is held strongly again. */
    public Long e(Object instance) {
        g();
        Long identifier = (Long) a.get(instance);
        if (identifier != null) {
            c.put(identifier, instance);
        }
        return identifier;
    }

    /** getInstance(identifier); null when none. */
    public Object f(Long identifier) {
        g();
        WeakReference reference = (WeakReference) b.get(identifier);
        return reference == null ? null : reference.get();
    }

    /** logWarningIfFinalizationListenerHasStopped(): the listener never stops here, so there is nothing to warn of. */
    public void g() {
    }
}
