/*
 * Converts one Real or Num argument to an Int in MySQL with TRUNCATE(x,0), which drops the
 * fraction toward zero, so 3.9 gives 3 and -3.9 gives -3.
 */
package com.qualara.ae.sql.function.mysql.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlRealToInt extends SqlFunctionDef {

	public MysqlSqlRealToInt() {
	}

	@Override
	public String toSql() {
		if (this.args != null && this.args.size() == 1) {
			SqlType type = this.args.get(0).getSqlType();
			// Int is not accepted; every other type raises an invalid-type error naming Real, the
			// actual type and position 1.
			if (type == SqlType.Real || type == SqlType.Num) {
				final String sqlFormat = "TRUNCATE(%s,0)";
				return String.format(sqlFormat, this.args.get(0).toSql());

			} else
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
						new Object[] { SqlType.Real, type, "1" }));
		}
		// Reached when args is null or does not hold exactly one element.
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
	}

	@Override
	public String getName() {
		return "realToInt";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

}
