/*
 * Builds a PostgreSQL boolean expression telling whether the first string sorts at or before the
 * second. toSql requires exactly two string arguments, renders them and inserts each one twice
 * into a CASE template, and getSqlType reports Bool.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlAlphaBefore extends SqlFunctionDef {
    /**
     * An explicit check gives NULL when either side is NULL; otherwise the <= comparison follows
     * PostgreSQL text ordering, so equal strings yield true and 'abc' against 'abd' yields true.
     */
    private final String SQL_ALPHABEFORE = "(CASE WHEN %s IS NULL OR %s IS NULL THEN NULL ELSE (%s <= %s) END)";

    @Override
    public String toSql() {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        } else {
        	SqlArgumentDef.SqlType type = args.get(0).getSqlType();
            if(type != SqlArgumentDef.SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
                        SqlArgumentDef.SqlType.Str, type, "1"));
            }  
            type = args.get(1).getSqlType();
            if(type != SqlArgumentDef.SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
                        SqlArgumentDef.SqlType.Str, type, "2"));
            }
            String arg1 = args.get(0).toSql();
            String arg2 = args.get(1).toSql();
            // Argument 1 is the left operand of <=, so swapping the format arguments would reverse
            // the test.
            return String.format(SQL_ALPHABEFORE, arg1, arg2, arg1, arg2);
        }
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Bool;
    }

    @Override
    public String getName() {
        return "alphaBefore";
    }
}
