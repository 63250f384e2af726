/*
 * Carries the time range and the input data model from the computing stage to the transposition
 * stage. writeObject serializes them as a Range followed by a length-prefixed UTF-8 XML string,
 * and readObject reads the fields back in that same order and returns this instance.
 */
package com.qualara.ac.tsdp.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsdp.computation.Range;
import com.qualara.datamodel.DataModel;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The shared data between computation stage and transposition stage
 * 
 */
public class TransposeSharedData implements ACSerializable{
    private static final long serialVersionUID = -9182932202592182382L;
    private Range timeRange;
    private DataModel inDataModel;

    /**
     * The no-argument constructor leaves both fields null until readObject fills them.
     */
    public TransposeSharedData() {
        // default constructor for serialization
    }

    public TransposeSharedData(Range timeRange, DataModel inDataModel) {
        this.timeRange = timeRange;
        this.inDataModel = inDataModel;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeObject(Range.class, timeRange, dataOutput);
        // The int written next counts bytes, not characters, so readObject can read exactly that
        // many bytes back even when the XML holds multibyte characters.
        byte[] strBytes = inDataModel.toXmlString().getBytes("UTF-8");
        dataOutput.writeInt(strBytes.length);
        dataOutput.write(strBytes);
    }

    @Override
    public TransposeSharedData readObject(DataInput dataInput) throws IOException {
        this.timeRange = ACSerializationUtils.readObject(Range.class, dataInput);
        int len = dataInput.readInt();
        String dataModelStr;
        // A length of zero or less reads no bytes and passes an empty string to fromXMLString.
        if(len > 0){
            byte[] buf = new byte[len];
            dataInput.readFully(buf);
            dataModelStr = new String(buf, "UTF-8");
        }else{
            dataModelStr = "";
        }
        // A new DataModel is always built here, so any model the instance held before the call is
        // replaced.
        this.inDataModel = new DataModel();
        this.inDataModel.fromXMLString(dataModelStr);
        return this;
    }

    /**
     * @return the timeRange
     */
    public Range getTimeRange() {
        return timeRange;
    }

    /**
     * @return the inDataModel
     */
    public DataModel getInDataModel() {
        return inDataModel;
    }
}
