package com.qualara.vis.graphboard.styleSheet;

/**
 * Thrown when the stylesheets of a folder cannot be read.
 */
public class StyleSheetLoaderException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The cause is the IOException or VisualizationException of the file that failed.
	 */
	public StyleSheetLoaderException(String message, Throwable cause) {
		super(message, cause);
	}
}
