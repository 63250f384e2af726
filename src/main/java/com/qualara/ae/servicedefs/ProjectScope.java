package com.qualara.ae.servicedefs;

import com.qualara.utilities.thread.ThreadScope;

/**
 * Default implementation of thread-scoped project for AE thread bound context.
 *
 */
public class ProjectScope extends ThreadScope<String>
{
	/**
	 * This is the only instance. The private constructor keeps callers on get().
	 */
	private static final ProjectScope THIS = new ProjectScope();

	private ProjectScope()
	{
		//hide
	}
	
	/**
	 * Returns singleton of ProjectScope
	 * @return project scope
	 */
	public static ProjectScope get()
	{
		return THIS;
	}
}
