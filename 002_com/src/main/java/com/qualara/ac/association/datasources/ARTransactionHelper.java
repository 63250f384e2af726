package com.qualara.ac.association.datasources;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.MetadataSettings;
import com.qualara.ac.star.i18n.Messages;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * ARTransactionHelper takes a record and makes a transaction
 *
 */
public class ARTransactionHelper {
    // fields
    
    private static final Logger log = Logger.getLogger(ARTransactionHelper.class);
    
    /** list of used variables (ordered as in varList) */
	private int[] varIndices = null;
	
	/** list of indices for quick access (keys are global indices) */
	private int[] localIndices = null;
	
	/** list of encoders */
	private Encoder[] encoders = null;
	
	/** offset numbers for converting */
	private int[] itemOffsets = null;
	
	private int totalNItems = 0;
	
	/** for convenience used in AR analysis - for each item (array index) stores global variable index */  
	private int[] varIndex4Item = null;
	
	/** frequency index */
	private int freqIndex = -1;
	
	/** transaction object reused and refilled for each record */
	private ARTransaction transaction = null;
	
	private VarList varList = null;
	
	private AssociationAlgorithmSettings settings = null;
	
	/**
	 * This set is cleared for each record. It sorts the items in ascending order and merges
	 * duplicates, which can occur when variables share an encoding.
	 */
	private TreeSet<Integer> theItems = null;  // transaction items going through a TreeSet to ensure they are in ascending order
	
	HashSet<LocMsgId> warningMessages = null;
	
    /**
     * Constructor
     *
     * @param varList model VarList
     * @param settings association settings
     */
    public ARTransactionHelper(VarList varList, AssociationAlgorithmSettings settings) {
    	this.varList = varList;
    	this.settings = settings;
    	this.freqIndex = settings.getMetadataSettings().getFreqWeightIndex();
    	
    	varIndices = settings.getMetadataSettings().getVariables4Items(); 
    	
    	// The array has -1 for every variable that produces no items. Each index in varIndices
    	// must be less than varList.size().
    	localIndices = new int[ varList.size() ];  // maps global var index onto local var index
		Arrays.fill(localIndices, -1);
	    	// This loop is repeated unchanged in both constructors. The two copies must be kept in
	    	// step.
	    	for ( int i = 0; i < varIndices.length; i++ )
	    		localIndices[ varIndices[i] ] = i;
    	
		transaction = new ARTransaction( varIndices.length );  // keeps items for a record
		// This default applies only when freqIndex is below 0. Otherwise every accepted record
		// overwrites it.
		transaction.frequencyWeight = 1;  // default frequency = 1 (minimum)
		
		// creates offsets and encoders in this method
		createOffsetsAndEncoders();
		
		theItems = new TreeSet<Integer>();
    }

    public ARTransactionHelper(VarList varList, AssociationAlgorithmSettings settings, 
    									HashSet<LocMsgId> warningMsgs) {
    	this.warningMessages = warningMsgs;
    	this.varList = varList;
    	this.settings = settings;
    	this.freqIndex = settings.getMetadataSettings().getFreqWeightIndex();
    	
    	// The only difference from the first constructor is warningMessages. When warningMessages
    	// is null, the ordinal-to-continuous warning is not recorded.
    	varIndices = settings.getMetadataSettings().getVariables4Items(); 
    	
    	localIndices = new int[ varList.size() ];  // maps global var index onto local var index
		Arrays.fill(localIndices, -1);
	    	for ( int i = 0; i < varIndices.length; i++ )
	    		localIndices[ varIndices[i] ] = i;
    	
		transaction = new ARTransaction( varIndices.length );  // keeps items for a record
		transaction.frequencyWeight = 1;  // default frequency = 1 (minimum)
		
		// creates offsets and encoders in this method
		createOffsetsAndEncoders();
		
		theItems = new TreeSet<Integer>();
    }
    
	/**
	 * Retrieves the total number of items (encodings) of all vars
	 * @return
	 */
	public int getTotalNItems() {
		return totalNItems;
	}
	
