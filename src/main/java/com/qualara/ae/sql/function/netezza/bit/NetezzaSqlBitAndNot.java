/*
 * Builds x AND NOT y for two Num or Int operands, computing NOT y by subtraction and an AND with
 * -1 instead of a unary operator. With x=6, y=3: (3-1)-(3&-1)*2 = 2-6 = -4, and 6 & -4 = 4.
 */
package com.qualara.ae.sql.function.netezza.bit;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class NetezzaSqlBitAndNot extends SqlFunctionDef
{

    /*
     * x & ~y, with ~y written arithmetically as (y - 1) - (y & -1) * 2
     */
    private final String SQL_BITANDNOT = " (%s & ((%s - 1) - ((%s) & (-1)) * 2 ))";

    @Override
    public String toSql()
    {
        // Assumes at least two arguments; the count and operand types are checked only in
        // getSqlType, not here.
        String value1 = this.args.get(0).toSql();
        String value2 = this.args.get(1).toSql();

        // The second operand's SQL text is inserted twice, once for each place it occurs in the
        // formula.
        return String.format(SQL_BITANDNOT, value1, value2, value2);
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType()
    {
        // Both arguments must be Num or Int, and the result is typed as an integer.
        if (this.args.size() == 2 && (this.args.get(0).getSqlType() == SqlArgumentDef.SqlType.Num || this.args.get(0).getSqlType() == SqlArgumentDef.SqlType.Int) && (this.args.get(1).getSqlType() == SqlArgumentDef.SqlType.Num || this.args.get(1).getSqlType() == SqlArgumentDef.SqlType.Int))
            return SqlArgumentDef.SqlType.Int;

        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES, new Object[0]));
    }

    @Override
    public String getName()
    {
        return "bitAndNot";
    }

}
