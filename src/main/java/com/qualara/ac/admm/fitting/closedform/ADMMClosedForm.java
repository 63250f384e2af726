package com.qualara.ac.admm.fitting.closedform;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

import java.util.Arrays;

/**
 * This class estimates parameters for ADMM by using the Cholesky Decomposition.
 * object function: 0.5*(-2*y'*A*X + X'*A'*A*X ) + rho*(-Z+U))'*X + 0.5*rho*Z'*Z – 0.5*rho*U'*U
 */
public class ADMMClosedForm {
	
	/**  Number of parameters to estimate */
	private int nEstParams;

	/**  Step in constraint by var symmetric form */
	private double rho;
	
	/** rho * (Z - U) */
	private double[] zMinusUtimesRho;
	
	/**
	 * Record y'*y
	 */
	private double yTy;

	/**
	 * Record A'*y
	 */
	private double[] vATy;

	/**
	 * Record A'*A
	 */
	private DenseSymMatrix mATA;

	/**
	 * Array to record estimated parameters
	 */
	private double[] estParams;
	
	/**
	 * the tolerance used to determine whether Cholesky gets completed.
	 */
	private double compTol;
	
	/**
	 * TODO:not sure if needed, record redundant parameters
	 */
	private CCBitSet redun = null;	

	/**
	 * Constructor, allocates work arrays
	 */
	public ADMMClosedForm(int nEstParams) {
		// Every work array is sized to nEstParams; later loops index up to nEstParams without
		// checks.
		this.nEstParams    = nEstParams;		
		this.zMinusUtimesRho    = null;
		this.rho           = 1.0;
		this.zMinusUtimesRho    = new double[nEstParams];   //TODO: make sure the array has length nEstParams
		this.yTy           = 0.0;
		this.vATy          = null;
		this.mATA          = null;
		this.estParams     = null;		
		// Default threshold below which a Cholesky pivot counts as zero.
		this.compTol       = 1.0e-12;		//set a default value
		redun              = null;				
		this.mATA          = new DenseSymMatrix(nEstParams);
		this.vATy          = new double[nEstParams];
		this.estParams     = new double[nEstParams];		
		this.redun         = new CCBitSet(nEstParams);
	}
	
	/**
	 * Constructor
	 * Allocates work arrays, sets rho and initializes rho*(Z-U)
	 */	
	public ADMMClosedForm(int nEstParams, double[] vectorU, double[] vectorZ, double rho) {	
		// Z and U may be longer than nEstParams; only the first nEstParams entries are used.
		this(nEstParams);
		if(vectorU.length >= this.nEstParams && vectorZ.length >= this.nEstParams) {
			this.rho = rho;
			for(int i = 0; i < this.nEstParams; i++)
				this.zMinusUtimesRho[i] = this.rho * (vectorZ[i] - vectorU[i]);
		} else {
			// Either vector shorter than nEstParams is rejected instead of reading past its end.
			throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
		}
	}

	/**
	 * Input updated accumulations
	 * 
	 * @param minusYTy
	 *            negated y'*y
	 * @param minusVATy
	 *            negated A'*y
	 * @param mATA
	 *            matrix A'*A
	 */
	public void setAccumStats(double minusYTy, double[] minusVATy, DenseSymMatrix mATA) {
		// Inputs arrive negated and are flipped back here, so callers must pass -y'y and -A'y.
		this.yTy      = -minusYTy;
		// Loops over minusVATy.length, which must not exceed nEstParams or the copy throws.
		for(int i = 0; i < minusVATy.length; i++)
			this.vATy[i] = -minusVATy[i];		
		// Keeps a reference to the caller's matrix, not a copy; reset() clears that shared matrix.
		this.mATA  = mATA;
	}
	
	/**
	 * Sets tolerance used by the Cholesky decomposition to detect redundant parameters.
	 * 
	 * @param compTol
	 *            Tolerance
	 */
	public void setTol(double compTol) {
		this.compTol = compTol;
	}

	
	/**
	 * Performs estimation.
	 * 
	 * @return Returns true if successful, false otherwise
	 */
	public boolean estimate() {
		
		boolean result = true;
		//make a copy of A'A+rho
		DenseSymMatrix chol = new DenseSymMatrix(nEstParams);
		// Factorization overwrites its matrix, so work on a copy to keep A'A for getObjFun.
		this.mATA.copyTo(chol);
		// Adding rho to the diagonal gives A'A + rho*I, the ridge-like system of the ADMM
		// x-update.
		chol.addConstToDiagonal(this.rho);
		
		double[] minDg = new double[1];
		//TODO: find out what the parameters minDg, bigLmt, wantCompOrSign mean
		int nZeroPiv = chol.lTChol(this.compTol, 1.0e-4, minDg, this.redun, false );	
		// Succeeds as long as at least one pivot is nonzero; for 3 parameters, 0 to 2 zero pivots
		// still count as success.
		result = nZeroPiv < nEstParams;
		if(result) {
			double[] regulATy = new double[nEstParams];
			for(int i = 0; i < nEstParams; i++)
				regulATy[i] = this.vATy[i] + this.zMinusUtimesRho[i];
			//solve (A'A + rho*I) * estParams = A'y + rho*(Z-U)
			chol.lTSubstitute(regulATy, this.estParams);
		}	
		return result;
	}

	/**
	 * Compute objfun = 0.5*(estParams'*A'*A*estParams - 2*y'*A*estParams + y'*y)
	 * @return objfun
	 */
	public double getObjFun(){
		// Uses the stored y'y, A'y and A'A with the latest estParams; call after estimate() for a
		// meaningful value.
		return (this.mATA.computeVSV(estParams) 
		        - 2.0*MathFun.dDot(nEstParams, this.vATy, 0, 1, estParams, 0, 1) 
		        + this.yTy) * 0.5;
	}
	
	/**
	 * Reset arrays mATA, vATy and yTy as zero
	 */
	public void reset() {
		this.yTy = 0.0;
		Arrays.fill(this.vATy, 0.0);
		this.mATA.clear();
	}
	
	/**
	 * Sets rho and reset
	 * @param rho step in constraint by var symmetric form
	 */
	public void reset(double rho) {
		this.reset();		
		// The stored rho*(Z-U) is rescaled to the new rho, e.g. old rho 1, new rho 2 doubles every
		// entry; oldRho must be nonzero.
		double oldRho = this.rho;
		this.rho = rho;
		for(int i = 0; i < nEstParams; i++) {
			this.zMinusUtimesRho[i] *= this.rho / oldRho;  
		}
	}
	
	public double getyTy() {
		return this.yTy;
	}
	
	public double[] getATy() {
		return this.vATy;
	}
	
	public DenseSymMatrix getATA() {
		return this.mATA;
	}
	
	public double[] getEstParams() {
		return this.estParams;
	}
	
	/**
	 * Copies Estimated Parameters.
	 * 
	 * @param estParams
	 *            Array to copy parameters to
	 * @return boolean
	 */
	public boolean getEstParams(double[] estParams) {
		return MathFun.dCopy(this.estParams, estParams);
	}
	
	public CCBitSet getRedun() {
		return this.redun;
	}
}
