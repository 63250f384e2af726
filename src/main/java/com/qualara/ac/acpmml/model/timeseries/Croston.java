package com.qualara.ac.acpmml.model.timeseries;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.math.MissingValue;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

/**
 * The class of <b>Croston</b> models intermittent demand data with two exponentially smoothed
 * state variables: one for the nonzero values in the demand and one for the length of the interval
 * between the nonzero demand.
*/
public class Croston {
    private static final Logger LOGGER = Logger.getLogger(Croston.class);
    /**
     * Defaults to REGULAR. parseCroston never changes it, so only setCrostonType can.
     */
    private String crostonType = "REGULAR";
        /**
         * Every numeric field starts as the missing-value marker until parsing or a setter
         * supplies it. Callers should test for missing rather than zero.
         */
        private double alphaOfLevel = MissingValue.getMissing();
        private double smoothedValueOfLevel = MissingValue.getMissing();
        private double secondAlphaOfLevel = MissingValue.getMissing();
        private double secondSmoothedValueOfLevel = MissingValue.getMissing();
        /**
         * These fields are not read from XML by parseCroston and are filled only through their
         * setters.
         */
        private double periodStartIndex = MissingValue.getMissing();
        private double periodLength = MissingValue.getMissing();
        private double initLevel = MissingValue.getMissing();
        private double initSecondLevel = MissingValue.getMissing();
        private double degreesOfFreedom = MissingValue.getMissing();
        private double dsVariance = MissingValue.getMissing();
        private double errVariance = MissingValue.getMissing();
        
        /**
         * Parse the Croston model.
         * 
         * @param translator The Instance of PMMLTranslator.
         * @param xmlReader The stream reader.
         */
        public void parseCroston(PMMLTranslator translator, XMLStreamReader xmlReader) {
            // Reads child elements until the closing ExponentialSmoothing tag, so the Croston
            // content is expected to sit inside an ExponentialSmoothing element.
            try {
                String text = null;
                boolean isDone = false;
                while (!isDone) {
                    int event = XMLHelper.nextTag(xmlReader);
                    String tag = xmlReader.getLocalName();
                    if (event == XMLStreamConstants.END_ELEMENT){
                        // Only this end tag stops the loop. Closing tags of children such as Level
                        // or Extension are skipped.
                        if (tag.equals("ExponentialSmoothing")) isDone = true;
                    } else if (event == XMLStreamConstants.START_ELEMENT) {
                     if (tag.equals("Level")) {
                        text = XMLHelper.getAttributeValue(xmlReader, "alpha");
                        // An absent or empty attribute leaves the field at its missing-value
                        // default instead of failing the parse.
                        if (text != null && !text.isEmpty()) {
                            setAlphaOfLevel(PMMLTranslator.getDoubleAttributeForced(xmlReader, "alpha"));
                        }
                        text = XMLHelper.getAttributeValue(xmlReader, "smoothedValue");
                        if (text != null && !text.isEmpty()) {
                            setSmoothedValueOfLevel(PMMLTranslator.getDoubleAttributeForced(xmlReader, "smoothedValue"));
                        }
                    } else if (tag.equals("Extension")) {
                        // Moves past the Extension start tag to its first child element, and the
                        // second alpha and smoothedValue are read from that child. If the
                        // Extension has no child element, the reader lands on the Extension end
                        // tag instead.
                        XMLHelper.nextTag(xmlReader);
                            text = XMLHelper.getAttributeValue(xmlReader, "alpha");
                            if (text != null && !text.isEmpty()) {
                                setSecondAlphaOfLevel(PMMLTranslator.getDoubleAttributeForced(xmlReader, "alpha"));
                            }
                            text = XMLHelper.getAttributeValue(xmlReader, "smoothedValue");
                            if (text != null && !text.isEmpty()) {
                                setSecondSmoothedValueOfLevel(PMMLTranslator.getDoubleAttributeForced(xmlReader, "smoothedValue"));
                            }
                     } else if (tag.equals("TimeValue")) {
                     }
                    }
                }
            } catch (XMLStreamException e) {
                // Stream errors are logged and rethrown as ACException with the PMML parse-error
                // message, so callers see a single exception type.
                LOGGER.error("Score error: A XML stream exception thrown { " + e + "}");
                throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
            }
        }