    /**
     * Creates an ARTransaction based on a record
     *
     * @param record record from a data source converted to ARTransaction - list of item IDs
     * @return list of item IDs, or null if the record is null or its frequency weight rounds to zero
     */
    public Transaction createTransaction(Record record) {
    	if (record != null) {
	    	if (this.freqIndex >= 0) {
	    		DataVal datVal = record.getField(freqIndex);
	    		double freq = ACUtils.doubleValue(datVal);
	    		if (MissingValue.isMissing(freq) || freq < 0.5) {
	    			// A weight of 0.4 rounds to 0, so the record is skipped. A weight of 2.5
	    			// becomes 3 on the rounding line below.
	    			return null; // ignore if the frequency weight is smaller than 0.5 rounds to zero		
	    		} else {
	    			transaction.frequencyWeight = (int)(freq + 0.5);  // round that
	    		}
	    	}
	    	
	    	// write items into a TreeSet (ascending ordering)
			int index = 0;
			// The transaction object is reused, so items left from the previous record must not
			// leak into this one. Callers must copy the returned object if they want to keep it.
			theItems.clear();
		
			for ( int i = 0; i < varIndices.length; i++ ) {  // loop thru variables
				DataVal datVal = record.getField( varIndices[i] );
				double dVal = encoders[i].encodeConst( datVal );
				if ( MissingValue.isMissing(dVal) )
					continue;
				// The encoders return non-negative category indices here, and the cast drops
				// nothing. For example, index 2 with offset 5 gives item 7.
				int val = (int) dVal;
				// Each variable's codes are shifted by its own offset. Variables that share an
				// encoding share one offset, so equal values give the same item ID.
				int item = val + itemOffsets[i];  // by adding offset, it scatters item IDs by different  vars
				theItems.add(item);
				
			}  // for
			
			// copy them in the same order to a transaction list
			for (Integer anItem : theItems) {
				transaction.items[index++] = anItem;
			}
				
			// numOfItems can be smaller than varIndices.length, because missing values are
			// skipped. Cells at and beyond numOfItems still hold values from earlier records.
			transaction.numOfItems = index;
			// hash items:
			transaction.hashDict = new boolean[totalNItems];
			for (int i = 0; i < transaction.numOfItems; i++) {
				transaction.hashDict[transaction.items[i] - 1] = true;
			}
			return transaction;    		
    	}  // record not null
    	return null;
    }
    
    public Transaction createTransactionAndEncRecord(Record record, long[] encRecord) {
    	if (record != null) {
    		// A cell left at -1 means the variable had no item, no weight, or no id for this
    		// record. encRecord must be sized to the global variable count.
    		Arrays.fill(encRecord, -1);
	    	if (this.freqIndex >= 0) {
	    		DataVal datVal = record.getField(freqIndex);
	    		double freq = ACUtils.doubleValue(datVal);
	    		if (MissingValue.isMissing(freq) || freq < 0.5) {
	    			return null; // ignore if the frequency weight is smaller than 0.5 rounds to zero		
	    		} else {
	    			transaction.frequencyWeight = (int)(freq + 0.5);  // round that
	    			encRecord[freqIndex] = transaction.frequencyWeight;
	    		}
	    	}
	    	
	    	// write items into a TreeSet (ascending ordering)
			int index = 0;
			theItems.clear();
		
			for ( int i = 0; i < varIndices.length; i++ ) {  // loop thru variables
				DataVal datVal = record.getField( varIndices[i] );
				double dVal = encoders[i].encodeConst( datVal );
				if ( MissingValue.isMissing(dVal) )
					continue;
				int val = (int) dVal;
				int item = val + itemOffsets[i];  // by adding offset, it scatters item IDs by different  vars
				theItems.add(item);
				// encRecord is indexed by global variable index, while encoders and offsets are
				// indexed by local index.
				encRecord[varIndices[i]] = item;  // using global variable indices
			}  // for
			
			// copy them in the same order to a transaction list
			for (Integer anItem : theItems) {
				transaction.items[index++] = anItem;
			}
				
			transaction.numOfItems = index;
			// hash items:
			transaction.hashDict = new boolean[totalNItems];
			for (int i = 0; i < transaction.numOfItems; i++) {
				transaction.hashDict[transaction.items[i] - 1] = true;
			}
			
			// also save event location id variable and context id variables if present
			int eventVar = settings.getMetadataSettings().getEventLocationIdVar();
			if (eventVar >= 0) {
				DataVal val = record.getField(eventVar);
				if (val != null && !val.isNull()) {
					if (val.getDataType() == DataVal.DataType.INT) {
						encRecord[eventVar] = ((IntVal) val).getVal();
					}
					else if (val.getDataType() == DataVal.DataType.REAL) {
						// A REAL id is rounded to the nearest long. For example, 4.6 becomes 5.
						// Other data types leave the cell at -1.
						encRecord[eventVar] = (long) (((RealVal)val).getVal() + 0.5);
					}
				}
			}
			// also geographic context id vars if any
			List<Integer> geoContextIds = settings.getMetadataSettings().getGeoContextIdVars();
			if (geoContextIds != null) {
				for (Integer idVar: geoContextIds) {
					DataVal val = record.getField(idVar);
					if (val != null && !val.isNull()) {
						if (val.getDataType() == DataVal.DataType.INT) {
							encRecord[idVar] = ((IntVal) val).getVal();
						}
						else if (val.getDataType() == DataVal.DataType.REAL) {
							encRecord[idVar] = (long) (((RealVal)val).getVal() + 0.5);
						}
					}
				}
			}
			
			
			return transaction;    		
    	}  // record not null
    	return null;
    }
    
