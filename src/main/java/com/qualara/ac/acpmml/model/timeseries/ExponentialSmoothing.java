/*
 * Builds an exponential smoothing time series model from a PMML stream. parseExponentialSmoothing
 * must be called while the reader is on the model's start element: it reads the RMSE and
 * transformation attributes there, then walks the child tags. On the way it fills the level values
 * and hands the trend and seasonality elements to their own parsers. When the closing
 * ExponentialSmoothing tag arrives, createESModelType sorts the mix of trend and seasonalities
 * into an ESModelType. Variances, degrees of freedom, period and initial values are not read from
 * XML; they are filled later through setters.
 */
package com.qualara.ac.acpmml.model.timeseries;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acpmml.model.timeseries.es.ESModelType;
import com.qualara.ac.acpmml.model.timeseries.es.SeasonalityExpoSmooth;
import com.qualara.ac.acpmml.model.timeseries.es.SeasonalityType;
import com.qualara.ac.acpmml.model.timeseries.es.TrendExpoSmooth;
import com.qualara.ac.acpmml.model.timeseries.es.TrendType;
import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.math.MissingValue;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

/**
 *  This model class <b>exponentialSmoothing</b> holds an exponential smoothing time series model
 *  with a level and optional trend and seasonality components.
*/
public class ExponentialSmoothing {
    private static final Logger LOGGER = Logger.getLogger(ExponentialSmoothing.class);
    /**
     * Keeps the missing-value marker when the RMSE attribute is absent or empty.
     */
    private double RMSE = MissingValue.getMissing();
    /**
     * Stays null when the element has no transformation attribute, and getTransformType then
     * returns null.
     */
    private TransformationType tranformtype;
    private double alphaOfLevel = MissingValue.getMissing();
    private double smoothedValueOfLevel = MissingValue.getMissing();
    /**
     * Null means no trend element was parsed; createESModelType uses that to tell the simple and
     * seasonal-only cases apart.
     */
    private TrendExpoSmooth trendExPoSmooth = null;
    private SeasonalityExpoSmooth seasonalityExpoSmooth = null;
    /**
     * Filled only from an Extension child. It changes the model type only when a trend and a first
     * seasonality are also present and the trend is additive.
     */
    private SeasonalityExpoSmooth secondSeasonalityExpoSmooth = null;
    /**
     * Holds kESSimple until parsing reaches the closing tag, so reading it before then gives this
     * default.
     */
    private ESModelType esModelType = ESModelType.kESSimple;
    
