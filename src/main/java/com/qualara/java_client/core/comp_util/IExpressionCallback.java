package com.qualara.java_client.core.comp_util;

/**
 * Runs the syntax that checks an expression on the back end, for the expression validator.
 */
public interface IExpressionCallback
{
    /**
     * Runs the statement and gives the back end's text about it; an error's message follows a
     * '#'.
     */
    String executeExpressionSyntax(String statement);
}
