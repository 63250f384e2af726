/*
 * Translates isSubString into Sybase IQ LOCATE expressions that give the zero-based position of a
 * substring, or -1 when it is absent. The two-argument form (needle, source) searches the whole
 * source. The three-argument form (needle, start, source) searches from a zero-based start offset.
 * toSql picks the template by argument count and checks each type for that form.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlIsSubString extends SqlFunctionDef
{
	/**
	 * LOCATE gives a 1-based position, or 0 when nothing is found. Subtracting 1 makes the
	 * position zero-based and turns "not found" into -1.
	 */
	private final String SQL_ISSUBSTRING = "LOCATE(%s, %s) - 1";

	/**
	 * Placeholders in order: source, start, needle, source, start, needle, start. The search runs
	 * on the tail after start, and the found position is shifted back by start. For needle 'l',
	 * start 3 and source 'hello', LOCATE('lo', 'l') gives 1, and 1 - 1 + 3 = 3.
	 */
	private final String SQL_ISSUBSTRING_NUM = "CASE WHEN LOCATE(SUBSTRING(%s, (%s) + 1), %s) = 0 THEN -1 ELSE LOCATE(SUBSTRING(%s,(%s) + 1), %s) - 1 + (%s) END";

	@Override
	public String toSql()
	{
		if ((args == null) || (args.size() != 2 && args.size() != 3))
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

		SqlArgumentDef.SqlType sqlType = null;
		if (args.size() == 2)
		{
			sqlType = args.get(0).getSqlType();
			if (sqlType != SqlArgumentDef.SqlType.Str)
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
						SqlArgumentDef.SqlType.Str, sqlType, "1"));

			sqlType = args.get(1).getSqlType();
			if (sqlType != SqlArgumentDef.SqlType.Str)
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
						SqlArgumentDef.SqlType.Str, sqlType, "2"));

			// The second argument is the source, so it goes first into LOCATE.
			return String.format(SQL_ISSUBSTRING, args.get(1).toSql(), args.get(0).toSql());
		}
		else
		{
			sqlType = args.get(0).getSqlType();
			if (sqlType != SqlArgumentDef.SqlType.Str)
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
						SqlArgumentDef.SqlType.Str, sqlType, "1"));

			sqlType = args.get(1).getSqlType();
			if (sqlType != SqlArgumentDef.SqlType.Int)
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
						SqlArgumentDef.SqlType.Int, sqlType, "2"));

			sqlType = args.get(2).getSqlType();
			if (sqlType != SqlArgumentDef.SqlType.Str)
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
						SqlArgumentDef.SqlType.Str, sqlType, "3"));

			// mnemonic is the sought substring, cumoption the zero-based start offset and source
			// the searched string.
			String mnemonic = args.get(0).toSql();
			String cumoption = args.get(1).toSql();
			String source = args.get(2).toSql();
			return String.format(SQL_ISSUBSTRING_NUM, source, cumoption, mnemonic, source,
					cumoption, mnemonic, cumoption);
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType()
	{
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName()
	{
		return "isSubString";
	}
}
