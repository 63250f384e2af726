/*
 * Turns ae soundExDifference(string, string) into a call to DB2's DIFFERENCE after checking that
 * exactly two string arguments were given; any other count or type raises a SqlFunctionException.
 */
package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * DB2 Soundexdifference() SQL function definition.
 * <pre>
 * Syntax:     int SoundExDifference (string searchString, string targetString)
 * Return Type: integer
 * </pre>
 */
public class DB2SqlSoundExDifference extends SqlFunctionDef {

    /**
     * DB2's DIFFERENCE compares the SOUNDEX codes of its two strings and returns an integer from 0
     * to 4, where a higher value means the strings sound more alike; the arguments are passed in
     * their ae order.
     */
    private static final String SQL_SOUNDEXDIFFERENCE = "DIFFERENCE(%s, %s)";

    @Override
    public String getName() {
        return "soundExDifference";
    }
    
    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String toSql() {
        String sql;

        // A null argument list counts as a wrong number of arguments.
        if(args != null && args.size() == 2) {
            // check the arguments type
            SqlType argType = args.get(0).getSqlType();
            if(argType != SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, argType, "1"));
            }
            
            // argType is reused for the second argument; the message's final value tells which
            // position failed.
            argType = args.get(1).getSqlType();
            if(argType != SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, argType, "2"));
            }

            // translate to db2 sql
            sql = String.format(SQL_SOUNDEXDIFFERENCE, args.get(0).toSql(), args.get(1).toSql());

        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        return sql;
    }
    
}
