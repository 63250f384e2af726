/*
 * Writes a mined Apriori association model as a PMML XML document to an output stream. The
 * constructor takes the variables, settings, itemset counts, rules and taxonomy, and exportPMML
 * then writes, in order, the header, an optional same-encoding extension, the data dictionary, a
 * shared transformation dictionary for taxonomy generalizations and binned variables, and the
 * AssociationModel with its items, itemsets and rules. The variable list comes from the items the
 * rules use, widened by same-encoding groups and taxonomy children, and every later section reads
 * that same list. Item and itemset ids are 1-based positions in the ExtractUniqItems built from
 * the rules, which ties the sections together.
 */
package com.qualara.ac.association.output;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.association.datasources.ARTransactionHelper;
import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.dictionary.ExtractUniqItems;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.dictionary.SetDictionary;
import com.qualara.ac.association.settings.AprioriSettings;
import com.qualara.ac.association.settings.MetadataSettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.log4j.Logger;

public class ARPMMLExporter {

	private final static Logger log = Logger.getLogger(ARPMMLExporter.class);
	
	private VarList varList = null;
	private AprioriSettings settings = null;
	private ApplicationInfo appInfo = null;
	private SetDictionary dictionary = null;
	private List<AssociationRule> rules = null;
	private int numOfTrans = 0;
	/**
	 * Starting item code of each transaction variable, paired by position with th.getVarIndices()
	 * in findItemString; its length is the number of items one transaction can hold.
	 */
	private int[] varOffsets = null;
	private ExtractUniqItems extractUniqItems = null;
	private ARTransactionHelper th = null;
	/**
	 * Keyed by pairs whose first is the child variable index and whose second is the parent
	 * (generalized) variable index; each value map becomes the parent's MapValues table. Null when
	 * there is no taxonomy.
	 */
	private Map<IIPair, Map<DataVal, DataVal>> taxonomy = null;
	/**
	 * Counts of frequent single items by item code, read when the dictionary holds no count for a
	 * one-item set.
	 */
	HashMap<Integer, Integer> freqItems = null;
	/**
	 * When set, flag variables are named without a "=value" suffix in item strings.
	 */
	private boolean bOnlyTrueValue = false;
	
	public ARPMMLExporter(VarList varList, AprioriSettings settings,  
			ApplicationInfo appInfo, SetDictionary dict, 
			HashMap<Integer, Integer> freqItems, List<AssociationRule> rules, int numOfTrans, Map<IIPair, Map<DataVal, DataVal>> taxon) {
		this.varList = varList;
		this.settings = settings;
		this.appInfo = appInfo;
		this.dictionary = dict;
		this.rules = rules;
		this.numOfTrans = numOfTrans;
		
		// The helper owns the item offsets, variable indices and encoders that every item code is
		// decoded with.
		this.th = new ARTransactionHelper(varList, settings);
		this.varOffsets = th.getItemOffsets();
		this.taxonomy = taxon;
		this.freqItems = freqItems;

		this.bOnlyTrueValue = settings.getMetadataSettings().getItemCreationFromFlag() == MetadataSettings.FlagItemCreationType.ONLY_TRUE;
	}

