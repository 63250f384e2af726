package com.qualara.ae.client.meta;

import java.util.Date;
import java.util.Properties;

/**
 * A saved version of a project, described by its version properties; the times are kept as
 * milliseconds under version.create.time and version.commit.time.
 */
public class ProjectVersionInfo {

	static final String CREATE_TIME = "version.create.time";
	static final String COMMIT_TIME = "version.commit.time";

	/**
	 * The properties hold the times as strings of milliseconds.
	 */
	private Properties versionProperties = new Properties();

	public Properties getVersionProperties() {
		return versionProperties;
	}

	public void setVersionProperties(Properties versionProperties) {
		this.versionProperties = versionProperties;
	}

	public Date getCreateTime() {
		return time(CREATE_TIME);
	}

	public Date getCommitTime() {
		return time(COMMIT_TIME);
	}

	/**
	 * Only a committed version may be deleted by the clean up; a version still being written has
	 * no commit time.
	 */
	public boolean isEligibleForDelete() {
		// A missing or unreadable commit time also makes the version ineligible.
		return getCommitTime() != null;
	}

	private Date time(String name) {
		// A null Properties counts as the time being unset.
		String value = versionProperties == null ? null : versionProperties.getProperty(name);
		if (value == null) {
			return null;
		}
		try {
			// Milliseconds since the epoch; "1000" gives a Date one second after it.
			return new Date(Long.parseLong(value.trim()));
		} catch (NumberFormatException e) {
			// An unreadable time is treated like a missing one.
			return null;
		}
	}
}
