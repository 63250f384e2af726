/*
 * Carries the reduce-side result of the bivariate computation: the same three statistic matrices
 * and six nested statistic lists as BivariateComputationMapResult, but without its key.
 * writeObject and readObject handle the nine fields in one fixed order. The setters let code fill
 * an empty instance before it is written. A null DataInput leaves every field as it was.
 */
package com.qualara.ac.sdp.computation;

import com.qualara.ac.acbase.serialization.ACSerializable;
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

public class BivariateComputationRedResult implements ACSerializable {
    private static final long serialVersionUID = 8965528708178242202L;

    /**
     * All fields start null and are passed unchanged to the SDPSerializationUtils writers, so any
     * field that was never set reaches those helpers as null.
     */
    SDPSymMatrix<ConConBivStat> scaBivStatMatrix = null;
	SDPRectMatrix<ConCatBivStat> scaByCatBivStatMatrix = null;
	SDPSymMatrix<CatCatBivStat> catBivStatMatrix = null;
    /**
     * The lists use the same element classes and the same order as in the map result; the two
     * mapCatBy lists hold CatCon and CatCat stats.
     */
    List<List<ConConBivStat>> scaListByScaBivStatList = null;
    List<List<ConCatBivStat>> scaListByCatBivStatList = null;
    List<List<CatConBivStat>> catListByScaBivStatList = null;
    List<List<CatCatBivStat>> catListByCatBivStatList = null;
    List<List<CatConBivStat>> mapCatByScaBivStatList = null;
    List<List<CatCatBivStat>> mapCatByCatBivStatList = null;
    
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // This order is the stream layout and matches the map result after its key; readObject
        // must follow it field for field, and any change must be made on both sides.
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
    public BivariateComputationRedResult readObject(DataInput dataInput) throws IOException {
        // A null input skips every read and returns this unchanged, so the fields keep the values
        // they already held.
        if (dataInput != null) {
            // Each read replaces the field with a newly read value in the same sequence as
            // writeObject; the symmetric and rectangular readers must line up with the matching
            // writers.
            this.scaBivStatMatrix = SDPSerializationUtils.readSymMatrix(ConConBivStat.class, dataInput);
            this.scaByCatBivStatMatrix = SDPSerializationUtils.readRectMatrix(ConCatBivStat.class, dataInput);
            this.catBivStatMatrix = SDPSerializationUtils.readSymMatrix(CatCatBivStat.class, dataInput);
            this.scaListByScaBivStatList = SDPSerializationUtils.readNestArrayList(ConConBivStat.class, dataInput);
            this.scaListByCatBivStatList = SDPSerializationUtils.readNestArrayList(ConCatBivStat.class, dataInput);
            this.catListByScaBivStatList = SDPSerializationUtils.readNestArrayList(CatConBivStat.class, dataInput);
            this.catListByCatBivStatList = SDPSerializationUtils.readNestArrayList(CatCatBivStat.class, dataInput);
            this.mapCatByScaBivStatList = SDPSerializationUtils.readNestArrayList(CatConBivStat.class, dataInput);
            this.mapCatByCatBivStatList = SDPSerializationUtils.readNestArrayList(CatCatBivStat.class, dataInput);
        }
        return this;
    }
	/**
	 * The setters store the reference they are given, so later changes to that matrix or list by
	 * the caller are visible through this result.
	 */
	public void setScaBivStatMatrix(SDPSymMatrix<ConConBivStat> scaBivStatMatrix) {
		this.scaBivStatMatrix = scaBivStatMatrix;
	}
	public void setScaByCatBivStatMatrix(SDPRectMatrix<ConCatBivStat> scaByCatBivStatMatrix) {
		this.scaByCatBivStatMatrix = scaByCatBivStatMatrix;
	}
	public void setCatBivStatMatrix(SDPSymMatrix<CatCatBivStat> catBivStatMatrix) {
		this.catBivStatMatrix = catBivStatMatrix;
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

    public void setScaListByScaBivStatList(List<List<ConConBivStat>> scaListByScaBivStatList) {
        this.scaListByScaBivStatList = scaListByScaBivStatList;
    }

    public List<List<ConCatBivStat>> getScaListByCatBivStatList() {
        return scaListByCatBivStatList;
    }

    public void setScaListByCatBivStatList(List<List<ConCatBivStat>> scaListByCatBivStatList) {
        this.scaListByCatBivStatList = scaListByCatBivStatList;
    }

    public List<List<CatConBivStat>> getCatListByScaBivStatList() {
        return catListByScaBivStatList;
    }

    public void setCatListByScaBivStatList(List<List<CatConBivStat>> catListByScaBivStatList) {
        this.catListByScaBivStatList = catListByScaBivStatList;
    }

    public List<List<CatCatBivStat>> getCatListByCatBivStatList() {
        return catListByCatBivStatList;
    }

    public void setCatListByCatBivStatList(List<List<CatCatBivStat>> catListByCatBivStatList) {
        this.catListByCatBivStatList = catListByCatBivStatList;
    }
    
    public List<List<CatConBivStat>> getMapCatByScaBivStatList() {
        return mapCatByScaBivStatList;
    }

    /**
     * Assigns mapCatByScaBivStatList, the field returned by getMapCatByScaBivStatList and written
     * eighth by writeObject.
     */
    public void setMapScaByScaBivStatList(List<List<CatConBivStat>> mapCatByScaBivStatList) {
        this.mapCatByScaBivStatList = mapCatByScaBivStatList;
    }

    public List<List<CatCatBivStat>> getMapCatByCatBivStatList() {
        return mapCatByCatBivStatList;
    }

    /**
     * Assigns mapCatByCatBivStatList, the field returned by getMapCatByCatBivStatList and written
     * last by writeObject.
     */
    public void setMapScaByCatBivStatList(List<List<CatCatBivStat>> mapCatByCatBivStatList) {
        this.mapCatByCatBivStatList = mapCatByCatBivStatList;
    }
}
