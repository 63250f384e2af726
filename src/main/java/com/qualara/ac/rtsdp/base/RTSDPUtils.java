/*
 * Provides static helpers for a time-series data preparation step that splits records by dimension
 * fields. They build the sort order and data models for the map phase and the final output, read
 * forecast start times and a saved JSON result from input containers, choose which calendar fields
 * to derive from a series of time points, and turn split values into a dash-joined key.
 * deriveTimeFields drives the time logic: it asks the isInOne* helpers whether the first and last
 * points share a calendar unit, then calls getDistValueList, which scans the points to flag which
 * fields actually vary. createMapSortFields and createMapOutputDataModel must name the time-offset
 * column the same way, because the sort keys name fields of that model. The class has no fields,
 * so no state is kept between calls.
 */
package com.qualara.ac.rtsdp.base;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.json.JsonParser;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.UniqueNameGenerator;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.TimeFuns;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.rtsdp.i18n.Messages;
import com.qualara.ac.rtsdp.settings.RTSDPSettings;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;
import com.qualara.utilities.functional.Tuple2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RTSDPUtils {
    /**
     * determine whether two dimensions values is equal
     *
     * @param l1 input dimension values
     * @param l2 input model dimension values
     * @result if two parameters are equal then return true, else return false;
     */
    public static boolean dimEquals(List<DataVal> l1, List<DataVal> l2) {
        // Starts false and becomes true only in the both-empty case or through a successful
        // equals, so a null list paired with a non-empty list stays false.
        boolean result = false;
        // Null and empty both count as "no dimensions", so (null, []) is true, while ([], [a])
        // falls through to equals and is false.
        if ((l1 == null || l1.isEmpty()) && (l2 == null || l2.isEmpty())) {
            result = true;
        }

        if (!result) {
            if (l1 != null && l2 != null) {
                // List.equals compares size and each element in order, so [a, b] and [b, a] are
                // not equal.
                result = l1.equals(l2);
            }
        }
        return result;
    }

    /**
     * create map phase output sort fields: dimension fields and time field.
     *
     * @param settings node model settings
     * @result set of sorted field names
     */
    public static Set<Tuple2<String, SortSpec.Direction>> createMapSortFields(final RTSDPSettings settings,
        final VarList varList) {
        // A fresh generator per call holds only the dimension names added below, so the time
        // column name is chosen against those names alone.
        UniqueNameGenerator nameGenerator = new UniqueNameGenerator();
        // LinkedHashSet keeps insertion order, and that order is the sort priority: dimension
        // fields first, in getDimFieldIndexList order, then the time offset.
        Set<Tuple2<String, SortSpec.Direction>> result = new LinkedHashSet<Tuple2<String, SortSpec.Direction>>();
        for (int index : settings.getDimFieldIndexList()) {
            Variable var = varList.getVar(index);
            result.add(new Tuple2<String, SortSpec.Direction>(var.getName(), SortSpec.Direction.ASC));
            nameGenerator.addName(var.getName());
        }
        // This last key orders the records of one split by time offset. Its name must match the
        // offset field in createMapOutputDataModel, so both methods feed their generators the same
        // names in the same order.
        result.add(new Tuple2<String, SortSpec.Direction>(nameGenerator.getUniqueName("timeOffset"), SortSpec.Direction.ASC));
        return result;
    }

    /**
     * create map phase output data model.
     *
     * @param settings node model settings
     * @result generated map phase output data model
     */
    public static DataModel createMapOutputDataModel(final RTSDPSettings settings, final VarList varList) {
        // Gets the same addName sequence as createMapSortFields, so the sort keys point at fields
        // that exist in this model.
        final UniqueNameGenerator nameGenerator = new UniqueNameGenerator();
        // Double-brace initialisation: anonymous subclasses whose instance initialisers fill the
        // inherited fields member. The captured settings and varList are read once, when the model
        // is built.
        DataModel result = new DataModel() {
            {
                fields = new Fields() {
                    {
                        // Field order is the layout of a map output record: each dimension field,
                        // then the time offset, then one opaque column.
                        for (int index : settings.getDimFieldIndexList()) {
                            Variable var = varList.getVar(index);
                            addField(VarListHelper.createField(var));
                            nameGenerator.addName(var.getName());
                        }
                        // The offset is a continuous integer field, so it sorts numerically under
                        // the ascending key from createMapSortFields.
                        addField(new Field(nameGenerator.getUniqueName("timeOffset"), Measure.CONTINUOUS, Storage.INT, Role.NONE));
                        // Typeless with unknown storage, so the model says nothing about what this
                        // column carries.
                        addField(new Field(nameGenerator.getUniqueName("opaque"), Measure.TYPELESS, Storage.UNKNOWN, Role.NONE));
                    }
                };
            }
        };
        return result;
    }

    /**
     * create output data model
     *
     * @param settings node model settings
     * @param varList field list
     * @result generated output data model
     */
    @SuppressWarnings("deprecation")
    public static DataModel createOutputDataModel(RTSDPSettings settings, VarList varList) {
        // Columns are appended in a fixed order: time columns, the future flag, split fields, then
        // one column per metric category. That order becomes the output data model.
        VarList newVarList = new VarList();

        VarList tsdpInputVarList = settings.getTsdpInputVarList();
        TimeInterval timeInterval = settings.getDateTimeConvertor().getConvertorSettings().getTimeInterval();

        // Cyclic series get no derived or date column. They keep the first getRemainedCyclics
        // cycle fields instead, each switched to integer storage.
        if (timeInterval == TimeInterval.CYCLIC_PERIOD) {
            int remainedCycs = settings.getRemainedCyclics();
            // Add cycle periods.
            for (int i = 0; i < remainedCycs; i++) {
                // Uses the first remainedCycs names of the cycle list, so the list must hold at
                // least that many. Each name must also match a variable in the TSDP input list
                // before clone is called on it.
                String cyclicName = (String) settings.getCycFieldNameList().get(i);
                Variable tsdpVar = tsdpInputVarList.getVar(cyclicName);
                Variable newVar = tsdpVar.clone();
                // set category type to integer
                newVar.setStorage(VariableStorage.Integer);

                newVarList.addVar(newVar);
            }
        } else {
            // derived time fields
            if (settings.isDeriveTimeField()) {
                List<String> derivedTimeFields = settings.getDerivedTimeVarList();
                // Derivation turned on with a null list means the settings disagree with each
                // other. It is reported as an internal error instead of silently producing no time
                // columns.
                if (derivedTimeFields == null) {
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
                for (int i = 0; i < derivedTimeFields.size(); i++) {
                    String derivedField = derivedTimeFields.get(i);
                    Variable derivedVar = null;
                    // Weekday/Weekend flag field
                    if (derivedField.equals("Weekday/Weekend")) {
                        derivedVar = new Variable(derivedField, derivedField, MeasureLevel.Flag);
                        derivedVar.setRole(VariableRole.None);
                        derivedVar.setStorage(VariableStorage.Integer);
                        // "0" is encoded first and "1" second, and the labels follow that order,
                        // so 0 shows as Weekend and 1 as Weekday. This matches the 1 = weekday
                        // coding in getDistValueList, and "1" is the flag's true value.
                        CategoricalEncoder encoder = new CategoricalEncoder();
                        encoder.encode(new StringVal("0"));
                        encoder.encode(new StringVal("1"));
                        encoder.setTrueValue(new StringVal("1"));
                        List<String> labelList = new ArrayList<String>();
                        labelList.add("Weekend");
                        labelList.add("Weekday");
                        encoder.setValueLabels(labelList);
                        derivedVar.setEncoder(encoder);
                        newVarList.addVar(derivedVar);
                    } else if (derivedField.equals("dayOfWeek")) {
                        derivedVar = new Variable(derivedField, derivedField, MeasureLevel.Nominal);
                        derivedVar.setRole(VariableRole.None);
                        derivedVar.setStorage(VariableStorage.String);
                        newVarList.addVar(derivedVar);
                    } else { // Other derived fields, e.g. Year, Month, Hour, Minute
                        derivedVar = new Variable(derivedField, derivedField, MeasureLevel.Continuous);
                        derivedVar.setRole(VariableRole.None);
                        derivedVar.setStorage(VariableStorage.Integer);
                        newVarList.addVar(derivedVar);
                    }
                }
            } else {
                // if user does not want to add derivedTimeFields into output
                // container.
                String dateName = settings.getDateTimeFieldName();
                // With derivation off, the original date field passes through unchanged. A null or
                // empty name adds no time column at all.
                if (dateName != null && !dateName.isEmpty()) {
                    Variable tsdpVar = tsdpInputVarList.getVar(dateName);
                    newVarList.addVar(tsdpVar);
                }
            }
        }
        // Add the output flag on future time points.
        if (settings.isExportFutureFlag()) {
            // Added only when the settings ask for it. It comes before the split fields, so it
            // sits directly after the time columns.
            Variable futIndVar = new Variable("$FutureFlag", "$FutureFlag",
                MeasureLevel.Flag);
            futIndVar.setRole(VariableRole.None);
            futIndVar.setStorage(VariableStorage.Integer);
            newVarList.addVar(futIndVar);
        }

        // Add split fields.
        for (int index : settings.getDimFieldIndexList()) {
            // Split variables are added as they are, in getDimFieldIndexList order, the same order
            // used for the map sort keys.
            Variable var = varList.getVar(index);
            newVarList.addVar(var);
        }

        // The metric field is categorical: each category names one measured series and becomes its
        // own Real column. A metric with 3 categories therefore adds 3 columns.
        Variable metric = varList.getVar(settings.getMetricFieldIndex());
        Encoder metricEncoder = metric.getEncoder();

        for (int i = 0; i < metricEncoder.getNumOfCategories(); i++) {
            // decode(i) gives the category value. Its string form is both the column name and the
            // lookup key into the TSDP input list.
            String metricName = ((Object) metricEncoder.decode(i)).toString();
            Variable tsdpVar = tsdpInputVarList.getVar(metricName);
            Variable metricVar = null;
            // A series known to the TSDP input keeps its name, label, measure level and role; only
            // its storage is forced to Real.
            if (tsdpVar != null) {
                metricVar = new Variable(tsdpVar.getName(), tsdpVar.getLabel(), tsdpVar.getMeasureLevel());
                metricVar.setRole(tsdpVar.getRole());
                metricVar.setStorage(VariableStorage.Real);
            } else {
                // An unknown series takes the encoder's label for the category, or its own name
                // when no label is set. It gets continuous measure and no role.
                String label = metricEncoder.getLabelOfValue(i);
                if (label == null) {
                    label = metricName;
                }
                metricVar = new Variable(metricName, label, MeasureLevel.Continuous);
                metricVar.setRole(VariableRole.None);
                metricVar.setStorage(VariableStorage.Real);
            }
            newVarList.addVar(metricVar);
        }

        return VarListHelper.createDataModel(newVarList);
    }

    /**
     * create an container struture based on TSDP container
     *
     * @param inputContainer TSDP container
     * @result new container structure
     */

    public static com.qualara.ac.acbase.tuple.Tuple2<Map<String, Double>, JSONObject> createContainer(ContainerChannel inputContainer) {
        // The overall start is keyed by "forecastBeginTime" and each split's start by its split
        // string. Absent values are stored as MissingValue rather than left out of the map.
        Map<String, Double> splitForecastBeginTime = new HashMap<String, Double>();
        JSONObject TSDPJSONObject = null;
        // A null channel yields an empty map and a null JSON object instead of an exception.
        if (inputContainer == null) {
            return new com.qualara.ac.acbase.tuple.Tuple2<Map<String, Double>, JSONObject>(splitForecastBeginTime, TSDPJSONObject);
        }
        ContainerIterator it = inputContainer.getContainerIterator();
        // Every container is read. When several carry the same entry, later containers overwrite
        // the same map keys and the last TSDPOutput.json wins.
        while (it.hasNext()) {
            ReadableContainer container = (ReadableContainer) it.next();
            // Each container is opened before its entries are looked up by fixed names.
            container.open();
            ContainerReadEntry entry = container.getEntry("ScoreOutput.json");
            if (entry != null) {
                InputStream inputStream = entry.getData();
                try {
                    JSONObject jsonObject = JSONObject.parse(inputStream);
                    Double forecastVal = MissingValue.getMissing();
                    if (jsonObject != null) {
                        JsonParser jsonParser = new JsonParser(jsonObject);
                        forecastVal = jsonParser.getDouble("forecastBeginTime");
                        if (forecastVal != null) {
                            splitForecastBeginTime.put("forecastBeginTime", forecastVal);
                        } else {
                            splitForecastBeginTime.put("forecastBeginTime", MissingValue.getMissing());
                        }
                        JSONArray json = jsonParser.getJsonArray("splitForecastBeginTime");
                        // Each element is cast to JSONObject, so the array is expected to hold
                        // only objects. Each object is read for a "split" string and a
                        // "forecastBeginTime" number.
                        if (json != null && json.size() > 0) {
                            Iterator<?> it1 = json.iterator();
                            while (it1.hasNext()) {
                                JsonParser jps = new JsonParser((JSONObject) it1.next());
                                String splitName = jps.getString("split");
                                forecastVal = jps.getDouble("forecastBeginTime");
                                if (forecastVal != null) {
                                    splitForecastBeginTime.put(splitName, forecastVal);
                                } else {
                                    splitForecastBeginTime.put(splitName, MissingValue.getMissing());
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    // A read or parse failure is rethrown as an invalid-input-container error,
                    // which ends the whole read.
                    throw new ACException(e, Messages.INVALID_INPUT_CONTAINER);
                }
            }
            entry = container.getEntry("TSDPOutput.json");
            if (entry != null) {
                InputStream inputStream = entry.getData();
                try {
                    // The object is parsed but not interpreted here; the caller gets it as it
                    // stands.
                    TSDPJSONObject = JSONObject.parse(inputStream);
                } catch (IOException e) {
                    throw new ACException(e, Messages.INVALID_INPUT_CONTAINER);
                }
            }
        }
        return new com.qualara.ac.acbase.tuple.Tuple2<Map<String, Double>, JSONObject>(splitForecastBeginTime, TSDPJSONObject);
    }

    /**
     * generate a null data channel
     *
     * @param settings node model settings
     * @param varList TSDP namelist
     * @param channelName the name of custom data channel
     * @result generated null data channel
     */
    public static CustomRecordChannel createNullCustomRecordChannel(final RTSDPSettings settings, final VarList varList,
        final String channelName) {

        // Builds a channel that carries the map output schema but no records, under the given
        // channelName.
        return new CustomRecordChannel() {
            /**
             * {@inheritDoc}
             */
            @Override
            public DataModel getDataModel() {
                // A new data model is built on every call rather than cached.
                return createMapOutputDataModel(settings, varList);
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public String getName() {
                return channelName;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public KeyedRecordIterator getRecordIterator() {
                return new KeyedRecordIterator() {
                    // Starts false and nothing sets it true, so hasNext is false from the first
                    // call. A consumer that checks it never calls next.
                    private boolean hasMore = false;

                    /**
                     * {@inheritDoc}
                     */
                    @Override
                    public boolean hasNext() {
                        return hasMore;
                    }

                    /**
                     * {@inheritDoc}
                     */
                    @Override
                    public KeyedRecord next() {
                        hasMore = false;
                        // Returns null instead of throwing if next is called anyway.
                        return null;
                    }

                    /**
                     * {@inheritDoc}
                     */
                    @Override
                    public float getProgress() {
                        // Reports zero progress, since there is no data to advance over.
                        return 0;
                    }
                };
            }
        };
    }

    /**
     * according year fields generate derived time fields
     *
     * @param convertorSettings ConvertorSettings an instance of class
     *        Convertorsettings
     * @param timeVariable time field
     * @result derived time fields
     */
    public static List<String> deriveTimeFields(ConvertorSettings convertorSettings, List<Double> timeVariable) {
        // Field names are appended in a fixed order per interval, and createOutputDataModel later
        // uses that order as the column order.
        List<String> timeVarList = new ArrayList<String>();
        TimeInterval interval = convertorSettings.getTimeInterval();

        // timeVariable must hold at least one point. With one point, start equals end and every
        // isInOne* test is true.
        int numOfTP = timeVariable.size();
        // Only the first and last points decide the span checks, so the list is taken to be in
        // time order.
        double startTime = timeVariable.get(0);
        double endTime = timeVariable.get(numOfTP - 1);

        int increments = convertorSettings.getIncrements();
        Tuple3<Boolean, Boolean, Boolean> distValList = null;

        switch (interval) {
            case SECOND:
            case MINUTE:
                // Within a single day the weekday cannot change. Passing true marks that flag as
                // settled, so the scan skips it and can stop early. Resetting it to false
                // afterwards keeps dayOfWeek out, and the same trick recurs below.
                if (isInOneDay(startTime, endTime)) {
                    distValList = getDistValueList(timeVariable, interval, true, false, false);
                    distValList.first = false;
                } else {
                    // Check if dayOfWeek, Hour and Minutes fields are distinct.
                    distValList = getDistValueList(timeVariable, interval, false, false, false);
                }
                // For these intervals the flags mean: first = day of week changes, second = hour
                // changes, third = the minute takes 2 to 12 distinct values.
                if (distValList.first) {
                    timeVarList.add("dayOfWeek");
                }
                if (distValList.second) {
                    timeVarList.add("Hour");
                }
                if (distValList.third) {
                    timeVarList.add("Minute");
                }
                break;
            // Here first = weekday/weekend changes, second = day of week changes, third = hour
            // changes.
            case HOUR:
                // The weekend check also needs a 7-day week and an increment dividing 24. That
                // holds for 1, 2, 3, 4, 6, 8, 12 or 24 hours, while a 5-hour step skips the check.
                if (!isInOneDay(startTime, endTime)) {
                    // Check Weekend/Weekday only when number of days
                    // per week is 7 and hour can divide 24.
                    if (convertorSettings.getNumOfDaysPerWeek() == 7 && 24 % increments == 0) {
                        // Check if Weekend/Weekday, Day Of Week and Hour fields
                        // are distinct.
                        distValList = getDistValueList(timeVariable, interval, false, false, false);
                    } else {
                        // Skip the Weekend/Weekday check.
                        distValList = getDistValueList(timeVariable, interval, true, false, false);
                        distValList.first = false;
                    }
                } else {
                    // Does not check Weekend/Weekday and Day Of Week fields.
                    distValList = getDistValueList(timeVariable, interval, true, true, false);
                    // Inside one day only the hour can vary, so both day-related flags are forced
                    // off.
                    distValList.first = false;
                    distValList.second = false;
                }
                // The mapping differs from the minute case: dayOfWeek comes from second and
                // Weekday/Weekend from first.
                if (distValList.second) {
                    timeVarList.add("dayOfWeek");
                }
                if (distValList.first) {
                    timeVarList.add("Weekday/Weekend");
                }
                if (distValList.third) {
                    timeVarList.add("Hour");
                }
                break;
            // Here first = weekday/weekend, second = day of week, third = month. The weekend check
            // runs only for 7-day weeks stepping one day, so a 2-day step skips it.
            case DAY:
                // Check Weekend/Weekday only when number of days per week
                // is 7 and interval is one day.
                if (convertorSettings.getNumOfDaysPerWeek() == 7 && increments == 1) {
                    // Check if Weekend/Weekday, Day Of Week fields and Month
                    // are distinct.
                    distValList = getDistValueList(timeVariable, interval, false, false, false);
                } else {
                    // Skip the Weekend/Weekday check.
                    distValList = getDistValueList(timeVariable, interval, true, false, false);
                    distValList.first = false;
                }
                // Year comes from the span check, not the scan. It is added whenever the first and
                // last points fall in different years.
                if (!(isInOneYear(startTime, endTime))) {
                    timeVarList.add("Year");
                }
                if (distValList.third) {
                    timeVarList.add("Month");
                }
                if (distValList.second) {
                    timeVarList.add("dayOfWeek");
                }
                if (distValList.first) {
                    timeVarList.add("Weekday/Weekend");
                }
                break;
            case WEEK:
                // A span inside one month adds nothing. Otherwise first is passed true, so only
                // second (month) and third (quarter) come from the scan.
                if (!isInOneMonth(startTime, endTime)) {
                    // Check only if Month and Quarter fields are distinct
                    distValList = getDistValueList(timeVariable, interval, true, false, false);
                    if (distValList.third) {
                        timeVarList.add("Quarter");
                    }
                    if (distValList.second) {
                        timeVarList.add("Month");
                    }
                }
                break;
            case MONTH:
                if (!isInOneYear(startTime, endTime)) {
                    timeVarList.add("Year");
                    // A 12-month step lands on the same month every time, so Month would be
                    // constant and is left out; 24 is left out as well. A 3-month step cycles
                    // through months, so Month is added.
                    if ((increments % 12 != 0)) {
                        timeVarList.add("Month");
                    }
                } else {
                    // Within one year, Month is added only when the start and end months differ.
                    if (!isInOneMonth(startTime, endTime)) {
                        timeVarList.add("Month");
                    }
                }
                break;
            case QUARTER: // Quarter
                // Across years, Year and Quarter are both added without scanning. Within a year,
                // Quarter is added only when the span crosses a quarter.
                if (!isInOneYear(startTime, endTime)) {
                    timeVarList.add("Year");
                    timeVarList.add("Quarter");
                } else {
                    if (!isInOneQuarter(startTime, endTime)) {
                        timeVarList.add("Quarter");
                    }
                }
                break;
            case YEAR: // Year
                // Yearly data adds Year only when the span covers more than one year. Any other
                // interval adds no fields.
                if (!(isInOneYear(startTime, endTime))) {
                    timeVarList.add("Year");
                }
                break;
            default:
                break;
        }
        return timeVarList;
    }

    /**
     * determine if two time points are in one day.
     *
     * @param start start time
     * @param end end time
     * @result if both time points belong to one day return true, else return
     *         false;
     */
    private static boolean isInOneDay(double start, double end) {
        // One TimeFuns is reused for both points, so each component is read before the next
        // setTime replaces the time.
        TimeFuns timeFuns = new TimeFuns();
        timeFuns.setTime(start);
        int y1 = timeFuns.getYear();
        int m1 = timeFuns.getMonth();
        int d1 = timeFuns.getDayOfMonth();

        timeFuns.setTime(end);
        int y2 = timeFuns.getYear();
        int m2 = timeFuns.getMonth();
        int d2 = timeFuns.getDayOfMonth();

        // Year and month are compared as well, so the same day-of-month in different months is not
        // one day.
        if (y1 == y2 && m1 == m2 && d1 == d2) {
            return true;
        }
        return false;
    }

    /**
     * determine if two time points are in one month.
     *
     * @param start start time
     * @param end end time
     * @result if both time points belong to one month return true, else return
     *         false;
     */
    private static boolean isInOneMonth(double start, double end) {
        TimeFuns timeFuns = new TimeFuns();
        timeFuns.setTime(start);
        int y1 = timeFuns.getYear();
        int m1 = timeFuns.getMonth();

        timeFuns.setTime(end);
        int y2 = timeFuns.getYear();
        int m2 = timeFuns.getMonth();

        // The year is compared too: March of two different years counts as two months.
        if (y1 == y2 && m1 == m2) {
            return true;
        }
        return false;
    }

    /**
     * determine if two time points are in one quarter.
     *
     * @param start start time
     * @param end end time
     * @result if both time points belong to one quarter return true, else
     *         return false;
     */
    private static boolean isInOneQuarter(double start, double end) {
        TimeFuns timeFuns = new TimeFuns();
        timeFuns.setTime(start);
        int y1 = timeFuns.getYear();
        int q1 = timeFuns.getQuarter();

        timeFuns.setTime(end);
        int y2 = timeFuns.getYear();
        int q2 = timeFuns.getQuarter();

        // The year is compared too, so the same quarter in different years does not match.
        if (y1 == y2 && q1 == q2) {
            return true;
        }
        return false;
    }

    /**
     * determine if two time points are in one year
     *
     * @param start start time
     * @param end end time
     * @result if both time points belong to one year return true, else return
     *         false;
     */
    private static boolean isInOneYear(double start, double end) {
        TimeFuns timeFuns = new TimeFuns();
        timeFuns.setTime(start);
        int y1 = timeFuns.getYear();

        timeFuns.setTime(end);
        int y2 = timeFuns.getYear();

        // Only the year is compared; every other part of the two times is ignored.
        if (y1 == y2) {
            return true;
        }
        return false;
    }

    /**
     * calculate useful derived time fields
     *
     * @param timeVar time variable
     * @param interval time interval
     * @param firstVal remain if time variable have different weekend values
     * @param secondVal remain if time variable have different Day Of Week
     *        values
     * @param thirdVal remain if time variable have different Hour values
     * @result flags telling which derived time fields have distinct values
     */
    private static Tuple3<Boolean, Boolean, Boolean> getDistValueList(List<Double> timeVar, TimeInterval interval,
        boolean firstVal, boolean secondVal, boolean thirdVal) {
        // A flag passed in as true counts as settled: the loops never test it, it counts toward
        // the early exits, and it returns true, which callers then override.
        boolean first = firstVal;
        boolean second = secondVal;
        boolean third = thirdVal;

        TimeFuns timeFuns = new TimeFuns();
        double startTime = timeVar.get(0);
        timeFuns.setTime(startTime);

        // Days 2 to 6 count as weekdays (1), and days 1 and 7 as the weekend (0).
        int startDay = timeFuns.getDayOfWeek(); // range [1, 7]
        int startHour = timeFuns.getHourOfDay(); // range [0, 23]
        int startWeekday = ((startDay >= 2 && startDay <= 6) ? 1 : 0); // weekday:
        // 1
        // and
        // weekend:
        // 0
        int startMonth = timeFuns.getMonth();
        double endTime = timeVar.get(timeVar.size() - 1);
        // A span within one day switches off the day-of-week checks and changes the exit rules
        // below.
        boolean isInOneDay = isInOneDay(startTime, endTime);
        switch (interval) {
            case SECOND:
            case MINUTE:
                List<Integer> distMinuteList = new ArrayList<Integer>();
                int startMinute = timeFuns.getMinute();
                distMinuteList.add(startMinute);
                for (int i = 1; i < timeVar.size(); i++) {
                    double time = (Double)timeVar.get(i);
                    timeFuns.setTime(time);
                    int curDay = timeFuns.getDayOfWeek(); // range [1, 7]
                    int curHour = timeFuns.getHourOfDay(); // range [0, 23]
                    int curMinute = timeFuns.getMinute();
                    if (!isInOneDay && !first) {
                        if (curDay != startDay) {
                            first = true;
                        }
                    }
                    if (!second) {
                        if (curHour != startHour) {
                            second = true;
                        }
                    }
                    // Collects each distinct minute value seen so far, in first-seen order.
                    if (!distMinuteList.contains(curMinute)) {
                        distMinuteList.add(curMinute);
                    }

                    if (isInOneDay) {
                        // More than 12 distinct minutes already rules out the Minute field. Once
                        // the other flags needed here are set, no later point can change the
                        // result.
                        if (second && distMinuteList.size() > 12) {
                            break;
                        }
                    } else {
                        if (first && second && distMinuteList.size() > 12) {
                            break;
                        }
                    }
                }
                // Minute counts only when it repeats over a small set. 5-minute data gives 12
                // values (0, 5, ..., 55) and sets third, while 1-minute data reaches 13 values and
                // leaves it false. A single distinct value also leaves it false.
                if (distMinuteList.size() > 1 && distMinuteList.size() <= 12) {
                    third = true;
                }
                break;
            case HOUR:
                for (int i = 1; i < timeVar.size(); i++) {
                    double time = (Double)timeVar.get(i);
                    timeFuns.setTime(time);
                    int curDay = timeFuns.getDayOfWeek(); // range [1, 7]
                    int curHour = timeFuns.getHourOfDay(); // range [0, 23]
                    int curWeekday = 0;
                    // Day flags are checked only when the series spans days and the point's day
                    // differs from the start. Any such difference sets second.
                    if (!isInOneDay && curDay != startDay) {
                        if (!first) {
                            // Weekday/weekend is compared against the first point only. For
                            // example, a Monday start (1) and a Saturday point (0) set first.
                            curWeekday = ((curDay >= 2 && curDay <= 6) ? 1 : 0);
                            // weekday: 1 and weekend: 0
                            if (startWeekday != curWeekday) {
                                first = true;
                            }
                        }
                        if (!second) {
                            second = true;
                        }
                    }
                    if (!third) {
                        if (curHour != startHour) {
                            third = true;
                        }
                    }
                    // Within a day only the hour flag is still open, so the loop stops as soon as
                    // it is set.
                    if (isInOneDay) {
                        if (third) {
                            break;
                        }
                    } else {
                        if (first && second && third) {
                            break;
                        }
                    }
                }
                break;
            case DAY:
                // The month can only change across months. Inside one month the month test is
                // skipped, and the loop exits once both day flags are set.
                boolean isInOneMonth = isInOneMonth(startTime, endTime);
                for (int i = 1; i < timeVar.size(); i++) {
                    double time = (Double)timeVar.get(i);
                    timeFuns.setTime(time);
                    int curWeekday = 0;
                    int curDay = timeFuns.getDayOfWeek(); // range [1, 7]
                    int curMonth = timeFuns.getMonth();
                    if (curDay != startDay) {
                        if (!first) {
                            curWeekday = ((curDay >= 2 && curDay <= 6) ? 1 : 0);
                            // weekday: 1 and weekend: 0
                            if (startWeekday != curWeekday) {
                                first = true;
                            }
                        }
                        if (!second) {
                            second = true;
                        }
                    }

                    if (isInOneMonth) {
                        if (first && second) {
                            break;
                        }
                    } else {
                        if (!third) {
                            // Compared against the first point's month only, not the previous
                            // point's.
                            if (curMonth != startMonth) {
                                third = true;
                            }
                        }
                        if (first && second && third) {
                            break;
                        }
                    }
                }
                break;
            case WEEK:
                // Each week is assigned to the month holding most of its days, not to the month of
                // its first day.
                startMonth = getMonthOfWeek(startTime);
                // Integer division puts months 0..2 in quarter 0, 3..5 in quarter 1, 6..8 in
                // quarter 2 and 9..11 in quarter 3. These groups are compared only with one
                // another to detect a change of quarter.
                int startQuarter = startMonth / 3;
                // Starts at index 0, which compares the first week with itself and changes
                // nothing.
                for (int i = 0; i < timeVar.size(); i++) {
                    double time = (Double)timeVar.get(i);
                    timeFuns.setTime(time);
                    int curMonth = getMonthOfWeek(time);
                    int curQuarter = curMonth / 3;
                    if (!second) {
                        if (curMonth != startMonth) {
                            second = true;
                        }
                    }
                    if (!third) {
                        if (curQuarter != startQuarter) {
                            third = true;
                        }
                    }
                    // The only caller passes first as true for weeks, so this exit needs just a
                    // month change and a quarter change.
                    if (first && second && third) {
                        break;
                    }
                }
                break;
            default:
                break;
        }
        return new Tuple3<Boolean, Boolean, Boolean>(first, second, third);
    }

    /**
     * determine which month more than 50% days with given time.
     *
     * @param time time field
     * @result month value: return month
     */
    public static int getMonthOfWeek(double time) {
        // Time is in seconds, so 86400 below is one day.
        TimeFuns fun = new TimeFuns();
        fun.setTime(time); // start day
        int weight = 1;
        int startMonth = fun.getMonth();
        // Counts the start day and each following day in the same month. It stops at the first
        // change, so days after a change are never counted.
        for (int i = 1; i < 7; i++) {
            // advance one day (in seconds)
            double curTime = time + i * 86400;
            fun.setTime(curTime);
            int curMonth = fun.getMonth();
            if (curMonth == startMonth) {
                weight++;
            } else {
                break;
            }
        }
        // 4 of 7 days is a majority. A week starting on the 29th of a 31-day month counts the
        // 29th, 30th and 31st for a weight of 3, so the next month is returned. A start on the
        // 28th gives 4 and keeps the start month.
        if (weight >= 4) {
            return startMonth;
        } else {
            // % 12 wraps the month after the last one back to 0, keeping the value in the range
            // that getDistValueList divides by 3.
            return (startMonth + 1) % 12;
        }
    }

    /**
     * transfer split field list into string.
     *
     * @param dim input split field values
     * @param isEncode values encode or not.
     * @param dimEncoders splits encoders
     * @param splitFields split field names
     * @result string splits: split field like Male-child = '0-0'.
     */
    public static String dimSplitCast(List<DataVal> dim, boolean isEncode, Encoder[] dimEncoders,
        List<String> splitFields) {
        // The first value is handled before the loop so the key never starts with a dash. dim must
        // hold at least splitFields.size() values, and dimEncoders as many encoders.
        String encode_0 = ((Object)dim.get(0)).toString();
        int size = splitFields.size();
        // When isEncode is true the values are already codes and are used through toString. When
        // false, each raw value is encoded with its own field's encoder.
        if (!isEncode) {
            double temp = dimEncoders[0].encode(dim.get(0));
            // The encoded double is truncated to int, so a code of 0.0 prints as "0", not "0.0".
            encode_0 = String.valueOf((int)temp);
        }
        StringBuilder ss = new StringBuilder(encode_0);
        // The remaining values are joined with "-", so codes 0 and 1 give "0-1". splitFields only
        // sets how many values are used.
        for (int i = 1; i < size; i++) {
            String encode_tmp = ((Object)dim.get(i)).toString();
            if (!isEncode) {
                double temp = dimEncoders[i].encode(dim.get(i));
                encode_tmp = String.valueOf((int)temp);
            }
            ss.append("-" + encode_tmp);
        }
        return ss.toString();
    }
}
