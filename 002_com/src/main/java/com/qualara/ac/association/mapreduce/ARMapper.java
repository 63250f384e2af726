/*
 * Counts how often items and itemsets occur in records for one level of an Apriori-style search,
 * as the map step of a map/reduce job. initMapper parses the parameters and reads the serialized
 * state; init then picks the itemset size from the state's level and sets up either a single-item
 * count map or a MapperSetDictionary. processRecords routes records to a counting routine chosen
 * by that size, each adding record weights into nTrans. getMapperResults then splits the counts
 * into one ARMapperResult per reducer. initMapper (or setMetadataAndSettings followed by init)
 * must run before processRecords, and processRecords before getMapperResults.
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

import org.apache.log4j.Logger;

/**
 * Keeps counting state between calls; which structure gets filled depends on setSize, with
 * itemDict used only for single items and dictionary for larger sets.
 */
public class ARMapper implements Mapper {
    private static final Logger log = Logger.getLogger(ARMapper.class);

    private AprioriSettings aprSettings = null;
    private VarList varList = null;
    private MapperSetDictionary dictionary = null;
    /**
     * Length of the itemsets counted in this run; it stays 0 until init sets it, and
     * processRecords switches on it.
     */
    private int setSize = 0;
    
    /**
     * Maps one encoded item to its summed frequency weight; it is created only for level 0 and is
     * read by getMapperResults when no dictionary exists.
     */
    private HashMap<Integer, Integer> itemDict = null;
    
    private HashSet<ItemSet> candidateItemsets = null;	// intended for candidate itemsets processing
    private int nTrans = 0;		// total weighted number of transactions
	private int nExcluded=0;	// total number of excluded unweighted cases 
	private int nWExcluded=0;	// total sum of weights of excluded weighted cases 
	private int nValid=0;		// total number of valid cases in WEIGHTED dataset
	// transaction helper 
    ARTransactionHelper th = null; 
	
    private boolean needPruneCandidates = false;
    
