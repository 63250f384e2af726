/*
 * Reads a PMML GARCH element from a StAX reader into the mean (ARMA) and variance (GARCH)
 * parameters held in the fields below. parseGarch walks the tags until the closing GARCH tag and
 * passes each ARMAPart or GARCHPart start tag to its parser. Each parser first reads its order and
 * constant attributes, then the child arrays. The orders set the array lengths, so each array is
 * cut to its order, and it is rejected when the order is unset (-1) or larger than the number of
 * values given. Stream failures and size failures both end as an ACException carrying the PMML
 * parse error message.
 */
package com.qualara.ac.acpmml.model.timeseries;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.ac.acxml.XMLHelper;

import java.util.Arrays;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

public class Garch {
	private static final Logger LOGGER = Logger.getLogger(Garch.class);
	
	/**
	 * Stays 0.0 when the ARMAPart has no constant attribute or an empty one.
	 */
	private double constant = 0.0;
	/**
	 * Orders default to -1, meaning not set; checkArraySize rejects a negative size, so an array
	 * parsed while its order attribute was absent fails.
	 */
	private int ar_P = -1;
	private int ma_Q = -1;
	private double[] arCoeffs = null;
	private double[] maCoeffs = null;
	private double[] maResiduals = null;
	
	private double garchConstant = 0.0;
	private int garch_p = -1;
	private int garch_q = -1;
	private double[] pastVars = null;
	private double[] varCoeffs = null;
	private double[] garchResiduals = null;
	private double[] resSquareCoeffs = null;

	/**
	 * Start tags other than the two parts are ignored. The loop ends only on the closing GARCH
	 * tag, so a part that appears twice overwrites the values of the earlier one.
	 */
	public void parseGarch(PMMLTranslator translator,XMLStreamReader xmlReader) {
		try {
			String text = null;
			boolean done = false;
			while (!done) {
				int event = XMLHelper.nextTag(xmlReader);
				String tag = xmlReader.getLocalName();
				if (event == XMLStreamReader.END_ELEMENT
					&& tag.equals("GARCH")) {
					done = true;
				} else if (event == XMLStreamReader.START_ELEMENT) {
					if (tag.equals("ARMAPart")) {
						parseARMAPart(translator,xmlReader,tag);
					}
					else if (tag.equals("GARCHPart")) {
						parseGARCHPart(translator,xmlReader,tag);
					}
				}
			}
		} catch (XMLStreamException e) {
			LOGGER.error("Score error: A XML stream exception thrown { " + e +"}");
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}	
	}
	
	/**
	 * Attributes must be read before moving the reader, since they belong to the current ARMAPart
	 * start tag; an XMLStreamException here is logged and rethrown as a parse error.
	 */
	private void parseARMAPart(PMMLTranslator translator,XMLStreamReader xmlReader, String parentElement) {
		try {
			// An empty attribute counts as absent, so the field keeps its default and the forced
			// parse is never tried on it.
			String text = XMLHelper.getAttributeValue(xmlReader, "p");
			if (text != null && !text.isEmpty()) {
				setAr_P(PMMLTranslator.getIntAttributeForced(xmlReader, "p"));
			}
			text = XMLHelper.getAttributeValue(xmlReader, "q");
			if (text != null && !text.isEmpty()) {
				setMa_Q(PMMLTranslator.getIntAttributeForced(xmlReader, "q"));
			}
			text = XMLHelper.getAttributeValue(xmlReader, "constant");
			if (text != null && !text.isEmpty()) {
				setConstant(PMMLTranslator.getDoubleAttributeForced(xmlReader, "constant"));
			}
			while (xmlReader.hasNext()) {
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();
				if (xmlReader.isStartElement()) {
					if(name.equals("AR")) {
						// The length comes from p. For example, p=2 with values 0.5 0.3 0.1 stores
						// [0.5, 0.3]; with p missing, the -1 default makes this throw.
						double[] ar = parseNextDoubleArray(translator,xmlReader, getAr_P());
						setArCoeffs(ar);
					}
					else if(name.equals("MA")) {
						// Scans the children of MA with plain nextTag. Coefficients and Residuals
						// are both sized by q, and any other tag is passed over.
						while (xmlReader.hasNext()) {
							xmlReader.nextTag();
							String localName = xmlReader.getLocalName();
							if (localName.equals("Coefficients")) {
								double[] ma = parseNextDoubleArray(translator,xmlReader, getMa_Q());
								setMaCoeffs(ma);
								xmlReader.nextTag();
							}
							else if (localName.equals("Residuals")) {
								double[] residuals = parseNextDoubleArray(translator,xmlReader, getMa_Q());
								setMaResiduals(residuals);
								xmlReader.nextTag();
							} 							
							else if (localName.equals("MA") && xmlReader.isEndElement()){
								break;
							}
						}
					}
				} else if (xmlReader.isEndElement() && name.equals(parentElement)) {
					// Returning on the closing part tag leaves the reader there, so the next
					// nextTag in parseGarch moves on to the following sibling. If the stream ends
					// first, the hasNext loop exits without error and keeps what was parsed so
					// far.
					return;
				}
			}
		} catch (XMLStreamException e) {
			LOGGER.error("Score error: A XML stream exception thrown { " + e +"}");
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}

	}
	
