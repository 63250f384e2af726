package com.qualara.ac.ebtspe.algorithm;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tree to generate pattern.
 */
public class PatternTree implements ACSerializable {

    /**
     * Tree id.
     */
    private int treeID = -1;

    /**
     * Tree depth.
     */
    private int depth = 0;

    /**
     * Root pattern from which this tree grows.
     */
    private List<Pattern> root = new ArrayList<Pattern>(1);

    /**
     * Candidate leaf node of this tree, the data structure is node ID map to node object.
     */
    private Map<Integer, Pattern> activeLeaf = new HashMap<Integer, Pattern>();

    /**
     * Generate unique branch ID for a pattern node created during the tree growth.
     */
    private NodeIDGenerator branchIDGen = new NodeIDGenerator();

    /**
     * List to saved the nodes which are wait for pattern matching.
     */
    private List<Pattern> patternToMatch = null;

    /**
     * Leaf node ID map to the pattern matching count.
     */
    private Map<Integer, Integer> matchedCount = new HashMap<Integer, Integer>();

    /**
     * Count the total number of fixed nodes in this tree.
     */
    private int numberOfFixedNodes = 0;

    /**
     * Create an empty tree object.
     */
    public PatternTree() {
    }

    /**
     * Tree grow from a root. Assign the tree id and root node.
     *
     * @param treeID
     *            tree id
     * @param root
     *            tree root
     * @param branchIDGen
     *            branch ID generator
     */
    public PatternTree(int treeID, Pattern root, NodeIDGenerator branchIDGen) {
        this.treeID = treeID;
        this.root.add(root);
        this.branchIDGen = branchIDGen;
        // patternToMatch holds the set of nodes the next event is compared against; it starts at
        // the root list, and matching begins there again after each complete match or miss.
        this.patternToMatch = this.root;
        this.activeLeaf.put(root.getNodeID(), root);
    }

    /**
     * Calculate vertical support to prune some nodes, it will check all the nodes' pattern matching counter to calculate vertical support for
     * this tree.
     *
     * @param numberOfEntity
     *            number of distinct entities
     * @param minVerticalSupport
     *            lower bound of vertical support for decide pruning a node or not
     * @return List<Pattern> new generated finalized pattern.
     */
    public List<Pattern> calculateVerSupport(int numberOfEntity, double minVerticalSupport) {
        // Pruned leaves are unlinked. A parent left with no children becomes a finished pattern,
        // and the caller receives it.
        List<Pattern> newFinalizedPattern = new ArrayList<Pattern>();

        Collection<Pattern> tmp = this.activeLeaf.values();
        // A new map is needed because tmp is a view of the old map's values; clearing the old map
        // would empty tmp.
        this.activeLeaf = new HashMap<Integer, Pattern>(); //reset

        for (Pattern leaf : tmp) {
            leaf.calVerSupConf(numberOfEntity);

            if (leaf.getVerticalSupport() < minVerticalSupport) {
                Pattern parent = leaf.removeFromTree();

                // consider a new fixed pattern
                if (parent != null && !parent.hasChild()) {
                    newFinalizedPattern.add(parent);
                }

                continue; //not reserve this node any more, go to next one
            } else {
                // Each leaf that survives gets a new ID from this tree's branch generator, so the
                // key in activeLeaf changes.
                leaf.setID(this.branchIDGen.nextID());
            }

            this.activeLeaf.put(leaf.getNodeID(), leaf);
        }

        if (this.isGrowable()) {
            ++this.depth;
        }

        // The leaves that survive in this round are added to the running total of fixed nodes.
        this.numberOfFixedNodes += this.activeLeaf.size();

        return newFinalizedPattern;
    }

    /**
     * Update pattern matching count List and get the pattern node list which be matched.
     *
     * @param nodeID node id array
     */
    public void updateMatchResult(Collection<Integer> nodeID) {
        for (int id : nodeID) {
            // Every ID must belong to a current active leaf; otherwise get returns null and this
            // throws NullPointerException.
            this.activeLeaf.get(id).updateVerticalSupport();
        }
    }

    /**
     * Grows each active leaf and keeps its children as the next active leaves; a leaf with no
     * children is returned as finished.
     */
    public List<Pattern> grow(NodeIDGenerator nodeIDGen, final List<Collection<Pattern>> allActiveLeaf, List<Pattern> singlePatterns) {
        List<Pattern> newFinalizedPattern = new ArrayList<Pattern>();

        Map<Integer, Pattern> tmp = new HashMap<Integer, Pattern>();

        // Pattern.grow works on pattern in tree
        for (Pattern leaf : this.activeLeaf.values()) {
            leaf.grow(nodeIDGen, allActiveLeaf, singlePatterns);

            if (leaf.hasChild()) {
                for (Pattern c : leaf.getChild()) {
                    tmp.put(c.getNodeID(), c);
                }
            } else {
                newFinalizedPattern.add(leaf);
            }
        }

        this.activeLeaf = tmp;

        return newFinalizedPattern;
    }

