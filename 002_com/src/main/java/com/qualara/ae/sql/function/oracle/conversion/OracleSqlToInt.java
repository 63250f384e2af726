package com.qualara.ae.sql.function.oracle.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlToInt extends SqlFunctionDef
{
	private final String SQL_TOINT_STR = "TRUNC(%s,0)";

	@Override
    public String getName()
    {
     return "toInt";
    }
    @Override
    public SqlType getSqlType() {
      // Only Num and Str arguments are accepted; any other type fails here, even Int, which toSql
      // would otherwise wrap in TRUNC.
      SqlType sqlType = args.get(0).getSqlType();
      if (sqlType == SqlType.Num || sqlType == SqlType.Str) {
        return SqlType.Int;
      } else {
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE , sqlType));
      }

    }
	  
    @Override
    public String toSql() {
    // A Num argument is returned unchanged, with no TRUNC, so its SQL text passes straight
    // through; every type other than Num, Date, Time or Timestamp is wrapped in TRUNC(x,0).
    SqlType type = args.get(0).getSqlType();
    if (type == SqlType.Num)
    {
      return args.get(0).toSql();
    }
    if (type == SqlType.Date || type == SqlType.Time || type == SqlType.Timestamp)
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
    }
    return String.format(SQL_TOINT_STR, args.get(0).toSql());
    }

	
	
}
