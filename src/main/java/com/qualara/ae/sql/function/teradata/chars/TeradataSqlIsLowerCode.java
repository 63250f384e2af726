package com.qualara.ae.sql.function.teradata.chars;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.chars.SqlIsLowerCode;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Generates a Teradata boolean expression that tests whether a character argument falls in a–z.
 */
public class TeradataSqlIsLowerCode extends SqlIsLowerCode {

	/*
	 *  
	 *  char2hexint(' '); // 0x0020	32
	 *  Note: Unicode but restricted to Basic Multilingual Plane (BMP) values   	
	 *
	 *  Latin Characters (glyphs)	Unicode (long) Hex Equivalent	Decimal Number
	 *  a			    0061	                97
	 *  b			    0062	                98
	 *  c			    0063	                99
	 *  :				:                        :
	 *  x			    0078                    120
	 *  y			    0079                    121
	 *  z				007A                    122

	 *  An empty null or blank is not counted as lowercase. Otherwise, the field is lowercase
	 *   if it is any one of a–z.
	 *
	 *  The hex value may be:
	 *   char2hexint(CAST((supplier_country) AS VARCHAR(20))) BETWEEN '0061' AND '007A' when passed unicode and
	 *   char2hexint(CAST((supplier_country) AS VARCHAR(20))) BETWEEN '61' AND '7A' when passed latin/ascii
	 *   
	 *  select char2hexint(CAST(('a') AS VARCHAR(20))); -- Returns 0061 unicode via the BMP
	 *  select char2hexint(CAST(('a') AS VARCHAR(20))); -- Returns 61   latin/ascii
	 *   
	 */

	private static String FORMATTER = "(char2hexint(CAST((%s) AS VARCHAR(20))) BETWEEN '0061' AND '007A') or " +
                                       "char2hexint(CAST((%s) AS VARCHAR(20))) BETWEEN '61' AND '7A'";
	
	/**
	 * Same argument checks as the alpha version: exactly one argument, and it must be of type Chr.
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
				// FORMATTER has two %s slots, one for the Unicode range test and one for the Latin
				// range test. Both get the same argument text.
				return String.format(FORMATTER, singleArgument,singleArgument);
			}
			
		} else {
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));
		}
		
	}

}
