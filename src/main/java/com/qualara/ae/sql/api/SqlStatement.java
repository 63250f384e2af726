package com.qualara.ae.sql.api;

import com.qualara.ae.sql.context.SqlRender;

/**
 * Implementations decide how deep copy goes. SqlInsert returns itself, while SqlQuery copies its
 * lists but shares their elements.
 */
public interface SqlStatement extends SqlRender {

	/**
	 * Returns a string representation of the sql query/statement.
	 * 
	 * @return A string holding a sql query/statement
	 */
	String asSql();

	/**
	 * create a clone of this statement
	 */
	SqlStatement copy();

	/**
	 * Destroy this SqlStatement object.
	 * <p>
	 * Removes references and releases resources for garbage collection.
	 */
	void destroy();

}
