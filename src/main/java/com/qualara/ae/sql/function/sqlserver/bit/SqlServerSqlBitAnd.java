/*
 * Builds a SQL Server bitwise AND of two Int arguments, reported as Int under the name bitAnd.
 * toSql checks the argument count, then the first type, then the second, so the first failing
 * check decides the error. No SQL is produced until all three checks pass.
 */
package com.qualara.ae.sql.function.sqlserver.bit;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlBitAnd extends SqlFunctionDef {
	
	private static String FORMATTER = "(%s & %s)";

	/* (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
	 */
	
	@Override
	public String toSql() {
		if (args == null || args.size() != 2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}		
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Int) {
			// The message receives the expected type, the type found and the 1-based position of
			// the offending argument, here "1".
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "1"));
		}		
		type = args.get(1).getSqlType();
		if (type != SqlType.Int) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "2"));
		}	
		String value0 = args.get(0).toSql(), value1 = args.get(1).toSql();
		// For arguments 6 and 3 this gives (6 & 3), which the database evaluates to 2.
		return String.format(FORMATTER, value0, value1);
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#getSqlType()
	 */
	
	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#getName()
	 */
	
	@Override
	public String getName() {
		return "bitAnd";
	}

}
