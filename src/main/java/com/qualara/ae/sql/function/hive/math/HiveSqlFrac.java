/*
 * Builds Hive SQL for the fractional part of a single argument by subtracting its BIGINT cast from
 * the value itself. Any argument count other than one throws SqlFunctionException.
 */
package com.qualara.ae.sql.function.hive.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlFrac;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlFrac extends SqlFrac {
	/**
	 * Values outside the BIGINT range return 0 before any cast is tried. Otherwise the cast
	 * truncates toward zero, so 3.75 gives 0.75 and -3.75 gives -3.75 - (-3) = -0.75.
	 */
	private final String SQL_FRAC = "(CASE WHEN %s > 9223372036854775807 OR %s < -9223372036854775808 THEN 0 ELSE (%s - CAST(%s AS BIGINT)) END)";
	@Override
	public String toSql() {
		if(args != null && args.size() == 1){
			String valArg = args.get(0).toSql();
			return String.format(SQL_FRAC, valArg, valArg, valArg, valArg);
		} else{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}

	}
}
