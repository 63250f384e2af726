/*
 * Computes a distance or similarity between two encoded cases of equal length. The weighted
 * measures (squared Euclidean, Euclidean, Chebychev, city block and Minkowski) compare each
 * position with the function named in compFuncs, combine the results and then multiply by adjustM.
 * The binary measures instead count positions holding exactly 0 or 1 in a contingency table. All
 * table comparisons read the matrix held by the single compFuncAlg instance.
 */
package com.qualara.ac.acpmml.model.cluster;

import java.io.Serializable;

/**
 *  
Class with different distance or similarity measures methods. The StandardClusterModel Class
 * call one of the proper function to compute a distance or similarity between two cases. 
 **/


public class StandardDist implements Serializable{
	
	/**
	 * Holds the lookup matrix given to setTableMatrix, so every table comparison made through this
	 * object reads the same matrix.
	 */
	private StandardCompFuncAlg compFuncAlg = new StandardCompFuncAlg();
	
	public void setTableMatrix(double[][] matrix){
		compFuncAlg.setTableMatrix(matrix);
	}
	
	public double eDistance(double[] center, double[] scorecase, 
					CompareFunctionType[] compFuncs, double[] filedWeights, 
					double[] similarityScale, double adjustM){		
		// adjustM is applied to the squared sum before the root, so the distance grows by the
		// square root of adjustM: a squared sum of 9 with adjustM 4/3 gives sqrt(12), about 3.46.
		return Math.sqrt(squaredEDistance(center, scorecase,compFuncs, 
				filedWeights, similarityScale, adjustM));
	}
	
	public double squaredEDistance(double[] center, double[] scorecase, 
				CompareFunctionType[] compFuncs, double[] filedWeights, 
				double[] similarityScale, double adjustM){	
		
		double sum = 0.0;		
		// The loop runs to center.length, so scorecase, compFuncs, filedWeights and
		// similarityScale must each be at least that long, or an ArrayIndexOutOfBoundsException is
		// thrown.
		for(int i =0;i<center.length;i++){			
			switch(compFuncs[i]){		
				case absDiff:					
					double absDiff = compFuncAlg.absdiff(center[i], scorecase[i]);
					sum += filedWeights[i]*(absDiff*absDiff);
					break;
					
				case gaussSim:
					// gaussSim is 1 for equal values and 0.5 when they differ by the similarity
					// scale; it is squared and weighted like the other terms.
					double gaussSim = compFuncAlg.gaussSim(center[i], scorecase[i], similarityScale[i]);
					sum += filedWeights[i]*(gaussSim*gaussSim);
					break;
					
				case delta:
					double delta = compFuncAlg.delta(center[i], scorecase[i]);
					sum += filedWeights[i]*(delta*delta);
					break;
					
				case equal:
					double equal = compFuncAlg.equal(center[i], scorecase[i]);
					sum += filedWeights[i]*(equal*equal);
					break;
					
				case table:					
					// Both values are truncated to int to pick a row and a column, so 2.7 reads
					// row 2. A missing or out-of-range cell returns -1, whose square adds the full
					// field weight.
					double table = compFuncAlg.table((int)center[i], (int)scorecase[i]);
					sum += filedWeights[i]*(table*table); //Spec
					break;
			}
		}
		// adjustM rescales the sum for the weight share of missing fields; a value of 1.0 leaves
		// the sum unchanged.
		sum = sum * adjustM;
		return sum;
	}
	
	public double chebychev(double[] center, double[] scorecase, 
					CompareFunctionType[] compFuncs, double[] filedWeights, 
					double[] similarityScale, double adjustM){
		
		// max starts at 0, so negative weighted terms never become the result, and empty arrays
		// give 0.
		double max = 0.0, tmp = 0.0;
		
		for(int i =0;i<center.length;i++){			
			
			switch(compFuncs[i]){		
				case absDiff:					
					tmp = filedWeights[i] * compFuncAlg.absdiff(center[i], scorecase[i]);
					break;
					
				case gaussSim:
					tmp = filedWeights[i]* compFuncAlg.gaussSim(center[i], scorecase[i], similarityScale[i]);
					break;
					
				case delta:
					tmp = filedWeights[i] * compFuncAlg.delta(center[i], scorecase[i]);
					break;
					
				case equal:
					tmp = filedWeights[i] * compFuncAlg.equal(center[i], scorecase[i]);
					break;
					
				case table:					
					tmp = filedWeights[i] * compFuncAlg.table((int)center[i], (int)scorecase[i]);
					break;
			}
			if(tmp > max) max = tmp;
		}
		max = max * adjustM;
		return max;
	}

	public double cityBlock(double[] center, double[] scorecase, 
				CompareFunctionType[] compFuncs, double[] filedWeights, 
				double[] similarityScale, double adjustM){

		double sum = 0.0;
		
		for(int i =0;i<center.length;i++){			
			
			switch(compFuncs[i]){		
				case absDiff:					
					sum += filedWeights[i] * compFuncAlg.absdiff(center[i], scorecase[i]);
					break;
					
				case gaussSim:
					sum += filedWeights[i]* compFuncAlg.gaussSim(center[i], scorecase[i], similarityScale[i]);
					break;
					
				case delta:
					sum += filedWeights[i] * compFuncAlg.delta(center[i], scorecase[i]);
					break;
					
				case equal:
					sum += filedWeights[i] * compFuncAlg.equal(center[i], scorecase[i]);
					break;
					
				case table:					
					sum += filedWeights[i] * compFuncAlg.table((int)center[i], (int)scorecase[i]);
					break;
			}
		}
		sum = sum * adjustM;
		return sum;
	}
	
