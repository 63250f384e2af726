package com.qualara.ac.association.settings;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.IIPair;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * This class is used for preparing metadata information
 */
public class MetadataSettings implements ACSerializable {

	private static final long serialVersionUID = 6194736760964809194L;
	
	/**
	 * Supported types to build item, which is internally used for swithcing
	 */	
	public static enum FlagItemCreationType {
		/**
		 * Flag-variable item creation modes. toString and fromString map each constant to its
		 * ParameterConstants value, so the serialized string and the parameter value are the same
		 * text.
		 */
		ONLY_TRUE,
		BOTH;
		
		@Override
		public String toString() {
			switch(this) {
				case ONLY_TRUE:
					return ParameterConstants.PARAMVALUE_ONLY_TRUE;
				case BOTH:
					return ParameterConstants.PARAMVALUE_BOTH;
				default:
					return ParameterConstants.PARAMVALUE_ONLY_TRUE;
			}
		}
		
		/**
		 * An unrecognised string falls back to ONLY_TRUE instead of failing, so a typo in the
		 * parameter silently gives the default. A null string throws NullPointerException.
		 */
		public static FlagItemCreationType fromString(String str) {
			FlagItemCreationType flagType = FlagItemCreationType.ONLY_TRUE;
			if(str.equals(ParameterConstants.PARAMVALUE_ONLY_TRUE)) {
				flagType = FlagItemCreationType.ONLY_TRUE;
			} else if(str.equals(ParameterConstants.PARAMVALUE_BOTH)) {
				flagType = FlagItemCreationType.BOTH;
			}
			return flagType;
		}
	}
	
	/**
	 * Binning options supported by algorithm
	 */
	public static enum BinningOption {
		/**
		 * Binning modes. The names written by toString must stay equal to the literals checked in
		 * fromString, because writeObject stores toString() and readObject parses it back with
		 * fromString.
		 */
		EQ_FREQ,
		EQ_WIDTH,
		MEAN_STD,
		CUSTOM;
		
		@Override
		public String toString() {
			switch(this) {
				case EQ_FREQ:
					return "EQ_FREQ";
				case EQ_WIDTH:
					return "EQ_WIDTH";
				case MEAN_STD:
					return "MEAN_STD";
				case CUSTOM:
					return "CUSTOM";
				default:
					return "EQ_WIDTH";
			}
		}
		
		/**
		 * Any string that matches none of the names yields EQ_WIDTH, which is also the field
		 * default. A null string throws NullPointerException.
		 */
		public static BinningOption fromString(String str) {
			BinningOption option = BinningOption.EQ_WIDTH;
			if(str.equals("EQ_FREQ")) {
				option = BinningOption.EQ_FREQ;
			} else if(str.equals("EQ_WIDTH")) {
				option = BinningOption.EQ_WIDTH;
			}
			// The second if/else chain starts over from the first, but each literal matches only
			// one name, so a known name still gives its own constant.
			if(str.equals("MEAN_STD")) {
				option = BinningOption.MEAN_STD;
			} else if(str.equals("CUSTOM")) {
				option = BinningOption.CUSTOM;
			}
			return option;
		}
	}
	
	/**
	 * Item creation type for flag varaibles
	 */
	private FlagItemCreationType itemCreationFromFlag = FlagItemCreationType.ONLY_TRUE;
	/**
	 * Binning option for all contents that need to be binned
	 */
	private BinningOption binningOption = BinningOption.EQ_WIDTH;
	/**
	 * Number of bins for binning 
	 */
	private int nBins = 5;
	/**
	 * Binning information stored by content/var index and the bin cutpoints
	 */
	private Map<Integer, ArrayList<Double>> binningInfo = null;
	/**
	 * Input fields
	 */
	private ArrayList<Integer> vInputFields = null;
	/**
	 * Ouput fields
	 */
	private ArrayList<Integer> vOutputFields = null;
	/**
	 * Both fields
	 */
	private ArrayList<Integer> vBothFields = null;
	/**
	 * Pairs to exclude from rule generation
	 */
	private ArrayList<IIPair> vPairsToExclude = null;
	/**
	 * Vectors containing fields provide same information, usually contain same metadata
	 */
	private ArrayList<ArrayList<Integer>> vSameEncoding = null;
	/**
	 * Field's pointer to frequency weight field
	 */
	private int freqWeightIndex = -1;
	/**
	 * Typically should be a pair of X and Y coordinates of the event location
	 */
	private IIPair eventCoordinates = null;
	/**
	 * The index of field which contains the ID value of the event location
	 */
	private int eventLocationIdVar = -1;
	/**
	 * The index(es) of field which contains the location ID of the shapes close to the event location
	 */
	private List<Integer> geoContextIdVars = null;
	/**
	 * variable dependence info between certain shape variable to depended variable. Usually only used to
	 * in output record collection result presentation.
	 * Map data structure <int -> List<int>>, Shape variable index ---> A set(List) of depended(Body) variable indices 
	 */
	private Map<Integer, List<Integer>> shapeDependencies = null;
	/**
	 * Getter for item creation type of flag variables
	 * @return
	 */
	public FlagItemCreationType getItemCreationType() {
		return this.itemCreationFromFlag;
	}
	
