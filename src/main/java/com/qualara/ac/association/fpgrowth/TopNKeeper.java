/*
 * Keeps at most maxSize values whose keys rank lowest under the given comparator, grouping values
 * with equal keys in one list. The TreeMap is ordered by the reversed comparator, so its first
 * entry always holds the highest-ranking key, and that key loses a value when a lower-ranking key
 * arrives.
 */
package com.qualara.ac.association.fpgrowth;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TopNKeeper<K, V> {
    protected int maxSize;
    protected int curSize;
    protected TreeMap<K, List<V>> container;

    public TopNKeeper(int maxSize, Comparator<K> comparator) {
        // A maxSize below 1 is raised to 1.
        maxSize = Math.max(maxSize, 1);
        this.maxSize = maxSize;
        curSize = 0;
        container = new TreeMap<>(new Comparator<K>() {
            @Override
            public int compare(K o1, K o2) {
                return -comparator.compare(o1, o2);
            }
        });
    }

    private void add(K key, V value) {
        List<V> list = container.get(key);
        if (list == null) {
            list = new ArrayList<>();
            list.add(value);
            container.put(key, list);
        } else {
            list.add(value);
        }
    }

    /**
     * Once full, a new pair is admitted only if its key ranks strictly below the first (highest)
     * key, and then the last value in that key's list is dropped. Example with natural order,
     * maxSize 2 and keys 3 and 7 held: key 5 evicts 7's value, while key 7 or 9 is ignored.
     */
    public void update(K key, V value) {
        if (curSize >= maxSize) {
            for (Map.Entry<K, List<V>> entry : container.entrySet()) {
                K frontKey = entry.getKey();
                if (container.comparator().compare(key, frontKey) > 0) {
                    List<V> list = container.get(frontKey);
                    list.remove(list.size() - 1);
                    if (list.size() == 0) {
                        container.remove(frontKey);
                    }
                    add(key, value);
                    return;
                }
            }
        } else {
            add(key, value);
            curSize++;
        }
    }

    /**
     * Counts distinct keys, not stored values; curSize tracks the number of values.
     */
    public int size() {
        return container.size();
    }

    public List<V> getAll() {
        List<V> list = new ArrayList<>(curSize);
        container.descendingMap();
        // Prepending each key's list reverses the map order, so the result runs from the
        // lowest-ranking key to the highest, with the values of one key kept in insertion order.
        Iterator<Map.Entry<K, List<V>>> it = container.entrySet().iterator();
        while (it.hasNext()) {
            list.addAll(0, it.next().getValue());
        }
        return list;
    }
}
