/*
 * Encodes a list value element by element through a single sub-encoder and forwards every
 * single-value, label, missing-value and validity call to that sub-encoder. encodeList and
 * encodeConstList fill a reused buffer of elementCount slots, but only for a simple list (depth 0)
 * of exactly that size; otherwise the buffer is all NaN. decodeList rebuilds a ListVal of
 * subDataType from one code per element. Serialization stores the sub-encoder's type name ahead of
 * its state, so readObject can recreate the right class through EncoderFactory.
 */
package com.qualara.ac.acmetadata.encoder;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.Interval;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List Encoder
 * <p>
 * <code>
 * public double[] encodeList(final DataVal val); <br/>
 * public double[] encodeConstList(final DataVal val); <br/>
 * public DataVal decodeList(final int [] encoded);
 * </code>
 * </p>
 *
 */
public class ListEncoder extends AbstractEncoder implements Encoder, Cloneable {

    /**
     * Fixed list length. Lists of any other size encode to all NaN and decode to a null list.
     */
    private int elementCount;
    /**
     * Only depth 0 is encoded or decoded. Any other depth gives all NaN on encoding and a null
     * list on decoding.
     */
    private int depth;
    private Encoder subEncoder;
    /**
     * Element type given to each ListVal built by decodeList.
     */
    private DataVal.DataType subDataType = DataVal.DataType.REAL;

    /**
     * One buffer is shared by every encodeList and encodeConstList call. The returned array is
     * this same instance and is overwritten by the next call, so callers that keep results must
     * copy them.
     */
    private transient double[] values;

    public ListEncoder() {
    }

    public ListEncoder(Encoder subEncoder) {
        this(subEncoder, 0);
    }

    public ListEncoder(Encoder subEncoder, int eleCount) {
        this(subEncoder, eleCount, 0);
    }

    public ListEncoder(Encoder subEncoder, int eleCount, int depth) {

        this.subEncoder = subEncoder;
        this.depth = depth;
        this.elementCount = eleCount;

        // Starts as all NaN, which is the value every slot has when an input is rejected.
        values = ArrayUtils.newArray(elementCount, Double.NaN);
    }


    @Override
    public EncoderType getEncoderType() {
        return EncoderType.List;
    }

    @Override
    public double[] encodeList(final DataVal val) {

        // Clearing first means a rejected input returns all NaN instead of the previous call's
        // numbers.
        Arrays.fill(values, Double.NaN);

        // The validity check runs the sub-encoder's isValidValue on the whole list value before
        // the type test is made.
        if (isSimpleList() && isValidValue(val) && val.getDataType() == DataVal.DataType.LIST) {
            ListVal lVal = (ListVal) val;
            // For example, with elementCount 3, a two-element list yields [NaN, NaN, NaN].
            if (lVal.size() == values.length) {
                for (int i = 0; i < values.length; i++) {
                    values[i] = subEncoder.encode(lVal.getElement(i));
                }
            }
        }

        return values;
    }

    @Override
    public double[] encodeConstList(final DataVal val) {

        Arrays.fill(values, Double.NaN);

        // Same checks as encodeList, but each element goes through encodeConst.
        if (isSimpleList() && isValidValue(val) && val.getDataType() == DataVal.DataType.LIST) {
            ListVal lVal = (ListVal) val;
            if (lVal.size() == values.length) {
                for (int i = 0; i < values.length; i++) {
                    values[i] = subEncoder.encodeConst(lVal.getElement(i));
                }
            }
        }

        return values;
    }

    @Override
    public DataVal decodeList(int[] codes) {

        // Returned when depth is not 0, when codes is null, or when its length differs from
        // elementCount.
        DataVal result = ListVal.makeNull();

        if (isSimpleList() && codes != null && codes.length == elementCount) {
            List<DataVal> vals = new ArrayList<DataVal>(elementCount);
            for (int i = 0; i < codes.length; i++) {
                // With a sub-encoder whose decode throws, such as ContinuousEncoder or
                // RoundEncoder, this throws UnsupportedOperationException.
                vals.add(subEncoder.decode(codes[i]));
            }
            result = new ListVal(subDataType, vals);
        }

        return result;
    }

    @Override
    public void setMaxNumOfCategories(int nMax) {
        // From here on, the Encoder methods forward to subEncoder, so one must be set before any
        // of them is called or they throw NullPointerException.
        subEncoder.setMaxNumOfCategories(nMax);
    }

    @Override
    public int getNumOfCategories() {
        return subEncoder.getNumOfCategories();
    }

    @Override
    public boolean isMissingValue(DataVal val) {
        return subEncoder.isMissingValue(val);
    }

    @Override
    public boolean isValidValue(DataVal val) {
        return subEncoder.isValidValue(val);
    }

    @Override
    public boolean isInvalidValue(DataVal val) {
        return subEncoder.isInvalidValue(val);
    }

    @Override
    public List<String> getValueLabels() {
        return subEncoder.getValueLabels();
    }

    @Override
    public void setValueLabels(List<String> labels) {
        subEncoder.setValueLabels(labels);
    }


