/*
 * Turns each time series into one record of numeric features, generating one record ahead of the
 * caller. The raw iterator is wrapped in a SeriesRecordIterator. For each series, statistics of
 * the series and of its first difference go into a feature array, which a FeaturesFilter may
 * reduce, and the array is exposed as a record, chained after the raw input record when requested.
 * The constructor fetches the first record because feature field names and summaries are
 * registered while its features are generated, and the output data model is built from them.
 */
package com.qualara.ac.tse.cluster;

import com.qualara.ac.acmetadata.UniqueNameGenerator;
import com.qualara.ac.acmetadata.record.ChainedRecord;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.actimeseries.meta.SeriesRecordIterator;
import com.qualara.ac.tse.base.TSEUtility;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.ac.tse.transformation.Transformation;
import com.qualara.ac.tse.transformation.impl.DiffTransformation;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.dataSummaries.ContinuousStat;
import com.qualara.datamodel.dataSummaries.DatasetSummaries;
import com.qualara.datamodel.dataSummaries.FieldSummaries;
import com.qualara.datamodel.dataSummaries.FieldSummary;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.Arrays;
import java.util.List;

/**
 * The <code>FeaturesGenerator</code> implements a <code>RecordIterator</code> and generates features for each series record
 *
 */
public class FeaturesGenerator implements RecordIterator {

  private SeriesRecordIterator innerRecordIterator;
  private int numOfFeatures;
  private TSESettings settings;
  private Transformation diffTransformation;
  private Fields.Builder fieldBuilder = null;
  private FieldSummaries.Builder fiesSum = null;
  private DataModel outputDataModel = null;
  private boolean includeInputRecord;
  /**
   * Holds the next record, already generated; null means the iteration is exhausted.
   */
  private ChainedRecord curRecord = null;
  private UniqueNameGenerator uniqueNameGenerator;
  private FeaturesFilter filter;
  /**
   * Per-feature means and variances, used only for the field summaries built during construction
   * and cleared at its end.
   */
  private double[] fmean = null;
  private double[] fvariance = null;

  /**
   * Constructor 
   * when includeInput is setted as true, the output data model will be merged with the input data model.
   */
  public FeaturesGenerator(RecordIterator rawRecordItrator, final DataModel inputDataModel, TSESettings settings,
      boolean includeInput, FeaturesFilter filter, List<FeaturesMeanVariance> meanVarList) {
    this.innerRecordIterator = new SeriesRecordIterator(rawRecordItrator, settings);
    this.settings = settings;
    this.includeInputRecord = includeInput;
    this.filter = filter;
    this.diffTransformation = new DiffTransformation(1);
    uniqueNameGenerator = new UniqueNameGenerator(inputDataModel);
    // The feature fields keep the case sensitivity of the input fields (the variable list of the
    // clustering refuses models that are not).
    final Fields inFields = inputDataModel.getFields();
    fieldBuilder = new Fields.Builder(new Fields() {
      {
        isCaseSensitive = inFields.isCaseSensitive();
        isCaseSensitiveSet = inFields.isCaseSensitiveSet();
      }
    });
    // addField reads these arrays by unfiltered feature position, so meanVarList must follow the
    // feature order written by fillFeatures.
    if (meanVarList != null) {
      fmean = new double[meanVarList.size()];
      fvariance = new double[meanVarList.size()];
      for (int i = 0; i < meanVarList.size(); i++) {
        fmean[i] = meanVarList.get(i).getfMean();
        fvariance[i] = meanVarList.get(i).getfVariance();
      }
    } else {
      fmean = null;
      fvariance = null;
    }
    fiesSum = new FieldSummaries.Builder();
    /* have to fetch the first record because we can't get the right output DataModel with out a single Record */
    fetchNextRecord();
    final Fields featFields = fieldBuilder.build();
    // No fields means the inner iterator yielded no series, so the model is derived from the
    // settings and flags instead of from generated names.
    if (featFields.getNumberOfFields() == 0) {
      outputDataModel = TSEUtility.getClusterDataModel(inputDataModel, settings, (filter != null ? filter.getUsedFeatureList() : null), meanVarList);
    } else {
      outputDataModel = new DataModel() {
        {
          fields = featFields;
          if (fiesSum != null) {
            dataSummaries = new DatasetSummaries() {
              {
                fieldSummaries = fiesSum.build();
              }
            };
          }
        }
      };
      // Names were registered for every generated feature, so the model is reduced with the same
      // flags that filter the values.
      if (filter != null) {
        outputDataModel = TSEUtility.filterUnusedFeatures(outputDataModel, filter.getUsedFeatureList());
      }
    }
    // Input fields come first, matching the order of the ChainedRecord built in fetchNextRecord.
    if (includeInputRecord) {
      outputDataModel = TSEUtility.mergeDataModel(inputDataModel, outputDataModel);
    }
    // Clearing the builder makes addField do nothing for all later records.
    fieldBuilder = null;
    fiesSum = null;
    fmean = null;
    fvariance = null;
  }

