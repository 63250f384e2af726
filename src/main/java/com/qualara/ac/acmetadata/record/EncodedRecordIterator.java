/*
 * Reads records from a RecordIterator and encodes the role fields of the VarList into a reusable
 * double array indexed by variable position. These are the target, the inputs, the frequency,
 * regression and analysis weights, and the record IDs. The constructor resolves each index and
 * encoder once, and nextRecord then applies them to each record. String record IDs are not
 * encoded: their text is kept in strIDValue and strIDListValues, and their slot holds 0.0 when
 * present or NaN when absent, so a missing-value filter still sees them. Subclasses encode extra
 * fields in fillOtherFields, which runs last.
 */
package com.qualara.ac.acmetadata.record;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.List;

public class EncodedRecordIterator implements Traversable<double[]>, Progressable {
    public EncodedRecordIterator(RecordIterator recordIterator, VarList varList) {
        this.recordIterator = recordIterator;
        this.varList = varList;
        // Slots that nextRecord never writes keep this NaN.
        recVals = ArrayUtils.newArray(varList.size(), Double.NaN);
        // An index of -1 means the role is absent, and its encoder then stays null. nextRecord
        // checks the index before using the encoder.
        targetIndex = varList.indexOfTarget();
        if (targetIndex != -1)
            targetEncoder = varList.getVar(targetIndex).getEncoder();
        // inputFields and inputEncoders are parallel arrays.
        List<Integer> inputFieldsList = varList.indexesOfInputs();
        inputFields = new int[inputFieldsList.size()];
        inputEncoders = new Encoder[inputFields.length];
        int ii = 0;
        for (Integer ind: inputFieldsList) {
            this.inputFields[ii] = ind;
            inputEncoders[ii++] = varList.getVar(ind).getEncoder();
        }
        freWeightIndex = varList.indexOfFrequenceWeight();
        if (freWeightIndex != -1)
            freWeightEncoder = varList.getVar(freWeightIndex).getEncoder();
        regWeightIndex = varList.indexOfVar(VariableRole.RegressionWeight);
        if (regWeightIndex != -1)
            regWeightEncoder = varList.getVar(regWeightIndex).getEncoder();
        anaWeightIndex = varList.indexOfVar(VariableRole.AnalysisWeight);
        if (anaWeightIndex != -1)
            anaWeightEncoder = varList.getVar(anaWeightIndex).getEncoder();
        recordIDIndex = varList.indexOfVar(VariableRole.RecordId);
        // recordIDEncoder is left null for a string ID, and nextRecord takes that null to mean the
        // value is kept as text.
        if (recordIDIndex != -1 && !varList.getVar(recordIDIndex).isString())
            recordIDEncoder = varList.getVar(recordIDIndex).getEncoder();
        // recordIDListEncoders is parallel to recordIDIndexList, with null for string IDs.
        // nextRecord handles entry 0 through recordIDIndex and recordIDEncoder, and uses this list
        // only from entry 1 on.
        if (recordIDIndex != -1) {
            recordIDIndexList = varList.indexesOfVars(VariableRole.RecordId);
            int numOfRecordID = recordIDIndexList.size();
            recordIDListEncoders = new ArrayList<>(recordIDIndexList.size());
            for (int i = 0; i < numOfRecordID; ++i) {
                int varIndex = recordIDIndexList.get(i);
                if(!varList.getVar(varIndex).isString()){
                    recordIDListEncoders.add(varList.getVar(varIndex).getEncoder());
                }else{
                    recordIDListEncoders.add(null);
                }
            }
        }
    }

    @Override
    public boolean hasNext() {
        return recordIterator.hasNext();
    }

    @Override
    public double[] next() {
        nextRecord(recVals);
        return recVals;
    }

    @Override
    public float getProgress() {
        return recordIterator.getProgress();
    }

    /**
     * Lists every position nextRecord writes, in this order: target, inputs, weights, record IDs.
     * Fields added by fillOtherFields are not included. FilterRecordIterator builds its default
     * list-wise filter from this list.
     */
    public List<Integer> indexesOfUsedVars() {
        List<Integer> result = new ArrayList<>(varList.size());
        if (targetIndex != -1)
            result.add(targetIndex);
        for (int j = 0; j < inputFields.length; j++) {
            result.add(inputFields[j]);
        }
        if (freWeightIndex != -1)
            result.add(freWeightIndex);
        if (regWeightIndex != -1)
            result.add(regWeightIndex);
        if (anaWeightIndex != -1)
            result.add(anaWeightIndex);
        if (recordIDIndex != -1) {
            for (int i = 0; i < recordIDIndexList.size(); ++i) {
                result.add(recordIDIndexList.get(i));
            }
        }
        return result;
    }

    public int getFreWeightIndex() {
        return freWeightIndex;
    }

    public int size() {
        return recVals.length;
    }

