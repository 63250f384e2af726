package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.tse.statistics.UnivariateStatistics;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/***
 * This class is used to find whether or not mean change points exist in a time series. 
 * 
 */
public class MeanChangePointDetection implements UnivariateStatistics
{  

	private static final long serialVersionUID = 4132716554839840310L;

	private static final Logger log = LogManager.getLogger(MeanChangePointDetection.class);
      
	/**Quartile u value used to find MAD estimate of standard deviation. */  
	private static final double QUART_U = 0.674;
	
	/** Significance level for significance test.*/
	protected transient double sigLevel;
	
	/** A parameter used to specify kn. Beta should be in (0,1). kn is the minimum length of a segment to be tested for a possible mean change.  Kn is calculated as \f$ k_n =\lfloor N^{\beta} \rfloor \f$ .*/
	protected transient double beta;
	  
	/** Flag indicating whether there is a mean change point in the series. */
	protected int mcpFx;
	
	/** Where the new mean built. It actually points to the begining of the location of the last value before the one value after the detected change point. */
	protected int mcpLx; 
	
	/** Magnitude of mean change. */
	protected double mcpIx;  
	
	/*
	 * Constructor which initializes member variables of the class.
	 */
	public MeanChangePointDetection()
	{
		this.mcpFx = 0;
		this.mcpLx = 0;
		this.mcpIx = 0.0;
	}
	
	/*
	 * Constructor of the class. Initializes sigLevel, beta and member variables of the class. 
	 * 
	 * @param sigLevel Significance level for significance test.
	 * @param beta Used to calculate kn, which is minimum length of a segment to be tested for a possible mean change.
	 */
	public MeanChangePointDetection(double sigLevel, double beta)
	{
		this.mcpFx = 0;
		this.mcpLx = 0;
		this.mcpIx = 0.0;
		
		this.sigLevel = sigLevel;
		this.beta = beta;
	}
	
	/**
	 * Writes flag indicating whether there is a mean change point in the series, the location of last mean value before the one after the detected change point and the magnitude of mean change.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException 
	{
		dataOutput.writeInt(this.mcpFx);
		dataOutput.writeInt(this.mcpLx);
		dataOutput.writeDouble(this.mcpIx);
	}

	/**
	 * Reads flag indicating whether there is a mean change point in the series, the location of last mean value before the one after the detected change point and the magnitude of mean change.
	 */
	@Override
	public Object readObject(DataInput dataInput) 
			throws IOException 
	{
		this.mcpFx = dataInput.readInt();
		this.mcpLx = dataInput.readInt();
		this.mcpIx = dataInput.readDouble();
		return this;
	}
	
