package com.qualara.ac.acpmml.model.timeseries.es;

import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.math.MissingValue;

import java.util.Arrays;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TrendExpoSmooth {
	// logger
	private static final Logger LOGGER = LogManager
			.getLogger(TrendExpoSmooth.class);

	/**
	 * These defaults remain whenever the matching attribute is absent or empty.
	 */
	public TrendExpoSmooth() {
		// The default trend type is "additive"
		trend = TrendType.Additive;
		// The default phi is "1"
		phi = 1.0;
		// The default gamma is missing
		gamma = MissingValue.getMissing();
		// The default smoothedValue is missing
		smoothedValue = MissingValue.getMissing();
	}

	/**
	 * parse Trend expo smooth from PMML file
	 * @param xmlReader
	 * @throws XMLStreamException
	 */
	public void parseTrendExpoSmooth(PMMLTranslator translator,
			XMLStreamReader xmlReader) throws XMLStreamException {

		// get trend
		String text = PMMLTranslator.getAttributeForced(xmlReader, "trend");
		// An empty trend attribute leaves the additive default in place.
		if (text != null && !text.isEmpty()) {
			trend = TrendType.fromString(text);
		}

		// get gamma
		text = XMLHelper.getAttributeValue(xmlReader, "gamma");
		// The attribute is first read as text so the forced double read runs only when it is
		// present, which keeps the defaults from the constructor otherwise.
		if (text != null && !text.isEmpty()) {
			this.gamma = PMMLTranslator.getDoubleAttributeForced(xmlReader,
					"gamma");
		}

		// get phi
		text = XMLHelper.getAttributeValue(xmlReader, "phi");
		if (text != null && !text.isEmpty()) {
			this.phi = PMMLTranslator.getDoubleAttributeForced(xmlReader, "phi");
		}

		// get smoothedValue
		text = XMLHelper.getAttributeValue(xmlReader, "smoothedValue");
		if (text != null && !text.isEmpty()) {
			this.smoothedValue = PMMLTranslator.getDoubleAttributeForced(
					xmlReader, "smoothedValue");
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
		// Only real and int arrays are converted; any other type returns null.
		if ("real".equals(type) || "int".equals(type)) {
			String[] svls = PMMLTranslator.parseArray(xmlReader);
			// A count that disagrees with the values is only logged, and the values actually read
			// are used.
			if (null != n
					&& Integer.valueOf(n).intValue() != svls.length) {
				LOGGER.error("Score info: n is not equal to the length of Array");
			}
			doubleValues = new double[svls.length];
			for (int i = 0; i < svls.length; i++) {
				// A value that is not a number makes Double.valueOf throw NumberFormatException.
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
	 * Trend expo smooth type
	 */
	private TrendType trend;
	/**
	 * Trend expo smooth gamma
	 */
	private double gamma;
	/**
	 * Trend expo smooth phi
	 */
	private double phi;
	/**
	 * Trend expo smooth smoothedValue
	 */
	private double smoothedValue;

	public double[] getArray() {
		return array;
	}

	public TrendType getTrend() {
		return trend;
	}

	public double getGamma() {
		return gamma;
	}

	public double getPhi() {
		return phi;
	}

	public double getSmoothedValue() {
		return smoothedValue;
	}

	@Override
	public String toString() {
		return "TrendExpoSmooth [array=" + Arrays.toString(array) + ", trend="
				+ trend + ", gamma=" + gamma + ", phi=" + phi
				+ ", smoothedValue=" + smoothedValue + "]";
	}
}
