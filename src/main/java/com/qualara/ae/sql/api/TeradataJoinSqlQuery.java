/*
 * Renders a join of the queries in queryMap through the inherited innerToSql, rewriting a generic
 * OUTER join as FULL_OUTER; copy builds an equivalent instance with copied query state.
 */
package com.qualara.ae.sql.api;

import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.pushback.generators.Join;
import com.qualara.utilities.functional.Tuple2;

import java.util.Map;

class TeradataJoinSqlQuery extends JoinSqlQuery {

	public TeradataJoinSqlQuery(SqlJoinType sqlJoinType, Map<String, SqlQuery> queryMap, Iterable<Tuple2<Join.MatchField, Join.MatchField>> match, String dbtype) {
		super(sqlJoinType, queryMap, match, dbtype);
	}

	@Override
	public void toSql(SqlRenderContext context) {
		// OUTER is rendered as FULL_OUTER; every other join type is passed on unchanged.
		if (sqlJoinType == SqlJoinType.OUTER) {
			innerToSql(context, SqlJoinType.FULL_OUTER, true);
		} else {
			innerToSql(context, this.sqlJoinType, true);
		}
	}

	@Override
	public JoinSqlQuery copy() {
		// queryMap and match are shared with the new instance; the inherited copyTo then copies
		// the remaining query state.
		TeradataJoinSqlQuery query = new TeradataJoinSqlQuery(this.sqlJoinType, this.queryMap, this.match, this.dbtype);
		super.copyTo(query);
		return query;
	}

}
