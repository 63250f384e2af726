/*
 * Collects value ranges per field for the range job: each field name maps to a [min, max] pair
 * when its measure is CONTINUOUS, and to its list of distinct values otherwise. On the map side,
 * init chooses the field indexes and the time filter, and updateForRecord is then called for each
 * record. On the reduce side, merge folds other results into this one. writeObject and readObject
 * carry only the data model, as UTF-8 XML, and the field map. A deserialised instance therefore
 * has no index lists, normalizer or convertor, and is fit for merge but not for updateForRecord.
 */
package com.qualara.ac.stemdp.stemdp.range;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.MapReduceResult;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.stemdp.stemdp.base.DateTimeNormalizerEx;
import com.qualara.ac.stemdp.stemdp.base.RawRecordUpdatableResult;
import com.qualara.ac.stemdp.stemdp.settings.SettingParser;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.ac.stemdp.stemdp.settings.StemdpSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Result processing: each mapper needs to return a MapReduceResult object,
 * while each reducer needs to return a MapReduceResult object also.
 */
public class RangeResult implements RawRecordUpdatableResult {

    private static final long serialVersionUID = 1265500069115629284L;

    /**
     * Counts merge calls on this instance; writeObject does not write it.
     */
    private transient int nMerged;
    protected transient DateTimeNormalizerEx dateTimeNormalizer;

    private DataModel dataModel;
    /**
     * minValue and maxValue serve only as scratch values inside merge.
     */
    private DataVal minValue;
    private DataVal maxValue;
    private DateTimeConvertor inputConvertor;
    /**
     * Indexes of the geo key or coordinate fields; updateForRecord drops a record when any of them
     * is null, or when the list is empty.
     */
    private List<Integer> geoKeyIdxList = null;

    /**
     * Keyed by field name as the data model reports it; values are either a [min, max] pair or a
     * list of distinct values.
     */
    private Map<String, ArrayList<DataVal>> mapInputFields = new HashMap<String, ArrayList<DataVal>>();
    private List<Integer> inputFieldsIndexList;

    public RangeResult() {
    }

