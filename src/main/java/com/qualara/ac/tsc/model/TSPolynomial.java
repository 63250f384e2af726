package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;

/**
 * Class to hold and work with polynomials.
 * 
 * <p> Written originally as TSPolynomial class.
 */
@FromCppClass("TSPolynomial")
public class TSPolynomial {

	/**
	 * coefficients, lowest order first
	 */
	private double[] fCoeffs;
	
	/**
	 * the actual degree (excluding zeros)
	 */
	private int fActualDegree;
		
	/**
	 * default tolerance for accuracy
	 */
	private static double gTolerance;
	
	/**
	 * Constructor, a dummy polynomial, containing just 1 term,
	 * zero, of order 0 (constant).
	 */
	public TSPolynomial() {
		fActualDegree = 0;
	    fCoeffs = ArrayUtils.newArray(0.0, 1);
	}
	
	/**
	 * Construct a polynomial populated with the supplied coefficients.
	 * The actual degree of the polynomial is <i>the degree of the
	 * term having non-zero coefficient of greatest degree</i>.
	 *  
	 * @param coeffs 
	 *		the coefficients.
	 */
	public TSPolynomial( double[] coeffs) {
		fCoeffs =coeffs;
		fActualDegree = coeffs.length - 1;
		if (coeffs.length == 0) {
			// Array order differs from the default constructor's call. Both give a single zero
			// term, which keeps ActualDegree at 0 for an empty input.
			fCoeffs = ArrayUtils.newArray(1, 0.0);
			fActualDegree = 0;
		} else {
			SetOrder();
		}
	}
	
	/**
	 * Set the coefficients of the polynomial.
	 * 
	 * @param coeffs
	 * 		the coefficients.
	 */
	public void SetCoeffs( double[] coeffs) 
	{
	    int numberCoeffs = coeffs.length;
	    if (numberCoeffs == 0) {
	        fCoeffs = ArrayUtils.newArray(1, 0.0);
	        fActualDegree = 0;
	    }
	    else {        		
	        fCoeffs = coeffs;	// TODO:  this should be a deep copy?
	        SetOrder();
	    }
	}
	
	/**
	 * Set one coefficient of the polynomial, specified by the order.
	 *
	 * @param	coeff
	 * 		the coefficient.
	 * @param	index
	 * 		which coefficient to set.
	 *
	 * @return
	 * 		<code>true</code> if setting was successful, else <code>false</code>.
	 */
	public boolean SetOneCoeff( double coeff, int index) 
	{
	    boolean result = true;
	    // The array is never grown here, so an index past DefinedDegree is refused and leaves the
	    // polynomial unchanged.
	    if (index >= fCoeffs.length) {
	        result = false;   // Error: index exceeds the stored coefficients
	    } else if (index > fActualDegree && coeff != 0.0) {
	        fCoeffs[index] = coeff;
	        fActualDegree = index;
	    } else {
	        fCoeffs[index] = coeff;
	        // Zeroing the leading term forces a rescan to find the next non-zero term below it.
	        if (index == fActualDegree && coeff == 0.0)
	            SetOrder();
	    }
	    
	    return result;
	}
	
	/**
	 * Return the actual degree (order - 1, excluding terms
	 * of zero coefficient).
	 * 
	 * @return
	 * 		the degree.
	 */
	public int ActualDegree() 
	{    
		return fActualDegree;	
	}
	
	/**
	 * Return the degree defined by the stored coefficients
	 * (number of coefficients stored minus one).
	 * 
	 * <p> This number is not the actual degree of the
	 * polynomial, since trailing terms can be zeroed out,
	 * without removing the terms entirely. 
	 * 
	 * @return
	 * 		the defined degree.
	 */
	public int DefinedDegree() 
	{    
		return (fCoeffs.length - 1);	
	}
	
	/**
	 * Remove the trailing terms having zero coefficients beyond the
	 * actual degree, by copying the coefficients into an appropriately
	 * sized array.
	 *  
	 * @return
	 * 		<code>true</code> if clean up was necessary, else <code>false</code>.
	 */
	public boolean CleanUp() 
	{
	    boolean result = true;
	    if (fActualDegree != fCoeffs.length - 1) {
	    	// The copy loop below only rewrites values the resize already keeps. Actual degree is
	    	// never changed here, so the result still keeps the invariant that fActualDegree is at
	    	// most DefinedDegree.
	    	double[] cCopy = fCoeffs.clone();
	    	fCoeffs = ArrayUtils.resize(fCoeffs, fActualDegree + 1);
	    	for (int i = 0; i <= fActualDegree; i++)
	    		fCoeffs[i] = cCopy[i];
	    }
	    else	  // No cleaning up necessary
	        result = false;
	    
	    return result;
	}

	/**
	 * Scale all coefficients by a constant.
	 * 
	 * @param factor
	 * 		the factor.
	 */
	public void Scale( double factor) 
	{
		ArrayUtils.mul(fCoeffs,factor);
	}
	
