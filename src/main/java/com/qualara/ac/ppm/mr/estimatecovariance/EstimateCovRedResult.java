package com.qualara.ac.ppm.mr.estimatecovariance;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.ppm.base.PPMSpatialCovar;
import com.qualara.ac.ppm.settings.PPMSettings;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * EstimateCovRedResult holds the matrix s and the matrix t, accumulated from
 * the epsilon vectors multiplied to second-order matrices, and whether the
 * auto-regressive fit is perfect.
 */
public class EstimateCovRedResult
		implements ACSerializable, Mergeable<EstimateCovRedResult> {

	/**
	 * Serial Version UID.
	 */
	private static final long serialVersionUID = 5877659012577483615L;
	
	/**
	 * Log
	 */
	private static final Logger log = LogManager
			.getLogger(EstimateCovRedResult.class);

	/**
	 * The result of matrix s.
	 */
	private DenseSymMatrix sMatrix = null;
	
	/**
	 * The result of matrix t.
	 */
	private DenseSymMatrix tMatrix = null;
	
	/**
	 * Whether the auto-regressive fit is perfect.
	 */
	private boolean arPerfectFit = true;

	/**
	 * This record number of merged
	 */
	private transient int nMerged = 0;

	public EstimateCovRedResult() {
	}

	/**
	 * Constructor
	 * @param sMat the result of matrix s
	 * @param tMat the result of matrix t
	 */
	public EstimateCovRedResult(DenseSymMatrix sMat, DenseSymMatrix tMat) {
		// The matrices are stored by reference, not copied, so merge changes the caller's
		// matrices.
		this.sMatrix = sMat;
		this.tMatrix = tMat;
	}

	/**
	 * Used to serializeable
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Throws NullPointerException if either matrix is still null, for example on a
		// default-constructed result.
		sMatrix.writeObject(dataOutput);
		tMatrix.writeObject(dataOutput);

		dataOutput.writeBoolean(this.arPerfectFit);
	}

	/**
	 * Used to deserializeable
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.sMatrix = new DenseSymMatrix();
		this.tMatrix = new DenseSymMatrix();

		sMatrix.readObject(dataInput);
		tMatrix.readObject(dataInput);
		// Read order must match writeObject: s, t, then the flag.
		this.arPerfectFit = dataInput.readBoolean();
		return this;
	}

	/**
	 * This method will deal with the addition of the two matrix.
	 */
	@Override
	public void merge(EstimateCovRedResult other) {

		// The first merge takes other's matrices by reference, so later merges also change other's
		// matrices.
		if (this.sMatrix == null) {
			this.sMatrix = other.getsMatrix();
			this.tMatrix = other.gettMatrix();
		} else {

			int numRows = this.sMatrix.getNRows();
			// Packed symmetric storage: n rows take n(n+1)/2 entries, so 3 locations give 6. Both
			// results must have the same size.
			for (int i = 0; i < numRows * (numRows + 1) / 2; i++) {
				this.sMatrix
						.getMatrix()[i] = this.sMatrix.getMatrix()[i]
								+ other.getsMatrix().getMatrix()[i];
				this.tMatrix
						.getMatrix()[i] = this.tMatrix.getMatrix()[i]
								+ other.gettMatrix().getMatrix()[i];
			}

		}
		this.arPerfectFit = this.arPerfectFit && other.isArPerfectFit();
		// Counted even on the first merge where the matrices are only adopted; not serialized.
		this.nMerged++;
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}

	/**
	 * @return the matrixSij
	 */
	public DenseSymMatrix getsMatrix() {
		return sMatrix;
	}

	/**
	 * @param matrixSij
	 *            the matrixSij to set
	 */
	public void setsMatrix(DenseSymMatrix matrixSij) {
		this.sMatrix = matrixSij;
	}

	/**
	 * @return the matrixTij
	 */
	public DenseSymMatrix gettMatrix() {
		return tMatrix;
	}

	/**
	 * @param matrixTij
	 *            the matrixTij to set
	 */
	public void settMatrix(DenseSymMatrix matrixTij) {
		this.tMatrix = matrixTij;
	}

	/**
	 * @return the arPerfectFit
	 */
	public boolean isArPerfectFit() {
		return arPerfectFit;
	}

	/**
	 * @param arPerfectFit
	 *            the arPerfectFit to set
	 */
	public void setArPerfectFit(boolean arPerfectFit) {
		this.arPerfectFit = arPerfectFit;
	}

	/**
	 * s holds the summed epsilon products and t the count per entry; the tolerance is passed to
	 * the covariance object.
	 */
	public PPMSpatialCovar handleFinRes(int nLocations, PPMSettings settings) {
		log.debug("Input of compute PPMSpatialCovar: nLocations = "
				+ nLocations);
		log.debug("s matrix = " + sMatrix.toString());
		log.debug("t matrix = " + tMatrix.toString());
		PPMSpatialCovar spatialCovar = new PPMSpatialCovar(nLocations,
				tMatrix, sMatrix);
		spatialCovar.setTol(settings.getComputeTolerance());

		return spatialCovar;
	}

}
