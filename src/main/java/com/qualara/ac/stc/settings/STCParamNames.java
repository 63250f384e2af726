/*
 * Holds the key under which the job type is passed and its accepted values, taken from
 * MapReduceJob constant names so they match that enum.
 */
package com.qualara.ac.stc.settings;

import com.qualara.ac.stc.base.MapReduceJob;

/**
 * Unique string identifiers of spatio temporal parameters
 *
 */
public class STCParamNames {
    public static final String MR_JOB_TYPE = "jobType";
    public static final String MR_JOB_PREPARE = MapReduceJob.PREPARE.name();
    public static final String MR_JOB_INITCOMP = MapReduceJob.INITCOMPUTE.name();
    public static final String MR_JOB_ESTIMATION = MapReduceJob.ESTIMATION.name();
}
