/*
 * Holds a list of SQL fragments as one function argument that renders as a parenthesized,
 * comma-separated list. It keeps the type given at construction but always reports List as its
 * original type.
 */
package com.qualara.ae.sql.function;

import java.util.List;

public class ListSqlArgumentDef implements SqlArgumentDef {
	
	private List<String> args;
	private SqlType sqlType;
	
	public ListSqlArgumentDef( List<String> args, SqlType sqlType ) {
		this.args = args;
		this.sqlType = sqlType;
	}
	
	@Override
	public String toSql() {
		StringBuilder sb = new StringBuilder("( ");

		for ( String sql : this.args ) {
			// A length over 2 means something already follows the opening "( ". So the list a and
			// b gives "( a,b )", and an empty list gives "(  )".
			if ( sb.length() > 2 ) {
				sb.append(',');
			}
			sb.append(sql);
		}
		
		sb.append(" )");
		
		return sb.toString();
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() { return this.sqlType; }

	@Override
	public SqlArgumentDef.SqlType getOrgiginalSqlType() { return SqlArgumentDef.SqlType.List; }

	public List<String> getArgs() {
		return this.args;
	}
}
