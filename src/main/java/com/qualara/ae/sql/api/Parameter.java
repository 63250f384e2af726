/*
 * Stands for a positional bind parameter: it always renders as a single ? and adds no tables to
 * the collected table set.
 */
package com.qualara.ae.sql.api;

import com.qualara.ae.sql.Matchable;
import com.qualara.ae.sql.context.SqlRenderContext;

import java.util.Set;

public class Parameter implements Matchable {

	@Override
	public void toSql(final SqlRenderContext out) {
		out.append("?");
	}

	@Override
	public void addReferencedTablesTo(final Set<Table> tables) {
		// Parameter(没有表名和字段名)
	}

}
