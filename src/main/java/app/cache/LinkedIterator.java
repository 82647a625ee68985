/*
 * Walks a LinkedNode chain from begin to end inclusive. Each step goes toward the tail when the
 * DirectionalIterator direction is 0, and toward the head for any other value. Every instance is
 * cast to DirectionalIterator, so a subclass of any other type fails at runtime. As a
 * RemovalListener it moves its next and end bounds off a node that is about to be removed.
 */
package app.cache;

import java.util.Iterator;

public abstract class LinkedIterator implements Iterator, RemovalListener {

    public LinkedNode next;
    public LinkedNode end;

    public LinkedIterator(LinkedNode begin, LinkedNode end) {
        this.end = end;
        this.next = begin;
    }

    @Override
    public final boolean hasNext() {
        return next != null;
    }

    @Override
    public final Object next() {
        LinkedNode current = next;
        LinkedNode following;
        // Returning the end node leaves next null, which ends the walk. A null end has the same
        // effect, so only begin is returned, e.g. begin A, end null gives just A.
        if (current != end && end != null) {
            // direction 0 walks from head to tail, any other from tail to head
            switch (((DirectionalIterator) this).direction) {
            case 0:
                following = current.next;
                break;
            default:
                following = current.prev;
                break;
            }
        } else {
            following = null;
        }
        next = following;
        return current;
    }

    @Override
    public final void onRemove(LinkedNode tableNode) {
        LinkedNode replacement = null;
        // The removed node is both the next one to return and the last, so nothing remains to
        // walk.
        if (end == tableNode && tableNode == next) {
            end = next = null;
        }
        // end steps one node back toward where the walk began, so the range shrinks by the removed
        // node.
        if (end == tableNode) {
            switch (((DirectionalIterator) this).direction) {
            case 0:
                end = end.prev;
                break;
            default:
                end = end.next;
                break;
            }
        }
        // next skips past the removed node in the walk direction. If that node was the end, next
        // becomes null and the walk stops.
        if(next == tableNode) {
            if (next != end && end != null) {
                switch (((DirectionalIterator) this).direction) {
                case 0:
                    replacement = next.next;
                    break;
                default:
                    replacement = next.prev;
                    break;
                }
            }
            next = replacement;
        }
    }
}
