package com.qualara.ae.sql.function.teradata.chars;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.chars.SqlIsAlphaCode;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlIsAlphaCode extends SqlIsAlphaCode {

	/**
	 * The same argument text is substituted four times, so String.format must be given it four
	 * times. The four-digit bounds match the Unicode form char2hexint returns and the two-digit
	 * bounds match the Latin form, as the note below explains.
	 */
	private static String FORMATTER = "(((char2hexint(CAST((%s) AS VARCHAR(20))) BETWEEN '0061' AND '007A' OR char2hexint(CAST((%s) AS VARCHAR(20))) BETWEEN '0041' AND '005A')) " +
                                       " OR ((char2hexint(CAST((%s) AS VARCHAR(20))) BETWEEN '61' AND '7A' OR char2hexint(CAST((%s) AS VARCHAR(20))) BETWEEN '41' AND '5A')))";

	/*
	 *  
	 *  char2hexint(' '); // 0x0020	32
	 *  Note: Unicode but restricted to Basic Multilingual Plane (BMP) values
	 *  
	 *  hex upper case characters: A=41  Z=5A
	 *  hex lower case characters: a=61  z=7A
	 *  
	 *  An empty null or blank is not counted as alphabetic. Otherwise,
	 *   the field is alphabetic if it is any one of a–z or A–Z.
	 * 
	 *  The hex value may be:
	 *   char2hexint(CAST((supplier_country) AS VARCHAR(20))) BETWEEN '0041' AND '005A' when passed unicode and
	 *   char2hexint(CAST((supplier_country) AS VARCHAR(20))) BETWEEN '41' AND '5A' when passed latin/ascii
	 *   
	 *  so both forms are tested:
	 *   
	 *   select char2hexint(CAST(('a') AS VARCHAR(20))); -- Returns 0061 unicode via the BMP
	 *   select char2hexint(CAST(('a') AS VARCHAR(20))); -- Returns 61   latin/ascii
	 *   
	 */
	
	@Override
	public String toSql() {

		// Only a single argument is accepted. A null list or any other count falls through to the
		// argument-number error.
		if (this.args != null && this.args.size() == 1) {
			SqlArgumentDef.SqlType textArgType = this.args.get(0).getSqlType() ;
			// Only Chr arguments can be wrapped in char2hexint. The error message names the
			// expected type, the actual type and position "1".
			if ( textArgType != SqlArgumentDef.SqlType.Chr )
			{
				throw new SqlFunctionException(new LocMsg(
					   SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{SqlArgumentDef.SqlType.Chr,
							   textArgType,"1"}));	
			}	
			else
			{
				String singleArgument = this.args.get(0).toSql();
				// The argument SQL is pasted into each %s as it stands, so it must already be a
				// complete expression.
				return String.format(FORMATTER, singleArgument,singleArgument,singleArgument,singleArgument);
			}
			
		} else {
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));
		}
		
	}

}
