/*
 * Decorator that passes every ExecutionTracker notification unchanged to the wrapped tracker.
 * Neither the class nor its methods are final, so a subclass can override chosen notifications and
 * keep forwarding for the rest.
 */
package com.qualara.ae.executionshelldef;

import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.i18n.LocMsg;

import java.io.Closeable;

public class ExecutionTrackerWrap implements ExecutionTracker {
    
    /**
     * Must be non-null, because every method calls it without a check. Wrapping null fails with
     * NullPointerException on the first notification; ShellTrackerBase is the variant that
     * tolerates a missing delegate.
     */
    private ExecutionTracker other;

    public ExecutionTrackerWrap(ExecutionTracker other) {
        this.other = other;
    }

    @Override
    public void notifyCompleted(ExecutionResults executionResults) {
        other.notifyCompleted(executionResults);
    }
    @Override
    public void notifyDataModel(DataModel dataModel) {
        other.notifyDataModel(dataModel);
    }
    @Override
    public void notifyProgress(ExecutionProgress istockProgress) {
        other.notifyProgress(istockProgress);
    }
    @Override
    public void notifyMessage(LocMsg locMsg) {
        other.notifyMessage(locMsg);
    }
    @Override
    public void notifyTempPath(String tempPath) {
        other.notifyTempPath(tempPath);
    }
    @Override
    public void notifyResumeState(String partName, ResumeWritable resumeWritable) {
        other.notifyResumeState(partName, resumeWritable);
    }
    @Override
    public void notifyStart() {
        other.notifyStart();
    }
    @Override
    public void notifyIntermediateResults(ExecutionResults executionResults) {
        other.notifyIntermediateResults(executionResults);
    }
    @Override
    public void notifyCloseable(Closeable closeable) {
        other.notifyCloseable(closeable);
    }
}
