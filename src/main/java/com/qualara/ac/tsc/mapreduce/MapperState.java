package com.qualara.ac.tsc.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * MapperState is used to store the mapper parameters.
 */

public class MapperState implements ACSerializable
{
    /**
     * Parallel to endIndexs: entry i gives the first target of reducer i. Both arrays stay null
     * until the constructor or readObject sets them.
     */
    private int[] beginIndexs = null;

    private int[] endIndexs = null;

    /**
     * Default constructor.
     */
    public MapperState()
    {

    }

    /**
     * Constructor specified two arrays.
     * 
     * @param beginIndexs start indexes of reducers
     * @param endIndexs   end indexes of reducers
     */
    public MapperState(int[] beginIndexs, int[] endIndexs)
    {
        this.beginIndexs = beginIndexs;
        this.endIndexs = endIndexs;
    }

    /**
     * Get the value of the begin indexes of target to be send to a reducer.
     * 
     * @param index the array index of begin indexes
     * @return the begin target index by given array index
     */
    public int getBeginValue(int index)
    {
        // An index past the end gives -1 instead of an exception. A negative index still throws.
        if (index < beginIndexs.length) {
            return beginIndexs[index];
        } else {
            return -1;
        }
    }

    /**
     * Get the value of the end indexes of target to be send to a reducer.
     * 
     * @param index the array index of end indexes
     * @return the end target index by given array index
     */
    public int getEndValue(int index)
    {
        if (index < endIndexs.length) {
            return endIndexs[index];
        } else {
            return -1;
        }
    }

    public int getNumOfReducer()
    {
        // This counts reducers by the begin array only, so both arrays must have the same length.
        return beginIndexs.length;
    }

    public int getReducerId(int targetIndex)
    {
        int reduceID = -1;
        for (int i = 0; i < beginIndexs.length; i++) {
            // Ranges are inclusive at both ends. The first matching reducer wins, and -1 means no
            // range holds the target.
            if (targetIndex >= beginIndexs[i]
                    && targetIndex <= endIndexs[i]) {
                reduceID = i;
                break;
            }
        }

        return reduceID;
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException
    {
        this.beginIndexs = ACSerializationUtils.readIntArray(dataInput);
        this.endIndexs = ACSerializationUtils.readIntArray(dataInput);
        
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException
    {
        // The begin array is written first; readObject reads it back in the same order.
        ACSerializationUtils.writeIntArray(beginIndexs, dataOutput);
        ACSerializationUtils.writeIntArray(endIndexs, dataOutput);
    }

}
