package com.qualara.vis.exception;

/**
 * Error while reading a visualization specification, reading its data or drawing it.
 */
public class VisualizationException extends Exception {

	private static final long serialVersionUID = 1L;

	public VisualizationException(String message) {
		super(message);
	}

	/**
	 * Keeps the cause, such as the IOException of a file that could not be read.
	 */
	public VisualizationException(String message, Throwable cause) {
		super(message, cause);
	}
}
