/*
 * Holds a shared parameter key constant for the job type setting.
 */
package com.qualara.ac.srf.settings;

public class SRFParamNames {
	public static final String MR_JOB_TYPE = "jobType";
}
