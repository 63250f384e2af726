/*
 * Generates Netezza SQL that counts how many items of a list differ from a given value, and a NULL
 * item counts as different. The value comes from the first argument and the list from the second.
 * Each item becomes a CASE worth 1 when the item is NULL or unequal and 0 when it is equal. The
 * terms are summed, and an outer CASE returns NULL when the value is NULL. A Nothing-typed
 * argument is instead returned cast to INTEGER.
 */
package com.qualara.ae.sql.function.netezza.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class NetezzaSqlCountNotEqual extends SqlFunctionDef{

    private final static String SQL_COUNTNOTEQUAL_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
    private final static String SQL_COUNTNOTEQUAL_SUB_CASE = " CASE WHEN (%s) IS NULL OR (%s)<>(%s) THEN 1 ELSE 0 END  ";
    private final static String SQL_COUNTNOTEQUAL_PLUS = " + ";
    private final static String SQL_COUNTNOTEQUAL_END = " END ";

    // If either argument is SYSMISS/NULL, return SYSMISS
    private static final String SQL_COUNTNOTEQUAL_NULL="CAST(%s AS INTEGER)";

    @Override
    public String toSql() {
        String sql;
        if(args == null || args.size()!=2) {
        	throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        // If either arg is SYSMISS/NULL, return SYSMISS/NULL
        if(args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing ) {
            sql =String.format(SQL_COUNTNOTEQUAL_NULL, args.get(0).toSql());
        } else if (args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing ) {
            sql= String.format(SQL_COUNTNOTEQUAL_NULL, args.get(1).toSql());
        } else {
            StringBuffer sb = new StringBuffer();
			// get 1st field
            String sysmiss = args.get(0).toSql();
            sb.append(String.format(SQL_COUNTNOTEQUAL_MAIN_CASE, sysmiss));
            // get fields
            String fields = args.get(1).toSql();
            fields = fields.substring(1,fields.length()-1);
            String[] fieldArr = splitList(fields);
            for (int i = 0; i < fieldArr.length; i++) {
                String exp = fieldArr[i];
				// The item is formatted twice, once for the IS NULL test and once for the <> test.
				// A plain <> against NULL is unknown and would fall to 0. Value 5 with items 5, 6
				// and NULL gives 0 + 1 + 1 = 2.
				sb.append(String.format(SQL_COUNTNOTEQUAL_SUB_CASE, exp, exp,sysmiss));
				if (i == fieldArr.length - 1) {
					sb.append(SQL_COUNTNOTEQUAL_END);
				} else {
					sb.append(SQL_COUNTNOTEQUAL_PLUS);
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
        return "countNotEqual";
    }
}