    /**
     * begin to mark active branch.
     */
    public void markArctiveBranch() {
        // Marks every node inactive first, so only ancestors of current active leaves end up
        // active.
        this.root.get(0).setAllNodeToInActive();

        for (Pattern leaf : this.activeLeaf.values()) {
            leaf.setAllAncestorToActive();
        }
    }

    /**
     * Is the leaf and depth of this tree growable.
     *
     * @return boolean growable
     */
    public boolean isGrowable() {
        return (this.activeLeaf.size() > 0);
    }

    /**
     * Get tree id.
     *
     * @return tree id
     */
    public int getTreeId() {
        return this.treeID;
    }

    /**
     * Get tree root node.
     *
     * @return root node
     */
    public Pattern getRoot() {
        return this.root.get(0);
    }

    /**
     * Get tree depth.
     *
     * @return tree depth
     */
    public int getDepth() {
        return this.depth;
    }

    /**
     * Get tree active leaf nodes.
     *
     * @return active leaf nodes
     */
    public Collection<Pattern> getActiveLeaf() {
        return this.activeLeaf.values();
    }

    /**
     * Get number of fixed nodes.
     *
     * @return int fixedNodes
     */
    public int getNumberOfFixedNodes() {
        return this.numberOfFixedNodes;
    }

    /**
     * Get number of candidate node in the tree.
     *
     * @return int candNodes
     */
    public int getNumberOfCandidateNodes() {
        return this.activeLeaf.size();
    }

    /**
     * Update the tree pattern match information by the event value and return the matching state code.
     *
     * @param type Pattern matching : event type of event
     * @param value Pattern matching : event value of event
     * @param time Pattern matching : time interval of event
     * @return int status Return the status code of pattern matching result. The state code is defined as follow: 0 : this event match an active
     *         leaf node. 1 : this event match a pattern node but is not an active leaf. -1 : this event not match any node of this tree.
     */
    public int updateMatchInfo(int type, int value, int time) {
        int status = -1;

        // Step 1 : search a node to match the specified event
        Pattern matchedPattern = null;

        // Only the first node that matches counts, so the order of the list decides which node is
        // taken.
        for (Pattern pattern : this.patternToMatch) {
            if (pattern.isMatch(type, value, time)) {
                matchedPattern = pattern;
                break;
            }
        }

        // Step 2 : update match count and the nodes to match next
        if (matchedPattern != null) {
            if (matchedPattern.isActiveLeaf()) {
                status = 0;
                this.updateMatchInfo(matchedPattern);
                this.patternToMatch = this.root;
            } else {
                status = 1;
                // A partial match moves the search down to the matched node's children, so the
                // next event must match one of them to go deeper.
                this.patternToMatch = matchedPattern.getChild();
            }
        } else {
            status = -1;
            this.patternToMatch = this.root;
        }

        // Step3 : return the state code.
        return status;
    }

    /**
     * Get a list of pattern matching information.
     *
     * @return PatternMatchInfo
     */
    public PatternMatchInfo getMatchInfo() {
        PatternMatchInfo info = null;

        // Returns null when nothing matched. Otherwise the map is handed over and replaced with a
        // fresh one, so each count is reported only once.
        if (this.matchedCount.size() > 0) {
            info = new PatternMatchInfo(this.treeID, this.matchedCount);
            this.matchedCount = new HashMap<Integer, Integer>();
        }

        return info;
    }

    /**
     * Update the count of pattern matching for the specified matched pattern node.
     *
     * @param matchedPattern
     *            matched leaf node
     */
    private void updateMatchInfo(Pattern matchedPattern) {
        int count = 0;
        int id = matchedPattern.getNodeID();

        if (this.matchedCount.containsKey(id)) {
            count = this.matchedCount.get(id);
        }

        ++count;
        this.matchedCount.put(id, count);
    }

    /**
     * Reset the tree pattern matching status to initial status.
     */
    public void resetMatchStatus() {
        this.patternToMatch = this.root;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(this.treeID);
        dataOutput.writeInt(this.depth);
        // Only the ID, depth and root tree are written. After readObject, the active leaves, match
        // counts and fixed node total are back at their initial values.
        ACSerializationUtils.writeObjectList(Pattern.class, this.root, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.treeID = dataInput.readInt();
        this.depth = dataInput.readInt();
        this.root = ACSerializationUtils.readObjectArrayList(Pattern.class, dataInput);
        this.patternToMatch = this.root;
        return this;
    }
}
