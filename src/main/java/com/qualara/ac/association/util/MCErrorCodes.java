package com.qualara.ac.association.util;

/**
 * Error codes used by MCProcessor.
 */
public interface MCErrorCodes {

	/**
	 * Processing was terminated.
	 */
	int MC_CANCEL = 1;

	/**
	 * IO error.
	 */
	int MC_IO_ERROR = 2;

	/**
	 * Memory limit exceeded.
	 */
	int MC_MEMORY_LIMIT_EXCEEDED = 3;

	/**
	 * Invalid save state.
	 */
	int MC_INVALID_SAVE_STATE = 4;

	/**
	 * Restart failed.
	 */
	public static int MC_FAILED_RESTART = 5;

	/**
	 * Wrong state.
	 */
	public static int MC_WRONG_STATE = 6;
}
