/*
 * Renders a Hive bitwise AND of two integer arguments. toSql checks the count, then each
 * argument's type in order, and only then joins their SQL, while getSqlType always reports Int.
 */
package com.qualara.ae.sql.function.hive.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

public class HiveSqlBitAnd extends SqlFunctionDef {
	private static String FORMATTER = "(%s&%s)";
	@Override
	public String toSql() {
		String result = null;
		List<SqlArgumentDef> args = this.args;
		if (args != null && args.size() == 2) {
			SqlType type = args.get(0).getSqlType();
			// The first non-Int argument stops rendering, and its 1-based position goes into the
			// message with the expected and found types.
			if(type != SqlType.Int)
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "1"));
			type = args.get(1).getSqlType();
			if(type != SqlType.Int)
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "2"));
			
			String value0 = args.get(0).toSql();
			String value1 = args.get(1).toSql();
			// Arguments a and b render as (a&b), so 12 and 10 give 8.
			result = String.format(FORMATTER,value0,value1);
		} 
		else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}

		return result;
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "bitAnd";
	}
	
}
