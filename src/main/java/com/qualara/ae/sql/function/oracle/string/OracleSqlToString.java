/*
 * Converts a single argument to a string expression for Oracle: Str and Chr pass through
 * unchanged, and Int is cast to VARCHAR.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlToString extends SqlFunctionDef {

	private static final String TO_STRING_INT = "CAST((%s) AS VARCHAR(20))";

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
	 */
	@Override
	public String toSql() {
		if (args == null) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			final SqlType type1 = args.get(0).getSqlType();
			final String st1 = args.get(0).toSql();
			// Only a single argument is accepted; any other count raises INVALID_ARG_NUMBER, the
			// same message as a null list.
			if (args.size() == 1) {
				if (type1 == SqlArgumentDef.SqlType.Str
						|| type1 == SqlArgumentDef.SqlType.Chr) {
					return st1;
				}
				// oracle requires it to be cast to string.
				else if (type1 == SqlArgumentDef.SqlType.Int) {
					// Example: an Int column c becomes CAST((c) AS VARCHAR(20)); the extra
					// parentheses keep an expression such as a + b whole inside the cast.
					return String.format(TO_STRING_INT, st1);
				} else {
					// Types other than Str, Chr and Int reach this branch and raise
					// INVALID_ARG_TYPES, without naming the argument.
					throw new SqlFunctionException(new LocMsg(
							SqlFuncdefMessages.INVALID_ARG_TYPES));
				}
			} else {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_NUMBER));
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#getSqlType()
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Str;

	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#getName()
	 */
	@Override
	public String getName() {
		return "toString";
	}
}
