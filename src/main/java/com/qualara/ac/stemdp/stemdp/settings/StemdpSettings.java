/*
 * Holds the choices made for one data preparation run: the selected data streams, field indexes,
 * point-occurrence bandwidth options, date/time range and option flags. Nearly all members are
 * plain accessors. The working logic is createDateTimeConvertors. It checks the actual time range
 * found in the data and may rebase a single cyclic range to the data's first cycle value. It then
 * clips the range by the user start and end times in valuesSelectSettings, builds inputConvertor
 * through createConvertors, and stores the first cyclic component of the final start and end in
 * nonStdStartTime and nonStdEndTime.
 */
package com.qualara.ac.stemdp.stemdp.settings;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicValidRange;
import com.qualara.ac.actimeseries.datetime.CyclicsEncoder;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertorFactory;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertorProxy;
import com.qualara.ac.actimeseries.datetime.TimeFuns;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.stemdp.stemdp.i18n.Messages;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

public class StemdpSettings {

    // Property values for Main dialog
    private DataBundleType dataBundleType;

    // Property values for dialog tab: Regular regions time series panel
    private boolean regHasLayoutData;
    private String regRegularDataStream;
    /**
     * Int field indexes in the regular and layout groups start at -1, a value no list index takes,
     * until a field is chosen.
     */
    private int regRegularRegionSizeField = -1;
    private int regRegularTargetField = -1;
    private List<Integer> regRegularCoordinatesFieldList;
    private List<String> regRegularGeoKeyList; // items in geo key fields selected
    private List<Integer> regRegularGeoKeyIdxList;
    private int regRegularTimeField = -1;
    private List<Integer> regCycFieldList;
    private List<Integer> regRegularInputFieldList;

    private String regLayoutDataStream;
    private List<String> regLayoutGeoKeyList; // items in geo key fields selected
    private List<String> regLayoutRegionNameList;
    private List<Integer> regLayoutGeoKeyIdxList;
    private List<Integer> regLayoutRegionNameIdxList;

    private int regLayoutPolygonField = -1;
    private int regLayoutGeoIdField = -1;
    private int regLayoutCentroidField = -1;
    private int regLayoutAreaField = -1;

    // Property values for dialog tab: Point occurrences panel
    private String ptPointOccDataStream;
    private List<Integer> ptPointOccCoordinatesFieldList;
    private int ptPointOccTimeField = -1;
    private List<Integer> ptCycFieldList;

    private IntensityMeasure ptPointOccIntensityMeasure;
    private double ptPointOccBandWidth;
    private double ptPointOccBandWidthPercent; // in percent
    private BandWidthUnit ptPointOccBandWidthUnit;
    private int ptPointOccFrequencyWeightField = -1; // weight variable
    
    // Property values for dialog tab: New panel
    private int newTargetField;
    private String newTimeIndexFieldName;
    private int newTimeIndexField;
    private int newAreaSizeField;
    private List<String> newCoordinatesFieldNameList;
    private List<Integer> newCoordinateFieldList;

    // Property values for dialog tab: Date/Time settings panel
    private double startTime;
    private double endTime;
    /**
     * Start as empty, modifiable lists because createDateTimeConvertors adds to them or overwrites
     * their first element.
     */
    private List<Integer> nonStdStartTime = new ArrayList<Integer>();
    private List<Integer> nonStdEndTime = new ArrayList<Integer>();
    private TimeInterval dateTimeUnit;
    private int timeIncrement;

    // Property values for dialog tab Options panel
    private CoordinateType coordinateType;
    private boolean isHandleMissRecs;

    private boolean isAutoCheckTimeField;

    /**
     * Read without a null check by createDateTimeConvertors and its helpers, so it must be set
     * before that method is called.
     */
    protected ConvertorSettings inputConvertorSettings;
    /**
     * Starts as a fresh instance, so createDateTimeConvertors can read the user start and end
     * times without a null check unless a null is set here.
     */
    protected ValuesSelectSettings valuesSelectSettings = new ValuesSelectSettings();

    // runtime
    protected DateTimeConvertor inputConvertor;

    private boolean isCheckInputFieldsRange;

    // Point occ lattice coordinates
    private List<String> ptLatticeCoorList;

    /**
     * Exposed through getRegularAreaField and setRegularAreaField rather than a point-occurrence
     * accessor.
     */
    private int ptRegArea = -1;

