package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.string.SqlStripChar;
import com.qualara.utilities.i18n.LocMsg;

/**
 * SQL STRING FUNCTION STRIPCHAR RETURNS FOR AN ARGUMENT c AND A STRING s, A new
 * string with all occurrences of the character c removed from s. The matching
 * of characters is case sensitive. If c is not a single character, null is
 * returned.
 */
public class OracleSqlStripChar extends SqlStripChar {

	/**
	 * LENGTH(%s) <> 1 runs before REPLACE, so a character argument that is not exactly one
	 * character returns NULL and never strips.
	 */
	private static final String SQL_STRIPCHAR = "CASE WHEN %s IS NULL OR %s IS NULL OR LENGTH(%s) <> 1 THEN NULL WHEN LENGTH(%s) = 0 THEN '' ELSE REPLACE(%s, %s, '') END";

	/**
	 * @see com.qualara.ae.sql.function.SqlFunction#toSql()
	 */
	@Override
	public String toSql() {

		if (args == null || args.size() != 2) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			String name = "1";

			SqlType type = args.get(0).getSqlType();
			if (type != SqlType.Chr) {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Chr, type,
						name));
			}
			type = args.get(1).getSqlType();
			name = "2";

			if (type != SqlType.Str) {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type,
						name));
			} else {
				// The template takes the string and the character in a fixed order, so the format
				// arguments below must stay in step with its placeholders.
				final String argString = args.get(1).toSql();
				final String argCharacter = args.get(0).toSql();

				// Placeholder order: string, character, character, string, string, character.
				return String.format(SQL_STRIPCHAR, argString, argCharacter,
						argCharacter, argString, argString, argCharacter);
			}
		}
	}
}
