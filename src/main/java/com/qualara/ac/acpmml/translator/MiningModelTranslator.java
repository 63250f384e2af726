/*
 * Turns a PMML MiningModel element, read from a StAX stream, into a MiningModel object graph.
 * parseModel reads the root attributes, then handleElements walks the child elements. It hands
 * Segmentation and embedded DecisionTree/Regression children to their handlers, and those handlers
 * may replace the working model with a more specific subtype. Each parsing loop advances the one
 * shared reader and stops on the end tag of its own element, so the caller resumes right after it.
 * When a model id was recorded, parsing continues past the MiningModel to the PMML end tag to
 * collect an active-model id and a reference model.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.common.Output;
import com.qualara.ac.acpmml.common.ResultFields;
import com.qualara.ac.acpmml.common.predicate.FalsePredicate;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.common.predicate.TruePredicate;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.miningmodel.EmbeddedMiningModel;
import com.qualara.ac.acpmml.model.miningmodel.EmbeddedModels;
import com.qualara.ac.acpmml.model.miningmodel.MiningModel;
import com.qualara.ac.acpmml.model.miningmodel.MiningModelType;
import com.qualara.ac.acpmml.model.miningmodel.MultipleModelMethod;
import com.qualara.ac.acpmml.model.miningmodel.SPSSSRFMiningModel;
import com.qualara.ac.acpmml.model.miningmodel.Segment;
import com.qualara.ac.acpmml.model.miningmodel.Segmentation;
import com.qualara.ac.acpmml.model.miningmodel.SegmentationMiningModel;
import com.qualara.ac.acpmml.model.tree.TreeModel;
import com.qualara.ac.acpmml.util.ModelFactory;
import com.qualara.ac.acxml.XMLHelper;

import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class MiningModelTranslator  extends PMMLTranslator {
    
    /**
     * Builds the base MiningModel from the root element's attributes before any child is read.
     * Only functionName goes through the forced getter; modelName and algorithmName may be null.
     */
    protected MiningModel handleAttributes(XMLStreamReader xmlReader, ScoreModel parent){
        String modelName = getAttribute(xmlReader, "modelName");
        String functionName = getAttributeForced(xmlReader, "functionName");
        String algorithmName = getAttribute(xmlReader, "algorithmName");
        String isScoreableStr = getAttribute(xmlReader, "isScorable");
        // Only the exact trimmed values "false" or "FALSE" reject the model, so " false " throws
        // while "False" or an absent attribute passes.
        if(null != isScoreableStr && ("false".equals(isScoreableStr.trim()) || "FALSE".equals(isScoreableStr.trim()))) {
            throw new ACException(Messages.NOT_SCORABLE);
        }
        MiningModel miningModel = new MiningModel(modelName, 
                MiningFunction.fromString(functionName), algorithmName, true, parent);
        return miningModel;
    }
    
    /**
     * Parses one Segment into a Segment object and appends it to the segmentation's list when the
     * closing tag is reached. The caller must already have set a Segmentation on miningModel.
     */
    protected Segment handleSegment(XMLStreamReader xmlReader, SegmentationMiningModel miningModel){
        if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Segment")) {
        }
        //default value
        double weight = 1.0;
        String id = null;
                
        Segmentation segmentation = miningModel.getSegmentation();
        List<Segment> segments = segmentation.getSegments();
        String idStr = getAttribute(xmlReader, "id");
        String weightStr = getAttribute(xmlReader, "weight");
        id = idStr;
        // With no weight attribute the segment keeps weight 1.0; "0.5" parses to 0.5, and a
        // non-numeric string throws NumberFormatException from Double.valueOf.
        if( null != weightStr) {
            weight = Double.valueOf(weightStr);
        }

        Segment segment = new Segment(id, weight);

        BaseModel model = null;
        ScorePredicate predicate = null;
        try {
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String tag = xmlReader.getLocalName();

                // The segment is added to the shared list only here, so a parse error part-way
                // through leaves the list unchanged.
                if(XMLStreamConstants.END_ELEMENT == event && tag.equals("Segment")) {
                    segments.add(segment);
                    break;
                }
                
                if(XMLStreamConstants.START_ELEMENT == event) {
                    if(tag.equals("True")) {
                        predicate = TruePredicate.TRUE;
                    } else if(tag.equals("False")) {
                        predicate = FalsePredicate.FALSE;
                    } else if(tag.equals("SimplePredicate")) {
                        // Predicates are resolved against the nested model once one has been read,
                        // and otherwise against the enclosing mining model.
                        predicate = PMMLTranslator.parseSimplePredicate(xmlReader, 
                                model != null ? model : miningModel);
                    } else if(tag.equals("CompoundPredicate")) {
                        predicate = PMMLTranslator.parseCompoundPredicate(xmlReader,
                                model != null ? model : miningModel);
                    } else if(tag.equals("SimpleSetPredicate")) {
                        predicate = PMMLTranslator.parseSimpleSetPredicate(xmlReader, 
                                model != null ? model : miningModel);
                    } else if (ModelType.fromString(tag) != ModelType.Unknown) {
                        // Any tag that ModelType recognises is treated as the segment's nested
                        // model and built by ModelFactory, which consumes that element.
                        model = (BaseModel)ModelFactory.createModel(xmlReader,
                                miningModel);
                        // Trees are marked as base models in every segmentation except the
                        // SPSSSRFMiningModel one.
                        if (model instanceof TreeModel && !(miningModel instanceof SPSSSRFMiningModel)){
                        	((TreeModel) model).setBaseModel(true);
                        }
                        segment.setModelElement(model);
                        // The predicate is attached only at the moment the model element is read,
                        // so a predicate must come before the model inside the Segment to be
                        // recorded.
                        segment.setPredicate(predicate);

                    }
                }
            }
            return segment;
        } catch (XMLStreamException e) {
            throw new ACException(e,ACMessages.PMML_PARSE_ERROR);
        }
    }
    
    /**
     * Lists the segment-combining methods accepted for regression: modelChain, average,
     * weightedAverage, median, sum, selectAll, selectFirst and weightedMedian. Any other method
     * returns false.
     */
    boolean isSupportRegression(MultipleModelMethod multipleModelMethod) {
        boolean isSupport = false;
        switch(multipleModelMethod) {
        case modelChain:
        	//support modelChain
        case average:
        case weightedAverage:
        case median:
        case sum:
        case selectAll:
        case selectFirst:
        case weightedMedian:
            isSupport = true;
            break;
            default:
                break;
        }
        return isSupport;
    }
    
    /**
     * Classification accepts modelChain, average, weightedAverage, median, selectAll, selectFirst,
     * majorityVote, weightedMajorityVote and max. For example, sum returns false here, so
     * handleSegmentation throws.
     */
    boolean isSupportClassification(MultipleModelMethod multipleModelMethod) {
        boolean isSupport = false;
        switch(multipleModelMethod) {
        // modelChain sets the flag and then falls through to the shared case, which sets it again,
        // so the result is true.
        case modelChain:
        	//support modelChain
        	isSupport = true;
        case average:
        case weightedAverage:
        case median:
        case selectAll:
        case selectFirst:
        case majorityVote:
        case weightedMajorityVote:
        case max:
            isSupport = true;
            break;
            default:
                break;
        }
        return isSupport;
    }
    
    /**
     * Clustering accepts only modelChain, selectAll, selectFirst, majorityVote and
     * weightedMajorityVote, so average or sum are rejected for clustering models.
     */
    boolean isSupportClustering(MultipleModelMethod multipleModelMethod) {
        boolean isSupport = false;
        switch(multipleModelMethod) {
        case modelChain:
        	//support modelChain
        	isSupport = true;
        case selectAll:
        case selectFirst:
        case majorityVote:
        case weightedMajorityVote:
            isSupport = true;
            break;
            default:
                break;
        }
        return isSupport;        
        
    }
    
    /**
     * Reads a Segmentation element, returns the segmentation-typed model and reads every Segment
     * child through handleSegment.
     */
    protected MiningModel handleSegmentation(XMLStreamReader xmlReader, MiningModel miningModel){
        SegmentationMiningModel segmentationModel = null;
        if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Segmentation")) {
            // A model whose type is still unknown is wrapped in a new SegmentationMiningModel. Any
            // other type is cast, on the assumption that it is already a segmentation model.
            if(miningModel.getMiningModelType() == MiningModelType.unknown) {
                segmentationModel = new SegmentationMiningModel(miningModel);
            } else {
                segmentationModel = (SegmentationMiningModel) miningModel;
            }
            String multipleModelMethodStr = getAttribute(xmlReader, "multipleModelMethod");
            MultipleModelMethod multipleModelMethod = MultipleModelMethod.fromString(multipleModelMethodStr);
            //check multiplemodelmethod and functionName
            if(miningModel.getFunctionName() == MiningFunction.regression && !isSupportRegression(multipleModelMethod)) {
                throw new ACException(Messages.INVALID_VALUE_FOR_ATT_MULTIPLEMODELMETHOD);
            }
            if(miningModel.getFunctionName() == MiningFunction.classification && !isSupportClassification(multipleModelMethod)) {
                throw new ACException(Messages.INVALID_VALUE_FOR_ATT_MULTIPLEMODELMETHOD);
            }
            if(miningModel.getFunctionName() == MiningFunction.clustering && !isSupportClustering(multipleModelMethod)) {
                throw new ACException(Messages.INVALID_VALUE_FOR_ATT_MULTIPLEMODELMETHOD);
            }
            
            Segmentation segmentation = new Segmentation(multipleModelMethod);
            segmentationModel.setSegmentation(segmentation);
        }
            
        try {
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String tag = xmlReader.getLocalName();

                if(XMLStreamConstants.END_ELEMENT == event && tag.equals("Segmentation")) {
                    break;
                }
                
                if(XMLStreamConstants.START_ELEMENT == event) {
                    if(tag.equals("Segment")) {
                        Segment seg = handleSegment(xmlReader, segmentationModel);
                        //process mining model output
                        BaseModel model = seg.getModelElement();
                        // Under modelChain, the Output variables of each segment's model are
                        // copied into the output of the mining model passed in. This creates that
                        // Output on first use, so later segments can refer to earlier results.
                        if (model.getOutput() != null && segmentationModel.getSegmentation().getMultipleModelMethod() == MultipleModelMethod.modelChain) {
                        	if(miningModel.getOutput() == null) {
                        		miningModel.setOutput(new Output());
                        	}
                            for(Variable var : model.getOutput()) {
                            	miningModel.getOutput().addVar(var);
                            }
                        }
                    } else if(tag.equals("Extension")) {
                        // A matching extension switches the method to weightedMedian. This happens
                        // after the function-name checks above have already run.
                        if(handleWeightedMedianExtension(xmlReader)) {
                            segmentationModel.getSegmentation().setMultipleModelMethod(MultipleModelMethod.weightedMedian);    
                        }
                    } else {
                        XMLHelper.skipTag(xmlReader);  
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e,ACMessages.PMML_PARSE_ERROR);
        }
        return segmentationModel;
    }
    
    /**
     * Reads one DecisionTree or Regression child into an EmbeddedMiningModel and collects it in
     * the model's EmbeddedModels list. Each call adds one model, and repeated children accumulate
     * in the same list.
     */
    protected MiningModel handleEmbeddedModel(XMLStreamReader xmlReader, MiningModel miningModel) {
        EmbeddedMiningModel embeddedModel = null;
        if (xmlReader.isStartElement() && (xmlReader.getLocalName().equals("DecisionTree")
                || xmlReader.getLocalName().equals("Regression")) ) {   
            if ( miningModel.getMiningModelType() == MiningModelType.unknown ) {
                embeddedModel = new EmbeddedMiningModel(miningModel);
            } else {
                embeddedModel = (EmbeddedMiningModel) miningModel;
            }
            
            BaseModel model = (BaseModel)ModelFactory.createModel(xmlReader,embeddedModel);

            // The list is created on the first embedded child with selectAll as its default
            // combining method.
            if(embeddedModel.getEmbeddedModels() == null) {
                embeddedModel.setEmbeddedModels(new EmbeddedModels(MultipleModelMethod.selectAll));
            }
            embeddedModel.getEmbeddedModels().add(model);
            //add decisiontree resultfiled to miningmodel
            if(model.getResultFields() != null) {
                if(embeddedModel.getResultFields() == null) {
                    embeddedModel.setResultFields(new ResultFields());
                }
                // For each result field, the variable is registered in the embedded model's result
                // fields and variable list. The method is also switched to modelChain, so a single
                // result field is enough to chain the embedded models.
                for(Variable var : model.getResultFields()) {
                    embeddedModel.getResultFields().addVar(var);
                    embeddedModel.getVarList().addVar(var);            
                    embeddedModel.getEmbeddedModels().setMultipleModelMethod(MultipleModelMethod.modelChain);
                }
            }
        }
        return embeddedModel;
    }
    
    /**
     * Dispatches the children of MiningModel until its end tag and returns the latest model
     * object. That object may no longer be the one passed in, because segmentation, embedded
     * models or the random-forest extension can replace it.
     */
    protected MiningModel handleElements(XMLStreamReader xmlReader, MiningModel miningModel){
        try {
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String tag = xmlReader.getLocalName();

                if(XMLStreamConstants.END_ELEMENT == event && tag.equals("MiningModel")) {
                    break;
                }
                if(XMLStreamConstants.START_ELEMENT == event) {
                    if(tag.equals("MiningSchema") ) {
                        PMMLTranslator.handleMiningSchema(xmlReader, miningModel);
                    } else if(tag.equals("LocalTransformations")) {
                        miningModel.setLocalTransformations(parseTransformations(xmlReader, miningModel));
                    } else if(tag.equals("Output")) {
                        PMMLTranslator.handleOutput(xmlReader, miningModel);
					}else if(tag.equals("Targets")){
						PMMLTranslator.handleTargets(xmlReader, miningModel);
                    } else if(tag.equals("Segmentation")) {
                        // The reassignment matters: later children, such as Extension, must work
                        // on the replacing segmentation model rather than the original.
                        miningModel = handleSegmentation(xmlReader, miningModel);
                    } else if(tag.equals("DecisionTree")){

                        miningModel = handleEmbeddedModel(xmlReader, miningModel);
                    }else if(tag.equals("Regression")){
                        miningModel = handleEmbeddedModel(xmlReader, miningModel);
                    }
                    else if(tag.equals("Extension")) {
                        if("qualara.com".equals(getAttribute(xmlReader, "extender")) &&
                                "adjustedPropensity".equals(getAttribute(xmlReader, "name"))) {
                            handleAdjustedPropensity(xmlReader, miningModel);
                        }else if("modelID".equals(getAttribute(xmlReader, "name"))){
                        	handleModelId(xmlReader, miningModel);
                        	if(handleRandomForestExtension(xmlReader, miningModel)){
                        		miningModel = new SPSSSRFMiningModel(miningModel);
                        	}
                        }

                    } else {
                        // Unrecognised children are skipped as a whole, nested content included,
                        // so the loop sees only sibling tags.
                        XMLHelper.skipTag(xmlReader, tag);
                    }
                }   
                
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }   
        
        return miningModel;
    }
    
    /**
     * Entry point: it parses attributes and then children. Only a model that received a model id
     * keeps reading the siblings that follow the MiningModel.
     */
    @Override
    public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent){
        
        MiningModel miningModel = handleAttributes(xmlReader, parent);  
        miningModel = handleElements(xmlReader, miningModel);
        //handle extension models
        if (miningModel.getModelId() == null) {
            return miningModel;
        } else {
            try {
                while (true) {
                    int event = XMLHelper.nextTag(xmlReader);
                    String tag = xmlReader.getLocalName();

                    // This loop ends at the PMML end tag, at a start tag it does not recognise, or
                    // after an Extension or model tag has been handled.
                    if(XMLStreamConstants.END_ELEMENT == event && tag.equals("PMML")) {
                        break;
                    }
                    if(XMLStreamConstants.START_ELEMENT == event) {	
						if (tag.equals("Extension")) {
							handleActiveModelId(xmlReader, miningModel);
						} else if (ModelType.fromString(tag) != ModelType.Unknown) {
							// A following model element is built with the original parent and
							// stored as the reference model. This requires that the parsed model
							// be a SegmentationMiningModel.
							BaseModel model = (BaseModel) ModelFactory.createModel(xmlReader, parent);
							((SegmentationMiningModel) miningModel).setReferenceModel(model);
						} else {
							break;
						}
                    }       
                }
            } catch (XMLStreamException e) {
                throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
            }            
        }
        
        return miningModel;
    }
    
    /**
     * Sets the active model id only when the extender matches, the name is exactly activeModelID
     * and a value is present. Otherwise the model is left unchanged.
     */
    protected void handleActiveModelId(XMLStreamReader xmlReader, MiningModel miningModel) {
        String extender = getAttribute(xmlReader, "extender");
        String name = getAttribute(xmlReader, "name");
        String value = getAttribute(xmlReader, "value");
        if("qualara.com".equals(extender) && "activeModelID".equals(name)) {
            if(value != null){
            miningModel.setActiveModelId(value);
            }
        }
        
    }
    
    /**
     * Returns true only when extender, name and value all match exactly and case-sensitively;
     * "modelid", for example, gives false.
     */
    protected boolean handleRandomForestExtension(XMLStreamReader xmlReader,
			MiningModel miningModel) {
    	String extender = getAttributeForced(xmlReader, "extender");
    	String name = getAttributeForced(xmlReader, "name");
    	String value = getAttributeForced(xmlReader, "value");
    	boolean isIBMSRFModel = (extender.equals("qualara.com") && name
				.equals("modelID") && value
				.equals("scalableRandomTrees_Model")) ? true : false;
    	return isIBMSRFModel;
	}

	/**
	 * Name and value are compared ignoring case, so name="MultipleModelMethod" with
	 * value="WEIGHTEDMEDIAN" returns true. The extender must match exactly.
	 */
	protected boolean handleWeightedMedianExtension(XMLStreamReader xmlReader) {
        String extender = getAttribute(xmlReader, "extender");
        String name = getAttribute(xmlReader, "name");
        String value = getAttribute(xmlReader, "value");
        if("qualara.com".equals(extender) &&
                "multipleModelMethod".equalsIgnoreCase(name) &&
                "weightedMedian".equalsIgnoreCase(value)) {
            return true;
        } else {
            return false;
        }
    }
    
}