	/**
	 * Normalize the polynomial so the high-order coefficient is unity.
	 * 
	 * @return 
	 * 		<code>false</code> if normalization impossible, otherwise <code>true</code>.
	 */
	public boolean NormalizeHigh() 
	{
		// This reads before the degree test. A constant polynomial is set to 1.0 and not divided
		// by itself, and the zero polynomial reports failure.
		double factor = fCoeffs[fActualDegree];
	    boolean result = true;
	    if (fActualDegree == 0) {
	        if (factor == 0.0)    // 0 polynomial.
	            result = false;
	        else                  // constant polynomial
	            fCoeffs[0] = 1.0;   // convert value to 1.0.
	    } else
	        Scale(1.0 / factor);
	    
	    return result;
	}
	
	/**
	 * Normalize the polynomial so the constant coefficient is unity.
	 * 
	 * @return 
	 * 		<code>false</code> if normalization impossible, otherwise <code>true</code>.
	 */
	public boolean NormalizeConst() 
	{
		double factor = fCoeffs[0];
		boolean result = true;
		if (factor ==  0.0) // error, constant coefficient zero
			result = false;
		else 
			Scale(1.0 / factor);
		
		return result;
	}

	/**
	 * Add polynomials and keep actual order maintained.
	 * This is NOT a static method - the result replaces <i>this</i>.
	 * 
	 * @param rhs
	 * 		the right hand side of addition.
	 * @return
	 * 		reference to <i>this</i>.
	 */
	public TSPolynomial add(TSPolynomial rhs) 
	{    
		double[] cCopy = fCoeffs.clone();
		// The result is as long as the longer operand. Terms that cancel stay stored as zeros and
		// only the actual degree drops; for example, (1+x) minus x keeps two terms with degree 0.
		int 	numberCoeffs = Math.max(fCoeffs.length, rhs.fCoeffs.length);
		int 	oldSize      = fCoeffs.length;
		fCoeffs = ArrayUtils.resize(fCoeffs, numberCoeffs, 0.0);
	    
	    // add left-hand terms (this)
		int i;
		for (i = 0; i < oldSize ; i++) 
			fCoeffs[i] = cCopy[i];

	    // add right-hand (r) terms 
		for (i = 0; i < rhs.fCoeffs.length ; i++) 
			fCoeffs[i] += rhs.fCoeffs[i];
	    
	    SetOrder();
	    
	    return this;
	}
	
	/**
	 * Substract polynomials and keep actual order maintained.
	 * This is NOT a static method - the result overwrites <i>this</i>.
	 * 
	 * @param rhs
	 * 		the right-hand side of subtraction.
	 * @return
	 * 		reference to <i>this</i>.
	 */
	public TSPolynomial substract(TSPolynomial rhs)
	{   
		double[] cCopy = fCoeffs.clone();
		int 			 numberCoeffs = Math.max(fCoeffs.length, rhs.fCoeffs.length);
		int 			 oldSize      = fCoeffs.length;
		
	    fCoeffs =  ArrayUtils.resize(fCoeffs, numberCoeffs, 0.0);
	    
	    // add left-hand terms (this)
	    int i;
		for (i = 0; i < oldSize ; i++) 
			fCoeffs[i] = cCopy[i];

	    // subtract right-hand (r) terms 
		for (i = 0; i < rhs.fCoeffs.length ; i++) 
			fCoeffs[i] -= rhs.fCoeffs[i];
	    
	    SetOrder();
	    
	    return this;
	}
	
	/**
	 * Multiply polynomials.
	 * This is NOT a static method - result is assigned to  <i>this</i>.
	 * 
	 * @param rhs
	 * 		the right-hand side (factor) of the multiplication.
	 * @return
	 * 		reference to <i>this</i>.
	 */
	public TSPolynomial mul(TSPolynomial rhs)
	{  
		// Stored lengths are used, not actual degrees, so trailing zero terms enlarge the product
		// array. SetCoeffs then trims only the degree. For example, lengths 3 and 2 give 4
		// coefficients.
		long lOrder = fCoeffs.length - 1;
		long rOrder = rhs.fCoeffs.length - 1;

		long 		newOrder = lOrder + rOrder;
	    double[]	newCoeffs = new double[(int) (newOrder + 1)];

	    for (long inew = 0; inew <= newOrder; inew++) {
	        double  sum = 0.0;
	        // This limits i so that both indices stay inside their arrays. For example, with
	        // lOrder 2, rOrder 1 and inew 3, i runs from 2 to 2.
	        long iFirst = Math.max( inew - rOrder, 0L);
	        long iLast  = Math.min( inew, lOrder);
	        for (long i = iFirst ; i <= iLast; i++) 
	            sum += fCoeffs[(int) i]*rhs.fCoeffs[(int) (inew - i)];
	        newCoeffs[(int) inew] = sum;
	    }
	    
	    SetCoeffs(newCoeffs);        
	    
	    return this;
	}
	    
	/**
	 * Get a coefficient.
	 * 
	 * @param	index
	 * 		order identifying the coefficient.
	 * @return	
	 * 		the corresponding coefficient, 0 if order is exceeds capacity.
	 */
	public double get( int index) 
	{   
	    double result = 0.0;
	    // A negative index is not guarded and throws.
	    if (index < fCoeffs.length) 
	    	result = fCoeffs[index];
	    
	    return result;
	}
		   
