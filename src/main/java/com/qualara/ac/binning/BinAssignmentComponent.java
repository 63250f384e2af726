/*
 * Adds one integer bin column per configured field to every record of every input channel.
 * setInputContainers finds the first container that holds the bin configuration and fills three
 * parallel lists: input field, output field and cut points. getRecordChannels then wraps each
 * input channel lazily. It resolves the input fields in that channel's model and appends the bins
 * for each record in list order. The configuration must be read before channels are taken, because
 * binned uses these lists.
 */
package com.qualara.ac.binning;

import com.qualara.ac.binning.i18n.Messages;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.utilities.i18n.LocMsg;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonReader;

/**
 * The bin assignment component (binFields:binAssignment) that binFields appends when it bins the data: it reads
 * the bin requests from the item binFieldConfig of its input container and appends to each record, for each
 * request, the bin of the request's input field (the number of cut points less than or equal to its value; null
 * for a null or non-numeric value).
 */
public class BinAssignmentComponent implements AnalyticComponent, RecordProducer {

    /**
     * This is the name of the container entry that holds the JSON bin configuration.
     */
    private static final String CONFIG_ITEM = "binFieldConfig";

    private TraversableBuilder<RecordChannel> inputData;
    /**
     * inputFields, outputFields and definitions grow together in readRequests, so index i in each
     * list describes the same request.
     */
    private final List<String> inputFields = new ArrayList<String>();
    private final List<String> outputFields = new ArrayList<String>();
    private final List<BinDefinitions> definitions = new ArrayList<BinDefinitions>();

    @Override
    public ComponentDescriptor getDescriptor() {
        // A new descriptor is built on each call. It declares no parameters, so init has nothing
        // to read.
        return new ComponentDescriptor() {
            public String getComponentId() {
                return "binAssignment";
            }

            public String getModuleId() {
                return "binFields";
            }

            public String getDescription() {
                return "Appends the bin of each binned field to the records";
            }

            public String getVendor() {
                return "Qualara";
            }

            public String getCopyright() {
                return "(c) Copyright Qualara";
            }

            public Parameters getSupportedParameters() {
                return new Parameters(new Parameter[] {});
            }

            public String getVersion() {
                return "3.2.3.0";
            }
        };
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        Traversable<ContainerChannel> channels = inputContainers.build();
        // Channels and containers are searched in order, and each container reached is opened. The
        // search stops at the first container holding the configuration entry, so later ones are
        // not examined.
        while (channels.hasNext()) {
            ContainerIterator containers = channels.next().getContainerIterator();
            while (containers.hasNext()) {
                ReadableContainer container = containers.next();
                container.open();
                ContainerReadEntry entry = container.getEntry(CONFIG_ITEM);
                if (entry != null) {
                    try (InputStream in = entry.getData(); JsonReader reader = Json.createReader(in)) {
                        readRequests(reader.readObject());
                    } catch (Exception e) {
                        throw new ComponentException(new LocMsg(Messages.BIN_CONFIG_READ_ERROR, new Object[0]), e);
                    }
                    return;
                }
            }
        }
        // This is reached only when no container has the configuration entry.
        throw new ComponentException(new LocMsg(Messages.MISSING_BIN_DEF_OR_BIN_METHOD, new Object[0]));
    }

    private void readRequests(JsonObject config) {
        // The configuration is expected to be an object with a binFields array. Each request in it
        // has inputFieldName, outputFieldName and binDefinitions, which is a list of numbers.
        for (JsonObject request : config.getJsonArray("binFields").getValuesAs(JsonObject.class)) {
            if (!request.containsKey("binDefinitions")) {
                throw new ComponentException(new LocMsg(Messages.MISSING_BIN_DEF_OR_BIN_METHOD, new Object[0]));
            }
            JsonArray cuts = request.getJsonArray("binDefinitions");
            List<Double> points = new ArrayList<Double>();
            for (int i = 0; i < cuts.size(); i++) {
                // Cut points are kept in the order the JSON gives them, with no sorting or
                // checking here.
                points.add(cuts.getJsonNumber(i).doubleValue());
            }
            // getString throws when a name is missing, and setInputContainers turns that into a
            // read error.
            inputFields.add(request.getString("inputFieldName"));
            outputFields.add(request.getString("outputFieldName"));
            definitions.add(new BinDefinitions(points));
        }
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        this.inputData = inputData;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Channels are wrapped one at a time as the caller pulls them, so a missing input field is
        // reported only when its channel is taken.
        final Traversable<RecordChannel> channels = inputData.build();
        return new Traversable<RecordChannel>() {
            public boolean hasNext() {
                return channels.hasNext();
            }

            public RecordChannel next() {
                return binned(channels.next());
            }
        };
    }

    /**
     * The channel's records with their bins appended, under its data model with the bin fields appended.
     */
    private RecordChannel binned(final RecordChannel channel) {
        final DataModel inModel = channel.getDataModel();
        // The appended fields are ordinal integer inputs named by the output names, in request
        // order.
        Field[] binFields = new Field[outputFields.size()];
        final int[] positions = new int[inputFields.size()];
        for (int i = 0; i < binFields.length; i++) {
            binFields[i] = new Field(outputFields.get(i), Measure.ORDINAL, Storage.INT, Role.INPUT);
            Integer pos = inModel.getFields().getFieldPos(inputFields.get(i));
            // An input field that is missing from this channel's model fails the whole channel.
            if (pos == null) {
                throw new ComponentException(new LocMsg(Messages.INPUT_FIELD_NOT_FOUND, inputFields.get(i)));
            }
            positions[i] = pos;
        }
        final DataModel outModel = inModel.withFields(binFields);
        return new RecordChannel() {
            public String getName() {
                return channel.getName();
            }

            public DataModel getDataModel() {
                return outModel;
            }

            public RecordIterator getRecordIterator() {
                final RecordIterator records = channel.getRecordIterator();
                return new RecordIterator() {
                    public boolean hasNext() {
                        return records.hasNext();
                    }

                    public Record next() {
                        Record record = records.next();
                        int n = record.getNumFields();
                        // The size comes from the record itself. With 3 fields and 2 requests the
                        // array has 5 slots, and the bins go into slots 3 and 4.
                        DataVal[] values = new DataVal[n + positions.length];
                        for (int i = 0; i < n; i++) {
                            values[i] = record.getField(i);
                        }
                        for (int i = 0; i < positions.length; i++) {
                            // A null field gives null here, so it falls to the null bin below, as
                            // does any value that is not a Number, such as a string.
                            Object value = record.getField(positions[i]).isNull() ? null
                                    : record.getField(positions[i]).getUnderlyingValue();
                            // Numbers of any type are binned as doubles through the matching
                            // request's definitions.
                            values[n + i] = value instanceof Number
                                    ? new IntVal(definitions.get(i).getBin(((Number) value).doubleValue()))
                                    : IntVal.makeNull();
                        }
                        return new RecordBinary.ArrayRecord(values);
                    }

                    // Progress follows the wrapped iterator, since each input record gives exactly
                    // one output record.
                    public float getProgress() {
                        return records.getProgress();
                    }
                };
            }
        };
    }

    @Override
    public void release() {
    }

    @Override
    public void cancel() {
    }
}
