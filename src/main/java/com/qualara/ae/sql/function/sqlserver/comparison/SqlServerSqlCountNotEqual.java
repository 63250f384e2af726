/*
 * Renders, for SQL Server, how many items of a bracketed list differ from a first argument. NULL
 * items count as different, while a NULL first argument makes the whole result NULL.
 */
package com.qualara.ae.sql.function.sqlserver.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlCountNotEqual extends SqlFunctionDef {
	
	private static final String SQL_COUNTNOTEQUAL_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
    /**
     * The item fills the first two placeholders and the first argument the third, so the IS NULL
     * test applies to the item.
     */
    private static final String SQL_COUNTNOTEQUAL_SUB_CASE = " CASE WHEN (%s) IS NULL OR (%s)<>(%s) THEN 1 ELSE 0 END ";
    private static final String SQL_COUNTNOTEQUAL_PLUS = " + ";
    private static final String SQL_COUNTNOTEQUAL_END = " END ";
    private static final String SQL_COUNTNOTEQUAL_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)";
    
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
			return SQL_COUNTNOTEQUAL_LIST_IS_NULL;
		}
		StringBuffer sb = new StringBuffer();
		final SqlArgumentDef firstArg = args.get(0);
		sb.append(String.format(SQL_COUNTNOTEQUAL_MAIN_CASE,firstArg.toSql()));
        // The list text must be at least two characters long, or the substring below throws
        // StringIndexOutOfBoundsException.
        String list = args.get(1).toSql();
        // drop the enclosing brackets of the list and split it into its items
        String[] array = splitList(list.substring(1, list.length() - 1));
		for (int i = 0; i < array.length; i++) {
			// The explicit IS NULL is needed because NULL <> 5 alone is unknown and would fall to
			// ELSE 0. With first argument 5 and items 3, NULL, 5 the sum is 1 + 1 + 0 = 2.
			sb.append(String.format(SQL_COUNTNOTEQUAL_SUB_CASE, array[i], array[i],firstArg.toSql()));
			if (i < array.length - 1) {
				sb.append(SQL_COUNTNOTEQUAL_PLUS);
			}
		}
		sb.append(SQL_COUNTNOTEQUAL_END);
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
		return "countNotEqual";
	}

}
