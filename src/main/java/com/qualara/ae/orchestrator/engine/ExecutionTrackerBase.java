/*
 * Records the timing, progress and cancel state of one execution and relays each notification to a
 * single monitor. notifyInit stamps the start time and notifyCompleted the end time, and these two
 * times drive isRunning and getDuration. Child executions are kept as ids in subExecutions.
 * Cancelling walks that tree through the AnalyticEngine service, cancelling children before their
 * parent, and then marks this tracker canceled, after which completion is no longer reported.
 * Timing, progress and cancel fields are volatile so other threads see updates, while the id set
 * is guarded by locking on itself.
 */
package com.qualara.ae.orchestrator.engine;

import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.orchestrator.commands.def.RealTimeDataProvider;
import com.qualara.ae.orchestrator.engine.definitions.RealtimeState;
import com.qualara.ae.orchestrator.engine.definitions.RealtimeStateAware;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Cancelable;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 * An {@link ExecutionTracker} implementation that uses a parent / sub-execution hierarchy.
 * Progress updates are associated with the execution it is tracking, and can be
 * queried using {@link #getProgress()}. Cancel operation cancels recursively, all execution in the cancel's subtree.
 * Sub-execution trackers are looked up through {@link AnalyticEngine}.
 */
public class ExecutionTrackerBase implements ExecutionTracker, RealtimeStateAware {

    private static final Logger log = LogManager.getLogger(ExecutionTrackerBase.class);
    /**
     * Supplies execution info and the cancel handle; the monitor-only constructor leaves it null,
     * so notifyInit, cancelling and debug logging of sub-executions need a tracker built with
     * meta.
     */
    private TrackerMeta meta;
    /**
     * Epoch milliseconds, 0 until notifyInit; end stays 0 while running, so start > 0 and end == 0
     * means running.
     */
    private long start;
    private volatile long end;
    private volatile ExecutionProgress progress;
    private String parentExecutionId;
    /**
     * Insertion-ordered, so children are cancelled in the order they were added; a duplicate id is
     * stored once.
     */
    private Set<String> subExecutions = new LinkedHashSet<>();
    private volatile boolean canceled;
    private volatile RealtimeState realTimeState;
    private volatile boolean historyWritten = false;

    /**
     * notifyProgress, notifyMessage, notifyDataModel, notifyCompleted and notifyInit call it
     * without a null check, so it must be set before any of them is used.
     */
    private ExecutionMonitor monitor;

    public ExecutionTrackerBase(String parentExecutionId, ExecutionMonitor monitor, TrackerMeta meta) {
        this.parentExecutionId = parentExecutionId;
        this.meta = meta;
        this.monitor = monitor;
    }

    public ExecutionTrackerBase(ExecutionMonitor monitor) {
        this.monitor = monitor;
    }

    private ExecutionTrackerBase() {}

    /**
     * Copies all fields except realTimeState and historyWritten, which start as null and false in
     * the new tracker; the sub-execution set is a new set holding the same ids. The argument t,
     * not this, is what gets copied.
     */
    public ExecutionTrackerBase copy(ExecutionTrackerBase t) {
        ExecutionTrackerBase n = new ExecutionTrackerBase();
        n.meta = t.meta;
        n.start = t.start;
        n.end = t.end;
        n.progress = t.progress;
        n.parentExecutionId = t.parentExecutionId;
        n.subExecutions.addAll(t.subExecutions);
        n.canceled = t.canceled;
        n.monitor = t.monitor;
        return n;
    }

    public ExecutionTrackerBase(ExecutionTracker tracker, ExecutionMonitor monitor) {
        // Only meta and timing carry over from an ExecutionTrackerBase; parent id, sub-executions
        // and cancel state start fresh, and any other tracker type contributes nothing.
        if (tracker instanceof ExecutionTrackerBase) {
            ExecutionTrackerBase t = (ExecutionTrackerBase) tracker;
            meta = t.meta;
            start = t.start;
            end = t.end;
            progress = t.progress;
        }
        this.monitor = monitor;
    }

    public ExecutionTrackerBase withMonitor(ExecutionMonitor monitor) {
        ExecutionTrackerBase t = copy(this);
        t.monitor = monitor;
        return t;
    }

    public boolean canceled() {
        return canceled;
    }


    public String getParentExecutionId() {
        return parentExecutionId;
    }

    public TrackerMeta getMeta() {
        return meta;
    }

    @Override
    public final void notifyProgress(ExecutionProgress progress) {
        this.progress = progress;
        monitor.onProgress(progress);
    }

    @Override
    public final void notifyMessage(LocMsg message) {
        monitor.onMessage(message);
    }

    public final ExecutionProgress getProgress() {
        return progress;
    }

    @Override
    public final void notifyCompleted(ExecutionResults results) {
        // Once cancelExecutions has run, completion neither sets progress to 100% nor stamps an
        // end time nor reaches the monitor.
        if (!canceled) {
            progress = new ExecutionProgress() {
                @Override
                public float getPercent() {
                    return 1.0f;
                }
            };
            end = System.currentTimeMillis();
            monitor.onSuccess(results);
        }
    }

    public final void notifyInit() {
        start = System.currentTimeMillis();
        // Resetting end lets a re-initialised tracker report isRunning again and measure duration
        // from the new start.
        end = 0;
        monitor.onInit(meta.getExecutionInfo());
    }

    @Override
    public final void notifyDataModel(DataModel dataModel) {
        monitor.onDataModel(dataModel);
    }

    public final boolean isRunning() {
        return start > 0 && end == 0;
    }

    /**
     * Example: start 1000 and end 4000 with TimeUnit.SECONDS gives 3; while running it measures up
     * to now, and before notifyInit it returns -1. convert truncates, so 1999 ms in seconds is 1.
     */
    public final long getDuration(TimeUnit unit) {
        if (end > 0) {
            return unit.convert(end - start, TimeUnit.MILLISECONDS);
        }
        if (start > 0) {
            return unit.convert(System.currentTimeMillis() - start, TimeUnit.MILLISECONDS);
        }
        return -1;
    }

    public final long getStartTime() {
        return start;
    }

    public final long getEndTime() {
        return end;
    }

    /* *****************************************************************************
     * Distributed execution methods to track sub execution.
     *

     */
    void addSubExecution(String id) {
        // Locking on the set itself matches cancelTree and removeSubExecution, so ids cannot
        // change while a cancel walks them.
        synchronized (subExecutions) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Add subexecution " + id + " to parent "
                        +  getMeta().getExecutionInfo().getExecutionId());
            }
            subExecutions.add(id);
        }
    }

    /**
     * Remove sub-execution associated with this tracking from active sub-execution id set.
     * @param id the sub-execution id to remove.
     */
    void removeSubExecution(String id) {
        synchronized (subExecutions) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Remove subexecution " + id + " from parent "
                        +  getMeta().getExecutionInfo().getExecutionId());
            }
            subExecutions.remove(id);
        }
    }

    Collection<String> cancelExecutions(CancelType kindOfCancel) {
        // canceled is set only after the whole subtree has been cancelled; the returned ids run
        // children first and parent last.
        Collection<String> canceledExecutions = this.cancelTree(0, " ", kindOfCancel);
        this.canceled = true;
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("AnalyticEngine.cancelExecutions: returning canceledExecutions = "
                    + canceledExecutions);
        }
        return canceledExecutions;
    }
    /**
     * Return the active subexecution associated with this tracking.
     * @return
     */
    Collection<String> getSubExecutions() {
        synchronized (subExecutions) {
            // The view is backed by the live set, so later adds and removes show through it.
            return Collections.unmodifiableCollection(subExecutions);
        }
    }

    /**
     * Recursively cancel all executions associated with this tracking starting with sub execution trackings.
     * @param depth
     * @param indent
     * @return the ids of the canceled executions.
     */
    private Collection<String> cancelTree(int depth, String indent, CancelType kindOfCancel) {
        Cancelable toCancel = meta.getCancelHandle();
        List<String> eids = new ArrayList<>();
        // Without a cancel handle, nothing is cancelled or visited below this node and an empty
        // list is returned.
        if (toCancel != null) {
            ExecutionInfo info = meta.getExecutionInfo();
            if (log.isEnabled(Level.INFO)) {
                log.info("Canceling execution " + indent + "(" + depth + ") | "
                        + info.getExecutionId());
            }

            synchronized (subExecutions) {
                for (String id : subExecutions) {
                    // Children are found by id through the AnalyticEngine service for the same
                    // user and cast to this class; an id that no longer resolves is skipped.
                    // Example: parent P with child C and grandchild G yields [G, C, P].
                    ExecutionTrackerBase child = (ExecutionTrackerBase)
                            ServiceRegistrar.get().getService(AnalyticEngine.class)
                                    .getExecution(info.getUser(), id);
                    if (child != null) {
                        eids.addAll(child.cancelTree(depth + 1, indent + "  ", kindOfCancel));
                    }
                }
            }

            // The handle is cancelled only after every child has been, and while this tracker's
            // set is still locked.
            toCancel.cancel();

            eids.add(info.getExecutionId());

            // Monitors hear about user cancels only; a shutdown cancel stops the work without
            // calling onCancel.
            if (CancelType.USER.equals(kindOfCancel)) {
                monitor.onCancel();
            }
        }
        return eids;
    }

    @Override
    public void notifyTempPath(String path) {
        if (monitor != null && monitor instanceof ExecutionMonitorBase) {
            ((ExecutionMonitorBase) monitor).onTempPath(path);
        }
    }

    @Override
    public RealtimeState getState() {
        return realTimeState;
    }

    @Override
    public void attachState(RealtimeState state) {
        this.realTimeState = state;
    }

    public RecordChannel notifyRealTimeData(Iterator<Record> inputRecords) {
        // Requires the cancel handle to be a RealTimeDataProvider; any other handle type makes
        // this cast throw ClassCastException.
        RealTimeDataProvider provider = (RealTimeDataProvider) meta.cancelHandle;
        return provider.notifyRealTimeData(inputRecords);
    }

    @Override
    public void notifyResumeState(String name, ResumeWritable resumable) {
        if (monitor != null) {
            monitor.onResumeState(name, resumable);
        }
    }

    @Override
    public void notifyStart() {
        if (monitor != null) {
            monitor.onStart();
        }
    }

    protected void setHistoryWritten() {
        historyWritten = true;
    }

    protected boolean getHistoryWritten() {
        return historyWritten;
    }

    public void propagateError(LocException cause) {
        if (monitor != null) {
            monitor.onError(cause);
        }
    }

    @Override
    public void notifyIntermediateResults(ExecutionResults results) {
        if (monitor != null) {
            monitor.onIntermediateResults(results);
        }
    }

    @Override
    public void notifyCloseable(Closeable resource) {
        if (monitor != null && monitor != null && monitor instanceof ExecutionMonitorBase) {
            ((ExecutionMonitorBase) monitor).onCloseable(resource);
        }
    }
}
