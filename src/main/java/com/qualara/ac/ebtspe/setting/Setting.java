/*
 * Holds one run's settings: input column indexes, whether each column already has known categories
 * or user-missing values, how the event value and the time interval are discretized, state-count
 * limits, and model-building thresholds. Setters store values as given, and the setters that take
 * a category count keep only whether that count is positive. The predicates at the end combine
 * these flags to decide which categories must be collected and whether the time-interval
 * discretization job must run. They only give meaningful answers after the index setters have been
 * called.
 */
package com.qualara.ac.ebtspe.setting;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.ebtspe.base.MapReduceJob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Setting {

    /**
     * Stays null until setMessageService is called, so getMessageService can return null.
     */
    private ACMessageService messageService = null;
    
    /**
     * Starts at MapReduceJob.UNKNOW until setCurrentJob is called.
     */
    private MapReduceJob currentJob = MapReduceJob.UNKNOW;

    // Convert the entity ID var to be categorical if we collect them
    private int entityIDVarIdx = -1;
    /**
     * Derived from numbOfCats > 0 in setEntityIDVarIdx. collectEntityIDCats returns its negation,
     * so the categories are collected whenever none are known.
     */
    private boolean entityIDVarHasCats = false;
    private boolean entityIDVarHasUserMissing = false;

    // Convert the event type var to be categorical if we collect them
    private int eventTypeVarIdx = -1;
    private boolean eventTypeVarHasCats = false;
    private boolean eventTypeVarHasUserMissing = false;

    // Convert the event value var type if needed
    private int eventValueVarIdx = -1;
    /**
     * Selects the category-collection path (collectEventValueCats) or the numeric paths
     * (isEventValuePersist, isEventValueUseUserCutPoints), which exclude each other.
     */
    private boolean isEventValueCategorical = false;
    private boolean eventValueVarHasCats = false;
    private boolean eventValueVarHasUserMissing = false;

    // If the event value var type is numeric, and need discretize it
    private boolean eventValuePersist = true;

    /**
     * Stays -1 until setEventTimeVarIdx is called. Unlike the event value, there is no has-field
     * check for it.
     */
    private int eventTimeVarIdx = -1;
    private boolean eventTimeVarHasUserMissing = false;

    /**
     * Defaults to true and is cleared by setTimeIntervalDiscretMethod for any method other than
     * PERSIST. It gates both getTimeIntervalTransMethod and needTimeIntervalDiscretJob.
     */
    private boolean timeIntervalPersist = true;
    /**
     * Kept as set, but getTimeIntervalTransMethod reports NONE whenever timeIntervalPersist is
     * false.
     */
    private TransformMethod timeIntervalTransMethod = TransformMethod.NONE;

    /**
     * Null until setFailureTypeList is called, and the getter passes null through.
     */
    private List<String> failureTypeList = null;

    // The cut points if user designation
    private double[] eventValueCutPoints = new double[0];
    private int eventValueNumberOfInitBins = 50;
    private int eventValueMinStateNumber = 1;
    private int eventValueMaxStateNumber = 5;
    /**
     * Three parallel lists set together by the list overload of
     * setEventValueNumberOfStateEachType. The per-type state getters read only the map below, not
     * these lists.
     */
    private List<String> evetEventType = new ArrayList<>();
    private List<Integer> evetMinState = new ArrayList<>();
    private List<Integer> evetMaxState = new ArrayList<>();
    /**
     * Empty until a map is set. Until then both per-type state lookups fall back to the global
     * min and max state numbers.
     */
    private Map<Integer, IIPair> eventValueNumberOfStateEachType = new HashMap<Integer, IIPair>();

    /**
     * Both setTimeIntervalCutPoints and setTimeIntervalValueCutPoints assign this field.
     */
    private double[] timeIntervalValueCutPoints = new double[0];
    private int timeIntervalNumberOfInitBins = 50;
    private int timeIntervalMinStateNumber = 1;
    private int timeIntervalMaxStateNumber = 5;

    // Model creation settings
    private double minVerticalSupport = 0.6;
    /**
     * The infinite defaults for startTime and endTime mean no time bound unless one is set.
     */
    private double startTime = Double.NEGATIVE_INFINITY;
    private double endTime = Double.POSITIVE_INFINITY;
    private boolean patternLevelAuto = true;
    private int maxPatternLevel = 5;

    private boolean exportDiscretData = false;

    public Setting() {
    }

    public MapReduceJob getCurrentJob() {
        return currentJob;
    }

    public void setCurrentJob(MapReduceJob currentJob) {
        this.currentJob = currentJob;
    }

    public int getEntityIDVarIdx() {
        return entityIDVarIdx;
    }

    /**
     * For example, numbOfCats 0 leaves entityIDVarHasCats false, so collectEntityIDCats returns
     * true.
     */
    public void setEntityIDVarIdx(int entityIDVarIdx, int numbOfCats, boolean entityIDVarHasUserMissing) {
        this.entityIDVarIdx = entityIDVarIdx;
        this.entityIDVarHasCats = (numbOfCats > 0);
        this.entityIDVarHasUserMissing = entityIDVarHasUserMissing;

    }

    public boolean isEntityIDVarHasCats() {
        return entityIDVarHasCats;
    }

    public boolean isEntityIDVarHasUserMissing() {
        return entityIDVarHasUserMissing;
    }

    public int getEventTypeVarIdx() {
        return eventTypeVarIdx;
    }

    public void setEventTypeVarIdx(int eventTypeVarIdx, int numbOfCats, boolean eventTypeVarHasUserMissing) {
        this.eventTypeVarIdx = eventTypeVarIdx;
        this.eventTypeVarHasCats = (numbOfCats > 0);
        this.eventTypeVarHasUserMissing = eventTypeVarHasUserMissing;
    }

    public int getEventValueVarIdx() {
        return eventValueVarIdx;
    }

    public boolean isEventTypeVarHasCats() {
        return eventTypeVarHasCats;
    }

    public boolean isEventTypeVarHasUserMissing() {
        return eventTypeVarHasUserMissing;
    }

    /**
     * An index of -1 marks the event value as absent, which makes every event-value predicate
     * below return false.
     */
    public void setEventValueVarIdx(int eventValueVarIdx, boolean isCategorical,
            int numbOfCats, boolean eventValueVarHasUserMissing) {
        this.eventValueVarIdx = eventValueVarIdx;
        this.isEventValueCategorical = isCategorical;
        this.eventValueVarHasCats = (numbOfCats > 0);
        this.eventValueVarHasUserMissing = eventValueVarHasUserMissing;
    }

    public boolean hasEventValueField() {
        return (eventValueVarIdx != -1);
    }

    public boolean isEventValueCatVar() {
        return isEventValueCategorical;
    }

    public boolean isEventValueVarHasCats() {
        return eventValueVarHasCats;
    }

    public boolean isEventValueVarHasUserMissing() {
        return eventValueVarHasUserMissing;
    }

    public int getEventTimeVarIdx() {
        return eventTimeVarIdx;
    }

    public void setEventTimeVarIdx(int eventTimeVarIdx, boolean eventTimeVarHasUserMissing) {
        this.eventTimeVarIdx = eventTimeVarIdx;
        this.eventTimeVarHasUserMissing = eventTimeVarHasUserMissing;
    }

    public boolean isEventTimeVarHasUserMissing() {
        return eventTimeVarHasUserMissing;
    }

    public List<String> getFailureTypeList() {
        return failureTypeList;
    }

    public void setFailureTypeList(List<String> failureTypeList) {
        this.failureTypeList = failureTypeList;
    }

    /**
     * Only PERSIST keeps the flag true. Any other method clears it, which turns
     * isEventValueUseUserCutPoints on for a numeric event value.
     */
    public void setEventValueDiscretMethod(DiscretMethod method) {
        this.eventValuePersist = (DiscretMethod.PERSIST == method);
    }

    public double[] getEventValueCutPoints() {
        return eventValueCutPoints;
    }

    /**
     * The array is stored as given, without copying.
     */
    public void setEventValueCutPoints(double[] eventValueCutPoints) {
        this.eventValueCutPoints = eventValueCutPoints;
    }

    public void setTimeIntervalDiscretMethod(DiscretMethod method) {
        this.timeIntervalPersist = (DiscretMethod.PERSIST == method);
    }

    /**
     * Reads the raw field, so it can return true even when getTimeIntervalTransMethod reports
     * NONE.
     */
    public boolean isTimeIntervalAutoTransform() {
        return timeIntervalTransMethod == TransformMethod.AUTOMATIC;
    }

    /**
     * For example, with persist off and LOG stored, this returns NONE.
     */
    public TransformMethod getTimeIntervalTransMethod() {
        if (isTimeIntervalPersist()) {
            return timeIntervalTransMethod;
        } else {
            return TransformMethod.NONE;
        }
    }

    public void setTimeIntervalTransMethod(TransformMethod timeIntervalTransMethod) {
        this.timeIntervalTransMethod = timeIntervalTransMethod;
    }

    public double[] getTimeIntervalValueCutPoints() {
        return timeIntervalValueCutPoints;
    }

    public void setTimeIntervalCutPoints(double[] timeIntervalValueCutPoints) {
        this.timeIntervalValueCutPoints = timeIntervalValueCutPoints;
    }

    public int getEventValueMinStateNumber() {
        return eventValueMinStateNumber;
    }

    public void setEventValueMinStateNumber(int eventValueMinStateNumber) {
        this.eventValueMinStateNumber = eventValueMinStateNumber;
    }

    public int getEventValueMaxStateNumber() {
        return eventValueMaxStateNumber;
    }

    public void setEventValueMaxStateNumber(int eventValueMaxStateNumber) {
        this.eventValueMaxStateNumber = eventValueMaxStateNumber;
    }

    public int getEventValueNumberOfInitBins() {
        return eventValueNumberOfInitBins;
    }

    public void setEventValueNumberOfInitBins(int eventValueNumberOfInitBins) {
        this.eventValueNumberOfInitBins = eventValueNumberOfInitBins;
    }

    /**
     * Looks up the event type code in the per-type map and falls back to the global minimum. For
     * example, with the map {3 -> (2, 4)}, type 3 gives 2 and type 7 gives
     * eventValueMinStateNumber (default 1).
     */
    public int getEventValueMinStateNumber(int eventType) {
        int ret = eventValueMinStateNumber;
        IIPair minMax = eventValueNumberOfStateEachType.get(eventType);
        if (minMax != null) {
            ret = minMax.first;
        }
        return ret;
    }

    /**
     * Same lookup as the minimum getter, but reads the pair's second value. With the map {3 -> (2,
     * 4)}, type 3 gives 4.
     */
    public int getEventValueMaxStateNumber(int eventType) {
        int ret = eventValueMaxStateNumber;
        IIPair minMax = eventValueNumberOfStateEachType.get(eventType);
        if (minMax != null) {
            ret = minMax.second;
        }
        return ret;
    }

    /**
     * Replaces the whole map. The list overload of this name leaves the map untouched.
     */
    public void setEventValueNumberOfStateEachType(Map<Integer, IIPair> eventValueNumberOfStateEachType) {
        this.eventValueNumberOfStateEachType = eventValueNumberOfStateEachType;
    }

    public List<String> getEvetEventType() {
        return evetEventType;
    }

    public List<Integer> getEvetMinState() {
        return evetMinState;
    }

    public List<Integer> getEvetMaxState() {
        return evetMaxState;
    }

    /**
     * Stores the three lists without copying them or checking that their lengths match.
     */
    public void setEventValueNumberOfStateEachType(List<String> evetEventType, List<Integer> evetMinState, List<Integer> evetMaxState) {
        this.evetEventType = evetEventType;
        this.evetMinState = evetMinState;
        this.evetMaxState = evetMaxState;
    }

    public int getTimeIntervalNumberOfInitBins() {
        return timeIntervalNumberOfInitBins;
    }

    public void setTimeIntervalNumberOfInitBins(int timeIntervalNumberOfInitBins) {
        this.timeIntervalNumberOfInitBins = timeIntervalNumberOfInitBins;
    }

    public int getTimeIntervalMinStateNumber() {
        return timeIntervalMinStateNumber;
    }

    public void setTimeIntervalMinStateNumber(int timeIntervalMinStateNumber) {
        this.timeIntervalMinStateNumber = timeIntervalMinStateNumber;
    }

    public int getTimeIntervalMaxStateNumber() {
        return timeIntervalMaxStateNumber;
    }

    public void setTimeIntervalMaxStateNumber(int timeIntervalMaxStateNumber) {
        this.timeIntervalMaxStateNumber = timeIntervalMaxStateNumber;
    }

    public void setTimeIntervalValueCutPoints(double[] timeIntervalValueCutPoints) {
        this.timeIntervalValueCutPoints = timeIntervalValueCutPoints;
    }

    public double getMinVerticalSupport() {
        return minVerticalSupport;
    }

    public void setMinVerticalSupport(double minVerticalSupport) {
        this.minVerticalSupport = minVerticalSupport;
    }

    public boolean isPatternLevelAuto() {
        return patternLevelAuto;
    }

    /**
     * Only AUTOMATIC sets patternLevelAuto. Any other value clears it.
     */
    public void setPatternLeveMethod(PatternLevelMethod method) {
        this.patternLevelAuto = (PatternLevelMethod.AUTOMATIC == method);
    }

    public int getMaxPatternLevel() {
        return maxPatternLevel;
    }

    public void setMaxPatternLevel(int maxPatternLevel) {
        this.maxPatternLevel = maxPatternLevel;
    }

    public boolean isExportDiscretData() {
        return exportDiscretData;
    }

    public void setExportDiscretData(boolean exportDiscretData) {
        this.exportDiscretData = exportDiscretData;
    }

    public ACMessageService getMessageService() {
        return messageService;
    }

    public void setMessageService(ACMessageService messageService) {
        this.messageService = messageService;
    }

    // Start and end times
    public double getStartTime() {
        return startTime;
    }

    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    public double getEndTime() {
        return endTime;
    }

    public void setEndTime(double endTime) {
        this.endTime = endTime;
    }

    public boolean collectEntityIDCats() {
        return !isEntityIDVarHasCats();
    }

    public boolean isTimeIntervalPersist() {
        return timeIntervalPersist;
    }

    public boolean collectEventTypeCats() {
        return !isEventTypeVarHasCats();
    }

    /**
     * For example, a categorical event value whose setter got numbOfCats 0 returns true. A numeric
     * or absent event value always returns false.
     */
    public boolean collectEventValueCats() {
        return hasEventValueField() && isEventValueCatVar() && !isEventValueVarHasCats();
    }

    /**
     * True only for a present numeric event value whose discretization method was PERSIST.
     */
    public boolean isEventValuePersist() {
        return hasEventValueField() && !isEventValueCatVar() && eventValuePersist;
    }

    /**
     * Complements isEventValuePersist for numeric event values. Both return false when the event
     * value is absent or categorical.
     */
    public boolean isEventValueUseUserCutPoints() {
        return hasEventValueField() && !isEventValueCatVar() && !eventValuePersist;
    }

    /**
     * The job runs if any condition holds. For example, with the time interval not persisted but
     * the entity ID column having no known categories, this still returns true.
     */
    public boolean needTimeIntervalDiscretJob() {
        return isTimeIntervalPersist() || collectEntityIDCats()
                || collectEventTypeCats() || collectEventValueCats();
    }
}