    public RangeResult(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public void writeObject( DataOutput dataOutput ) throws IOException {
        //write datamodel
        if (dataModel != null) {
            // Stream layout is a presence flag, then the byte length and UTF-8 XML of the model,
            // then the entry count and each key with its DataVal list; readObject reads the same
            // order.
            dataOutput.writeBoolean(true);
            byte[] strBytes = dataModel.toXmlString().getBytes("UTF-8");
            dataOutput.writeInt(strBytes.length);
            dataOutput.write(strBytes);
        } else {
            dataOutput.writeBoolean(false);
        }
        //write mapInputFields
        dataOutput.writeInt(mapInputFields.size());
        for (Map.Entry<String, ArrayList<DataVal>> entry : mapInputFields.entrySet()) {
            dataOutput.writeUTF(entry.getKey());
            ACSerializationUtils.writeDataValList(entry.getValue(), dataOutput);
        }
    }

    @Override
    public Object readObject( DataInput dataInput ) throws IOException {
        //read datamodel
        if (dataInput.readBoolean()) {
            int len = dataInput.readInt();
            String dataModelStr;
            // A zero length reads no bytes, so the stream stays aligned for the map entries.
            if (len > 0) {
                byte[] buf = new byte[len];
                dataInput.readFully(buf);
                dataModelStr = new String(buf, "UTF-8");
            } else {
                dataModelStr = "";
            }
            // The model is replaced only when the flag was written true; otherwise any model
            // already held is kept.
            dataModel = getDataModel(dataModelStr);
        }
        //read mapInputFields
        int mapSize = dataInput.readInt();
        while (mapSize > 0) {
            String key = dataInput.readUTF();
            ArrayList<DataVal> value = ACSerializationUtils.readDataValArrayList(dataInput);
            // Entries are added to the existing map, so reading into a non-empty instance
            // overwrites matching keys and keeps the others.
            mapInputFields.put(key, value);
            --mapSize;
        }
        return this;
    }

    @Override
    public void init( Parameters parameters, VarList varList, DataInput sharedData ) {
        // The varList argument is rebuilt from this instance's data model, so init needs a model,
        // typically from the DataModel constructor.
        varList = VarListHelper.createVarList(dataModel, parameters);
        SettingParser settingParser = new SettingParser(varList, parameters, dataModel);
        StemdpParamParser parser = new StemdpParamParser(parameters);
        StemdpSettings settings = settingParser.parseAndvalidate(SettingParser.DataSetType.REGULAR_DATA);
        String layoutChannelName = parser.getLayoutDataStreamName();

        // With a layout stream, geo keys identify locations; otherwise coordinate fields are
        // preferred, falling back to geo keys when there are none.
        if (layoutChannelName != null && !layoutChannelName.equals("")) {
           this.geoKeyIdxList = settings.getRegularGeoKeyIdxList();
        } else {
           this.geoKeyIdxList = settings.getRegularCoorFieldIdxList();
           if (this.geoKeyIdxList == null || this.geoKeyIdxList.isEmpty()) {
               this.geoKeyIdxList = settings.getRegularGeoKeyIdxList();
           }
        }
        // Region-size and target fields are appended when their index is non-negative, then any
        // geo key not yet present. Input [2,5] with region 5, target -1 and geo keys [0,5] gives
        // [2,5,5,0]; the repeated index only redoes idempotent inserts.
        this.inputFieldsIndexList = settings.getRegularInputFieldIdxList();
        int regionField  = settings.getRegularRegionSizeField();
        if(regionField >= 0) {
            inputFieldsIndexList.add(regionField);
        }
        int targetField = settings.getRegularTargetField();
        if(targetField >= 0) {
            inputFieldsIndexList.add(targetField);
        }
        for(int i:geoKeyIdxList) {
            if(!inputFieldsIndexList.contains(i)) {
                inputFieldsIndexList.add(i);
            }
        }
        // The normalizer and the input convertor drive the time filter in updateForRecord.
        this.dateTimeNormalizer = new DateTimeNormalizerEx(settings, varList);
        // The convertors must be created before getInputConvertor is read on the next line.
        settings.createDateTimeConvertors(parser.getActualStartTime(), parser.getActualEndTime());
        this.inputConvertor = settings.getInputConvertor();
    }

    @Override
    public void merge( MapReduceResult result ) {

        // The argument must be a RangeResult; any other type fails on this cast.
        RangeResult r = (RangeResult) result;

        for (Iterator<Map.Entry<String, ArrayList<DataVal>>> it = r.mapInputFields.entrySet().iterator();
            it.hasNext(); ) {
            ArrayList<DataVal> listr = new ArrayList<DataVal>();
            String key = it.next().getKey();
            listr = r.mapInputFields.get(key);
            // A key mapped to null in the other result contributes nothing.
            if (listr == null) {
                continue;
            }
            ArrayList<DataVal> list = new ArrayList<DataVal>();

            list = this.mapInputFields.get(key);
            // Keys new to this result take the other's list object directly, without copying it.
            if (list == null) {
                this.mapInputFields.put(key, listr);
                continue;
            }
            // Needs this.dataModel; the field's measure decides between a min/max merge and a
            // union of distinct values.
            Measure measure = this.dataModel.getFields().getField(key).getMeasure();

            switch (measure) {
                case CONTINUOUS:
                    // Takes the wider bounds: this [3,9] merged with other [1,7] stores [1,9] as a
                    // new list.
                    this.minValue = list.get(0);
                    this.maxValue = list.get(1);
                    DataVal dtMin = listr.get(0);
                    DataVal dtMax = listr.get(1);
                    ArrayList<DataVal> listValue = new ArrayList<DataVal>();
                    if (this.minValue.compareTo(dtMin) > 0) {
                        listValue.add(dtMin);
                    } else {
                        listValue.add(this.minValue);
                    }
                    if (this.maxValue.compareTo(dtMax) < 0) {
                        listValue.add(dtMax);
                    } else {
                        listValue.add(this.maxValue);
                    }
                    mapInputFields.put(key, listValue);
                    break;
                default:
                    if (!mapInputFields.containsKey(key)) {
                        mapInputFields.put(key, listr);
                        break;
                    }
                    // Appends the other's values that are missing here, keeping order: [a,b]
                    // merged with [b,c] becomes [a,b,c].
                    for (DataVal dt : listr) {
                        if (!list.contains(dt)) {
                            list.add(dt);
                        }
                    }
                    mapInputFields.put(key, list);
                    break;
            }
        }
        this.nMerged++;
    }

    @Override
    public int getNMerged() {
        return this.nMerged;
    }

    @Override
    public void updateForRecord( Record record ) {
            // Records whose normalised time is missing or outside the convertor's valid range are
            // skipped before any field is inspected.
            double time = this.dateTimeNormalizer.getNormDateTime(record);
            if(MissingValue.isMissing(time) || !this.inputConvertor.isValid(time)){
                return ;
            }
            //if no coordinate field, skip the range
            if (geoKeyIdxList.size() == 0) {
                return;
            }
        //skip records with missing values in the coordinate fields
        if (geoKeyIdxList.size() > 0) {
            for (int i = 0; i < geoKeyIdxList.size(); i++) {
                DataVal dataVal = record.getField(geoKeyIdxList.get(i));
                if (dataVal.isNull()) {
                    return;
                }
            }
        }
        // row contain data;
        for(int i: inputFieldsIndexList) {
            putRangeIntoMap(record, i);
        }
    }

    public Map<String, ArrayList<DataVal>> getInputFieldsMap() {
        return this.mapInputFields;
    }

    public void setInputFieldsMap( Map<String, ArrayList<DataVal>> mapInputFields ) {
        this.mapInputFields = mapInputFields;
    }

    /**
     * Builds a new DataModel from its XML form, matching what writeObject stores.
     */
    public DataModel getDataModel( String dataModelStr ) {
        DataModel dm = new DataModel();
        dm.fromXMLString(dataModelStr);
        return dm;
    }

    private void putRangeIntoMap( final Record record, final int index ) {
        // Negative indexes are ignored, so unset field positions cause no lookup.
        if (index < 0) {
            return;
        }
        Field field = dataModel.getFields().getField(index);
        Measure measure = field.getMeasure();
        switch (measure) {
            case CONTINUOUS:
                insertMinMaxValue(record, index);
                break;
            default:
                insertCategoryValue(record, index);
                break;
        }
    }

    /**
     * The first non-null value fills both slots; the values 4, 2 and 8 give [4,4], then [2,4],
     * then [2,8]. Null values never change the pair.
     */
    private void insertMinMaxValue( final Record record, final int index ) {
        DataVal dt = record.getField(index);
        if (dt.isNull()) {
            return;
        }
        String fieldName = this.dataModel.getFields().getField(index).getName();
        ArrayList<DataVal> list = this.mapInputFields.get(fieldName);
        if (list == null) {
            list = new ArrayList<DataVal>();
            list.add(dt);
            list.add(dt);
            this.mapInputFields.put(fieldName, list);
        } else {
            DataVal dtMapMin = this.mapInputFields.get(fieldName).get(0);
            DataVal dtMapMax = this.mapInputFields.get(fieldName).get(1);
            // list is the map's own entry, so the set calls update it in place.
            if (dtMapMin.compareTo(dt) > 0) {
                list.set(0, dt);
            }
            if (dtMapMax.compareTo(dt) < 0) {
                list.set(1, dt);
            }
            this.mapInputFields.put(fieldName, list);
        }
    }

    private void insertCategoryValue( final Record record, final int index ) {
        DataVal dt = record.getField(index);
        if (dt.isNull()) {
            return;
        }
        String fieldName = this.dataModel.getFields().getField(index).getName();
        ArrayList<DataVal> list = this.mapInputFields.get(fieldName);
        // Checked before the duplicate test, so any non-null value with control characters throws
        // ACException naming the field, which fails the whole mapper pass.
        if (ACUtils.containsCtrlChar(dt)) {
            throw new ACException(ACMessages.RECORD_UNSUPPORTED_CTRL_CHARS, fieldName);
        }
        if (list == null) {
            list = new ArrayList<DataVal>();
            list.add(dt);
            this.mapInputFields.put(fieldName, list);
        } else if (!list.contains(dt)) {
            list.add(dt);
            this.mapInputFields.put(fieldName, list);
        }
    }
}
