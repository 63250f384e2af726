/*
 * Turns mapper output records into centroid records and, as they are read, keeps the running
 * coordinate and area ranges plus a table from each region key to its coordinates. init must run
 * first, reading the field names from the parameters. setInputData then finds those names'
 * positions in the input data model. getRecordChannels exposes three channels: the data channel
 * pulls and converts one mapper record per hasNext call, and the range and geo map channels wrap
 * the objects that this pulling fills. The ranges and map are complete only once the data iterator
 * has returned false.
 */
package com.qualara.ac.stemdp.stemdp.centroid;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.stemdp.stemdp.base.GeoCoorMapTableResult;
import com.qualara.ac.stemdp.stemdp.base.GeoKeys;
import com.qualara.ac.stemdp.stemdp.base.StemdpRangeResult;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.ac.stemdp.stemdp.settings.SupportedParameters;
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
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Read record from mapper output and output centroid coordinates and area.
 */
public class CentroidReduceComponent implements AnalyticComponent, Progressable, RecordProducer {
    private static final Logger log = LogManager.getLogger(CentroidReduceComponent.class);
    /**
     * Set to 0.10 and then 1 by setInputData, and never changed afterwards.
     */
    private float progress = 0;
    /**
     * Holds the iterator of the last channel handed to setInputData, and is consumed lazily by
     * toCentroIdRecord.
     */
    private RecordIterator mapperResultIter;
    private DataModel inputDataModel;

    private List<String> geoList;
    private List<String> regionNameList;
    /**
     * Positions of the geo key fields, sorted ascending in parseInputDataModel, so key values are
     * read in field order and not in the configured order.
     */
    private List<Integer> geoIdxList = new LinkedList<>();
    private List<Integer> regionNameIdxList = new LinkedList<>();
    /**
     * Stays -1 until parseInputDataModel finds the field named by xCoordinateName; the field at
     * this position feeds minXVal and maxXVal.
     */
    private int latitudeIdx = -1;
    private int longitudeIdx = -1;
    private int geoIdIdx = -1;
    private int areaIdx = -1;
    private String xCoordinateName = "centroidOutputDataModelLatitude";
    private String yCoordinateName = "centroidOutputDataModelLongitude";
    private String areaFieldName = "";
    private String geoIdName = "";
    /**
     * Makes the first converted record seed both the minimum and the maximum of each range, since
     * there is nothing to compare it with yet.
     */
    private boolean isFirstRecord = true;
    /**
     * When the id field is also a geo key, the id is not added on its own to the output record, so
     * it appears there only once.
     */
    private boolean geoKeyIncludeID = false;
    private boolean hasRegionSize = false;
    private boolean hasRegionName = false;

