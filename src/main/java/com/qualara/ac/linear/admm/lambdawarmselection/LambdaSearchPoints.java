package com.qualara.ac.linear.admm.lambdawarmselection;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * The LambdaSearchPoints class returns the number of desired lambda search 
 * points, and the minimal, maximal, and an array of logarithmically 
 * equally distributed lambda values over the interval [minLambda, maxLambda],
 * ordered from lambda_{1} = maxLambda down to lambda_{K} = minLambda,
 * with log(lambda_{k}) - log(lambda_{k+1}) = (log(maxLambda) - log(minLambda))/(K-1).
 */
public class LambdaSearchPoints {
	
	private int nPoints = 0;						// number of lambda search points
	private double minLambda = Math.exp( -10.0 );	// minimal lambda value
	private double maxLambda = Double.MAX_VALUE;	// maximal lambda value
	private double[] points = null;					// array of lambda search points
	
	/**
	 * Constructor implementing the generation logic
	 * @param nPoints number of points
	 * @param minLambda minimum lambda
	 * @param maxLambda maximum lambda
	 */
	public LambdaSearchPoints( int nPoints, double minLambda, double maxLambda ) {
		// validate input arguments
		boolean validArgs = nPoints > 1 && minLambda > 0.0 && maxLambda > minLambda;
		// Requires at least two points and 0 < minLambda < maxLambda; otherwise the log spacing is
		// undefined.
		if( !validArgs ) {
			throw new ACException( ACMessages.INTERNAL_ERROR );
		}
		this.nPoints = nPoints;
		this.minLambda = minLambda;
		this.maxLambda = maxLambda;
		points = new double[nPoints];
		
		// fill array of lambda search points
		// logarithmic distribution
		double delta = (Math.log(maxLambda) - Math.log(minLambda))/(nPoints - 1);
		// Ratio between neighbouring points. Example: 3 points over [1, 100] gives delta =
		// ln(100)/2, coef = 10, points {100, 10, 1}.
		double coef = Math.exp( delta );
		// set maximum and minimum points
		points[ 0 ] = maxLambda;
		// The end point is set exactly rather than by repeated division, so rounding cannot shift
		// minLambda.
		points[ nPoints-1 ] = minLambda;
		// set the intermediate points
		
		for( int i = 1; i < nPoints - 1; i++ ) {
			points[ i ] = points[ i - 1 ] / coef;
		}
		// end of constructor
	}
	
	/** Returns the number of points */
	public int getNumberOfLambdaSearchPoints() {
		return nPoints;
	}
	
	/** Returns the minimal lambda value */
	public double getMinLambda() {
		return minLambda;
	}
	
	/** Returns the maximal lambda value */
	public double getMaxLambda() {
		return maxLambda;
	}
	
	/** Returns array of lambda search points */
	public double[] getLambdaSearchPoints() {
		// Returns the internal array itself; callers that change it change this object's points.
		return points;
	}
}
