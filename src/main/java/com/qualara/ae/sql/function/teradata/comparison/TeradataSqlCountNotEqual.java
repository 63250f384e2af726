/*
 * Generates Teradata SQL that counts list entries differing from a first value. An argument typed
 * Nothing returns its SQL cast to INTEGER, and the first argument is checked first. Otherwise a
 * null value makes the whole result NULL. Each element adds 1 when it is null or differs from the
 * value, and 0 otherwise.
 */
package com.qualara.ae.sql.function.teradata.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * SQL Function Implementation of the countNotEqual function
 *
 */

public class TeradataSqlCountNotEqual extends SqlFunctionDef  {

    private static final String SQL_COUNTNOTEQUAL_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
	private static final String SQL_COUNTNOTEQUAL_SUB_CASE = " CASE WHEN (%s) IS NULL OR (%s)<>(%s) THEN 1 ELSE 0 END ";
	private static final String SQL_COUNTNOTEQUAL_PLUS = " + ";
	private static final String SQL_COUNTNOTEQUAL_END = " END ";
	private static final String SQL_COUNTNOTEQUAL_NULL = "CAST(%s AS INTEGER)"; 
	
	@Override
	public String toSql() {
		
		if (this.args != null && this.args.size() == 2) {
			if ( this.args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing )
				return String.format(SQL_COUNTNOTEQUAL_NULL,  this.args.get(0).toSql());
			else if ( this.args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing )
		        return String.format(SQL_COUNTNOTEQUAL_NULL,  this.args.get(1).toSql());
			
			StringBuffer sb = new StringBuffer();
					
			String firstArg = this.args.get(0).toSql();
			sb.append( String.format(SQL_COUNTNOTEQUAL_MAIN_CASE, firstArg));
			
			String list = this.args.get(1).toSql(); // [a,b]
			String[] array = splitList(list.substring(1, list.length()-1)); // [a][b]
					
			for(int i=0; i<array.length; i++){
				// The element fills both of the first two slots, so a null element counts as
				// unequal instead of producing an unknown comparison. For value 5 and "[5,7]" the
				// terms are 0 + 1, so the result is 1.
				sb.append( String.format(SQL_COUNTNOTEQUAL_SUB_CASE, array[i], array[i], firstArg));	
				if(i<array.length-1)
					sb.append(SQL_COUNTNOTEQUAL_PLUS);
			}
			sb.append(SQL_COUNTNOTEQUAL_END);
			
			return sb.toString();
			
		} else {
			// Any argument count other than exactly two, or a missing argument list, is rejected
			// here.
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));
		}

		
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
