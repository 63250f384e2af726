/*
 * Holds summary statistics for a scale variable split by a categorical one. These are a list of
 * per-category statistics, a missing-pattern table, overall weight, mean and variance, eta, a
 * Pearson correlation, and ANOVA F and independent-sample t results. Scalars start as missing
 * values and objects as null. The class serializes the fields in one fixed order and compares them
 * field by field. A caller can also take the last category entry off the list and later put it
 * back.
 */
package com.qualara.ac.descriptives.statistics.bivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.descriptives.statistics.test.OneWayANOVAFTest;
import com.qualara.ac.descriptives.statistics.test.TTest;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * This class represents scale by category bivariate statistics.
 * It is also mainly used in summary results.
 * 
 */
public class ScaByCatBivStat implements ACSerializable {

  /**
   * Serial version id.
   */
  private static final long serialVersionUID = -877411852426221536L;
  
  /**
   * summary uni stat by cat.
   */
  protected List<UniStatByCat> uniStatByCatList = null;
  
  /**
   * missing cross table object.
   */
  protected MissingCrossTable missTable = null;
    
  //////////// per node (s)
  
  /**
   * per node weight.
   */
  protected double weight = MissingValue.getMissing();
  /**
   * per node mean.
   */
  protected double mean = MissingValue.getMissing();
  /**
   * per node variance.
   */
  protected double variance = MissingValue.getMissing();
  
  /**
   * per node eta.
   */
  protected double eta = MissingValue.getMissing();
  
  /** 
   * per node pearson.
   */
  protected double pearCorr = MissingValue.getMissing();
  
  /**
   * per node one way ANOVA F test object.
   */
  protected OneWayANOVAFTest oneWayFtest = null;

  /**
   * per node independent sample t test.
   */
  protected TTest indSampT = null;
  
  //////////// per node (e)
  
  //******* Serialization related methods (s) *******

