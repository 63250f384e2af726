package com.qualara.ac.paramregresmodel.dp;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.mr.recurrent.RecurrentDataProducer;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acmetadata.stats.VariableStats;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.ContinuousStatistics;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datamodel.ValidValue;
import com.qualara.datamodel.ValidValues;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The record producer for recurrent model.
 */
public class PRMRecurrentRecordProducer implements RecurrentDataProducer {

  /** The output data model. */
  private DataModel outDataModel;

  /** The original VarICList. */
  private VarList varList;

  /** The data preprocesing settings gotten form model builder instance. */
  private DPSettings settings;

  /** The original input data model. */
  private DataModel inDataModel;

  /**
   * Instantiates a new recurrent record producer.
   *
   * @param varList
   *          The original VarICList.
   * @param settings
   *          The data preprocesing settings gotten from model builder instance.
   * @param inDataModel
   *          The original input data model.
   * @throws Exception
   *           if an exception occurs.
   */
  public PRMRecurrentRecordProducer(VarList varList, DPSettings settings, DataModel inDataModel) throws Exception {
    this.varList = varList;
    this.settings = settings;
    this.inDataModel = inDataModel;
    // At least one source of field metadata is needed. The data model is preferred, and the
    // VarList is used only when there is no data model.
    if ((this.varList == null) && (this.inDataModel == null)) {
      throw new ACException(null);
    }
    // The output model is built once here; every record that getRecord creates relies on its field
    // count.
    this.outDataModel = createCompactedDataModel();
  }

  /**
   * Creates the compacted data model.
   *
   * @return The compacted data model.
   */
  private DataModel createCompactedDataModel() {
    // Create three fields: time, endTime and status
    Field timeField = new Field() {
      {
        name = "time";
        measure = Measure.CONTINUOUS;
        storage = Storage.REAL;
        // Time is a list field because one output row holds every event time for a subject.
        structure = Structure.LIST;
      }
    };

    Field statusField = new Field() {
      {
        name = "status";
        measure = Measure.CONTINUOUS;
        storage = Storage.REAL;
        // Status is a list parallel to time, with one value for each event.
        structure = Structure.LIST;
      }
    };
    // Use this fake endTime field template if no endTime column in input data model
    Field endTimeField = new Field() {
      {
        // This placeholder keeps the output layout fixed at time, endTime, status, subject and
        // predictors, whatever the input columns are. Each record fills it with 0.
        name = "fake_endTime";
        measure = Measure.CONTINUOUS;
        storage = Storage.REAL;
      }
    };

    // Create the fields: subjectId, predictor1 ... predictorN
    final List<Field> predIDFieldList = new ArrayList<Field>(settings.getPredictorFieldIndexes().length + 1);
    Field subIdField = null;
    if (inDataModel != null) {
      // Subject and predictor fields are copied from the input model when one exists. Otherwise
      // they are rebuilt from the VarList metadata below.
      subIdField = inDataModel.getFields().getField(settings.getSubjectFieldIndex());
    } else {
      final Variable var = varList.getVar(settings.getSubjectFieldIndex());
      subIdField = new Field() {
        {
          name = var.getName();
          measure = VarListHelper.toMeasureLevel(var);
          storage = Storage.REAL;
        }
      };
    }
    // The subject field must come first in this list, because condenseData writes the subject id
    // at slot 3, just after the three fixed fields.
    predIDFieldList.add(subIdField);
    int[] indexes = settings.getPredictorFieldIndexes();
    for (int index = 0; index < indexes.length; index++) {
      Field inPredictorField = null;
      if (inDataModel != null) {
        inPredictorField = inDataModel.getFields().getField(indexes[index]);
      } else {
        final Variable var = varList.getVar(indexes[index]);
        inPredictorField = new Field() {
          {
            name = var.getName();
            measure = VarListHelper.toMeasureLevel(var);
            storage = Storage.REAL;
            role = VarListHelper.toRole(var);
            displayLabel = var.getLabel();
            structure = var.isList() ? Structure.LIST : Structure.PRIMITIVE;
            if (structure == Structure.LIST) {
              ListEncoder listEncoder = (ListEncoder) var.getEncoder();
              // List-structured predictors need their element count taken from the list encoder.
              elementCount = listEncoder.getElementCount();
            }
            baseFieldContent = PRMRecurrentRecordProducer.this.createBaseFieldContent(var);
          }
        };
      }
      predIDFieldList.add(inPredictorField);
    }

    // Create Fields collection.
    final Fields outFields = new Fields() {
      {
        // This order, time, endTime, status, then subject and predictors, must match the slots
        // that condenseData fills.
        addField(timeField);
        addField(endTimeField);
        addField(statusField);
        for (Field field : predIDFieldList) {
          addField(field);
        }
      }
    };
    // Create dataModel
    return new DataModel() {
      {
        fields = outFields;
        if (PRMRecurrentRecordProducer.this.inDataModel != null) {
          // Formats and groups are carried over only from an input data model. A model built from
          // the VarList gets none.
          fieldFormats = PRMRecurrentRecordProducer.this.inDataModel.getFieldFormats();
          fieldGroups = PRMRecurrentRecordProducer.this.inDataModel.getFieldGroups();
        }
      }
    };
  }

