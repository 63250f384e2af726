/*
 * Builds a RuntimePlan, an ordered list of execution and push-back nodes, from a Code tree.
 * run(Code) creates a fresh PatternsAnalyzer and a seeded WalkThroughResult, linearizes the tree
 * into streams, rejects duplicate stream names, and feeds each stream's members in order to the
 * analyzer, which matches patterns and applies them to grow the plan. A WalkThroughResult carries
 * state from step to step: queued push-back codes, push-back mappings, the context seed and the
 * current stream name. Finally, adjacent execution nodes are marked so that a producer's results
 * can be cached for its consumer.
 */
package com.qualara.ae.orchestrator.executionplan;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.SinglyLinkedList;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class is responsible to generate an orderly list of execution plan and push back instances.
 * Main entry class for building execution plan.
 */
public class ExecutionPlanEngine {

    protected final static Logger log = LogManager.getLogger(ExecutionPlanEngine.class);

    private Function1<Path, Path> pathFunc;
    private ExecutionTracker tracker;
    private PatternsAnalyzer analyzer;
    private ExecutionInfo executionInfo;

    public ExecutionPlanEngine(ExecutionInfo executionInfo) {
        this.executionInfo = executionInfo;
    }

    /**
     * @param tracker
     */
    public ExecutionPlanEngine(ExecutionInfo executionInfo, ExecutionTracker tracker) {
        this(executionInfo);
        this.tracker = tracker;
    }

    /**
     * Sets the path function used when injecting read/write operation-code.
     *
     * @param pathFunc
     * @return
     */
    public ExecutionPlanEngine setPathFunc(Function1<Path, Path> pathFunc) {
        this.pathFunc = pathFunc;

        return this;
    }

    public RuntimePlan run(Code code) {

        // The analyzer is rebuilt on every top-level run from the current pathFunc and tracker, so
        // setPathFunc must be called before run for it to take effect.
        analyzer = new PatternsAnalyzer(this, executionInfo, tracker, pathFunc);
        RuntimePlan plan = new RuntimePlan();
        int contextSeed = code.getContextSeed();
        WalkThroughResult prev = new WalkThroughResult(contextSeed);

        // Fills plan in place; prev is the root state for the whole walk.
        run(code, plan, prev);

        return markSubsequentExecutionNodes(plan, code.getDataCacheEnvName());
    }

    /**
     * In a directed graph of runtime nodes; detect executable nodes which operate subsequently and mark them.
     * Previous executed node should also be marked for cached data (producer node).
     *
     * @param plan
     * @param cacheEnvName
     * @return runtime possible execution plan
     */
    private RuntimePlan markSubsequentExecutionNodes(RuntimePlan plan, String cacheEnvName) {

        //Caching the previous executable node
        ExecutionNode toMark = null;

        //Flag to mark the first executable node
        boolean first = true;

        // toMark is the execution node directly before the current one, and any push-back node
        // resets it, so only directly adjacent execution nodes pair up. Example: for the plan [E1,
        // E2, P, E3], E1 can be marked if E2 can consume cached results and both may cache, but E2
        // never is, because P sits between E2 and E3.
        for (PlanNode node : plan) {
            if (node instanceof ExecutionNode) {
                ExecutionCode executionCode = ((ExecutionNode) node).getExecutionCode();

                //Set the cache environment name for first execution code
                if (first) {
                    // Only the first execution node in the plan gets the data cache environment
                    // name.
                    executionCode.setDataCacheEnvName(cacheEnvName);
                    first = false;
                }

                // The producer is marked only when the consumer accepts cached input and neither
                // node is a director excluded by canCacheResults.
                if ((toMark != null)
                        && executionCode.canConsumeCachedResults()
                        && canCacheResults(executionCode)
                        && canCacheResults(toMark.getExecutionCode())) {
                    toMark.getExecutionCode().markAsCanCacheResults();
                }
                toMark = (ExecutionNode) node;
            } else {
                toMark = null;
            }
        }
        return plan;
    }