  /**
   * {@inheritDoc}
   */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {    
    // The list is written first and readObject reads it first, and the remaining fields follow in
    // the same order on both sides, so the two methods must change together.
    ACSerializationUtils.writeObjectList(UniStatByCat.class, uniStatByCatList, dataOutput);
    ACSerializationUtils.writeObject(MissingCrossTable.class, missTable, dataOutput);
    dataOutput.writeDouble(weight);
    dataOutput.writeDouble(mean);
    dataOutput.writeDouble(variance);    
    dataOutput.writeDouble(eta);
    dataOutput.writeDouble(pearCorr);
    ACSerializationUtils.writeObject(OneWayANOVAFTest.class, oneWayFtest, dataOutput);
    ACSerializationUtils.writeObject(TTest.class, indSampT, dataOutput);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ScaByCatBivStat readObject(DataInput dataInput) throws IOException {    
    // Replaces the list with one built from the stream rather than appending to the current one;
    // the method fills this instance in place and returns it.
    uniStatByCatList = ACSerializationUtils.readObjectArrayList(UniStatByCat.class, dataInput);
    missTable = ACSerializationUtils.readObject(MissingCrossTable.class, dataInput);
    weight = dataInput.readDouble();
    mean = dataInput.readDouble();
    variance = dataInput.readDouble();
    eta = dataInput.readDouble();
    pearCorr = dataInput.readDouble();
    oneWayFtest = ACSerializationUtils.readObject(OneWayANOVAFTest.class, dataInput);
    indSampT = ACSerializationUtils.readObject(TTest.class, dataInput);
    return this;
  }
  
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    long temp;
    // Uses the same nine fields as equals, so equal objects hash alike. The list's hash depends on
    // each element's hashCode and on their order.
    temp = Double.doubleToLongBits(eta);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    result = prime * result + ((indSampT == null) ? 0 : indSampT.hashCode());
    temp = Double.doubleToLongBits(mean);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    result = prime * result + ((missTable == null) ? 0 : missTable.hashCode());
    result = prime * result + ((oneWayFtest == null) ? 0 : oneWayFtest.hashCode());
    temp = Double.doubleToLongBits(pearCorr);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    result = prime * result + ((uniStatByCatList == null) ? 0 : uniStatByCatList.hashCode());
    temp = Double.doubleToLongBits(variance);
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
    ScaByCatBivStat other = (ScaByCatBivStat)obj;
    if (Double.doubleToLongBits(eta) != Double.doubleToLongBits(other.eta)) {
      return false;
    }
    // Null-safe comparison: two null tests match and a null against a non-null does not; otherwise
    // the nested equals decides.
    if (indSampT == null) {
      if (other.indSampT != null) {
        return false;
      }
    } else if (!indSampT.equals(other.indSampT)) {
      return false;
    }
    if (Double.doubleToLongBits(mean) != Double.doubleToLongBits(other.mean)) {
      return false;
    }
    if (missTable == null) {
      if (other.missTable != null) {
        return false;
      }
    } else if (!missTable.equals(other.missTable)) {
      return false;
    }
    if (oneWayFtest == null) {
      if (other.oneWayFtest != null) {
        return false;
      }
    } else if (!oneWayFtest.equals(other.oneWayFtest)) {
      return false;
    }
    if (Double.doubleToLongBits(pearCorr) != Double.doubleToLongBits(other.pearCorr)) {
      return false;
    }
    // List equality is order-sensitive, so the same category entries in a different order make two
    // objects unequal.
    if (uniStatByCatList == null) {
      if (other.uniStatByCatList != null) {
        return false;
      }
    } else if (!uniStatByCatList.equals(other.uniStatByCatList)) {
      return false;
    }
    if (Double.doubleToLongBits(variance) != Double.doubleToLongBits(other.variance)) {
      return false;
    }
    if (Double.doubleToLongBits(weight) != Double.doubleToLongBits(other.weight)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "ScaByCatBivStat [uniStatByCatList=" + uniStatByCatList + ", missTable=" + missTable + ", weight=" + weight
        + ", mean=" + mean + ", variance=" + variance + ", eta=" + eta + ", pearCorr=" + pearCorr + ", oneWayFtest="
        + oneWayFtest + ", indSampT=" + indSampT + "]";
  }

  //******* Serialization related methods (e) *******
  
  public List<UniStatByCat> getUniStatByCatList() {
    // Returns the live list, so removeLastUniStat and restoreLastUniStat change what earlier
    // callers of this getter see.
    return uniStatByCatList;
  }

  public MissingCrossTable getMissTable() {
    return missTable;
  }

  public double getWeight() {
    return weight;
  }

  public double getMean() {
    return mean;
  }

  public double getVariance() {
    return variance;
  }

  public double getEta() {
    return eta;
  }

  public double getPearCorr() {
    return pearCorr;
  }
  
  public OneWayANOVAFTest getOneWayFtest() {
    return oneWayFtest;
  }

  public TTest getIndSampT() {
    return indSampT;
  }

  /**
   * A helper method to remove the last UniStatByCat. 
   * 
   * @return the removed UniStat object.
   */
  public UniStatByCat removeLastUniStat() {
    // Needs a non-null, non-empty list. A null list throws NullPointerException, and an empty one
    // makes size()-1 equal -1, so get throws IndexOutOfBoundsException. For [a, b, c] this returns
    // c and leaves [a, b].
    UniStatByCat stat = uniStatByCatList.get(uniStatByCatList.size() - 1);
    // Removes by the same index, so the entry taken out is the one read on the line above.
    uniStatByCatList.remove(uniStatByCatList.size() - 1);
    return stat;
  }

  /**
   * A helper method to restore the removed UniStatByCat. 
   * 
   * @param stat the stat to restore.
   */
  public void restoreLastUniStat(final UniStatByCat stat) {    
    // Appends to the end, so passing the result of removeLastUniStat restores the original order:
    // [a, b] plus c gives [a, b, c]. Two removals must be restored in reverse order to keep the
    // list as it was.
    uniStatByCatList.add(stat);
  }
    
}
