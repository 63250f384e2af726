package com.qualara.vis.specification;

import com.qualara.vis.exception.VisualizationException;

/**
 * Thrown when drawing a chart is stopped before it ends.
 */
public class VisualizationInterruptedException extends VisualizationException {

	/**
	 * Throwable is Serializable; a fixed id keeps the serialized form stable.
	 */
	private static final long serialVersionUID = 1L;

	public VisualizationInterruptedException(String message) {
		super(message);
	}
}
