/*
 * Fills the first argument's SQL into a ROWID LIMIT fragment; all other behaviour is inherited.
 */
package com.qualara.ae.sql.function.netezza.rows;

import com.qualara.ae.sql.function.rows.SqlTopRows;

public class NetezzaSqlTopRows extends SqlTopRows {
  private static final String SQL = " ROWID LIMIT  %s ";

  @Override
  public String toSql() {
    return String.format(SQL, args.get(0).toSql());
  }

}
