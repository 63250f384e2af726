/*
 * Builds an inequality test of two parenthesised arguments, so a and b give ((a) <> (b)). It
 * supplies its own type rule in place of the inherited one. A rejected pair raises
 * INVALID_ARG_TYPES, and any count other than two raises INVALID_ARG_NUMBER.
 */
package com.qualara.ae.sql.function.teradata.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlNeq;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Teradata implementation of {@link SqlNeq} build in function.
 */
public class TeradataSqlNeq extends SqlNeq {

  private final String SQL_NEQ = "((%s) <> (%s))";

  @Override
  public String toSql() {
    // args is used without a null check, so it must be populated before toSql runs.
    if (args.size() == 2) {
      SqlArgumentDef.SqlType type1 = args.get(0).getSqlType();
      SqlArgumentDef.SqlType type2 = args.get(1).getSqlType();
      if (validationType(type1, type2)) {
        return String.format(SQL_NEQ, args.get(0).toSql(), args.get(1).toSql());
      } else {
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
      }
    } else {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
    }
  }

  /**
   * Accepts a pair only when both types fall in the same family, and the order of the two
   * arguments does not matter. Date, Time, Timestamp and Bool each match only themselves. Chr and
   * Str match each other, and Real, Num and Int match each other. For example, Int with Real gives
   * true, while Date with Timestamp gives false.
   */
  @Override
  protected boolean validationType(SqlArgumentDef.SqlType typeOne, SqlArgumentDef.SqlType typeTwo) {
    // Starts false, so any path that sets nothing rejects the pair.
    boolean result = false;
    switch (typeOne) {
      case Date:
        switch (typeTwo) {
          case Date:                    result = true;
            break;
          default:                      result = false;
            break;
        }
        break;
      case Time:
        switch (typeTwo) {
          case Time:                    result = true;
            break;
          default:                      result = false;
            break;
        }
        break;
      case Timestamp:
        switch (typeTwo) {
          case Timestamp:               result = true;
            break;
          default:                      result = false;
            break;
        }
        break;
      case Bool:
        switch (typeTwo) {
          case Bool:                    result = true;
            break;
          default:                      result = false;
            break;
        }
        break;
      // Chr and Str share one branch, so Chr against Str is accepted in either order.
      case Chr:
      case Str:
        switch (typeTwo) {
          case Chr:
          case Str:                     result = true;
            break;
          default:                      result = false;
            break;
        }
        break;
      // Numeric types are interchangeable, so Num against Int passes and the database is left to
      // reconcile the numeric types.
      case Real:
      case Num:
      case Int:
        switch (typeTwo) {
          case Real:
          case Num:
          case Int:                     result = true;
            break;
          default:                      result = false;
            break;
        }
        break;
      // Any first type outside the listed families, such as Nothing, is rejected whatever the
      // second type is.
      default:                          result = false;
        break;
    }
    return result;
  }

}
