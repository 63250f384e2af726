/*
 * Indexes tree nodes by item id, mapping each id to the list of Node objects carrying it, in the
 * order they were registered. Node.addItem and Node.addNode feed it as nodes are created or
 * grafted, so all nodes of one item can be reached without walking the tree.
 */
package com.qualara.ac.association.fpgrowth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HeaderTable {
    Map<Integer,List<Node>> table = new HashMap<>();

    /**
     * Drops any id whose list is null; addNode itself never stores a null list.
     */
    public void removeNull() {
        Iterator<Map.Entry<Integer, List<Node>>> it = table.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, List<Node>> e = it.next();
            if (e.getValue() == null) {
                it.remove();
            }
        }
    }

    public List<Node> getNodes(int id) {
        return table.get(id);
    }

    /**
     * A null node is ignored and reported with false; otherwise the node is appended, and a list
     * is created for a first-seen id.
     */
    public boolean addNode(Node node) {
        if (node == null) {
            return false;
        }
        int id = node.getId();
        List<Node> nodes = table.get(id);
        if (nodes == null) {
            nodes = new ArrayList<>();
            table.put(id, nodes);
        }
        nodes.add(node);
        return true;
    }

    /**
     * Registers each given node and then, recursively, all of its descendants, so a whole subtree
     * lands in the table; it returns true in every case.
     */
    public boolean addNodes(Map<Integer, Node> nodes) {
        for (Map.Entry<Integer, Node> e : nodes.entrySet()) {
            Node node = e.getValue();
            addNode(node);
            Map<Integer, Node> children = node.getChildren();
            if (children != null) {
                addNodes(children);
            }
        }
        return true;
    }
}
