/*
 * Holds weak references to items in a singly linked list, newest first, so the items can still be
 * garbage collected. Each public operation first drains the reference queue and unlinks links
 * whose referents were collected. The iterator walks the list as it stands when created. Its next
 * can return null for an item collected since then, and its remove unlinks the link last returned.
 */
package com.garlavo.media.control.assist;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public class WeakPool<T> implements Iterable<T> {

    private WeakLink<T> mWeakPool;
    private final ReferenceQueue<T> mReferenceQueue = new ReferenceQueue<>();
    
    /**
     * Duplicates are kept: adding the same object twice creates two links.
     */
    public void add(T t) {
        expungeStaleLinks();
        WeakLink<T> weakLink    = new WeakLink<>(t, mReferenceQueue);
        weakLink.next           = mWeakPool;
        mWeakPool               = weakLink;
    }
    
    /**
     * Unlinks every link whose referent is the same object, compared by identity rather than
     * equals. Passing null also drops links already cleared but not yet queued.
     */
    public void remove(T t) {
        expungeStaleLinks();
        WeakLink<T> parent  = null;
        WeakLink<T> link    = mWeakPool;
        while (link != null) {
            WeakLink<T> next    = link.next;
            if (link.get() == t) {
                if (parent == null) {
                    mWeakPool   = next;
                } else {
                    parent.next = next;
                }
                
                link.next   = null;
            } else {
                parent      = link;
            }
            
            link            = next;
        }
    }

    public int size() {
        expungeStaleLinks();
        int size = 0;
        WeakLink<T> link    = mWeakPool;
        while (link != null) {
            size ++;
            link    = link.next;
        }
        return size;
    }

    @Override
    public Iterator<T> iterator() {
        expungeStaleLinks();
        return new WeakPoolIterator();
    }

    @SuppressWarnings("unchecked")
    private void expungeStaleLinks() {
        // Clean up any dead references
        for (;;) {
            // The queue hands back links whose referent was collected. Each one is searched for
            // from the head and unlinked, so the cost is one list walk per stale link.
            WeakLink<T> link    = (WeakLink<T>) mReferenceQueue.poll();
            if (link == null) {
                break;
            }
            
            WeakLink<T> parent  = null;
            WeakLink<T> current = mWeakPool;
            while (current != null) {
                if (current == link) {
                    if (parent == null) {
                        mWeakPool   = current.next;
                    } else {
                        parent.next = current.next;
                    }
                    current.next    = null;
                    break;
                }
                parent  = current;
                current = current.next;
            }
        }
    }
    
    private static final class WeakLink<T> extends WeakReference<T> {
        WeakLink<T> next;
        WeakLink(T referent, ReferenceQueue<T> referenceQueue) {
            super(referent, referenceQueue);
        }
    }
    
    private class WeakPoolIterator implements Iterator<T> {

        /**
         * The link before current, used to splice it out on remove.
         */
        private WeakLink<T> previous;
        // Link returned by the last call to next()
        private WeakLink<T> current;
        /**
         * The next link that next() will return.
         */
        private WeakLink<T> header;

        WeakPoolIterator() {
            header  = mWeakPool;
        }

        @Override
        public boolean hasNext() {
            return header != null;
        }

        @Override
        public T next() {
            // After a remove, current is null, so previous stays on the last link still in the
            // list and later splices stay correct.
            if (current != null) {
                previous    = current;
            }
            current         = header;
            header          = current.next;
            // Returns null if the referent was collected after the iterator was created.
            return current.get();
        }

        @Override
        public void remove() {
            // A second remove without a next call in between does nothing instead of throwing.
            if (current == null) {
                return;
            }
            if (previous == null) {
                mWeakPool   = header;
            } else {
                previous.next   = header;
            }
            current.next    = null;
            current         = null;
        }
    }
}
