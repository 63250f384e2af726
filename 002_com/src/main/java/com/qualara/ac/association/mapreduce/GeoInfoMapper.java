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

import org.apache.log4j.Logger;

/**
 * Computes geospatial information about associations. The information to be extracted is specified by a list of
 * Apriori rules.
 */

public class GeoInfoMapper implements Mapper
{
	private final static Logger log = Logger.getLogger(GeoInfoMapper.class);

	// Settings and metadata
	private AprioriSettings aprSettings = null;
	private VarList varList = null;
	List<AssociationRule> rules = null;

	// Geospatial info
	private List<RuleGeoInfo>		ruleInfo = null;
	private List<RuleGeoInfo>		antInfo = null;
	private List<RuleGeoInfo>		consInfo = null;
	private List<RuleGeoInfo>		consRuleDiffInfo = null;
	private IIPair					eventCoord = null;
	private int						eventLocationIdVar = -1;
	private List<Integer>			geoContextIds = null;
	private int nTrans = 0;
	private int nExcluded = 0;

	// Numbers of records, other general information
	ARTransactionHelper th = null;

	ArrayList<Map<Integer, Integer>>		shapeVarAssociations = null;	// if a key in the outer ArrayList is not null,
																// its the item id, the list at the key position
																// is a map of associations field id - shape field id
	private transient HashSet<Integer> idVars = null;	// list of id vars for any item, re-used every time, 
														// transient because not used in the mapped results	

