/*
 * Holds one derived field: its name, an optional Extension, and lists of Apply functions and
 * DiscretizeBin entries. The add methods create their list on first use, so each list getter
 * returns null until something has been added or set. equals compares all four fields by value.
 * writeObject and readObject move the same four fields through SRFStatisticsCollectionUtils in a
 * fixed order.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.extractstats.SRFStatisticsCollectionUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DerivedVariable 
	implements ACSerializable{
	private static final long serialVersionUID = 5173772231301683098L;
	private String name;
	private List<Apply> lstApply;
	private List<DiscretizeBin> lstDiscretize;
	private Extension extension;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public List<Apply> getLstApply() {
		return lstApply;
	}
	/**
	 * Wraps the function name in a new Apply. Duplicates are kept, one entry per call.
	 */
	public void addApply(String apply) {
		if(lstApply == null)
			lstApply = new ArrayList<Apply>();
		Apply ap = new Apply();
		ap.setFunction(apply);
		lstApply.add(ap);
	}
	public void setLstApply(List<Apply> lstApply) {
		this.lstApply = lstApply;
	}
	
	public List<DiscretizeBin> getLstDiscretize() {
		return lstDiscretize;
	}
	
	public void setLstDiscretize(List<DiscretizeBin> lstDiscretize) {
		this.lstDiscretize = lstDiscretize;
	}
	
	/**
	 * Bins keep the order they were added in, which DerivedFieldsSAXProcessor relies on when it
	 * sets the interval of the last bin.
	 */
	public void addDiscretizeBin(DiscretizeBin discretizeBin) {
		if(lstDiscretize == null)
			lstDiscretize = new ArrayList<DiscretizeBin>();
		lstDiscretize.add(discretizeBin);
	}
	
	public void setExtension(Extension ext) {
		this.extension = ext;	
	}
	public Extension getExtension() {
		return extension;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DerivedVariable other = (DerivedVariable) obj;
		if (extension == null) {
			if (other.extension != null)
				return false;
		} else if (!extension.equals(other.extension))
			return false;
		if (lstApply == null) {
			if (other.lstApply != null)
				return false;
		} else if (!lstApply.equals(other.lstApply))
			return false;
		if (lstDiscretize == null) {
			if (other.lstDiscretize != null)
				return false;
		} else if (!lstDiscretize.equals(other.lstDiscretize))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}
	/**
	 * The write order (name, extension, apply list, bin list) must match the read order in
	 * readObject.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		SRFStatisticsCollectionUtils.writeStringObject(name, dataOutput);
		SRFStatisticsCollectionUtils.writeObject(Extension.class, extension, dataOutput);
		SRFStatisticsCollectionUtils.writeObjectList(Apply.class, lstApply, dataOutput);
		SRFStatisticsCollectionUtils.writeObjectList(DiscretizeBin.class, lstDiscretize, dataOutput);
	}
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		name = SRFStatisticsCollectionUtils.readStringObject(dataInput);
		extension = SRFStatisticsCollectionUtils.readObject(Extension.class, dataInput);
		lstApply = SRFStatisticsCollectionUtils.readObjectArrayList(Apply.class, dataInput);
		lstDiscretize = SRFStatisticsCollectionUtils.readObjectArrayList(DiscretizeBin.class, dataInput);
		return this;
	}
}
