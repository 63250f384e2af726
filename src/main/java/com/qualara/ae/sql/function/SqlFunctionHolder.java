/*
 * Keeps a catalogue of SQL function definitions that callers look up by name. The constructor
 * fills a HashMap with one instance of each generic definition, keyed by whatever that
 * definition's getName() returns. Subclass constructors then add their own definitions, and a
 * subclass entry with the same name as a generic one replaces it. getFunction returns a clone of
 * the stored definition and throws for unknown names, while hasFunction answers the same question
 * without throwing. Every method works on the one unsynchronized map, and iteration follows
 * HashMap order.
 */
package com.qualara.ae.sql.function;

import com.qualara.ae.sql.function.aggregate.SqlCountNonNulls;
import com.qualara.ae.sql.function.aggregate.SqlMean;
import com.qualara.ae.sql.function.aggregate.SqlSDev;
import com.qualara.ae.sql.function.aggregate.SqlSumOfSquare;
import com.qualara.ae.sql.function.aggregate.SqlVariance;
import com.qualara.ae.sql.function.arithmetic.SqlIsNull;
import com.qualara.ae.sql.function.bit.SqlBitAndEqualZero;
import com.qualara.ae.sql.function.bit.SqlBitAndNotEqualZero;
import com.qualara.ae.sql.function.chars.SqlIsAlphaCode;
import com.qualara.ae.sql.function.chars.SqlIsLowerCode;
import com.qualara.ae.sql.function.chars.SqlIsNumberCode;
import com.qualara.ae.sql.function.chars.SqlIsUpperCode;
import com.qualara.ae.sql.function.comparison.SqlFirstNonNullIndex;
import com.qualara.ae.sql.function.comparison.SqlLastNonNullIndex;
import com.qualara.ae.sql.function.comparison.SqlValueAt;
import com.qualara.ae.sql.function.condition.SqlCondition;
import com.qualara.ae.sql.function.contexts.SqlIsUserMissing;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlAbs;
import com.qualara.ae.sql.function.math.SqlArcCos;
import com.qualara.ae.sql.function.math.SqlArcCosH;
import com.qualara.ae.sql.function.math.SqlArcSin;
import com.qualara.ae.sql.function.math.SqlArcSinH;
import com.qualara.ae.sql.function.math.SqlArcTan;
import com.qualara.ae.sql.function.math.SqlArcTan2;
import com.qualara.ae.sql.function.math.SqlArcTanH;
import com.qualara.ae.sql.function.math.SqlCos;
import com.qualara.ae.sql.function.math.SqlCosH;
import com.qualara.ae.sql.function.math.SqlE;
import com.qualara.ae.sql.function.math.SqlExp;
import com.qualara.ae.sql.function.math.SqlFrac;
import com.qualara.ae.sql.function.math.SqlLn;
import com.qualara.ae.sql.function.math.SqlLog10;
import com.qualara.ae.sql.function.math.SqlPi;
import com.qualara.ae.sql.function.math.SqlRandom;
import com.qualara.ae.sql.function.math.SqlRealToInt;
import com.qualara.ae.sql.function.math.SqlRound;
import com.qualara.ae.sql.function.math.SqlSign;
import com.qualara.ae.sql.function.math.SqlSin;
import com.qualara.ae.sql.function.math.SqlSinH;
import com.qualara.ae.sql.function.math.SqlSqrt;
import com.qualara.ae.sql.function.math.SqlTan;
import com.qualara.ae.sql.function.math.SqlTanH;
import com.qualara.ae.sql.function.math.SqlToDegrees;
import com.qualara.ae.sql.function.math.SqlToRadians;
import com.qualara.ae.sql.function.op.SqlDiv;
import com.qualara.ae.sql.function.op.SqlMinus;
import com.qualara.ae.sql.function.op.SqlMod;
import com.qualara.ae.sql.function.op.SqlMult;
import com.qualara.ae.sql.function.op.SqlPlus;
import com.qualara.ae.sql.function.op.SqlPow;
import com.qualara.ae.sql.function.op.bool.SqlAnd;
import com.qualara.ae.sql.function.op.bool.SqlEq;
import com.qualara.ae.sql.function.op.bool.SqlGt;
import com.qualara.ae.sql.function.op.bool.SqlGte;
import com.qualara.ae.sql.function.op.bool.SqlLt;
import com.qualara.ae.sql.function.op.bool.SqlLte;
import com.qualara.ae.sql.function.op.bool.SqlNeq;
import com.qualara.ae.sql.function.op.bool.SqlNot;
import com.qualara.ae.sql.function.op.bool.SqlOr;
import com.qualara.ae.sql.function.rows.SqlSampling;
import com.qualara.ae.sql.function.rows.SqlSortNull;
import com.qualara.ae.sql.function.rows.SqlTopRows;
import com.qualara.ae.sql.function.string.SqlLTrim;
import com.qualara.ae.sql.function.string.SqlLower;
import com.qualara.ae.sql.function.string.SqlRTrim;
import com.qualara.ae.sql.function.string.SqlReplace;
import com.qualara.ae.sql.function.string.SqlSoundex;
import com.qualara.ae.sql.function.string.SqlStripChar;
import com.qualara.ae.sql.function.string.SqlToUnicode;
import com.qualara.ae.sql.function.string.SqlTrim;
import com.qualara.ae.sql.function.string.SqlUpper;
import com.qualara.ae.sql.function.typechecks.SqlIsDate;
import com.qualara.ae.sql.function.typechecks.SqlIsDateTime;
import com.qualara.ae.sql.function.typechecks.SqlIsTime;
import com.qualara.ae.sql.function.typechecks.SqlIsTimestamp;
import com.qualara.utilities.i18n.LocMsg;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SqlFunctionHolder  implements Iterable<SqlFunctionDef>{
  /**
   * Holds one entry per name, so a second definition registered under a taken name drops the first
   * without notice. The field is protected, so subclasses can reach the map directly without going
   * through addFunction.
   */
  protected Map<String, SqlFunctionDef> functions = new HashMap<String, SqlFunctionDef>();

  /**
   * This runs before any subclass constructor body, so every generic definition is already present
   * when a database-specific holder starts adding its own. Within this list too, the later
   * addFunction wins if two definitions report the same name.
   */
  public SqlFunctionHolder() {
    // arithmetic
    addFunction(new SqlDiv());
    addFunction(new SqlMinus());
    addFunction(new SqlMod());
    addFunction(new SqlMult());
    addFunction(new SqlPlus());
    addFunction(new SqlPow());
    // bool operators
    addFunction(new SqlAnd());
    addFunction(new SqlEq());
    addFunction(new SqlGt());
    addFunction(new SqlGte());
    addFunction(new SqlLt());
    addFunction(new SqlLte());
    addFunction(new SqlNeq());
    addFunction(new SqlNot());
    addFunction(new SqlOr());
    // string functions
    addFunction(new SqlLower());
    addFunction(new SqlUpper());
    addFunction(new SqlLTrim());
    addFunction(new SqlReplace());
    addFunction(new SqlRTrim());
    addFunction(new SqlSoundex());
    addFunction(new SqlStripChar());
    addFunction(new SqlTrim());
    addFunction(new SqlToUnicode());
    
    // math functions
    addFunction(new SqlAbs());
    addFunction(new SqlArcCos());
    addFunction(new SqlArcCosH());
    addFunction(new SqlArcSin());
    addFunction(new SqlArcSinH());
    addFunction(new SqlArcTan());
    addFunction(new SqlArcTan2());
    addFunction(new SqlArcTanH());
    addFunction(new SqlCos());
    addFunction(new SqlCosH());
    addFunction(new SqlE());
    addFunction(new SqlExp());
    addFunction(new SqlFrac());
    addFunction(new SqlLn());
    addFunction(new SqlLog10());
    addFunction(new SqlPi());
    addFunction(new SqlRandom());
    addFunction(new SqlRealToInt());
    addFunction(new SqlRound());
    addFunction(new SqlSign());
    addFunction(new SqlSin());
    addFunction(new SqlSinH());
    addFunction(new SqlSqrt());
    addFunction(new SqlTan());
    addFunction(new SqlTanH());
    addFunction(new SqlToDegrees());
    addFunction(new SqlToRadians());
    // comparison
    addFunction(new SqlIsNull());
    
    // The character-code, type-check, index, bit, row and condition definitions below sit under
    // the comparison heading but come from their own packages. Grouping has no effect on lookup,
    // which goes only by name.
    addFunction(new SqlIsAlphaCode());
    addFunction(new SqlIsDate());
    addFunction(new SqlIsDateTime());
    addFunction(new SqlIsTime());
    addFunction(new SqlIsTimestamp());
    addFunction(new SqlIsUpperCode());
    addFunction(new SqlIsLowerCode());
    addFunction(new SqlIsNumberCode());
    addFunction(new SqlValueAt());
    addFunction(new SqlFirstNonNullIndex());
    addFunction(new SqlLastNonNullIndex());
    addFunction(new SqlBitAndEqualZero());
    addFunction(new SqlBitAndNotEqualZero());
    addFunction(new SqlTopRows());
    addFunction(new SqlSampling());
    addFunction(new SqlCondition());
    addFunction(new SqlSortNull());
 // aggregate function
    addFunction(new SqlMean());
    addFunction(new SqlSDev());
    addFunction(new SqlVariance());
    addFunction(new SqlSumOfSquare());
    addFunction(new SqlCountNonNulls());
    // context variable functions
    addFunction(new SqlIsUserMissing());
  }

  /**
   * The key is f.getName() at the time of the call, and a definition already stored under that
   * name is replaced and not returned. A null f throws NullPointerException when getName is
   * called.
   */
  public void addFunction(SqlFunctionDef f) {
    functions.put(f.getName(), f);
  }

  /**
   * Removal goes by name only: whatever is stored under f's name is dropped, even if it is a
   * different object from f. Nothing happens if the name is absent.
   */
  public void removeFunction(SqlFunctionDef f) {
    functions.remove(f.getName());
  }

  /**
   * Unknown names raise SqlFunctionException with a localized message carrying the requested name,
   * so this never returns null. That includes names removed or wiped by clear. The caller receives
   * the result of sdf.clone(), never the map's own reference.
   */
  public SqlFunctionDef getFunction(String name) {
    SqlFunctionDef sdf = functions.get(name);
    if(sdf == null){
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.NOT_SUPPORT_ASL_FUNCTION, name));
    }
    return sdf.clone();
  }
  
  /**
   * This is an exact, case-sensitive key match. It lets a caller test for support without catching
   * the exception getFunction throws.
   */
  public boolean hasFunction(String name){
    return functions.containsKey(name);
  }

  /**
   * Empties this holder in place. Afterwards getFunction throws for every name until definitions
   * are added again.
   */
  public void clear(){
    functions.clear();
  }
  @Override
  public Iterator<SqlFunctionDef> iterator() {
    // Walks the live values view of the map, so the order is unspecified. Calling remove on this
    // iterator deletes the entry from the holder, and adding functions during the walk can make
    // the iterator throw ConcurrentModificationException.
    return functions.values().iterator();
  }
}
