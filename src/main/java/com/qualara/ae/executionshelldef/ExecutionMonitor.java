/*
 * Callback contract for watching one execution. It covers initialization, start, progress,
 * messages, data model, intermediate and final results, errors, cancellation, release, and resume
 * state reported per named part.
 */
package com.qualara.ae.executionshelldef;

import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

public interface ExecutionMonitor {

    void onSuccess(ExecutionResults result);
    
    void onIntermediateResults(ExecutionResults executionResults);

    void onError(LocException e);

    void onProgress(ExecutionProgress progress);

    void onInit(ExecutionInfo info);

    void onStart();

    void onDataModel(DataModel dataModel);

    void onMessage(LocMsg message);

    void onCancel();

    void onRelease();

    void onResumeState(String partName, ResumeWritable resumeWritable);
}
