/*
 * Common contract for transformation expressions: compute a value from a record and report its
 * kind.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.Serializable;

public interface Expression extends Serializable {
    public DataVal getValue(Record record);
    
    public ExpressionType getType();
}
