package com.qualara.ae.sql;

import com.qualara.ae.sql.api.AliasProvider;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.context.SqlRender;

import java.util.Set;

/**
 * Something that can stand in the select list of a query: a column, a function, an expression.
 */
public interface Selectable extends SqlRender, AliasProvider {

	/**
	 * Adds the tables this item reads from, so the query can list them in its FROM clause.
	 */
	public void addReferencedTablesTo(Set<Table> tables);
}
