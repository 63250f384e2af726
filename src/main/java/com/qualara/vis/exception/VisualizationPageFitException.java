package com.qualara.vis.exception;

/**
 * Thrown when a chart or table does not fit the page it is laid out on.
 */
public class VisualizationPageFitException extends VisualizationException {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries only a message; no cause is kept.
	 */
	public VisualizationPageFitException(String message) {
		super(message);
	}
}
