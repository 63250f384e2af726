/*
 * Reads a PMML NeuralNetwork element from a StAX reader into a NeuralNetworkModel. parseModel
 * first reads the start tag's attributes, which builds the model and fixes the algorithm type
 * (MLP, RBF or SOM) kept in the algType field. It then walks the child elements up to the matching
 * end tag, handing inputs, layers, neurons, connections and outputs to their own parsers. Input
 * and output DerivedFields become TransformVars that are also registered in the model's local
 * transformations. NeuralLayer elements must come before NeuralOutputs, because each NeuralOutput
 * marks the layer holding its neuron as the output layer, and the confidence method and layer
 * activations are then adjusted from the layers' normalization. Required attributes read through
 * getAttributeForced, and elements named in checkRequiredElements calls, raise ACException when
 * missing.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.neuralnetwork.AlgType;
import com.qualara.ac.acpmml.model.neuralnetwork.ConfMethod;
import com.qualara.ac.acpmml.model.neuralnetwork.Connection;
import com.qualara.ac.acpmml.model.neuralnetwork.LayerType;
import com.qualara.ac.acpmml.model.neuralnetwork.NeuralInput;
import com.qualara.ac.acpmml.model.neuralnetwork.NeuralInputs;
import com.qualara.ac.acpmml.model.neuralnetwork.NeuralLayer;
import com.qualara.ac.acpmml.model.neuralnetwork.NeuralNetworkModel;
import com.qualara.ac.acpmml.model.neuralnetwork.NeuralOutput;
import com.qualara.ac.acpmml.model.neuralnetwork.NeuralOutputs;
import com.qualara.ac.acpmml.model.neuralnetwork.Neuron;
import com.qualara.ac.acpmml.model.neuralnetwork.NnActivationFunction;
import com.qualara.ac.acpmml.model.neuralnetwork.NnNormalizationMethod;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.ac.acpmml.transformations.FieldRef;
import com.qualara.ac.acpmml.transformations.NormDiscrete;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Translator for NeuralNetwork models; an instance carries the algorithm type of the model it is
 * parsing from the attribute pass into the later layer and output passes.
 */
public class NeuralNetworkTranslator  extends PMMLTranslator {
	private static final Logger log = LogManager.getLogger(NeuralNetworkTranslator.class);
	/**
	 * Set by getAlgoType during handleAttributes and read afterwards by handleNeuralLayer,
	 * setLayerActivation and setConfMethod, so it must be set before any child element is parsed.
	 */
	private  AlgType algType;
	
