/*
 * Ordered list of plan nodes in which each node's predecessor is simply the node before it. Nodes
 * are appended and removed at the end, the last or previous node is looked up, and the nodes are
 * iterated in order; optimize is forwarded to each node.
 */
package com.qualara.ae.orchestrator.executionplan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class runtimePlan represents a list, as an implementation for a directed graph, of
 * execution-/push-nodes at the runtime. Edges are implicit given by the list!
 */
public class RuntimePlan implements Iterable<PlanNode> {

    private List<PlanNode> nodes = new ArrayList<>();

    public boolean isEmpty() {
        return nodes.isEmpty();
    }

    public void addNode(PlanNode node) {
        nodes.add(node);
    }

    public boolean removeLast() {
        // Removes the first element equal to the last node; when there are no duplicates, that is
        // the last node itself.
        return nodes.isEmpty() ? false : nodes.remove(getLast());
    }

    public boolean remove(PlanNode node) {
        return nodes.isEmpty() ? false : nodes.remove(node);
    }

    public boolean isExecution(PlanNode node) {
        return (node instanceof ExecutionNode);
    }

    public boolean isPushback(PlanNode node) {
        return (node instanceof PushBackNode);
    }

    public int getNumberOfNodes() {
        return nodes.size();
    }

    @Override
    public Iterator<PlanNode> iterator() {
        // Returns the list's own iterator, so changing the plan while iterating throws
        // ConcurrentModificationException on the next step.
        return nodes.iterator();
    }

    public PlanNode getLast() {
        return (nodes.isEmpty() ? null : nodes.get(nodes.size() - 1));
    }

    /**
     * Compares by identity. Returns null for the first node, and the last node when node is
     * absent, because the loop ends with prev holding the final element.
     */
    public PlanNode getPreviousOf(PlanNode node) {
        PlanNode prev = null;
        for (PlanNode n : nodes) {
            if (n == node) {
                return prev;
            }
            prev = n;
        }
        return prev;
    }

    /**
     * Optimize Plan Nodes.
     */
    public void optimize() {
        for (PlanNode node : nodes) {
            node.optimize();
        }
    }

    @Override
    public String toString() {
        return nodes.toString();
    }

}
