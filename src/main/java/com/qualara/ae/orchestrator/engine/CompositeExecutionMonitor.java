/*
 * Fans each execution event out to a fixed, ordered list of monitors given at creation, calling
 * them one after another on the caller's thread. On success it also runs a cleanup handler
 * afterwards, even when a monitor throws. Temp-path and closeable events are declared only by
 * ExecutionMonitorBase, so they reach just the members that extend it; since this class extends
 * ExecutionMonitorBase, nested composites receive them too. In every other method an exception
 * from one monitor stops the loop, so later monitors miss that event.
 */
package com.qualara.ae.orchestrator.engine;

import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.functional.Function0Unit;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * An {@link ExecutionMonitor} that acts as a wrapper for a set of sub execution monitors.
 */
public class CompositeExecutionMonitor extends ExecutionMonitorBase {

    /**
     * Filled once in the constructor and never changed afterwards; iteration order is the order
     * the monitors were passed to make.
     */
    private List<ExecutionMonitor> monitors = new ArrayList<>();

    /**
     * Called unconditionally in onSuccess, so it must be non-null; it is not run on error or
     * cancel.
     */
    private Function0Unit cleanupHandler;

    private static final Logger log = LogManager.getLogger(CompositeExecutionMonitor.class);

    /**
     * Create composite monitor with a handler that will be applied in onSuccess.
     *
     * @param cleanupHandler a handler to apply in onSuccess.
     * @param monitors the monitors to add
     */
    private CompositeExecutionMonitor(Function0Unit cleanupHandler,
                                      ExecutionMonitor... monitors) {
        this.cleanupHandler = cleanupHandler;
        // Calling make with no monitors gives an empty list, so every event is dropped except that
        // onSuccess still runs the cleanup handler.
        this.monitors.addAll(Arrays.asList(monitors));
    }

    /**
     * @param cleanupHandler
     * @param monitors
     */
    public static CompositeExecutionMonitor make(Function0Unit cleanupHandler,
                                                 ExecutionMonitor... monitors) {
        return new CompositeExecutionMonitor(cleanupHandler, monitors);
    }

    @Override
    public final void onSuccess(ExecutionResults results) {
        // If a monitor throws, the remaining monitors are skipped, but the finally block still
        // runs the cleanup handler and the exception then propagates to the caller.
        try {
            for (ExecutionMonitor m : monitors) {
                m.onSuccess(results);
            }
        } finally {
            // Clean up actions executed in a finally block for the unlikely case that
            // some error occurs, the work we intended here still is executed.
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("CompositeExecutionMonitor.onSuccess:");
            }
            cleanupHandler.apply();
        }
    }

    @Override
    public final void onError(LocException cause) {
        for (ExecutionMonitor m : monitors) {
            m.onError(cause);
        }
    }

    @Override
    public final void onProgress(ExecutionProgress progress) {
        for (ExecutionMonitor m : monitors) {
            m.onProgress(progress);
        }
    }

    @Override
    public final void onInit(ExecutionInfo id) {
        for (ExecutionMonitor m : monitors) {
            m.onInit(id);
        }
    }

    @Override
    public final void onDataModel(DataModel dataModel) {
        for (ExecutionMonitor m : monitors) {
            m.onDataModel(dataModel);
        }
    }

    @Override
    public void onMessage(LocMsg message) {
        for (ExecutionMonitor m : monitors) {
            m.onMessage(message);
        }
    }

    @Override
    public void onCancel() {
        for (ExecutionMonitor m : monitors){
            m.onCancel();
        }
    }

    @Override
    public void onTempPath(String path) {
        for (ExecutionMonitor m : monitors) {
            // onTempPath is not on the ExecutionMonitor interface, so only members extending
            // ExecutionMonitorBase can take it; the others are silently skipped.
            if (m instanceof ExecutionMonitorBase) {
                ((ExecutionMonitorBase) m).onTempPath(path);
            }
        }
    }

    @Override
    public void onResumeState(String name, ResumeWritable resumable) {
        for (ExecutionMonitor m : monitors){
            m.onResumeState(name, resumable);
        }
    }

    @Override
    public void onStart() {
        for (ExecutionMonitor m : monitors){
            m.onStart();
        }
    }

    @Override
    public void onRelease() {
        for (ExecutionMonitor m : monitors) {
            m.onRelease();
        }
    }

    @Override
    public void onIntermediateResults(ExecutionResults results) {
        for (ExecutionMonitor m : monitors) {
            m.onIntermediateResults(results);
        }
    }

    @Override
    public void onCloseable(Closeable resource) {
        for (ExecutionMonitor m : monitors) {
            // Same filter as onTempPath: plain ExecutionMonitor members never see the closeable.
            if (m instanceof ExecutionMonitorBase) {
                ((ExecutionMonitorBase) m).onCloseable(resource);
            }
        }
    }
}
