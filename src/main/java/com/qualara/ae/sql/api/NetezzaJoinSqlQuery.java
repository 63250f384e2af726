/*
 * Renders a join of the queries held in queryMap through the inherited innerToSql, with a generic
 * OUTER join turned into FULL_OUTER; copy builds an equivalent instance.
 */
package com.qualara.ae.sql.api;

import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.pushback.generators.Join;
import com.qualara.utilities.functional.Tuple2;

import java.util.Map;

class NetezzaJoinSqlQuery extends JoinSqlQuery {

	public NetezzaJoinSqlQuery(SqlJoinType sqlJoinType, Map<String, SqlQuery> queryMap, Iterable<Tuple2<Join.MatchField, Join.MatchField>> match, String dbtype) {
		super(sqlJoinType, queryMap, match, dbtype);
	}

	@Override
	public void toSql(SqlRenderContext context) {
		// Only OUTER is rewritten, to FULL_OUTER; every other join type passes through unchanged.
		if (sqlJoinType == SqlJoinType.OUTER) {
			innerToSql(context, SqlJoinType.FULL_OUTER, true);
		} else {
			innerToSql(context, this.sqlJoinType, true);
		}
	}

	/**
	 * create a clone of this sqlQuery
	 */
	@Override
	public JoinSqlQuery copy() {
		// The new instance shares queryMap and match with this one; the inherited copyTo then
		// fills in the remaining query state.
		NetezzaJoinSqlQuery query = new NetezzaJoinSqlQuery(this.sqlJoinType, this.queryMap, this.match, this.dbtype);
		super.copyTo(query);
		return query;
	}

}
