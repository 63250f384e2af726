/*
 * Drives level-by-level growth of a pattern forest from event pattern match results. The
 * constructor seeds the model pattern list with one single-event pattern per event type, or per
 * event type and value category. getPatternForest builds the forest from that list on its first
 * call. Each updateMatchedPattern call then feeds match results into the forest, rebuilds the
 * model patterns from the surviving active leaves and grows the forest one more level with them.
 * This repeats until no model pattern is left, a fixed maximum level is reached, or the forest can
 * no longer grow; isFinished reports that state.
 */
package com.qualara.ac.ebtspe.algorithm;

import com.qualara.ac.ebtspe.setting.Setting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class PatternMining {

    private static final Logger log = Logger.getLogger(PatternMining.class);

    /** setting. */
    private Setting setting = null;

    /** number of entities. */
    private int numberOfEntity = 0;

    /** number of time intervals. */
    private int numberOfTimeInteval = 0;

    /**
     * Event types kept when the level before the maximum is collected; an empty list turns that
     * filter off.
     */
    private List<Integer> validFailureType = null;

    /**
     * Stays null until getPatternForest is called, and updateMatchedPattern dereferences it, so
     * getPatternForest must be called before the first update.
     */
    private PatternForest patternForest = null;

    /** patterns used to grow the forest. */
    private List<Pattern> modelPatterns = new ArrayList<Pattern>();

    /** Is finish flag. */
    private boolean finished = false;

    /** node id generator. */
    private NodeIDGenerator nodeIDGen = new NodeIDGenerator();

    /**
     * The single-event patterns are created here and take their node IDs from nodeIDGen, so they
     * are numbered from the generator's start in map key order.
     */
    public PatternMining(Setting setting, int numberOfEntity, int numberOfTimeInterval, boolean hasEventValue, Map<Integer, Integer> eventTypeEventValueCats,
        List<Integer> validFailureType) {

        this.setting = setting;
        this.numberOfEntity = numberOfEntity;
        this.numberOfTimeInteval = numberOfTimeInterval;

        this.createOnePatterns(hasEventValue, eventTypeEventValueCats);
        this.validFailureType = validFailureType;
    }

    /**
     * Is algorithm finished.
     *
     * @return boolean finished
     */
    public boolean isFinished() {
        return this.finished;
    }

    public PatternForest getPatternForest() {
        if (this.patternForest == null) {
            // The forest is built from the current model patterns, which at this point are still
            // the single-event patterns made by the constructor.
            this.patternForest = new PatternForest(this.modelPatterns, this.numberOfEntity, this.setting.getMinVerticalSupport());
        }
        return this.patternForest;
    }

    /**
     * Do following steps : collect valid patterns / create model patterns / grow the forest one level.
     */
    public void updateMatchedPattern(Map<Integer, List<PatternMatchInfo>> patternMatchResult, List<Integer> inactiveEntityID) {
        // Match counts must reach the forest first, because the active leaves read below are what
        // remains after the forest applies them.
        this.patternForest.updatePatternMiningResult(patternMatchResult);

        int depth = this.patternForest.getMaxTreeDepth();

        // At depth 1 the surviving leaves are plain event patterns without a time interval, so
        // they are first deduplicated and then expanded over every time interval before they are
        // used to grow the tree.
        if (depth == 1) {
            this.collectValidOnePattern(this.patternForest.getAllActiveLeafNode());
            this.createModelPatterns();
        }

        int maxDepth = this.setting.getMaxPatternLevel();

        if (depth > 1) {
            // Filtering by failure type happens only when collecting the level just below the
            // maximum, so the last level added holds only failure event types.
            boolean checkFailureType = (depth == (maxDepth - 1) && (this.validFailureType.size() > 0));
            this.collectValidModelPattern(this.patternForest.getAllActiveLeafNode(), checkFailureType);
        }

        // An empty model list means nothing survived to extend the trees; with automatic levels
        // off, reaching the configured maximum also stops growth.
        if (this.modelPatterns.size() == 0
            || (!this.setting.isPatternLevelAuto() && depth == maxDepth)) {
            this.finished = true;
            this.patternForest.stopTreeGrowth();
        }

        if (!this.finished) {
            this.patternForest.growOneLevel(this.nodeIDGen, this.modelPatterns);
        }

        log.debug("--INFO-TREE-treeDepth:" + this.patternForest.getMaxTreeDepth());
        if (!this.finished) {
            // Growth may leave the forest without active leaves even though model patterns
            // existed, and that also ends mining.
            this.finished = !this.patternForest.isGrowable();
        }
        if (this.finished) {
            log.debug("--INFO-TREE-FINAL-numberOfNodes=" + this.patternForest.getNumberOfNodesInFinalizedTree());
            log.debug("--INFO-TREE-FINAL-maxTreeDepth=" + this.patternForest.getMaxTreeDepth());
        }
    }

    private void createOnePatterns(boolean hasEventValue, Map<Integer, Integer> eventTypeEventValueCats) {
        if (hasEventValue) {
            // With event values, each event type yields one pattern per value category; for
            // example, a type mapped to 3 yields values 0, 1 and 2.
            for (int et : eventTypeEventValueCats.keySet()) {
                for (int ev = 0; ev < eventTypeEventValueCats.get(et); ++ev) {
                    this.modelPatterns.add(new Pattern(this.nodeIDGen.nextID(), et, ev, -1));
                }
            }
        } else {
            for (int et : eventTypeEventValueCats.keySet()) {
                this.modelPatterns.add(new Pattern(this.nodeIDGen.nextID(), et, -1, -1));
            }
        }
    }

    private void collectValidOnePattern(final List<Collection<Pattern>> allActiveLeaf) {
        // A TreeMap keyed by node ID drops leaves that repeat across trees and returns the
        // survivors in ascending node ID order.
        Map<Integer, Pattern> tmp = new TreeMap<Integer, Pattern>();

        for (final Collection<Pattern> c : allActiveLeaf) {
            for (Pattern p : c) {
                tmp.put(p.getNodeID(), p);
            }
        }

        this.modelPatterns.clear();
        this.modelPatterns.addAll(tmp.values());
    }

    private void collectValidModelPattern(final List<Collection<Pattern>> allActiveLeaf, boolean checkFailureType) {
        this.modelPatterns.clear();

        for (final Collection<Pattern> leaf : allActiveLeaf) {
            for (Pattern p : leaf) {
                // Deduplication here compares event type, event value and time interval, not node
                // ID, so equal patterns from different trees are kept once.
                if (noDuplicate(this.modelPatterns, p)) {
                    boolean add = true;

                    // only keep patterns whose event type is a valid failure type
                    if (checkFailureType) {
                        add = this.validFailureType.contains(p.getEventType());
                    }

                    if (add) {
                        this.modelPatterns.add(p);
                    }
                }
            }
        }
    }

    private void createModelPatterns() {
        // Produces one template per time interval for each surviving pattern, ordered by interval
        // first; for example, 3 patterns and 2 intervals give 6 templates.
        List<Integer> timeIntervals = new ArrayList<Integer>(this.numberOfTimeInteval);
        for (int i = 0; i < this.numberOfTimeInteval; ++i) {
            timeIntervals.add(i);
        }

        List<Pattern> templatePattern = new ArrayList<Pattern>();

        for (int ti : timeIntervals) {
            for (Pattern sp : this.modelPatterns) {
                // Templates get node ID -1 and carry no tree position; only their event type,
                // value and interval are taken from the source pattern.
                templatePattern.add(new Pattern(-1, sp.getEventType(), sp.getEventValue(), ti));
            }
        }

        this.modelPatterns = templatePattern;
    }

    // true if no pattern in the list has the same event type, event value and time interval
    private boolean noDuplicate(List<Pattern> all, Pattern one) {
        boolean ret = true;

        if (all.size() > 0) {
            for (Pattern s : all) {
                if (one.isETEVTIEquals(s)) {
                    ret = false;
                    break;
                }
            }
        }
        return ret;
    }
}