	/**
	 * Setter for item creation type of flag variables
	 * @param type
	 */
	public void setItemCreationType(FlagItemCreationType type) {
		this.itemCreationFromFlag = type;
	}
	
	/**
	 * getter for binning option
	 * @return
	 */
	public BinningOption getBinningOption() {
		return this.binningOption;
	}
	
	/**
	 * Getter for number of bins 
	 * @return
	 */
	public int getNBins() {
		return this.nBins;
	}
	
	/**
	 * setter for number of bins
	 * @param nbins
	 */
	public void setNBins(int nbins) {
		this.nBins = nbins;
	}

	/**
	 * Setter for binning option
	 * @param op
	 */
	public void setBinningOption(BinningOption op) {
		this.binningOption = op;
	}
	
	/**
	 * Getter for item creation type of flag variables
	 * @return
	 */
	public FlagItemCreationType getItemCreationFromFlag() {
		return itemCreationFromFlag;
	}

	/**
	 * Setter for item creation type of flag variables
	 * @param itemCreationFromFlag
	 */
	public void setItemCreationFromFlag(FlagItemCreationType itemCreationFromFlag) {
		this.itemCreationFromFlag = itemCreationFromFlag;
	}

	/**
	 * Getter for binning information
	 * @return
	 */
	public Map<Integer, ArrayList<Double>> getBinningInfo() {
		return binningInfo;
	}

	/**
	 * Setter for binning information
	 * @param binningInfo
	 */
	public void setBinningInfo(Map<Integer, ArrayList<Double>> binningInfo) {
		this.binningInfo = binningInfo;
	}

	/**
	 * Getter for input fields
	 * @return
	 */
	public ArrayList<Integer> getInputFields() {
		return this.vInputFields;
	}

	/**
	 * setter for input fields
	 * @param fields
	 */
	public void setInputFields(ArrayList<Integer> fields) {
		this.vInputFields = fields;
	}
	
	/**
	 * Getter for output fields
	 * @return
	 */
	public ArrayList<Integer> getOutputFields() {
		return this.vOutputFields;
	}
	
	/**
	 * Setter for output fields
	 * @param fields
	 */
	public void setOutputFields(ArrayList<Integer> fields) {
		this.vOutputFields = fields;
	}

	/**
	 * Getter for both fields 
	 * @return
	 */
	public ArrayList<Integer> getBothFields() {
		return vBothFields;
	}
	
	/**
	 * Setter for both fields
	 * @param vBothFields
	 */
	public void setBothFields(ArrayList<Integer> vBothFields) {
		this.vBothFields = vBothFields;
	}

	/**
	 * Getter for field pairs to exclude
	 * @return
	 */
	public ArrayList<IIPair> getFieldPairsToExclude() {
		return this.vPairsToExclude;
	}
	
	/**
	 * Setter for field pairs to excldue
	 * @param fields
	 */
	public void setFieldPairsToExclude(ArrayList<IIPair> fields) {
		this.vPairsToExclude = fields;
	}
	
	/**
	 * Getter for same encoding fields
	 * @return
	 */
	public ArrayList<ArrayList<Integer>> getSameEncoding() {
		return vSameEncoding;
	}
	
	/**
	 * Setter for same encoding
	 * @param vSameEncoding
	 */
	public void setSameEncoding(ArrayList<ArrayList<Integer>> vSameEncoding) {
		this.vSameEncoding = vSameEncoding;
	}

	/**
	 * Getter for frequency weight field
	 * @return
	 */
	public int getFreqWeightIndex() {
		return freqWeightIndex;
	}