	public double minkowski(double[] center, double[] scorecase, 
				CompareFunctionType[] compFuncs, double[] similarityScale, 
				double param, double adjustM){
		
		double sum = 0;
			
		for(int i =0;i<center.length;i++){			
			
			switch(compFuncs[i]){		
				case absDiff:					
					// Field weights are not used here; each term is raised to param, so with param
					// 3 an absolute difference of 2 adds 8.
					sum += Math.pow(compFuncAlg.absdiff(center[i], scorecase[i]),param);
					break;
					
				case gaussSim:
					sum += Math.pow(compFuncAlg.gaussSim(center[i], scorecase[i], similarityScale[i]),param);
					break;
					
				case delta:					
					sum += Math.pow(compFuncAlg.delta(center[i], scorecase[i]),param);
					break;
					
				case equal:
					sum += Math.pow(compFuncAlg.equal(center[i], scorecase[i]),param);
					break;
					
				case table:					
					sum += Math.pow(compFuncAlg.table((int)center[i], (int)scorecase[i]),param);
					break;
			}
		}
		sum = sum * adjustM;
		// With param 0, every term is Math.pow(x, 0) = 1, and the method returns exp(sum) instead
		// of using the 1/0 exponent.
		if(param==0.0) return Math.exp(sum);
		else return Math.pow(sum, (1/param) );		
	}
	
	/** In many of the methods in the next section, cases x and y are represented via the following binary 
	 * contingency table:
	 *                              		y
    * 		x        	     1 => attribute present		0 =>attribute absent 
    *          	1 => attribute present 	    		a11				a10			               
    *          	0 => attribute absent	    		a01				a00
    * Values other than 0 and 1 are not counted. 
	 */
	
	public double simpleMatching(double[] center, double[] scorecase){
		
		// Only exact 0.0 and 1.0 are counted. For example, {1,0,1} against {1,0,0} gives a11=1,
		// a00=1 and a10=1, so the result is 2/3.
		int a00 = 0, a01 = 0, a10 = 0, a11 = 0;
		
		for(int i =0; i < center.length; i++){			
			if(0.0 == center[i] && 0.0 == scorecase[i])
				a00++;
			else if(0.0 == center[i] && 1.0 == scorecase[i])
				a01++;
			else if(1.0 == center[i] && 0.0 == scorecase[i])
				a10++;
			else if(1.0 == center[i] && 1.0 == scorecase[i])
				a11++;
		}
				
		// When no position holds a 0/1 pair, the method returns 0 instead of dividing by zero.
		if(0 == (a11 + a10 + a01 + a00))
			return 0.0;
		else
			return (double)(a11+a00)/(a11+a10+a01+a00);		
	}
	
	public double jaccard(double[] center, double[] scorecase){

		// Jaccard leaves out a00, so the same example {1,0,1} against {1,0,0} gives 1/(1+1) = 0.5.
		int a01 = 0, a10 = 0, a11 = 0;
		
		for(int i =0;i<center.length;i++){			
			 if(0.0 == center[i] && 1.0 == scorecase[i])
					a01++;
			else if(1.0 == center[i] && 0.0 == scorecase[i])
					a10++;
			else if(1.0 == center[i] && 1.0 == scorecase[i])
					a11++;
		}		
		if(0 == (a11 + a10 + a01))
			return 0.0;
		else 
			return (double)a11/(a11+a10+a01);			
	}
	
	public double tanimoto(double[] center, double[] scorecase){
		
		int a00 = 0, a01 = 0, a10 = 0, a11 = 0;
		
		for(int i =0;i<center.length;i++){			
		
			if(0.0 == center[i] && 0.0 == scorecase[i])
				a00++;
			else if(0.0 == center[i] && 1.0 == scorecase[i])
				a01++;
			else if(1.0 == center[i] && 0.0 == scorecase[i])
				a10++;
			else if(1.0 == center[i] && 1.0 == scorecase[i])
				a11++;			
		}
								
		// Mismatches count twice in the denominator: the same example gives 2/(2+2) = 0.5.
		if(0 == (a11 + 2 * (a10 + a01) + a00))
			return 0.0;
		else
			return (double)(a11+a00)/(a11+2*(a10+a01)+a00);			
	}
	
	public double binarySimilarity(double[] center, double[] scorecase, 
			double[][] paramC, double[][] paramD){
		
		int a00 = 0, a01 = 0, a10 = 0, a11 = 0;
		
		for(int i =0;i<center.length;i++){		
		
			if(0.0 == center[i] && 0.0 == scorecase[i])
				a00++;
			else if(0.0 == center[i] && 1.0 == scorecase[i])
				a01++;
			else if(1.0 == center[i] && 0.0 == scorecase[i])
				a10++;
			else if(1.0 == center[i] && 1.0 == scorecase[i])
				a11++;			
		}
		
		// The numerator weights each count with paramC[x][y] and the denominator with
		// paramD[x][y], so both need 2x2 entries. If every entry is 1, a match-free case still
		// scores 1.
		double divisor = paramC[1][1] * a11 + paramC[1][0] * a10 + paramC[0][1] * a01 + paramC[0][0] * a00;
		double dividend = paramD[1][1] * a11 + paramD[1][0] * a10 + paramD[0][1] * a01 + paramD[0][0] * a00;
		// A zero denominator returns 0 instead of dividing.
		if(0.0 == dividend)
			return 0.0;
		else return divisor / dividend;
	}
}