    public String getRecordIDValue() {
        return strIDValue;
    }

    public List<String> getRecordIDListValues() { return strIDListValues; }

    /**
     * nextRec must have at least varList.size() entries. It is filled in place, so any earlier
     * values in role slots are overwritten.
     */
    protected void nextRecord(double[] nextRec) {
        Record record = recordIterator.next();
        if (targetIndex != -1)
            nextRec[targetIndex] = targetEncoder.encodeConst(record.getField(targetIndex));
        int index;
        for (int i = 0; i < inputFields.length; i++) {
            index = inputFields[i];
            nextRec[index] = inputEncoders[i].encodeConst(record.getField(index));
        }
        if (freWeightIndex != -1) {
            nextRec[freWeightIndex] = freWeightEncoder.encodeConst(record.getField(freWeightIndex));
        }
        if (regWeightIndex != -1) {
            nextRec[regWeightIndex] = regWeightEncoder.encodeConst(record.getField(regWeightIndex));
            // A weight of zero or below becomes NaN so it counts as missing. For example, a weight
            // of 0 or -2.5 turns to NaN, and a list-wise filter then drops the record.
            if (nextRec[regWeightIndex] <= 0.0)
                nextRec[regWeightIndex] = Double.NaN;
        }
        if (anaWeightIndex != -1) {
            nextRec[anaWeightIndex] = anaWeightEncoder.encodeConst(record.getField(anaWeightIndex));
            if (nextRec[anaWeightIndex] <= 0.0)
                nextRec[anaWeightIndex] = Double.NaN;
        }
        if (recordIDIndex != -1) {
            // A fresh list is made for each record, so a list handed out for an earlier record is
            // never changed. FilterRecordIterator relies on this when it holds lists for two
            // records at once.
            strIDListValues = new ArrayList<>(recordIDIndexList.size());
            if (recordIDEncoder != null) {
                nextRec[recordIDIndex] = recordIDEncoder.encodeConst(record.getField(recordIDIndex));
                // The null placeholder keeps strIDListValues aligned position by position with
                // recordIDIndexList.
                strIDListValues.add(null);
            } else {
                // The slot becomes 0.0 only when the field is a non-null STRING value. A null or
                // non-string value leaves NaN, so the record is treated as missing its ID.
                nextRec[recordIDIndex] = Double.NaN;
                // Reset for each record so an earlier record's ID is not reported for this one.
                strIDValue = null;
                DataVal val = record.getField(recordIDIndex);
                if (val != null && !val.isNull() && val.getDataType() == DataVal.DataType.STRING) {
                    strIDValue = ((String)val.getUnderlyingValue());
                    if (strIDValue != null)
                        nextRec[recordIDIndex] = 0.0;
                }
                strIDListValues.add(strIDValue);
            }
            // Starts at 1 because entry 0 was handled just above.
            for (int i = 1; i < recordIDIndexList.size(); ++i) {
                int nextRecordIDIndex = recordIDIndexList.get(i);
                Encoder nextRecordIDEncoder = recordIDListEncoders.get(i);
                if (nextRecordIDEncoder != null) {
                    nextRec[nextRecordIDIndex] = nextRecordIDEncoder.encodeConst(record.getField(nextRecordIDIndex));
                    strIDListValues.add(null);
                } else {
                    nextRec[nextRecordIDIndex] = Double.NaN;
                    String nextStrIDValue = null;
                    DataVal val = record.getField(nextRecordIDIndex);
                    if (val != null && !val.isNull() && val.getDataType() == DataVal.DataType.STRING) {
                        nextStrIDValue = ((String)val.getUnderlyingValue());
                        if (nextStrIDValue != null)
                            nextRec[nextRecordIDIndex] = 0.0;
                    }
                    strIDListValues.add(nextStrIDValue);
                }
            }
        }
        // Runs after every role field is set, so a subclass can read those values from nextRec.
        fillOtherFields(record, nextRec);
    }

    // hook for subclasses to encode additional fields
    protected void fillOtherFields(Record record, double[] nextRec) {

    }

    protected final RecordIterator recordIterator;
    protected final VarList varList;
    protected int targetIndex = -1;
    protected Encoder targetEncoder = null;
    protected int[] inputFields = null;
    protected Encoder[] inputEncoders = null;
    protected int freWeightIndex = -1;
    protected Encoder freWeightEncoder = null;
    protected int regWeightIndex = -1;
    protected Encoder regWeightEncoder = null;
    protected int anaWeightIndex = -1;
    protected Encoder anaWeightEncoder = null;
    protected int recordIDIndex = -1;
    protected Encoder recordIDEncoder = null;
    protected List<Integer> recordIDIndexList = null;
    protected List<Encoder> recordIDListEncoders = null;
    protected double[] recVals = null;
    protected String strIDValue;
    protected List<String> strIDListValues = null;
}
