/*
 * Bundles what each autoregressive mapper needs: the known locations, the design matrix that
 * expands a row into predictor terms, and the fitted coefficients beta. writeObject and readObject
 * use the same field order (design matrix, then locations, then beta), so a change to one requires
 * the same change to the other.
 */
package com.qualara.ac.stp.mr.fitautoregressive;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.base.STLocations;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * This class is responsible for transfer the shared data of AutoRegresive STP
 *
 */
public class AutoRegresiveShareData implements ACSerializable {

	private static final long serialVersionUID = 3899538169825788876L;
	/**
	 * stlocations
	 */
	private STLocations stLocations;
	/**
	 * the designmatrix for x
	 */
	private LiteDesignMatrix designMatrix; 
	/**
	 * the coefficient
	 */
	private double[] beta = null;
	
	public AutoRegresiveShareData(STLocations stLocations,
			LiteDesignMatrix designMatrix, double[] beta) {
		super();
		this.stLocations = stLocations;
		this.designMatrix = designMatrix;
		this.beta = beta;
	}

	/**
	 * Used for deserialization; the fields stay unset until readObject fills them.
	 */
	public AutoRegresiveShareData() {
	}
	

	@Override
	public void writeObject(DataOutput output) throws IOException {
		ACSerializationUtils.writeObject(LiteDesignMatrix.class, designMatrix, output);
		ACSerializationUtils.writeObject(STLocations.class, stLocations, output);
		ACSerializationUtils.writeDoubleArray(beta, output);
	}

	@Override
	public Object readObject(DataInput input) throws IOException {
		// This order must mirror writeObject, since the stream carries no field names.
		designMatrix = ACSerializationUtils.readObject(LiteDesignMatrix.class, input);
		stLocations = ACSerializationUtils.readObject(STLocations.class, input);
		beta = ACSerializationUtils.readDoubleArray(input); 
		return this;
	}
	
	public STLocations getStLocations() {
		return stLocations;
	}
	/**
	 * @param stLocations the stLocations to set
	 */
	public void setStLocations(STLocations stLocations) {
		this.stLocations = stLocations;
	}
	
	/**
	 * @return the designMatrix
	 */
	public LiteDesignMatrix getDesignMatrix() {
		return designMatrix;
	}

	/**
	 * @return the b
	 */
	public double[] getBeta() {
		// Read by AutoRegresiveMapResult.generateZ, which passes it to computeResid together with
		// the design matrix's nonzero entries.
		return beta;
	}

	public void setBeta(double[] beta) {
		this.beta = beta;
	}

}
