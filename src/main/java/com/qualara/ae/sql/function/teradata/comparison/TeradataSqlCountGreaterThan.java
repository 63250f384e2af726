package com.qualara.ae.sql.function.teradata.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

// Parms passed in are a value ( x ) and a list of values and we are counting
// the list entries that are greater than the named value (x).
// Format of the generated output:
// CASE WHEN (x) IS NULL THEN NULL ELSE CASE WHEN (a)>(x) THEN 1 ELSE 0 END  + CASE WHEN (b)>(x) THEN 1 ELSE 0 END END

/**
 * SQL Function Implementation of the countGreaterThan function
 */
public class TeradataSqlCountGreaterThan extends SqlFunctionDef  {

    /**
     * The outer CASE makes the whole count NULL when x is NULL, instead of summing comparisons
     * against NULL.
     */
    private static final String SQL_COUNTGREATERTHAN_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
	private static final String SQL_COUNTGREATERTHAN_SUB_CASE = " CASE WHEN (%s)>(%s) THEN 1 ELSE 0 END ";
	private static final String SQL_COUNTGREATERTHAN_PLUS = " + ";
	private static final String SQL_COUNTGREATERTHAN_END = " END ";
	private static final String SQL_COUNTGREATERTHAN_NULL = "CAST(%s AS INTEGER)";
	
	@Override
	public String toSql() {
		
		if (this.args != null && this.args.size() == 2) {
			// An argument of type Nothing short-circuits to a cast to INTEGER. Argument 0 is
			// checked first.
			if ( this.args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing )
				return String.format(SQL_COUNTGREATERTHAN_NULL,  this.args.get(0).toSql());
			else if ( this.args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing )
		        return String.format(SQL_COUNTGREATERTHAN_NULL,  this.args.get(1).toSql());
			
			StringBuffer sb = new StringBuffer();
					
			String firstArg = this.args.get(0).toSql();
			sb.append( String.format(SQL_COUNTGREATERTHAN_MAIN_CASE, firstArg));
			
			String list = this.args.get(1).toSql(); // [a,b]
			// Drops the leading and trailing bracket, then splits on commas. For example, "[3,7]"
			// becomes "3" and "7".
			String[] array = splitList(list.substring(1, list.length()-1)); // [a][b]
					
			for(int i=0; i<array.length; i++){
				// The list element goes on the left and x on the right, so each term counts
				// element > x. Swapping the arguments would reverse the test.
				sb.append( String.format(SQL_COUNTGREATERTHAN_SUB_CASE, array[i], firstArg));	
				// Adds " + " only between terms, never after the last one.
				if(i<array.length-1)
					sb.append(SQL_COUNTGREATERTHAN_PLUS);
			}
			sb.append(SQL_COUNTGREATERTHAN_END);
			
			return sb.toString();
			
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
		return "countGreaterThan";
	}

}
