/*
 * Renders bitwise XOR of two operands as (a + b) - 2(a & b), taking the shared bits out of both
 * addends; 6 and 3 give 9 - 4 = 5.
 */
package com.qualara.ae.sql.function.netezza.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class NetezzaSqlBitXor extends SqlFunctionDef
{

    private static String FORMATTER = "(%s + %s) - (%s & %s) * 2";

    @Override
    public String toSql()
    {
        List<SqlArgumentDef> args = this.args;
        if (null != args && args.size() == 2)
        {
            String value0 = args.get(0).toSql();
            String value1 = args.get(1).toSql();
            // Each operand's SQL text appears twice in the output, once in the sum and once in the
            // AND.
            return String.format(FORMATTER, value0, value1, value0, value1);
        }
        return null;
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType()
    {
        return SqlArgumentDef.SqlType.Int;
    }

    @Override
    public String getName()
    {
        return "bitXor";
    }

}
