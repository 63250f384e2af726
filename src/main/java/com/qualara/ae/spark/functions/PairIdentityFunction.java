/*
 * Returns a new pair with the same key and value, except that a BinRecord key or value is replaced
 * by its copy(). Other Binary types pass through as the same objects.
 */
package com.qualara.ae.spark.functions;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;

import java.io.Serializable;

import org.apache.spark.api.java.function.PairFunction;

import scala.Tuple2;

public class PairIdentityFunction implements PairFunction<Tuple2<Binary, Binary>, Binary, Binary>, Serializable
{
  private static final long serialVersionUID = 2015L;
  
  public Tuple2<Binary, Binary> call(Tuple2<Binary, Binary> kv)
    throws Exception
  {
    Binary key = (Binary)kv._1();
    Binary value = (Binary)kv._2();
    // Key and value are checked separately, so a BinRecord key paired with any other value type
    // has only its key copied.
    if ((key instanceof BinRecord)) {
      key = ((BinRecord)key).copy();
    }
    if ((value instanceof BinRecord)) {
      value = ((BinRecord)value).copy();
    }
    return new Tuple2(key, value);
  }
}
