/*
 * Merges the per-item condition FP-trees produced by mappers and streams them back out, along with
 * a single stats record. initReducer must run first: it reads the shared transaction count and
 * variable list, turns a percentage minimum support into a fraction and creates the sorted tree
 * map. mergeMapperResults then fills that map, combining trees that share an item id, and stores
 * one entry iterator in a field. Channel 0 walks that shared iterator, so its records can be
 * consumed only once across all of the channel's iterators; every other channel index yields one
 * stats record.
 */
package com.qualara.ac.association.pfp;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.datasources.FPRecordHelper;
import com.qualara.ac.association.fpgrowth.ExcludeFPTree;
import com.qualara.ac.association.fpgrowth.FPTree;
import com.qualara.ac.association.fpgrowth.FrequentPattern;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.FPGrowthSettings;
import com.qualara.ac.association.util.Utils;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reducer whose results leave through two record channels instead of a returned result map.
 */
public class FPGrowthReducer extends DataRecordProducer implements Reducer {

	private static final Logger log = LogManager.getLogger(FPGrowthReducer.class);
	private double minSupport = 0.8;
	private FPGrowthSettings settings = null;
	/**
	 * Returned by getReduceResults; nothing in this class adds entries to it.
	 */
	private Map<String, ACSerializable> results = new HashMap<String, ACSerializable>();

	public FPGrowthReducer(AssociationAlgorithmSettings settings) {
		this.settings = (FPGrowthSettings) settings;
	}

	private List<FrequentPattern> patterns = null;
	private Map<Integer, FPTree> conditionTrees = null;
	private Integer[] fpIds = null;

	/**
	 * Set at the end of mergeMapperResults and advanced by every iterator from the condition tree
	 * channel; it is null until that method has run.
	 */
	private Iterator<Map.Entry<Integer, FPTree>> it = null;
	private int index = -1;
	private FrequentPattern pattern = null;
	private Long transactions = Long.valueOf(0);
	private FPStatsResult statsResult = new FPStatsResult();
	private List<IIPair> excludePairs;
	private List<Map<Integer, Boolean>> excludeMaps;
	private FPRecordHelper rh = null;

