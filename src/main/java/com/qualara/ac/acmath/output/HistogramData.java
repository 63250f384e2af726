/*
 * Builds a weighted histogram of one numeric variable along with running overall statistics
 * (observed min and max, weighted mean and second moment), and combines partial results held in
 * other instances. A caller sets the bin count and range in the constructor, feeds each record to
 * updateData, and may fold in partial histograms with merge or addObjects. generateVariateData
 * then turns the bin means and frequencies into a VariateData. Both merge paths refuse to combine
 * nonempty histograms whose nBins, minValue, binLength or isNeedStdDev differ, because bin j must
 * mean the same interval on both sides. writeObject and readObject must keep the same field order.
 */
package com.qualara.ac.acmath.output;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acxml.variatedata.VariateData;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Represents a histogram variate data.
 */
public class HistogramData implements ACSerializable, Cloneable, Mergeable<HistogramData> {
	private static final long serialVersionUID = 1L;
	
    protected int nBins = 1; //Number of histogram bins
    /**
     * Width of each bin, used to map a value to its bin. It stays 0 when there is only one bin,
     * and updateData then never divides by it.
     */
    protected double binLength = 0;
    protected double[] meansArray = null; //Array with mean value of each bin
    protected double[] nCasesArray = null; //Array with sum of freq weights of each bin
    protected double[] weightArray = null; //Array with sum of weights of each bin    
    /**
     * minValue and maxValue give the configured range for bin mapping; values outside it are
     * clamped into the edge bins and are not rejected.
     */
    protected double minValue = -1;
    protected double maxValue = 1;
    /**
     * realMin and realMax hold the extremes actually seen. They start at opposite sentinels so the
     * first value replaces both, and empty histograms leave merged results unchanged.
     */
    protected double realMin = Double.MAX_VALUE;
    protected double realMax = -Double.MAX_VALUE;
    protected boolean isNeedStdDev = false; //Is needed to calculate and output Std Deviation
    protected boolean bConst = false; //Is constant variate
    /**
     * Sum of freqWeight * regrWeight, which is the weight used for overallMean, secMoment and the
     * per-bin means.
     */
    protected double weightNCases = 0.0;          //Sum of all weights for overall distribution
    protected double fTotalFreqWeightNCases = 0.0;	// Sum of all freq weights for histogram distribution
    /**
     * Counts updateData calls. Both merge paths use it to tell an empty histogram from a filled
     * one.
     */
    protected double unweightedNCases = 0.0;		// Unweighted sum of cases for overall distribution
    protected double overallMean = 0.0;			//Overall mean
    /**
     * Weighted population variance around overallMean (sum of w*(x-mean)^2 divided by
     * weightNCases), maintained only when isNeedStdDev is set.
     */
    protected double secMoment = 0.0; // Second moment for overall distribution    
    protected VariateData variateData = null; // Histogram Variate Data
    /**
     * Counts the instances folded in by merge or addObjects. It is not serialized.
     */
    protected int nMerged;
    
    public HistogramData() {
    }

    public HistogramData(int nBins, double minVal, double maxVal, boolean bNeedStdDev) {
        this.nBins = nBins;
        this.isNeedStdDev = bNeedStdDev;
        this.maxValue = maxVal;
        this.minValue = minVal;
        this.bConst = (maxVal == minVal);

        // A non-positive bin count or an empty or inverted range collapses to a single bin. The
        // parameter is reset too, so the arrays below are sized 1. bConst is set only for equal
        // bounds, not inverted ones.
        if (nBins < 1 || minVal >= maxVal) {
            nBins = 1;
            this.nBins = 1;
        }
	        
	    if (maxVal > minVal && nBins > 1) {
	    	this.binLength = (maxVal - minVal) / nBins;
	    }
	    	        	
    	meansArray = new double[nBins];
    	nCasesArray = new double[nBins];
    	weightArray = new double[nBins];
    	for (int i = 0; i < nBins; i++) {
	    	meansArray[i] = 0.0;
	    	nCasesArray[i] = 0.0;
	    	weightArray[i] = 0.0;
	    }
    }
            