    /**
     * Leaves every field at its declared default; callers fill the object through setters before
     * calling createDateTimeConvertors.
     */
    public StemdpSettings() {
    }

    public ValuesSelectSettings getValuesSelectSettings() {
        return this.valuesSelectSettings;
    }

    public void setValuesSelectSettings(ValuesSelectSettings valuesSelectSettings) {
        this.valuesSelectSettings = valuesSelectSettings;
    }

    public ConvertorSettings getInputConvertorSettings() {
        return inputConvertorSettings;
    }

    public void setInputConvertorSettings(ConvertorSettings inputConvertorSettings) {
        this.inputConvertorSettings = inputConvertorSettings;
    }

    /**
     * Null until createDateTimeConvertors has run. Afterwards it holds a DateTimeConvertorProxy
     * built for the final startTime and endTime.
     */
    public DateTimeConvertor getInputConvertor() {
        return inputConvertor;
    }

    public void setInputConvertor(DateTimeConvertor inputConvertor) {
        this.inputConvertor = inputConvertor;
    }

    public DataBundleType getDataBundleType() {
        return dataBundleType;
    }

    public void setDataBundleType(DataBundleType dataBundleType) {
        this.dataBundleType = dataBundleType;
    }

    public boolean isHasLayoutData() {
        return regHasLayoutData;
    }

    public void setHasLayoutData(boolean regHasLayoutData) {
        this.regHasLayoutData = regHasLayoutData;
    }

    public String getRegularDataStream() {
        return regRegularDataStream;
    }

    public void setRegularDataStream(String regRegularDataStream) {
        this.regRegularDataStream = regRegularDataStream;
    }

    public int getRegularRegionSizeField() {
        return regRegularRegionSizeField;
    }

    public void setRegularRegionSizeField(int regRegularRegionSizeField) {
        this.regRegularRegionSizeField = regRegularRegionSizeField;
    }

    public int getRegularTargetField() {
        return regRegularTargetField;
    }

    public void setRegularTargetField(int regRegularTargetField) {
        this.regRegularTargetField = regRegularTargetField;
    }

    public List<Integer> getRegularCoorFieldIdxList() {
        return regRegularCoordinatesFieldList;
    }

    public void setRegularCoorFieldIdxList(List<Integer> regRegularCoordinatesFieldList) {
        this.regRegularCoordinatesFieldList = regRegularCoordinatesFieldList;
    }
    
    public List<String> getRegularGeoKeyList() {
        return regRegularGeoKeyList;
    }

    public void setRegularGeoKeyList(List<String> regRegularGeoKeyList) {
        this.regRegularGeoKeyList = regRegularGeoKeyList;
    }

    public List<Integer> getRegularGeoKeyIdxList() {
        return regRegularGeoKeyIdxList;
    }

    public void setRegularGeoKeyIdxList(List<Integer> regRegularGeoKeyIdxList) {
        this.regRegularGeoKeyIdxList = regRegularGeoKeyIdxList;
    }

    public int getRegularTimeField() {
        return regRegularTimeField;
    }

    public void setRegularTimeField(int regRegularTimeField) {
        this.regRegularTimeField = regRegularTimeField;
    }

    public List<Integer> getRegularCycFieldList() {
        return regCycFieldList;
    }

    public void setRegularCycFieldList(List<Integer> regCycFieldList) {
        this.regCycFieldList = regCycFieldList;
    }
    
    public List<Integer> getRegularInputFieldIdxList() {
        return regRegularInputFieldList;
    }

    public void setRegularInputFieldIdxList(List<Integer> regRegularInputFieldList) {
        this.regRegularInputFieldList = regRegularInputFieldList;
    }

    public String getLayoutDataStream() {
        return regLayoutDataStream;
    }

    public void setLayoutDataStream(String regLayoutDataStream) {
        this.regLayoutDataStream = regLayoutDataStream;
    }

    public List<String> getLayoutGeoKeyList()
    {
        return this.regLayoutGeoKeyList;
    }

    public void setLayoutGeoKeyList(List<String> regLayoutGeoKeyList)
    {
        this.regLayoutGeoKeyList = regLayoutGeoKeyList;
    }

    public List<Integer> getLayoutGeoKeyIdxList()
    {
        return this.regLayoutGeoKeyIdxList;
    }

