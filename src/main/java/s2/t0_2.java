package s2;

/**
 * Weighs one entry of a size-bounded store.
 */
public interface t0_2 {
    int a(Object key, Object value);
}
