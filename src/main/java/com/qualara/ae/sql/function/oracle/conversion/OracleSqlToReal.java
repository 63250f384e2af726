/*
 * Renders toReal as Oracle SQL. A Real argument comes back as its own SQL, Date, Time and
 * Timestamp are rejected with INVALID_ARG_TYPES, and anything else is cast to FLOAT. getSqlType
 * reports Real whatever the argument is.
 */
package com.qualara.ae.sql.function.oracle.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlToReal extends SqlFunctionDef
{
	private final String SQL_TOREAL_STR = "CAST(%s AS FLOAT)";

	@Override
    public String getName()
    {
     return "toReal";
    }
    @Override
    public SqlType getSqlType() {
          return SqlType.Real;
    }
	  
    @Override
    public String toSql() {
    SqlType type = args.get(0).getSqlType();
    if (type == SqlType.Real)
    {
      return args.get(0).toSql();
    }
    if (type == SqlType.Date ||type == SqlType.Time || type == SqlType.Timestamp )
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
    }
    // Int, Num, Str and every other non-date type end here, so qty becomes CAST(qty AS FLOAT).
    return String.format(SQL_TOREAL_STR, args.get(0).toSql());
    }

	
	
}
