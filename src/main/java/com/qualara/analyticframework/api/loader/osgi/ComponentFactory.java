/*
 * Wraps a component class name and its class loader so that new AnalyticComponent instances can be
 * made on demand. It also answers module and component id queries from the component's descriptor.
 * The constructor builds one instance up front, and that instance is used only to answer these
 * descriptor and id queries.
 */
package com.qualara.analyticframework.api.loader.osgi;

import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.utilities.classloading.ClassLoadingUtils;

public class ComponentFactory implements ComponentId {

	private AnalyticComponent component;
	private ClassLoader classLoader;
	private String componentClassName;

	public ComponentFactory(ClassLoader classLoader, String componentClassName) {
		this.classLoader = classLoader;
		this.componentClassName = componentClassName;
		this.component = newInstance();
	}

	/**
	 * Each call builds a separate object through ClassLoadingUtils from the stored loader and
	 * class name; the cached component is never replaced.
	 */
	public AnalyticComponent newInstance() {
		return ClassLoadingUtils.makeInstance(AnalyticComponent.class, classLoader, componentClassName);
	}

	@Override
	public String getModuleId() {
		return getComponentDescriptor().getModuleId();
	}

	@Override
	public String getComponentId() {
		return getComponentDescriptor().getComponentId();
	}

	public ComponentDescriptor getComponentDescriptor() {
		return component.getDescriptor();
	}
}