    @Override
    public String getLabelOfValue(int code) {
        return subEncoder.getLabelOfValue(code);
    }

    @Override
    public void setLabelOfValue(int code, String label) {
        subEncoder.setLabelOfValue(code, label);
    }

    @Override
    public void addMissingValue(DataVal value, String label) {
        subEncoder.addMissingValue(value, label);
    }

    @Override
    public List<DataVal> getMissingValues() {
        return subEncoder.getMissingValues();
    }

    @Override
    public List<String> getMissingValueLabels() {
        return subEncoder.getMissingValueLabels();
    }

    @Override
    public void addMissingInterval(Interval interval) {
        subEncoder.addMissingInterval(interval);
    }

    @Override
    public List<Interval> getMissingIntervals() {
        return subEncoder.getMissingIntervals();
    }

    @Override
    public DataVal getMissingValueReplacement() {
        return subEncoder.getMissingValueReplacement();
    }

    @Override
    public void setMissingValueReplacement(DataVal mvr) {
        subEncoder.setMissingValueReplacement(mvr);
    }

    @Override
    public boolean isIncludeUMissing() {
        return subEncoder.isIncludeUMissing();
    }

    @Override
    public void setIncludeUMissing(boolean includeUMissing) {
        subEncoder.setIncludeUMissing(includeUMissing);
    }

    @Override
    public boolean isIncludeNotValid() {
        return subEncoder.isIncludeNotValid();
    }

    @Override
    public void setIncludeNotValid(boolean includeNotValid) {
        subEncoder.setIncludeNotValid(includeNotValid);
    }

    @Override
    public Interval getValidInterval() {
        return subEncoder.getValidInterval();
    }

    @Override
    public void setValidInterval(Interval validInterval) {
        subEncoder.setValidInterval(validInterval);
    }

    @Override
    public void setHasValueListTag(boolean tag) {
        subEncoder.setHasValueListTag(tag);
    }

    @Override
    public boolean hasValueList() {
        return subEncoder.hasValueList();
    }

    @Override
    public DataVal decode(int icode) {
        // These single-value methods act on one element, not on the whole list.
        return subEncoder.decode(icode);
    }

    @Override
    public double encode(DataVal val) {
        return subEncoder.encode(val);
    }

    @Override
    public double encodeConst(DataVal val) {
        return subEncoder.encodeConst(val);
    }

    @Override
    public boolean setTrueValue(DataVal value) {
        return subEncoder.setTrueValue(value);
    }

    @Override
    public DataVal getTrueValue() {
        return subEncoder.getTrueValue();
    }

    public void setElementCount(int elementCount) {
        this.elementCount = elementCount;
    }

    public int getElementCount() {
        return elementCount;
    }

    public int getDepth() {
        return depth;
    }

    public boolean isSimpleList() {
        // Depth 0 marks a flat list of scalar elements, the only shape the list methods handle.
        return depth == 0;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public DataVal.DataType getSubDataType() {
        return subDataType;
    }

    public Encoder getSubEncoder() {
        return subEncoder;
    }

    public void setSubEncoder(Encoder subEncoder) {
        this.subEncoder = subEncoder;
    }

    public void setSubDataType(DataVal.DataType subDataType) {
        this.subDataType = subDataType;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The sub-encoder and buffer are copied so that encoding through the clone does not
        // overwrite this encoder's results.
        ListEncoder result = (ListEncoder) super.clone();
        if (subEncoder != null) {
            result.subEncoder = (Encoder)subEncoder.clone();
        }
        if (values != null) {
            result.values = values.clone();
        }
        return result;
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        super.readObject(dataInput);

        // sub encoder
        subEncoder = null;
        // Without the flag, subEncoder stays null.
        if (ACSerializationUtils.readObjectExistFlag("subEnc", dataInput)) {
            String type = ACSerializationUtils.readString(dataInput);
            // The type name written by writeObject picks the class to create. A name that
            // fromString does not recognise gives an UnknownEncoder.
            EncoderType et = EncoderType.fromString(type);
            subEncoder = EncoderFactory.newEncoder(et);
            subEncoder.readObject(dataInput);
        }

        // depth
        depth = dataInput.readInt();

        // dataType
        subDataType = DataVal.DataType.fromInt(dataInput.readInt());

        // elementCount
        elementCount = dataInput.readInt();
        // The transient buffer is never written, so it is rebuilt here at the restored size.
        values = ArrayUtils.newArray(elementCount, Double.NaN);

        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        super.writeObject(dataOutput);

        // sub encoder
        ACSerializationUtils.writeObjectExistFlag("subEnc", (subEncoder != null), dataOutput);
        // Order must match readObject: flag, type name and state, depth, subDataType as an int,
        // then elementCount.
        if (subEncoder != null) {
            EncoderType et = subEncoder.getEncoderType();
            ACSerializationUtils.writeString(et.toString(), dataOutput);
            subEncoder.writeObject(dataOutput);
        }

        // depth
        dataOutput.writeInt(depth);

        // dataType
        dataOutput.writeInt(subDataType.toInt());

        // elementCount
        dataOutput.writeInt(elementCount);

    }
}
