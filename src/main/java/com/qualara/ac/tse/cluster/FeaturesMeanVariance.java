/*
 * Keeps a count, mean and sample variance for one feature, updated one value at a time or merged
 * from other instances. update is used while scanning records, merge combines partial results, and
 * writeObject and readObject carry the three numbers in a fixed order.
 */
package com.qualara.ac.tse.cluster;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Running mean and variance of a single feature.
 */
public class FeaturesMeanVariance implements ACSerializable,Cloneable{
    
    private static final long serialVersionUID = -9020360737895825323L;
    double weight;
    double fMean;
    double fVariance;
    /**
     * Weights at or below this tolerance count as empty, and a weight must exceed 1 by more than
     * it before anything is divided by weight - 1.
     */
    double TOLERANCE = 1E-14;
    
    
    public FeaturesMeanVariance() {
        super();
        init();
    }
    
    public void update(final double value) {
        // Missing values are ignored and change neither the count nor the statistics.
        if (MissingValue.isMissing(value)) { return;}
        final double prvWgt = weight;
        weight += 1.0; // each value has weight 1
        // Running variance with divisor n - 1: values 2 then 4 give weight 2, variance 0 + 1 * (4
        // - 2)^2 / 2 / 1 = 2 and mean 2 + (4 - 2) / 2 = 3.
        if (weight > 1.0) {
          fVariance = (prvWgt - 1.0) * fVariance / (weight - 1.0) + prvWgt * Power.pow(value - fMean, 2) / weight / (weight - 1.0);
        }
        fMean += (value - fMean) / weight;
    }

    /**
     * This method will merge the given FeaturesMeanVariance into this one.
     * @see FeatsPrepStats#mergeMapResults(com.qualara.analyticframework.api.pull.RecordIterator)
     */
    public void merge(FeaturesMeanVariance other) {
        // A clone is needed because the list merge resets this instance first, which would
        // otherwise erase its own contribution.
        merge(Arrays.asList(this.clone(), other));
    }

  /**
   * This method will update this FeaturesMeanVariance using multiple FeaturesMeanVariance in the given collection.
   * 
   * <p/>
   * It's equivalent to continuously merge each FeaturesMeanVariance in the given collection.
   */
  public void merge(List<FeaturesMeanVariance> otherList) {
    // Rebuilds this instance from scratch, so earlier state survives only if it is in otherList.
    init();

    for (FeaturesMeanVariance other : otherList) {
        FeaturesMeanVariance stat = other;
        if (stat.weight > TOLERANCE) {
            weight += stat.weight;
            fMean += stat.fMean * stat.weight;
        }
    }
    if (weight > TOLERANCE) {
        fMean /= weight;
    }
    // Pooled variance: weight 2, mean 3, variance 2 merged with weight 1, mean 6 gives mean 4 and
    // variance 2/2*1 + 1/2*2 + 1/2*4 = 4, which is the sample variance of 2, 4 and 6.
    if (weight - 1.0 > TOLERANCE) {
    	for (FeaturesMeanVariance other : otherList) {
            FeaturesMeanVariance stat = other;
            if (stat.weight > TOLERANCE) {
                double tmp1 = stat.weight / (weight - 1.0);
                fVariance += tmp1 * Power.pow(stat.fMean - fMean, 2);
    
                // A single observation adds no within-group variance.
                if (stat.weight - 1.0 > TOLERANCE) {
                    double tmp2 = (stat.weight - 1.0) / (weight - 1.0);
                    fVariance += tmp2 * stat.fVariance;
                }
            }
    
        }
    }
  }
  
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
      // readObject reads the same three doubles in this order.
      dataOutput.writeDouble(weight);
      dataOutput.writeDouble(fMean);
      dataOutput.writeDouble(fVariance);
  }

  @Override
  public FeaturesMeanVariance readObject(DataInput dataInput) throws IOException {
      weight=dataInput.readDouble();
      fMean=dataInput.readDouble();
      fVariance=dataInput.readDouble();
      return this;
  }

  @Override
  public int hashCode() {
      final int prime = 31;
      int result = 1;
      long temp;
      temp = Double.doubleToLongBits(fMean);
      result = prime * result + (int) (temp ^ (temp >>> 32));
      temp = Double.doubleToLongBits(fVariance);
      result = prime * result + (int) (temp ^ (temp >>> 32));
      temp = Double.doubleToLongBits(weight);
      result = prime * result + (int) (temp ^ (temp >>> 32));
      return result;
  }

  @Override
  public String toString() {
      return "MRScaBivStat [weight=" + weight + ", Mean=" + fMean + ", Variance=" + fVariance + "]";
  } 
  
  /**
   * get a simple clone.
   * @return cloned instance
   */
  @Override
  protected FeaturesMeanVariance clone() {
      FeaturesMeanVariance result = null;
      // super.clone copies all four double fields, which is a full copy because the class holds
      // only primitives.
      try { result = (FeaturesMeanVariance) super.clone(); }
      catch (CloneNotSupportedException e) { }
      return result;
  }

  private void init(){
      weight=0;
      fMean=0;
      fVariance=0;
  }

  
  public double getfMean() {
    return fMean;
  }

  
  public double getfVariance() {
    return fVariance;
  }
  
}
