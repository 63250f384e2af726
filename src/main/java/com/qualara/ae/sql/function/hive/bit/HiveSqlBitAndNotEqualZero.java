/*
 * Renders, for two integer arguments, a Hive test that their bitwise AND is not zero. It checks
 * the count first, then each argument's type in order.
 */
package com.qualara.ae.sql.function.hive.bit;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.bit.SqlBitAndNotEqualZero;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlBitAndNotEqualZero extends SqlBitAndNotEqualZero {

	/**
	 * For a and b this renders ((a&b) <> 0), so 6 and 3 share bit 2 and give true, while 4 and 3
	 * give false.
	 */
	private static String SQL_BITANDNOT = "((%s&%s) <> 0)";
	
	@Override
	public String toSql() {
        String result = null;

        if (this.args != null && this.args.size() == 2) {
        	SqlType type = this.args.get(0).getSqlType();
        	// The failing argument's 1-based position, "1" or "2", goes into the message with the
        	// expected Int and the type found.
        	if(type != SqlType.Int)
        		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,SqlType.Int,type,"1"));
        	type = this.args.get(1).getSqlType();
        	if(type != SqlType.Int)
        		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,SqlType.Int,type,"2"));
        	
            String value1 = this.args.get(0).toSql();
            String value2 = this.args.get(1).toSql();
            result = String.format(SQL_BITANDNOT, value1, value2);
        } else {
            throw new SqlFunctionException(
                    new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
          
        return result;
	}
	
}
