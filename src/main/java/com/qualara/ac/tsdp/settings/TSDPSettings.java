/*
 * Reads a time-series preparation job's parameters through TSDPParamParser, checks every named
 * field against the VarList, and keeps the field indexes, per-metric algorithm choices and
 * input/output date/time convertor settings that later stages read through getters.
 * parseAndValidateParams must run first: it builds convertor settings before the field checks,
 * because those checks read the chosen intervals and cyclic ranges. It also encodes metric names
 * before algorithm and filter parsing key their maps by them. createDateTimeConvertors then builds
 * the input and output convertors from the actual data time range, and createSplitTimeInfoList
 * needs those convertors. The interval rule object is static, so every instance shares the one
 * most recently built.
 */
package com.qualara.ac.tsdp.settings;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicValidRange;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertorFactory;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertorProxy;
import com.qualara.ac.actimeseries.datetime.DayOfWeek;
import com.qualara.ac.actimeseries.datetime.PeriodCalculateRule;
import com.qualara.ac.actimeseries.datetime.TimeFuns;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.tsdp.aggregation.AggregationType;
import com.qualara.ac.tsdp.base.SeriesFilterData;
import com.qualara.ac.tsdp.base.TSDPMessageService;
import com.qualara.ac.tsdp.base.TSDPParamParser;
import com.qualara.ac.tsdp.base.TSDPUtils;
import com.qualara.ac.tsdp.computation.SplitMetaInfo;
import com.qualara.ac.tsdp.distribution.DistributionMethod;
import com.qualara.ac.tsdp.distribution.DistributionType;
import com.qualara.ac.tsdp.group.GroupFunType;
import com.qualara.ac.tsdp.i18n.Messages;
import com.qualara.ac.tsdp.manipulation.ManipFunType;
import com.qualara.ac.tsdp.missimputing.MissImputingType;
import com.qualara.ac.tsdp.transposition.DataValueEncoder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * TSDP job settings, which read parameters and validate them.
 */
public class TSDPSettings {
  /**
   * Shared by all instances because it is static. parseConvertorSettings replaces it on each parse
   * using the "increments" parameter, and isDistribution and isAggregation dereference it, so they
   * need a parse to have run first.
   */
  private static ValidInputOutputIntervals validInOutIntervals = null;

  /**
   * Set from the "mrJobType" parameter as the last step of parseAlgorithmSettings; null until
   * then.
   */
  protected MRJobType mrJobType = null;
  // static data config settings
  List<String> splitFieldNameList = new ArrayList<String>();
  /**
   * Holds the split field names first, then the extra dimension names, so positions below the
   * split count always refer to split fields.
   */
  protected List<String> dimFieldNameList = new ArrayList<String>();
  protected List<String> metricFieldNameList = new ArrayList<String>();
  protected String dateTimeFieldName = null;

  /**
   * VarList indexes parallel to the name lists. dimFieldIndexList also includes the split fields.
   * dateTimeFieldIndex stays -1 when the input interval is non-standard and cyclic fields are used
   * instead.
   */
  protected List<Integer> splitFieldIndexList = new ArrayList<Integer>();
  protected List<Integer> dimFieldIndexList = new ArrayList<Integer>();
  protected List<Integer> metricFieldIndexList = new ArrayList<Integer>();
  protected int dateTimeFieldIndex = -1;
  /**
   * Filled only for a non-standard input interval: cycNameList from "cyclicFieldList" and
   * cycIndexList with the matching VarList indexes.
   */
  protected List<String> cycNameList = new ArrayList<String>();
  protected List<Integer> cycIndexList = new ArrayList<Integer>();
  protected List<Integer> cycPeriodList = new ArrayList<Integer>();
  protected List<Integer> cycOffsetList = new ArrayList<Integer>();

  // Algorithm settings
  protected int numOfRecordsPerEmit = 1024;
  /**
   * These defaults are replaced by parser values in parseAlgorithmSettings; numOfRecordsPerEmit
   * and mapperCacheSize can be reduced again by adjustPerformanceParams.
   */
  protected int numSeriesPerReducer = 1000; // approximate number
  protected double mapperGroupRatio = 1.0;
  protected int mapperCacheSize = 1000;
  protected int numOfValuesPerTimeInOneBlock = 20;

  /**
   * The settings are built by parseConvertorSettings during parsing. The convertors themselves are
   * only created by createConvertors once the data's actual time range is known, so both
   * convertors are null before createDateTimeConvertors.
   */
  protected ConvertorSettings inputConvertorSettings;
  protected DateTimeConvertor inputConvertor;
  protected ConvertorSettings outputConvertorSettings;
  protected DateTimeConvertor outputConvertor;

  /**
   * Keyed by the encoded metric name from encMetricNameList, not by the metric's string name.
   */
  protected Map<DataVal, AggregationType> metricAggreTypeMap = new HashMap<DataVal, AggregationType>();
  protected boolean oneDayForCrossHours = false;

  protected Map<DataVal, GroupFunType> metricGroupTypeMap = new HashMap<DataVal, GroupFunType>();
  protected List<DataVal> encMetricNameList; // metric names encoded as their positions in the metric list

  protected DistributionMethod distributionMethod;
  protected Map<DataVal, DistributionType> metricDistTypeMap = new HashMap<DataVal, DistributionType>();
  protected int maxFactorForDistribution;

  protected MissImputingType missingImputType;
  protected int kMeanParam;
  protected int kMedianParam;
  // This value can be null if exactly which point for missing imputation is not specified in user parameters
  protected Long missingImputPoint = null;

  /**
   * Only one of the first two thresholds is read from the parameters, chosen by
   * dataQualityScoreFormula: missingValueHandlingThreshold for MISSING, lowQualityScoreThreshold
   * otherwise. The other one keeps its default.
   */
  protected double missingValueHandlingThreshold = 0.5;
  protected double lowQualityScoreThreshold = 0.65;
  protected double constValueHandlingThreshold = 0.0001;
  protected boolean exportSeriesQuality = false;

  protected ManipFunType manipulationType;
  protected int differenceOfOrderM;
  protected int lagFunctionOfOrderM;
  protected int leadFunctionOfOrderM;

  protected boolean encodeSeriesID = true;
  /**
   * Built by parseFilterDataList with one map per series filter; getFilterDataList describes the
   * key layout.
   */
  protected List<Map<Integer, Set<DataVal>>> filterDataList;

  /**
   * Receives the input convertor settings before it parses its own parameters. It supplies the
   * selection strategy, user time bounds, offset and kept-value count used by
   * applyValueSelectStrategy.
   */
  protected ValuesSelectSettings valuesSelectSettings = new ValuesSelectSettings();
  /**
   * True when the input interval parameter is UNKNOWN. It then allows an empty metric list and
   * makes getGroupFunType fall back to the irregular default.
   */
  protected boolean isTransactional = false;

  // used to determine whether to collect the dimension field values or not
  protected List<Integer> dimIndexNeedToCollect = new ArrayList<Integer>();
  /**
   * Read from "maxNOfDistinctValues" during field parsing and exposed through a getter.
   */
  protected int maxNOfDistinctValues = 10000;

  protected boolean collectValsForDim = false;
  /**
   * Only a warning threshold: createConvertors warns when the output convertor has more points
   * than this, but still keeps the convertor.
   */
  protected int outputTimePointsLimit = 1000000;
  protected int periodSpecified = 0;

  /**
   * Set by parseFilterDataList when a filtered dimension has no known categories, so its filter
   * values could not be encoded.
   */
  protected boolean isNeedRecheck = false;

  /**
   * Chooses which quality threshold is read; replaced by the "dataQualityScoreFormula" parameter
   * in parseAlgorithmSettings.
   */
  private DataQualityScoreFormula dataQualityScoreFormula = DataQualityScoreFormula.RECENT;

  //Recent Record settings
  protected boolean isExtendRecords = false;
  /**
   * Both counts are overwritten from "extendRecordNum" and "recentPointNum" during parsing.
   */
  protected int extendRecordNum = 3;
  protected int recentPointsNum = 3;
  /**
   * Keyed by metric string name. Filled only when record extension stays enabled, with BLANK
   * entries for any metric the parameter leaves out.
   */
  protected Map<String, FutureMetricValData> futureMetricValList;

  /**
   * Stays null unless createSplitTimeInfoList runs with split fields and at least one split.
   */
  protected List<SplitTimeInfo> splitTimeInfos = null;

  /**
   * The time range the convertors were last built from, recorded at the start of createConvertors.
   * For OLDEST and NEWEST it ends as the narrowed range of the final build.
   */
  protected double startTimeInData;
  protected double endTimeInData;

