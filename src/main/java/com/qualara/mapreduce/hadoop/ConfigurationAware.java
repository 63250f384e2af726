package com.qualara.mapreduce.hadoop;

import org.apache.hadoop.conf.Configuration;

/**
 * Interface that an <code>InputFormat</code> can implement to get access to a <code>Hadoop Configuration</code> object.
 * 
 * This interface is useful when the <code>InputFormat</code> wants to determine its input from the <code>Configuration</code> object, such as when it's an HDFS file that
 * has to be read.
 */
public interface ConfigurationAware {

	/**
	 * Set the <code>Configuration</code> that's going to be used by the Task.
	 * 
	 * @param conf
	 *            the map reduce job configuration.
	 */
	public void setConfiguration(Configuration conf);
}
