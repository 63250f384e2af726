/*
 * Emits Netezza SQL for the inverse hyperbolic tangent of one Int, Real or Num argument as half
 * the natural log of (1 + x) / (1 - x). Any other argument count or type throws a
 * SqlFunctionException.
 */
package com.qualara.ae.sql.function.netezza.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlArcTanH;
import com.qualara.utilities.i18n.LocMsg;

public class NetezzaSqlArcTanH extends SqlArcTanH {

	/**
	 * Placeholders one and two take x for the open-interval check. Placeholders three and four
	 * take the quotient, which must be positive before LN is applied, so the format call must pass
	 * four values in that order.
	 */
	final String SQL_ARCTANH_LOG = "(CASE WHEN %s <= -1 OR %s >= 1 OR %s <= 0 THEN NULL ELSE LN(%s) END)";
	
    @Override
    public String toSql() {
    	if (args != null && args.size() == 1) {
    		
    		SqlType type = args.get(0).getSqlType();
    		
    		if(type == SqlType.Int || type == SqlType.Real 
    				|| type == SqlType.Num ) {
    			
    			// 0.5 * LN((1 + x) / (1 - x)), NULL when |x| >= 1
    			String arg0 = args.get(0).toSql(); 			
    			// NULLIF turns a zero denominator (x = 1) into NULL, so the division yields NULL
    			// rather than a divide-by-zero error.
    			String logArg = String.format("((1.0 + %s) / nullif((1.0 - (%s)), 0.0))", arg0, arg0);
    			String logResult = String.format(SQL_ARCTANH_LOG, arg0,arg0,logArg, logArg);
    			String result = String.format("(0.5 * %s)", logResult);
    			return result;
    		} else {
                throw new SqlFunctionException((new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real", type, "1")));
    		}
    	} else {
    		throw new SqlFunctionException((new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER)));
    	}
    }
}
