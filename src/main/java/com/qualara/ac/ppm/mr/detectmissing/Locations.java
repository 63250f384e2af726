/*
 * Collects input records into one summary per location coordinate, checks the location and time
 * structure of the data, and produces the final valid location list plus the location/time
 * positions of missing records. Records go in through parseRecord, then handleMissingValues checks
 * each location; partial results from separate tasks are combined by merge, by the
 * DataInput/DataOutput methods, or by the MultiSortRecord exchange.
 * generateFinalValidAndInvalidLocatios runs last. It reads the shared time span and the merged
 * map, then empties the map. Three flags travel with the object through merging and serialization,
 * and they decide whether the final step throws.
 */
package com.qualara.ac.ppm.mr.detectmissing;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.acstem.i18n.ACStemMessages;
import com.qualara.ac.acstem.mr.detectmissing.CatMode;
import com.qualara.ac.acstem.mr.detectmissing.ContMean;
import com.qualara.ac.acstem.mr.detectmissing.MeanOrMode;
import com.qualara.ac.acstem.mr.detectmissing.Span;
import com.qualara.ac.ppm.base.PPMLocations;
import com.qualara.ac.ppm.base.PPMMessageService;
import com.qualara.ac.ppm.base.PPMUtils;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.MultiSortRecordable;
import com.qualara.ac.ppm.settings.PPMSettings;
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

