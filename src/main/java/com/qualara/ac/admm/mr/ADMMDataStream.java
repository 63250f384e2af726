/*
 * Carries a list of per-record tuples together with a global parameter array, and writes or reads
 * both in one binary layout. writeObject emits a presence flag; if the list exists, it then writes
 * the size and each tuple's integer, double array, bit set and second double array, and it always
 * ends with the global array. readObject consumes the same fields in the same order, so changing
 * either method requires changing the other.
 */
package com.qualara.ac.admm.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple4;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ADMMDataStream implements ACSerializable
{
    private static final long serialVersionUID = 857049977970133285L;

    private List<Tuple4<Integer, double[], CCBitSet, double[]>> list;

    private double[] globalParams;

    public ADMMDataStream(){}

    public ADMMDataStream(List<Tuple4<Integer, double[], CCBitSet, double[]>> list, double[] globalParams)
    {
        this.list = list;
        this.globalParams = globalParams;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException
    {
        if (list != null)
        {
            // Example: a two-element list is written as true, 2, then two groups of four fields,
            // then the global array. A null list is written as just false followed by the global
            // array.
            dataOutput.writeBoolean(true);

            int size = list.size();
            dataOutput.writeInt(size);
            for (int i=0; i<size; i++)
            {
                Tuple4<Integer, double[], CCBitSet, double[]> ele = list.get(i);
                // first is unboxed here, so each tuple needs a non-null integer.
                dataOutput.writeInt(ele.first);
                ACSerializationUtils.writeDoubleArray(ele.second, dataOutput);
                ACSerializationUtils.writeCCBitSet(ele.third, dataOutput);
                ACSerializationUtils.writeDoubleArray(ele.fourth, dataOutput);
            }
        }
        else
        {
            dataOutput.writeBoolean(false);
        }
        ACSerializationUtils.writeDoubleArray(globalParams, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException
    {
        // When the flag is false the list field is left as it was, so a freshly constructed stream
        // keeps it null.
        if (dataInput.readBoolean())
        {
            list = new ArrayList<Tuple4<Integer, double[], CCBitSet, double[]>>();
            int size = dataInput.readInt();
            for (int i=0; i<size; i++)
            {
                Integer first = dataInput.readInt();
                double[] second = ACSerializationUtils.readDoubleArray(dataInput);
                CCBitSet third = ACSerializationUtils.readCCBitSet(dataInput);
                double[] fourth = ACSerializationUtils.readDoubleArray(dataInput);
                list.add(new Tuple4<Integer, double[], CCBitSet, double[]>(first, second, third, fourth));
            }
        }
        globalParams = ACSerializationUtils.readDoubleArray(dataInput);
        return this;
    }

    public List<Tuple4<Integer, double[], CCBitSet, double[]>> getList()
    {
        return list;
    }

    public void setList(List<Tuple4<Integer, double[], CCBitSet, double[]>> list)
    {
        this.list = list;
    }

    public void setGlobalParams(double[] globalParams)
    {
        this.globalParams = globalParams;
    }

    public double[] getGlobalParams()
    {
        return globalParams;
    }
}
