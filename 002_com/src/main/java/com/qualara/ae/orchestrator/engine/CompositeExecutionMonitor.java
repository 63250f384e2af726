/*
 * Fans every execution event out to a fixed list of monitors, so one tracker can report to several
 * listeners through a single ExecutionMonitor. Instances come only from make, which copies the
 * given monitors into the list in argument order. Each callback then loops over that list and
 * passes the same argument to each monitor in turn. Temp-path and closeable events reach only
 * entries that are ExecutionMonitorBase instances, and other monitors never see them.
 */
package com.qualara.ae.orchestrator.engine;

import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompositeExecutionMonitor extends ExecutionMonitorBase {

    /**
     * Filled once at construction and never changed afterwards; the order here is the order in
     * which monitors are called.
     */
    private List<ExecutionMonitor> monitors = new ArrayList<>();

    private CompositeExecutionMonitor(ExecutionMonitor... monitors) {
        this.monitors.addAll(Arrays.asList(monitors));

    }

    /**
     * This is the only way to build the composite; for make(a, b) each event reaches a first and
     * then b. Passing no monitors yields a composite that ignores every event.
     */
    public static CompositeExecutionMonitor make(ExecutionMonitor... monitors) {
        return new CompositeExecutionMonitor(monitors);
    }

    @Override
    public final void onSuccess(ExecutionResults results) {
        // An exception thrown by one monitor leaves the loop, so monitors later in the list do not
        // receive that event; the same holds for every forwarding loop below.
        for (ExecutionMonitor m : monitors) {
            m.onSuccess(results);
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
        for (ExecutionMonitor m : monitors) {
            m.onCancel();
        }
    }

    @Override
    public void onTempPath(String path) {
        for (ExecutionMonitor m : monitors) {
            // Only entries that are ExecutionMonitorBase instances get the path; any other monitor
            // is skipped.
            if (m instanceof ExecutionMonitorBase) {
                ((ExecutionMonitorBase) m).onTempPath(path);
            }
        }
    }
    
    @Override
    public void onResumeState(String name, ResumeWritable resumable) {
        for (ExecutionMonitor m : monitors) {
            m.onResumeState(name, resumable);
        }
    }
    
    @Override
    public void onStart() {
        for (ExecutionMonitor m : monitors) {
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
            // As with temp paths, the resource reaches only ExecutionMonitorBase entries.
            if (m instanceof ExecutionMonitorBase) {
                ((ExecutionMonitorBase) m).onCloseable(resource);
            }
        }
    }
}
