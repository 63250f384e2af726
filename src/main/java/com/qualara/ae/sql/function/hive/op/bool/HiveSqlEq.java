/*
 * Renders an equality test of the first two arguments as Hive SQL. Pairs accepted by the inherited
 * numericType check get a tolerance test on DOUBLE casts. Other pairs must pass isCompatibleTypes
 * in both directions to get a plain =, or a SqlFunctionException is raised.
 */
package com.qualara.ae.sql.function.hive.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlEq;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlEq extends SqlEq{
    private static final String SQL_PATTERN = "((%s) = (%s))";
    /**
     * Values closer than 1.0E-13 count as equal, so 0.1 + 0.2 and 0.3, which differ by about
     * 5.6E-17 as doubles, match.
     */
    private static final String SQL_PATTERN_RIGHTWITHREAL   = "abs(CAST(%s AS DOUBLE) - CAST(%s AS DOUBLE)) < 1.0E-13";

    @Override
    public String toSql() {
        SqlArgumentDef.SqlType leftType = args.get(0).getSqlType();
        SqlArgumentDef.SqlType rightType = args.get(1).getSqlType();

        if(numericType(leftType,rightType)){
            return String.format( SQL_PATTERN_RIGHTWITHREAL,
                    args.get(0).toSql(), args.get(1).toSql());
        }

        if (isCompatibleTypes(leftType,rightType)&&isCompatibleTypes(rightType,leftType)){
            return String.format(SQL_PATTERN, args.get(0).toSql(),
					args.get(1).toSql());
		} else {
			throw new SqlFunctionException (new LocMsg( SqlFuncdefMessages.INVALID_ARG_TYPES ) );
		}

    }
}
