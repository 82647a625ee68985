/*
 * LinkedHashMap in access order with a weight budget. put weighs each new entry with the Weigher,
 * records that weight in a side map and adds it to a running total, then drops entries from the
 * least recently used end until the total fits. remove and clear keep the side map and the total
 * in step with the entries.
 */
package store;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;


/**
 * A map that keeps the most recently used entries within a total weight and drops the least
 * recently used beyond it. The render thread and the tile loader share it, so every access locks.
 */
public final class WeightedLruMap extends LinkedHashMap {

    public final int capacity;
    public final Weigher weigher;
    private final HashMap weights = new HashMap();
    private int total;

    public WeightedLruMap(int capacity, Weigher weigher) {
        // Passing true selects access order, so iteration starts at the least recently used entry
        // and every get moves its entry to the end.
        super(16, 0.75F, true);
        this.capacity = capacity;
        this.weigher = weigher;
    }

    @Override
    public final synchronized Object get(Object key) {
        return super.get(key);
    }

    @Override
    public final synchronized boolean containsKey(Object key) {
        return super.containsKey(key);
    }

    @Override
    public final synchronized Object put(Object key, Object value) {
        // Removing first takes the old weight out of total before the new weight is added, so
        // replacing an entry is never counted twice.
        Object old = remove(key);
        super.put(key, value);
        int weight = weigher.weigh(key, value);
        weights.put(key, weight);
        total += weight;
        Iterator it = entrySet().iterator();
        // For example, with capacity 10 holding A(4) and B(4), putting C(5) makes total 13; A is
        // dropped, leaving 9.
        while (total > capacity && it.hasNext()) {
            Object eldest = ((Map.Entry) it.next()).getKey();
            // Stops at the new key, so an entry heavier than the whole capacity is still kept
            // rather than evicting itself.
            if (eldest.equals(key)) break;
            it.remove();
            total -= (Integer) weights.remove(eldest);
        }
        return old;
    }

    @Override
    public final synchronized Object remove(Object key) {
        // Keys that are absent have no weight, so total stays unchanged for them.
        Integer weight = (Integer) weights.remove(key);
        if (weight != null) total -= weight;
        return super.remove(key);
    }

    @Override
    public final synchronized void clear() {
        super.clear();
        weights.clear();
        total = 0;
    }
}