    public void setLayoutGeoKeyIdxList(List<Integer> regLayoutGeoKeyIdxList)
    {
        this.regLayoutGeoKeyIdxList = regLayoutGeoKeyIdxList;
    }

    public List<String> getLayoutRegionNameList()
    {
        return this.regLayoutRegionNameList;
    }

    public void setLayoutRegionNameList(List<String> regLayoutRegionNameList)
    {
        this.regLayoutRegionNameList = regLayoutRegionNameList;
    }

    public List<Integer> getLayoutRegionNameIdxList()
    {
        return this.regLayoutRegionNameIdxList;
    }

    public void setLayoutRegionNameIdxList(List<Integer> regLayoutRegionNameIdxList)
    {
        this.regLayoutRegionNameIdxList = regLayoutRegionNameIdxList;
    }

    public int getLayoutCentroidField()
    {
        return this.regLayoutCentroidField;
    }

    public void setLayoutCentroidField(int regLayoutCentroidField)
    {
        this.regLayoutCentroidField = regLayoutCentroidField;
    }

    public int getLayoutAreaField()
    {
        return this.regLayoutAreaField;
    }

    public void setLayoutAreaField(int regLayoutAreaField)
    {
        this.regLayoutAreaField = regLayoutAreaField;
    }

    public int getLayoutPolygonField()
    {
        return this.regLayoutPolygonField;
    }

    public void setLayoutPolygonField(int regLayoutPolygonField)
    {
        this.regLayoutPolygonField = regLayoutPolygonField;
    }

    public int getLayoutGeoIdField()
    {
        return this.regLayoutGeoIdField;
    }

    public void setLayoutGeoIdField(int regLayoutGeoIdField)
    {
        this.regLayoutGeoIdField = regLayoutGeoIdField;
    }

    // lattice coordinate
    public List<String> getRegularCoorFieldNameList() {
        return ptLatticeCoorList;
    }

    /**
     * The values go into ptLatticeCoorList, the field that getRegularCoorFieldNameList also reads.
     */
    public void setRegularCoorFieldNameList(List<String> ptLatticeCoor) {
        this.ptLatticeCoorList = ptLatticeCoor;
    }

    public String getPointOccDataStream() {
        return ptPointOccDataStream;
    }

    public void setPointOccDataStream(String ptPointOccDataStream) {
        this.ptPointOccDataStream = ptPointOccDataStream;
    }

    public List<Integer> getPointOccCoorFieldIdxList() {
        return ptPointOccCoordinatesFieldList;
    }

    public void setPointOccCoorFieldIdxList(List<Integer> ptPointOccCoordinatesFieldList) {
        this.ptPointOccCoordinatesFieldList = ptPointOccCoordinatesFieldList;
    }

    public int getPointOccTimeField() {
        return ptPointOccTimeField;
    }

    public void setPointOccTimeField(int ptPointOccTimeField) {
        this.ptPointOccTimeField = ptPointOccTimeField;
    }
    
    public List<Integer> getPointOccCycFieldList() {
        return ptCycFieldList;
    }

    public void setPointOccCycFieldList(List<Integer> ptCycFieldList) {
        this.ptCycFieldList = ptCycFieldList;
    }

    public IntensityMeasure getPointOccIntensityMeasure() {
        return ptPointOccIntensityMeasure;
    }

    public void setPointOccIntensityMeasure(IntensityMeasure ptPointOccIntensityMeasure) {
        this.ptPointOccIntensityMeasure = ptPointOccIntensityMeasure;
    }

    public double getPointOccBandWidth() {
        return ptPointOccBandWidth;
    }

    public void setPointOccBandWidth(double ptPointOccBandWidth) {
        this.ptPointOccBandWidth = ptPointOccBandWidth;
    }

    public double getPointOccBandWidthPercent() {
        return ptPointOccBandWidthPercent;
    }

    public void setPointOccBandWidthPercent(double ptPointOccBandWidthPercent) {
        this.ptPointOccBandWidthPercent = ptPointOccBandWidthPercent;
    }

    public BandWidthUnit getPointOccBandWidthUnit() {
        return ptPointOccBandWidthUnit;
    }

    public void setPointOccBandWidthUnit(BandWidthUnit ptPointOccBandWidthUnit) {
        this.ptPointOccBandWidthUnit = ptPointOccBandWidthUnit;
    }

