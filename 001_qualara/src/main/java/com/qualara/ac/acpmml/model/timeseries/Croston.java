/*
 * Holds the parameters of a Croston smoothing model and fills some of them from PMML-style XML.
 * parseCroston walks tags until the closing ExponentialSmoothing tag. A Level element supplies the
 * first alpha and smoothed value, and the element right after an Extension start tag supplies the
 * second pair. The type, period, initial levels, variances and degrees of freedom are filled only
 * through setters. Every numeric field starts as the missing marker, and a field keeps that marker
 * until it is set.
 */
package com.qualara.ac.acpmml.model.timeseries;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.math.MissingValue;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Croston {
    /** log4j logger */
    private static final Logger LOGGER = LogManager.getLogger(Croston.class);

    /**
     * The type is REGULAR until setCrostonType replaces it. Any string is accepted.
     */
    private String crostonType = "REGULAR";
    /**
     * Starts as the missing marker, so the getter returns that marker when the Level element
     * lacked alpha.
     */
    private double alphaOfLevel = MissingValue.getMissing();
    private double smoothedValueOfLevel = MissingValue.getMissing();

    /**
     * The second pair is filled only from the element that follows an Extension start tag.
     */
    private double secondAlphaOfLevel = MissingValue.getMissing();
    private double secondSmoothedValueOfLevel = MissingValue.getMissing();

    /**
     * Nothing in the parser sets the period fields; only their setters change them.
     */
    private double periodStartIndex = MissingValue.getMissing();
    private double periodLength = MissingValue.getMissing();

    /**
     * The parser never fills the initial levels, so they stay missing unless a caller sets them.
     */
    private double initLevel = MissingValue.getMissing();
    private double initSecondLevel =  MissingValue.getMissing();

    /**
     * The variance and degrees-of-freedom values come only from their setters, not from
     * parseCroston.
     */
    private double degreesOfFreedom = MissingValue.getMissing();
    private double dsVariance =  MissingValue.getMissing();
    private double errVariance =  MissingValue.getMissing();
    
    /**
     * The reader must sit inside an ExponentialSmoothing element. The loop returns when that
     * element's end tag is reached and leaves the reader on it. Repeated elements overwrite
     * earlier values, so the last Level that has a given attribute wins.
     */
    public void parseCroston(PMMLTranslator translator, XMLStreamReader xmlReader) {
        try {
            int event;
            String tag;
            String text = null;
            boolean done = false;
            while (!done) {
                event = XMLHelper.nextTag(xmlReader);
                tag = xmlReader.getLocalName();
                // Every other end tag, including Level's own, falls through and is ignored.
                if ((event == XMLStreamConstants.END_ELEMENT) && (tag.equals("ExponentialSmoothing"))) {
                    done = true;
                } else if (event == XMLStreamConstants.START_ELEMENT) {
                    if (tag.equals("Level")) {
                        text = XMLHelper.getAttributeValue(xmlReader, "alpha");
                        // The attribute is first read as text to test that it is present and
                        // non-empty, and only then parsed as a double. An absent attribute or
                        // alpha="" leaves the field as it was, while alpha="0.3" sets 0.3.
                        if ((text != null) && (text.isEmpty() == false)) {
                            setAlphaOfLevel(PMMLTranslator.getDoubleAttributeForced(xmlReader, "alpha"));
                        }
                        text = XMLHelper.getAttributeValue(xmlReader, "smoothedValue");
                        if ((text != null) && (text.isEmpty() == false)) {
                            setSmoothedValueOfLevel(
                                    PMMLTranslator.getDoubleAttributeForced(xmlReader, "smoothedValue"));
                        }
                    } else if (tag.equals("Extension")) {
                        // The second alpha and smoothed value come from the tag after Extension,
                        // not from Extension itself. That child start tag is consumed here, so the
                        // Level branch never sees it even if it is named Level.
                        XMLHelper.nextTag(xmlReader);
                        text = XMLHelper.getAttributeValue(xmlReader, "alpha");
                        if ((text != null) && (text.isEmpty() == false)) {
                            setSecondAlphaOfLevel(PMMLTranslator.getDoubleAttributeForced(xmlReader, "alpha"));
                        }
                        text = XMLHelper.getAttributeValue(xmlReader, "smoothedValue");
                        if ((text != null) && (text.isEmpty() == false)) {
                            setSecondSmoothedValueOfLevel(
                                    PMMLTranslator.getDoubleAttributeForced(xmlReader, "smoothedValue"));
                        }
                    } else if (tag.equals("TimeValue")) {
                    }
                }
            }
        } catch (XMLStreamException e) {
            // The stream exception is logged and then passed into the ACException, so the caller
            // gets the parse-error message along with the underlying exception.
            LOGGER.error("Score error: A XML stream exception thrown { " + e + "}");
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * 
     * Returns alphaOfLevel
     *
     * @return alphaOfLevel
     */
    public double getAlphaOfLevel() {
        return alphaOfLevel;
    }

    /**
     * 
     * Sets a new value to alphaOfLevel
     *
     * @param alphaOfLevel
     */
    public void setAlphaOfLevel(double alphaOfLevel) {
        this.alphaOfLevel = alphaOfLevel;
    }

    /**
     * 
     * Returns smoothedValueOfLevel
     *
     * @return smoothedValueOfLevel
     */
    public double getSmoothedValueOfLevel() {
        return smoothedValueOfLevel;
    }

    /**
     * 
     * Sets a new value to smoothedValueOfLevel
     *
     * @param smoothedValueOfLevel
     */
    public void setSmoothedValueOfLevel(double smoothedValueOfLevel) {
        this.smoothedValueOfLevel = smoothedValueOfLevel;
    }

    /**
     * 
     * Returns secondAlphaOfLevel
     *
     * @return secondAlphaOfLevel
     */
    public double getSecondAlphaOfLevel() {
        // This value stays missing unless an Extension was followed by an element carrying alpha.
        return secondAlphaOfLevel;
    }

    /**
     * 
     * Sets a new value to secondAlphaOfLevel
     *
     * @param secondAlphaOfLevel
     */
    public void setSecondAlphaOfLevel(double secondAlphaOfLevel) {
        this.secondAlphaOfLevel = secondAlphaOfLevel;
    }

    /**
     * 
     * Returns secondSmoothedValueOfLevel
     *
     * @return secondSmoothedValueOfLevel
     */
    public double getSecondSmoothedValueOfLevel() {
        // This value stays missing unless the element after an Extension carried smoothedValue.
        return secondSmoothedValueOfLevel;
    }

    /**
     * 
     * Sets a new value to secondSmoothedValueOfLevel
     *
     * @param secondSmoothedValueOfLevel
     */
    public void setSecondSmoothedValueOfLevel(double secondSmoothedValueOfLevel) {
        this.secondSmoothedValueOfLevel = secondSmoothedValueOfLevel;
    }

    /**
     * 
     * Returns periodStartIndex
     *
     * @return periodStartIndex
     */
    public double getPeriodStartIndex() {
        return periodStartIndex;
    }

    /**
     * 
     * Sets a new value to periodStartIndex
     *
     * @param periodStartIndex
     */
    public void setPeriodStartIndex(double periodStartIndex) {
        // The value is a double, but the name suggests an index; setPeriodLength below is likewise
        // stored as a double.
        this.periodStartIndex = periodStartIndex;
    }

    /**
     * 
     * Returns periodLength
     *
     * @return periodLength
     */
    public double getPeriodLength() {
        return periodLength;
    }

    /**
     * 
     * Sets a new value to periodLength
     *
     * @param periodLength
     */
    public void setPeriodLength(double periodLength) {
        this.periodLength = periodLength;
    }

    /**
     * 
     * Returns initLevel
     *
     * @return initLevel
     */
    public double getInitLevel() {
        return initLevel;
    }

    /**
     * 
     * Sets a new value to initLevel
     *
     * @param initLevel
     */
    public void setInitLevel(double initLevel) {
        this.initLevel = initLevel;
    }

    /**
     * 
     * Returns initSecondLevel
     *
     * @return initSecondLevel
     */
    public double getInitSecondLevel() {
        return initSecondLevel;
    }

    /**
     * 
     * Sets a new value to initSecondLevel
     *
     * @param initSecondLevel
     */
    public void setInitSecondLevel(double initSecondLevel) {
        this.initSecondLevel = initSecondLevel;
    }

    /**
     * 
     * Returns crostonType
     *
     * @return crostonType
     */
    public String getCrostonType() {
        return crostonType;
    }

    /**
     * 
     * Sets a new value to crostonType
     *
     * @param crostonType
     */
    public void setCrostonType(String crostonType) {
        // The value is stored without any check against known type names.
        this.crostonType = crostonType;
    }

    /**
     * 
     * Returns degreesOfFreedom
     *
     * @return degreesOfFreedom
     */
    public double getDegreesOfFreedom() {
        return degreesOfFreedom;
    }

    /**
     * 
     * Sets a new value to degreesOfFreedom
     *
     * @param degreesOfFreedom
     */
    public void setDegreesOfFreedom(double degreesOfFreedom) {
        this.degreesOfFreedom = degreesOfFreedom;
    }

    /**
     * 
     * Returns dsVariance
     *
     * @return dsVariance
     */
    public double getDsVariance() {
        return dsVariance;
    }

    /**
     * 
     * Sets a new value to dsVariance
     *
     * @param dsVariance
     */
    public void setDsVariance(double dsVariance) {
        this.dsVariance = dsVariance;
    }

    /**
     * 
     * Returns errVariance
     *
     * @return errVariance
     */
    public double getErrVariance() {
        return errVariance;
    }

    /**
     * 
     * Sets a new value to errVariance
     *
     * @param errVariance
     */
    public void setErrVariance(double errVariance) {
        this.errVariance = errVariance;
    }
}
