package com.qualara.ac.output.base;

import java.util.HashMap;
import java.util.Map;

/**
 * The inputs of an output generator by kind (statistics document, PMML, notifications), each with
 * the class it was pushed as.
 */
public class InputContainer {

	/**
	 * A kind of input.
	 */
	public interface Container_Type {
	}

	private final Map<Container_Type, Object> inputContainer = new HashMap<Container_Type, Object>();
	private final Map<Container_Type, Class<?>> inputContainerType = new HashMap<Container_Type, Class<?>>();

	/**
	 * Pushing a kind again replaces its object and class.
	 */
	public void push(Container_Type type, Object container, Class<?> classType) {
		inputContainer.put(type, container);
		inputContainerType.put(type, classType);
	}

	/**
	 * The object of that kind, or null. The cast is unchecked.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getContainerWhithoutException(Container_Type type) {
		return (T) inputContainer.get(type);
	}
}
