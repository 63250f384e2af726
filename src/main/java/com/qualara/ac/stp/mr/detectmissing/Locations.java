/*
 * Collects the data for each spatial point from the input records, checks the spatio-temporal data
 * against a series of conditions and produces the final valid location list plus indexes of
 * records with missing values. Records enter through parseRecord. handleMissingValues then screens
 * each location and fixes one shared time index range. Partial results are combined by merge or
 * through the MultiSortRecord pair, and writeObject/readObject carry them between steps.
 * generateFinalValidAndInvalidLocatios runs on the combined result: it turns the duplicated-time
 * and differing-time flags into exceptions, drops locations that fail the conditions, fills
 * recordsQ, recordsQZ and locationMeans keyed by each location's position in the valid point list,
 * and then clears the per-location map.
 */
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
import java.util.Set;

import org.apache.log4j.Logger;

public class Locations implements ACSerializable, Mergeable<Locations>, MultiSortRecordable {

    private static final Logger log = Logger.getLogger(Locations.class);

    private static final long serialVersionUID = 5505828993895252669L;

    /**
     * Per-point data while records are gathered; handleMissingValues empties it on duplicated or
     * differing times, and generateFinalValidAndInvalidLocatios clears it once the valid list is
     * built.
     */
    private Map<STPoint, Location> locations = new HashMap<STPoint, Location>();
    /**
     * Column positions of the target and predictors in each record; createMeanList builds one
     * MeanOrMode per position, in the same order.
     */
    private int[] indexesOfTargetAndPredictors;

    /**
     * Fed by collectInvalidLocation, by failed condition 1 in handleMissingValues, by merged
     * results, by CheckCond2L2 and by constant-target locations.
     */
    private Set<STPoint> invalidLocations = new HashSet<STPoint>();
    /**
     * Null until generateFinalValidAndInvalidLocatios fills it with the valid points in validPts
     * order.
     */
    private STLocations validLocationList;

    private LocationMeanModeResults locationMeans;

    /**
     * recordsQ and recordsQZ take each location's getInvalidTimesQ and getInvalidTimesQZ lists,
     * keyed by that location's position in validPts.
     */
    private RecordSTIndexes recordsQZ = new RecordSTIndexes();
    private RecordSTIndexes recordsQ = new RecordSTIndexes();

    /**
     * The one range that all surviving locations must share; a mismatch sets hasDifferentTimes.
     */
    private Span timeIndexRange;
    private boolean hasDuplicatedTime = false;
    private boolean hasDifferentTimes = false;

    private boolean hasMissingInLocationTimeFields = false;
    /**
     * Built from the dimension alone, not from the record's coordinates; set whenever a record had
     * a missing location or time.
     */
    private STPoint ptMissingLocationTime;

    /**
     * Counts this instance plus each result passed to merge, including merges that return early.
     */
    private int nMerged = 1;

    public Locations() {
    }

    public Locations(int[] indexes) {
        this.indexesOfTargetAndPredictors = indexes;
    }

    /**
     * Routes one record to the Location for its point. A point seen for the first time gets a new
     * Location with a fresh mean or mode accumulator for each target and predictor.
     */
    public void parseRecord(VarList varList, STPoint pt, double time, double[] record) {
        // A record with any missing coordinate or a missing time is dropped; only the flag and a
        // placeholder of the same dimension remain.
        if (STPUtils.hasMissingValue(pt) || MissingValue.isMissing(time)) {
            hasMissingInLocationTimeFields = true;
            ptMissingLocationTime = new STPoint(pt.dimension());
            return;
        }

        Location curLocation = locations.get(pt);

        if (curLocation == null) {
            curLocation = new Location(createMeanList(varList, indexesOfTargetAndPredictors));
            locations.put(pt, curLocation);
        }
        // The time is truncated to an int index, so 4.9 is stored as 4.
        curLocation.parseRecord((int) time, indexesOfTargetAndPredictors, record);
    }

