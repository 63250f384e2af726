/*
 * Holds one document's TLA simulation result: its id, its tagged text and a list of TLAInfo
 * entries.
 */
package com.qualara.ae.taclient;

import com.ibm.spss.textanalytics.TLAInfo;

import java.util.ArrayList;
import java.util.List;

public class TLASimulationInfo {
	
	int docid;
	String xtrTaggedText;
	List<TLAInfo> ltlainfos;

	
	public TLASimulationInfo(int docid, String xtrTaggedText) {
		this.docid = docid;
		this.xtrTaggedText = xtrTaggedText;
		// The list starts empty and has no setter; getTLAInfos returns this same list object, so
		// entries are added through it.
		this.ltlainfos = new ArrayList<TLAInfo>();
	}

	public int getDocid() {
		return docid;
	}

	public void setDocid(int docid) {
		this.docid = docid;
	}

	public String getXtrTaggedText() {
		return xtrTaggedText;
	}

	public void setXtrTaggedText(String xtrTaggedText) {
		this.xtrTaggedText = xtrTaggedText;
	}

	public List<TLAInfo> getTLAInfos() {
		return ltlainfos;
	}

	@Override
	public String toString() {
		return "TLASimulationInfo [docid=" + docid + ", xtrTaggedText=" + xtrTaggedText + ", ltlainfos=" + ltlainfos + "]";
	}
	
	
	
}
