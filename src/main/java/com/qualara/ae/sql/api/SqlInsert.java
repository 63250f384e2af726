/*
 * Renders a statement that writes a SqlQuery's result into a target Table: CREATE HADOOP TABLE AS
 * for a BIGSQL table being created, CREATE VIEW AS when createView is set, and INSERT INTO
 * otherwise. Target and query come from the constructor or setters and must both be set before
 * rendering.
 */
package com.qualara.ae.sql.api;

import com.qualara.ae.helpers.db.DBStoreUtils;
import com.qualara.ae.helpers.db.SqlQuirks;
import com.qualara.ae.sql.SQLBuilderMessages;
import com.qualara.ae.sql.context.SqlRender;
import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.ae.sql.exception.SqlGenxception;
import com.qualara.ae.sql.utils.SqlUtils;
import com.qualara.utilities.i18n.LocMsg;

public class SqlInsert implements SqlRender, SqlStatement {

	private Table newTable = null;

	private SqlQuery sqlQuery = null;

	private boolean createTable = false;

	private boolean createView = false;

	public SqlInsert() {
	}

	public SqlInsert(final Table dest, final SqlQuery query, boolean createTable, boolean createView) {
		this.newTable = dest;
		this.sqlQuery = query;
		this.createTable = createTable;
		this.createView = createView;
	}

	@Override
	public void toSql(final SqlRenderContext context) {
		// Both checks run before anything is appended, so a missing table, table name or query
		// throws SqlGenxception and leaves the context untouched.
		if (this.newTable == null || this.newTable.getName() == null) {
			throw new SqlGenxception(new LocMsg(SQLBuilderMessages.INSERT_TABLE_NULL));
		}
		if (this.sqlQuery == null) {
			throw new SqlGenxception(new LocMsg(SQLBuilderMessages.NO_DATA));
		}
		String dbType = this.newTable.getDatabaseType();
		String proceccedName = this.newTable.getName();
		// Quotable database types get the name through quotateTableName; for other types the raw
		// name is used.
		if (SqlQuirks.isQuotable(dbType)) {
			proceccedName = SqlUtils.quotateTableName(this.newTable.getName());
		} else {
			proceccedName = this.newTable.getName();
		}

		// BigSQL tables are created as Hadoop tables
		if ((DBStoreUtils.DBTYPE.BIGSQL.getValue().equals(dbType)) && (this.createTable)) {
			// Reached only for BIGSQL with createTable set, and it takes precedence over
			// createView; it quotes with quotateTableNameBigSQL rather than using proceccedName,
			// while BIGSQL with createTable false falls to the view or insert form.
			context.append("CREATE HADOOP TABLE  ").append(SqlUtils.quotateTableNameBigSQL(this.newTable.getName())).append(" AS ").append(this.sqlQuery.asSql());
		} else if (this.createView) {
			context.append("CREATE VIEW ").append(proceccedName).append(" AS ").append(this.sqlQuery.asSql());
		} else {
			context.append("INSERT INTO ").append(proceccedName).append(" ").append(this.sqlQuery.asSql());
		}
	}

	@Override
	public String asSql() {
		return SqlUtils.toSql(this);
	}

	@Override
	public String toString() {
		return asSql();
	}

	public Table getTable() {
		return this.newTable;
	}

	public void setTable(final Table dest) {
		this.newTable = dest;
	}

	public SqlQuery getSqlQuery() {
		return this.sqlQuery;
	}

	public void setSqlQuery(final SqlQuery query) {
		this.sqlQuery = query;
	}

	/**
	 * Returns this instance itself rather than a clone.
	 */
	@Override
	public SqlInsert copy() {
		return this;
	}

	@Override
	public void destroy() {
		this.newTable = null;
		// Destroying cascades into the query, so a query shared with another statement is emptied
		// as well.
		if (this.sqlQuery != null) {
			this.sqlQuery.destroy();
		}
	}

}
