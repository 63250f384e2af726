/*
 * Presents an input channel's records under a replacement data model whose leading fields line up,
 * by position, with the input's fields. getRecordIterator compares the storage of each input field
 * with the field at the same position in the new model. When the field counts match and no storage
 * differs, it returns the input iterator as is. Otherwise each record becomes a view: unchanged
 * fields come from the input record, changed ones from a RecordConverter copy, and extra trailing
 * fields are missing values. getName comes from the input, while getDataModel returns the
 * replacement model.
 */
package com.qualara.ac.datamodeler;

import com.qualara.ae.asl.util.StorageUtils;
import com.qualara.ae.recordconverter.RecordConverter;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.aslafconversions.UnderlyingConvertor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.Properties;

/**
 * A pull channel that gives the records of its input channel with the updated data model. Fields
 * the data model has beyond those of the input records read as missing values of their storage;
 * the values of a field whose storage the data model changes are converted to the new storage.
 */
public class UpdateDataModelRecordChannel implements RecordChannel {

    protected RecordChannel inputData;
    protected DataModel dataModel;

    public UpdateDataModelRecordChannel(RecordChannel inputData, DataModel dataModel) {
        this.inputData = inputData;
        this.dataModel = dataModel;
    }

    @Override
    public RecordIterator getRecordIterator() {
        // The new model must hold at least the input's fields in the same order, since input field
        // i is compared with, and read as, model field i.
        final RecordIterator input = inputData.getRecordIterator();
        final int inputNum = inputData.getDataModel().getFields().getNumberOfFields();
        final int num = dataModel.getFields().getNumberOfFields();
        final boolean[] changed = new boolean[inputNum];
        boolean converts = false;
        for (int i = 0; i < inputNum; i++) {
            changed[i] = inputData.getDataModel().getFields().getField(i).getStorage() != dataModel.getFields().getField(i).getStorage();
            converts |= changed[i];
        }
        // One converter per iterator, built only when some storage differs; it converts whole
        // records and the view picks only the changed positions from its output.
        final RecordConverter converter = converts ? new RecordConverter(dataModel, null, new Properties()) : null;
        if (num == inputNum && converter == null) {
            return input;
        }
        // Missing values are built once per iterator and the same instances are returned for every
        // record; e.g. 3 input and 5 model fields give two, for positions 3 and 4.
        final DataVal[] missing = new DataVal[num - inputNum];
        for (int i = 0; i < missing.length; i++) {
            missing[i] = UnderlyingConvertor.toDataVal(StorageUtils.fieldToType(dataModel.getFields().getField(inputNum + i)), null);
        }
        return new RecordIterator() {

            @Override
            public boolean hasNext() {
                return input.hasNext();
            }

            @Override
            public Record next() {
                final Record next = input.next();
                final Record converted = (converter != null) ? converter.process(next) : next;
                Record newRecord = new Record() {

                    @Override
                    public DataVal getField(int pos) {
                        // E.g. with changed = {false, true, false} and 3 input fields, position 1
                        // reads the converted record, 0 and 2 the input record, and 4 reads
                        // missing[1].
                        return (pos < inputNum) ? (changed[pos] ? converted : next).getField(pos) : missing[pos - inputNum];
                    }

                    @Override
                    public int getNumFields() {
                        return num;
                    }
                };
                return AFUtils.toKeyedRecord(next, newRecord);
            }

            @Override
            public float getProgress() {
                return input.getProgress();
            }
        };
    }

    @Override
    public String getName() {
        return inputData.getName();
    }

    @Override
    public DataModel getDataModel() {
        return dataModel;
    }

}
