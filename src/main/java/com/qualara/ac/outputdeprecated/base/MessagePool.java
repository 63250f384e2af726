package com.qualara.ac.outputdeprecated.base;

/**
 * Collects the warnings of an output generation and renders them as one JSON text.
 */
public interface MessagePool {

	void put(String msg);

	String generateMessage();
}