    //-------------------------------------------------------------------------------------------

    public int[] getVarIndices() {
    	return varIndices;
    }
    
    /**
     * Retrieves offset for each variable
     * @return
     */
    public int[] getItemOffsets() {
    	return itemOffsets;
    }
    
    /**
     * Retrieves array of encoders
     * @return
     */
    public Encoder[] getEncoders() {
    	return encoders;
    }
    
    /**
     * Retrieves local indices, a map from global index to local index
     * @return
     */
    public int[] getLocalIndices() {
    	return localIndices;
    }
    
	/**
	 * Finds the global variable index the given item belongs to
	 * @param item
	 * @return
	 */
    public int findVarIndex(int item) {
    	// The caller must pass an ID from 1 to totalNItems. Cell 0 is never filled.
    	return varIndex4Item[item];
    }
    
    /**
     * Finds item - one of categories of particular variable
     * @param varName
     * @param categ
     * @return
     */
    public int findTheItem(String varName, String categ) {
    	int result = -1;  // unsuccessful
    	int varInd = varList.indexOf(varName);
    	if (varInd == -1)
    		return result;  // varName not found
    	// This throws if varName exists but is not an item variable, because localIndices holds -1
    	// for such variables.
    	int localInd = localIndices[varInd];
    	Encoder enc = encoders[localInd];
		double encCateg = enc.encodeConst(varList.getVar(varInd).toDataVal(categ));
		if (!MissingValue.isMissing(encCateg)) {
			// This matches how createTransaction builds an item: the offset plus the encoded
			// category.
			result = itemOffsets[localInd] +  (int) encCateg;
		}
    	return result;
    }

    /**
     * Retrieves a value for a given item
     * @param item item ID
     * @param varInd global variable index
     * @return DataVal of the given variable
     */
    public DataVal getDataVal(int item, int varInd) {
    	DataVal result = null;
    	int localInd = localIndices[varInd];
    	if (localInd >= 0) {
    		// If the item belongs to a different variable, the decoded index is out of that
    		// encoder's range.
    		result = encoders[localInd].decode(item - itemOffsets[localInd]);
    	}
    	return result;
    }
    
//-------------------------------------------------------------------------------------------

