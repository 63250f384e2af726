/*
 * Stores ordered item arrays as paths in a prefix tree of Node objects, so counts can be looked up
 * by exact path. It serves as the full-tree ItemCounter during rule generation and is saved and
 * loaded through the root's recursive format.
 */
package com.qualara.ac.association.rule;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FrequencyTree implements ACSerializable, ItemCounter{
    Node root = new Node(-1, 0L);

    /**
     * Follows items from the root; any missing step gives 0, and an empty array gives the root's
     * count.
     */
    @Override
    public long getCount(int[] items) {
        Node node = root;
        for(int i = 0; i < items.length; i++){
            int item = items[i];
            node = node.get(item);
            if(node==null){
                return 0;
            }
        }
        return node.getCount();
    }

    /**
     * Creates missing nodes with count and raises existing ones when count is larger, so each node
     * keeps the largest count passed through it; e.g. adding [1,2] with 5 then [1] with 8 leaves 8
     * at 1 and 5 at 2.
     */
    public void addItem(int[] items, Long count) {
        Node node = root;
        for(int i = 0; i < items.length; i++){
            int item = items[i];
            Node child = node.get(item);
            if(child==null){
                node = node.addItem(item, count);
            }
            else {
                if(child.getCount() < count){
                    child.setCount(count);
                }
                node = child;
            }
        }
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        root.writeObject(dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        root.readObject(dataInput);
        return this;
    }
}
