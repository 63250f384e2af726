package com.qualara.ae.taclient.meta;

public class VersionInfo {

	/**
	 * Zero-based positions of the dot-separated components, e.g. in 3.77.0.1.2 the build component
	 * is 2.
	 */
	private static final int MAJOR_IDX = 0;
	private static final int MINOR_IDX = 1;
	private static final int MOD_IDX = 2;
	private static final int FIXPACK_IDX = 3;
	private static final int BUILD_IDX = 4;

	private String version;

	/**
	 * Create a new VersionInfo instance containing a full version number.
	 * 
	 * @param version
	 *            String containing full version number
	 */
	public VersionInfo(String version) {
		this.version = version;
	}

	/**
	 * Return the full version number stored in this VersionInfo instance.
	 * 
	 * @return String containing full version number
	 */
	public String getFullVersion() {
		return version;
	}

	/**
	 * Return the first component in the full version number, or null if it
	 * is missing.
	 * 
	 * @return First component in full version number, or null if not available
	 */
	public Integer getMajorVersion() {
		return extractIntFromVersion(MAJOR_IDX);
	}

	/**
	 * Return the second component in the full version number, or null if it
	 * is missing.
	 * 
	 * @return Second component in full version number, or null if not available
	 */
	public Integer getMinorVersion() {
		return extractIntFromVersion(MINOR_IDX);
	}

	/**
	 * Return the third component in the full version number, or null if it
	 * is missing.
	 * 
	 * @return Third component in full version number, or null if not available
	 */
	public Integer getModVersion() {
		return extractIntFromVersion(MOD_IDX);
	}

	/**
	 * Return the fourth component in the full version number, or null if it
	 * is missing.
	 * 
	 * @return Fourth component in full version number, or null if not available
	 */
	public Integer getFixPackVersion() {
		return extractIntFromVersion(FIXPACK_IDX);
	}

	/**
	 * Return the fifth component in the full version number, or null if it
	 * is missing.
	 * 
	 * @return Fifth component in full version number, or null if not available
	 */
	public Integer getBuildVersion() {
		return extractIntFromVersion(BUILD_IDX);
	}

	/**
	 * Returns null when the component is absent, the version is null, or the text is not a whole
	 * number; e.g. position 1 of "3.x" gives null.
	 */
	private Integer extractIntFromVersion(int position) {
		try {
			String[] parts = version.split("\\.");
			if (parts.length <= position) {
				return null;
			}
			return new Integer(parts[position]);

		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Compare version numbers contained in two different VersionInfo objects.
	 * 
	 * This method uses the following rules:
	 * 
	 * Number of components is irrelevant, only individual components are
	 * compared.
	 * 
	 * Individual components are compared only if the corresponding component
	 * exists in both version numbers.
	 * 
	 * If the corresponding components exist in both, then they are compared
	 * numerically, not alphabetically. For example, 2 will be considered
	 * smaller (older) than 10.
	 * 
	 * Missing components are ignored--they are considered to match present
	 * components, thus the versions are considered to be equal. For example,
	 * 3.77.0 matches 3.77.0.1.0 because there are no further corresponding
	 * components to compare.
	 * 
	 * @param otherVersion
	 *            VersionInfo instance containing a version number to be
	 *            compared
	 * 
	 * @return 1 if version is greater (newer) than otherVersion, 0 if they are
	 *         equal, or -1 if version is less than otherVersion. Returns null
	 *         if otherVersion is null or either version number is null or
	 *         empty.
	 */
	public Integer compareVersion(VersionInfo otherVersion) {
		if (otherVersion == null) {
			return null;
		}
		if (version == null || version.isEmpty() || otherVersion.version == null || otherVersion.version.isEmpty()) {
			return null;
		}

		// Counts components on both sides; only as many as the shorter version has are compared.
		int thisVersionLength = version.split("\\.").length;
		int otherVersionLength = otherVersion.version.split("\\.").length;

		int partsToTest = Math.min(thisVersionLength, otherVersionLength);

		for (int i = 0; i < partsToTest; i++) {
			// A component that is present but not numeric makes extractIntFromVersion return null,
			// and intValue then throws NullPointerException.
			if (extractIntFromVersion(i).intValue() < otherVersion.extractIntFromVersion(i).intValue()) {
				return -1;
			} else if (extractIntFromVersion(i).intValue() > otherVersion.extractIntFromVersion(i).intValue()) {
				return 1;
			}
		}

		// Trailing components of the longer version are never examined, so 3.77.0 and 3.77.0.1.0
		// both give 0.
		return 0; // If we make it all the way through the loop and nothing
					// failed, then they're equal
	}

	/*
	 * A five-part version number is returned without its last (build)
	 * component.
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		if (version == null) {
			return null;
		} else if (!version.contains(".") || version.isEmpty()) {
			return version;
		} else {
			String[] pieces = version.split("\\.");

			// Only a version with exactly five components loses its last one, e.g. 3.77.0.1.2
			// becomes 3.77.0.1.
			if (pieces.length == 5) {
				return new String(version.substring(0, version.lastIndexOf(".")));
			} else {
				return version;
			}
		}
	}

}
