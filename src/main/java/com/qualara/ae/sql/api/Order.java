/*
 * Renders one ORDER BY item, choosing how to write the sort key from the runtime type of the
 * wrapped Selectable and adding DESC when descending; table collection is forwarded to that
 * Selectable.
 */
package com.qualara.ae.sql.api;

import com.qualara.ae.helpers.db.SqlQuirks;
import com.qualara.ae.sql.Selectable;
import com.qualara.ae.sql.context.SqlRender;
import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.ae.sql.expr.Expr;
import com.qualara.ae.sql.utils.SqlUtils;

import java.util.Set;

public class Order implements SqlRender {

	private Selectable column;

	private boolean isDescending;

	public Order(Selectable column, final boolean isDescending) {
		this.column = column;
		this.isDescending = isDescending;
	}

	/**
	 * @return the column
	 */
	public Selectable getColumn() {
		return this.column;
	}

	@Override
	public void toSql(final SqlRenderContext out) {
		// A SqlFunction sorts by its quoted alias; a Column that is also a SqlFunction uses the
		// quoted alias only when its table's database type is quotable, and otherwise writes
		// convert(alias USING binary).
		if (this.column instanceof SqlFunction) {
			if (this.column instanceof Column) {
				String dbtype = ((Column) this.column).getTable().getDatabaseType();
				if (SqlQuirks.isQuotable(dbtype)) {
					out.append(SqlUtils.quotateString(this.column.getAlias()));
				} else {
					out.append(" convert(" + this.column.getAlias() + " USING binary) ");
				}
			} else {
				out.append(SqlUtils.quotateString(this.column.getAlias()));
			}

		} else if (this.column instanceof Expr) {
			// A plain Expr sorts by its raw expression text, with no alias.
			out.append(((Expr) this.column).getExpr());
		} else {
			this.column.toSqlWithoutAlias(out);
		}
		// Ascending adds no keyword; only descending appends DESC.
		if (this.isDescending) {
			out.append(" DESC");
		}
	}

	public void addReferencedTablesTo(final Set<Table> tables) {
		this.column.addReferencedTablesTo(tables);
	}

	public static final boolean ASCENDING = false;

	public static final boolean DESCENDING = true;
}
