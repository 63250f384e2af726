/*
 * Receives failures reported by execution listeners so the owning task can record them.
 */
package com.qualara.ae.mapreduce.psm.ensembling;

public interface ErrorAware {

    public void notifyError(Throwable thr);
}
