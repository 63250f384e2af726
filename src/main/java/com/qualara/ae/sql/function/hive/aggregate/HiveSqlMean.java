/*
 * Renders a one-argument mean for Hive. Int arguments take the inherited rendering, and any other
 * type is averaged after a cast to FLOAT.
 */
package com.qualara.ae.sql.function.hive.aggregate;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlMean;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlMean extends SqlMean {

	private static final String MEAN = "AVG(CAST(%s AS FLOAT))";
	
	@Override
	public String toSql() {
		// A null list or any count other than one fails here, before the argument's type is read.
		if(this.args == null || this.args.size() != 1)
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		
		// For a non-Int argument x, the output is AVG(CAST(x AS FLOAT)).
		if (this.args.get(0).getSqlType() == SqlType.Int)
			return super.toSql();
		else 
			return String.format(MEAN, this.args.get(0).toSql());
	}
}
