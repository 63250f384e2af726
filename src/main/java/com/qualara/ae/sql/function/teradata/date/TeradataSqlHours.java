/*
 * Extracts the hour field from one Time or Timestamp argument using Teradata's EXTRACT and returns
 * an Int. Any other argument count or type throws.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlHours extends SqlFunctionDef {


	private final String SQL_HOUR = "EXTRACT(HOUR FROM %s)";
	@Override
	public String toSql() {
		if(args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}else {
			SqlType type = args.get(0).getSqlType();
			// Date is rejected here even though the date functions accept it. A Timestamp at 14:30
			// yields 14.
			if(!(type == SqlArgumentDef.SqlType.Time || type == SqlArgumentDef.SqlType.Timestamp)) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,"Time|Timestamp",
						                                type, "1"));
			}
			return String.format(SQL_HOUR, args.get(0).toSql());
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "hours";
	}

}
