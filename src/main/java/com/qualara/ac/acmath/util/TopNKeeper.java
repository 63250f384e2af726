package com.qualara.ac.acmath.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Container to get top N elements from a sequence of elements.
 * This container only keep at most <I>maxSize</I> objects
 */
public class TopNKeeper<T> {
    /**
     * Max size that the container can keep
     */
    protected int maxSize;
    /**
     * Internal Priority container to record the object
     */
    protected PriorityQueue<T> container;
    
    /**
     * Constructor for a top N keeper
     * @param maxSize max object number to keep
     * @param comparator comparator of two object, the max Obj is the large one
     */
    public TopNKeeper(int maxSize, final Comparator<T> comparator) {
        // The size is forced to at least 1 so the queue always has room.
        maxSize = Math.max(maxSize, 1);
        this.maxSize = maxSize;
        // The queue is ordered by the reversed comparator, so its head is the smallest kept
        // element and is the one evicted.
        container = new PriorityQueue<T>(maxSize, new Comparator<T>(){
            @Override
            public int compare(T o1, T o2) {
                return -comparator.compare(o1, o2);
            }

        });
    }

    /**
     * Try to update the new object to the keeper
     * @param value new object to update
     */
    public void update(T value) {
        if (container.size() < maxSize) {
            container.add(value);
        } else {
            T frontValue = container.peek();
            // In reversed order, a value whose result here is greater than 0 is smaller than the
            // head, so it is rejected; a value equal to the head is also not added.
            if (container.comparator().compare(value, frontValue) > 0) {
                container.poll();
                container.add(value);
            }
        }
        
    }

    /**
     * Get the size of the keeper
     * @return the number of objects in keeper
     */
    public int size() {
        return container.size();
    }

    /**
     * Get all top N elements in keeper.
     * @return List of Objects in keeper.
     */
    public List<T> getAll() {
        List<T> list = new ArrayList<T>();
        Iterator<T> it = container.iterator();
        while (it.hasNext()) {
            list.add(it.next());
        }
        // Sorting with the comparator's original order puts the list smallest first; the iterator
        // alone gives heap order, not sorted order.
        Collections.sort(list, new Comparator<T>(){

            @Override
            public int compare(T o1, T o2) {
                return - container.comparator().compare(o1, o2);
            }
            
        });
        return list;
    }
}
