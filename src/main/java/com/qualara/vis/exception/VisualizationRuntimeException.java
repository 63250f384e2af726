package com.qualara.vis.exception;

/**
 * A visualization failure where no checked exception can be thrown.
 */
public class VisualizationRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Wraps a checked exception for callers that cannot declare it, as HitDetector.getItems does.
	 */
	public VisualizationRuntimeException(Throwable cause) {
		super(cause);
	}
}
