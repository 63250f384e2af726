/*
 * Holds one map-side output of the bivariate computation: a string key plus statistics for
 * continuous–continuous, continuous–categorical, categorical–continuous and
 * categorical–categorical variable pairs, kept both as matrices and as nested lists. writeObject
 * and readObject handle the ten fields in one fixed order, so the fields written by one instance
 * are read back one by one into another. The fields are package-private and have only getters, so
 * code outside this package can fill them only through readObject.
 */
package com.qualara.ac.sdp.computation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.sdp.base.SDPRectMatrix;
import com.qualara.ac.sdp.base.SDPSerializationUtils;
import com.qualara.ac.sdp.base.SDPSymMatrix;
import com.qualara.ac.sdp.stat.corr.CatCatBivStat;
import com.qualara.ac.sdp.stat.corr.CatConBivStat;
import com.qualara.ac.sdp.stat.corr.ConCatBivStat;
import com.qualara.ac.sdp.stat.corr.ConConBivStat;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class BivariateComputationMapResult implements ACSerializable{
    private static final long serialVersionUID = -2414331550931053240L;
    
    /**
     * Written first and read first; every other field follows it in the stream.
     */
    String key = null;
    /**
     * Three matrix fields: symmetric matrices for the same-kind pairs (con-con and cat-cat) and a
     * rectangular one for the mixed con-by-cat block.
     */
    SDPSymMatrix<ConConBivStat> scaBivStatMatrix = null;
    SDPRectMatrix<ConCatBivStat> scaByCatBivStatMatrix = null;
    SDPSymMatrix<CatCatBivStat> catBivStatMatrix = null;
    /**
     * Six nested lists of the same stat types; each is handled by writeNestArrayList and
     * readNestArrayList with the element class passed beside it, so the class given on write and
     * on read must agree.
     */
    List<List<ConConBivStat>> scaListByScaBivStatList = null;
    List<List<ConCatBivStat>> scaListByCatBivStatList = null;
    List<List<CatConBivStat>> catListByScaBivStatList = null;
    List<List<CatCatBivStat>> catListByCatBivStatList = null;
    List<List<CatConBivStat>> mapCatByScaBivStatList = null;
    List<List<CatCatBivStat>> mapCatByCatBivStatList = null;

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The order of these ten writes is the stream layout; readObject must read in exactly this
		// sequence, because inserting or moving a field on one side only shifts every later field
		// out of place.
		ACSerializationUtils.writeString(key, dataOutput);
		SDPSerializationUtils.writeSymMatrix(ConConBivStat.class, scaBivStatMatrix, dataOutput);
		SDPSerializationUtils.writeRectMatrix(ConCatBivStat.class, scaByCatBivStatMatrix, dataOutput);
		SDPSerializationUtils.writeSymMatrix(CatCatBivStat.class, catBivStatMatrix, dataOutput);
		SDPSerializationUtils.writeNestArrayList(ConConBivStat.class, scaListByScaBivStatList, dataOutput);
		SDPSerializationUtils.writeNestArrayList(ConCatBivStat.class, scaListByCatBivStatList, dataOutput);
		SDPSerializationUtils.writeNestArrayList(CatConBivStat.class, catListByScaBivStatList, dataOutput);
		SDPSerializationUtils.writeNestArrayList(CatCatBivStat.class, catListByCatBivStatList, dataOutput);
		SDPSerializationUtils.writeNestArrayList(CatConBivStat.class, mapCatByScaBivStatList, dataOutput);
		SDPSerializationUtils.writeNestArrayList(CatCatBivStat.class, mapCatByCatBivStatList, dataOutput);
	}

	@Override
	public BivariateComputationMapResult readObject(DataInput dataInput) throws IOException {
		// Mirrors writeObject step for step, overwrites every field of this instance and returns
		// it.
		key = ACSerializationUtils.readString(dataInput);
		scaBivStatMatrix = SDPSerializationUtils.readSymMatrix(ConConBivStat.class, dataInput);
		scaByCatBivStatMatrix = SDPSerializationUtils.readRectMatrix(ConCatBivStat.class, dataInput);
		catBivStatMatrix = SDPSerializationUtils.readSymMatrix(CatCatBivStat.class, dataInput);
		scaListByScaBivStatList = SDPSerializationUtils.readNestArrayList(ConConBivStat.class, dataInput);
		scaListByCatBivStatList = SDPSerializationUtils.readNestArrayList(ConCatBivStat.class, dataInput);
		catListByScaBivStatList = SDPSerializationUtils.readNestArrayList(CatConBivStat.class, dataInput);
		catListByCatBivStatList = SDPSerializationUtils.readNestArrayList(CatCatBivStat.class, dataInput);
		mapCatByScaBivStatList = SDPSerializationUtils.readNestArrayList(CatConBivStat.class, dataInput);
		mapCatByCatBivStatList = SDPSerializationUtils.readNestArrayList(CatCatBivStat.class, dataInput);
		return this;
	}
	
	public String getKey() {
		return key;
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

	public List<List<ConConBivStat>> getScaListByScaBivStatList() {
		return scaListByScaBivStatList;
	}
	
	public List<List<ConCatBivStat>> getScaListByCatBivStatList() {
		return scaListByCatBivStatList;
	}

	public List<List<CatConBivStat>> getCatListByScaBivStatList() {
		return catListByScaBivStatList;
	}

	public List<List<CatCatBivStat>> getCatListByCatBivStatList() {
		return catListByCatBivStatList;
	}
	
	public List<List<CatConBivStat>> getMapCatByScaBivStatList() {
		return mapCatByScaBivStatList;
	}
	
	public List<List<CatCatBivStat>> getMapCatByCatBivStatList() {
		return mapCatByCatBivStatList;
	}
}