	/**
	 * Same structure as parseARMAPart; residual-square arrays use gq, variance arrays use gp, and
	 * stream errors are logged and rethrown as a parse error.
	 */
	private void parseGARCHPart(PMMLTranslator translator,XMLStreamReader xmlReader, String parentElement) {
		try {
			String text = XMLHelper.getAttributeValue(xmlReader, "gp");
			if (text != null && !text.isEmpty()) {
				setGarch_p(PMMLTranslator.getIntAttributeForced(xmlReader, "gp"));
			}
			text = XMLHelper.getAttributeValue(xmlReader, "gq");
			if (text != null && !text.isEmpty()) {
				setGarch_q(PMMLTranslator.getIntAttributeForced(xmlReader, "gq"));
			}
			text = XMLHelper.getAttributeValue(xmlReader, "constant");
			if (text != null && !text.isEmpty()) {
				setGarchConstant(PMMLTranslator.getDoubleAttributeForced(xmlReader, "constant"));
			}
			while (xmlReader.hasNext()) {
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();
				if (xmlReader.isStartElement()) {
					// Coefficients go to resSquareCoeffs and Residuals to garchResiduals. The
					// inner scan ends only at the closing tag of this block.
					if(name.equals("ResidualSquareCoefficients")) {
						while (xmlReader.hasNext()) {
							xmlReader.nextTag();
							String localName = xmlReader.getLocalName();
							if (localName.equals("Coefficients")) {
								double[] cofficients = parseNextDoubleArray(translator,xmlReader, getGarch_q());
								setResSquareCoeffs(cofficients);
								xmlReader.nextTag();
							}
							else if (localName.equals("Residuals")) {
								double[] residuals = parseNextDoubleArray(translator,xmlReader, getGarch_q());
								setGarchResiduals(residuals);
								xmlReader.nextTag();
							}                        
							else if (localName.equals("ResidualSquareCoefficients") && xmlReader.isEndElement()){
								break;
							}
						}
					}
					else if(name.equals("VarianceCoefficients")) {
						// PastVariances fill pastVars and Coefficients fill varCoeffs; a repeated
						// child overwrites the earlier array.
						while (xmlReader.hasNext()) {
							xmlReader.nextTag();
							String localName = xmlReader.getLocalName();
							if (localName.equals("Coefficients")) {
								double[] cofficients = parseNextDoubleArray(translator,xmlReader, getGarch_p());
								setVarCoeffs(cofficients);
								xmlReader.nextTag();
							}
							else if (localName.equals("PastVariances")) {
								double[] pastVars = parseNextDoubleArray(translator,xmlReader, getGarch_p());
								setPastVars(pastVars);
								xmlReader.nextTag();
							}
							else if (localName.equals("VarianceCoefficients") && xmlReader.isEndElement()){
								break;
							}
						}
					}
				} else if (xmlReader.isEndElement() && name.equals(parentElement)) {
					return;
				}
			}
		} catch (XMLStreamException e) {
			LOGGER.error("Score error: A XML stream exception thrown { " + e +"}");
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}

	}
	
