/*
 * Anything that writes its sql fragment into a shared render context.
 */
package com.qualara.ae.sql.context;

public interface SqlRender {

	public void toSql(SqlRenderContext out);
}
