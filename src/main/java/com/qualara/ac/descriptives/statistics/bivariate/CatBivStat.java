/*
 * Bundles the two-variable results for a pair of coded categorical variables: the missing-value
 * table, the cross-tabulation, each variable's distribution, the total weight and the summary
 * measures. It supports binary serialization through writeObject/readObject, which must stay in
 * the same field order. It can build a mirrored copy with the two variables swapped, and equals
 * and hashCode compare every field. Apart from readObject, the class has no method that assigns
 * its fields. The getters expose them, copying only the distribution arrays.
 */
package com.qualara.ac.descriptives.statistics.bivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.descriptives.base.Mirrorable;
import com.qualara.ac.descriptives.statistics.test.ChiSquareTest;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Container that groups the bivariate results for two coded categorical variables:
 * the cross-tabulation, missing table and the summary measures (Cramer's V, Spearman
 * correlation, kappa, Pearson chi-square); it does not compute them.
 */
public class CatBivStat implements ACSerializable, Mirrorable {

  private static final long serialVersionUID = -9205243287689123784L;

  /**
   * Object fields start as null and the scalar measures start as MissingValue's missing marker, so
   * a freshly built instance can still be written, read, compared and printed.
   */
  protected MissingCrossTable missTable = null;
  protected Crosstabulation crossTable = null;
  protected double[] catADistribution = null;
  protected double[] catBDistribution = null;
  protected double totalWeight = MissingValue.getMissing();
  protected double cramerV = MissingValue.getMissing();
  protected double spearCorr = MissingValue.getMissing();
  protected double kappa = MissingValue.getMissing();
  protected ChiSquareTest pearsonChiTest = null;

