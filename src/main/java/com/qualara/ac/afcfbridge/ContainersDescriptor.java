package com.qualara.ac.afcfbridge;

/**
 * An interface to be provided by translated component that differentiate input
 * containers from output ones
 */
public interface ContainersDescriptor {
	/**
	 * Containers that act as inputs.
	 */
	Iterable<ContainerInfo> getInputContainers();

	/**
	 * Containers that act as outputs.
	 */
	Iterable<ContainerInfo> getOutputContainers();
}
