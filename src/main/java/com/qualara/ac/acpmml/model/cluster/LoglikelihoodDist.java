/*
 * Computes a log-likelihood distance between two cluster feature records as the change in a
 * tightness or Zta value when the records are merged. With no adjustment value (adjustmentVal left
 * at Double.MAX_VALUE), it scales variances by the inherited variance and coef fields. With an
 * adjustment value, it works from Zta values built from adjustmentVal and the per-variable
 * non-missing counts. Values for single records are cached on the record, with -1.0 marking a
 * value not yet computed.
 */
package com.qualara.ac.acpmml.model.cluster;

/**
 * calc loglikelihood dist
 * 
 *
 */
public class LoglikelihoodDist extends TwoStepDist
{
	private int numCatVar = 0;
	private int[] catVarCntIndex = null;
	/**
	 * Double.MAX_VALUE means no adjustment was set; getDistance and getCoef both test for it.
	 */
	protected double adjustmentVal = Double.MAX_VALUE;

	/**
	 * 
	 * @param adjust	 the variance adjustment value
	 */
	public LoglikelihoodDist(double adjust){
		adjustmentVal=adjust;
	}
	public LoglikelihoodDist(){
	}
	
	public int getNumCatVar() {
		return numCatVar;
	}

	public void setNumCatVar(int numCatVar) {
		this.numCatVar = numCatVar;
	}

	public int[] getCatVarCntIndex() {
		return catVarCntIndex;
	}

	public void setCatVarCntIndex(int[] catVarCntIndex) {
		this.catVarCntIndex = catVarCntIndex;
	}

	@Override
	public double getDistance(CFRecord a, CFRecord b)
	{	
		if( Double.MAX_VALUE != adjustmentVal ){// adjustment set: distance from Zta values
			double	res = 0.0;
			// The merge goes into the copy returned by b.clone(), not into b itself.
			CFRecord ab = b.clone();
			ab.merge(a);
			res = GetZta(b) + GetZta(a) - GetZta(ab);
			return res;
		}else{// no adjustment: distance from tightness values
			// -1.0 marks an uncomputed tightness. The value is computed once and stored on the
			// record for later calls.
			double eta_a = a.getTightness();
			if( -1.0 == eta_a )	{
				eta_a = getTightness(a);
				a.setTightness(eta_a);
			}
			double eta_b = b.getTightness();
			if( -1.0 == eta_b )	{
				eta_b = getTightness(b);
				b.setTightness(eta_b);
			}
			// The combined tightness is not cached, since it depends on both records.
			double eta_ab = getTightness(a,b);
			return ( eta_ab - eta_a - eta_b ); 
		}
	}
	
	public double getTightness(CFRecord j)
	{
		// t1 is n times the sum of log(1 + variance/coef) over the continuous variables. t2 is
		// sum·log(n) minus t·log(t) over the positive category counts. Example: counts 2 and 2
		// with n = 4 give t2 = 8·ln2 − 4·ln2 ≈ 2.77.
		double t1 = 0.0,t2 = 0.0;
		int k=0;
		long n = j.getN();
		double []vars = j.getVariance();
		int []nb = j.getNb();
		
		if(null!= vars && vars.length>0)
		{
			for( k = 0 ; k < vars.length ; k++)
			{
				double newVariance = vars[k];
				double tempV = getCoef(k);
				t1+=Math.log(1+newVariance/tempV);
			}
			t1 *= n;
		}
		if(null != nb  && nb.length > 0)
		{
			int t= 0, sum=0;
			for( k = 0 ; k < nb.length ; k++){
				t = nb[k];
				if(t>0){
					sum +=t;
					t2 -= t*Math.log(t);
				}
			}
			t2 += sum*Math.log(n);
		}
		return 0.5*t1+t2;
	}
	
