/*
 * Keeps a weighted count per item id that grows through updateItemCount or merge, can be
 * serialized, and is later pruned and renumbered. filterAndTransfer is the central step. It drops
 * items below a minimum or at or above a maximum count, then orders the survivors with
 * Utils.toSortedList. It gives each survivor a dense ID starting at 1 in that order and re-keys
 * the table itself by those IDs. After that call, lookups such as getItemCount must use the new
 * IDs, so callers keep the returned map to translate item ids.
 */
package com.qualara.ac.association.fpgrowth;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.association.util.Utils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FrequencyTable implements ACSerializable, Mergeable<FrequencyTable> {
    /**
     * Each value is a mutable counter, so an update changes the counter in place instead of
     * putting a new entry.
     */
    private Map<Integer, MutableLong> counts = new HashMap<>();

    public FrequencyTable() {
    }

    /**
     * Each value is wrapped in a new MutableLong, so later updates do not touch the input map.
     */
    public FrequencyTable(Map<Integer, Long> input) {
        counts = new HashMap<>(input.size());
        for (Map.Entry<Integer, Long> e : input.entrySet()) {
            counts.put(e.getKey(), new MutableLong(e.getValue()));
        }
    }

    /**
     * Example: counts {7:5, 3:9, 4:1} with minCount 2 and maxCount 100 removes item 4. If the
     * sorted list is [(9,3),(5,7)], the result is {3→1, 7→2} and counts becomes {1:9, 2:5}. Counts
     * are compared as doubles, so a maxCount of 9.0 would also drop item 3.
     */
    public Map<Integer, Integer> filterAndTransfer(Double minCount, Double maxCount) {
        removeLowItems(minCount);
        removeHighItems(maxCount);
        List<Tuple2<Long, Integer>> sortedList = toSortedList();
        Map<Integer, Integer> frequentMap = createFrequentMap(sortedList);
        // re-key counts by output ID
        Map<Integer, MutableLong> map = new HashMap<>(frequentMap.size());
        // Every surviving key has an entry in frequentMap, so this loop keeps all counters and
        // only renames their keys; the MutableLong objects are moved, not copied.
        for (Map.Entry<Integer, MutableLong> e : counts.entrySet()) {
            Integer key = frequentMap.get(e.getKey());
            if (key != null) {
                map.put(key, e.getValue());
            }
        }
        counts = map;
        return frequentMap;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Wire format is the entry count, then one (int item, long count) pair per entry in
        // hash-map order.
        dataOutput.writeInt(counts.size());
        for (Map.Entry<Integer, MutableLong> it : counts.entrySet()) {
            dataOutput.writeInt(it.getKey());
            dataOutput.writeLong(it.getValue().getValue());
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        int len = dataInput.readInt();
        // When the stream holds zero entries, the existing map is kept unchanged, so reading an
        // empty table does not clear a reused one.
        if (len != 0) {
            counts = new HashMap<>();
            for (int i = 0; i < len; i++) {
                Integer key = dataInput.readInt();
                Long val = dataInput.readLong();
                counts.put(key, new MutableLong(val));
            }
        }
        return this;
    }

    public long getItemCount(int item) {
        MutableLong count = counts.get(item);
        if (count != null) {
            return count.getValue();
        } else {
            return 0;
        }
    }

    /**
     * Adds weight to an existing counter, or starts a new counter at weight for an unseen item.
     */
    public void updateItemCount(Integer item, long weight) {
        MutableLong count = counts.get(item);
        if (count != null) {
            count.setValue(count.getValue() + weight);
        } else {
            counts.put(item, new MutableLong(weight));
        }
    }

    public void removeLowItems(Double minCount) {
        Iterator<Map.Entry<Integer, MutableLong>> it = counts.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, MutableLong> e = it.next();
            // Only counts strictly below the threshold are removed, so an item exactly at minCount
            // survives.
            if (e.getValue().getValue() < minCount) {
                it.remove();
            }
        }
    }

    /**
     * Same rule as the Double overload, compared against a whole-number threshold.
     */
    public void removeLowItems(long minCount) {
        Iterator<Map.Entry<Integer, MutableLong>> it = counts.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, MutableLong> e = it.next();
            if (e.getValue().getValue() < minCount) {
                it.remove();
            }
        }
    }

    public void removeHighItems(Double maxCount) {
        Iterator<Map.Entry<Integer, MutableLong>> it = counts.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, MutableLong> e = it.next();
            // Counts at or above maxCount are removed, so the upper bound is exclusive while the
            // lower bound in removeLowItems is inclusive.
            if (e.getValue().getValue() >= maxCount) {
                it.remove();
            }
        }
    }

    /**
     * Positions here are 0-based, whereas filterAndTransfer numbers from 1; for the sorted list
     * [(9,3),(5,7)] this gives {3→0, 7→1}.
     */
    public Map<Integer, Integer> toIndexMap() {
        Map<Integer, Integer> result = new HashMap<>(size());
        List<Tuple2<Long, Integer>> list = toSortedList();
        for (int i = 0; i < list.size(); i++) {
            result.put(list.get(i).second, i);
        }
        return result;
    }

    /**
     * Returns a detached snapshot of plain longs; changing it does not affect this table.
     */
    public Map<Integer, Long> getFrequencyMap() {
        Map<Integer, Long> result = new HashMap<>(counts.size());
        for (Map.Entry<Integer, MutableLong> e : counts.entrySet()) {
            result.put(e.getKey(), e.getValue().getValue());
        }
        return result;
    }

    private Map<Integer, Integer> createFrequentMap(List<Tuple2<Long, Integer>> sortedList) {
        Map<Integer, Integer> result = new HashMap<>();
        int i = 1;
        for (Tuple2<Long, Integer> t : sortedList) {
            result.put(t.second, i);
            i++;
        }
        return result;
    }

    public List<Tuple2<Long, Integer>> toSortedList() {
        return Utils.toSortedList(counts);
    }

    /**
     * Exposes the live map, so changes made through it alter this table directly.
     */
    public Map<Integer, MutableLong> getCounts() {
        return counts;
    }

    /**
     * Stores the given map itself without copying it.
     */
    public void setCounts(Map<Integer, MutableLong> counts) {
        this.counts = counts;
    }

    public int size() {
        return counts.size();
    }

    public void removeAll() {
        counts.clear();
    }

    @Override
    public void merge(FrequencyTable other) {
        for (Map.Entry<Integer, MutableLong> e : other.counts.entrySet()) {
            Integer key = e.getKey();
            updateItemCount(key, e.getValue().getValue());
        }
    }

    @Override
    public int getNMerged() {
        return 0;
    }

    @Override
    public String toString() {
        return "FrequencyTable{" +
                "counts=" + counts +
                '}';
    }
}
