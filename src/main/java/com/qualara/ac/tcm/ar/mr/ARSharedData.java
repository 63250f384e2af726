/*
 * Holds no state. It serializes as a fixed marker string and reads back as itself when that marker
 * is found.
 */
package com.qualara.ac.tcm.ar.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 *     Class for share data between mappers
 */
public class ARSharedData implements ACSerializable {

    private static final long serialVersionUID = 260729619226533135L;

    public ARSharedData() {
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeUTF("ARCalculator");
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        Object res = null;
        String content = dataInput.readUTF();
        // Any string that ends with the marker is accepted; for anything else the method returns
        // null.
        if (content.endsWith("ARCalculator")) {
            res = this;
        }
        return res;
    }
}
