/*
 * Walks a LinkedMap's node chain from first to last, handing out nodes one at a time. It stays
 * usable when a node is removed mid-walk by moving its cursor back to the removed node's
 * predecessor.
 */
package app.cache;

import java.util.Iterator;

public final class ForwardIterator
        implements Iterator, RemovalListener {

    public final LinkedMap map;
    public boolean atStart;
    public LinkedNode current;

    public ForwardIterator(LinkedMap map) {
        this.atStart = true;
        this.map = map;
    }

    @Override
    public final void onRemove(LinkedNode tableNode) {
        if (tableNode == current) {
            // onRemove runs before the node is unlinked, so current.prev is still the predecessor,
            // and the next call to next() yields the node that followed the removed one. With no
            // predecessor, atStart turns true and iteration restarts from map.first.
            current = current.prev;
            atStart = current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (atStart) {
            return map.first != null;
        }
        return current != null && current.next != null;
    }

    @Override
    public final Object next() {
        if(atStart) {
            atStart = false;
            current = map.first;
        } else if(current != null) {
            current = current.next;
        } else {
            current = null;
        }
        return current;
    }
}