	/**
	 * Fills the caller's array instead of allocating one. The size check ensures at least
	 * val.length parsed values, so the copy never reads past t, and surplus values are dropped.
	 */
	private static void parseNextDoubleArray(PMMLTranslator translator,XMLStreamReader xmlReader, double[] val) throws XMLStreamException {
		double[] t = parseNextDoubleArray(translator,xmlReader);
		checkArraySize(val.length, t.length);
		// fills the caller's preallocated array with the parsed values
		System.arraycopy(t, 0, val, 0, val.length);
	}
	
	/**
	 * Returns a new array holding exactly size values taken from the front of the parsed list;
	 * size 0 gives an empty array.
	 */
	private static double[] parseNextDoubleArray(PMMLTranslator translator,XMLStreamReader xmlReader, int size) throws XMLStreamException {
		double[] t = parseNextDoubleArray(translator,xmlReader);
		checkArraySize(size, t.length);
		return Arrays.copyOf(t, size);
	}
	
	/**
	 * Rejects negative sizes and sizes larger than the parsed count. For example, size 3 with 2
	 * values throws, while size 2 with 3 values passes. Wrapping an XMLStreamException makes it
	 * look like any other parse error to callers.
	 */
	private static void checkArraySize(int size, int available) {
		if (size < 0 || size > available) {
			LOGGER.error("Score error: array size " + size + " does not fit " + available + " values");
			throw new ACException(new XMLStreamException("Invalid array size: " + size), ACMessages.PMML_PARSE_ERROR);
		}
	}
	
	/**
	 * Moves one tag forward onto the array element before reading it, so callers must leave the
	 * reader on the tag just before the array.
	 */
	private static double[] parseNextDoubleArray(PMMLTranslator translator,XMLStreamReader xmlReader) throws XMLStreamException{
		XMLHelper.nextTag(xmlReader);
		return toDouble(PMMLTranslator.parseArray(xmlReader));
	}
	
	private static double[] toDouble(String[] s) {
		double[] d = new double[s.length];
		for (int i = 0; i < s.length; i++) {
			// A token that is not a number throws NumberFormatException, which the parsers here do
			// not wrap into ACException.
			d[i]  = Double.parseDouble(s[i]);
		}
		return d;
	}

	public int getAr_P() {
		return ar_P;
	}

	public void setAr_P(int ar_P) {
		this.ar_P = ar_P;
	}

	public int getMa_Q() {
		return ma_Q;
	}

	public void setMa_Q(int ma_Q) {
		this.ma_Q = ma_Q;
	}

	/**
	 * Returns the stored array itself, so a caller that changes it also changes the model's
	 * coefficients.
	 */
	public double[] getArCoeffs() {
		return arCoeffs;
	}

	public void setArCoeffs(double[] arCoeffs) {
		this.arCoeffs = arCoeffs;
	}

	public double[] getMaCoeffs() {
		return maCoeffs;
	}

	public void setMaCoeffs(double[] maCoeffs) {
		this.maCoeffs = maCoeffs;
	}

	public double[] getMaResiduals() {
		return maResiduals;
	}

	public void setMaResiduals(double[] maResiduals) {
		this.maResiduals = maResiduals;
	}

	public int getGarch_p() {
		return garch_p;
	}

	public void setGarch_p(int garch_p) {
		this.garch_p = garch_p;
	}

	public int getGarch_q() {
		return garch_q;
	}

	public void setGarch_q(int garch_q) {
		this.garch_q = garch_q;
	}

	public double[] getPastVars() {
		return pastVars;
	}

	public void setPastVars(double[] pastVars) {
		this.pastVars = pastVars;
	}

	public double[] getVarCoeffs() {
		return varCoeffs;
	}

	public void setVarCoeffs(double[] varCoeffs) {
		this.varCoeffs = varCoeffs;
	}

	public double[] getGarchResiduals() {
		return garchResiduals;
	}

	public void setGarchResiduals(double[] garchResiduals) {
		this.garchResiduals = garchResiduals;
	}

	public double[] getResSquareCoeffs() {
		return resSquareCoeffs;
	}

	public void setResSquareCoeffs(double[] resSquareCoeffs) {
		this.resSquareCoeffs = resSquareCoeffs;
	}

	public double getConstant() {
		return constant;
	}

	public void setConstant(double constant) {
		this.constant = constant;
	}

	public double getGarchConstant() {
		return garchConstant;
	}

	public void setGarchConstant(double garchConstant) {
		this.garchConstant = garchConstant;
	}

}
