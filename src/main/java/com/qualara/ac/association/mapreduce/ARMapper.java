/*
 * Runs the map side of a level-by-level Apriori search for frequent item sets. initMapper parses
 * the job parameters and the shared state, and init picks the search size from the state's level:
 * level 0 counts single items in itemDict, level 1 counts pairs, and higher levels count either
 * the shared candidate sets or sets built from the previous level's sets, both in a
 * MapperSetDictionary. processRecords then sends the records to the counting method for that size,
 * adding weighted transaction totals to nTrans, and getMapperResults splits the counts into one
 * result per reducer. init must run before processRecords, and processRecords before
 * getMapperResults.
 */
package com.qualara.ac.association.mapreduce;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.association.algorithms.apriori.AprioriTransactionManager;
import com.qualara.ac.association.datasources.ARTransaction;
import com.qualara.ac.association.datasources.ARTransactionHelper;
import com.qualara.ac.association.datasources.Transaction;
import com.qualara.ac.association.dictionary.DictionaryFailure;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.dictionary.MapperSetDictionary;
import com.qualara.ac.association.dictionary.SetCounter;
import com.qualara.ac.association.dictionary.SetDescriptor;
import com.qualara.ac.association.settings.AprioriSettings;
import com.qualara.ac.association.settings.ParametersParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ARMapper implements Mapper {

	private static final Logger log = LogManager.getLogger(ARMapper.class);
	/**
	 * When there are more than this many candidates and fewer than smallFieldsSize analysis
	 * fields, processRecords uses the two-key index, whose table grows with the square of the item
	 * count.
	 */
	private static final int smallCandidatesize = 5000;
	private static final int smallFieldsSize = 200;
	private AprioriSettings aprSettings = null;
	private VarList varList = null;
	/**
	 * Counts sets of size 2 and larger; it stays null at level 0, which is how getMapperResults
	 * tells the two kinds of result apart.
	 */
	private MapperSetDictionary dictionary = null;

	/**
	 * current size of item sets we are looking for. For example, frequent
	 * items will have setSize == 1. Frequent pairs will have setSize == 2.
	 * Frequent triplets will have setSize == 3, etc.
	 */
	private int setSize = 0;

	/** Dictionary used for calculating frequent items. */
	private HashMap<Integer, Integer> itemDict = null;

	/**
	 * Candidate sets taken from the shared state when the candidate flag is on; setSize is taken
	 * from the first one's length, and pruneCandidates removes pairs from it.
	 */
	private TreeSet<ItemSet> candidateItemsets = null;

	/**
	 * Sum of the frequency weights of the transactions counted; sent with every result.
	 */
	private int nTrans = 0;
	/**
	 * Level 0 only: number of records that gave no transaction or an empty one, while nWExcluded
	 * sums their weights.
	 */
	private int nExcluded = 0;
	private int nWExcluded = 0;
	/**
	 * Level 0 only: number of records that gave a non-empty transaction.
	 */
	private int nValid = 0;

	/**
	 * Built in init; turns records into transactions and supplies the encoders, item offsets and
	 * field indices that the pair and candidate methods read directly.
	 */
	ARTransactionHelper th = null;

	private boolean needPruneCandidates = false;



	@Override
	public void initMapper(Parameters parameters, VarList varList,
			DataInput sharedData) {
		log.debug("[star armapper] initMapper() Enter");

		this.varList = varList;

		// Parse parameters, that is being sent along with the job
		ParametersParser paramParser = new ParametersParser();
		this.aprSettings = (AprioriSettings) paramParser.parse(parameters, this.varList);

		// Parsing the shared data infrastructure
		ARMapperState state = new ARMapperState();
		try {
			// The shared data carries the level and the item sets from the previous pass; a read
			// failure is reported as a serialization error.
			state.readObject(sharedData);
		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}

		// Init mapper from the state
		init(state);
	}

	/**
	 * Sets the two inputs init needs, in place of the parsing done in initMapper; call it before
	 * init(state).
	 */
	void setMetadataAndSettings(VarList varList, AprioriSettings sett) {
		this.varList = varList;
		this.aprSettings = sett;

	}

	/**
	 * Builds the transaction helper and chooses setSize and the counting structure from the
	 * state's level; varList and aprSettings must be set first, by initMapper or
	 * setMetadataAndSettings.
	 */
	void init(ARMapperState state) {

		th = new ARTransactionHelper(varList, aprSettings);
		log.debug("[star armapper] Number of items: "+th.getTotalNItems());


		int level = state.getLevel();
		switch(level) {
		case 0:
			// This is the initial search for frequent items.
			setSize = 1;
			// Keys are item numbers and values are summed frequency weights.
			itemDict = new HashMap<Integer, Integer>(th.getTotalNItems());

			break;

		case 1:
			TreeSet<ItemSet> prevSets = state.getSetList();
			// Level 1 always searches pairs, and the dictionary is given the previous level's
			// sets.
			setSize = level+1;
			dictionary = new MapperSetDictionary(setSize, aprSettings.getDictSettings(),
					prevSets);
			break;

		default:
			// When enabled, the shared sets are the candidate item sets to count
			if (aprSettings.getFlagOfUseCandidateItemSets()) {
				candidateItemsets = state.getSetList();

				// The size comes from the first candidate, so the shared list must not be empty
				// here or next() throws NoSuchElementException; this dictionary gets no previous
				// sets.
				setSize = candidateItemsets.iterator().next().length();
				dictionary = new MapperSetDictionary(setSize, aprSettings.getDictSettings(),
						null);
			} else {
				prevSets = state.getSetList();

				Iterator<ItemSet> it = prevSets.iterator();
				// With no previous sets, the set size follows the level, as for level 1, and the
				// dictionary is built from the empty list.
				setSize = it.hasNext() ? it.next().length()+1 : level+1;
				dictionary = new MapperSetDictionary(setSize, aprSettings.getDictSettings(),
						prevSets);
			}

			break;
		}

		if (log.isDebugEnabled()) {
			log.debug("[star armapper] search level is: "+setSize);
		}

		log.debug("[star armapper] initMapper() Exit");
	}

	public boolean isNeedPruneCandidates() {
		return needPruneCandidates;
	}

	@Override
	public void processRecords(RecordIterator recordIterator) {

		// The branch follows the setSize chosen in init, so processRecords must not be called
		// before init.
		switch (setSize) {
		case 1:

			while (recordIterator.hasNext()) {
				Record record = recordIterator.next();

				Transaction trans = th.createTransaction(record);
				// A record with no items is counted as excluded, once unweighted and, when a
				// transaction exists, once by its weight, and adds nothing to nTrans.
				if (trans == null || trans.size()==0) {
					nExcluded++;
					if (trans != null) {
						nWExcluded += trans.getFreq();
					}

					continue;
				}

				// Got here -> we have valid transaction
				int freq = trans.getFreq();
				// Each transaction counts with its frequency weight, so a record weighted 3 adds 3
				// to nTrans and to the count of each of its items.
				nTrans += freq;
				nValid++;

				// Updating item frequencies
				for (int i=0; i<trans.size(); i++) {
					int item = trans.getItemAt(i);

					// The first sight of an item stores the weight and later sights add to it,
					// e.g. weights 2 then 3 give 5.
					Integer count = itemDict.get(item);
					if (count == null) {
						itemDict.put(item, freq);
					} else {
						itemDict.put(item, count+freq);
					}

				}
			}

			break;
		case 2:
			processPairs(recordIterator);
			
			break;
		default:
			if (aprSettings.getFlagOfUseCandidateItemSets()) {
				// Many candidates over few fields use the two-key index; otherwise the one-key
				// index is used, which does not allocate the totalNItems by totalNItems table.
				if (candidateItemsets.size()>smallCandidatesize && th.getVarIndices().length < smallFieldsSize) {
					processRecordsWithCandidateItemSetsTwoKey(recordIterator);
				} else {
					processRecordsWithCandidateItemSets(recordIterator);
				}
			} else {
				processRecordsGeneral(recordIterator);
			}

			break;
		}
	}

	/**
	 * Drops from candidateItemsets every two-item set whose items both come, in some record, from
	 * a pair of fields listed as excluded. It needs candidateItemsets, so it only applies after
	 * init took the candidate branch, and it reads the records it is given to the end.
	 */
	public void pruneCandidates(RecordIterator recordIterator) {
		ArrayList<IIPair> varPairs = aprSettings.getMetadataSettings().getFieldPairsToExclude();
		// Collecting keys
		TreeMap<Integer, Set<Integer>> varMap = new TreeMap<Integer,Set<Integer>>();
		for (IIPair pair: varPairs) {
			int ind1 = pair.first;
			int ind2 = pair.second;
			// Pairs are stored with the smaller field index as key, so (7,3) and (3,7) land in the
			// same entry and duplicates collapse in the TreeSet.
			if (ind1 > ind2) {
				ind1 = ind2;
				ind2 = pair.first;
			}

			Set<Integer> value = varMap.get(ind1);
			if (value == null) {
				value = new TreeSet<Integer>();
				varMap.put(new Integer(ind1), value);
			}
			value.add(new Integer(ind2));
		}
		Encoder[] encoders = th.getEncoders();
		int[] itemOffsets = th.getItemOffsets();
		// localIndices maps a record field index to that field's position in the encoder and
		// offset arrays.
		int[] localIndices = th.getLocalIndices();
		// One array and one ItemSet are reused for every lookup, so no set is allocated per pair.
		int[] tmp = {1, 2};
		ItemSet smallItemset = new ItemSet(tmp);

		while(recordIterator.hasNext()) {
			Record record = recordIterator.next();
			for (Map.Entry<Integer, Set<Integer>> pair: varMap.entrySet()) {
				int localInd = localIndices[pair.getKey().intValue()];
				DataVal datVal = record.getField(pair.getKey());
				double dVal = encoders[localInd].encodeConst(datVal);
				if (MissingValue.isMissing(dVal)) {
					continue;
				}
				int val = (int)dVal;
				// An item number is the field's encoded value plus the field's offset, e.g. code 2
				// with offset 10 gives item 12.
				int item1 = val + itemOffsets[localInd];
				tmp[0] = item1;

				for (Integer second: pair.getValue()) {
					localInd = localIndices[second.intValue()];
					datVal = record.getField(second);
					dVal = encoders[localInd].encodeConst(datVal);
					if (MissingValue.isMissing(dVal)) {
						continue;
					}
					int item2 = ((int)dVal) + itemOffsets[localInd];
					tmp[1] = item2;
					// Equal items form no pair, so nothing is removed for them.
					if (item2 == item1) {
						continue;
					}
					// The set is looked up with its items in ascending order; when item1 is larger
					// they are swapped, e.g. 12 and 5 give {5, 12}, and afterwards tmp[0] is put
					// back to 12 for the next partner field.
					boolean orderOK = item1<item2;
					if (!orderOK) {
						tmp[0] = item2;
						tmp[1] = item1;
					}
					smallItemset.updateItemSet(tmp);
					// Removal goes by the TreeSet's ordering of the reused ItemSet; a pair that is
					// not a candidate leaves the set unchanged.
					candidateItemsets.remove(smallItemset);
					if (!orderOK) {
						tmp[0] = item1;
					}
				}
			}
		}
	}

	private void processPairsSpecial(RecordIterator recordIterator) {
		log.debug("[star armapper] processPairsSpecial() Enter");
		Encoder[] encoders = th.getEncoders();
		int[] varIndices = th.getVarIndices();
		int[] itemOffsets = th.getItemOffsets();
		int[] encodedRecord = new int[itemOffsets.length];
		int freqIndex = aprSettings.getMetadataSettings().getFreqWeightIndex();
		int freq = 1;
		ArrayList<IIPair> varPairs = aprSettings.getMetadataSettings().getFieldPairsToExclude();
		HashSet<IIPair> skipPairs = new HashSet<IIPair>();
		skipPairs.addAll(varPairs);
		IIPair temp = new IIPair();
		int[] seq = new int[2];
		int[] order = {1, 2};
		ItemSet tempIS = new ItemSet(order);
		int[] tempArr = new int[2];

		while (recordIterator.hasNext()) {
			Record record = recordIterator.next();
			Arrays.fill(encodedRecord, 0);
			if (freqIndex >= 0) {
				DataVal datVal = record.getField(freqIndex);
				double dfreq = ACUtils.doubleValue(datVal);
				if (MissingValue.isMissing(dfreq) || dfreq < 0.5) {
					continue;
				}
				freq = (int)(dfreq+0.5);
			}

			// Collecting items
			int count = 0;
			for (int i=0; i<varIndices.length; i++) {
				DataVal datVal = record.getField(varIndices[i]);
				double dVal = encoders[i].encodeConst(datVal);
				if (!MissingValue.isMissing(dVal)) {
					int val = (int)dVal;
					int item = val + itemOffsets[i];
					count++;
					if (dictionary.itemOk(item)) {
						encodedRecord[i] = item; 
					}
				}
			}

			if (count == 0) {
				continue;
			}

			nTrans += freq;

			if (count == 1) {
				continue;
			}

			try {
				// Here we need to add all pairs to the dictionary
				for (int j=0; j<varIndices.length; j++) {
					int item1 = encodedRecord[j];
					if (item1 <= 0) {
						continue;
					}

					temp.first = varIndices[j];

					seq[0] = j;

					tempArr[1] = item1;

					for (int k=j+1; k<varIndices.length; k++) {
						int item2 = encodedRecord[k];
						if (item2 <= 0 || item2 == item1) {
							continue;
						}

						temp.second = varIndices[k];

						if (skipPairs.contains(temp)) {
							continue;
						}

						seq[1] = k;



						if (item1 > item2) {
							tempArr[0] = item2;
							tempIS.updateItemSet(tempArr);
							SetCounter counter = dictionary.incrementCount(tempIS, freq);
							if (counter == null) {
								// Here we may have a large number of filtered by dictionary
								// item set pairs we need to add to dictionary.
								SetDescriptor desc = new SetDescriptor();
								desc.setCount(freq);
								dictionary.addSet(tempIS, desc);
								tempIS = new ItemSet(tempIS);
							}
						} else {

							SetCounter counter = dictionary.incrementCount(encodedRecord, seq, 2, freq);
							if (counter == null) {
								// Here we may have a large number of filtered by dictionary
								// item set pairs we need to add to dictionary.
								SetDescriptor desc = new SetDescriptor();
								desc.setCount(freq);
								dictionary.addSet(encodedRecord, seq, 2, desc);

							}
						}
					}
				}
			} catch (DictionaryFailure e) {
				e.printStackTrace();
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		}
		log.debug("[star armapper] processPairsSpecial() Exit");
	}

	/**
	 * Counts sets of setSize through AprioriTransactionManager, which updates the dictionary from
	 * each transaction.
	 */
	private void processRecordsGeneral(RecordIterator recordIterator) {
		log.debug("[star armapper] processRecordsGeneral() Enter");

		AprioriTransactionManager trManager = new AprioriTransactionManager(varList.size(), setSize, 0, false);
		while (recordIterator.hasNext()) {
			Record record = recordIterator.next();

			Transaction trans = th.createTransaction(record);
			if (trans == null || trans.size() == 0) {
				continue;
			}

			// Here is the implementation of our algorithm
			if (trans.size() >= setSize) {

				trManager.handleTransaction(dictionary, trans, setSize);
			}

			// Got here! This is OK record. Incrementing the counter	
			nTrans += trans.getFreq();
		}

		log.debug("[star armapper] processRecordsGeneral() Exit");
	}

	/**
	 * Converts results (if any) to the java map
	 * @return results keyed by reducer index
	 */
	@Override
	public Map<String, ACSerializable> getMapperResults() {
		log.debug("[star armapper] getMapperResults() Enter");
		Map<String, ACSerializable> results = new TreeMap<String, ACSerializable>();
		// With managed reducer numbers the actual count is used, else the configured count; at
		// level 0 it must be at least 1, since it divides the item count below.
		int nReducers = 1;
		if (aprSettings.getFlagOfManageRN()) {
			nReducers = aprSettings.getActualNumOfReducers();
		}
		else {
			nReducers = aprSettings.getNumOfReducers();
		}
		// Results for item set (pairs and larger) calculations
		if (dictionary != null) {

			// The dictionary splits its sets into nReducers result objects, and result i is stored
			// under the key made from i, together with the total transaction count.
			dictionary.prepareResultObjects(nReducers);
			for (int i=0; i<nReducers; i++) {
				ARMapperResult res = new ARMapperResult();
				res.setSetList( dictionary.getResultObject(i) );
				res.setTransCount(nTrans);
				String key = ""+i;
				res.setKey(i);
				results.put(key, res);
				if (log.isDebugEnabled()) {
					log.debug("[star armapper] to reducer " + i);
					log.debug("[star armapper] key: " + key) ;
					log.debug("[star armapper] value: ");
					log.debug("[star armapper] number of itemsets is: " + dictionary.getResultObject(i).size());
					log.debug("[star armapper] N transactions=" + nTrans);
				}
			}
		}
		// Results from item frequency calculation
		else {
			// Items are numbered from 1 and split into equal ranges: with 10 items and 3 reducers
			// each gets 3, so reducer 0 takes items 1 to 3, reducer 1 takes 4 to 6 and reducer 2
			// takes 7 to 9.
			int nItemsPerReducer = th.getTotalNItems()/nReducers;
			for (int i=0; i<nReducers; i++) {
				ARMapperResult res = new ARMapperResult();
				List<Tuple2<ItemSet, Integer>> list =
						new ArrayList<Tuple2<ItemSet, Integer>>(nItemsPerReducer);
				for (int j=0; j<nItemsPerReducer; j++) {
					// Here we compute item and dictionary value by which we need
					// to make lookup
					int item = i*nItemsPerReducer + j + 1;
					Integer value = itemDict.get(item);
					// Items never seen in any transaction are left out of the list.
					if (value != null) {
						ItemSet singleton = new ItemSet(item);

						list.add(new Tuple2<ItemSet, Integer>(singleton, value));
					}
				}

				// The last reducer also takes the remainder, item 10 in that example; with fewer
				// items than reducers the share is 0 and every item goes here.
				if (i == nReducers-1) {
					for (int j=nReducers*nItemsPerReducer; j<th.getTotalNItems(); j++) {
						int item = j+1;
						Integer value = itemDict.get(item);
						if (value != null) {
							ItemSet singleton = new ItemSet(item);
							list.add(new Tuple2<ItemSet, Integer>(singleton, value));
						}
					}
				}

				res.setSetList(list);
				res.setTransCount(nTrans);
				// Only the level 0 results carry the excluded and valid record counts.
				res.setExcludedUW(nExcluded);
				res.setExcludedW(nWExcluded);
				res.setValidCases(nValid);

				String key = ""+i;
				res.setKey(i);
				results.put(key, res);
				if (log.isDebugEnabled()) {
					log.debug("[star armapper] to reducer " + i);
					log.debug("[star armapper] key: " + key) ;
					log.debug("[star armapper] value: ");
					log.debug("[star armapper] number of itemsets is: " + res.getSetList().size());
					log.debug("[star armapper] N transactions=" + nTrans);
				}
			}
		}
		log.debug("[star armapper] getMapperResults() Exit");
		return results;
	}

	/**
	 * Counts the weighted support of each candidate by indexing candidates on their first item,
	 * then, for each item of a transaction, checking the candidates that start with it against the
	 * transaction's presence flags. Candidates matched at least once are added to the dictionary
	 * with their support.
	 */
	private void processRecordsWithCandidateItemSets(RecordIterator recordIterator) {
		log.debug("[star armapper] processRecordsWithCandidateItemSets() Enter");
		int candidatesNum = candidateItemsets.size();
		if (log.isDebugEnabled()) {
			log.debug("[star armapper] number of candidate itemsets is :" + candidatesNum);
		}

		long total = System.currentTimeMillis();
		ItemSet[] candidates = new ItemSet[candidatesNum];

		int[][] candidatesArray = new int[candidatesNum][]; 
		HashMap<Integer, List<Integer>> candidatesMap = new HashMap<Integer, List<Integer>>();

		int ind = 0;

		for(Iterator<ItemSet> it = candidateItemsets.iterator(); it.hasNext();) {
			ItemSet cur = it.next();
			candidates[ind] = cur;

			int[] items = candidates[ind].getTheArray();
			// The first item is the map key, so only the remaining items are kept for the check,
			// e.g. {3, 7, 9} is filed under 3 with {7, 9}.
			int[] itemsValue = Arrays.copyOfRange(items, 1, items.length); 
			candidatesArray[ind] = itemsValue;

			List<Integer> setTemp = candidatesMap.get(cur.getItemAt(0));
			if (setTemp == null) {
				setTemp = new ArrayList<Integer>();
			}
			setTemp.add(ind); 
			candidatesMap.put(cur.getItemAt(0), setTemp); 
			
			ind++;
		}

		int[] candidatesSupport = new int[candidatesNum];

		// Reading all records
		while (recordIterator.hasNext()) {
			Record record = recordIterator.next();

			ARTransaction trans = (ARTransaction)th.createTransaction(record);
			if (trans == null || trans.size() == 0) {
				continue;
			}

			int freq = trans.getFreq();
			nTrans += freq;

			// The weight is added before this test, so short transactions still add to nTrans
			// while matching nothing.
			if (trans.size() < setSize) {
				continue;
			}

			int[] transItems = trans.getItems();
			// hashDict is indexed by item number minus one and is true for items in the
			// transaction, so checking each remaining item costs one array read.
			boolean[] hashDict = trans.getHashDict();

			int transItemsLength = trans.getNumOfItems();
			for (int transIndex = 0; transIndex<transItemsLength; transIndex ++) {
				int value = transItems[transIndex];
				List<Integer> candidatesIndex = candidatesMap.get(value);
				if (candidatesIndex != null) {
					for (Integer index: candidatesIndex) {
						int[] items = candidatesArray[index]; 
						boolean match = true;
						for (int hashDictIndex: items) {
							// For {3, 7, 9} this reads hashDict[6] and hashDict[8]; one false
							// entry rejects the candidate.
							if (!hashDict[hashDictIndex-1]) {
								match = false;
								break;
							}
						}
						if (match) {
							// Each time a candidate's first item is reached and the rest match,
							// the whole transaction weight is added to its support.
							candidatesSupport[index] += freq;
						}
					}
				}
			}
		}

		if (log.isInfoEnabled()) {
			long totalEnd = System.currentTimeMillis();
			log.info("[star armapper] candidateItemsets size:" + candidateItemsets.size());
			log.info("[star armapper] processRecordsWithCandidateItemSets() total time: "+ (totalEnd - total));
		}

		for (int i=0; i<candidates.length; i++) {
			// Candidates that never matched are not added to the dictionary.
			if (candidatesSupport[i]>0) {
				SetDescriptor desc = new SetDescriptor();
				desc.setCount(candidatesSupport[i]);
				try {
					// A dictionary failure is printed and that candidate is left out, while the
					// remaining candidates are still added.
					dictionary.addSet(candidates[i], desc);
				} catch (DictionaryFailure e) {
					e.printStackTrace();
				}
			}
		}
		log.debug("[star armapper] processRecordsWithCandidateItemSets() Exit");
	}
	
	/**
	 * Works like processRecordsWithCandidateItemSets but indexes candidates by their first two
	 * items in a square table of totalNItems by totalNItems, so each pair of transaction items is
	 * found with one array read.
	 */
	private void processRecordsWithCandidateItemSetsTwoKey(RecordIterator recordIterator) {
		log.debug("[star armapper] processRecordsWithCandidateItemSetsTwoKey() Enter");
		int candidatesNum = candidateItemsets.size();
		if (log.isDebugEnabled()) {
			log.debug("[star armapper] number of candidate itemsets is :" + candidatesNum);
		}

		long total = System.currentTimeMillis();
		ItemSet[] candidates = new ItemSet[candidatesNum];

		int[][] candidatesArray = new int[candidatesNum][]; 
		// Maps the first two items of a candidate to (index into candidatesValues) + 1; 0 means none
		int[][] candidatesKeys = new int[th.getTotalNItems()] [th.getTotalNItems()]; 
		List<List<Integer>> candidatesValues = new ArrayList<List<Integer>>(); 

		int ind = 0;

		for(Iterator<ItemSet> it = candidateItemsets.iterator(); it.hasNext();) {
			ItemSet cur = it.next();
			candidates[ind] = cur;

			int[] items = candidates[ind].getTheArray();
			// The first two items form the key, so only the items from the third on are checked
			// later; {2, 5, 8} is reached through the entry at [1][4] and keeps {8}.
			int[] itemsValue = Arrays.copyOfRange(items, 2, items.length); 
			candidatesArray[ind] = itemsValue;

			// The first candidate with a new key creates its list; later candidates with the same
			// first two items join that list.
			if (candidatesKeys[items[0]-1][items[1]-1] == 0) {
				candidatesValues.add(new ArrayList<Integer>());
				candidatesKeys[items[0]-1][items[1]-1] = candidatesValues.size(); 
			} 
			int index = candidatesKeys[items[0]-1][items[1]-1] - 1; 

			candidatesValues.get(index).add(ind);

			ind++;
		}

		int[] candidatesSupport = new int[candidatesNum];

		// Reading all records
		while (recordIterator.hasNext()) {
			Record record = recordIterator.next();

			ARTransaction trans = (ARTransaction)th.createTransaction(record);
			if (trans == null || trans.size() == 0) {
				continue;
			}

			int freq = trans.getFreq();
			nTrans += freq;

			if (trans.size() < setSize) {
				continue;
			}

			int[] transItems = trans.getItems();
			boolean[] hashDict = trans.getHashDict();

			int numOfItems = trans.getNumOfItems();
			// The row is the item at the earlier position and the column an item at a later one,
			// so a candidate is reached only when its first item comes before its second in the
			// transaction's item array.
			for (int first = 0; first < numOfItems; first ++) {
				int firstIndex = transItems[first]-1;
				for (int second=first+1; second<numOfItems; second++) {
					int candidatesValueIndex = candidatesKeys[firstIndex][transItems[second]-1]-1;
					// A value of -1 comes from a zero entry, meaning no candidate starts with this
					// pair.
					if (candidatesValueIndex > -1) {
						List<Integer> candidatesIndex = candidatesValues.get(candidatesValueIndex);
						for (Integer index: candidatesIndex) {
							int[] items = candidatesArray[index]; 
							boolean match = true;
							for (int hashDictIndex: items) {
								if (!hashDict[hashDictIndex-1]) {
									match = false;
									break;
								}
							}
							if (match) {
								candidatesSupport[index] += freq;
							}
						}
					}
				}
			}
		}

		if (log.isInfoEnabled()) {
			long totalEnd = System.currentTimeMillis();
			log.info("[star armapper] candidateItemsets size:" + candidateItemsets.size());
			log.info("[star armapper] processRecordsWithCandidateItemSetsTwoKey() total time: "+ (totalEnd - total));
		}

		for (int i=0; i<candidates.length; i++) {
			if (candidatesSupport[i]>0) {
				SetDescriptor desc = new SetDescriptor();
				desc.setCount(candidatesSupport[i]);
				try {
					dictionary.addSet(candidates[i], desc);
				} catch (DictionaryFailure e) {
					e.printStackTrace();
				}
			}

		}
		log.debug("[star armapper] processRecordsWithCandidateItemSetsTwoKey() Exit");
	}

	
	/**
	 * Counts every pair of frequent items in each record at level 1. Field pairs set as excluded
	 * are still read, and whenever both of their items are frequent that item pair is noted and
	 * removed from the dictionary at the end, dropping its counts.
	 */
	void processPairs(RecordIterator recordIterator) {
		log.debug("[star armapper] processPairsToExclude4Level2() Enter");

		HashSet<Integer> freqItems = new HashSet<Integer>();
		// At this level the previous sets hold single items, so their first items are the frequent
		// items, and only those enter a pair.
		Iterator<ItemSet> itt = dictionary.getPrevSets().iterator();
		while (itt.hasNext()) {
			freqItems.add(itt.next().getItemAt(0)); 
		}



		ArrayList<IIPair> varPairs = aprSettings.getMetadataSettings().getFieldPairsToExclude();
		HashSet<Integer> varsInPairs = new HashSet<Integer>();
		if (varPairs != null) {
			for (IIPair pair: varPairs) {
				varsInPairs.add(pair.first);
				varsInPairs.add(pair.second);
			}
		}

		Encoder[] encoders = th.getEncoders();
		int[] varIndices = th.getVarIndices();
		int[] itemOffsets = th.getItemOffsets();
		// Maps a record field index to its position in the encoder and offset arrays.
		HashMap<Integer, Integer> varIndMap = new HashMap<Integer, Integer>();
		for (int i=0; i<varIndices.length; i++) {
			varIndMap.put(Integer.valueOf(varIndices[i]), i);
		}
		// Every field named in an excluded pair must be one of the analysis fields: the array is
		// sized as if so, and the varIndMap lookups below need it.
		int[] varNotInPairs = new int[varIndices.length-varsInPairs.size()];
		int index = 0;
		for (int varInd: varIndices) {
			if (!varsInPairs.contains(varInd)){
				varNotInPairs[index++] = varInd;
			}
		}


		int freqIndex = aprSettings.getMetadataSettings().getFreqWeightIndex();
		int frequencyWeight = 1;
		HashSet<ItemSet> badItemPairs = new HashSet<ItemSet>();
		TreeSet<Integer> theItems = new TreeSet<Integer>();
		int[] itemsInTrans = new int[varIndices.length];
		int[] two = {1, 2};
		ItemSet worker = new ItemSet(two);

		while (recordIterator.hasNext()) {
			Record record = recordIterator.next();
			Arrays.fill(itemsInTrans, 0);
			theItems.clear();

			// A frequency field, when set, weights the record by its value rounded to the nearest
			// whole number, e.g. 2.6 gives 3; a missing value or one under 0.5 skips the record
			// entirely.
			if (freqIndex >= 0) {
				DataVal datVal = record.getField(freqIndex);
				double freq = ACUtils.doubleValue(datVal);
				if (MissingValue.isMissing(freq) || freq < 0.5) {
					continue;
				}
				frequencyWeight = (int)(freq+0.5);
			}
			// Every record that is not skipped adds its weight, even if it has no frequent items.
			nTrans += frequencyWeight;

			boolean firstIsGood;
			if (varPairs != null) {
				for (IIPair pair: varPairs) {
					int[] item = new int[2];
					DataVal datVal1 = record.getField(pair.first);
					firstIsGood = true;
					// Fields of an excluded pair are encoded here rather than in the loop below;
					// each of their frequent items still joins theItems.
					double dVal1 = encoders[varIndMap.get(pair.first).intValue()].encodeConst(datVal1);
					if (!MissingValue.isMissing(dVal1)) {
						int val = (int)dVal1;
						
						item[0] = val+itemOffsets[varIndMap.get(pair.first).intValue()];
						if (freqItems.contains(item[0])) {
							theItems.add(item[0]);
						}
						else {
							firstIsGood = false;
						}
					}
					else {
						firstIsGood = false;
					}
					DataVal datVal2 = record.getField(pair.second);
					double dVal2 = encoders[varIndMap.get(pair.second).intValue()].encodeConst(datVal2);
					if (!MissingValue.isMissing(dVal2)) {
						int val = (int)dVal2;
						item[1] = val+itemOffsets[varIndMap.get(pair.second).intValue()];
						if (freqItems.contains(item[1])) {
							theItems.add(item[1]);
							// Both items being frequent means this item pair came from an excluded
							// field pair, so it is marked for removal after counting.
							if (firstIsGood) {
								badItemPairs.add(new ItemSet(item));
							}
						}
					}
				}
			}
			for (int i=0; i<varNotInPairs.length; i++) {
				DataVal datVal = record.getField(varNotInPairs[i]);
				double dVal = encoders[varIndMap.get(varNotInPairs[i]).intValue()].encodeConst(datVal);
				if (!MissingValue.isMissing(dVal)) {
					int val = (int)dVal;
					int item = val + itemOffsets[varIndMap.get(varNotInPairs[i]).intValue()];
					if (freqItems.contains(item)) {
						theItems.add(item);
					}
				}
			}
			// theItems is a TreeSet, so the items come out distinct and ascending, and each pair
			// below is built smaller item first.
			int length = 0;
			for (Integer item: theItems) {
				itemsInTrans[length++] = item.intValue();
			}
			for (int i=0; i<length-1; i++) {
			    two[0] = itemsInTrans[i];
			    
				for (int j=i+1; j<length; j++) {
					two[1] = itemsInTrans[j];
					worker.updateItemSet(two);
					// An existing pair's count grows by the weight; an unknown pair is added with
					// the weight as its first count.
					SetCounter counter = dictionary.incrementCount(worker, frequencyWeight);
					if (counter == null) {
						SetDescriptor desc = new SetDescriptor();
						desc.setCount(frequencyWeight);
						try {
							dictionary.addSet(worker, desc);
							// A fresh worker is made so that the object just passed to addSet is
							// not changed by later updateItemSet calls.
							worker = new ItemSet(two);
						} catch (DictionaryFailure e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

		// Runs once after all records, so an excluded pair is counted above and then removed here.
		dictionary.excludeItemSets(badItemPairs);

		log.debug("[star armapper] processPairsToExclude4Level2() Exit");
	}
}
