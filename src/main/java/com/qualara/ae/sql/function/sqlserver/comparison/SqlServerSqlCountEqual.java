/*
 * Renders, for SQL Server, how many items of a bracketed list equal a first argument. It sums one
 * 1-or-0 CASE per item inside an outer CASE that gives NULL when the first argument is NULL.
 */
package com.qualara.ae.sql.function.sqlserver.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlCountEqual extends SqlFunctionDef {
	
	private static final String SQL_COUNTEQUAL_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
    private static final String SQL_COUNTEQUAL_SUB_CASE = " CASE WHEN (%s)=(%s) THEN 1 ELSE 0 END ";
    private static final String SQL_COUNTEQUAL_PLUS = " + ";
    private static final String SQL_COUNTEQUAL_END = " END ";
    /**
     * This always evaluates to NULL; the ELSE 0 branch gives it an integer type.
     */
    private static final String SQL_COUNTEQUAL_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)";
    
	/* (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
	 */
	
	@Override
	public String toSql() {
		if (args == null || args.size() != 2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		// A list argument of type Nothing short-circuits to the NULL constant without rendering
		// either argument.
		if (args.get(1).getSqlType() == SqlType.Nothing) {
			return SQL_COUNTEQUAL_LIST_IS_NULL;
		}
		StringBuffer sb = new StringBuffer();
		final SqlArgumentDef firstArg = args.get(0);
		sb.append(String.format(SQL_COUNTEQUAL_MAIN_CASE,firstArg.toSql()));
        // The list text must be at least two characters long, or the substring below throws
        // StringIndexOutOfBoundsException.
        String list = args.get(1).toSql();
        // drop the enclosing brackets of the list and split it into its items
        String[] array = splitList(list.substring(1, list.length() - 1));
		for (int i = 0; i < array.length; i++) {
			// The first argument's SQL is repeated in every item. A NULL item compares as unknown
			// and falls to ELSE 0, so with first argument 5 and items 3, NULL, 5 the sum is 0 + 0
			// + 1 = 1.
			sb.append(String.format(SQL_COUNTEQUAL_SUB_CASE, array[i],firstArg.toSql()));
			if (i < array.length - 1) {
				sb.append(SQL_COUNTEQUAL_PLUS);
			}
		}
		sb.append(SQL_COUNTEQUAL_END);
		return sb.toString();
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#getSqlType()
	 */
	
	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#getName()
	 */
	
	@Override
	public String getName() {
		return "countEqual";
	}

}