    private GeoKeys geoKeys = new GeoKeys();
    private GeoCoorMapTableResult geoMapTable = new GeoCoorMapTableResult();
    private StemdpRangeResult centroidRange = new StemdpRangeResult();

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("stemdp", "centroid_reducer",
                "reducer component of stemdp engine", SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        StemdpParamParser paramParser = new StemdpParamParser(parameters);

        geoList = paramParser.getLayoutGeoKeyList();
        geoIdName = paramParser.getLayoutGeoIdFieldName();
        regionNameList = paramParser.getLayoutRegionNameList();
        // A null or empty region name list leaves hasRegionName false, and the geo key values are
        // then used as the map key.
        if (regionNameList != null && regionNameList.size() > 0) {
            hasRegionName = true;
        }

        if (geoList.contains(geoIdName)) {
            geoKeyIncludeID = true;
        }

        List<String> coordinates = paramParser.getNewCoordinatesFieldName();

        // Exactly two names are needed, the first for x and the second for y; any other count
        // falls back to the default names.
        if (coordinates == null || coordinates.size() != 2) {
            xCoordinateName = "centroidOutputDataModelLatitude";
            yCoordinateName = "centroidOutputDataModelLongitude";
        } else {
            xCoordinateName = coordinates.get(0);
            yCoordinateName = coordinates.get(1);
        }

        areaFieldName = paramParser.getNewAreaFieldName();
        // Area name fallback order: the new area name, then the regular one, then the layout one.
        // hasRegionSize is set only if the chosen name is non-empty.
        if (areaFieldName == null || areaFieldName.equals("")) {
            String fieldName = paramParser.getRegularAreaFieldName();
            if (fieldName == null || fieldName.equals("")) {
                fieldName = paramParser.getLayoutAreaFieldName();
            }
            areaFieldName = fieldName;
        }
        if (!(areaFieldName == null || areaFieldName.equals(""))) {
            hasRegionSize = true;
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> builder) {

    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> builder) {
        try {
            Traversable<RecordChannel> recordChannelIter = builder.build();
            while (recordChannelIter.hasNext()) {
                RecordChannel recordChannel = recordChannelIter.next();
                // Each channel overwrites the iterator and model, so only the last channel's
                // records are produced.
                mapperResultIter = recordChannel.getRecordIterator();
                inputDataModel = recordChannel.getDataModel();
                parseInputDataModel();
            }
            progress = (float) 0.10;
        } catch (ACException e) {
            log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
            // ACException is rethrown unchanged; any other exception is logged and wrapped as
            // UNKNOWN_ERROR.
            throw e;
        } catch (Exception e) {
            log.error("Set input data error: " + e);
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
        progress = (float) 1;
    }

    @Override
    public void cancel() {

    }

    @Override
    public float getProgress() {
        return progress;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        RecordChannel dataRc = new RecordChannel() {
            @Override
            public DataModel getDataModel() {
                // The output channel reports the input data model as its own.
                return inputDataModel;
            }

            @Override
            public String getName() {
                return "StemdpReducerResults";
            }

            @Override
            public RecordIterator getRecordIterator() {
                return new RecordIterator() {
                    // Starts true so the first hasNext pulls a record. It is reset only by next,
                    // so repeated hasNext calls do not skip records.
                    boolean visited = true;
                    Record newRecord = null;

                    @Override
                    public float getProgress() {
                        return 0;
                    }

                    @Override
                    public Record next() {
                        visited = true;
                        return newRecord;
                    }

                    @Override
                    public boolean hasNext() {
                        if (visited) {
                            // Each pull also updates centroidRange and geoMapTable as a side
                            // effect.
                            newRecord = toCentroIdRecord();
                            visited = false;
                        }

                        if (newRecord != null) {
                            return true;
                        } else
                            return false;
                    }
                };
            }
        };

        // centroidRange and geoMapTable are passed in now but hold data only after dataRc has been
        // iterated.
        RecordChannel centriodRangeRc = RecordChannelHelper.generateCustomRecordChannel("findCentroidRangeRecordChannel", "centroidRangeMap", centroidRange);

        RecordChannel geoMapRc = RecordChannelHelper.generateCustomRecordChannel("findCentroidGeoMapRecordChannel", "geoMap", geoMapTable);

        // Channel order is data, then geo map, then range.
        return AFUtils.toTraversable(new RecordChannel[]{dataRc, geoMapRc, centriodRangeRc});
    }

    private void parseInputDataModel() {

        Fields fields = inputDataModel.getFields();

        int pos = 0;
        // Maps each field name to its zero-based position in the data model.
        Map<String, Integer> fieldMap = new HashMap<String, Integer>();
        for (Field field : fields) {
            fieldMap.put(field.getName(), pos++);
        }


        // A configured name missing from the model makes fieldMap.get return null, and unboxing it
        // into an int throws NullPointerException, which setInputData wraps as an unknown-error
        // ACException.
        geoIdIdx = fieldMap.get(geoIdName);

        for (String key : geoList) {
            geoIdxList.add(fieldMap.get(key));
        }

        //sort the index list
        Collections.sort(geoIdxList);

        if (hasRegionName) {
            for (String name : regionNameList) {
                regionNameIdxList.add(fieldMap.get(name));
            }

            Collections.sort(regionNameIdxList);
        }

        latitudeIdx = fieldMap.get(xCoordinateName);
        longitudeIdx = fieldMap.get(yCoordinateName);

        if (hasRegionSize) {
            // Only the area field gets an explicit check, raising METADATA_VAR_IS_MISSING with the
            // field's name.
            if (fields.getField(areaFieldName) == null) {
                throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, areaFieldName);
            }

            areaIdx = fieldMap.get(areaFieldName);
        }
    }

    /**
     * Converts the next mapper record to a centroid output record and updates
     * the coordinate/area ranges and the geo map table.
     *
     * @return the centroid record, or null when the mapper output is exhausted
     */
    private CentroIdRecord toCentroIdRecord() {
        // Returns null once the mapper iterator is exhausted, which makes the output iterator's
        // hasNext return false.
        if (mapperResultIter.hasNext()) {
            Record record = mapperResultIter.next();
            // Output field order: id (unless it is a geo key), the geo key values, x, y, and then
            // area when configured.
            List<DataVal> fields = new ArrayList<>();

            DataVal id = record.getField(geoIdIdx);
            if (!geoKeyIncludeID) {
                fields.add(id);
            }
            // Builds the geo map key: the id followed by the region name values when configured,
            // otherwise by the geo key values.
            List<DataVal> dtList = new ArrayList<DataVal>();
            dtList.add(id);

            GeoKeys geo = geoKeys.getGeoKeys(record, geoIdxList);


            if (hasRegionName) {
                for (DataVal dv : geo.getDataVals()) {
                    fields.add(dv);
                }
                for (int i : regionNameIdxList) {
                    dtList.add(record.getField(i));
                }
            } else {
                for (DataVal dv : geo.getDataVals()) {
                    fields.add(dv);
                    dtList.add(dv);
                }
            }

            // add x coordinate
            DataVal xValue = record.getField(latitudeIdx);
            fields.add(xValue);
            // add y coordinate
            DataVal yValue = record.getField(longitudeIdx);
            fields.add(yValue);

            // add region size
            DataVal areaVal = null;
            if (hasRegionSize) {
                areaVal = record.getField(areaIdx);
                //add area
                fields.add(areaVal);
            }

            // The underlying values must be Double, or the cast throws ClassCastException.
            double xCoordinate = (Double) xValue.getUnderlyingValue();
            double yCoordinate = (Double) yValue.getUnderlyingValue();

            // Example: x values 3.0, 1.5 and 4.2 seed min and max at 3.0, then lower the min to
            // 1.5, then raise the max to 4.2.
            if (isFirstRecord) {
                centroidRange.addRange("minXVal", xCoordinate);
                centroidRange.addRange("maxXVal", xCoordinate);
                centroidRange.addRange("minYVal", yCoordinate);
                centroidRange.addRange("maxYVal", yCoordinate);

                if (hasRegionSize) {
                    // Reads the same field as areaVal above.
                    double area = (Double) record.getField(areaIdx).getUnderlyingValue();
                    centroidRange.addRange("minAreaVal", area);
                    centroidRange.addRange("maxAreaVal", area);
                }

                isFirstRecord = false;
            } else {
                // Each bound is read back from the range map and replaced only when the new value
                // lies strictly beyond it, so equal values leave it unchanged.
                double minXVal = (Double) centroidRange.getRange().get("minXVal");
                if (xCoordinate < minXVal) {
                    centroidRange.addRange("minXVal", xCoordinate);
                }

                double maxXVal = (Double) centroidRange.getRange().get("maxXVal");
                if (xCoordinate > maxXVal) {
                    centroidRange.addRange("maxXVal", xCoordinate);
                }

                double minYVal = (Double) centroidRange.getRange().get("minYVal");
                if (yCoordinate < minYVal) {
                    centroidRange.addRange("minYVal", yCoordinate);
                }

                double maxYVal = (Double) centroidRange.getRange().get("maxYVal");
                if (yCoordinate > maxYVal) {
                    centroidRange.addRange("maxYVal", yCoordinate);
                }

                if (hasRegionSize) {
                    double area = (Double) areaVal.getUnderlyingValue();

                    double minAreaVal = (Double) centroidRange.getRange().get("minAreaVal");
                    if (area < minAreaVal) {
                        centroidRange.addRange("minAreaVal", area);
                    }

                    double maxAreaVal = (Double) centroidRange.getRange().get("maxAreaVal");
                    if (area > maxAreaVal) {
                        centroidRange.addRange("maxAreaVal", area);
                    }
                }
            }

            // The coordinates stored in the map are in the order x then y, matching the output
            // record.
            List<Double> CoorList = new ArrayList<Double>();
            CoorList.add(xCoordinate);
            CoorList.add(yCoordinate);
            // Every converted record adds an entry keyed by dtList, in the order the records are
            // read.
            geoMapTable.addGeoMap(dtList, CoorList);

            return new CentroIdRecord(fields);
        } else {
            return null;
        }
    }
}