	/**
	 * Setter for frequency weight field
	 * @param freqWeightIndex
	 */
	public void setFreqWeightIndex(int freqWeightIndex) {
		this.freqWeightIndex = freqWeightIndex;
	}
	
	/**
	 * Getter for event coordinates 
	 * @return
	 */
	public IIPair getEventCoordinates() {
		return eventCoordinates;
	}
	/**
	 * Setter for event coordinates (content indices)
	 * @param eventCoordinates
	 */
	public void setEventCoordinates(IIPair eventCoordinates) {
		this.eventCoordinates = eventCoordinates;
	}
	
	/**
	 * Getter for variable index for event  location id variable
	 * @return
	 */
	public int getEventLocationIdVar() {
		return eventLocationIdVar;
	}

	/**
	 * Setter for variable index for event location id var
	 * @param eventLocationIdVar
	 */
	public void setEventLocationIdVar(int eventLocationIdVar) {
		this.eventLocationIdVar = eventLocationIdVar;
	}

	/**
	 * Getter for variable index list for context location id variables 
	 * @return
	 */
	public List<Integer> getGeoContextIdVars() {
		return geoContextIdVars;
	}
	
	/**
	 * Setter for variable index list for context id variables
	 * @param geoContextIdVars
	 */
	public void setGeoContextIdVars(List<Integer> geoContextIdVars) {
		this.geoContextIdVars = geoContextIdVars;
	}
	
	/**
	 * Getter for shape variable dependence info
	 * @return
	 */
	public Map<Integer, List<Integer>> getShapeDependencies() {
		return shapeDependencies;
	}

	/**
	 * Setter for shape variable dependence info
	 * @param shapeDependencies
	 */
	public void setShapeDependencies(Map<Integer, List<Integer>> shapeDependencies) {
		this.shapeDependencies = shapeDependencies;
	}

	/**
	 * Get all the variable involved in creation of items
	 * @return
	 */
	public int[] getVariables4Items() {
		// A set removes duplicates, so a field listed in more than one of the input, output and
		// both lists counts once. Null or empty lists add nothing.
		HashSet<Integer> varIndices = new HashSet<Integer>();
		if(vInputFields!=null && vInputFields.size()>0) {
			for(Integer var: vInputFields) {
				varIndices.add(var);
			}
		}
		if(vOutputFields!=null && vOutputFields.size()>0) {
			for(Integer var: vOutputFields) {
				varIndices.add(var);
			}
		}
		if(vBothFields!=null && vBothFields.size()>0) {
			for(Integer var: vBothFields) {
				varIndices.add(var);
			}
		}
		// HashSet iteration order is not defined, so the array is sorted afterwards. For example,
		// inputs {3,1} and both {1,7} give [1,3,7]. With no fields at all the result is an empty
		// array.
		int[] result = new int[varIndices.size()];
		int ind =0 ;
		for(Integer index: varIndices) {
			result[ind++] = index;
		}
		Arrays.sort(result);
		return result;
	}
	