    public int getPointOccFrequencyWeightField() {
        return ptPointOccFrequencyWeightField;
    }

    public void setPointOccFrequencyWeightField(int ptPointOccFrequencyWeightField) {
        this.ptPointOccFrequencyWeightField = ptPointOccFrequencyWeightField;
    }

    public int getRegularAreaField() {
        return ptRegArea;
    }

    public void setRegularAreaField(int ptRegArea) {
        this.ptRegArea = ptRegArea;
    }

    public int getNewTargetField() {
        return newTargetField;
    }

    public void setNewTargetField(int newTargetField) {
        this.newTargetField = newTargetField;
    }

    public String getNewTimeIndexFieldName() {
        return newTimeIndexFieldName;
    }

    public void setNewTimeIndexFieldName(String newTimeIndexFieldName) {
        this.newTimeIndexFieldName = newTimeIndexFieldName;
    }

    public int getNewTimeIndexField() {
        return newTimeIndexField;
    }

    public void setNewTimeIndexField(int newTimeIndexField) {
        this.newTimeIndexField = newTimeIndexField;
    }

    public int getNewAreaSizeField() {
        return newAreaSizeField;
    }

    public void setNewAreaSizeField(int newAreaSizeField) {
        this.newAreaSizeField = newAreaSizeField;
    }

    public List<String> getNewCoordinatesFieldNameList() {
        return this.newCoordinatesFieldNameList;
    }

    public void setNewCoordinatesFieldNameList(List<String> newCoordinatesFieldNameList) {
        this.newCoordinatesFieldNameList = newCoordinatesFieldNameList;
    }

    public List<Integer> getNewCoordinateFieldIdxList() {
        return newCoordinateFieldList;
    }

    public void setNewCoordinateFieldIdxList(List<Integer> newCoordinateFieldList) {
        this.newCoordinateFieldList = newCoordinateFieldList;
    }

    public boolean isAutoCheckTimeField() {
        return isAutoCheckTimeField;
    }
    /**
     * When true, createDateTimeConvertors uses the actual data range as it is and ignores the user
     * start and end times.
     */
    public void setAutoCheckTimeField(boolean hasStartEndTime) {
        this.isAutoCheckTimeField = hasStartEndTime;
    }

    /**
     * After createDateTimeConvertors, this holds the clipped start time, snapped to the
     * convertor's first point for standard intervals.
     */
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

    public List<Integer> getNonStdStartTime() {
        return nonStdStartTime;
    }

    /**
     * In the rebased cyclic case, the list given here must be non-null and modifiable, since
     * createDateTimeConvertors calls isEmpty, add or set on it.
     */
    public void setNonStdStartTime(List<Integer> nonStdStartTime) {
        this.nonStdStartTime = nonStdStartTime;
    }

    public List<Integer> getNonStdEndTime() {
        return nonStdEndTime;
    }

    public void setNonStdEndTime(List<Integer> nonStdEndTime) {
        this.nonStdEndTime = nonStdEndTime;
    }

    public TimeInterval getDateTimeUnit() {
        return this.dateTimeUnit;
    }

    public void setDateTimeUnit(TimeInterval dateTimeUnit) {
        this.dateTimeUnit = dateTimeUnit;
    }

    public int getTimeIncrement() {
        return timeIncrement;
    }

    public void setTimeIncrement(int timeIncrement) {
        this.timeIncrement = timeIncrement;
    }

    public CoordinateType getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(CoordinateType coordinateType) {
        this.coordinateType = coordinateType;
    }

    public boolean isHandleMissRecs(){
        return isHandleMissRecs;
    }
    public void setHandleMissRecs(boolean isHandleMissRecs){
        this.isHandleMissRecs = isHandleMissRecs;
    }

    public boolean isCheckInputFieldsRange() {
        return isCheckInputFieldsRange;
    }

    public void setCheckInputFieldsRange(boolean isCheckInputFieldsRange) {
        this.isCheckInputFieldsRange = isCheckInputFieldsRange;
    }    

