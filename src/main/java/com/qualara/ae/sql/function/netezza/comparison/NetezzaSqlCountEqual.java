/*
 * Generates Netezza SQL that counts how many items of a list equal a given value. toSql reads the
 * value from the first argument and the list from the second. It emits one CASE per item that is
 * worth 1 or 0, joins them with plus signs, and wraps the sum in a CASE that yields NULL when the
 * value is NULL. A Nothing-typed argument short-circuits to that argument cast to INTEGER.
 */
package com.qualara.ae.sql.function.netezza.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class NetezzaSqlCountEqual extends SqlFunctionDef{

    private final static String SQL_COUNTEQUAL_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
    private final static String SQL_COUNTEQUAL_SUB_CASE = " CASE WHEN (%s)=(%s) THEN 1 ELSE 0 END ";
    private final static String SQL_COUNTEQUAL_PLUS = " + ";
    private final static String SQL_COUNTEQUAL_END = " END ";

    // If either argument is SYSMISS/NULL, return SYSMISS
    private static final String SQL_COUNTEQUAL_NULL="CAST(%s AS INTEGER)";

    @Override
    public String toSql() {
        String sql;
        // Exactly two arguments, the value and then the list, are required; any other count, or a
        // null argument list, throws SqlFunctionException.
        if(args == null || args.size()!=2) {
        	throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        // If either arg is SYSMISS/NULL, return SYSMISS/NULL
        if(args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing ) {
            sql =String.format(SQL_COUNTEQUAL_NULL, args.get(0).toSql());
        } else if (args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing ) {
            sql= String.format(SQL_COUNTEQUAL_NULL, args.get(1).toSql());
        } else {
            StringBuffer sb = new StringBuffer();
			// get 1st field
            String sysmiss = args.get(0).toSql();
            sb.append(String.format(SQL_COUNTEQUAL_MAIN_CASE, sysmiss));
            // get fields
            String fields = args.get(1).toSql();
            fields = fields.substring(1,fields.length()-1);
            String[] fieldArr = splitList(fields);
            for (int i = 0; i < fieldArr.length; i++) {
                String exp = fieldArr[i];
                // A NULL item makes the equality unknown, so that item adds 0. Items a and b
                // against value x give the terms (a)=(x) and (b)=(x), which sum to 0, 1 or 2.
                sb.append(String.format(SQL_COUNTEQUAL_SUB_CASE, exp, sysmiss));
				if (i == fieldArr.length - 1) {
					sb.append(SQL_COUNTEQUAL_END);
				} else {
					sb.append(SQL_COUNTEQUAL_PLUS);
				}
			}
			sql = sb.toString();
		}
        return sql;
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Int;
    }

    @Override
    public String getName() {
        return "countEqual";
    };
}
