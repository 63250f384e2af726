package com.qualara.ac.descriptives.statistics.bivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.descriptives.statistics.MRBivariateStatistics;
import com.qualara.ac.descriptives.statistics.test.TestStatUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A continuous field against a categorical one, gathered record by record and merged across
 * mappers: the missing cross table of all records and, over the records where both are present,
 * the weight, mean and sum of squared deviations of the continuous value in total and per category
 * (the category comes as its encoded index). getDerivedStatistics turns them into a
 * {@link ScaByCatBivStat} with eta, the correlation, the group tests and the outlier bounds of each
 * category.
 */
public class MRScaByCatBivStat implements MRBivariateStatistics, ACSerializable {

  private static final long serialVersionUID = -1284402531360715508L;

  /** Weight, mean and sum of squared deviations per category, and in total. */
  protected double[] catWeights;

  protected double[] catMeans;

  protected double[] catSumSqs;

  protected double weight;

  protected double mean;

  protected double sumSq;

  protected MissingCrossTable missTable = new MissingCrossTable();

  /** How many standard deviations from its category's mean make a value an outlier. */
  protected double outlierThreshold;

  /** The categorical field's encoder, that decodes the categories for the correlation. */
  protected transient Encoder encoder;

  /**
   * No categories and a missing threshold, so no outlier bounds are derived. readObject fills this
   * instance.
   */
  public MRScaByCatBivStat() {
    this(null, MissingValue.getMissing());
  }

  /**
   * Takes the category count and the encoder from catVar when it is given. Without catVar the
   * arrays start empty and grow as categories arrive.
   */
  public MRScaByCatBivStat(Variable catVar, double outlierThreshold) {
    int numCats = 0;
    if (catVar != null) {
      encoder = catVar.getEncoder();
      numCats = encoder.getNumOfCategories();
    }
    catWeights = new double[numCats];
    catMeans = new double[numCats];
    catSumSqs = new double[numCats];
    this.outlierThreshold = outlierThreshold;
  }

  @Override
  public void update(double scaValue, double catValue, double frqWgt) {
    missTable.update(scaValue, catValue, frqWgt);
    // A negative category index is dropped, like a missing value.
    if (MissingValue.isMissing(scaValue) || MissingValue.isMissing(catValue) || !(frqWgt > 0) || catValue < 0) {
      return;
    }
    // The cast truncates, so 2.7 counts as category 2.
    int cat = (int) catValue;
    // Grows the arrays for an index past the encoder's count, so such a record is still counted
    // and not lost.
    ensureCats(cat + 1);
    double[] total = combine(weight, mean, sumSq, frqWgt, scaValue, 0.0);
    weight = total[0];
    mean = total[1];
    sumSq = total[2];
    double[] byCat = combine(catWeights[cat], catMeans[cat], catSumSqs[cat], frqWgt, scaValue, 0.0);
    catWeights[cat] = byCat[0];
    catMeans[cat] = byCat[1];
    catSumSqs[cat] = byCat[2];
  }

  /**
   * The weight, mean and sum of squared deviations of two parts taken together.
   */
  private static double[] combine(double wA, double meanA, double ssA, double wB, double meanB, double ssB) {
    double w = wA + wB;
    if (w <= 0) {
      return new double[] { wA, meanA, ssA };
    }
    double delta = meanB - meanA;
    return new double[] { w, meanA + delta * wB / w, ssA + ssB + delta * delta * wA * wB / w };
  }

  private void ensureCats(int numCats) {
    if (numCats > catWeights.length) {
      double[] w = new double[numCats];
      double[] m = new double[numCats];
      double[] s = new double[numCats];
      System.arraycopy(catWeights, 0, w, 0, catWeights.length);
      System.arraycopy(catMeans, 0, m, 0, catMeans.length);
      System.arraycopy(catSumSqs, 0, s, 0, catSumSqs.length);
      catWeights = w;
      catMeans = m;
      catSumSqs = s;
    }
  }

