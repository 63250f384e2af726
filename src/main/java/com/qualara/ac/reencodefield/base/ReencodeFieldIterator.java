/*
 * Wraps an input record iterator and rebuilds each record to match the output variable list.
 * Non-categorical values are copied unchanged. Nominal, ordinal and flag values are decoded with
 * the input variable's encoder and re-encoded with the output variable's encoder. hasNext is
 * delegated to the wrapped iterator, and progress is always reported as 0.
 */
package com.qualara.ac.reencodefield.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.List;

public class ReencodeFieldIterator implements RecordIterator, Progressable {
    private RecordIterator rawRecordIterator = null; // input raw record
    private VarList inputVarList = null;
    private VarList outputVarList = null; // output enocode var list
    public ReencodeFieldIterator(VarList inputVarList, VarList outputVarList,
                                 RecordIterator rawRecordIterator) {
        this.inputVarList = inputVarList;
        this.outputVarList = outputVarList;
        this.rawRecordIterator = rawRecordIterator;
    }

    @Override
    public boolean hasNext() {
        return this.rawRecordIterator.hasNext();
    }

    @Override
    public Record next() {
        Record record = (Record) this.rawRecordIterator.next();
        /*
         * collect output values, re-encoding categorical fields
         */
        final List<DataVal> newRecVal = new ArrayList<DataVal>(record.getNumFields());
        for (int i = 0; i < this.outputVarList.size(); i++) {
            // Output position i takes the input field whose index in inputVarList matches output
            // variable i's name, so output order follows outputVarList.
            DataVal value = record.getField(this.inputVarList.indexOf(this.outputVarList.getVar(i).getName())); 
            if (!this.outputVarList.getVar(i).isNominal() && 
                    !this.outputVarList.getVar(i).isOrdinal() &&
                    !this.outputVarList.getVar(i).isFlag()) {
               newRecVal.add(value);
            } else {
                // Categorical fields arrive as IntVal codes: the input encoder turns a code back
                // into its original value, and the output encoder maps that value to the new code.
                IntVal intVal = (IntVal) value;
                DataVal orgVal = 
                    this.inputVarList.getVar(this.outputVarList.getVar(i).getName()).getEncoder().decode((int) intVal.getVal());
                double enodedVal = this.outputVarList.getVar(i).getEncoder().encode(orgVal);
                // A missing code means the output encoder has no category for the value; nominal
                // fields raise a metadata error, ordinal and flag fields a settings error.
                if (MissingValue.isMissing(enodedVal)) {
                    if (this.outputVarList.getVar(i).isNominal()) {
                        throw new ACException(ACMessages.METADATA_ERROR);
                    }                    
                    throw new ACException(ACMessages.SETTINGS_ERROR);
                }
                newRecVal.add(new IntVal((long)enodedVal));
            }
        }
        // The returned record reads from newRecVal, so its field indices are output positions.
        return new Record() {
            @Override
            public DataVal getField(int arg0) {
                return newRecVal.get(arg0);
            }
            @Override
            public int getNumFields() {
                return newRecVal.size();
            }
        };
    }

    @Override
    public float getProgress() {
        return 0;
    }
}