  /**
   * Creates the base field content.
   *
   * @param var
   *          the original variable.
   * @return the base field content.
   */
  private BaseFieldContent createBaseFieldContent(final Variable var) {
    BaseFieldContent baseFieldContent = new BaseFieldContent() {

      {
        final Encoder encoder = var.getEncoder();
        VariableStats stats = var.getStats();
        if (var.isContinuous()) {
          // Range and statistics are set only when continuous stats exist. Otherwise the content
          // keeps no range for this field.
          if ((stats != null) && (stats instanceof ContinuousStats)) {
            ContinuousStats conts = (ContinuousStats) stats;
            range = VarListHelper.createRange(conts.getMin(), conts.getMax());
            continuousStatistics = createContinuousStatistics(conts);
          }
        } else if (var.isCategorical() && (encoder != null) && (encoder instanceof CategoricalEncoder)) {
          CategoricalEncoder catEncoder = (CategoricalEncoder) encoder;
          this.values = createEncodeValues(catEncoder, var.isFlag());
        }
        if (encoder != null) {
          List<DataVal> missingValueList = encoder.getMissingValues();
          List<Interval> missingIntervalList = encoder.getMissingIntervals();
          // Missing-value metadata is attached only when the encoder declares at least one missing
          // value or interval.
          if (((missingValueList != null) && (missingValueList.size() > 0))
              || ((missingIntervalList != null) && (missingIntervalList.size() > 0))) {
            this.missingValues = VarListHelper.createMissingValues(encoder);
          }
        }
      }

      /**
       * Create encode values.
       *
       * @param encoder
       *          the catagorical encoder.
       * @param flagvar
       *          the flag type.
       * @return the {@link com.qualara.datamodel.ValidValues} instance.
       */
      private ValidValues createEncodeValues(final CategoricalEncoder encoder, boolean flagvar) {
        ValidValues returned = null;
        List<ValidValue> validValueList = createEncodeValueList(encoder, flagvar);
        // When there are no categories this returns null, not an empty ValidValues.
        if ((validValueList != null) && (!validValueList.isEmpty())) {
          returned = new ValidValues() {
            {
              this.validValues = validValueList;
            }
          };
        }
        return returned;
      }

      /**
       * Creates the encode value list.
       *
       * @param encoder
       *          the categorial encoder.
       * @param flagvar
       *          the flag type.
       * @return the list of the {@link com.qualara.datamodel.ValidValue} instance.
       */
      private List<ValidValue> createEncodeValueList(final CategoricalEncoder encoder, boolean flagvar) {
        List<ValidValue> list = null;
        int icount = encoder.getNumOfCategories();
        if (icount > 0) {
          list = new ArrayList<ValidValue>();
          for (int i = 0; i < icount; i++) {
            final int index = i;
            list.add(createValidEncodeValue(encoder, flagvar, index));
          }
        }
        return list;
      }

      /**
       * Creates the valid encode value.
       *
       * @param encoder
       *          the categorial encoder.
       * @param flagvar
       *          the flag type.
       * @param index
       *          the index of categories.
       * @return the {@link com.qualara.datamodel.ValidValue} instance.
       */
      private ValidValue createValidEncodeValue(final CategoricalEncoder encoder, final boolean flagvar, final int index) {
        ValidValue value = new ValidValue() {
          {
            // The stored value is the category's code index, not its original value; the label
            // supplies the readable text.
            this.value = String.valueOf(index);
            displayLabel = encoder.getLabelOfValue(index);
            if (flagvar) {
              flagValue = false;
              DataVal trueValue = encoder.getTrueValue();
              // For a flag variable, only the category that decodes to the encoder's true value is
              // marked true.
              if ((trueValue != null) && trueValue.equals(encoder.decode(index))) {
                flagValue = true;
              }
            }
          }
        };
        return value;
      }

      /**
       * Creates the continuous statistics.
       *
       * @param conts
       *          the continuous statistics of variable.
       * @return the {@link com.qualara.datamodel.ContinuousStatistics} instance.
       */
      private ContinuousStatistics createContinuousStatistics(final ContinuousStats conts) {
        ContinuousStatistics returned = null;
        // Statistics are built only when both weight totals are positive. Otherwise this returns
        // null.
        if ((conts.getSumCompWts() > 0) && (conts.getSumFreqWts() > 0)) {
          returned = new ContinuousStatistics() {
            {
              sumCompWts = conts.getSumCompWts();
              sumFreqWts = conts.getSumFreqWts();
              // Infinite bounds mean no observed minimum or maximum and are stored as null.
              minimum = ((conts.getMin() != Double.NEGATIVE_INFINITY) ? Double.valueOf(conts.getMin()) : null);
              maximum = ((conts.getMax() != Double.POSITIVE_INFINITY) ? Double.valueOf(conts.getMax()) : null);
              if (!MissingValue.isMissing(conts.getMean())) {
                this.mean = conts.getMean();
              }
              if (!MissingValue.isMissing(conts.getStdDev())) {
                // Variance is the square of the standard deviation, for example 2.5 squared gives
                // 6.25.
                this.variance = conts.getStdDev() * conts.getStdDev();
              }
            }
          };
        }
        return returned;
      }
    };
    return baseFieldContent;
  }

