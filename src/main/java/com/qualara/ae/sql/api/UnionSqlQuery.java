package com.qualara.ae.sql.api;

import com.qualara.ae.sql.Selectable;
import com.qualara.ae.sql.context.SqlRenderContext;

/**
 * The class use to represent the union select sql.
 * 
 */
public class UnionSqlQuery extends SqlQuery {

	private UnionType unionType;
	private SqlQuery[] sqlQueries;
	private String databaseType;

	public static enum UnionType {
		/**
		 * Each keyword carries a space on both sides, so it can be appended straight between two
		 * operands.
		 */
		UNION(" UNION "), UNION_ALL(" UNION ALL "), EXCEPT(" EXCEPT "), EXCEPT_ALL(" EXCEPT ALL "), INTERSECT(
				" INTERSECT "), INTERSECT_ALL(" INTERSECT ALL ");
		private final String type;

		private UnionType(String type) {
			this.type = type;
		}

		@Override
		public String toString() {
			return this.type;
		}

		public String getType() {
			return this.type;
		}

	}

	/**
	 * 
	 * @param unionType
	 *            : the union type
	 * @param alias
	 *            : the alias of the union select sql
	 * @param dbtype
	 *            : the database type
	 * @param queries
	 *            : all the select sql.
	 */

	public UnionSqlQuery(UnionType unionType, String alias, String dbtype, SqlQuery... queries) {
		this.unionType = unionType;
		this.sqlQueries = queries;
		this.sqlQueryAlias = alias;
		this.databaseType = dbtype;
		generateTableLike(dbtype);
	}

	/**
	 * Builds the selection of this query from the first sub-query and adds a
	 * TableLike that renders the compound query.
	 */
	private void generateTableLike(String dbtype) {
		// With fewer than two sub-queries no columns are derived, and the TableLike below renders
		// nothing.
		if (this.sqlQueries != null && this.sqlQueries.length >= 2) {
			// generate selection of UnionSqlQuery from the selection of the
			// first query.
			Table table = new Table(this.sqlQueryAlias, dbtype);
			// The output columns are taken from the first sub-query only.
			for (int i = 0; i < this.sqlQueries[0].getSelection().size(); i++) {
				Selectable sel = this.sqlQueries[0].getSelection().get(i);
				String alias = sel.getAlias();
				// A Column with no alias falls back to its name. Any other selectable with no
				// alias is added as it is, not as a column of the alias table.
				if (sel instanceof Column) {
					if (alias == null) {
						alias = ((Column) sel).getName();
					}
					this.addColumn(table, alias, alias);
				} else {
					if (alias != null) {						
						this.addColumn(table, alias, alias);
					} else {
						this.addSelection(sel);
					}
				}
			}
		}

		// added new tablelike
		TableLike tableLike = new TableLike() {
			@Override
			public void toSql(SqlRenderContext context) {
				// Hive is matched ignoring case. Every other dbtype wraps each operand in
				// parentheses, so UNION over A and B gives "(A) UNION  (B)", with two spaces.
				if ("hive".equalsIgnoreCase(dbtype)) {
					// Hive: sub-queries are written without parentheses.
					if (sqlQueries != null && sqlQueries.length >= 2) {
						for (int i = 0; i < sqlQueries.length - 1; i++) {
							context.append(sqlQueries[i].asSql()).append(unionType.getType()).append(" ");
						}
						context.append(sqlQueries[sqlQueries.length - 1].asSql());
					}
				} else {
					if (sqlQueries != null && sqlQueries.length >= 2) {
						for (int i = 0; i < sqlQueries.length - 1; i++) {
							context.append("(").append(sqlQueries[i].asSql()).append(")").append(unionType.getType())
									.append(" ");
						}
						context.append("(").append(sqlQueries[sqlQueries.length - 1].asSql()).append(")");
					}
				}
			}

			// The alias is always read from sqlQueryAlias, so calls to setAlias here have no
			// effect.
			@Override
			public void setAlias(String alias) {
			}

			@Override
			public String getAlias() {
				return sqlQueryAlias;
			}

			@Override
			public void addTableLike(TableLike referenceTable) {

			}

			@Override
			public void toSqlWithoutAlias(SqlRenderContext sqlRenderContext) {
				
			}
		};

		this.addTableLike(tableLike);
	}

	public SqlQuery copy() {
		// The copy gets the same sub-query array and objects, so destroy on either one reaches the
		// sub-queries of both.
		UnionSqlQuery query = new UnionSqlQuery(this.unionType, this.sqlQueryAlias, this.databaseType,
				this.sqlQueries);
		super.copyTo(query);
		return query;

	}

	@Override
	public void destroy() {
		this.unionType = null;
		if (sqlQueries != null) {
			for (int i = 0; i < sqlQueries.length; i++) {
				if (sqlQueries[i] != null) {
					sqlQueries[i].destroy();
				}
			}
		}
	}

}
