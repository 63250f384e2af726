package com.qualara.ae.mapreduce.common;

import com.qualara.ae.orchestrator.engine.definitions.AnalyticEngineConfig;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.utilities.strings.StringUtils;

/**
 * The engine settings of a map-reduce task: the properties of its job, which carry the server's
 * settings to the task.
 */
public class AEMapReduceConfig implements AnalyticEngineConfig {

	private final JobProperties props;

	/**
	 * The properties are held by reference, not copied, so later changes to them show through
	 * here.
	 */
	public AEMapReduceConfig(JobProperties props) {
		this.props = props;
	}

	@Override
	public String getStringProperty(String key, String defaultValue) {
		return props.get(key, defaultValue);
	}

	/**
	 * The default also stands for a value that is no number.
	 */
	@Override
	public Integer getIntProperty(String key, Integer defaultValue) {
		Integer value = StringUtils.toInt(props.get(key));
		// With a null default, a missing or non-numeric value gives null.
		return value == null ? defaultValue : value;
	}
}
