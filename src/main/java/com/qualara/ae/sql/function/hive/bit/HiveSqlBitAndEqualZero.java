/*
 * Renders a Hive test that two integer arguments share no set bit, by comparing their bitwise AND
 * with zero.
 */
package com.qualara.ae.sql.function.hive.bit;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.bit.SqlBitAndEqualZero;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlBitAndEqualZero extends SqlBitAndEqualZero {
	private static String FORMATTER = "((%s&%s) = 0)";
	@Override
	public String toSql() {
		String result = null;
		
		// The count is checked before either type, so a null or wrong-sized list gives
		// INVALID_ARG_NUMBER rather than a type error.
		if(this.args != null && this.args.size() == 2) {
			SqlType type = this.args.get(0).getSqlType();
			if(type != SqlType.Int) 
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "1"));
			
			type = this.args.get(1).getSqlType();
			if(type != SqlType.Int)
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "2"));
		
			String value0 = this.args.get(0).toSql();
			String value1 = this.args.get(1).toSql();
			// For a and b the output is ((a&b) = 0), so 4 and 3 give true, and 6 and 3 give false.
			result = String.format(FORMATTER,value0,value1);
		}
		else{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		return result;
	}
	
}
