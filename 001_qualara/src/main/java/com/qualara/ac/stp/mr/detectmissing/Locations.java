package com.qualara.ac.stp.mr.detectmissing;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.acstem.i18n.ACStemMessages;
import com.qualara.ac.acstem.mr.detectmissing.CatMode;
import com.qualara.ac.acstem.mr.detectmissing.ContMean;
import com.qualara.ac.acstem.mr.detectmissing.MeanOrMode;
import com.qualara.ac.stp.base.STPMessageService;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.MultiSortRecordable;
import com.qualara.ac.stp.parameters.STPSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * Collects the locations parsed from the records and determines the valid and invalid locations.
 * 
 */
public class Locations implements ACSerializable, Mergeable<Locations>, MultiSortRecordable {

    /**
     * logger
     */
    private static final Logger log = LogManager.getLogger(Locations.class);

    private static final long serialVersionUID = 5505828993895252669L;

    /**
     * All the locations and result location value objects
     */
    private Map<STPoint, Location> locations = new HashMap<STPoint, Location>();

    /**
     * Target and predictors indexes in VarList
     */
    private int[] indexesOfTargetAndPredictors;

    /**
     * all locations who violate condition 1 but pass with enough locations will be added to this list
     */
    private Set<STPoint> invalidLocations = new HashSet<STPoint>();

    /**
     * final useful locations whose size >= 3
     */
    private STLocations validLocationList;

    /**
     * mean information for each location, only necessary for locations having missing values
     */
    private LocationMeanModeResults locationMeans;

    /**
     * collect all the existing missing data location and time indexes, then to be used by map-reduce at the next stage.
     */
    private RecordSTIndexes recordsQZ = new RecordSTIndexes();

    /**
     * collect all the missing data location and time indexes, then to be used by map-reduce at the next stage.
     */
    private RecordSTIndexes recordsQ = new RecordSTIndexes();

    /**
     * time index range, collected from valid locations. Also used to make decision if all valid locations have the
     * same time index span.
     */
    private Span timeIndexRange;

    /**
     * If find duplicated indexes by checking.
     */
    private boolean hasDuplicatedTime = false;

    /**
     * If have different indexes by checking.
     */
    private boolean hasDifferentTimes = false;

    /**
     * has location and time field missing or non-numerical
     */
    private boolean hasMissingInLocationTimeFields = false;

    /**
     * location point whose location or time field has missing value
     */
    private STPoint ptMissingLocationTime;

    /**
     * Number of merged results, including this one.
     */
    private int nMerged = 1;

    /**
     * Default constructor.
     */
    public Locations() {
    }

    /**
     * Constructor with parameter.
     * 
     * @param indexes
     *            Target index and predictor indexes.
     */
    public Locations(int[] indexes) {
        this.indexesOfTargetAndPredictors = indexes;
    }

    /**
     * If the location or time has a missing value, flag it. Otherwise create location to put or to update.
     * 
     * @param varList
     *            The VarList to be parsed.
     * @param pt
     *            STPoint.
     * @param time
     *            The time index on this STPoint.
     * @param record
     *            The records corresponding to the STPoint and time index. It will be parsed and add to its
     *            Location.
     */
    public void parseRecord(VarList varList, STPoint pt, double time, double[] record) {
        // Records whose location or time is missing are skipped; only a placeholder point of the
        // same dimension is kept so the flag can travel through generateMultiSortRecordList.
        if (STPUtils.hasMissingValue(pt) || MissingValue.isMissing(time)) {
            hasMissingInLocationTimeFields = true;
            ptMissingLocationTime = new STPoint(pt.dimension());
            return;
        }

        Location curLocation = locations.get(pt);

        // Each new location gets one mean or mode accumulator per target and predictor index, in
        // the same order as indexesOfTargetAndPredictors.
        if (curLocation == null) {
            curLocation = new Location(createMeanList(varList, this.indexesOfTargetAndPredictors));
            locations.put(pt, curLocation);
        }

        // The time value is truncated to an int index, so fractional times collapse onto the same
        // index.
        curLocation.parseRecord((int) time, this.indexesOfTargetAndPredictors, record);
    }

    /**
     * Create a mode object for a categorical variable, otherwise a mean object.
     * 
     * @param varList
     *            The given VarList.
     * @param index
     *            Variable index.
     * @return A MeanOrMode object It may be a CatMode or a ContMean object.
     */
    private MeanOrMode createMeanObject(VarList varList, int index) {
        if (varList.getVar(index).isCategorical()) {
            return new CatMode(varList.getVar(index).getEncoder().getNumOfCategories());
        }
        return new ContMean();
    }