  @Override
  public void merge(MRBivariateStatistics other) {
    MRScaByCatBivStat stat = (MRScaByCatBivStat) other;
    if (stat == null) {
      return;
    }
    missTable.merge(stat.missTable);
    double[] total = combine(weight, mean, sumSq, stat.weight, stat.mean, stat.sumSq);
    weight = total[0];
    mean = total[1];
    sumSq = total[2];
    // Afterwards this holds at least as many categories as the other. Categories only this one has
    // keep their values.
    ensureCats(stat.catWeights.length);
    for (int i = 0; i < stat.catWeights.length; i++) {
      double[] byCat = combine(catWeights[i], catMeans[i], catSumSqs[i], stat.catWeights[i], stat.catMeans[i],
          stat.catSumSqs[i]);
      catWeights[i] = byCat[0];
      catMeans[i] = byCat[1];
      catSumSqs[i] = byCat[2];
    }
  }

  @Override
  public void merge(List<? extends MRBivariateStatistics> otherList) {
    for (MRBivariateStatistics other : otherList) {
      merge(other);
    }
  }

  @Override
  public ScaByCatBivStat getDerivedStatistics() {
    ScaByCatBivStat result = new ScaByCatBivStat();
    result.missTable = missTable;
    result.weight = weight;
    if (weight > 1e-14) {
      result.mean = mean;
    }
    if (weight > 1.0) {
      result.variance = sumSq / (weight - 1.0);
    }
    result.uniStatByCatList = new ArrayList<UniStatByCat>(catWeights.length);
    for (int i = 0; i < catWeights.length; i++) {
      double w = catWeights[i];
      double catMean = w > 1e-14 ? catMeans[i] : MissingValue.getMissing();
      double catVariance = w > 1.0 ? catSumSqs[i] / (w - 1.0) : MissingValue.getMissing();
      // a value of the category is an outlier beyond the threshold's number of standard deviations
      // from the category's mean
      double lowerBound = MissingValue.getMissing();
      double upperBound = MissingValue.getMissing();
      // With a missing variance, which means a weight of 1 or less, or with a missing threshold,
      // both bounds stay missing. Example: mean 10, variance 4 and threshold 3 give 4 and 16.
      if (!MissingValue.isMissing(catVariance) && !MissingValue.isMissing(outlierThreshold)) {
        lowerBound = catMean - outlierThreshold * Math.sqrt(catVariance);
        upperBound = catMean + outlierThreshold * Math.sqrt(catVariance);
      }
      result.uniStatByCatList.add(new UniStatByCat(w, catMean, catVariance, lowerBound, upperBound));
    }
    // These calls take the whole result, so they come after every field above and each category's
    // entry are set.
    result.eta = TestStatUtils.getEta(result);
    if (encoder != null) {
      result.pearCorr = TestStatUtils.getPearonCorrelation(result, encoder);
    }
    result.oneWayFtest = TestStatUtils.getOneWayANOVAFTest(result);
    result.indSampT = TestStatUtils.getIndependentSampleTTest(result);
    return result;
  }

  /**
   * The bytes a statistic takes in memory: three doubles per category, three in total, four of
   * the missing table and the threshold.
   */
  public static int getByteLength(int numCats) {
    // Example: 4 categories take (12 + 8) * 8 = 160 bytes.
    return (3 * numCats + 8) * 8;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    // readObject must read the three arrays, the four doubles and the table in this same order.
    ACSerializationUtils.writeDoubleArray(catWeights, dataOutput);
    ACSerializationUtils.writeDoubleArray(catMeans, dataOutput);
    ACSerializationUtils.writeDoubleArray(catSumSqs, dataOutput);
    dataOutput.writeDouble(weight);
    dataOutput.writeDouble(mean);
    dataOutput.writeDouble(sumSq);
    dataOutput.writeDouble(outlierThreshold);
    ACSerializationUtils.writeObject(MissingCrossTable.class, missTable, dataOutput);
  }

  @Override
  public MRScaByCatBivStat readObject(DataInput dataInput) throws IOException {
    catWeights = ACSerializationUtils.readDoubleArray(dataInput);
    catMeans = ACSerializationUtils.readDoubleArray(dataInput);
    catSumSqs = ACSerializationUtils.readDoubleArray(dataInput);
    weight = dataInput.readDouble();
    mean = dataInput.readDouble();
    sumSq = dataInput.readDouble();
    outlierThreshold = dataInput.readDouble();
    missTable = ACSerializationUtils.readObject(MissingCrossTable.class, dataInput);
    return this;
  }

  @Override
  public String toString() {
    return "MRScaByCatBivStat [weight=" + weight + ", mean=" + mean + ", sumSq=" + sumSq + ", numCats="
        + catWeights.length + ", missTable=" + missTable + "]";
  }
}