    /**
     * Categorical fields get a CatMode sized by their category count; all other fields get a
     * ContMean.
     */
    private MeanOrMode createMeanObject(VarList varList, int index) {
        if (varList.getVar(index).isCategorical()) {
            return new CatMode(varList.getVar(index).getEncoder().getNumOfCategories());
        } else {
            return new ContMean();
        }
    }

    private List<MeanOrMode> createMeanList(VarList varList, int[] indexes) {
        List<MeanOrMode> ret = new ArrayList<MeanOrMode>();
        for (int i = 0; i < indexes.length; i++) {
            ret.add(createMeanObject(varList, indexes[i]));
        }
        return ret;
    }

    public void collectInvalidLocation(STPoint pt) {
        invalidLocations.add(pt);
    }

    /**
     * Runs on the fully merged result. It raises errors for duplicated or differing times, removes
     * locations that fail condition 2 or have a constant target, and enforces conditions 3 to 5
     * and a minimum of three locations. It then builds the valid list and the missing-record
     * indexes.
     */
    public void generateFinalValidAndInvalidLocatios(VarList varList, STPSettings setting) {
        if (hasDuplicatedTime)
            throw new ACException(ACStemMessages.ALG_DUPLICATED_LOCATIONTIME);

        if (hasDifferentTimes) {
            throw new ACException(ACStemMessages.ALG_MISSING_LOCATIONTIME);
        }

        if (hasMissingInLocationTimeFields) {
            STPMessageService.getIntance().sendWarningMessage(ACStemMessages.ALG_SKIP_MISSING_LOCATION_TIME);
        }

        if (invalidLocations.size() > 0) {
            STPMessageService.getIntance()
                    .sendWarningMessage(ACStemMessages.ALG_REMOVE_LOCATIONS_COND_1_L2_LOCATION);
        }

        int dimension = setting.getLocationFieldList().size();
        validLocationList = new STLocations(dimension);
        // Counted before CheckCond2L2 runs, so a shorter valid list shows that some pairs were
        // removed.
        int originalCount = locations.size();
        // check condition 2 of L2 related location pairs
        int arLag = setting.getArLag();
        CheckCond2L2 check = new CheckCond2L2(locations);
        check.check(arLag, dimension);
        List<STPoint> validPts = check.getValidSortedPts();
        if (originalCount > validPts.size()) {
            STPMessageService.getIntance()
                    .sendWarningMessage(ACStemMessages.ALG_REMOVE_LOCATIONS_COND_2_L2_LOCATION_PAIR);
        }

        invalidLocations.addAll(check.getInvalidLocations());

        // Positions are gathered first and removed afterwards, because removing points while the
        // index loop runs would shift later points and skip some.
        List<Integer> removed_flag = new ArrayList<Integer>();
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
            STPMessageService.getIntance()
                    .sendWarningMessage(ACStemMessages.ALG_EXCLUDE_CONSTANT_TARGET_LOCATIONS);
        }

        // check Condition 3 of L
        int numOfL2 = 0;
        boolean cond3 = false;
        // Sums L2 counts until they reach arLag; with arLag 2 and points giving 1, 0, 1, the loop
        // stops at the third point. An empty list leaves cond3 false, and the method throws.
        for (STPoint pt : validPts) {
            numOfL2 += locations.get(pt).calculateL2Numbers(arLag);
            if (numOfL2 >= arLag) {
                cond3 = true;
                break;
            }
        }
        if (!cond3) {
            throw new ACException(ACStemMessages.ALG_COND_L_L2);
        }
        final int MIN_LOCATION_NUM = 3;
        if (validPts.size() < MIN_LOCATION_NUM) {
            throw new ACException(ACStemMessages.ALG_NOT_ENOUGH_LOCATIONS);
        }
        locationMeans = new LocationMeanModeResults();

        // Position i in validPts is the location index stored in recordsQ, recordsQZ and
        // locationMeans. Locations with no Q times are skipped, so the stored indexes need not be
        // contiguous, but they do ascend.
        for (int i = 0; i < validPts.size(); i++) {
            Location loc = locations.get(validPts.get(i));
            if (loc.getInvalidTimesQ().size() > 0) {
                recordsQ.addRecords(i, loc.getInvalidTimesQ());
                recordsQZ.addRecords(i, loc.getInvalidTimesQZ());
                locationMeans.addValue(i, loc.getMeans());
            }
        }

