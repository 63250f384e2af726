package com.qualara.ae.client.meta;

/**
 * A job an execution started on a cluster: its id, its page and when it ran.
 */
public class JobInfo {

	/**
	 * There is no constructor, so all fields are null until set; the times are boxed, so an unset
	 * end stays null.
	 */
	private String jobId;
	private String jobUrl;
	private Long startTime;
	private Long endTime;

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getJobUrl() {
		return jobUrl;
	}

	public void setJobUrl(String jobUrl) {
		this.jobUrl = jobUrl;
	}

	public Long getStartTime() {
		return startTime;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
}