    /**
     * Adds one record to both the overall and the per-bin statistics using one-pass weighted
     * updates, so no values are stored. It always returns true.
     */
    public  boolean updateData(double freqWeight, double regrWeight, double varValue) {
    	boolean result = true;
    	int binIndex = 0;
    	
    	// Maps the value to a bin by truncating its offset divided by binLength, then clamps.
    	// Example: range 0..10 with 4 bins gives binLength 2.5. A value of 6 gives 2.4, which is
    	// bin 2. A value of 12 gives 4.8, clamped to 3. A value of -1 gives -0.4, which truncates
    	// to 0.
    	if (nBins > 1) {
	    	binIndex = (int) ((varValue - minValue) / binLength);
	    	if (binIndex < 0) {
	    		binIndex = 0;
	    	} else if (binIndex >= nBins) {
	    		binIndex = nBins - 1;
	    	}
    	}
    	
        double recWeight = freqWeight * regrWeight;
    	
    	double oldSumOfW = weightNCases;
    	weightNCases += recWeight;    	
    	double oldMean = overallMean;
    	// Weighted incremental mean: the old mean moves toward the value by the record's share of
    	// the new total weight. For example, mean 2 with weight 3, plus value 6 with weight 1,
    	// gives nu = 1/4*4 = 1, so the new mean is 3.
    	double nu = (recWeight / weightNCases) * (varValue - overallMean);
    	double newMean = oldMean + nu;
    	// snap to zero when the mean cancels out within machine epsilon
    	if (Math.abs(newMean) < 2.0 * Math.abs(oldMean) * 2.220446049250313e-16) {
    		newMean = 0.0;
    	}
    	overallMean = newMean;
    	unweightedNCases +=  1;
    	fTotalFreqWeightNCases += freqWeight;    	    	
    	if (this.isNeedStdDev && recWeight != 0) {
    		// Weighted Welford-style update. Scaling the old moment by W_old/W_new and adding
    		// W_old*w*(x-oldMean)^2/W_new^2 keeps secMoment equal to the weighted population
    		// variance. A zero record weight is skipped to avoid dividing by zero.
    		secMoment = (oldSumOfW / weightNCases) * secMoment + (oldSumOfW / recWeight) * nu * nu;
    	} 
    	    	
    	// A bin mean carrying the library's missing-value marker is reset to 0 before
    	// accumulating, so the running mean starts from a number.
    	if (MissingValue.isMissing(meansArray[binIndex])) {
    		meansArray[binIndex] = 0;
    	}
    	weightArray[binIndex] += recWeight;
    	nCasesArray[binIndex] += freqWeight;
    	// Same incremental weighted mean as the overall one, computed inside the bin after its
    	// weight total already includes this record.
    	double binRatio = recWeight / weightArray[binIndex];
    	double incr = (varValue - meansArray[binIndex]) * binRatio;
    	meansArray[binIndex] += incr;
    	
    	if (realMin > varValue) {
    		realMin = varValue;
    	}
    	
    	if (realMax < varValue) {
    		realMax = varValue;
    	}
    	
    	return result;
    }
    
