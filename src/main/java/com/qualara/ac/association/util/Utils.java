/*
 * Collects static helpers for the association code: moving serialized objects in and out of a
 * Record's first opaque field, reading and writing the job type parameter, small int-array
 * builders, ordering items by support, and DataOutput/DataInput encodings for maps, lists, arrays
 * and pairs. Each write helper has a matching read helper that reads fields in the same order.
 * Every collection is written as an int count followed by its elements. Some encodings do not keep
 * the difference between null and empty, so a value read back can differ from the one written, as
 * noted on each pair.
 */
package com.qualara.ac.association.util;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.association.fpgrowth.FPTree;
import com.qualara.ac.association.fpgrowth.MutableLong;
import com.qualara.ac.association.fpgrowth.PatternComparators;
import com.qualara.ac.association.mapreduce.MapReduceJob;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Common helper utilities.
 */
public class Utils {

    /**
     * Creates a DataInput reader for a Record. The assumption is that this
     * Record contains an OpaqueVal in the first field with the contents being
     * serialized some object that is to be read.
     */
    public static DataInput createDataInput(Record record) {
        // The result stays null when the record has no fields or its first field is not opaque, so
        // callers must check for null. The stream reads the buffer's whole backing array, which
        // matches the exact-size array buildValue wraps.
        DataInput result = null;
        int fields = record.getNumFields();
        if (fields > 0) {
            DataVal dataVal = record.getField(0);
            if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
                ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
                result = new DataInputStream(
                        new ByteArrayInputStream(byteBuff.array()));
            }
        }
        return result;
    }

    public static MapReduceJob getJobType(Parameters parameters) {
        // Defaults to model building when the parameter is absent or has no value; a present value
        // is cast to a string parameter value and mapped by MapReduceJob.fromString.
        MapReduceJob jobType = MapReduceJob.GSAR_MODELBUILDING;
        String jobName = "";
        Parameter parameter = parameters.getParameter("JobType");
        if (parameter != null && parameter.getValue() != null) {
            jobName = (String) ((StringParamValue) parameter.getValue())
                    .getValue();
            jobType = MapReduceJob.fromString(jobName);
        }
        return jobType;
    }

    public static void setJobType(MutableParameters parameters,
            MapReduceJob mrJob) {
        // Stores the enum constant's name under the same key that getJobType reads.
        parameters.setParameter(Parameter.makeStringParam("JobType",
                mrJob.name()));
    }

    /**
     * Read the result
     */
    public static <T extends ACSerializable> T createResultObject(
            Class<T> clazz, RecordIterator iterator) {
        T res = null;
        // Only the first record from the iterator is read, so the iterator must have at least one.
        // A null read result is turned into an ACException carrying the serialization error
        // message.
        Record keyedRecord = (Record) iterator.next();
        res = ACSerializationUtils.readObject(clazz, keyedRecord);
        if (res == null) {
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
        return res;
    }

    /**
     * Create an opaque val from the model
     */
    public static OpaqueVal buildValue(ACSerializable val) {

        // Serializes the object through its own writeObject into an in-memory buffer, so the
        // resulting OpaqueVal can be placed in a record's first field for createDataInput to read
        // back. An IOException is rethrown as an unchecked ACException.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        DataOutput dataOutput = new DataOutputStream(outStream);
        try {
            val.writeObject(dataOutput);
        } catch (IOException e) {
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
        ByteBuffer buffer = ByteBuffer.wrap(outStream.toByteArray());
        OpaqueVal result = new OpaqueVal(buffer);
        return result;
    }

    /**
     * Read an int array.
     */
    public static int[] readIntArray(DataInput dataInput) throws IOException {
        // A negative length reads as null. writeIntArray writes -1 for null, so a null array
        // round-trips as null.
        int length = dataInput.readInt();
        if (length < 0) {
            return null;
        } else {
            int[] arr = new int[length];
            for (int i = 0; i < length; i++) {
                arr[i] = dataInput.readInt();
            }
            return arr;
        }
    }

    /**
     * Write an int array
     *
     */
    public static void writeIntArray(int[] arr, DataOutput dataOutput)
            throws IOException {
        // Writes a length of -1 for null, which readIntArray reads back as null.
        if (arr == null) {
            dataOutput.writeInt(-1);
            return;
        }
        dataOutput.writeInt(arr.length);
        for (int i : arr) {
            dataOutput.writeInt(i);
        }
    }

    public static int[] concat(int[] first, int[] second) {
        // Copies first into a larger array, then places second after it. Example: [1, 2] and [3,
        // 4] give [1, 2, 3, 4].
        int[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static int[] concat(int[] first, int second) {
        // Example: [1, 2] and 3 give [1, 2, 3].
        int[] result = Arrays.copyOf(first, first.length + 1);
        result[first.length] = second;
        return result;
    }

    public static int[] concat(int first, int[] second) {
        // Places first at index 0, ahead of second's elements. Example: 0 and [5, 6] give [0, 5,
        // 6].
        int[] result = new int[second.length + 1];
        result[0] = first;
        System.arraycopy(second, 0, result, 1, second.length);
        return result;
    }

    public static int[] toIntArray(int value) {
        int[] result = new int[1];
        result[0] = value;
        return result;
    }

    /**
     * Lists the items with their support counts, sorted with the item
     * comparator.
     *
     */
    public static List<Tuple2<Long, Integer>> toSortedList(
            Map<Integer, MutableLong> map) {
        // Each tuple holds the support count first and the item id second, the pair shape that the
        // item comparator sorts.
        List<Tuple2<Long, Integer>> list = new ArrayList<Tuple2<Long, Integer>>();
        for (Map.Entry<Integer, MutableLong> e : map.entrySet()) {
            list.add(new Tuple2<Long, Integer>(e.getValue().getValue(), e
                    .getKey()));
        }
        Collections.sort(list, PatternComparators.getItemComparator());

        return list;
    }

    public static Map<Integer, Integer> toIndexMap(
            Map<Integer, MutableLong> map) {
        // Maps each item id to its position in toSortedList's order, keyed by item id in a
        // TreeMap. Example: a sorted list [(9, 7), (4, 2)] gives {2: 1, 7: 0}.
        Map<Integer, Integer> result = new TreeMap<Integer, Integer>();
        List<Tuple2<Long, Integer>> list = Utils.toSortedList(map);
        int index = 0;
        for (Tuple2<Long, Integer> t : list) {
            result.put(t.second, index);
            index++;
        }

        return result;
    }

    public static void writeIIMap(Map<Integer, Integer> map,
            DataOutput dataOutput) throws IOException {
        // Null and empty both write a count of 0, and readIIMap turns that into an empty map, so
        // null does not survive a round trip.
        if (map == null || map.isEmpty()) {
            dataOutput.writeInt(0);
            return;
        }

        dataOutput.writeInt(map.size());
        // Entries are written in the map's own iteration order, key then value.
        for (Map.Entry<Integer, Integer> it : map.entrySet()) {
            dataOutput.writeInt(it.getKey());
            dataOutput.writeInt(it.getValue());
        }
    }

    public static Map<Integer, Integer> readIIMap(DataInput dataInput)
            throws IOException {
        int len = dataInput.readInt();
        // The result is a new HashMap, so the written map's ordering is not kept.
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();

        for (int i = 0; i < len; i++) {
            Integer key = dataInput.readInt();
            Integer value = dataInput.readInt();
            map.put(key, value);
        }
        return map;
    }

    public static void writeITreeMap(Map<Integer, FPTree> map,
            DataOutput dataOutput) throws IOException {
        // Uses the same count-then-entries layout as writeIIMap, with each tree written by its own
        // writeObject after its key; null reads back as an empty map.
        if (map == null || map.isEmpty()) {
            dataOutput.writeInt(0);
            return;
        }

        dataOutput.writeInt(map.size());
        for (Map.Entry<Integer, FPTree> it : map.entrySet()) {
            dataOutput.writeInt(it.getKey());
            it.getValue().writeObject(dataOutput);
        }
    }

    public static Map<Integer, FPTree> readITreeMap(DataInput dataInput)
            throws IOException {
        int len = dataInput.readInt();
        Map<Integer, FPTree> map = new HashMap<Integer, FPTree>();
        for (int i = 0; i < len; i++) {
            Integer key = dataInput.readInt();
            // Each tree is rebuilt into a fresh FPTree; its readObject must consume exactly what
            // writeObject wrote, or every later key is read from the wrong position.
            FPTree fpTree = new FPTree();
            fpTree.readObject(dataInput);
            map.put(key, fpTree);
        }
        return map;
    }

    public static Map<Integer, Integer> mergeIIMap(Map<Integer, Integer> dst,
            Map<Integer, Integer> src) {
        // Entries from src are copied into dst and overwrite it on duplicate keys, so dst is
        // changed in place. When either side is null or empty the other map itself is returned,
        // and two nulls give null. Example: dst {1: 5} and src {1: 9, 2: 3} leave dst {1: 9, 2:
        // 3}.
        if (dst == null || dst.isEmpty()) {
            return src;
        }
        if (src == null || src.isEmpty()) {
            return dst;
        }

        for (Map.Entry<Integer, Integer> it : src.entrySet()) {
            dst.put(it.getKey(), it.getValue());
        }
        return dst;
    }

    public static void writeIIPairList(List<IIPair> list,
            DataOutput dataOutput) throws IOException {
        // Null writes a count of 0, which readIIPairList reads back as an empty list.
        if (list == null) {
            dataOutput.writeInt(0);
            return;
        }
        dataOutput.writeInt(list.size());
        for (IIPair it : list) {
            writeIIPair(it, dataOutput);
        }
    }

    public static List<IIPair> readIIPairList(DataInput dataInput)
            throws IOException {
        List<IIPair> list = new ArrayList<IIPair>();
        // Each pair takes two ints, in the order writeIIPair writes them.
        int len = dataInput.readInt();
        Map<Integer, Integer> map = new TreeMap<Integer, Integer>();
        for (int i = 0; i < len; i++) {
            IIPair pair = readIIPair(dataInput);
            list.add(pair);
        }
        return list;
    }

    public static void writeBooleanArrayList(List<boolean[]> list,
            DataOutput dataOutput) throws IOException {
        // Null and empty both write 0, and readBooleanArrayList returns null for 0, so an empty
        // list reads back as null.
        if (list == null) {
            dataOutput.writeInt(0);
            return;
        }
        dataOutput.writeInt(list.size());
        for (boolean[] it : list) {
            // Each array goes through writeBooleanArray, so a null or empty element reads back as
            // null.
            writeBooleanArray(it, dataOutput);
        }
    }

    public static List<boolean[]> readBooleanArrayList(DataInput dataInput)
            throws IOException {
        int size = dataInput.readInt();
        // A count of 0 yields null rather than an empty list.
        if (size == 0) {
            return null;
        }
        List<boolean[]> result = new ArrayList<boolean[]>(size);
        for (int i = 0; i < size; i++) {
            result.add(readBooleanArray(dataInput));
        }
        return result;
    }

    public static void writeBooleanArray(boolean[] values,
            DataOutput dataOutput) throws IOException {
        // Null and zero-length arrays both write 0, and readBooleanArray reads either back as
        // null.
        if (values == null) {
            dataOutput.writeInt(0);
            return;
        }
        dataOutput.writeInt(values.length);
        for (boolean b : values) {
            dataOutput.writeBoolean(b);
        }
    }

    public static boolean[] readBooleanArray(DataInput dataInput)
            throws IOException {
        int size = dataInput.readInt();
        if (size == 0) {
            return null;
        }
        boolean[] values = new boolean[size];
        for (int i = 0; i < size; i++) {
            values[i] = dataInput.readBoolean();
        }
        return values;
    }

    public static void writeIIPair(IIPair key, DataOutput dataOutput)
            throws IOException {
        // Writes first then second, the order in which readIIPair reads them back.
        dataOutput.writeInt(key.first);
        dataOutput.writeInt(key.second);
    }

    public static IIPair readIIPair(DataInput dataInput) throws IOException {
        IIPair key = new IIPair();
        key.first = dataInput.readInt();
        key.second = dataInput.readInt();
        return key;
    }

    /**
     * Compares two patterns item by item. A pattern that is a prefix of the
     * other sorts first.
     *
     * @param s1
     * @param s2
     * @return negative, zero or positive as s1 is less than, equal to or
     *         greater than s2
     */
    public static int compare(int[] s1, int[] s2) {
        // Empty arrays are settled before the loop: an empty pattern sorts before any non-empty
        // one.
        if (s1.length == 0) {
            if (s2.length == 0) {
                return 0;
            } else {
                return -1;
            }
        }
        if (s2.length == 0) {
            return 1;
        }

        // Walk at most the length of the longer list
        int length = Math.max(s1.length, s2.length);

        // Lexicographic walk in which the first unequal element decides; if one array runs out
        // first it is a prefix and sorts first. Example: [1, 2] against [1, 2, 3] gives -1 at
        // index 2, and [1, 3] against [1, 2, 5] gives 1 at index 1.
        for (int i = 0; i < length; i++) {
            // s1 has run out before s2
            if (i >= s1.length) {
                if (i >= s2.length) {
                    // Both are same length...
                    return 0;
                } else {
                    return -1;
                }
            }

            // Here we know that s1.length has at least i elements.
            if (i >= s2.length) {
                return 1;
            }

            // now take the element and compare
            if (s1[i] > s2[i]) {
                return 1;
            } else if (s1[i] < s2[i]) {
                return -1;
            }
        }

        // Reached only when both arrays have the same length and equal elements.
        return 0;
    }

    /**
     * <pre>
     * Swap the keys and values of a map.
     * </pre>
     *
     * @param map
     * @return map of (value - key)
     */
    public static <K, V> Map<V, K> swapKeyAndValue(Map<K, V> map) {
        // A null map gives an empty result. If two keys share a value, the key seen later in
        // iteration overwrites the earlier one, so the result can have fewer entries than the
        // input.
        Map<V, K> result = new HashMap<V, K>();
        if (map != null) {
            for (Map.Entry<K, V> entry : map.entrySet()) {
                result.put(entry.getValue(), entry.getKey());
            }
        }
        return result;
    }

}
