package com.qualara.ae.sql.api;

import com.qualara.ae.sql.context.SqlRender;

/**
 * Something that can appear in a FROM clause under an alias.
 */
public interface TableLike extends SqlRender, AliasProvider {

	public void setAlias(String alias);

	@Override
	public String getAlias();

	/** add a table (or subquery) from which this one is queried */
	public void addTableLike(final TableLike like);

}