        int qNum = recordsQ.calculateSize();
        int qzNum = recordsQZ.calculateSize();

        // Every valid location is counted across the full shared range, so 5 locations over times
        // 1 to 10 give 50 records.
        int recordCount = validPts.size() * timeIndexRange.count();

        int parameterNumber =
                STPUtils.getParameterNumber(varList, setting.getInputFieldList(),
                    setting.isIntercept());

        log.debug("qNum=" + qNum + " |qzNum=" + qzNum + " |recordCount=" + recordCount
                + " |parameterNumber=" + parameterNumber);

        // With parameterNumber 4, arLag 2 and qNum 3 of 50 records, 8 is not above 47, so the
        // check passes.
        if ((parameterNumber + arLag + 2) > (recordCount - qNum)) {
            // check condition 4: the non-missing records must cover parameters + arLag + 2
            throw new ACException(ACStemMessages.ALG_COND_VALID_COUNT_DL2);
        }

        // check condition 5: the share of missing records must not exceed the configured ratio
        log.debug("MissingRecordsRatio" + setting.getMissingRecordsRatio());
        // With a ratio of 0.1 and 50 records, more than 5 missing records throws.
        if (qNum > recordCount * setting.getMissingRecordsRatio()) {
            throw new ACException(ACStemMessages.ALG_COND_TOO_MANY_MISSING,
                setting.getMissingRecordsRatio());
        }

        // warn when the problem size exceeds the configured data size threshold
        if (setting.getDataSizeThreshold() > 0) {
            int n = validPts.size();
            // Regression size counts the parameters, one more, and every Q record; AR size counts
            // arLag, one more, and every QZ record.
            int regParaNumber = parameterNumber + 1 + qNum;
            int arParaNumber = arLag + 1 + qzNum;
            int threshold = setting.getDataSizeThreshold();
            if (n > threshold) {
                STPMessageService.getIntance().sendWarningMessage(
                    ACStemMessages.ALG_REACH_DATA_SIZE_THRESHOLD_N, threshold);
            }
            if (regParaNumber > threshold) {
                STPMessageService.getIntance().sendWarningMessage(
                    ACStemMessages.ALG_REACH_DATA_SIZE_THRESHOLD_P, threshold);
            }
            if (arParaNumber > threshold) {
                STPMessageService.getIntance().sendWarningMessage(
                    ACStemMessages.ALG_REACH_DATA_SIZE_THRESHOLD_AR_P, threshold);
            }
            // Compares arLag times the location count times the regression size against the
            // squared threshold; for example, 2 * 50 * 20 = 2000 is above 1600 for a threshold of
            // 40.
            if ((arLag * n * regParaNumber) > (threshold * threshold)) {
                STPMessageService.getIntance().sendWarningMessage(
                    ACStemMessages.ALG_REACH_DATA_SIZE_THRESHOLD_L_N_P, threshold);
            }
        }

