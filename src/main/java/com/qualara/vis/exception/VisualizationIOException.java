package com.qualara.vis.exception;

/**
 * Thrown when reading or writing chart data or output failed.
 */
public class VisualizationIOException extends VisualizationException {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries only a message; no cause is kept.
	 */
	public VisualizationIOException(String message) {
		super(message);
	}
}