    /**
     * Builds the output in two parallel coordinates, bin means as "observed" and summed frequency
     * weights as "frequency", followed by min, max, mean and, if requested, standard deviation.
     * The result is also kept in the variateData field, which clone copies.
     */
    public VariateData generateVariateData(String varName) {
        variateData = new VariateData();
    	variateData.setStrDescr("Histogram");
        List<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>();
        coordinates.add(new XMLCoordinates());
        coordinates.add(new XMLCoordinates());
        variateData.setCoordinates(coordinates);
        
        // The observed coordinate is tagged with feature and field only when a variable name is
        // given. The frequency coordinate is always tagged.
        if (varName.length() > 0) {
        	coordinates.get(0).setFeature("observed");
        	coordinates.get(0).setField(varName);
        }
        
        coordinates.get(1).setFeature("frequency");
        coordinates.get(0).setType(1);
        coordinates.get(1).setType(1);
        
        ArrayList<Double> means = new ArrayList<Double>();
        coordinates.get(0).setDoubleVals(means);
        
        ArrayList<Double> nCases = new ArrayList<Double>();
        coordinates.get(1).setDoubleVals(nCases);
        
        if (nCasesArray != null && meansArray != null) {
        	for (int i = 0; i < nCasesArray.length; i++) {
        		// Bins with no positive frequency weight are left out of both lists together, so
        		// the two lists stay the same length and index-aligned.
        		if (nCasesArray[i] > 0) {
        			means.add(meansArray[i]);
        			nCases.add(nCasesArray[i]);
        		}
        	}
        }
                

        variateData.addNumStat("min", realMin);
        variateData.addNumStat("max", realMax);
        variateData.addNumStat("mean", overallMean);        
        if (isNeedStdDev) {
            double stddev = 0.0;
            // Converts the population moment to a sample variance by multiplying by W/(W-1), using
            // the total record weight as the count. At or below a total weight of 1 the deviation
            // is reported as 0.
            if (weightNCases > 1) {
                double variance = secMoment * weightNCases / (weightNCases - 1);
                stddev = Math.sqrt(variance);
            }
            variateData.addNumStat("stdDeviation", stddev);
        }
        
        return variateData;
    }
    
    /**
     * Returns the sum of frequency weights only, not the combined weight used for the mean.
     */
    public double getTotalWeight() {
        return this.fTotalFreqWeightNCases;
    }

    public double getRealMin() {
        return this.realMin;
    }
    
    public double getRealMax() {
        return this.realMax;
    }
    
    public double getMean() {
        return this.overallMean;
    }
    
    
    /**
     * Same calculation as the stdDeviation statistic in generateVariateData: it returns 0 unless
     * deviations are tracked and the total weight exceeds 1.
     */
    public double getStdDev() {
        double result = 0.0;
        if (this.isNeedStdDev && this.weightNCases > 1) {
            double variance = (this.secMoment * this.weightNCases) / (this.weightNCases - 1.0);
            result = Math.sqrt(variance);
        }
        return result;
    }
    
