package com.qualara.ac.km.slice;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Assigns dense integer indexes to the distinct stratum and group value lists read from records,
 * and keeps a forward map (values to index) and a reverse map (index to values) for each
 * dimension. init reads field positions and encoders from the settings and can seed the maps from
 * shared or supplied data. encodeStratum and encodeGroup, or extractStratum and extractGroup, then
 * register unseen value lists under the next index. toString turns an index pair back into field
 * names and values, and replace maps equal pairs to one shared instance.
 */
public class StratumGroupManager implements SliceManager {
	/**
	 * map from array list of data values of strata to index
	 */
	private Map<ArrayList<DataVal>, Integer> stratum2Index = new HashMap<ArrayList<DataVal>, Integer>();

	/**
	 * map from array list of data values of group to index
	 */
	private Map<ArrayList<DataVal>, Integer> group2Index = new HashMap<ArrayList<DataVal>, Integer>();

	/**
	 * map from index to datavalues of strata
	 */
	private Map<Integer, ArrayList<DataVal>> index2Stratum = new HashMap<Integer, ArrayList<DataVal>>();

	/**
	 * map from index to datavalues of group
	 */
	private Map<Integer, ArrayList<DataVal>> index2Group = new HashMap<Integer, ArrayList<DataVal>>();

	/**
	 * map from stratum,group as IIPair to its canonical instance
	 */
	Map<IIPair, IIPair>        stratumGroups = new HashMap<IIPair, IIPair>();

	/**
	 * One encoder per configured field, in the same order as the matching index array; null until
	 * initFromSettings runs with a non-null VarList.
	 */
	protected Encoder[]   groupEncoder   = null;
	protected Encoder[]   strataEncoder  = null;
	/**
	 * Record field positions that make up a group or a stratum; null means that dimension is not
	 * configured.
	 */
	protected int[]                  groupIndexes;
	protected int[]                  strataIndexes;

	private DPSettings            settings;
	private VarList                     varList;
	/**
	 * Shared empty list that extractStratum and extractGroup return when no fields are configured
	 * for that dimension.
	 */
	private List<DataVal>             total = new ArrayList<DataVal>();

	/**
	 * When shared data is given, its forward maps replace the current ones and the reverse maps
	 * are rebuilt from them, so both directions hold the same index assignments.
	 */
	public void init(DPSettings settings, VarList varList, DPSharedData dpSharedData) {

		initFromSettings(settings, varList);

		if (dpSharedData != null) {
			this.setStratum2Index(dpSharedData.getStratum2Index());
			this.setGroup2Index(dpSharedData.getGroup2Index());

			this.setIndex2Stratum(DPUtils.swapKeyAndValue(this.getStratum2Index()));
			this.setIndex2Group(DPUtils.swapKeyAndValue(this.getGroup2Index()));
		}
	}

	/**
	 * Each dimension is seeded only when its map is non-null; a null map leaves that dimension's
	 * current maps in place.
	 */
	public void init(DPSettings settings, VarList varList, Map<ArrayList<DataVal>, Integer> stratum2Index,
			Map<ArrayList<DataVal>, Integer> group2Index) {

		initFromSettings(settings, varList);

		if (stratum2Index != null) {
			this.setStratum2Index(stratum2Index);
			this.setIndex2Stratum(DPUtils.swapKeyAndValue(stratum2Index));
		}

		if (group2Index != null) {
			this.setGroup2Index(group2Index);
			this.setIndex2Group(DPUtils.swapKeyAndValue(group2Index));
		}
	}

	/**
	 * With a null VarList only the two references are stored, so on a fresh instance no field
	 * positions or encoders are set and encodeStratum and encodeGroup return -1.
	 */
	private void initFromSettings(DPSettings settings, VarList varList) {
		this.varList = varList;
		this.settings = settings;

		if (this.varList != null) {
			groupIndexes = this.settings.getGroupFieldIndexes();
			strataIndexes = this.settings.getStrataFieldIndexes();

			if (groupIndexes != null) {
				groupEncoder = new Encoder[groupIndexes.length];
				int i = 0;
				for (int j : groupIndexes) {
					// A variable without its own encoder gets a new CategoricalEncoder, so every
					// slot ends up non-null.
					groupEncoder[i] = varList.getVar(j).getEncoder();
					if (groupEncoder[i] == null) {
						groupEncoder[i] = new CategoricalEncoder();
					}
					i++;
				}
			}

			if (strataIndexes != null) {
				strataEncoder = new Encoder[strataIndexes.length];
				int i = 0;
				for (int j : strataIndexes) {
					strataEncoder[i] = varList.getVar(j).getEncoder();
					if (strataEncoder[i] == null) {
						strataEncoder[i] = new CategoricalEncoder();
					}
					i++;
				}
			}
		}
	}

