/*
 * Holds two symmetric matrices and a perfect-fit flag that partial results add together through
 * merge, then turns the combined matrices into a fitted spatial covariance structure. Partial
 * results travel through writeObject and readObject, which share one fixed order: s matrix, t
 * matrix, flag. After all merges, handleFinRes passes the summed matrices, a distance matrix and
 * the settings to SpatialCovarStructure and runs its model fit.
 */
package com.qualara.ac.stp.mr.fitmodelcheckgoodness;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.stp.base.SpatialCovarStructure;
import com.qualara.ac.stp.parameters.STPSettings;
import com.qualara.ac.stp.parameters.SpatialCovarianceMatrixMethod;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.log4j.Logger;

public class FitModelCheckRedResult implements ACSerializable , Mergeable<FitModelCheckRedResult>{


	private static final long serialVersionUID = 5877659012577483615L;
	
	private static final Logger log = Logger.getLogger(FitModelCheckRedResult.class);
	
	/**
	 * Null until the constructor, the setter, readObject or the first merge sets it; writeObject
	 * and handleFinRes dereference it, so it must be set before either runs.
	 */
	private DenseSymMatrix sMatrix = null;

	private DenseSymMatrix tMatrix = null;
	
	private boolean arPerfectFit = true; 
	
	/**
	 * Counts merge calls on this instance only; writeObject does not write it, so a deserialized
	 * result starts at zero.
	 */
	private transient int nMerged = 0;
	
	
	public FitModelCheckRedResult() {
	}

	public FitModelCheckRedResult(DenseSymMatrix sMatrix, DenseSymMatrix tMatrix) {
		this.sMatrix = sMatrix;
		this.tMatrix = tMatrix;
	}
	
	@Override
	public void writeObject(DataOutput out) throws IOException {
		sMatrix.writeObject(out);
		tMatrix.writeObject(out);
		out.writeBoolean(arPerfectFit);
	}

	@Override
	public Object readObject(DataInput in) throws IOException {
		// New matrix objects are read into, so reading never overwrites arrays that an earlier
		// merge may share with another result.
		sMatrix = new DenseSymMatrix();
		tMatrix = new DenseSymMatrix();
		sMatrix.readObject(in);
		tMatrix.readObject(in);
		arPerfectFit = in.readBoolean();
		return this;
	}
	
	
	/**
	 * The first merge into an empty result adopts the other's matrices by reference, so later
	 * merges also change the arrays of that first result. arPerfectFit stays true only if both are true.
	 */
	@Override
	public void merge(FitModelCheckRedResult result) {
		if (this.sMatrix == null) {
			this.sMatrix = result.getsMatrix();
			this.tMatrix = result.gettMatrix();
		} else {
			int n = this.sMatrix.getNRows();
			// The loop covers n*(n+1)/2 array entries, one triangle of an n-by-n symmetric matrix,
			// e.g. n=4 gives 10; the other result's matrices must hold at least that many entries.
			for (int i = 0; i < n*(n+1)/2; i++) {
				this.sMatrix.getMatrix()[i] += result.getsMatrix().getMatrix()[i];
				this.tMatrix.getMatrix()[i] += result.gettMatrix().getMatrix()[i];
			}
		}
		this.arPerfectFit = this.arPerfectFit && result.isArPerfectFit();
		nMerged++;
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}

	public DenseSymMatrix getsMatrix() {
		return sMatrix;
	}

	public void setsMatrix(DenseSymMatrix sMatrix) {
		this.sMatrix = sMatrix;
	}

	public DenseSymMatrix gettMatrix() {
		return tMatrix;
	}

	public void settMatrix(DenseSymMatrix tMatrix) {
		this.tMatrix = tMatrix;
	}

	public boolean isArPerfectFit() {
		return arPerfectFit;
	}

	public void setArPerfectFit(boolean arPerfectFit) {
		this.arPerfectFit = arPerfectFit;
	}
	
	public SpatialCovarStructure handleFinRes(int nLocations, DenseSymMatrix distMat, 
					STPSettings settings) {
		
		if(log.isDebugEnabled()){
			log.debug("Input of compute SpatialCovarStructure: nLocations = " + nLocations);
			log.debug("Distances matrix = " + distMat.toString());
			log.debug("s matrix = " + sMatrix.toString());
			log.debug("t matrix = " + tMatrix.toString());
		}
		
		SpatialCovarStructure spaCovStru = new SpatialCovarStructure(nLocations, distMat, 
				tMatrix, sMatrix);

		// With the EOF-based method the goodness-of-fit step is switched off before fitting.
		if(settings.getSpatialCovarianceMaxtrixMethod() == SpatialCovarianceMatrixMethod.EOF_BASED)
		{
			spaCovStru.disableGOF();
			log.debug("spaCovStru.disableGOF() ");
		}
		
		// These values must be applied before fitParamModel runs; both significance levels take
		// the same setting value.
		spaCovStru.setOrder(settings.getVariogramModelOrder());
		spaCovStru.setSigLevel1(settings.getSignificanceLevel());
		spaCovStru.setSigLevel2(settings.getSignificanceLevel());
		spaCovStru.setTol(settings.getComputeTolerance());
		
		if(log.isDebugEnabled()){
			log.debug("VariogramModelOrder = " + settings.getVariogramModelOrder() + ", "
					+ "SigLevel1 = " + settings.getSignificanceLevel() + ", "
					+ "SigLevel2 = " + settings.getSignificanceLevel() + ", "
					+ "Tol = " + settings.getComputeTolerance());
		}
		
		//compute the required fit models.
		spaCovStru.fitParamModel();
		
		return spaCovStru;
	}	
	
}
