/*
 * Reads the seasonal part of an exponential smoothing model from a PMML element. The attributes of
 * the current start element are copied into fields. Then, if the next tag is an Array element, its
 * numbers are parsed into a double array. The parse method must be called while the reader sits on
 * the seasonality element's start tag, because it reads attributes from the reader's current
 * event. Fields that are never set keep Java defaults: null type, unit and array, and zero period,
 * phase and delta.
 */
package com.qualara.ac.acpmml.model.timeseries.es;

import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.ac.acxml.XMLHelper;

import java.util.Arrays;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

/**
 * <code>SeasonalityExpoSmooth</code>.
 */
public class SeasonalityExpoSmooth {

    private static final Logger LOGGER = Logger
            .getLogger(SeasonalityExpoSmooth.class);

    /**
     * Null until a real or int Array child is parsed. It stays null when there is no such child or
     * the child has another type.
     */
    private double[] array = null;
    private SeasonalityType type;
    private int period;
    private String unit;
    private int phase;
    private double delta;

    /**
     * parse seasonality expo smooth
     */
    public void parseSeasonalityExpoSmooth(PMMLTranslator mainTranslator,
                                           XMLStreamReader xmlReader) throws XMLStreamException {
        String shortName = null;

        // A non-empty value goes through SeasonalityType.fromString, so any string other than
        // "multiplicative" gives Additive. If no value is assigned, type stays null.
        shortName = PMMLTranslator.getAttributeForced(xmlReader, "type");
        if (shortName != null && !shortName.isEmpty()) {
            // type is a required field
            this.type = SeasonalityType.fromString(shortName);
        }

        // The raw value is checked first so the forced integer read only runs when the attribute
        // is present and non-empty. Otherwise period keeps its default of 0, and phase below works
        // the same way.
        shortName = XMLHelper.getAttributeValue(xmlReader, "period");
        if (shortName != null && !shortName.isEmpty()) {
            // default value is 0
            this.period = PMMLTranslator.getIntAttributeForced(xmlReader,
                    "period");
        }

        shortName = PMMLTranslator.getAttribute(xmlReader, "unit");
        if (shortName != null && !shortName.isEmpty()) {
            this.unit = shortName;
        }

        shortName = XMLHelper.getAttributeValue(xmlReader, "phase");
        if (shortName != null && !shortName.isEmpty()) {
            // default value is 0
            this.phase = PMMLTranslator.getIntAttributeForced(xmlReader,
                    "phase");
        }

        shortName = XMLHelper.getAttributeValue(xmlReader, "delta");
        if (shortName != null && !shortName.isEmpty()) {
            this.delta = PMMLTranslator.getDoubleAttributeForced(xmlReader,
                    "delta");
        }

        // Only a start element named Array is parsed. Any other tag, or an end tag, leaves array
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

        // Types other than real and int return null. A count n that disagrees with the parsed
        // values is only logged: with n="3" and two parsed strings, the result still has length 2.
        // A non-numeric n or entry throws NumberFormatException.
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
     * @return the type
     */
    public SeasonalityType getType() {
        return type;
    }

    /**
     * @return the period
     */
    public int getPeriod() {
        return period;
    }

    /**
     * @return the unit
     */
    public String getUnit() {
        return unit;
    }

    /**
     * @return the phase
     */
    public int getPhase() {
        return phase;
    }

    /**
     * @return the delta
     */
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