  public DataModel getOutputDataModel() {
    return outputDataModel;
  }

  @Override
  public boolean hasNext() {
    return this.curRecord != null;
  }

  @Override
  public Record next() {
    // Returns the prefetched record and immediately generates the following one, so the work for
    // record n+1 happens inside the call that returns record n.
    Record result = this.curRecord;
    fetchNextRecord();
    return result;
  }

  @Override
  public float getProgress() {
    return this.innerRecordIterator.getProgress();
  }

  private void fetchNextRecord() {
    // Records whose filtered features contain a missing value are skipped. Without a filter,
    // missing values pass through and become null fields.
    curRecord = null;
    while (innerRecordIterator.hasNext()) {
      SeriesRecord record = innerRecordIterator.next();
      /* filter out unused feature columns */
      double[] feats = generateFeatures(record);
      if (filter != null) {
        feats = filter.apply(feats);
        if (hasMissing(feats)) {
          continue;
        }
      }
      
      // With input included, the raw input record is chained before the feature record.
      if (!includeInputRecord) {
        curRecord = new ChainedRecord(new Record[] { asRecord(feats) });
      } else {
        curRecord = new ChainedRecord(record.getRawRecord(), asRecord(feats));
      }
      break;
    }
  }

  private boolean hasMissing(double[] features) {
    boolean result = false;
    for (double d : features) {
      if (MissingValue.isMissing(d)) {
        result = true;
        break;
      }
    }
    return result;
  }

  /**
   * Wraps the array without copying it. Each getField call builds a RealVal, and missing values
   * become nulls.
   */
  private Record asRecord(final double[] values) {
    return new Record() {

      @Override
      public DataVal getField(int pos) {
        final double value = values[pos];
        if (MissingValue.isMissing(value)) {
          return RealVal.makeNull();
        }
        return new RealVal(value);
      }

      @Override
      public int getNumFields() {
        return values.length;
      }

    };
  }

  private double[] generateFeatures(SeriesRecord record) {
    double[] result = null;
    // The feature count is unknown before the first series, so the first call writes into 100
    // slots, trims the array to the count actually written and caches that count. For example, 30
    // written features make every later array exactly 30 long.
    if (numOfFeatures < 1) {
      result = new double[100];
    } else {
      result = new double[numOfFeatures];
    }

    // The raw series gets the full set of statistics. The difference series, built by
    // DiffTransformation(1), gets the smaller set chosen by the isDiff flag.
    FeaturesStatistics feaStats = new FeaturesStatistics(settings, false);
    feaStats.compute(record.getSeriesData());
    int nextIndex = fillFeatures(feaStats, result, 0, false);

    FeaturesStatistics diffFeaStats = new FeaturesStatistics(settings, true);
    diffFeaStats.compute(diffTransformation.apply(record.getSeriesData()));
    nextIndex = fillFeatures(diffFeaStats, result, nextIndex, true);

    if (numOfFeatures < 1) {
      this.numOfFeatures = nextIndex;
      result = Arrays.copyOf(result, this.numOfFeatures);
    }

    return result;
  }

