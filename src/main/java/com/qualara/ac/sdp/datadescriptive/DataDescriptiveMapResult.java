/*
 * Holds one record of six values: a key string, two integer index lists, a symmetric ConConBivStat
 * matrix, a rectangular ConCatBivStat matrix and a symmetric CatCatBivStat matrix. writeObject
 * emits these values in a fixed sequence, and readObject refills the same instance from a stream
 * in that identical sequence, so the two methods must always change together. The fields have
 * package access and no setters, so only code in this package can fill them before writing.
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

public class DataDescriptiveMapResult implements ACSerializable {
	private static final long serialVersionUID = -2385141601195636748L;

	/**
	 * Every field starts null and stays so until code in this package assigns it or readObject
	 * fills it from a stream.
	 */
	String key;
	List<Integer> newScaIndexList = null;
	List<Integer> newCatIndexList = null;
	SDPSymMatrix<ConConBivStat> scaBivStatMatrix = null;
	SDPRectMatrix<ConCatBivStat> scaByCatBivStatMatrix = null;
	SDPSymMatrix<CatCatBivStat> catBivStatMatrix = null;
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The key goes first, ahead of the lists and matrices; readObject reads in exactly this
		// order, and reordering one method without the other would misalign every later value.
		ACSerializationUtils.writeString(key, dataOutput);
		ACSerializationUtils.writeIntList(newScaIndexList, dataOutput);
		ACSerializationUtils.writeIntList(newCatIndexList, dataOutput);
	    
		SDPSerializationUtils.writeSymMatrix(ConConBivStat.class, scaBivStatMatrix, dataOutput);
		SDPSerializationUtils.writeRectMatrix(ConCatBivStat.class, scaByCatBivStatMatrix, dataOutput);
		SDPSerializationUtils.writeSymMatrix(CatCatBivStat.class, catBivStatMatrix, dataOutput);
	}

	@Override
	public DataDescriptiveMapResult readObject(DataInput dataInput) throws IOException {
		key = ACSerializationUtils.readString(dataInput);
		newScaIndexList = ACSerializationUtils.readIntArrayList(dataInput);
		newCatIndexList = ACSerializationUtils.readIntArrayList(dataInput);
	    
	    scaBivStatMatrix = SDPSerializationUtils.readSymMatrix(ConConBivStat.class, dataInput);
	    scaByCatBivStatMatrix = SDPSerializationUtils.readRectMatrix(ConCatBivStat.class, dataInput);
	    catBivStatMatrix = SDPSerializationUtils.readSymMatrix(CatCatBivStat.class, dataInput);

		return this;
	}
	
	public String getKey() {
		return key;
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
}
