package com.qualara.analyticframework.api.loader.osgi;

import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.utilities.classloading.ClassLoadingUtils;

/**
 * Creates new instances of one director class of a bundle; registered as an OSGi service.
 */
public class DirectorFactory {

	private ExecutionDirector director;
	private ClassLoader classLoader;
	private String directorClassName;

	public DirectorFactory(ClassLoader classLoader, String directorClassName) {
		this.classLoader = classLoader;
		this.directorClassName = directorClassName;
		// One instance is kept to read the descriptor from.
		this.director = newInstance();
	}

	/**
	 * Returns a new director on each call; the kept instance is never handed out.
	 */
	public ExecutionDirector newInstance() {
		return ClassLoadingUtils.makeInstance(ExecutionDirector.class, classLoader, directorClassName);
	}

	/**
	 * Both ids come from the kept instance's descriptor, read afresh on each call.
	 */
	public String getModuleId() {
		return getDirectorDescriptor().getModuleId();
	}

	public String getDirectorId() {
		return getDirectorDescriptor().getDirectorId();
	}

	public DirectorDescriptor getDirectorDescriptor() {
		return director.getDescriptor();
	}
}
