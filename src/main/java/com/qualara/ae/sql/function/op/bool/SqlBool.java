package com.qualara.ae.sql.function.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * An abstract boolean type operator function
 * 
 */
public abstract class SqlBool extends SqlFunctionDef {
	
	@Override
	public SqlType getSqlType() {
		return SqlType.Bool;
	}
	
	/**
	 * Both arguments should be numeric
	 * @param typeOne The first  argument type to test for numerical compatibility
	 * @param typeTwo The second argument type to test for numerical compatability
	 * @return <code>true</code> if both arguments are numeric, otherwise false
	 */
	protected boolean numericType(SqlType typeOne, SqlType typeTwo) {
		// Num is not counted here, unlike validationType; only Real and Int on both sides return
		// true.
		switch(typeOne) {
			case Real:
			case Int:
				switch(typeTwo) {
					case Real:
					case Int:
						return true;
				}
		}
		return false;
	}

	/**
	 * Both arguments should be of comparable type for the purpose of validations e.g. a) the same, b) NUM and REAL c) NUM and INT etc.
	 * @param typeOne First type to test
	 * @param typeTwo Second type to test
	 * @return <code>true</code> if the types are compatible for validation purposes
	 */
	protected boolean validationType(SqlType typeOne, SqlType typeTwo) {
		boolean ret = false;
		// The relation is symmetric except that Date with Time is rejected while Timestamp pairs
		// with both Date and Time. Chr and Str are interchangeable; Bool matches only Bool.
		switch(typeOne) {
			case Real:
			case Int:
			case Num:
				switch(typeTwo) {
					case Real:
					case Int:
					case Num:
						ret = true;
						break;
					default:
						ret = false;
						break;
				}
				break;
	
			case Date:
				switch(typeTwo) {
					case Date:
					case Timestamp:
						ret = true;
						break;
					default:
						ret = false;
						break;
				}
				break;
				
			case Timestamp:
				switch(typeTwo) {
					case Date:
					case Timestamp:
					case Time:
						ret = true;
						break;
					default:
						ret = false;
						break;
				}
				break;
				
			case Time:
				switch(typeTwo) {
					case Timestamp:
					case Time:
						ret = true;
						break;
					default:
						ret = false;
						break;
				}
				break;
				
			case Bool:
				switch(typeTwo) {
					case Bool:
						ret = true;
						break;
					default:
						ret = false;
						break;
				}
				break;
	
			case Chr:
			case Str:
				switch(typeTwo) {
					case Chr:
					case Str:
						ret = true;
						break;
					default:
						ret = false;
						break;
				}
				break;
			// Any type not listed, on either side, is never compatible.
			default:
				ret = false;
				break;
		}
		return ret;
	}
}