public class Locations implements ACSerializable, Mergeable<Locations>,
    MultiSortRecordable {

    private static final long serialVersionUID = 5505828993895252669L;

    /**
     * One Location per distinct coordinate. Entries are removed once they are found invalid, and
     * the whole map is emptied when duplicated or differing times are found and again after the
     * final step.
     */
    private Map<STPoint, Location> locations = new HashMap<STPoint, Location>();
    /**
     * Positions in the record array of the target and predictor fields; the per-location
     * MeanOrMode list is built in this same order.
     */
    private int[] indexesOfTargetAndPredictors;
    private int indexOfAreaSize;
    private Set<STPoint> invalidLocations = new HashSet<STPoint>();
    private PPMLocations validLocationList;
    private LocationMeanModeResults locationMeans;
    /**
     * Per valid location (by its position in the sorted valid list), the time indexes gathered
     * from getInvalidTimesQZ; recordsQ below holds the getInvalidTimesQ lists.
     */
    private RecordSTIndexes recordsQZ = new RecordSTIndexes();
    private RecordSTIndexes recordsQ = new RecordSTIndexes();
    /**
     * Every valid location must report an equal span; a mismatch sets hasDifferentTimes.
     */
    private Span timeIndexRange; // min and max indexes of timeField
    private boolean hasDuplicatedTime = false;
    private boolean hasDifferentTimes = false;
    private boolean hasMissingInLocationTimeFields = false;
    /**
     * Sort key of the marker record that carries hasMissingInLocationTimeFields through the
     * multi-sort exchange; only set when such a record was seen.
     */
    private STPoint ptMissingLocationTime;

    /**
     * Counts this instance as one partial result and is raised by each merge call, including calls
     * that return early.
     */
    private int nMerged = 1;

    /**
     * Used before readObject, which does not restore the field indexes or the area-size index, so
     * parseRecord should not be called on such an instance.
     */
    public Locations() {

    }

    public Locations(int[] indexesOfTargetAndPredictors, int indexOfAreaSize) {
        this.indexesOfTargetAndPredictors = indexesOfTargetAndPredictors;
        this.indexOfAreaSize = indexOfAreaSize;
    }

    /**
     * The first record seen for a coordinate creates its Location, and the area size taken from
     * that record becomes the stored one; each record's area size is also passed on so the
     * Location can compare them.
     */
    public void parseRecord(VarList varList, STPoint locationIndexes, double time,
        double[] record) {
        // A record with any missing coordinate or a missing time is dropped and only flagged; its
        // values are never added to a location.
        if (PPMUtils.hasMissingValue(locationIndexes)
            || MissingValue.isMissing(time)) {
            hasMissingInLocationTimeFields = true;
            ptMissingLocationTime = new STPoint(locationIndexes.dimension());
            return;
        }
        Location curLocation = locations.get(locationIndexes);
        if (curLocation == null) {
            curLocation = new Location(createMeanList(varList,
                indexesOfTargetAndPredictors), record[indexOfAreaSize]);
            locations.put(locationIndexes, curLocation);
        }
        // The time is truncated to an int index, e.g. 3.7 becomes 3.
        curLocation.parseRecord((int) time, indexesOfTargetAndPredictors, record, record[indexOfAreaSize]);
    }

    /**
     * Categorical fields get a mode counter sized by their category count, and all other fields
     * get a running mean.
     */
    private MeanOrMode createMeanObject(VarList varList, int index) {
        if (varList.getVar(index).isCategorical()) {
            return new CatMode(varList.getVar(index).getEncoder().getNumOfCategories());
        }
        return new ContMean();
    }

    private List<MeanOrMode> createMeanList(VarList varList, int[] indexes) {
        List<MeanOrMode> ret = new ArrayList<MeanOrMode>();
        for (int i = 0; i < indexes.length; i++) {
            ret.add(this.createMeanObject(varList, indexes[i]));
        }
        return ret;
    }

    public void collectInvalidLocation(STPoint locationIndexes) {
        invalidLocations.add(locationIndexes);
    }

    /**
     * Check order matters. Duplicated times are reported first, then differing time spans, and
     * both abort before any location is validated. After that the method warns, runs the
     * condition-2 check, requires enough L2 counts and at least three locations, collects the
     * missing-record indexes, and tests the record counts.
     */
    public void generateFinalValidAndInvalidLocatios(VarList varList, PPMSettings setting) {
        // check top condition
        if (hasDuplicatedTime) {
            throw new ACException(ACStemMessages.ALG_DUPLICATED_LOCATIONTIME);
        }
        if (hasDifferentTimes) {
            throw new ACException(ACStemMessages.ALG_MISSING_LOCATIONTIME);
        }

        if (hasMissingInLocationTimeFields) {
            PPMMessageService.getIntance().sendWarningMessage(
                ACStemMessages.ALG_SKIP_MISSING_LOCATION_TIME);
        }

        if (invalidLocations.size() > 0) {
            PPMMessageService.getIntance().sendWarningMessage(
                ACStemMessages.ALG_REMOVE_LOCATIONS_COND_1_L2_LOCATION);
        }

        // check of condition L2
        int dimension = setting.getLocationFieldList().size();
        validLocationList = new PPMLocations(dimension);
        // Counts locations that survived condition 1 in handleMissingValues, before the
        // condition-2 check. For example, 10 locations with 2 failing the area-size test and 7
        // returned valid gives 10 - 2 = 8 > 7, so the pair warning is sent.
        int originalCount = locations.size();

        int arLag = setting.getArLag();
        CheckCond2L2 check = new CheckCond2L2(locations);
        check.check(arLag, dimension);
        List<STPoint> validPts = check.getValidSortedPts();
        List<Double> validAS = check.getValidAreaSize();
        int numInvalidLoc4AS = check.getNumOfInvalidLoc4AreaSize();
        if (numInvalidLoc4AS > 0) {
            PPMMessageService.getIntance().sendWarningMessage(
                ACStemMessages.INPUT_AREASIZE_DIFFREENT_OR_NOT_POSITAVE);
        }
        if (originalCount - numInvalidLoc4AS > validPts.size()) {
            PPMMessageService.getIntance().sendWarningMessage(
                ACStemMessages.ALG_REMOVE_LOCATIONS_COND_2_L2_LOCATION_PAIR);
        }

        invalidLocations.addAll(check.getInvalidLocations());

        // L2 counts are summed over the sorted valid points until the sum reaches arLag. For
        // example, with arLag 2 and counts 1, 0, 1, the condition is met at the third point and
        // the loop stops.
        boolean cond3 = false;
        int numOfL2 = 0;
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

        // collect q and qz
        locationMeans = new LocationMeanModeResults();
        // i is the location's position in validPts, the same order used to build
        // validLocationList, so q and qz indexes line up with it. Indexes are added in ascending
        // order, which RecordSTIndexes' binary search relies on. Locations without Q-invalid times
        // are skipped.
        for (int i = 0; i < validPts.size(); ++i) {
            Location loc = locations.get(validPts.get(i));

            if (loc.getInvalidTimesQ().size() > 0) {
                recordsQ.addRecords(i, loc.getInvalidTimesQ());
                recordsQZ.addRecords(i, loc.getInvalidTimesQZ());
                locationMeans.addValue(i, loc.getMeans());
            }
        }
        int qNum = recordsQ.calculateSize();
        int qzNum = recordsQZ.calculateSize();
        // Every valid location covers the full shared span, e.g. 5 locations over a span count of
        // 10 give 50 records.
        int recordCount = validPts.size() * (timeIndexRange.count());
        int parameterNumber = PPMUtils.getParameterNumber(varList,
            setting.getInputFieldList(), setting.isIntercept());

        // At least parameterNumber + arLag + 2 non-missing records are required. For example, with
        // 4 parameters, arLag 2 and 50 records, qNum may be at most 42.
        if (parameterNumber + arLag + 2 > recordCount - qNum) {
            throw new ACException(ACStemMessages.ALG_COND_VALID_COUNT_DL2);
        }
        // For example, a ratio of 0.2 with 50 records allows at most 10 missing records before
        // this throws.
        if (qNum > recordCount * setting.getMissingRecordsRatio()) {
            throw new ACException(ACStemMessages.ALG_COND_TOO_MANY_MISSING,
                Double.valueOf(setting.getMissingRecordsRatio()));
        }

        // These limits only produce warnings, and a threshold of zero or less turns all of them
        // off.
        if (setting.getDataSizeThreshold() > 0) {
            int n = validPts.size();
            int regParaNumber = parameterNumber + 1 + qNum;
            int arParaNumber = arLag + 1 + qzNum;
            int threshold = setting.getDataSizeThreshold();
            if (n > threshold) {
                PPMMessageService.getIntance().sendWarningMessage(
                    ACStemMessages.ALG_REACH_DATA_SIZE_THRESHOLD_N, threshold);
            }
            if (regParaNumber > threshold) {
                PPMMessageService.getIntance().sendWarningMessage(
                    ACStemMessages.ALG_REACH_DATA_SIZE_THRESHOLD_P, threshold);
            }
            if (arParaNumber > threshold) {
                PPMMessageService.getIntance().sendWarningMessage(
                    ACStemMessages.ALG_REACH_DATA_SIZE_THRESHOLD_AR_P, threshold);
            }
            if (arLag * n * regParaNumber > threshold * threshold) {
                PPMMessageService.getIntance().sendWarningMessage(
                    ACStemMessages.ALG_REACH_DATA_SIZE_THRESHOLD_L_N_P, threshold);
            }
        }

        // Points and area sizes come from the check as parallel lists, and index i of one matches
        // index i of the other; the map is then emptied because only validLocationList and the
        // q/qz results are used afterwards.
        addValidLocations(validPts, validAS);
        locations.clear();
    }

    private void addValidLocations(List<STPoint> pts, List<Double> as) {
        for (int i = 0; i < pts.size(); ++i) {
            validLocationList.addLocation(pts.get(i), as.get(i).doubleValue());
        }
    }

    /**
     * Once a duplicated time is known, the rest of the incoming result is ignored. Once differing
     * times are known, only the duplicated flag is still taken from it. Incoming Location objects
     * are stored by reference. The same coordinate appearing in two partial results is treated as
     * an internal error, so each location must be built in exactly one task.
     */
    @Override
    public void merge(Locations result) {
        nMerged++;
        if (hasDuplicatedTime) {
            return;
        }
        this.hasDuplicatedTime = result.hasDuplicatedTime;
        if (hasDifferentTimes) {
            return;
        }
        this.hasDifferentTimes = result.hasDifferentTimes;
        if (!hasMissingInLocationTimeFields) {
            this.hasMissingInLocationTimeFields = result.hasMissingInLocationTimeFields;
        }
        // A span from either side that disagrees with the other marks differing times and drops
        // all locations.
        if (result.timeIndexRange != null) {
            if (timeIndexRange == null) {
                timeIndexRange = result.timeIndexRange;
            } else if (!timeIndexRange.equals(result.timeIndexRange)) {
                hasDifferentTimes = true;
                locations.clear();
                return;
            }
        }

        Iterator<Map.Entry<STPoint, Location>> iter = result.locations.entrySet()
            .iterator();
        while (iter.hasNext()) {
            Map.Entry<STPoint, Location> cur = iter.next();
            if (locations.containsKey(cur.getKey())) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            locations.put(cur.getKey(), cur.getValue());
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
     * Both flags are recomputed from scratch. A location that fails condition 1 is recorded as
     * invalid and left out of the span comparison. The loop stops at the first duplicated time or
     * span mismatch, and which location triggers this depends on HashMap order.
     */
    public void handleMissingValues(int arLag) {
        hasDuplicatedTime = false;
        hasDifferentTimes = false;
        Iterator<Map.Entry<STPoint, Location>> iter = locations.entrySet()
            .iterator();
        while (iter.hasNext()) {
            Map.Entry<STPoint, Location> cur = iter.next();
            hasDuplicatedTime = cur.getValue().isHasDuplicatedTime();
            if (hasDuplicatedTime) {
                break;
            }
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

        if (hasDuplicatedTime || hasDifferentTimes) {
            locations.clear();
        } else {
            // Invalid entries are removed after the loop rather than during it, since removing
            // from the map being iterated would break that iteration.
            Iterator<STPoint> iterInvalid = invalidLocations.iterator();
            while (iterInvalid.hasNext()) {
                locations.remove(iterInvalid.next());
            }
        }
    }

    /**
     * Layout: three flags, point dimension, location count with point/Location pairs, invalid
     * count with points, and then the span only when locations exist. readObject reads this order
     * exactly. The results of the final step, the marker point and nMerged are not written.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeBoolean(hasDuplicatedTime);
        dataOutput.writeBoolean(hasDifferentTimes);
        dataOutput.writeBoolean(hasMissingInLocationTimeFields);
        // STPoint reading needs the dimension up front, so it is taken from the first location or,
        // failing that, the first invalid point; it stays 0 when both are empty.
        int dimension = 0;
        {
            Iterator<Map.Entry<STPoint, Location>> iterFind = locations
                .entrySet().iterator();
            if (iterFind.hasNext()) {
                dimension = iterFind.next().getKey().dimension();
            }
        }
        if (dimension == 0) {
            Iterator<STPoint> invalids = invalidLocations.iterator();
            if (invalids.hasNext()) {
                dimension = invalids.next().dimension();
            }
        }
        dataOutput.writeInt(dimension);
        dataOutput.writeInt(locations.size());
        Iterator<Map.Entry<STPoint, Location>> iter = locations.entrySet()
            .iterator();

        while (iter.hasNext()) {
            Map.Entry<STPoint, Location> cur = iter.next();
            cur.getKey().writeObject(dataOutput);
            cur.getValue().writeObject(dataOutput);
        }
        dataOutput.writeInt(invalidLocations.size());
        {
            Iterator<STPoint> invalids = invalidLocations.iterator();
            while (invalids.hasNext()) {
                invalids.next().writeObject(dataOutput);
            }
        }
        if (locations.size() > 0) {
            this.timeIndexRange.writeObject(dataOutput);
        }
    }

    /**
     * Read locations are added to the existing map, while the invalid set is replaced; the span is
     * read only when at least one location was read, matching writeObject.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        hasDuplicatedTime = dataInput.readBoolean();
        hasDifferentTimes = dataInput.readBoolean();
        hasMissingInLocationTimeFields = dataInput.readBoolean();
        int dimension = dataInput.readInt();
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
            this.timeIndexRange = new Span();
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

    public void setHasMissingInLocationTimeFields(
        boolean hasMissingInLocationTimeFields) {
        this.hasMissingInLocationTimeFields = hasMissingInLocationTimeFields;
    }

    public PPMLocations getValidLocationList() {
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
     * Emits one record per location, keyed by its coordinate values, and adds an empty Location as
     * a marker when a record with missing location or time fields was seen.
     */
    @Override
    public List<MultiSortRecord> generateMultiSortRecordList() {
        List<MultiSortRecord> ret = new ArrayList<MultiSortRecord>();
        Iterator<Map.Entry<STPoint, Location>> iter = locations.entrySet()
            .iterator();
        while (iter.hasNext()) {
            Map.Entry<STPoint, Location> entry = iter.next();
            ret.add(new MultiSortRecord(entry.getKey().toDataVals(), null, null, entry
                .getValue()));
        }

        if (hasMissingInLocationTimeFields) {
            ret.add(new MultiSortRecord(ptMissingLocationTime.toDataVals(), null, null,
                new Location()));
        }
        return ret;
    }

    /**
     * A Location with neither valid nor invalid times is read as the marker and only sets the
     * flag. Otherwise records for the same coordinates are merged into one Location.
     */
    @Override
    public void readMultiSortRecord(MultiSortRecord multiSortRecord) {
        Location cur = (Location) multiSortRecord.getResultObject();
        if (cur.getInvalidTimes().size() == 0 && cur.getValidTimes().size() == 0) {
            hasMissingInLocationTimeFields = true;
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