    /**
     * These values are never read from XML here; they keep the missing-value marker until a setter
     * or setExtensions supplies them.
     */
    private double errVariance = MissingValue.getMissing();
    private double degreesOfFreedom = MissingValue.getMissing();
    private double periodStartIndex = MissingValue.getMissing();
    private double periodLength = MissingValue.getMissing();
    private double initLevel = MissingValue.getMissing();
    private double initTrend = MissingValue.getMissing();
    /**
     * Both initial season arrays stay null until set; their setters store the caller's array
     * reference, not a copy.
     */
    private double[] initSeason = null;
    private double[] initSeason2 = null;
    /**
     * Parse the ExponentialSmoothing model.
     * 
     * @param translator The Instance of PMMLTranslator.
     * @param xmlReader The stream reader.
     */
    public void parseExponentialSmoothing(PMMLTranslator translator, XMLStreamReader xmlReader) {
        try {
            // These attributes must be read before the first nextTag call, while the reader still
            // sits on the model's own start element.
            String text = XMLHelper.getAttributeValue(xmlReader, "RMSE");
            if (text != null && !text.isEmpty()) {
                RMSE = PMMLTranslator.getDoubleAttributeForced(xmlReader, "RMSE");
            }
            String tranformStr = XMLHelper.getAttributeValue(xmlReader, "transformation");
            if (tranformStr != null && !tranformStr.isEmpty()) {
                tranformtype = TransformationType.fromString(tranformStr);
            }
            
            boolean isDone = false;
            while (!isDone) {
                // The loop ends only on the model's own end tag; end tags of nested elements fall
                // through and are skipped.
                int event = XMLHelper.nextTag(xmlReader);
                String tag = xmlReader.getLocalName();
                if (event == XMLStreamConstants.END_ELEMENT){
                    if (tag.equals("ExponentialSmoothing")) {
                        // The type is worked out once, after every child has been seen, because
                        // the trend and seasonality elements can come in any order.
                        esModelType = this.createESModelType(trendExPoSmooth, seasonalityExpoSmooth,  secondSeasonalityExpoSmooth);
                        isDone = true;
                    }
                } 
                else if (event == XMLStreamConstants.START_ELEMENT) {
                    if (tag.equals("Level")) {
                        // An absent or empty attribute leaves the earlier value, which on a first
                        // parse is the missing-value marker.
                        text = XMLHelper.getAttributeValue(xmlReader, "alpha");
                        if (text != null && !text.isEmpty()) {
                            alphaOfLevel = PMMLTranslator.getDoubleAttributeForced(xmlReader, "alpha");
                        }
                        text = XMLHelper.getAttributeValue(xmlReader, "smoothedValue");
                        if (text != null && !text.isEmpty()) {
                            smoothedValueOfLevel = PMMLTranslator.getDoubleAttributeForced(xmlReader, "smoothedValue");
                        }
                    } else if (tag.equals("Trend") || tag.equals("Trend_ExpoSmooth")) {
                        // Both tag spellings go to the same parser; a repeated trend element
                        // replaces the earlier one.
                        trendExPoSmooth = new TrendExpoSmooth();
                        trendExPoSmooth.parseTrendExpoSmooth(translator, xmlReader);

                    } else if (tag.equals("Seasonality_ExpoSmooth")) {
                        seasonalityExpoSmooth = new SeasonalityExpoSmooth();
                        // The first seasonality comes only from a Seasonality_ExpoSmooth tag; a
                        // repeated one replaces the earlier one.
                        seasonalityExpoSmooth.parseSeasonalityExpoSmooth(translator, xmlReader);
                    } else if (tag.equals("Extension")) {
                        // Steps past the Extension start tag so the seasonality parser begins on
                        // the element nested inside it.
                        XMLHelper.nextTag(xmlReader);
                        secondSeasonalityExpoSmooth = new SeasonalityExpoSmooth();
                        secondSeasonalityExpoSmooth.parseSeasonalityExpoSmooth(translator, xmlReader);                       
                    } else if (tag.equals("TimeValue")) {
                    }
                }
            }
        } catch (XMLStreamException e) {
            // The stream error is logged, then rethrown wrapped in ACException with the PMML parse
            // error message, so callers deal with one exception type.
            LOGGER.error("Score error: A XML stream exception thrown { " + e + "}");
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * Maps which parts are present, and their kinds, to a model type. With no trend, additive or
     * multiplicative seasonality gives kESSeasonal or kESMSeason. With no seasonality, the trend
     * kind alone decides. With both, the double-season checks must come first; otherwise an
     * additive trend with additive seasonality and a second seasonality would match kESAWinters
     * instead of kESATrendDoubleASeason. Any pair not listed, such as a PolynomialExponential
     * trend with seasonality, keeps kESSimple.
     */
    private ESModelType createESModelType(TrendExpoSmooth trend, SeasonalityExpoSmooth seasonality, SeasonalityExpoSmooth secondSeasonality) {
        ESModelType esModelType = ESModelType.kESSimple; 
        if (trend == null && seasonality == null) {
            esModelType = ESModelType.kESSimple;
        } else if (trend == null) {
            // A seasonality whose type is neither Additive nor Multiplicative leaves the result at
            // kESSimple.
            if (seasonality.getType() == SeasonalityType.Additive) {
                esModelType = ESModelType.kESSeasonal;
            } else if (seasonality.getType() == SeasonalityType.Multiplicative) {
                esModelType = ESModelType.kESMSeason;
            }
        } else if (seasonality == null) {
            // Any trend kind other than the four checked below also leaves kESSimple.
            if (trend.getTrend() == TrendType.Additive) { //Holt
                esModelType = ESModelType.kESHolt;
            } else if (trend.getTrend() == TrendType.DampedAdditive) {
                esModelType = ESModelType.kESDamped;
            } else if (trend.getTrend() == TrendType.Multiplicative) { //multiplicative trend
                esModelType = ESModelType.kESMTrend;
            } else if (trend.getTrend() == TrendType.PolynomialExponential) {
                esModelType = ESModelType.kESBrown;
            }
            
        } else  if (trend.getTrend() == TrendType.Additive && seasonality.getType() == SeasonalityType.Multiplicative && secondSeasonality != null) {
            // Example: an Additive trend, Multiplicative seasonality and an Extension seasonality
            // give kESATrendDoubleMSeason. Drop the Extension and the same pair gives kESMWinters.
            // A damped or multiplicative trend ignores the second seasonality entirely.
            esModelType = ESModelType.kESATrendDoubleMSeason;
        } else if (trend.getTrend() == TrendType.Additive && seasonality.getType() == SeasonalityType.Additive && secondSeasonality != null) {
            esModelType = ESModelType.kESATrendDoubleASeason;
        } else if (trend.getTrend() == TrendType.Additive && seasonality.getType() == SeasonalityType.Additive) {
            esModelType = ESModelType.kESAWinters; //additive Winters
        } else if (trend.getTrend() == TrendType.Additive && seasonality.getType() == SeasonalityType.Multiplicative) { 
            esModelType = ESModelType.kESMWinters; 
        } else if (trend.getTrend() == TrendType.DampedAdditive && seasonality.getType() == SeasonalityType.Additive) { 
            esModelType = ESModelType.kESDampedASeason; 
        } else if (trend.getTrend() == TrendType.DampedAdditive && seasonality.getType() == SeasonalityType.Multiplicative) { 
            esModelType = ESModelType.kESDampedMSeason; 
        } else if (trend.getTrend() == TrendType.Multiplicative && seasonality.getType() == SeasonalityType.Additive) { 
            esModelType = ESModelType.kESMTrendASeason; 
        } else if (trend.getTrend() == TrendType.Multiplicative && seasonality.getType() == SeasonalityType.Multiplicative) { 
            esModelType = ESModelType.kESMTrendMSeason; 
        } 
        return esModelType;
    }

    /**
     * @return the RMSE
     */
    public double getRMSE() {
        return RMSE;
    }

    /**
     * @return the alphaOfLevel
     */
    public double getAlphaOfLevel() {
        return alphaOfLevel;
    }

    /**
     * @return the smoothedValueOfLevel
     */
    public double getSmoothedValueOfLevel() {
        return smoothedValueOfLevel;
    }

    /**
     * @return the trendExPoSmooth
     */
    public TrendExpoSmooth getTrendExPoSmooth() {
        return trendExPoSmooth;
    }

    /**
     * @return the seasonalityExpoSmooth
     */
    public SeasonalityExpoSmooth getSeasonalityExpoSmooth() {
        return seasonalityExpoSmooth;
    }

    /**
     * @return the secondSeasonalityExpoSmooth
     */
    public SeasonalityExpoSmooth getSecondSeasonalityExpoSmooth() {
        return secondSeasonalityExpoSmooth;
    }
    
    /**
     * @return the esModelType
     */
    public ESModelType getESModelType() {
        // Returns kESSimple if called before parsing has reached the closing tag, including after
        // a parse that threw.
        return esModelType;
    }

    /**
     * @param errVariance the errVariance to set
     */
    public void setErrVariance(double errVariance) {
        this.errVariance = errVariance;
    }

    /**
     * @param degreesOfFreedom the degreesOfFreedom to set
     */
    public void setDegreesOfFreedom(double degreesOfFreedom) {
        this.degreesOfFreedom = degreesOfFreedom;
    }

    /**
     * @param periodStartIndex the periodStartIndex to set
     */
    public void setPeriodStartIndex(double periodStartIndex) {
        this.periodStartIndex = periodStartIndex;
    }

    /**
     * @param periodLength the periodLength to set
     */
    public void setPeriodLength(double periodLength) {
        this.periodLength = periodLength;
    }

    /**
     * Set the extension values.
     * 
     * @param errVariance The given error variance.
     * @param degreesOfFreedom The given degrees of freedom.
     * @param periodStartIndex The given period start index.
     * @param periodLength The given period length.
     */
    public void setExtensions(double errVariance, double degreesOfFreedom, double periodStartIndex, double periodLength) {
        // Sets the same four fields as the separate setters, in a single call.
        this.errVariance = errVariance;
        this.degreesOfFreedom = degreesOfFreedom;
        this.periodStartIndex = periodStartIndex;
        this.periodLength = periodLength;
    }

    /**
     * @return the errVariance
     */
    public double getErrVariance() {
        return errVariance;
    }

    /**
     * @return the degreesOfFreedom
     */
    public double getDegreesOfFreedom() {
        return degreesOfFreedom;
    }

    /**
     * @return the period startIndex
     */
    public double getPeriodStartIndex() {
        return periodStartIndex;
    }

    /**
     * @return the period length
     */
    public double getPeriodLength() {
        return periodLength;
    }

    /**
     * @return the transformation type
     */
    public TransformationType getTransformType() {
        return tranformtype;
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
     * @return the initTrend
     */
    public double getInitTrend() {
        return initTrend;
    }

    /**
     * @param initTrend the initTrend to set
     */
    public void setInitTrend(double initTrend) {
        this.initTrend = initTrend;
    }

    /**
     * @return the initSeason
     */
    public double[] getInitSeason() {
        // Returns the stored array itself, so changes made by the caller also change this model.
        return initSeason;
    }

    /**
     * @param initSeason the initSeason to set
     */
    public void setInitSeason(double[] initSeason) {
        this.initSeason = initSeason;
    }

    /**
     * @return the initSeason2
     */
    public double[] getInitSeason2() {
        return initSeason2;
    }

    /**
     * @param initSeason2 the initSeason2 to set
     */
    public void setInitSeason2(double[] initSeason2) {
        this.initSeason2 = initSeason2;
    }
    
    
    
     /**
      * The text leaves out the second seasonality, the transformation and the initial values.
      */
     @Override
    public String toString() {
        return "ExponentialSmoothing [RMSE=" + RMSE + ", alphaOfLevel=" + alphaOfLevel + ", smoothedValueOfLevel=" + smoothedValueOfLevel +
                 ", trendExPoSmooth=" + trendExPoSmooth + ", seasonalityExpoSmooth=" + seasonalityExpoSmooth +  ", esModelType=" + esModelType + ", errVariance=" +
                errVariance + ", degreesOfFreedom=" + degreesOfFreedom + ", periodStartIndex=" + periodStartIndex + ", periodLength=" +
                periodLength + "]";
    }
}
