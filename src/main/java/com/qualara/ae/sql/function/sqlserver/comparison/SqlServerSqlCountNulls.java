/*
 * Renders, for SQL Server, a count of the NULL items in one bracketed list argument. The result is
 * a bracketed sum of one CASE per item, named countNulls.
 */
package com.qualara.ae.sql.function.sqlserver.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlCountNulls extends SqlFunctionDef {
	
	private static final String SQL_COUNTNULLS_CASE = " CASE WHEN (%s) IS NULL THEN 1 ELSE 0 END ";
    private static final String SQL_COUNTNULLS_PLUS = " + ";
    /**
     * This always evaluates to NULL; the ELSE 0 branch gives it an integer type.
     */
    private static final String SQL_COUNTNULLS_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)";
    
	/* (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
	 */
	
	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		// A list of type Nothing gives NULL, not 0.
		if (args.get(0).getSqlType() == SqlType.Nothing) {
			return SQL_COUNTNULLS_LIST_IS_NULL;
		}
		StringBuffer sb = new StringBuffer();
        // The list text must be at least two characters long, or the substring below throws
        // StringIndexOutOfBoundsException.
        String list = args.get(0).toSql();
        // drop the enclosing brackets of the list and split it into its items
        String[] array = splitList(list.substring(1, list.length() - 1));
		for (int i = 0; i < array.length; i++) {
			// Each NULL item adds 1; for items 3, NULL, NULL the result is ( 0 + 1 + 1 ), which is
			// 2.
			sb.append(String.format(SQL_COUNTNULLS_CASE, array[i]));
			if (i < array.length - 1) {
				sb.append(SQL_COUNTNULLS_PLUS);
			}
		}
		return "(" + sb.toString() + ")";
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
		return "countNulls";
	}

}
