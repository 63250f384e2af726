/*
 * Builds Sybase IQ SQL for whole-number division of two Int, Real or Num arguments, reporting its
 * result type as Int and its name as divWhole.
 */
package com.qualara.ae.sql.function.sybaseiq.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlDivWhole extends SqlFunctionDef
{
	
	/**
	 * A zero divisor or a quotient outside the bounds written here gives NULL; otherwise TRUNCNUM
	 * drops the fraction, so 7 / 2 = 3.5 becomes 3 and -7 / 2 becomes -3.
	 */
	final private String SQL_DIVWHOLE = "CASE WHEN %s = 0 THEN NULL WHEN ((%s)/(%s)) < -9223372036854775 OR "
										+ " ((%s)/(%s)) - 9223372036854776 > 0.00000000000001 THEN NULL ELSE TRUNCNUM((%s)/(%s), 0) END";
	
	@Override
	public String toSql()
	{
		if (args != null && args.size() == 2)
		{
			//Only support Int/Real/Num
			SqlType type = args.get(0).getSqlType();
			if (type != SqlType.Int && type != SqlType.Real && type != SqlType.Num)
			{
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, "Real|Int|Num", type, "1"));
			}
			
			type = args.get(1).getSqlType();
			if (type != SqlType.Int && type != SqlType.Real && type != SqlType.Num)
			{
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE, "Real|Int|Num", type, "2"));
			}
			
			String arg1 = args.get(0).toSql();
			String arg2 = args.get(1).toSql();
			
			// The divisor comes first because the opening WHEN tests it for zero; the remaining
			// pairs alternate dividend and divisor.
			return String.format(SQL_DIVWHOLE, arg2, arg1, arg2, arg1, arg2, arg1, arg2);
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Int;
	}

	@Override
	public String getName()
	{
		return "divWhole";
	}

}