	public void exportPMML(OutputStream os){
		log.debug("[star pmmlexporter] exportPMML() Enter");
		
		try {
		XMLStreamWriter xmlWriter = XMLOutputFactory.newInstance().createXMLStreamWriter(os, "UTF-8");
		xmlWriter.writeStartDocument();
		xmlWriter.writeStartElement("PMML");

		PMMLHelper.writePMMLElementAttributre(xmlWriter);
		
		// Hours use pattern k (1 to 24) and no field is zero-padded.
		String timestamp = new SimpleDateFormat("EEE MMM d k:m:s y", Locale.ENGLISH).format(Long.valueOf(new Date().getTime()));
		
		PMMLHelper.writeHeaderElement(xmlWriter, this.appInfo, "Association Model", timestamp);
		
		if (settings.getMetadataSettings().getSameEncoding() != null && !settings.getMetadataSettings().getSameEncoding().isEmpty()) {
			writeMiningBuildTask(xmlWriter);
		}
		
		// Must be built before findUsedVariables and the Item, Itemset and rule writers, which all
		// read it.
		extractUniqItems = new ExtractUniqItems(rules);

		List<Integer> usedVars = findUsedVariables();
		
		List<Integer> derivedGeneralizations = null;
		boolean hasActiveTaxonomy = false;
		if (taxonomy != null) {
			// This call also changes usedVars: taxonomy children are appended and their parents
			// removed, so every section written below sees the changed list.
			derivedGeneralizations = findDerivedFromTaxonomy(usedVars);
			if (!derivedGeneralizations.isEmpty())
				hasActiveTaxonomy = true;
		}
		
		writeDataDictionary(xmlWriter, usedVars);
		
		// writeDerivedFields4Taxonomy opens TransformationDictionary and leaves it open, so
		// binning rules below go into the same element and exactly one end tag is written on
		// either branch.
		if (hasActiveTaxonomy) {
			writeDerivedFields4Taxonomy(xmlWriter, derivedGeneralizations);
		}
		
		List<Integer> contIndices = findBinnedVars(usedVars);
		// Cloned so that sorting for the binary search leaves the helper's own array in its order.
		int[] vars = th.getVarIndices().clone();
		Arrays.sort(vars);
		if (!contIndices.isEmpty()) {
			if (!hasActiveTaxonomy)
				xmlWriter.writeStartElement("TransformationDictionary");
			for (Integer index: contIndices) {
				int ind = index;
				// The variable's position in the sorted index list picks its BinningEncoder from
				// th.getEncoders().
				int localInd = Arrays.binarySearch(vars, ind);
				if (localInd < 0) {
					log.error("Variable index not found in PMML export");
					throw new ACException(ACMessages.INTERNAL_ERROR);	//Shouldn't happen
				}
				String name = varList.getVar(ind).getName();
				// The "_Binned" field name matches the variable name findItemString gives binned
				// items.
				PMMLHelper.writeBinningRule(xmlWriter, name + "_Binned", varList.getVar(ind).getLabel(), 
						name, ((BinningEncoder)th.getEncoders()[localInd]).getBinningCutpoints());
			}
			
			xmlWriter.writeEndElement();
		} else {
			if (hasActiveTaxonomy)
				xmlWriter.writeEndElement();
		}

		writeAssociationModelElement(xmlWriter, usedVars);

		xmlWriter.writeEndElement();	//PMML
		xmlWriter.writeEndDocument();
		xmlWriter.close();
		
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
		log.debug("[star pmmlexporter] exportPMML() Exit");
	}
	
	private void writeMiningBuildTask(XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeStartElement("MiningBuildTask");
			xmlWriter.writeStartElement("Extension");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "extender", "qualara.com");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "Same Encoding");
			
