/*
 * Collects, for one slice of the data, the earliest and latest normalized date-time among its
 * records and the set of distinct geo keys of those records, and combines such partial results
 * with merge. init must run before updateForRecord: it builds the date-time normalizer, chooses
 * which field indexes form each geo key, decides whether the original times are kept as cyclic
 * double arrays or as single doubles, and captures the data model as XML. updateForRecord skips
 * records with a missing time or no geo key, adds the key, and widens the range. writeObject and
 * readObject must keep the same field order.
 */
package com.qualara.ac.stemdp.stemdp.rangetimefield;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.MapReduceResult;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.stemdp.stemdp.base.DateTimeNormalizerEx;
import com.qualara.ac.stemdp.stemdp.base.GeoKeys;
import com.qualara.ac.stemdp.stemdp.base.RawRecordUpdatableResult;
import com.qualara.ac.stemdp.stemdp.base.StemdpMessageService;
import com.qualara.ac.stemdp.stemdp.i18n.Messages;
import com.qualara.ac.stemdp.stemdp.settings.SettingParser;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.ac.stemdp.stemdp.settings.StemdpSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class RangeTimeFieldResult
    implements
        RawRecordUpdatableResult
{
    private static final long serialVersionUID = 1265500069115629284L;
    private static final Logger log = Logger
            .getLogger(RangeTimeFieldResult.class);
    // for monitoring
    private transient int nMerged;

    /**
     * Built in init and not written by writeObject, so a read-back instance cannot run
     * updateForRecord until init is called again.
     */
    protected transient DateTimeNormalizerEx dateTimeNormalizer;

    private DataModel dataModel;

    private String dataModelStr;

    // when set to true, time value will be double array not original value
    private boolean isNonStdTimeFormat = false;

    // if this record is the first record
    private boolean isFirstRecord = true;

    /**
     * Original time value of the record whose normalized time is currently minTimeValue; used only
     * when isNonStdTimeFormat is false.
     */
    private double orgiStartTime; // the time of the starting data point

    private double orgiEndTime; // the time of the ending data point

    /**
     * Copy of the cyclic values of the record with the smallest normalized time; used only when
     * isNonStdTimeFormat is true.
     */
    private double[] orgiNonStdStartTime = null;

    private double[] orgiNonStdEndTime = null;

    // we don't know the actual start or end time, so set them to be max/min value of double.
    private double minTimeValue = Double.MAX_VALUE;

    /**
     * Negative MAX_VALUE rather than Double.MIN_VALUE, which is the smallest positive double and
     * so would not sit below every time.
     */
    private double maxTimeValue = -Double.MAX_VALUE;

    /**
     * Stays Unknown for cyclic time units; otherwise set by init, and replaced by merge and
     * readObject.
     */
    private VariableStorage storage = VariableStorage.Unknown;

    /**
     * Duplicates collapse through the HashSet, so the size is the number of distinct keys.
     */
    private Set<GeoKeys> geoKeySet = new HashSet<GeoKeys>();

    /**
     * Field indexes read from each record to build its geo key; set in init.
     */
    private List<Integer> geoKeyIdxList = null;

    /**
     * True until readObject has sent the size warning once; it is then cleared so the warning is
     * not repeated by this instance.
     */
    private boolean exceededLimit = true;

    /**
     * Helper instance used only to extract the geo key of each record.
     */
    private GeoKeys geo = new GeoKeys();

    public RangeTimeFieldResult() {
        // do nothing
    }

    public RangeTimeFieldResult(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    /**
     * Writes min, max, the two original times, the two cyclic arrays, the key count then each key,
     * the storage name, and the length-prefixed data model; dataModelStr must be non-null here, as
     * set by init, merge or readObject.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeDouble(minTimeValue);
        dataOutput.writeDouble(maxTimeValue);
        dataOutput.writeDouble(orgiStartTime);
        dataOutput.writeDouble(orgiEndTime);
        ACSerializationUtils.writeDoubleArray(orgiNonStdStartTime,
                dataOutput);
        ACSerializationUtils.writeDoubleArray(orgiNonStdEndTime,
                dataOutput);
        dataOutput.writeInt(geoKeySet.size());
        Iterator<GeoKeys> iter = geoKeySet.iterator();
        while (iter.hasNext())
        {
            ACSerializationUtils.writeObject(GeoKeys.class,
                    (ACSerializable) iter.next(), dataOutput);
        }
        dataOutput.writeUTF(storage.toString());
        
        // Raw length-prefixed UTF-8 bytes are not bound by the 65535-byte limit of writeUTF, which
        // a model XML can exceed.
        byte[] strBytes = dataModelStr.getBytes("UTF-8");
        dataOutput.writeInt(strBytes.length);
        dataOutput.write(strBytes);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {

        // Fills this instance and returns it; keys read here are added to whatever the set already
        // holds.
        minTimeValue = dataInput.readDouble();
        maxTimeValue = dataInput.readDouble();
        orgiStartTime = dataInput.readDouble();
        orgiEndTime = dataInput.readDouble();
        orgiNonStdStartTime = ACSerializationUtils
                .readDoubleArray(dataInput);
        orgiNonStdEndTime = ACSerializationUtils
                .readDoubleArray(dataInput);
        int numGeoKeyVals = dataInput.readInt();
        for (int i = 0; i < numGeoKeyVals; i++)
        {
            GeoKeys geoKeyObj = (GeoKeys) ACSerializationUtils
                    .readObject(GeoKeys.class, dataInput);
            geoKeySet.add(geoKeyObj);
            // Past 5000 distinct keys a warning is logged and sent once, but reading goes on and
            // every further key is still added.
            if(geoKeySet.size() > 5000 && exceededLimit)
            {
                log.warn("Exceeded allowed maximum limit.");
                StemdpMessageService.getIntance().sendWarningMessage(Messages.WARNING_REACH_DATA_SIZE_THRESHOLD_N, 5000);
                exceededLimit = false;
            }
        }
        this.storage = VariableStorage.fromString(dataInput.readUTF());
        int len = dataInput.readInt();
        // A zero length yields an empty string, which merge treats as absent and fills from
        // another result.
        if(len >0)
        {
            byte[] buf = new byte[len];
            dataInput.readFully(buf);
            dataModelStr = new String(buf,"UTF-8");
        }
        else
        {
            dataModelStr = "";
        }

        return this;
    }

    @Override
    public void init(Parameters parameters, VarList varList, DataInput sharedData) {
        // The given varList may not match the field indexes of the data model,
        // so it is rebuilt from the data model.
        varList = VarListHelper.createVarList(dataModel, parameters);
        SettingParser settingParser = new SettingParser(varList,
                parameters,dataModel);
        StemdpParamParser parser = new StemdpParamParser(parameters);

        StemdpSettings settings = settingParser
                .parseAndvalidate(SettingParser.DataSetType.REGULAR_DATA);
        
        String layoutChannelName = parser.getLayoutDataStreamName();
        // With a layout stream the regular geo key indexes are used; without one the coordinate
        // fields are preferred and the geo keys are the fallback when no coordinates are set.
        if (layoutChannelName != null && !layoutChannelName.equals(""))
        {
            geoKeyIdxList = settings.getRegularGeoKeyIdxList();
        }
        else // no layout data: prefer the regular coordinate fields
        {
            geoKeyIdxList = settings.getRegularCoorFieldIdxList();
            if(geoKeyIdxList == null || geoKeyIdxList.isEmpty())
            {
                geoKeyIdxList = settings.getRegularGeoKeyIdxList();
            }
        }

        dateTimeNormalizer = new DateTimeNormalizerEx(settings, varList);
        // For a cyclic period, storage is left as it was, so it stays Unknown on a fresh instance.
        if (parser.getDateTimeUnit().equals(TimeInterval.CYCLIC_PERIOD))
        {
            this.isNonStdTimeFormat = true;
        }
        else
        {
            this.isNonStdTimeFormat = false;
            this.storage = dateTimeNormalizer.getStorage();
        }
        // Requires dataModel, so the instance must have been built with the DataModel constructor.
        dataModelStr = dataModel.toXmlString();
    }

    @Override
    public void merge(MapReduceResult result) {
        RangeTimeFieldResult r = (RangeTimeFieldResult) result;

        if (this.minTimeValue > r.minTimeValue)
        {
            this.minTimeValue = r.minTimeValue;
            this.orgiStartTime = r.orgiStartTime;
            this.orgiNonStdStartTime = r.orgiNonStdStartTime;
        }
        if (this.maxTimeValue < r.maxTimeValue)
        {
            this.maxTimeValue = r.maxTimeValue;
            this.orgiEndTime = r.orgiEndTime;
            this.orgiNonStdEndTime = r.orgiNonStdEndTime;
        }
        Iterator<GeoKeys> iter = r.geoKeySet.iterator();
        while (iter.hasNext())
        {
            this.geoKeySet.add(iter.next());
        }
        // Taken from the merged result on every call, so the last merged result decides.
        this.storage = r.storage;
        if(this.dataModelStr == null || this.dataModelStr.length() ==0)
        {
            this.dataModelStr = r.dataModelStr;
        }

        nMerged++;
    }

    @Override
    public int getNMerged() {
        return nMerged;
    }

    @Override
    /**
     * update according to the new incoming Record
     */
    public void updateForRecord(Record record) {
        // getTimeValue and getCycValues take no record, so they are read below only after
        // getNormDateTime has run for this record.
        double time = dateTimeNormalizer.getNormDateTime(record);
        if (MissingValue.isMissing(time))
        {// if dateTime value is missing, we just ignore this record.
            return;
        }
        
        // With no key fields the record is ignored, so the time range stays at its sentinels.
        if( geoKeyIdxList.size() ==0 )
        {
            return;
        }
        
        if (geoKeyIdxList.size() > 0)
        {
            GeoKeys geoKeys = geo.getGeoKeys(record, geoKeyIdxList);
            
            // A record without a geo key is skipped before the range is touched, so the range
            // covers only records that also added a key.
            if( geoKeys == null)
            {
                return;
            }
            geoKeySet.add(geoKeys);
        }

        if (this.isFirstRecord) // when the min time or max time are both missing value
        {
            this.minTimeValue = time;
            this.maxTimeValue = time;
            if ( this.isNonStdTimeFormat )
            {
                // clone gives separate copies, so the stored start and end do not share one array
                // with the normalizer or with each other.
                this.orgiNonStdStartTime = (double[]) dateTimeNormalizer.getCycValues().clone();
                this.orgiNonStdEndTime   = (double[]) dateTimeNormalizer.getCycValues().clone();
            }
            else
            {
                this.orgiStartTime  = dateTimeNormalizer.getTimeValue();
                this.orgiEndTime    = dateTimeNormalizer.getTimeValue();
            }
            this.isFirstRecord = false;
        }
        else
        {
            // Example: times 7, 3, 9 give 7..7, then 3..7, then 3..9; an equal time keeps the
            // record seen first.
            if (this.minTimeValue > time) // for finding the smallest time value
            {
                this.minTimeValue = time;
                if ( this.isNonStdTimeFormat )
                {
                    this.orgiNonStdStartTime  = (double[]) dateTimeNormalizer.getCycValues().clone();
                }
                else
                {
                    this.orgiStartTime  = dateTimeNormalizer.getTimeValue();
                }
            }
            if (this.maxTimeValue < time) // for finding the last time value
            {
                this.maxTimeValue = time;
                if ( this.isNonStdTimeFormat )
                {
                    this.orgiNonStdEndTime    = (double[]) dateTimeNormalizer.getCycValues().clone();
                }
                else
                {
                    this.orgiEndTime    = dateTimeNormalizer.getTimeValue();
                }
            }
        }
    }



    /**
     * Returns the live set, so changes made by the caller affect this result.
     */
    public Set<GeoKeys> getGeoKeySet() {
        return this.geoKeySet;
    }


    public double getOrgiStartTime() {
        return orgiStartTime;
    }


    public double getOrgiEndTime() {
        return orgiEndTime;
    }

    public double[] getOrgiNonStdStartTime() {
        return this.orgiNonStdStartTime;
    }

    public double[] getOrgiNonStdEndTime() {
        return this.orgiNonStdEndTime;
    }

    /**
     * Normalized value, unlike getOrgiEndTime, which holds the original form.
     */
    public double getMaxValue(){
        return this.maxTimeValue;
    }

    public double getMinValue(){
        return this.minTimeValue;
    }

    public VariableStorage getStorage() {
        return storage;
    }

    /**
     * Returns the XML text captured by init, merge or readObject, not a DataModel.
     */
    public String getDataModel() {
        return dataModelStr;
    }

    public void setOrgiStartTime(double orgiStartTime) {
        this.orgiStartTime = orgiStartTime;
    }

    public void setOrgiEndTime(double orgiEndTime) {
        this.orgiEndTime = orgiEndTime;
    }

    public void setOrgiNonStdStartTime(double[] orgiNonStdStartTime) {
        this.orgiNonStdStartTime = orgiNonStdStartTime;
    }

    public void setOrgiNonStdEndTime(double[] orgiNonStdEndTime) {
        this.orgiNonStdEndTime = orgiNonStdEndTime;
    }

    public void setMinTimeValue(double minTimeValue) {
        this.minTimeValue = minTimeValue;
    }

    public void setMaxTimeValue(double maxTimeValue) {
        this.maxTimeValue = maxTimeValue;
    }

    public void setGeoKeySet(Set<GeoKeys> geoKeySet) {
        this.geoKeySet = geoKeySet;
    }

}
