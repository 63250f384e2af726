package com.qualara.ae.sql.function.db2.typechecks;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Whether the argument is of type Real, known when the SQL is written: a condition that always or
 * never holds.
 */
public class DB2SqlIsReal extends SqlFunctionDef {

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        // This is decided from the argument's declared type, not its value. No data is read, so
        // every row gets the same constant condition, true only for Real.
        return args.get(0).getSqlType() == SqlType.Real ? "(1=1)" : "(1=2)";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Bool;
    }

    @Override
    public String getName() {
        return "isReal";
    }
}