  /**
   * Returns true if the job uses old data quality indicator; false means use new data quality indicator.
   * @return whether or not old data quality indicator should be used
   */
  public boolean isOldDataQuality() {
    // Only the MISSING formula counts as the old indicator; RECENT, the default, and every other
    // formula use the new one.
    if (dataQualityScoreFormula.equals(DataQualityScoreFormula.MISSING)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Public entry point. When an input container is given, the "settings" object of its TSDP output
   * is handed to the parser together with params. All parsing then runs, and if
   * "autoAdjustPerformance" is set, emit and cache sizes are scaled by the metric count. Any
   * invalid parameter surfaces as an ACException.
   */
  public void parseAndValidateParams(Parameters params, VarList varList,
      ContainerChannel inputContainer) {
    TSDPParamParser parser = null;
    JSONObject settingObject = null;
    if (inputContainer != null) {
      // A null container, or a TSDP output without settings, leaves settingObject null, so the
      // parser works from params alone.
      JSONObject jObject = TSDPUtils.createTSDPOutput(inputContainer);
      if (jObject != null) {
        settingObject = (JSONObject) jObject.get("settings");
      }
    }
    parser = new TSDPParamParser(params, settingObject);
    parseAndValidateParams(parser, varList);

    // Must follow parsing because the adjustment divides the parsed numOfRecordsPerEmit by a
    // factor taken from the parsed metric count.
    if (parser.getBool("autoAdjustPerformance")) {
      adjustPerformanceParams();
    }
  }

  /**
   * The call order is required. Field checks read the input interval and output cyclic ranges
   * built by parseConvertorSettings, and value selection needs the refined input settings.
   * Algorithm settings and filters look up encMetricNameList and the dimension lists built by
   * parseFieldSettings. parseFutureMetricValList reads isExtendRecords and the dimension list set
   * just before it.
   */
  private void parseAndValidateParams(TSDPParamParser parser, VarList varList) {

    parseConvertorSettings(parser, varList);
    parseFieldSettings(parser, varList);

    // Refinement changes only settings with a single cyclic range. It must run before the input
    // settings are handed to valuesSelectSettings.
    refineInputOutputConvertorSettings(parser, inputConvertorSettings);
    refineInputOutputConvertorSettings(parser, outputConvertorSettings);
    valuesSelectSettings.setConvertorSettings(inputConvertorSettings);
    valuesSelectSettings.parseParameters(parser);

    parseAlgorithmSettings(parser);
    parseFilterDataList(parser, varList);

    // Read before parseFutureMetricValList, which may switch extension off again.
    isExtendRecords = parser.getBool("isExtendRecords");
    extendRecordNum = parser.getInt("extendRecordNum");
    recentPointsNum = parser.getInt("recentPointNum");
    parseFutureMetricValList(parser, varList);
  }

  /**
   * Reads and checks the split, dimension, metric, cyclic and date/time fields.
   * @param parser
   * @param varList
   */
  private void parseFieldSettings(TSDPParamParser parser, VarList varList) {
    //Gather all the field names and associated field index in VarList
    encodeSeriesID = parser.getBool("encodeSeriesID");
    // These flags are read before the field loops, because collectValsForDim decides whether a
    // dimension with no categories is rejected.
    maxNOfDistinctValues = parser.getInt("maxNOfDistinctValues");
    collectValsForDim = parser.getBool("collectValsForDim");

    periodSpecified = parser.getInt("period");

    boolean existDuplicateFields = false;
    // Gather Split Fields name
    splitFieldNameList = parser.getStringList("splitFieldList");
    // Empty entries are removed first. Each remaining split field must exist, be categorical, and,
    // if it is a flag, have exactly two categories.
    if (splitFieldNameList != null) {
      removeEmptyString(splitFieldNameList);
      for (String name : splitFieldNameList) {
        if (TSDPUtils.isValidString(name)) {
          //check if the input field is valid
          int splitIndex = getFieldIndex(name, varList);
          Variable var = varList.getVar(splitIndex);
          if (!var.isCategorical()) {
            String varName = var.getName();
            throw new ACException(Messages.INVALID_SPLITFIELD_MEASURE, varName);
          }
          if (var.isFlag() && var.getEncoder().getNumOfCategories() != 2) {
            String varName = var.getName();
            throw new ACException(Messages.INVALID_FLAG_FIELD, varName);
          }

          // A repeated split field only triggers a warning and is kept once, at its first
          // position.
          if (!splitFieldIndexList.contains(splitIndex)) {
            splitFieldIndexList.add(splitIndex);
          } else {
            existDuplicateFields = true;
            TSDPMessageService.getIntance().sendWarningMessage(Messages.DUPLICATE_FIELD_NAME, name,
                "splitFieldList");
          }
        }
      }
    }
    // After a duplicate, the name list is rebuilt from the unique indexes using each variable's
    // own name, so names and indexes line up again; for example split fields [A, B, A] become [A,
    // B].
    if (existDuplicateFields) {
      splitFieldNameList.clear();
      for (int splitIndex : splitFieldIndexList) {
        String splitName = varList.getVar(splitIndex).getName();
        splitFieldNameList.add(splitName);
      }
    }

    // Gather dimension Fields name
    List<String> tmpDimFieldList = parser.getStringList("dimFieldList");
    if (tmpDimFieldList != null) {
      removeEmptyString(tmpDimFieldList);
    }
    // Split fields are copied in front of the dimension names, so every split field is also
    // treated as a dimension.
    int splitDimNum = splitFieldNameList.size();
    for (String name : splitFieldNameList) {
      dimFieldNameList.add(name);
    }
    if (tmpDimFieldList != null) {
      for (String name : tmpDimFieldList) {
        // A dimension name that repeats a split field is a role error and throws; one that repeats
        // an earlier dimension only warns and is skipped. With splits [A] and dimensions [B, A], A
        // sits at position 0, below the split count 1, so it throws. Dimensions [B, B] only warn
        // on the second B.
        if (dimFieldNameList.contains(name)) {
          int index = dimFieldNameList.indexOf(name);
          if (index < splitDimNum) {
            throw new ACException(ACMessages.METADATA_VAR_WRONG_ROLE, name);
          } else {
            TSDPMessageService.getIntance().sendWarningMessage(Messages.DUPLICATE_FIELD_NAME, name,
                "dimFieldList");
          }
        } else {
          dimFieldNameList.add(name);
        }
      }
    }

    // Checks the merged list, split fields included. Each field must exist and be categorical, a
    // flag needs exactly two categories, and when values are not collected the field must already
    // have categories.
    if (dimFieldNameList != null) {
      removeEmptyString(dimFieldNameList);
      for (String name : dimFieldNameList) {
        if (TSDPUtils.isValidString(name)) {
          //check if the input field is valid
          int dimIndex = getFieldIndex(name, varList);
          Variable var = varList.getVar(dimIndex);
          //if the field is not categorical type.
          if (!var.isCategorical()) {
            String varName = var.getName();
            throw new ACException(Messages.INVALID_DIMFIELD_MEASURE, varName);
          }
          if (var.isFlag() && var.getEncoder().getNumOfCategories() != 2) {
            String varName = var.getName();
            throw new ACException(Messages.INVALID_FLAG_FIELD, varName);
          }
          // With collectValsForDim true, a field with no categories passes here and is picked up
          // by collectDimValues instead.
          if (!collectValsForDim && var.getEncoder().getNumOfCategories() == 0) {
            String varName = var.getName();
            throw new ACException(Messages.EMPTY_VALUES_FOR_CATEGORICAL_FIELD, varName);
          }
          dimFieldIndexList.add(dimIndex);
        }
      }
    }
    // Must follow the index loops above, since it scans splitFieldIndexList and dimFieldIndexList
    // for fields whose encoders have no categories yet.
    collectDimValues(varList);

    // Gather Metric Fields Name
    existDuplicateFields = false;
    // Metric fields must exist and be numeric. A repeat warns and is dropped, and, as with split
    // fields, the name list is then rebuilt from the unique indexes.
    metricFieldNameList = parser.getStringList("metricFieldList");
    if (metricFieldNameList != null) {
      removeEmptyString(metricFieldNameList);
      //Gather all the field names
      for (String name : metricFieldNameList) {
        if (TSDPUtils.isValidString(name)) {
          //check if the input field is valid
          int metricIndex = getFieldIndex(name, varList);
          Variable var = varList.getVar(metricIndex);

          if (!var.isNumeric()) {
            String varName = var.getName();
            throw new ACException(Messages.INVALID_METRICFIELD_STORAGE, varName);
          }
          if (metricFieldIndexList.contains(metricIndex)) {
            existDuplicateFields = true;
            TSDPMessageService.getIntance().sendWarningMessage(Messages.DUPLICATE_FIELD_NAME, name,
                "metricFieldList");
          } else {
            metricFieldIndexList.add(metricIndex);
          }
        }
      }
    }
    // An empty metric list is allowed only for transactional input, where the input interval was
    // UNKNOWN.
    if (metricFieldIndexList.isEmpty()) {
      if (!isTransactional) {
        // throw Exception for regular time intervals
        throw new ACException("The metric field is not specified.", Messages.NULL_METRIC_FIELD);
      }
    } else {
      if (existDuplicateFields) {
        metricFieldNameList.clear();
        for (int metricIndex : metricFieldIndexList) {
          String metricName = varList.getVar(metricIndex).getName();
          metricFieldNameList.add(metricName);
        }
      }
    }

    // Encode each metric name as its position in the metric list.
    encMetricNameList = new ArrayList<DataVal>(metricFieldNameList.size());
    // For metrics [sales, cost] this yields IntVal(0) and IntVal(1). The per-metric type maps and
    // series filters use these values as keys.
    for (int i = 0; i < metricFieldNameList.size(); i++) {
      encMetricNameList.add(new IntVal(i));
    }

    // Gather Date field and cyc fields
    if (TimeInterval.isNonStdDateTime(inputConvertorSettings.getTimeInterval())) {
      // A non-standard input interval takes its time from cyclic fields instead of a date/time
      // field. A missing list throws, and so does a list that is empty after removing empty names.
      cycNameList = parser.getStringList("cyclicFieldList");
      //Throwing Exception when cyc field is not specified.
      if (cycNameList == null) {
        throw new ACException("The cyclic field is not specified.", Messages.NULL_CYCLIC_FIELD);
      }

      removeEmptyString(cycNameList);
      //Throwing Exception when cyc field is not specified.
      if (cycNameList.isEmpty()) {
        throw new ACException("The cyclic field is not specified.", Messages.NULL_CYCLIC_FIELD);
      }

      // Cleared so that a repeated parse does not append to indexes left from an earlier run; each
      // cyclic field must be numeric.
      cycIndexList.clear();
      for (String name : cycNameList) {
        Integer index = getFieldIndex(name, varList);
        Variable var = varList.getVar(index);
        if (!var.isNumeric()) {
          String varName = var.getName();
          throw new ACException(Messages.INVALID_CYCLIC_FIELD_STORAGE, varName);
        }
        cycIndexList.add(index);
      }

      // The field count must equal the number of output cyclic ranges. For a cyclic output
      // interval, setConvertorSettings creates one leading range plus one per entry in
      // "cycPeriodList", so periods [7, 24] need three cyclic fields.
      if (cycIndexList.size() != outputConvertorSettings.getCyclicRangeList().size()) {
        throw new ACException(Messages.PARAMETER_SIZE_EQUALS_NUM, "cycPeriodList", cycIndexList
            .size() - 1);
      }
      // The output aggregation level must be less than the field count, so with three cyclic
      // fields it can be at most 2.
      if (outputConvertorSettings.getAggreLevel() >= cycIndexList.size()) {
        throw new ACException(Messages.INVALID_PARAMETER,
            outputConvertorSettings.getAggreLevel(), "aggreLevel");
      }
    } else {
      // Standard intervals need a date/time field. For Time storage the input and output intervals
      // are limited to SECOND, MINUTE and HOUR, and for Date storage to DAY through YEAR. Any
      // other date/time storage is not limited here.
      dateTimeFieldIndex = getStdDateTimeFieldIndex(parser, varList);

      Variable var = varList.getVar(dateTimeFieldIndex);
      // check whether the intervals are valid
      if (var.getStorage() == VariableStorage.Time) {
        Set<TimeInterval> validIntervals = new LinkedHashSet<TimeInterval>();
        validIntervals.add(TimeInterval.SECOND);
        validIntervals.add(TimeInterval.MINUTE);
        validIntervals.add(TimeInterval.HOUR);

        boolean validInputInterval = validIntervals.contains(inputConvertorSettings.getTimeInterval());
        boolean validOutputInterval = validIntervals.contains(outputConvertorSettings.getTimeInterval());
        if (!validInputInterval || !validOutputInterval) {
          throw new ACException(Messages.INVALID_INTERVALS_FOR_TIME_FIELD, var.getStorage().toString(),
              validIntervals);
        }

        // Both settings are passed for retuning to a seven-day week starting Sunday and a 24-hour
        // day starting at hour 0.
        tuneConvertorSettingsForTimeField(inputConvertorSettings);
        tuneConvertorSettingsForTimeField(outputConvertorSettings);
      } else if (var.getStorage() == VariableStorage.Date) {
        Set<TimeInterval> validIntervals = new LinkedHashSet<TimeInterval>();
        validIntervals.add(TimeInterval.DAY);
        validIntervals.add(TimeInterval.WEEK);
        validIntervals.add(TimeInterval.MONTH);
        validIntervals.add(TimeInterval.QUARTER);
        validIntervals.add(TimeInterval.YEAR);

        boolean validInputInterval = validIntervals.contains(inputConvertorSettings.getTimeInterval());
        boolean validOutputInterval = validIntervals.contains(outputConvertorSettings.getTimeInterval());
        if (!validInputInterval || !validOutputInterval) {
          throw new ACException(Messages.INVALID_INTERVALS_FOR_TIME_FIELD, var.getStorage().toString(),
              validIntervals);
        }
      }
    }
  }

  /**
   * Parse the settings of the algorithms used by TSDP: grouping, aggregation,
   * distribution, missing imputation, data quality and the job type.
   */
  private void parseAlgorithmSettings(TSDPParamParser parser) {

    // The next assignment derives mapperCacheSize from the two counts read here.
    numSeriesPerReducer = parser.getInt("numSeriesPerReducer");
    numOfRecordsPerEmit = parser.getInt("numOfRecordsPerEmit");
    // For example, 1024 records per emit with 20 values per block gives 51 remainder 4, so
    // mapperCacheSize is 52. numOfValuesPerTimeInOneBlock must be non-zero, or the integer
    // division throws ArithmeticException.
    numOfValuesPerTimeInOneBlock = parser.getInt("numOfValuesPerTimeInOneBlock");
    // Number of blocks needed for one emit, rounded up.
    mapperCacheSize = numOfRecordsPerEmit / numOfValuesPerTimeInOneBlock + (numOfRecordsPerEmit
        % numOfValuesPerTimeInOneBlock == 0 ? 0 : 1);
    mapperGroupRatio = parser.getDouble("mapperGroupRatio");

    // Each tuple pairs a metric name with a type name. The metric name set and the enum's names
    // are passed in as the allowed values, and the map key is the encoded metric at that name's
    // position in metricFieldNameList.
    List<Tuple2<String, String>> tupList = parser.parseTupleParameter("groupType",
        TSDPUtils.toHashSet(metricFieldNameList), TSDPUtils.toHashSet(GroupFunType.allStringValues()));
    metricGroupTypeMap = new HashMap<DataVal, GroupFunType>(tupList.size());
    for (Tuple2<String, String> tup : tupList) {
      int index = metricFieldNameList.indexOf(tup.first);
      DataVal metricInDataVal = encMetricNameList.get(index);
      metricGroupTypeMap.put(metricInDataVal, GroupFunType.valueOf(tup.second));
    }

    tupList = parser.parseTupleParameter("aggregationType", TSDPUtils
        .toHashSet(metricFieldNameList),
        TSDPUtils.toHashSet(AggregationType.allStringValues()));
    metricAggreTypeMap = new HashMap<DataVal, AggregationType>(tupList.size());
    for (Tuple2<String, String> tup : tupList) {
      int index = metricFieldNameList.indexOf(tup.first);
      DataVal metricInDataVal = encMetricNameList.get(index);
      metricAggreTypeMap.put(metricInDataVal, AggregationType.valueOf(tup.second));
    }

    // The count metric "RowCount" is always grouped and aggregated by sum.
    if (metricFieldNameList.contains("RowCount")) {
      // Applied after both maps are built, so a user choice for "RowCount" is overwritten.
      int index = metricFieldNameList.indexOf("RowCount");
      DataVal metricInDataVal = encMetricNameList.get(index);
      metricGroupTypeMap.put(metricInDataVal, GroupFunType.SUM);
      metricAggreTypeMap.put(metricInDataVal, AggregationType.SUM);
    }

    // Distribution types are keyed the same way as the grouping and aggregation types above.
    tupList = parser.parseTupleParameter("distributionType", TSDPUtils
        .toHashSet(metricFieldNameList),
        TSDPUtils.toHashSet(DistributionType.allStringValues()));
    metricDistTypeMap = new HashMap<DataVal, DistributionType>(tupList.size());
    for (Tuple2<String, String> tup : tupList) {
      int index = metricFieldNameList.indexOf(tup.first);
      DataVal metricInDataVal = encMetricNameList.get(index);
      metricDistTypeMap.put(metricInDataVal, DistributionType.valueOf(tup.second));
    }

    oneDayForCrossHours = parser.getBool("oneDayForHoursCrossDay");

    // Enum.valueOf throws IllegalArgumentException when the parameter string matches no constant,
    // and NullPointerException when it is null.
    distributionMethod = Enum.valueOf(DistributionMethod.class,
        parser.getString("distributionMethod"));

    missingImputType = Enum.valueOf(MissImputingType.class,
        parser.getString("missingImputType"));

    kMeanParam = parser.getInt("kMeanParam");
    kMedianParam = parser.getInt("kMedianParam");

    // The imputation end point depends on the input interval. A standard interval reads a single
    // long, while a non-standard one reads one integer per input cyclic range and packs them into
    // one value with the cyclic encoder. When the matching parameter is absent the point stays
    // null.
    if (TimeInterval.isStdDateTime(inputConvertorSettings.getTimeInterval())) {
      if (parser.hasParam("stdMissingImputEndPoint")) {
        missingImputPoint = parser.getLong("stdMissingImputEndPoint");
      }
    } else {
      //non-std
      if (parser.hasParam("nonStdMissingImputEndPoint")) {
        List<Integer> startList = parser.getIntList("nonStdMissingImputEndPoint");
        if (startList != null && !startList.isEmpty()) {
          // One value is needed for each input cyclic range, so that the encoder receives a
          // complete position.
          if (startList.size() != inputConvertorSettings.getCyclicRangeList().size()) {
            throw new ACException(Messages.NOT_EQUAL_PARAMETER_SIZE,
                "nonStdMissingImputEndPoint", "cyclicFieldList");
          }
          //encode the endpoint set by users with the cyclic encoder
          double dVal = valuesSelectSettings.getCyclicEncoder().encode(toDoubleArray(startList));
          // A missing encoded value means the given cyclic values do not form a valid position,
          // and it throws; otherwise the double is truncated to long.
          if (MissingValue.isMissing(dVal)) {
            throw new ACException(Messages.INVALID_CYCLIC_TIME);
          }
          missingImputPoint = (long) dVal;
        }
      }
    }

    dataQualityScoreFormula =
        Enum.valueOf(DataQualityScoreFormula.class, parser.getString("dataQualityScoreFormula"));
    // Only the threshold that matches the chosen formula is read from the parser.
    if (isOldDataQuality()) {
      missingValueHandlingThreshold = parser.getDouble("missingValueHandlingThreshold");
    } else {
      lowQualityScoreThreshold = parser.getDouble("lowQualityScoreThreshold");
    }

    constValueHandlingThreshold = parser.getDouble("constValueHandlingThreshold");
    exportSeriesQuality = parser.getBool("exportQuality");

    // Parsed last, so a bad job type fails only after every other algorithm setting was accepted.
    mrJobType = Enum.valueOf(MRJobType.class, parser.getString("mrJobType"));
  }

  /**
   * Scales emission to the metric count. quotient is the number of started blocks of 1000 metrics,
   * at least 1. With 2500 metrics it is 3, so 1024 records per emit drops to 341 and the cache
   * becomes 341 / 20 = 17 remainder 1, that is 18 blocks. With no metrics the floor of 1 leaves
   * both values as they were.
   */
  private void adjustPerformanceParams() {
    final int NUM_OF_METRICS_BASE = 1000;

    int numOfMetrics = metricFieldIndexList.size();

    int quotient = numOfMetrics / NUM_OF_METRICS_BASE + (numOfMetrics % NUM_OF_METRICS_BASE == 0 ? 0 : 1);
    quotient = Math.max(quotient, 1);
    numOfRecordsPerEmit /= quotient;
    mapperCacheSize = numOfRecordsPerEmit / numOfValuesPerTimeInOneBlock + (numOfRecordsPerEmit
        % numOfValuesPerTimeInOneBlock == 0 ? 0 : 1);
  }

  /**
   * Generate Split Time Information (start and end indexes in the input and
   * output convertors) for each split.
   *
   * @param splitMetaInfos Split fields information gathered during preprocessing stage.
   */
  public void createSplitTimeInfoList(List<SplitMetaInfo> splitMetaInfos) {
    // Needs both convertors, so it must follow createDateTimeConvertors. Without split fields or
    // split infos nothing is built, and splitTimeInfos keeps its previous value. Each split's own
    // data range is clipped to each convertor: an index stays at the convertor's first or last
    // point unless the split starts later or ends earlier.
    if ((splitFieldNameList.size() > 0) && (splitMetaInfos.size() > 0)) {
      splitTimeInfos = new ArrayList<SplitTimeInfo>(splitMetaInfos.size());
      for (int i = 0; i < splitMetaInfos.size(); i++) {
        SplitMetaInfo split = splitMetaInfos.get(i);
        String id = split.getEncodedSplitID();

        //time range of this split
        double startTime = split.getTimeRange().getMin();
        double endTime = split.getTimeRange().getMax();

        //for output convert
        double actStartTime = outputConvertor.mapIndex2Time(0);
        // The times of the output convertor's first and last points bound the range a split can
        // cover.
        double actEndTime = outputConvertor.mapIndex2Time(outputConvertor.getNumOfPoints() - 1);

        int startIndex = 0;
        int endIndex = outputConvertor.getNumOfPoints() - 1;
        // Only a split that starts after the output's first point gets a later start index, taken
        // from mapTime2Index for the split's start; otherwise the index stays 0.
        if (startTime > actStartTime) {
          startIndex = outputConvertor.mapTime2Index(startTime);
        }

        if (endTime < actEndTime) {
          endIndex = outputConvertor.mapTime2Index(endTime);
        }
        SplitTimeInfo timeInfo = new SplitTimeInfo(id, startIndex, endIndex);

        //for input convert
        double inputStartTime = inputConvertor.mapIndex2Time(0);
        // Same clipping against the input convertor, kept as separate input indexes on the same
        // SplitTimeInfo.
        double inputEndTime = inputConvertor.mapIndex2Time(inputConvertor.getNumOfPoints() - 1);

        int inputStartTimeIndex = 0;
        int inputEndTimeIndex = inputConvertor.getNumOfPoints() - 1;
        if (startTime > inputStartTime) {
          inputStartTimeIndex = inputConvertor.mapTime2Index(startTime);
        }

        if (endTime < inputEndTime) {
          inputEndTimeIndex = inputConvertor.mapTime2Index(endTime);
        }

        timeInfo.setInputStartTimeIndex(inputStartTimeIndex);
        timeInfo.setInputEndTimeIndex(inputEndTimeIndex);

        splitTimeInfos.add(timeInfo);
      }
    }
  }

  /**
   * Create date conversion settings for both Input and Output according to user
   * value selection.
   *
   * @param actStart
   *          The start time stamp in actual data
   * @param actEnd
   *          The end time stamp in actual data
   */
  public void createDateTimeConvertors(double actStart, double actEnd) {
    // if actStart or actEnd is missing, throw an exception
    if (MissingValue.isMissing(actStart) || MissingValue.isMissing(actEnd)) {
      // Either bound missing throws before any convertor is built.
      throw new ACException(Messages.INVALID_TIME_IN_DATA);
    }
    applyValueSelectStrategy(actStart, actEnd);
  }

  /**
   * Filter data by user option.
   */
  private void applyValueSelectStrategy(double actStart, double actEnd) {
    // Decides the range the convertors cover. TIME clips the actual data range to the user's
    // bounds and NONE keeps it. OLDEST and NEWEST count output points on temporary convertors to
    // pick a window of kept values, then build the final convertors.
    switch (valuesSelectSettings.getSelStrategy()) {
      case TIME:
        double startTime = actStart;
        // A user start after the data's end leaves nothing to keep and throws, while a start
        // before the data's start is ignored. With data [100, 500] and user bounds [200, 600], the
        // range becomes [200, 500].
        if (valuesSelectSettings.getUserStartTime() != null) {
          if (valuesSelectSettings.getUserStartTime() > actEnd) {
            throw new ACException(Messages.USER_START_TIME_GREATER_THAN_ACTUAL_END_TIME);
          }
          if (valuesSelectSettings.getUserStartTime() > actStart) {
            startTime = valuesSelectSettings.getUserStartTime();
          }
        }
        double endTime = actEnd;
        // The end bound mirrors the start: before the data's start it throws, after the data's end
        // it is ignored.
        if (valuesSelectSettings.getUserEndTime() != null) {
          if (valuesSelectSettings.getUserEndTime() < actStart) {
            throw new ACException(Messages.USER_END_TIME_LESS_THAN_ACTUAL_START_TIME);
          }
          if (valuesSelectSettings.getUserEndTime() < actEnd) {
            endTime = valuesSelectSettings.getUserEndTime();
          }
        }
        createConvertors(startTime, endTime);
        break;

      case OLDEST:
      case NEWEST:
        // Temporary convertors over the whole range give the output point count and period that
        // the offset and kept-value tuning needs.
        createConvertors(actStart, actEnd); // This convertors are temporary
        // Adjust offset and numOfKeptValues, and set value to valuesSelectSettings
        valuesSelectSettings.tuneOffsetAndKeptValues(isDistribution(), outputConvertor.getPeriod());

        int actNumOfPoints = outputConvertor.getNumOfPoints();
        int startPos;
        int endPos;

        // Positions are zero-based output points. OLDEST counts the offset from the first point,
        // NEWEST from the last. With 100 points, offset 2 and 10 kept values, NEWEST gives
        // positions 88 to 97.
        if (valuesSelectSettings.getSelStrategy() == ValuesSelStrategy.OLDEST) {
          startPos = valuesSelectSettings.getOffset(); // zero-based
          endPos = startPos + valuesSelectSettings.getNumOfKeptValues() - 1;
        } else {
          endPos = actNumOfPoints - 1 - valuesSelectSettings.getOffset(); // zero-based
          startPos = endPos - valuesSelectSettings.getNumOfKeptValues() + 1;
        }

        // Need to make sure that there is data in specified range
        if (endPos < 0) {
          throw new ACException(Messages.NO_VALUES_IN_SPECIFIED_RANGE);
        }
        // The window is clipped to the existing points and throws only when nothing of it is left.
        // For OLDEST with 100 points, offset 95 and 10 kept values, 95 to 104 becomes 95 to 99,
        // five values, which triggers the warning below.
        if (endPos > actNumOfPoints - 1) {
          endPos = actNumOfPoints - 1;
        }
        if (startPos < 0) {
          startPos = 0;
        }
        if (startPos > actNumOfPoints - 1) {
          throw new ACException(Messages.NO_VALUES_IN_SPECIFIED_RANGE);
        }
        if (startPos > endPos) {
          throw new ACException(Messages.NO_VALUES_IN_SPECIFIED_RANGE);
        }
        int numOfValsInRange = endPos - startPos + 1;
        if (numOfValsInRange < valuesSelectSettings.getNumOfKeptValues()) {
          TSDPMessageService.getIntance().sendWarningMessage(Messages.NUM_VALUES_IN_SPECIFIED_RANGE, numOfValsInRange,
              valuesSelectSettings.getNumOfKeptValues());
        }

        // Start is the time of the first kept point; end is 1 less than the time of the point
        // after the last kept one, so the whole last kept period is covered. Both stay inside the
        // actual data range, and the convertors are then rebuilt over it.
        double newStartTime = Math.max(actStart, outputConvertor.mapIndex2Time(startPos));
        double newEndTime = Math.min(actEnd, outputConvertor.mapIndex2Time(endPos + 1) - 1);
        createConvertors(newStartTime, newEndTime);

        break;
      case NONE: // No value should be selected and all values should be kept
        createConvertors(actStart, actEnd);
        break;
    }
  }

  /**
   * Records the range and checks it, builds the input convertor, derives the output range from the
   * input points for standard intervals, then builds the output convertor. Cyclic input passes the
   * given range to the output convertor unchanged.
   */
  private void createConvertors(double startTime, double endTime) {
    startTimeInData = startTime;
    endTimeInData = endTime;

    // Check if NumOfValidPointsPerDay can be applied
    if (inputConvertorSettings.getTimeInterval() == TimeInterval.HOUR) {
      // For hourly input spanning more than one calendar day, when the increments divide 24 a day
      // holds 24 / increments points, and numOfValidPointsPerDay may not exceed that; with
      // increments 2 the limit is 12. Increments that do not divide 24 skip the check.
      int intputIncrements = inputConvertorSettings.getIncrements();
      if (!isInOneDay(startTime, endTime)) {
        if (24 % intputIncrements == 0) {
          int validNum = 24 / intputIncrements;
          if (inputConvertorSettings.getNumOfValidPointsPerDay() > validNum) {
            throw new ACException(Messages.INVALID_NUM_OF_VALID_POINTS_PER_DAY);
          }
        }
      }
    }

    // The estimate only drives warnings. For NONE and TIME, 10,000,000 or more points warns; for
    // OLDEST and NEWEST it warns only when the kept-value count is at least that large and still
    // below the estimate.
    int estimatedNum = getTheEstimatedTimePointsNum(startTime, endTime);
    if (estimatedNum > Integer.MAX_VALUE) {
      throw new ACException(ACMessages.INTERNAL_ERROR);
    }

    ValuesSelStrategy strategy = valuesSelectSettings.getSelStrategy();
    if (strategy == ValuesSelStrategy.NONE || strategy == ValuesSelStrategy.TIME) {
      if (estimatedNum >= 10000000) {
        TSDPMessageService.getIntance().sendWarningMessage(Messages.TOO_MANY_TIME_POINTS_WAR);
      }
    } else {
      if (valuesSelectSettings.getNumOfKeptValues() < estimatedNum
          && valuesSelectSettings.getNumOfKeptValues() >= 10000000) {
        TSDPMessageService.getIntance().sendWarningMessage(Messages.TOO_MANY_TIME_POINTS_WAR);
      }
    }

    // Input points are counted before the output range is derived, because the output range for
    // standard intervals is taken from them.
    inputConvertor = createConvertor(startTime, endTime, inputConvertorSettings);
    int numOfPoints = inputConvertor.getNumOfPoints();
    if (numOfPoints == 0) {
      throw new ACException(Messages.NO_VALID_TS_IN_DATA);
    }

    // If it's standard date/time, we need to calculate the aggregation calibration time point,
    // which is seconds that need to add to aggregated time.
    if (TimeInterval.isStdDateTime(inputConvertorSettings.getTimeInterval())) {
      // the output range starts at the first and ends at the last input time point
      startTime = inputConvertor.mapIndex2Time(0);
      endTime = inputConvertor.mapIndex2Time(numOfPoints - 1);

      // isDistribution and isAggregation below dereference the shared interval rules, so the rules
      // are rebuilt from the input increments when missing or not initialized.
      if (!isInitValidInOutIntervals()) {
        validInOutIntervals = new ValidInputOutputIntervals(inputConvertorSettings.getIncrements());
      }

      if (isDistribution()) {
        //for distribution, the range ends just before the point after the last input point
        endTime = inputConvertor.mapIndex2Time(numOfPoints) - 1.0;
      }
      if (isAggregation()) {
        //shift the range by the aggregation calibration time
        double referTime = TSDPUtils.getCalibrationTime(this);
        startTime += referTime;
        endTime += referTime;
      }
    }
    // Too many output points only warns; the convertor is kept either way.
    outputConvertor = createConvertor(startTime, endTime, outputConvertorSettings);
    int outputNumOfPoints = outputConvertor.getNumOfPoints();
    if (outputNumOfPoints > outputTimePointsLimit) {
      TSDPMessageService.getIntance().sendWarningMessage(Messages.TOO_MANY_TIME_POINTS_WAR);
    }
  }

  /**
   * Wraps the factory's convertor in a proxy that is also given the requested start and end.
   */
  public DateTimeConvertor createConvertor(double startTime, double endTime, ConvertorSettings settings) {
    DateTimeConvertor convertor = DateTimeConvertorFactory.create(startTime, endTime, settings);
    return new DateTimeConvertorProxy(convertor, startTime, endTime);
  }

  /**
   *
   * @param startTime
   * @param endTime
   * @return function will return a estimated number of the time points number.
   * since, in the one day, hours my not be continuous, here we use the estimated number.
   */
  private int getTheEstimatedTimePointsNum(double startTime, double endTime) {
    // Switches on the output interval but reads the input settings. Only HOUR, MINUTE and SECOND
    // produce an estimate; every other interval returns 0. Default settings mean a seven-day week
    // with 24 hours per day.
    int estimatedNum = 0;
    boolean isDefaultSettings = false;
    if (inputConvertorSettings.getNumOfDaysPerWeek() == 7 && inputConvertorSettings.getNumOfHoursPerDay() == 24) {
      isDefaultSettings = true;
    }

    // The span is cast to int before dividing, so days is whole days and leftSeconds the
    // remainder. Valid days are full weeks times days per week, plus the leftover days capped at
    // days per week: ten days with five days per week give 1 × 5 + min(3, 5) = 8.
    int days = (int) (endTime - startTime) / 86400;
    double leftSeconds = (endTime - startTime) % 86400;
    int validDaysPerWeek = (days / 7) * (inputConvertorSettings.getNumOfDaysPerWeek());
    int leftDays = days % 7;
    int totalValidDays = validDaysPerWeek + Math.min(leftDays, inputConvertorSettings.getNumOfDaysPerWeek());

    switch (outputConvertorSettings.getTimeInterval()) {
      case YEAR:
        break;
      case QUARTER:
        break;
      case MONTH:
        break;
      case WEEK:
        break;
      case DAY:
        break;
      // For HOUR the defaults also hold with seven days and 24 valid points per day. Default
      // settings count every hour of the span plus one, so a span of 0 to 7200 seconds gives 3
      // points; otherwise the estimate is valid days times valid points per day.
      case HOUR:
        if (inputConvertorSettings.getNumOfDaysPerWeek() == 7
            && inputConvertorSettings.getNumOfValidPointsPerDay() == 24) {
          isDefaultSettings = true;
        }
        if (isDefaultSettings) {
          estimatedNum = (int) (endTime - startTime) / 3600 + 1;
        } else {
          estimatedNum = totalValidDays * inputConvertorSettings.getNumOfValidPointsPerDay();
        }
        break;
      case MINUTE:
        if (isDefaultSettings) {
          estimatedNum = (int) (endTime - startTime) / 60 + 1;
        } else {
          // Non-default MINUTE divides the valid minutes by the increments. On a span of exactly
          // ten days, with 8 valid days, 8 hours per day and increments 15, this gives 8 × 8 × 60
          // / 15 = 256.
          estimatedNum =
            (int) ((double) (totalValidDays * inputConvertorSettings.getNumOfHoursPerDay()
                * 60 + leftSeconds / 60) / inputConvertorSettings.getIncrements());
        }
        break;
      case SECOND:
        if (isDefaultSettings) {
          estimatedNum = (int) (endTime - startTime) + 1;
        } else {
          // SECOND follows the same pattern in seconds, adding the leftover seconds before
          // dividing by the increments.
          estimatedNum =
            (int) ((double) (totalValidDays * inputConvertorSettings.getNumOfHoursPerDay()
                * 3600 + leftSeconds) / inputConvertorSettings.getIncrements());
        }
        break;
      case CYCLIC_PERIOD:
        break;
      case UNKNOWN:
        break;
    }

    return estimatedNum;
  }

  public MRJobType getMrJobType() {
    return mrJobType;
  }

  public DataQualityScoreFormula getDataQualityScoreFormula() {
    return dataQualityScoreFormula;
  }

  public List<String> getSplitFieldNameList() {
    return splitFieldNameList;
  }

  /**
   * Returns the live list itself, with the split field names first.
   */
  public List<String> getDimFieldNameList() {
    return dimFieldNameList;
  }

  public List<String> getMetricFieldNameList() {
    return metricFieldNameList;
  }

  /**
   * Element i is the key for the metric at position i of getMetricFieldNameList.
   */
  public List<DataVal> getEncMetricNameList() {
    return encMetricNameList;
  }

  /**
   * Null when the input interval is non-standard, because the name is only read for standard
   * intervals.
   */
  public String getDateTimeField() {
    return dateTimeFieldName;
  }

  public List<Integer> getSplitFieldIndexList() {
    return splitFieldIndexList;
  }

  public List<Integer> getDimFieldIndexList() {
    return dimFieldIndexList;
  }

  public List<Integer> getMetricFieldIndexList() {
    return metricFieldIndexList;
  }

  public int getDateTimeFieldIndex() {
    return dateTimeFieldIndex;
  }

  public int getNumOfRecordsPerEmit() {
    return numOfRecordsPerEmit;
  }

  public int getNumSeriesPerReducer() {
    return numSeriesPerReducer;
  }

  public ConvertorSettings getInputConvertorSettings() {
    return inputConvertorSettings;
  }

  public ConvertorSettings getOutputConvertorSettings() {
    return outputConvertorSettings;
  }

  /**
   * Both convertor getters return null until createDateTimeConvertors has run.
   */
  public DateTimeConvertor getInputConvertor() {
    return inputConvertor;
  }

  public DateTimeConvertor getOutputConvertor() {
    return outputConvertor;
  }

  public List<Integer> getDimIndexNeedToCollect() {
    return dimIndexNeedToCollect;
  }

  public int getMaxNOfDistinctValues() {
    return maxNOfDistinctValues;
  }

  public boolean isCollectValsForDim() {
    return collectValsForDim;
  }

  public int getPeriodSpecified() {
    return periodSpecified;
  }

  /**
   * Try to get GroupFunType from TSDP Settings. If there is no specified
   * GroupFunType for specified metric, the default for transactional or
   * regular data is used.
   *
   * @param dataVal
   *          The dataVal which represent the metric.
   * @return The type of grouping function.
   */
  public GroupFunType getGroupFunType(DataVal dataVal) {
    // The per-metric map wins. Without an entry, transactional data uses the irregular default and
    // regular data the regular one.
    GroupFunType result = metricGroupTypeMap.get(dataVal);
    if (result == null) {
      if (isTransactional) {
        result = TSDPParamConstants.DEFAULT_GROUP_IRREGULAR;
      } else {
        result = TSDPParamConstants.DEFAULT_GROUP_REGULAR;
      }
    }
    return result;
  }

  public Map<DataVal, AggregationType> getMetricAggreTypeMap() {
    return metricAggreTypeMap;
  }

  public Map<DataVal, DistributionType> getMetricDistTypeMap() {
    return metricDistTypeMap;
  }

  public boolean isOneDayForCrossHours() {
    return oneDayForCrossHours;
  }

  public DistributionMethod getDistributionMethod() {
    return distributionMethod;
  }

  public MissImputingType getMissingImputType() {
    return missingImputType;
  }

  public int getkMeanParam() {
    return kMeanParam;
  }

  public int getkMedianParam() {
    return kMedianParam;
  }

  public double getMissingValueHandlingThreshold() {
    return missingValueHandlingThreshold;
  }

  public double getLowQualityScoreThreshold() {
    return lowQualityScoreThreshold;
  }

  public double getConstValueHandlingThreshold() {
    return constValueHandlingThreshold;
  }

  public boolean isExportSeriesQuality() {
    return exportSeriesQuality;
  }

  public int getMaxFactorForDistribution() {
    return maxFactorForDistribution;
  }

  public ManipFunType getManipulationType() {
    return manipulationType;
  }

  public int getDifferenceOfOrderM() {
    return differenceOfOrderM;
  }

  public int getLagFunctionOfOrderM() {
    return lagFunctionOfOrderM;
  }

  public int getLeadFunctionOfOrderM() {
    return leadFunctionOfOrderM;
  }

  public List<String> getCycNameList() {
    return cycNameList;
  }

  public List<Integer> getCycIndexList() {
    return cycIndexList;
  }

  public double getMapperGroupRatio() {
    return mapperGroupRatio;
  }

  public int getMapperCacheSize() {
    return mapperCacheSize;
  }

  public int getNumOfValuesPerTimeInOneBlock() {
    return numOfValuesPerTimeInOneBlock;
  }

  /**
   * The filterDataList is constructed from the series filter list. Each map
   * goes from the position in the dimension list (or, for metrics, the
   * position after the dimensions) to the set of encoded values to keep.
   *
   * @return
   */
  public List<Map<Integer, Set<DataVal>>> getFilterDataList() {
    return filterDataList;
  }

  public boolean isExtendRecords() {
    return isExtendRecords;
  }

  public int getExtendRecordNum() {
    return extendRecordNum;
  }

  public int getRecentPointsNum() {
    return recentPointsNum;
  }

  public Map<String, FutureMetricValData> getFutureMetricValList() {
    return futureMetricValList;
  }

  public double getStartTimeInData() {
    return startTimeInData;
  }

  public double getEndTimeInData() {
    return endTimeInData;
  }

  public List<SplitTimeInfo> getSplitTimeInfos() {
    return splitTimeInfos;
  }

  /**
   * Both checks read the shared static interval rules, so a parse must have created them first;
   * otherwise the call fails with NullPointerException.
   */
  public boolean isDistribution() {
    return validInOutIntervals.isDistribution(inputConvertorSettings.getTimeInterval(), outputConvertorSettings
        .getTimeInterval());
  }

  public boolean isAggregation() {
    return validInOutIntervals.isAggregation(inputConvertorSettings.getTimeInterval(), outputConvertorSettings
        .getTimeInterval(), outputConvertorSettings.getAggreLevel());
  }

  public boolean isEncodeSeriesID() {
    return encodeSeriesID;
  }

  public ValuesSelectSettings getValuesSelectSettings() {
    return valuesSelectSettings;
  }

  public boolean isTransactional() {
    return isTransactional;
  }

  /**
   * Check whether the results are needed to recheck or not. This is set when
   * a filtered dimension field has no known categories yet.
   *
   * @return
   */
  public boolean isNeedRecheck() {
    return isNeedRecheck;
  }

  /**
   * The end point for missing imputation, or null if it is not specified.
   *
   * @return
   */
  public Long getMissingImputPoint() {
    return missingImputPoint;
  }

  // ---------------------- Private Implementation Details ----------------------

  /**
   * Check the validation of the field added to TSDPSettings instance. If
   * the field invalided according to the varList, then exception is throwed.
   *
   * @param fieldName
   * @param varList
   * @return The index of the Field in VarList.
   * @throws  ACException
   */
  protected Integer getFieldIndex(String fieldName, VarList varList) {
    // Returns the field's VarList index. An unknown name throws METADATA_VAR_IS_MISSING, so
    // callers never receive a negative index.
    int index = varList.indexOf(fieldName);
    if (index < 0) {
      throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, fieldName);
    }
    return index;
  }

  /**
   * Builds the input and output convertor settings. An UNKNOWN output interval throws. An UNKNOWN
   * input interval marks the job transactional and reuses the output interval for input. The
   * interval pair and aggregation level must pass the shared interval rules, rebuilt here from
   * "increments".
   */
  private void parseConvertorSettings(ParamParser parser, VarList varList) {

    TimeInterval inputInterval = TimeInterval.valueOf(parser.getString("inputInterval"));
    TimeInterval outputInterval = TimeInterval.valueOf(parser.getString("outputInterval"));

    if (outputInterval == TimeInterval.UNKNOWN) {
      throw new ACException("The output time interval is invalid.", Messages.NULL_OUTPUT_TIME_INTERVAL);
    }

    if (inputInterval == TimeInterval.UNKNOWN) {
      inputInterval = outputInterval;
      isTransactional = true;
    } else {
      isTransactional = false;
    }
    validInOutIntervals = new ValidInputOutputIntervals(parser.getInt("increments"));
    if (!validInOutIntervals.
        isValidIntervals(inputInterval, outputInterval, parser.getInt("aggreLevel"))) {
      throw new ACException("The output time interval is invalid.", Messages.INVALID_OUTPUT_TIME_INTERVAL);
    }

    ConvertorSettings.Builder builder = new ConvertorSettings.Builder();
    builder.setTimeInterval(inputInterval);
    // The input settings never carry an aggregation level, because setConvertorSettings is told
    // they are not output and sets 0 for cyclic input.
    setConvertorSettings(parser, inputInterval, builder, false, false);

    // Both builders get the week-to-week flag, so input and output settings agree on it.
    if (inputInterval == TimeInterval.WEEK && outputInterval == TimeInterval.WEEK) {
      builder.setIsWeekToWeek(true);
    }

    inputConvertorSettings = builder.getSettings();
    boolean needReset = false;
    // When the input and output intervals differ, hourly output settings take their valid points
    // per day from "numOfHoursPerDay" instead of "numOfValidPointsPerDay".
    if (!inputInterval.equals(outputInterval)) {
      needReset = true;
    }
    builder = new ConvertorSettings.Builder();
    setConvertorSettings(parser, outputInterval, builder, true, needReset);
    // Must follow setConvertorSettings, since it reads the aggregation level already placed in the
    // builder and may override the increments just set.
    adjustOuputConvertorSettings(inputConvertorSettings, outputInterval, builder);
    builder.setTimeInterval(outputInterval);
    if (inputInterval == TimeInterval.WEEK && outputInterval == TimeInterval.WEEK) {
      builder.setIsWeekToWeek(true);
    }
    outputConvertorSettings = builder.getSettings();
  }

  /**
   * In case that the input interval or the output interval equals to
   * CYCLIC_PERIOD and there is a single cyclic range, with the TIME selection
   * strategy the range minimum is taken from nonStdStartTime.
   *
   * @param parser
   * @param cSettings
   */
  private void refineInputOutputConvertorSettings(ParamParser parser, ConvertorSettings cSettings) {
    // Applies only to cyclic jobs whose settings hold a single cyclic range, and only with the
    // TIME strategy. The range is reset to start at the single "nonStdStartTime" value, or at
    // Integer.MIN_VALUE without one, and to end at Integer.MAX_VALUE.
    TimeInterval inputInterval = TimeInterval.valueOf(parser.getString("inputInterval"));
    TimeInterval outputInterval = TimeInterval.valueOf(parser.getString("outputInterval"));
    if ((inputInterval == TimeInterval.CYCLIC_PERIOD) || (outputInterval == TimeInterval.CYCLIC_PERIOD)) {
      if (cSettings.getCyclicRangeList().size() == 1) {
        int min = Integer.MIN_VALUE;
        int max = Integer.MAX_VALUE;
        int increments = parser.getInt("increments");
        ValuesSelStrategy selStrategy = ValuesSelStrategy.valueOf(parser.getString("valuesSelStrategy"));
        if (selStrategy == ValuesSelStrategy.TIME) {
          if (parser.hasParam("nonStdStartTime")) {
            List<Integer> startList = parser.getIntList("nonStdStartTime");
            // A list of any other length leaves the minimum at Integer.MIN_VALUE.
            if (startList != null && (startList.size() == 1)) {
                min = startList.get(0);
            }
          }
          cSettings.getCyclicRangeList().get(0).setMinMax(min, max, increments);
        }
      }
    }
  }
  /**
   * For aggregation or distribution, the output increments are set to 1.
   * For distribution, the output settings are also reset for the output interval.
   * @param inputSettings
   * @param outputInterval
   * @param outputBuilder
   */
  private void adjustOuputConvertorSettings(ConvertorSettings inputSettings, TimeInterval outputInterval,
      ConvertorSettings.Builder outputBuilder) {
    // The shared rules are created from the input increments only when no parse has built them
    // yet.
    if (!isInitValidInOutIntervals()) {
      validInOutIntervals = new ValidInputOutputIntervals(inputSettings.getIncrements());
    }

    // Aggregation and distribution both reset the output increments to 1, replacing the value
    // setConvertorSettings set.
    if (validInOutIntervals.isAggregation(inputSettings.getTimeInterval(), outputInterval, outputBuilder
        .getSettings().getAggreLevel())) {
      outputBuilder.setIncrements(1);
    }
    if (validInOutIntervals.isDistribution(inputSettings.getTimeInterval(), outputInterval)) {
      outputBuilder.setIncrements(1);

      // Distribution to DAY forces a seven-day week from Monday, to HOUR 24 points from hour 0,
      // and to MINUTE takes hours per day from the input's valid points per day; other outputs
      // keep their parsed values.
      switch (outputInterval) {
        case YEAR:
          break;
        case QUARTER:
          break;
        case MONTH:
          break;
        case WEEK:
          break;
        case DAY:
          outputBuilder.setNumOfDaysPerWeek(7);
          outputBuilder.setStartDayOfWeek(DayOfWeek.MONDAY);
          break;
        case HOUR:
          outputBuilder.setNumOfValidPointsPerDay(24);
          outputBuilder.setStartHourOfDay(0);
          break;
        case MINUTE:
          outputBuilder.setNumOfHoursPerDay(inputSettings.getNumOfValidPointsPerDay());
          break;
        case SECOND:
          break;
        case CYCLIC_PERIOD:
          break;
        case UNKNOWN:
          break;
      }
    }
  }

  private void setConvertorSettings(ParamParser parser, TimeInterval interval,
      ConvertorSettings.Builder builder, boolean isOutput, boolean needReset) {
    // Each interval reads only the parameters it uses. QUARTER and WEEK set nothing here, not even
    // the increments, and YEAR and MONTH set only the increments.
    int increments = parser.getInt("increments");
    switch (interval) {
      case YEAR:
        builder.setIncrements(increments);
        break;
      case QUARTER:
        break;
      case MONTH:
        builder.setIncrements(increments);
        break;
      case WEEK:
        break;
      case DAY:
        builder.setIncrements(increments);
        builder.setNumOfDaysPerWeek(parser.getInt("numOfDaysPerWeek"));
        builder.setStartDayOfWeek(DayOfWeek.valueOf(parser.getString("startDayOfWeek")));
        break;
      case HOUR:
        builder.setIncrements(increments);
        // For hour intervals
        int numOfValidPointsPerDay = parser.getInt("numOfValidPointsPerDay");
        builder.setNumOfDaysPerWeek(parser.getInt("numOfDaysPerWeek"));
        builder.setStartDayOfWeek(DayOfWeek.valueOf(parser.getString("startDayOfWeek")));
        // needReset is true only for output settings whose interval differs from the input
        // interval.
        if (needReset) {
          // When input and output intervals differ, use the number of hours per day
          builder.setNumOfValidPointsPerDay(parser.getInt("numOfHoursPerDay"));
        } else {
          builder.setNumOfValidPointsPerDay(numOfValidPointsPerDay);
        }
        builder.setStartHourOfDay(parser.getInt("startHourOfDay"));
        break;
      case MINUTE:
        builder.setIncrements(increments);
        builder.setNumOfDaysPerWeek(parser.getInt("numOfDaysPerWeek"));
        builder.setStartDayOfWeek(DayOfWeek.valueOf(parser.getString("startDayOfWeek")));
        builder.setNumOfHoursPerDay(parser.getInt("numOfHoursPerDay"));
        builder.setStartHourOfDay(parser.getInt("startHourOfDay"));
        builder.setPeriodRule(PeriodCalculateRule.valueOf(parser.getString("periodCalculateRule")));
        break;
      case SECOND:
        builder.setIncrements(increments);
        builder.setNumOfDaysPerWeek(parser.getInt("numOfDaysPerWeek"));
        builder.setStartDayOfWeek(DayOfWeek.valueOf(parser.getString("startDayOfWeek")));
        builder.setNumOfHoursPerDay(parser.getInt("numOfHoursPerDay"));
        builder.setStartHourOfDay(parser.getInt("startHourOfDay"));
        builder.setPeriodRule(PeriodCalculateRule.valueOf(parser.getString("periodCalculateRule")));
        break;
      // Cyclic settings build one leading range plus one range per period. Missing offsets default
      // to 1 each, so periods [7, 24] with no offsets give ranges: leading, (offset 1, period 7,
      // increments 1) and (offset 1, period 24, user increments).
      case CYCLIC_PERIOD:
        builder.setIncrements(increments);
        List<Integer> cycPeriodList = parser.getIntList("cycPeriodList");
        if (cycPeriodList == null) {
          cycPeriodList = new ArrayList<Integer>();
        }
        List<Integer> cycOffSetList = parser.getIntList("cycOffsetList");
        if (cycOffSetList == null) {
          cycOffSetList = new ArrayList<Integer>();
        }
        if ((!cycPeriodList.isEmpty()) && cycOffSetList.isEmpty()) { // When cycOffSetList is not present,
          int DEFAULT_OFFSET = 1;
          cycOffSetList = new ArrayList<Integer>(cycPeriodList.size());
          for (int i = 0; i < cycPeriodList.size(); ++i) {
            cycOffSetList.add(DEFAULT_OFFSET);
          }
        }
        // After the defaulting above, the offset list can only be empty here when the period list
        // is empty too, so the size check passes in that case.
        if (cycOffSetList.size() != cycPeriodList.size()) { // check two period lists length should be same
          throw new ACException(Messages.NOT_EQUAL_PARAMETER_SIZE, "cycPeriodList",
              "cycOffsetList");
        }
        List<CyclicValidRange> cycRangeList = new ArrayList<CyclicValidRange>();

        // The innerPeriodOffset is only used when cycOffSetList is empty.
        if (cycOffSetList.isEmpty() && parser.hasParam("innerPeriodOffset")) {
          // By the size check, offsets are empty only when there are no periods, so
          // "innerPeriodOffset" is used only for a single-range setting. It becomes that range's
          // minimum, with Integer.MAX_VALUE as maximum.
          cycRangeList.add(new CyclicValidRange(
              parser.getInt("innerPeriodOffset"), Integer.MAX_VALUE, increments));
        } else {
          cycRangeList.add(new CyclicValidRange());
        }

        for (int i = 0; i < cycPeriodList.size(); ++i) {
          int offset = cycOffSetList.get(i);
          int period = cycPeriodList.get(i);
          CyclicValidRange range = new CyclicValidRange();
          // Only the last range gets the user increments; every earlier one steps by 1.
          if (i == cycPeriodList.size() - 1) {
            range.setOffsetPeriod(offset, period, increments);
          } else {
            range.setOffsetPeriod(offset, period, 1);
          }
          cycRangeList.add(range);
        }
        builder.setCyclicRangeList(cycRangeList);
        // Only output settings take "aggreLevel"; input settings always use 0.
        if (isOutput) {
          builder.setAggreLevel(parser.getInt("aggreLevel"));
        } else {
          builder.setAggreLevel(0);
        }
        break;
      case UNKNOWN:
        break;
    }
  }

  /**
   * Removes null and empty strings in place through the iterator, so the list must support
   * removal. The remaining entries keep their order.
   */
  private void removeEmptyString(List<String> strList) {
    Iterator<String> it = strList.iterator();
    while (it.hasNext()) {
      String str = it.next();
      if (str == null || str.isEmpty() || str == "") {
        it.remove();
      }
    }
  }

  /**
   * Parse the seriesFilterList, which contains metric names and dimension
   * names with their values.
   *
   * @param parser
   */
  protected void parseFilterDataList(TSDPParamParser parser, VarList varList) {
    // Builds one key-to-values map per series filter. Metric values use the key equal to the
    // dimension count, the position right after the last dimension; dimension values use the
    // dimension's position in dimFieldNameList. With dimensions [region, shop] and metrics [sales,
    // cost], a filter on cost and region gets {2: {IntVal(1)}, 0: {encoded region values}}.
    List<SeriesFilterData> dataList = parser.parseFilterDataList(varList,
        "seriesFilterList");
    filterDataList = new ArrayList<Map<Integer, Set<DataVal>>>(dataList.size());

    for (SeriesFilterData data : dataList) {
      Map<Integer, Set<DataVal>> filter = new HashMap<Integer, Set<DataVal>>();
      int filterIndex = dimFieldIndexList.size(); // because encoded metric name index is (dimFieldSize + metricIndex)
      Set<DataVal> metricValSet = new HashSet<DataVal>();
      // Every filtered metric must be one of the metric fields and is stored as its encoded name.
      if (!data.getMetricFilterData().isEmpty()) {
        if (metricFieldNameList == null) {
          throw new ACException(Messages.METRIC_SET_ERROR, "seriesFilterList",
              "metricFieldList");
        }
        for (String metricName : data.getMetricFilterData()) {
          int idx = metricFieldNameList.indexOf(metricName);
          // the metric must be one of the metric fields
          if (idx < 0) {
            throw new ACException(Messages.INVALID_PARAMETER, metricName, "seriesFilterList");
          }
          metricValSet.add(encMetricNameList.get(idx));
        }
      }
      // Empty sets are not stored, so a filter with nothing usable stays an empty map but is still
      // added to the list.
      if (!metricValSet.isEmpty()) {
        filter.put(filterIndex, metricValSet);
      }
      // key-->dim name; val-->set of dim value(string type)
      for (Map.Entry<String, Set<String>> entry : data.getDimFilterData().entrySet()) {
        String dimName = entry.getKey();
        Set<String> strValSet = entry.getValue();
        if (dimFieldNameList != null) {
          // The key is the position among all dimensions, split fields included, which also
          // selects the VarList index from dimFieldIndexList.
          int dimFilterIndex = dimFieldNameList.indexOf(dimName);
          Set<DataVal> dimValSet = new HashSet<DataVal>();
          if (dimFilterIndex >= 0) {
            Variable dimVar = varList.getVar(dimFieldIndexList.get(dimFilterIndex));

            // Each string value is converted to the dimension's storage type and encoded with its
            // categorical encoder. A dimension with no categories yet cannot encode, so its values
            // are skipped and isNeedRecheck is set. Otherwise a value that encodes to null is
            // unknown and throws.
            DataValueEncoder dataValEncoder = new DataValueEncoder(dimVar.getEncoder());
            for (String dimVal : strValSet) {
              DataVal val = VarListHelper.toDataVal(dimVal, dimVar.getStorage());
              DataVal encVal = dataValEncoder.encode(val);
              if (dimVar.getEncoder().getNumOfCategories() == 0) {
                isNeedRecheck = true;
              } else if (!encVal.isNull()) {
                dimValSet.add(encVal);
              } else {
                throw new ACException(Messages.INVALID_DIM_VALUE, dimVal, dimName);
              }
            }
            if (!dimValSet.isEmpty()) {
              filter.put(dimFilterIndex, dimValSet);
            }
          } else {
            throw new ACException(Messages.INVALID_PARAMETER, dimName, "seriesFilterList");
          }
        } else {
          throw new ACException(Messages.DIM_SET_ERROR, "seriesFilterList",
              "metricFieldList");
        }
      }
      filterDataList.add(filter);
    }
  }

  /**
   * Runs only when record extension is on. Any dimension, split fields included, turns extension
   * off with a warning. Otherwise, metrics that "extendMetricVals" leaves out, or all metrics when
   * it yields nothing, get a BLANK entry with a null value.
   */
  protected void parseFutureMetricValList(TSDPParamParser parser, VarList varList) {
    if (isExtendRecords) {
      // only supported without dimension fields
      if (dimFieldNameList.size() > 0) {
        TSDPMessageService.getIntance().sendWarningMessage(Messages.OPR_NOT_SUPPORT, "extendMetricVals");
        isExtendRecords = false;
        futureMetricValList = null;
      } else {
        // The metric names and the extension type names are passed as the allowed values for the
        // parsed pairs.
        futureMetricValList = parser.parseFutureMetricValsList(varList, "extendMetricVals",
            TSDPUtils.toHashSet(metricFieldNameList),
            TSDPUtils.toHashSet(ExtendRecordType.allStringValues()));
        if (futureMetricValList != null && futureMetricValList.size() > 0) {
          if (futureMetricValList.size() != metricFieldNameList.size()) {
            for (String name : metricFieldNameList) {
              if (!futureMetricValList.containsKey(name)) {
                futureMetricValList.put(name, new FutureMetricValData(ExtendRecordType.BLANK, null));
              }
            }
          }
        } else {
          // set default extend value
          futureMetricValList = new HashMap<String, FutureMetricValData>(metricFieldNameList.size());
          // Without any parsed entries, every metric falls back to a BLANK entry with a null
          // value.
          for (String name : metricFieldNameList) {
            futureMetricValList.put(name, new FutureMetricValData(ExtendRecordType.BLANK, null));
          }
        }
      }
    }
  }

  protected boolean isValidString(String name) {
    if (name == null || name.isEmpty() || name == "") {
      return false;
    }
    return true;
  }

  /**
   * dimIndex is a position in dimFieldNameList, not a VarList index. The string is converted to
   * the dimension's storage type; a null result, or one the encoder marks invalid, gives false.
   */
  protected boolean isValidDimValue(VarList varList, int dimIndex, String dimValue) {
    String dimName = dimFieldNameList.get(dimIndex);
    DataVal var = VarListHelper.toDataVal(dimValue, varList.getVar(dimName).getStorage());
    if (var.isNull()) {
      return false;
    }

    if (varList.getVar(dimName).getEncoder().isInvalidValue(var)) {
      return false;
    }
    return true;
  }

  /**
   * Builds a categorical encoder over the metric names as StringVals and replaces each name with
   * its encoded value, in metric list order. It does not touch encMetricNameList.
   */
  protected List<DataVal> getMetricEncode() {
    // this is encode map used for encode string as number, it is used to save space in dataVal
    int numMetric = metricFieldNameList.size();
    List<DataVal> metricNameList = new ArrayList<DataVal>(numMetric);
    for (String name : metricFieldNameList) {
      metricNameList.add(new StringVal(name));
    }
    DataValueEncoder metricEncoder = new DataValueEncoder(new CategoricalEncoder(metricNameList));
    for (int i = 0; i < metricNameList.size(); ++i) {
      DataVal encVal = metricEncoder.encode(metricNameList.get(i));
      metricNameList.set(i, encVal);
    }
    return metricNameList;
  }

  /**
   * Builds settings with a full week and a full day for a time-only field.
   *
   * @param convertorSettings
   */
  private void tuneConvertorSettingsForTimeField(ConvertorSettings convertorSettings) {
    ConvertorSettings.Builder builder = new ConvertorSettings.Builder(convertorSettings);
    // Seven days from Sunday and 24 hours from hour 0 describe an unrestricted week and day.
    builder.setNumOfDaysPerWeek(7);
    builder.setStartDayOfWeek(DayOfWeek.SUNDAY);
    builder.setNumOfHoursPerDay(24);
    builder.setStartHourOfDay(0);
  }

  /**
   * Existence of validInOutIntervals should be assured before
   * adjustOuputConvertorSettings.
   *
   * @return true if validInOutIntervals is initialized.
   */
  private boolean isInitValidInOutIntervals() {
    // False when no rules exist yet, or when they report they are not initialized.
    boolean result = true;
    if (validInOutIntervals == null) {
      result = false;
    } else {
      result = validInOutIntervals.isInitialize();
    }
    return result;
  }

  /**
   * Also stores the parameter in dateTimeFieldName. An empty name leaves the index at -1 and
   * throws NULL_DATE_TIME_FIELD, an unknown name already throws in getFieldIndex, and a field that
   * is not date/time throws its own storage error.
   */
  private int getStdDateTimeFieldIndex(TSDPParamParser parser, VarList varList) {
    int index = -1;
    dateTimeFieldName = parser.getString("dateTimeField");
    if (TSDPUtils.isValidString(dateTimeFieldName)) {
      index = getFieldIndex(dateTimeFieldName, varList);
    }
    if (index < 0) {
      throw new ACException("The date/time field is not specified.", Messages.NULL_DATE_TIME_FIELD);
    }

    Variable var = varList.getVar(index);
    if (!var.isDateTime()) {
      String varName = var.getName();
      throw new ACException(Messages.INVALID_DATETIME_FIELD_STORAGE, varName);
    }

    return index;
  }

  /**
   * Returns true if both times fall on the same calendar day.
   */
  private boolean isInOneDay(double startTime, double endTime) {
    // Compares year, month and day of the two times with one reused TimeFuns, so two times one
    // second apart across midnight give false.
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

  private void collectDimValues(VarList varList) {
    // Lists split and dimension fields whose encoders have no categories yet, split fields first.
    for (Integer splitIndex : splitFieldIndexList) {
      Variable splitVar = varList.getVar(splitIndex);
      if (splitVar.getEncoder().getNumOfCategories() == 0) {
        dimIndexNeedToCollect.add(splitIndex);
      }
    }
    for (Integer dimIndex : dimFieldIndexList) {
      Variable dimVar = varList.getVar(dimIndex);
      if (dimVar.getEncoder().getNumOfCategories() == 0) {
        dimIndexNeedToCollect.add(dimIndex);
      }
    }
  }

  /**
   * Widens each integer for the cyclic encoder; a null element fails on unboxing.
   */
  private double[] toDoubleArray(List<Integer> intList) {
    double[] result = new double[intList.size()];
    for (int i = 0; i < intList.size(); i++) {
      result[i] = intList.get(i);
    }
    return result;
  }
}
