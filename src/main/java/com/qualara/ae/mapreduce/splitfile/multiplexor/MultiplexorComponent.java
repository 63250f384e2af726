/*
 * Reshapes one record channel onto a merged data model. setInputData scans the channels, keeps the
 * last one whose name ends in "dmonly" (in any case) as the merged model and the first other one
 * as the data. It then builds an output model of the merged fields followed by those data fields
 * the merged model lacks, and a table from each output field to its index in the data.
 * getRecordChannels returns one channel that copies each input record through that table.
 * setInputData must therefore run before getRecordChannels.
 */
package com.qualara.ae.mapreduce.splitfile.multiplexor;

import com.qualara.ae.dataconverter.DataConverter;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;

import java.util.Collections;

/**
 * The multiplexor of the split shell: the split streams give it, beside the records of the
 * component before it, a channel that carries only a data model (named ...DmOnly), the model
 * merged over the groups so far. It gives the records under that model with the fields of the
 * records' own model that it lacks added after it, each field taken by name (null where the
 * records have none), so every group's records and data model have the same layout.
 */
public class MultiplexorComponent implements AnalyticComponent, RecordProducer {

    private static final ComponentDescriptor DESCRIPTOR = new MultiplexorDescriptor();

    /**
     * The first channel that is not a dmonly one; later data channels are ignored once it is set.
     */
    private RecordChannel inputData;
    private DataModel outDataModel;
    /**
     * For each output field, its index in the input records, or -1 when the input has no field of
     * that name.
     */
    private int[] positions;

    @Override
    public ComponentDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        DataModel merged = null;
        Traversable<RecordChannel> channels = AFUtils.filterOutCustomRecordChannels(inputData);
        while (channels.hasNext()) {
            RecordChannel channel = channels.next();
            // A channel with a null name is never taken as the model channel; when several names
            // match, the last one wins.
            if (channel.getName() != null && channel.getName().toLowerCase().endsWith("dmonly")) {
                merged = channel.getDataModel();
            } else if (this.inputData == null) {
                this.inputData = channel;
            }
        }
        DataModel inDataModel = this.inputData.getDataModel();
        final Fields inFields = inDataModel.getFields();
        // The new field set takes only the input's case-sensitivity flags; its fields are added
        // below.
        Fields.Builder fieldsBuilder = new Fields.Builder(new Fields() {
            {
                isCaseSensitive = inFields.isCaseSensitive();
                isCaseSensitiveSet = inFields.isCaseSensitiveSet();
            }
        });
        Fields mergedFields = merged != null ? merged.getFields() : null;
        if (mergedFields != null) {
            for (Field field : mergedFields) {
                fieldsBuilder.addField(field);
            }
        }
        // Input fields whose names the merged model already has are skipped: merged fields (a, b)
        // and input fields (b, c) give the output (a, b, c).
        for (Field field : inFields) {
            if (mergedFields == null || mergedFields.getField(field.getName()) == null) {
                fieldsBuilder.addField(field);
            }
        }
        // The output model is a copy of the input model with only its fields replaced.
        outDataModel = new DataModel.Builder(inDataModel).setFields(fieldsBuilder.build()).build();
        Fields outFields = outDataModel.getFields();
        positions = new int[outFields.getNumberOfFields()];
        for (int i = 0; i < positions.length; i++) {
            // For output (a, b, c) over input (b, c), this gives positions [-1, 0, 1].
            positions[i] = inFields.getField(outFields.getField(i).getName()) != null
                    ? inFields.getFieldPos(outFields.getField(i).getName()) : -1;
        }
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        RecordChannel out = new RecordChannel() {
            public String getName() {
                // The output channel keeps the data channel's name, not the dmonly one.
                return inputData.getName();
            }

            public DataModel getDataModel() {
                return outDataModel;
            }

            public RecordIterator getRecordIterator() {
                final RecordIterator it = inputData.getRecordIterator();
                final Fields outFields = outDataModel.getFields();
                return new RecordIterator() {
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    public Record next() {
                        Record in = it.next();
                        // Each call builds a new record of positions.length values, so the records
                        // handed out are not reused.
                        DataVal[] values = new DataVal[positions.length];
                        for (int i = 0; i < positions.length; i++) {
                            Field field = outFields.getField(i);
                            // A field with no input position gets a null value made for that
                            // field's storage and structure: with positions [-1, 0, 1], the input
                            // record (5, 7) becomes (null, 5, 7).
                            values[i] = positions[i] >= 0 ? in.getField(positions[i])
                                    : DataConverter.makeNull(field.getStorage(), field.getStructure());
                        }
                        return new RecordBinary.ArrayRecord(values);
                    }

                    public float getProgress() {
                        return it.getProgress();
                    }
                };
            }
        };
        return AFUtils.toTraversable(Collections.singletonList(out).iterator());
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
    }

    @Override
    public void release() {
    }

    @Override
    public void cancel() {
    }
}
