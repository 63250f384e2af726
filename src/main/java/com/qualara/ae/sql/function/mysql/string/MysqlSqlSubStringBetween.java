package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * <p>
 * <b>
 * SqlSubstringBetween(Integer(), Integer(), String())
 * </b>
 * </p>
 *
 * <p>
 * MYSQL Substring between definition for angora as follows.
 * </p>
 *
 * <p>
 * SQL:
 * <pre>
 * CASE WHEN SBvalue1 < 0 OR SBvalue1> SBvalue2 OR (SBvalue2)>CHAR_LENGTH(SBvalue3) THEN NULL
 * ELSE SUBSTR(SBvalue3, SBvalue1+1, SBvalue2 - (SBvalue1))
 * END
 * </pre>
 * </p>
 * <p>
 * This SQL string contains the following formatter patterns:
 * <ul>
 * <li>SBvalue1 : start index in a string.</li>
 * <li>SBvalue2 : end index in the string.</li>
 * <li>SBvalue3 : string where the substring will be extracted.</li>
 * </ul>
 * </p>
 */
public class MysqlSqlSubStringBetween extends SqlFunctionDef
{
    /**
     * Placeholders in order: start, start, end, end, string, string, start, end, start. The end
     * index is exclusive, and NULL is returned when start < 0, start > end, or end exceeds the
     * string length.
     */
    private static final String SQL_SUBSTRINGBETWEEN = "CASE WHEN %s < 0 OR %s>%s OR (%s)>CHAR_LENGTH(%s) THEN NULL " +
    "ELSE SUBSTR(%s, %s+1, %s - (%s)) " +
    "END";

    /**
     * @see com.qualara.ae.sql.SqlToken#toSql()
     * @return String
     */
    @Override
    public String toSql()
    {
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
            String start = args.get(0).toSql();
            String end = args.get(1).toSql();
            String stringValue = args.get(2).toSql();
            // The argument order here must follow the placeholder order of SQL_SUBSTRINGBETWEEN
            // exactly, because start and end are each inlined several times.
            return String.format(SQL_SUBSTRINGBETWEEN, start, start, end, end, stringValue, stringValue, start, end, start);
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
        return "subStringBetween";
    }
}