	/**
	 * Creates offsets (transformation from original double values to integer) that scatter items based 
	 * on a variable they belong to
	 */
	private void createOffsetsAndEncoders() {
		this.itemOffsets = new int[ varIndices.length ];
		Arrays.fill(itemOffsets, -1);
		
		// Offset 1 keeps ID 0 free. For example, two nominal variables with 3 and 4 categories get
		// offsets 1 and 4, and totalNItems is 7.
		int offset = 1;  // start with 1
		encoders = new Encoder[ varIndices.length ];

		int curLocIndex = 0;

		ArrayList<ArrayList<Integer>> sameEncLL = settings.getMetadataSettings().getSameEncoding();
		if (sameEncLL == null || sameEncLL.isEmpty()) {
			for ( int i = 0; i < varIndices.length; i++ ) {  // loop thru variables (in ascending variable indices order)
				offset = processOneVariable(offset, i);
			}
		}
		else {
			// traverse LL to create pairs of {first, other} for each list of more than one variable
			ArrayList<IIPair> sameEncPairs = new ArrayList<IIPair>();
			for (ArrayList<Integer> sameEncL : sameEncLL) {
				// A list with a single variable has nothing to merge. That variable is encoded on
				// its own later.
				if (sameEncL.size() > 1) {  // ignore lists of variables of size 1
					// pairing
					// first, sort the list
					Collections.sort(sameEncL);
					// Each later variable is paired with the smallest one, which gives a star of
					// pairs per list.
					for ( int i = 1; i < sameEncL.size(); i++ ) {  // pair thru all elements but the first one
						IIPair pair = new IIPair();
						pair.first = sameEncL.get(0);
						pair.second = sameEncL.get(i);
						sameEncPairs.add(pair);
					}
				}
			}
			
			// merge the pairs into sets of variables sharing one encoding
			if (sameEncPairs != null && !sameEncPairs.isEmpty()) {
				// first, sort pairs in ascending order to group v2 var
				Collections.sort(sameEncPairs);
				int nPairs = sameEncPairs.size();
				ArrayList<ArrayList<Integer>> setsOfVars = new ArrayList<ArrayList<Integer>>(nPairs);  // reserve space for max possible number of sets
				for (IIPair pair : sameEncPairs) {
					// in case of Diff ML check relevant ML cells
					// if one of diff ML then throw an ACException
					int var1 = pair.first;
					int var2 = pair.second;
					MeasureLevel ml1 = varList.getVar(var1).getMeasureLevel();
					MeasureLevel ml2 = varList.getVar(var2).getMeasureLevel();
					// Flag may only pair with Flag, and Continuous only with Continuous. Nominal
					// and Ordinal may be mixed.
					if 	 (ml1 == MeasureLevel.Flag && ml2 != MeasureLevel.Flag
							|| ml1 == MeasureLevel.Continuous && ml2 != MeasureLevel.Continuous
							|| (ml1 == MeasureLevel.Nominal || ml1 == MeasureLevel.Ordinal) && 
									(ml2 != MeasureLevel.Nominal && ml2 != MeasureLevel.Ordinal)) {
						log.error("Same encoding specified for variables with different ML: " + varList.getVar(var1).getName() + ", " + varList.getVar(var2).getName());
						throw new ACException(Messages.SAME_ENC_DIFF_ML);
					}
					
					boolean foundMerge = false;
					// A pair joins the first set that contains either of its variables. Sets are
					// never merged with each other.
					for (ArrayList<Integer> set : setsOfVars) {
						if (set.contains(var1)) {
							set.add(var2);
							foundMerge = true;
							break;
						}
						else if (set.contains(var2)) {
							set.add(var1);
							foundMerge = true;
							break;
						}
					}
					if (!foundMerge) {
						ArrayList<Integer> newSet = new ArrayList<Integer>();
						newSet.add(var1);
						newSet.add(var2);
						setsOfVars.add(newSet);
					}
				}
								
				for (ArrayList<Integer> aSet : setsOfVars) {
					// sorted order so first var in the set is of lowest var index and will be enumerated first 
					// and its offset is lowest
					// there may be also some vars which encoding won't be merged - thus these vars must not be omitted when filling offsets and encoders
					Collections.sort(aSet);

					// variables lying before the first var of the set that are not yet processed get enumerated first
					int var1 = aSet.get(0);
					int locIndex1 = localIndices[var1];
					// Local indices up to the set's first variable are given offsets in ascending
					// order, skipping any that already have one. A variable with itemOffsets -1
					// has not been processed yet.
					if (locIndex1 > curLocIndex) {
						for (int i = curLocIndex; i < locIndex1; i++) {  // loop thru variables in between
							if (itemOffsets[i] == -1) {
								offset = processOneVariable(offset, i);
							}
						}
						curLocIndex = locIndex1 + 1;
					}
					int nCats = 1;
					Encoder enc1 = null;  // this encoder will be common to each var from the set
					// prepare new catgories
					MeasureLevel ml = varList.getVar(var1).getMeasureLevel();
					if (ml == MeasureLevel.Nominal ||
							ml == MeasureLevel.Ordinal ||
							ml == MeasureLevel.Flag && 
							settings.getMetadataSettings().getItemCreationType() == MetadataSettings.FlagItemCreationType.BOTH
							) {
						// The shared categories are the sorted union of the categories of every
						// member variable.
						TreeSet<DataVal> categories = new TreeSet<DataVal>();  // ensures ascending order
						for (Integer index : aSet) {
							Encoder enc = varList.getVar(index).getEncoder();
							if (enc == null) {  // something is wrong with metadata (VarList)
								log.error("No categories found for variable " + varList.getVar(var1).getName());
								throw new ACException( Messages.INSUFFICIENT_METADATA_CAT );  						
							}
							int nCat = enc.getNumOfCategories();
							for (int c = 0; c < nCat; c++) {
								DataVal val = enc.decode(c);
								categories.add(val);
							}
						}
						ArrayList<DataVal> catList = new ArrayList<DataVal>();
						catList.addAll(categories);  // add them in ascending order
						enc1 = new CategoricalEncoder(catList);
						nCats = enc1.getNumOfCategories(); 
					}  // cat/ord var and flag var with both item creation
					else if (ml == MeasureLevel.Flag && 
							settings.getMetadataSettings().getItemCreationType() == MetadataSettings.FlagItemCreationType.ONLY_TRUE
							) {
						// item creation type: Only True Value
						// the true value of the first variable is used for the whole set
						ArrayList<DataVal> arr = new ArrayList<DataVal>();
						arr.add( varList.getVar(var1).getEncoder().getTrueValue() );
						enc1 = new CategoricalEncoder(arr);
						nCats = 1;						
					}  // flag var with item creation type "only true value"
					else if (ml == MeasureLevel.Continuous) {
						// by defaulf, equal width binning optimizes binning over THE SET ranges (unified binning of vars in the set)
						MetadataSettings.BinningOption binOpt = MetadataSettings.BinningOption.EQ_WIDTH;
						Map<Integer, ArrayList<Double>> allBinPoints = settings.getMetadataSettings().getBinningInfo();					
						if (allBinPoints != null && !allBinPoints.isEmpty()) {
							// Custom cutpoints are looked up only for the set's first variable.
							// Those cutpoints then apply to the whole set.
							ArrayList<Double> list = allBinPoints.get(var1);  // check 1st var
							if (list != null) {
								double[] cutpoints = new double[ list.size() ];
								int ind =0;
								for (Double d : list) {
									cutpoints[ind++] = d;
								}
								enc1 = new BinningEncoder( cutpoints );
								nCats = enc1.getNumOfCategories();
								binOpt = MetadataSettings.BinningOption.CUSTOM;
							}					
						}
						if ( binOpt == MetadataSettings.BinningOption.EQ_WIDTH ) {  // Equal-width binning
							int nBins = settings.getMetadataSettings().getNBins();
							Variable theVar1 = varList.getVar(var1);
							// The bin range is stretched to the smallest min and largest max over
							// all variables in the set.
							double min = ((ContinuousStats) theVar1.getStats()).getMin();
							double max = ((ContinuousStats) theVar1.getStats()).getMax(); 
							
							// now find extremes over all same encoded vars in the set:
							double minC, maxC;
															
							for (Integer index : aSet) {
								Variable varC = varList.getVar(index);
								ContinuousStats varStat = (ContinuousStats) varC.getStats();
								minC = varStat.getMin();
								maxC = varStat.getMax();
								if (minC < min)
									min = minC;
								if (maxC > max)
									max = maxC;
							}
							
							// When every member has the same single value, a one-category encoder
							// is used instead of bins.
							if ( min == max ) {  // only one value
								ArrayList<DataVal> arr = new ArrayList<DataVal>( 1 );
								arr.add( new RealVal( min ) );
								enc1 = new CategoricalEncoder(arr);
								nCats = 1;
							} else {
								enc1 = new BinningEncoder( min, max, nBins );
								nCats = nBins;
							}
						}  // equal width binning
						// carry the user-defined missing values/ranges of every var in the set over to the shared encoder
						for (Integer index : aSet) {
							Encoder oldEnc = varList.getVar(index).getEncoder();
							if (oldEnc != null) {
								transferMissing(oldEnc, enc1);
							}
						}
						
					}  // continuous vars
					
					// Now, when prepared, inner-loop through the set
					for (Integer index : aSet) {
						int ind = localIndices[index];
						encoders[ind] = enc1;
						itemOffsets[ind] = offset;
					}
					// The whole set takes up one block of nCats IDs, not one block per variable.
					offset += nCats;
				}
				// Variables after the last set that have not been processed yet are encoded here.
				if (curLocIndex < varIndices.length) {
					for ( int i = curLocIndex; i < varIndices.length; i++ ) {  // loop thru variables (in ascending variable indices order)
						if (itemOffsets[i] == -1) {
							offset = processOneVariable(offset, i);
						}
					}
				}
			}
		}
			
		// offset always points one past the last ID assigned, so totalNItems equals that last ID.
		totalNItems = offset - 1; // subtract 1 to have (first) IDs begin from 1 ("0" ID is reserved )
		this.varIndex4Item = new int[ totalNItems + 1 ];  // convenience
		for ( int i = 0; i < varIndices.length; i++ ) {
			int var = varIndices[i];  // global var
			int start = itemOffsets[i];
			int nItems = encoders[i].getNumOfCategories();
			// Members of a shared set write over the same cells. The last member processed is the
			// one that stays.
			for ( int j = start; j < start + nItems; j++ ) {  // leave j = 0 !!
				varIndex4Item[j] = var;
			}
		}
	}  // createOffsetsAndEncoders

