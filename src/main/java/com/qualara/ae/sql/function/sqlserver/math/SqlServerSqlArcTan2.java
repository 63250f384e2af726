/*
 * Renders a two-argument arctangent as the JDBC escape call {fn ATAN2(a, b)}, after checking that
 * exactly two arguments exist and that both are numeric.
 */
package com.qualara.ae.sql.function.sqlserver.math;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlArcTan2;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlArcTan2 extends SqlArcTan2{
	
	private static final String SQL_ARCTAN2 = "{fn ATAN2(%s, %s)}";
	
	@Override
	public String toSql() {
		// A null or wrongly sized argument list fails before any argument is touched, so the
		// get(0) and get(1) calls below cannot go out of range.
		if (args == null || args.size() != 2) {
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
		}
		
		SqlArgumentDef.SqlType sqlType0 = this.args.get(0).getSqlType();
		// Int, Real and Num pass; any other type throws with the expected label, the actual type
		// and the 1-based position of the argument.
		if (sqlType0 != SqlArgumentDef.SqlType.Int && sqlType0 != SqlArgumentDef.SqlType.Real && sqlType0 != SqlArgumentDef.SqlType.Num)
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_TYPE,
					new Object[] { "Int|Real", sqlType0, "1" }));
		
		SqlArgumentDef.SqlType sqlType1 = this.args.get(1).getSqlType();
		if (sqlType1 != SqlArgumentDef.SqlType.Int && sqlType1 != SqlArgumentDef.SqlType.Real && sqlType1 != SqlArgumentDef.SqlType.Num)		
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_TYPE,
					new Object[] { "Int|Real", sqlType1, "2" }));
		
		return String.format(SQL_ARCTAN2, new Object[] { this.args.get(0).toSql(), this.args.get(1).toSql() });
	}

}