	/**
	 * Joins one "name:value" entry per stratum value, naming the value at position i after the
	 * variable at strata field index i; pair.first must be a registered stratum index. Example:
	 * values [N, L] for fields region and size give region:N,size:L.
	 */
	private String index2StratumString(IIPair pair) {
		String result = new String();

		ArrayList<DataVal> strata = this.getIndex2Stratum().get(pair.first);
		int i = 0;
		for (DataVal stratum : strata) {
			if (i != 0)
				result += ",";
			result += varList.getVar(settings.getStrataFieldIndexes()[i]).getName();
			result += ":";
			result += stratum.toString();
			i++;
		}

		return result;
	}

	/**
	 * Works like index2StratumString, but uses the group fields and pair.second.
	 */
	public String index2GroupString(IIPair pair) {
		String result = new String();
		int i = 0;

		ArrayList<DataVal> groups = this.getIndex2Group().get(pair.second);

		for (DataVal group : groups) {
			if (i != 0)
				result += ",";
			result += varList.getVar(settings.getGroupFieldIndexes()[i]).getName();
			result += ":";
			result += group.toString();
			i++;
		}

		return result;
	}

	@Override
	public String toString(IIPair key) {
		String result = "";

		// -1 marks an absent dimension, the value the encode methods return when no fields are
		// configured. With both parts present they are joined by a comma; with neither, the result
		// is empty.
		if (key.first != -1) {
			result += this.index2StratumString(key);
		}

		if (key.second != -1) {
			if (key.first != -1)
				result += ",";
			result += this.index2GroupString(key);
		}

		return result;
	}

	@Override
	public String toString(int index) {
		return null;
	}

	/**
	 * A known stratum returns its stored list, so equal strata share one instance; an unseen one
	 * is registered in both maps. null means the missing-value treatment excluded the record.
	 */
	public List<DataVal> extractStratum(Record record) {
		ArrayList<DataVal> stratum = new ArrayList<DataVal>();
		if (strataIndexes != null) {
			boolean included = DPUtils.getValuesByIndexes(stratum, record, strataIndexes, strataEncoder,
					settings.getStrataMissingTreatment());
			if (included) {

				Integer index = this.getStratum2Index().get(stratum);
				if (index != null) {
					return this.getIndex2Stratum().get(index);
				} else {
					// Indexes stay dense: with three strata known, a new one gets index 3.
					index = this.getStratum2Index().size();
					this.getStratum2Index().put(stratum, index);
					this.getIndex2Stratum().put(index, stratum);
					return stratum;
				}
			} else {
				return null;
			}
		} else
			return total;
	}

	/**
	 * Same steps as extractStratum, applied to the group fields and group maps.
	 */
	public List<DataVal> extractGroup(Record record) {
		ArrayList<DataVal> group = new ArrayList<DataVal>();
		if (groupIndexes != null) {
			boolean included = DPUtils.getValuesByIndexes(group, record, groupIndexes, groupEncoder,
					settings.getGroupMissingTreatment());

			if (included) {
				Integer index = this.getGroup2Index().get(group);
				if (index != null) {
					return this.getIndex2Group().get(index);
				} else {
					index = this.getGroup2Index().size();
					this.getGroup2Index().put(group, index);
					this.getIndex2Group().put(index, group);
					return group;
				}
			} else
				return null;
		} else
			return total;
	}

