package com.qualara.ae.security;

/**
 * The quotas a consumer can be given; get() is the key under which a quota is stored and sent.
 */
public enum QuotaType {
	DISK_SPACE, DISK_SPACE_USAGE, DISK_SPACE_WARNING_JOBS, MAX_CONCURRENT_JOBS, MAX_UPLOAD_FILE_SIZE;

	/**
	 * The key is the constant's name, so renaming a constant changes the key under which its quota
	 * is stored.
	 */
	public String get() {
		return name();
	}

	/**
	 * The quota of the given key, null for an unknown key.
	 */
	public static QuotaType get(String key) {
		// The match is case-sensitive; a null key matches nothing and gives null.
		for (QuotaType t : values()) {
			if (t.get().equals(key)) {
				return t;
			}
		}
		return null;
	}

	public static boolean contains(String key) {
		return get(key) != null;
	}
}
