/*
 * Adds a HashMap index over LinkedMap, so a lookup by key takes one hash probe instead of a chain
 * scan. New entries are appended at the tail, giving insertion order. The index and the chain must
 * change together: putIfAbsent adds to both, and remove drops from both.
 */
package app.cache;

import java.util.HashMap;

public final class OrderedCache extends LinkedMap
{

    // node lookup by key
    public final HashMap index = new HashMap();

    @Override
    public final LinkedNode find(Object obj)
    {
        return (LinkedNode)index.get(obj);
    }

    public final Object putIfAbsent(Object obj, Object obj1)
    {
        LinkedNode linkednode = find(obj);
        // An existing key keeps its node and position; its stored value is returned and the new
        // value is discarded.
        if(linkednode != null)
            return linkednode.value;
        LinkedNode added = new LinkedNode(obj, obj1);
        size++;
        if(last == null)
        {
            first = added;
            last = added;
        }
        else
        {
            last.next = added;
            added.prev = last;
            last = added;
        }
        index.put(obj, added);
        return null;
    }

    @Override
    public final Object remove(Object obj)
    {
        Object value = super.remove(obj);
        index.remove(obj);
        return value;
    }
}
