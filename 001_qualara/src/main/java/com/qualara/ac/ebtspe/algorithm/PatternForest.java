/*
 * Holds the pattern trees that grow level by level during mining and tracks which of them can
 * still grow. The constructor plants one single-node tree per one-pattern. In each mining round,
 * updatePatternMiningResult feeds per-entity matches back into the trees, computes vertical and
 * horizontal support and retires trees that can no longer grow; growOneLevel then extends the
 * rest. Per-entity matching for the next round runs through updateMatchInfo followed by
 * saveMatchInfo, and the results collect in patternMatchInfo and inactiveEntityID for
 * getMatchInfo. activeTrees shrinks as trees move to finalizedTrees, and isGrowable turns false
 * once it is empty.
 */
package com.qualara.ac.ebtspe.algorithm;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.ebtspe.mr.reducer.patternmining.PatternMiningResult;
import com.qualara.ac.ebtspe.mr.reducer.timeintervaldiscret.Tuple3Int;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PatternForest implements ACSerializable {

    private static final Logger log = LogManager.getLogger(PatternForest.class);

    private double minVerticalSupport = 0;
    private int numberOfEntity = 0;
    /**
     * Trees that have stopped growing. calculateSupport adds a tree here only when its root
     * support passes the threshold, while growOneLevel and stopTreeGrowth add trees without that
     * check.
     */
    private List<PatternTree> finalizedTrees = new ArrayList<PatternTree>();
    private List<Pattern> finalizedLeaf = new ArrayList<Pattern>();
    private HorizontalSupport horSupport = new HorizontalSupport();
    private NodeIDGenerator branchIDGen = new NodeIDGenerator();
    /**
     * Stays null for a forest made with the no-argument constructor until readObject fills it, and
     * most methods iterate it, so it must be set first.
     */
    private List<PatternTree> activeTrees = null;
    /**
     * Match results per entity ID, filled by saveMatchInfo. Entities without any match go to
     * inactiveEntityID instead.
     */
    private Map<Integer, List<PatternMatchInfo>> patternMatchInfo = new HashMap<Integer, List<PatternMatchInfo>>();
    private List<Integer> inactiveEntityID = new ArrayList<Integer>();
    /**
     * Counts the support rounds that leave at least one tree growable.
     */
    private int maxTreeDepth = 0;
    private int numberOfNodesInFinalizedTree = 0;

    public PatternForest() {

    }

    /**
     * Tree IDs are list positions, so the first one-pattern becomes tree 0. Each root copies the
     * node ID, event type and event value, sets -1 as its last field, and all trees share
     * branchIDGen.
     */
    public PatternForest(final List<Pattern> onePatterns, final int numberOfEntity,
            final double minVerticalSupport) {
        final int s = onePatterns.size();
        activeTrees = new ArrayList<PatternTree>(s);
        for (int i = 0; i < s; i++) {
            final Pattern sp = onePatterns.get(i);
            final Pattern root = new Pattern(sp.getNodeID(), sp.getEventType(), sp.getEventValue(),
                    -1);
            activeTrees.add(new PatternTree(i, root, branchIDGen));
        }
        log.debug("--INFO-TREE-number_of_init_tree:" + activeTrees.size());

        this.numberOfEntity = numberOfEntity;
        this.minVerticalSupport = minVerticalSupport;
    }

    public void updatePatternMiningResult(
            final Map<Integer, List<PatternMatchInfo>> patternMatchResult) {
        // Each match is applied to the first active tree with the same ID, and matches naming a
        // tree that is no longer active are skipped silently. Support is computed over the whole
        // result afterwards.
        for (final int entityID : patternMatchResult.keySet()) {
            for (final PatternMatchInfo match : patternMatchResult.get(entityID)) {
                final int treeID = match.getTreeID();
                for (final PatternTree tree : activeTrees) {
                    if (tree.getTreeId() == treeID) {
                        tree.updateMatchResult(match.getMatchedCount().keySet());
                        break;
                    }
                }
            }
        }
        calculateSupport(patternMatchResult);
    }

    /**
     * Runs after the trees have absorbed the round's matches. A tree that is not growable after
     * its vertical support is computed is removed from activeTrees. It is kept in finalizedTrees
     * only when its root support is strictly above the minimum, so a root exactly at the threshold
     * is dropped.
     */
    private void calculateSupport(final Map<Integer, List<PatternMatchInfo>> patternMatchResult) {
        int numberOfFixedNodes = 0;
        // One slot per tree that was active on entry, filled in tree order for the debug line.
        final int numberOfFixedNodesAll[] = new int[activeTrees.size()];
        int i = 0;
        Map<Integer, Integer> newGrowableLeaf = new HashMap<Integer, Integer>();
        final List<PatternTree> tmp = new ArrayList<PatternTree>();
        for (final PatternTree tree : activeTrees) {
            final List<Pattern> newPattern = tree.calculateVerSupport(numberOfEntity,
                    minVerticalSupport);
            finalizedLeaf.addAll(newPattern);

            // collect growable leaf id into newGrowableLeaf
            for (final Pattern leaf : tree.getActiveLeaf()) {
                // Maps each active leaf's node ID to its ID. calHorizontalSupport uses this map to
                // turn matched keys into pattern IDs.
                newGrowableLeaf.put(Integer.valueOf(leaf.getNodeID()), Integer.valueOf(leaf.getID()));
            }

            if (!tree.isGrowable()) {
                tmp.add(tree);
                if (tree.getRoot().getVerticalSupport() > minVerticalSupport) {
                    finalizedTrees.add(tree);
                    numberOfNodesInFinalizedTree += tree.getNumberOfFixedNodes();
                }
            }

            numberOfFixedNodesAll[i++] = tree.getNumberOfFixedNodes();
            numberOfFixedNodes += tree.getNumberOfFixedNodes();
        }

        log.debug("--INFO-TREE-number_of_nodes_in_active_trees:"
                + numberOfFixedNodes
                + " "
                + Arrays.toString(numberOfFixedNodesAll));

        // remove inactive tree from activeTrees
        activeTrees.removeAll(tmp);

        // isGrowable is checked after the removal, so a round that retires every tree leaves
        // maxTreeDepth unchanged.
        if (isGrowable()) {
            maxTreeDepth++;
        }

        calHorizontalSupport(patternMatchResult, newGrowableLeaf);

    }

    /**
     * Gives each active tree the leaves of all active trees plus the given model patterns as
     * growth candidates. Trees that cannot grow afterwards are finalized without a support check;
     * the others mark their active branches. Candidate counts are written only for growable trees,
     * so the array ends in zeros: three trees with the middle one finalized give [c0, c2, 0].
     */
    public void growOneLevel(final NodeIDGenerator nodeIDGen, final List<Pattern> singlePatterns) {
        int numberOfCandidateNodes = 0;
        final int numberOfCandidateNodesAll[] = new int[activeTrees.size()];// inactive
                                                                            // tree
                                                                            // has
                                                                            // 0
        int i = 0;
        // Collected before any tree grows, so every tree sees the same leaf snapshot.
        final List<Collection<Pattern>> allActiveLeaf = getAllActiveLeafNode();
        for (final PatternTree tree : activeTrees) {
            final List<Pattern> newPattern = tree.grow(nodeIDGen, allActiveLeaf, singlePatterns);
            finalizedLeaf.addAll(newPattern);
            if (!tree.isGrowable()) {
                finalizedTrees.add(tree);
                numberOfNodesInFinalizedTree += tree.getNumberOfFixedNodes();
            } else {
                tree.markArctiveBranch();
                numberOfCandidateNodesAll[i++] = tree.getNumberOfCandidateNodes();
                numberOfCandidateNodes += tree.getNumberOfCandidateNodes();
            }
        }
        log.debug("--INFO-TREE-number_of_nodes_in_finalized_trees:"
                + numberOfNodesInFinalizedTree);
        log.debug("--INFO-TREE-number_of_candidate_nodes:"
                + numberOfCandidateNodes
                + " "
                + Arrays.toString(numberOfCandidateNodesAll));
        // remove inactive tree from activeTrees
        activeTrees.removeAll(finalizedTrees);
    }

    /**
     * Active leaves of all remaining trees count as finalized leaves, and all remaining trees
     * become final regardless of support.
     */
    public void stopTreeGrowth() {
        for (final PatternTree tree : activeTrees) {
            finalizedLeaf.addAll(tree.getActiveLeaf());
            numberOfNodesInFinalizedTree += tree.getNumberOfFixedNodes();
        }
        finalizedTrees.addAll(activeTrees);
        activeTrees.clear();
        log.debug("--INFO-TREE-number_of_nodes_in_finalized_trees:"
                + numberOfNodesInFinalizedTree);
    }

    public List<Collection<Pattern>> getAllActiveLeafNode() {
        final List<Collection<Pattern>> allActiveLeaf = new ArrayList<Collection<Pattern>>(
                activeTrees.size());
        for (final PatternTree tree : activeTrees) {
            allActiveLeaf.add(tree.getActiveLeaf());
        }
        return allActiveLeaf;
    }

    public boolean isGrowable() {
        return (activeTrees.size() > 0);
    }

    public int getMaxTreeDepth() {
        return maxTreeDepth;
    }

    public int getNumberOfNodesInFinalizedTree() {
        return numberOfNodesInFinalizedTree;
    }

    /**
     * Each active tree is reset, then fed cache entries from first up to but not including last,
     * and it stops at the first -1 status. An empty slice leaves status at -1, so the early return
     * below can only follow a non-empty slice.
     */
    public void updateMatchInfo(final int entityID, final Tuple3Int[] cache, final int first,
            final int last) {
        for (final PatternTree tree : activeTrees) {
            tree.resetMatchStatus();
            int status = -1;
            for (int i = first; i < last; i++) {
                final Tuple3Int p = cache[i];
                status = tree.updateMatchInfo(p.eventType, p.eventValue, p.timeInterval);
                if (status == -1) {
                    break;
                }
            }
            // after a tree reports status 0, no further matching for the cache
            if (status == 0) {
                return;
            }
        }
    }

    /**
     * Must follow updateMatchInfo for the same entity. It also resets every tree's match state so
     * the next entity starts clean. An entity whose trees all return null is recorded as inactive
     * rather than stored with an empty list.
     */
    public void saveMatchInfo(final int entityID) {
        final List<PatternMatchInfo> info = new ArrayList<PatternMatchInfo>();
        for (final PatternTree tree : activeTrees) {
            final PatternMatchInfo m = tree.getMatchInfo();
            if (m != null) {
                info.add(m);
            }
            tree.resetMatchStatus();
        }
        if (info.size() > 0) {
            patternMatchInfo.put(entityID, info);
        } else {
            inactiveEntityID.add(entityID);
        }
    }

    public PatternMiningResult getMatchInfo() {
        return new PatternMiningResult(patternMatchInfo, inactiveEntityID);
    }

    public List<PatternTree> getFinalTrees() {
        return finalizedTrees;
    }

    public List<Pattern> getFinalizedLeaf() {
        return finalizedLeaf;
    }

    public HorizontalSupport getHorSupport() {
        return horSupport;
    }

    public List<PatternTree> getActiveTrees() {
        return activeTrees;
    }

    /**
     * Only the active trees and the depth are written, and readObject reads them back in the same
     * order. Finalized trees, leaves, support and match data are not carried across.
     */
    @Override
    public void writeObject(final DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeObjectList(PatternTree.class, activeTrees, dataOutput);
        dataOutput.writeInt(maxTreeDepth);
    }

    @Override
    public Object readObject(final DataInput dataInput) throws IOException {
        // Replaces activeTrees, and fields that are not written keep their current values.
        this.activeTrees = ACSerializationUtils.readObjectArrayList(PatternTree.class, dataInput);
        this.maxTreeDepth = dataInput.readInt();
        return this;
    }

    // ///////////////////////////////////////////////////////////
    // //////////////Horizontal support//////////////////////////
    // ///////////////////////////////////////////////////////////
    /**
     * Calculate horizontal support of patterns which have grown in current pattern mining iteration
     */
    private void calHorizontalSupport(final Map<Integer, List<PatternMatchInfo>> patternMatchInfo,
            final Map<Integer, Integer> newPattern) {
        // Does nothing when there are no matches or no growable leaves. For each matched key that
        // is a growable leaf's node ID, it adds the entity, that leaf's ID and the matched count.
        // With newPattern {7=3} and entity 5 matching {7=2, 9=1}, only add(5, 3, 2) happens.
        if (patternMatchInfo != null && patternMatchInfo.size() > 0 && newPattern.size() > 0) {
            for (final int entityID : patternMatchInfo.keySet()) {
                for (final PatternMatchInfo info : patternMatchInfo.get(entityID)) {
                    final Map<Integer, Integer> matchedCount = info.getMatchedCount();
                    for (final int patternID : matchedCount.keySet()) {
                        if (newPattern.containsKey(patternID)) { // growable
                            horSupport.add(entityID,
                                    newPattern.get(Integer.valueOf(patternID)).intValue(),
                                    matchedCount.get(Integer.valueOf(patternID)).intValue());
                        }
                    }
                }
            }
        }

    }

}
