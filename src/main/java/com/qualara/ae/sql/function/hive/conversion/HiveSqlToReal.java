package com.qualara.ae.sql.function.hive.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * To real function.
 * The function receives input argument type are Int/Num/Real/String, and the output type is Real.
 * 
 * */
public class HiveSqlToReal extends SqlFunctionDef {

	/**
	 * Both the empty string and a single space map to NULL; the rendered argument appears three
	 * times.
	 */
	private final String SQL_TOREAL_STR = "CASE WHEN ( %s='' or %s= ' ') THEN NULL ELSE CAST(%s AS DECIMAL(38,20)) END";
	/**
	 * DECIMAL(38,20) leaves 18 digits before the point and 20 after.
	 */
	private final String SQL_TOREAL_NUM = "CAST(%s AS DECIMAL(38,20))";
	
	
	@Override
	public String toSql() {
		// input argument type can be real/number/integer/string
		// check the type of argument		
		SqlArgumentDef applyArg = args.get(0);
		SqlType argType = applyArg.getSqlType();
		// Int, Num and Real all take the same decimal cast, so an integer 5 becomes 5 with twenty
		// zero decimals.
		if(argType==SqlType.Int || argType==SqlType.Num || argType==SqlType.Real) 
			return String.format(SQL_TOREAL_NUM, applyArg.toSql());
		else if(argType==SqlType.Str || argType==SqlType.Chr){
			// Rendered once and reused for all three placeholders.
			String str = applyArg.toSql();
			return String.format(SQL_TOREAL_STR, str, str, str);
		}
		// throw exception
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{"Int|Real|String", argType, "1"}));
	}
	
	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

	@Override
	public String getName() {
		return "toReal";
	}
}
