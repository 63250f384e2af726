/*
 * Renders an equality test between two arguments as ((a) = (b)), and rejects a wrong argument
 * count or a type pair that the inherited validationType check refuses.
 */
package com.qualara.ae.sql.function.sqlserver.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlEq;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlEq extends SqlEq {
	private final String SQL_EQ = "((%s) = (%s))";
	
	 @Override
	     public String toSql() {
	         if (args.size() == 2) {
	             SqlArgumentDef.SqlType s0 = args.get(0).getSqlType();
	             SqlArgumentDef.SqlType s1 = args.get(1).getSqlType();
	             
	             if (!validationType(s0, s1))
	                 throw new SqlFunctionException(new LocMsg(
	                         SqlFuncdefMessages.INVALID_ARG_TYPES, new Object[0]));
	             
	             // Each operand gets its own parentheses so that compound inputs keep their
	             // grouping, and operands a+1 and b render as ((a+1) = (b)).
	             return String.format(SQL_EQ, new Object[] { args.get(0).toSql(), args.get(1).toSql() });
	         }
	         throw new SqlFunctionException(new LocMsg(
	                 SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
	     }
}
