// Stand-in for Firebase encoders' FieldDescriptor (a field's name and properties), under the name the tree uses.
package encoding;

import java.util.Map;

public final class FieldSpec {
    public final String name;
    /** Annotation type -> annotation value, e.g. EncodedField -> its tag. */
    public final Map<Class<?>, Object> properties;

    public FieldSpec(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }
}