	/**
	 * Folds a list of partial histograms into this one. If this instance is empty, it first takes
	 * over the state of the first list element and skips that element in the loops. The list must
	 * then be non-empty.
	 */
	public void addObjects(List<HistogramData> others) {
		int nAdded = others.size();
		boolean bMergeError = false;
		int i;
		int first = 0;
		
		if (this.unweightedNCases == 0) {
			HistogramData firstHist = others.get(0);
			nBins = firstHist.nBins;
			binLength = firstHist.binLength;
			meansArray = firstHist.meansArray != null ? firstHist.meansArray.clone() : null;
			nCasesArray = new double[firstHist.nCasesArray.length];
			for (int j = 0; j < firstHist.nCasesArray.length; j++) {
				nCasesArray[j] = firstHist.nCasesArray[j];
			}
			weightArray = new double[firstHist.weightArray.length];
			for (int j = 0; j < firstHist.weightArray.length; j++) {
				weightArray[j] = firstHist.weightArray[j];
			}				
			minValue = firstHist.minValue;
			maxValue = firstHist.maxValue;
			realMin = firstHist.realMin;
			realMax = firstHist.realMax;
			isNeedStdDev = firstHist.isNeedStdDev;
			bConst = firstHist.bConst;
			weightNCases = firstHist.weightNCases;
			fTotalFreqWeightNCases = firstHist.fTotalFreqWeightNCases;
			unweightedNCases =  firstHist.unweightedNCases;
			overallMean = firstHist.overallMean;
			secMoment = firstHist.secMoment;
			first = 1;
		} 
		

		//perform merge		
        double totalNCases = this.unweightedNCases;
        double totalFreqWeight = this.fTotalFreqWeightNCases;
        // Snapshot of this histogram's own bin weights before any are added. The bin means are
        // later rescaled by old weight over new weight.
        double[] vWeight = Arrays.copyOf(this.weightArray, this.weightArray.length);
        double sum1 = 0.0;
        double sum2 = 0.0;
        
        // sum1 gathers W*secMoment and sum2 gathers W*mean^2 for every part. Together they give
        // the combined weighted E[x^2], from which the new mean squared is subtracted at the end.
        if (this.isNeedStdDev) {
            sum1 += this.weightNCases * this.secMoment;
        }
        
		if (this.isNeedStdDev) {
            sum2 += this.weightNCases * this.overallMean * this.overallMean;
		}
		
		for (i = first; i < nAdded && !bMergeError; i++) {
			// Empty parts are skipped for the layout check and the counts, so an empty histogram
			// with a different layout does not cause an error.
			if (others.get(i).unweightedNCases > 0) {
				if (others.get(i).nBins != nBins || 
					Double.compare(others.get(i).minValue,minValue) != 0 || 
					Double.compare(others.get(i).binLength,binLength) != 0 || 
					others.get(i).isNeedStdDev != isNeedStdDev) {
					bMergeError = true;
				} else {
					totalNCases += others.get(i).unweightedNCases;
					totalFreqWeight += others.get(i).fTotalFreqWeightNCases;
					for (int j = 0; j < nCasesArray.length; j++ ) {
						nCasesArray[j] += others.get(i).nCasesArray[j];
						weightArray[j] += others.get(i).weightArray[j];						
					}
				}
			}
		}
		if (bMergeError) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		if (totalNCases > 0) {
			this.unweightedNCases = totalNCases;
			this.fTotalFreqWeightNCases = totalFreqWeight;
			// Combined bin mean is the weight-averaged mean of the parts. Example: own bin weight
			// 2 with mean 3, other bin weight 6 with mean 5, total 8. Rescaling gives 3*2/8 =
			// 0.75, the other adds 6/8*5 = 3.75, for 4.5 = (6+30)/8.
			for (int j = 0; j < weightArray.length; j++) {
				if (weightArray[j] > 0) {
					double coeff = vWeight[j] / weightArray[j];
					meansArray[j] *= coeff;
				} 
			}
			for (i = first; i < nAdded && !bMergeError; i++) {
				if (others.get(i).unweightedNCases > 0) {
					for (int j = 0; j < weightArray.length; j++) {
						if (others.get(i).weightArray[j] > 0) {
							double coeff = others.get(i).weightArray[j] / weightArray[j];
							meansArray[j] += coeff * others.get(i).meansArray[j];
						}						
					}
				}
			}
			
			// Merges the overall means one part at a time, using the same incremental formula as
			// updateData with a whole part's weight and mean in place of one record.
			for (i = first; i < nAdded && !bMergeError; i++) {
	            this.weightNCases += others.get(i).weightNCases;
	            double oldMean = overallMean;
	            double varValue = others.get(i).overallMean;
	            double nu = others.get(i).weightNCases / this.weightNCases * (varValue - overallMean);
	            double newMean = oldMean + nu;
	            if (Math.abs(newMean) < 2.0 * Math.abs(oldMean) * 2.220446049250313e-16) {
	                newMean = 0.0;
	            }
	            overallMean = newMean;	            
	            
		        if (this.isNeedStdDev) {
		            sum1 += others.get(i).weightNCases * others.get(i).secMoment;
		        }
		        if (this.isNeedStdDev) {
		            sum2 += others.get(i).weightNCases * others.get(i).overallMean * 
		            		others.get(i).overallMean;
		        }
		        
		        if (this.realMin > others.get(i).realMin) {
		            this.realMin = others.get(i).realMin;
		        }
		        if (this.realMax < others.get(i).realMax) {
		            this.realMax = others.get(i).realMax;
		        }
			}
			// Pooled variance equals (sum of W_k*(M2_k + mean_k^2)) / W minus the pooled mean
			// squared. It relies on sum1 and sum2 covering this instance and every merged part.
			if (this.isNeedStdDev) {
	            this.secMoment = (sum1 / weightNCases) + 
	            		(sum2 / weightNCases) - this.overallMean * this.overallMean;
	        }									
		}

		// Counts every list element, including one whose state was copied instead of merged.
		nMerged += nAdded;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(nBins);
		dataOutput.writeDouble(binLength);
		ACSerializationUtils.writeDoubleArray(meansArray, dataOutput);
		ACSerializationUtils.writeDoubleArray(nCasesArray, dataOutput);
		ACSerializationUtils.writeDoubleArray(weightArray, dataOutput);
	    dataOutput.writeDouble(minValue);
	    dataOutput.writeDouble(maxValue);
	    dataOutput.writeDouble(realMin);
	    dataOutput.writeDouble(realMax);
	    dataOutput.writeBoolean(isNeedStdDev);
	    dataOutput.writeBoolean(bConst);
	    dataOutput.writeDouble(weightNCases);
	    dataOutput.writeDouble(fTotalFreqWeightNCases);
	    dataOutput.writeDouble(unweightedNCases);
	    dataOutput.writeDouble(overallMean);
	    dataOutput.writeDouble(secMoment);
	    
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		nBins = dataInput.readInt();
		binLength = dataInput.readDouble();
		meansArray = ACSerializationUtils.readDoubleArray(dataInput);
		nCasesArray = ACSerializationUtils.readDoubleArray(dataInput);
		weightArray = ACSerializationUtils.readDoubleArray(dataInput);
	    minValue = dataInput.readDouble();
	    maxValue  = dataInput.readDouble();
	    realMin  = dataInput.readDouble();
	    realMax  = dataInput.readDouble();
	    isNeedStdDev = dataInput.readBoolean();
	    bConst = dataInput.readBoolean();
	    weightNCases = dataInput.readDouble();
	    fTotalFreqWeightNCases = dataInput.readDouble();
	    unweightedNCases = dataInput.readDouble();
	    overallMean = dataInput.readDouble();
	    secMoment  = dataInput.readDouble();
		return this;
	}
	
