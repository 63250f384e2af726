package com.qualara.ac.descriptives.statistics.bivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.descriptives.statistics.MRBivariateStatistics;
import com.qualara.ac.descriptives.statistics.test.TestStatUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * The statistics of two continuous fields gathered record by record and merged across mappers:
 * the missing cross table of all records, and over the records where both values are present the
 * weight, means and the sums of squares and cross products of the deviations. getDerivedStatistics
 * turns them into a {@link ScaBivStat} with Pearson's r and its tests.
 */
public class MRScaBivStat implements MRBivariateStatistics, ACSerializable {

  /**
   * Serialization of this class is done field by field in writeObject and readObject, not through
   * this id.
   */
  private static final long serialVersionUID = 4938104712256406235L;

  protected double weight;

  protected double firstMean;

  protected double secondMean;

  /** Sums of squared deviations of each field and of the products of both deviations. */
  protected double firstSumSq;

  protected double secondSumSq;

  protected double sumCross;

  /**
   * Counts every record, including those with a missing value or a weight that is not positive.
   */
  protected MissingCrossTable missTable = new MissingCrossTable();

  @Override
  public void update(double value1, double value2, double frqWgt) {
    // The missing table is updated before the check below, so it sees every record; only the pairs
    // where both values are present reach the sums.
    missTable.update(value1, value2, frqWgt);
    // The negated test also drops a NaN weight, because any comparison with NaN is false.
    if (MissingValue.isMissing(value1) || MissingValue.isMissing(value2) || !(frqWgt > 0)) {
      return;
    }
    combine(frqWgt, value1, value2, 0.0, 0.0, 0.0);
  }

  /**
   * Adds a part of weight wB, means mean1B and mean2B, and sums ss1B, ss2B and crossB. A single
   * record is a part with zero sums. Example: weight 1 and firstMean 2, plus a record of weight 1
   * and value 4: between is 0.5, firstSumSq grows by 0.5 * 2 * 2 = 2, and firstMean becomes 3,
   * matching the values 2 and 4. On an empty statistic between is 0, so the part's means are taken
   * unchanged.
   */
  private void combine(double wB, double mean1B, double mean2B, double ss1B, double ss2B, double crossB) {
    double w = weight + wB;
    double d1 = mean1B - firstMean;
    double d2 = mean2B - secondMean;
    double between = weight * wB / w;
    firstSumSq += ss1B + between * d1 * d1;
    secondSumSq += ss2B + between * d2 * d2;
    sumCross += crossB + between * d1 * d2;
    firstMean += d1 * wB / w;
    secondMean += d2 * wB / w;
    weight = w;
  }

  @Override
  public void merge(MRBivariateStatistics other) {
    // Throws ClassCastException for another kind of statistic; a null passes the cast and is
    // caught below.
    MRScaBivStat stat = (MRScaBivStat) other;
    if (stat == null) {
      return;
    }
    missTable.merge(stat.missTable);
    // Skipping empty parts keeps combine from dividing 0 by 0 when both sides are still empty.
    if (stat.weight > 1e-14) {
      combine(stat.weight, stat.firstMean, stat.secondMean, stat.firstSumSq, stat.secondSumSq, stat.sumCross);
    }
  }

  @Override
  public void merge(List<? extends MRBivariateStatistics> otherList) {
    for (MRBivariateStatistics other : otherList) {
      merge(other);
    }
  }

  /**
   * Means need a weight above 0; variances, covariance and Pearson's r a weight above 1 (r also
   * needs both fields to vary).
   */
  @Override
  public ScaBivStat getDerivedStatistics() {
    ScaBivStat result = new ScaBivStat();
    result.weight = weight;
    // The result shares this missing table instead of copying it.
    result.missTable = missTable;
    if (weight > 1e-14) {
      result.firstMean = firstMean;
      result.secondMean = secondMean;
    }
    if (weight > 1.0) {
      result.firstVariance = firstSumSq / (weight - 1.0);
      result.secondVariance = secondSumSq / (weight - 1.0);
      result.covariance = sumCross / (weight - 1.0);
      if (firstSumSq > 1e-14 && secondSumSq > 1e-14) {
        double r = sumCross / Math.sqrt(firstSumSq * secondSumSq);
        // Rounding can push r slightly past ±1, so it is clamped.
        result.pearsonR = Math.max(-1.0, Math.min(1.0, r));
      }
    }
    result.fisherTransT = TestStatUtils.getFisherTransformationTTest(result.pearsonR, weight);
    result.pairSamT = TestStatUtils.getPairedSamplesTTest(result);
    return result;
  }

  /**
   * The bytes a statistic takes in memory: its six doubles and the four of its missing table.
   */
  public static int getByteLength() {
    return 10 * 8;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    // readObject must read the fields in this same order.
    dataOutput.writeDouble(weight);
    dataOutput.writeDouble(firstMean);
    dataOutput.writeDouble(secondMean);
    dataOutput.writeDouble(firstSumSq);
    dataOutput.writeDouble(secondSumSq);
    dataOutput.writeDouble(sumCross);
    ACSerializationUtils.writeObject(MissingCrossTable.class, missTable, dataOutput);
  }

  @Override
  public MRScaBivStat readObject(DataInput dataInput) throws IOException {
    weight = dataInput.readDouble();
    firstMean = dataInput.readDouble();
    secondMean = dataInput.readDouble();
    firstSumSq = dataInput.readDouble();
    secondSumSq = dataInput.readDouble();
    sumCross = dataInput.readDouble();
    missTable = ACSerializationUtils.readObject(MissingCrossTable.class, dataInput);
    return this;
  }

  @Override
  public String toString() {
    return "MRScaBivStat [weight=" + weight + ", firstMean=" + firstMean + ", secondMean=" + secondMean
        + ", firstSumSq=" + firstSumSq + ", secondSumSq=" + secondSumSq + ", sumCross=" + sumCross
        + ", missTable=" + missTable + "]";
  }
}
