package com.qualara.ae.boot;

/**
 * Reason recorded for a module that ae.modules lists but no jar provides.
 */
public class ModuleNotFound extends Exception {

	/**
	 * Keep this fixed unless the serialized form changes.
	 */
	private static final long serialVersionUID = 1L;

	public ModuleNotFound(String message) {
		super(message);
	}
}
