/*
 * Maps each item id to a group id and writes that mapping as a count followed by (int item, int
 * group) pairs. The map is package-visible and can be replaced as a whole with setItem2Group,
 * which stores the given map without copying.
 */
package com.qualara.ac.association.fpgrowth;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class GList implements ACSerializable {
    Map<Integer, Integer> item2Group = new HashMap<>();

    /**
     * Returns null for an item with no group rather than a default group id.
     */
    public Integer getItemGroup(Integer id) {
        return item2Group.get(id);
    }

    public void putItemGroup(Integer id, Integer gid) {
        item2Group.put(id, gid);
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(item2Group.size());
        for (Map.Entry<Integer, Integer> it : item2Group.entrySet()) {
            dataOutput.writeInt(it.getKey());
            dataOutput.writeInt(it.getValue());
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        int len = dataInput.readInt();
        // A zero entry count leaves the current map as it is rather than emptying it.
        if (len != 0) {
            item2Group = new HashMap<>();
            for (int i = 0; i < len; i++) {
                Integer key = dataInput.readInt();
                Integer val = dataInput.readInt();
                item2Group.put(key, val);
            }
        }
        return this;
    }

    public Map<Integer, Integer> getItem2Group() {
        return item2Group;
    }

    public void setItem2Group(Map<Integer, Integer> item2Group) {
        this.item2Group = item2Group;
    }
}
