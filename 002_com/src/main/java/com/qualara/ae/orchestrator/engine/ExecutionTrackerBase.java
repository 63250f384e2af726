/*
 * Tracks one execution's lifecycle: it records start and end times and the latest progress, relays
 * each notification to a single ExecutionMonitor, and keeps the ids of child executions so that a
 * cancel can walk the whole tree. notifyInit must come first, because it sets the start time and
 * reads the execution info from meta. notifyCompleted then stamps the end time, unless the
 * execution was canceled. Cancelation goes through cancelExecutions, which looks children up
 * through the AnalyticEngine service and cancels them before this execution's own handle.
 * withMonitor and the tracker-taking constructor produce trackers that carry over this state but
 * report to another monitor.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ExecutionTrackerBase implements ExecutionTracker, RealtimeStateAware {

    private static final Logger log = Logger.getLogger(ExecutionTrackerBase.class);

    /**
     * Holds the execution info and cancel handle. notifyInit, the cancel walk, the sub-execution
     * logging and notifyRealTimeData all read it, so each of them needs meta to be set, which the
     * monitor-only constructor does not do.
     */
    private TrackerMeta meta;

    /**
     * Epoch millis set by notifyInit; 0 means the execution has not been initialized.
     */
    private long start;

    /**
     * Epoch millis set by notifyCompleted; it stays 0 while running and is reset to 0 by
     * notifyInit.
     */
    private volatile long end;

    private volatile ExecutionProgress progress;

    private String parentExecutionId;

    /**
     * Ids of child executions, kept in insertion order; every access locks on the set itself.
     */
    private Set<String> subExecutions = new LinkedHashSet<>();

    /**
     * Set after a cancel walk; once it is true, notifyCompleted no longer reports success.
     */
    private volatile boolean canceled;

    private volatile RealtimeState realTimeState;

    private volatile boolean historyWritten = false;

    private ExecutionMonitor monitor;

    public ExecutionTrackerBase(String parentExecutionId, ExecutionMonitor monitor, TrackerMeta meta) {
        this.parentExecutionId = parentExecutionId;
        this.meta = meta;
        this.monitor = monitor;
    }

    public ExecutionTrackerBase(ExecutionMonitor monitor) {
        this.monitor = monitor;
    }

    private ExecutionTrackerBase() {

    }

    /**
     * Builds a new tracker from t, not from this. All fields except realTimeState and
     * historyWritten are carried over, and the child ids go into a fresh set, so later adds on
     * either tracker stay separate.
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

    /**
     * Only an ExecutionTrackerBase source contributes meta, times and progress. The parent id and
     * child ids are not carried over, and any other tracker type yields a tracker that holds only
     * the monitor.
     */
    public ExecutionTrackerBase(ExecutionTracker tracker, ExecutionMonitor monitor) {
        if (tracker instanceof ExecutionTrackerBase) {
            ExecutionTrackerBase t = ((ExecutionTrackerBase) tracker);
            meta = t.meta;
            start = t.start;
            end = t.end;
            progress = t.progress;
        }
        this.monitor = monitor;
    }

    /**
     * Redirects notifications: the copy keeps this tracker's timing, progress and children but
     * reports to the given monitor.
     */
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
        // Progress is stored before the monitor is told, so getProgress already returns it while
        // the monitor handles the event. Like the other unguarded notify methods, this one assumes
        // a non-null monitor.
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
        // A canceled execution keeps its last progress and zero end time and sends no onSuccess.
        if (!canceled) {
            // Replaces the last reported progress with one whose getPercent returns 1.
            this.progress = new ExecutionProgress() {
                @Override
                public float getPercent() {
                    return 1;
                }
            };
            this.end = System.currentTimeMillis();
            monitor.onSuccess(results);

        }
    }

    public final void notifyInit() {

        this.start = System.currentTimeMillis();
        // Clearing end lets the tracker count as running again after a repeated init.
        this.end = 0;
        monitor.onInit(meta.getExecutionInfo());
    }

    @Override
    public final void notifyDataModel(DataModel dataModel) {
        monitor.onDataModel(dataModel);
    }

    public final boolean isRunning() {
        // True only between notifyInit and notifyCompleted, that is, while start is set and end is
        // still 0.
        return this.start > 0 && end == 0;
    }

    public final long getDuration(TimeUnit unit) {
        // Example: start 1000 and end 3500 with SECONDS gives 2500 ms converted to 2, since
        // TimeUnit.convert truncates. While running, the current time stands in for end, and
        // before notifyInit the result is -1.
        if (end > 0) {
            return unit.convert((end - start), TimeUnit.MILLISECONDS);
        } else if (start > 0) {
            return unit.convert((System.currentTimeMillis() - start), TimeUnit.MILLISECONDS);
        }
        return -1;
    }

    public final long getStartTime() {
        return start;
    }

    public final long getEndTime() {
        return end;
    }

    void addSubExecution(String id) {
        synchronized (subExecutions) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Add subexecution " + id + " to parent " + getMeta().getExecutionInfo().getExecutionId());
            }
            subExecutions.add(id);
        }
    }

    void removeSubExecution(String id) {
        synchronized (subExecutions) {
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Remove subexecution " + id + " from parent " + getMeta().getExecutionInfo().getExecutionId());
            }
            subExecutions.remove(id);
        }
    }

    /**
     * The tree is canceled first and only then is this tracker marked canceled; the returned ids
     * list deeper executions before their parents.
     */
    Collection<String> cancelExecutions(CancelType kindOfCancel) {
        Collection<String> canceledExecutions = cancelTree(0, " ", kindOfCancel);
        this.canceled = true;

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("AnalyticEngine.cancelExecutions: returning canceledExecutions = " + canceledExecutions);
        }
        return canceledExecutions;
    }

    Collection<String> getSubExecutions() {
        synchronized (subExecutions) {
            // Returns a read-only view of the live set, not a copy, so later adds and removes show
            // through it; the lock covers only the creation of the view.
            return Collections.unmodifiableCollection(subExecutions);
        }

    }

    /**
     * depth and indent only shape the log line, and each level adds two spaces. An execution with
     * no cancel handle is left alone and its children are not visited, so it contributes no ids.
     */
    private Collection<String> cancelTree(int depth,
            String indent, CancelType kindOfCancel) {
        Cancelable toCancel = meta.getCancelHandle();

        List<String> eids = new ArrayList<String>();

        if (toCancel != null) {
            ExecutionInfo info = meta.getExecutionInfo();

            if (log.isEnabledFor(Level.INFO)) {
                log.info("Canceling execution " + indent + "(" + depth
                        + ") | " + info.getExecutionId());
            }

            // The lock on this tracker's set is held while its children cancel, and each child
            // takes its own set's lock in turn.
            synchronized (subExecutions) {
                for (String id : subExecutions) {

                    // Children are resolved through the AnalyticEngine service by the parent's
                    // user and the child id; an id with no tracker is skipped.
                    ExecutionTrackerBase child = (ExecutionTrackerBase) ServiceRegistrar
                            .get().getService(AnalyticEngine.class)
                            .getExecution(info.getUser(), id);
                    if (child != null) {
                        eids.addAll(child.cancelTree(depth + 1,
                                indent + "  ", kindOfCancel));
                    }
                }
            }

            toCancel.cancel();//should we do this after the children?
            // The execution's own id is added after all child ids, so a parent P with a child C
            // yields [C, P].
            eids.add(info.getExecutionId());

            // Only a user cancel notifies the monitor; other kinds cancel the handle without
            // telling it.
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
        return this.realTimeState;
    }

    @Override
    public void attachState(RealtimeState state) {
        this.realTimeState = state;
    }

    public RecordChannel notifyRealTimeData(Iterator<Record> inputRecords) {
        // The cancel handle must also implement RealTimeDataProvider, otherwise the cast throws
        // ClassCastException.
        RealTimeDataProvider oop = (RealTimeDataProvider) this.meta.cancelHandle;
        return oop.notifyRealTimeData(inputRecords);
    }

    @Override
    public void notifyResumeState(String name, ResumeWritable resumable) {
        if (this.monitor != null) {
            this.monitor.onResumeState(name, resumable);
        }
    }

    @Override
    public void notifyStart() {
        if (this.monitor != null) {
            this.monitor.onStart();
        }
    }

    /**
     * historyWritten is volatile, so a flag set here is seen by other threads that call
     * getHistoryWritten.
     */
    protected void setHistoryWritten() {
        this.historyWritten = true;
    }

    protected boolean getHistoryWritten() {
        return this.historyWritten;
    }

    public void propagateError(LocException cause) {
        if (monitor != null) {
            monitor.onError(cause);
        }
    }

    @Override
    public void notifyIntermediateResults(ExecutionResults results) {
        if (this.monitor != null) {
            this.monitor.onIntermediateResults(results);
        }
    }
    
    @Override
    public void notifyCloseable(Closeable resource) {
        if (this.monitor != null && this.monitor != null) {
            if (monitor instanceof ExecutionMonitorBase) {
                ((ExecutionMonitorBase) monitor).onCloseable(resource);
            }
        }
    }
}
