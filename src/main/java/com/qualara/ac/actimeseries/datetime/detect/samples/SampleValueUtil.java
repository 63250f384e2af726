/*
 * Writes and reads a possibly null SampleValue in a tagged binary form: a presence flag, then the
 * type code, then the value's own fields.
 */
package com.qualara.ac.actimeseries.datetime.detect.samples;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SampleValueUtil {

    public static SampleValue create(SampleValue.ValueType type) {
        SampleValue result = null;

        switch(type) {
            case STD:
                result = new StdSampleValue();
                break;
            case NON_STD:
                result = new NonStdSampleValue();
                break;
        }

        return result;
    }

    public static void writeObject(SampleValue sampleVal, DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeObjectExistFlag("a", sampleVal != null, dataOutput);
        if(sampleVal != null) {
            // The type code written here tells readObject which concrete class to build.
            dataOutput.writeInt(SampleValue.ValueType.toInt(sampleVal.getType()));
            sampleVal.writeObject(dataOutput);
        }
    }

    public static SampleValue readObject(DataInput dataInput) throws IOException {
        SampleValue result = null;
        if(ACSerializationUtils.readObjectExistFlag("a", dataInput)) {
            SampleValue.ValueType type = SampleValue.ValueType.fromInt(dataInput.readInt());
            // create returns an empty instance of the type, which is then filled from the stream
            // in the order writeObject wrote it.
            result = SampleValueUtil.create(type);
            result.readObject(dataInput);
        }
        return result;
    }

}
