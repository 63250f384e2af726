/*
 * Builds a BaselineModel from a PMML BaselineModel element read with a StAX cursor, then checks
 * that the parsed test settings fit together. parseModel walks the model's child elements and
 * hands TestDistributions to a chain of helpers: the attributes come first, then the Baseline and
 * Alternate children, whose distributions are parsed by the continuous, count-table, FieldRef,
 * FieldValue and FieldValueCount readers. Every helper looks variables up through the shared model
 * field, so they only work after parseModel has created it. After the whole TestDistributions
 * element is read, validTestDistribution enforces per-statistic rules before the result is
 * attached to the model.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.baseline.AnyDistribution;
import com.qualara.ac.acpmml.model.baseline.BaselineModel;
import com.qualara.ac.acpmml.model.baseline.CountTableDistribution;
import com.qualara.ac.acpmml.model.baseline.Distribution;
import com.qualara.ac.acpmml.model.baseline.DistributionTypes;
import com.qualara.ac.acpmml.model.baseline.FieldRefDistribution;
import com.qualara.ac.acpmml.model.baseline.FieldValue;
import com.qualara.ac.acpmml.model.baseline.FieldValueCount;
import com.qualara.ac.acpmml.model.baseline.GaussianDistribution;
import com.qualara.ac.acpmml.model.baseline.PoissonDistribution;
import com.qualara.ac.acpmml.model.baseline.TestDistributions;
import com.qualara.ac.acpmml.model.baseline.TestStatistic;
import com.qualara.ac.acpmml.model.baseline.UniformDistribution;
import com.qualara.ac.acpmml.model.miningmodel.SegmentationMiningModel;
import com.qualara.ac.acpmml.transformations.Aggregate;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.ac.acpmml.transformations.ExpressionType;
import com.qualara.ac.acpmml.transformations.FieldRef;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;

import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * BaselineModel parser class
 *
 */
public class BaselineModelTranslator extends PMMLTranslator implements ScoreTranslator {

    private static final Logger log = LogManager.getLogger(BaselineModelTranslator.class);
    /**
     * The model being built by the current parseModel call; the helpers read it for dictionary
     * lookups, and each new parse replaces it.
     */
    private BaselineModel model;