	public double getTightness(CFRecord j ,CFRecord c)
	{
		double t1 = 0.0,t2 = 0.0;
		int k=0;
		
		long jn = j.getN();
		long cn = c.getN();
		long n = jn+cn;
		
		double []meansj = j.getMean();
		double []varsj = j.getVariance();
		int []nbj = j.getNb();
		double []meansc = c.getMean();
		double []varsc = c.getVariance();
		int []nbc = c.getNb();
		double []nblogj = j.getNbLog();
		double []nblogaddj = j.getNbAddLog();
		double[] nblogc = c.getNbLog();
		double []nblogaddc = c.getNbAddLog();
		
		if(null != meansj && meansj.length > 0 && null!= varsj && varsj.length>0 
				&& null != meansc && meansc.length > 0 && null!= varsc && varsc.length>0)
		{
			for( k = 0 ; k < meansj.length; k++)
			{
				double tempV = getCoef(k);
				// Pooled mean and variance of the merged pair. Example: one record each at means 0
				// and 2, both with zero variance, gives mean 1 and variance 1.
				double newMean = meansj[k]*jn/(n) + meansc[k]*cn/(n);
				double diffMean1 = newMean - meansj[k];
				double diffMean2 = newMean - meansc[k];
				double newVariance = (varsj[k]+ diffMean1 * diffMean1)*jn/(n)
						+(varsc[k]+ diffMean2 * diffMean2)*cn/(n);
				t1+=Math.log(1+newVariance/tempV);
			}
			t1 *= n;
		}
		int tsum=0, sum =0;
		// Category terms use the precomputed logs on c first, then those on j, and only otherwise
		// take log(tsum) directly. nbc and the log arrays must be at least as long as nbj.
		if( null != nblogc && null != nbj && null != nbc && nbj.length>0)
		{			
			for( k = 0 ; k< nbj.length ;k++)
			{
				tsum= nbj[k]+nbc[k];
				if(tsum>0){
					sum +=tsum;
					if( 0 == nbj[k]){
						t2 -= tsum*nblogc[k];
					}else
						t2 -= tsum*nblogaddc[k];
				}
			}
			t2+=sum*Math.log(n);
		}
		else if( null != nblogj && null != nbj && null != nbc && nbj.length>0)
		{
			for( k = 0 ; k< nbj.length ;k++)
			{
				tsum= nbj[k]+nbc[k];
				if(tsum>0){
					sum +=tsum;
					if( 0 == nbc[k]){
						t2 -= tsum*nblogj[k];
					}else
						t2 -= tsum*nblogaddj[k];
				}
			}
			t2+=sum*Math.log(n);
		}
		else if( null != nbj && null != nbc && nbj.length>0)
		{
			for( k = 0 ; k< nbj.length ;k++){
				tsum= nbj[k]+nbc[k];
				if(tsum>0){
					sum +=tsum;
					t2 -= tsum*Math.log(tsum);
				}
			}
			t2+=sum*Math.log(n);
		}
		
		return 0.5*t1+t2;
	}
	
	private double getCoef(int pos)
	{
		double ret=1.0;
		if( 0 == Double.compare(adjustmentVal, Double.MAX_VALUE ))
		{	
			// Without adjustment, the scale is the inherited variance at pos times coef. It falls
			// back to 1.0 when no usable non-zero variance exists.
			if( null != variance && pos < variance.length && 0!= Double.compare(variance[pos], 0.0)){
				ret = variance[pos]*coef;
			}
		}
		else
		{	
			ret = adjustmentVal;
		}
		return ret;
	}
	
	private double  ComputeZta(CFRecord j)
	{
		double t1 = 0.0,t2 = 0.0;
		int k=0;
		
		double []vars = j.getVariance();
		int []nb = j.getNb();
		int []cntOfNonContMissing = j.getCntOfNonContMissing();
		int []cntOfNonCatMissing = j.getCntOfNonCatMissing();
		
		// Each continuous variable adds count·log(adjustmentVal + variance), weighted by its
		// non-missing count and skipped when that count is zero.
		if(null!= vars && vars.length>0 && null!= cntOfNonContMissing && cntOfNonContMissing.length == vars.length ){
			for( k = 0 ; k < vars.length ; k++){
				if( cntOfNonContMissing[k] != 0 ){
					t1+=cntOfNonContMissing[k]*Math.log(adjustmentVal+vars[k]);
				}
			}
		}
		if(null != nb  && nb.length > 0 && null!=catVarCntIndex && null!=cntOfNonCatMissing){
			int start = 0, end = 0;
			// catVarCntIndex holds each categorical variable's end offset in nb. With [2, 5],
			// variable 0 uses nb[0..1] and variable 1 uses nb[2..4]. Each variable adds its
			// non-missing count times the entropy of its category shares.
			for( int i =0 ; i < catVarCntIndex.length; i++ ){
				if( cntOfNonCatMissing[i] != 0 ){
					start = i>0?catVarCntIndex[i-1]:0;
					end = catVarCntIndex[i];
					double Ek = 0;
					for( k = start ;k < end; k++){
						double qHat = (double)nb[k]/cntOfNonCatMissing[i];
						if(qHat > 0)
							Ek -= qHat*Math.log(qHat);
					}
					t2 += cntOfNonCatMissing[i] * Ek;
				}
			}
		}
		return -0.5*t1 - t2;
	}

	private double GetZta(CFRecord j)
	{
		double result = j.getZta();
		if( -1.0 == result )
		{
			result = ComputeZta( j);
			j.setZta(result);
		}
		return result;
	}

	/**
	 * get the variance adjustment value
	 * @return double
	 */
	public double getAdjustmentVal() {
		return adjustmentVal;
	}

	/**
	 * set the variance adjustment value
	 * @param adjustmentVal
	 */
	public void setAdjustmentVal(double adjustmentVal) {
		this.adjustmentVal = adjustmentVal;
	}
	
}
