package com.qualara.ae.sql.function.teradata.chars;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.chars.SqlIsUpperCode;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Generates a Teradata boolean expression that tests whether a character argument falls in A–Z.
 */
public class TeradataSqlIsUpperCode extends SqlIsUpperCode {

	/*
	 *  
	 *  char2hexint(' '); // 0x0020	32
	 *  Note: Unicode but restricted to Basic Multilingual Plane (BMP) values   	
	 *
	 *  Latin Characters (glyphs)	Unicode (long) Hex Equivalent	Decimal Number
	 *  A			    0041	                65
	 *  B			    0042	                66
	 *  C			    0043	                67
	 *  X			    0058	                88
	 *  Y			    0059                    89
	 *  Z				005A                    90
	 *
	 *  The field is uppercase if it is any one of A–Z.
	 *
	 *  The hex value may be:
	 *   char2hexint(CAST((PRODUCT_COLOR) AS VARCHAR(20))) BETWEEN '0041' AND '005A'; when passed unicode and
	 *   char2hexint(CAST((PRODUCT_COLOR) AS VARCHAR(20))) BETWEEN '41' AND '5A' when passed latin/ascii
	 *   
	 *  select char2hexint(CAST(('A') AS VARCHAR(20))); -- Returns 0041 unicode 
	 *  select char2hexint(CAST(('A') AS VARCHAR(20))); -- Returns   41 latin/ascii
	 *
	 */
	
	private static String FORMATTER = "(char2hexint(CAST((%s) AS VARCHAR(20))) BETWEEN '0041' AND '005A') or (char2hexint(CAST((%s) AS VARCHAR(20))) BETWEEN '41' AND '5A')";

	/**
	 * Rejects anything other than a single Chr argument before any SQL is built.
	 */
	@Override
	public String toSql() {

		if (this.args != null && this.args.size() == 1) {
			SqlArgumentDef.SqlType textArgType = this.args.get(0).getSqlType() ;
			if ( textArgType != SqlArgumentDef.SqlType.Chr )
			{
				throw new SqlFunctionException(new LocMsg(
					   SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{SqlArgumentDef.SqlType.Chr,
							   textArgType,"1"}));	
			}	
			else
			{
				String singleArgument = this.args.get(0).toSql();
				// Two slots: the first is tested against '0041'–'005A', the second against
				// '41'–'5A'.
				return String.format(FORMATTER, singleArgument,singleArgument);
			}
			
		} else {
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));
		}
		
	}

}
