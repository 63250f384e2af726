/*
 * Holds already-computed summary statistics for a pair of scale variables: weight, the two means
 * and variances, their covariance, a MissingCrossTable of missing patterns, Pearson r and two
 * t-test results. Nothing here computes these values. Scalars start as missing values and objects
 * as null, and only readObject assigns them within this class. The class writes and reads the
 * fields in one fixed order, compares them field by field, and builds a mirrored copy for the pair
 * with its variables swapped.
 */
package com.qualara.ac.descriptives.statistics.bivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.descriptives.base.Mirrorable;
import com.qualara.ac.descriptives.statistics.test.TTest;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * This class represents scale bivariate statistics, mainly used in summary.
 * All double matching statistics objects here have three contexts:
 * 1) scale summary 2) per node 3) per stratum 
 * except for the following objects: fisherTransT, pairSamT, and pearsonR 
 * since the t tests are based on all data. 
 * 
 */
public class ScaBivStat implements ACSerializable, Mirrorable {

  /**
   * Serial version id.
   */
  private static final long serialVersionUID = 8968722407195773643L;

  /**
   * total weight.
   */
  protected double weight = MissingValue.getMissing();
  
  /**
   * first scale mean (x1).
   */
  protected double firstMean = MissingValue.getMissing();
  
  /**
   * second scale mean (x2).
   */
  protected double secondMean = MissingValue.getMissing();

  /**
   * first scale variance.
   */
  protected double firstVariance = MissingValue.getMissing();
  
  /**
   * second scale variance.
   */
  protected double secondVariance = MissingValue.getMissing();

  /**
   * the scale covariance.
   */
  protected double covariance = MissingValue.getMissing();
  
  /**
   * missing cross table object.
   */
  protected MissingCrossTable missTable;
  
  //////////// per node (s)
  
  /**
   * per node Pearson r. per strata not supported
   */
  protected double pearsonR = MissingValue.getMissing();

  /**
   * per node Fisher-transformation t test. per strata not supported
   */
  protected TTest fisherTransT = null; 
    
  //////////// per node (e)

  /**
   * Pair sample t test. 
   * Note that this statistics is always computed in both the context of per node 
   * and per strata, regardless of strata future specifications. 
   */
  protected TTest pairSamT = null; 
  
  //******* Serialization related methods (s) *******

