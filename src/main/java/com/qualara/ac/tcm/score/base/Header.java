package com.qualara.ac.tcm.score.base;

/**
 * The Header of a TCM score model: its copyright, description, the application that wrote it and
 * the time it was written.
 */
public class Header {
	/**
	 * Each field is set on its own. One left unset stays null and prints as "null" in toString.
	 */
	private String copyright;
	private String description;
	private String appName;
	private String appVersion;
	private String timestamp;

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		return "Header [copyright=" + copyright + ", description=" + description + ", appName=" + appName
				+ ", appVersion=" + appVersion + ", timestamp=" + timestamp + "]";
	}
}
