package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * <p>
 * <b>
 * SqlSubstring(Integer(), Integer(), String())
 * </b>
 * </p>
 *
 * <p>
 * MYSQL Substring definition for angora as follows.
 * </p>
 *
 * <p>
 * SQL:
 * <pre>
 CASE WHEN SSvalue1 < 0 OR SSvalue2 < 0 OR (SSvalue1 + SSvalue2) > CHAR_LENGTH(SSvalue3) THEN NULL
 ELSE SUBSTR(SSvalue3, SSvalue1+1, SSvalue2)
 END
 * </pre>
 * </p>
 * <p>
 * This SQL string contains the following formatter patterns:
 * <ul>
 * <li>SSvalue1 : start index in a string.</li>
 * <li>SSvalue2 : length of the string we want to extract.</li>
 * <li>SSvalue3 : string where the substring will be extracted.</li>
 * </ul>
 * </p>
 */
public class MysqlSqlSubString extends SqlFunctionDef
{
    /**
     * Placeholders in order: start, length, start, length, string, string, start, length. Any
     * range violation yields NULL instead of a clipped substring.
     */
    private static final String SQL_SUBSTRING = "CASE WHEN %s < 0 OR %s < 0 OR (%s + %s)> CHAR_LENGTH(%s) THEN NULL " +
    "ELSE SUBSTR(%s, %s+1, %s) " +
    "END";


    /**
     * @see com.qualara.ae.sql.SqlToken#toSql()
     * @return String
     */
    @Override
    public String toSql()
    {
        // Exactly three arguments are accepted: start, length, string. The order matches the
        // argument positions reported in the error messages.
        if (args != null && args.size() == 3)
        {
            SqlArgumentDef.SqlType type = args.get(0).getSqlType();
            if (type != SqlArgumentDef.SqlType.Int)
            {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
                                                          new Object[] {SqlArgumentDef.SqlType.Int, type, "1"}));

            }
            type = args.get(1).getSqlType();
            if (type != SqlArgumentDef.SqlType.Int)
            {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] {SqlArgumentDef.SqlType.Int, type, "2"}));
            }
            type = args.get(2).getSqlType();
            if (type != SqlArgumentDef.SqlType.Str)
            {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] {SqlArgumentDef.SqlType.Str, type, "3"}));
            }
            String startArg = args.get(0).toSql();
            String lenArg = args.get(1).toSql();
            String strArg = args.get(2).toSql();
            // Each argument's SQL text is inlined more than once, so an argument expression is
            // evaluated several times by the database.
            return String.format(SQL_SUBSTRING, startArg, lenArg, startArg, lenArg, strArg, strArg, startArg, lenArg);
        }
        else
        {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
        }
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
        return "subString";
    }
}
