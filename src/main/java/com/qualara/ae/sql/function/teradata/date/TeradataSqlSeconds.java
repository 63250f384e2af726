/*
 * Renders Teradata SQL that extracts the seconds field from one Time or Timestamp argument as an
 * Int; toSql checks the single argument's type, and any other argument count throws.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The date function to extract the seconds part from the specified TIME or
 * TIMESTAMP
 */
public class TeradataSqlSeconds extends SqlFunctionDef {

	/**
	 * EXTRACT(SECOND) can carry a fraction, and the INTEGER cast removes it so the result matches
	 * the Int type that getSqlType declares.
	 */
	private final String SQL_SECONDS = "CAST(EXTRACT(SECOND FROM %s) AS INTEGER)";

	@Override
	public String toSql() {
		if ((null != args) && (args.size() == 1)) {

			SqlType sqlType = args.get(0).getSqlType();
			if (sqlType != SqlType.Time && sqlType != SqlType.Timestamp) {
				throw new SqlFunctionException(
						new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", sqlType, "1"));
			}
			return String.format(SQL_SECONDS, args.get(0).toSql());
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "seconds";
	}
}
