package com.qualara.vis.exception;

/**
 * Thrown when paging a table would leave fewer rows on a page than the widow and orphan limit allows.
 */
public class VisualizationWidowsAndOrphansException extends VisualizationException {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries only a message; no cause is kept.
	 */
	public VisualizationWidowsAndOrphansException(String message) {
		super(message);
	}
}
