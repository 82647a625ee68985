// Stand-in for androidx.arch.core SafeIterableMap.Entry: one node of app.cache.LinkedMap.
package app.cache;

import java.util.Map;
import java.util.Objects;

public final class LinkedNode implements Map.Entry {
    public final Object key;
    public final Object value;
    public LinkedNode next;
    public LinkedNode prev;

    public LinkedNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LinkedNode)) {
            return false;
        }
        LinkedNode that = (LinkedNode) other;
        // A null value is tolerated here, while androidx calls equals and hashCode on the value
        // directly.
        return key.equals(that.key) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return key.hashCode() ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