	private int processOneVariable(int offset, int localIndex) {
		Variable var = varList.getVar(varIndices[localIndex]);
		itemOffsets[localIndex] = offset;
		if ( var.getMeasureLevel() == MeasureLevel.Nominal ) {
			offset += var.getEncoder().getNumOfCategories();
			encoders[localIndex] = var.getEncoder();
		} else if (var.getMeasureLevel() == MeasureLevel.Flag) {
			// With BOTH, a flag makes two items, and the variable's own encoder is kept. With
			// ONLY_TRUE, it makes one item for the true value alone.
			if (settings.getMetadataSettings().getItemCreationType() == MetadataSettings.FlagItemCreationType.BOTH) {						
				offset += 2;  // true and false
				encoders[localIndex] = var.getEncoder();
			} else if (settings.getMetadataSettings().getItemCreationType() == MetadataSettings.FlagItemCreationType.ONLY_TRUE) {
				offset += 1;
				ArrayList<DataVal> arr = new ArrayList<DataVal>(1);
				arr.add( var.getEncoder().getTrueValue() );
				encoders[localIndex] = new CategoricalEncoder(arr);
			}
		} else if ( var.getMeasureLevel() == MeasureLevel.Continuous ) {  // Continuous
			offset = processContVar(offset, localIndex, var);
		} else if (var.getMeasureLevel() == MeasureLevel.Ordinal) {
			int numOfCats = var.getEncoder().getNumOfCategories();
			// This step converts only numeric ordinals that have more categories than the limit
			// allows. All other ordinals keep their own encoder.
			if ( numOfCats > settings.getLimitNumOfCats4Ordinal()
					&&
					( var.getStorage() == VariableStorage.Integer || var.getStorage() == VariableStorage.Real ) )
			{
				offset = processBigNumericalOrdinalVar(offset, localIndex, var);
				if (warningMessages != null) {
					warningMessages.add(Messages.ORDINAL_TO_CONT);
				}
			} else {
				offset += numOfCats;
				encoders[localIndex] = var.getEncoder();
			}
		}  // ordinal
		return offset;
	}

