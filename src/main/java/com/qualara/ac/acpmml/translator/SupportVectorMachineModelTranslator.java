/*
 * Reads one PMML SupportVectorMachineModel element from a StAX stream and builds an SVMModel from
 * it. parseModel first takes the root attributes into a new model, then walks the child elements:
 * mining schema, output, targets, local transformations, kernel settings, the vector dictionary
 * and each SupportVectorMachine. Order matters. The target must exist, through MiningSchema and
 * checkPredictors, before any SupportVectorMachine encodes its categories. The VectorDictionary
 * must come before SupportVectors, which resolve vector ids through its id-to-index map and
 * instances. Once all machines are collected, classification models are checked for the alternate
 * target categories they need. Text arrays are split by a small tokenizer that understands quoted
 * values.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.Output;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.regression.CategoricalPredictor;
import com.qualara.ac.acpmml.model.svm.Coefficients;
import com.qualara.ac.acpmml.model.svm.RealSparseArray;
import com.qualara.ac.acpmml.model.svm.SVMClassificationMethod;
import com.qualara.ac.acpmml.model.svm.SVMKernelTypes;
import com.qualara.ac.acpmml.model.svm.SVMModel;
import com.qualara.ac.acpmml.model.svm.SVMRepresentation;
import com.qualara.ac.acpmml.model.svm.SpssExtension;
import com.qualara.ac.acpmml.model.svm.SupportVectors;
import com.qualara.ac.acpmml.model.svm.VectorDictionary;
import com.qualara.ac.acpmml.model.svm.VectorFields;
import com.qualara.ac.acpmml.model.svm.VectorInstance;
import com.qualara.ac.acpmml.model.svm.VectorMachine;
import com.qualara.ac.acpmml.transformations.FieldRef;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Parser registered under the PMML element name returned by getModelName; each parse consumes the
 * reader from the model's start tag through its matching end tag.
 */
public class SupportVectorMachineModelTranslator extends PMMLTranslator {

