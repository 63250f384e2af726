/*
 * Reads the trend part of an exponential smoothing model from a PMML element. The trend kind,
 * gamma, phi and smoothed value come from the current start element's attributes, and an optional
 * Array child supplies a list of doubles. Call the parse method while the reader is on that
 * element's start tag. The fields start from explicit defaults, so an absent attribute leaves
 * trend Additive, phi 1, and gamma and smoothedValue set to the missing marker from MissingValue.
 */
package com.qualara.ac.acpmml.model.timeseries.es;

import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.math.MissingValue;

import java.util.Arrays;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

/**
 * <code>TrendExpoSmooth</code>.
 */
public class TrendExpoSmooth {

    private static final Logger LOGGER = Logger
            .getLogger(TrendExpoSmooth.class);

    /**
     * Null unless a real or int Array child follows the attributes.
     */
    private double[] array = null;
    private TrendType trend = TrendType.Additive;
    private double gamma = MissingValue.getMissing();
    private double phi = 1;
    private double smoothedValue = MissingValue.getMissing();

    /**
     * parse trend expo smooth
     */
    public void parseTrendExpoSmooth(PMMLTranslator mainTranslator,
                                     XMLStreamReader xmlReader) throws XMLStreamException {
        String shortName = null;

        // Any non-empty value not matched by TrendType.fromString falls back to Additive, the same
        // as the field's default.
        shortName = PMMLTranslator.getAttributeForced(xmlReader, "trend");
        if (shortName != null && !shortName.isEmpty()) {
            // trend is a required field
            this.trend = TrendType.fromString(shortName);
        }

        // Reading the raw string first keeps the forced double read from running on an absent or
        // empty attribute, so gamma stays missing in that case. Phi and smoothedValue are guarded
        // the same way.
        shortName = XMLHelper.getAttributeValue(xmlReader, "gamma");
        if (shortName != null && !shortName.isEmpty()) {
            // default value is missing
            this.gamma = PMMLTranslator.getDoubleAttributeForced(xmlReader,
                    "gamma");
        }

        shortName = XMLHelper.getAttributeValue(xmlReader, "phi");
        if (shortName != null && !shortName.isEmpty()) {
            // default value is 1
            this.phi = PMMLTranslator.getDoubleAttributeForced(xmlReader, "phi");
        }

        shortName = XMLHelper.getAttributeValue(xmlReader, "smoothedValue");
        if (shortName != null && !shortName.isEmpty()) {
            // default value is missing
            this.smoothedValue = PMMLTranslator.getDoubleAttributeForced(
                    xmlReader, "smoothedValue");
        }

        // Only a following start element named Array is parsed. Any other next tag leaves array
        // null.
        int event = XMLHelper.nextTag(xmlReader);
        shortName = xmlReader.getLocalName();
        if (event == (XMLStreamConstants.START_ELEMENT)
                && shortName.equals("Array")) {
            this.array = parseDoubleArray(mainTranslator, xmlReader);
        }

    }

    private double[] parseDoubleArray(PMMLTranslator translator,
                                      XMLStreamReader xmlReader) {
        double[] doubleValues = null;

        String n = PMMLTranslator.getAttribute(xmlReader, "n");
        String type = PMMLTranslator.getAttributeForced(xmlReader, "type");

        // Returns null for any type besides real and int. A mismatch between n and the number of
        // parsed strings is logged but not enforced, so the array length follows the parsed
        // strings. A non-numeric n or entry throws NumberFormatException.
        if ("real".equals(type) || "int".equals(type)) {
            String[] strValues = PMMLTranslator.parseArray(xmlReader);
            if (null != n) {
                int numValues = Integer.valueOf(n).intValue();
                if (numValues != strValues.length) {
                    LOGGER.error("Score info: n is not equal to the length of Array");
                }
            }
            doubleValues = new double[strValues.length];
            for (int i = 0; i < strValues.length; i++) {
                doubleValues[i] = Double.valueOf(strValues[i]);
            }
        }
        return doubleValues;

    }


    /**
     * @return the array
     */
    public double[] getArray() {
        return array;
    }

    /**
     * @return the trend
     */
    public TrendType getTrend() {
        return trend;
    }

    /**
     * @return the gamma
     */
    public double getGamma() {
        return gamma;
    }

    /**
     * @return the phi
     */
    public double getPhi() {
        return phi;
    }

    /**
     * @return the smoothedValue
     */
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