	private int processContVar(int offset, int i, Variable var) {
		MetadataSettings.BinningOption binOpt = MetadataSettings.BinningOption.EQ_WIDTH;
		Map<Integer, ArrayList<Double>> allBinPoints = settings.getMetadataSettings().getBinningInfo();
		if (allBinPoints != null && !allBinPoints.isEmpty()) {
			int varIndex = varList.indexOf(var.getName());
			ArrayList<Double> list = allBinPoints.get(varIndex);
			if (list != null) {
				double[] cutpoints = new double[ list.size() ];
				int ind =0;
				for (Double d : list) {
					cutpoints[ind++] = d;
				}
				encoders[i] = new BinningEncoder( cutpoints );
				// N cutpoints produce N+1 bins. For example, cutpoints {10, 20} give 3 items.
				offset += list.size() + 1;
				binOpt = MetadataSettings.BinningOption.CUSTOM;
			}					
		}
		
		if ( binOpt == MetadataSettings.BinningOption.EQ_WIDTH ) {  // Equal-width binning
			int nBins = settings.getMetadataSettings().getNBins();
			ContinuousStats varStat = (ContinuousStats) var.getStats();

			double min = varStat.getMin();
			double max = varStat.getMax(); 
			// A constant variable gets one category, so binning is not run on a zero-width range.
			if ( min == max ) {  // only one value
				ArrayList<DataVal> arr = new ArrayList<DataVal>( 1 );
				arr.add( new RealVal( min ) );
				encoders[i] = new CategoricalEncoder(arr);
				offset++;
			} else {
				BinningEncoder binEnc = new BinningEncoder( min, max, nBins );
				encoders[i] = binEnc;
				offset += nBins;
			}
		}  // equal width binning

		Encoder oldEncoder = var.getEncoder();
		// The new encoder does not carry the variable's missing values or missing ranges, so they
		// are copied over. That way the same values are still skipped as missing.
		if (oldEncoder != null && (oldEncoder.getMissingValues() != null || oldEncoder.getMissingIntervals() != null)) {
			// carry the user-defined missing values/ranges over to the new encoder
			transferMissing(oldEncoder, encoders[i]);
		}
		return offset;

	}

