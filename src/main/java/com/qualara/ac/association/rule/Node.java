/*
 * Holds one prefix-tree node: an item id, a count and a lazily created map of children keyed by
 * item id. A recursive binary format lets a whole subtree be written or read through its top node.
 */
package com.qualara.ac.association.rule;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Node implements ACSerializable{
    int id;
    long count;
    Map<Integer, Node> children = null;

    public Node() {
    }

    public Node(int id, long count) {
        this.id = id;
        this.count = count;
    }


    /**
     * An existing child is returned unchanged and count is ignored; only a newly created child
     * takes count.
     */
    public Node addItem(Integer item, Long count) {
        if(children == null){
            children = new HashMap<>();
        }
        Node node = children.get(item);
        if(node == null){
            node = new Node(item.intValue(), count.longValue());
            children.put(item, node);
        }
        return node;
    }

    public Node get(int item){
        if(children == null){
            return null;
        }
        return children.get(item);
    }

    /**
     * Writes depth-first: id, count, number of children, then for each child its key followed by
     * its own subtree. A node without a child map writes zero children.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(id);
        dataOutput.writeLong(count);
        if(children == null){
            dataOutput.writeInt(0);
        }
        else{
            dataOutput.writeInt(children.size());
            for(Map.Entry<Integer, Node> e : children.entrySet()){
                dataOutput.writeInt(e.getKey());
                e.getValue().writeObject(dataOutput);
            }
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        id = dataInput.readInt();
        count = dataInput.readLong();
        int len = dataInput.readInt();
        // With zero children the map is left untouched, which is null for a node built by the
        // no-argument constructor, so get then returns null.
        if(len > 0){
            children = new HashMap<>(len);
        }
        for(int i = 0; i < len; i++){
            int key = dataInput.readInt();
            Node node = new Node();
            node.readObject(dataInput);
            children.put(key, node);
        }
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public Map<Integer, Node> getChildren() {
        return children;
    }

    @Override
    public String toString() {
        return "Node{" +
                "id=" + id +
                ", count=" + count +
                '}';
    }
}
