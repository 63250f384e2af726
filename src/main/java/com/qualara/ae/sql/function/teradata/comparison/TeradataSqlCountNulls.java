/*
 * Generates Teradata SQL that counts the null elements of one list argument. Each element becomes
 * a CASE giving 1 when NULL and 0 otherwise, and the terms are summed. An argument typed Nothing
 * instead returns its SQL cast to INTEGER.
 */
package com.qualara.ae.sql.function.teradata.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * SQL Function Implementation of the TeradataSqlCountNulls function
 *
 */
public class TeradataSqlCountNulls extends SqlFunctionDef {
	
	private final String SQL_COUNTNULLS_CASE = "CASE WHEN (%s) IS NULL THEN 1 ELSE 0 END";
	private final String SQL_COUNTNULLS_PLUS = " + ";
	private static final String SQL_COUNTNULLS_NULL = "CAST(%s AS INTEGER)";
	
	@Override 
	public String toSql() { 
		
		if (this.args != null && this.args.size() == 1) { 
			if ( this.args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing )
				return String.format(SQL_COUNTNULLS_NULL,  this.args.get(0).toSql());
			
			StringBuffer sb = new StringBuffer();
			String listSet = this.args.get(0).toSql(); // [a,b]
			// Expects list SQL shaped like "[a,b]". The outer characters are dropped before
			// splitting, which gives one CASE term per element.
			String[] array = splitList(listSet.substring(1, listSet.length()-1)); // [a] [b]
			for(int index=0; index<array.length; index++){
				sb.append( String.format(SQL_COUNTNULLS_CASE, array[index]));	
				if(index < array.length - 1) {
					sb.append(SQL_COUNTNULLS_PLUS);
				}	
			}
			
			// For "[a,b]" this returns "(CASE WHEN (a) IS NULL THEN 1 ELSE 0 END + CASE WHEN (b)
			// IS NULL THEN 1 ELSE 0 END)". The parentheses keep the sum a single operand.
			return "(" + sb.toString() + ")";
		} else { 
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {})); 
			}
	}
	 
	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "countNulls";
	}

}
