/*
 * Strategy that gives an entry's weight, which WeightedLruMap adds up against its capacity.
 */
package store;

/**
 * Weighs one entry of a size-bounded store.
 */
public interface Weigher {
    int weigh(Object key, Object value);
}
