package com.qualara.ae.sql.condition;

import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.context.SqlRender;
import com.qualara.ae.sql.context.SqlRenderContext;

import java.util.Set;

/**
 * Super class of all types of condition.
 * 
 */
public abstract class Condition implements SqlRender {

	/**
	 * Renders this condition as sql
	 * @param out the output
	 */
	public abstract void toSql(SqlRenderContext out);

	/**
	 * Adds nothing by default. Subclasses override this to add the tables they refer to.
	 */
	public void addReferencedTablesTo(Set<Table> tables) {
		// do nothing
	}
}
