/*
 * Chooses between a fractional and an integer random-number template based on the first argument's
 * type, and reports that type as the result.
 */
package com.qualara.ae.sql.function.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Returns a random number uniformly distributed from 0 to the first argument,
 * or a random integer from 0 to the floor of the argument minus 1.
 * 
 */
public class SqlRandom extends SqlFunctionDef {
    private final static String SQL_RANDOM = "(RAND() * %s)";
    private final static String SQL_RANDOM_INTEGER = "FLOOR((RAND() * %s))";

    @Override
    public String toSql() {
        String sql = SQL_RANDOM;
        
        // RAND() lies in [0,1), so for an integer argument 6 the FLOOR form yields 0 through 5.
        // Real and numeric arguments keep the product without FLOOR.
        if (args.get(0).getSqlType() == SqlType.Int) {
        	sql = SQL_RANDOM_INTEGER;
        }
        return String.format(sql, args.get(0).toSql());
    }

    @Override
    public String getName() {
        return "random";
    }

    @Override
    public SqlType getSqlType() {
        SqlType type = args.get(0).getSqlType();
        if (type == SqlType.Int || type == SqlType.Real || type == SqlType.Num) {
            return type;
        }
        // Types other than Int, Real and Num raise an exception naming the offending type.
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, type));
    }
}
