/*
 * A prefix-tree node carries an item id, an accumulated count, a parent link and a lazily created
 * map of children keyed by item id. addItem inserts transactions one item at a time, and addNode
 * grafts whole subtrees from another tree. Both register each new node in a HeaderTable so that
 * every node of a given item can be reached directly. Query helpers walk the subtree recursively
 * to test for a single chain, extract it, find the minimum leaf count, list root-to-leaf paths or
 * add counts to a FrequencyTable. writeObject does not store the parent link; readObject restores
 * it for each child as the subtree is read.
 */
package com.qualara.ac.association.fpgrowth;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.association.util.Utils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Node implements ACSerializable {
    int id;
    long count;
    transient Node parent = null;
    /**
     * Stays null until the first child is added; the methods treat null and empty the same way.
     */
    Map<Integer, Node> children = null;  // child nodes keyed by item id

    public Node() {
    }

    public Node(int id, long count) {
        this.id = id;
        this.count = count;
    }

    /**
     * Creates a zero-count child on first request and links its parent, but unlike addItem it does
     * not register that child in any HeaderTable.
     */
    public Node getChild(int item) {
        if (children == null) {
            children = new HashMap<>();
        }
        Node node = children.get(item);
        if (node == null) {
            node = new Node(item, 0);
            children.put(item, node);
            node.setParent(this);
        }
        return node;
    }

    public Node get(int item) {
        if (children == null) {
            return null;
        }
        // When item is not a direct child, only subtrees keyed below item are searched. A deeper
        // match is therefore found only along a path whose ids are all smaller than item, and the
        // first match in hash-map order wins.
        if (children.get(item) == null) {
            Set<Map.Entry<Integer, Node>> set = children.entrySet();
            for (Map.Entry<Integer, Node> entry : set) {
                if (entry.getKey() < item) {
                    Node found = entry.getValue().get(item);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        // A null here means no match was found in any searched subtree.
        return children.get(item);
    }

    /**
     * Merges the subtree rooted at node into this node. Example: if this node has child 5 with
     * count 2 and node is 5 with count 3 and child 8, the existing child becomes count 5 and 8 is
     * merged beneath it recursively. An unseen id instead attaches node's own object and registers
     * it and all its descendants in headTable.
     */
    public Node addNode(Node node, HeaderTable headTable) {
        if (children == null) {
            children = new HashMap<>();
        }
        int id = node.getId();
        Node child = children.get(id);
        if (child == null) {
            // The incoming object itself is attached, not a copy, so it now belongs to this tree
            // and its parent link is overwritten.
            child = node;
            children.put(id, node);
            child.setParent(this);
            headTable.addNode(node);
            Map<Integer, Node> children = node.getChildren();
            if (children != null) {
                headTable.addNodes(children);
            }
        } else {
            // Only the count is carried over; the incoming node object is dropped and its children
            // are merged one by one under the existing child.
            child.count += node.getCount();
            Map<Integer, Node> children = node.getChildren();
            if (children != null) {
                child.addNodes(children, headTable);
            }
        }
        return child;
    }

    public void addNodes(Map<Integer, Node> nodes, HeaderTable headTable) {
        for (Map.Entry<Integer, Node> e : nodes.entrySet()) {
            addNode(e.getValue(), headTable);
        }
    }

    /**
     * Adds count to the child for item, creating and registering that child on first use, and
     * returns it so the caller can continue the path from there. Example: inserting items 2 then 5
     * with count 1, twice, on an empty root yields 2(2)→5(2) with two header entries.
     */
    public Node addItem(Integer item, Long count, HeaderTable headTable) {
        if (children == null) {
            children = new HashMap<>();
        }
        Node node = children.get(item);
        if (node == null) {
            node = new Node(item, count);
            children.put(item, node);
            headTable.addNode(node);
            node.setParent(this);
        } else {
            node.count += count;
        }
        return node;
    }

    public void updateFrequencyTable(FrequencyTable frequencyTable) {
        // This node's own id and count are added too, so calling it on a root also records the
        // root's id.
        frequencyTable.updateItemCount(id, count);
        if (children != null) {
            for (Map.Entry<Integer, Node> e : getChildren().entrySet()) {
                e.getValue().updateFrequencyTable(frequencyTable);
            }
        }
    }

    /**
     * Returns true when every node below has at most one child, so the subtree is one chain; a
     * leaf counts as a chain.
     */
    public boolean isSinglePath() {
        if (children == null || children.size() == 0) {
            return true;
        }
        if (children.size() == 1) {
            for (Map.Entry<Integer, Node> e : getChildren().entrySet()) {
                if (e.getValue().isSinglePath()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the smallest count among the subtree's leaves; internal counts are ignored, and a
     * leaf returns its own count.
     */
    public long getMinCount() {
        Long min = Long.MAX_VALUE;
        if (children == null || children.size() == 0) {
            return count;
        } else {
            for (Map.Entry<Integer, Node> e : getChildren().entrySet()) {
                long v = e.getValue().getMinCount();
                if (v < min) {
                    min = v;
                }
            }
            return min;
        }
    }

    /**
     * Follows the chain of only-children while each child's count is at least minSupport,
     * collecting their ids. It returns an empty array at a leaf, and null when this node has more
     * than one child or its only child is below minSupport. Example: for root→a(5)→b(3)→c(1) with
     * minSupport 2, b's call gives null because c fails, a's call gives [b], and root's call gives
     * Utils.concat([b], a).
     */
    public int[] getSinglePath(double minSupport) {
        if (children == null || children.size() == 0) {
            return new int[0];
        }
        if (children.size() == 1) {
            for (Map.Entry<Integer, Node> e : getChildren().entrySet()) {
                if (e.getValue().getCount() >= minSupport) {
                    int[] path = e.getValue().getSinglePath(minSupport);
                    int subId = e.getValue().getId();
                    // A null from below means the chain branches or drops under minSupport there,
                    // so it is treated like a leaf and the chain ends at subId.
                    if (path == null || path.length == 0) {
                        int[] result = new int[1];
                        result[0] = subId;
                        return result;
                    } else {
                        return Utils.concat(path, subId);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Expands path into one row per root-to-leaf path of this subtree. path.get(index) must
     * already hold the prefix leading to this node, and rows follow the children's hash-map order.
     */
    public List<List<Integer>> getPath(List<List<Integer>> path, int index) {
        if (children == null || children.size() == 0) {
            return path;
        }
        List<Integer> curPath = path.get(index);
        // For k children, k-1 copies of the current prefix are inserted right after index, so each
        // child gets its own row.
        for (int i = 1; i < children.size(); i++) {
            List<Integer> newPath = new ArrayList<>();
            newPath.addAll(curPath);
            path.add(index + 1, newPath);
        }
        for (Map.Entry<Integer, Node> e : getChildren().entrySet()) {
            curPath = path.get(index);
            curPath.add(e.getKey());
            int before = path.size();
            path = e.getValue().getPath(path, index);
            // Skips past the rows the child's subtree added plus the child's own row. Example: a
            // node with leaf children x and y and path [[p]] at index 0 becomes [[p],[p]], then
            // [[p,x],[p]] with index moving to 1, then [[p,x],[p,y]].
            index += path.size() - before + 1;
        }
        return path;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Writes the subtree in pre-order: id, count, child count (0 when children is null), then
        // each child recursively.
        dataOutput.writeInt(id);
        dataOutput.writeLong(count);
        if (children == null) {
            dataOutput.writeInt(0);
        } else {
            dataOutput.writeInt(children.size());
            for (Map.Entry<Integer, Node> e : children.entrySet()) {
                e.getValue().writeObject(dataOutput);
            }
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        id = dataInput.readInt();
        count = dataInput.readLong();
        int len = dataInput.readInt();
        // Children are created only for a positive count, so a leaf read from the stream keeps
        // children null.
        if (len > 0) {
            children = new HashMap<>();
            for (int i = 0; i < len; i++) {
                Node node = new Node();
                // Restores the parent link, which writeObject does not store.
                node.setParent(this);
                node.readObject(dataInput);
                children.put(node.id, node);
            }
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

    public void setCount(Long count) {
        this.count = count;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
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
