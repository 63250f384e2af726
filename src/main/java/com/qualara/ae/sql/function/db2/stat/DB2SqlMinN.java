package com.qualara.ae.sql.function.db2.stat;

import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * The smallest value of a list, (a,b,c) giving LEAST(a,b,c).
 */
public class DB2SqlMinN extends SqlFunctionDef {

    @Override
    public String toSql() {
        // The list is the first argument. Its trimmed text must be at least two characters long,
        // or substring throws.
        String list = args.get(0).toSql().trim();
        // The list argument renders as "( a,b,c )": the items are the text between the brackets.
        return "LEAST(" + list.substring(1, list.length() - 1).trim() + ")";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }

    @Override
    public String getName() {
        return "minN";
    }
}
