package com.qualara.ae.client.meta;

/**
 * A listener that is told of each cluster job an execution starts.
 */
public interface JobListener {

	/**
	 * Called for each cluster job the execution starts, with its details.
	 */
	void onJobInfo(JobInfo jobInfo);
}
