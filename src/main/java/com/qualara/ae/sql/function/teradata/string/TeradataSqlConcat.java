/*
 * Emits a Teradata || concatenation of two string arguments, first on the left, after checking
 * there are exactly two and both are strings.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlConcat extends SqlFunctionDef {

	/**
	 * The outer parentheses keep the concatenation one operand when the result is embedded in a
	 * larger expression.
	 */
	final private String SQL_CONCAT = "(%s || %s)";

	@Override
	public String toSql() {

		if (args==null || args.size()!=2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		// The first argument is checked before the second, so the reported position is "1" when
		// both are wrong.
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Str) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "1"));
		}

		type = args.get(1).getSqlType();
		if (type != SqlType.Str) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "2"));
		}

		return String.format(SQL_CONCAT, args.get(0).toSql(), args.get(1).toSql());
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}

	@Override
	public String getName() {
		return "concat";
	}
}
