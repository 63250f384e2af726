/*
 * Renders the Hive expression a & ~b for two integer arguments, which clears in the first every
 * bit set in the second. toSql and getSqlType each validate the arguments on their own, and
 * getSqlType throws INVALID_ARG_TYPES instead of returning Int whenever the count or either type
 * is wrong.
 */
package com.qualara.ae.sql.function.hive.bit;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlBitAndNot extends SqlFunctionDef {

	private static String SQL_BITANDNOT = "(%s & ~%s)";
	
	@Override
	public String toSql() {
        String result = null;

        if (this.args != null && this.args.size() == 2) {
        	SqlType type = this.args.get(0).getSqlType();
        	if(type != SqlType.Int)
        		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,SqlType.Int,type,"1"));
        	type = this.args.get(1).getSqlType();
        	if(type != SqlType.Int)
        		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,SqlType.Int,type,"2"));
        	
            String value1 = this.args.get(0).toSql();
            String value2 = this.args.get(1).toSql();
            // With a=12 (1100) and b=10 (1010), (a & ~b) keeps only 0100, giving 4.
            result = String.format(SQL_BITANDNOT, value1, value2);
        } else {
            throw new SqlFunctionException(
                    new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
          
        return result;
	}

	@Override
	public SqlType getSqlType() {
		// This check throws one combined message, without the failing position that toSql reports.
		if (this.args.size() != 2 
				|| this.args.get(0).getSqlType() != SqlType.Int 
				|| this.args.get(1).getSqlType() != SqlType.Int) {
            throw new SqlFunctionException(
                    new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
        }

        return SqlType.Int;
	}

	@Override
	public String getName() {
		return "bitAndNot";
	}

}
