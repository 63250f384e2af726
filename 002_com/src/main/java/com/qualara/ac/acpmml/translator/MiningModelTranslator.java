/*
 * Parses a PMML MiningModel element from a StAX reader into a MiningModel object, which may be
 * swapped for a segmentation, embedded or random-forest subclass while it is read. parseModel
 * reads the attributes first, then handleElements walks the child tags until </MiningModel> and
 * hands each one to the schema, transformation, output, Segmentation, embedded-model or Extension
 * handler. Several handlers return a replacement model, and later steps work on that replacement.
 * Segmentation checks its combining method against the mining function, and each Segment pairs a
 * predicate with a nested model in the shared segment list. If a model id was set, the reader then
 * continues through the following siblings until </PMML>.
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
import com.qualara.ac.acpmml.util.ModelFactory;
import com.qualara.ac.acxml.XMLHelper;

import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class MiningModelTranslator extends PMMLTranslator{
	
	/**
	 * Only functionName is read with getAttributeForced. An isScorable of "false" or "FALSE" after
	 * trimming aborts with NOT_SCORABLE; any other value, such as "False", or a missing attribute
	 * lets parsing continue.
	 */
	protected MiningModel handleAttributes(XMLStreamReader xmlReader, ScoreModel parent) {
		String modelName = getAttribute(xmlReader, "modelName");
		String functionName = getAttributeForced(xmlReader, "functionName");
		String algorithmName = getAttribute(xmlReader, "algorithmName");
		
		String isScoreableStr = getAttribute(xmlReader, "isScorable");
		if( (null != isScoreableStr) && ("false".equals(isScoreableStr.trim())
				|| "FALSE".equals(isScoreableStr.trim()) ) ){
			throw new ACException(Messages.NOT_SCORABLE);
		}
		
		MiningModel miningModel = new MiningModel(modelName, MiningFunction.fromString(functionName), algorithmName, true, parent);
		return miningModel;
	}
	
	/**
	 * Builds one Segment from the current Segment start tag and then reads its children until
	 * </Segment>. The weight is 1.0 when the attribute is absent, otherwise it is parsed with
	 * Double.valueOf.
	 */
	protected Segment handleSegment(XMLStreamReader xmlReader, SegmentationMiningModel miningModel) {
		String id = null;
		double weight = 1.0;
		Segmentation segmentation = null;
		List<Segment> segments = null;
		Segment segment = null;
		
		if( (xmlReader.isStartElement()) && (xmlReader.getLocalName().equals("Segment"))){
		}
		// The segment list comes from the model's Segmentation, so handleSegmentation must have
		// set one before this call; the new segment is appended only when its end tag is reached.
		segmentation = miningModel.getSegmentation();
		segments = segmentation.getSegments();
		String idStr = getAttribute(xmlReader, "id");
		String weightStr = getAttribute(xmlReader, "weight");
		id = idStr;
		if(null != weightStr) weight = Double.valueOf(weightStr);
		segment = new Segment(id, weight);
		
		int event;
		String tag;
		// The predicate carries across iterations and is attached when the nested model tag is
		// met. A predicate element must therefore come before the model; one that follows it is
		// parsed but not stored.
		ScorePredicate predicate = null;
		try {
			while (true) {
				event = XMLHelper.nextTag(xmlReader);
				tag = xmlReader.getLocalName();

				// This end tag is the only exit from the loop, and the segment is added even if no
				// model element was seen.
				if ((XMLStreamReader.END_ELEMENT == event)
						&& (tag.equals("Segment"))) {
					segments.add(segment);
					return segment;
				}

				if (XMLStreamReader.START_ELEMENT == event) {
					if (tag.equals("True")) {
						predicate = TruePredicate.TRUE;
						continue;
					}

					if (tag.equals("False")) {
						predicate = FalsePredicate.FALSE;
						continue;
					}

					if (tag.equals("SimplePredicate")) {
						predicate = parseSimplePredicate(xmlReader, miningModel);
						continue;
					}

					if (tag.equals("CompoundPredicate")) {
						predicate = parseCompoundPredicate(xmlReader,
								miningModel);
						continue;
					}

					if (tag.equals("SimpleSetPredicate")) {
						predicate = parseSimpleSetPredicate(xmlReader,
								miningModel);
						continue;
					}
					
					// Any tag that ModelType recognises is built by ModelFactory with the
					// segmentation model as parent. Other start tags are not skipped, so the next
					// iteration steps into their children.
					if(ModelType.fromString(tag) != ModelType.Unknown){
						BaseModel model = (BaseModel)ModelFactory.createModel(xmlReader, miningModel);
						segment.setModelElement(model);
						segment.setPredicate(predicate);
						continue; 
					}
				}
			}
		}catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}

	/**
	 * Methods allowed for regression; handleSegmentation rejects any other. For example,
	 * majorityVote and max return false here.
	 */
	boolean isSupportRegression(MultipleModelMethod multipleModelMethod){
		switch(multipleModelMethod){
		case modelChain:
		case average:
		case weightedAverage:
		case median:
		case sum:
		case selectAll:
		case selectFirst:
		case weightedMedian:
			return true;
		default:
			return false;
		}
	}
	/**
	 * For classification, sum and weightedMedian are excluded, while both majority votes and max
	 * are allowed.
	 */
	boolean isSupportClassification(MultipleModelMethod multipleModelMethod){
		switch(multipleModelMethod){
		case modelChain:
		case average:
		case weightedAverage:
		case median:
		case selectAll:
		case selectFirst:
		case majorityVote:
		case weightedMajorityVote:
		case max:
			return true;
		default:
			return false;
		}
	}
	/**
	 * Clustering allows only chaining, the two select methods and the two majority votes.
	 */
	boolean isSupportClustering(MultipleModelMethod multipleModelMethod){
		switch(multipleModelMethod){
		case modelChain:
		case selectAll:
		case selectFirst:
		case majorityVote:
		case weightedMajorityVote:
			return true;
		default:
			return false;
		}
	}
	/**
	 * If the running model's type is unknown, a new SegmentationMiningModel is built around it;
	 * otherwise the existing object is cast. The method check covers only regression,
	 * classification and clustering, so any other function accepts every method.
	 */
	protected MiningModel handleSegmentation(XMLStreamReader xmlReader, MiningModel miningModel){
		SegmentationMiningModel segmentationModel =  null;
		if( (xmlReader.isStartElement()) && (xmlReader.getLocalName().equals("Segmentation"))){
			if (miningModel.getMiningModelType() == MiningModelType.unknown) {
				segmentationModel = new SegmentationMiningModel(miningModel);
			} else {
				segmentationModel = (SegmentationMiningModel)miningModel;
			}
			String multipleModelMethodStr = getAttribute(xmlReader, "multipleModelMethod");
			MultipleModelMethod multipleModelMethod = MultipleModelMethod.fromString(multipleModelMethodStr);
			if((miningModel.getFunctionName() == MiningFunction.regression) && (!isSupportRegression(multipleModelMethod)) ){
				throw new ACException(Messages.INVALID_VALUE_FOR_ATT_MULTIPLEMODELMETHOD);
			}else if((miningModel.getFunctionName() == MiningFunction.classification) && (!isSupportClassification(multipleModelMethod)) ){
				throw new ACException(Messages.INVALID_VALUE_FOR_ATT_MULTIPLEMODELMETHOD);
			}else if((miningModel.getFunctionName() == MiningFunction.clustering) && (!isSupportClustering(multipleModelMethod)) ){
				throw new ACException(Messages.INVALID_VALUE_FOR_ATT_MULTIPLEMODELMETHOD);
			}
			
			Segmentation segmentation = new Segmentation(multipleModelMethod);
			segmentationModel.setSegmentation(segmentation);
		}
		
		int event;
		String tag;
		try{
			while (true) {
				event = XMLHelper.nextTag(xmlReader);
				tag = xmlReader.getLocalName();
	
				if ((XMLStreamReader.END_ELEMENT == event)
						&& (tag.equals("Segmentation"))) {
					return segmentationModel;
				}

				if (XMLStreamReader.START_ELEMENT == event) {
					if (tag.equals("Segment")) {
						Segment seg = handleSegment(xmlReader, segmentationModel);
						BaseModel model = seg.getModelElement();
						// Under modelChain, each segment model's Output variables are added to the
						// Output of the miningModel argument and to its variable list. That Output
						// is created on first need, and the target is the argument, not
						// segmentationModel.
						if (model.getOutput() != null && segmentationModel.getSegmentation().getMultipleModelMethod() == MultipleModelMethod.modelChain) {
							if (miningModel.getOutput() == null) {
								miningModel.setOutput(new Output());
							}
							for(Variable var : model.getOutput()){
								miningModel.getOutput().addVar(var);
								miningModel.getVarList().addVar(var);
							}
						}
						
					}else if(tag.equals("Extension")) {
						// This switch happens after the function check above, so weightedMedian
						// set through an Extension is not checked against the mining function.
						if (handleWeightedMedianExtension(xmlReader)) {
							segmentationModel.getSegmentation().setMultipleModelMethod(MultipleModelMethod.weightedMedian);
						}
					}else {
						XMLHelper.skipTag(xmlReader);
					}
				}	
			}
		}catch(XMLStreamException e){
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}
	
	/**
	 * Handles a DecisionTree or Regression tag met directly under MiningModel, adding one parsed
	 * model per call to an EmbeddedModels collection that starts as selectAll. If the model has
	 * ResultFields, they are merged into the embedded model's ResultFields (created on first need)
	 * and its variable list.
	 */
	protected MiningModel handleEmbeddedModel(XMLStreamReader xmlReader, MiningModel miningModel){
		EmbeddedMiningModel embeddedModel =  null;
		if( (xmlReader.isStartElement()) && ( (xmlReader.getLocalName().equals("DecisionTree")) || (xmlReader.getLocalName().equals("Regression")) )){
			if (miningModel.getMiningModelType() == MiningModelType.unknown) {
				embeddedModel = new EmbeddedMiningModel(miningModel);
			} else {
				embeddedModel = (EmbeddedMiningModel)miningModel;
			}
			BaseModel model = (BaseModel)ModelFactory.createModel(xmlReader, embeddedModel);
			if (embeddedModel.getEmbeddedModels() == null) {
				embeddedModel.setEmbeddedModels(new EmbeddedModels(MultipleModelMethod.selectAll));
			}
			embeddedModel.getEmbeddedModels().add(model);
			if (model.getResultFields() != null) {
				if (embeddedModel.getResultFields() == null) {
					embeddedModel.setResultFields(new ResultFields());
				}
				for (Variable var : model.getResultFields()) {
					embeddedModel.getResultFields().addVar(var);
					embeddedModel.getVarList().addVar(var);
					// This is set again for each variable, but one result field is enough to turn
					// the whole collection into a chain.
					embeddedModel.getEmbeddedModels().setMultipleModelMethod(MultipleModelMethod.modelChain);
				}
			}
		}
		return embeddedModel;
	}
	/**
	 * Returns on </MiningModel>. The returned object can differ from the argument, because the
	 * Segmentation, embedded-model and random-forest branches replace miningModel for the rest of
	 * the loop.
	 */
	protected MiningModel handleElements(XMLStreamReader xmlReader, MiningModel miningModel) {
		int event;
		String tag;
	
		try {
			while (true) {
				event = XMLHelper.nextTag(xmlReader);
				tag = xmlReader.getLocalName();
	
				if ((XMLStreamReader.END_ELEMENT == event)
						&& (tag.equals("MiningModel"))) {
					return miningModel;
				}
	
				if (XMLStreamReader.START_ELEMENT == event) {
					if (tag.equals("MiningSchema")) {
						handleMiningSchema(xmlReader, miningModel);
						continue;
					}
					if (tag.equals("LocalTransformations")) {
						miningModel.setLocalTransformations(parseTransformations(
								xmlReader, miningModel));
						continue;
					}
					if (tag.equals("Output")) {
						handleOutput(xmlReader, miningModel);
						continue;
					}
					if (tag.equals("Segmentation")) {
						miningModel = handleSegmentation(xmlReader, miningModel);
						continue;
					}
					if (tag.equals("DecisionTree")) {
						miningModel = handleEmbeddedModel(xmlReader, miningModel);
						continue;
					}if (tag.equals("Regression")) {
						miningModel = handleEmbeddedModel(xmlReader, miningModel);
						continue;
					}
					if (tag.equals("Extension")) {
						// Every Extension here goes to handleModelId first and then to the
						// random-forest check, so that check's forced attribute reads apply to
						// each Extension met.
						handleModelId(xmlReader, miningModel);
						if (handleRandomForestExtension(xmlReader, miningModel)) {
							// The wrapper built from the current model replaces it for all later
							// tags in this loop.
							miningModel = new SPSSSRFMiningModel(miningModel);
						}
						continue;
					}
	
					// Unhandled children are skipped whole, so their nested tags are not seen by
					// this loop.
					XMLHelper.skipTag(xmlReader, tag);
				}
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}
	
	/**
	 * When handleElements leaves a model id set, the reader continues past </MiningModel> until
	 * </PMML>. An Extension may set the active model id, a recognised model tag becomes the
	 * reference model, and any other start tag stops the loop at that tag.
	 */
	@Override
	public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
		
		MiningModel miningModel = handleAttributes(xmlReader, parent);
		miningModel = handleElements(xmlReader, miningModel);
		if (miningModel.getModelId() != null) {
			// parse extension elements <Extension extender="qualara.com" name="activeModelID" value="000"/>
			int event;
			String tag;
			try {
				while (true) {
					event = XMLHelper.nextTag(xmlReader);
					tag = xmlReader.getLocalName();
					// exit when the PMML element ends
					if ((XMLStreamReader.END_ELEMENT == event)
							&& (tag.equals("PMML"))) {
						break;
					}
					if (XMLStreamReader.START_ELEMENT == event) {
						if (tag.equals("Extension")) {
							//get the active model id of the mining model
							handleActiveModelId(xmlReader, miningModel);
						} else if (ModelType.fromString(tag) != ModelType.Unknown) {
							// The reference model gets the outer parent, not the mining model, as
							// its parent.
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
	 * Reads the attributes of the current Extension tag without moving the reader. The id is set
	 * only for extender qualara.com with name activeModelID and a value present; other extensions
	 * are ignored.
	 */
	protected void handleActiveModelId(XMLStreamReader xmlReader,
			MiningModel miningModel) {
		String extender = getAttribute(xmlReader, "extender");
		String name = getAttribute(xmlReader, "name");
		String value = getAttribute(xmlReader, "value");
		
		if( "qualara.com".equals(extender)
				&& "activeModelID".equals(name) && (value != null) ) {
			//set the active model to the mining model
			miningModel.setActiveModelId(value);
		}
	}
	
	/**
	 * Returns true only on an exact, case-sensitive match of all three attributes.
	 */
	protected boolean handleRandomForestExtension(XMLStreamReader xmlReader, MiningModel miningModel){
		String extender = getAttributeForced(xmlReader, "extender");
		String name = getAttributeForced(xmlReader, "name");
		String value = getAttributeForced(xmlReader, "value");
		boolean isIBMSRFModel = extender.equals("qualara.com") && name.equals("modelID")
				&& value.equals("scalableRandomTrees_Model");
		return isIBMSRFModel;
	}
	
	/**
	 * The extender must match exactly, but name and value are compared ignoring case, so name
	 * "MultipleModelMethod" with value "WEIGHTEDMEDIAN" also returns true.
	 */
	protected boolean handleWeightedMedianExtension(XMLStreamReader xmlReader) {
		String extender = getAttributeForced(xmlReader, "extender");
		String name = getAttributeForced(xmlReader, "name");
		String value = getAttributeForced(xmlReader, "value");
		return extender.equals("qualara.com") && name.equalsIgnoreCase("multipleModelMethod")
				&& value.equalsIgnoreCase("weightedMedian");
	}
}
