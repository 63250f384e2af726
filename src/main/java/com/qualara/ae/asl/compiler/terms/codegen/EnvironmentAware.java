package com.qualara.ae.asl.compiler.terms.codegen;

/**
 * Something that runs in a named execution environment (shell)
 */
public interface EnvironmentAware
{
    /**
     * returns the environment in which this method operates
     * @return the shell name
     */
	String getShellName();

    /**
     * Sets the environment in which this method operates
     * @param executionShell the name of the environment
     * @return the environment aware object
     */
	Code setShellName(String executionShell);
}
