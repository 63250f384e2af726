/*
 * Builds a row-sampling condition that compares rand applied to the first argument against the
 * second. It first checks for exactly two arguments, of types Int and then Real.
 */
package com.qualara.ae.sql.function.rows;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlSampling extends SqlFunctionDef{
	/**
	 * The surrounding spaces let the fragment join neighbouring SQL without extra separators; for
	 * example, arguments 42 and 0.1 give " rand(42)<0.1 ".
	 */
	private static final String SQL = " rand(%s)<%s ";
	
	@Override
	public String toSql() {
		if (args == null || args.size() != 2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Int) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "1"));
		}
		
		// The threshold must be Real, so an Int literal such as 1 is rejected with a type error
		// for argument 2.
		type = args.get(1).getSqlType();
		if (type != SqlType.Real) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Real, type, "2"));
		}
		
		return String.format(SQL, args.get(0).toSql(), args.get(1).toSql());
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}

	@Override
	public final String getName() {
		return "samplingRows";
	}
}
