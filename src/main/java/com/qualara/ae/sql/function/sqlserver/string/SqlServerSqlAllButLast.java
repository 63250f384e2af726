package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class SqlServerSqlAllButLast extends SqlFunctionDef {
    //note: the string length in characters is the DATALENGTH of the string divided by the DATALENGTH of one character
private static final String SQL_ALLBUTLAST =
         "(CASE WHEN (%s)=0 "
      + " THEN (%s)"
      + " WHEN ((DATALENGTH(%s) / NULLIF(DATALENGTH(SUBSTRING(%s, 1, 1)),0))" //This is where length is derived;
      + " <(%s) OR (%s)<0) THEN NULL ELSE {fn LEFT(%s, "
      + "(DATALENGTH(%s) / NULLIF(DATALENGTH(SUBSTRING(%s, 1, 1)),0)) - " //This is where length is derived;
      + "(%s))} END)";

    public String toSql() {
        String length = args.get(0).toSql();
        String stringValue = args.get(1).toSql();
        // Argument order must match the placeholders: count, string, string, string, count, count,
        // string, string, string, count.
        return String.format(
                SQL_ALLBUTLAST,
                length,
                stringValue,
                stringValue,
                stringValue,
                length,
                length,
                stringValue,
                stringValue,
                stringValue,
                length);
    }

    @Override
    public String getName() {
        return "allButLast";
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Func;
    }
}
