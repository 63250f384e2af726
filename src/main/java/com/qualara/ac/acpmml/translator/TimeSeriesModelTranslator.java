/*
 * Reads a PMML TimeSeriesModel element from a StAX reader and builds a TimeSeriesModel holding a
 * time series plus any ARIMA, exponential smoothing, Croston and GARCH submodels. parseModel
 * checks the element's attributes first, then walks its children and routes each known child tag
 * to a parser. ARIMA and its nested components, effects and maximum likelihood state are parsed
 * here. The time series and the other submodels parse themselves, with this translator passed in.
 * Extension elements fill translator fields such as variances, period data and initial smoothing
 * states, and these are copied into the submodels only after the whole element has been read. The
 * positiveParameters extension instead changes how coefficient arrays are parsed, so it affects
 * only arrays read after it.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.acbase.collections.DoubleArray;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.timeseries.ARIMA;
import com.qualara.ac.acpmml.model.timeseries.BestFitType;
import com.qualara.ac.acpmml.model.timeseries.Croston;
import com.qualara.ac.acpmml.model.timeseries.ExponentialSmoothing;
import com.qualara.ac.acpmml.model.timeseries.Garch;
import com.qualara.ac.acpmml.model.timeseries.TimeSeries;
import com.qualara.ac.acpmml.model.timeseries.TimeSeriesModel;
import com.qualara.ac.acpmml.model.timeseries.TransformationType;
import com.qualara.ac.acpmml.model.timeseries.arima.Factor;
import com.qualara.ac.acpmml.model.timeseries.arima.KalmanState;
import com.qualara.ac.acpmml.model.timeseries.arima.MaximumLikelihoodStat;
import com.qualara.ac.acpmml.model.timeseries.arima.NonseasonalComponent;
import com.qualara.ac.acpmml.model.timeseries.arima.OutlierEffect;
import com.qualara.ac.acpmml.model.timeseries.arima.OutlierEffectType;
import com.qualara.ac.acpmml.model.timeseries.arima.PredicterEffect;
import com.qualara.ac.acpmml.model.timeseries.arima.PredictionMethod;
import com.qualara.ac.acpmml.model.timeseries.arima.PredictorState;
import com.qualara.ac.acpmml.model.timeseries.arima.SeasonalComponent;
import com.qualara.ac.acpmml.model.timeseries.arima.ThetaRecursionState;
import com.qualara.ac.acpmml.model.timeseries.arima.ZState;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TimeSeriesModelTranslator extends PMMLTranslator implements ScoreTranslator
{
    private static final Logger LOGGER = LogManager.getLogger(TimeSeriesModelTranslator.class);

    /**
     * Model under construction. parseModel replaces it on each call and returns it, and
     * handleModelAttributes writes into it, so it must exist before that call.
     */
    private TimeSeriesModel timeSeriesModel;
    /**
     * Set once a MiningSchema child is seen. Only the constructor sets it to false, so it stays
     * true for later parses on the same instance.
     */
    private boolean hasMiningSchema;
    private Variable target;
    /**
     * Continuous view of the target. It is the target itself when stored as real, a copy switched
     * to real storage when stored as integer, and null when the target is not continuous.
     */
    private Variable scoreContTarget;

    /**
     * Settings supplied by Extension elements. They stay missing unless an extension provides them
     * and are pushed into the submodels at the end of parseModel. They live on the instance, so a
     * later parse keeps any value it does not overwrite.
     */
    private double errVariance;
    private double dsVariance;
    private double degreesOfFreedom;
    private double periodStartIndex;
    private double periodLength;
    private double initLevel;
    private double initSecondLevel;
    private double initTrend;
    /**
     * Initial season arrays from the initSeason and initSecondSeason extensions; null when those
     * are absent.
     */
    private double[] initSeason;
    private double[] initSeason2;
    /**
     * Defaults to REGULAR. An extension may replace it, and it is passed only to a Croston
     * submodel.
     */
    private String crostonType;
    /**
     * Set by the positiveParameters extension. While true, each coefficient array parsed from then
     * on has its signs flipped.
     */
    private boolean bChangeSign;

    public TimeSeriesModelTranslator()
    {
        hasMiningSchema = false;
        target = null;
        scoreContTarget = null;

        // The missing-value sentinel, rather than zero, keeps an unsupplied setting
        // distinguishable from an explicit 0.
        errVariance = MissingValue.getMissing();
        dsVariance = MissingValue.getMissing();
        degreesOfFreedom = MissingValue.getMissing();
        periodStartIndex = MissingValue.getMissing();
        periodLength = MissingValue.getMissing();
        initLevel = MissingValue.getMissing();
        initSecondLevel = MissingValue.getMissing();
        initTrend = MissingValue.getMissing();

        initSeason = null;
        initSeason2 = null;
        crostonType = "REGULAR";
        bChangeSign = false;
    }
    
    /**
     * If the reader is not on a TimeSeriesModel start tag, nothing is read and the model from an
     * earlier call, or null, is returned. Otherwise the loop advances tag by tag until the
     * matching end tag.
     */
    @Override
    public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
        if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("TimeSeriesModel")) {
            try {
                LOGGER.debug("Score parses Time Series Model");
                boolean done = false;
                ExponentialSmoothing esModel = null;
                ARIMA arima = null;
                Croston croston = null;
                Garch garch = null;
                this.timeSeriesModel = new TimeSeriesModel(parent);
                // Attributes are checked before any child is read, so a non-scorable or malformed
                // header fails before any submodel is built.
                this.handleModelAttributes(xmlReader, this.timeSeriesModel);

                while(!done) {
                    // Skipped elements are not consumed, so the loop steps through their
                    // descendants. Unmatched tags there are ignored, but a nested Extension start
                    // tag still reaches handleModelExtensions.
                    int event = XMLHelper.nextTag(xmlReader);
                    String tag = xmlReader.getLocalName();
                    
                    if (event == XMLStreamConstants.END_ELEMENT && tag.equals("TimeSeriesModel")) {
                            done = true;
                    } else if (event == XMLStreamConstants.START_ELEMENT) {
                        if (tag.equals("Extension")) {
                            this.handleModelExtensions(xmlReader, this.timeSeriesModel);
                        } else if(tag.equals("MiningSchema")) {
                            hasMiningSchema = true;
                            this.handleMiningSchema(xmlReader, this.timeSeriesModel);
                            target = this.timeSeriesModel.getTarget();
                            // A MiningSchema that yields no target is rejected at once, before the
                            // continuous target is derived.
                            if(target == null) {
                                throw new ACException(Messages.NO_TARGET);
                            }
                            scoreContTarget = makeScoreContTarget(target);
                        } else if (tag.equals("Targets")) {
                            this.handleTargets(xmlReader, this.timeSeriesModel);
                        } else if (tag.equals("LocalTransformations")) {
                            // skip parsing
                        } else if (tag.equals("TimeSeries")) {
                            this.timeSeriesModel.setTimeSeries(parseTimeSeries(xmlReader));
                        } else if (tag.equals("SpectralAnalysis")) {
                            continue;
                        } else if (tag.equals("ARIMA")) {
                            arima = parseArima(xmlReader);
                            this.timeSeriesModel.setARIMA(arima);
                        } else if (tag.equals("ExponentialSmoothing")) {
                            // An ExponentialSmoothing element is read as a Croston model only when
                            // algorithmName is exactly modified croston, compared
                            // case-sensitively. Any other or absent name gives plain exponential
                            // smoothing.
                            if(this.timeSeriesModel.getAlgorithmName() != null
                                && this.timeSeriesModel.getAlgorithmName().equals("modified croston") ) {
                                croston = parseCroston(xmlReader);
                                this.timeSeriesModel.setCroston(croston);
                            } else {
                                esModel = parseExponentialSmoothing(xmlReader);
                                this.timeSeriesModel.setExponentialSmoothing(esModel);
                            }
                        } else if (tag.equals("SeasonalTrendDecomposition")) {
                            // skip parsing for decomposition
                            continue;
                        } else if (tag.equals("GARCH")) {
                            garch = parseGarch(xmlReader);
                            this.timeSeriesModel.setGarch(garch);
                        }
                    }
                }

                // These settings are applied after the loop, so Extension elements may come before
                // or after the submodel they configure. Each submodel gets a different subset:
                // exponential smoothing gets the initial level, trend and seasons; ARIMA gets only
                // variance, degrees of freedom and period data; Croston also gets its type, second
                // level and dsVariance.
                if (esModel != null) {
                    esModel.setErrVariance(this.errVariance);
                    esModel.setDegreesOfFreedom(this.degreesOfFreedom);
                    esModel.setPeriodStartIndex(this.periodStartIndex);
                    esModel.setPeriodLength(this.periodLength);
                    esModel.setInitLevel(this.initLevel);
                    esModel.setInitTrend(this.initTrend);
                    esModel.setInitSeason(this.initSeason);
                    esModel.setInitSeason2(this.initSeason2);
                }
                if (arima != null) {
                    arima.setErrVariance(this.errVariance);
                    arima.setDegreesOfFreedom(this.degreesOfFreedom);
                    arima.setPeriodStartIndex(this.periodStartIndex);
                    arima.setPeriodLength(this.periodLength);
                }
                if (croston != null) {
                    croston.setCrostonType(this.crostonType);
                    croston.setPeriodStartIndex(this.periodStartIndex);
                    croston.setPeriodLength(this.periodLength);
                    croston.setInitLevel(this.initLevel);
                    croston.setInitSecondLevel(this.initSecondLevel);
                    croston.setDegreesOfFreedom(this.degreesOfFreedom);
                    croston.setDsVariance(this.dsVariance);
                    croston.setErrVariance(this.errVariance);
                }
            } catch (XMLStreamException e) {
                // Stream errors are logged and rethrown as an ACException carrying the PMML parse
                // error message.
                LOGGER.error("Score error: A XML stream exception thrown { " + e + "}");
                throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
            }
        }
        return this.timeSeriesModel;
    }

    /**
     * Acts only when the reader is on an Extension start tag and dispatches on its name attribute.
     * The first matching name wins and an unknown name is ignored. Scalar settings come from the
     * value attribute, while the season arrays come from the following child tag.
     */
    public void handleModelExtensions(XMLStreamReader xmlReader, TimeSeriesModel tsModel) throws XMLStreamException {
        if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Extension")) {
			final String strErrVariance = "errVariance", strDegreesOfFreedom = "degreesOfFreedom";
			final String strPeriodStartIndex = "periodStartIndex", strPeriodLength = "periodLength";
			
			if ("modelID".equals(TimeSeriesModelTranslator.getAttribute(xmlReader, "name"))) {
				tsModel.setModelId(getAttributeForced(xmlReader, "value"));
			}
			else if (strErrVariance.equals(TimeSeriesModelTranslator.getAttribute(xmlReader, "name"))) {
				errVariance = getDoubleAttributeForced(xmlReader, "value");
			}
			else if (strDegreesOfFreedom.equals(TimeSeriesModelTranslator.getAttribute(xmlReader, "name"))) {
				degreesOfFreedom = getDoubleAttributeForced(xmlReader, "value");
			}
			else if (strPeriodStartIndex.equals(TimeSeriesModelTranslator.getAttribute(xmlReader, "name"))) {
				periodStartIndex = getDoubleAttributeForced(xmlReader, "value");
			}
			else if (strPeriodLength.equals(TimeSeriesModelTranslator.getAttribute(xmlReader, "name"))) {
				periodLength = getDoubleAttributeForced(xmlReader, "value");
			}
			else if ("initLevel".equals(TimeSeriesModelTranslator.getAttribute(xmlReader, "name"))) {
				initLevel = getDoubleAttributeForced(xmlReader, "value");
			}
			else if ("initSecondLevel".equals(TimeSeriesModelTranslator.getAttribute(xmlReader, "name"))) {
				initSecondLevel = getDoubleAttributeForced(xmlReader, "value");
			}
			else if ("initTrend".equals(TimeSeriesModelTranslator.getAttribute(xmlReader, "name"))) {
				initTrend = getDoubleAttributeForced(xmlReader, "value");
			}
			else if ("initSeason".equals(TimeSeriesModelTranslator.getAttribute(xmlReader, "name"))) {
				// eat Array element
				XMLHelper.nextTag(xmlReader);
				// Moves to the next tag and parses it only when it is an Array. Otherwise the
				// season array keeps its previous value.
				String tag = xmlReader.getLocalName();

				if(tag.equals("Array")) {
					initSeason = parseDoubleArray(xmlReader);
				}
			}
			else if ("initSecondSeason".equals(TimeSeriesModelTranslator.getAttribute(xmlReader, "name"))) {
				// eat Array element
				XMLHelper.nextTag(xmlReader);
				String tag = xmlReader.getLocalName();

				if(tag.equals("Array")) {
					initSeason2 = parseDoubleArray(xmlReader);
				}
			}
			else if ("crostonType".equals(TimeSeriesModelTranslator.getAttribute(xmlReader, "name"))) {
				// Stored as the raw string with no conversion, unlike the numeric settings around
				// it.
				crostonType = getAttribute(xmlReader, "value");
			}
			else if ("dsVariance".equals(TimeSeriesModelTranslator.getAttribute(xmlReader, "name"))) {
				dsVariance = getDoubleAttributeForced(xmlReader, "value");
			}
			else if ("positiveParameters".equals(TimeSeriesModelTranslator.getAttribute(xmlReader, "name"))) {
				// Only the presence of this name matters. The value attribute is not read, and no
				// extension sets the flag back to false.
				bChangeSign = true;
			}
		}
    }

    /**
     * Runs the base attribute handling first, then reads bestFit, isScorable and algorithmName,
     * and finally validates. Example: with bestFit absent, bestFitType stays Unknown, so the final
     * check throws even when the function is timeSeries.
     */
    @Override
	public void handleModelAttributes(XMLStreamReader xmlReader, ScoreModel model) {
		super.handleModelAttributes(xmlReader, model);
        MiningFunction functionType = this.timeSeriesModel.getFunctionName();
        BestFitType bestFitType = BestFitType.Unknown;
        String bestFit = getAttribute(xmlReader, "bestFit");
        
        if (bestFit != null && !bestFit.isEmpty()) {
            bestFitType = BestFitType.fromString(bestFit);
            this.timeSeriesModel.setBestFitType(bestFitType);
        }
 
        String isScorable = getAttribute(xmlReader, "isScorable");
        // Only the exact spellings false and FALSE, after trimming, mark the model unscorable, so
        // False or 0 pass. This runs before the function and bestFit check, so its error takes
        // precedence.
        if(null != isScorable && 
            ("false".equals(isScorable.trim()) ||  "FALSE".equals(isScorable.trim()))) {
            LOGGER.error(this.getClass().getName() + "isScorable is false");
            throw new ACException(Messages.NOT_SCORABLE);
        }

        // Stored only when non-empty. parseModel compares it later to choose between Croston and
        // exponential smoothing.
        String algorithmName = getAttribute(xmlReader, "algorithmName");
        if(null != algorithmName && !algorithmName.isEmpty()) {
            this.timeSeriesModel.setAlgorithmName(algorithmName);
        }
        
        throwErrorOfModelAttributes(functionType, bestFitType);
	}

    @Override
    public String getModelName() {
        return "TimeSeriesModel";
    }
    
    /**
     * Example: a continuous target with Integer storage yields a clone set to Real storage,
     * leaving the original Integer. A continuous Real target is returned as is, and a
     * non-continuous one gives null.
     */
    private Variable makeScoreContTarget(Variable targetVar) {
        Variable scoreContTarget = null;
        
        if (targetVar.isContinuous()) {
            if (targetVar.getStorage() == VariableStorage.Integer) {
                scoreContTarget = targetVar.clone();
                scoreContTarget.setStorage(VariableStorage.Real);
            }
            else {
                scoreContTarget = targetVar;
            }
        }
        
        return scoreContTarget;
    }
    
    /**
     * This helper and the three below each create an empty submodel and let it read its own
     * element, passing this translator along with the reader.
     */
    private TimeSeries parseTimeSeries(XMLStreamReader xmlReader) {
        TimeSeries timeSeries = new TimeSeries();

        timeSeries.parseTimeSeries(this, xmlReader);
        return timeSeries;
    }

    private ExponentialSmoothing parseExponentialSmoothing(XMLStreamReader xmlReader) {
        ExponentialSmoothing esModel = new ExponentialSmoothing();

        esModel.parseExponentialSmoothing(this, xmlReader);
        return esModel;
    }
    
    private Croston parseCroston(XMLStreamReader xmlReader) {
        Croston crostonModel = new Croston();

        crostonModel.parseCroston(this, xmlReader);
        return crostonModel;
    }
    
    private Garch parseGarch(XMLStreamReader xmlReader) {
        Garch garchModel = new Garch();

        garchModel.parseGarch(this, xmlReader);
        return garchModel;
    }
    
    /**
     * Passes only when the function is timeSeries and bestFit was recognised. Every other
     * combination is reported as a missing TimeSeriesModel node.
     */
    private void throwErrorOfModelAttributes(MiningFunction function, BestFitType bestFit) {
        
        if (function == MiningFunction.timeSeries 
            && ( bestFit != BestFitType.Unknown
                )) {
            return ;
        }
        
        LOGGER.error("Score error: Required attributes is wrong.");
        throw new ACException(Messages.NODE_NOT_FOUND_ERROR, "TimeSeriesModel");
    }
    
    /**
     * Header attributes fall back to defaults: RMSE missing, constantTerm 0, transformation NONE,
     * seasonLength 0 and secondSeasonLength 1. The loop then dispatches on child start tags until
     * the closing ARIMA tag, and ignores unknown children.
     */
    private ARIMA parseArima(XMLStreamReader xmlReader)
    {
        final double rmse = getDoubleAttribute(xmlReader, "RMSE", MissingValue.getMissing());
        final double constantTerm = getDoubleAttribute(xmlReader, "constantTerm", 0);
        final TransformationType transType = TransformationType.fromString(getAttribute(xmlReader
            , "transformation", TransformationType.NONE.toString()));
        
        ARIMA arima = new ARIMA(rmse, constantTerm, transType);
        int seasonLength = getIntAttribute(xmlReader, "seasonLength", 0);
        arima.setSeasonLength(seasonLength);
        int secondSeasonLength = getIntAttribute(xmlReader, "secondSeasonLength", 1);
        arima.setSecondSeasonLength(secondSeasonLength);
        
        try
        {
            boolean done = false;

            while (!done)
            {
                int event = XMLHelper.nextTag(xmlReader);
                String tag = xmlReader.getLocalName();
                
                if (event == XMLStreamConstants.END_ELEMENT && tag.equals("ARIMA"))
                {
                    done = true;
                }
                else if (event == XMLStreamConstants.START_ELEMENT)
                {
                    if (tag.equals("NonseasonalComponent"))
                    {
                        parseNonseasonalComponent(xmlReader, arima);
                    }
                    else if (tag.equals("SeasonalComponent"))
                    {
                        parseSeasonalComponent(xmlReader, arima);
                    }
                    else if (tag.equals("PredicterEffect"))
                    {
                        parsePredicterEffect(xmlReader, arima);
                    }
                    else if (tag.equals("OutlierEffect"))
                    {
                        parseOutlierEffect(xmlReader, arima);
                    }
                    else if (tag.equals("MaximumLikelihoodStat"))
                    {
                        parseMaximumLikelihoodStat(xmlReader, arima);
                    }
                    else if (tag.equals("CondictionalLeastSquares"))
                    {
                        // not handle
                    }
                }
            }

            return arima;
        }
        catch (XMLStreamException e)
        {
            LOGGER.error("Score error: A XML stream exception thrown { " + e + "}");
            
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * The first SeasonalComponent fills the primary slot and any later one fills the second slot,
     * so a third replaces the second. P and Q size the coefficient arrays and must not be
     * negative. D is taken as given, and period defaults to 1.
     */
    private void parseSeasonalComponent(XMLStreamReader xmlReader, ARIMA arima)
    {
        int P = verifyOrder(getIntAttribute(xmlReader, "seasonalP", 0), "seasonalP");
        int D = getIntAttribute(xmlReader, "seasonalD", 0);
        int Q = verifyOrder(getIntAttribute(xmlReader, "seasonalQ", 0), "seasonalQ");
        int period = getIntAttribute(xmlReader, "period", 1);
        // Example: seasonalP=2 gives ar of length 2. An AR array with three values keeps the first
        // two, and one with a single value leaves ar[1] at 0.0.
        double[] ar = new double[P];
        double[] ma = new double[Q];
     
        parseARMA(xmlReader, ar, ma, "SeasonalComponent");
        if (arima.getSeasonalComponent() == null){
            arima.setSeasonalComponent(new SeasonalComponent(P, D, Q, period, ar, ma));
        }else{
            arima.setSecondSeasonalComponent(new SeasonalComponent(P, D, Q, period, ar, ma));
        }
        
    }

    /**
     * Same scheme as the seasonal part, but each call replaces any earlier nonseasonal component.
     */
    private void parseNonseasonalComponent(XMLStreamReader xmlReader, ARIMA arima)
    {
        int p = verifyOrder(getIntAttribute(xmlReader, "p", 0), "p");
        int d = getIntAttribute(xmlReader, "d", 0);
        int q = verifyOrder(getIntAttribute(xmlReader, "q", 0), "q");
        double[] ar = new double[p];
        double[] ma = new double[q];
     
        parseARMA(xmlReader, ar, ma, "NonseasonalComponent");
        arima.setNonseasonalComponent(new NonseasonalComponent(p, d, q, ar, ma));
    }

    /**
     * type, startTime and magnitude are forced attributes, and the damping coefficient defaults to
     * 0. No children are read, so the reader stays on the OutlierEffect start tag and the ARIMA
     * loop continues from there.
     */
    private void parseOutlierEffect(XMLStreamReader xmlReader, ARIMA arima)
    {
        OutlierEffectType type = OutlierEffectType.fromString(getAttributeForced(xmlReader, "type"));
        double startTime = getDoubleAttributeForced(xmlReader, "startTime");
        double magnitude = getDoubleAttributeForced(xmlReader, "magnitude");
        double dam = getDoubleAttribute(xmlReader, "dampingCoefficient", 0);
        
        arima.addOutlierEffect(new OutlierEffect(type, startTime, magnitude, dam));
    }

    /**
     * Returns defaultValue only when the lookup yields null. An empty string is kept as the value.
     */
    private static String getAttribute(XMLStreamReader xmlReader, String name, String defaultValue)
    {
        String ret = defaultValue;
        String v = getAttribute(xmlReader, name);
        
        if (v != null)
        {
            ret = v;
        }
        
        return ret;
    }

    /**
     * An absent attribute gives defaultValue; a present one is converted through verifyDouble.
     */
    private static double getDoubleAttribute(XMLStreamReader xmlReader, String name, double defaultValue)
    {
        double ret = defaultValue;
        String v = getAttribute(xmlReader, name);
        
        if (v != null)
        {
            ret = verifyDouble(v);
        }

        return ret;
    }

    /**
     * Zero is accepted and gives empty coefficient arrays. A negative order is reported here as a
     * parse error naming the attribute, before it can be used as an array size.
     */
    private static int verifyOrder(int order, String name)
    {
        if (order < 0)
        {
            LOGGER.error("Score error: Attribute " + name + " has invalid value " + order);
            throw new ACException(new XMLStreamException("Invalid value of attribute " + name + ": " + order),
                ACMessages.PMML_PARSE_ERROR);
        }
        return order;
    }

    /**
     * An absent attribute gives defaultValue; a present one is converted through verifyInt.
     */
    private static int getIntAttribute(XMLStreamReader xmlReader, String name, int defaultValue)
    {
        int ret = defaultValue;
        String v = getAttribute(xmlReader, name);
        
        if (v != null)
        {
            ret = verifyInt(v);
        }
        
        return ret;
    }
    
    /**
     * Scans the component's children until the end tag named by parentElement. It fills the
     * preallocated ar and ma arrays from the Array inside each AR or MA element. The sign flip
     * uses bChangeSign as it stands at this moment. An XMLStreamException ends the scan with the
     * arrays as filled so far.
     */
    private void parseARMA(XMLStreamReader xmlReader, double[] ar, double[] ma, String parentElement)
    {
        try {
            String name;
            while(xmlReader.hasNext()){
                XMLHelper.nextTag(xmlReader);
                name = xmlReader.getLocalName();
                if(xmlReader.isStartElement()){
                    //todo: Extension
                    if(name.equals("AR")){
                        // At most ar.length values are copied, so the declared order, not the size
                        // of the array in the document, fixes the number of coefficients.
                        parseNextDoubleArray(xmlReader, ar);
                        changeValuesSign(ar, 0);
                    } else if(name.equals("MA")){
                        parseNextDoubleArray(xmlReader, ma);
                        changeValuesSign(ma, 0);
                    }
                } else if(xmlReader.isEndElement() && name.equals(parentElement)){
                    break;
                }
            }
        } catch (XMLStreamException e) {
        }
    }

    /**
     * field is a forced attribute; transformation defaults to NONE, and delay and both
     * differencing counts default to 0. Numerator and Denominator each yield a nonseasonal and a
     * seasonal factor, and a repeated element replaces the earlier pair.
     */
    private void parsePredicterEffect(XMLStreamReader xmlReader, ARIMA arima)
    {
        String field = getAttributeForced(xmlReader, "field");
        TransformationType transfType = TransformationType.fromString(getAttribute(xmlReader, "transformation", TransformationType.NONE.toString()));
        int delay = getIntAttribute(xmlReader, "delay", 0);
        int nonSeasonalDiff = getIntAttribute(xmlReader, "nonSeasonalDiff", 0);
        int seasonalDiff = getIntAttribute(xmlReader, "seasonalDiff", 0);
        Factor nn = null;
        Factor ns = null;
        Factor dn = null;
        Factor ds = null;
     
        try {
            String name;
            while(xmlReader.hasNext()){
                XMLHelper.nextTag(xmlReader);
                name = xmlReader.getLocalName();
                if(xmlReader.isStartElement()){
                    if(name.equals("Numerator")){
                        Tuple2<Factor, Factor> f = parseFactors(xmlReader, name);
                        nn = f.first;
                        ns = f.second;
                    } else if(name.equals("Denominator")) {
                        Tuple2<Factor, Factor> f = parseFactors(xmlReader, name);
                        dn = f.first;
                        ds = f.second;
                    }
                } else if(xmlReader.isEndElement() && name.equals("PredicterEffect")){
                    break;
                }
            }
        } catch (XMLStreamException e) {
        }

        // Example with the flag set: numerator values [1.0, 0.4, -0.3] become [1.0, -0.4, 0.3], so
        // the first value keeps its sign.
        changeValuesSign(nn.getValue(), 1); // starts from 2nd value
        // A Numerator without a SeasonFactor, or a missing Denominator, leaves these factors null;
        // null factors are skipped here.
        changeValuesSign(ns == null ? null : ns.getValue(), 0);
        changeValuesSign(dn == null ? null : dn.getValue(), 0);
        changeValuesSign(ds == null ? null : ds.getValue(), 0);
        
        arima.addPredicterEffect(new PredicterEffect(field, transfType, delay, nonSeasonalDiff, seasonalDiff, nn, ns, dn, ds));
    }
    
    /**
     * Negates the values in place from startIndex to the end, and only while positiveParameters
     * has been seen. Null or empty arrays are left alone, and a startIndex at or beyond the length
     * changes nothing.
     */
    private void changeValuesSign(double[] values, int startIndex) {
        
        if(bChangeSign && values != null && values.length > 0) {
            for(int i = startIndex; i < values.length; i++) {
                values[i] = -values[i];
            }
        }
    }
    
    /**
     * Returns the NonseasonFactor first and the SeasonFactor second. Either is null when its
     * element is absent, and a repeated element keeps the last one read.
     */
    private Tuple2<Factor, Factor> parseFactors(XMLStreamReader xmlReader, String parentElement)
    {
        Factor fn = null;
        Factor fs = null;
        
        try {
            String name;
            while(xmlReader.hasNext()){
                XMLHelper.nextTag(xmlReader);
                name = xmlReader.getLocalName();
                if(xmlReader.isStartElement()){
                    if(name.equals("NonseasonFactor")){
                        fn = parseFactor(xmlReader);
                    } else if(name.equals("SeasonFactor")) {
                        fs = parseFactor(xmlReader);
                    }
                } else if(xmlReader.isEndElement() && name.equals(parentElement)){
                    break;
                }
            }
        } catch (XMLStreamException e) {
        }

        return new Tuple2<>(fn, fs);
    }
    
    /**
     * maximumOrder defaults to 0. The values come from the tag after the factor's start tag, which
     * is read as its Array.
     */
    private Factor parseFactor(XMLStreamReader xmlReader) throws XMLStreamException
    {
        int maxOrder = getIntAttribute(xmlReader, "maximumOrder", 0);
        double[] array = parseNextDoubleArray(xmlReader);
        
        return new Factor(maxOrder, array);
    }

    /**
     * method and periodDeficit are forced attributes. Each PredictorState child is added, while
     * ZState, KalmanState and ThetaRecursionState are set, so a repeat of one of these keeps the
     * last. The stat is attached to the ARIMA even when no child was read.
     */
    private void parseMaximumLikelihoodStat(XMLStreamReader xmlReader, ARIMA arima)
    {
        PredictionMethod method = PredictionMethod.fromString(getAttributeForced(xmlReader, "method"));
        int periodDeficit = getIntAttributeForced(xmlReader, "periodDeficit");
        MaximumLikelihoodStat maxLikeStat = new MaximumLikelihoodStat(method, periodDeficit);

        try {
            String name;
            while(xmlReader.hasNext()){
                XMLHelper.nextTag(xmlReader);
                name = xmlReader.getLocalName();
                if(xmlReader.isStartElement()){
                    //todo: Extension
                    if(name.equals("PredictorState")){
                        parsePredictorState(xmlReader, maxLikeStat);
                    } else if(name.equals("ZState")) {
                        parseZState(xmlReader, maxLikeStat);
                    } else if(name.equals("KalmanState")){
                        parseKalmanState(xmlReader, maxLikeStat);
                    } else if(name.equals("ThetaRecursionState")) {
                        parseThetaRecursionState(xmlReader, maxLikeStat);
                    }
                } else if(xmlReader.isEndElement() && name.equals("MaximumLikelihoodStat")){
                    break;
                }
            }
        } catch (XMLStreamException e) {
        }
        
        arima.setMaximumLikelihoodStat(maxLikeStat);
    }
    
    /**
     * field is forced. Either array stays null when its element is absent.
     */
    private void parsePredictorState(XMLStreamReader xmlReader, MaximumLikelihoodStat maxLikeStat)
    {
        double[] dp = null;
        double[] dt = null;
        String field = getAttributeForced(xmlReader, "field");

        try {
            String name;
            while(xmlReader.hasNext()){
                XMLHelper.nextTag(xmlReader);
                name = xmlReader.getLocalName();
                if(xmlReader.isStartElement()){
                    //todo: Extension
                    if(name.equals("FinalPredictorValues")){
                        dp = parseNextDoubleArray(xmlReader);
                    } else if(name.equals("FinalTransferFunctionValues")) {
                        dt = parseNextDoubleArray(xmlReader);
                    }
                } else if(xmlReader.isEndElement() && name.equals("PredictorState")){
                    break;
                }
            }
        } catch (XMLStreamException e) {
        }
        
        maxLikeStat.addPredictorState(new PredictorState(field, dp, dt));
    }

    /**
     * field is forced. Both arrays are optional and stay null when their element is absent.
     */
    private void parseZState(XMLStreamReader xmlReader, MaximumLikelihoodStat maxLikeStat)
    {
        double[] z = null;
        double[] pz = null;
        String field = getAttributeForced(xmlReader, "field");

        try {
            String name;
            while(xmlReader.hasNext()){
                XMLHelper.nextTag(xmlReader);
                name = xmlReader.getLocalName();
                if(xmlReader.isStartElement()){
                    //todo: Extension
                    if(name.equals("FinalZ")){
                        z = parseNextDoubleArray(xmlReader);
                    } else if(name.equals("FinalPredictedZ")) {
                        pz = parseNextDoubleArray(xmlReader);
                    }
                } else if(xmlReader.isEndElement() && name.equals("ZState")){
                    break;
                }
            }
        } catch (XMLStreamException e) {
        }
        
        maxLikeStat.setZState(new ZState(field, z, pz));
    }

    /**
     * Omega, Pi and Psi are read as matrices, while the state and H vectors are single arrays. Pi
     * and Psi carry a forced timeIndex, which is passed along with their matrix.
     */
    private void parseKalmanState(XMLStreamReader xmlReader, MaximumLikelihoodStat maxLikeStat)
    {
        KalmanState stat = new KalmanState();

        try {
            String name;
            while(xmlReader.hasNext()){
                XMLHelper.nextTag(xmlReader);
                name = xmlReader.getLocalName();
                if(xmlReader.isStartElement()){
                    //todo: Extension
                    if(name.equals("FinalOmega")){
                        stat.setFinalOmega(parseMatrix(xmlReader));
                    } else if(name.equals("FinalStateVector")){
                        stat.setFinalStateVector(parseNextDoubleArray(xmlReader));
                    } else if(name.equals("HVector")){
                        stat.sethVector(parseNextDoubleArray(xmlReader));
                    } else if(name.equals("PiMatrix")){
                        int timeIdx = getIntAttributeForced(xmlReader, "timeIndex");
                        stat.setPiMatrix(parseMatrix(xmlReader), timeIdx);
                    } else if(name.equals("PsiMatrix")){
                        int timeIdx = getIntAttributeForced(xmlReader, "timeIndex");
                        stat.setPsiMatrix(parseMatrix(xmlReader), timeIdx);
                    }
                } else if(xmlReader.isEndElement() && name.equals("KalmanState")){
                    break;
                }
            }
        } catch (XMLStreamException e) {
        }
        
        maxLikeStat.setKalmanState(stat);
    }
    
    /**
     * finalIterationNumber is forced. FinalTheta may hold several arrays, added in document order,
     * while the noise and nu vectors are single arrays.
     */
    private void parseThetaRecursionState(XMLStreamReader xmlReader, MaximumLikelihoodStat maxLikeStat)
    {
        int finalIterNumber = getIntAttributeForced(xmlReader, "finalIterationNumber");
        ThetaRecursionState stat = new ThetaRecursionState(finalIterNumber);

        try {
            String name;
            while(xmlReader.hasNext()){
                XMLHelper.nextTag(xmlReader);
                name = xmlReader.getLocalName();
                if(xmlReader.isStartElement()){
                    //todo: Extension
                    if(name.equals("FinalNoise")){
                        stat.setFinalNoise(parseNextDoubleArray(xmlReader));
                    } else if(name.equals("FinalPredictedNoise")){
                        stat.setFinalPredictedNoise(parseNextDoubleArray(xmlReader));
                    } else if(name.equals("FinalTheta")){
                        parseFinalTheta(xmlReader, stat);
                    } else if(name.equals("FinalNu")){
                        stat.setFinalNu(parseNextDoubleArray(xmlReader));
                    }
                } else if(xmlReader.isEndElement() && name.equals("ThetaRecursionState")){
                    break;
                }
            }
        } catch (XMLStreamException e) {
        }
        
        maxLikeStat.setThetaRecursionState(stat);
    }
    
    /**
     * Starts on the FinalTheta start tag. Each Array child is parsed and appended until the
     * FinalTheta end tag.
     */
    private void parseFinalTheta(XMLStreamReader xmlReader, ThetaRecursionState stat) throws XMLStreamException
    {
        try {
            String name;
            while(xmlReader.hasNext()){
                XMLHelper.nextTag(xmlReader);
                name = xmlReader.getLocalName();
                if(xmlReader.isStartElement()){
                    if(name.equals("Array")){
                        double[] d = parseDoubleArray(xmlReader);
                        stat.addFinalTheta(d);
                    }
                } else if(xmlReader.isEndElement() && name.equals("FinalTheta")){
                    break;
                }
            }
        } catch (XMLStreamException e) {
        }
    }

    /**
     * The first nextTag steps from the wrapper element, such as FinalOmega, onto its Matrix. Each
     * Array inside then becomes one row until the Matrix end tag. Rows keep their own lengths, so
     * the result may be jagged, and a Matrix with no Array gives a zero-row array.
     */
    private double[][] parseMatrix(XMLStreamReader xmlReader)
    {
        List<DoubleArray> matrix = new ArrayList<>();

        try {
            String name;
            XMLHelper.nextTag(xmlReader);
            while(xmlReader.hasNext()){
                XMLHelper.nextTag(xmlReader);
                name = xmlReader.getLocalName();
                if(xmlReader.isStartElement()){
                    if(name.equals("Array")){
                        double[] d = parseDoubleArray(xmlReader);
                        matrix.add(new DoubleArray(d));
                    }
                } else if(xmlReader.isEndElement() && name.equals("Matrix")){
                    break;
                }
            }
        } catch (XMLStreamException e) {
        }
        
        return to2DArray(matrix);
    }
    
    /**
     * Example: rows of lengths 3 and 2 give an outer array of length 2 whose rows keep lengths 3
     * and 2.
     */
    private static double[][] to2DArray(List<DoubleArray> data)
    {
        double[][] ret = new double[data.size()][];
        
        for (int i = 0; i < data.size(); i++)
        {
            ret[i] = data.get(i).toArray();
        }

        return ret;
    }
    
    /**
     * Fills val from the next Array. Extra parsed values are dropped, and unfilled slots keep
     * their current contents, which is 0.0 for freshly allocated arrays.
     */
    private static void parseNextDoubleArray(XMLStreamReader xmlReader, double[] val) throws XMLStreamException
    {
        double[] t = parseNextDoubleArray(xmlReader);

        System.arraycopy(t, 0, val, 0, Math.min(t.length, val.length));
    }

    /**
     * Advances one tag first, so it expects the reader on the element that wraps the Array.
     */
    private static double[] parseNextDoubleArray(XMLStreamReader xmlReader) throws XMLStreamException
    {
        XMLHelper.nextTag(xmlReader);
        return toDouble(parseArray(xmlReader));
    }

    /**
     * Expects the reader to be already on the Array start tag.
     */
    private static double[] parseDoubleArray(XMLStreamReader xmlReader) throws XMLStreamException
    {        
        return toDouble(parseArray(xmlReader));
    }

    /**
     * Each token that Double.parseDouble rejects becomes NaN instead of failing the parse.
     * Example: tokens 1.5, abc and -2 give [1.5, NaN, -2.0].
     */
    private static double[] toDouble(String[] s)
    {
        double[] d = new double[s.length];

        for (int i = 0; i < s.length; i++)
        {
            try {
                d[i] = Double.parseDouble(s[i]);
            } catch (NumberFormatException e) {
                d[i] = Double.NaN;
            }
        }

        return d;
    }
}
