/*
 * Adapts monitor callbacks into tracker notifications: each event is passed to the wrapped tracker
 * when one is set and dropped otherwise, so the no-argument constructor yields a monitor that
 * ignores everything. Init, cancel and release are never forwarded.
 */
package com.qualara.ae.orchestrator.engine;

import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

import java.io.Closeable;

/**
 * An {@link ExecutionMonitor} implementation that uses an {@link ExecutionTracker} backing instance.
 */
public class ExecutionMonitorBase implements ExecutionMonitor {

    /**
     * Null when built with the no-argument constructor; every forwarding method checks for that
     * before use.
     */
    private ExecutionTracker tracker;

    public ExecutionMonitorBase() {}

    public ExecutionMonitorBase(ExecutionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onSuccess(ExecutionResults results) {
        if (tracker != null) {
            tracker.notifyCompleted(results);
        }
    }

    @Override
    public void onError(LocException cause) {
        // The ExecutionTracker interface has no error notification, so errors reach only an
        // ExecutionTrackerBase, which hands them to its own monitor; the instanceof check also
        // covers a null tracker.
        if (tracker instanceof ExecutionTrackerBase) {
            ((ExecutionTrackerBase) tracker).propagateError(cause);
        }
    }

    @Override
    public void onProgress(ExecutionProgress progress) {
        if (tracker != null) {
            tracker.notifyProgress(progress);
        }
    }

    /**
     * Nothing is recorded on init; ExecutionTrackerBase.notifyInit sets the start time itself
     * before calling this.
     */
    @Override
    public void onInit(ExecutionInfo e) {
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDataModel(DataModel dataModel) {
        if (tracker != null) {
            tracker.notifyDataModel(dataModel);
        }
    }

    @Override
    public void onMessage(LocMsg message) {
        if (tracker != null) {
            tracker.notifyMessage(message);
        }
    }

    /**
     * Not an interface override, so callers holding only an ExecutionMonitor cannot reach it;
     * CompositeExecutionMonitor and ExecutionTrackerBase cast to this class to call it.
     */
    public void onTempPath(String path) {
        if (tracker != null) {
            tracker.notifyTempPath(path);
        }
    }

    @Override
    public void onResumeState(String name, ResumeWritable resumable) {
        if (tracker != null) {
            tracker.notifyResumeState(name, resumable);
        }
    }

    @Override
    public void onStart() {
        if (tracker != null) {
            tracker.notifyStart();
        }
    }

    @Override
    public void onRelease() {}

    @Override
    public void onIntermediateResults(ExecutionResults results) {
        if (tracker != null) {
            tracker.notifyIntermediateResults(results);
        }
    }

    public void onCloseable(Closeable resource) {
        if (tracker != null) {
            tracker.notifyCloseable(resource);
        }
    }
}
