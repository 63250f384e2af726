package com.qualara.ac.stemdp.stemdp.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

/**
 * This is for getting essential unit info from WKT raw meta data.
 * Raw meta data starting with "PROJCS" is projected data, raw meta data
 * starting with "GEOGCS" is geographic data. These two cases are
 * differentiated in {@link #isProjectedData()}.
 * 
 * <p>
 * The unit name and value are taken from the top-level UNIT attribute of
 * the raw meta data.
 * </p>
 * <b>Notes: We assume there is only one top-level unit.</b>
 * */
public class WKTParser {
	private final char L_BRACKET = '[';
	private final char R_BRACKET = ']';
	private final char COMMA = ',';

	private final String PROJ = "PROJCS";
	private final String GEO = "GEOGCS";
	private final String UNIT_ATTR = "UNIT[";

	private String rawMetaData;
	/**
	 * Set from the leading keyword in parseRawData; any other prefix throws before this is read.
	 */
	private boolean isProjectedData = true;
	private String projectionUnitName;
	/**
	 * Stays -1 when no top-level UNIT attribute is found.
	 */
	private double projectionUnitValue = -1;

	/**
	 * Walks the comma-separated attributes between the first '[' and the last ']' of its string,
	 * one per hasAttr call.
	 */
	class ContentParser {
		private String rawData;
		private String nextAttr;

		private int startPos;
		private int endPos;

		public ContentParser(String rawData) {
			this.rawData = rawData;
			startPos = rawData.indexOf(L_BRACKET) + 1;
			endPos = rawData.lastIndexOf(R_BRACKET);
		}

		/**
		 * Commas inside nested brackets stay part of the current attribute, so "UNIT["metre",1]"
		 * comes back as one attribute. Returns false once startPos reaches endPos.
		 */
		public boolean hasAttr() {
			StringBuilder builder = new StringBuilder();
			// This count is for deciding whether current bracket should be
			// matched or not.
			int unMatchedLeftBracketNum = 0;
			char ch;
			for (int i = startPos; i < endPos; i++) {
				ch = rawData.charAt(i);
				// If current comma is the split char for different attribute,
				// we don't append this char; otherwise, we append it.
				// Note: the split char must not appear inside nested brackets
				if (ch == COMMA && unMatchedLeftBracketNum == 0) {
					nextAttr = builder.toString();
					startPos = i + 1;
					return true;
				} else if (ch == L_BRACKET) {
					unMatchedLeftBracketNum++;
					builder.append(ch);
				} else if (ch == R_BRACKET) {
					unMatchedLeftBracketNum--;
					builder.append(ch);
				} else {
					builder.append(ch);
				}
			}
			// now we see the last attribute based on 'startPos' and 'endPos',
			// but it does not end with comma
			if (startPos < endPos) {
				nextAttr = rawData.substring(startPos, endPos);
				startPos = endPos;
				return true;
			}
			return false;
		}

		public String nextAttr() {
			return nextAttr;
		}
	}

	public WKTParser(String rawMetaData) {
		this.rawMetaData = rawMetaData;
		parseRawData();
	}

	private void parseRawData() {
		// Null or empty metadata is rejected before any prefix check.
		if (rawMetaData == null || rawMetaData.equals("")) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		if (rawMetaData.startsWith(PROJ)) {
			isProjectedData = true;
		} else if (rawMetaData.startsWith(GEO)) {
			isProjectedData = false;
		} else {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		parseProj();
	}

	/**
	 * Get the unit info, e.g., the projection unit name and value.
	 */
	private void parseProj() {		
		ContentParser projParser = new ContentParser(rawMetaData);
		
		while (projParser.hasAttr()) {
			String attr = projParser.nextAttr();
			// Only top-level attributes are seen here, so UNIT entries nested in GEOGCS or
			// PROJECTION inside a PROJCS are not matched. A later top-level UNIT overwrites an
			// earlier one.
			if (attr.startsWith(UNIT_ATTR)) {
				int startPos = attr.indexOf(L_BRACKET) + 1;
				int endPos = attr.lastIndexOf(R_BRACKET);
				String content = attr.substring(startPos, endPos);
				// A quoted name and a number are required; anything after them, such as a nested
				// AUTHORITY, is not used. The name's first and last characters (the quotes) are
				// dropped, e.g. "metre",1.0 gives metre and 1.0.
				String[] tokens = content.split(",", 3);
				if (tokens.length < 2) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				} else {
					projectionUnitName = tokens[0].substring(1, tokens[0].length() - 1);
					projectionUnitValue = Double.parseDouble(tokens[1]);
				}
			}
		}
	}

	public boolean isProjectedData() {
		return isProjectedData;
	}

	public String getProjectionUnitName() {
		return projectionUnitName;
	}

	public double getProjectionUnitValue() {
		return projectionUnitValue;
	}

	public String getRawMetaData() {
		return rawMetaData;
	}
}