  /**
   * Gets the Compacted data model.
   *
   * @return the {@link com.qualara.datamodel.DataModel} instance.
   */
  @Override
  public DataModel getDataModel() {
    return this.outDataModel;
  }

  /**
   * Gets the Compacted record.
   *
   * @param valuesList
   *          the original data list.
   * @return the {@link com.qualara.datarecord.Record} instance.
   */
  @Override
  public Record getRecord(List<double[]> valuesList) {
    int num = this.outDataModel.getFields().getNumberOfFields();
    // Each call condenses one subject's rows into one record, with one value per output field.
    return new RecurrentCondensedRecord(num, settings, valuesList);
  }

  /**
   * The Class RecurrentCondensedRecord. It represents the one row of the data records.
   */
  public static class RecurrentCondensedRecord implements Record {

    /** The number of fields. */
    private int numOfFields = 0;
    /** The Data processing settings. */
    private DPSettings settings = null;

    /** The output data value list. */
    private List<DataVal> outputDataList = null;

    /**
     * Instantiates a new condensed record.
     *
     * @param numOfFields
     *          the number of fields.
     * @param settings
     *          the data processing settings.
     * @param orgData
     *          the original data list.
     */
    public RecurrentCondensedRecord(int numOfFields, DPSettings settings, List<double[]> orgData) {
      this.numOfFields = numOfFields;
      this.settings = settings;
      this.outputDataList = new ArrayList<>(this.numOfFields);
      condenseData(orgData);
    }