  /**
   * Writes features at consecutive positions starting at curFeaIndex and returns the next free
   * position. This order fixes both feature positions and field names, so it must match any stored
   * filter flags and mean-variance lists.
   */
  private int fillFeatures(FeaturesStatistics feaStats, double[] feaArr, int curFeaIndex, boolean isDiff) {
    int result = curFeaIndex;
    // mean
    feaArr[result] = feaStats.getMomStats().getMean();
    addField("mean", isDiff, result++);
    // std
    feaArr[result] = feaStats.getMomStats().getStdDev();
    addField("stdDev", isDiff, result++);
    // max
    feaArr[result] = feaStats.getRangeStats().getMax();
    addField("max", isDiff, result++);
    // min
    feaArr[result] = feaStats.getRangeStats().getMin();
    addField("min", isDiff, result++);
    // range
    feaArr[result] = feaStats.getRangeStats().getRange();
    addField("range", isDiff, result++);
    // skew
    feaArr[result] = feaStats.getMomStats().getSkewness();
    addField("skew", isDiff, result++);
    // kurt
    feaArr[result] = feaStats.getMomStats().getKurtosis();
    addField("kurt", isDiff, result++);
    // auto correlation
    int i = 0;
    for (double value : feaStats.getAutoCorrelation().getCorrArr()) {
      feaArr[result] = value;
      addField("ac" + i, isDiff, result++);
      i++;
    }
    // partial auto correlation (except the first one)
    i = 0;
    // The partial autocorrelation at position 0 is skipped, so these names start at pc1.
    for (double value : feaStats.getAutoCorrelation().getPartCorrArr()) {
      if (i > 0) {
        feaArr[result] = value;
        addField("pc" + i, isDiff, result++);
      }
      i++;
    }
    // seasonal variation
    if (feaStats.getSeason() != null) {
      // Present only when settings.getSnPeriod() exceeds 5. Like the time correlation below, it
      // adds a feature only when its statistic exists.
      feaArr[result] = feaStats.getSeason().getSens();
      addField("sea", isDiff, result++);
    }
    // time correlation
    if (feaStats.getTimeCorr() != null) {
      feaArr[result] = feaStats.getTimeCorr().getTimeCorr();
      addField("tc", isDiff, result++);
    }
    return result;
  }

  private void addField(String name, boolean isDiff, final int ind) {
    // Fields are registered only while the first record is generated: numOfFeatures is set after
    // both fillFeatures calls, and fieldBuilder is cleared at the end of the constructor.
    if (fieldBuilder != null && numOfFeatures < 1) {
      if (isDiff) {
        name = "diff_" + name;
      }
      // A diff_ prefix marks difference features, and the name is then made unique with the
      // generator seeded from the input model.
      name = uniqueNameGenerator.getUniqueName(name);
      Field.Builder one = new Field.Builder();
      // A summary is added only when means and variances were supplied, using the same index as
      // the feature value.
      if (fmean != null && fvariance != null) {
        ContinuousStat conStat = new ContinuousStat() {
          {
            variance = fvariance[ind];
            mean = fmean[ind];
          }
        };
        FieldSummary.Builder fieSum = new FieldSummary.Builder();
        fieSum.setFieldName(name);
        fieSum.setContinuousStatisticsExt(conStat);
        fiesSum.addFieldSummary(fieSum.build());
      }
      one.setName(name);
      one.setStorage(Storage.REAL);
      one.setMeasure(Measure.CONTINUOUS);
      one.setRole(Role.INPUT);
      fieldBuilder.addField(one.build());
    }
  }
}
