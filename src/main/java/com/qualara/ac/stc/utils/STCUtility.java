package com.qualara.ac.stc.utils;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers of the STC plans.
 */
public class STCUtility {

    /**
     * The shared data of a plan under its channel name: the serialized form of data as a stream.
     */
    public static Tuple2<String, InputStream> generateSharedData(String name, ACSerializable data) {
        // The whole serialized form is built in memory before the stream is handed on.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        DataOutput dataOutput = new DataOutputStream(outStream);
        try {
            data.writeObject(dataOutput);
        } catch (IOException e) {
            // An IOException from writeObject surfaces as an ACException with the serialization
            // error message.
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        }
        // The stream reads the bytes taken after writing is done, so it holds all that writeObject
        // put out.
        return new Tuple2<String, InputStream>(name, new ByteArrayInputStream(outStream.toByteArray()));
    }
}
