/*
 * Estimates the per-interval variance of a Kaplan-Meier survival curve by repeated imputation.
 * Each of M passes replaces left- and interval-censored records with a random time drawn from the
 * supplied survival curve, bins the results into Turnbull intervals and fits a Kaplan-Meier curve.
 * compute runs the passes and then takes the sample variance across them for each interval. The
 * helper, the events and censoreds arrays and totalSelected are shared state that is reset at the
 * start of every pass.
 */
package com.qualara.ac.km.interval;

import com.qualara.ac.aclifetime.LTDataStore;
import com.qualara.ac.aclifetime.LTDataStoreImpl;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.km.km.KMEstimator;
import com.qualara.analyticframework.api.Traversable;

import java.util.Arrays;
import java.util.HashMap;

public class LeftIntervalKMSampleVariance
{
	private LTDataStoreImpl theSamplingStore=null;
	private double[] rightTurnbullEnds=null;
	private double[] events=null;
	private double[] censoreds=null;
	private int M=0;
	private LeftIntervalImputeHelper leftIntervalImputeHelper=null;
	private HashMap<Integer, Double[]> kmSurvs=new HashMap<Integer, Double[]>();
	private double[] survival=null;
	private double[] sampleVariance=null;
	private double totalSelected=0.0D;
	private double T;
	/**
	 * Constructor
	 * @param theSamplingStore the data store of the sampled data
	 * @param rightTurnbullEnds an array of right ends of Turnbull intervals
	 * @param survival an array of survival computed from the sampled data
	 * @param M the number of sampling times
	 */
	public LeftIntervalKMSampleVariance(LTDataStoreImpl theSamplingStore,double[] rightTurnbullEnds,double[] survival,int M)
	{
		this.theSamplingStore=theSamplingStore;
		this.rightTurnbullEnds=rightTurnbullEnds;
		this.survival=survival;
		sampleVariance=new double[this.rightTurnbullEnds.length];
		this.M=M;
		events=new double[rightTurnbullEnds.length];
		censoreds=new double[rightTurnbullEnds.length];
		// T is the last right end and is passed to KMEstimator on each fit.
		T=this.rightTurnbullEnds[rightTurnbullEnds.length-1];
		leftIntervalImputeHelper=new LeftIntervalImputeHelper();
		leftIntervalImputeHelper.setRightTurnbullEnds(rightTurnbullEnds);
	}
	public void compute()
	{
		// At least two passes are needed because the variance divides by M - 1. With fewer,
		// sampleVariance keeps whatever values it already held.
		if(M<=1)
		{
			return;
		}
		Arrays.fill(sampleVariance, 0.0D);
		// reset on the helper cannot reach its private generator, so each pass continues the
		// random stream and draws new imputed times.
		for(int i=0;i<M;i++)
		{
			leftIntervalImputeHelper.reset();
			Arrays.fill(events, 0.0D);
			Arrays.fill(censoreds, 0.0D);
			totalSelected=0.0D;
			processSamplingRecords(theSamplingStore);
			kmSurvs.put(i, kaplanMeierEstimator());
		}
		for(int t=0;t<rightTurnbullEnds.length;t++)
		{
			double sum=0.0D;
			for(Double[] value:kmSurvs.values())
			{
				sum+=value[t];
			}
			// Example with M = 3 and survivals 0.8, 0.9, 1.0 at interval t: the mean is 0.9 and
			// the variance is (0.01 + 0 + 0.01) / 2 = 0.01.
			double avg=sum/M;
			for(Double[] value:kmSurvs.values())
			{
				double temp=value[t]-avg;
				sampleVariance[t]+=temp*temp/(M-1);
			}
		}
	}
	public void processSamplingRecords(LTDataStore data)
	{
		Traversable<double[]> iter = data.getIterator();
		while (iter.hasNext())
		{
			// Record layout as read here: [0] lower time, [1] upper time, [2] weight, [3] status
			// code.
			double[] record = iter.next();
			double time=0.0D;
			StatusType type=StatusType.fromInt((int)record[3]);
			switch(type)
			{
			case Failure:
				// Exact failures are placed at the midpoint of their interval.
				time=(record[0]+record[1])/2.0D;
				leftIntervalImputeHelper.addEvent(time,record[2]);
                break;
			case LeftCensored:
				// Left-censored records are imputed over (0, upper], using the fixed input
				// survival rather than the current pass's estimate.
				time=leftIntervalImputeHelper.imputeEvent(survival,rightTurnbullEnds,0.0D,record[1]);
				leftIntervalImputeHelper.addEvent(time, record[2]);
                break;
			case RightCensored:
				time=record[0];
				leftIntervalImputeHelper.addRightCensored(time,record[2]);
                break;
            case IntervalCensored:
            	time=leftIntervalImputeHelper.imputeEvent(survival,rightTurnbullEnds,record[0],record[1]);
            	leftIntervalImputeHelper.addEvent(time, record[2]);
                break;
            default:
                break;
			}
			// Every record's weight counts toward totalSelected, including statuses that add no
			// event or censoring.
			totalSelected+=record[2];
		}
		// The arrays zeroed in compute are replaced here by new arrays from the helper.
		events=leftIntervalImputeHelper.getKMEventsByTurnbull();
		censoreds=leftIntervalImputeHelper.getKMCensByTurnbull();
	}
	public Double[] kaplanMeierEstimator()
	{
		KMEstimator kmEstimator=new KMEstimator(rightTurnbullEnds,events,censoreds,null,totalSelected,0.0D,T);
		kmEstimator.compute();
		double[] surv_temp=kmEstimator.getSurvivalFunction();
		Double[] result=new Double[surv_temp.length];
		for (int k = 0; k < surv_temp.length; k++)
		{
			result[k] = surv_temp[k];
		}
		return result;
	}
	public double[] getSampleVariance()
	{
		return sampleVariance;
	}
	public void setTheSamplingStore(LTDataStoreImpl theSamplingStore)
	{
		this.theSamplingStore = theSamplingStore;
	}
	public void setAllTurnBullInterval(double[] allTurnBullInterval)
	{
		this.rightTurnbullEnds = allTurnBullInterval;
	}
	public void setLeftIntervalImputeHelper(LeftIntervalImputeHelper leftIntervalImputeHelper)
	{
		this.leftIntervalImputeHelper = leftIntervalImputeHelper;
	}
	public void setM(int m)
	{
		M = m;
	}
}
