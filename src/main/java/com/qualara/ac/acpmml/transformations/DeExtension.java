/*
 * Expression that exposes a stored array of values as a REAL list. The array is supplied through
 * setArray, and the DeExtensionType tag is only stored and returned to callers.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

public class DeExtension implements Expression {

    public enum DeExtensionType {
        randomSeed,
        varianceVectorOfY,
        standardDeviationVectorOfX,
        meanVectorOfX,
        meanVectorOfY,
        frequencyVectorOfY,
        frequencyVectorOfXY,
        valueList,
        xStorage
    }
    
    private DeExtensionType deExtensionType;
    
    private DataVal[] array;

    public DeExtension(DeExtensionType deExtensionType) {
        this.deExtensionType = deExtensionType;
    }

    /**
     * Ignores the record and copies the current array into a new list on every call, so setArray
     * must have been called first. Three stored values give a REAL ListVal of three elements in
     * the same order.
     */
    @Override
    public DataVal getValue(Record record) {
        List<DataVal> list = new ArrayList<DataVal>(array.length);
        for(int i=0;i<array.length;i++){
            list.add(array[i]);
        }
        ListVal listVal = new ListVal(DataVal.DataType.REAL,list);
        return listVal;
    }

    public ExpressionType getType() {
        return null;
    }

    public DeExtensionType getDeExtensionType() {
        return this.deExtensionType;
    }

    public void setDeExtensionType(DeExtensionType deExtensionType) {
        this.deExtensionType = deExtensionType;
    }

    public DataVal[] getArray() {
        return array;
    }

    public void setArray(DataVal[] array) {
        this.array = array;
    }
}
