/*
 * Maps ae replicate(count, string) onto DB2's REPEAT function. Any call that does not have exactly
 * two arguments, an int followed by a string, is rejected with a SqlFunctionException.
 */
package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * DB2 ae Replicate() sql function definition.
 * <pre>
 * Syntax:     string Replicate(int timesToRepeat, string stringVariable)
 * Return Type: string
 * </pre>
 */
public class DB2SqlReplicate extends SqlFunctionDef {

    /**
     * REPEAT takes the string first and the count second, the reverse of the ae order, so toSql
     * fills the placeholders from argument 1 and then argument 0. Example: replicate(3, 'ab')
     * becomes REPEAT('ab', 3), giving 'ababab'.
     */
    private static final String SQL_REPLICATE = "REPEAT(%s, %s)";

    @Override
    public String getName() {
        return "replicate";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Str;
    }

    @Override
    public String toSql() {
        String sql;

        if(args != null && args.size() == 2) {
            // check the arguments
            SqlType argType = args.get(0).getSqlType();
            if(argType != SqlType.Int) {
                // The last message value gives the failing position in ae order, here the count.
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, argType, "1"));
            }

            argType = args.get(1).getSqlType();
            if(argType != SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, argType, "2"));
            }

            // translate to the db2 repeat function
            // REPEAT(string,int)
            sql = String.format(SQL_REPLICATE, args.get(1).toSql(), args.get(0).toSql());
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        return sql;
    }

}