	private void transferMissing(Encoder old, Encoder newOne) {
		List<DataVal> misValues = old.getMissingValues();
		if (misValues != null) {
			for (DataVal dv : misValues) {
				newOne.addMissingValue(dv, "");
			}
		}
		List<Interval> lint = old.getMissingIntervals();
		if (lint != null) {
			for (Interval intrv : lint) {
				newOne.addMissingInterval(intrv);
			}
		}
	}

	private int processBigNumericalOrdinalVar(int offset, int i, Variable var) {
		int nBins = settings.getMetadataSettings().getNBins(); 
		if (var.getStorage() == VariableStorage.Integer ||
			var.getStorage() == VariableStorage.Real) {
			int numOfCats = var.getEncoder().getNumOfCategories();
			double[] values = new double[numOfCats];
			for (int k = 0; k < numOfCats; k++) {
				// Category labels are parsed as numbers. This relies on Integer or Real storage.
				values[k] = Double.parseDouble(var.getEncoder().decode(k).toString());
			}
			// min and max are taken over the category values, not over the stats kept for the
			// variable.
			double min = Double.MAX_VALUE;
			double max = -Double.MAX_VALUE;
			for (double val: values) {
				if (val < min) min = val;
				if (val > max) max = val;
			}
			BinningEncoder binEnc = new BinningEncoder( min, max, nBins );
			encoders[i] = binEnc;
			offset += nBins;
		}
		Encoder oldEncoder = var.getEncoder();
		if (oldEncoder != null && (oldEncoder.getMissingValues() != null || oldEncoder.getMissingIntervals() != null)) {
			// carry the user-defined missing values/ranges over to the new encoder
			transferMissing(oldEncoder, encoders[i]);
		}
		return offset;
	}

} // ARTransactionHelper