	@Override
	public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
		// Attributes must be read while the reader still sits on the start tag; handleElements
		// then advances past all children.
		SVMModel svmModel = handleAttributes(xmlReader, parent);
		handleElements(xmlReader, svmModel);
        // Runs only after every child element (kernel, dictionary, machines) has been stored on
        // the model.
        svmModel.setSVMKFEvaluate();
		return svmModel;
	}

	@Override
	public String getModelName() {
		// The same literal ends the child loop in handleElements.
		return "SupportVectorMachineModel";
	}

	private SVMModel handleAttributes(XMLStreamReader xmlReader, ScoreModel parent) {
		String modelName = getAttribute(xmlReader, "modelName");
		String functionName = getAttributeForced(xmlReader, "functionName");
		MiningFunction function = MiningFunction.fromString(functionName);
		String algorithmName = getAttribute(xmlReader, "algorithmName");
		// Zero when the attribute is absent or empty; it becomes the default threshold for every
		// SupportVectorMachine in handleSVM.
		double threshold = 0;
		String thresholdStr = getAttribute(xmlReader, "threshold");
		if (null != thresholdStr && !thresholdStr.equals("")) {
			threshold = Double.valueOf(thresholdStr);
		}
		
        SVMRepresentation svmRepresentation = SVMRepresentation.SupportVectors;
        String svmRepStr = getAttribute(xmlReader, "svmRepresentation");
        if (svmRepStr != null) {
            svmRepresentation = SVMRepresentation.fromString(svmRepStr);
        }

        // Falls back to 4.2 when the parent version is missing or not numeric; any exception from
        // getVersion or parsing is swallowed.
        double version = 4.2;
        try {
            version = Double.parseDouble(parent.getVersion());
        } catch (Exception ignore) {
        }
        // Below 4.0 the classificationMethod attribute is ignored and one-against-one is fixed.
        // From 4.0 the default becomes one-against-all unless the attribute says otherwise. For
        // example, version "3.2" gives OneAgainstOne, while "4.1" with no attribute gives
        // OneAgainstAll.
        SVMClassificationMethod svmClsMethod = SVMClassificationMethod.OneAgainstOne;
        if ( version >= 4.0)
        {
            svmClsMethod = SVMClassificationMethod.OneAgainstAll;
            String svmClsMethodStr = getAttribute(xmlReader, "classificationMethod");
            if ( (svmClsMethodStr != null) )
                svmClsMethod = SVMClassificationMethod.fromString(svmClsMethodStr);
        }
        
        boolean maxWins = false ;
        // Read only from 4.3 on, and only the exact lowercase text "true" turns it on; "True"
        // leaves it false.
        if ( version >= 4.3) {
            String sMaxWins = getAttribute(xmlReader , "maxWins") ;
            if ( sMaxWins != null && sMaxWins.equals("true")) maxWins = true; 
        }

        boolean isScorable = true;
		String isScorableStr = getAttribute(xmlReader, "isScorable");
        // An absent attribute is accepted; any present value other than "true" (trimmed, any case)
        // aborts, so " TRUE " passes and "false" throws.
        if (null != isScorableStr && !"true".equalsIgnoreCase(isScorableStr.trim()))
            throw new ACException(Messages.NOT_SCORABLE);

		SVMModel svmModel = new SVMModel(parent);

		// Exact comparison of the parsed version; only 3.1 and 3.2 read this model-level category,
		// which handleSVM then uses as each machine's default alternate category.
		if (version == 3.2 || version == 3.1) 
        {
			String value = getAttribute(xmlReader, "alternateBinaryTargetCategory");
			svmModel.getModelInfo().setAlternateBinaryTargetCategory(value);
		}
        
		svmModel.setModelName(modelName);
		svmModel.setFunctionName(function);
		svmModel.setAlgorithmName(algorithmName);
		svmModel.getModelInfo().setThreshold(threshold);
		svmModel.getModelInfo().setSvmRepresentation(svmRepresentation);
		svmModel.getModelInfo().setSvmClsMethod(svmClsMethod);
		svmModel.getModelInfo().setScorable(isScorable);
        svmModel.getModelInfo().setMaxWins( maxWins) ;

		return svmModel;
	}
	
	private void handleElements(XMLStreamReader xmlReader, SVMModel svmModel) {
		// Machines are kept in document order.
		List<VectorMachine> supportVectorMachineList = new ArrayList<VectorMachine>();
		
		try {
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String element = xmlReader.getLocalName();
				if (XMLStreamConstants.END_ELEMENT == event && element.equals("SupportVectorMachineModel"))
					break;

				if (XMLStreamConstants.START_ELEMENT == event) {
					if (element.equals("Extension")) {
						XMLHelper.skipTag(xmlReader, element);
					} else if (element.equals("MiningSchema")) {
						handleMiningSchema(xmlReader, svmModel);
						// Runs right after the schema so a target variable exists before any
						// SupportVectorMachine encodes its target categories against it.
						checkPredictors(svmModel);
					} else if (element.equals("Output")) {
						Output output = new Output();
						// The Output object is attached before handleOutput fills it.
						svmModel.setOutput(output);
						handleOutput(xmlReader, svmModel);
					}  else if (element.equals("ModelStats")) {
						XMLHelper.skipTag(xmlReader, element);
					} else if (element.equals("ModelExplanation")) {
						XMLHelper.skipTag(xmlReader, element);
					} else if (element.equals("Targets")) {
						handleTargets(xmlReader, svmModel);
                    } else if (element.equals("LocalTransformations")) {
                        svmModel.setLocalTransformations(parseTransformations(xmlReader, svmModel));
					} else if (element.equals("LinearKernelType") || 
							element.equals("PolynomialKernelType") || element.equals("RadialBasisKernelType") || 
							element.equals("SigmoidKernelType")) {
						// The element name itself picks the kernel type. gamma, coef0 and degree
						// default to 1 when absent or empty. A later kernel element overwrites an
						// earlier one.
						SVMKernelTypes kernelTypes = SVMKernelTypes.fromString(element);
						 double gamma = 1;
						 double coef0 = 1;
						 double degree = 1;
						 String gammaStr = getAttribute(xmlReader, "gamma");
							if (null != gammaStr && !gammaStr.equals(""))
								gamma = Double.valueOf(gammaStr);
							String coef0Str = getAttribute(xmlReader, "coef0");
							if (null != coef0Str && !coef0Str.equals(""))
								coef0 = Double.valueOf(coef0Str);
							String degreeStr = getAttribute(xmlReader, "degree");
							if (null != degreeStr && !degreeStr.equals(""))
								degree = Double.valueOf(degreeStr);

							svmModel.getModelInfo().setKernelTypes(kernelTypes);
							svmModel.getModelInfo().setKtGamma(gamma);
							svmModel.getModelInfo().setKtCoef0(coef0);
							svmModel.getModelInfo().setKtDegree(degree);
					} else if (element.equals("VectorDictionary")) {
						handleVectorDictionary(xmlReader, svmModel);
					} else if (element.equals("SupportVectorMachine")) {
						VectorMachine svm = handleSVM(xmlReader, svmModel);
						supportVectorMachineList.add(svm);
					} else if (element.equals("ModelVerification")) {
						XMLHelper.skipTag(xmlReader, element);
					} else {
						// Any child name not listed above stops the parse.
						throw new ACException(Messages.MODEL_NOT_RECOGNIZED,
								element);
					}
				}
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
		// Stored even when empty, before the consistency checks below.
		svmModel.getModelInfo().setSupportVectorMachines(supportVectorMachineList);
		if ( svmModel.getFunctionName() == MiningFunction.classification )
		{
			// A single machine over a two-category target must name an alternate category unless
			// the model is an extension. For example, target {yes, no} with one machine that has
			// only targetCategory="yes" throws INVALID_PMML.
			if ( supportVectorMachineList.size() == 1 )
			{
				if ( ( svmModel.getTarget().getEncoder().getNumOfCategories() == 2 ) 
						&& ( supportVectorMachineList.get(0).getAlternateTargetCategory() == -1 )
						&& ( svmModel.isExtension() == false ) )
				throw new ACException (Messages.INVALID_PMML) ;
			}
			else if ( ( svmModel.getTarget().getEncoder().getNumOfCategories() > 2 )
					&& ( svmModel.getModelInfo().getSvmClsMethod() == SVMClassificationMethod.OneAgainstOne ) 
					&& ( svmModel.isExtension() == false ) )
			{
				// With more than two categories and one-against-one, every machine needs an
				// alternate category; one machine left at -1 is enough to reject the model.
				boolean hasAlternate = true ;
				for ( VectorMachine vm : supportVectorMachineList )
					if ( vm.getAlternateTargetCategory() == -1 ) hasAlternate = false ;
				if ( hasAlternate == false ) throw new ACException (Messages.INVALID_PMML) ;
			}
		}
	}
	
	/**
	 * When the mining schema named no target, a synthetic one is created so that later category
	 * encoding has a variable to work on.
	 */
	private void checkPredictors(SVMModel model) {
		List<Variable> targets = model.getTargets();
		if(targets == null || targets.size() == 0) {
			Variable target = null;
			if ( model.getFunctionName() == MiningFunction.regression ) {
				// The random UUID suffix keeps the generated name distinct from real fields: a
				// continuous real target for regression, a nominal string target for any other
				// function.
				target = new Variable("svm_reg_target_" + UUID.randomUUID().toString(), null, MeasureLevel.Continuous);
				target.setStorage(VariableStorage.Real);
				target.setEncoder(EncoderFactory.newContEncoder());
			} else {
				target = new Variable("svm_cat_target_" + UUID.randomUUID().toString(), null, MeasureLevel.Nominal);
				target.setStorage(VariableStorage.String);
				target.setEncoder(EncoderFactory.newCatEncoder());
			}
			model.setTarget(target);
		}
	}
	
	private void handleVectorDictionary(XMLStreamReader xmlReader, SVMModel svmModel) {
		VectorDictionary vectorDictionary = new VectorDictionary();
		// Zero, which is also used when the attribute is absent or empty, disables the count check
		// below.
		int numberOfVectors = 0;
		String numOfVectorsStr = getAttribute(xmlReader, "numberOfVectors");
		if (null != numOfVectorsStr && !numOfVectorsStr.equals(""))
			numberOfVectors = Integer.valueOf(numOfVectorsStr);
		vectorDictionary.setNumberOfvectors(numberOfVectors);
		List<VectorInstance> vectorInstanceList = new ArrayList<VectorInstance>();
		try {
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String element = xmlReader.getLocalName();
				if (XMLStreamConstants.END_ELEMENT == event && element.equals("VectorDictionary"))
					break;
					
				if (XMLStreamConstants.START_ELEMENT == event) {
					if (element.equals("Extension")) {
						// Skipped with the single-argument skipTag, unlike the named form used
						// elsewhere.
						XMLHelper.skipTag(xmlReader);
					} else if (element.equals("VectorFields")) {
						VectorFields vectorFields = parseVectorFields(xmlReader, svmModel);
						vectorDictionary.setVectorFields(vectorFields);
					} else if (element.equals("VectorInstance")) {
						VectorInstance vectorInstance = parseVectorInstance(xmlReader, svmModel);
						// Each id maps to the position its instance is about to take in the list;
						// a repeated id is remapped to the later position.
						vectorDictionary.getId2Index().put(vectorInstance.getId(), vectorInstanceList.size());
						vectorInstanceList.add(vectorInstance);
					}
				}
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
        vectorDictionary.setVectorInstance(vectorInstanceList);
		// A declared count must match exactly, so numberOfVectors="3" with two VectorInstance
		// children throws.
		if (numberOfVectors != 0 && vectorInstanceList.size() != numberOfVectors) {
			throw new ACException(Messages.INVALID_PMML);
		}
		svmModel.getModelInfo().setVectorDictionary(vectorDictionary);
	}
	
	private VectorFields parseVectorFields(XMLStreamReader xmlReader, SVMModel svmModel) {
		VectorFields vectorFields = new VectorFields();
		// Zero when absent or empty; it is replaced after the loop by the number of collected
		// fields.
		int numOfFields = 0;
		String numOfFieldsStr = getAttribute(xmlReader, "numberOfFields");
		if (null != numOfFieldsStr && !numOfFieldsStr.equals(""))
			numOfFields = Integer.valueOf(numOfFieldsStr);
		try {
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String element = xmlReader.getLocalName();
				if (XMLStreamConstants.END_ELEMENT == event && element.equals("VectorFields"))
					break;
				if (XMLStreamConstants.START_ELEMENT == event) {
					if (element.equals("Extension")) {
						XMLHelper.skipTag(xmlReader, element);
					} else if (element.equals("FieldRef")) {
						FieldRef fieldRef = handleFieldRef(xmlReader, svmModel);
						vectorFields.addFieldRef(fieldRef);
					} else if (element.equals("CategoricalPredictor")) {
						String nameStr = getAttributeForced(xmlReader, "name");
						String valueStr = getAttributeForced(xmlReader, "value");
						String coefStr = getAttributeForced(xmlReader, "coefficient");
						
						// The predictor's field must already be known to the model, which the
						// MiningSchema or transformations supply.
						Variable var = svmModel.getVar(nameStr);
						if (var == null)
							throw new ACException(Messages.VAR_NOT_FOUND_ERROR, nameStr);
						
						// The category text is converted to the variable's storage type and
						// encoded with its encoder; the double code is truncated to an int for the
						// predictor.
						double encodedValue = var.getEncoder().encodeConst(var.toDataVal(valueStr));						
						double coef = Double.valueOf(coefStr);
						
						CategoricalPredictor cp = new CategoricalPredictor(var, (int)encodedValue, coef);
						vectorFields.addCategoricalPredictor(cp);
					} else {
						throw new ACException(Messages.MODEL_NOT_RECOGNIZED,
								element);
					}
				}
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
		
		// An absent or zero numberOfFields falls back to the size that getVectorFields reports
		// after parsing.
		if ( numOfFields == 0 ) numOfFields = vectorFields.getVectorFields().size() ;
		vectorFields.setNumberOfFields(numOfFields) ;
		return vectorFields;
	}

	private VectorInstance parseVectorInstance(XMLStreamReader xmlReader, SVMModel svmModel) {
		String id = getAttributeForced(xmlReader, "id");
		RealSparseArray sparseArray = new RealSparseArray();
		// n and the default value stay 0 unless a REAL-SparseArray supplies them or a dense Array
		// sets n to its length.
		int n = 0;
		double defVal = 0;
		List<Integer> indices = new ArrayList<Integer>();
		List<Double> realEntries = new ArrayList<Double>();
		
		// Stays true unless a dense Array child is seen; only sparse input gets the length check
		// below.
		boolean isSpared = true;

		try {
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String element = xmlReader.getLocalName();
				if (XMLStreamConstants.END_ELEMENT == event && element.equals("VectorInstance"))
					break;
					
				if (XMLStreamConstants.START_ELEMENT == event) {
					if (element.equals("Extension")) {
						XMLHelper.skipTag(xmlReader, element);
					} else if (element.equals("REAL-SparseArray")) {
						String nStr = getAttribute(xmlReader, "n");
						if (null != nStr && !nStr.equals(""))
							n = Integer.valueOf(nStr);
						String defValStr = getAttribute(xmlReader, "defaultValue");
						if (null != defValStr && !defValStr.equals(""))
							defVal = Double.valueOf(defValStr);
						try {
							while (true) {
								int event2 = XMLHelper.nextTag(xmlReader);
								String element2 = xmlReader.getLocalName();
								if (XMLStreamConstants.END_ELEMENT == event2 && element2.equals("REAL-SparseArray"))
									break;
								if (XMLStreamConstants.START_ELEMENT == event2) {
									if (element2.equals("Indices")) {
										// Indices and entries may arrive in either order.
										// "REAL-Entries" and "Entries" are both accepted, and a
										// later one replaces an earlier one.
										indices = parseIntArray(xmlReader, "Indices");
									} else if (element2.equals("REAL-Entries")) {
										realEntries = parseDoubleArray(xmlReader, "REAL-Entries");
									} else if (element2.equals("Entries")) {
										realEntries = parseDoubleArray(xmlReader, "Entries");
									}
								}
							}
						} catch (XMLStreamException e) {
							throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
						}
					} else if (element.equals("Array")) {
						// A dense Array is stored in sparse form with 1-based indices. For
						// example, "0.5 2 7" gives indices [1, 2, 3], entries [0.5, 2.0, 7.0] and
						// n = 3.
						isSpared = false;
						realEntries = parseRealArray(xmlReader);
						indices = new ArrayList<Integer>();
						n = realEntries.size();
						for (int i = 0; i < n; i++) {
							indices.add(i + 1);
						}
					} else {
						throw new ACException(Messages.MODEL_NOT_RECOGNIZED,
								element);
					}
				}
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
		
		if (isSpared)
		{
			// Each sparse index needs exactly one entry, so Indices "1 4" with Entries "0.3" is
			// rejected.
			if(indices.size() != realEntries.size())
			{
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		}
		
		sparseArray.setN(n);
		sparseArray.setDefaultValue(defVal);
		sparseArray.setIndices(indices);
		sparseArray.setRealEntries(realEntries);
		VectorInstance vectorInstance = new VectorInstance(id, sparseArray, isSpared);
		return vectorInstance;
	}
	
    /**
     * The reader must sit on the start tag named by element; otherwise parseIndicesAndEntries
     * yields an empty list. A token that is not an integer raises NumberFormatException.
     */
    private static List<Integer> parseIntArray(XMLStreamReader xmlReader, String element) throws XMLStreamException {
    	List<String> indices = parseIndicesAndEntries(xmlReader, element); 
        List<Integer> intArrList = new ArrayList<Integer>(indices.size());
        for ( int i = 0; i < indices.size(); i++) {
        	intArrList.add(Integer.parseInt(indices.get(i)));
        }
        
        return intArrList;
    }
    
    /**
     * Same contract as parseIntArray, but each token is read as a double.
     */
    private static List<Double> parseDoubleArray(XMLStreamReader xmlReader, String element) throws XMLStreamException {
    	List<String> entries = parseIndicesAndEntries(xmlReader, element);     
        List<Double> doubleArrList = new ArrayList<Double>(entries.size());
        for ( int i = 0; i < entries.size(); i++) {
        	doubleArrList.add(Double.parseDouble(entries.get(i)));
        }
        
        return doubleArrList;
    }
    
    /**
     * Uses the inherited parseArray on the current Array element and converts each string token to
     * a double.
     */
    private static List<Double> parseRealArray(XMLStreamReader xmlReader) throws XMLStreamException {
		String[] entries = parseArray(xmlReader);     
        List<Double> doubleArrList = new ArrayList<Double>(entries.length);
        for ( int i = 0; i < entries.length; i++) {
        	doubleArrList.add(Double.parseDouble(entries[i]));
        }
        
        return doubleArrList;
    }
    
    /**
     * Splits an element's text into tokens. Spaces, tabs and newlines separate tokens, and double
     * quotes group a value that contains spaces. Escaped quotes inside a quoted value keep their
     * backslash. The reader ends on the element's end tag.
     */
    private static List<String> parseIndicesAndEntries(XMLStreamReader xmlReader, String ele) {
        ArrayList<String> arrayValues = new ArrayList<String>(1);

        if (!xmlReader.isStartElement() || !xmlReader.getLocalName().equals(ele))
            return arrayValues;

        try {
            // The text is concatenated because a parser may deliver one element's text in several
            // CHARACTERS events.
            String allValues = "";
            boolean done = false;
            while (!done) {
                int event = xmlReader.next();
                if (event == XMLStreamConstants.END_ELEMENT && xmlReader.getLocalName().equals(ele)) {
                    done = true;
                } else if (event == XMLStreamConstants.CHARACTERS) {
                    // Only CHARACTERS events are collected; other event types inside the element
                    // add nothing.
                    allValues += xmlReader.getText();
                }
            }
            if (!allValues.isEmpty()) {
                int startIndex = -1;
                int endIndex = -1;
            	for ( int i = 0; i < allValues.length(); i++) {
            		// A newline closes any token in progress. For example, "1 2\n3" yields "1",
            		// "2" and "3".
            		if (allValues.charAt(i) == '\n') {
            			endIndex = i - 1;
            			if ( startIndex >= 0 && endIndex >= 0) {
            				String val = allValues.substring(startIndex, endIndex + 1);
                			arrayValues.add(val);
                			startIndex = -1;
                			endIndex = -1;
            			}
            			
            			continue;
            		}
            		
            		// Outside quotes a backslash-quote pair is stepped over; it never opens a
            		// quoted value, and it stays inside an unquoted token that has already begun.
            		if (allValues.charAt(i) == '\\' && allValues.charAt(i+1) == '"') {
        				i++;
        				continue;
        			}
            		
        			// The scan for the closing quote passes quotes preceded by a backslash.
        			// endIndex ends on the last character before the closing quote, and the
        			// for-loop's increment moves past that quote. For example, "\"a b\" 5" yields
        			// "a b" then "5", and an empty pair of quotes yields an empty token.
        			if (allValues.charAt(i) == '"') {
        				startIndex = i + 1;
        				endIndex = startIndex;
        				// find the closing quote, skipping escaped ones
        				while(true) {
        					endIndex = allValues.indexOf('"', endIndex);
        					if(allValues.charAt(endIndex - 1) != '\\') {
        						endIndex--;
        						break;
        					}
        					
        					endIndex++;
        				}
        				i = endIndex + 1;
        			} else if (allValues.charAt(i) == ' '  || allValues.charAt(i) == '\t' ) {
        				if(startIndex >= 0) {
        					endIndex = i - 1;
        				}
        			} else {
        				if (startIndex < 0)
        				{
        					startIndex = i;
        				}
        				
        				// The final character closes the token, since no delimiter follows it.
        				if ( i == allValues.length() - 1) 
        				{
        					endIndex = i;
        				}
        			}
        			
        			// Emits the token once both bounds are known and resets them for the next one.
        			if (startIndex >= 0 && endIndex >= 0) {
        				String val = allValues.substring(startIndex, endIndex + 1);
        				arrayValues.add(val);
            			startIndex = -1;
            			endIndex = -1;
        			}
            	}
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }

        return arrayValues;
    }
    
    /**
	 * parse the extension element
	 * 
	 * @param xmlReader
	 * @param svmModel
	 */
	private void HandleExtension(XMLStreamReader xmlReader, SVMModel svmModel, SpssExtension extension) {
		// Only this extender is read. With any other extender nothing is consumed here, and the
		// caller's loop carries on from the Extension start tag.
		String extender = getAttribute(xmlReader, "extender");
		if ("qualara.com".equals(extender)) {
			// known child elements are handled, unknown ones are skipped
			try {
				while (true) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (XMLStreamConstants.END_ELEMENT == event && tag.equals("Extension"))
						break;

					if (XMLStreamConstants.START_ELEMENT == event) {
						if (tag.equals("ResponseCategory")) {
							handleResponseCategory(xmlReader, extension, svmModel);
						} else if (tag.equals("ProbabilityParameter")) {
							handleProbabilityParameter(xmlReader, extension, svmModel);
						} else if (tag.equals("StandardDeviation")) {
							handleStandardDeviation(xmlReader, extension);
						} else {
							XMLHelper.skipTag(xmlReader, tag);
						}
					}
				}
			} catch (XMLStreamException e) {
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
	}

	/**
	 * handle the ResponseCategory extension.
	 * 
	 * @param xmlReader
	 */
	private void handleResponseCategory(XMLStreamReader xmlReader,
			SpssExtension extension, SVMModel svmModel) {
		// Requires a target, which checkPredictors guarantees. Response and NonResponse are
		// encoded with the target's encoder, and a value the encoder reports as missing is stored
		// as -1, for example a label the target does not know.
		Variable target = svmModel.getTarget();
		String response = getAttribute(xmlReader, "Response");
		if (null != response) {
			double responseCategory = target.getEncoder().encodeConst(VarListHelper.toDataVal(response, target.getStorage()));
			if(MissingValue.isMissing(responseCategory))
				responseCategory = -1;
			extension.setResponseCategory((int)responseCategory);
		}
		String nonResponse = getAttribute(xmlReader, "NonResponse");
		if (null != nonResponse) {
			double nonResponseeCategory = target.getEncoder().encodeConst(VarListHelper.toDataVal(nonResponse, target.getStorage()));
			if(MissingValue.isMissing(nonResponseeCategory))
				nonResponseeCategory = -1;
			extension.setNonResponseCategory((int)nonResponseeCategory);
		}
	}

	/**
	 * handle the ProbablityParameter extension.
	 * 
	 * @param xmlReader
	 */
	private void handleProbabilityParameter(XMLStreamReader xmlReader,
			SpssExtension extension, SVMModel svmModel) {
		// Each parameter is set only when present; a non-numeric value raises
		// NumberFormatException.
		String value = getAttribute(xmlReader, "paramA");
		if (null != value) {
			double paramA = Double.parseDouble(value);
			extension.setParamA(paramA);
		}
		value = getAttribute(xmlReader, "paramB");
		if (null != value) {
			double paramB = Double.parseDouble(value);
			extension.setParamB(paramB);
		}
	}

	/**
	 * handle the StandardDeviation extension.
	 * 
	 * @param xmlReader
	 */
	private void handleStandardDeviation(XMLStreamReader xmlReader,
			SpssExtension extension) {
		try {
			// Reads the element's text content. A stream error here is reported as INVALID_PMML
			// without keeping the cause.
			String value = xmlReader.getElementText();
			if (null != value) {
				double standardDeviation = Double.parseDouble(value);
				extension.setStandardDeviation(standardDeviation);
			}
		} catch (XMLStreamException e) {
			throw new ACException(Messages.INVALID_PMML);
		}
	}

	
	private VectorMachine handleSVM(XMLStreamReader xmlReader, SVMModel svmModel) {
		VectorMachine svm = new VectorMachine();

		DataVal val;
		double category;
		String value = getAttribute(xmlReader, "targetCategory");
		// The target's category is encoded through the model target; a missing code becomes -1,
		// which the classification check after the loop inspects.
		val = VarListHelper.toDataVal(value, svmModel.getTarget().getStorage());
		category = encode(svmModel.getTarget(), val);
		if (MissingValue.isMissing(category))
			category = -1;
		int targetCategory = (int) category;

		// Reset so that, without a model-level alternate category, the alternate stays -1.
		category = -1;
		value = svmModel.getModelInfo().getAlternateBinaryTargetCategory();
		if (value != null) {
			val = VarListHelper.toDataVal(value, svmModel.getTarget().getStorage());
			category = encode(svmModel.getTarget(), val);
			if (MissingValue.isMissing(category))
				category = -1;
		}
		int alternateTargetCategory = (int) category;
		
		// A per-machine alternateTargetCategory overrides the model-level default read for
		// versions 3.1 and 3.2.
		value = getAttribute(xmlReader, "alternateTargetCategory");
		if (value != null) {
			val = VarListHelper.toDataVal(value, svmModel.getTarget().getStorage());
			category = encode(svmModel.getTarget(), val);
			if (MissingValue.isMissing(category))
				category = -1;
			alternateTargetCategory = (int) category;
		}

		svm.setTargetCategory(targetCategory);
		svm.setAlternateTargetCategory(alternateTargetCategory);
		// The model threshold is the default and the machine's own attribute overrides it; it is
		// stored after the children are parsed.
		double threshold = svmModel.getModelInfo().getThreshold();
		String thresholdStr = getAttribute(xmlReader, "threshold");
		if (null != thresholdStr && !thresholdStr.equals("")) {
			threshold = Double.valueOf(thresholdStr);
		}
		
		try {
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String element = xmlReader.getLocalName();
				if (XMLStreamConstants.END_ELEMENT == event && element.equals("SupportVectorMachine"))
					break;
				if (XMLStreamConstants.START_ELEMENT == event) {
					if (element.equals("Extension")) {
						// The machine itself receives the extension data, so Response and
						// NonResponse categories become this machine's response fields.
						HandleExtension(xmlReader, svmModel, svm);
					} else if (element.equals("SupportVectors")) {
						SupportVectors supportVectors = parseSupportVectors(xmlReader, svmModel);
						svm.setSupportVectors(supportVectors);
					} else if (element.equals("Coefficients")) {
						Coefficients coef = parseCoefficients(xmlReader, svmModel);
						svm.setCoefficients(coef);
					}
				}
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
		// In classification, a machine whose targetCategory could not be resolved is kept only if
		// an extension supplied a response category other than -1.
		if ( svmModel.getFunctionName() == MiningFunction.classification )
		{
			if ( svm.getTargetCategory() == -1 ) {
				if( svm.getResponseCategory() == -1) {
					throw new ACException (Messages.INVALID_PMML) ;
				}
			}
		}
		svm.setThreshold(threshold);
		return svm;
	}

	/**
	 * Relies on the VectorDictionary having been parsed first, since every vectorId is resolved
	 * through the dictionary's id map and instances.
	 */
	private SupportVectors parseSupportVectors(XMLStreamReader xmlReader, SVMModel svmModel) {
		int numOfSV = 0;
		String numOfSVStr = getAttribute(xmlReader, "numberOfSupportVectors");
		if (null != numOfSVStr && !numOfSVStr.equals(""))
			numOfSV = Integer.valueOf(numOfSVStr);
		
		int numOfAtt = 0;
		String numOfAttStr = getAttribute(xmlReader, "numberOfAttributes");
		if (null != numOfAttStr && !numOfAttStr.equals(""))
			numOfAtt = Integer.valueOf(numOfAttStr);
		
		// Zero means "not declared" and is replaced by the number of SupportVector children at the
		// end.
		if ( numOfSV < 0 )
			throw new ACException(Messages.INVALID_PMML);
		
		List<String> vecIds = new ArrayList<String>();
		List<Integer> vecIndices = new ArrayList<Integer>();

		try {
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String element = xmlReader.getLocalName();
				if (XMLStreamConstants.END_ELEMENT == event && element.equals("SupportVectors"))
					break;
				
				if (XMLStreamConstants.START_ELEMENT == event) {
					if (element.equals("Extension")) {
						XMLHelper.skipTag(xmlReader);
					} else if (element.equals("SupportVector")) {
						String vectorId = getAttribute(xmlReader, "vectorId");
						VectorDictionary vecDict = svmModel.getModelInfo().getVectorDictionary();
						vecIds.add(vectorId);
						int index;
						
						Map<String, Integer> id2Index =  vecDict.getId2Index();
						// An id not yet in the map is registered with the next index, the current
						// map size. For example, with ids a and b already present, an unknown c
						// gets index 2.
						Integer value = id2Index.get(vectorId);
						if (value == null) {
							index = id2Index.size();
							id2Index.put(vectorId, index);
						} else {
							index = value.intValue();					
						}
						
						// When numberOfAttributes is given, each referenced vector's length n must
						// equal it.
						if ( numOfAtt > 0 && numOfAtt != vecDict.getVectorInstance().get(index).getRealSparseArray().getN())
							throw new ACException(Messages.INVALID_PMML);
						
						vecIndices.add(index);
					}
				}
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
		
		// A declared count must match the number of SupportVector children read.
		if ( numOfSV > 0 && vecIds.size() != numOfSV)
			throw new ACException(Messages.INVALID_PMML);
		
		if ( numOfSV == 0 ) numOfSV = vecIds.size() ;

		SupportVectors supportVectors = new SupportVectors(numOfSV, numOfAtt, vecIds, vecIndices);
		return supportVectors;
	}
	
	private Coefficients parseCoefficients(XMLStreamReader xmlReader, SVMModel svmModel) {
		int numOfCoef = 0;
		String numOfCoefStr = getAttribute(xmlReader, "numberOfCoefficients");
		if (null != numOfCoefStr && !numOfCoefStr.equals(""))
			numOfCoef = Integer.valueOf(numOfCoefStr);
		// absoluteValue defaults to 0 when absent or empty.
		double absoluteVal = 0;
		String absoluteValStr = getAttribute(xmlReader, "absoluteValue");
		if (null != absoluteValStr && !absoluteValStr.equals(""))
			absoluteVal = Double.valueOf(absoluteValStr);
		if ( numOfCoef < 0 )
			throw new ACException(Messages.INVALID_PMML);
		List<Double> coefList = new ArrayList<Double>();
		
		try {
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String element = xmlReader.getLocalName();
				if (XMLStreamConstants.END_ELEMENT == event && element.equals("Coefficients"))
					break;
				if (XMLStreamConstants.START_ELEMENT == event) {
					if (element.equals("Extension")) {
						XMLHelper.skipTag(xmlReader);
					} else if (element.equals("Coefficient")) {
						// A Coefficient without a usable value attribute counts as 0 but still
						// occupies a position in the list.
						double coef = 0;
						String coefStr = getAttribute(xmlReader, "value");
						if (null != coefStr && !coefStr.equals(""))
							coef = Double.valueOf(coefStr);
						coefList.add(coef);
					}
				}
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
		
		// As with support vectors, a declared count must match, and an absent or zero count is
		// replaced by the number actually read.
		if ( numOfCoef > 0 && coefList.size() != numOfCoef)
			throw new ACException(Messages.INVALID_PMML);
		
		if ( numOfCoef == 0 ) numOfCoef = coefList.size() ;

		Coefficients coefficients = new Coefficients(numOfCoef, absoluteVal, coefList);
		return coefficients;
	}
}
