/*
 * Keeps key/value nodes in a doubly linked chain with first and last pointers and a size count,
 * and finds keys by a linear scan from first. Each iterator it hands out is recorded in a
 * WeakHashMap, so remove can notify every live one before unlinking a node. The weak keys let an
 * iterator be collected once nothing else holds it. equals, hashCode and toString walk entries
 * through such iterators, so each call registers one more.
 */
package app.cache;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap implements Iterable {

    public LinkedNode first;
    public LinkedNode last;
    public int size = 0;
    public final WeakHashMap iterators = new WeakHashMap();

    public LinkedNode find(Object key) {
        LinkedNode node;
        // Returns the first node from the head whose key equals the argument, or null when none
        // matches.
        for(node = first; node != null && !node.key.equals(key); node = node.next) ;
        return node;
    }

    public Object remove(Object key) {
        LinkedNode node = find(key);
        if (node == null) {
            return null;
        }
        size--;
        // Listeners are told while the node is still linked, so they can read its prev and next to
        // move their own cursors.
        if (!iterators.isEmpty()) {
            RemovalListener listener;
            for (Iterator i = iterators.keySet().iterator(); i.hasNext(); listener.onRemove(node)) {
                listener = (RemovalListener) i.next();
            }
        }
        LinkedNode prev = node.prev;
        if (prev != null) {
            node.prev.next = node.next;
        } else {
            first = node.next;
        }
        if (node.next != null) {
            node.next.prev = prev;
        } else {
            last = prev;
        }
        // Clearing both links means a held reference to the removed node no longer reaches the
        // chain.
        node.next = node.prev = null;
        return node.value;
    }

    @Override
    public final boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof LinkedMap)) {
            return false;
        }
        LinkedMap that = (LinkedMap) another;
        if (size != that.size) {
            return false;
        }
        Iterator iter = this.iterator();
        Iterator iterThat = that.iterator();
        Map.Entry entry;
        Object entryThat;
        // Entries are compared pairwise in chain order, so two maps holding the same entries in a
        // different order are unequal.
        for (;iter.hasNext() && iterThat.hasNext();) {
            entry = (Map.Entry) iter.next();
            entryThat = iterThat.next();
            if(entry == null && entryThat != null || entry != null && !entry.equals(entryThat)) {
                return false;
            }
        }
        return !iter.hasNext() && !iterThat.hasNext();
    }

    @Override
    public final int hashCode() {
        Iterator iter = iterator();
        int hash = 0;
        // Summing the entry hashes makes the result independent of order. An empty map hashes to
        // 0.
        for (; iter.hasNext();) {
            hash += ((Map.Entry) iter.next()).hashCode();
        }
        return hash;
    }

    @Override
    public final Iterator iterator() {
        // An empty map passes null as begin, so the new iterator's hasNext is false at once.
        Iterator iter = new DirectionalIterator(first, last, 0);
        iterators.put(iter, Boolean.FALSE);
        return iter;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        Iterator iter = iterator();
        while (iter.hasNext()) {
            Map.Entry e = (Map.Entry) iter.next();
            sb.append(e.toString());
            if (iter.hasNext()) {
                sb.append(',');
                sb.append(' ');
            }
        }
        sb.append(']');
        return sb.toString();
    }
}