    /**
     * actStart and actEnd are the earliest and latest times found in the data. The method may
     * change the cyclic ranges in inputConvertorSettings and the user times in
     * valuesSelectSettings, and it writes startTime, endTime, inputConvertor and the nonStd lists.
     */
    public void createDateTimeConvertors(double actStart, double actEnd) {

        // Stops before any encoding when either bound is a missing-value marker, reporting
        // INVALID_TIME_IN_DATA as an ACException.
        if (MissingValue.isMissing(actStart) || MissingValue.isMissing(actEnd)) {
            throw new ACException(Messages.INVALID_TIME_IN_DATA);
        }

        // Rebasing happens only for non-standard date/time intervals that have exactly one cyclic
        // range and a step greater than 1. Every other case goes straight to clipping.
        if (TimeInterval.isNonStdDateTime(inputConvertorSettings.getTimeInterval())) {           
            List<CyclicValidRange> cyclicRangeList = inputConvertorSettings.getCyclicRangeList();
            int increments = inputConvertorSettings.getIncrements();
            if (cyclicRangeList.size() == 1 && increments > 1) {
                // Use original encoders so that new encoders will not be affected by old changes in following steps
                List<CyclicValidRange> oldRangeList = new ArrayList<CyclicValidRange>(cyclicRangeList.size());
                for (int i = 0; i < cyclicRangeList.size(); ++i) {
                    oldRangeList.add(cyclicRangeList.get(i).clone());
                }
                // orgEncoder is built on the clones, so it keeps decoding by the old bounds after
                // setMinMax changes the first range below.
                CyclicsEncoder orgEncoder = new CyclicsEncoder(oldRangeList);
                double[] startValues = orgEncoder.decode(actStart);
                // The first decoded component of the actual start, truncated to int, becomes the
                // new lower bound of the cycle.
                int minVal = (int)startValues[0];
                // For example, if actStart decodes to a first component of 7 and increments is 3,
                // the range becomes min 7, max Integer.MAX_VALUE, step 3. The encoding then counts
                // from the data's first value instead of the old minimum.
                cyclicRangeList.get(0).setMinMax(minVal, Integer.MAX_VALUE, increments);
                CyclicsEncoder newEncoder = new CyclicsEncoder(cyclicRangeList);
                // Each time is decoded with the old ranges and re-encoded with the new ones, so
                // the actual bounds and the user bounds all end up in the same rebased scale that
                // the later comparisons use.
                actStart = newEncoder.encode(orgEncoder.decode(actStart));
                actEnd = newEncoder.encode(orgEncoder.decode(actEnd));
                // Adjust user start time and user end time
                if (valuesSelectSettings.getUserStartTime() != null) {
                    double newStart = newEncoder.encode(orgEncoder.decode(valuesSelectSettings.getUserStartTime()));
                    // The re-encoded double is truncated to long because the user times are stored
                    // as whole numbers.
                    valuesSelectSettings.setUserStartTime((long)newStart);
                }
                if (valuesSelectSettings.getUserEndTime() != null) {
                    double newEnd = newEncoder.encode(orgEncoder.decode(valuesSelectSettings.getUserEndTime()));
                    valuesSelectSettings.setUserEndTime((long)newEnd);
                }
            }
        }

        // In auto mode the convertor spans exactly the data's range.
        if (isAutoCheckTimeField) {
            startTime = actStart;
            endTime = actEnd;
        } else {
            // The user start only narrows the range and never widens it. With actStart 100 and
            // actEnd 200, a user start of 150 gives startTime 150, a start of 50 keeps 100, and a
            // start of 250 throws.
            startTime = actStart;
            if (valuesSelectSettings.getUserStartTime() != null) {
                if (valuesSelectSettings.getUserStartTime() > actEnd) {
                    throw new ACException(Messages.USER_START_TIME_GREATER_THAN_ACTUAL_END_TIME);
                } else if (valuesSelectSettings.getUserStartTime() > actStart) {
                    startTime = valuesSelectSettings.getUserStartTime();
                }
            }
            // The user end works the same way in mirror. With the same 100 to 200 range, a user
            // end of 120 gives endTime 120, an end of 300 keeps 200, and an end of 80 throws
            // because it lies before actStart.
            endTime = actEnd;
            if (valuesSelectSettings.getUserEndTime() != null) {
                if (valuesSelectSettings.getUserEndTime() < actStart) {
                    throw new ACException(Messages.USER_END_TIME_LESS_THAN_ACTUAL_START_TIME);
                } else if (valuesSelectSettings.getUserEndTime() < actEnd) {
                    endTime = valuesSelectSettings.getUserEndTime();
                }
            }
        }

        // createConvertors snaps startTime and endTime only for standard intervals. In the
        // non-standard block below they are therefore still the clipped values.
        createConvertors(startTime, endTime);

        if (TimeInterval.isNonStdDateTime(inputConvertorSettings.getTimeInterval())) {           
            List<CyclicValidRange> cyclicRangeList = inputConvertorSettings.getCyclicRangeList();
            int increments = inputConvertorSettings.getIncrements();

            if (cyclicRangeList.size() == 1 && increments > 1) {
                // Built on the list already rebased in the first block, since both blocks test the
                // same condition, so the decoded values are in rebased terms.
                CyclicsEncoder encoder = new CyclicsEncoder(cyclicRangeList);

                double[] startValues = encoder.decode(startTime);
                // Only the first element is filled or replaced; any further elements of the list
                // are left unchanged.
                if (nonStdStartTime.isEmpty()) {
                    nonStdStartTime.add((int)startValues[0]);
                } else {
                    nonStdStartTime.set(0, (int)startValues[0]);
                }

                double[] endValues = encoder.decode(endTime);
                if (nonStdEndTime.isEmpty()) {
                    nonStdEndTime.add((int)endValues[0]);
                } else {
                    nonStdEndTime.set(0, (int)endValues[0]);
                }
            }
        }
    }

