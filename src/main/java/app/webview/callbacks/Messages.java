package app.webview.callbacks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import z5.b_2;

/**
 * Static helpers shared by the app's code.
 */
public final class Messages {
    private Messages() {
    }

    /** Joins the string forms of the parts, as Kotlin's string templates do. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The properties of one field descriptor: the annotation type mapped to its value. */
    public static Map<Class<?>, Object> annotationMap(Class<?> annotationType, Object value) {
        Map<Class<?>, Object> properties = new HashMap<>();
        properties.put(annotationType, value);
        return properties;
    }

    /** An unmodifiable copy of the properties, as a field descriptor keeps them. */
    public static Map<Class<?>, Object> freeze(Map<Class<?>, Object> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }

    /** The exception an encoder throws for a value it cannot write, naming the value's type. */
    public static b_2 unsupported(Object value) {
        return new b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