	/**
	 * Attributes are read before elements because handleAttributes both constructs the model and
	 * stores algType, which the element handlers depend on.
	 */
	@Override
	public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
		NeuralNetworkModel neuralNetworkModel = handleAttributes(xmlReader, parent);
		handleElements(xmlReader, neuralNetworkModel);
		return neuralNetworkModel;
	}
	
	/**
	 * Called right after the MiningSchema is parsed; the model must then hold at least one target
	 * variable, otherwise parsing stops with NO_TARGET.
	 */
	private void checkPredictors(NeuralNetworkModel model) {
		List<Variable> targets = model.getTargets();
		if (targets != null && targets.size() != 0) {
			return;
		}
		
		log.error("The required target is missing.");
		throw new ACException(Messages.NO_TARGET);
	}
	
	/**
	 * Builds the model from the NeuralNetwork start tag. functionName and activationFunction are
	 * required; the other numeric attributes fall back when absent or empty to threshold 0, width
	 * NaN, altitude 1, numberOfLayers -1 and Kohonen dimensions 0.
	 */
	private NeuralNetworkModel handleAttributes(XMLStreamReader xmlReader, ScoreModel parent) {
		String modelName = BaseTranslator.getAttribute(xmlReader, "modelName");
		String functionName = getAttributeForced(xmlReader, "functionName");
		MiningFunction function = MiningFunction.fromString(functionName);
		String algorithmName = BaseTranslator.getAttribute(xmlReader, "algorithmName");
		String activationFunctionStr = getAttributeForced(xmlReader, "activationFunction");
		NnActivationFunction nnActivationFunction = NnActivationFunction.unknow;
		if(null!=activationFunctionStr){
			nnActivationFunction = NnActivationFunction.fromString(activationFunctionStr);
		}
		// Must run before the constructor call below, which receives the algType field that this
		// call sets.
		getAlgoType(xmlReader, nnActivationFunction, functionName);
		String normalizationMethordStr = BaseTranslator.getAttribute(xmlReader,"normalizationMethod");
		// An absent normalizationMethod means none, which keeps the default SIMPLEMAX confidence
		// method; a value parsed as unknow is rejected after the switch.
		NnNormalizationMethod normalizationMethod = NnNormalizationMethod.none;
		if(null!=normalizationMethordStr){			
			normalizationMethod = NnNormalizationMethod.fromString(normalizationMethordStr);
		}		
		// Example: normalizationMethod="softmax" gives SOFTMAX, while none or an absent attribute
		// keeps SIMPLEMAX. setConfMethod may still replace this once the output layer is known.
		ConfMethod confMethod = ConfMethod.SIMPLEMAX;
		switch(normalizationMethod){
		case softmax:
			confMethod = ConfMethod.SOFTMAX;
			break;
		case simplemax:
			confMethod = ConfMethod.SIMPLEMAX;
			break;
		default:
			break;
		}
		if(NnNormalizationMethod.unknow==normalizationMethod){
			throw new ACException("invalid normalization method:"+normalizationMethordStr,null);
		}
		double threshold = 0d;
		String thresholdStr = BaseTranslator.getAttribute(xmlReader,"threshold");
		if(null!=thresholdStr&& !"".equals(thresholdStr)){
			threshold = Double.valueOf(thresholdStr);
		}
		double width = Double.NaN;
		String widthStr = BaseTranslator.getAttribute(xmlReader,"width");
		if(null!=widthStr&& !"".equals(widthStr)){
			width = Double.valueOf(widthStr);
		}
		double altitude = 1.d;
		String altitudeStr = BaseTranslator.getAttribute(xmlReader,"altitude");
		if(null!=altitudeStr&& !"".equals(altitudeStr)){
			altitude = Double.valueOf(altitudeStr);
		}
		// -1 is kept when the attribute is absent; the value is passed to the model as is and is
		// not compared with the number of layers parsed.
		int numberOfLayers = -1;
		String numberOfLayersStr = BaseTranslator.getAttribute(xmlReader,"numberOfLayers");
		if(null!=numberOfLayersStr&& !"".equals(numberOfLayersStr)){
			numberOfLayers = Integer.valueOf(numberOfLayersStr);
		}
		 // A model marked isScorable="false" is rejected here; an absent or empty attribute counts
		 // as scorable.
		 boolean isScorable = true;
		String isScorableStr = BaseTranslator.getAttribute(xmlReader,"isScorable");
		if(null!=isScorableStr&& !"".equals(isScorableStr)){
			isScorable = Boolean.valueOf(isScorableStr);
		}	
		if(!isScorable){
			throw new ACException(Messages.NOT_SCORABLE);
		}
		// SOM grid dimensions may come from these attributes; handleKohonenExtension can overwrite
		// them later from Extension elements.
		int xd=0,yd = 0;
		String xdStr=getAttribute(xmlReader,"x-kohonenXDimension");
		String ydStr = getAttribute(xmlReader,"x-kohonenYDimension");
		if( xdStr!=null && !xdStr.equals("")){
			xd = Integer.valueOf(xdStr);
		}
		if( ydStr!=null && !ydStr.equals("")){
			yd = Integer.valueOf(ydStr);
		}
		NeuralNetworkModel model = new NeuralNetworkModel(modelName, function, algorithmName, nnActivationFunction, normalizationMethod, threshold, width, altitude, numberOfLayers, isScorable, confMethod, algType, xd ,yd ,parent);
		return model;
	}
	
	/**
	 * Dispatches each direct child of NeuralNetwork to its parser until the NeuralNetwork end tag;
	 * any unrecognized child name aborts with MODEL_NOT_RECOGNIZED.
	 */
	private void handleElements(XMLStreamReader xmlReader, NeuralNetworkModel neuralNetworkModel) {
		try {
			//check required elements
			Set<String> existsElements = new HashSet<String>();
			Set<String> requiredElements = new HashSet<String>();
			requiredElements.add("NeuralInputs");
			requiredElements.add("NeuralLayer");
			requiredElements.add("NeuralOutputs");
			
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String element = xmlReader.getLocalName();
				
				// At the end tag NeuralInputs, NeuralLayer and NeuralOutputs must each have
				// appeared at least once, or NODE_NOT_FOUND_ERROR is thrown.
				if (XMLStreamConstants.END_ELEMENT == event && element.equals("NeuralNetwork")) {
				    //check required elements
					checkRequiredElements("NeuralNetwork", existsElements, requiredElements);
					break;
				}
				
				if (XMLStreamConstants.START_ELEMENT != event) {
					continue;
				}

				if (element.equals("Extension")) {
					// handleKohonenExtension acts only if the reader is still positioned on the
					// Extension start tag after handleModelId, and only for SOM models.
					handleModelId(xmlReader, neuralNetworkModel);
					handleKohonenExtension(xmlReader, neuralNetworkModel);
				} else if (element.equals("MiningSchema")) {
					PMMLTranslator.handleMiningSchema(xmlReader, neuralNetworkModel);
					// Targets are checked here, so a MiningSchema without a target fails before
					// any later network structure is read.
					checkPredictors(neuralNetworkModel);
				} else if (element.equals("Output")) {
					PMMLTranslator.handleOutput(xmlReader, neuralNetworkModel);
				} else if ( element.equals("ModelStats") ) {
					// These sections are passed to XMLHelper.skipTag instead of being parsed and
					// add nothing to the model.
					XMLHelper.skipTag(xmlReader, element);
				} else if ( element.equals("ModelExplanation")) {
					XMLHelper.skipTag(xmlReader, element);
				} else if ( element.equals("Targets") ) {
					XMLHelper.skipTag(xmlReader, element);
				} else if ( element.equals("LocalTransformations") ) {
					neuralNetworkModel.setLocalTransformations(parseTransformations(xmlReader, neuralNetworkModel));
				} else if (element.equals("NeuralInputs")) {
					handleNeuralInputs(xmlReader,neuralNetworkModel);
				} else if (element.equals("NeuralLayer")){
					handleNeuralLayer(xmlReader,neuralNetworkModel);
				} else if (element.equals("NeuralOutputs")) {
					handleNeuralOutputs(xmlReader,neuralNetworkModel);
				} else if (element.equals("ModelVerification")) {
					 XMLHelper.skipTag(xmlReader, element);
				} else {
					throw new ACException(Messages.MODEL_NOT_RECOGNIZED,element);
				}
				// Only handled names reach this set, since an unrecognized name has already thrown
				// above.
				existsElements.add(element);
			}
		} catch (XMLStreamException e) {
			throw new ACException(e,ACMessages.PMML_PARSE_ERROR);
		}
	}
	
	/**
	 * Throws NODE_NOT_FOUND_ERROR naming the parent and the first required child, in set iteration
	 * order, that is absent from existsElements.
	 */
	private void checkRequiredElements(String parentElementName, Set<String> existsElements, Set<String> requiredElements) {		
		for (String requiredElement : requiredElements) {
			if (!existsElements.contains(requiredElement)) {
				throw new ACException(Messages.NODE_NOT_FOUND_ERROR,parentElementName,requiredElement);
			}
		}
	}
	
	//for SOM models, read the Kohonen map dimensions from an Extension element
	private void handleKohonenExtension(XMLStreamReader xmlReader,NeuralNetworkModel neuralNetworkModel) {
		// Both spellings of each dimension name are accepted, with or without the x- prefix; an
		// empty value leaves the dimension unchanged, and for non-SOM models the Extension is
		// ignored here.
		if( xmlReader.isStartElement() && xmlReader.getLocalName().equals("Extension")){
			AlgType algType =  neuralNetworkModel.getAlgType();
			if(algType==AlgType.SOM){
				String extstr=getAttribute(xmlReader,"name");
				String extValue=getAttribute(xmlReader,"value");
				if( extstr!=null && !extstr.equals("") ){
					if( "kohonenXDimension".equals(extstr)||"x-kohonenXDimension".equals(extstr)){
						if( extValue!=null && !extValue.equals("")){
							int xd = Integer.valueOf(extValue);
							neuralNetworkModel.setXd(xd);
						}
					}
					if( "kohonenYDimension".equals(extstr)||"x-kohonenYDimension".equals(extstr)){
						if( extValue!=null && !extValue.equals("")){
							int yd = Integer.valueOf(extValue);
							neuralNetworkModel.setYd(yd);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Parses NeuralInputs: each NeuralInput must hold a DerivedField, which becomes an input
	 * TransformVar. The containers are attached to the model before parsing starts, so the model
	 * already holds them if parsing throws partway.
	 */
	private void handleNeuralInputs(XMLStreamReader xmlReader,NeuralNetworkModel neuralNetworkModel) {
		NeuralInputs neuralInputs = new NeuralInputs();
		neuralNetworkModel.setNeuralInputs(neuralInputs);
		
		List<TransformVar> neuralInputsVars = new ArrayList<TransformVar>();
		neuralNetworkModel.setNeuralInputsVars(neuralInputsVars);
		
		// Maps an original variable's name to the encoded values of every NormDiscrete input built
		// on it, in document order. Example: inputs NormDiscrete(color="red") and
		// NormDiscrete(color="blue") give color -> [encode(red), encode(blue)].
		Map<String, List<Double>> varValues = new HashMap<String, List<Double>>();
		neuralNetworkModel.setVarValues(varValues);
		
		String numberOfInputsStr  = getAttribute(xmlReader,"numberOfInputs");		
		// An absent or empty numberOfInputs is stored as 0; the count is not compared with the
		// number of NeuralInput elements read.
		int numberOfInputs = 0;
		if(null!=numberOfInputsStr && !numberOfInputsStr.equals("")){
			numberOfInputs = Integer.parseInt(numberOfInputsStr);	
		}
		neuralInputs.setNumberOfInputs(numberOfInputs);
		
		try {
			//check required elements
			Set<String> requiredElements = new HashSet<String>();
			Set<String> existsElements = new HashSet<String>();
			requiredElements.add("NeuralInput");
			
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String element = xmlReader.getLocalName();
				if (XMLStreamReader.END_ELEMENT == event
						&& element.equals("NeuralInputs"))	{
					//check required elements
					checkRequiredElements("NeuralInputs", existsElements, requiredElements);
					break;
				}
				if (XMLStreamReader.START_ELEMENT != event) {
					continue;
				}
				
				existsElements.add(element);
				
				if (element.equals("Extension")) {
					XMLHelper.skipTag(xmlReader, element);
				}
								
				// The id is required; the inner loop consumes this NeuralInput's children up to
				// its end tag, so the outer loop resumes at the next sibling.
				if (element.equals("NeuralInput")) {					
					String idStr = getAttributeForced(xmlReader, "id");
					NeuralInput neuralInput = new NeuralInput();
					neuralInputs.addNeuralInput(neuralInput);
					
					neuralInput.setId(idStr);
					//check required elements
					Set<String> requiredElements2 = new HashSet<String>();
					Set<String> existsElements2 = new HashSet<String>();
					requiredElements2.add("DerivedField");
					
					while (true) {
						int event2 = XMLHelper.nextTag(xmlReader);
						String element2 = xmlReader.getLocalName();
						
						if (XMLStreamReader.END_ELEMENT == event2
								&& element2.equals("NeuralInput"))	{
							//check required elements
							checkRequiredElements("NeuralInput", existsElements2, requiredElements2);
							break;
						}
						if (XMLStreamReader.START_ELEMENT != event2) {
							continue;
						}
						
						existsElements2.add(element2);
						
						if (element2.equals("Extension")) {
							XMLHelper.skipTag(xmlReader, element2);
						}
						if (element2.equals("DerivedField")) {
							// Passing true marks the derived field, and a field it references
							// directly, with the Input role.
							TransformVar transformVar = handleDerivedField(xmlReader, neuralNetworkModel,true);				
							neuralInputsVars.add(transformVar);
							
							// For a NormDiscrete input, the category value string is converted to
							// the original variable's storage type and encoded with that
							// variable's encoder, giving the number stored in varValues.
							Expression expression = neuralNetworkModel.getOriginExpression(transformVar);
							if (expression instanceof NormDiscrete) {
								Variable var = ((NormDiscrete)expression).getOrigVar();
								String varName = var.getName();
								String valueStr = ((NormDiscrete)expression).getValueAttr();
								
								double value = var.getEncoder().encode(ScoreUtils.makeDataValFromString(var.getStorage(), valueStr));
								
								List<Double> values = varValues.get(varName);
								if (values == null) {
									values = new ArrayList<Double>();
									values.add(value);
									varValues.put(varName, values);
								} else {
									values.add(value);
								}
							}
						}
					}
				}
			}
		} catch (XMLStreamException e) {
			throw new ACException(e,ACMessages.PMML_PARSE_ERROR);
		}
	}
	
	/**
	 * Parses one NeuralLayer and appends it to the model before its neurons are read. Absent
	 * threshold, width and altitude stay NaN, and absent activation or normalization stay unknow,
	 * unlike the model-level defaults in handleAttributes.
	 */
	private void handleNeuralLayer(XMLStreamReader xmlReader,NeuralNetworkModel neuralNetworkModel){
		int numNeuron = 0;
		String numNeuronStr = getAttribute(xmlReader,"numberOfNeurons");		
		if(null!=numNeuronStr && !"".equals(numNeuronStr)){			
			numNeuron = Integer.valueOf(numNeuronStr);
		}
		String activationFunctionStr = getAttribute(xmlReader,"activationFunction");
		NnActivationFunction activFunc = NnActivationFunction.unknow ;
		if(activationFunctionStr!=null && !activationFunctionStr.equals("")){
			activFunc = NnActivationFunction.fromString(activationFunctionStr);
		}
		String normmethodStr = getAttribute(xmlReader,"normalizationMethod");
		NnNormalizationMethod normalizationMethod = NnNormalizationMethod.unknow;
		if(normmethodStr!=null && !normmethodStr.equals("")){
			normalizationMethod = NnNormalizationMethod.fromString(normmethodStr);
		}
		AlgType algType =  neuralNetworkModel.getAlgType();
		double threshold = Double.NaN;
		String thresholdStr = getAttribute(xmlReader,"threshold");
		if(null!=thresholdStr && !"".equals(thresholdStr) ){
			threshold = Double.valueOf(thresholdStr);
		}
		double width = Double.NaN;
		String widthStr = getAttribute(xmlReader,"width");
		if(null!=widthStr && !"".equals(widthStr) ){
			width = Double.valueOf(widthStr);
		}
		double altitude = Double.NaN;
		String altitudeStr = getAttribute(xmlReader,"altitude");
		if(null!=altitudeStr && !"".equals(altitudeStr) ){
			altitude = Double.valueOf(altitudeStr);
		}
		NeuralLayer neuralLayer = new NeuralLayer();
		neuralNetworkModel.addNeuralLayer(neuralLayer);
		
		// Layers start as hidden; setOutputNeuralLayer later promotes the layer holding an output
		// neuron, while for SOM models every layer is made output here.
		neuralLayer.setLayerType(LayerType.hidden);
		neuralLayer.setNumberOfNeurons(numNeuron);
		neuralLayer.setThreshold(threshold);
		neuralLayer.setActivFunc(activFunc);
		neuralLayer.setWidth(width);
		neuralLayer.setAltitude(altitude);
		neuralLayer.setNormalizationMethod(normalizationMethod);
		List<Neuron> neurons = neuralLayer.getNeurons();
		
		if( this.algType==AlgType.SOM){
			neuralLayer.setLayerType(LayerType.output);
		}
		
		try {
			//check required elements
			Set<String> requiredElements = new HashSet<String>();
			Set<String> existsElements = new HashSet<String>();
			requiredElements.add("Neuron");
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String element = xmlReader.getLocalName();
				if (XMLStreamReader.END_ELEMENT == event
						&& element.equals("NeuralLayer")){
					//check required elements
					checkRequiredElements("NeuralLayer", existsElements, requiredElements);
					break;
				}
				if (XMLStreamReader.START_ELEMENT != event) {
					continue;
				}
				
				existsElements.add(element);
				
				// Neuron children go to handleNeuron, which reads up to the Neuron end tag; any
				// other child only has its name recorded and is not parsed.
				if (element.equals("Extension")) {
					// extensions of a layer are ignored
				}
				if (element.equals("Neuron")){
					handleNeuron(xmlReader,neurons,algType);
				}
			}
		} catch (XMLStreamException e) {
			throw new ACException(e,ACMessages.PMML_PARSE_ERROR);
		}
	}
	
	/**
	 * Creates a Neuron with bias 0 and missing width and altitude unless given, adds it to the
	 * layer's neuron list, then adds a Connection for every Con child until the Neuron end tag.
	 * The required id is what setOutputNeuralLayer later matches against outputNeuron values.
	 */
	private void handleNeuron(XMLStreamReader xmlReader,List<Neuron> neurons, AlgType algType) throws XMLStreamException{
		 String id = getAttributeForced(xmlReader, "id");
		 double bias = 0d ;
		 String biasStr = getAttribute(xmlReader, "bias");
		 if(biasStr!=null && ! biasStr.equals("")){
			 bias = Double.valueOf(biasStr);
		 }
		 double nWidth = MissingValue.getMissing();
		 String nWidthStr = getAttribute(xmlReader, "width");
		 if(nWidthStr!=null && ! nWidthStr.equals("")){
			 nWidth = Double.valueOf(nWidthStr);
		 }
		 double nAltitude = MissingValue.getMissing();
		 String nAltitudeStr = getAttribute(xmlReader, "altitude");
		 if(nAltitudeStr!=null && ! nAltitudeStr.equals("")){
			 nAltitude = Double.valueOf(nAltitudeStr);
		 }
		 Neuron neuron = new Neuron();
		 neurons.add(neuron);
		 neuron.setId(id);
		 neuron.setBias(bias);
		 neuron.setWidth(nWidth);
		 neuron.setAltitude(nAltitude);
		 // check required elements
		 Set<String> requiredElements = new HashSet<String>();
		 Set<String> existsElements = new HashSet<String>();
		 requiredElements.add("Con");
		 int event;
		 boolean done = false;
		 while (!done){
			 event = XMLHelper.nextTag(xmlReader);
			 String tag = xmlReader.getLocalName();
			 if (event == XMLStreamReader.END_ELEMENT && tag.equals("Neuron")) {
				 done = true;
			 } else if (event == XMLStreamReader.START_ELEMENT){
				 existsElements.add(tag);
				 if (tag.equals("Con")) {
					 handleCon(xmlReader,neuron);
				 }
			 }
		 }
	}
	
	/**
	 * Both from and weight are required; from is stored as the source id and is not resolved
	 * against other neurons here.
	 */
	private void handleCon(XMLStreamReader xmlReader,Neuron neuron) throws XMLStreamException{
		
		String from = getAttributeForced(xmlReader, "from");
		double weight = getDoubleAttributeForced(xmlReader, "weight");
		
		Connection connection = new Connection(from,weight);

		neuron.addConnection(connection);
	}
	
	/**
	 * Reads all NeuralOutput children, then adjusts the model through setConfMethod and
	 * setLayerActivation, which rely on the output layers that handleNeuralOutput has marked.
	 */
	private void handleNeuralOutputs(XMLStreamReader xmlReader,NeuralNetworkModel neuralNetworkModel) throws XMLStreamException{
		
		String numberOfOutputsStr = getAttribute(xmlReader, "numberOfOutputs");
		// An absent or empty numberOfOutputs is stored as 0.
		int numberOfOutputs = 0;
		if (numberOfOutputsStr != null && ! numberOfOutputsStr.equals("")){
			numberOfOutputs = Integer.valueOf(numberOfOutputsStr);
		}
		
		// Unlike NeuralInputs, the outputs container is taken from the model, so the model must
		// already supply a non-null one.
		NeuralOutputs neuralOutputs = neuralNetworkModel.getNeuralOutputs();
		
		neuralOutputs.setNumberOfOutputs(numberOfOutputs);
		
		// check required elements
		Set<String> requiredElements = new HashSet<String>();
		Set<String> existsElements = new HashSet<String>();
		requiredElements.add("NeuralOutput");

		int event;
		boolean done = false;
		while (!done){
			event = XMLHelper.nextTag(xmlReader);
			String tag = xmlReader.getLocalName();
			if (event == XMLStreamReader.END_ELEMENT && tag.equals("NeuralOutputs")) {
				done = true;
			} else if (event == XMLStreamReader.START_ELEMENT){
				existsElements.add(tag);
				if (tag.equals("Extension")) {
					XMLHelper.skipTag(xmlReader);
				} else if (tag.equals("NeuralOutput")) {
					handleNeuralOutput(xmlReader,neuralOutputs, neuralNetworkModel);
				}
			}
		}
		//check required elements
		checkRequiredElements("NeuralOutputs", existsElements, requiredElements);
		
		// Runs after every NeuralOutput has marked its layer, so the output layers are known when
		// the confidence method is chosen.
		setConfMethod(neuralNetworkModel);
		
		setLayerActivation(neuralNetworkModel);
		
	}
	
	/**
	 * The output layer is marked as soon as the outputNeuron attribute is read, so the layer
	 * holding that neuron must already have been parsed. The required DerivedField is parsed as a
	 * non-input field.
	 */
	private void handleNeuralOutput(XMLStreamReader xmlReader,NeuralOutputs neuralOutputs,NeuralNetworkModel neuralNetworkModel) throws XMLStreamException {
		
		String outputNeuron = getAttributeForced(xmlReader, "outputNeuron");
		
		//mark the layer that holds this neuron as the output layer
		setOutputNeuralLayer(outputNeuron, neuralNetworkModel);
		
		NeuralOutput neuralOutput = new NeuralOutput();
		neuralOutputs.addNeuralOutput(neuralOutput);
		neuralOutput.setOutputNeuron(outputNeuron);
		
		//check required Elements
		Set<String> requiredElements = new HashSet<String>();
		Set<String> existsElements = new HashSet<String>();
		requiredElements.add("DerivedField");
		
		int event;
		boolean done = false;
		while (!done) {
			event = XMLHelper.nextTag(xmlReader);
			String tag = xmlReader.getLocalName();
			if (event == XMLStreamReader.END_ELEMENT && tag.equals("NeuralOutput")) {
				done = true;
			} else if (event == XMLStreamReader.START_ELEMENT)
			{
				existsElements.add(tag);
				if (tag.equals("Extension")) {
					XMLHelper.skipTag(xmlReader);
				}
				if (tag.equals("DerivedField")) {
					TransformVar derivedField = handleDerivedField(xmlReader, neuralNetworkModel,false);	
					neuralOutput.setDerivedField(derivedField);
				}
			}
		}
		//check required elements
		checkRequiredElements("NeuralOutput", existsElements, requiredElements);
		
	}
	
	/**
	 * For RBF models, each hidden layer with simplemax normalization is switched to
	 * NormalizedRadialBasis activation whatever activation it declared; all other layers keep
	 * their activation.
	 */
	private void setLayerActivation(NeuralNetworkModel neuralNetworkModel){
		List<NeuralLayer> neuralLayers = neuralNetworkModel.getNeuralLayers();
		for(NeuralLayer neuralLayer:neuralLayers){
			if(algType == AlgType.RBF && neuralLayer.getLayerType() == LayerType.hidden){
				NnNormalizationMethod normmethod = neuralLayer.getNormalizationMethod();
				if(normmethod == NnNormalizationMethod.simplemax ){
					neuralLayer.setActivFunc(NnActivationFunction.NormalizedRadialBasis);
				}
			}
		}
	}
	
	/**
	 * Output layers decide the final confidence method: softmax or simplemax on the layer replaces
	 * the model-level value, while unknow or none keeps it.
	 */
	private void setConfMethod(NeuralNetworkModel neuralNetworkModel){
		List<NeuralLayer> neuralLayers = neuralNetworkModel.getNeuralLayers();
		for(NeuralLayer neuralLayer:neuralLayers){
			if(neuralLayer.getLayerType() == LayerType.output){
			switch (neuralLayer.getNormalizationMethod()) {
			case softmax:
				neuralNetworkModel.setConfMethod(ConfMethod.SOFTMAX);
				break;
			case simplemax:
				neuralNetworkModel.setConfMethod(ConfMethod.SIMPLEMAX);
				break;
			default:
				break;
			}
			//an MLP identity output layer with softmax normalization is scored as a softmax activation
			if(neuralLayer.getActivFunc()  == NnActivationFunction.identity 
					&& algType == AlgType.MLP 
					&& neuralNetworkModel.getConfMethod() == ConfMethod.SOFTMAX){
				// Example: an MLP whose output layer has identity activation and softmax
				// normalization ends with a Softmax activation on that layer and SIMPLEMAX as the
				// model's confidence method.
				neuralLayer.setActivFunc(NnActivationFunction.Softmax);
				neuralNetworkModel.setConfMethod(ConfMethod.SIMPLEMAX);
			}
			}
		}
	}
	
	/**
	 * Scans layers in document order and marks each layer containing outputNeuron as output, but
	 * stops at the first layer already marked. Example: layers A(1,2) and B(3,4) with outputs 3
	 * then 4: the call for 3 marks B; the call for 4 scans A, reaches B already output and
	 * returns. For SOM the first layer is already output, so nothing changes.
	 */
	private void setOutputNeuralLayer(String outputNeuron, NeuralNetworkModel neuralNetworkModel){
		List<NeuralLayer> neuralLayers = neuralNetworkModel.getNeuralLayers();
		for(NeuralLayer neuralLayer:neuralLayers){
			if(neuralLayer.getLayerType() == LayerType.output){
				return;
			}
			List<Neuron> neurons = neuralLayer.getNeurons();
			for(Neuron neuron:neurons){
				if(neuron.getId().equals(outputNeuron)){
					neuralLayer.setLayerType(LayerType.output);
				}
			}
		}
	}
	
	/**
	 * Radial-basis activations give RBF, a clustering function gives SOM regardless of activation,
	 * and anything else gives MLP; the result goes to the algType field instead of being returned.
	 */
	private  void getAlgoType(XMLStreamReader xmlReader, NnActivationFunction nnActivationFunction, String functionName){
		AlgType algType = AlgType.MLP;
		if (nnActivationFunction == NnActivationFunction.radialBasis
				|| nnActivationFunction == NnActivationFunction.NormalizedRadialBasis) {
			algType = AlgType.RBF;
		}
		if ( "clustering".equals(functionName)) {
			algType = AlgType.SOM;
		}
		this.algType = algType;
	}
	
	
	/**
	 * Parses a DerivedField at the reader's current start tag into a TransformVar, or returns null
	 * if the reader is not on one. Storage comes from dataType, the encoder from the measure
	 * level, and the expression from the child start tags; the variable is registered in the
	 * model's local transformations, created if absent. model.getVersion() must be non-null
	 * because its dots are counted.
	 */
	public static TransformVar handleDerivedField(XMLStreamReader xmlReader,
			ScoreModel model, boolean isNeuralInput) {
		TransformVar derivedVar = null;
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("DerivedField"))
		{
			String name = getAttribute(xmlReader, "name");
			// A missing or empty name is replaced by the text of a random double, so the field
			// still gets a non-empty name.
			if (name == null || name.equals("")) {
				name = Math.random() + "";
			}
			String label = getAttribute(xmlReader,
					"displayName");
			if (label == null || label.equals("")) {
				label = name;
			}
			double version = 4.2;
			// versions like 4.2.1 are reduced to major.minor
			if (2 != searchSubStr(model.getVersion(), ".")) {
				version = Double.valueOf(model.getVersion());
			} else {
				version = Double.valueOf(model.getVersion()
						.substring(0, model.getVersion().lastIndexOf('.')));
			}
			String opType = null;
			// Up to version 3.1, optype and dataType are read as optional here, with optype
			// defaulting to continuous; later versions require both attributes.
			if (version <= 3.1) {
				opType = getAttribute(xmlReader,
						"optype");
				if (null == opType) {
					opType = "continuous";
				}
			} else {
				opType = getAttributeForced(xmlReader,
						"optype");
			}
			if (null != opType) {
				if (opType.equals("continuous")) {
					derivedVar = new TransformVar(name, label, MeasureLevel.Continuous);
				} else if (opType.equals("ordinal")) {
					derivedVar = new TransformVar(name, label, MeasureLevel.Ordinal);
				} else if (opType.equals("categorical")) {
					derivedVar = new TransformVar(name, label, MeasureLevel.Nominal);
				} else {// invalid
					log.error("Score error: " + opType
							+ " has invalid Variable Type.");
					throw new ACException(Messages.SEMANTIC_ERROR,
							xmlReader.getLocalName());
				}
			}
			String dataType = null;
			if (version <= 3.1) {
				dataType = getAttribute(xmlReader, "dataType");
			} else {
				dataType = getAttributeForced(xmlReader, "dataType");
			}
			// A dataType outside the listed names leaves the storage unset on the variable.
			if (null != dataType) {
				if (dataType.equals("string")) {
					// A string variable must be ordinal or categorical; a string with continuous
					// optype is rejected with SEMANTIC_ERROR.
					derivedVar.setStorage(VariableStorage.String);
					if( derivedVar.getMeasureLevel() == MeasureLevel.Continuous ){
						log.error("Score error: Variable is string variable and can't be continuous.");
						throw new ACException(Messages.SEMANTIC_ERROR,xmlReader.getLocalName());
					}
				}

				else if (dataType.equals("integer")) {
					derivedVar.setStorage(VariableStorage.Integer);
				} else if (dataType.equals("double") || dataType.equals("float")) {
					derivedVar.setStorage(VariableStorage.Real);
				}

				else if (dataType.equals("date")) {
					derivedVar.setStorage(VariableStorage.Date);
				} else if (dataType.equals("time")) {
					derivedVar.setStorage(VariableStorage.Time);
				} else if (dataType.equals("dateTime")) {
					derivedVar.setStorage(VariableStorage.Timestamp);
				}
				
			}

			// The encoder is chosen from the measure level set above, continuous or categorical.
			if (derivedVar.isContinuous()) {
				derivedVar.setEncoder(EncoderFactory.newContEncoder());
			} else if (derivedVar.isCategorical()) {
				derivedVar.setEncoder(EncoderFactory.newCatEncoder());
			}
			try {
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("DerivedField")) {
						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT) {
						// Each child start tag is parsed into the variable's expression, and the
						// variable is added to the local transformations again for each one.
						Expression express = handleExpression(xmlReader, model, derivedVar, null);	
						derivedVar.setExpression(express);
						// derived fields of neural inputs, and fields they reference directly, are marked as inputs
						if(isNeuralInput){
							if(express instanceof FieldRef){
								((FieldRef) express).getVar().setRole(VariableRole.Input);
							}
							derivedVar.setRole(VariableRole.Input);
						} 
						Transformations localTransformation = model.getLocalTransformations();
						if (localTransformation == null) {
							localTransformation = new Transformations();
							model.setLocalTransformations(localTransformation);
						}
						localTransformation.addVar(derivedVar);
					}
				}
			} catch (XMLStreamException e) {
				log.error("Score error: A XML stream exception thrown { " + e
						+ "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
		return derivedVar;
	}
	
	/**
	 * Returns the attribute value only if it has non-whitespace content; absent, empty or blank
	 * values are logged and raise ATTRIBUTE_NOT_FOUND_ERROR naming the element and attribute.
	 */
	public static String getAttributeForced(XMLStreamReader xmlReader,
			String name) {
		String result = XMLHelper.getAttributeValue(xmlReader, name);
		if (result != null && !result.trim().equals("")) {
			return result;
		}
		log.error("Score error: the attribute " + name + " is required for "
				+ xmlReader.getLocalName());
		throw new ACException(Messages.ATTRIBUTE_NOT_FOUND_ERROR,
				xmlReader.getLocalName(), name);
	}
	
	/**
	 * Counts occurrences of subStr in str, restarting one character after each match so
	 * overlapping matches count. Example: ("4.2.1", ".") finds dots at index 1 and 3 and returns
	 * 2.
	 */
	public static int searchSubStr(String str, String subStr) {// Query the
		// number of
		// substring

		int n = 0;
		int index = 0;
		index = str.indexOf(subStr);
		while (index != -1) {
			n++;
			index = str.indexOf(subStr, index + 1);
		}

		return n;
	}
}
