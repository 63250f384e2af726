/*
 * Turns a raw record into a double array with one encoded value per input variable, at the
 * position each variable's value index gives. encode must run before the field accessors: it keeps
 * the raw record for getField and fills encodedArray. getEncodedField, setEncodedField and
 * getEncodedRecord then read or write that array. A variable without an index gets a slot appended
 * to the array, and its index is set on the shared Variable, so later calls reuse that slot.
 */
package com.qualara.ac.acpmml.record;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.Arrays;
import java.util.List;

public class EncodedRecord implements Record
{
    protected List<Variable> inputVars;
    protected Record record;
    protected ScoreRecord encodedRecord;
    protected boolean isEncoded;
    protected double[] encodedArray;
    /**
     * Field count of the last raw record; getField answers null beyond it even when the encoded
     * array is longer.
     */
    protected int rawLength;
    protected MissingOutlierHandler missingOutlierHandler;

    public EncodedRecord(List<Variable> inputVars)
    {
        this(inputVars, null);
    }

    public EncodedRecord(List<Variable> inputVars, MissingOutlierHandler missingOutlierHandler)
    {
        this.inputVars = inputVars;
        this.missingOutlierHandler = missingOutlierHandler;        
        // Starts with one missing value per input variable; encode may grow it.
        this.encodedArray = ArrayUtils.newArray(inputVars.size(), MissingValue.getMissing());
    }
    
    public double[] encode(Record record, boolean isEncoded)
    {        
        this.rawLength = record.getNumFields();
        // A raw record wider than the array gets a fresh all-missing array of its width.
        // Otherwise, earlier values stay in positions that no variable writes this time.
        if (rawLength > getNumFields())
        {
            this.encodedArray = ArrayUtils.newArray(record.getNumFields(), MissingValue.getMissing());
        }
        this.record = record;
        this.isEncoded = isEncoded;
        int size = this.inputVars.size();
        for (int i = 0; i < size; i++)
        {
            Variable var = this.inputVars.get(i);
            int index = var.getValueIndex();
            DataVal dataVal = null;
            if (index < 0) //derived variable
            {
                // No raw value is read for an appended slot, so it is set to NaN below. The index
                // is stored on the Variable itself, so later calls read it through getField. That
                // returns null, and sets NaN again, as long as the raw record has no more fields
                // than that index.
                index = encodedArray.length;
                encodedArray = Arrays.copyOf(encodedArray, encodedArray.length + 1);
                var.setValueIndex(index);
            }
            else
            {
                dataVal = getField(index);
            }
            //to encode value
            if (dataVal == null || dataVal.isNull())
                this.encodedArray[index] = Double.NaN; //set system missing
            else
            {    
                // Already-encoded input is copied as a plain double, with no encoder involved.
                if (isEncoded)
                {    
                    this.encodedArray[index] = ACUtils.doubleValue(dataVal);//keep the original component encoded values
                }
                else
                {    
                    // An INT value for a Real-storage variable is made a RealVal, so the encoder
                    // sees a real.
                    if (dataVal.getDataType() == DataVal.DataType.INT && var.getStorage() == VariableStorage.Real) //convert Int value to Real anyway:
                        dataVal = new RealVal(ACUtils.doubleValue(dataVal));
                    Encoder encoder = var.getEncoder();
                    if (encoder instanceof CategoricalEncoder)
                    {
                        CategoricalEncoder categoricalEncoder = (CategoricalEncoder)encoder;
                        // A categorical encoder with a value list uses encodeConst, as every other
                        // encoder does; only one without a value list goes through encode.
                        if (!categoricalEncoder.hasValueList())
                            this.encodedArray[index] = encoder.encode(dataVal);
                        else
                            this.encodedArray[index] = encoder.encodeConst(dataVal);
                    }
                    else
                        this.encodedArray[index] = encoder.encodeConst(dataVal);
                }    
            }

            // When the handler asks for factor-missing handling, a missing categorical value is
            // stored as -1 instead.
            if (var.isCategorical() && this.missingOutlierHandler != null && this.missingOutlierHandler.isHandleFactorMissing() && MissingValue.isMissing(encodedArray[index]))
            {
                encodedArray[index] = -1;    
            }
            
        }
        return encodedArray;
    }
    
    public double[] getEncodedArray()
    {
        // Returns the live array, the same one encode returned, so changes made through it show in
        // later reads.
        return encodedArray;
    }

    public double getEncodedField(int pos)
    {
        return encodedArray[pos];
    }

    @Override
    public DataVal getField(int pos)
    {
        return pos >= 0 && pos < rawLength? record.getField(pos) : null;
    }
    
    public boolean setEncodedField(int pos, double value)
    {
        if (pos >= 0 && pos < encodedArray.length)
        {
            encodedArray[pos] = value;
            return true;
        }
        return false;
    }

    @Override
    public int getNumFields()
    {
        return this.encodedArray.length;
    }
    
    public Record getRecord()
    {
        return record;
    }
    
    public Record getEncodedRecord()
    {
        // The ScoreRecord is reused while its size matches the array, and every call copies the
        // whole array into it.
        if (encodedRecord == null || encodedRecord.getNumFields() != encodedArray.length)
            encodedRecord = new ScoreRecord(encodedArray.length);
        for (int i = 0; i < encodedArray.length; i++)
        {
            encodedRecord.setField(i, encodedArray[i]);
        }
        return encodedRecord;
    }
}
