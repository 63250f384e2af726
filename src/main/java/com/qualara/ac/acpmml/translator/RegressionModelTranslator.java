/*
 * Builds a RegressionModel score model from a PMML RegressionModel element read through a StAX
 * reader. parseModel reads the start tag's attributes into a new model, then walks the child
 * elements up to the matching end tag, passing mining schema, output, targets, local
 * transformations and regression tables to their handlers and skipping statistics, explanation and
 * verification blocks. Each regression table is appended to the model and filled with numeric,
 * categorical and term predictors that look up their variables on the model, so the schema and
 * transformations must be read before the tables that use them. Once parsing ends, zero-weight
 * linear numeric predictors are dropped and local transformations may be narrowed to those the
 * predictors reference. Unknown child elements and stream errors are raised as ACException.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.regression.CategoricalPredictor;
import com.qualara.ac.acpmml.model.regression.NumericPredictor;
import com.qualara.ac.acpmml.model.regression.Predictor;
import com.qualara.ac.acpmml.model.regression.PredictorTerm;
import com.qualara.ac.acpmml.model.regression.RegressionModel;
import com.qualara.ac.acpmml.model.regression.RegressionModelType;
import com.qualara.ac.acpmml.model.regression.RegressionNormalizationMethod;
import com.qualara.ac.acpmml.model.regression.RegressionTable;
import com.qualara.ac.acpmml.transformations.FieldRef;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RegressionModelTranslator extends PMMLTranslator
{
    private static final Logger regressionLog = LogManager.getLogger(RegressionModelTranslator.class);
	
    @Override
    public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent){
    	RegressionModel regressionModel = handleAttributes(xmlReader, parent);
    	handleElements(xmlReader, regressionModel);
        return regressionModel;
    }
    /**
     * Creates the model from the start tag's attributes; modelType and normalizationMethod may be
     * absent and fall back to defaults, while functionName is read with the forced variant.
     */
    public RegressionModel handleAttributes(XMLStreamReader xmlReader, ScoreModel parent){
		String isScoreableStr = getAttribute(xmlReader, "isScorable");
		// After trimming, only the exact spellings false and FALSE reject the model; an absent
		// attribute or any other value, such as True, lets parsing continue.
		if(null != isScoreableStr){
			if("false".equals(isScoreableStr.trim()) || "FALSE".equals(isScoreableStr.trim())){
				regressionLog.error(this.getClass().getName()+"isScorable is false");
				throw new ACException(Messages.NOT_SCORABLE);
			}
		}
        String modelName = BaseTranslator.getAttribute(xmlReader, "modelName");
        String functionName = BaseTranslator.getAttributeForced(xmlReader, "functionName");
        MiningFunction function = MiningFunction.fromString(functionName);
        String algorithmName = BaseTranslator.getAttribute(xmlReader, "algorithmName");
        String modelTypeStr = BaseTranslator.getAttribute(xmlReader, "modelType");
        // Stays unknown when the modelType attribute is absent; a present value is mapped by
        // RegressionModelType.fromString.
        RegressionModelType regModelType = RegressionModelType.unknown;
        if(null != modelTypeStr){
        	regModelType = RegressionModelType.fromString(modelTypeStr);
        }
        String targetFiledName = BaseTranslator.getAttribute(xmlReader, "targetFieldName");
        String normalizationMethordStr = BaseTranslator.getAttribute(xmlReader, "normalizationMethod");
        // An absent attribute means none; text the enum cannot map comes back as unknow and is
        // rejected just below, with the raw text in the message.
        RegressionNormalizationMethod normalizationMethord = RegressionNormalizationMethod.none;
        if(null != normalizationMethordStr){
        	normalizationMethord = RegressionNormalizationMethod.fromString(normalizationMethordStr);
        }
        if(RegressionNormalizationMethod.unknow == normalizationMethord){
        	throw new ACException(Messages.INVALID_NORMALIZATION_METHD, normalizationMethordStr);
        }
    	RegressionModel model = new RegressionModel(modelName, function, algorithmName, regModelType, targetFiledName, normalizationMethord, parent);
        return model;
    }
    
    /**
     * Consumes child elements until the RegressionModel end tag, then post-processes the parsed
     * tables and local transformations.
     */
    public void handleElements(XMLStreamReader xmlReader, RegressionModel regressionModel){
    	try
    	{
	        while (true)
	        {
	            int event = XMLHelper.nextTag(xmlReader);
	            String element = xmlReader.getLocalName();
	            // Events 2 and 1 are the StAX END_ELEMENT and START_ELEMENT codes; end tags of
	            // nested elements and any other events are passed over.
	            if (2 == event && element.equals("RegressionModel"))
	                break;
	            if (1 != event)
	                continue;
	            if (element.equals("Extension"))
	            {
	            	// The model id is taken from the Extension first, and the rest of the
	            	// Extension is then skipped up to its end tag.
	            	handleModelId(xmlReader, regressionModel);
	                XMLHelper.skipTag(xmlReader, element);
	            }
	            else if (element.equals("MiningSchema"))
	            {
	            	PMMLTranslator.handleMiningSchema(xmlReader, regressionModel);
	            	// The target's type must match the mining function: regression needs a
	            	// continuous target and classification a categorical one; other functions are
	            	// not checked.
	            	Variable target = regressionModel.getTarget();
	            	if (null != target) 
	            	{
	            		MiningFunction function = regressionModel.getFunctionName();
	            		if (function == MiningFunction.regression)
	            		{
	            			if( !target.isContinuous())
	            				throw new ACException(Messages.REGRESSION_WITH_NON_CONTINUOUS_TARGET);
	            		}
	            		else if (function == MiningFunction.classification)
	            		{
	            			if( !target.isCategorical())
	            				throw new ACException(Messages.CLASSIFICATION_WITH_NON_CATEGORICAL_TARGET);
	            		}
	            	}
	            	else 
	            	{
	                	// With no target in the mining schema, the parent model's target, when
	                	// there is one, is adopted; classification tables later read the target's
	                	// encoder.
	                	ScoreModel parentModel = regressionModel.getParent();
	                	if (parentModel != null && parentModel.getTarget() != null) 
	                		regressionModel.addTarget(parentModel.getTarget());
	            	}
	            }
	            else if (element.equals("Output"))
	            {
	            	handleOutput(xmlReader, regressionModel);
	            }
	            else if (element.equals("ModelStats"))
	            {
	                XMLHelper.skipTag(xmlReader, element);
	            }
	            else if (element.equals("ModelExplanation"))
	            {
	                XMLHelper.skipTag(xmlReader, element);
	            }
	            else if (element.equals("Targets"))
	            {
	                handleTargets(xmlReader, regressionModel);
	            }
	            else if (element.equals("LocalTransformations"))
	            {
	            	Transformations transformation = parseTransformations(xmlReader, regressionModel);
	            	regressionModel.setLocalTransformations(transformation);
	            }
	            else if (element.equals("RegressionTable"))
	            {
	            	handleRegressionTable(xmlReader, regressionModel);
					// The table has already been added by handleRegressionTable, so the second
					// table of a regression model makes the size 2 and is rejected.
					int size = regressionModel.getRegressionTables().size();
					if (MiningFunction.regression == regressionModel.getFunctionName() &&
						size > 1)
						throw new ACException(Messages.ONE_REGRESSTION_TABLE_FOR_REGRESSION);
	            }
	            else if (element.equals("ModelVerification"))
	            {
	            	XMLHelper.skipTag(xmlReader, "ModelVerification");
	            }
        		else
    			{
        			// Any child element not listed above aborts parsing instead of being skipped.
        			throw new ACException(Messages.MODEL_NOT_RECOGNIZED, element);
    			}	            
	        }
    	}
    	catch(XMLStreamException e)
    	{
    		throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    	}
		// When a table has only numeric predictors, drop those with coefficient 0 and exponent 1
		List<RegressionTable> regressionTables = regressionModel.getRegressionTables();
		// Example: predictors x (coef 0, exp 1), y (coef 0, exp 2) and z (coef 1.5, exp 1) leave y
		// and z; a zero term with a higher exponent is kept.
		if (regressionTables != null)
		{
			List<Predictor> newPredictors;
			List<Predictor> predictors;
			RegressionTable regressionTable;
			for (int i = 0; i < regressionTables.size(); i++) 
			{
				regressionTable = regressionTables.get(i);
				if (regressionTable == null) 
					continue;
				predictors = regressionTable.getPredictors();
				if (predictors == null)
					continue;
				boolean allIsNumericPredictor = true;
				newPredictors = new ArrayList<Predictor>();
				for (int j = 0; j < predictors.size(); j++) 
				{
					Predictor predictor = predictors.get(j);
					// One categorical predictor or predictor term stops the scan, and that table
					// keeps its original list unchanged.
					if (predictor instanceof NumericPredictor == false)
					{
						allIsNumericPredictor = false;
						break;
					}
					if (predictor.getCoefficient() != 0.0 || ((NumericPredictor)predictor).getExponent() != 1)
						newPredictors.add(predictor);
				}
				if (allIsNumericPredictor) 
					regressionTable.setPredictors(newPredictors);
			}			
		}		
    	regressionModel.getTransformations();		
    	// Reduce the local transformations to those the predictors refer to
    	Transformations localTrans = regressionModel.getLocalTransformations();
    	if (null != localTrans )
    	{
    		// Collects the TransformVar variables referenced by every table's predictors, directly
    		// or through a PredictorTerm's FieldRef list.
    		Transformations newTrans = new Transformations();
    		regressionTables = regressionModel.getRegressionTables();
    		if (regressionTables != null)
    		{
    			for (int i = 0; i < regressionTables.size(); i++) 
    			{
    				RegressionTable regressionTable = regressionTables.get(i);
    				if (regressionTable == null)
    					continue;
    				List<Predictor> predictors = regressionTable.getPredictors();
    				if (predictors == null)
    					continue;
    				for (int j = 0; j < predictors.size(); j++) 
    				{
    					Predictor predictor = predictors.get(j);
    					// Only variables that are a TransformVar are collected, so numeric
    					// predictors on plain fields add nothing to the pruned set; a PredictorTerm
    					// contributes the derived fields it refers to.
    					if (null != predictor.getVar() && predictor.getVar() instanceof TransformVar)
    						newTrans.addVar(predictor.getVar());
    					if (predictor instanceof PredictorTerm)
    					{
    						for (FieldRef fieldRef : ((PredictorTerm)predictor).getFields())
    						{
    							if (fieldRef.getVar() instanceof TransformVar)
    								newTrans.addVar(fieldRef.getVar());
    						}
    					}
    				}
    			}
    		}
    		// The pruned set replaces the local transformations only when every collected variable
    		// reports isOnlyDepOrgFeild; otherwise the full set is kept.
    		boolean allIsDepOriField = true;
    		for (int i = 0; i < newTrans.size(); i++) 
    		{
    			Variable var = newTrans.getVar(i);
    			// The cast holds because only TransformVar instances were added to newTrans above.
    			if (!((TransformVar)var).isOnlyDepOrgFeild()) 
    			{
    				allIsDepOriField = false;
    				break;
    			}
    		}
    		// If no predictor references a TransformVar, newTrans is empty, the check loop never
    		// runs, and the local transformations are replaced by an empty set.
    		if (allIsDepOriField)
    		{
    			regressionModel.setLocalTransformations(newTrans);
    		}
    	}
    }
    
    /**
     * Reads one RegressionTable: the required intercept, a target category for classification,
     * then its predictor children up to the closing tag.
     */
    private void handleRegressionTable(XMLStreamReader xmlReader, RegressionModel regressionModel)
    {
    	String interceptStr = BaseTranslator.getAttributeForced(xmlReader, "intercept");
    	double intercept = Double.valueOf(interceptStr);
    	// Non-classification tables keep the missing value as their target category.
    	double targetCategory = MissingValue.getMissing();
    	MiningFunction function = regressionModel.getFunctionName();
    	if (MiningFunction.classification == function)
    	{
        	Variable target = regressionModel.getTarget();
        	Encoder encoder = target.getEncoder();
        	String targetCategoryStr = BaseTranslator.getAttributeForced(xmlReader, "targetCategory");
        	// The category text is converted to the target's data value and encoded through the
        	// target's encoder.
        	targetCategory = encoder.encodeConst(toDataVal(target, targetCategoryStr));
        	// A category that is unknown to a fixed value list is an error; without a value list
        	// the encoder's encode method is tried as a fallback.
        	if (MissingValue.isMissing(targetCategory))
        	{
        		if (encoder.hasValueList())
        		{
        			throw new ACException(Messages.INVALID_TARGET_CATEGORY, targetCategoryStr);
        		}
        		targetCategory = encoder.encode(toDataVal(target, targetCategoryStr));
        	}
    	}
    	RegressionTable regressionTable = new RegressionTable(intercept, targetCategory);
    	List<RegressionTable> regressionTables = regressionModel.getRegressionTables();
    	// The table is registered on the model before its predictors are parsed, so the size check
    	// in handleElements sees it even though the predictors come later.
    	regressionTables.add(regressionTable);
    	try	{
        	while (true)
            {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();
                if (2 == event && element.equals("RegressionTable")) 
                	break;
                if (1 != event)
                    continue;
                if (element.equals("Extension")) 
                {
                	XMLHelper.skipTag(xmlReader, element);
                } 
                else if (element.equals("NumericPredictor")) 
                {
                	handleNumericPredictor(xmlReader, regressionModel, regressionTable);
                } 
                else if (element.equals("CategoricalPredictor")) 
                {
                	handleCategoricalPredictor(xmlReader, regressionModel, regressionTable);
                } 
                else if (element.equals("PredictorTerm")) 
                {
                	handlePredictorTerm(xmlReader, regressionModel, regressionTable);
                }
                else
                {
                	// Only Extension and the three predictor kinds are accepted inside a table.
                	throw new ACException(Messages.MODEL_NOT_RECOGNIZED, element);
                }
            }
        }		
    	catch(XMLStreamException e)
    	{
    		throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
    	}
    }
    
    /**
     * Builds a PredictorTerm from its coefficient and the FieldRef children that make up the
     * product, keeping them in document order.
     */
    private void handlePredictorTerm(XMLStreamReader xmlReader, 
            RegressionModel regressionModel, RegressionTable table)
	{
    	String coefStr = BaseTranslator.getAttributeForced(xmlReader, "coefficient");
		double coefficient = Double.valueOf(coefStr);
		PredictorTerm predictorTerm = new PredictorTerm(coefficient);
		try {
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String element = xmlReader.getLocalName();
				if (2 == event && element.equals("PredictorTerm"))
					break;
				if (1 != event)
					continue;
				if (element.equals("Extension")) 
				{
					XMLHelper.skipTag(xmlReader, element);
				} 
				else if (element.equals("FieldRef")) 
				{
					FieldRef fieldRef = PMMLTranslator.handleFieldRef(xmlReader, regressionModel);
					Variable var = fieldRef.getVar();
					// Every field in a term must be continuous; a categorical field aborts
					// parsing.
					if (!var.isContinuous()) 
						throw new ACException(Messages.NOT_A_CONTINUOUS_FIELD_IN_ELEMENT, var.getName(), "FieldRef");
					predictorTerm.getFields().add(fieldRef);
				}
				else
				{
					throw new ACException(Messages.MODEL_NOT_RECOGNIZED, element);
				}
			}
		} 
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
		// The term reaches the table only after its whole element has been read, so an exception
		// leaves no partial term in the table.
		List<Predictor> predictors = table.getPredictors();
		predictors.add(predictorTerm);
	}
    
    /**
     * Resolves the named variable through the model, checks that it is continuous, and appends a
     * NumericPredictor with the given coefficient and exponent.
     */
    private void handleNumericPredictor(XMLStreamReader xmlReader, RegressionModel regressionModel, RegressionTable table)
	{
		
		String nameStr = BaseTranslator.getAttributeForced(xmlReader,"name");
		Variable var = regressionModel.getVar(nameStr);
		if (null == var)
			throw new ACException(Messages.VAR_NOT_FOUND_ERROR);
		Transformations localTrans = regressionModel.getLocalTransformations();
		// A variable defined by the model's local transformations is marked as an Input role
		// before the continuity check.
		if (null != localTrans && localTrans.contains(nameStr))
		{
			if (var.getRole() != VariableRole.Input) 
			{
				var.setRole(VariableRole.Input);
			}
		}
		if (!var.isContinuous()) 
			throw new ACException(Messages.NOT_A_CONTINUOUS_FIELD_IN_ELEMENT, nameStr, "NumericPredictor");
		// Derived variables are also forced to the Input role.
		if(var.isDerived()){
			var.setRole(VariableRole.Input);
		}
		// The exponent defaults to 1 when the attribute is absent or empty; present text is parsed
		// with Integer.valueOf, so it has to be an integer literal.
		int exponent = 1;
		String expStr = BaseTranslator.getAttribute(xmlReader, "exponent");
		if (null != expStr && expStr.length() > 0)
		{
			exponent = Integer.valueOf(expStr);
		}
		String coefStr = BaseTranslator.getAttributeForced(xmlReader, "coefficient");
		double coefficient = Double.valueOf(coefStr);
		NumericPredictor numericPredictor = new NumericPredictor(var, coefficient, exponent);
		try {
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String element = xmlReader.getLocalName();
				if (2 == event && element.equals("NumericPredictor"))
					break;
				if (1 != event)
					continue;
				// Only Extension children are allowed; each is skipped whole.
				if (element.equals("Extension") == false) 
					throw new ACException(Messages.MODEL_NOT_RECOGNIZED, element);
				XMLHelper.skipTag(xmlReader, element);
			}
		} 
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
		List<Predictor> predictors = table.getPredictors();
		predictors.add(numericPredictor);
	}
    
    /**
     * Resolves a categorical variable, encodes the category value, and appends a
     * CategoricalPredictor with its coefficient.
     */
    private void handleCategoricalPredictor(XMLStreamReader xmlReader, RegressionModel regressionModel, RegressionTable table)
	{
		// The search runs in order over the model's variable list, its transformations, then its
		// local transformations, and the first match by name is used.
		List<VarList> varListArray = new ArrayList<VarList>();
		VarList vars = regressionModel.getVarList();
		if (null != vars) 
			varListArray.add(vars);
		Transformations transformations = regressionModel.getTransformations();
		if (null != transformations) 
			varListArray.add(transformations);
		Transformations localTransformations = regressionModel.getLocalTransformations();
		if (null != localTransformations)
			varListArray.add(localTransformations);
		String nameStr = BaseTranslator.getAttributeForced(xmlReader, "name");
		Variable var = null;
		for (VarList varList : varListArray) {
			var = varList.getVar(nameStr);
			if (null != var)
				break;
		}
		if (null == var) 
			throw new ACException(Messages.VAR_NOT_FOUND_ERROR);
		if (!var.isCategorical()) 
			throw new ACException(Messages.NOT_A_CATEGORICAL_FIELD_IN_ELEMENT, nameStr, "CategoricalPredictor");
		if(var.isDerived()){
			var.setRole(VariableRole.Input);
		}
		double value = MissingValue.getMissing();
		String valStr = BaseTranslator.getAttributeForced(xmlReader, "value");
		
		Encoder encoder = var.getEncoder ();
		// The cast assumes a categorical variable always carries a CategoricalEncoder.
		CategoricalEncoder categoricalEncoder = (CategoricalEncoder) encoder;
		value = categoricalEncoder.encodeConst(VarListHelper.toDataVal(valStr, var.getStorage()));
		// encodeConst is tried first; encode is used only when there is no value list, so with a
		// value list an unknown value stays missing here instead of raising an error as the target
		// category does.
		if (MissingValue.isMissing(value) && !categoricalEncoder.hasValueList())
			value = categoricalEncoder.encode(VarListHelper.toDataVal(valStr, var.getStorage()));
		
		String coefStr = BaseTranslator.getAttributeForced(xmlReader, "coefficient");
		double coefficient = Double.valueOf(coefStr);
		// The encoded category code is stored as an int, truncating the double returned by the
		// encoder.
		CategoricalPredictor categoricalPredictor = new CategoricalPredictor(var, (int) value, coefficient);
		try {
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String element = xmlReader.getLocalName();
				if (2 == event && element.equals("CategoricalPredictor"))
					break;
				if (1 != event)
					continue;
				if (element.equals("Extension") == false) 
					throw new ACException(Messages.MODEL_NOT_RECOGNIZED, element);
				XMLHelper.skipTag(xmlReader, element);
			}
		} 
		catch (XMLStreamException e) 
		{
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
		List<Predictor> predictors = table.getPredictors();
		predictors.add(categoricalPredictor);	
	}    
 }
