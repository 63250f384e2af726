/*
 * Backs the abstract getters of ExecutionInfo with values set once in the constructor. Among the
 * defaulted methods only isAsynchronous is overridden, so coreDump and isIncludeLineInfo stay
 * false and getResumeExecutionId stays null.
 */
package com.qualara.ae.client.meta;

import java.util.Locale;

/**
 * An execution given by its values.
 */
public class ExecutionInfoImpl extends ExecutionInfo {

	private final String program;
	private final String project;
	private final String description;
	private final Locale locale;
	private final boolean asynchronous;

	public ExecutionInfoImpl(String program, String project, String description, Locale locale,
			boolean asynchronous) {
		this.program = program;
		this.project = project;
		this.description = description;
		this.locale = locale;
		this.asynchronous = asynchronous;
	}

	@Override
	public String getProgram() {
		return program;
	}

	@Override
	public String getProject() {
		return project;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public Locale getLocale() {
		return locale;
	}

	/**
	 * Replaces the base default of true with the flag given to the constructor.
	 */
	@Override
	public boolean isAsynchronous() {
		return asynchronous;
	}
}