			for (List<Integer> group: settings.getMetadataSettings().getSameEncoding()) {
				String[] names = new String[group.size()];
				int i = 0;
				for (Integer index: group) {
					Variable var = varList.getVar(index);
					if (var != null) {
						names[i++] = var.getName();
					}
				}
				
				XMLHelper.writeArrayElement(xmlWriter, names);
			}
	
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}

	private void writeDerivedFields4Taxonomy(XMLStreamWriter xmlWriter, List<Integer> derived) {
		try {
			xmlWriter.writeStartElement("TransformationDictionary");
			for (Integer parent: derived) {
				for (IIPair pair: taxonomy.keySet()) {
					if (pair.second == parent) {
						Variable parentVar = varList.getVar(parent);
						Variable childVar = varList.getVar(pair.first);
						Map<DataVal, DataVal> theMap = taxonomy.get(pair);
						xmlWriter.writeStartElement("DerivedField");
						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", parentVar.getName());
						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "displayName", parentVar.getLabel());
						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "optype", PMMLHelper.toFieldOptype(parentVar));
						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", PMMLHelper.toFieldDataType(parentVar));

						xmlWriter.writeStartElement("MapValues");
						xmlWriter.writeAttribute("outputColumn", "Output");
						PMMLHelper.writeFieldColumnPairElement(xmlWriter, childVar.getName(), "Input");
						PMMLHelper.writeInlineTable(xmlWriter, theMap, "Input", "Output");
						xmlWriter.writeEndElement();
						xmlWriter.writeEndElement();
						break;
					}
				}
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}

	private void writeDataDictionary(XMLStreamWriter xmlWriter, List<Integer> usedVars) {
		try {			
			xmlWriter.writeStartElement("DataDictionary");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfFields", String.valueOf(usedVars.size()));
			
			for (Integer i: usedVars) {
				PMMLHelper.writeDataFieldElement(xmlWriter, varList.getVar(i));
			}
			
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}
	
	public ExtractUniqItems getExtractUniqItems() {
		return extractUniqItems;
	}
	
	private void writeAssociationModelElement(XMLStreamWriter xmlWriter, List<Integer> usedVars) {
		try {
			xmlWriter.writeStartElement("AssociationModel");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName", "Apriori");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "functionName", "associationRules");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "minimumConfidence", Double.valueOf(settings.getMinConfidence()));
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "minimumSupport", Double.valueOf(settings.getMinRuleSupport()));
			int lengthLimit = dictionary.getMaxSetSize();
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "lengthLimit", Integer.valueOf(lengthLimit));
			// One item per transaction variable, so the maximum equals the number of variable
			// offsets.
			int maxNitemsPerTrans = varOffsets.length;
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "maxNumberOfItemsPerTA", Integer.valueOf(maxNitemsPerTrans));
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfItems", Integer.valueOf(extractUniqItems.getNUniqItems()));
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfItemsets", Integer.valueOf(extractUniqItems.getNUniqItemsets()));
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfRules", Integer.valueOf(rules.size()));
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfTransactions", Integer.valueOf(numOfTrans));
			writeMiningSchemaElement(xmlWriter, usedVars);
			writeItemElements(xmlWriter);
			writeItemSetElements(xmlWriter);
			writeAssociationRuleElements(xmlWriter);		
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}
	
	private void writeMiningSchemaElement(XMLStreamWriter xmlWriter, List<Integer> usedVars) {
		try {
			xmlWriter.writeStartElement("MiningSchema");
			
			for (Integer index: usedVars) {
				Variable var = varList.getVar(index);
				PMMLHelper.writeMiningFieldElement(xmlWriter, var.getName(), false);
			}

			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}
	
	private void writeItemElements(XMLStreamWriter xmlWriter) {
		try {
			int nItems = extractUniqItems.getNUniqItems();
			ItemSet uniqItems = extractUniqItems.getUniqItems();

			// Ids run 1..nItems in uniqItems order, so item i has id i+1; ItemRef values elsewhere
			// rely on this.
			int itemID = 0;
			for (int i = 0; i < nItems; i++) {
				++itemID;
				int itemValue = uniqItems.getItemAt(i);
				
				xmlWriter.writeStartElement("Item");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "id", Integer.toString(itemID));
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", findItemString(itemValue));
				xmlWriter.writeEndElement();
			}
			
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}

	private void writeItemSetElements(XMLStreamWriter xmlWriter) {
		try {
			Iterator<ItemSet> itemsetIter = extractUniqItems.itrUniqItemsets();
			// Ids follow iteration order starting at 1; rules refer to itemsets by
			// indexOfUniqItemset plus one.
			int setID = 0;
			while (itemsetIter.hasNext()) {
				++setID;
				ItemSet uSet = itemsetIter.next();
				
				xmlWriter.writeStartElement("Itemset");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "id", Integer.valueOf(setID));
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "numberOfItems", Integer.valueOf(uSet.length()));
				if (dictionary != null) {
					// Single items may be absent from the dictionary, so their count falls back to
					// freqItems. Example: count 25 over 200 transactions gives support 0.125; with
					// zero transactions the double division yields NaN or Infinity.
					int count = dictionary.getCount(uSet);
					if (count == 0 && uSet.length() == 1)
						count = freqItems.get(uSet.getItemAt(0));
					double support = (double) count / numOfTrans;
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "support", Double.valueOf(support));
				}
				int nItems = uSet.length();
				for (int i = 0; i < nItems; i++) {
					xmlWriter.writeStartElement("ItemRef");
					int itemValue = uSet.getItemAt(i);
					int itemRef = extractUniqItems.indexOfUniqItem(itemValue) + 1;
					//itemRef is 1-based because it is item ID
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "itemRef", Integer.valueOf(itemRef));
					xmlWriter.writeEndElement();
				}
				
				xmlWriter.writeEndElement();
			}

		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
		
	}
	
	private void writeAssociationRuleElements(XMLStreamWriter xmlWriter) {
		try {
			int nRules = rules.size();
			for (int i = 0; i < nRules; i++) {
				AssociationRule rule = rules.get(i);
				// Null entries produce no element, though numberOfRules counted the whole list.
				if (rule != null) {
					
					xmlWriter.writeStartElement("AssociationRule");
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "id", Integer.valueOf(rule.getId()));
					ItemSet antecedent = rule.getAntecedent();
					// Plus one converts the 0-based itemset position into the Itemset id written
					// earlier.
					int anteRef = extractUniqItems.indexOfUniqItemset(antecedent) + 1;
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "antecedent", Integer.valueOf(anteRef));
					ItemSet consequent = rule.getConsequent();
					int consRef = extractUniqItems.indexOfUniqItemset(consequent) + 1;
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "consequent", Integer.valueOf(consRef));
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "support", Double.valueOf(rule.getSupport()));
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "confidence", Double.valueOf(rule.getConfidence()));
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "lift", Double.valueOf(rule.getLift()));

					xmlWriter.writeEndElement();
				}
			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}

	private String findItemString(int itemValue) {
		ArrayList<ArrayList<Integer>> sameEncodingLists = settings.getMetadataSettings().getSameEncoding();
		ArrayList<IIPair> offsetIndPairs = new ArrayList<IIPair>();
		
		// Pairs each offset with its variable index; after sorting, the backward scan takes the
		// last pair whose offset is not above the item code. Example: offsets 0, 3, 7 and item 5
		// give the variable at offset 3 and value index 2.
		for (int i = 0; i < varOffsets.length; ++i) {
			offsetIndPairs.add(new IIPair(varOffsets[i], th.getVarIndices()[i]));
		}
		Collections.sort(offsetIndPairs);
		int varIndex;
		for (varIndex = offsetIndPairs.size()-1; varIndex >= 0; --varIndex) {
			if (itemValue >= offsetIndPairs.get(varIndex).first)
				break;
		}
		int recordIndex = offsetIndPairs.get(varIndex).second;
		int valueIndex = itemValue - offsetIndPairs.get(varIndex).first;
		
		Variable var = varList.getVar(recordIndex);
		String varName = var.getName();
		
		String valueName = "";
		// Local indices map a record variable index to its position in the helper's encoder array.
		int encodeIndex = th.getLocalIndices()[recordIndex];
		Encoder theEncoder = th.getEncoders()[encodeIndex];
		
		if (theEncoder.getEncoderType() == EncoderType.Binning) {
			varName += "_Binned";
			// For binned variables the value index is the bin number itself, so no decoding is
			// needed.
			valueName = "" + valueIndex; //The value is already bin index, no need to encode;
		} else if (theEncoder.getEncoderType() == EncoderType.Categorical) {
			DataVal val = theEncoder.decode(valueIndex);
			valueName = val.toString();
			// Real values such as 3.0 are printed as "3".
			if (ACUtils.isRealVal(val) && valueName.endsWith(".0"))
				valueName = valueName.substring(0, valueName.length() - 2);
			
			//For a same-encoding group, name the item after the first member variable that can encode this value
			if (sameEncodingLists != null) {
				// Only the first group containing the variable is searched; if no member encodes
				// the value the variable keeps its own name. Other encoder types leave valueName
				// empty, giving "name=".
				for (ArrayList<Integer> sameEncodingVars: sameEncodingLists) {
					if (sameEncodingVars.contains(new Integer(recordIndex))) {
						for (Integer sameEncodingVar: sameEncodingVars) {
							Variable sameVar = varList.getVar(sameEncodingVar);
							double encodedVal = sameVar.getEncoder().encodeConst(val);
							if (!MissingValue.isMissing(encodedVal)) {
								varName = sameVar.getName();
								break;
							}
						}
						break;
					}
				}
			}
		}
		
		String result = varName + "=" + valueName;
		// With ONLY_TRUE flag items, e.g. a flag named Smoker is written just as "Smoker".
		if (this.bOnlyTrueValue && var.isFlag())
			result = varName;
		
		return result;
	}

	private List<Integer> findBinnedVars(List<Integer> usedVars) {
		ArrayList<Integer> result = new ArrayList<Integer>();
		for (Integer index: usedVars) {
			Variable var = varList.getVar(index);
			// Selects non-constant continuous variables, and ordinal Integer or Real variables
			// with more categories than the ordinal limit (e.g. 25 categories against a limit of
			// 10); these are the ones written with a binning rule.
			if ((var.isContinuous() && !var.isConstant()) ||
					(var.isOrdinal() && 
							(var.getEncoder().getNumOfCategories() > settings.getLimitNumOfCats4Ordinal()) && 
							(var.getStorage() == VariableStorage.Integer || var.getStorage() == VariableStorage.Real))) {
				result.add(index);
			}
		}
		
		return result;
	}
	
	private List<Integer> findUsedVariables() {
		// A TreeSet keeps the indices unique and ascending.
		TreeSet<Integer> result = new TreeSet<Integer>();
		
		ItemSet allItems = extractUniqItems.getUniqItems();
		int lastIndex = -1;
		for (int i = 0; i < allItems.length(); ++i) {
			// Consecutive items of one variable map to the same index, so lastIndex skips repeated
			// inserts.
			int varIndex = th.findVarIndex(allItems.getItemAt(i));
			if (varIndex != lastIndex)
				result.add(varIndex);
			lastIndex = varIndex;
		}
		
		if (settings.getMetadataSettings().getSameEncoding() != null && !settings.getMetadataSettings().getSameEncoding().isEmpty()) {
			// If any member of a same-encoding group is used, the whole group is added; e.g. group
			// {2, 5, 9} with 5 used adds 2 and 9.
			for (List<Integer> group: settings.getMetadataSettings().getSameEncoding()) {
				for (Integer index: group) {
					if (result.contains(index)) {
						result.addAll(group);
						break;
					}
				}
			}
		}
		
		ArrayList<Integer> res = new ArrayList<Integer>();
		res.addAll(result);
		return res;
	}

	/**
	 * Walks the taxonomy downward from the used variables, collecting each used parent and
	 * appending its children to usedVars, then removes the parents, since they are derived fields
	 * rather than input columns. Returns the parents in the order found.
	 */
	private List<Integer> findDerivedFromTaxonomy(List<Integer> usedVars) {
		List<Integer> result = new ArrayList<Integer>();
		
		Set<IIPair> pairs = taxonomy.keySet();
		
		List<Integer> newlyAdded = new ArrayList<Integer>();
		List<Integer> old = usedVars;
		// Each pass checks only the children added in the pass before, and a child is added at
		// most once, so the loop ends. Example: used {4}, pairs (7,4) and (8,7) give result [4, 7]
		// and usedVars [8].
		while (!old.isEmpty()) {
			for (IIPair pair: pairs) {
				if (old.contains(pair.second)) {
					if (!result.contains(pair.second))
						result.add(pair.second);
					if (!usedVars.contains(pair.first)) {
						usedVars.add(pair.first);
						newlyAdded.add(pair.first);
					}
				}
			}
			
			old = newlyAdded;
			newlyAdded = new ArrayList<Integer>();
		}
		
		// Removes by value, because var is an Integer object rather than an int position.
		for (Integer var: result) {
			usedVars.remove(var);
		}
		
		return result;
	}
}
