package com.qualara.ac.tsc.settings;

import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.model.BFSharedConst;

import java.util.Map;

/**
 * Settings for exponential smoothing, with an optional model type for each target and outlier
 * options.
 */
public class ESSettings extends Settings {
	private BFSharedConst.ESModelType esModelType = BFSharedConst.ESModelType.kESSimple;
	private boolean isReest = false;
	private Map<FieldID, BFSharedConst.ESModelType> esModelTypeMap = null;
	private double outlieThreshold = 0.95;
	private int outliersTopN = 10;

	public ESSettings() {
		modelType = TSModelType.ES;
	}

	/**
	 * @return the esModelType
	 */
	public BFSharedConst.ESModelType getEsModelType() {
		return esModelType;
	}

	public void setEsModelType(BFSharedConst.ESModelType esModelType) {
		this.esModelType = esModelType;
	}
	
	/**
	 * With no map set, every target uses the general model type. Once a map is set, a target missing
	 * from it gives null, not the default.
	 */
	public BFSharedConst.ESModelType getEsModelType(FieldID target) {
		if (null != esModelTypeMap) {
			return esModelTypeMap.get(target);
		}
		
		return esModelType;
	}
	
	/**
	 * @param esModelTypeMap the esModelTypeMap to set
	 */
	public void setEsModelTypeMap(Map<FieldID, BFSharedConst.ESModelType> esModelTypeMap) {
		this.esModelTypeMap = esModelTypeMap;
	}

	/**
	 * @return the isReest
	 */
	public boolean isReest() {
		return isReest;
	}

	/**
	 * @param isReest the isReest to set
	 */
	public void setReest(boolean isReest) {
		this.isReest = isReest;
	}

	public double getOutlieThreshold() {
		return outlieThreshold;
	}

	public void setOutlieThreshold(double outlieThreshold) {
		this.outlieThreshold = outlieThreshold;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.tsc.settings.Settings#toString()
	 */
	@Override
	public String toString() {
		// Shows only the general model type and leaves out the map, the re-estimation flag and the
		// outlier settings.
		return super.toString() + "ESSettings [esModelType=" + esModelType + "]";
	}

	public int getOutliersTopN() {
		return outliersTopN;
	}

	public void setOutliersTopN(int outliersTopN) {
		this.outliersTopN = outliersTopN;
	}
	

}
