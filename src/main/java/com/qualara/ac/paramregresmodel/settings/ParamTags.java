/*
 * Shares string constants, implicitly public static final: one job-name key and three ENUM_
 * strings.
 */
package com.qualara.ac.paramregresmodel.settings;

public interface ParamTags {
	String PARAM_JOB_NAME = "jobName";

	String ENUM_UNKNOWN = "unknown";
	String ENUM_DISTRIBUTED_SUM = "distributedSum";
	String ENUM_DISTRIBUTED_CLASSIFICATION_TABLE = "distributedClassificationTable";
}
