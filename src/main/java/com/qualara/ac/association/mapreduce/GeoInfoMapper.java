/*
 * Collects geographic information for association rules already mined, with one map task over
 * input records. initMapper reads the settings and the serialized rules. init then builds four
 * RuleGeoInfo accumulators per rule and a table that links each rule item to the shape ID
 * variables that depend on its field. processRecords encodes each record, tests it against every
 * rule's antecedent and consequent, and updates the matching accumulators with scatter points and
 * shape IDs. getMapperResults hands the counters and the four lists out under one key, so init
 * must run before processRecords.
 */
package com.qualara.ac.association.mapreduce;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.association.datasources.ARTransaction;
import com.qualara.ac.association.datasources.ARTransactionHelper;
import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.settings.AprioriSettings;
import com.qualara.ac.association.settings.ParametersParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GeoInfoMapper implements Mapper{
	private static final Logger log = LogManager.getLogger(GeoInfoMapper.class);
	private AprioriSettings aprSettings = null;
	private VarList varList = null;
	/**
	 * Rule order matters: the accumulator lists hold each rule's entries at the rule's own index.
	 */
	List<AssociationRule> rules = null;
	private List<RuleGeoInfo> ruleInfo = null;
	private List<RuleGeoInfo> antInfo = null;
	private List<RuleGeoInfo> consInfo = null;
	private List<RuleGeoInfo> consRuleDiffInfo = null;
	private IIPair eventCoord = null;
	/**
	 * Only read from settings when no event coordinates are configured; otherwise it stays -1.
	 */
	private int eventLocationIdVar = -1;
	private List<Integer> geoContextIds = null;
	private int nTrans =0;
	private int nExcluded = 0;
	ARTransactionHelper th = null;
	/**
	 * Indexed directly by item code; an entry is null or maps a field index (the item's own field
	 * or a field sharing its encoding) to the shape ID variable that depends on it.
	 */
	ArrayList<Map<Integer, Integer>> shapeVarAssociations = null;
	/**
	 * Allocated only when at least one shape association exists; processRecords treats a null
	 * value as "nothing to collect".
	 */
	private transient HashSet<Integer> idVars = null;
	
	
	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
		log.debug("[star GeoInfoMapper] initMapper() Enter");
		this.varList = varList;
		aprSettings = new AprioriSettings();
		ParametersParser paramParser = new ParametersParser();
		
		aprSettings = (AprioriSettings)paramParser.parse(parameters, this.varList, true);
		
		// The rules arrive serialized in sharedData; a read failure becomes an ACException.
		GeoInfoMapperState state = new GeoInfoMapperState();  
		try {
			state.readObject(sharedData);
		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		rules = state.getRules();
		// An empty rule list is rejected because init needs at least one item to size the
		// association table.
		if (rules == null || rules.isEmpty()) throw new ACException(ACMessages.INTERNAL_ERROR);
		init();
	}
	
	void init() {
		th = new ARTransactionHelper(varList, aprSettings);
		geoContextIds = aprSettings.getMetadataSettings().getGeoContextIdVars();
		eventCoord = aprSettings.getMetadataSettings().getEventCoordinates();
		// With event coordinates, each accumulator gets a 40 by 40 scatter grid whose bounds are
		// the min and max of the two coordinate variables' continuous statistics.
		boolean hasEventCoordinates = eventCoord != null;
		double xMin = 0, xMax=0, yMin = 0, yMax = 0;
		int nBinsScatterX = 40, nBinsScatterY = 40;
		
		if (!hasEventCoordinates) {
			eventLocationIdVar = aprSettings.getMetadataSettings().getEventLocationIdVar(); 
		}
		else {
			Variable varX = varList.getVar(eventCoord.first);
			ContinuousStats stats = (ContinuousStats)varX.getStats();
			xMin = stats.getMin();
			xMax = stats.getMax();
			
			Variable varY = varList.getVar(eventCoord.second);
			stats = (ContinuousStats) varY.getStats();
			yMin = stats.getMin();
			yMax = stats.getMax();
		}
		
		ruleInfo = new ArrayList<>(rules.size());
		antInfo = new ArrayList<>(rules.size());
		consInfo = new ArrayList<>(rules.size());
		consRuleDiffInfo = new ArrayList<>(rules.size());
		TreeSet<Integer> ruleItems = new TreeSet<>();
		
		RuleGeoInfo rgi = null;
		RuleGeoInfo argi = null;
		RuleGeoInfo crgi = null;
		RuleGeoInfo crdrgi = null;
		
		// Creates one accumulator per rule part (whole rule, antecedent, consequent, consequent
		// without antecedent), appended in rule order so processRecords can address them by the
		// same index.
		for (int index = 0; index < rules.size(); index++) {
			
			rgi = null; argi= null; crgi = null; crdrgi = null;
			
			if (hasEventCoordinates) {
				rgi = new RuleGeoInfo(xMin, xMax, yMin, yMax, nBinsScatterX, nBinsScatterY);
				argi = new RuleGeoInfo(xMin, xMax, yMin, yMax, nBinsScatterX, nBinsScatterY);
				crgi = new RuleGeoInfo(xMin, xMax, yMin, yMax, nBinsScatterX, nBinsScatterY);
				crdrgi = new RuleGeoInfo(xMin, xMax, yMin, yMax, nBinsScatterX, nBinsScatterY);
			}
			else {
				rgi = new RuleGeoInfo();
				argi = new RuleGeoInfo();
				crgi = new RuleGeoInfo();
				crdrgi = new RuleGeoInfo();
			}
			
			ruleInfo.add(rgi);
			antInfo.add(argi);
			consInfo.add(crgi);
			consRuleDiffInfo.add(crdrgi);
			
			int Id = rules.get(index).getId();
			rgi.setRuleID(Id);
			argi.setRuleID(Id);
			crgi.setRuleID(Id);
			crdrgi.setRuleID(Id);
			
			rgi.setRulePart(RuleGeoInfo.RulePart.RULE);
			argi.setRulePart(RuleGeoInfo.RulePart.ANTECEDENT);
			crgi.setRulePart(RuleGeoInfo.RulePart.CONSEQUENT);
			crdrgi.setRulePart(RuleGeoInfo.RulePart.CONSRULEDIFF);
			
			// Collects every item used by any rule; the sorted set lets prepareShapeAssociations
			// take its largest item as the last element.
			ItemSet antecedent = rules.get(index).getAntecedent();
			if (antecedent.length() > 0) {
				int[] theArray = antecedent.getTheArray();
				for(int i: theArray) {
					Integer item = Integer.valueOf(i);
					ruleItems.add(item);
				}
			}
			ItemSet consequent = rules.get(index).getConsequent();
			int[] theArray = consequent.getTheArray();
			for(int i: theArray) {
				Integer item = Integer.valueOf(i);
				ruleItems.add(item);
			}
		}
		
		int nAssocs = prepareShapeAssociations(ruleItems);
		
		// With no associations, idVars stays null, so processRecords returns at once and the
		// accumulators stay empty.
		if (nAssocs == 0) {
			shapeVarAssociations = null;
			log.debug("Warning: No associations between rule items and shape IDs found");
		}
		else {
			idVars = new HashSet<>();
		}
		log.debug("[STAR GeoInfoMapper] initMapper() Exit");
	}
	
	/**
	 * Lets a caller supply metadata and settings without parsing parameters; rules must still be
	 * set before init.
	 */
	void setMetadataAndSettings(VarList varList, AprioriSettings sett) {
		this.varList = varList;
		aprSettings = sett;
	}
	
	/**
	 * For each rule item, finds its field, adds every other field listed with it in a
	 * same-encoding group, and maps each of those fields to a shape variable whose dependency list
	 * contains it. It returns the total number of field-to-shape links. Example: item 7 in field
	 * 3, field 5 sharing its encoding, shape var 10 depending on field 3 and shape var 11 on field
	 * 5 gives entry 7 = {3→10, 5→11} and adds 2.
	 */
	int prepareShapeAssociations(TreeSet<Integer> ruleItems) {
		Map<Integer, List<Integer>> shapeDep = aprSettings.getMetadataSettings().getShapeDependencies();
		
		ArrayList<ArrayList<Integer>> sameEnc = aprSettings.getMetadataSettings().getSameEncoding();
		
		//preparation of temporal structures
		ArrayList<Integer> items = new ArrayList<>(ruleItems.size());
		items.addAll(ruleItems);
		// Sized to maxItem+1 so item codes index it directly; items without associations keep a
		// null slot.
		int maxItem = items.get(items.size()-1);
		shapeVarAssociations = new ArrayList<>(maxItem+1);
		for(int i = 0; i < (maxItem + 1); i++) {
			shapeVarAssociations.add(null);
		}
		
		int result = 0;
		
		//for each item is found fields in same encoding, if any
		for(Integer item: items) {
			int oneField = th.findVarIndex(item);
			
			//find all fields sharing the encoding of this item
			ArrayList<Integer> otherFields = null;
			if (sameEnc != null) {
				for(ArrayList<Integer> sameEncList: sameEnc) {
					if (sameEncList.contains(oneField)) {
						if (otherFields == null) otherFields = new ArrayList<Integer>();
						
						for(Integer anItem: sameEncList) {
							if (anItem.intValue() != oneField) otherFields.add(anItem);
						}
					}
				}
			}
			
			//Find all Shapes IDs that depend on rule items and their encoding
			Map<Integer, Integer> oneMap = new HashMap<>();
			for(Map.Entry<Integer, List<Integer>> pair: shapeDep.entrySet()) {
				if (pair.getValue().contains(oneField)) {
					int key = pair.getKey();
					// If several shape variables depend on the same field, the last entry iterated
					// wins for that field.
					oneMap.put(oneField, key);
				}
				
				if (otherFields != null) {
					for(Integer otherField: otherFields) {
						if (pair.getValue().contains(otherField)) {
							int key = pair.getKey();
							oneMap.put(otherField, key);
						}
					}
				}
			}
			
			if (!oneMap.isEmpty()) {
				shapeVarAssociations.set(item, oneMap);
				result += oneMap.size();
			}
			oneMap = null;
		}
		
		return result;
	}
	
	@Override
	public void processRecords(RecordIterator recordIterator) {
		if (shapeVarAssociations == null || idVars == null) return;
		
		// Reused for every record; createTransactionAndEncRecord fills it with the record's
		// encoded values.
		long[] encodedRec = new long[varList.size()];
		while (recordIterator.hasNext()) {
		    final Record rec =(Record)recordIterator.next();
		    ARTransaction trans = (ARTransaction) th.createTransactionAndEncRecord(rec, encodedRec);
		    
		    // A null transaction means the record is excluded, and only the exclusion count
		    // changes.
		    if (trans == null){
		    	nExcluded++;
		        continue;
		    	}

		    // Counts frequency weights, not records.
		    nTrans += trans.getFreq();
		    
		    int index = 0;
		    for (AssociationRule rule: rules) {
		    	ItemSet antecedent = rule.getAntecedent();
		    	boolean hasAnt = false;
		    	// An empty antecedent counts as satisfied but leaves the antecedent accumulator
		    	// untouched.
		    	if (antecedent.length() == 0) {
		    		hasAnt = true;
		    	}
		    	else if (trans.contains(antecedent)) {
		    		hasAnt = true;
		    		RuleGeoInfo aInfo = antInfo.get(index);
		    		updateRuleGeoInfo(rec, trans.getFreq(), rule, aInfo, encodedRec);
		    	}
		    	
		    	ItemSet consequent = rule.getConsequent();
		    	if (trans.contains(consequent)) {
		    		RuleGeoInfo cInfo = consInfo.get(index);
		    		updateRuleGeoInfo(rec, trans.getFreq(), rule, cInfo, encodedRec);
		    		
			    	// A record containing the consequent always updates consInfo and then exactly
			    	// one of ruleInfo (antecedent also present) or consRuleDiffInfo (antecedent
			    	// absent).
			    	if (hasAnt) {
			    		RuleGeoInfo rInfo = ruleInfo.get(index);
			    		updateRuleGeoInfo(rec, trans.getFreq(), rule, rInfo, encodedRec);
			    	}
			    	else {
			    		RuleGeoInfo rInfo = consRuleDiffInfo.get(index);
			    		updateRuleGeoInfo(rec, trans.getFreq(), rule, rInfo, encodedRec);
			    	}
		    	}
		    	
		    	index++;
		    }
		}
	}
	
	/**
	 * Adds the record's location to the scatter, weighted by freq, when both coordinates are
	 * present. It then gathers shape IDs from the items of the relevant part: the antecedent for
	 * RULE and ANTECEDENT, the consequent for CONSEQUENT and CONSRULEDIFF. RULE then also adds
	 * those of the consequent.
	 */
	private void updateRuleGeoInfo(Record record, double freq, AssociationRule rule, RuleGeoInfo rInfo, long[] encodedRec ) {
		idVars.clear();
		
		//update event scatter
		if (eventCoord != null) {
			double x = ACUtils.doubleValue(record.getField(eventCoord.first));
			double y = ACUtils.doubleValue(record.getField(eventCoord.second));
			
			if (!MissingValue.isMissing(x) && !MissingValue.isMissing(y))
				rInfo.getEventScatter().updateData(freq, 1.0, x, y);
		}
		
		ItemSet rulePart = null;
		switch(rInfo.getRulePart()) {
			case RULE:
			case ANTECEDENT:
				rulePart = rule.getAntecedent();
				break;
			case CONSEQUENT:
			case CONSRULEDIFF:
				rulePart = rule.getConsequent();
				break;
		}
		findRelatedShapes(rulePart, rInfo, encodedRec);
		if (rInfo.getRulePart() == RuleGeoInfo.RulePart.RULE) {
			findRelatedShapes(rule.getConsequent(), rInfo, encodedRec);
		}
	}
	
	/**
	 * For each item that has associations, checks whether the encoded record holds that item code
	 * in each associated field. Same-encoding fields share codes, so a direct comparison works. On
	 * a match it reads the shape ID from the shape variable's encoded value. Example: map {3→10}
	 * with encodedRec[3]==7 and encodedRec[10]==42 records shape 42 under variable 10.
	 */
	void findRelatedShapes(ItemSet rulePart, RuleGeoInfo rInfo, long[] encodedRec) {
		 //find all shapes from all parts
		int[] theArray = rulePart.getTheArray();
		for(int i: theArray) {
			Integer item = Integer.valueOf(i);
			// Every rule item was entered in init, so the item lies within the table's range.
			Map<Integer, Integer> theMap = shapeVarAssociations.get(item);
			if (theMap != null) {
				long longItem = item.intValue();
				for(Map.Entry<Integer, Integer> fieldAssoc: theMap.entrySet()) {
					int varIndex = fieldAssoc.getKey(); //encoded in same field index
					if (encodedRec[varIndex] == longItem) {
						int shapeVar = fieldAssoc.getValue();
						long shapeId = encodedRec[shapeVar];
						
						if (shapeId < 0) continue;
						
						// Shapes from the event location variable go to the event ID set; all
						// others are grouped by their shape variable as geo-context IDs.
						if (shapeVar == eventLocationIdVar) {
							rInfo.getEventIds().add(shapeId);
						}	
						else {
							rInfo.addGeoContextId(shapeVar, shapeId);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Packs the exclusion count, the weighted transaction count and the four accumulator lists
	 * into one result under the key "ARGeoInfo".
	 */
	@Override
	public Map<String, ACSerializable> getMapperResults() {
		log.debug("[star GeoInfoMapper] getMapperResults() Enter");
		
		Map<String, ACSerializable> results = new TreeMap<>();
		GeoInfoMRResult result = new GeoInfoMRResult();
		
		result.setExcluded(this.nExcluded);
		result.setTransCount(this.nTrans);
		result.setRuleInfo(this.ruleInfo);
		result.setAntInfo(this.antInfo);
		result.setConsInfo(this.consInfo);
		result.setDiffInfo(this.consRuleDiffInfo);
		
		String key = "ARGeoInfo";
		results.put(key, result);
		
		if (log.isDebugEnabled()) {
        	log.debug("[star armapper] key: "  +key);
        	log.debug("[star armapper] value: ");
        	log.debug("[star armapper] number of RuleGeoInfo objects is: " + result.getRuleInfo().size());
        }
		log.debug("[star armapper] getMapperResults() Exit");
		return results;
	}

}
