/*
 * ExecutionTracker that forwards each notification to an optional delegate and silently drops it
 * when there is none. The no-argument constructor yields a tracker that ignores everything. A
 * subclass can extend it by overriding only the notifications it needs.
 */
package com.qualara.ae.executionshelldef;

import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.i18n.LocMsg;

import java.io.Closeable;

public class ShellTrackerBase implements ExecutionTracker {
    
    /**
     * May be null. Each method checks it before forwarding, unlike ExecutionTrackerWrap, which
     * assumes a delegate is present.
     */
    private ExecutionTracker that;
    
    public ShellTrackerBase() {
        super();
    }
    
    /**
     * Passing null here behaves the same as the no-argument constructor.
     */
    public ShellTrackerBase(ExecutionTracker that) {
        this.that = that;
    }

    @Override
    public void notifyCompleted(ExecutionResults executionResults) {
        // With no delegate, the completed results are neither forwarded nor closed; this class
        // does nothing else with them.
        if (that != null) {
            that.notifyCompleted(executionResults);
        }
    }

    @Override
    public void notifyDataModel(DataModel dataModel) {
        if (that != null) {
            that.notifyDataModel(dataModel);
        }
    }

    @Override
    public void notifyProgress(ExecutionProgress istockProgress) {
        if (that != null) {
            that.notifyProgress(istockProgress);
        }
    }

    @Override
    public void notifyMessage(LocMsg locMsg) {
        if (that != null) {
            that.notifyMessage(locMsg);
        }
    }

    @Override
    public void notifyTempPath(String tempPath) {
        if (that != null) {
            that.notifyTempPath(tempPath);
        }
    }

    @Override
    public void notifyResumeState(String partName, ResumeWritable resumeWritable) {
        if (that != null) {
            that.notifyResumeState(partName, resumeWritable);
        }
    }

    @Override
    public void notifyStart() {
        if (that != null) {
            that.notifyStart();
        }
    }

    @Override
    public void notifyIntermediateResults(ExecutionResults executionResults) {
        if (that != null) {
            that.notifyIntermediateResults(executionResults);
        }
    }
    
    @Override
    public void notifyCloseable(Closeable closeable) {
        if (that != null) {
            that.notifyCloseable(closeable);
        }
    }
}
