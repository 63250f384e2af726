/*
 * A mutable record of typed data values kept in a fixed-size array, which the scoring path fills
 * one field at a time and copies with clone. Typed setters wrap primitives and strings in IntVal,
 * RealVal or StringVal, and the DataVal setter sends a value to one of them by its data type.
 */
package com.qualara.ac.pi.record;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;

public class PIScoreRecord implements Record, Cloneable
{
    /**
     * Slots are positions in the record; a null slot is an unset field, and the array length fixes
     * the field count for the life of the record.
     */
    protected DataVal[] values;

    public PIScoreRecord(int size)
    {
        values = new DataVal[size];
    }

    @Override
    public DataVal getField(int pos)
    {
        return values[pos];
    }

    @Override
    public int getNumFields()
    {
        return values.length;
    }

    /**
     * Only INT, real and STRING values are stored, each rebuilt as a new wrapper; any other type
     * leaves the slot as it was, and a null value throws NullPointerException at getDataType.
     */
    public void setField(int pos, DataVal value)
    {
        DataVal.DataType type = value.getDataType();
        if (type == DataVal.DataType.INT)
            setField(pos, ((IntVal) value).getVal());
        else if (ACUtils.isRealType(type))
            setField(pos, ACUtils.doubleValue(value));
        else if (type == DataVal.DataType.STRING)
            setField(pos, ((StringVal) value).getVal());
    }

    public void setField(int pos, String value)
    {
        values[pos] = new StringVal(value);
    }

    public void setField(int pos, long value)
    {
        values[pos] = new IntVal(value);
    }

    public void setField(int pos, int value)
    {
        values[pos] = new IntVal(value);
    }

    public void setField(int pos, double value)
    {
        values[pos] = new RealVal(value);
    }

    /**
     * Replaces the array with a new one of the same length, so every field becomes null while
     * getNumFields stays unchanged.
     */
    public void clear()
    {
        int size = values.length;
        values = new DataVal[size];
    }

    public void clear(int pos)
    {
        values[pos] = null;
    }

    /**
     * Since the class implements Cloneable, super.clone does not throw here, and the catch path
     * would only print and return null.
     */
    @Override
    public PIScoreRecord clone()
    {
        PIScoreRecord obj = null;
        try
        {
            obj = (PIScoreRecord) super.clone();

            if(obj != null)
            {
                // The array is copied first so the clone never writes into the original's slots;
                // the loop then replaces INT, real and STRING values with fresh wrappers, while
                // values of other types stay shared with the original.
                obj.values = values.clone();
                if(obj.values.length > 0)
                {
                    for(int i = 0; i < obj.values.length; i++)
                    {
                        if(values[i] != null)
                            obj.setField(i, values[i]);
                    } 
                }
            }
        }
        catch (CloneNotSupportedException e)
        {
            e.printStackTrace();
        }


        return obj;
    }
}
