package com.qualara.ac.acpmml.transformations;

import com.qualara.datarecord.DataVal;

import java.io.Serializable;

/**
 * One bin of a Discretizer: an interval together with the value it maps to.
 */
public class DiscretizeBin implements Serializable{

	@Override
	public String toString() {
		return "DiscretizeBin [interval=" + interval + ", binValue="
				+ binValue + ", copyOriginalVal=" + copyOriginalVal + "]";
	}
	
	private Interval interval = null;
	private DataVal binValue = null;
	private boolean copyOriginalVal = false;
	/**
	 * @return the interval
	 */
	public Interval getInterval() {
		return interval;
	}
	/**
	 * @param interval the interval to set
	 */
	public void setInterval(Interval interval) {
		this.interval = interval;
	}
	/**
	 * @return the binValue
	 */
	public DataVal getBinValue() {
		return binValue;
	}
	
	/**
	 * When copyOriginalVal is set, the input value is returned unchanged and binValue is ignored.
	 */
	public DataVal getBinValue(DataVal valToBeDiscretized) {
		DataVal retVal = binValue;
		if(copyOriginalVal)
			retVal = valToBeDiscretized;
		return retVal;
	}
	/**
	 * @param binValue the binValue to set
	 */
	public void setBinValue(DataVal binValue) {
		this.binValue = binValue;
	}
	/**
	 * @return the copyOriginalVal
	 */
	public boolean isCopyOriginalVal() {
		return copyOriginalVal;
	}
	/**
	 * @param copyOriginalVal the copyOriginalVal to set
	 */
	public void setCopyOriginalVal(boolean copyOriginalVal) {
		this.copyOriginalVal = copyOriginalVal;
	}
}
