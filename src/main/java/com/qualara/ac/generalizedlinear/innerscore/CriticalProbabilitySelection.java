/*
 * Picks a cutoff over a two-row table of counts per probability bin by scanning every bin boundary
 * and keeping the one with the highest G-mean or F score. compute() must run before the getters,
 * which report that score, its cutoff, its confusion table, sensitivity and specificity.
 */
package com.qualara.ac.generalizedlinear.innerscore;

import com.qualara.ac.generalizedlinear.settings.CritProbSelType;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;

public class CriticalProbabilitySelection {

	private double cProb = 0;
	private int ProbInd = -1;
	private double intervalWidth = 0;
	private DenseRectMatrix probMatrix = null;
	private DenseRectMatrix classTable = null;
	private CritProbSelType type = CritProbSelType.GMEAN;
	private double sensitivity = 0;
	private double specificity = 0;
	private double gMean = 0;
	private double fMeasure = 0;
	
	public CriticalProbabilitySelection(DenseRectMatrix _probMatrix, CritProbSelType _type)
	{
		probMatrix = _probMatrix;
		// With n columns the cutoffs are 1/(n-1) apart; for example, 11 columns give 0.1.
		intervalWidth = 1.0/(probMatrix.getNCols()-1);
		type = _type;
		classTable = new DenseRectMatrix(2,2);
	}
	public boolean compute()
	{
		if (probMatrix==null || probMatrix.getNCols()==0 || probMatrix.getNRows()!=2)
		{
			return false;
		}
		// The compound += truncates each running total to a whole count.
		long cat0Freq = 0, cat1Freq = 0;
		double cat0Prob[] = probMatrix.getRow(0), cat1Prob[] = probMatrix.getRow(1);
		for(int i=0; i<cat0Prob.length; i++)
		{
			cat0Freq += cat0Prob[i];
			cat1Freq += cat1Prob[i];
		}
		long cat0False = 0, cat1False = 0;
		long tp, fn, fp, tn;
		double rho1 = 0, rho2 = 0, rho3 = 0;
		// Column i and every column below it count as predicted row 0, so row 1 counts there are
		// false negatives and row 0 counts are true negatives.
		for(int i=0; i<cat0Prob.length; i++)
		{
			cat0False += (long)cat0Prob[i];
			cat1False += (long)cat1Prob[i];
			tp = cat1Freq - cat1False;
			fn = cat1False;
			fp = cat0Freq - cat0False;
			tn = cat0False;
			
			rho1 = (double)tp/(tp+fn);
			rho2 = (double)tn/(fp+tn);
			rho3 = (double)tp/(tp+fp);
			if (type.equals(CritProbSelType.GMEAN))
			{
				double gmean = Math.sqrt(rho1 * rho2);
				// Only a strictly higher score replaces the best, so ties keep the earliest cutoff
				// and a score of 0 is never kept; nothing is reset, so a repeat call keeps earlier
				// results.
				if(!MissingValue.isMissing(gmean) && cProb < gmean )
				{
					gMean = gmean;
					specificity = rho2;
					sensitivity = rho1;
					cProb = gmean;
					ProbInd = i;
					classTable.setElem(0, 0, tp);
					classTable.setElem(0, 1, fn);
					classTable.setElem(1, 0, fp);
					classTable.setElem(1, 1, tn);
				}
			}
			else
			{
				double fmeasure = rho1 * rho3 / (rho1 + rho3);
				if(!MissingValue.isMissing(fmeasure) && cProb < fmeasure )
				{
					fMeasure = fmeasure;
					specificity = rho2;
					sensitivity = rho1;
					cProb = fmeasure;
					ProbInd = i;
					classTable.setElem(0, 0, tp);
					classTable.setElem(0, 1, fn);
					classTable.setElem(1, 0, fp);
					classTable.setElem(1, 1, tn);
				}
				
			}
		}
		return true;
	}
	public double getCritProb()
	{
		return cProb;
	}
	public double getPt()
	{
		// Gives -intervalWidth when no cutoff was kept; width 0.1 with index 3 gives 0.3.
		return intervalWidth * ProbInd;
	}
	public DenseRectMatrix getClassTable()
	{
		return classTable;
	}
	
	public double getSensitivity() {
		return sensitivity;
	}
	public double getSpecificity() {
		return specificity;
	}
	public double getgMean() {
		return gMean;
	}
	public double getfMeasure() {
		return fMeasure;
	}
}
