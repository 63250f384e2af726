/*
 * Dumps the pattern forest and the final mining outcome to the trace log. Both public methods
 * guard their main body with a trace-level check so that the tree walk is skipped when tracing is
 * off, then print a closing marker line. Trees are written as one header line per tree, followed
 * by a pre-order listing of its nodes, each prefixed by "--", through the shared exportTrees and
 * recursive exportTree helpers. logFinalResult also prints the discretization rules from the job
 * data and the horizontal support summary.
 */
package com.qualara.ac.ebtspe.algorithm;

import com.qualara.ac.ebtspe.base.JobShareData;

import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EBTSLogger {

    private static final Logger log = LogManager.getLogger(EBTSLogger.class);

    /**
     * Finalized trees are printed before the still-active ones. Active trees are null for a forest
     * made with the no-argument constructor until readObject runs, and exportTrees tolerates that.
     */
    public static void log(final PatternForest pf) {
        if (log.isTraceEnabled()) {
            log.trace("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
            log.trace("-final trees-------------------------------------------------");
            exportTrees(pf.getFinalTrees());
            log.trace("-active trees-------------------------------------------------");
            exportTrees(pf.getActiveTrees());
        }
        log.trace(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
    }

    /**
     * Event value rules are printed in the iteration order of the returned map, and the horizontal
     * support object is logged through its own string form.
     */
    public static void logFinalResult(final JobShareData jobShareData,
            final PatternMining patternMining) {
        if (log.isTraceEnabled()) {
            log.trace("##################################################");
            log.trace("--------------------------------------------------");
            final DiscreteRule tr = jobShareData.getTimeIntervlDiscreteRule();
            log.trace("time interval rule: transformation="
                    + jobShareData.getTimeIntervalTransMethod());
            log.trace("--" + tr);
            log.trace("event value rule:");
            final Map<Integer, DiscreteRule> vr = jobShareData.getEventValueDiscreteRules();
            for (final DiscreteRule r : vr.values()) {
                log.trace("--" + r);
            }
            log.trace("--------------------------------------------------");
            final PatternForest pf = patternMining.getPatternForest();
            log.trace("numberOfNodes=" + pf.getNumberOfNodesInFinalizedTree());
            log.trace("maxTreeDepth=" + pf.getMaxTreeDepth());
            exportTrees(pf.getFinalTrees());
            log.trace("==================================================");
            final HorizontalSupport horSupport = pf.getHorSupport();
            log.trace(horSupport);
            log.trace("===========================#######################");

        }
        log.trace(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

    }

    /**
     * A null list prints nothing. The node count in the header is the tree's fixed-node count, not
     * a count of the nodes walked below it.
     */
    private static void exportTrees(final List<PatternTree> trees) {
        if (trees != null) {
            for (final PatternTree tree : trees) {
                log.trace("tree[id=" + tree.getTreeId() + ", depth=" + tree.getDepth()
                        + ", numberOfNodes=" + tree.getNumberOfFixedNodes() + "]");
                exportTree(tree.getRoot());
            }
        }
    }

    /**
     * Recursion goes one call deeper per tree level, and each node's children are printed directly
     * after it.
     */
    private static void exportTree(final Pattern node) {
        log.trace("--" + node.toString());

        if (node.hasChild()) {
            for (final Pattern childNode : node.getChild()) {
                exportTree(childNode);
            }
        }
    }

}
