/*
 * Renders the length function as Teradata CHARACTERS(...) over a single string argument, yielding
 * an integer character count.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents a(n) {@code length}
 * function.
 *
 */
public class TeradataSqlLength extends SqlFunctionDef{
	
	/**
	 * CHARACTERS counts characters rather than bytes, so a letter stored in several bytes still
	 * counts once.
	 */
	private final String SQL_LENGTH = "CHARACTERS(%s)";
	
	@Override
	public String toSql() {
		// A null list or any count other than one is rejected before the type check, so
		// args.get(0) is never reached on an empty list.
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlArgumentDef.SqlType argType = args.get(0).getSqlType();
			if (SqlArgumentDef.SqlType.Str != argType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Str, argType, "1"));
			}
			return String.format(SQL_LENGTH, args.get(0).toSql());
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "length";
	}
}
