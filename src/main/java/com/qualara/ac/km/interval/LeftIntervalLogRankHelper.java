/*
 * Builds the log-rank U vector and V matrix from per-group event counts and at-risk counts on a
 * shared time grid. The constructor sums the groups into totals. computeUAndV then derives each
 * group's at-risk share at each time, and computeU and computeV are built from those shares. The
 * last group is left out of both, so each has nGroup - 1 rows.
 */
package com.qualara.ac.km.interval;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.ArrayList;
import java.util.List;

public class LeftIntervalLogRankHelper extends LeftIntervalLogRank {

	private List<double[]> d;
	private double[] totalD;
	private List<double[]> n;
	private double[] totalN;
	private List<double[]> ratiosOfNs;
	private int nTimes;

	public LeftIntervalLogRankHelper(
			List<double[]> events, 
			List<double[]> totals)
	{

		super();
		
		d = null;
		totalD = null;
		n = null;
		totalN = null;
		ratiosOfNs = null;
		
		if (events == null || totals == null)
		{
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		if (events.size() != totals.size())
		{
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		nGroup = events.size();
		
		for (double[] event : events)
		{
			if (event != null)
			{
				// The time count comes from the first non-null events array and stays 0 if all are
				// null.
				nTimes = event.length; 
				break;
			}
		}
		
		this.d = events;
		this.totalD = addArrays(events);
		this.n = totals;
		this.totalN = addArrays(totals);
		
		
	}

	
	public LeftIntervalLogRankHelper(
			final DenseSymMatrix vLogRank, 
			final double[] uLogRank)
	{

		super(vLogRank, uLogRank);
		
		
	}

	
	double[] addArrays(List<double[]> arrs)
	{
		
		double[] sum;
		int len = 0;
		
		// The length comes from the first non-null array and nulls are skipped, so {1,2}, null,
		// {3,4} sums to {4,6}.
		for (double[] ar : arrs)
		{
			if (ar != null)
			{
				len = ar.length;
				break;
			}
		}
		
		sum = new double[len];

		for (double[] ar : arrs)
		{
			
			if (ar == null) continue;
			
			for (int i = 0; i < len; i++)
			{
				sum[i] += ar[i];
			}
			
		}
		
		return sum;
		
	}
	
	List<double[]> computeRatiosOfNs(List<double[]> small_n, double[] bigN)
	{
		
		List<double[]> result = new ArrayList<double[]>();
		double[] arr;
		double[] groupN;
		
		for (int g = 0; g < small_n.size(); g++)
		{
			
			groupN = small_n.get(g);
			
			arr = new double[bigN.length];
			
			result.add(arr);
			
			for (int t = 0; t < bigN.length; t++)
			{
				
				// The share p = n_g / N stays 0 when N is not positive or the group is null.
				if (bigN != null && groupN != null && bigN[t] > 0D)
				{
					arr[t] = groupN[t] / bigN[t];
				}
				
			}
			
		}
		
		return result;
		
	}

	@Override
	public void computeUAndV()
	{
		
		this.ratiosOfNs = computeRatiosOfNs(n, totalN);
		this.uLogRank = computeU();
		this.vLogRank = computeV();
		
	}
	
	double[] computeU()
	{
		
		double[] ret = new double[nGroup - 1];
		double value;
		
		for (int g = 0; g < nGroup - 1; g++)
		{
			
			value = 0d; 
			
			for (int h = 0; h < nTimes; h++)
			{
				
				if (d.get(g) != null)
				{
					// Observed minus expected events: with d_g = 1, p = 0.4 and D = 2, this time
					// adds 1 - 0.8 = 0.2.
					value += d.get(g)[h] - ratiosOfNs.get(g)[h] * totalD[h];
				}
				
			}
			
			ret[g] = value;
			
		}
		
		return ret;
		
	}
	
	DenseSymMatrix computeV()
	{
		
		DenseSymMatrix v = new DenseSymMatrix(nGroup - 1);
		double[] NminusDratio = new double[nTimes];
		
		for (int i = 0; i < nTimes; i++)
		{
			// The correction (N - D) / (N - 1) applies only when N > 1; otherwise it stays 0 and
			// that time adds nothing to V.
			if (totalN[i] > 1d)
			{
				NminusDratio[i] = (totalN[i] - totalD[i]) / (totalN[i] - 1d) ;
			}
		}

		double[] ratioNg, ratioNj;
		double val;
		
		for (int g = 0; g < (nGroup - 1); g++)
		{
			
			ratioNg = ratiosOfNs.get(g);
			val = 0D;
			
			// Example: N = 10, D = 2 and p = 0.4 give 2 * (8/9) * 0.4 * 0.6 ≈ 0.427. setElem runs
			// on every step, so the stored value is the full sum once the loop ends.
			for (int t = 0; t < nTimes; t++)
			{
				val += totalD[t] * NminusDratio[t] * ratioNg[t] * (1D - ratioNg[t]);
				// Diagonal: sum of D*correction*p*(1-p); off-diagonal: minus sum of
				// D*correction*p_g*p_j.
				v.setElem(g, g, val);
			}
		
			// Only entries below the diagonal (j < g) are set.
			for (int j = 0; j < g; j++)
			{
				
				ratioNj = ratiosOfNs.get(j);
				val = 0D;
				
				for (int t = 0; t < nTimes; t++)
				{
					val -= totalD[t] * NminusDratio[t] * ratioNg[t] * ratioNj[t]; 
					v.setElem(g, j, val);
				}
				
			}
			
		}
		
		return v;
		
	}
}