    /**
     * parse Baseline Model XML to Java object
     *
     */
    @Override
    public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
        // Only acts when the cursor sits on a BaselineModel start tag; otherwise it falls through
        // and returns the model field as it stands, which is null on a translator that has never
        // parsed.
        if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("BaselineModel")) {
            try {
                // Created before any child is read, so that MiningSchema, Targets and the
                // TestDistributions helpers can register and look up variables on it.
                model = new BaselineModel(parent);
                boolean done = false;
                while (!done) {
                    // Each pass moves to the next start or end tag; the loop ends only on this
                    // element's own closing tag, and the child handlers are expected to leave the
                    // cursor on their own end tag.
                    int event =XMLHelper.nextTag(xmlReader);
                    String tag = xmlReader.getLocalName();
                    if (event == XMLEvent.END_ELEMENT && tag.equals("BaselineModel")) {
                        done = true;
                    } else if (event == XMLEvent.START_ELEMENT) {
                        // The Extension may carry a model id; it is read first and the rest of the
                        // element is then skipped.
                        if (tag.equals("Extension")) {
                            handleModelId(xmlReader, model);
                            XMLHelper.skipTag(xmlReader, tag);
                        } else if (tag.equals("MiningSchema")) {
                            PMMLTranslator.handleMiningSchema(xmlReader, model);
                        } else if (tag.equals("Output")) {
                            PMMLTranslator.handleOutput(xmlReader, model);
                        } else if (tag.equals("ModelStats")) {
                            XMLHelper.skipTag(xmlReader, tag);
                        } else if (tag.equals("ModelExplanation")) {
                            XMLHelper.skipTag(xmlReader, tag);
                        } else if (tag.equals("Targets")) {
                            handleTargets(xmlReader,model);
                        } else if (tag.equals("LocalTransformations")) {
                            // Local transformations are stored before TestDistributions in
                            // document order, which is what lets the chiSquareDistribution check
                            // find an Aggregate derived field.
                            model.setLocalTransformations(parseTransformations(xmlReader, model));
                        } else if (tag.equals("TestDistributions")) {
                            // The parent is passed along so that statistics not allowed inside a
                            // segmentation can be rejected.
                            handleTestDistributions(xmlReader, model, parent);
                        } else if (tag.equals("ModelVerification")) {
                            XMLHelper.skipTag(xmlReader, tag);
                        } else {
                            // Any child element outside the known set stops parsing instead of
                            // being ignored.
                            throw new ACException(Messages.MODEL_NOT_RECOGNIZED, tag);
                        }
                    }
                }
            } catch (XMLStreamException e) {
                // Stream errors from any handler in the loop come back as one PMML parse error.
                throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
            }
        }
        return model;
    }

    /**
     * Never returns false: a name missing from the model's dictionary is logged and raised as an
     * exception, so the caller uses it only as an assertion.
     */
    private boolean isValidFieldName(String strFieldName) {
        Variable var = model.getVar(strFieldName);
        if (var == null) {
            log.error("Score error: " + strFieldName + " is not found in dictionary.");
            throw new ACException(Messages.VAR_NOT_FOUND_ERROR, strFieldName);
        }
        return true;
    }

    /**
     * Returns the simple class name of BaselineModel, "BaselineModel", as the name of the model
     * type this translator handles.
     */
    @Override
    public String getModelName() {
        return BaselineModel.class.getSimpleName();
    }

    /**
     * handle Test Distribution
     *
     */
    private void handleTestDistributions(XMLStreamReader xmlReader, BaselineModel blModel, ScoreModel parent) {
        // Entered on the TestDistributions start tag; its attributes are read first, and then the
        // Baseline and Alternate children fill the same TestDistributions object.
        try {
            TestDistributions testDistributions = new TestDistributions();
            // Each pass checks the current element and then advances at the bottom; the loop ends
            // on the closing TestDistributions tag.
            while (true) {
                String name = xmlReader.getLocalName();
                if (name.equals("Extension")) {
                    XMLHelper.skipTag(xmlReader, name);
                }
                if (xmlReader.isEndElement() && name.equals("TestDistributions")) {
                        break;
                }
                if (xmlReader.isStartElement()) {
                    if (name.equals("TestDistributions")) {
                        // The test field is required and must exist in the dictionary; it is then
                        // marked as an input so that scoring supplies it.
                        String field = getAttributeForced(xmlReader, "field");
                        if (field != null && !field.equals("")) {
                            isValidFieldName(field);
                            testDistributions.setField(field);
                            Variable var = model.getVar(field);
                            if (var != null) {
                                var.setRole(VariableRole.Input);
                            }
                        }
                        String testStatistic = getAttributeForced(xmlReader, "testStatistic");
                        if (testStatistic != null && !testStatistic.equals("")) {
                        	TestStatistic statistic = TestStatistic.fromString(testStatistic);
                        	// Inside a segmentation mining model only the zValue statistic is
                        	// accepted, so a CUSUM test there, for example, fails here.
                        	if(!statistic.equals(TestStatistic.zValue) && parent instanceof SegmentationMiningModel){
                        		throw new ACException(Messages.NOT_SUPPORTED,"BaselineModel: "+testStatistic, "Segmentation");
                        	}
                            testDistributions.setTestStatisticType(TestStatistic.fromString(testStatistic));
                        }
                        // resetValue, windowSize and normalizationScheme are optional and are
                        // stored only when present; windowSize must parse as an integer.
                        Double resetValue = getDoubleAttribute(xmlReader, "resetValue");
                        if (resetValue != null) {
                            testDistributions.setResetValue(resetValue);
                        }
                        String strWindowSize = getAttribute(xmlReader, "windowSize");
                        if (strWindowSize != null && !strWindowSize.equals("")) {
                            int windowSize = verifyInt(strWindowSize);
                            testDistributions.setWindowSize(windowSize);
                        }
                        // An optional weight field must be in the dictionary and numeric; like the
                        // test field, it becomes an input.
                        String weightField = getAttribute(xmlReader, "weightField");
                        if (weightField != null && !weightField.equals("")) {
                            isValidFieldName(weightField);
                            testDistributions.setWeightField(weightField);
                            Variable var = model.getVar(weightField);
							if (var != null) {
								var.setRole(VariableRole.Input);
							}
							if (!var.isNumeric()) {
								throw new ACException(ACMessages.METADATA_ANALYSIS_WEIGHT_NOT_NUMERIC);
							}
                        }
                        // Must be stored before the Baseline child is read, because handleBaseLine
                        // checks this scheme when it builds a count table.
                        String normalizationScheme = getAttribute(xmlReader, "normalizationScheme");
                        if (normalizationScheme != null && !normalizationScheme.equals("")) {
                            testDistributions.setNormalizationScheme(normalizationScheme);
                        }
                    } else if (name.equals("Baseline")) {
                        // Steps into the first child of Baseline so that the helper starts on the
                        // distribution element itself; the helper returns on the Baseline end tag,
                        // which the nextTag at the bottom steps past.
                        XMLHelper.nextTag(xmlReader);
                        handleBaseLine(xmlReader, testDistributions);
                    } else if (name.equals("Alternate")) {
                        XMLHelper.nextTag(xmlReader);
                        handleAlternate(xmlReader, testDistributions);
                    } else if (name.equals("Extension")) {
                        XMLHelper.skipTag(xmlReader, name);
                    }
                }
                // The single advance for this loop; the nested helpers return with the cursor on
                // their own end tag, so this moves on to the next sibling.
                XMLHelper.nextTag(xmlReader);
            }
            // Validation runs only once the whole element is read, because the rules combine the
            // statistic, the field and both distributions.
            validTestDistribution(testDistributions);
            blModel.setTestDistributions(testDistributions);
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }

    }

    /**
     * Applies the rules for each test statistic to the parsed settings and throws on the first one
     * broken; a Baseline distribution and a test field known to the dictionary are required in
     * every case.
     */
    private void validTestDistribution(TestDistributions testDistributions) {
        Distribution baselineDistribution = testDistributions.getBaselineDistribution();
        if (baselineDistribution == null) {
        	throw new ACException(Messages.NODE_NOT_FOUND_ERROR, "TestDistributions","Baseline");
        }
        TestStatistic type = testDistributions.getTestStatisticType();
        String field = testDistributions.getField();
        Variable fieldVar = model.getVar(field);
        if (fieldVar == null) {
        	throw new ACException(Messages.NODE_NOT_FOUND_ERROR, field);
        }
        // Statistics with no case here pass once the baseline and field checks above have been
        // met.
        switch (type) {
            // CUSUM compares the baseline with an Alternate distribution, so both must be present,
            // and the test field must be continuous.
            case CUSUM:
                Distribution alternateDistribution = testDistributions.getAlternateDistribution();
                if (alternateDistribution == null) {
                	throw new ACException(Messages.VAR_NOT_FOUND_ERROR, "TestDistributions", "Alternate");
                }
                if (!fieldVar.isContinuous()) {
					throw new ACException(Messages.NOT_A_CONTINUOUS_FIELD_IN_ELEMENT,"TestDistributions","field");
				}
                break;
            // zValue needs a continuous field and a baseline that is either Gaussian or
            // AnyDistribution; for example, a Poisson baseline is rejected.
            case zValue:
            	if (!fieldVar.isContinuous()) {
					throw new ACException(Messages.NOT_A_CONTINUOUS_FIELD_IN_ELEMENT,"TestDistributions","field");
				}
            	DistributionTypes distributionType = baselineDistribution.type();
            	if(!distributionType.equals(DistributionTypes.AnyDistribution) && !distributionType.equals(DistributionTypes.GaussianDistribution))
                	throw new ACException(Messages.INVALID_NODE,distributionType,DistributionTypes.GaussianDistribution,"Baseline");
            	break;
            // scalarProduct works on counts, so it needs a CountTable baseline and a test field
            // that is not continuous.
            case scalarProduct:
            	DistributionTypes distribution = baselineDistribution.type();
            	if(!distribution.equals(DistributionTypes.CountTable)){
                	throw new ACException(Messages.INVALID_NODE,distribution,DistributionTypes.CountTable,"Baseline");
                }
                if(fieldVar.isContinuous()){
                	throw new ACException(Messages.FIELD_IN_FIELDCOLUMNPAIR_NO_CATEGORICAL,fieldVar.getName());
                }
                break;
            // chiSquareDistribution needs a non-empty CountTable whose FieldValueCount entries all
            // name the same field, and a derived field for the test field defined as an Aggregate.
            case chiSquareDistribution:
            	boolean match = false;
            	DistributionTypes distributionTypes = baselineDistribution.type();
            	if(!distributionTypes.equals(DistributionTypes.CountTable)){
                	throw new ACException(Messages.INVALID_NODE,distributionTypes,DistributionTypes.CountTable,"Baseline");
                }
            	CountTableDistribution countTable = (CountTableDistribution)baselineDistribution;
            	if(countTable.getFieldValueCountList().isEmpty()){
            		throw new ACException(Messages.NODE_NOT_FOUND_ERROR, "FieldValueCount","CountTable");
            	}
            	List<FieldValueCount> fieldValueCountList = countTable.getFieldValueCountList();
            	FieldValueCount valueCount = fieldValueCountList.get(0);
            	// Each entry is compared with the first, so entries for fields a, a, b fail on the
            	// third.
            	for (int i = 1; i < fieldValueCountList.size(); i++) {
            		FieldValueCount cur = fieldValueCountList.get(i);
            		if(!valueCount.getField().equals(cur.getField())){
            			throw new ACException(Messages.INVALID_NODE,"FieldValueCount",valueCount.getField(),"FieldValueCount");
            		}
				}
            	// Only one set of transformations is searched: the local ones when the model has
            	// any, otherwise the model-level ones.
            	Transformations trans = null;
            	Transformations localTransformation = model.getLocalTransformations();
            	if(localTransformation != null)
            		trans = localTransformation;
                Transformations transformations = model.getTransformations();
                if(trans == null)
                	trans = transformations;
                // A match needs a derived field named like the test field whose expression is an
                // Aggregate with both its field and its group-by variable resolved.
                if((trans != null)){
                	for (int i = 0; i < trans.size(); i++) {
                		TransformVar var = trans.getVar(i);
                		if(var.getName().equals(testDistributions.getField())){
                			Expression expression = var.getExpression();
                			if((expression != null) && (expression.getType().equals(ExpressionType.Aggregate))){
                				Variable aggField = ((Aggregate)expression).getFieldVar();
                				Variable aggGroup = ((Aggregate)expression).getGroupFieldVar();
                				if(aggField != null && aggGroup != null){
                					match = true;
                					break;
                				}
                			}
                		}
					}
                }
                if(!match){
                	throw new ACException(Messages.INVALID_NODE,"DerivedField","Aggregate","DerivedField");
                }
                break;
            // chiSquareIndependence needs a continuous test field and a FieldRef baseline holding
            // exactly two references, both to categorical variables.
            case chiSquareIndependence:
            	if (!fieldVar.isContinuous()) {
					throw new ACException(Messages.NOT_A_CONTINUOUS_FIELD_IN_ELEMENT,"TestDistributions","field");
				}
            	DistributionTypes disType = baselineDistribution.type();
            	if(!disType.equals(DistributionTypes.FieldRef)){
                	throw new ACException(Messages.INVALID_NODE,disType,DistributionTypes.FieldRef,"Baseline");
                }
            	FieldRef aRef = ((FieldRefDistribution)baselineDistribution).getFieldRefA();
            	FieldRef bRef = ((FieldRefDistribution)baselineDistribution).getFieldRefB();
            	if((aRef != null) && (bRef != null)){
            		if(!aRef.getVar().isCategorical()){
            			throw new ACException(Messages.FIELD_IN_FIELDCOLUMNPAIR_NO_CATEGORICAL,DistributionTypes.FieldRef);
            		}
            		if(!bRef.getVar().isCategorical()){
            			throw new ACException(Messages.FIELD_IN_FIELDCOLUMNPAIR_NO_CATEGORICAL,DistributionTypes.FieldRef);
            		}
            	}
            	else{
            		throw new ACException(Messages.INVALID_NODE,disType,DistributionTypes.FieldRef,"Baseline");
            	}
            	break;
            default:
                break;
        }
    }

    /**
     * handle BaseLine
     *
     */
    private void handleBaseLine(XMLStreamReader xmlReader, TestDistributions testDistributions) {
        // Entered on the first child of Baseline; each start element is mapped to a distribution
        // type, parsed, and stored as the baseline until the Baseline end tag is reached.
        try {
            while (true) {
                String name = xmlReader.getLocalName();
                if (name.equals("Extension")) {
                    XMLHelper.skipTag(xmlReader, name);
                }
                if (xmlReader.isEndElement() && name.equals("Baseline")) {
                    break;
                }
                if (xmlReader.isStartElement()) {
                    String tag= xmlReader.getLocalName();
                    if (tag.equals("Extension")) {
                        XMLHelper.skipTag(xmlReader, tag);
                    }
                    // A tag that maps to no known distribution type ends parsing with a generic
                    // parse error.
                    DistributionTypes types = DistributionTypes.fromString(tag);
                    if (types.equals(DistributionTypes.unknown)) {
                        throw new ACException(ACMessages.PMML_PARSE_ERROR);
                    }
                    Distribution distribution = null;
                    // Continuous types go to the parser for Gaussian, Poisson, uniform and
                    // any-distribution tags; every other known tag goes to the count-table or
                    // FieldRef parser.
                    if (types.isContinuousDistribution()) {
                        distribution = handleContinuousDistribution(xmlReader);
                    } else {
                        // When the normalization scheme read earlier is "Independent", a
                        // count-table baseline is marked to be normalized.
                        distribution = handleDiscreteDistribution(xmlReader,testDistributions);
                        if(distribution instanceof CountTableDistribution){
                            if(testDistributions.getNormalizationScheme().equals("Independent")){
                                ((CountTableDistribution) distribution).setNeedNormalized(true);
                            }
                        }
                    }

                    // Stored after every element, so that a second FieldRef sibling finds the
                    // first one's distribution and fills its second slot instead of starting a new
                    // one.
                    testDistributions.setBaselineDistribution(distribution);
                }
                XMLHelper.nextTag(xmlReader);
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * handle Alternate
     *
     */
    private void handleAlternate(XMLStreamReader xmlReader, TestDistributions testDistributions) {
        // Works like handleBaseLine, but only continuous distribution tags are accepted; anything
        // else, a count table for example, is a parse error.
        try {
            while (true) {
                String name = xmlReader.getLocalName();
                if (name.equals("Extension")) {
                    XMLHelper.skipTag(xmlReader, name);
                }
                if (xmlReader.isEndElement() && name.equals("Alternate")) {
                    break;
                }
                if (xmlReader.isStartElement()) {
                    String tag= xmlReader.getLocalName();
                    if (tag.equals("Extension")) {
                        XMLHelper.skipTag(xmlReader, tag);
                    }
                    DistributionTypes types = DistributionTypes.fromString(tag);
                    if (types.equals(DistributionTypes.unknown)) {
                        throw new ACException(ACMessages.PMML_PARSE_ERROR);
                    }
                    if (!types.isContinuousDistribution()) {
                        throw new ACException(ACMessages.PMML_PARSE_ERROR);
                    }
                    Distribution distribution = handleContinuousDistribution(xmlReader);
                    testDistributions.setAlternateDistribution(distribution);
                }
                XMLHelper.nextTag(xmlReader);
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * check if the tag is Continuous Distribution
     *
     */
    boolean isContinuousTag(String tag) {
        // Used as the stop test of the continuous parser, which ends on the end tag of any of
        // these four elements.
        if (tag.equals("GaussianDistribution") ||
                tag.equals("PoissonDistribution") ||
                tag.equals("UniformDistribution") ||
                tag.equals("AnyDistribution")) {
            return true;
        }
        return false;
    }

    /**
     * handle Continuous Distribution
     *
     */
    private Distribution handleContinuousDistribution(XMLStreamReader xmlReader) {
        // Entered on a continuous distribution start tag; its attributes are read and the object
        // is built, then the reader advances until a closing tag for one of the four types.
        try{
            Distribution distribution = null;
            while (true) {
                String name = xmlReader.getLocalName();
                if (name.equals("Extension")) {
                    XMLHelper.skipTag(xmlReader, name);
                }
                if (xmlReader.isEndElement() && isContinuousTag(name)) {
                    break;
                }
                if (xmlReader.isStartElement()) {
                    if (name.equals("GaussianDistribution")) {
                        String tag = xmlReader.getLocalName();
                        if (tag.equals("Extension")) {
                            XMLHelper.skipTag(xmlReader, tag);
                        }
                        Double mean = getDoubleAttributeForced(xmlReader, "mean");
                        Double variance = getDoubleAttributeForced(xmlReader, "variance");
                        // Variance must be strictly positive for both Gaussian and
                        // AnyDistribution: variance="0" throws, variance="0.5" is accepted.
                        if(variance <= 0){
                            throw new ACException(Messages.INVALID_CONTENT,variance,"variance");
                        }
                        distribution =  new GaussianDistribution(mean, variance);
                    } else if (name.equals("AnyDistribution")) {
                        String tag = xmlReader.getLocalName();
                        if (tag.equals("Extension")) {
                            XMLHelper.skipTag(xmlReader, tag);
                        }
                        Double mean = getDoubleAttributeForced(xmlReader, "mean");
                        Double variance = getDoubleAttributeForced(xmlReader, "variance");
                        if(variance <= 0){
                            throw new ACException(Messages.INVALID_CONTENT,variance,"variance");
                        }
                        distribution =  new AnyDistribution(mean, variance);
                    } else if (name.equals("PoissonDistribution")) {
                        String tag = xmlReader.getLocalName();
                        if (tag.equals("Extension")) {
                            XMLHelper.skipTag(xmlReader, tag);
                        }
                        Double mean = getDoubleAttributeForced(xmlReader, "mean");
                        // A Poisson distribution takes only its mean, with no range check here.
                        distribution =  new PoissonDistribution(mean);
                    } else if (name.equals("UniformDistribution")) {
                        String tag = xmlReader.getLocalName();
                        if (tag.equals("Extension")) {
                            XMLHelper.skipTag(xmlReader, tag);
                        }
                        Double lower = getDoubleAttributeForced(xmlReader, "lower");
                        Double upper = getDoubleAttributeForced(xmlReader, "upper");
                        // The range must be non-empty: lower="2" upper="2" throws, lower="2"
                        // upper="3" is accepted.
                        if(upper <= lower){
                            throw new ACException(Messages.INVALID_CONTENT,upper,"upper");
                        }
                        distribution =  new UniformDistribution(lower, upper);
                    } else if (name.equals("Extension")) {
                        XMLHelper.skipTag(xmlReader, name);
                    }
                }
                XMLHelper.nextTag(xmlReader);
            }
            // Returns the last distribution built before the end tag, or null when no known start
            // tag was met.
            return distribution;
        }catch (XMLStreamException e){
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * handle Count Table
     *
     */
    private Distribution handleCountTable(XMLStreamReader xmlReader) {
        // Entered on a CountTable or NormalizedCountTable start tag, which creates the
        // distribution; later children add to it until that element's end tag.
        try{
            Distribution distribution = null;
            while (true) {
                String name = xmlReader.getLocalName();
                if (name.equals("Extension")) {
                    XMLHelper.skipTag(xmlReader, name);
                }
                if (xmlReader.isEndElement() && (name.equals("CountTable") || name.equals("NormalizedCountTable"))) {
                    break;
                }
                if (xmlReader.isStartElement()) {
                    // Both table kinds share one class; the normalized form is only told apart by
                    // a flag.
                    if (name.equals("CountTable") || name.equals("NormalizedCountTable")) {
                        distribution =  new CountTableDistribution();
                        String tag = xmlReader.getLocalName();
                        if (tag.equals("Extension")) {
                            XMLHelper.skipTag(xmlReader, tag);
                        }
                        // The sample attribute is optional; when it is missing the distribution's
                        // own default applies.
                        Double sample = getDoubleAttribute(xmlReader, "sample");
                        if (sample != null) {
                            ((CountTableDistribution)distribution).setSample(sample);
                        }
                        if (name.equals("NormalizedCountTable")) {
                            ((CountTableDistribution)distribution).setIsNormalizedCountTable(true);
                        }
                    } else if (name.equals("FieldValueCount")) {
                        // The casts in these branches rely on the opening table tag having already
                        // set up the distribution, which holds when the method starts on that tag.
                        FieldValueCount fieldValueCount = handleFieldValueCount(xmlReader);
                        ((CountTableDistribution)distribution).addFieldValueCountList(fieldValueCount);
                    } else if (name.equals("FieldValue")) {
                        // FieldValue entries can nest, so each is parsed recursively and added as
                        // one tree.
                        FieldValue fieldValue = handleFieldValue(xmlReader);
                        ((CountTableDistribution)distribution).addFieldValueList(fieldValue);
                    } else if (name.equals("Extension")) {
                        XMLHelper.skipTag(xmlReader, name);
                    }
                }
                XMLHelper.nextTag(xmlReader);
            }
            return distribution;
        }catch (XMLStreamException e){
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * handle Discrete Distribution
     *
     */
    private Distribution handleDiscreteDistribution(XMLStreamReader xmlReader, TestDistributions testDistributions) {
        // Handles only the element under the cursor, with no loop: a count table is parsed whole,
        // and a FieldRef is added to the baseline built so far.
        try{
            // Starting from the current baseline is what lets two FieldRef siblings end up in one
            // FieldRefDistribution.
            Distribution distribution = testDistributions.getBaselineDistribution();
            String name = xmlReader.getLocalName();
            if (xmlReader.isStartElement()) {
                if (name.equals("CountTable") || name.equals("NormalizedCountTable")) {
                    distribution =  handleCountTable(xmlReader);
                } else if (name.equals("FieldRef")) {
                    FieldRef fieldRef = handleFieldRef(xmlReader, model);
                    if (distribution == null) {
                        distribution =  new FieldRefDistribution();
                    }
                    // The first FieldRef fills slot A and the second fills slot B; a third is
                    // rejected.
                    if (((FieldRefDistribution)distribution).getFieldRefA() == null) {
                        ((FieldRefDistribution)distribution).setFieldRefA(fieldRef);
                    } else if (((FieldRefDistribution)distribution).getFieldRefB() == null) {
                        ((FieldRefDistribution)distribution).setFieldRefB(fieldRef);
                    } else {
                    	throw new ACException(Messages.INVALID_NODE, "FieldRef","only 2 FieldRef","Baseline");
                    }
                } else if (name.equals("Extension")) {
                    XMLHelper.skipTag(xmlReader, name);
                }
            }
            return distribution;
        }catch (XMLStreamException e){
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * handle FieldValue
     *
     */
    private FieldValue handleFieldValue(XMLStreamReader xmlReader) {
        // Parses a FieldValue, its nested FieldValue children and its FieldValueCount children
        // into one object, recursing for each nested FieldValue.
        try{
            FieldValue fieldValue = new FieldValue();
            // Tells this method's own opening tag, whose attributes describe this node, apart from
            // later FieldValue start tags, which are children to recurse into.
            boolean isFirst = true;
            while (true) {
                String name = xmlReader.getLocalName();
                if (name.equals("Extension")) {
                    XMLHelper.skipTag(xmlReader, name);
                }
                if (xmlReader.isEndElement() && name.equals("FieldValue")) {
                    break;
                }
                if (xmlReader.isStartElement()) {
                    if (name.equals("FieldValue") && isFirst) {
                        String field = getAttributeForced(xmlReader, "field");
                        String value = getAttributeForced(xmlReader, "value");
                        Variable var = model.getVar(field);
                        DataVal val = null;
                        // The value string becomes a number when the dictionary variable is
                        // numeric, for example "3" gives 3.0, and otherwise stays a string.
                        if (var.isNumeric()) {
                            val =  new RealVal((new Double(value)).doubleValue());
                        } else {
                            val = new StringVal(value);
                        }
                        fieldValue.setField(field);
                        fieldValue.setValue(val);
                    } else if (name.equals("FieldValue") && !isFirst) {
                        // The recursive call returns on the child's end tag, so the end check in
                        // this loop only ever matches this node's own closing tag.
                        fieldValue.addFieldValue(handleFieldValue(xmlReader));
                    } else if (name.equals("FieldValueCount")) {
                        fieldValue.addFieldValueCount(handleFieldValueCount(xmlReader));
                    } else if (name.equals("Extension")) {
                        XMLHelper.skipTag(xmlReader, name);
                    }
                }
                // Cleared after the first pass, so only the opening tag is read as this node's own
                // field and value.
                isFirst = false;
                XMLHelper.nextTag(xmlReader);
            }
            return fieldValue;
        }catch (XMLStreamException e){
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * handle Field Count
     *
     */
    private FieldValueCount handleFieldValueCount(XMLStreamReader xmlReader) {
        // Reads the field, value and count attributes from the FieldValueCount start tag and
        // returns on its end tag.
        try{
            FieldValueCount ret = null;
            while (true) {
                String name = xmlReader.getLocalName();
                if (name.equals("Extension")) {
                    XMLHelper.skipTag(xmlReader, name);
                }
                if (xmlReader.isEndElement() && name.equals("FieldValueCount")) {
                    break;
                }
                if (xmlReader.isStartElement()) {
                    String tag = xmlReader.getLocalName();
                    if (tag.equals("Extension")) {
                        XMLHelper.skipTag(xmlReader, tag);
                    }
                    // All three attributes are required; count is read as a double, so a
                    // fractional count such as 2.5 is accepted.
                    String field = getAttributeForced(xmlReader, "field");
                    double count = getDoubleAttributeForced(xmlReader, "count");
                    String value = getAttributeForced(xmlReader, "value");
                    Variable var = model.getVar(field);
                    DataVal val = null;
                    // Typed by the dictionary variable just as in handleFieldValue: a numeric
                    // field turns "7" into 7.0, and any other field keeps the text.
                    if (var.isNumeric()) {
                        val =  new RealVal((new Double(value)).doubleValue());
                    } else {
                        val = new StringVal(value);
                    }
                    // Rebuilt on every start tag met before the end tag, so the last one read is
                    // returned.
                    ret = new FieldValueCount(field, val, count);
                }
                XMLHelper.nextTag(xmlReader);
            }
            return ret;
        }catch (XMLStreamException e){
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }
}
