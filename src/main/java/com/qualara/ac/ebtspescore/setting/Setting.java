/*
 * Holds the run options (compare method, default CONFIDENCE; top-n, default 3) and the positions
 * of the id, et, ev and time fields. The indices stay -1 until setInformationFromParser copies
 * them from the pattern parser.
 */
package com.qualara.ac.ebtspescore.setting;

import com.qualara.ac.ebtspescore.base.PatternXMLParse;

public class Setting {
	private CompareMethod method = CompareMethod.CONFIDENCE;
	private int topn = 3;
	
	private int idInd = -1;
	private int etInd = -1;
	private int evInd = -1;
	private int timeInd = -1;
	
	public int getTopn() {
		return topn;
	}

	public void setTopn(int topn) {
		this.topn = topn;
	}

	public CompareMethod getMethod() {
		return method;
	}

	public void setMethod(CompareMethod method) {
		this.method = method;
	}

	public void setInformationFromParser(PatternXMLParse parser) {
		this.idInd = parser.getIdFieldInd();
		this.etInd = parser.getEtFieldInd();
		this.evInd = parser.getEvFieldInd();
		this.timeInd = parser.getTiFieldInd();
		
	}

	public int getIdInd() {
		return idInd;
	}

	public int getEtInd() {
		return etInd;
	}

	public int getEvInd() {
		return evInd;
	}

	public int getTimeInd() {
		return timeInd;
	}

	/**
	 * Returns the id, et and time indices, adding ev as a fourth entry only when evInd is
	 * non-negative; with idInd 0, etInd 2, timeInd 5 and evInd -1, the result is {0, 2, 5}.
	 */
	public int[] getAllFieldInds() {
		int[] res = new int[4];
		if (evInd < 0)
			res = new int[3];
		
		res[0] = idInd;
		res[1] = etInd;
		res[2] = timeInd;
		if (evInd >= 0)
			res[3] = evInd;

		return res;
	}
	
	public boolean hasEVField() {
		return evInd >= 0;
	}
}
