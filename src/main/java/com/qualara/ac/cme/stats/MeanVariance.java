package com.qualara.ac.cme.stats;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class MeanVariance implements ACSerializable, Cloneable {

	private static final long serialVersionUID = -9020360737895825323L;
	double weight;
	double fMean; 
	double fVariance; 
	double TOLERANCE = 1.0E-14;
	
	
	public MeanVariance() {
		init();
	}
	
	/**
	 * Missing values are skipped and do not add to the weight.
	 */
	public void update(double value1) {  
		if (MissingValue.isMissing(value1))
			return;
    	double prvWgt = weight;
    	++weight;
        if (weight > 1.0) {
        	// Welford-style update: variance uses the mean from before this value, so it must run
        	// before fMean changes. With values 2 then 4: weight 2, variance 0 + 1*(4-2)^2/2/1 =
        	// 2.
        	fVariance = (prvWgt - 1.0) * fVariance / (weight - 1.0) + prvWgt * Power.pow(value1 - fMean, 2) / weight / (weight - 1.0);
        } 
	    fMean   += (value1 - fMean) / weight;
    } 
	
    /**
     * A clone of this instance is passed because the list merge resets this object before reading
     * the list.
     */
    public void merge(MeanVariance other) {
        merge(Arrays.asList(clone(), other));
    }
	/**
	 * Merge mean and variance to one mean and variance based on (Tmean, Tvariance, Tweight)
	 * 1. (X1, S1, W1) and (X2, S2, W2) to (X, S, W)
	 * 2. If there are (X3, S3, W3), regard (X1, S1, W1) and (X2, S2, W2) as one group, then variance and mean follows step 1
	 * @param otherList of MeanVariance
	 */
	public void merge(List<MeanVariance> otherList) {
		// The state is cleared first, so this object only holds its own statistics afterwards if
		// it is itself in the list.
		init();
		for (MeanVariance other : otherList) {
			final MeanVariance stat = other;
			// Groups whose weight is not above TOLERANCE are left out of both the mean and the
			// variance.
			if (stat.weight > TOLERANCE) {
				weight += stat.weight;
				fMean += stat.fMean * stat.weight;
			}
		}
		// If the total weight is near zero, the mean stays 0.0 instead of dividing by zero.
		if (weight > TOLERANCE)
			fMean /= weight;
	    // The variance is left at 0.0 unless the total weight exceeds one.
	    if (weight - 1.0 > TOLERANCE) { //DF is weight - 1, if it is larger than 0, variance can be computed
	    	for (MeanVariance other : otherList) {
	            final MeanVariance stat = other;
	    	    if (stat.weight > TOLERANCE) {
	    	        final double tmp1 = stat.weight / (weight - 1.0);
	    	        // Between-group part: the spread of each group mean around the merged mean.
	    	        fVariance += tmp1 * Power.pow(stat.fMean - fMean, 2);
	    	        if (stat.weight - 1.0 > TOLERANCE) { 
	    	            final double tmp2 = (stat.weight - 1.0) / (weight - 1.0);
	    	            // Within-group part, scaled by each group's degrees of freedom. For (mean
	    	            // 2, var 2, weight 2) and (mean 6, var 2, weight 2): merged mean 4,
	    	            // variance (2*4+2*4)/3 + (2+2)/3 = 20/3.
	    	            fVariance += tmp2 * stat.fVariance;
	    	        }
	    	    }
	        }
	    }
	}
    /**
     * write weight, mean, variance to the output
     * @param dataOutput DataOutput
     * @throws IOException
     */
	@Override
    public void writeObject(final DataOutput dataOutput) throws IOException {
		// The field order is weight, mean, variance, and readObject must read in the same order.
		dataOutput.writeDouble(weight);
        dataOutput.writeDouble(fMean);
		dataOutput.writeDouble(fVariance);
    }

	/**
	 * read weight, mean, variance from the input
	 * @param dataInput DataInput
	 * @throws IOException
	 */
    @Override
    public MeanVariance readObject(final DataInput dataInput) throws IOException {
    	weight = dataInput.readDouble();
    	fMean = dataInput.readDouble();
    	fVariance = dataInput.readDouble();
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
		return "MRScaBivStat [weight=" + weight + ", Mean="
				+ fMean + ", Variance=" + fVariance + "]";
	}

	/**
	 * If super.clone fails, null is returned.
	 */
	@Override
    protected MeanVariance clone(){
        MeanVariance result = null;
        try {
            result = (MeanVariance) super.clone();
        } catch (CloneNotSupportedException e) {
            //empty
        }
        return result;
    }
	
	private void init() {
    	weight = 0.0;
    	fMean = 0.0;
    	fVariance = 0.0;
	}

	public double getfMean() {
		return fMean;
	}

	public double getfVariance() {
		return fVariance;
	}

}
