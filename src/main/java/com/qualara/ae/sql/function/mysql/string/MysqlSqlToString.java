package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * <p>
 * <b>
 * SqlToString(Integer() ...)
 * SqlToString(String() ...)
 * </b>
 * </p>
 *
 * <p>
 * Mysql toString definition for angora as follows.
 * </p>
 *
 * <p>
 * SQL:
 * <pre>
 *
 * Int: CAST((TStringArgument) AS CHAR(20))
 * String: TStringArgument
 *
 * This SQL string contains the following formatter patterns:
 * <ul>
 * <li>TStringArgument : argument on which we want to apply cast.</li>
 * </ul>
 * </p>
 */
public class MysqlSqlToString extends SqlFunctionDef
{
    /**
     * An integer is cast to CHAR(20), which is wide enough for a signed 64-bit value (19 digits
     * plus sign).
     */
    private static final String TO_STRING_INT = "CAST((%s) AS CHAR(20))";

    /**
     * @see com.qualara.ae.sql.SqlToken#toSql()
     * @return String
     */
    @Override
    public String toSql()
    {
        if (args != null)
        {
            SqlArgumentDef.SqlType type = args.get(0).getSqlType();
            String arg1 = args.get(0).toSql();
            // Only a single argument is accepted. A list of any other size falls through to the
            // invalid-argument-number error.
            if (args.size() == 1)
            {
                // String and character arguments are already text, so they are returned unchanged
                // without a cast.
                if (type == SqlArgumentDef.SqlType.Str || type == SqlArgumentDef.SqlType.Chr)
                    return arg1;
                else if (type == SqlArgumentDef.SqlType.Int)
                    return String.format(TO_STRING_INT, arg1);
                else
                    throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES, new Object[0]));
            }
        }
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
    }

    /**
     * Return the type of the formula, must be overridden by the derived classes.
     *
     * @return SqlType
     */
    public SqlArgumentDef.SqlType getSqlType()
    {
        return SqlArgumentDef.SqlType.Str;
    }

    /**
     * @see com.qualara.ae.sql.function.SqlFunctionDef#getName()
     */
    public String getName()
    {
        return "toString";
    }

}
