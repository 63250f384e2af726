package com.qualara.ae.module;

/**
 * A module that is called once all modules have booted.
 */
public interface PostBootListener {

	/**
	 * Called only after every module has booted, so other modules can be used here.
	 */
	void postBoot();
}
