package com.qualara.ae.sql.function.teradata.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

// Parms passed in are a value ( x ) and a list of values and we are counting
// the list entries that are less than the named value (x).
// Format of the generated output:
// CASE WHEN (x) IS NULL THEN NULL ELSE CASE WHEN (a)<(x) THEN 1 ELSE 0 END  + CASE WHEN (b)<(x) THEN 1 ELSE 0 END END

/**
 * SQL Function Implementation of the countLessThan function
 */
public class TeradataSqlCountLessThan extends SqlFunctionDef  {

    /**
     * The outer CASE yields NULL when x is NULL. Otherwise it yields the sum of the per-element
     * terms.
     */
    private static final String SQL_COUNTLESSTHAN_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
	private static final String SQL_COUNTLESSTHAN_SUB_CASE = " CASE WHEN (%s)<(%s) THEN 1 ELSE 0 END ";
	private static final String SQL_COUNTLESSTHAN_PLUS = " + ";
	private static final String SQL_COUNTLESSTHAN_END = " END ";
	private static final String SQL_COUNTLESSTHAN_NULL = "CAST(%s AS INTEGER)";
	
	@Override
	public String toSql() {
		
		if (this.args != null && this.args.size() == 2) {
			// If either argument is of type Nothing, that argument is returned as a cast to
			// INTEGER, and no list is parsed.
			if ( this.args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing )
				return String.format(SQL_COUNTLESSTHAN_NULL,  this.args.get(0).toSql());
			else if ( this.args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing )
		        return String.format(SQL_COUNTLESSTHAN_NULL,  this.args.get(1).toSql());
			
			StringBuffer sb = new StringBuffer();
					
			String firstArg = this.args.get(0).toSql();
			sb.append( String.format(SQL_COUNTLESSTHAN_MAIN_CASE, firstArg));
			
			String list = this.args.get(1).toSql(); // [a,b]
			// Relies on list SQL shaped like "[a,b]". For "[4,9]" this gives "4" and "9". Commas
			// inside brackets or quotes do not split an element.
			String[] array = splitList(list.substring(1, list.length()-1)); // [a][b]
					
			for(int i=0; i<array.length; i++){
				// Puts the element before x, so each term counts element < x. Reversing the order
				// would count greater-than instead.
				sb.append( String.format(SQL_COUNTLESSTHAN_SUB_CASE, array[i], firstArg));	
				// The separator is skipped after the final term so the expression stays valid.
				if(i<array.length-1)
					sb.append(SQL_COUNTLESSTHAN_PLUS);
			}
			sb.append(SQL_COUNTLESSTHAN_END);
			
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
		return "countLessThan";
	}

}