	@Override
	public HistogramData clone() {
		try {
			HistogramData result = (HistogramData) super.clone();
			result.meansArray = meansArray != null ? meansArray.clone() : null;
			result.nCasesArray = nCasesArray != null ? nCasesArray.clone() : null;
			result.weightArray = weightArray != null ? weightArray.clone() : null;	
			result.variateData = variateData != null ? variateData.clone() : null;
			return result;
		} catch (CloneNotSupportedException e) {
			throw new ACException(e, ACMessages.INTERNAL_ERROR);
		}
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}

	@Override
	public void merge(HistogramData result) {
		if (this.unweightedNCases == 0) {
			HistogramData firstHist = result;
			nBins = firstHist.nBins;
			binLength = firstHist.binLength;
			meansArray = firstHist.meansArray != null ? firstHist.meansArray.clone() : null;
			nCasesArray = firstHist.nCasesArray.clone();
			weightArray = firstHist.weightArray.clone();
			minValue = firstHist.minValue;
			maxValue = firstHist.maxValue;
			realMin = firstHist.realMin;
			realMax = firstHist.realMax;
			isNeedStdDev = firstHist.isNeedStdDev;
			bConst = firstHist.bConst;
			weightNCases = firstHist.weightNCases;
			fTotalFreqWeightNCases = firstHist.fTotalFreqWeightNCases;
			unweightedNCases =  firstHist.unweightedNCases;
			overallMean = firstHist.overallMean;
			secMoment = firstHist.secMoment;
		}  else {
	        	double totalNCases = this.unweightedNCases;
	            double totalFreqWeight = this.fTotalFreqWeightNCases;
	            // Bin weights from before the merge, needed to rescale the existing bin means by
	            // old weight over combined weight.
	            double[] vWeight = weightArray.clone();
	            double sum1 = 0.0;
	            double sum2 = 0.0;
	            
	            if (this.isNeedStdDev) {
	                sum1 += this.weightNCases * this.secMoment;
	            }
	            if (this.isNeedStdDev) {
	                sum2 += this.weightNCases * this.overallMean * this.overallMean;
	            }
	
        	if (result.unweightedNCases > 0) {
        		if (result.nBins != nBins || 
        			Double.compare(result.minValue,minValue) != 0 || 
        			Double.compare(result.binLength,binLength) != 0 || 
        			result.isNeedStdDev != isNeedStdDev) {
        			// It throws before any array is changed, so a rejected merge leaves this
        			// instance as it was.
        			throw new ACException(ACMessages.INTERNAL_ERROR);
        		} else {
        			totalNCases += result.unweightedNCases;
					totalFreqWeight += result.fTotalFreqWeightNCases;
					for (int j = 0; j < nCasesArray.length; j++ ) {
						nCasesArray[j] += result.nCasesArray[j];
						weightArray[j] += result.weightArray[j];						
					}
        		}
        	}
        	if (totalNCases > 0) {
        		this.unweightedNCases = totalNCases;
    			this.fTotalFreqWeightNCases = totalFreqWeight;
    			for (int j = 0; j < weightArray.length; j++) {
    				if (weightArray[j] > 0) {
    					double coeff = vWeight[j] / weightArray[j];
    					meansArray[j] *= coeff;
    				} 
    			}
    			// An empty argument adds nothing to the bin means. In that case the rescale above
    			// used a ratio of 1, so the means are unchanged.
    			if (result.unweightedNCases > 0) {
    				for (int j = 0; j < weightArray.length; j++) {
    					if (result.weightArray[j] > 0) {
    						double coeff = result.weightArray[j] / weightArray[j];
    						meansArray[j] += coeff * result.meansArray[j];
    					}						
    				}
    			}
        		
                this.weightNCases += result.weightNCases;
                double oldMean = overallMean;
                double varValue = result.overallMean;
                double nu = result.weightNCases / this.weightNCases * (varValue - overallMean);
                double newMean = oldMean + nu;
                if (Math.abs(newMean) < 2.0 * Math.abs(oldMean) * 2.220446049250313e-16) {
                    newMean = 0.0;
                }
                overallMean = newMean;	            
                
    	        if (this.isNeedStdDev) {
    	            sum1 += result.weightNCases * result.secMoment;
    	        }
    	        if (this.isNeedStdDev) {
    	            sum2 += result.weightNCases * result.overallMean * result.overallMean;
    	        }
    	        
    	        if (this.realMin > result.realMin) {
    	            this.realMin = result.realMin;
    	        }
    	        if (this.realMax < result.realMax) {
    	            this.realMax = result.realMax;
    	        }
    		
    			// Pooled population variance from the combined E[x^2] minus the square of the
    			// merged mean, as in addObjects.
    			if (this.isNeedStdDev) {
    	            this.secMoment = (sum1 / weightNCases) + 
    	            		(sum2 / weightNCases) - this.overallMean * this.overallMean;
    	        }									
    		}
		}

		nMerged++;
	}

	@Override
	public String toString() {
		return "HistogramData [bConst=" + bConst + ", binLength=" + binLength + ", fTotalFreqWeightNCases="
				+ fTotalFreqWeightNCases + ", isNeedStdDev=" + isNeedStdDev + ", maxValue=" + maxValue
				+ ", meansArray=" + Arrays.toString(meansArray) + ", minValue=" + minValue + ", nBins=" + nBins
				+ ", nCasesArray=" + Arrays.toString(nCasesArray) + ", nMerged=" + nMerged + ", overallMean="
				+ overallMean + ", realMax=" + realMax + ", realMin=" + realMin + ", secMoment=" + secMoment
				+ ", unweightedNCases=" + unweightedNCases + ", variateData=" + variateData + ", weightArray="
				+ Arrays.toString(weightArray) + ", weightNCases=" + weightNCases + "]";
	}

	

	
}