    /**
     * Create a list of MeanOrMode object for the given variable indexes.
     * 
     * @param varList
     *            The given VarList.
     * @param indexes
     *            Target index, Predictor indexes.
     * 
     * @return The list of MeanOrMode object.
     */
    private List<MeanOrMode> createMeanList(VarList varList, int[] indexes) {
        List<MeanOrMode> ret = new ArrayList<MeanOrMode>();
        for (int i = 0; i < indexes.length; i++) {
            ret.add(this.createMeanObject(varList, indexes[i]));
        }
        return ret;
    }

    /**
     * Collect the invalid location.
     * 
     * @param pt
     *            An invalid STPoint.
     */
    public void collectInvalidLocation(STPoint pt) {
        invalidLocations.add(pt);
    }

    /**
     * Pick those locations who have at least ar time series data and remove those invalid locations from data storage.
     * 
     * @param varList
     *            The VarList.
     * @param setting
     *            The STPSettings object.
     */
    public void generateFinalValidAndInvalidLocatios(VarList varList, STPSettings setting) {

        // Duplicated and differing times are fatal and checked before the missing-field warning,
        // which only applies when neither occurs.
        if (hasDuplicatedTime) {
            throw new ACException(ACStemMessages.ALG_DUPLICATED_LOCATIONTIME);
        } else if (hasDifferentTimes) {
            throw new ACException(ACStemMessages.ALG_MISSING_LOCATIONTIME);
        } else if (hasMissingInLocationTimeFields) {
            STPMessageService.getIntance().sendWarningMessage(ACStemMessages.ALG_SKIP_MISSING_LOCATION_TIME);
        }
        if (invalidLocations.size() > 0) {
            STPMessageService.getIntance().sendWarningMessage(
                    ACStemMessages.ALG_REMOVE_LOCATIONS_COND_1_L2_LOCATION);
        }

        int dimension = setting.getLocationFieldList().size();

        this.validLocationList = new STLocations(dimension);

        // check condition 2 and collect the locations failing it as invalid.
        int originalCount = locations.size();
        int ar = setting.getArLag();

        CheckCond2L2 check = new CheckCond2L2(this.locations);

        check.check(ar, dimension);

        List<STPoint> validPts = check.getValidSortedPts();

        if (originalCount > validPts.size()) {
            STPMessageService.getIntance().sendWarningMessage(
                    ACStemMessages.ALG_REMOVE_LOCATIONS_COND_2_L2_LOCATION_PAIR);
        }
        this.invalidLocations.addAll(check.getInvalidLocations());

        // remove those locations whose target is constant.
        List<Integer> removed_flag = new ArrayList<Integer>();
        // Indexes are collected first and points removed afterwards in reverse order so validPts
        // is not changed while it is being scanned.
        for (int j = 0; j < validPts.size(); j++) {
            STPoint pt = validPts.get(j);
            if (locations.get(pt).isTargetConst) {
                invalidLocations.add(pt);
                locations.remove(pt);
                removed_flag.add(j);
            }
        }
        for (int j = removed_flag.size() - 1; j >= 0; j--) {
            STPoint pt = validPts.get(removed_flag.get(j));
            validPts.remove(pt);
        }
        if (removed_flag.size() > 0) {
            STPMessageService.getIntance().sendWarningMessage(
                    ACStemMessages.ALG_EXCLUDE_CONSTANT_TARGET_LOCATIONS);
        }

        // verify condition 3
        boolean cond3 = false;

        int numOfL2 = 0;
        // Condition 3 needs the L2 counts summed across valid locations to reach ar; the loop
        // stops as soon as they do.
        for (STPoint pt : validPts) {
            numOfL2 += locations.get(pt).calculateL2Numbers(ar);
            if (numOfL2 >= ar) {
                cond3 = true;
                break;
            }
        }
        if (!cond3) {
            throw new ACException(ACStemMessages.ALG_COND_L_L2);
        }

        // check the remaining number of valid L2 locations is at least 3.
        final int MIN_LOCATION_NUM = 3;
        if (validPts.size() < MIN_LOCATION_NUM) {
            throw new ACException(ACStemMessages.ALG_NOT_ENOUGH_LOCATIONS);
        }

        // add valid locations and valid mean results
        this.locationMeans = new LocationMeanModeResults();

        // Position i in validPts becomes the location index for recordsQ, recordsQZ and
        // locationMeans, so it must match the order later given to validLocationList.
        for (int i = 0; i < validPts.size(); i++) {
            Location loc = this.locations.get(validPts.get(i));
            // Only locations with missing target or predictor times carry means and Q/QZ indexes.
            if (loc.getInvalidTimesQ().size() > 0) {
                this.recordsQ.addRecords(i, loc.getInvalidTimesQ());
                this.recordsQZ.addRecords(i, loc.getInvalidTimesQZ());
                this.locationMeans.addValue(i, loc.getMeans());
            }
        }

        int qNum = this.recordsQ.calculateSize();
        int qzNum = recordsQZ.calculateSize();
        // Every valid location shares timeIndexRange, so the total record count is locations times
        // time points, e.g. 5 locations over 20 times give 100.
        int recordCount = validPts.size() * timeIndexRange.count();
        final int parameterNumber = STPUtils.getParameterNumber(varList, setting.getInputFieldList(),
                setting.isIntercept());
        log.debug("qNum=" + qNum + " |qzNum=" + qzNum + " |recordCount=" + recordCount + " |parameterNumber="
                + parameterNumber);

        // The records left after removing the qNum missing ones must exceed the parameters plus ar
        // plus 2; with 100 records, 4 parameters and ar 2, qNum may be at most 91, and then the
        // missing ratio is checked.
        if ((parameterNumber + ar + 2) > (recordCount - qNum)) {
            throw new ACException(ACStemMessages.ALG_COND_VALID_COUNT_DL2);
        } else {
            // extra condition
            log.debug("MissingRecordsRatio" + setting.getMissingRecordsRatio());
            if (qNum > recordCount * setting.getMissingRecordsRatio()) {
                throw new ACException(ACStemMessages.ALG_COND_TOO_MANY_MISSING, setting.getMissingRecordsRatio());
            }
        }

        // check data size to see if reach the threshold
        if (setting.getDataSizeThreshold() > 0) {
            int n = validPts.size();
            int regParaNumber = parameterNumber + 1 + qNum;
            int arParaNumber = ar + 1 + qzNum;
            int threshold = setting.getDataSizeThreshold();
            if (n > threshold) {
                STPMessageService.getIntance().sendWarningMessage(ACStemMessages.ALG_REACH_DATA_SIZE_THRESHOLD_N,
                        threshold);
            }
            if (regParaNumber > threshold) {
                STPMessageService.getIntance().sendWarningMessage(ACStemMessages.ALG_REACH_DATA_SIZE_THRESHOLD_P,
                        threshold);
            }
            if (arParaNumber > threshold) {
                STPMessageService.getIntance().sendWarningMessage(ACStemMessages.ALG_REACH_DATA_SIZE_THRESHOLD_AR_P,
                        threshold);
            }
            // Compared against the square of the threshold; e.g. ar 2, n 50 and 11 regression
            // parameters give 1100, which warns for a threshold of 30 (900).
            if (ar * n * regParaNumber > threshold * threshold) {
                STPMessageService.getIntance().sendWarningMessage(ACStemMessages.ALG_REACH_DATA_SIZE_THRESHOLD_L_N_P,
                        threshold);
            }
        }

        // add remaining locations into validList
        this.addValidLocations(validPts);

        // The Location objects are dropped once the results are taken from them; only the valid
        // points, means and Q/QZ indexes remain.
        this.locations.clear();
    }

