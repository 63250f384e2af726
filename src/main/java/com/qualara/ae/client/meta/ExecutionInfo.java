package com.qualara.ae.client.meta;

import java.util.Locale;

/**
 * What to execute: the program, its project, a description and the locale of its messages.
 */
public abstract class ExecutionInfo {

	public abstract String getProgram();

	public abstract String getProject();

	public abstract String getDescription();

	/**
	 * Subclasses supply these four; the methods below have defaults to override as needed.
	 */
	public abstract Locale getLocale();

	/**
	 * Whether submitting returns at once, leaving the execution to run in the background; true
	 * unless overridden.
	 */
	public boolean isAsynchronous() {
		return true;
	}

	/**
	 * Whether a failing execution leaves a dump; false unless overridden.
	 */
	public boolean coreDump() {
		return false;
	}

	/**
	 * Whether messages carry program line numbers; false unless overridden.
	 */
	public boolean isIncludeLineInfo() {
		return false;
	}

	/**
	 * The execution this one resumes, null for a new one.
	 */
	public String getResumeExecutionId() {
		return null;
	}
}
