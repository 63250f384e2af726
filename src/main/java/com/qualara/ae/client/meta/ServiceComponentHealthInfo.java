package com.qualara.ae.client.meta;

/**
 * The health of one component of a server service; subclasses fill the fields.
 */
public class ServiceComponentHealthInfo {

	protected String serviceName;
	protected String componentName;
	/**
	 * No setters exist; a subclass fills these fields.
	 */
	protected boolean isAvailable;
	protected String errorMessage;

	public String getServiceName() {
		return serviceName;
	}

	public String getComponentName() {
		return componentName;
	}

	public boolean isAvailable() {
		return isAvailable;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
