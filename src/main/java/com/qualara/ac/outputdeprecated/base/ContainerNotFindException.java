package com.qualara.ac.outputdeprecated.base;

/**
 * Thrown by InputContainer when no input of the requested kind was pushed.
 */
public class ContainerNotFindException extends Exception {

	private static final long serialVersionUID = 1L;
}
