/*
 * Renders a Hive row-sampling predicate from two arguments, a seed of type Int and a fraction of
 * type Real. It checks the argument count first and then each type in order before formatting.
 */
package com.qualara.ae.sql.function.hive.rows;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.rows.SqlSampling;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlSampling extends SqlSampling {

    /**
     * Hive's rand(seed) yields a value in [0, 1) from a seeded sequence for each row. With seed 42
     * and fraction 0.1, the test keeps roughly 10% of rows.
     */
    private static final String SQL = " rand(%s)< %s ";

    @Override
    public String toSql() {
        // A null or wrong-sized argument list raises INVALID_ARG_NUMBER. Type errors pass the
        // expected type, the actual type and "1" as message arguments.
        if (args != null && args.size() == 2) {
            SqlArgumentDef.SqlType type = args.get(0).getSqlType();
            if (type != SqlArgumentDef.SqlType.Int) {
                throw new SqlFunctionException (new LocMsg ( SqlFuncdefMessages.INVALID_ARG_TYPE ,
                        new Object[]{SqlArgumentDef.SqlType.Int,type,"1"}) );
            }
            type = args.get(1).getSqlType();
            if (type != SqlArgumentDef.SqlType.Real) {

                throw new SqlFunctionException (new LocMsg ( SqlFuncdefMessages.INVALID_ARG_TYPE , new Object[]{
                        SqlArgumentDef.SqlType.Real,type,"1"}) );
            }
            return String.format(SQL, args.get(0).toSql(),args.get(1).toSql());
        }else {
            throw new SqlFunctionException (new LocMsg ( SqlFuncdefMessages.INVALID_ARG_NUMBER ) );
        }

    }

}
