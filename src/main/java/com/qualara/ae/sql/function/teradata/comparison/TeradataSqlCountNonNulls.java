/*
 * Generates Teradata SQL that counts how many elements of a single list argument are not null. The
 * result is a sum of one CASE per element, which yields 0 for NULL and 1 otherwise. An argument
 * typed Nothing instead becomes its SQL cast to INTEGER.
 */
package com.qualara.ae.sql.function.teradata.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * SQL Function Implementation of the TeradataSqlCountNonNulls function
 *
 */
public class TeradataSqlCountNonNulls extends SqlFunctionDef {
	
	private final String SQL_COUNTNULLS_CASE = "CASE WHEN (%s) IS NULL THEN 0 ELSE 1 END";
	private final String SQL_COUNTNULLS_PLUS = " + ";
	private static final String SQL_COUNTNULLS_NULL = "CAST(%s AS INTEGER)";
	
	@Override 
	public String toSql() { 
		
		if (this.args != null && this.args.size() == 1) { 
			if ( this.args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing )
				return String.format(SQL_COUNTNULLS_NULL,  this.args.get(0).toSql());
			
			StringBuffer sb = new StringBuffer();
			String listSet = this.args.get(0).toSql(); // [a,b]
			String[] array = splitList(listSet.substring(1, listSet.length()-1)); // [a] [b]
			for(int index=0; index<array.length; index++){
				sb.append( String.format(SQL_COUNTNULLS_CASE, array[index]));	
				// " + " goes only between elements, so "[a,b]" gives "CASE WHEN (a) IS NULL THEN 0
				// ELSE 1 END + CASE WHEN (b) IS NULL THEN 0 ELSE 1 END".
				if(index < array.length - 1) {
					sb.append(SQL_COUNTNULLS_PLUS);
				}	
			}
			
			// The parentheses keep the whole sum a single operand when this SQL is embedded in a
			// larger expression.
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
		return "countnonnull";
	}

}
