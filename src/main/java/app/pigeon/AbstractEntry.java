package app.pigeon;

import java.util.Map;
import java.util.Objects;

/**
 * Base of the map entries: equal to any Map.Entry with an equal key and value, hashed and
 * printed as Map.Entry says.
 */
public abstract class AbstractEntry implements Map.Entry {

    public AbstractEntry(int i) {}

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return Objects.equals(getKey(), entry.getKey()) && Objects.equals(getValue(), entry.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
