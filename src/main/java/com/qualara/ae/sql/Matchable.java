package com.qualara.ae.sql;

import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.context.SqlRender;

import java.util.Set;

/**
 * Something that can be compared in a condition: a column, a value, a function, a parameter.
 */
public interface Matchable extends SqlRender {

	/**
	 * Adds the tables this item reads from; a condition passes this on for each side it compares.
	 */
	public void addReferencedTablesTo(Set<Table> tables);
}
