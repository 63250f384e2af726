/*
 * Renders "left < right" in Hive SQL once there are exactly two arguments whose types the
 * inherited validationType accepts. Numeric operands are compared directly, with none of the
 * DOUBLE tolerance used by the <= and <> forms.
 */
package com.qualara.ae.sql.function.hive.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlLt;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlLt extends SqlLt {
	private final String SQL_LT = "((%s) < (%s))";

	@Override
	public String toSql() {
		if (args.size() == 2) {
			SqlArgumentDef.SqlType type1 = args.get(0).getSqlType();
			SqlArgumentDef.SqlType type2 = args.get(1).getSqlType();
            if (validationType(type1, type2)) {
				return String.format(SQL_LT, args.get(0).toSql(),
						args.get(1).toSql());
			} else {
				throw new SqlFunctionException (new LocMsg( SqlFuncdefMessages.INVALID_ARG_TYPES ) );
			}
		} else {
			// The count is checked before the types, so a wrong count reports INVALID_ARG_NUMBER
			// rather than INVALID_ARG_TYPES.
			throw new SqlFunctionException (new LocMsg( SqlFuncdefMessages.INVALID_ARG_NUMBER ) );
		}
	}
}
