/*
 * Renders Oracle INSTR as a zero-based search for the first argument, so a miss gives -1.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class OracleSqlIsSubString extends SqlFunctionDef {

    private static final String SQL_ISSUBSTRING = "(INSTR( %s, %s)-1)";
    private static final String SQL_ISSUBSTRING_POSITION = "(INSTR( %s,%s, %s+1)-1)";

    @Override
    public String toSql() {
        // With two arguments the second is searched. With three, the third is searched starting
        // from the zero-based position in the second, so a start of 2 becomes INSTR position 3.
        if (args.size() < 3) {
            return String.format(SQL_ISSUBSTRING,
                    args.get(1).toSql(), args.get(0).toSql());
        } else {
            return String.format(SQL_ISSUBSTRING_POSITION,
                    args.get(2).toSql(), args.get(0).toSql(), args.get(1).toSql());
        }
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "isSubString";
    }
}