        /**
         * @return the alphaOfLevel
         */
        public double getAlphaOfLevel() {
            return alphaOfLevel;
        }

        /**
         * @param alphaOfLevel the alphaOfLevel to set
         */
        public void setAlphaOfLevel(double alphaOfLevel) {
            this.alphaOfLevel = alphaOfLevel;
        }

        /**
         * @return the smoothedValueOfLevel
         */
        public double getSmoothedValueOfLevel() {
            return smoothedValueOfLevel;
        }

        /**
         * @param smoothedValueOfLevel the smoothedValueOfLevel to set
         */
        public void setSmoothedValueOfLevel(double smoothedValueOfLevel) {
            this.smoothedValueOfLevel = smoothedValueOfLevel;
        }

        /**
         * @return the secondAlphaOfLevel
         */
        public double getSecondAlphaOfLevel() {
            return secondAlphaOfLevel;
        }

        /**
         * @param secondAlphaOfLevel the secondAlphaOfLevel to set
         */
        public void setSecondAlphaOfLevel(double secondAlphaOfLevel) {
            this.secondAlphaOfLevel = secondAlphaOfLevel;
        }

        /**
         * @return the secondSmoothedValueOfLevel
         */
        public double getSecondSmoothedValueOfLevel() {
            return secondSmoothedValueOfLevel;
        }

        /**
         * @param secondSmoothedValueOfLevel the secondSmoothedValueOfLevel to set
         */
        public void setSecondSmoothedValueOfLevel(double secondSmoothedValueOfLevel) {
            this.secondSmoothedValueOfLevel = secondSmoothedValueOfLevel;
        }

        /**
         * @return the periodStartIndex
         */
        public double getPeriodStartIndex() {
            return periodStartIndex;
        }

        /**
         * @param periodStartIndex the periodStartIndex to set
         */
        public void setPeriodStartIndex(double periodStartIndex) {
            this.periodStartIndex = periodStartIndex;
        }

        /**
         * @return the periodLength
         */
        public double getPeriodLength() {
            return periodLength;
        }

        /**
         * @param periodLength the periodLength to set
         */
        public void setPeriodLength(double periodLength) {
            this.periodLength = periodLength;
        }

        /**
         * @return the initLevel
         */
        public double getInitLevel() {
            return initLevel;
        }

        /**
         * @param initLevel the initLevel to set
         */
        public void setInitLevel(double initLevel) {
            this.initLevel = initLevel;
        }

        /**
         * @return the initSecondLevel
         */
        public double getInitSecondLevel() {
            return initSecondLevel;
        }

        /**
         * @param initSecondLevel the initSecondLevel to set
         */
        public void setInitSecondLevel(double initSecondLevel) {
            this.initSecondLevel = initSecondLevel;
        }

        /**
         * @return the crostonType
         */
        public String getCrostonType() {
            return crostonType;
        }

        /**
         * @param crostonType the crostonType to set
         */
        public void setCrostonType(String crostonType) {
            this.crostonType = crostonType;
        }

        /**
         * @return the degreesOfFreedom
         */
        public double getDegreesOfFreedom() {
            return degreesOfFreedom;
        }

        /**
         * @param degreesOfFreedom the degreesOfFreedom to set
         */
        public void setDegreesOfFreedom(double degreesOfFreedom) {
            this.degreesOfFreedom = degreesOfFreedom;
        }

        /**
         * @return the dsVariance
         */
        public double getDsVariance() {
            return dsVariance;
        }

        /**
         * @param dsVariance the dsVariance to set
         */
        public void setDsVariance(double dsVariance) {
            this.dsVariance = dsVariance;
        }

        /**
         * @return the errVariance
         */
        public double getErrVariance() {
            return errVariance;
        }

        /**
         * @param errVariance the errVariance to set
         */
        public void setErrVariance(double errVariance) {
            this.errVariance = errVariance;
        }

}
