/*
 * Keeps "soundExDifference" nameable and typed as Int, while toSql refuses to produce any SQL for
 * it.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The sybase IQ do not support this function. 
 */ 

public class SybaseIQSqlSoundexDifference extends SqlFunctionDef {
	@Override
	public String toSql() {
		// No argument checks run; every call throws COULD_NOT_SUPPORT_PUSHBACK carrying the
		// function name and the database name, whatever args holds.
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "soundExDifference", "Sybase IQ"));
	}
	
	@Override
	public SqlType getSqlType(){
		return SqlType.Int;
	}
	
	@Override
	public String getName() {
		return "soundExDifference";
	}
}
