/*
 * Converts one Real or Num argument to BIGINT in Teradata SQL by casting it to FLOAT and then to
 * BIGINT, and yields NULL outside the BIGINT range.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlRealToInt;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlRealToInt extends SqlRealToInt {

    private final String SQL_REALTOINT = "(CASE WHEN CAST(%s as FLOAT)>9223372036854775807 OR CAST(%s as FLOAT)<-9223372036854775808 THEN NULL ELSE CAST(CAST(%s as FLOAT) AS BIGINT) END)";

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        SqlArgumentDef.SqlType sqlType = args.get(0).getSqlType();
        // Int and every other type are rejected here, and the message names Real as the expected
        // type.
        if (sqlType != SqlArgumentDef.SqlType.Real && sqlType != SqlArgumentDef.SqlType.Num ) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,SqlArgumentDef.SqlType.Real,sqlType,"1"));
        }

        String valArg = args.get(0).toSql();
        // The argument text fills all three placeholders. For example, 1e19 exceeds
        // 9223372036854775807 and so gives NULL.
        String sqlRealtoInt = String.format(SQL_REALTOINT, valArg, valArg, valArg);
        return sqlRealtoInt;
    }

}