	@Override
	public Object readObject(DataInput inf) throws IOException {
		
		// The read order must mirror writeObject exactly: flag type, binning option, weight index,
		// binning map, the three field lists, exclude pairs, same-encoding groups, shape
		// dependencies, then bin count, event coordinates, event location id and context ids.
		itemCreationFromFlag = FlagItemCreationType.fromString(ACSerializationUtils.readString(inf));
		binningOption = BinningOption.fromString(ACSerializationUtils.readString(inf));
		freqWeightIndex = inf.readInt();
		// Each optional block starts with an existence flag written under the same label. When the
		// flag is false the block is skipped and the field keeps its current value instead of
		// being reset to null.
		if(ACSerializationUtils.readObjectExistFlag("MapInt2DoubleArrayList", inf)) {
			int len = inf.readInt();
			binningInfo = new HashMap<Integer, ArrayList<Double>>(len);
			for(int i=0; i< len; i++) {
				binningInfo.put(inf.readInt(), ACSerializationUtils.readDoubleArrayList(inf));
			}
		}
		vInputFields = ACSerializationUtils.readIntArrayList(inf);
		vOutputFields = ACSerializationUtils.readIntArrayList(inf);
		vBothFields = ACSerializationUtils.readIntArrayList(inf);
		if(ACSerializationUtils.readObjectExistFlag("ListOfPairsToExclude", inf)) {
			int len = inf.readInt();
			vPairsToExclude = new ArrayList<IIPair>(len);
			for(int i=0; i< len; i++) {
				// Java evaluates arguments left to right, so the first int read becomes
				// pair.first, matching the write order.
				IIPair pair = new IIPair(inf.readInt(), inf.readInt());
				vPairsToExclude.add(pair);
			}
		}
		if(ACSerializationUtils.readObjectExistFlag("ListOfSameEncoding", inf)) {
			int len = inf.readInt();
			vSameEncoding = new ArrayList<ArrayList<Integer>>(len);
			for(int i=0; i< len; i++) {
				// Each inner group goes through the library's own int-list reader, the same call
				// that decodes the three field lists.
				ArrayList<Integer> list = ACSerializationUtils.readIntArrayList(inf);
				vSameEncoding.add(list);
			}
		}
		if(ACSerializationUtils.readObjectExistFlag("ShapeDepend", inf)) {
			int len = inf.readInt();
			this.shapeDependencies = new HashMap<Integer, List<Integer>>();
			for(int i=0; i<len; i++) {
				int key = inf.readInt();
				List<Integer> value = ACSerializationUtils.readIntArrayList(inf);
				shapeDependencies.put(key, value);
			}
		}
		nBins = inf.readInt();
		if(ACSerializationUtils.readObjectExistFlag("EventCoordinates", inf)) {
			eventCoordinates = new IIPair(inf.readInt(), inf.readInt());
		}
		eventLocationIdVar = inf.readInt();
		geoContextIdVars = ACSerializationUtils.readIntArrayList(inf);
		
		return this;
	}

	@Override
	public void writeObject(DataOutput outf) throws IOException {
		// Both enums must be non-null here, because toString() is called on them directly.
		ACSerializationUtils.writeString(itemCreationFromFlag.toString(), outf);
		ACSerializationUtils.writeString(binningOption.toString(), outf);
		outf.writeInt(freqWeightIndex);
		// The flag is written even for a null map so the reader knows whether to expect the size
		// and entries that follow.
		ACSerializationUtils.writeObjectExistFlag("MapInt2DoubleArrayList", binningInfo!=null, outf);
		if(binningInfo!=null) {
			outf.writeInt(binningInfo.size());
			for(Map.Entry<Integer, ArrayList<Double>> entry: binningInfo.entrySet()) {
				// Keys are unboxed to int, so a null key or a null pair.first/second throws
				// NullPointerException during writing.
				outf.writeInt(entry.getKey());
				ACSerializationUtils.writeDoubleList(entry.getValue(), outf);
			}
		}
		// The three field lists are passed as they are, possibly null. Their null handling is left
		// to the library writer, which must agree with readIntArrayList.
		ACSerializationUtils.writeIntList(vInputFields, outf);
		ACSerializationUtils.writeIntList(vOutputFields, outf);
		ACSerializationUtils.writeIntList(vBothFields, outf);
		ACSerializationUtils.writeObjectExistFlag("ListOfPairsToExclude", vPairsToExclude!=null, outf);
		if(vPairsToExclude!=null) {
			outf.writeInt(vPairsToExclude.size());
			for(IIPair pair: vPairsToExclude) {
				outf.writeInt(pair.first);
				outf.writeInt(pair.second);
			}
		}
		ACSerializationUtils.writeObjectExistFlag("ListOfSameEncoding", vSameEncoding!=null, outf);
		if(vSameEncoding!=null) {
			outf.writeInt(vSameEncoding.size());
			for(ArrayList<Integer> list: vSameEncoding) {
				ACSerializationUtils.writeIntList(list, outf);
			}
		}
		ACSerializationUtils.writeObjectExistFlag("ShapeDepend", shapeDependencies!=null, outf);
		if(shapeDependencies!=null) {
			outf.writeInt(shapeDependencies.size());
			for(Map.Entry<Integer, List<Integer>> pair: shapeDependencies.entrySet()) {
				outf.writeInt(pair.getKey());
				ACSerializationUtils.writeIntList(pair.getValue(), outf);
			}
		}
		outf.writeInt(nBins);
		ACSerializationUtils.writeObjectExistFlag("EventCoordinates", eventCoordinates!=null, outf);
		if(eventCoordinates!=null) {
			outf.writeInt(eventCoordinates.first);
			outf.writeInt(eventCoordinates.second);
		}
		outf.writeInt(eventLocationIdVar);
		ACSerializationUtils.writeIntList(geoContextIdVars, outf);
	}

}
