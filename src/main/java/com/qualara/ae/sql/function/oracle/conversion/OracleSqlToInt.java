/*
 * Renders toInt as Oracle SQL by truncating its single argument toward zero. getSqlType accepts
 * only Num or Str arguments, while toSql rejects only Date, Time and Timestamp. So toSql alone
 * does not apply the Num/Str rule.
 */
package com.qualara.ae.sql.function.oracle.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlToInt extends SqlFunctionDef
{
	/**
	 * Format with one slot for the argument's SQL. A column price gives TRUNC(price,0), so 7.9
	 * becomes 7 and -7.9 becomes -7.
	 */
	private final String SQL_TOINT_STR = "TRUNC(%s,0)";

	@Override
    public String getName()
    {
     return "toInt";
    }
    @Override
    public SqlType getSqlType() {
      SqlType sqlType = args.get(0).getSqlType();
      if (sqlType == SqlType.Num || sqlType == SqlType.Str) {
        return SqlType.Int;
      } else {
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE , sqlType));
      }

    }
	  
    @Override
    public String toSql() {
    // A Num argument is wrapped in TRUNC(x,0), as is every type other than Date, Time or
    // Timestamp.
    SqlType type = args.get(0).getSqlType();
    if (type == SqlType.Date || type == SqlType.Time || type == SqlType.Timestamp)
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
    }
    return String.format(SQL_TOINT_STR, args.get(0).toSql());
    }

	
	
}
