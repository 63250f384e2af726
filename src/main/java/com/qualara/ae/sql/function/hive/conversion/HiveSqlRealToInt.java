package com.qualara.ae.sql.function.hive.conversion;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlRealToInt;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The function RealToInt converts Real/Num to Int.
 * The sql script is:
 * CAST(argument AS BIGINT)
 * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
 */
public class HiveSqlRealToInt extends SqlRealToInt {

	private final String SQL_REALTOINT = "CAST(%s AS BIGINT)";
	
	@Override
	public String toSql() {
		// Exactly one argument is required; a null list or any other count is rejected before
		// indexing.
		if(args==null||args.size()!=1)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[]{}));
		// check type of applyArg
		SqlType argType = args.get(0).getSqlType();
		// Only Real and Num are accepted; an Int argument is rejected here, as is any other type.
		if(argType!=SqlType.Real&&argType!=SqlType.Num)
			// means invalid argument type
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,new Object[]{SqlType.Real, argType, "1"}));
		 
		// do the conversion
		return String.format(SQL_REALTOINT, args.get(0).toSql());
	}
}
