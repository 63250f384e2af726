/*
 * Hands out preallocated Node objects one at a time from a fixed-size block. When the current
 * block is used up, it allocates a fresh block of the same size and drops its reference to the old
 * one, so each node is handed out only once.
 */
package com.qualara.ac.association.fpgrowth;

public class NodePool {
    private Node[] nodes = null;
    private int index = 0;
    private int size = 0;

    public NodePool(int size) {
        // A non-positive size falls back to a block of 2 nodes.
        if (size <= 0) {
            this.size = 2;
        } else {
            this.size = size;
        }
        createNodes(this.size);
    }

    public Node popNode(int item, long count) {
        if (index == size) {
            createNodes(size);
        }
        Node node = nodes[index];
        node.setCount(count);
        node.setId(item);
        index++;
        return node;
    }

    /**
     * Returns the node without setting id or count, so it still has the block's initial id -1 and
     * count 0.
     */
    public Node popNode() {
        if (index == size) {
            createNodes(size);
        }
        Node node = nodes[index];
        index++;
        return node;
    }

    private void createNodes(int size) {
        nodes = new Node[size];
        for (int i = 0; i < size; i++) {
            nodes[i] = new Node(-1, 0);
        }
        index = 0;
    }
}
