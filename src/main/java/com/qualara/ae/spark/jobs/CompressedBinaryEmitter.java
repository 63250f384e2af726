/*
 * Stores emitted pairs GZIP-compressed, reusing BinaryEmitter's list, iteration and class
 * tracking. toByte wraps the output buffer in a GZIP stream and asBinary unwraps it, so blobs are
 * only readable through this class's asBinary.
 */
package com.qualara.ae.spark.jobs;

import com.qualara.mapreduce.Binary;
import com.qualara.utilities.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * As an alternative to the {@link com.qualara.ae.spark.jobs.BinaryEmitter}, this
 * class serializes content in a compressed format.
 *
 */
public class CompressedBinaryEmitter extends BinaryEmitter {

    @Override
    protected byte[] toByte(Binary item) throws IOException {
        ByteArrayOutputStream recBytes = new ByteArrayOutputStream();
        OutputStream os = new GZIPOutputStream(recBytes);
        DataOutputStream dos = new DataOutputStream(os);
        try {
            item.writeFields(dos);
        } finally {
            // The GZIP stream writes its trailer when it is closed, which is why the buffer is
            // read only after this finally block.
            IOUtils.close(dos);
        }
        return recBytes.toByteArray();
    }

    @Override
    protected Binary asBinary(byte[] blob, Class<Binary> clazz) {
        if (blob == null)
            return null;
        InputStream recBytes = new ByteArrayInputStream(blob);
        try {
            // The GZIP header is read in this constructor, so a blob not in GZIP format fails here
            // and is rethrown as a RuntimeException.
            recBytes = new GZIPInputStream(recBytes);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        DataInputStream in = new DataInputStream(recBytes);
        Binary rec = null;
        try {
            rec = clazz.newInstance();
            rec.readFields(in);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            IOUtils.close(in);
        }
        return rec;
    }

}