	/**
	 * Determines whether there are significant mean change points in the series.
	 */
	@Override
	public void compute(double[] allValues)
	{
	   
	  //kn is the minimum length of a segment to be tested for a possible mean change.
	  double mcpDn = MissingValue.getMissing();
	  double adjDt = MissingValue.getMissing();
	  int locCP = 0;
	  boolean isPositiveNum = false;
	  
	  // N is the full array length with missing values included; they are skipped only inside the
	  // window sums.
	  int N = allValues.length;
	  
	  double npow = Math.pow(N, this.beta);
	  // mcpKn is truncated toward zero. It must be at least 1, or N/mcpKn divides by zero; it is 0
	  // only when N is 0.
	  int mcpKn = (int) npow;
	  
	  //m is the number of segments of length kn.
	  int m = N/mcpKn;
	  double sum1 = 0.0;
	  double sum2 = 0.0; 
	  double exp = 0.0;
	  boolean isPositive = true;
	  
	  //estimate standard deviation
	  double sigma = computeSigma(allValues, mcpKn, m);
	  
	  //critical value for the test statistic
      double criticalVal = StatisticHelper.computeCriticalVal(allValues.length, this.beta, this.sigLevel);    
      double diff = 0.0;
      
	  // Each split point i compares the window i-kn+1..i with the window i+1..i+kn. The bounds
	  // keep both windows fully inside the array.
	  for (int i = mcpKn-1; i<N-mcpKn;i++)
	  {
		  sum1 = 0.0D;
		  double validLen1 = 0.0D;
		  
		  for (int j=i+1; j<= mcpKn+i; j++)
		  {
			 if (!MissingValue.isMissing(allValues[j]))
			 {
				 sum1 += allValues[j];
				 validLen1++;
			 }
		  }
		  
		  sum2 = 0.0D;
		  double validLen2 = 0.0D;
		  for (int j=i-mcpKn+1; j<= i; j++)
		  {
			  if (!MissingValue.isMissing(allValues[j]))
			  {
				  sum2 += allValues[j];
				  validLen2++;
			  }
		  }
		  
		  //change
		  diff = 0.0;
		  isPositive = true;
		  // When one window has no valid values, its difference counts as 0, so it cannot become
		  // the largest change.
		  if ((validLen1==0.0D) || (validLen2==0.0D))
		  {
			  //all values are missing
			  diff = 0.0D;
		  }
		  else
		  {
			  exp = sum1/validLen1-sum2/validLen2;
			  
			  if (exp >=0)
			  {
				  isPositive = true;
			  }
			  else
			  {			  
				  isPositive = false;
			  }
			  
			  diff = Math.abs(exp);
		  }
		  
		  // The first split point seeds the maximum. After that a strictly greater difference is
		  // needed, so ties keep the earliest location.
		  if (MissingValue.isMissing(mcpDn))
		  {
			  locCP = i;
			  mcpDn = diff;	
			  isPositiveNum = isPositive;
		  }
		  else
		  {
			  if (mcpDn < diff)
			  {
				  locCP = i;
				  mcpDn = diff;
				  //A positive number means the increase. The magnitude of mean change point should be described as the increase at the significant point.   
				  isPositiveNum = isPositive;
			  }
		  }
	  }
	  // With zero sigma adjDt is missing. The test below then decides whether a change is
	  // reported; the missing value carries no special handling.
	  if (sigma == 0.0D)
	  {
		  //zero sigma: the adjusted statistic is missing
		  adjDt = MissingValue.getMissing();
	  }
	  else
	  {
		  adjDt = mcpDn/sigma;
	  }
	  
	   
	  if (adjDt > criticalVal)
	  {
		  this.mcpFx = 1;
		  // The location points to the first index after the split, i + 1. The sign of mcpIx gives
		  // the direction of the largest window difference.
		  this.mcpLx = locCP+1;
		  if (isPositiveNum)
		  {
			  this.mcpIx = mcpDn;
		  }
		  else
		  {
		  	  this.mcpIx = -mcpDn;
		  }
		  
		  log.debug("There are significant mean change points in the series.");
		  log.debug("When fitting a time series model, consider segmenting the data or using a model which can handle the change point (for example, ARIMA model with level shift outliers).");
	  }
	  else
	  {
		  // All three fields are reset so an instance reused for a new computation keeps no
		  // earlier result.
		  this.mcpFx = 0;
		  this.mcpLx = 0;
		  this.mcpIx = 0.0D;
		  
		  log.debug("There is no significant mean change point in the series.");
	  }
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + mcpFx;
		long temp;
		temp = Double.doubleToLongBits(mcpIx);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + mcpLx;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MeanChangePointDetection other = (MeanChangePointDetection) obj;
		if (mcpFx != other.mcpFx)
			return false;
		if (Double.doubleToLongBits(mcpIx) != Double.doubleToLongBits(other.mcpIx))
			return false;
		if (mcpLx != other.mcpLx)
			return false;
		return true;
	}

	public int getMcpFx() {
		return mcpFx;
	}

	public int getMcpLx() {
		return mcpLx;
	}

	public double getMcpIx() {
		return mcpIx;
	}
		
	/**
	 * Helper function used to calculate the median of the passed-in array. 
	 * 
	 * @param data The input array for which we will compute the median.
	 * 
	 * @return Median of data.
	 */
	private double computeMedian(double[] data)
    {
        double result = 0.0D;
        
        // The array is sorted in place. Callers pass only a scratch array.
        Arrays.sort(data);
        
        int len = data.length;
        if (len == 0)
        {
        	return result;
        }
        
        // Odd length takes the middle element; for len = 5 that is index 2. Even length averages
        // the two middle elements.
        if (len%2 !=0)
        {
        	result = data[(len+1)/2-1];
        }
        else
        {
        	result = (data[len/2-1]+data[len/2])/2.0D;
        }
        return result; 
    }
	    
	/**
	 * This is a helper function used to calculate the MAD estimate of standard deviation. 
	 * 
	 * @param data The input array for which we will compute the MAD estimate of standard deviation.
	 *
	 * @return The MAD estimate of standard deviation.
	 */
	private double computeSigma(double[] data, int kn, int m)
	{
		// A
		double[] dataA = new double[m];
		
		double sum =0.0;
		double validLen = 0.0D;
		for (int i=0; i<m; i++)
		{
			sum = 0.0;
			validLen = 0.0D;
			for (int j=0; j<kn; j++)
			{
				if (!MissingValue.isMissing(data[j+i*kn]))
				{
					sum += data[j+i*kn];
					validLen++;
				}
			}
			// A block with no valid values keeps a mean of 0, so it still feeds the adjacent
			// differences.
			if (validLen!=0.0D)
			{
				//segments where all values are missing keep 0
				dataA[i] = sum/validLen;
			}
		}
		
		// diffA
		double[] diffA = new double[m-1];
		for(int i=0; i<m-1; i++)
		{
			diffA[i] = Math.abs(dataA[i+1]-dataA[i]);
		}
		
		// compute median
		double median = computeMedian(diffA);
		
		// scale the median of the segment mean differences
		double val = Math.sqrt(kn)*median/(QUART_U*Math.sqrt(2));
			
		return val;
	}
}
