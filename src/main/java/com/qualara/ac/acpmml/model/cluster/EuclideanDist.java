/*
 * Measures distance between two records as the square root of summed squared mean differences,
 * each divided by the inherited variance for that variable scaled by coef.
 */
package com.qualara.ac.acpmml.model.cluster;

public class EuclideanDist extends TwoStepDist{
	
	EuclideanDist() {
		
	}

	EuclideanDist(long numberofcases, double[] filedweight) {
		super(numberofcases, filedweight);
	}

	@Override
	public double getDistance(CFRecord first, CFRecord second) {
		double res  = 0.0;
		double diff = 0.0;
		double dist = 0.0;
		
		double []meana = first.getMean();
		double []meanb = second.getMean();
		
		int[] nonContMissinga = first.getCntOfNonContMissing();
		int[] nonContMissingb = second.getCntOfNonContMissing();
		
		// Returns 0 when either mean array is null; a variable is skipped only when both count
		// arrays exist and either has 0 there.
		if (null != meana && null != meanb) {
			for( int i= 0; i< meana.length; i++){
				
				// 只有两条记录此连续型变量都有非missing值时才计入距离
				if (null == nonContMissinga || null == nonContMissingb
						|| (nonContMissinga[i] != 0 && nonContMissingb[i] != 0)) {
					diff =  meana[i] - meanb[i];
					double tempV = 1.0;
					// Without a variance entry the divisor is coef alone; e.g. means 1 vs 3,
					// variance 2, coef 1 adds 4/2 = 2, giving sqrt 2 if it is the only term.
					if (null != variance && i < variance.length) {
						tempV =  variance[i] * coef;
					}
					else {
						tempV = coef;
					}
					
					// 方差为0时按1处理，避免除以0
					if (0 == Double.compare(tempV, 0)) {
						tempV = 1.0;
					}
					dist += diff * diff / tempV;
				}
				
			}
			
			if(dist > 0){
				res = Math.sqrt(dist);
			}		
		}
		return res;
		
	}

}
