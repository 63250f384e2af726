package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class SqlServerSqlAllButFirst extends SqlFunctionDef {

    //note: the string length in characters is the DATALENGTH of the string divided by the DATALENGTH of one character
    private static final String SQL_ALLBUTFIRST =
        "(CASE WHEN (%s)=0 "
      + " THEN (%s) "
      + " WHEN ((DATALENGTH(%s) / NULLIF(DATALENGTH(SUBSTRING(%s, 1, 1)),0))" //This is where length is derived;
      + " <(%s) OR (%s)<0) THEN NULL ELSE {fn RIGHT(%s, "
      + "(DATALENGTH(%s) / NULLIF(DATALENGTH(SUBSTRING(%s, 1, 1)),0))" //This is where length is derived
      + "  - (%s))} END)";

    @Override
    public String toSql() {
        // The first argument is the count of characters to drop and the second is the string.
        String length = args.get(0).toSql();
        String stringValue = args.get(1).toSql();
        // The placeholders follow the order in the format string, so changing the template means
        // changing this argument list too.
        return String.format(
                SQL_ALLBUTFIRST,
                length,              //spss length
                stringValue,         //returned value when spss length==0
                stringValue,         //string length, compared with length
                stringValue,         //string length, compared with length
                length,              //null expr when strlen < length
                length,              //null expr when length < 0
                stringValue,         //used inside RIGHT
                stringValue,         //string length inside RIGHT
                stringValue,         //string length inside RIGHT
                length);             //result should be (length of string - 'length')
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Func;
    }

    @Override
    public String getName() {
        return "allButFirst";
    }
}
