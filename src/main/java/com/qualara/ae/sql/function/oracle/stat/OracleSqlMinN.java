package com.qualara.ae.sql.function.oracle.stat;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlMinN extends SqlFunctionDef {

    private final String SQL_MIN_N_START = "LEAST (";
    private final String SQL_MIN_N_END = ")";

    @Override
    public String toSql() {
        // This function has a list set as single argument. Need to parse the argument and generate SQL
        StringBuffer sb = new StringBuffer();
        String listSet = args.get(0).toSql();
        // above string would look like this "(123,456,679)". Remove brakets and convert to an array.
        String[] array = listSet.substring(1, listSet.length() - 1).split(",");

        sb.append(SQL_MIN_N_START);
        // Rejoins the elements with commas, so "(3,7,2)" yields LEAST (3,7,2).
        for (int index = 0; index < array.length; index += 1) {
            sb.append(array[index]);
            if (index < array.length - 1) {
                sb.append(",");
            }
        }
        sb.append(SQL_MIN_N_END);
        return sb.toString();
    }

    @Override
    public SqlType getSqlType() {
        // The list argument reports itself as Str, so only that type is accepted and the result is
        // numeric Real.
        SqlType type = args.get(0).getSqlType();
        if (type == SqlType.Str) {
            return SqlType.Real;
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, type));
        }
    }

    @Override
    public String getName() {
        return "minN";
    }
}
