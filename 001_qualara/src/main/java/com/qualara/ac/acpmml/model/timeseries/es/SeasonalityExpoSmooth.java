/*
 * Reads the attributes of a seasonality element from a PMML stream into fields, then moves to the
 * next tag and, if it is an Array element, fills a double array from its values.
 * parseSeasonalityExpoSmooth must be called with the reader on that element; it is the only writer
 * of the fields, which the getters and toString then expose. Attributes that are absent or empty
 * leave each field at its Java default: null type and unit, zero period and phase, 0.0 delta.
 */
package com.qualara.ac.acpmml.model.timeseries.es;

import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.ac.acxml.XMLHelper;

import java.util.Arrays;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SeasonalityExpoSmooth {
	// logger
	private static final Logger LOGGER = LogManager
			.getLogger(SeasonalityExpoSmooth.class);

	/**
	 * parse Seasonality ExpoSmooth from PMML file
	 * 
	 * @param xmlReader
	 * @throws XMLStreamException
	 */
	public void parseSeasonalityExpoSmooth(PMMLTranslator translator,
			XMLStreamReader xmlReader) throws XMLStreamException {

		// get type
		String text = PMMLTranslator.getAttributeForced(xmlReader, "type");
		if (text != null && !text.isEmpty()) {
			this.type = SeasonalityType.fromString(text);
		}
		// get period
		text = XMLHelper.getAttributeValue(xmlReader, "period");
		// Presence is checked with a plain read first, so a missing period stays 0 instead of
		// going through the forced integer read.
		if (text != null && !text.isEmpty()) {
			this.period = PMMLTranslator.getIntAttributeForced(xmlReader, "period");
		}
		// get unit
		text = PMMLTranslator.getAttribute(xmlReader, "unit");
		if (text != null && !text.isEmpty()) {
			this.unit = text;
		}
		// get phase
		text = XMLHelper.getAttributeValue(xmlReader, "phase");
		if (text != null && !text.isEmpty()) {
			this.phase = PMMLTranslator.getIntAttributeForced(xmlReader, "phase");
		}
		// get delta
		text = XMLHelper.getAttributeValue(xmlReader, "delta");
		if (text != null && !text.isEmpty()) {
			this.delta = PMMLTranslator.getDoubleAttributeForced(xmlReader,
					"delta");
		}
		
		// parse the Array
		int next = XMLHelper.nextTag(xmlReader);
		String localName = xmlReader.getLocalName();
		if(next == XMLEvent.START_ELEMENT && localName.equals("Array")){
			this.array = this.parseDoubleArray(translator, xmlReader);
		}
	}

	/**
	 * parse double array
	 * 
	 * @param xmlReader
	 */
	private double[] parseDoubleArray(PMMLTranslator translator,
			XMLStreamReader xmlReader) {

		double[] doubleValues = null;
		String n = PMMLTranslator.getAttribute(xmlReader, "n");
		String type = PMMLTranslator.getAttributeForced(xmlReader, "type");
		// Arrays of any other type are skipped and null is returned.
		if ("real".equals(type) || "int".equals(type)) {
			String[] svls = PMMLTranslator.parseArray(xmlReader);
			// A count that disagrees with the values found is only logged; the parsed length wins,
			// so n="3" with four values gives a four-element array.
			if (null != n
					&& Integer.valueOf(n).intValue() != svls.length) {
				LOGGER.error("Score info: n is not equal to the length of Array");
			}
			doubleValues = new double[svls.length];
			for (int i = 0; i < svls.length; i++) {
				doubleValues[i] = Double.valueOf(svls[i]);
			}
		}
		return doubleValues;
	}

	/**
	 * Field array
	 */
	private double[] array = null;
	/**
	 * Seasonality type
	 */
	private SeasonalityType type;
	/**
	 * Period property
	 */
	private int period;
	/**
	 * unit property
	 */
	private String unit;
	/**
	 * phase property
	 */
	private int phase;
	/**
	 * delta property
	 */
	private double delta;
	

	public double[] getArray() {
		return array;
	}

	public SeasonalityType getType() {
		return type;
	}

	public int getPeriod() {
		return period;
	}

	public String getUnit() {
		return unit;
	}

	public int getPhase() {
		return phase;
	}

	public double getDelta() {
		return delta;
	}
	
	@Override
	public String toString() {
		return "SeasonalityExpoSmooth [array=" + Arrays.toString(array)
				+ ", type=" + type + ", period=" + period + ", unit=" + unit
				+ ", phase=" + phase + ", delta=" + delta + "]";
	}
}