        addValidLocations(validPts);
        // Per-location data is released once the valid list, the indexes and the means are built;
        // after this, generateMultiSortRecordList yields at most the placeholder.
        locations.clear();
    }

    private void addValidLocations(List<STPoint> pts) {
        for (STPoint pt : pts) {
            validLocationList.addLocation(pt);
        }
    }

    /**
     * Folds another partial result into this one. Flags are ORed, the first time range wins and a
     * different one marks differing times, and the other result's locations and invalid points are
     * added.
     */
    @Override
    public void merge(Locations result) {
        nMerged++;
        // Once duplicated times are known, the final step will throw, so later results are not
        // merged.
        if (hasDuplicatedTime)
            return;

        hasDuplicatedTime = result.hasDuplicatedTime;
        // The same holds once differing times are known.
        if (hasDifferentTimes)
            return;

        hasDifferentTimes = result.hasDifferentTimes;

        if (!hasMissingInLocationTimeFields) {
            hasMissingInLocationTimeFields = result.hasMissingInLocationTimeFields;
        }
        if (ptMissingLocationTime == null) {
            ptMissingLocationTime = result.ptMissingLocationTime;
        }
        // A result without a range is ignored. A range that differs from ours empties the map,
        // because the final step will throw on the flag.
        if (result.timeIndexRange != null) {
            if (timeIndexRange == null) {
                timeIndexRange = result.timeIndexRange;
            } else if (!timeIndexRange.equals(result.timeIndexRange)) {
                hasDifferentTimes = true;
                locations.clear();
                return;
            }
        }

        Iterator<Map.Entry<STPoint, Location>> iter = result.locations.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<STPoint, Location> cur = iter.next();
            // Each point must come from exactly one partial result; a repeated point is an
            // internal error.
            if (locations.containsKey(cur.getKey())) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            this.locations.put(cur.getKey(), cur.getValue());
        }

        Iterator<STPoint> invalids = result.invalidLocations.iterator();
        while (invalids.hasNext()) {
            invalidLocations.add(invalids.next());
        }
    }

    @Override
    public int getNMerged() {
        return nMerged;
    }

    /**
     * Checks each location for duplicated times and condition 1, handling its missing values, and
     * requires every location that passes condition 1 to share one time index range. Both flags
     * are reset first, so only this call's locations decide them.
     */
    public void handleMissingValues(int arLag) {

        hasDuplicatedTime = false;
        hasDifferentTimes = false;

        Iterator<Map.Entry<STPoint, Location>> iter = locations.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<STPoint, Location> cur = iter.next();
            // The first location with duplicated times stops the scan; later locations are not
            // inspected.
            hasDuplicatedTime = cur.getValue().isHasDuplicatedTime();
            if (hasDuplicatedTime)
                break;

            // Locations that fail condition 1 are marked invalid and take no part in the range
            // comparison.
            if (!cur.getValue().checkCondition1AndHandleMissing(arLag)) {
                invalidLocations.add(cur.getKey());
                continue;
            }

            if (timeIndexRange == null) {
                timeIndexRange = cur.getValue().getTimeIndexRange();
            } else if (!timeIndexRange.equals(cur.getValue().getTimeIndexRange())) {
                hasDifferentTimes = true;
                break;
            }
        }

        // On either error the map is emptied, since the final step throws; otherwise the invalid
        // points are removed so that only locations that passed remain.
        if (hasDuplicatedTime || hasDifferentTimes) {
            locations.clear();
        } else {
            Iterator<STPoint> iterInvalid = invalidLocations.iterator();
            while (iterInvalid.hasNext()) {
                locations.remove(iterInvalid.next());
            }
        }
    }

    /**
     * Writes the three flags, one shared dimension, the points with their Location data, the
     * invalid points and, only when locations exist, the time range. readObject reads them back in
     * the same order.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeBoolean(hasDuplicatedTime);
        dataOutput.writeBoolean(hasDifferentTimes);
        dataOutput.writeBoolean(hasMissingInLocationTimeFields);
        // Dimension is taken from any stored point, falling back to an invalid point, then to the
        // missing location/time placeholder; with none of these it is written as 0.
        int dimension = 0;
        Iterator<Map.Entry<STPoint, Location>> iterFind = locations.entrySet().iterator();
        if (iterFind.hasNext()) {
            dimension = iterFind.next().getKey().dimension();
        }

        if (dimension == 0) {
            Iterator<STPoint> invalids = invalidLocations.iterator();
            if (invalids.hasNext()) {
                dimension = invalids.next().dimension();
            }
        }
        if (dimension == 0 && ptMissingLocationTime != null) {
            dimension = ptMissingLocationTime.dimension();
        }
        dataOutput.writeInt(dimension);

        dataOutput.writeInt(locations.size());
        Iterator<Map.Entry<STPoint, Location>> iter = locations.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<STPoint, Location> cur = iter.next();
            cur.getKey().writeObject(dataOutput);
            cur.getValue().writeObject(dataOutput);
        }

        dataOutput.writeInt(invalidLocations.size());
        Iterator<STPoint> invalids = invalidLocations.iterator();
        while (invalids.hasNext()) {
            invalids.next().writeObject(dataOutput);
        }

        // readObject relies on a non-zero location count to know that this range follows.
        if (locations.size() > 0) {
            timeIndexRange.writeObject(dataOutput);
        }
    }

    /**
     * Rebuilds every point with the single written dimension and adds it to the current map. The
     * missing location/time placeholder is recreated from that dimension rather than read.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        hasDuplicatedTime = dataInput.readBoolean();
        hasDifferentTimes = dataInput.readBoolean();
        hasMissingInLocationTimeFields = dataInput.readBoolean();
        int dimension = dataInput.readInt();
        if (hasMissingInLocationTimeFields) {
            ptMissingLocationTime = new STPoint(dimension);
        }

        int validSize = dataInput.readInt();
        for (int i = 0; i < validSize; i++) {
            STPoint pt = new STPoint(dimension);
            pt.readObject(dataInput);
            Location val = new Location();
            val.readObject(dataInput);
            locations.put(pt, val);
        }

        int invalidSize = dataInput.readInt();
        invalidLocations = new HashSet<STPoint>(invalidSize);
        for (int i = 0; i < invalidSize; i++) {
            STPoint pt = new STPoint(dimension);
            pt.readObject(dataInput);
            invalidLocations.add(pt);
        }

        if (validSize > 0) {
            timeIndexRange = new Span();
            timeIndexRange.readObject(dataInput);
        }
        return this;
    }

    public Set<STPoint> getInvalidLocations() {
        return invalidLocations;
    }

    public boolean isHasMissingInLocationTimeFields() {
        return hasMissingInLocationTimeFields;
    }

    public void setHasMissingInLocationTimeFields(boolean hasMissingInLocationTimeFields) {
        this.hasMissingInLocationTimeFields = hasMissingInLocationTimeFields;
    }

    public STLocations getValidLocationList() {
        return validLocationList;
    }

    public Span getTimeIndexRange() {
        return timeIndexRange;
    }

    public RecordSTIndexes getRecordsQZ() {
        return recordsQZ;
    }

    public RecordSTIndexes getRecordsQ() {
        return recordsQ;
    }

    public LocationMeanModeResults getLocationMeans() {
        return locationMeans;
    }

    /**
     * Emits one record per point, sorted by its coordinates. When a record had a missing location
     * or time, it also emits the placeholder point carrying an empty Location.
     */
    @Override
    public List<MultiSortRecord> generateMultiSortRecordList() {
        List<MultiSortRecord> ret = new ArrayList<MultiSortRecord>();
        Iterator<Map.Entry<STPoint, Location>> iter = locations.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<STPoint, Location> entry = iter.next();
            ret.add(new MultiSortRecord(entry.getKey().toDataVals(), null, null, entry.getValue()));
        }
        if (hasMissingInLocationTimeFields) {
            ret.add(new MultiSortRecord(ptMissingLocationTime.toDataVals(), null, null, new Location()));
        }
        return ret;
    }

    /**
     * Takes a sorted record back: an empty Location marks the placeholder, and Locations that
     * share a point are merged.
     */
    @Override
    public void readMultiSortRecord(MultiSortRecord multiSortRecord) {
        Location cur = (Location) multiSortRecord.getResultObject();
        // A Location with neither valid nor invalid times is read as the missing location/time
        // placeholder emitted by generateMultiSortRecordList.
        if (cur.getInvalidTimes().size() == 0 && cur.getValidTimes().size() == 0) {
            hasMissingInLocationTimeFields = true;
            ptMissingLocationTime = STPoint.fromDataVals(multiSortRecord.getSortingFields());
            return;
        }
        List<DataVal> coordinates = multiSortRecord.getSortingFields();
        STPoint pt = STPoint.fromDataVals(coordinates);
        Location existLocation = locations.get(pt);
        if (existLocation == null) {
            locations.put(pt, cur);
        } else {
            existLocation.merge(cur);
        }
    }
}
