/*
 * Renders a Hive bitwise OR of exactly two integer arguments. The count is checked first, then the
 * first and second types, and the first failure throws. The result type is reported as Int
 * regardless of the arguments.
 */
package com.qualara.ae.sql.function.hive.bit;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlBitOr extends SqlFunctionDef {
    private static String SQL_BITOR = "(%s|%s)";
   
	@Override
	public String toSql() {
		String result = null;

        if (this.args != null && this.args.size() == 2) {
        	SqlType type = this.args.get(0).getSqlType();
        	// Type errors give the position as "1" or "2", along with the expected Int and the
        	// type found.
        	if(type != SqlType.Int)
        		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,SqlType.Int,type,"1"));
        	type = this.args.get(1).getSqlType();
        	if(type != SqlType.Int)
        		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,SqlType.Int,type,"2"));
            // Each argument renders inline, so a and b give (a|b), and 12 and 10 yield 14.
            result = String.format(SQL_BITOR, this.args.get(0).toSql(), this.args.get(1).toSql());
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
		return "bitOr";
	} 

}