    /**
     * Builds the convertor for the given range. For standard date/time intervals it snaps the
     * startTime and endTime fields to the convertor's grid and builds the convertor a second time
     * on the snapped range.
     */
    private void createConvertors(double startT, double endT) {

        // The first build is needed even when snapping follows, because the grid points come from
        // this convertor.
        inputConvertor = createConvertor(startT, endT, inputConvertorSettings);

        int numOfPoints = inputConvertor.getNumOfPoints();
        if (TimeInterval.isStdDateTime(inputConvertorSettings.getTimeInterval())) {
            startTime = inputConvertor.mapIndex2Time(0);
            // Start is the time of index 0 and end is one unit before the time of index
            // numOfPoints, the slot just past the last point.
            endTime = inputConvertor.mapIndex2Time(numOfPoints) - 1;

            if (inputConvertorSettings.getTimeInterval() == TimeInterval.HOUR) {
                int intputIncrements = inputConvertorSettings.getIncrements();
                // The per-day check applies only when the range crosses a calendar day and the
                // hourly step divides 24. With increments 6, validNum is 24 / 6 = 4, so more than
                // 4 valid points per day throws. With increments 5, 24 % 5 is 4 and the check is
                // skipped.
                if (isInOneDay(startTime, endTime) == false && 24 % intputIncrements == 0) {
                    int validNum = 24 / intputIncrements;
                    if (inputConvertorSettings.getNumOfValidPointsPerDay() > validNum) {
                        throw new ACException(Messages.SETTING_ERR_INVALID_NUM_OF_VALID_POINTS_PER_DAY, validNum);
                    }
                }
            }

            // Rebuilt so the convertor's range matches the snapped startTime and endTime that
            // callers read back.
            inputConvertor = createConvertor(startTime, endTime, inputConvertorSettings);
        }
    }

    /**
     * True only when both times fall on the same year, month and day of month as reported by
     * TimeFuns. Times at the start and end of one date give true, while a range ending on the next
     * date gives false.
     */
    private boolean isInOneDay(double startTime, double endTime) {
        TimeFuns timeFuns = new TimeFuns();
        timeFuns.setTime(startTime);
        int y1 = timeFuns.getYear();
        int m1 = timeFuns.getMonth();
        int d1 = timeFuns.getDayOfMonth();

        timeFuns.setTime(endTime);
        int y2 = timeFuns.getYear();
        int m2 = timeFuns.getMonth();
        int d2 = timeFuns.getDayOfMonth();

        if (y1 == y2 && m1 == m2 && d1 == d2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The factory's convertor is wrapped in a DateTimeConvertorProxy that receives the same start
     * and end, and the proxy is what gets stored in inputConvertor.
     */
    private DateTimeConvertor createConvertor(double startTime, double endTime, ConvertorSettings settings) {
        DateTimeConvertor convertor = DateTimeConvertorFactory.create(startTime, endTime,
                settings);

        return new DateTimeConvertorProxy(convertor, startTime, endTime);
    }
}
