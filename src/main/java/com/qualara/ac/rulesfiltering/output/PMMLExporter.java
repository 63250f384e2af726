/*
 * Serializes an association model into a PMML document through a StAX writer. export writes the
 * PMML root and header, then an optional build-task extension, then a data dictionary of the
 * model's variables that are not TransformVar instances. It then walks the rule list to collect
 * only the variables, items and item sets the rules reference. Those collected sets drive the
 * transformation dictionary and the AssociationModel element with its schema, items, item sets and
 * rules. Each XMLStreamException is rethrown as an ACException, and export closes the writer, so a
 * writer serves one export.
 */
package com.qualara.ac.rulesfiltering.output;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acpmml.model.associationmodel.AssociationModel;
import com.qualara.ac.acpmml.model.associationmodel.AssociationRule;
import com.qualara.ac.acpmml.model.associationmodel.ItemSet;
import com.qualara.ac.acpmml.transformations.DiscretizeBin;
import com.qualara.ac.acpmml.transformations.Discretizer;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.ac.acpmml.transformations.ExpressionType;
import com.qualara.ac.acpmml.transformations.Interval;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class PMMLExporter implements XMLExporter {
	/**
	 * Model read by every write step; set once by the constructor and never replaced.
	 */
	private AssociationModel associationModel = null;
	private ApplicationInfo appInfo = null;

	public PMMLExporter(AssociationModel associationModel, ApplicationInfo appInfo) {
		this.associationModel = associationModel;
		this.appInfo = appInfo;
	}

	/**
	 * Emits one MiningField per collected name in the set's iteration order; with the HashSet
	 * built in export, that order does not follow rule or variable order.
	 */
	private void writeMiningSchema(XMLStreamWriter xmlWriter, Set<String> varNames) {
		try {
			xmlWriter.writeStartElement("MiningSchema");
			String name = null;
			Iterator<String> nameIt = varNames.iterator();
			while (nameIt.hasNext()) {
				name = nameIt.next();
				PMMLHelper.writeMiningFieldElement(xmlWriter, name, false);
			}
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}

	/**
	 * Each tuple is (item set id, support, item set) and becomes one Itemset element. Its
	 * numberOfItems is the length of the item array, and each entry becomes an ItemRef pointing at
	 * an Item id written by writeItems.
	 */
	private void writeItemsets(XMLStreamWriter xmlWriter, Set<Tuple3<String, Double, ItemSet>> itemSets) {
		try {
			String id = null;
			Double support = null;
			ItemSet itemset = null;
			Iterator<Tuple3<String, Double, ItemSet>> it = itemSets.iterator();
			while (it.hasNext()) {
				Tuple3<String, Double, ItemSet> itemSetInfo = it.next();
				id = itemSetInfo.first;
				support = itemSetInfo.second;
				itemset = itemSetInfo.third;

				// Write one item set
				xmlWriter.writeStartElement("Itemset");
				xmlWriter.writeAttribute("id", id);
				xmlWriter.writeAttribute("support", support.toString());
				int[] itemIDs = itemset.getTheArray();
				xmlWriter.writeAttribute("numberOfItems", String.valueOf(itemIDs.length));
				int itemID = 0;
				for (int i = 0; i < itemIDs.length; i++) {
					itemID = itemIDs[i];
					xmlWriter.writeStartElement("ItemRef");
					xmlWriter.writeAttribute("itemRef", String.format("%d", itemID));
					xmlWriter.writeEndElement();
				}
				xmlWriter.writeEndElement();
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}

	/**
	 * Each tuple is (item id, index into the model VarList, decoded category). The value attribute
	 * is the variable name with "=category" appended only when the category has non-empty text.
	 * For example, variable color with category red gives "color=red", while a null or empty
	 * category gives just "color".
	 */
	private void writeItems(XMLStreamWriter xmlWriter, Set<Tuple3<Integer, Integer, DataVal>> items) {
		VarList varlist = associationModel.getVarList();
		try {
			Tuple3<Integer, Integer, DataVal> item = null;
			int id = 0;
			int varIndex = -1;
			DataVal value = null;
			Iterator<Tuple3<Integer, Integer, DataVal>> it = items.iterator();
			while (it.hasNext()) {
				item = it.next();
				id = item.first;
				varIndex = item.second;
				value = item.third;

				String valueStr = varlist.getVar(varIndex).getName();
				if (null != value && value.toString().length() > 0) {
					valueStr += "=" + value.toString();
				}
				xmlWriter.writeStartElement("Item");
				xmlWriter.writeAttribute("id", String.format("%d", id));
				xmlWriter.writeAttribute("value", valueStr);
				xmlWriter.writeEndElement();
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}

	/**
	 * Fills the three caller-owned sets from every rule's antecedent and consequent. Item set id
	 * and support come from the model's item-set map, which must hold every antecedent and
	 * consequent. A missing entry yields null and fails at the .first access.
	 */
	private void getReserveVariablesAndItemsAndItemSets(Set<String> varNames, Set<Tuple3<Integer, Integer, DataVal>> items,
			Set<Tuple3<String, Double, ItemSet>> itemSets) {
		List<AssociationRule> rules = associationModel.getAssociationsRuleList();
		Map<Integer, Tuple2<Variable, Integer>> itemSources = associationModel.getItemSources();
		VarList varlist = associationModel.getVarList();
		HashMap<ItemSet, Tuple2<String, Double>> itemToIDSupportMap = associationModel.getItemSetToIDSupportsMap();
		//get reserve items
		Tuple2<String, Double> idAndSupport = null;
		Iterator<AssociationRule> it = rules.iterator();
		while (it.hasNext()) {
			AssociationRule rule = it.next();
			ItemSet antecedent = rule.getAntecedent();
			ItemSet consequent = rule.getConsequent();

			collectItems(antecedent.getTheArray(), itemSources, varlist, items, varNames);
			collectItems(consequent.getTheArray(), itemSources, varlist, items, varNames);
			//Get reserve item sets
			idAndSupport = itemToIDSupportMap.get(antecedent);
			itemSets.add(new Tuple3<String, Double, ItemSet>(idAndSupport.first, idAndSupport.second, antecedent));
			idAndSupport = itemToIDSupportMap.get(consequent);
			itemSets.add(new Tuple3<String, Double, ItemSet>(idAndSupport.first, idAndSupport.second, consequent));
		}
	}

	/**
	 * For each item id, itemSources gives the source variable and its encoded code, and the
	 * variable's encoder turns the code back into a category. The variable is then re-fetched from
	 * the VarList by index, so the name and type checks use the list's own entry. For a
	 * discretized TransformVar, the original variable's name is also kept so the schema can name
	 * the source field of the derived one.
	 */
	private static void collectItems(int[] itemIds, Map<Integer, Tuple2<Variable, Integer>> itemSources, VarList varlist,
			Set<Tuple3<Integer, Integer, DataVal>> items, Set<String> varNames) {
		for (int i = 0; i < itemIds.length; i++) {
			int id = itemIds[i];
			Tuple2<Variable, Integer> item = itemSources.get(id);
			Variable var = item.first;
			int varIndex = varlist.indexOf(var.getName());
			Encoder encoder = var.getEncoder();
			DataVal category = encoder.decode(item.second);
			items.add(new Tuple3<Integer, Integer, DataVal>(id, varIndex, category));
			// The index comes from a name lookup in the same list, so this yields the list's
			// variable carrying that name.
			Variable variable = varlist.getVar(varIndex);
			String varName = variable.getName();
			varNames.add(varName);
			//Process the discretized variable
			if (variable instanceof TransformVar) {
				TransformVar transformVar = (TransformVar) variable;
				Expression expression = transformVar.getExpression();
				if (ExpressionType.Discretize == expression.getType()) {
					Discretizer discretizer = (Discretizer) expression;
					varNames.add(discretizer.getOriginalVariable().getName());
				}
			}
		}
	}

	/**
	 * Writes one AssociationRule per model rule, in list order. Antecedent and consequent ids come
	 * from the same map used for the Itemset elements, so the references match. The map must
	 * contain both item sets of every rule.
	 */
	private void writeRules(XMLStreamWriter xmlWriter) {
		try {
			HashMap<ItemSet, Tuple2<String, Double>> itemsetToIDSupportMap = associationModel.getItemSetToIDSupportsMap();
			ItemSet	antecedent = null;
			ItemSet	consequent = null;
			Iterator<AssociationRule> it = associationModel.getAssociationsRuleList().iterator();
			while (it.hasNext()) {
				AssociationRule rule = it.next();
				antecedent = rule.getAntecedent();
				consequent = rule.getConsequent();
				String antecedentID = itemsetToIDSupportMap.get(antecedent).first;
				String consequentID = itemsetToIDSupportMap.get(consequent).first;

				// Write one rule
				xmlWriter.writeStartElement("AssociationRule");
				String id = rule.getId();
				// Rules without an id are written without the id attribute rather than with an
				// empty one.
				if (id != null) {
					xmlWriter.writeAttribute("id", id);
				}
				xmlWriter.writeAttribute("antecedent", antecedentID);
				xmlWriter.writeAttribute("consequent", consequentID);
				// Double.toString gives Java's decimal text, e.g. a support of 0.25 is written as
				// "0.25".
				xmlWriter.writeAttribute("support", new Double(rule.getSupport()).toString());
				xmlWriter.writeAttribute("confidence", new Double(rule.getConfidence()).toString());
				double lift = rule.getLift();
				// NaN lift leaves the attribute out entirely.
				if (!Double.isNaN(lift)) {
					xmlWriter.writeAttribute("lift", new Double(lift).toString());
				}
				xmlWriter.writeEndElement();
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}

	/**
	 * Attributes of the AssociationModel element. The item and item set counts are the sizes of
	 * the sets collected from the rules, not the model's full totals. maxNumberOfItemsPerTA is
	 * written only when positive, and avgNumberOfItemsPerTA only when it is not the library's
	 * missing value.
	 */
	private void writeAttributes(XMLStreamWriter xmlWriter, int itemSize, int itemSetSize, int ruleSize) {
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelName", this.associationModel.getModelName());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "functionName", this.associationModel.getFunctionName());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName", this.associationModel.getAlgorithmName());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfTransactions",
				Integer.valueOf(this.associationModel.getNumberOfTransactions()));
		int maxNumberOfItemSetsPerTA = this.associationModel.getMaxNumberOfItemsPerTA();
		if (0 < maxNumberOfItemSetsPerTA) {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "maxNumberOfItemsPerTA", Integer.valueOf(maxNumberOfItemSetsPerTA));
		}
		double avgNumberOfItemsPerTA = this.associationModel.getAvgNumberOfItemsPerTA();
		if (!MissingValue.isMissing(avgNumberOfItemsPerTA)) {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "avgNumberOfItemsPerTA", Double.valueOf(avgNumberOfItemsPerTA));
		}
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "minimumSupport", Double.valueOf(this.associationModel.getMinimumSupport()));
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "minimumConfidence",
				Double.valueOf(this.associationModel.getMinimumConfidence()));
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "lengthLimit", Integer.valueOf(this.associationModel.getLengthLimit()));
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfItems", Integer.valueOf(itemSize));
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfItemsets", Integer.valueOf(itemSetSize));
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfRules", Integer.valueOf(ruleSize));
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "isScorable", Boolean.valueOf(this.associationModel.isScorable()));
	}

	/**
	 * Child order is schema, items, item sets, then rules, matching the element sequence the PMML
	 * AssociationModel expects.
	 */
	private void writeAssociationModel(XMLStreamWriter xmlWriter, Set<String> reservedVarNames,
			Set<Tuple3<Integer, Integer, DataVal>> reservedItems, Set<Tuple3<String, Double, ItemSet>> itemSets) {
		List<AssociationRule> rules = associationModel.getAssociationsRuleList();
		try {
			xmlWriter.writeStartElement("AssociationModel");
			// Attributes must go out before any child start tag, because StAX attaches attributes
			// only to the element still open.
			writeAttributes(xmlWriter, reservedItems.size(), itemSets.size(), rules.size());
			writeMiningSchema(xmlWriter, reservedVarNames);
			writeItems(xmlWriter, reservedItems);
			writeItemsets(xmlWriter, itemSets);
			writeRules(xmlWriter);
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}

	/**
	 * Writes a MiningBuildTask holding one Extension, with one array element per String[] entry. A
	 * null list writes nothing, while an empty list still writes the two wrapper elements with no
	 * arrays inside.
	 */
	private void writeSameEncodingExtension(XMLStreamWriter xmlWriter) {
		List<String[]> sameEncodingExt = associationModel.getSameEncodingExtension();
		if (null == sameEncodingExt) {
			// There is no encoding need to export, So do nothing.
			return;
		}
		try {
			xmlWriter.writeStartElement("MiningBuildTask");
			xmlWriter.writeStartElement("Extension");
			xmlWriter.writeAttribute("extender", "qualara.com");
			xmlWriter.writeAttribute("name", "Same Encoding");
			for (String[] array : sameEncodingExt) {
				XMLHelper.writeArrayElement(xmlWriter, array);
			}
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}
	
	/**
	 * Keeps only reserved names that resolve to a TransformVar with a Discretize expression. A
	 * name the VarList does not resolve gives null, which fails instanceof and is skipped, as are
	 * plain variables such as the added original fields. No TransformationDictionary element is
	 * written when nothing qualifies.
	 */
	private void writeTransformationDictionary(XMLStreamWriter xmlWriter, Set<String> reservedVarNames) {
		VarList varList = associationModel.getVarList();
		List<TransformVar> transVarList = new ArrayList<TransformVar>();
		for (String varName : reservedVarNames) {			
			Variable var = varList.getVar(varName);
			if (var instanceof TransformVar) {
				TransformVar transVar = (TransformVar) var;
				Expression expression = transVar.getExpression();
				if (ExpressionType.Discretize == expression.getType()) {
					transVarList.add(transVar);
				}
			}
		}
		if (transVarList.isEmpty()) {
			return;
		}
		try {
			xmlWriter.writeStartElement("TransformationDictionary");
			
			for (TransformVar transVar : transVarList) {
				Discretizer discretizer = (Discretizer) transVar.getExpression();

				xmlWriter.writeStartElement("DerivedField");
				// The DerivedField name is the transformed variable's name, which matches the name
				// listed in the MiningSchema.
				xmlWriter.writeAttribute("name", transVar.getName());
				
				String displayName = transVar.getLabel();
				if (null != displayName && 0 < displayName.length()) {
					xmlWriter.writeAttribute("displayName", displayName);
				}
				
				// optype and dataType use the enums' text as is, so that text must already be a
				// valid PMML token.
				MeasureLevel measureLevel = transVar.getMeasureLevel();
				xmlWriter.writeAttribute("optype", measureLevel.toString());
				
				VariableStorage storage = transVar.getStorage();
				xmlWriter.writeAttribute("dataType", storage.toString());
				
				xmlWriter.writeStartElement("Discretize");
				
				Variable originalVar = discretizer.getOriginalVariable();

				xmlWriter.writeAttribute("field", originalVar.getName());
			
				// mapMissingTo, defaultValue and the Discretize dataType are each written only
				// when present and their text is non-empty.
				DataVal mapMissingTo = discretizer.getMapMissingTo();
				String mapMissingToStr = null;
				if (null != mapMissingTo) {
					mapMissingToStr = mapMissingTo.toString();
				}
				if (null != mapMissingToStr && 0 < mapMissingToStr.length()) {
					xmlWriter.writeAttribute("mapMissingTo", mapMissingToStr);
				}
				
				DataVal defaultValue = discretizer.getDefaultValue();
				String defaultValueStr = null;
				if (null != defaultValue) {
					defaultValueStr = defaultValue.toString();
				}
				if (null != defaultValueStr && 0 < defaultValueStr.length()) {
					xmlWriter.writeAttribute("defaultValue", defaultValueStr);
				}
				
				VariableStorage dataType = discretizer.getDataType();
				String dataTypeStr = null;
				if (null != dataType) {
					dataTypeStr = dataType.toString();
				}
				if (null != dataTypeStr && 0 < dataTypeStr.length()) {
					xmlWriter.writeAttribute("dataType", dataTypeStr);
				}				

				List<DiscretizeBin> discretizeBinList = discretizer.getDiscretizeBinList();
				int size = discretizeBinList.size();
				// Bins are written in list order, each with exactly one Interval child.
				for(int i=0;i<size;i++){
					// DiscretizeBin
					xmlWriter.writeStartElement("DiscretizeBin");
					xmlWriter.writeAttribute("binValue", discretizeBinList.get(i).getBinValue().toString());
					Interval interval = discretizeBinList.get(i).getInterval();
					xmlWriter.writeStartElement("Interval");
					xmlWriter.writeAttribute("closure", interval.getClosrueType().toString());
					double left = interval.getLeftMargin();
					double right = interval.getRightMargin();
					// Infinite margins are left out, so an interval running from negative infinity
					// up to 10 writes only rightMargin="10.0".
					if (left != Double.NEGATIVE_INFINITY){
						xmlWriter.writeAttribute("leftMargin", Double.toString(left));
					}
					if (right != Double.POSITIVE_INFINITY){
						xmlWriter.writeAttribute("rightMargin", Double.toString(right));
					}
					// Two end tags are needed here: the first closes Interval and the second
					// closes DiscretizeBin.
					xmlWriter.writeEndElement();
					xmlWriter.writeEndElement();
				}
				
				// These two end tags close Discretize and then DerivedField, before the next
				// variable starts.
				xmlWriter.writeEndElement();
				xmlWriter.writeEndElement();
			}
			
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
		
	}

	/**
	 * Writes the whole document in a fixed order: header, build-task extension, data dictionary,
	 * transformation dictionary, then the model. Any stream failure becomes an ACException.
	 */
	@Override
	public void export(XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeStartDocument();
			xmlWriter.writeStartElement("PMML");
			PMMLHelper.writePMMLElementAttributre(xmlWriter);
			// The pattern uses English day and month names and an hour from 1 to 24. Minutes and
			// seconds are not zero-padded, so five minutes past is written as "5", not "05".
			String timestamp = new SimpleDateFormat("EEE MMM d k:m:s y", Locale.ENGLISH).format(Long.valueOf(new Date()
					.getTime()));
			PMMLHelper.writeHeaderElement(xmlWriter, this.appInfo, "Association Model", timestamp);
			writeSameEncodingExtension(xmlWriter);
			VarList varList = new VarList();
			// TransformVar instances stay out of the data dictionary. Discretized ones are
			// described by the transformation dictionary instead.
			for (Variable var : associationModel.getVarList()) {
				if (!(var instanceof TransformVar)) {
					varList.addVar(var);
				}
			}
			PMMLHelper.writeDataDictionaryElement(xmlWriter, varList);
			Set<String> reservedVarNames = new HashSet<String>();
			Set<Tuple3<Integer, Integer, DataVal>> reservedItems = new HashSet<Tuple3<Integer, Integer, DataVal>>();
			Set<Tuple3<String, Double, ItemSet>> itemSets = new HashSet<Tuple3<String, Double, ItemSet>>();
			// This must run before the two calls below, which read the sets it fills.
			getReserveVariablesAndItemsAndItemSets(reservedVarNames, reservedItems, itemSets);
			writeTransformationDictionary(xmlWriter, reservedVarNames);
			writeAssociationModel(xmlWriter, reservedVarNames, reservedItems, itemSets);
			// This closes the PMML root element opened at the start of export.
			xmlWriter.writeEndElement();
			xmlWriter.writeEndDocument();
			// Closing the writer ends this export, so the same writer cannot be passed to export
			// again.
			xmlWriter.close();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}

	/**
	 * Builds an exporter for the model and appends the single container produced from it to
	 * outputContainers, so the caller must pass a list that accepts additions.
	 */
	public static void writePMML2Container(AssociationModel am, ContainerService containerService,
			List<ReadableContainer> outputContainers, ApplicationInfo appInfo) {
		PMMLExporter exporter = new PMMLExporter(am, appInfo);
		outputContainers.add(XMLHelper.writePMML2Container(containerService, exporter));
	}
}