    /**
     * Condense data.
     *
     * @param orgData
     *          the original data list.
     */
    private void condenseData(List<double[]> orgData) {
      // With no rows the output list stays empty, so getField returns null for every index.
      if ((orgData == null) || orgData.isEmpty()) {
        return;
      }
      // Get original indexes of subId, begin time, end time, status and predictors
      int subIdIndex = settings.getSubjectFieldIndex();
      int beginIndex = settings.getBeginFieldIndex();
      int endIndex = settings.getEndFieldIndex();
      int statusIndex = settings.getStatusFieldIndex();
      int predIndexes[] = settings.getPredictorFieldIndexes();
      // Four fixed slots, time, endTime, status and subject, come before the predictors.
      DataVal[] outputDataVals = new DataVal[predIndexes.length + 4];
      List<DataVal> timeListDataVal = new ArrayList<DataVal>();
      List<DataVal> statusListDataVal = new ArrayList<DataVal>();
      double[] preValues = new double[predIndexes.length];
      double acumDuration = 0;
      // Here we assume the subject id is in order
      for (int i = 0; i < orgData.size(); i++) {
        double[] data = orgData.get(i);
        double beginTime = data[beginIndex];
        // Without an end column, the begin column is treated as a duration and summed into a
        // running time. For example, durations 2, 3 and 1 give times 2, 5 and 6.
        double endTime = (endIndex == -1) ? beginTime : data[endIndex];
        if (endIndex == -1) {
          endTime += acumDuration;
          acumDuration = endTime;
        }
        // Only Failure counts as an event (1.0); every other status code becomes 0.0.
        double status = (data[statusIndex] == StatusType.Failure.ordinal()) ? 1.0 : 0.0; // Recurrent only support Failure and not support Right and Left censor
        timeListDataVal.add(new RealVal(endTime));
        statusListDataVal.add(new RealVal(status));

        // Predictors must stay constant across a subject's periods, because only one value per
        // predictor is emitted.
        for (int j = 0; j < predIndexes.length; j++) {
          int predIndex = predIndexes[j];
          if (i == 0) { // For first period
            preValues[j] = data[predIndex];
          } else {
            double curData = data[predIndex];
            // A missing value is filled by the next value that is present, and a later missing
            // value keeps the earlier one. Two different present values stop the condensing with
            // an internal error.
            if (curData != preValues[j]) { // In case that data changes
              if (MissingValue.isMissing(preValues[j])) {// treat as missing previous value
                preValues[j] = curData;
              } else if (MissingValue.isMissing(curData)) { // treat as missing current value, dont do anything
              } else { // Data changes and data has no any missing value
                // This is a case we cant handle at moment
                throw new ACException(ACMessages.INTERNAL_ERROR);
              }
            }
          }
        }
      }

      outputDataVals[0] = new ListVal(DataVal.DataType.REAL, timeListDataVal); // Time
      // The placeholder endTime slot always holds 0.
      outputDataVals[1] = new RealVal(0); // fake endTime
      outputDataVals[2] = new ListVal(DataVal.DataType.REAL, statusListDataVal); // status

      double subId = orgData.get(0)[subIdIndex]; // Use the first row's subject id
      outputDataVals[3] = new RealVal(subId); // Subject id
      for (int i = 0; i < predIndexes.length; i++) {
        outputDataVals[i + 4] = new RealVal(preValues[i]);
      }
      // The list length is the number of predictors plus 4, which should equal the field count
      // reported by getNumFields.
      this.outputDataList = ACUtils.toList(outputDataVals);
    }

    /**
     * Gets the data value of the field.
     *
     * @param index
     *          the index of field.
     * @return the data value.
     */
    @Override
    public DataVal getField(int index) {
      // An index outside the condensed values gives null instead of throwing.
      if ((index < 0) || (index >= outputDataList.size())) {
        return null;
      } else {
        return outputDataList.get(index);
      }
    }

    /**
     * Gets the number of fields.
     *
     * @return the number of fields.
     */
    @Override
    public int getNumFields() {
      // This is the data model's field count, not the size of the condensed list, which is empty
      // when there were no input rows.
      return this.numOfFields;
    }

  }
}
