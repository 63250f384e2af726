/*
 * Renders the bitwise complement of one Num or Int operand without a unary NOT: because x & -1
 * equals x, the formula reduces to (x - 1) - 2x = -x - 1. For x=5 it yields 4 - 10 = -6, which is
 * ~5.
 */
package com.qualara.ae.sql.function.netezza.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/*
 * Bitwise NOT written arithmetically: ~x = (x - 1) - (x & -1) * 2
 */
public class NetezzaSqlBitNot extends SqlFunctionDef
{

    private final String SQL_BITNOT = "(%s - 1) -  ((%s) & (-1)) * 2";

    @Override
    public String toSql()
    {
        // Reads only the first argument and does not check how many were supplied; the type check
        // happens in getSqlType.
        String value1 = this.args.get(0).toSql();

        return String.format(SQL_BITNOT, value1, value1);
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType()
    {
        SqlArgumentDef.SqlType type = this.args.get(0).getSqlType();
        // Only numeric or integer input is accepted. Any other type raises INVALID_ARG_TYPE
        // carrying the offending type.
        if (type == SqlArgumentDef.SqlType.Num || type == SqlArgumentDef.SqlType.Int)
            return SqlArgumentDef.SqlType.Int;
        else
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]
            { type }));
    }

    @Override
    public String getName()
    {
        return "bitNot";
    }

}
