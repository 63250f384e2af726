package com.qualara.ac.srf.modelevaluation;

/**
 * This class represents an <i>Interesting Decision Rule (IDR)</i>, identified
 * by the <tt>treeID</tt> and <tt>nodeID</tt> of the rule's node, together with
 * its interesting index and the prediction accuracy of the node and of the
 * model.
 * <p>
 * Considering that there is interestingIndex field which is affected by the
 * dataset, the comparator needs a nodeID and a treeID to sort stably.
 * 
 */

public class InterestingDecisionRule implements Comparable<InterestingDecisionRule> {

    protected int    treeID;

    protected int    nodeID;

    protected double interestingIndex;

    protected double accOfNode;

    protected double accOfModel;

    public InterestingDecisionRule(int treeID, int nodeID, double interestingIndex) {
        super();
        this.treeID = treeID;
        this.nodeID = nodeID;
        this.interestingIndex = interestingIndex;
    }

    public int getTreeID() {
        return treeID;
    }

    public void setTreeID(int treeID) {
        this.treeID = treeID;
    }

    public int getNodeID() {
        return nodeID;
    }

    public void setNodeID(int nodeID) {
        this.nodeID = nodeID;
    }

    public double getInterestingIndex() {
        return interestingIndex;
    }

    public void setInterestingIndex(double iIndex) {
        this.interestingIndex = iIndex;
    }

    public double getAccOfNode() {
        return accOfNode;
    }

    public void setAccOfNode(double accOfNode) {
        this.accOfNode = accOfNode;
    }

    public double getAccOfModel() {
        return accOfModel;
    }

    public void setAccOfModel(double accOfModel) {
        this.accOfModel = accOfModel;
    }

    /**
     * Sorts by descending interesting index, then ascending treeID, then ascending nodeID. Two
     * rules are equal only when index, tree and node all match.
     */
    @Override
    public int compareTo(InterestingDecisionRule other) {
        // Subtracting other from this puts the higher index first. With 0.8 and 0.5, diff is -0.3,
        // so the 0.8 rule sorts ahead.
        double diff = other.interestingIndex - this.interestingIndex;
        // Double.compare treats -0.0 and 0.0 as different, so an exact negative-zero difference
        // skips the ID tie-break and goes on to the sign test.
        if (0 == Double.compare(0, diff)) {
            // Integer subtraction could overflow for IDs of opposite sign that are far apart. It
            // gives the right sign for the usual non-negative IDs.
            int treeIDDiff = this.treeID - other.treeID;
            if (0 != treeIDDiff) {
                return treeIDDiff;
            }
            return this.nodeID - other.nodeID;
        }
        // Any NaN index makes diff NaN, and NaN is not below zero, so this returns 1 whichever way
        // round the two rules are compared.
        return diff < 0 ? -1 : 1;
    }
}
