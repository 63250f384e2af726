/*
 * Carries an array of effect indices between tasks, serialized with ACSerializationUtils.
 * writeObject and readObject write and read the same int array, so the indices come back in the
 * same order.
 */
package com.qualara.ac.generalizedlinear.modelselection.variableselection;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class VariableSelectMapTask implements ACSerializable{

    private static final long serialVersionUID = 2585216896721035361L;

    private int[] effects = null;


    public VariableSelectMapTask(int[] effectInds) {
        effects = effectInds;
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        effects = ACSerializationUtils.readIntArray(dataInput);
        return this;
    }


    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeIntArray(effects, dataOutput);
    }


}
