package com.qualara.ae.sql.api;

import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.ae.sql.function.SqlFunctionRegistrar.DBType;
import com.qualara.pushback.generators.Join;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A query that joins the queries of several data sources. Each source query becomes a sub-query
 * named by its data source, the sources are joined in the order of the map, and each join is
 * made on the match fields that pair the source with one before it.
 */
public class JoinSqlQuery extends SqlQuery {

	public static enum SqlJoinType {
		/**
		 * OUTER and FULL_OUTER differ only in keyword; both give a full outer join.
		 */
		INNER(" INNER JOIN "), LEFT(" LEFT OUTER JOIN "), RIGHT(" RIGHT OUTER JOIN "), OUTER(" FULL JOIN "), FULL_OUTER(" FULL OUTER JOIN ");

		private final String keyword;

		private SqlJoinType(String keyword) {
			this.keyword = keyword;
		}

		public String getKeyword() {
			return this.keyword;
		}
	}

	protected SqlJoinType sqlJoinType;
	/**
	 * Its iteration order is the join order, and the first entry is the leftmost source. This
	 * matters for LEFT and RIGHT joins.
	 */
	protected Map<String, SqlQuery> queryMap;
	/**
	 * May be null; every source after the first is then joined ON (1=1).
	 */
	protected Iterable<Tuple2<Join.MatchField, Join.MatchField>> match;
	protected String dbtype;

	public JoinSqlQuery(SqlJoinType sqlJoinType, Map<String, SqlQuery> queryMap, Iterable<Tuple2<Join.MatchField, Join.MatchField>> match, String dbtype) {
		this.sqlJoinType = sqlJoinType;
		this.queryMap = queryMap;
		this.match = match;
		this.dbtype = dbtype;
	}

	@Override
	public void toSql(SqlRenderContext context) {
		innerToSql(context, this.sqlJoinType, false);
	}

	/**
	 * Writes the join. With aliasWithoutAs the sub-query names follow the sub-queries directly,
	 * as Oracle requires; otherwise they are written with AS.
	 */
	protected void innerToSql(SqlRenderContext context, SqlJoinType joinType, boolean aliasWithoutAs) {
		context.append("SELECT");
		if (isDistinct()) {
			context.append(" DISTINCT ");
		}
		context.appendln();
		// An empty selection selects every column of all joined sources.
		if (this.selection.isEmpty()) {
			context.append(" * ").appendln();
		} else {
			appendIndentedList(context, this.selection, ",");
		}
		context.appendln(" FROM ");
		List<String> joined = new ArrayList<String>();
		// For sources a, b, c this writes (qa) AS a, then INNER JOIN (qb) AS b ON a's field = b's
		// field, then INNER JOIN (qc) AS c ON pairs with a or b.
		for (Map.Entry<String, SqlQuery> e : this.queryMap.entrySet()) {
			String source = e.getKey();
			if (!joined.isEmpty()) {
				context.append(joinType.getKeyword());
			}
			// The sub-query's own text is nested as-is inside the parentheses.
			context.append("(").append(e.getValue().asSql()).append(")").append(aliasWithoutAs ? " " : " AS ").append(source);
			if (!joined.isEmpty()) {
				appendOn(context, source, joined);
			}
			context.appendln();
			// Added only after its ON clause is written, so a pair between the source and itself
			// is never used.
			joined.add(source);
		}
		if (this.condition.size() > 0) {
			context.appendln("WHERE");
			appendIndentedList(context, this.condition, "AND");
		}
		if (this.order.size() > 0) {
			context.appendln("ORDER BY");
			// ORDER BY renders its items without their AS alias.
			appendIndentedListWithoutAlias(context, this.order, ",");
		}
	}

	/**
	 * The ON clause of a source: each match pair between it and a source joined before it.
	 */
	private void appendOn(SqlRenderContext context, String source, List<String> joined) {
		// sep becomes " AND " after the first pair written, so it is still " ON " only when no
		// pair matched.
		String sep = " ON ";
		if (this.match != null) {
			for (Iterator<Tuple2<Join.MatchField, Join.MatchField>> i = this.match.iterator(); i.hasNext();) {
				Tuple2<Join.MatchField, Join.MatchField> pair = i.next();
				Join.MatchField first = pair._1();
				Join.MatchField second = pair._2();
				// A pair counts whichever side is the current source, as long as the other side
				// was joined earlier. Its sides are still written first = second.
				if (source.equals(second.getDataSource()) && joined.contains(first.getDataSource())
						|| source.equals(first.getDataSource()) && joined.contains(second.getDataSource())) {
					context.append(sep);
					// Each side is a column of a fresh Table named by its data source; the Column
					// constructor adds it to that table.
					new Table(first.getDataSource(), this.dbtype).getColumn(first.getField()).toSqlWithoutAlias(context);
					context.append(" = ");
					new Table(second.getDataSource(), this.dbtype).getColumn(second.getField()).toSqlWithoutAlias(context);
					sep = " AND ";
				}
			}
		}
		if (" ON ".equals(sep)) {
			// No field pairs this source with the ones before it: every row matches.
			context.append(" ON (1=1)");
		}
	}

	public SqlJoinType getSqlJoinType() {
		return this.sqlJoinType;
	}

	@Override
	public JoinSqlQuery copy() {
		// The map and match are passed on, not copied, so this query and its copy share them.
		JoinSqlQuery query = new JoinSqlQuery(this.sqlJoinType, this.queryMap, this.match, this.dbtype);
		super.copyTo(query);
		return query;
	}

	/**
	 * Builds the join query of the database type, so each database gets the join syntax it takes.
	 */
	public static class JoinSqlQueryBuilder {
		/**
		 * INNER unless setJoinType is called.
		 */
		private SqlJoinType joinType = SqlJoinType.INNER;
		private Map<String, SqlQuery> queryMap;
		private Iterable<Tuple2<Join.MatchField, Join.MatchField>> match;
		private String dbtype;

		public JoinSqlQueryBuilder setJoinType(SqlJoinType joinType) {
			this.joinType = joinType;
			return this;
		}

		public JoinSqlQueryBuilder setQueryMap(Map<String, SqlQuery> queryMap) {
			this.queryMap = queryMap;
			return this;
		}

		public JoinSqlQueryBuilder setMatch(Iterable<Tuple2<Join.MatchField, Join.MatchField>> match) {
			this.match = match;
			return this;
		}

		public JoinSqlQueryBuilder setDbType(String dbtype) {
			this.dbtype = dbtype;
			return this;
		}

		public JoinSqlQuery build() {
			// Types compare ignoring case. A null type, or any type not listed, gets the generic
			// join syntax.
			if (DBType.Oracle.equalsIgnoreCase(this.dbtype)) {
				return new OracleJoinSqlQuery(this.joinType, this.queryMap, this.match, this.dbtype);
			} else if (DBType.Netezza.equalsIgnoreCase(this.dbtype)) {
				return new NetezzaJoinSqlQuery(this.joinType, this.queryMap, this.match, this.dbtype);
			} else if (DBType.SQLServer.equalsIgnoreCase(this.dbtype)) {
				return new SqlServerJoinSqlQuery(this.joinType, this.queryMap, this.match, this.dbtype);
			} else if (DBType.Teradata.equalsIgnoreCase(this.dbtype)) {
				return new TeradataJoinSqlQuery(this.joinType, this.queryMap, this.match, this.dbtype);
			}
			return new JoinSqlQuery(this.joinType, this.queryMap, this.match, this.dbtype);
		}
	}
}
