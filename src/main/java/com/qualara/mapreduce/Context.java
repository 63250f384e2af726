package com.qualara.mapreduce;

import com.qualara.mapreduce.job.JobProperties;

/**
 * What a running job gives its parts: the job properties and a way to report a problem.
 */
public interface Context {

    public JobProperties getJobProperties();

    /**
     * Reports a problem with its message and the throwable behind it.
     */
    public void notifyMessage(String message, Throwable cause);
}
