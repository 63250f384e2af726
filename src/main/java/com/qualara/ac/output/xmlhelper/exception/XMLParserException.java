package com.qualara.ac.output.xmlhelper.exception;

/**
 * A document that cannot be read or bound to its classes.
 */
public class XMLParserException extends Exception {

	private static final long serialVersionUID = 1L;

	public XMLParserException(String message) {
		super(message);
	}

	public XMLParserException(String message, Throwable cause) {
		super(message, cause);
	}
}
