/*
 * Sink that a running shell reports to. It takes start, progress, messages, data model, temporary
 * path, resume state per named part, intermediate and completed results, and closeables handed
 * over.
 */
package com.qualara.ae.executionshelldef;

import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.i18n.LocMsg;

import java.io.Closeable;

public interface ExecutionTracker {
    
    void notifyCompleted(ExecutionResults executionResults);

    void notifyDataModel(DataModel dataModel);
    
    void notifyProgress(ExecutionProgress istockProgress);

    void notifyMessage(LocMsg locMsg);

    void notifyTempPath(String tempPath);

    void notifyResumeState(String partName, ResumeWritable resumeWritable);
    
    void notifyIntermediateResults(ExecutionResults executionResults);

    void notifyStart();

    void notifyCloseable(Closeable closeable);
}
