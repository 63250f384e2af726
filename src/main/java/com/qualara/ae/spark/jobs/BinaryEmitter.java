/*
 * Collects emitted key/value pairs in memory as serialized byte arrays and later replays them as
 * freshly deserialized Binary objects. emit serializes each pair through toByte, adds both lengths
 * to a running byte total and remembers the concrete key and value classes from the first pair
 * stored. iterator walks the stored list and rebuilds each key and value with asBinary, which
 * instantiates the remembered class and calls readFields. Subclasses change the byte format by
 * overriding toByte and asBinary together.
 */
package com.qualara.ae.spark.jobs;

import com.qualara.ae.spark.ListEmitter;
import com.qualara.mapreduce.Binary;
import com.qualara.utilities.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import scala.Tuple2;

/**
 * Emitter which saves binary content locally, in a list An iterator is
 * constructed over this list to be used in the next stage of processing
 *
 */
public class BinaryEmitter extends ListEmitter {

    private static final Logger log = LogManager.getLogger(BinaryEmitter.class);

    protected List<Tuple2<byte[], byte[]>> out = new ArrayList<>();
    /**
     * Taken from the first stored pair; every blob is decoded with these classes, so pairs of a
     * different concrete type are read back as the first one's type.
     */
    protected Class<Binary> valueClass;
    protected Class<Binary> keyClass;
    /**
     * Sum of all key and value blob lengths, e.g. a 10-byte key and a 30-byte value add 40; it is
     * used only in the iterator's log line.
     */
    protected long binSize;

    public Iterator<Tuple2<Binary, Binary>> iterator() {
        // The size is fixed when the iterator is created, so pairs emitted afterwards are not
        // visited by it.
        final int size = out.size();
        if (log.isEnabled(Level.INFO))
            log.info("Request iterable over " + size + " items with " + binSize + " bytes");
        return new Iterator<Tuple2<Binary, Binary>>() {
            int position = 0;

            public boolean hasNext() {
                return position < size;
            }

            public Tuple2<Binary, Binary> next() {
                Tuple2<byte[], byte[]> tuple = out.get(position++);
                Binary key = asBinary(tuple._1(), keyClass);
                Binary value = asBinary(tuple._2(), valueClass);
                return new Tuple2<Binary, Binary>(key, value);
            }

            public void remove() {
                position++;
            }

        };
    }

    public void inProgress() {
    }

    public void emit(Binary key, Binary value) {
        try {
            // Pairs with a null value are dropped. A null key with a non-null value fails in
            // getClass and comes out as a RuntimeException.
            if (value != null) {
                if (keyClass == null) {
                    keyClass = (Class<Binary>) key.getClass();
                }
                if (valueClass == null) {
                    valueClass = (Class<Binary>) value.getClass();
                }
                byte[] keyBlob = toByte(key);
                byte[] valueBlob = toByte(value);
                binSize += keyBlob.length;
                binSize += valueBlob.length;
                out.add(new Tuple2<byte[], byte[]>(keyBlob, valueBlob));
            }

        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes the item's fields into a fresh in-memory buffer, and closes the stream before the
     * bytes are taken.
     */
    protected byte[] toByte(Binary item) throws IOException {
        ByteArrayOutputStream recBytes = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(recBytes);
        try {
            item.writeFields(dos);
        } finally {
            IOUtils.close(dos);
        }
        return recBytes.toByteArray();
    }

    /**
     * The class needs an accessible no-argument constructor; any failure to create or read the
     * record becomes a RuntimeException. A null blob gives null.
     */
    protected Binary asBinary(byte[] blob, Class<Binary> clazz) {
        if (blob == null)
            return null;

        ByteArrayInputStream recBytes = new ByteArrayInputStream(blob);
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
