/*
 * Combines log-rank statistics across nM imputed data sets. Events and at-risk counts are indexed
 * as [group][imputation][time], and the totals as [imputation][time]. computeUAndV computes U for
 * each imputation and averages them. It sets V to the averaged within-imputation matrix minus the
 * spread of the per-imputation U vectors around that average. This work runs only when neither U
 * nor V was supplied to a constructor.
 */
package com.qualara.ac.km.interval;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.km.base.Utils;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LeftIntervalResampleLogRank extends LeftIntervalLogRank {

	private List<List<double[]>> d = null;
	private List<double[]> totalD = null;
	private List<List<double[]>> n = null;
	private List<double[]> totalN = null;
	private List<double[]> uList;
	private int nM;

	public LeftIntervalResampleLogRank(DenseSymMatrix vLogRank, double[] uLogRank)
	{

		super(vLogRank, uLogRank);
		
	}
	
	public LeftIntervalResampleLogRank(List<DenseSymMatrix> vLogRanks,
			List<double[]> uLogRanks) {
		
		super(vLogRanks, uLogRanks);
		
	}

	public LeftIntervalResampleLogRank(
			List<List<double[]>> d, 
			List<double[]> totalD,
			List<List<double[]>> n, 
			List<double[]> totalN)
	{

		super();
		
		this.nGroup = d.size();
		
		for (List<double[]> temp : d)
		{
			if (temp != null)
			{
				// nM is the number of imputations held by the first non-null group.
				this.nM = temp.size(); 
				break;
			}
		}
		
		this.d = d;
		this.totalD = totalD;
		this.n = n;
		this.totalN = totalN;
		
	}
	
	@Override
	public void computeUAndV()
	{
		
		if (uLogRank == null && vLogRank == null)
		{
			if (d == null) throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
			
			// uList must be filled before computeAverageU and computeV, because computeAdjustU
			// compares each entry with the averaged U.
			uList = computeUList();
			
			uLogRank = computeAverageU();
			
			vLogRank = computeV();

		}
		
	}


	private List<double[]> computeUList()
	{

		List<double[]> ret = new ArrayList<double[]>();
		
		//one imputed data set
		double[] tempMatrixU_;
		double value;
		
		for (int m = 0; m < nM; m++)
		{
			
			tempMatrixU_ = new double[nGroup - 1];
			
			for (int g = 0; g < nGroup - 1; g++)
			{
				
				value = 0d;
				
				if (d.get(g) != null && n.get(g).get(m) != null)
				{
					int nH = d.get(g).get(m).length;
					
					for (int h = 0; h < nH; h++)
					{
						
						// Times with no one at risk are skipped so the share never divides by
						// zero.
						if (totalN.get(m)[h] != 0d) 
						{
							value += d.get(g).get(m)[h] - (n.get(g).get(m)[h] / totalN.get(m)[h]) * totalD.get(m)[h];
						}
						
					}
					
				}
				
				tempMatrixU_[g] = value;
				
			}

			ret.add(tempMatrixU_);
			
		}

		return ret;
		
	}
	
	private DenseSymMatrix computeV()
	{

		// Both operands have nGroup - 1 rows; minusMatrix subtracts their value arrays element by
		// element into a clone of the first.
		DenseSymMatrix temp = minusMatrix(computeAverageV(), computeAdjustU());
		return temp;

	}
	
	private DenseSymMatrix minusMatrix(DenseSymMatrix a, DenseSymMatrix b)
	{
		
		DenseSymMatrix ret = a.clone();
		
		double[] aValus = ret.getMatrix();
		double[] bValus = b.getMatrix();
		
		for (int i = 0; i < aValus.length; i++)
		{
			
			aValus[i] -= bValus[i];
			
		}

		return ret;
		
	}
	
	private DenseSymMatrix computeAdjustU()
	{
		
		DenseSymMatrix ret = new DenseSymMatrix(nGroup - 1);
		double[] temp;
		DenseSymMatrix tempRet;
		for (int m = 0; m < nM; m++)
		{
			
			// This is the deviation of one imputation's U from the average. The matrix that
			// updateXX builds from it is added to the running sum, which is then divided by nM -
			// 1.
			temp = minusArray(uList.get(m), uLogRank);
			
			tempRet = new DenseSymMatrix(nGroup - 1);
			
			tempRet.updateXX(temp, 1D);
			
			sumArray(ret.getMatrix(), tempRet.getMatrix());
			
		}
		
		arrayDivValue(ret.getMatrix(), nM - 1);
		
		return ret;
		
	}
	
	private double[] computeAverageU()
	{
		
		double[] sum = Utils.sumDoubleArray(uList); 
		
		return arrayDivValue(sum, nM);
		
	}
	
	private DenseSymMatrix computeAverageV()
	{
		
		List<DenseSymMatrix> vList = computeVList();
		
		DenseSymMatrix ret = Utils.sumDenseSymMatrix(vList); 
		double[] averageValue = ret.getMatrix();
		averageValue = arrayDivValue(averageValue, nM);

		return ret;
		
	}
	
	private double computeImputedDataSetDiagVCell(int row, int m)
	{
		if (d.get(row) == null) return 0D;
		
		double nH = d.get(row).get(m).length;
		double ret = 0;
		
		for (int h = 0; h < nH; h++)
		{
			
			// Skipped when N is 0 or 1, where the N squared or (N - 1) denominator would be zero.
			// Example: n = 4, N = 10 and D = 2 give 4 * 6 * 2 * 8 / (100 * 9) ≈ 0.427.
			if (totalN.get(m)[h] != 0d && totalN.get(m)[h] != 1d)
			{
				ret += n.get(row).get(m)[h] * 
								(totalN.get(m)[h] - n.get(row).get(m)[h]) * 
								totalD.get(m)[h] * 
								(totalN.get(m)[h] - totalD.get(m)[h]) /
								(totalN.get(m)[h] * totalN.get(m)[h]) / 
								(totalN.get(m)[h] - 1D);
			}
			
		}
		
		return ret;
		
	}
	
	private List<DenseSymMatrix> computeVList()
	{

		ArrayList<DenseSymMatrix>  ret = new ArrayList<DenseSymMatrix>();
		double tempDiag;

		//one imputed data set
		DenseSymMatrix tempMatrixV_;
		double tempV;
		
		for (int m = 0; m < nM; m++)
		{

			tempMatrixV_ = new DenseSymMatrix(nGroup - 1);
			
			for (int row = 0; row < nGroup - 1; row++)
			{

				tempDiag = computeImputedDataSetDiagVCell(row, m);
				tempMatrixV_.setElem(row, row, tempDiag);
				
				// Only entries with column above row are computed here.
				for (int column = row + 1; column < nGroup - 1; column++)
				{
					
					tempV = computeImputedDataSet(row, column, m);
					tempMatrixV_.setElem(row, column, tempV);
				
				}
				
			}
			
			ret.add(tempMatrixV_);
			
		}

		return ret;
		
	}
	
	
	private double computeImputedDataSet(int row, int column, int m)
	{
		
		// Returns 0 when the row group has no events list or the column group has no at-risk list.
		if (d.get(row) == null || n.get(column) == null) return 0D;
		
		double nH = d.get(row).get(m).length;
		double ret = 0D;
		
		for (int h = 0; h < nH; h++)
		{
			// The term is -n_r * n_c * D * (N - D) / (N^2 (N - 1)); with n_r = 4, n_c = 3, N = 10
			// and D = 2 it is -192 / 900 ≈ -0.213.
			if (totalN.get(m)[h] != 0d && totalN.get(m)[h] != 1d)
			{
				ret += -n.get(row).get(m)[h] * n.get(column).get(m)[h] *
								 totalD.get(m)[h]	* (totalN.get(m)[h] - totalD.get(m)[h]) / 
								(totalN.get(m)[h] * totalN.get(m)[h]) / (totalN.get(m)[h] - 1D);		
			}
			
		}

		return ret;

	}
	
	/**
	 * Adds b into a in place.
	 */
	private double[] sumArray(double[] a, double[] b)
	{
		for (int i = 0; i < a.length; i++) {
			a[i] += b[i];
		}

		return a;
	}
	
	/**
	 * Divides in place and returns the same array; null or empty input returns null.
	 */
	private double[] arrayDivValue(double[] a, double denominator)
	{
		if (a == null || a.length < 1)
		{
			return null;
		}
		
		for (int i = 0; i < a.length; i++)
		{
			a[i] /= denominator;
		}

		return a;
	}
		
	/**
	 * Returns a new array and leaves a unchanged.
	 */
	private double[] minusArray(double[] a, double[] b)
	{

		double[] ret = Arrays.copyOf(a, a.length);
		
		for (int i = 0; i < a.length; i++)
		{
			ret[i] -= b[i];
		}
		

		return ret;
	}	

}
