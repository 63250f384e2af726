/*
 * Builds a greater-than test of two parenthesised arguments, so a and b give ((a) > (b)). The
 * inherited validationType screens the pair of SQL types first. A rejected pair raises
 * INVALID_ARG_TYPES, and any count other than two raises INVALID_ARG_NUMBER.
 */
package com.qualara.ae.sql.function.teradata.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlGt;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Teradata implementation of {@link SqlGt} sql build-in function.
 */
public class TeradataSqlGt extends SqlGt {

  private final String SQL_GT = "((%s) > (%s))";

  @Override
  public String toSql() {
    // args is used without a null check, so it must be populated before toSql runs.
    if (args.size() == 2) {
      SqlArgumentDef.SqlType type1 = args.get(0).getSqlType();
      SqlArgumentDef.SqlType type2 = args.get(1).getSqlType();
      if (validationType(type1, type2)) {
        return String.format(SQL_GT, args.get(0).toSql(), args.get(1).toSql());
      } else {
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
      }
    } else {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
    }
  }

}
