/*
 * Carries five values: two integer index lists and three bivariate statistic matrices, with the
 * same field types as DataDescriptiveMapResult but no key. The public no-argument constructor
 * yields an instance with every field null. The setters fill it before writing, or readObject
 * fills it from a stream. writeObject and readObject walk the five fields in one fixed sequence,
 * lists before matrices, and both must keep that sequence.
 */
package com.qualara.ac.sdp.datadescriptive;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.sdp.base.SDPRectMatrix;
import com.qualara.ac.sdp.base.SDPSerializationUtils;
import com.qualara.ac.sdp.base.SDPSymMatrix;
import com.qualara.ac.sdp.stat.corr.CatCatBivStat;
import com.qualara.ac.sdp.stat.corr.ConCatBivStat;
import com.qualara.ac.sdp.stat.corr.ConConBivStat;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class DataDescriptiveRedResult implements ACSerializable {
	private static final long serialVersionUID = -3277176920503436769L;

	/**
	 * Protected, so subclasses can reach these fields directly as well as through the accessors
	 * below.
	 */
	protected List<Integer> newScaIndexList = null;
	protected List<Integer> newCatIndexList = null;
	protected SDPSymMatrix<ConConBivStat> scaBivStatMatrix = null;
	protected SDPRectMatrix<ConCatBivStat> scaByCatBivStatMatrix = null;
	protected SDPSymMatrix<CatCatBivStat> catBivStatMatrix = null;
	
	/**
	 * Leaves every field null; the getters return null until readObject or the setters assign
	 * values.
	 */
	public DataDescriptiveRedResult() {
	    
    }
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// No key is written here, whereas the DataDescriptiveMapResult stream starts with a key
		// string, so the two formats are not interchangeable.
		ACSerializationUtils.writeIntList(newScaIndexList, dataOutput);
		ACSerializationUtils.writeIntList(newCatIndexList, dataOutput);
	    
		SDPSerializationUtils.writeSymMatrix(ConConBivStat.class, scaBivStatMatrix, dataOutput);
		SDPSerializationUtils.writeRectMatrix(ConCatBivStat.class, scaByCatBivStatMatrix, dataOutput);
		SDPSerializationUtils.writeSymMatrix(CatCatBivStat.class, catBivStatMatrix, dataOutput);
	}

	@Override
	public DataDescriptiveRedResult readObject(DataInput dataInput) throws IOException {
		// A null input is skipped: no field changes and this instance comes back exactly as it
		// was.
		if(null != dataInput) {
			newScaIndexList = ACSerializationUtils.readIntArrayList(dataInput);
			newCatIndexList = ACSerializationUtils.readIntArrayList(dataInput);
		    
		    scaBivStatMatrix = SDPSerializationUtils.readSymMatrix(ConConBivStat.class, dataInput);
		    scaByCatBivStatMatrix = SDPSerializationUtils.readRectMatrix(ConCatBivStat.class, dataInput);
		    catBivStatMatrix = SDPSerializationUtils.readSymMatrix(CatCatBivStat.class, dataInput);
	    }
		
		return this;
	}
	
	public List<Integer> getNewScaIndexList() {
		return newScaIndexList;
	}
	public List<Integer> getNewCatIndexList() {
		return newCatIndexList;
	}
	public SDPSymMatrix<ConConBivStat> getScaBivStatMatrix() {
		return scaBivStatMatrix;
	}
	public SDPRectMatrix<ConCatBivStat> getScaByCatBivStatMatrix() {
		return scaByCatBivStatMatrix;
	}
	public SDPSymMatrix<CatCatBivStat> getCatBivStatMatrix() {
		return catBivStatMatrix;
	}

	/**
	 * Each setter stores the reference it is given without copying or checking it, so later
	 * changes the caller makes to that list or matrix show through here.
	 */
	public void setNewScaIndexList(List<Integer> newScaIndexList) {
		this.newScaIndexList = newScaIndexList;
	}

	public void setNewCatIndexList(List<Integer> newCatIndexList) {
		this.newCatIndexList = newCatIndexList;
	}

	public void setScaBivStatMatrix(SDPSymMatrix<ConConBivStat> scaBivStatMatrix) {
		this.scaBivStatMatrix = scaBivStatMatrix;
	}

	public void setScaByCatBivStatMatrix(
			SDPRectMatrix<ConCatBivStat> scaByCatBivStatMatrix) {
		this.scaByCatBivStatMatrix = scaByCatBivStatMatrix;
	}

	public void setCatBivStatMatrix(SDPSymMatrix<CatCatBivStat> catBivStatMatrix) {
		this.catBivStatMatrix = catBivStatMatrix;
	}

    
}
