/*
 * Turns a Record into a flat string key by walking its fields in order and encoding each one,
 * recursing into ListVal fields. Two encoders share one format: encodeRecordKey URL-encodes each
 * value's text first, while the fast variants use toString as is. fastEncodeDataVals wraps a plain
 * List in ListValsRecord so it can reuse the fast path. Every piece carries a flag and, where it
 * has a payload, a length, so the joined pieces stay separable. stringify is a separate
 * comma-joined view that does not use this format.
 */
package com.qualara.datarecord;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RecordUtils {
    /**
     * Prefixes that tag each encoded piece: a present primitive, a list with its element count, or
     * a null value, which is a fixed token with no length or payload.
     */
    private enum KEY_FLAGS {
        PRIMITIVE("NE_"), LIST("L_"), EMPTY("E_0");
        private String prefix;

        private KEY_FLAGS(String prefix) {
            this.prefix = prefix;
        }

        public String get() {
            return prefix;
        }
    }

    private static final Logger log = Logger.getLogger(RecordUtils.class);

    /**
     * Converts record to a string.
     * NOTE: Slow but safe.
     * 
     * @param record
     * @return string representation of record.
     */
    public static String encodeRecordKey(Record record) {

        StringBuilder sKey = new StringBuilder();
        // process keys
        for (int i = 0; i < record.getNumFields(); i++) {
            // Fields are encoded in position order and joined with no separator; the length and
            // count prefixes inside each piece keep the boundaries recoverable.
            DataVal field = record.getField(i);
            if (field instanceof ListVal) {
                sKey.append(encodeListVal((ListVal) field));
            } else {

                sKey.append(encodePrimitiveDataVal(field));
            }
        }
        return sKey.toString();
    }

    private static String encodeListVal(ListVal listVal) {

        if (!listVal.isNull()) {
            StringBuilder sKey = new StringBuilder();
            // The header records how many elements follow, so nested lists stay delimited; for
            // example a list holding "x" and "yz" encodes as L_2_NE_1_xNE_2_yz.
            sKey.append(KEY_FLAGS.LIST.get()).append(listVal.size()).append('_');
            for (DataVal dVal : listVal) {
                if (dVal instanceof ListVal) {
                    sKey.append(encodeListVal((ListVal) dVal));
                } else {
                    sKey.append(encodePrimitiveDataVal(dVal));
                }
            }
            return sKey.toString();
        } else {
            // A null list gives E_0, the same token as a null primitive, so the two look alike in
            // the key.
            return KEY_FLAGS.EMPTY.get();
        }

    }

    private static String encodePrimitiveDataVal(DataVal val) {

        if (!val.isNull()) {
            String fieldStr;
            try {
                // The text is URL-encoded before it is measured, so the length counts encoded
                // characters: "a b" becomes a+b and encodes as NE_3_a+b.
                fieldStr = URLEncoder.encode(val.toString(), "UTF-8");
                return KEY_FLAGS.PRIMITIVE.get() + fieldStr.length() + "_" + fieldStr;
            } catch (UnsupportedEncodingException e) {
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error("Fail producing key for " + val, e);
                }
                // UTF-8 is a charset every JVM must support, but the checked exception is still
                // logged and rethrown unchecked so that callers need not declare it.
                throw new RuntimeException(e);
            }
        } else {
            return KEY_FLAGS.EMPTY.get();
        }

    }

    /**
     * *Fast* converts record to a string.
     * NOTE: Does not perform URL encoding.
     * 
     * @param record
     * @return string representation of the list of DataVals
     */
    public static String fastEncodeRecordKey(Record record) {

        StringBuilder sb = new StringBuilder();
        // process keys
        for (int i = 0; i < record.getNumFields(); i++) {
            DataVal field = record.getField(i);
            if (field instanceof ListVal) {
                sb.append(fastEncodeListDataVal((ListVal) field));
            } else {
                sb.append(fastEncodePrimitiveDataVal(field));
            }
        }
        return sb.toString();

    }

    public static String fastEncodeDataVals(List<DataVal> vals) {
        // The list is wrapped, not copied, and each element becomes one field of the key.
        return fastEncodeRecordKey(new ListValsRecord(vals));
    }

    /**
     * Adapts a List of DataVal to the Record interface by reading straight through to the list, so
     * later changes to the list show up in the record.
     */
    public static class ListValsRecord implements Record {

        private List<DataVal> vals;

        public ListValsRecord(List<DataVal> vals) {
            this.vals = vals;
        }

        @Override
        public DataVal getField(int pos) {
            return vals.get(pos);
        }

        @Override
        public int getNumFields() {
            return vals.size();
        }

    }

    public static String fastEncodeListDataVal(ListVal val) {

        if (!val.isNull()) {
            StringBuilder sb = new StringBuilder();
            sb.append(KEY_FLAGS.LIST.get()).append(val.size()).append('_');
            for (DataVal dVal : val) {
                if (dVal instanceof ListVal) {
                    sb.append(fastEncodeListDataVal((ListVal) dVal));
                } else {
                    sb.append(fastEncodePrimitiveDataVal(dVal));
                }
            }
            return sb.toString();
        } else {
            return KEY_FLAGS.EMPTY.get();
        }
    }

    public static String fastEncodePrimitiveDataVal(DataVal val) {

        if (!val.isNull()) {
            String fieldStr = val.toString();
            // Same layout as the slow path but on raw text, with the length counting the chars of
            // toString, so "a b" gives NE_3_a b.
            return KEY_FLAGS.PRIMITIVE.get() + fieldStr.length() + '_' + fieldStr;
        } else {
            return KEY_FLAGS.EMPTY.get();
        }
    }

    public static String stringify(Record record) {
        StringBuilder sb = new StringBuilder();

        // isFirst puts commas only between fields, so three fields give a,b,c and an empty record
        // gives an empty string.
        boolean isFirst = true;
        for (int i = 0; i < record.getNumFields(); i++) {
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append(',');
            }
            // Each field prints through its own toString, so a null StringVal shows as NULL.
            sb.append(record.getField(i));
        }
        return sb.toString();
    }

}
