/*
 * Drives the level-wise mining loop that grows pattern trees over the entities' event sequences.
 * The constructor builds the one-patterns, getPatternForest lazily turns them into a forest, and
 * each updateMatchedPattern call takes one round of match results. That call rebuilds
 * modelPatterns as the candidate list for the next level, then either grows the forest by one
 * level or stops it. modelPatterns holds one-patterns at first, then each event pattern paired
 * with every time interval after depth 1, then distinct active leaves after deeper rounds.
 * finished turns true when no candidates remain, when a fixed level limit is reached, or when no
 * tree can grow.
 */
package com.qualara.ac.ebtspe.algorithm;

import com.qualara.ac.ebtspe.setting.Setting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PatternMining {

    private static final Logger log = LogManager.getLogger(PatternMining.class);

    private Setting setting = null;
    private int numberOfEntity = 0;
    private int numberOfTimeInteval = 0;
    /** event type which can be failure */
    private List<Integer> validFailureType = null;

    private PatternForest patternForest = null;

    private List<Pattern> modelPatterns = new ArrayList<Pattern>();

    private boolean finished = false;

    /**
     * Shared by createOnePatterns and growOneLevel, so node IDs keep counting across levels.
     */
    private NodeIDGenerator nodeIDGen = new NodeIDGenerator();

    public PatternMining(final Setting setting, final int numberOfEntity,
            final int numberOfTimeInterval, final boolean hasEventValue,
            final Map<Integer, Integer> eventTypeEventValueCats,
            final List<Integer> validFailureType) {
        this.setting = setting;
        this.numberOfEntity = numberOfEntity;
        this.numberOfTimeInteval = numberOfTimeInterval;
        createOnePatterns(hasEventValue, eventTypeEventValueCats);
        this.validFailureType = validFailureType;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Must be called before updateMatchedPattern, which uses patternForest without creating it.
     */
    public PatternForest getPatternForest() {
        if (patternForest == null) {
            patternForest = new PatternForest(modelPatterns, numberOfEntity,
                    setting.getMinVerticalSupport());
        }

        return patternForest;
    }

    public void updateMatchedPattern(final Map<Integer, List<PatternMatchInfo>> patternMatchResult,
            final List<Integer> inactiveEntityID) {

        patternForest.updatePatternMiningResult(patternMatchResult);

        // This is the forest depth after this round's support update.
        final int depth = patternForest.getMaxTreeDepth();

        if (depth == 1) {// create model pattern with time interval
            collectValidOnePattern(patternForest.getAllActiveLeafNode());
            createModelPatterns();
        }

        final int maxDepth = setting.getMaxPatternLevel();
        if (depth > 1) {
            // failure event must before last event in the pattern
            final boolean checkFailureType = (depth == maxDepth - 1) && validFailureType.size() > 0;
            collectValidModelPattern(patternForest.getAllActiveLeafNode(), checkFailureType);
        }

        // Because && binds tighter than ||, mining stops when there are no candidates, or when the
        // level is fixed rather than automatic and depth has reached the maximum.
        if (modelPatterns.size() == 0 || !setting.isPatternLevelAuto() && depth == maxDepth) {
            finished = true;
            patternForest.stopTreeGrowth();
        }

        if (!finished) {
            patternForest.growOneLevel(nodeIDGen, modelPatterns);
        }

        log.debug("--INFO-TREE-treeDepth:" + patternForest.getMaxTreeDepth());

        if (!finished) {
            finished = !patternForest.isGrowable();
        }

        if (finished) {
            log.debug("--INFO-TREE-FINAL-numberOfNodes="
                    + patternForest.getNumberOfNodesInFinalizedTree());
            log.debug("--INFO-TREE-FINAL-maxTreeDepth=" + patternForest.getMaxTreeDepth());
        }

    }

    /**
     * With event values, there is one pattern per event type and value index: {3=2, 5=1} gives
     * (3,0), (3,1), (5,0). Without them, there is one pattern per type with value -1. Order
     * follows the map's key iteration.
     */
    private void createOnePatterns(final boolean hasEventValue,
            final Map<Integer, Integer> eventTypeEventValueCats) {
        if (hasEventValue) {
            for (final int et : eventTypeEventValueCats.keySet()) {
                for (int ev = 0; ev < eventTypeEventValueCats.get(Integer.valueOf(et))
                        .intValue(); ev++) {
                    modelPatterns.add(new Pattern(nodeIDGen.nextID(), et, ev, -1));
                }
            }
        } else {
            for (final int et : eventTypeEventValueCats.keySet()) {
                modelPatterns.add(new Pattern(nodeIDGen.nextID(), et, -1, -1));
            }
        }
    }

    /**
     * collect valid pattern, which is used by tree to grow. Candidate keypattern of tree are
     * collected from the growable leaf of 1st level tree from forest. patterns of depth=1 are
     * single pattern (without tid field, tid=-1).
     */
    private void collectValidOnePattern(final List<Collection<Pattern>> allActiveLeaf) {
        // A TreeMap keyed by node ID drops leaves repeated across trees and sorts the result by
        // node ID.
        final Map<Integer, Pattern> tmp = new TreeMap<Integer, Pattern>();
        for (final Collection<Pattern> c : allActiveLeaf) {
            for (final Pattern p : c) {
                tmp.put(Integer.valueOf(p.getNodeID()), p);
            }
        }
        modelPatterns.clear();
        modelPatterns.addAll(tmp.values());
    }

    /**
     * collect valid pattern, which is used by tree to grow. Candidate keypattern of tree are
     * collected from the growable leaf of 2nd etc level trees from forest. pattern of depth=2 has
     * tid.
     */
    private void collectValidModelPattern(final List<Collection<Pattern>> allActiveLeaf,
            final boolean checkFailureType) {
        // Candidates are deduplicated by event type, value and time interval, keeping the first
        // leaf seen. When the check is on, leaves of other event types are left out.
        modelPatterns.clear();
        for (final Collection<Pattern> leaf : allActiveLeaf) {// each branch of each trees in forest
            for (final Pattern p : leaf) {
                if (noDuplicate(modelPatterns, p)) {
                    boolean add = true;
                    if (checkFailureType) {
                        add = validFailureType.contains(Integer.valueOf(p.getEventType()));
                    }
                    if (add) {
                        modelPatterns.add(p);
                    }
                }
            }
        }
    }

    private void createModelPatterns() {

        final List<Integer> timeIntervals = new ArrayList<Integer>(numberOfTimeInteval);
        for (int i = 0; i < numberOfTimeInteval; i++) {
            timeIntervals.add(Integer.valueOf(i));
        }

        final List<Pattern> templatePattern = new ArrayList<Pattern>();
        // The interval is the outer loop, so two patterns and three intervals give six templates:
        // both patterns at interval 0, then at 1, then at 2. Templates get node ID -1.
        for (final int ti : timeIntervals) {
            for (final Pattern sp : modelPatterns) {
                templatePattern.add(new Pattern(-1, sp.getEventType(), sp.getEventValue(), ti));
            }
        }
        modelPatterns = templatePattern;
    }

    /**
     * A linear scan per call, so building the list costs comparisons quadratic in the number of
     * leaves.
     */
    private boolean noDuplicate(final List<Pattern> all, final Pattern one) {
        boolean ret = true;
        if (all.size() > 0) {
            for (final Pattern s : all) {
                if (one.isETEVTIEquals(s)) {
                    ret = false;
                    break;
                }
            }
        }
        return ret;
    }

}
