package com.qualara.ac.ppm.mr.traininginst;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.mr.detectmissing.Span;
import com.qualara.ac.ppm.base.PPMLocations;
import com.qualara.ac.ppm.mr.detectmissing.RecordSTIndexes;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Contains all shared data to hold in reducers.
 */
public class TrainingInstRedShareData implements ACSerializable{

	/** Serial UID. */
	private static final long serialVersionUID = -7925999115135746108L;
	/** Beta. */
	private double[] betaArray = null;
	/** matH^(-1) '* matH^(-1). */
	private com.qualara.math.matrix.DenseSymMatrix matHInvTransHInv = null;
	/** Spatial locations. */
	private PPMLocations stLocations;
	
	/** Each time and location and leading design fields. */
	private RecordSTIndexes recordsQ;
	
	private LiteDesignMatrix matDesign = null;
	
	/**
	 * Constructor.
	 * 
	 * @param betaArr  - Beta
	 * @param matHInvTransHInv  - matHInvTransHInv
	 * @param stLocations - Spatial locations
	 * @param recordsQ - Each time and location and leading design fields
	 * @param timeIndexRange - Time index range
	 * @param matDesign - Design matrix.
	 */
	public TrainingInstRedShareData(double[] betaArr, DenseSymMatrix matHInvTransHInv, PPMLocations stLocations,
			RecordSTIndexes recordsQ, Span timeIndexRange, LiteDesignMatrix matDesign) {
		// The array is stored as passed, and timeIndexRange is accepted but not stored.
		betaArray = betaArr;
		this.matHInvTransHInv = matHInvTransHInv;
		this.stLocations = stLocations;
		this.recordsQ = recordsQ;
		this.matDesign = matDesign;
	}
	
	/**
	 * Default constructor.
	 */
	public TrainingInstRedShareData() {
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Write beta.
		ACSerializationUtils.writeDoubleArray(betaArray, dataOutput);
		// The write order is beta, matHInvTransHInv, locations, recordsQ and then matDesign, and
		// readObject must follow it exactly; every field must be non-null here.
		matHInvTransHInv.writeObject(dataOutput);
		// Write location.
		stLocations.writeObject(dataOutput);
		// Write Q
		recordsQ.writeObject(dataOutput);
		// Write matDesign.
		matDesign.writeObject(dataOutput);
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// read beta.
		betaArray = ACSerializationUtils.readDoubleArray(dataInput);
		// Fresh objects are created for each field, so reading replaces anything the constructor
		// set.
		matHInvTransHInv = new DenseSymMatrix();
		matHInvTransHInv.readObject(dataInput);
		// read location.
		stLocations = new PPMLocations();
		stLocations.readObject(dataInput);
		
		recordsQ = new RecordSTIndexes();
		recordsQ.readObject(dataInput);
		
		matDesign = new LiteDesignMatrix();
		matDesign.readObject(dataInput);
		return this;
	}

	/**
	 * Get beta.
	 * @return the beta
	 */
	public double[] getBetaArray() {
		return betaArray;
	}

	/**
	 * Set beta.
	 * @param betaArray the beta to set
	 */
	public void setBetaArray(double[] betaArray) {
		this.betaArray = betaArray;
	}

	/**
	 * Get matHInv'* matHInv
	 * @return the matHInvTransHInv
	 */
	public com.qualara.math.matrix.DenseSymMatrix getMatHInvTransHInv() {
		return matHInvTransHInv;
	}

	/**
	 * Set matHInv'* matHInv.
	 * @param matHInvTransHInv the matHInvTransHInv to set
	 */
	public void setMatHInv(com.qualara.math.matrix.DenseSymMatrix matHInvTransHInv) {
		this.matHInvTransHInv = matHInvTransHInv;
	}

	/**
	 * Get each time and location and leading design fields.
	 * @return the recordsQ
	 */
	public RecordSTIndexes getRecordsQ() {
		return recordsQ;
	}

	/**
	 * Set each time and location and leading design fields.
	 * @param recordsQ the recordsQ to set
	 */
	public void setRecordsQ(RecordSTIndexes recordsQ) {
		this.recordsQ = recordsQ;
	}
	
	/**
	 * Get matDesign
	 */
	public LiteDesignMatrix getMatDesign(){
		return matDesign;
	}
	
	/**
	 * Gets spatial and temporal locations.
	 * @return  stLocations
	 */
	public PPMLocations getStLocations() {
		return stLocations;
	}

	/**
	 * Setter of spatial and temporal locations.
	 */
	public void setStLocations(PPMLocations stLocations) {
		this.stLocations = stLocations;
	}
	
}
