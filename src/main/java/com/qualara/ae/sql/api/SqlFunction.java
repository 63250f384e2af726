/*
 * Models a function call with Matchable arguments and an optional output column name. getExpr
 * renders the bare call, toSql adds a BIGINT cast for COUNT on bigsql database types plus an AS
 * alias, and toSqlWithoutAlias emits only the call.
 */
package com.qualara.ae.sql.api;

import com.qualara.ae.helpers.db.SqlQuirks;
import com.qualara.ae.sql.Matchable;
import com.qualara.ae.sql.Selectable;
import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.ae.sql.expr.Expr;

import java.util.Set;

/**
 * sql function such DIV(column1,column2)
 * 
 */
public class SqlFunction extends Expr implements Matchable, Selectable {
	private String columnName;

	private final String functionName;

	private final Matchable[] arguments;

	/**
	 * Stays null unless withDatabaseType is called; it controls both the COUNT cast and how the
	 * alias is quoted.
	 */
	private String databaseType;

	public SqlFunction(final String functionName, final Matchable... arguments) {
		super();
		this.functionName = functionName;
		this.arguments = arguments;
	}

	/**
	 * @param functionName
	 *            function name
	 * @param columnName
	 *            column name
	 * @param arguments
	 */
	public SqlFunction(final String functionName, final String columnName, final Matchable... arguments) {
		super();
		this.functionName = functionName;
		this.arguments = arguments;
		this.columnName = columnName;
	}

	public SqlFunction withDatabaseType(final String databaseType) {
		this.databaseType = databaseType;
		return this;
	}

	@Override
	public void toSql(final SqlRenderContext out) {
		// Example: COUNT with one Parameter and a database type containing bigsql renders
		// CAST(COUNT(?) AS BIGINT); both the name and the type checks are case-sensitive.
		if ((this.functionName.equals("COUNT")) && (this.databaseType != null && this.databaseType.contains("bigsql"))) {
			out.append("CAST(" + this.getExpr() + " AS BIGINT)");
		} else {
			out.append(this.getExpr());
		}
		// A null or empty columnName writes no AS clause at all.
		if (this.columnName != null && this.columnName.length() > 0) {
			if (SqlQuirks.isQuotable(this.databaseType)) {
				out.append(" AS ").append("\"").append(this.columnName).append("\"");
			} else {
				out.append(" AS ").append(SqlQuirks.quotateStringForDBType(this.databaseType, this.columnName));
			}

		}
	}

	@Override
	public String getExpr() {
		// Renders into a scratch context so the call text can be returned as a string; DIV with
		// two Parameter arguments gives DIV(?, ?), and no arguments gives DIV().
		SqlRenderContext out = new SqlRenderContext(null);
		out.append(this.functionName).append("(");

		for (int i = 0; i < this.arguments.length; ++i) {
			if (i > 0) {
				out.append(", ");
			}
			this.arguments[i].toSql(out);
		}

		out.append(")");
		return out.toSql();
	}

	@Override
	public void addReferencedTablesTo(final Set<Table> tables) {
		for (Matchable argument : this.arguments) {
			argument.addReferencedTablesTo(tables);
		}
	}

	/**
	 * @return the columnName
	 */
	public String getColumnName() {
		return this.columnName;
	}

	@Override
	public String getAlias() {
		// With no column name the alias falls back to the function name, so an unnamed COUNT has
		// alias COUNT.
		if (this.columnName != null && this.columnName.length() > 0) {
			return this.columnName;
		} else
			return this.functionName;
	}

	@Override
	public void toSqlWithoutAlias(final SqlRenderContext context) {
		context.append(getExpr());
	}
}
