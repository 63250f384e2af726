/*
 * Builds an AssociationModel from a PMML AssociationModel element read with a streaming XML
 * reader. parseModel first turns the element's attributes into a new model and adds the derived
 * variables from its transformations. It then walks the child elements. The mining schema assigns
 * predictor, target and transaction roles. Item elements map each item id to a variable and an
 * encoded category. Itemset elements gather item ids into item sets, and AssociationRule elements
 * join two item sets read earlier into a numbered rule. Items must come before the itemsets that
 * refer to them, and itemsets before rules, because each step looks up what the earlier step
 * stored.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.OutlierTreatmentMethod;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.associationmodel.AssociationModel;
import com.qualara.ac.acpmml.model.associationmodel.AssociationRule;
import com.qualara.ac.acpmml.model.associationmodel.ItemSet;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AssociationModelTranslator extends PMMLTranslator {
	private static final Logger logger = LogManager.getLogger(AssociationModelTranslator.class);
	
	/**
	 * Maps each PMML itemset id to the ItemSet built from it. handleItemset fills it and
	 * handleAssociationRule reads it to resolve antecedent and consequent ids. It is never
	 * cleared, so ids from an earlier parse with the same instance stay in it.
	 */
	private HashMap<String, ItemSet> ItemsetsMap = new HashMap<String, ItemSet>();
	/**
	 * Incremented in handleElements just before each rule is handled, so the first rule gets
	 * number 1 and the counter keeps growing across parses on one instance.
	 */
	private int ruleNumber = 0;

	@Override
	public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
		AssociationModel model = handleAttributes(xmlReader, parent);
		this.handleElements(xmlReader, model);
		return model;
	}

	/**
	 * Required attributes go through the forced getters, which throw ACException when they are
	 * missing or not numeric. Optional ones default to -1 (maxNumberOfItemsPerTA), NaN
	 * (avgNumberOfItemsPerTA), 0 (lengthLimit) and true (isScorable). Optional numbers are parsed
	 * with valueOf directly, so a malformed one raises NumberFormatException rather than
	 * ACException.
	 */
	private AssociationModel handleAttributes(XMLStreamReader xmlReader, ScoreModel parent) {
		String modelName = BaseTranslator.getAttribute(xmlReader, "modelName");
		String functionName = BaseTranslator.getAttributeForced(xmlReader, "functionName");
		String algorithmName = BaseTranslator.getAttribute(xmlReader, "algorithmName");
		int numberOfTransactions = BaseTranslator.getIntAttributeForced(xmlReader, "numberOfTransactions");
		String maxNumberOfItemsPerTAStr = BaseTranslator.getAttribute(xmlReader, "maxNumberOfItemsPerTA");
		int maxNumberOfItemsPerTA = -1;
		if(null != maxNumberOfItemsPerTAStr) {
			maxNumberOfItemsPerTA = Integer.valueOf(maxNumberOfItemsPerTAStr);
		}
		String avgNumberOfItemsPerTAStr = BaseTranslator.getAttribute(xmlReader, "avgNumberOfItemsPerTA");
		double avgNumberOfItemsPerTA = Double.NaN;
		if(null != avgNumberOfItemsPerTAStr) {
			avgNumberOfItemsPerTA = Double.valueOf(avgNumberOfItemsPerTAStr);
		}
		double minimumSupport = BaseTranslator.getDoubleAttributeForced(xmlReader, "minimumSupport");
		double minimumConfidence = BaseTranslator.getDoubleAttributeForced(xmlReader, "minimumConfidence");
		String lengthLimitStr = BaseTranslator.getAttribute(xmlReader, "lengthLimit");
		int lengthLimit = 0;
		if(null != lengthLimitStr) {
			lengthLimit = Integer.valueOf(lengthLimitStr);
		}
		int numberOfItems = BaseTranslator.getIntAttributeForced(xmlReader, "numberOfItems");
		int numberOfItemsets = BaseTranslator.getIntAttributeForced(xmlReader, "numberOfItemsets");
		int numberOfRules = BaseTranslator.getIntAttributeForced(xmlReader, "numberOfRules");
		boolean isScorable = true;
		String isScorableStr = BaseTranslator.getAttribute(xmlReader, "isScorable");
		if(null != isScorableStr) {
			// A present isScorable value other than exactly "true", such as "false" or "TRUE",
			// aborts parsing, so every model returned here is scorable.
			if(!isScorableStr.equals("true")){
				throw new ACException(Messages.NOT_SCORABLE);
			}
			isScorable = Boolean.valueOf(isScorableStr);
		}
		AssociationModel model = new AssociationModel(modelName, MiningFunction.fromString(functionName), algorithmName,
				numberOfTransactions, maxNumberOfItemsPerTA, avgNumberOfItemsPerTA, minimumSupport, minimumConfidence,
				lengthLimit, numberOfItems, numberOfItemsets, numberOfRules, isScorable, parent);
		VarList varList = model.getVarList();
		Transformations trans = model.getTransformations();
		// Derived variables are appended to the model's variable list so that items and mining
		// fields can find them by name.
		if(null != trans){
			List<String> derivedVarNames = trans.getDerivedVarNames();
			for(String derivedVarName:derivedVarNames){
				Variable derivedVar = trans.getVar(derivedVarName);
				varList.addVar(derivedVar);
			}
		}
		return model;
	}
	
	/**
	 * Resolves an item value of the form "name" or "name=category" by testing each variable whose
	 * name is a prefix of the value. For value "color=red" and variable "color", the character
	 * after the prefix is '=', so "red" (trailing spaces trimmed for String storage) is converted
	 * by storage type, and the variable is returned only if its encoder accepts that value. A
	 * value equal to the name returns the variable at once. A prefix followed by any other
	 * character, as in "colors=red" against "color", is skipped. The method returns null when no
	 * variable matches.
	 */
	private Variable getVar(String value, VarList varList){
		for(Variable var:varList){
			String varName = var.getName();
			int index = value.indexOf(varName);
			if(0 == index){
				if(value.length() > varName.length()){
					char c = value.charAt(varName.length());
					if('=' == c){
						String v = value.substring(varName.length()+1, value.length());
						VariableStorage storage = var.getStorage();
						DataVal dataVal = null;
						switch(storage){
						case String:
							dataVal = new StringVal(PMMLHelper.trimEnd(v));
							break;
						case Integer:
							dataVal = new IntVal(Integer.valueOf(v));
							break;
						case Real:
							dataVal = new RealVal(Double.valueOf(v));
							break;
						default:
							break;
						}
						if(var.getEncoder().isValidValue(dataVal)){
							return var;
						}
					}
				}
				else{
					return var;
				}
			}
		}
		return null;
	}

	/**
	 * Finds the variable for one Item element in one of three ways: from explicit field and
	 * category attributes, as the first non-transaction predictor for transactional models, or
	 * from the variable name at the start of value. It then encodes the category and records the
	 * item in three model structures. The first maps each variable's encoded category to the item
	 * id. The second maps the item id to its variable and encoded category. The third maps the raw
	 * value string to the id string.
	 */
	private void handleItem(XMLStreamReader xmlReader, AssociationModel associationModel) {
		String idStr = getAttributeForced(xmlReader, "id");
		String value = getAttributeForced(xmlReader, "value");
		String fieldStr = getAttribute(xmlReader, "field");
		String categoryStr = getAttribute(xmlReader, "category");
		String varName = null;
		VarList varlist = associationModel.getVarList();
		Variable var = null;
		Integer id = Integer.valueOf(idStr);
		if(null != fieldStr && null != categoryStr){
			var = associationModel.getVar(fieldStr);
		}
		else if(associationModel.isTransaction()){
			// the item belongs to the first predictor that is not the transaction variable
			Variable transactionVar = associationModel.getTransactionVar();
			for(Variable tempVar:associationModel.getPredictors()){
				if(tempVar != transactionVar) {
					var = tempVar;
					break;
				}
			}
		} 
		else{
			var = getVar(value, varlist);
		}
		if(null == var){
			throw new ACException(Messages.INVALID_ITEM_VALUE, idStr);
		}
		// A derived variable used by an item gets the Input role, the same role that active mining
		// fields receive.
		if(var instanceof TransformVar && VariableRole.Input != var.getRole()) {
			var.setRole(VariableRole.Input);
		}
		HashSet<String> setOfITemsThatConatainsTrueValue = associationModel.getSetOfItemsThatContainsTrueValue();
		DataVal categoryVal = null;
		Encoder varEncoder = var.getEncoder();
		if(null != fieldStr && null != categoryStr){
			categoryVal = var.toDataVal(categoryStr);
		}
		else if(associationModel.isTransaction()){
			categoryVal = var.toDataVal(value);
		}
		else{		
			//item value for variable-value transaction
			varName = var.getName();
			// The substring skips the name plus one separator character, so "flag=T" with variable
			// "flag" yields "T". For flag variables, ids whose category equals the encoder's true
			// value are also added to the true-value set.
			if(value.length() > varName.length()){
				categoryStr = PMMLHelper.trimEnd(value.substring(var.getName().length()+1));//delete trailing spaces of the category value
				categoryVal = var.toDataVal(categoryStr);
				if(var.isFlag() && categoryVal.equals(varEncoder.getTrueValue())){
					setOfITemsThatConatainsTrueValue.add(idStr);
				}
			}
			else if(value.equals(varName)){ // item value for boolean variable, only a variable name in the value of item
				if(!var.isFlag()){
					logger.error("The value of item with id:"+idStr+" is invalid!");
					throw new ACException(Messages.INVALID_PMML);
				}
				categoryVal =  varEncoder.getTrueValue();
			}
			else{
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		}
		double encodedCategory = MissingValue.getMissing();
		// Variables with a value list use encodeConst, the others use encode, the same choice that
		// BaseTranslator.encode makes. A missing result means the category can't be encoded for
		// the variable, and the item is rejected.
		if(varEncoder.hasValueList()){
			// if the variable has a value list, encodeConst is used instead of encode
			encodedCategory = varEncoder.encodeConst(categoryVal);
		}
		else encodedCategory = varEncoder.encode(categoryVal);
		if (MissingValue.isMissing(encodedCategory)){
			logger.error("Invalid value :" + categoryVal + " in item "+idStr);
			throw new ACException(Messages.INVALID_PMML);
		}
		// The list is created once, with one null slot per variable, and is indexed by the
		// variable's position in varlist. Each slot's map is created on the first item for that
		// variable.
		ArrayList<HashMap<Integer, Integer>> items = associationModel.getItems();
		if(null == items){
			items = new ArrayList<HashMap<Integer, Integer>>(varlist.size());
			associationModel.setItems(items);
			for(int i=0; i<varlist.size(); i++){
				items.add(null);
			}
		}
		int varIndex = varlist.indexOf(var.getName());
		HashMap<Integer, Integer> map = items.get(varIndex);
		if(null == map){
			map = new HashMap<Integer, Integer>();
			items.set(varIndex, map);
		}
		else{
			// The encoded category is truncated to int for the key. Two items of one variable that
			// both encode to 2.0 collide here and throw.
			Integer tempID = map.get((int)encodedCategory);
			if(null != tempID){
				logger.error("Dulicated Item :" + tempID + " , " + idStr);
				throw new ACException(Messages.INVALID_PMML);
			}
			
		}
		map.put((int)encodedCategory, id);
		Map<Integer, Tuple2<Variable, Integer>> sources = associationModel.getItemSources();
		if(null == sources){
			// Sized from the model's numberOfItems attribute. The id check below rejects an id
			// reused by any variable.
			sources = new HashMap<Integer, Tuple2<Variable, Integer>>(associationModel.getNumberOfItems());
			associationModel.setItemSources(sources);
		}
		Tuple2<Variable, Integer> tuple = sources.get(id);
		if (null != tuple){
			logger.error("Duplicated item id :"+idStr);
			throw new ACException(Messages.INVALID_PMML);			
		}
		tuple = new Tuple2<Variable, Integer>(var, (int)encodedCategory);
		sources.put(id, tuple);
		HashMap<String, String> itemValueToIDMap = associationModel.getItemValueToIDMap();
		// A later item with the same value string replaces the earlier id in this map without a
		// check.
		itemValueToIDMap.put(value, idStr);
		
	}

	/**
	 * Reads ItemRef children until the closing Itemset tag. Each referenced id must already be
	 * among the item sources, so items have to be parsed first. Support defaults to NaN when
	 * absent. The ItemSet is stored in the model together with its id and support, and in
	 * ItemsetsMap under its id for rule lookup.
	 */
	private void handleItemset(XMLStreamReader xmlReader, AssociationModel associationModel) {
		String id = getAttributeForced(xmlReader, "id");
		String supportStr = getAttribute(xmlReader, "support");
		double support = Double.NaN;
		if(null != supportStr){
			support = Double.valueOf(supportStr);
		}
		String numberOfItemsStr = getAttribute(xmlReader, "numberOfItems");
		int numberOfItems = -1;
		if(null != numberOfItemsStr){
			numberOfItems = Integer.valueOf(numberOfItemsStr);
		}
		Map<Integer, Tuple2<Variable, Integer>> itemSources = associationModel.getItemSources();
		List<Integer> itemRefList = new ArrayList<Integer>(); 
		try{
			int event;
			String tag;
			boolean done = false;
			while (!done) {
				event = XMLHelper.nextTag(xmlReader);
				tag = xmlReader.getLocalName();
				if (event == XMLStreamReader.END_ELEMENT && tag.equals("Itemset")) {
					done = true;
					continue;
				}
				if (event == XMLStreamReader.START_ELEMENT && tag.equals("ItemRef")){
					String itemIDStr = getAttributeForced(xmlReader, "itemRef");
					int itemID = Integer.valueOf(itemIDStr);
					Tuple2<Variable, Integer> item = itemSources.get(itemID);
					if (null == item){
						throw new ACException(Messages.INVALID_ITEM_ID_IN_ITEMSET,  itemID, id);
					}
					itemRefList.add(new Integer(itemID));
				}
			}
		}catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
		// The count is checked only when numberOfItems is positive. For example, numberOfItems="3"
		// with two ItemRef children throws, while an absent or zero value skips the check.
		if(0 < numberOfItems && numberOfItems != itemRefList.size()){
			throw new ACException(Messages.NUM_OF_ITEM_REF_DOSE_NOT_MATCH_ATT_NUMBEROFITEMS, id);
		}
		int size = itemRefList.size();
		int[] itemIDArray = new int[size];
		int index = 0;
		for(Integer itemID:itemRefList){
			itemIDArray[index++] = itemID;
		}
		ItemSet itemset = new ItemSet(itemIDArray);
		HashMap<ItemSet, Tuple2<String, Double>> map = associationModel.getItemSetToIDSupportsMap();
		map.put(itemset, new Tuple2<String, Double>(id, support));
		ItemsetsMap.put(id, itemset);
	}

	/**
	 * Resolves the antecedent and consequent ids through ItemsetsMap and throws on unknown ids, so
	 * itemsets must precede rules. Lift, leverage and affinity default to NaN when absent. The
	 * rule receives the counter value that handleElements has just incremented.
	 */
	private void handleAssociationRule(XMLStreamReader xmlReader, AssociationModel associationModel) {
		String antecedentStr = getAttributeForced(xmlReader, "antecedent");
		String consequentStr = getAttributeForced(xmlReader, "consequent");
		double support = getDoubleAttributeForced(xmlReader, "support");
		double confidence = getDoubleAttributeForced(xmlReader, "confidence");
		double lift = Double.NaN;
		String liftStr = getAttribute(xmlReader, "lift");
		if(null != liftStr){
			lift = Double.valueOf(liftStr);
		}
		double leverage = Double.NaN;
		String leverageStr = getAttribute(xmlReader, "leverage");
		if(null != leverageStr){
			leverage = Double.valueOf(leverageStr);
		}
		double affinity = Double.NaN;
		String affinityStr = getAttribute(xmlReader, "affinity");
		if(null != affinityStr){
			affinity = Double.valueOf(affinityStr);
		}
		String idStr = getAttribute(xmlReader, "id");
		List<AssociationRule> ruleList = associationModel.getAssociationsRuleList();
		ItemSet antecedent = ItemsetsMap.get(antecedentStr);
		ItemSet consequent = ItemsetsMap.get(consequentStr);
		if(null == antecedent){
			throw new ACException(Messages.INVALID_ANTECEDENT_IN_RULE, antecedentStr);
		}
		if(null == consequent){
			throw new ACException(Messages.INVALID_CONSEQUENT_IN_RULE, consequentStr);
		}
		AssociationRule rule = new AssociationRule(antecedent, consequent, support, confidence, lift);
		rule.setLeverage(leverage);
		rule.setAffinity(affinity);
		if(null != idStr){
			rule.setId(idStr);
		}
		rule.setNumber(ruleNumber);
		ruleList.add(rule);
		HashMap<ItemSet, Tuple2<String, Double>> map = associationModel.getItemSetToIDSupportsMap();
		// Deployability is the antecedent's support minus the rule's support. For example, 0.4 −
		// 0.25 = 0.15. It is NaN when the antecedent Itemset had no support attribute.
		double antecedentSupport = map.get(antecedent).second;
		rule.setDeployability(antecedentSupport-support);
		// Every item id of every rule antecedent is gathered into one model-wide set.
		Set<Integer> antecedentItems = associationModel.getAntecedentItems();
		int[] itemIds = antecedent.getTheArray();
		for(int index=0; index<itemIds.length; index++){
			antecedentItems.add(new Integer(itemIds[index]));
		}
		
	}

	/**
	 * Loops until the closing AssociationModel tag and hands each known start tag to its handler.
	 * ModelStats, LocalTransformations, ModelVerification and Extension are skipped together with
	 * their content. Other start tags are passed over, but their children are still visited by the
	 * following nextTag calls.
	 */
	private void handleElements(XMLStreamReader xmlReader, AssociationModel associationModel) {
		try {
			int event;
			String tag;
			while (true) {
				event = XMLHelper.nextTag(xmlReader);
				tag = xmlReader.getLocalName();
				if (XMLStreamReader.END_ELEMENT == event && tag.equals("AssociationModel")) { 
					break;
				}
				if (XMLStreamReader.START_ELEMENT == event) {
					if(tag.equals("MiningSchema")){
						handleMiningSchema(xmlReader, associationModel);
					}
					else if (tag.equals("Output")){
						PMMLTranslator.handleOutput(xmlReader, associationModel);
					}
					else if (tag.equals("ModelStats")){
						XMLHelper.skipTag(xmlReader, tag);
					}
					else if (tag.equals("LocalTransformations")){
						XMLHelper.skipTag(xmlReader, tag);
					}
					else if (tag.equals("Item")){
						handleItem(xmlReader, associationModel);
					}
					else if (tag.equals("Itemset")){
						handleItemset(xmlReader, associationModel);
					}
					else if (tag.equals("AssociationRule")){
						ruleNumber++;
						handleAssociationRule(xmlReader, associationModel);
					}
					else if (tag.equals("ModelVerification")){
						XMLHelper.skipTag(xmlReader, tag);
					}
					else if (tag.equals("Extension")){
						XMLHelper.skipTag(xmlReader, tag);
					}
				}
			}
		}catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}
	
	/**
	 * Does nothing unless the reader is positioned on a MiningSchema start tag. Otherwise it reads
	 * until the matching end tag, sending Extension and MiningField children to their handlers and
	 * passing over any other tags.
	 */
	public static void handleMiningSchema(javax.xml.stream.XMLStreamReader xmlReader,
			AssociationModel model) {
		if( xmlReader.isStartElement() && xmlReader.getLocalName().equals("MiningSchema")){
			try {
				int event;
				String tag;
				boolean done = false;
				while (!done) {
					event = XMLHelper.nextTag(xmlReader);
					tag = xmlReader.getLocalName();
					if (event == XMLStreamReader.END_ELEMENT && tag.equals("MiningSchema")) {
						done = true;
						continue;
					}
					if (event == XMLStreamReader.START_ELEMENT) {
						if(tag.equals("Extension")){
							handleExtension(xmlReader, model); 
						} 
						else if (tag.equals("MiningField")){
							handleMiningField(xmlReader, model); 
						}
					}
				}
			}catch (XMLStreamException e) {
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
	}

	/**
	 * The named field must already be in the model, or ACException is thrown. With no usageType or
	 * "active", the field becomes an input predictor and takes its optional missing value
	 * replacement, importance, outlier treatment and bounds. "predicted" and "target" make it a
	 * target. "group" makes it the transaction variable and also adds it as a predictor without
	 * changing its role. Any other usage type is only logged.
	 */
	public static void handleMiningField(javax.xml.stream.XMLStreamReader xmlReader,
			AssociationModel model) {
		if( xmlReader.isStartElement() && xmlReader.getLocalName().equals("MiningField")){
			String name = getAttributeForced(xmlReader, "name");
			String usageType = getAttribute(xmlReader, "usageType");
			Variable var = model.getVar(name);
			if (var == null) {
				logger.error("Score error: " + name + " is NOT in the dictionary");
				throw new ACException(Messages.VAR_NOT_FOUND_ERROR, name);
			}

			if ((usageType == null) || (usageType.equals("active"))) {
				var.setRole(VariableRole.Input);
				model.addPredictor(var);

				String missingValueReplacement = getAttribute(xmlReader, "missingValueReplacement");
				if (missingValueReplacement != null){
					var.getEncoder().setMissingValueReplacement(toDataVal(var, missingValueReplacement));
				}
				String strImportance = getAttribute(xmlReader, "importance");
				if (strImportance != null && !strImportance.equals("")) {
					double importance = verifyDouble(strImportance);
					model.addImportance(importance);
				}

				if (var.isContinuous()) {
					String outlier = getAttribute(xmlReader, "outliers");
					if (outlier != null){
						var.setOutlierTreatmentMethod(OutlierTreatmentMethod.fromString(outlier));
					}
					// Existing stats are reused. New stats are created only when lowValue or
					// highValue is present, so the variable's stats are set only when there is
					// something to store. With lowValue="0" alone, only min is set to 0.
					ContinuousStats contStats = (ContinuousStats) var.getStats();
					double maxValue = Double.POSITIVE_INFINITY;
					double minValue = Double.NEGATIVE_INFINITY;
					String lowValue = getAttribute(xmlReader, "lowValue");
					if (lowValue != null) {
						minValue = verifyDouble(lowValue);
						if(contStats == null) {
							contStats = new ContinuousStats();
						}
						contStats.setMin(minValue);
					}

					String highValue = getAttribute(xmlReader, "highValue");
					if (highValue != null) {
						maxValue = verifyDouble(highValue);
						if(contStats == null) {
							contStats = new ContinuousStats();
						}
						contStats.setMax(maxValue);
					}

					if (contStats != null) {
						var.setStats(contStats);
					}
				}
			}
			else if ((usageType.equals("predicted")) || (usageType.equals("target"))) {
				var.setRole(VariableRole.Target);
				model.addTarget(var);
			}
			else if (usageType.equals("group")){
				model.setTransactionVar(var);
				model.addPredictor(var);
			}
			logger.debug("Score parses MiningField: " + name + " " + usageType);
		}
	}
}