	/**
	 * Initialise the mapper based on parameters, metadata and shared serialised state.
	 * In this case, the settings, metadata and rules of interest
	 * 
	 * @param parameters Serialised parameters of the calling class
	 * @param varList  Variables in the data source
	 *  @param sharedData An opaque stream of bytes with software specific settings
	 */
	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) 
	{
		log.debug("[star GeoInfoMapper] initMapper() Enter");

		this.varList = varList;
		// initialise settings
		this.aprSettings = new AprioriSettings();
		ParametersParser paramParser = new ParametersParser();
		paramParser.parse(parameters, this.varList, this.aprSettings);

		// initialise state
		GeoInfoMapperState state = new GeoInfoMapperState();
		try
		{
			state.readObject(sharedData);
		}
		catch (IOException e)
		{
			// Any read failure aborts initialisation, because the mapper cannot run without the
			// shared rule list.
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		rules = state.getRules();

		// readObject leaves the rules null when the stream holds a count of zero, so an empty rule
		// list is caught here as an internal error.
		if (rules == null || rules.isEmpty())
		{
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		init();
	}

	/**
	 * Prepare for mapping using metadata and settings.
	 * Set up Rulegeoinfo objects and association lists.
	 */
	void init()
	{
		th = new ARTransactionHelper(varList, aprSettings);
		
		boolean hasEventCoordinates;
		double xMin = 0.0;
		double xMax = 0.0;
		double yMin = 0.0;
		double yMax = 0.0;
		
		geoContextIds = aprSettings.getMetadataSettings().getGeoContextIdVars();

		eventCoord = aprSettings.getMetadataSettings().getEventCoordinates();
		// With event coordinates a scatterplot is built per rule part; otherwise shapes are
		// matched against the event location id variable.
		hasEventCoordinates = (eventCoord != null) ? true : false;
		int nBinsScatterX = 40;
		int nBinsScatterY = 40;

		// Determine event location scatterplot ranges
		if (!hasEventCoordinates)
		{
			eventLocationIdVar = aprSettings.getMetadataSettings().getEventLocationIdVar();
		}
		else
		{
			Variable var = varList.getVar(eventCoord.first);
			// The cast assumes both coordinate variables carry continuous statistics; their min
			// and max set the scatterplot ranges.
			ContinuousStats contStats = (ContinuousStats) var.getStats();
			xMin = contStats.getMin();
			xMax = contStats.getMax();
			var = varList.getVar(eventCoord.second);
			contStats = (ContinuousStats) var.getStats();
			yMin = contStats.getMin();
			yMax = contStats.getMax();
		}		

		// This list will hold the information about the geocontext ids found for each rule instance
		ruleInfo = new ArrayList<RuleGeoInfo>(rules.size());	// each entry represents one rule in the rule list
		antInfo = new ArrayList<RuleGeoInfo>(rules.size());		// each entry represents one antecedent of a rule in the rule list
		consInfo = new ArrayList<RuleGeoInfo>(rules.size());	// each entry represents one consequent of a rule in the rule list
		consRuleDiffInfo = new ArrayList<RuleGeoInfo>(rules.size());	// each entry represents one consequent of a rule in the rule list, but flagged as having no antecedent activated
	
		// Create a set of item sets, all items that occur in a rule
		TreeSet<Integer> ruleItems = new TreeSet<Integer>();

		for (int index = 0; index < rules.size(); index++)
		{
			// Need a RuleGeoInfo object for the rule, antecendent and consequent.
			RuleGeoInfo rgi = null;
			RuleGeoInfo argi = null;
			RuleGeoInfo crgi = null;
			RuleGeoInfo crdrgi = null;

			if (hasEventCoordinates)
			{
				// Need event coordinate ranges to construct scatterplot
				rgi = new RuleGeoInfo(xMin, xMax, yMin, yMax, nBinsScatterX, nBinsScatterY);
				argi = new RuleGeoInfo(xMin, xMax, yMin, yMax, nBinsScatterX, nBinsScatterY);
				crgi = new RuleGeoInfo(xMin, xMax, yMin, yMax, nBinsScatterX, nBinsScatterY);
				crdrgi = new RuleGeoInfo(xMin, xMax, yMin, yMax, nBinsScatterX, nBinsScatterY);

			}
			else
			{
				rgi = new RuleGeoInfo();
				argi = new RuleGeoInfo();
				crgi = new RuleGeoInfo();
				crdrgi = new RuleGeoInfo();
			}
	
			ruleInfo.add(rgi);
			antInfo.add(argi);
			consInfo.add(crgi);
			consRuleDiffInfo.add(crdrgi);

			// Set the rule id and part for the rule geo info objects.
			int Id = rules.get(index).getId();
			rgi.setRuleID(Id);
			argi.setRuleID(Id);
			crgi.setRuleID(Id);
			crdrgi.setRuleID(Id);

			rgi.setRulePart(RuleGeoInfo.RulePart.RULE);
			argi.setRulePart(RuleGeoInfo.RulePart.ANTECEDENT);
			crgi.setRulePart(RuleGeoInfo.RulePart.CONSEQUENT);
			crdrgi.setRulePart(RuleGeoInfo.RulePart.CONSRULEDIFF);
	
			ItemSet antecedent = rules.get(index).getAntecedent();
			// Antecedent items are collected only when present; consequent items are always
			// collected below.
			if (antecedent.length() > 0)
			{
				// If antecedent is empty no other rules can have the same consequent as this rule
				// In this case there won't be any consequent rules that need to be worried about
				// difference for.
				int[] theArray = antecedent.getTheArray();
				for (int i: theArray)
				{
					Integer item = i;
					ruleItems.add(item);
				}

			}

			ItemSet consequent = rules.get(index).getConsequent();
			int[] theArray = consequent.getTheArray();
			for (int i: theArray)
			{
				Integer item = i;
				ruleItems.add(item);
			}
		}

		// Find items in rule sets that have shape dependencies for any of the inspected shape levels
		// This function stores non-null maps of shape dependencies listed under an item name it occurs with
		// mapped to the name of the Id variable.
		int nAssocs = prepareShapeAssociations(ruleItems);
		// With no associations idVars stays null, and processRecords then skips all records,
		// leaving every RuleGeoInfo empty.
		if (nAssocs == 0)
		{
			shapeVarAssociations = null;
			log.debug("Warning: No associations between rule items and shape IDs found");
		}
		else
		{
			idVars = new HashSet<Integer>();
		}
		
		log.debug("[STAR GeoInfoMapper] initMapper() Exit");

	}

	// set metadata and settings directly, without parsing parameters
	void setMetadataAndSettings(VarList varList, AprioriSettings sett)
	{
		this.varList = varList;
		aprSettings = sett;
	}

	@Override
	public void processRecords(RecordIterator recordIterator)
	{
		// Check for error condition where shape vars were not associated to rule items
		if (shapeVarAssociations == null || idVars == null)
		{
			return;
		}

		// One buffer is reused for every record; createTransactionAndEncRecord overwrites it
		// before each transaction is examined.
		long[] encodedRec = new long[varList.size()]; // Prepare array of encoded values
	
		// loop over all records
		while (recordIterator.hasNext())
		{
			Record record = (Record) recordIterator.next();
			ARTransaction trans;

			trans = (ARTransaction) th.createTransactionAndEncRecord(record, encodedRec);
			// A null transaction means the record was not turned into a transaction; it is counted
			// as excluded and not as a transaction.
			if (trans == null)
			{
				nExcluded++;
				continue;
			}
			
			// Counts are weighted by transaction frequency, so one record with frequency 3 adds 3
			// to nTrans.
			nTrans += trans.getFreq();

			// For every rule in the rule list check if it's matched by this transaction
			int index = 0;
			for (AssociationRule rule: rules)
			{
				ItemSet antecedent = rule.getAntecedent();
				
				// Empty antecedent triggers the rule.
				// If only an antecedent is found, then that's it. If antecedent and consequent are
				// found, then only one of them should increase the data summary, not both, otherwise
				// it would be counted twice when these datasets are merged.
				
				boolean hasAnt = false;
				// An empty antecedent counts as matched but updates no antecedent info, so a
				// matching transaction goes into the rule info and never into the difference info.
				if (antecedent.length() == 0)	// No antecedent -> just a consequent, dataset is same as Consequent dataset!
				{
					hasAnt = true;
				}
				else if (trans.contains(antecedent))
				{
					hasAnt = true;
					RuleGeoInfo aInfo = antInfo.get(index);
					updateRuleGeoInfo(record, trans.getFreq(), rule, aInfo, encodedRec);
				}
	
				ItemSet consequent = rule.getConsequent();
				if (trans.contains(consequent))
				{
					RuleGeoInfo cInfo = consInfo.get(index);
					updateRuleGeoInfo(record, trans.getFreq(), rule, cInfo, encodedRec);

					// A consequent hit goes to the rule info when the antecedent also matched,
					// otherwise to consRuleDiffInfo, so each consequent transaction lands in
					// exactly one of the two.
					if (hasAnt)
					{
						RuleGeoInfo rInfo = ruleInfo.get(index);
						updateRuleGeoInfo(record, trans.getFreq(), rule, rInfo, encodedRec);
					}
					else
					{
						RuleGeoInfo rInfo = consRuleDiffInfo.get(index);
						updateRuleGeoInfo(record, trans.getFreq(), rule, rInfo, encodedRec);
					}
				}
				
				// index must advance for every rule, matched or not, to stay aligned with the info
				// lists.
				index++;
			}
		}
	}

	// update lists and objects in RuleGeoInfo with info from the current transaction 
	private void updateRuleGeoInfo(Record record, double freq, AssociationRule rule, RuleGeoInfo rInfo, long[] encodedRec)
	{
		// clear the id var list
		idVars.clear();
		
		// identify shape vars to fill the shape id var list first
		// coords
		if (eventCoord != null)
		{
			// A missing x or y skips the scatterplot update but still records shape ids below.
			double x = ACUtils.doubleValue(record.getField(eventCoord.first));
			double y = ACUtils.doubleValue(record.getField(eventCoord.second));
			if (!(MissingValue.isMissing(x) || MissingValue.isMissing(y)))
			{
				rInfo.getEventScatter().updateData(freq, 1.0, x, y);
			}
		}

		ItemSet rulePart = null;
		// RULE entries look at the antecedent here and the consequent below; other parts look at a
		// single side.
		switch (rInfo.getRulePart())
		{
			case RULE:
			case ANTECEDENT:
				rulePart = rule.getAntecedent();
				break;
			case CONSEQUENT:
			case CONSRULEDIFF:
				rulePart = rule.getConsequent();
				break;
			default:
				break;
		}
		
		findRelatedShapes(rulePart, rInfo, encodedRec);
		// For rules (same transaction has both antecedent and consequent, often only one item) need to look
		// at consequent also for drilldowns (shape ids are added to the shape data of the rule)
		if (rInfo.getRulePart() == RuleGeoInfo.RulePart.RULE)
		{
			// For a RULE with an empty antecedent only the consequent adds shape ids.
			findRelatedShapes(rule.getConsequent(), rInfo, encodedRec);
		}
	}

	void findRelatedShapes(ItemSet rulePart, RuleGeoInfo rInfo, long[] encodedRec)
	{
		int[] theArray = rulePart.getTheArray();
		for (int i: theArray)
		{
			// get fields by item id
			Integer item = i;
			// Items are indexed directly into the list, which holds one slot per item up to the
			// largest rule item; null slots have no shape association.
			Map<Integer, Integer> theMap = shapeVarAssociations.get(item);
			if (theMap == null)
			{
				continue;
			}
			long longItem = item;
			// for this association/shape, get all id var names and values
			for (Map.Entry<Integer, Integer> fieldAssoc : theMap.entrySet())
			{
				// get id by field index; contrary to names it's safe to assume that the index of the names vars is
				// the same as the field index in the record
				int varIndex = fieldAssoc.getKey();
				// A field counts only when its encoded value in this record equals the item, that
				// is when this item was set through that field.
				if (encodedRec[varIndex] == longItem)
				{
					int shapeVar = fieldAssoc.getValue();
					long shapeId = encodedRec[shapeVar]; 
					// Negative encoded shape values are ignored.
					if (shapeId >= 0)
					{
						// separate Event Location Shapes
						if (shapeVar == eventLocationIdVar)
						{
							rInfo.getEventIds().add(shapeId);
						}
						else
						{
							rInfo.addGeoContextId(shapeVar, shapeId);
						}
					}
				}
			}
		}
	}

	/*
	 * Find the associations of item names to geospatial dependent id variables.
	 * This has to be done only once per rule, the operation can take a long time over millions of records.
	 * 
	 * Fills a List<Map> indexed by item; map keys are the item's var IDs and values are the IDs of related shape vars.
	 * Returns the number of associations found.
	 */
	int prepareShapeAssociations(TreeSet<Integer> ruleItems)
	{
		// need shape dependencies: List of dependent vars for each shape level, represented by a map[shapeVar, List<IDVarsForShapeVar>]
		// need same encoding: List of same encoded vars, represented by a List[List]. each list is a group of same encoded vars

		// Approach:
		// for each item
		// -- get list of fields
		// -- for each field, get shape level by looking in shape dependencies
		// -- for each field with non-null shape variable, get fields of shape variables for all shape values
		// ---- run check on names found through all shape dependent variables (this can be run many times for an item!)

		// -- create a map of one item, containing only one null or multiple non-null associations for that item name
		// -- update global map with the item map


		Map<Integer, List<Integer>> shapeDep = aprSettings.getMetadataSettings().getShapeDependencies();
		// sameEnc may be null; it then contributes no extra fields.
		ArrayList<ArrayList<Integer>> sameEnc = aprSettings.getMetadataSettings().getSameEncoding();

		ArrayList<Integer> items = new ArrayList<Integer>(ruleItems.size());
		items.addAll(ruleItems); 	// the treeset contains the items in sorted order! No Comparator needed or wanted!
									// item ranges from 0 to n-1
		// find the largest item in the set
		int maxItem = items.get(items.size()-1);

		// Structure to hold the result mappings of fields to shape vars
		// each List element represents an item; the check for null is for find
		// out if the associations have already been investigated
		// Each item is the arraylist location, each member of the list that gets set
		// is a Map: <field index: shape var index>
		shapeVarAssociations = new ArrayList<Map<Integer, Integer>>(maxItem+1);	// need to define size because of set()
		// fill
		for (int i = 0; i < (maxItem+1); i++)
		{
			shapeVarAssociations.add(null);
		}
		
		int result = 0;
		
		// For each item find and add the name of zero, one or many id vars related to an shape/geospatially dependent var
		// do not add to the map in case there is no such var
		for (Integer item: items)
		{
			// Get Variable index of the item
			int oneField = th.findVarIndex(item);	// using the same mapping arrays as item <-> var encoder and varList

			// get list of same encoding vars
			ArrayList<Integer> otherFields = null;

			if (sameEnc != null)
			{
				for (ArrayList<Integer> sameEncList: sameEnc)	// sameEncList is the inner list of vars in a same enc group
				{
					// check if one field is in a same encoding group
					if (sameEncList.contains(oneField))
					{
						if (otherFields == null)
						{
							otherFields = new ArrayList<Integer>();
						}
						for (Integer anItem: sameEncList)
						{
							// This compares field indices, so only the item's own field is
							// excluded.
							if (anItem.intValue() != oneField)
							{
								otherFields.add(anItem);
							}
						}
					}
				}
			}

			// Prepare the map which will hold all the associations
			Map<Integer, Integer> oneMap = new HashMap<Integer, Integer>();

			// For item's field, perform check on each shape level:
			// get list of dependent vars for item's var
			for (Map.Entry<Integer, List<Integer>> pair : shapeDep.entrySet())
			{
				if (pair.getValue().contains(oneField))
				{
					int key = pair.getKey();
					// If a field appears under several shape variables, the last one visited in
					// shapeDep wins.
					oneMap.put(oneField, key);	// shape level: level index := variable index of the level
				}
				
				if (otherFields != null)
				{
					// See if other fields in the same encoding group are in the depVar list
					for (Integer otherField: otherFields)
					{
						if (pair.getValue().contains(otherField))
						{
							int key = pair.getKey();
							oneMap.put(otherField, key);	// shape level: level index := variable index of the level
						}
					}
				}
			}
			if (!oneMap.isEmpty())
			{
				shapeVarAssociations.set(item, oneMap);	// add map for an item when it has items
				// result counts field-to-shape entries, not items; two fields mapped for one item
				// add 2.
				result += oneMap.size();
			}
			oneMap = null;
		}

		return result;
	}

	// get the GeoInfo content of this mapper form the information updated during processRecords
	@Override
	public Map<String, ACSerializable> getMapperResults()
	{
		log.debug("[star GeoInfoMapper] getMapperResults() Enter");

		Map<String, ACSerializable> results = new TreeMap<String, ACSerializable>();
		GeoInfoMRResult result = new GeoInfoMRResult();
	
		// TODO add missing info about error, eg. failed rules, for reporting back to user
		result.setExcluded(nExcluded);
		result.setTransCount(nTrans);
		result.setRuleInfo(ruleInfo);
		result.setAntInfo(antInfo);
		result.setConsInfo(consInfo);
		result.setDiffInfo(consRuleDiffInfo);

		// Now fill the map with thing to return to the calling Mapper
		String key = "ARGeoInfo";	// don't use names, this would also have to be known to the reducer
		results.put(key, result);
		if (log.isDebugEnabled())
		{
			log.debug ("[star armapper] key: " + key);
			log.debug ("[star armapper] value: ");
			log.debug ("[star armapper] number of RuleGeoInfo objects is: " + result.getRuleInfo().size());
		}

		log.debug("[star armapper] getMapperResults() Exit");

		return results;
	}

}