    @Override
	public void initMapper(Parameters inps, VarList varList, DataInput serializedData) {
        log.debug("[star armapper] initMapper() Enter");
        
        this.varList = varList;
        
        aprSettings = new AprioriSettings();
        ParametersParser parametersParser = new ParametersParser();
        parametersParser.parse(inps, this.varList, aprSettings);
        
        ARMapperState state = new ARMapperState();
        try {
        	state.readObject(serializedData);
        } catch(IOException ex) {
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
        this.init(state);
    }
    
    /**
     * Package-level alternative to the parsing in initMapper; it must come before init, which
     * builds the transaction helper from these two fields.
     */
    void setMetadataAndSettings(VarList varList, AprioriSettings aprSettings) {
        this.varList = varList;
        this.aprSettings = aprSettings;
    }
        
    /**
     * Chooses the run from state.getLevel(): level 0 counts single items, and level 1 counts pairs
     * against the previous frequent items. Any higher level either takes the state's sets as ready
     * candidates or grows the previous sets by one item.
     */
    void init(ARMapperState state) {
        this.th = new ARTransactionHelper(this.varList, this.aprSettings);
        log.debug("[star armapper] Number of items: " + this.th.getTotalNItems());
        
        int level = state.getLevel();
        boolean hasSearchedLevel = false;
        
        switch(level) {
	        case 0: {        // first run, count single items
	            this.setSize = 1;
	            this.itemDict = new HashMap<Integer,Integer>(this.th.getTotalNItems());
	            break;
	        }
	        case 1: {        // first search for pairs
	            HashSet<ItemSet> prevSets = state.getSetList();
	            this.setSize=2;
	            // The previous level's frequent singletons go to the dictionary, and processPairs
	            // reads them back through getPrevSets.
	            this.dictionary = new MapperSetDictionary(this.setSize, this.aprSettings.getDictSettings(), prevSets);
	            break;
	        }
	        default: {       // in level 2 or higher
	        	if (this.aprSettings.getFlagOfUseCandidateItemSets()) {
	        		// set size is the length of the candidate itemsets
	        		this.candidateItemsets = state.getSetList();
	        		// The first candidate's length fixes the size for every candidate; in this
	        		// mode the dictionary gets no previous sets.
	        		this.setSize = this.candidateItemsets.iterator().next().length();
	        		this.dictionary = new MapperSetDictionary(this.setSize, this.aprSettings.getDictSettings(), null);
	        	} else {
	        		HashSet<ItemSet> prevSets = state.getSetList();                
			        // Only the first previous set is inspected, because the loop always breaks
			        // after one pass; previous sets of 3 items give setSize 4. If the previous
			        // sets are empty, setSize keeps its current value and no dictionary is
			        // created.
			        Iterator<ItemSet> it = prevSets.iterator();
			        while (it.hasNext()) {
			        	hasSearchedLevel = true;
			        	this.setSize = it.next().length()+1;       
			        	break;
			        }
                    if (hasSearchedLevel) {
                        this.dictionary = new MapperSetDictionary(this.setSize, this.aprSettings.getDictSettings(), prevSets);
                    }
	            }
        	}
        }
        if (log.isDebugEnabled())
            log.debug("[star armapper] search level is: " + this.setSize);
        log.debug("[star armapper] initMapper() Exit");
    }

    
    public boolean isNeedPruneCandidates() {
        return needPruneCandidates;
    }

    @Override
	public void processRecords(RecordIterator records) {
        switch(this.setSize) {
	        case 1:
	            while (records.hasNext()) {
	                Record record = (Record) records.next();
	                Transaction trans = this.th.createTransaction(record);
	
	                // Null or empty transactions count as excluded; their frequency is added to
	                // nWExcluded only when a transaction object exists to supply it.
	                if (trans ==null || trans.size() == 0) {
	                	this.nExcluded++;
	                	if (trans != null)
	                		this.nWExcluded += trans.getFreq();
	                	continue;
	                }
	                
	                // A record of weight 3 holding items 5 and 8 adds 3 to nTrans, 1 to nValid,
	                // and 3 to the counts of both items 5 and 8.
	                int freq=trans.getFreq();
	                this.nTrans+=freq;
	                this.nValid++;
	
	                for (int i=0;i<trans.size();i++) {
	                	int item = trans.getItemAt(i);  // encoded item index
	                	Integer count = this.itemDict.get(item);
	                	if (count==null) {
	                		this.itemDict.put(item,freq);
	                	} else {
	                		this.itemDict.put(item,count.intValue() + freq);
	                	}
	                	
	                }
	            }
	            break;
	        case 2:
	        	this.processPairs(records);
	            break;
	        default:
	            //generic mapper processing
	        	if (this.aprSettings.getFlagOfUseCandidateItemSets()) {
	        		processRecordsWithCandidateItemSets(records);
	        	} else {
	        		this.processRecordsGeneral(records);
	        	}
	            break;
        }
    }
        
    /**
     * Removes from candidateItemsets every two-item set that some record shows on a field pair
     * listed for exclusion, so it needs the candidate mode set up by init. The pairs are first
     * grouped in varMap by their smaller field index, so (7,3) and (3,9) become 3 -> {7, 9}.
     */
    public void pruneCandidates(RecordIterator records) {
    	ArrayList<IIPair> varPairs = aprSettings.getMetadataSettings().getFieldPairsToExclude();

    	TreeMap<Integer, Set<Integer>> varMap = new TreeMap<Integer, Set<Integer>>(); //TreeMap for fast extract
        for (IIPair pair : varPairs) {
        	int firstItem = pair.first;
        	int secItem = pair.second;
        	if (firstItem > secItem) {
        		firstItem = secItem;
        		secItem = pair.first;
        	}
        	Set<Integer> value = varMap.get(firstItem);
        	if (value != null) {
        		value.add(new Integer(secItem));
        	} else {
        		value = new TreeSet<Integer>();
        		varMap.put(new Integer(firstItem), value);
                value.add(new Integer(secItem));
        	}
        }
        // localIndices turns a record field index into the position used in encoders and
        // itemOffsets; an item number is the encoded value plus that field's offset.
        Encoder[] encoders    = th.getEncoders();
        int[] itemOffsets = th.getItemOffsets();
        int[] localIndices = th.getLocalIndices();
        // reusable pair buffer and itemset for candidate lookups
        int[] tmp = {1, 2};
        // One ItemSet instance serves every lookup and is refreshed from tmp through
        // updateItemSet.
        ItemSet smallItemset = new ItemSet(tmp);
        		
    	while (records.hasNext()) {
            Record record = (Record) records.next();
            for (Map.Entry<Integer, Set<Integer>> pair : varMap.entrySet()) {
            	int firstInd = pair.getKey().intValue();
            	int localFirst = localIndices[firstInd];
            	DataVal datVal = record.getField(firstInd);
            	double dVal = encoders[localFirst].encodeConst(datVal);
            	// A missing first value skips every pair that starts with this field.
            	if (MissingValue.isMissing(dVal)) continue;
            	int val = (int)dVal;
            	int item1 = val + itemOffsets[localFirst];
            	tmp[0] = item1;
            	for (Integer second : pair.getValue()) {
                	int localSec = localIndices[second.intValue()];
                	datVal = record.getField(second);
                	dVal = encoders[localSec].encodeConst(datVal);
                	if (MissingValue.isMissing(dVal)) continue; //TODO: this could be a problem with exclusion
                	int item2 = (int)dVal + itemOffsets[localSec];
                	tmp[1] = item2;
                	// Equal item numbers cannot form a pair and are skipped.
                	if (item2 == item1) continue;
                	//validated data
                	boolean orderOK = item1 < item2;
        	    	// The pair is put into ascending order before the lookup, so items 12 and 4
        	    	// become {4, 12}. tmp[0] is then restored to item1 because the later second
        	    	// fields of the same group reuse it.
        	    	if (!orderOK) {
        	    		tmp[0] = item2;
        	    		tmp[1] = item1;
        	    	}
        	    	smallItemset.updateItemSet(tmp);
                	this.candidateItemsets.remove(smallItemset);
                	if (!orderOK) {
                		tmp[0] = item1;
                	}
            	}
            }
    	}
    }

    
    /**
     * Counts item pairs in each weighted record while skipping field pairs listed in skipPairs.
     * encodedRecord keeps one slot per variable position, holding the item number, or 0 when the
     * value is missing or rejected by dictionary.itemOk.
     */
    private void processPairsSpecial(RecordIterator records) {
    	log.debug("[star armapper] processPairsSpecial() Enter");

    	Encoder[] encoders = th.getEncoders();
    	int[] varIndices = th.getVarIndices();
    	int[] itemOffsets = th.getItemOffsets();
    	int[] encodedRecord = new int[itemOffsets.length];
    	int freqIndex = this.aprSettings.getMetadataSettings().getFreqWeightIndex();
    	int freq = 1;
    	ArrayList<IIPair> varPairs = this.aprSettings.getMetadataSettings().getFieldPairsToExclude();
    	HashSet<IIPair> skipPairs = new HashSet<IIPair>();
    	skipPairs.addAll(varPairs);
    	// temp, seq, tempIS and tempArr are reused across records and pairs instead of being
    	// allocated for each pair.
    	IIPair temp = new IIPair();
    	int[] seq = new int[2];
    	int[] order = {1, 2};
    	ItemSet tempIS = new ItemSet(order);
    	int[] tempArr = new int[2];
    	while (records.hasNext()) {
    		Record record = (Record) records.next();
    		Arrays.fill(encodedRecord, 0);
            // Records whose weight is missing or below 0.5 are skipped entirely; other weights are
            // rounded, so 2.4 gives 2 and 2.6 gives 3. Without a weight field, freq stays 1.
            if (freqIndex >= 0) {
            	DataVal datVal = record.getField(freqIndex);
            	double dfreq = ACUtils.doubleValue(datVal);
            	if (MissingValue.isMissing(dfreq) || dfreq < 0.5) continue;
            	freq = (int)(dfreq + 0.5);
            }
            int count = 0;
            for (int i = 0; i < varIndices.length; i++) {
            	DataVal datVal = record.getField(varIndices[i]);
            	double dVal = encoders[i].encodeConst(datVal);
            	if (MissingValue.isMissing(dVal)) continue;
            	int val = (int)dVal;
            	int item = val + itemOffsets[i];
            	count++;
		        if (this.dictionary.itemOk(item)) {
		        	encodedRecord[i] = item;
		        }
            }
            // count includes every non-missing value, even one that itemOk rejects, so a record
            // adds to nTrans if it has any value; with only one value no pair can form.
            if (count == 0) continue;

        	this.nTrans += freq;

        	if (count == 1) continue;
        	try {
        	
	            for (int j = 0; j < varIndices.length; j++) {
	            	int item1 = encodedRecord[j];
	            	// Zero marks an empty slot, so item numbers are taken to be positive.
	            	if (item1 > 0) {
	            		temp.first = varIndices[j];
	            		seq[0] = j;
	            		tempArr[1] = item1;
	            		for (int k = j + 1; k < varIndices.length; k++) {
	                    	int item2 = encodedRecord[k];
	                    	if (item2 > 0 && item2 != item1) { // item1 != item2, the same variable (field name)
				            	temp.second = varIndices[k];
	                    		// temp holds the two record field indices as (field at j, field at
	                    		// k), and it is looked up in skipPairs in that orientation.
	                    		if (!skipPairs.contains(temp)) {
				            		seq[1] = k;
				            		// When item1 is larger, the sorted pair is built in tempIS, so
				            		// items 9 and 4 give {4, 9}. Otherwise the dictionary reads
				            		// the two positions listed in seq straight from encodedRecord.
				            		if (item1 > item2) {
				            			tempArr[0] = item2;
				            			tempIS.updateItemSet(tempArr);
					                	SetCounter counter = this.dictionary.incrementCount(tempIS, freq);
					                	if (counter == null) {
					                		SetDescriptor desc = new SetDescriptor();
					        				desc.setCount(freq);
					        				this.dictionary.addSet(tempIS, desc);
					        				// A fresh ItemSet is made after an add, so later
					        				// updateItemSet calls change a different instance from
					        				// the one passed to addSet.
					        				tempIS = new ItemSet(tempIS);
					                	}
									} else {
					                	SetCounter counter = this.dictionary.incrementCount(encodedRecord, seq, 2, freq);
					                	if (counter == null) {
					                		SetDescriptor desc = new SetDescriptor();
					        				desc.setCount(freq);
					        				this.dictionary.addSet(encodedRecord, seq, 2, desc);
					                	}
				            		}
				            	}
	                    	}
	            		}
	            	}
	            
	            }
            } catch (DictionaryFailure e) {
				e.printStackTrace();
				// A dictionary failure ends processing with an internal-error ACException.
				throw new ACException(ACMessages.INTERNAL_ERROR);			
            }
    	}

    	log.debug("[star armapper] processPairsSpecial() Exit");
	}


    /**
     * Counts itemsets of size setSize through an AprioriTransactionManager, which updates
     * dictionary for each transaction with at least setSize items. Shorter non-empty transactions
     * still add their weight to nTrans, while null or empty ones add nothing.
     */
    private void processRecordsGeneral(RecordIterator records) {
        log.debug("[star armapper] processRecordsGeneral() Enter");
        
        // Mapper-specific TransactionManager.
    	AprioriTransactionManager trManager = new AprioriTransactionManager(varList.size(), this.setSize, 0, false);
    	while (records.hasNext()) {
            Record record = (Record) records.next();
            Transaction trans = this.th.createTransaction(record);                
                
            //skip missing or excluded transactions
            if (trans==null || trans.size()==0) {
            	continue;
            }
            if (trans.size() >= this.setSize) {
                trManager.handleTransaction(this.dictionary, trans, setSize);
            }
            this.nTrans+=trans.getFreq();
        }
        log.debug("[star armapper] processRecordsGeneral() Exit");
    }
    

    @Override
	public Map<String, ACSerializable> getMapperResults() {
        log.debug("[star armapper] getMapperResults() Enter");

        Map<String, ACSerializable> results = new TreeMap<String, ACSerializable>();

        // define number of "reducers"
        int nReducers = 1;
        // The reducer count comes from getActualNumOfReducers when the manage flag is set, and
        // from getNumOfReducers otherwise.
        if (this.aprSettings.getFlagOfManageRN()) {
        	nReducers = this.aprSettings.getActualNumOfReducers();
        } else {
	        nReducers = this.aprSettings.getNumOfReducers();
        }
        
        // init and fill results storage 
        if (this.dictionary!=null) {
	        // When a dictionary exists, it splits its own sets into nReducers parts.
	        this.dictionary.prepareResultObjects(nReducers);
	        for (int i=0;i<nReducers;i++) {
	        	ARMapperResult res = new ARMapperResult();
                res.setSetList(this.dictionary.getResultObject(i));
                res.setTransCount(this.nTrans);
                
	            String key = "" + i;
	            res.setKey(i);
	            results.put(key, res);
	            if (log.isDebugEnabled()) {
		            log.debug("[star armapper] to reducer " + i);
		            log.debug("[star armapper] key: " + key);
		            log.debug("[star armapper] value: ");
		            log.debug("[star armapper] number of itemsets is: " + this.dictionary.getResultObject(i).size());
		            log.debug("[star armapper] N transactions=" + this.nTrans);
	            }
	        }
        } else {
    		// Single items are split into contiguous blocks of item numbers starting at 1. With 10
    		// items and 3 reducers each block holds 3 items: reducer 0 gets 1-3, reducer 1 gets
    		// 4-6, and reducer 2 gets 7-9 plus the tail item 10. Items never seen have no entry
    		// and are left out.
    		int nItemsPerReducer = this.th.getTotalNItems()/nReducers;
        	for (int i=0;i<nReducers;i++) {
        		ARMapperResult res = new ARMapperResult();
                List<Tuple2<ItemSet,Integer>> list = new ArrayList<Tuple2<ItemSet,Integer>>(nItemsPerReducer);
                for (int j=0;j<nItemsPerReducer;j++) {
                	int item = i*nItemsPerReducer+j+1;
                	Integer value = this.itemDict.get(item);
                	if (value != null) {
	                	ItemSet singleton = new ItemSet(item);
	                	list.add(new Tuple2(singleton,value));
                	}
                }
                // don't forget the 'tail' of items 
                // will be assigned to last Reducer
                if (i==(nReducers-1)) {
                	for (int j=nReducers*nItemsPerReducer;j<this.th.getTotalNItems();j++) {
	                	int item = j+1;
	                	Integer value = this.itemDict.get(item);
	                	if (value != null) {
		                	ItemSet singleton = new ItemSet(item);
		                	list.add(new Tuple2(singleton,value));
	                	}
                	}
                }
                res.setSetList(list);
                res.setTransCount(this.nTrans);
                // set missing info
            	res.setExcludedUW(this.nExcluded);
            	res.setExcludedW(this.nWExcluded);
            	res.setValidCases(this.nValid);
            	
                String key = "" + i;
                res.setKey(i);
	            results.put(key, res);
	            if (log.isDebugEnabled()) {
		            log.debug("[star armapper] to reducer " + i);
		            log.debug("[star armapper] key: " + key);
		            log.debug("[star armapper] value: ");
		            log.debug("[star armapper] number of itemsets is: " + res.getSetList().size());
		            log.debug("[star armapper] N transactions=" + this.nTrans);
	            }
        	}
        }
        log.debug("[star armapper] getMapperResults() Exit");
        return results;
    }
    
    
    /**
     * Tests every candidate against every transaction to find its weighted support, then stores
     * only candidates with positive support in the dictionary.
     */
    private void processRecordsWithCandidateItemSets(RecordIterator records) {
        log.debug("[star armapper] processRecordsWithCandidateItemSets() Enter");

        int candidatesNum  = this.candidateItemsets.size();
        if (log.isDebugEnabled()) {
        	log.debug("[star armapper] number of candidate itemsets is :"+candidatesNum );
        }
        // The set is copied into an array so each candidate matches a slot in candidatesSupport by
        // index.
        ItemSet[] candidates = new ItemSet[candidatesNum];
        int ind =0;
        Iterator<ItemSet> it = candidateItemsets.iterator();
        while (it.hasNext()) {
        	candidates[ind] = it.next();
        	ind++;
        }
        int[] candidatesSupport = new int[candidatesNum];
        
        // A minimum rule support above 0.5, such as 0.6, selects containsAll_Backward, and 0.5 or
        // below selects containsAll_Forward; both loops count the same way.
        if (this.aprSettings.getMinRuleSupport() > 0.5) {
            // check containment backwards
            while (records.hasNext()) {
                Record record = (Record) records.next();
                ARTransaction trans = (ARTransaction) this.th.createTransaction(record);
                if (trans ==null || trans.size() == 0){
                    continue;
                }
                int freq=trans.getFreq();
                this.nTrans+=freq;
                // Transactions shorter than setSize cannot contain a candidate, but their weight
                // still goes into nTrans.
                if (trans.size() < this.setSize) continue;

                for (int i = 0; i < candidates.length; i++) {
                    if (trans.containsAll_Backward(candidates[i])) candidatesSupport[i] += freq;
                }
            }
        } else {
            // check containment forwards
            while (records.hasNext()) {
                Record record = (Record) records.next();
                ARTransaction trans = (ARTransaction) this.th.createTransaction(record);
                if (trans ==null || trans.size() == 0){
                    continue;
                }
                int freq=trans.getFreq();
                this.nTrans+=freq;
                if (trans.size() < this.setSize) continue;

                for (int i = 0; i < candidates.length; i++) {
                    if (trans.containsAll_Forward(candidates[i])) candidatesSupport[i] += freq;
                }
            }
        }

        // init and fill results storage 
        for (int i = 0; i < candidates.length; i++) {
        	if (candidatesSupport[i] > 0) {
        		SetDescriptor desc = new SetDescriptor();
        		desc.setCount(candidatesSupport[i]);
				try {
					// A DictionaryFailure is printed and that candidate is left out, while the
					// remaining candidates are still added.
					this.dictionary.addSet(candidates[i], desc);
				} catch (DictionaryFailure e) {
					e.printStackTrace();
				}
        	}
        }
        log.debug("[star armapper] processRecordsWithCandidateItemSets() Exit");
    }
    
    //Intended for level 2 when it is required to exclude pairs from candidate itemsets
    void processPairs(RecordIterator records) {
        // Counts pairs of items that were frequent in the previous level, then drops from
        // dictionary every pair seen on a field pair listed for exclusion. The frequent items are
        // read as the first item of each previous set.
        log.debug("[star armapper] processPairsToExclude4Level2() Enter");

        HashSet<Integer> freqItems = new HashSet<Integer>();
        Iterator<ItemSet> itt = this.dictionary.getPrevSets().iterator();
        while (itt.hasNext()) {
        	freqItems.add(itt.next().getItemAt(0));
        }
        
        ArrayList<IIPair> varPairs = aprSettings.getMetadataSettings().getFieldPairsToExclude();
        HashSet<Integer> varsInPairs = new HashSet<Integer>();
        if (varPairs != null) {
            for (IIPair pair : varPairs) {
            	varsInPairs.add(pair.first);
            	varsInPairs.add(pair.second);
            }
        }

        Encoder[] encoders = th.getEncoders();
        int[] varIndices = th.getVarIndices();
        int[] itemOffsets = th.getItemOffsets();

        // varIndMap maps a record field index to its position in encoders and itemOffsets.
        HashMap<Integer, Integer> varIndMap = new HashMap<Integer, Integer>();
        for (int i = 0; i < varIndices.length; i++) {
        	varIndMap.put(varIndices[i], i);
        }
        
    	// Fields outside every exclusion pair are read in a separate loop; the array size assumes
    	// that each paired field is among varIndices.
    	int[] varNotInPairs = new int[varIndices.length-varsInPairs.size()];
        int index = 0;
        for (int varInd : varIndices) {
        	if (!varsInPairs.contains(varInd)) {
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
        
        while (records.hasNext()) {
            Record record = (Record) records.next();
            Arrays.fill(itemsInTrans, 0);
            theItems.clear();
            /* obtain freq */
            if (freqIndex >= 0) {
            	DataVal datVal = record.getField(freqIndex);
            	double freq = ACUtils.doubleValue(datVal);
            	if (MissingValue.isMissing(freq) || freq < 0.5) continue;
            	frequencyWeight = (int)(freq + 0.5);
            }
            nTrans += frequencyWeight;
            if (varPairs != null) {
	            for (IIPair pair : varPairs) {
	            	// A new array is needed for each pair because it may be kept inside a pair
	            	// stored in badItemPairs.
	            	int[] item12 = new int[2];
	                DataVal datVal1 = record.getField(pair.first);
	                boolean firstIsGood = true;
                	double dVal1 = encoders[varIndMap.get(pair.first)].encodeConst(datVal1);
                	if (!MissingValue.isMissing(dVal1)) {
                		int val = (int)dVal1;
                		item12[0] = val + itemOffsets[varIndMap.get(pair.first)];
        	    		if (!freqItems.contains(item12[0])) {
        	    			firstIsGood = false;
        	    		} else {
                			theItems.add(item12[0]);
        	    		}
                	} else {
		    			firstIsGood = false;
                	}
	                DataVal datVal2 = record.getField(pair.second);
		            double dVal2 = encoders[varIndMap.get(pair.second)].encodeConst(datVal2);
		            if (!MissingValue.isMissing(dVal2)) {
		            	int val = (int)dVal2;
		            	item12[1] = val + itemOffsets[varIndMap.get(pair.second)];
		            	if (freqItems.contains(item12[1])) {
			                theItems.add(item12[1]);
			                // A pair is marked bad only when both values are present and frequent;
			                // frequent item 4 on the first field and 11 on the second give a bad
			                // pair built from {4, 11}.
			                if (firstIsGood) badItemPairs.add(new ItemSet(item12));
		            	}
		            }
	            }
            }
        	
            for (int i = 0; i < varNotInPairs.length; i++) {
            	DataVal datVal = record.getField(varNotInPairs[i]);
            	double dVal = encoders[varIndMap.get(varNotInPairs[i])].encodeConst(datVal);
            	if (MissingValue.isMissing(dVal)) continue;
            	int val = (int)dVal;
            	int item = val + itemOffsets[varIndMap.get(varNotInPairs[i])];
            	if (freqItems.contains(item)) theItems.add(item);
        	}
            //validated data
            int length = 0;
            // theItems is a TreeSet, so items arrive in ascending order and a field used in
            // several pairs adds its item once. Each pair (i, j) with i before j is therefore
            // already sorted, so {3, 7, 9} yields {3,7}, {3,9} and {7,9}.
            for (Integer item : theItems) {
            	itemsInTrans[length++] = item;
            }
            for (int i = 0; i < length-1; i++) {
            	two[0] = itemsInTrans[i];
            	for (int j = i+1; j < length; j++) {
            		two[1] = itemsInTrans[j];
            		worker.updateItemSet(two);
                	// incrementCount returns null for an unseen pair, which is then added with the
                	// current weight; worker is replaced after a successful add so the stored
                	// instance is not overwritten.
                	SetCounter counter = this.dictionary.incrementCount(worker, frequencyWeight);
                	if (counter == null) {
                		SetDescriptor desc = new SetDescriptor();
        				desc.setCount(frequencyWeight);
                		try {
							this.dictionary.addSet(worker, desc);
							worker = new ItemSet(two);
						} catch (DictionaryFailure e) {
							e.printStackTrace();
						}
                	}
            	}
            }
        }
        // Bad pairs are counted like any other during the scan and are removed only here, after
        // all records are read.
        this.dictionary.excludeItemSets(badItemPairs);

        log.debug("[star armapper] processPairsToExclude4Level2() Exit");
    }


}
