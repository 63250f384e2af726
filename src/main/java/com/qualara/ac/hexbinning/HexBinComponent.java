/*
 * Appends to each record two real fields holding the centre of the hexagonal grid cell nearest to
 * the values of two input fields. setInputContainers must run before getRecordChannels: it reads a
 * JSON object with binSpecX and binSpecY parts from a container entry into the x and y specs,
 * which binned and centre then read. getRecordChannels wraps each input channel as it is taken.
 * binned finds the two input positions and the output model once per channel, and each record is
 * copied with the two centre values added.
 */
package com.qualara.ac.hexbinning;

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
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.utilities.i18n.LocMsg;

import java.io.InputStream;

import javax.json.Json;
import javax.json.JsonObject;
import javax.json.JsonReader;

/**
 * The hexagonal binning component (hexBinFields:hexBinFields) that hexBinFields appends: it reads the defined
 * configuration from the item hexBinConfig of its input container and appends to each record the centre (x, y)
 * of the hexagon its two fields fall in, the nearest centre of the grid (null when a value is null or not a
 * number).
 */
public class HexBinComponent implements AnalyticComponent, RecordProducer {

    /**
     * Name of the container entry holding the JSON configuration.
     */
    private static final String CONFIG_ITEM = "hexBinConfig";

    private TraversableBuilder<RecordChannel> inputData;
    /**
     * Null until setInputContainers has read the configuration.
     */
    private HexBinSpec x;
    private HexBinSpec y;

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ComponentDescriptor() {
            public String getComponentId() {
                return "hexBinFields";
            }

            public String getModuleId() {
                return "hexBinFields";
            }

            public String getDescription() {
                return "Appends the centre of the hexagon two fields fall in to the records";
            }

            public String getVendor() {
                return "Qualara";
            }

            public String getCopyright() {
                return "(c) Copyright Qualara";
            }

            public Parameters getSupportedParameters() {
                return new Parameters(new Parameter[] { Parameter.makeStringParam(HexBinConfig.PARAMETER_NAME, "") });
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
        // Channels and their containers are searched in order, and the first container holding the
        // entry supplies the configuration; later containers are not opened.
        Traversable<ContainerChannel> channels = inputContainers.build();
        while (channels.hasNext()) {
            ContainerIterator containers = channels.next().getContainerIterator();
            while (containers.hasNext()) {
                ReadableContainer container = containers.next();
                container.open();
                ContainerReadEntry entry = container.getEntry(CONFIG_ITEM);
                if (entry != null) {
                    // Try-with-resources closes the reader and the stream. A missing spec object
                    // or key, or a non-numeric value, throws inside this block and is wrapped in
                    // the same configuration error as a failed read.
                    try (InputStream in = entry.getData(); JsonReader reader = Json.createReader(in)) {
                        JsonObject config = reader.readObject();
                        x = spec(config.getJsonObject("binSpecX"));
                        y = spec(config.getJsonObject("binSpecY"));
                    } catch (Exception e) {
                        throw new ComponentException(new LocMsg(Messages.BIN_CONFIG_READ_ERROR, new Object[0]), e);
                    }
                    return;
                }
            }
        }
        // No container held the entry.
        throw new ComponentException(new LocMsg(Messages.BIN_CONFIG_READ_ERROR, new Object[0]));
    }

    private static HexBinSpec spec(JsonObject json) {
        // min, max and binSize are read as doubles from JSON numbers; a string in any of them
        // fails the read.
        return new HexBinSpec(json.getString("inField"), json.getString("outField"), null,
                json.getJsonNumber("min").doubleValue(), json.getJsonNumber("max").doubleValue(),
                json.getJsonNumber("binSize").doubleValue());
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        this.inputData = inputData;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        // Each call builds the input channels anew, and a channel is wrapped only when next takes
        // it.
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
     * The centre of the hexagon of (vx, vy): rows binSize Y apart from the Y minimum, a row's centres binSize X
     * apart from the X minimum, odd rows shifted by half; the nearest centre among the rows and columns about
     * the point.
     */
    double[] centre(double vx, double vy) {
        // Example: X min 0 and binSize 2, Y min 0 and binSize 1, point (2.9, 1.2). The row rounds
        // to 1, so rows 0 to 2 are tried. Row 1 is odd and shifted by 1, and its column rounds
        // (2.9 - 1) / 2 to 1, giving candidates at x 1, 3 and 5. (3, 1) lies at squared distance
        // 0.05 and beats the best of rows 0 and 2, which is (2, 2) at 1.45.
        double w = x.getBinSize();
        double h = y.getBinSize();
        int row = (int) Math.round((vy - y.getMin()) / h);
        double[] best = null;
        double bestDistance = Double.MAX_VALUE;
        // Because odd rows are shifted, the nearest centre is not always in the rounded row, so
        // the rows on each side are tried too.
        for (int j = row - 1; j <= row + 1; j++) {
            // floorMod keeps the alternation for rows below the Y minimum, where j % 2 would give
            // -1 for odd rows.
            double shift = Math.floorMod(j, 2) == 1 ? w / 2 : 0;
            double cy = y.getMin() + j * h;
            // The column is rounded within the row after removing its shift, and the columns on
            // each side are tried as well.
            int column = (int) Math.round((vx - x.getMin() - shift) / w);
            for (int i = column - 1; i <= column + 1; i++) {
                double cx = x.getMin() + i * w + shift;
                // Squared distance is enough for comparison and avoids a square root.
                double distance = (vx - cx) * (vx - cx) + (vy - cy) * (vy - cy);
                // The strict comparison keeps the first of equally near centres, in row then
                // column order.
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new double[] { cx, cy };
                }
            }
        }
        return best;
    }

    private RecordChannel binned(final RecordChannel channel) {
        final DataModel inModel = channel.getDataModel();
        // getFieldPos gives null for a field the model lacks; if both are missing, the error names
        // the X field.
        final Integer posX = inModel.getFields().getFieldPos(x.getInField());
        final Integer posY = inModel.getFields().getFieldPos(y.getInField());
        if (posX == null || posY == null) {
            throw new ComponentException(new LocMsg(Messages.INPUT_FIELD_NOT_FOUND,
                    posX == null ? x.getInField() : y.getInField()));
        }
        // The output model is built with the X and Y output fields, in the order that positions n
        // and n + 1 are filled below.
        final DataModel outModel = inModel.withFields(
                new Field(x.getOutField(), Measure.CONTINUOUS, Storage.REAL, Role.INPUT),
                new Field(y.getOutField(), Measure.CONTINUOUS, Storage.REAL, Role.INPUT));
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
                        // A new array holds the input values plus two slots; the input record is
                        // read, not changed.
                        DataVal[] values = new DataVal[n + 2];
                        for (int i = 0; i < n; i++) {
                            values[i] = record.getField(i);
                        }
                        // Null fields give null here. Those, and any non-numeric values, fail the
                        // Number check below, and both appended fields become null.
                        Object vx = record.getField(posX).isNull() ? null : record.getField(posX).getUnderlyingValue();
                        Object vy = record.getField(posY).isNull() ? null : record.getField(posY).getUnderlyingValue();
                        if (vx instanceof Number && vy instanceof Number) {
                            double[] c = centre(((Number) vx).doubleValue(), ((Number) vy).doubleValue());
                            values[n] = new RealVal(c[0]);
                            values[n + 1] = new RealVal(c[1]);
                        } else {
                            values[n] = RealVal.makeNull();
                            values[n + 1] = RealVal.makeNull();
                        }
                        return new RecordBinary.ArrayRecord(values);
                    }

                    // Progress is that of the input iterator.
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
