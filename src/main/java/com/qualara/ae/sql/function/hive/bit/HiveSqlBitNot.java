/*
 * Renders the Hive bitwise complement of one integer argument, checking the count and then the
 * type. It reports Int as its result type without looking at the arguments.
 */
package com.qualara.ae.sql.function.hive.bit;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlBitNot extends SqlFunctionDef {

	private static String SQL_BITNOT = "(~%s)";
	@Override
	public String toSql() {
		String result = null;

        if (this.args != null && this.args.size() == 1) {
        	SqlType type = this.args.get(0).getSqlType();
        	// A non-Int argument fails with position "1", since only one argument is accepted.
        	if(type != SqlType.Int)
        		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,SqlType.Int,type,"1"));
        	
            String value1 = this.args.get(0).toSql();
            // For x the output is (~x), and in two's complement ~5 is −6.
            result = String.format(SQL_BITNOT, value1);
        } else {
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
		return "bitNot";
	}
}
