/*
 * Draws imputed event times for left- and interval-censored records from a survival curve, and
 * bins collected event and right-censored counts into Turnbull intervals. imputeEvent uses the
 * instance's generator, which has a fixed seed, so successive calls advance one random stream. The
 * binning methods read the events and rightCensored maps inherited from EventCollector, so counts
 * must be added before they are called. They return null until setRightTurnbullEnds has been given
 * an array.
 */
package com.qualara.ac.km.interval;

import com.qualara.ac.aclifetime.shared.EventCollector;
import com.qualara.ac.km.base.Utils;
import com.qualara.math.random.TwisterRandom;

import java.util.Map;

public class LeftIntervalImputeHelper extends EventCollector
{
	private TwisterRandom rng=new TwisterRandom(0.573492);
	private double[] leftTurnbullEnds=null;
	private double[] rightTurnbullEnds=null;
	
	public double[] getLeftTurnbullEnds()
	{
		return leftTurnbullEnds;
	}
	public void setLeftTurnbullEnds(double[] leftTurnbullEnds)
	{
		this.leftTurnbullEnds=leftTurnbullEnds;
	}
	public double[] getRightTurnbullEnds()
	{
		return rightTurnbullEnds;
	}
	public void setRightTurnbullEnds(double[] rightTurnbullEnds)
	{
		this.rightTurnbullEnds=rightTurnbullEnds;
	}
	
	/**
	 * Picks a survival level uniformly between surv at the right end (minSurv, or 0 when right is
	 * unbounded) and surv at the left end (maxSurv, or 1 when left is not positive), then maps
	 * that level back to a time. surv is searched as a non-increasing curve aligned with times.
	 */
	public double imputeEvent(double[] surv,double[] times,double left,double right) 
	{
		double result=left;
		double maxSurv=1.0D;
		int firstIndex=0;
		if(left>0D)
		{
			firstIndex=Utils.indexOfIntervalNoIncr(left, times);
			maxSurv=surv[firstIndex];
		}
		int leftIndex=firstIndex;
		double minSurv=0.0D;
		
		int secIndex=times.length-1;
		if(right<Double.MAX_VALUE)
		{
			secIndex=Utils.indexOfIntervalNoIncr(right, times);
			if(secIndex>times.length-1)
			{
				secIndex=times.length-1;
			}
			minSurv=surv[secIndex];
		}
		int rightIndex=secIndex;
		// Example: with maxSurv 1.0, minSurv 0.4 and randomVal 0.25, randomSurv is 0.4 + 0.6 *
		// 0.75 = 0.85.
		double randomVal=rng.nextDouble();
		double randomSurv=minSurv+(maxSurv-minSurv)*(1.0D-randomVal);
		
		boolean found=false;
		int midIndex=0;
		double midSurv;
		// Binary search for an entry equal to randomSurv. The early breaks stop once the level
		// falls between neighbouring entries, but only an exact match sets found, and midIndex is
		// used only in that case.
		while(firstIndex<secIndex)
		{
			midIndex=(firstIndex+secIndex)/2;
			midSurv=surv[midIndex];
			if(midSurv>randomSurv)
			{
				firstIndex=midIndex+1;
				if(surv[firstIndex]<randomSurv)
				{
					break;
				}
			}else
			{
				if(midSurv<randomSurv)
				{
					if(midIndex<1)
					{
						secIndex=midIndex=0;
						break;
					}else
					{
						secIndex=midIndex-1;
						if(surv[secIndex]>randomSurv)
						{
							midIndex=secIndex;
							break;
						}
					}
				}else
				{
					found=true;
					break;
				}
			}
		}
		if(found)
		{
			// On an exact match the time is spread across the step from times[midIndex] to the
			// next time using the same randomVal, so midIndex+1 must be a valid index.
			double startTime=times[midIndex];
			result=startTime+(times[midIndex+1]-startTime)*(1D-randomVal);
		}else
		{
			// Otherwise the time is interpolated linearly across the whole bracket. With the
			// numbers above, fraction is (0.85 - 1.0) / (0.4 - 1.0) = 0.25, so a bracket from 2 to
			// 10 yields 10 - 8 * 0.25 = 8. When both ends fall in the same interval, the start is
			// the previous time, or 0 at the first.
			double beginTime=0D;
			if(rightIndex>leftIndex)
			{
				beginTime=times[leftIndex];
			}else if(rightIndex>0)
			{
				beginTime=times[rightIndex-1];
			}
			double endTime = times[rightIndex];
			// When minSurv equals maxSurv the proportion is taken as randomVal directly.
			double fraction=(minSurv==maxSurv)?randomVal:(randomSurv-maxSurv)/(minSurv-maxSurv);
			result =endTime-(endTime-beginTime)*fraction;
		}
		return result;
	}
	/**
	 * Aggregate the events to corresponding turnbull intervals
	 * @return an array of aggregated turnbull events
	 */
	public double[] getEventsByTurnbull()
	{
		if(this.rightTurnbullEnds==null)
		{
			return null;
		}
		// One slot more than there are ends; the index comes from the no-increment lookup and has
		// no bounds check here, unlike the KM variants.
		double[] result=new double[rightTurnbullEnds.length+1];
		for(Map.Entry<Double, Double> pair : events.entrySet())
		{
			double time=pair.getKey().doubleValue();
			double count=pair.getValue().doubleValue();
	        int index=Utils.indexOfIntervalNoIncr(time,rightTurnbullEnds);
	        result[index]+=count;
	    }
		return result;
	}
	/**
	* Aggregate the events to corresponding turnbull intervals
	* @return an array of aggregated turnbull events
	*/
	public double[] getKMEventsByTurnbull()
	{
		if(this.rightTurnbullEnds==null)
		{
			return null;
		}
		// Sized exactly to the ends; times whose lookup returns a negative index are dropped.
		double[] result=new double[rightTurnbullEnds.length];
		for(Map.Entry<Double, Double> pair : events.entrySet())
		{
			double time=pair.getKey().doubleValue();
			double count=pair.getValue().doubleValue();
	        int index=Utils.indexOfInterval(time, rightTurnbullEnds);
	        if(index>=0)
	        {
	        	result[index]+=count;
	        }
	    }
		
		return result;
	}
	/**
	 * Aggregate the censored items to corresponding turnbull intervals
	 * @return an array of aggregated turnbull censored items
	 */
	public double[] getCensByTurnbull()
	{
		if(this.rightTurnbullEnds==null)
		{
			return null;
		}
		// Uses the same lookup as the KM variant but keeps an extra trailing slot.
		double[] result=new double[rightTurnbullEnds.length+1];
		for(Map.Entry<Double, Double> pair : rightCensored.entrySet())
		{
			double time=pair.getKey().doubleValue();
			double count=pair.getValue().doubleValue();
	        int index=Utils.indexOfInterval(time, rightTurnbullEnds);
	        if(index>=0)
	        {
	        	result[index]+=count;
	        }
	    }
		return result;
	}	
	/**
	 * Aggregate the censored items to corresponding turnbull intervals
	 * @return an array of aggregated turnbull censored items
	 */
	public double[] getKMCensByTurnbull()
	{
		if(this.rightTurnbullEnds==null)
		{
			return null;
		}
		double[] result=new double[rightTurnbullEnds.length];
		for(Map.Entry<Double, Double> pair : rightCensored.entrySet())
		{
			double time=pair.getKey().doubleValue();
			double count=pair.getValue().doubleValue();
	        int index=Utils.indexOfInterval(time, rightTurnbullEnds);
	        if(index>=0)
	        {
	        	result[index]+=count;
	        }
	    }
		return result;
	}
}