	@Override
	public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
		// Two channels match getRecordChannel, where index 0 yields trees and any other index
		// yields the stats record.
		this.setMaxChannel(2);
		FPShareData fpSharedData = new FPShareData();
		// With no shared data the defaults stay in place: zero transactions and an empty VarList.
		if (sharedData != null) {
			try {
				fpSharedData.readObject(sharedData);
			} catch (IOException e) {
				throw new ACException(ACMessages.SERIALIZATION_ERROR);
			}
		}
		this.transactions = fpSharedData.getTransactions();
		// The caller's varList is replaced by the one carried in the shared data, so the record
		// helper uses the mappers' variables.
		varList = fpSharedData.getVarList();
		rh = new FPRecordHelper(varList, this.settings, null, null);
		this.excludeMaps = rh.createExcludeMap();
		minSupport = this.settings.getMinRuleSupport();
		// A value above 1 and up to 100 is read as a percentage, so 5 becomes 0.05; a value of 1
		// or less is already a fraction, and a value above 100 is left unchanged.
		if (minSupport > 1 && minSupport <= 100)
			minSupport *= 0.01;
		// Created here rather than in mergeMapperResults, so this method must be called before any
		// merging.
		this.conditionTrees = new TreeMap<Integer, FPTree>();
	}
	
	/*
	 * Merges the condition FPTrees coming from the mappers by item id. The
	 * TreeMap keeps the merged trees in item order.
	 */

	ExcludeFPTree fpTree = null;
	
	public void mergeMapperResults(RecordIterator iterator) 
	{
		long t1 = System.currentTimeMillis();
		 
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss:SSS"); 
		String formatStr = formatter.format(new Date()); 
		 if(log.isInfoEnabled()) 
	 			log.info("before growth time: "+formatStr); 
	 		 
		int maxItemSets = this.settings.getMaxItemSets();

		// The absolute count threshold, for example 0.05 support times 2000 transactions gives
		// 100.
		double minCount = minSupport * transactions.longValue();
		
		patterns = new ArrayList<FrequentPattern>();
		int id = -2;
		while (iterator.hasNext()) {
			// Each incoming record decodes to one ExcludeFPTree that carries the item id it
			// belongs to.
			ExcludeFPTree res = Utils.createResultObject(ExcludeFPTree.class, iterator);
				
			id = res.getId();
			FPTree fpTree = conditionTrees.get(id);
			// The first tree seen for an id becomes the stored accumulator itself, and later trees
			// with the same id are merged into it.
			if (fpTree == null) {
				fpTree = (FPTree)res;
				conditionTrees.put(id, fpTree);
			} else {
				fpTree.merge(res);
			}	
		}

		Set<Map.Entry<Integer, FPTree>> set = conditionTrees.entrySet();
		// Taken only after every merge, because changing the TreeMap after this point would make
		// the fail-fast iterator throw on its next use.
		it = set.iterator();
		
		formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss:SSS"); 	 		 
     	formatStr = formatter.format(new Date());
     	if(log.isInfoEnabled()){
			log.info("[star FPGrowthReducer] after growth time: "+formatStr); 
			log.info("[star FPGrowthReducer] patterns size: "+patterns.size()); 
     	}
     	if (log.isDebugEnabled() && patterns != null) {
			log.debug("[star FPGrowthReducer: ] patterns size: " + patterns.size());
			for (int i = 0; i < patterns.size(); i++) {
				log.debug(i + ": " + ACUtils.toList(patterns.get(i).getItemSet()) + ": " + patterns.get(i).getFrequency());
			}
			System.currentTimeMillis();
		}
		
		long  t2= System.currentTimeMillis();
     	// Elapsed milliseconds for reading and merging all mapper trees.
     	log.debug("[star FPGrowthReducer] generateCondition Tree time: "+ (t2-t1));
	}

	public Map<String, ACSerializable> getReduceResults() {
		return results;
	}

	public RecordChannel getRecordChannel(int index) {
		return index == 0 ? createConditionTreeChannel() : createStatsChannel();
	}

	/*
	 * Channel that emits each merged condition tree as a record
	 */

	public RecordChannel createConditionTreeChannel() {
		// Each record carries one merged tree, in ascending item id order, as an opaque value.
		return new RecordChannel() {

			public DataModel getDataModel() {
				return new DataModel() {
					{
						// A single placeholder field of unknown type that describes the one opaque
						// value in each record.
						Field field = new Field.Builder().setName("DUMMY_NAME").setMeasure(Measure.TYPELESS).setStorage(Storage.UNKNOWN)
								.setRole(Role.INPUT).setStructure(Structure.PRIMITIVE).build();
						this.fields = new Fields(field);
					}
				};
			}

			public RecordIterator getRecordIterator() {
				return new RecordIterator() {
					
					
					public boolean hasNext() {

						// All iterators from this channel share the same entry iterator, so
						// calling getRecordIterator again continues where the last one stopped.
						return it.hasNext();
					}

					public Record next() {

						// The tree is wrapped once per record, and getField returns that same
						// value for every position.
						FPTree tree = it.next().getValue();
						return new Record() {
							OpaqueVal v = Utils.buildValue(tree);

							public DataVal getField(int pos) {
								return v;
							}

							public int getNumFields() {
								return 1;
							}
						};
					}

					public float getProgress() {
						return 0;
					}
				};
			}

			public String getName() {
				return "redResultsChannel";
			}
		};
	}

	/*
	 * The second channel to return stats results to process, result of
	 * maxItemSets maximum
	 */
	public RecordChannel createStatsChannel() {
		// Channel with no declared fields that carries the merged stats object as its only value.
		return new CustomRecordChannel() {
			public DataModel getDataModel() {
				return new DataModel() {
					{
						fields = new Fields();
					}
				};
			}

			public String getName() {
				return "statResultsChannel";
			}

			@Override
			public RecordIterator getRecordIterator() {
				return new RecordIterator() {
					// Makes hasNext true on the first call only, so each iterator from this
					// channel yields exactly one record.
					boolean hasNext = true;

					public boolean hasNext() {
						if (hasNext) {
							hasNext = false;
							return true;
						}
						return false;
					}

					public float getProgress() {
						return 0;
					}

					public Record next() {
						return new Record() {
							// Built when the record is created, so it reflects statsResult at the
							// moment next is called.
							OpaqueVal v = Utils.buildValue(statsResult);

							public DataVal getField(int pos) {
								return v;
							}

							public int getNumFields() {
								return 1;
							}
						};
					}

				};
			}
		};
	}
}
