/*
 * Holds input objects under marker-type keys and remembers the class each was pushed with, so
 * typed lookups can check it. Pushing the same key again replaces both the object and its class.
 */
package com.qualara.ac.outputdeprecated.base;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class InputContainer {
	Map<Container_Type, Object> inputContainer = new HashMap<Container_Type, Object>();
	Map<Container_Type, Class<?>> inputContainerType = new HashMap<Container_Type, Class<?>>();

	public interface Container_Type {
	}

	public void push(Container_Type type, Object container, Class<?> classType) {
		inputContainer.put(type, container);
		inputContainerType.put(type, classType);
	}

	public Boolean contain(Container_Type type) {
		return inputContainer.containsKey(type);
	}

	public Set<Container_Type> keySet() {
		return inputContainer.keySet();
	}

	@SuppressWarnings("unchecked")
	public <T> T getContainer(Container_Type type)
			throws ContainerNotFindException {
		if (!inputContainer.containsKey(type)) {
			throw new ContainerNotFindException();
		}

		// The cast is unchecked, so a wrong T fails only where the caller assigns the result.
		return (T) inputContainer.get(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T getContainerWhithoutException(Container_Type type) {
		if (!inputContainer.containsKey(type)) {
			return null;
		}

		return (T) inputContainer.get(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T getContainer(Container_Type type, Class<?> classType)
			throws ContainerTypeMismatchException, ContainerNotFindException {
		// Uses exact class equality, so a subclass does not match; an absent key also fails here,
		// with a mismatch rather than a not-found exception.
		if (!classType.equals(inputContainerType.get(type))) {
			throw new ContainerTypeMismatchException();
		}
		return (T) getContainer(type);
	}

}
