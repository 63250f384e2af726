/*
 * Wraps a single string argument in a MySQL conversion to a binary string, and reports its own
 * result type as Str under the name sort.
 */
package com.qualara.ae.sql.function.mysql.rows;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlSort extends SqlFunctionDef
{
    /**
     * Converting USING binary makes MySQL compare values byte by byte instead of by the collation,
     * so case and accent variants are no longer treated as equal.
     */
    private final static String  SQL            = " convert(%s USING binary)";

    @Override
    public final String getName ()
    {
        return "sort";
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ae.sql.function.SqlFunctionDef#getSqlType()
     */
    @Override
    public SqlArgumentDef.SqlType getSqlType ()
    {
        return SqlArgumentDef.SqlType.Str;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
     */
    @Override
    public String toSql ()
    {
        int nb = args.size ();
        // Only the first argument is read, and its type is checked before any SQL is produced.
        SqlArgumentDef.SqlType t = args.get(0).getSqlType ();

        // The argument must be Str. The message reports the expected type, the actual type and the
        // argument position "1".
        if (t != SqlArgumentDef.SqlType.Str){
            throw new SqlFunctionException (new LocMsg (SqlFuncdefMessages.INVALID_ARG_TYPE,
                    new Object[] { SqlArgumentDef.SqlType.Str, t, "1" }));
        }
        return String.format(SQL, args.get(0).toSql ());
    }

}