	/**
	 * Set one coefficient of the TSPolynomial.
	 *
	 * @param	index
	 * 		specify the coefficient exponent.
	 * @param  	val
	 * 		the new value.
	 */
	public void set( int index, double val) 
	{   
	    // Unlike SetOneCoeff, this neither checks the index nor updates the actual degree, so a
	    // non-zero value above it is ignored by Evaluate.
	    fCoeffs[index] = val;
	}


	/**
	 * Evaluates the polynomial at some value.
	 * 
	 * @param  	value
	 * 		the value at which to evaluate.
	 * @return
	 * 		the value of the polynomial.
	 */
	public double Evaluate( double value) 
	{
	    // Only terms up to the actual degree are used, so stored trailing zeros cost nothing.
	    double result = fCoeffs[fActualDegree];
	    
	    // Use Horner's scheme
	    for (int i = fActualDegree; i > 0 ; i--) {
	        result = result*value + fCoeffs[i - 1];
	    }
	    
	    return result;
	}
	
	/**
	 * Tests whether the roots of the polynomial lie outside the unit circle.
	 * Use Schur-Cohn criterion to avoid root-finding.
	 * 
	 * @param userTolerance
	 *      specify the tolerance to use: set to a negative value to use the default value.
	 * @return
	 *      <code>true</code> if all roots outside unit circle, else <code>false</code>.
	 */
	public boolean AllRootsOutUnit( double userTolerance) 
	{
	    // Is constant term zero?
	    double polyConst = fCoeffs[0];
	    
	    // gTolerance is never assigned in this class, so the default is 0.0 unless set elsewhere
	    // in the class's static state.
	    double tolerance = userTolerance;
	    if (userTolerance < 0.0) 
	    	tolerance = gTolerance;  // using default tolerance

	    boolean result = true;
	    // A zero constant term means the polynomial has a root at zero. The loop is skipped and
	    // the method reports false.
	    if (polyConst == 0.0)
	        result = false;
	    
	    // Copy coefficients.
	    int degree = fActualDegree;
	    // For a constant polynomial this array is empty and the loop never runs, so a non-zero
	    // constant reports true.
	    double[] cCopy = new double[degree];
		int 			m = degree;
		
	    // Adjust fictitiously for equation otherwise monic.
	    if (result)
	        for (int j = 0; j < degree; j++)
	            cCopy[j] = -fCoeffs[j + 1]/polyConst;
	    
	    // Perform reductions (m steps, m =  degree).
	    while (m >= 1 && result) {
	        double test = 1.0 - (cCopy[m - 1]*cCopy[m - 1]);
	        // If test <= tolerance, coefficient (m - 1) has modulus
	        // too close to or above 1, so a root is not outside the unit circle
	        if (test > tolerance) {
	            if (m > 1) {
	                // Coefficients j and m-j are updated as a pair. When the two meet at the
	                // middle (k == j), only one value exists, hence the separate division.
	                int l = m/2;
	                for (int j = 1; j <= l ; j++) {
	                    int k = m - j;
	                    if (k == j) 
	                        cCopy[j - 1] /= (1.0 - cCopy[m - 1]);
	                    else {
	                        double temp = (cCopy[j - 1] + cCopy[m - 1]*cCopy[k - 1]) / test;	                        
	                        cCopy[k - 1] = (cCopy[k - 1] + cCopy[m - 1]*cCopy[j - 1]) / test;
	                        cCopy[j - 1] = temp;
	                    }
	                }
	            }
	        m--;
	        } else {
	        	result = false;      // cc[m] > 1 - tolerance
	        }
	    }
	    
	    return result;
	}

		
	/**
	 * The default tolerance is passed directly rather than as a negative value; either way gives
	 * the same result.
	 */
	public boolean AllRootsOutUnit() 
	{    
		return AllRootsOutUnit(gTolerance);	
	}

	/**
	 * Find the roots of a polynomial if roots can be found.
	 * Root finding is not performed; no roots are ever reported.
	 *
	 * @param	rootReal
	 * 		the real parts of the roots.
	 * @param	rootImag
	 * 		the imaginary parts of the roots.
	 * @return
	 * 		the number of roots found (always zero).
	 */
	public int FindRoots( double[] rootReal, double[] rootImag) 
	{   
	    int nRoots = 0;
	    
	    if (fActualDegree > 0) {
		    double rootModulus[] = new double[fActualDegree];
		    double ds[] = new double[fActualDegree];
	    }
	    return nRoots;
	}
	
	/**
	 * Set the order of the polynomial to the current maximum order
	 * of non-zero coefficients.
	 */
	private void SetOrder() 
	{	    
	    // The scan stops at index 1, so index 0 is never examined. The zero polynomial ends with
	    // degree 0, not -1.
	    fActualDegree = fCoeffs.length - 1;
	    for (int i = fActualDegree + 1; i > 1 ; ) {
	        i--;
	        if ( fCoeffs[i] != 0.0) 
	        	break; // in the for-loop
	        fActualDegree--;
	    }
	}
}
