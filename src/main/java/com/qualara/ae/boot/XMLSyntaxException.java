package com.qualara.ae.boot;

/**
 * Thrown when invalid syntax is found in an XML configuration file.
 */

public class XMLSyntaxException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public XMLSyntaxException(String exceptionDescription) {
		super(exceptionDescription);
	}
	
	
}
