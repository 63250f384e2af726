package com.qualara.ac.generalizedlinear.postestimation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * contains the shared data that are passed to each element
 */
public class PostEstimationSharedData implements ACSerializable{
	private static final long serialVersionUID = 6536041617858824975L;
	/** design matrix */
	private DesignMatrix designMatrix = null;
	/** The full model estimates*/
	private double[] fullModelEst = null;
	/** Redundant parameter*/
	private CCBitSet redun = null;
	/** The initial estimates*/
	private double[] initModelEst = null;
	/** The value of log likelihood for full model estimates*/
	private double logLikelihoodVal = MissingValue.getMissing();
	/** Scale parameter used for full model*/
	private double phi = 0;
	/** Scale parameter used for intercept only model*/
	private double phiInterceptOnly = 0;
	/** k, defaults to 0*/
	private double k = 0;
	/** distribution of the response variable*/
	double[] dependDist = null;
	/** Lower bound for tweedie (in linear predictor space)*/
	private int jLower = -1;
	/** Upper bound for tweedie (in linear predictor space)*/
	private int jUpper = -1;
	/** hessian matrix */
	private DenseSymMatrix hessian = null;
	/** number of cases */
	private long nCaseNumber = 0;

	/**
	 * init PostEstimationSharedData
	 * @param designMatrix 		designMatrix
	 * @param fullModelEst 		the full model estimates
	 * @param redun 	  		redundant parameter
	 * @param dependDist  		distribution of the response variable
	 * @param initModelEst 		initial estimates
	 * @param logLikelihoodVal  log likelihood for given data
	 * @param phi 				scale parameter used for full model
	 * @param phiInterceptOnly 	intercept only scale parameter
	 * @param jLower 			Lower bound for tweedie
	 * @param jUpper 			Upper bound for tweedie
	 * @param hessian 			hessian matrix
	 * @param nCaseNumber 		number of cases
	 */
	public PostEstimationSharedData(DesignMatrix designMatrix,
			double[] fullModelEst, CCBitSet redun, double[] dependDist,
			double[] initModelEst,double logLikelihoodVal
			,double phi,double phiInterceptOnly
			,int jLower,int jUpper, DenseSymMatrix hessian, long nCaseNumber) {
		// Every array and matrix is stored by reference, so callers that later change them also
		// change what each element sees through the getters.
		super();
		this.designMatrix = designMatrix;
		this.fullModelEst = fullModelEst;
		this.redun = redun;
		this.dependDist = dependDist;
		this.initModelEst = initModelEst;
		this.logLikelihoodVal = logLikelihoodVal;
		this.phi = phi;
		this.phiInterceptOnly = phiInterceptOnly;
		this.jLower = jLower;
		this.jUpper = jUpper;
		this.hessian = hessian;
		this.nCaseNumber = nCaseNumber;
	}

	/**
	 * no-parameter constructor
	 */
	public PostEstimationSharedData() {
		super();
	}

	/**
	 * @return return the design matrix
	 */
	public DesignMatrix getDesignMatrix() {
		return designMatrix;
	}

	/**
	 * @return the full model estimates
	 */
	public double[] getFullModelEst() {
		return fullModelEst;
	}

	/**
	 * @return the scale parameter
	 */
	public double getPhi() {
		return phi;
	}

	/**
	 * @return the intercept only scale parameter
	 */
	public double getPhiInterceptOnly() {
		return phiInterceptOnly;
	}

	/**
	 * @return the k
	 */
	public double getK() {
		return k;
	}

	/**
	 * @param k the k to set
	 */
	void setK(double k) {
		// Package-private, so only classes in this package can change k after construction.
		this.k = k;
	}

	/**
	 * get the redundant
	 * @return redundant parameter
	 */
	public CCBitSet getRedun() {
		return redun;
	}

	/**
	 * get the log-likelihood value
	 * @return log likelihood
	 */
	public double getLogLikelihoodVal() {
		return logLikelihoodVal;
	}

	/**
	 * get the distribution of the response variable
	 * @return distribution of the response variable
	 */
	public double[] getDependDist() {
		return dependDist;
	}

	/**
	 * @return the initModelEst
	 */
	public double[] getInitModelEst() {
		return initModelEst;
	}

	/**
	 * @return the jLower
	 */
	public int getjLower() {
		return jLower;
	}

	/**
	 * @return the jUpper
	 */
	public int getjUpper() {
		return jUpper;
	}

	/**
	 * get number of cases
	 * @return number of cases
	 */
	public long getNCaseNumber() {
		return nCaseNumber;
	}

	/**
	 * get the hessian matrix
	 * @return hessian matrix
	 */
	public DenseSymMatrix getHessian() {
		return hessian;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput
	 * )
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Fields are written in a fixed order that readObject mirrors exactly; reordering or
		// adding a field here without the same change there breaks every stream written before.
		designMatrix.writeObject(dataOutput);
		ACSerializationUtils.writeDoubleArray(fullModelEst, dataOutput);
		ACSerializationUtils.writeDoubleArray(dependDist, dataOutput);
		ACSerializationUtils.writeDoubleArray(initModelEst, dataOutput);
		ACSerializationUtils.writeCCBitSet(redun, dataOutput);
		ACSerializationUtils.writeDenseSymMatrix(hessian, dataOutput);
		dataOutput.writeDouble(logLikelihoodVal);
		dataOutput.writeDouble(phi);
		dataOutput.writeDouble(phiInterceptOnly);
		// k is written even though the full constructor never sets it, so a stream carries 0
		// unless setK was called before serialization.
		dataOutput.writeDouble(k);
		dataOutput.writeInt(jLower);
		dataOutput.writeInt(jUpper);
		dataOutput.writeLong(nCaseNumber);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// A fresh DesignMatrix is created rather than reusing the field, so reading replaces any
		// matrix this instance held before.
		designMatrix = new DesignMatrix();
		designMatrix.readObject(dataInput);
		fullModelEst = ACSerializationUtils.readDoubleArray(dataInput);
		dependDist = ACSerializationUtils.readDoubleArray(dataInput);
		initModelEst = ACSerializationUtils.readDoubleArray(dataInput);
		redun = ACSerializationUtils.readCCBitSet(dataInput);
		hessian = ACSerializationUtils.readDenseSymMatrix(dataInput);
		logLikelihoodVal = dataInput.readDouble();
		phi = dataInput.readDouble();
		phiInterceptOnly = dataInput.readDouble();
		k = dataInput.readDouble();
		jLower = dataInput.readInt();
		jUpper = dataInput.readInt();
		nCaseNumber = dataInput.readLong();
		// Returns this instance, now filled from the stream, so the caller can use the no-argument
		// constructor and then read.
		return this;
	}
}