	@Override
	public Integer encodeStratum(Record record) {
		// Returns -1 when no stratum fields are set up, null when the record is excluded, and
		// otherwise the stratum's index.
		if (strataIndexes == null || strataIndexes.length == 0 || stratum2Index == null) {
			return -1;
		} else {
			// Without binning, encoding goes through DPUtils.encodeArray. With binning, the values
			// are gathered here. Both paths keep the reverse index2Stratum map in step.
			if (settings.getBinning() == null) {
				Integer index = DPUtils.encodeArray(record, strataIndexes, strataEncoder,
						settings.getStrataMissingTreatment(), this.getStratum2Index());
				// encodeArray may have added to the forward map; a missing reverse key triggers a
				// full rebuild of index2Stratum from it.
				if (index != null && !this.getIndex2Stratum().containsKey(index))
					this.setIndex2Stratum(DPUtils.swapKeyAndValue(this.getStratum2Index()));
				return index;
			} else {
				// Registers a new stratum the same way extractStratum does, but returns the index
				// rather than the value list.
				ArrayList<DataVal> stratum = new ArrayList<DataVal>();
				boolean included = DPUtils.getValuesByIndexes(stratum, record, strataIndexes, strataEncoder,
						settings.getStrataMissingTreatment());
				Integer index;
				if (included) {

					index = stratum2Index.get(stratum);
					if (index != null) {
						return index;
					} else {
						index = stratum2Index.size();
						stratum2Index.put(stratum, index);
						index2Stratum.put(index, stratum);
						return index;
					}

				} else
					return null;
			}
		}
	}

	@Override
	public Integer encodeGroup(Record record) {
		// Returns the same -1, null or index results as encodeStratum, but for groups.
		if (groupIndexes == null || groupIndexes.length == 0 || group2Index == null) {
			return -1;
		} else {
			if (settings.getBinning() == null) {
				Integer index = DPUtils.encodeArray(record, groupIndexes, groupEncoder,
						settings.getGroupMissingTreatment(), this.getGroup2Index());
				if (index != null && !this.getIndex2Group().containsKey(index))
					this.setIndex2Group(DPUtils.swapKeyAndValue(this.getGroup2Index()));
				return index;
			} else {
				ArrayList<DataVal> group = new ArrayList<DataVal>();
				boolean included = DPUtils.getValuesByIndexes(group, record, groupIndexes, groupEncoder,
						settings.getGroupMissingTreatment());
				Integer index;
				if (included) {

					index = group2Index.get(group);
					if (index != null) {
						return index;
					} else {
						index = this.getGroup2Index().size();
						group2Index.put(group, index);
						index2Group.put(index, group);
						return index;
					}

				} else
					return null;
			}
		}
	}

	@Override
	public List<DataVal> decodeStratum(Integer valueToDecode) {
		return null;
	}

	@Override
	public List<DataVal> decodeGroup(Integer valueToDecode) {
		return null;
	}

	public Map<ArrayList<DataVal>, Integer> getStratum2Index() {
		return stratum2Index;
	}

	/**
	 * Replaces only the forward map; the matching reverse map has to be set with it, as init does,
	 * or the two directions disagree.
	 */
	public void setStratum2Index(Map<ArrayList<DataVal>, Integer> stratum2Index) {
		this.stratum2Index = stratum2Index;
	}

	public Map<ArrayList<DataVal>, Integer> getGroup2Index() {
		return group2Index;
	}

	public void setGroup2Index(Map<ArrayList<DataVal>, Integer> group2Index) {
		this.group2Index = group2Index;
	}

	@Override
	public IIPair replace(IIPair key) {
		// The first equal pair stored is returned for every later equal key.
		IIPair replace = stratumGroups.get(key);
		if (replace != null) {
			return replace;
		}

		stratumGroups.put(key, key);

		return key;
	}

	public Map<Integer, ArrayList<DataVal>> getIndex2Stratum() {
		return index2Stratum;
	}

	public void setIndex2Stratum(Map<Integer, ArrayList<DataVal>> index2Stratum) {
		this.index2Stratum = index2Stratum;
	}

	public Map<Integer, ArrayList<DataVal>> getIndex2Group() {
		return index2Group;
	}

	public void setIndex2Group(Map<Integer, ArrayList<DataVal>> index2Group) {
		this.index2Group = index2Group;
	}
}
