/*
 * Renders one column of a table as tableAlias.column for SQL, adding AS and an alias when it
 * stands in a select list. Construction registers the column with its table. The table's database
 * type decides, through SqlQuirks, whether the name and the alias are quoted.
 */
package com.qualara.ae.sql.api;

import com.qualara.ae.helpers.db.SqlQuirks;
import com.qualara.ae.sql.Matchable;
import com.qualara.ae.sql.Selectable;
import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.ae.sql.utils.SqlUtils;

import java.util.Set;

/**
 * A column of a table, written as table.column, with an optional alias in a select list.
 */
public class Column implements Selectable, Matchable {

	private final Table table;
	private final String name;
	private final String alias;

	public Column(final Table table, final String name) {
		this(table, name, null);
	}

	public Column(final Table table, final String name, final String alias) {
		this.table = table;
		this.name = name;
		this.alias = alias;
		// Runs after the fields are set, because the table reads getName to keep only the first
		// column of each name; Table.exist relies on this registration.
		table.addColumn(this);
	}

	public Table getTable() {
		return this.table;
	}

	public String getName() {
		return this.name;
	}

	@Override
	public String getAlias() {
		return this.alias;
	}

	private boolean quotable() {
		return SqlQuirks.isQuotable(this.table.getDatabaseType());
	}

	@Override
	public void toSql(final SqlRenderContext out) {
		toSqlWithoutAlias(out);
		// An empty alias counts as none, so no AS clause is written for it.
		if (this.alias != null && this.alias.length() > 0) {
			out.append(" AS ").append(quotable() ? SqlUtils.quotateString(this.alias)
					: SqlQuirks.quotateStringForDBType(this.table.getDatabaseType(), this.alias));
		}
	}

	@Override
	public void toSqlWithoutAlias(final SqlRenderContext out) {
		// The table's alias, or its name when it has none, qualifies the column. For example,
		// table sales with alias s and column qty gives s.qty before any quoting.
		out.append(this.table.getAlias()).append('.').append(quotable() ? SqlUtils.quotateString(this.name) : this.name);
	}

	@Override
	public void addReferencedTablesTo(final Set<Table> tables) {
		tables.add(this.table);
	}
}
