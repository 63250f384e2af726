package com.qualara.ac.outputdeprecated.base;

/**
 * Thrown by InputContainer when the input of the requested kind was pushed as another class.
 */
public class ContainerTypeMismatchException extends Exception {

	private static final long serialVersionUID = 1L;
}
