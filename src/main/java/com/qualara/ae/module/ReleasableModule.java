package com.qualara.ae.module;

/**
 * A module that Boot releases at shut down, in the reverse order of the start.
 */
public interface ReleasableModule extends Module {

	/**
	 * Released in reverse start order, so modules started earlier are still up here.
	 */
	void release();
}