  /**
   * {@inheritDoc}
   */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    // The field order here is the stream format: readObject reads the same six doubles, then the
    // table, r and the two tests in this order. Adding or moving a field needs matching changes on
    // both sides.
    dataOutput.writeDouble(weight);    
    dataOutput.writeDouble(firstMean);
    dataOutput.writeDouble(secondMean);
    dataOutput.writeDouble(firstVariance);
    dataOutput.writeDouble(secondVariance);
    dataOutput.writeDouble(covariance);
    // The class token tells ACSerializationUtils which type the nested object is written as; the
    // two TTest fields are handled the same way below.
    ACSerializationUtils.writeObject(MissingCrossTable.class, missTable, dataOutput);
    dataOutput.writeDouble(pearsonR);
    ACSerializationUtils.writeObject(TTest.class, fisherTransT, dataOutput);
    ACSerializationUtils.writeObject(TTest.class, pairSamT, dataOutput);
  }

    /**
   * {@inheritDoc}
   */
  @Override
  public ScaBivStat readObject(DataInput dataInput) throws IOException {    
    // Overwrites every field of this instance, including any existing table or tests, and returns
    // this.
    weight = dataInput.readDouble();
    firstMean = dataInput.readDouble();
    secondMean = dataInput.readDouble();
    firstVariance = dataInput.readDouble();
    secondVariance = dataInput.readDouble();
    covariance = dataInput.readDouble();
    missTable = ACSerializationUtils.readObject(MissingCrossTable.class, dataInput);
    pearsonR = dataInput.readDouble();
    fisherTransT = ACSerializationUtils.readObject(TTest.class, dataInput);
    pairSamT = ACSerializationUtils.readObject(TTest.class, dataInput);
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ScaBivStat getMirroredObject() {
    // The variables trade places, so first and second means and variances swap. Weight and
    // covariance are symmetric in the two variables and copy unchanged.
    ScaBivStat result = new ScaBivStat();
    result.weight = weight;
    result.firstMean = this.secondMean;
    result.firstVariance = this.secondVariance;
    result.secondMean = this.firstMean;
    result.secondVariance = this.firstVariance;
    result.covariance = this.covariance;
    // The table is mirrored as well, so its two mixed missing cells swap; a null table stays null.
    result.missTable = (missTable == null ? null : missTable.getMirroredObject());
    // Pearson r is symmetric and copies as is. The two TTest objects are shared by reference, not
    // copied, so any change to those instances is seen through both this object and the mirror.
    result.pearsonR = pearsonR;
    result.pairSamT = pairSamT;
    result.fisherTransT = fisherTransT;
    return result;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    long temp;
    // Covers the same ten fields as equals, so equal objects hash alike. The nested tests and the
    // table contribute their own hashCode, or 0 when null.
    temp = Double.doubleToLongBits(covariance);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(firstMean);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(firstVariance);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    result = prime * result + ((fisherTransT == null) ? 0 : fisherTransT.hashCode());
    result = prime * result + ((missTable == null) ? 0 : missTable.hashCode());
    result = prime * result + ((pairSamT == null) ? 0 : pairSamT.hashCode());
    temp = Double.doubleToLongBits(pearsonR);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(secondMean);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(secondVariance);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(weight);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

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
    ScaBivStat other = (ScaBivStat)obj;
    // Doubles compare by raw bits, so NaN values with identical bits match and 0.0 differs from
    // -0.0.
    if (Double.doubleToLongBits(covariance) != Double.doubleToLongBits(other.covariance)) {
      return false;
    }
    if (Double.doubleToLongBits(firstMean) != Double.doubleToLongBits(other.firstMean)) {
      return false;
    }
    if (Double.doubleToLongBits(firstVariance) != Double.doubleToLongBits(other.firstVariance)) {
      return false;
    }
    // Null-safe comparison: two null tests match and a null against a non-null does not; otherwise
    // TTest.equals decides. The same pattern follows for the table and the paired test.
    if (fisherTransT == null) {
      if (other.fisherTransT != null) {
        return false;
      }
    } else if (!fisherTransT.equals(other.fisherTransT)) {
      return false;
    }
    if (missTable == null) {
      if (other.missTable != null) {
        return false;
      }
    } else if (!missTable.equals(other.missTable)) {
      return false;
    }
    if (pairSamT == null) {
      if (other.pairSamT != null) {
        return false;
      }
    } else if (!pairSamT.equals(other.pairSamT)) {
      return false;
    }
    if (Double.doubleToLongBits(pearsonR) != Double.doubleToLongBits(other.pearsonR)) {
      return false;
    }
    if (Double.doubleToLongBits(secondMean) != Double.doubleToLongBits(other.secondMean)) {
      return false;
    }
    if (Double.doubleToLongBits(secondVariance) != Double.doubleToLongBits(other.secondVariance)) {
      return false;
    }
    if (Double.doubleToLongBits(weight) != Double.doubleToLongBits(other.weight)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "ScaBivStat [weight=" + weight + ", firstMean=" + firstMean + ", secondMean=" + secondMean
        + ", firstVariance=" + firstVariance + ", secondVariance=" + secondVariance + ", covariance=" + covariance
        + ", missTable=" + missTable + ", pearsonR=" + pearsonR + ", fisherTransT=" + fisherTransT + ", pairSamT="
        + pairSamT + "]";
  }

  //******* Serialization related methods (e) *******

  public double getWeight() {
    return weight;
  }

  public double getFirstMean() {
    return firstMean;
  }

  public double getSecondMean() {
    return secondMean;
  }

  public double getFirstVariance() {
    return firstVariance;
  }

  public double getSecondVariance() {
    return secondVariance;
  }

  public double getCovariance() {
    return covariance;
  }

  /**
   * Returns the live table, so updates or merges on it change this object's state and its hash.
   */
  public MissingCrossTable getMissTable() {
    return missTable;
  }

  public double getPearsonR() {
    return pearsonR;
  }

  public TTest getFisherTransT() {
    return fisherTransT;
  }

  /**
   * Returns the same instance that any mirrored copy of this object also holds.
   */
  public TTest getPairSamT() {
    return pairSamT;
  }
        
}
