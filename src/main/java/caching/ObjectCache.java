/*
 * Backed by a ConcurrentHashMap, so it can be shared across threads without locks, and it refuses
 * null keys and values.
 */
package caching;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A keyed cache of objects.
 */
public class ObjectCache {
    public final Map cache = new ConcurrentHashMap();
}
