/*
 * Builds SQL that removes every occurrence of a single character from a string. Before emitting
 * it, toSql checks that there are exactly two arguments, a Chr then a Str, and throws
 * SqlFunctionException otherwise.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.string.SqlStripChar;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlStripChar extends SqlStripChar
{
	/**
	 * The CASE returns NULL unless the character argument is exactly one character long. Its byte
	 * length divided by the byte length of its first character must equal 1; NULLIF turns an empty
	 * first character into NULL instead of a divide-by-zero.
	 */
	private static final String SQL_STRIPCHAR = "CASE WHEN DATALENGTH(%s) = 0 OR (DATALENGTH(%s) / NULLIF(DATALENGTH(SUBSTRING(%s, 1, 1)),0)) <> 1 THEN NULL ELSE {fn REPLACE(%s, %s, N'')} END";

	public SqlServerSqlStripChar()
	{
		super();
	}

	@Override
	public String toSql()
	{
		if(args == null || args.size() != 2)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		SqlType type = args.get(0).getSqlType();
		if(type != SqlType.Chr)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					SqlType.Chr,type,"1"));
		}
		
		type = args.get(1).getSqlType();
		if(type != SqlType.Str)
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
					SqlType.Str,type,"2"));
		}
		String str=args.get(1).toSql();
		String strchar=args.get(0).toSql();
		// The character expression fills the three length checks and REPLACE's search slot, and
		// the string fills REPLACE's source slot.
		return String.format(SQL_STRIPCHAR,strchar,strchar,strchar,str,strchar);
	}		
}