    /**
     * Add all valid locations into the validLocations list.
     * 
     * @param pts
     *            The valid STPoints.
     */
    private void addValidLocations(List<STPoint> pts) {
        for (STPoint pt : pts) {
            this.validLocationList.addLocation(pt);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.acmapreduce.Mergeable#merge(com.qualara.ac.acmapreduce.Mergeable)
     */
    @Override
    public void merge(Locations result) {

        this.nMerged++;
        // Once a duplicated time is seen the merged result is going to fail, so the rest of the
        // other result is ignored; nMerged is still counted above.
        if (this.hasDuplicatedTime) {
            return;
        }
        this.hasDuplicatedTime = result.hasDuplicatedTime;

        // A different time range likewise ends merging, leaving the locations of this result
        // unmerged.
        if (this.hasDifferentTimes) {
            return;
        }
        this.hasDifferentTimes = result.hasDifferentTimes;

        if (!this.hasMissingInLocationTimeFields) {
            this.hasMissingInLocationTimeFields = result.hasMissingInLocationTimeFields;
        }
        if (this.ptMissingLocationTime == null) {
            this.ptMissingLocationTime = result.ptMissingLocationTime;
        }
        if (result.timeIndexRange != null) {
            if (this.timeIndexRange == null) {
                this.timeIndexRange = result.timeIndexRange;
            } else if (!this.timeIndexRange.equals(result.timeIndexRange)) {
                this.hasDifferentTimes = true;
                this.locations.clear();
                return;
            }
        }

        Iterator<Entry<STPoint, Location>> iter = result.locations.entrySet().iterator();
        while (iter.hasNext()) {
            Entry<STPoint, Location> cur = iter.next();
            // Each location is expected to be collected by only one partial result; seeing it
            // twice is treated as an internal error.
            if (this.locations.containsKey(cur.getKey())) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }

            this.locations.put(cur.getKey(), cur.getValue());
        }
        Iterator<STPoint> invalids = result.invalidLocations.iterator();
        while (invalids.hasNext()) {
            this.invalidLocations.add(invalids.next());
        }
    }

    @Override
    public int getNMerged() {
        return this.nMerged;
    }

    /**
     * Check if there is duplicated time, check condition 1 and check if has different time range.
     * 
     * @param arLag
     *            The AR lag.
     */
    public void handleMissingValues(int arLag) {
        this.hasDuplicatedTime = false;
        this.hasDifferentTimes = false;
        Iterator<Entry<STPoint, Location>> iter = this.locations.entrySet().iterator();
        while (iter.hasNext()) {
            Entry<STPoint, Location> cur = iter.next();

            // Assigned rather than or-ed, but the loop stops at the first duplicate, so the flag
            // is true only when one was found.
            this.hasDuplicatedTime = cur.getValue().isHasDuplicatedTime();
            if (this.hasDuplicatedTime) {
                break;
            }

            // Locations failing condition 1 are only marked here; they are removed after the loop,
            // since removing during the entrySet iteration would break the iterator.
            if (!cur.getValue().checkCondition1AndHandleMissing(arLag)) {
                this.invalidLocations.add(cur.getKey());
                continue;
            }

            // The first location passing condition 1 fixes the time range that all others must
            // equal.
            if (this.timeIndexRange == null) {
                this.timeIndexRange = cur.getValue().getTimeIndexRange();
            } else {
                if (!this.timeIndexRange.equals(cur.getValue().getTimeIndexRange())) {
                    this.hasDifferentTimes = true;
                    break;
                }
            }
        }

        // remove invalid locations if no duplicated time and no different time indexes are found
        if (!this.hasDuplicatedTime && !this.hasDifferentTimes) {
            Iterator<STPoint> iterInvalid = this.invalidLocations.iterator();
            while (iterInvalid.hasNext()) {
                this.locations.remove(iterInvalid.next());
            }
        } else {
            // remove all locations when having different time range or has duplicated time
            this.locations.clear();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeBoolean(this.hasDuplicatedTime);
        dataOutput.writeBoolean(this.hasDifferentTimes);
        dataOutput.writeBoolean(this.hasMissingInLocationTimeFields);
        // The dimension is written once for all points because readObject builds every STPoint
        // with it; it comes from the first valid location, else from the first invalid one, else
        // from the missing location/time placeholder, and stays 0 when there is none of these.
        int dimension = 0;

        Iterator<Entry<STPoint, Location>> iterFind = this.locations.entrySet().iterator();
        if (iterFind.hasNext()) {
            dimension = iterFind.next().getKey().dimension();
        }

        if (dimension == 0) {
            Iterator<STPoint> invalids = this.invalidLocations.iterator();
            if (invalids.hasNext()) {
                dimension = invalids.next().dimension();
            }
        }

        if (dimension == 0 && this.ptMissingLocationTime != null) {
            dimension = this.ptMissingLocationTime.dimension();
        }

        dataOutput.writeInt(dimension);

        dataOutput.writeInt(this.locations.size());
        Iterator<Entry<STPoint, Location>> iter = this.locations.entrySet().iterator();
        while (iter.hasNext()) {
            Entry<STPoint, Location> cur = iter.next();
            cur.getKey().writeObject(dataOutput);
            cur.getValue().writeObject(dataOutput);
        }
        dataOutput.writeInt(this.invalidLocations.size());
        Iterator<STPoint> invalids = this.invalidLocations.iterator();
        while (invalids.hasNext()) {
            invalids.next().writeObject(dataOutput);
        }

        // timeIndexRange is written only when valid locations exist, matching readObject which
        // reads a Span only when validSize > 0; the two conditions must stay in step or the stream
        // desynchronizes.
        if (this.locations.size() > 0) {
            this.timeIndexRange.writeObject(dataOutput);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.hasDuplicatedTime = dataInput.readBoolean();
        this.hasDifferentTimes = dataInput.readBoolean();
        this.hasMissingInLocationTimeFields = dataInput.readBoolean();

        int dimension = dataInput.readInt();
        if (this.hasMissingInLocationTimeFields) {
            this.ptMissingLocationTime = new STPoint(dimension);
        }
        int validSize = dataInput.readInt();

        for (int i = 0; i < validSize; i++) {
            STPoint pt = new STPoint(dimension);
            pt.readObject(dataInput);

            Location val = new Location();
            val.readObject(dataInput);

            this.locations.put(pt, val);
        }

        int invalidSize = dataInput.readInt();
        this.invalidLocations = new HashSet<STPoint>(invalidSize);
        for (int i = 0; i < invalidSize; i++) {
            STPoint pt = new STPoint(dimension);
            pt.readObject(dataInput);
            this.invalidLocations.add(pt);
        }

        if (validSize > 0) {
            this.timeIndexRange = new Span();
            this.timeIndexRange.readObject(dataInput);
        }
        return this;
    }

    /**
     * @return the invalid locations
     */
    public Set<STPoint> getInvalidLocations() {
        return invalidLocations;
    }

    /**
     * @return the hasMissingInLocationTimeFields
     */
    public boolean isHasMissingInLocationTimeFields() {
        return hasMissingInLocationTimeFields;
    }

    /**
     * @param hasMissingInLocationTimeFields
     *            the hasMissingInLocationTimeFields to set
     */
    public void setHasMissingInLocationTimeFields(boolean hasMissingInLocationTimeFields) {
        this.hasMissingInLocationTimeFields = hasMissingInLocationTimeFields;
    }

    /**
     * @return the validLocationList
     */
    public STLocations getValidLocationList() {
        return validLocationList;
    }

    /**
     * @return the timeRange
     */
    public Span getTimeIndexRange() {
        return timeIndexRange;
    }

    /**
     * Getter of recordsQZ.
     * 
     * @return the recordsQZ
     */
    public RecordSTIndexes getRecordsQZ() {
        return recordsQZ;
    }

    /**
     * Getter of recordsQ.
     * 
     * @return the recordsQ
     */
    public RecordSTIndexes getRecordsQ() {
        return recordsQ;
    }

    /**
     * Getter of locationMeans.
     * 
     * @return the locationMeans
     */
    public LocationMeanModeResults getLocationMeans() {
        return locationMeans;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.stp.mr.MultiSortRecordable#generateMultiSortRecordList()
     */
    @Override
    public List<MultiSortRecord> generateMultiSortRecordList() {
        List<MultiSortRecord> ret = new ArrayList<MultiSortRecord>();

        Iterator<Entry<STPoint, Location>> iter = this.locations.entrySet().iterator();
        while (iter.hasNext()) {
            Entry<STPoint, Location> entry = iter.next();
            ret.add(new MultiSortRecord(entry.getKey().toDataVals(), null, null, entry.getValue()));
        }

        // A location with a missing location or time field is sent as a record holding an empty
        // Location; readMultiSortRecord recognizes it by having no valid and no invalid times and
        // turns it back into the flag.
        if (this.hasMissingInLocationTimeFields) {
            ret.add(new MultiSortRecord(ptMissingLocationTime.toDataVals(), null, null, new Location()));
        }

        return ret;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.qualara.ac.stp.mr.MultiSortRecordable#readMultiSortRecord(com.qualara.ac.stp.mr.MultiSortRecord)
     */
    @Override
    public void readMultiSortRecord(MultiSortRecord multiSortRecord) {
        Location cur = (Location) multiSortRecord.getResultObject();
        // An empty Location is the marker produced for a missing location or time field, so it
        // only sets the flag and is never stored as a location.
        if (cur.getInvalidTimes().size() == 0 && cur.getValidTimes().size() == 0) {
            this.hasMissingInLocationTimeFields = true;
            this.ptMissingLocationTime = STPoint.fromDataVals(multiSortRecord.getSortingFields());
            return;
        }

        List<DataVal> coordinates = multiSortRecord.getSortingFields();

        STPoint pt = STPoint.fromDataVals(coordinates);

        // The same point can arrive in several records, so an existing Location is merged instead
        // of replaced.
        Location existLocation = this.locations.get(pt);
        if (existLocation == null) {
            this.locations.put(pt, cur);
        } else {
            existLocation.merge(cur);
        }
    }

}
