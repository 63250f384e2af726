package com.qualara.ae.sql.function.hive.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * To Int function.
 * The function receives input argument type are Int/Real/String, and the output type is Int.
 * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
 */
public class HiveSqlToInt extends SqlFunctionDef {

	/**
	 * An empty string maps to NULL explicitly, so blank input never reaches the cast.
	 */
	private final String SQL_TOINT_STR = "CASE WHEN %s='' THEN NULL ELSE CAST(%s AS BIGINT) END";
	private final String SQL_TOINT_REAL = "CAST(%s AS BIGINT)";
	
	@Override
	public String toSql() {
		// input argument type can be real/number/integer/string
		// check the type of argument
		SqlArgumentDef applyArg = args.get(0);
		SqlType argType = applyArg.getSqlType();
		
		// intType no need cast
		if(argType==SqlType.Int)
			return applyArg.toSql();		
		else if(argType==SqlType.Real||argType==SqlType.Num)
			return String.format(SQL_TOINT_REAL, applyArg.toSql());
		else if(argType==SqlType.Str||argType==SqlType.Chr)
			return String.format(SQL_TOINT_STR, applyArg.toSql(), applyArg.toSql());
		
		// throw exception
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{"Int|Real|String", argType, "1"}));
	}
		
	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "toInt";
	}
}
