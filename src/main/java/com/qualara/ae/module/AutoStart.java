package com.qualara.ae.module;

/**
 * A module that starts without being listed in ae.modules. A null profile starts it under any
 * profile.
 */
public interface AutoStart {

	/**
	 * Null starts the module under every profile, not under none.
	 */
	String getProfile();
}