  /**
   * Writes the missing table, cross table, A and B distributions, total weight, Cramer's V,
   * Spearman correlation, kappa and chi-square test, in that order. Any change to this order must
   * be made in readObject too, or stored data will be read into the wrong fields.
   */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    ACSerializationUtils.writeObject(MissingCrossTable.class, missTable, dataOutput);
    ACSerializationUtils.writeObject(Crosstabulation.class, crossTable, dataOutput);
    ACSerializationUtils.writeDoubleArray(catADistribution, dataOutput);
    ACSerializationUtils.writeDoubleArray(catBDistribution, dataOutput);
    dataOutput.writeDouble(totalWeight);
    dataOutput.writeDouble(cramerV);
    dataOutput.writeDouble(spearCorr);
    dataOutput.writeDouble(kappa);
    ACSerializationUtils.writeObject(ChiSquareTest.class, pearsonChiTest, dataOutput);
  }

  /**
   * Reads in exactly the order writeObject writes, overwrites this instance in place and returns
   * it so that a call can be chained onto construction.
   */
  @Override
  public CatBivStat readObject(DataInput dataInput) throws IOException {
    missTable = ACSerializationUtils.readObject(MissingCrossTable.class, dataInput);
    crossTable = ACSerializationUtils.readObject(Crosstabulation.class, dataInput);
    catADistribution = ACSerializationUtils.readDoubleArray(dataInput);
    catBDistribution = ACSerializationUtils.readDoubleArray(dataInput);
    totalWeight = dataInput.readDouble();
    cramerV = dataInput.readDouble();
    spearCorr = dataInput.readDouble();
    kappa = dataInput.readDouble();
    pearsonChiTest = ACSerializationUtils.readObject(ChiSquareTest.class, dataInput);
    return this;
  }

  /**
   * Builds the result with variable A and B swapped. Each table produces its own mirrored copy, or
   * null when absent, and the two distribution arrays trade places. The scalar measures and the
   * chi-square test object are carried over unchanged. The distribution arrays and the test object
   * are shared with this instance rather than copied.
   */
  @Override
  public CatBivStat getMirroredObject() {
    CatBivStat result = new CatBivStat();
    result.missTable = (missTable == null) ? null : missTable.getMirroredObject();
    result.crossTable = (crossTable == null) ? null : crossTable.getMirroredObject();
    result.catADistribution = catBDistribution; // reversed distributions
    result.catBDistribution = catADistribution;
    result.totalWeight = totalWeight;
    result.cramerV = cramerV;
    result.spearCorr = spearCorr;
    result.kappa = kappa;
    result.pearsonChiTest = pearsonChiTest;
    return result;
  }

  /**
   * Folds every field that equals compares into one hash. Each double's 64-bit pattern is
   * XOR-folded to 32 bits, so objects that are equal hash alike.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + Arrays.hashCode(catADistribution);
    result = prime * result + Arrays.hashCode(catBDistribution);
    long temp;
    temp = Double.doubleToLongBits(cramerV);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    result = prime * result + ((crossTable == null) ? 0 : crossTable.hashCode());
    temp = Double.doubleToLongBits(kappa);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    result = prime * result + ((missTable == null) ? 0 : missTable.hashCode());
    result = prime * result + ((pearsonChiTest == null) ? 0 : pearsonChiTest.hashCode());
    temp = Double.doubleToLongBits(spearCorr);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(totalWeight);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  /**
   * Doubles are compared by bit pattern, so two identical missing markers match even if they are
   * NaN, while 0.0 and -0.0 do not. Tables and the test compare through their own equals, with
   * null equal only to null.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    CatBivStat other = (CatBivStat) obj;
    if (!Arrays.equals(catADistribution, other.catADistribution)) {
      return false;
    }
    if (!Arrays.equals(catBDistribution, other.catBDistribution)) {
      return false;
    }
    if (Double.doubleToLongBits(cramerV) != Double.doubleToLongBits(other.cramerV)) {
      return false;
    }
    if (crossTable == null) {
      if (other.crossTable != null) {
        return false;
      }
    } else if (!crossTable.equals(other.crossTable)) {
      return false;
    }
    if (Double.doubleToLongBits(kappa) != Double.doubleToLongBits(other.kappa)) {
      return false;
    }
    if (missTable == null) {
      if (other.missTable != null) {
        return false;
      }
    } else if (!missTable.equals(other.missTable)) {
      return false;
    }
    if (pearsonChiTest == null) {
      if (other.pearsonChiTest != null) {
        return false;
      }
    } else if (!pearsonChiTest.equals(other.pearsonChiTest)) {
      return false;
    }
    if (Double.doubleToLongBits(spearCorr) != Double.doubleToLongBits(other.spearCorr)) {
      return false;
    }
    if (Double.doubleToLongBits(totalWeight) != Double.doubleToLongBits(other.totalWeight)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "CatBivStat [missTable=" + missTable + ", crossTable=" + crossTable
        + ", catADistribution=" + Arrays.toString(catADistribution) + ", catBDistribution="
        + Arrays.toString(catBDistribution) + ", totalWeight=" + totalWeight + ", cramerV="
        + cramerV + ", spearCorr=" + spearCorr + ", kappa=" + kappa + ", pearsonChiTest="
        + pearsonChiTest + "]";
  }

  public MissingCrossTable getMissTable() {
    return missTable;
  }

  public Crosstabulation getCrossTable() {
    return crossTable;
  }

  /**
   * Both distribution getters return a copy, so callers cannot change the arrays held here, or the
   * ones a mirrored copy shares.
   */
  public double[] getCatADistribution() {
    return catADistribution.clone();
  }
  
  public double[] getCatBDistribution() {
    return catBDistribution.clone();
  }

  public double getTotalWeight() {
    return totalWeight;
  }

  public double getCramerV() {
    return cramerV;
  }

  public double getSpearCorr() {
    return spearCorr;
  }

  public double getKappa() {
    return kappa;
  }

  /**
   * Unlike the distributions, the tables and the chi-square test are returned by reference.
   */
  public ChiSquareTest getPearsonChiTest() {
    return pearsonChiTest;
  }
}
