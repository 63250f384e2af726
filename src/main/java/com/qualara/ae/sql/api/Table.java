package com.qualara.ae.sql.api;

import com.qualara.ae.helpers.db.SqlQuirks;
import com.qualara.ae.sql.context.SqlRender;
import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.ae.sql.utils.SqlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A table (or a named sub-query) of a FROM clause. Columns are taken from it by name; the table
 * remembers them, so a name can be traced back to the table that holds it.
 */
public class Table implements SqlRender, AliasProvider {

	private final String name;
	private final String alias;
	private final String databaseType;
	private final List<Column> columns = new ArrayList<Column>();

	/**
	 * A table named by its alias alone, such as the alias of a sub-query.
	 */
	public Table(final String name, final String databaseType) {
		this(name, null, databaseType);
	}

	public Table(final String name, final String alias, final String databaseType) {
		this.name = name;
		this.alias = alias;
		this.databaseType = databaseType;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * The alias, or the name when the table has none.
	 */
	@Override
	public String getAlias() {
		return this.alias != null ? this.alias : this.name;
	}

	public boolean hasAlias() {
		return this.alias != null;
	}

	public String getDatabaseType() {
		return this.databaseType;
	}

	public Column getColumn(final String columnName) {
		return new Column(this, columnName);
	}

	public Column getColumn(final String columnName, final String columnAlias) {
		return new Column(this, columnName, columnAlias);
	}

	/**
	 * Whether a column of that name was taken from this table.
	 */
	public boolean exist(final String columnName) {
		for (Column c : this.columns) {
			if (c.getName().equals(columnName)) {
				return true;
			}
		}
		return false;
	}

	void addColumn(final Column column) {
		if (!exist(column.getName())) {
			this.columns.add(column);
		}
	}

	@Override
	public void toSql(final SqlRenderContext out) {
		out.append(SqlQuirks.isQuotable(this.databaseType) ? SqlUtils.quotateTableName(this.name) : this.name);
		if (this.alias != null) {
			out.append(' ').append(this.alias);
		}
	}

	@Override
	public void toSqlWithoutAlias(final SqlRenderContext out) {
		out.append(this.name);
	}

	@Override
	public boolean equals(final Object o) {
		if (!(o instanceof Table)) {
			return false;
		}
		Table t = (Table) o;
		return getAlias().equals(t.getAlias()) && this.name.equals(t.name);
	}

	@Override
	public int hashCode() {
		return getAlias().hashCode();
	}
}
