/*
 * Turns each mapper output record into one output record and, as records are pulled, tracks the
 * minimum and maximum of the coordinates (and of area when an area field is configured) and maps
 * each record's key list to its coordinates. init resolves the field names from the parameters.
 * setInputData binds the record iterator and converts those names into column indexes.
 * getRecordChannels then returns a lazy data channel plus the geo map and range channels. The
 * range and geo map are filled only as the data channel's records are pulled, so the calls must
 * come in the order init, setInputData, getRecordChannels.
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

import org.apache.log4j.Logger;

public class CentroidReduceComponent implements AnalyticComponent, Progressable, RecordProducer {

    private static final Logger log = Logger.getLogger(CentroidReduceComponent.class);
    
    /**
     * Set to 1.0 once setInputData has bound the input; the data channel's iterator reports its
     * own progress as 0.
     */
    private float progress = 0;

    /**
     * Source of the records that toCentroIdRecord pulls one at a time; it is only read when the
     * data channel is consumed.
     */
    private RecordIterator mapperResultIter;

    private DataModel inputDataModel;

    private List<String> geoList;
    private List<String> regionNameList;

    /**
     * Column indexes of the geo key fields, sorted ascending by parseInputDataModel, so key values
     * come out in column order rather than parameter order; for example, keys named in the order
     * state, county at columns 5 and 2 become [2, 5].
     */
    private List<Integer> geoIdxList = new LinkedList<Integer>();
    private List<Integer> regionNameIdxList = new LinkedList<Integer>();
    /**
     * Stays -1 until parseInputDataModel resolves the column, so records must not be read before
     * setInputData.
     */
    private int latitudeIdx = -1;
    private int longitudeIdx = -1;
    private int geoIdIdx = -1;
    private int areaIdx = -1;

    /**
     * Input column names for the two coordinates; these defaults apply whenever the parameters do
     * not give exactly two names.
     */
    private String xCoordinateName = "centroidOutputDataModelLatitude";
    private String yCoordinateName = "centroidOutputDataModelLongitude";
    private String areaFieldName = "";
    private String geoIdName = "";

    /**
     * The first record seeds every minimum and maximum with its own values, so later records
     * always have a baseline to compare against.
     */
    private boolean isFirstRecord = true;

    /**
     * True when the geo id field is also one of the geo keys; the id is then left out of the
     * leading position so it is not emitted twice.
     */
    private boolean geoKeyIncludeID = false;

    /**
     * True when an area field name was resolved; it adds an area column to each output record and
     * min/max area entries to the range.
     */
    private boolean hasRegionSize = false;
    private boolean hasRegionName = false;

    private GeoKeys geoKeys = new GeoKeys();

    private GeoCoorMapTableResult geoMapTable = new GeoCoorMapTableResult();

    private StemdpRangeResult centroidRange = new StemdpRangeResult();

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("stemdp", "centroid_reducer",
                    "reducer component of stemdp engine", 
                    SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext arg0, Parameters parameters) {
        StemdpParamParser paramParser = new StemdpParamParser(parameters);
        geoList = paramParser.getLayoutGeoKeyList();
        geoIdName = paramParser.getLayoutGeoIdFieldName();
        regionNameList = paramParser.getLayoutRegionNameList();
        if (regionNameList != null && regionNameList.size() > 0) {
            hasRegionName = true;
        }

        if (geoList.contains(geoIdName)) {
            geoKeyIncludeID = true;
        }
        // Any count of coordinate names other than exactly two, including null, falls back to the
        // default pair.
        List<String> coordinates = paramParser.getNewCoordinatesFieldName();
        if (coordinates != null && coordinates.size() == 2) {
            xCoordinateName = coordinates.get(0);
            yCoordinateName = coordinates.get(1);
        } else {
            xCoordinateName = "centroidOutputDataModelLatitude";
            yCoordinateName = "centroidOutputDataModelLongitude";
        }

        // The first non-empty name wins, in this order: new area field name, then regular area
        // field name, then layout area field name; null and "" are treated alike.
        areaFieldName = paramParser.getNewAreaFieldName();
        if (areaFieldName == null || areaFieldName.equals("")) {
            String fieldName = paramParser.getRegularAreaFieldName();
            if (fieldName == null || fieldName.equals("")) {
                fieldName = paramParser.getLayoutAreaFieldName();
            }
            areaFieldName = fieldName;
        }

        if (areaFieldName != null && !areaFieldName.equals("")) {
            hasRegionSize = true;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void setInputContainers(
            TraversableBuilder<ContainerChannel> arg0) {
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> builder) {
        try {
            Traversable<RecordChannel> recordChannelIter = builder.build();
            while (recordChannelIter.hasNext()) {
                RecordChannel recordChannel = recordChannelIter.next();
                mapperResultIter = recordChannel.getRecordIterator();
                inputDataModel = recordChannel.getDataModel();

                parseInputDataModel();
            }
            progress = 0.1f;
        } catch (ACException e) {
            log.error("Error occurred:"+e+"Error message:"+e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            log.error("Set input data error: " + e);
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }

        progress = 1.0f;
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
        // Reports the input data model as its schema and produces records on demand through
        // toCentroIdRecord.
        RecordChannel dataRc = new RecordChannel() {

            @Override
            public DataModel getDataModel() {
                return inputDataModel;
            }

            @Override
            public String getName() {
                return "StemdpReducerResults";
            }

            @Override
            public RecordIterator getRecordIterator() {
                return new RecordIterator() {
                    // visited starts true so the first hasNext fetches a record; later fetches
                    // happen only after next has taken the buffered record, so repeated hasNext
                    // calls never skip input, and next without hasNext returns the same buffered
                    // record again.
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
                            newRecord = toCentroIdRecord();
                            visited = false;
                        }

                        return newRecord != null;
                    }
                };
            }
        };

        // Both custom channels wrap the same range and geo map objects that toCentroIdRecord
        // updates, so their contents depend on how far the data channel has been read.
        RecordChannel centriodRangeRc = RecordChannelHelper.generateCustomRecordChannel("findCentroidRangeRecordChannel",
                "centroidRangeMap", centroidRange);
        RecordChannel geoMapRc = RecordChannelHelper.generateCustomRecordChannel("findCentroidGeoMapRecordChannel",
                "geoMap", geoMapTable);

        // Channel order is data, then geo map, then range.
        return AFUtils.toTraversable(dataRc, geoMapRc, centriodRangeRc);
    }

    /**
     * Builds a name-to-position map and resolves every configured name to its column index. A name
     * absent from the model maps to null: unboxing that into geoIdIdx, latitudeIdx or longitudeIdx
     * throws NullPointerException. Only the area field gets an explicit check, which reports
     * METADATA_VAR_IS_MISSING.
     */
    private void parseInputDataModel() {
        Fields fields = inputDataModel.getFields();
        int pos = 0;
        Map<String, Integer> fieldMap = new HashMap<String, Integer>();
        for (Field field: fields) {
            // If two fields share a name, the later position overwrites the earlier one.
            fieldMap.put(field.getName(), pos++);
        }

        geoIdIdx = fieldMap.get(geoIdName);
        for (String key: geoList) {
            geoIdxList.add(fieldMap.get(key));
        }
        Collections.sort(geoIdxList);
        if (hasRegionName) {
            for (String name: regionNameList) {
                regionNameIdxList.add(fieldMap.get(name));
            }
            Collections.sort(regionNameIdxList);
        }

        latitudeIdx = fieldMap.get(xCoordinateName);
        longitudeIdx = fieldMap.get(yCoordinateName);
        if (hasRegionSize) {
            if (fields.getField(areaFieldName) == null) {
                throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, areaFieldName);
            }
            areaIdx = fieldMap.get(areaFieldName);
        }
    }

    /**
     * Returns null once the source iterator is exhausted, and that null ends the data channel.
     * Output fields are the geo id (unless it is a geo key), the geo key values, x, y, and the
     * area if configured. In parallel, a key list is built: the geo id followed by either the
     * region name values or the geo key values. That key list is mapped to [x, y] in geoMapTable.
     */
    private CentroIdRecord toCentroIdRecord() {
        if (mapperResultIter.hasNext()) {
            Record record = mapperResultIter.next();

            // build new record
            List<DataVal> fields = new ArrayList<DataVal>();
            DataVal id = record.getField(geoIdIdx);
            if (!geoKeyIncludeID) {
                fields.add(id);
            }

            // prepare for geoMap
            ArrayList<DataVal> dtList = new ArrayList<DataVal>();
            dtList.add(id);
            GeoKeys geo = geoKeys.getGeoKeys(record, geoIdxList);
            // With region names, the region name values go into the map key while the geo key
            // values still go into the output record.
            if (hasRegionName) {
                for (DataVal dt : geo.getDataVals()) {
                    fields.add(dt);
                }
                for (int i : regionNameIdxList) {
                    dtList.add(record.getField(i));
                }
            } else {
                // Without region names, the geo key values serve both as output fields and as the
                // map key.
                for (DataVal dt : geo.getDataVals()) {
                    fields.add(dt);
                    dtList.add(dt);
                }
            }

            DataVal xValue = record.getField(latitudeIdx);
            fields.add(xValue);
            DataVal yValue = record.getField(longitudeIdx);
            fields.add(yValue);

            DataVal areaVal = null;
            if (hasRegionSize) {
                areaVal = record.getField(areaIdx);
                fields.add(areaVal);
            }
            
            // Coordinate and area values must hold Double objects; any other underlying type fails
            // this cast.
            double xCoordinate = (Double) xValue.getUnderlyingValue();
            double yCoordinate = (Double) yValue.getUnderlyingValue();

            // Worked example for x values arriving as 3.0, 1.5 and 4.2: the first record sets min
            // = max = 3.0, the second lowers min to 1.5, and the third raises max to 4.2.
            if (isFirstRecord) {
                centroidRange.addRange("minXVal", xCoordinate);
                centroidRange.addRange("maxXVal", xCoordinate);
                centroidRange.addRange("minYVal", yCoordinate);
                centroidRange.addRange("maxYVal", yCoordinate);
                if (hasRegionSize) {
                    double area = (Double) record.getField(areaIdx).getUnderlyingValue();
                    centroidRange.addRange("minAreaVal", area);
                    centroidRange.addRange("maxAreaVal", area);
                }
                isFirstRecord = false;
            } else {
                // Each bound is read back from the range and replaced only when the new value lies
                // strictly outside it, so equal values leave the range unchanged.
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
            // Put geoId with coordinates into geoMapTable
            ArrayList<Double> CoorList = new ArrayList<Double>();
            CoorList.add(xCoordinate);
            CoorList.add(yCoordinate);
            geoMapTable.addGeoMap(dtList, CoorList);

            return new CentroIdRecord(fields);
        }

        return null;
    }

}
