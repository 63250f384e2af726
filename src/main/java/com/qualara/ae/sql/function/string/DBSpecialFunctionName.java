package com.qualara.ae.sql.function.string;

/**
 * Marks a SQL function definition whose SQL text depends on the database it is rendered for.
 */
public interface DBSpecialFunctionName {
}
