/*
 * Renders a one-argument Hive null test. A Nothing-typed argument is wrapped in a CAST to BIGINT
 * first, and any other argument is tested directly.
 */
package com.qualara.ae.sql.function.hive.arithmetic;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.arithmetic.SqlIsNull;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlIsNull extends SqlIsNull {
	private static String FORMATTER = "(%s IS NULL)";
	private static String FORMATTER_NULL = "(CAST(%s AS BIGINT) IS NULL)";
	
	public String
	toSql() {
		String result = null;
		if(this.args != null && this.args.size() == 1) {
			String value0 = this.args.get(0).toSql();

			// A Nothing-typed x renders as (CAST(x AS BIGINT) IS NULL), and any other x renders as
			// (x IS NULL).
			if (this.args.get(0).getSqlType() == SqlType.Nothing)
				result = String.format(FORMATTER_NULL, value0);
			else
				result = String.format(FORMATTER, value0);
		}
		else {
			// A null list or a count other than one throws INVALID_ARG_NUMBER.
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}

		return result;
	}
	
}
