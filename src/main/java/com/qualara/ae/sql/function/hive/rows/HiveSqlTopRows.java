/*
 * Renders a Hive LIMIT clause from a single Int argument. A null or wrong-sized list is rejected
 * with INVALID_ARG_NUMBER, and a non-Int type with INVALID_ARG_TYPE.
 */
package com.qualara.ae.sql.function.hive.rows;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.rows.SqlTopRows;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlTopRows extends SqlTopRows {

	/**
	 * Padded with spaces so it can be appended to other SQL text; an argument that renders as 100
	 * gives " limit  100 ".
	 */
	private static final String SQL = " limit  %s ";
	
	@Override
	public String toSql() {
        if (args != null && args.size() == 1) {
            SqlArgumentDef.SqlType type = args.get(0).getSqlType();
            if (type != SqlArgumentDef.SqlType.Int) {
                throw new SqlFunctionException (new LocMsg ( SqlFuncdefMessages.INVALID_ARG_TYPE ,
                        new Object[]{SqlArgumentDef.SqlType.Int,type,"1"}) );
            }
            return String.format(SQL, args.get(0).toSql());
        }else {
            throw new SqlFunctionException (new LocMsg ( SqlFuncdefMessages.INVALID_ARG_NUMBER ) );
        }
	}

}