    /**
     * Results of some directors are not cached.
     *
     * @param executionCode
     * @return
     */
    public static boolean canCacheResults(ExecutionCode executionCode) {
        // Matching is by suffix of the director's runtime class name, so any class whose fully
        // qualified name ends with one of these strings is excluded. Non-director code, and
        // director code whose director is null, count as cacheable.
        String[] strList = new String[]{
                "GttDirector",
                "StemdpExecutionDirector"
        };
        if (executionCode instanceof DirectorCode) {
            DirectorCode directorCode = (DirectorCode) executionCode;
            if (directorCode.getDirector() != null) {
                for (String item : strList) {
                    if (directorCode.getDirector().getClass().getName().endsWith(item)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Walking through the operations/comonents and delegates the operations to the patterns optimizer
     *
     * @param code
     * @param plan
     * @param prev
     */
    public void run(Code code, RuntimePlan plan, WalkThroughResult prev) {

        // The result lists nested streams first; the last element carries the top-level stream
        // name.
        List<Code> lin = new Linearizer().linearize(code);
        String ref = null;
        // A stream name that occurs twice aborts the whole build with
        // SUBSTREAM_REFERENCE_NAME_NOT_UNIQUE and names the repeated stream.
        if ((ref = refsNotUnique(lin)) != null) {
            throw new LocException(ApplicationCode.SUBSTREAM_REFERENCE_NAME_NOT_UNIQUE, ref);
        }

        // Every element except the last is flagged as referenced (streamRef true) while it is
        // walked.
        Code last = lin.get(lin.size() - 1);
        for (Code c : lin) {

            // Non-execution streams are analyzed member by member into a separate plan rp. One
            // more analyze call with a null current then lets patterns close the sequence, and
            // only after that are rp's nodes appended to the main plan.
            if (!(c instanceof ExecutionCode)) {
                prev.streamName = c.getStreamName();
                prev.streamRef = (c != last);
                RuntimePlan rp = new RuntimePlan();
                for (Code currentCode : c.getMembers()) {
                    prev = walkThrough(rp, currentCode, prev);
                }

                analyzer.analyze(rp, prev, null);
                // Queued push-back codes are dropped once the stream is flushed, so they are not
                // carried into the next stream.
                prev.queuedAPCode = new ArrayList<>();
                for (PlanNode p : rp) {
                    plan.addNode(p);
                }

            } else if ((c instanceof ExecutionCode)) {
                ExecutionCode ec = (ExecutionCode) c;
                // Execution code is analyzed directly against the main plan, so patterns see the
                // main plan's last node as its predecessor.
                analyzer.analyze(plan, prev, ec);
            }
        }
    }

    /**
     * Streamname must be unique by name
     *
     * @param codes
     * @return
     */
    public String refsNotUnique(List<Code> codes) {

        // Null stream names are skipped, so unnamed codes never clash; the caller treats any
        // non-null result as the repeated name.
        List<String> list = new ArrayList<>();
        for (Code codeRef : codes) {
            String streamName = codeRef.getStreamName();
            if (streamName != null)
                list.add(streamName);
        }

        return (String) new SinglyLinkedList<>(list).hasDuplicates();
    }

    /**
     * Core walking through components/operations
     *
     * @param plan
     * @param prev
     * @return
     */
    private WalkThroughResult walkThrough(RuntimePlan plan, Code currentCode, WalkThroughResult prev) {

        // The new result shares the queue list and the mapping with prev, so queued push-back
        // codes build up across steps until a non-push-back code is analyzed.
        WalkThroughResult res = new WalkThroughResult(prev);

        if ((currentCode instanceof AEWithPushBackCode)) {
            // Push-back codes are not analyzed here: they are tagged with the current stream name
            // and queued for the next analyze call, which sees them through the result's queue.
            res.queuedAPCode.add((AEWithPushBackCode) currentCode.setStreamName(prev.streamName));
        } else {
            analyzer.analyze(plan, res, currentCode);
            // A fresh list replaces the queue after analysis, so codes already handled are not
            // seen again.
            res.queuedAPCode = new ArrayList<>();
        }

        return res;
    }

    /**
     * Previous state of the execution plan to compute the next sequence
     */
    public class WalkThroughResult {

        /**
         * Push-back codes waiting to be handled together with the next analyzed code.
         */
        protected List<AEWithPushBackCode> queuedAPCode = new ArrayList<>(0);
        /**
         * Push-back generators grouped by name; the copy constructor shares this map, so every
         * result derived from one root sees the same entries.
         */
        protected Map<String, List<PushBackGenerator>> namePushBackMapping = new HashMap<>();
        /**
         * Taken from the top-level code's context seed and copied unchanged from result to result.
         */
        protected int contextSeed;
        protected String streamName;
        /**
         * True while the walk is in a stream that is not the last in the linearized list.
         */
        protected boolean streamRef;
        /**
         * Set by preventWriteInject; canInjectWrite returns its negation.
         */
        protected boolean preventWriteInject;

        public WalkThroughResult(int contextSeed) {
            queuedAPCode = new ArrayList<>();
            this.contextSeed = contextSeed;
        }

        /**
         * Copies references, not contents: the queue list and the mapping stay shared with res
         * until one side reassigns its queue.
         */
        public WalkThroughResult(WalkThroughResult res) {
            this.queuedAPCode = res.queuedAPCode;
            this.namePushBackMapping = res.namePushBackMapping;
            this.streamName = res.streamName;
            this.contextSeed = res.contextSeed;
            this.streamRef = res.streamRef;
            this.preventWriteInject = res.preventWriteInject;
        }

        public List<AEWithPushBackCode> getQueuedCPCode() {
            return queuedAPCode;
        }

        public Map<String, List<PushBackGenerator>> getNamePushBackMapping() {
            return namePushBackMapping;
        }

        public int getContextSeed() {
            return contextSeed;
        }

        public String getStreamName() {
            return streamName;
        }

        public boolean isStreamRef() {
            return streamRef;
        }

        public WalkThroughResult preventWriteInject() {
            this.preventWriteInject = true;
            return this;
        }

        public boolean canInjectWrite() {
            return !preventWriteInject;
        }

        /**
         * Replaces the list instead of clearing it, so other results that share the old list keep
         * their entries.
         */
        public WalkThroughResult emptyQueue() {
            queuedAPCode = new ArrayList<>(0);

            return this;
        }
    }
}
