/*
 * Translates year into an EXTRACT(YEAR ...) on one Date or Timestamp argument, typed as Int. Any
 * other type throws a localized error naming the expected types and position 1, and any argument
 * count other than one throws an invalid-number error.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlYear extends SqlFunctionDef {
	private final String SQL_YEAR = "EXTRACT(YEAR FROM %s)";

	@Override
	public String toSql() {
		if(args != null && args.size() == 1){
			SqlType type = args.get(0).getSqlType();
			if(type == SqlType.Date || type == SqlType.Timestamp){
				return String.format(SQL_YEAR, args.get(0).toSql());
			}else{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { "Date|Timestamp", type, "1" }));
			}
		}else{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {  }));
		}
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "year";
	}

}
