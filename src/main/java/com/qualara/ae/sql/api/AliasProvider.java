package com.qualara.ae.sql.api;

import com.qualara.ae.sql.context.SqlRenderContext;

/**
 * A part of a statement that may carry an alias: it renders either with its alias (in a select
 * list or a FROM clause) or without it (in GROUP BY, HAVING and ORDER BY).
 */
public interface AliasProvider {

	/**
	 * Column writes no AS when this is null or empty.
	 */
	public String getAlias();

	public void toSqlWithoutAlias(SqlRenderContext out);
}
