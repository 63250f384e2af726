package com.qualara.ac.acpmml.model.cluster;

import java.io.Serializable;

/*
 *	The definitions of the comparision funtion refer to the PMML spec.
 */
public class StandardCompFuncAlg implements Serializable {

	// Tolerance used when comparing double values for equality
	private static final double EpsilonValue = 2.22045e-14;
	private double[][] matrix = null; 
	
	StandardCompFuncAlg(){		
	}
	
	public void setTableMatrix(double[][] pMatrix){
		this.matrix = pMatrix;
	}
	
	public double absdiff(double x, double y){		
		return Math.abs(x-y);
	}
	/*
	 *  gaussSim(x,y) = exp(-(ln2 * ((x-y)/s)^2))
	 * 'x' and 'y' designate two field values which are to be compared using the results based on 
	 * the Reference point and the setting of the Similarity scale. The result is symmetric: gaussSim(x,y)=gaussSim(y,x)
	 * the similarity has the value of 0.5 if 'x' and 'y' is off from each other by the similarity scale 	seting.
	 */
	public double gaussSim(double x, double y, double s){

		double z = x-y;
		// Using ln 2 makes the result exactly 0.5 when |x-y| equals s. For example, x=3, y=1, s=2
		// gives exp(-ln2) = 0.5. When s is 0 the division is by zero.
		double gaussianVar = 2.0;  // approach 0.5 when the similarity scale is met.
		return Math.exp(-Math.log(gaussianVar) * z * z / (s * s));
	}
 
	/*
	 * 	The delta function simply compares two values and returns 0 if they are identical, 
	 * 	but 1 if they are different.
	 * 	use epsilon value because of double data precision
	 */
	public double delta(double x, double y){		
		// Differences smaller than this tolerance count as identical, which absorbs rounding error
		// in double values.
		return (Math.abs(x-y) < EpsilonValue)  ? 0.0 : 1.0;
	}
	
	/*
	 * 	'equal' is same as delta except the results are inverted.
	 */
	public double equal(double x, double y){		
		return (Math.abs(x-y) < EpsilonValue)  ? 1.0 : 0.0;
	}
		
	/*
	 * 	Fill with a look up table.
	 */	
	public double table(int x, int y){
		// A missing table, a missing row, or an index past the end gives -1. A negative index is
		// not checked.
		if(null != matrix && x<matrix.length 
				&& null != matrix[x] && y<matrix[x].length)
			return matrix[x][y] ;
		else{
			
			// Not given or out of table scope 
			return -1.0; 
		}
	}	
}
