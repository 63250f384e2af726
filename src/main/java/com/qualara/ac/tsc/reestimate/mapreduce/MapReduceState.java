/*
 * Holds the target grouping for reestimation and how targets are packed onto reducers. The
 * constructor puts ES targets and predictor-less ARIMA targets into one univariate list, and
 * groups the remaining ARIMA targets by identical predictor sets. Only those lists and
 * firstArimaIndex are serialized; reducer counts, cumulative group sizes and the useful-field set
 * are derived lazily. computeReducerNumber and getReducerId walk the same greedy packing,
 * univariate targets first and then each group in order, so the two must change together.
 */
package com.qualara.ac.tsc.reestimate.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * <p>describe the variables and state in MapReduce</p>
 */

public class MapReduceState implements ACSerializable {
    private static final long serialVersionUID = 581042568011315818L;
    
    /**
     * ES targets in input order, then ARIMA targets whose predictor list is empty.
     */
    private List<String> uniTargets = new ArrayList<String>();
    
    /**
     * -1 when no ARIMA models were given; otherwise it equals the number of ES targets.
     */
    private int firstArimaIndex = -1; //记录第一个arima模型的起始下标位置，以及保证下标连续增长
    
    /**
     * targets.get(i) and tar_Predictors.get(i) describe the same group, so both lists must keep
     * equal length and order for writeObject.
     */
    private List<List<String>> targets = new ArrayList<List<String>>();

    private List<List<String>> tar_Predictors = new ArrayList<List<String>>();

    private int[] beginIndex = null;
    private int numUniTars = -1;
    /**
     * Cumulative: entry i holds the number of multivariate targets in groups 0 to i, filled by
     * computeLocalUseVars.
     */
    private int[] numMultiTars = null;     // size is numMulti
    /**
     * 0 means not yet computed, so getNumOfReducer recomputes on each call while the count stays
     * 0.
     */
    private int numOfReducer = 0;

    public MapReduceState() {

    }

	public MapReduceState(List<String> esModels,
			Map<String, ArrayList<String>> arModels) {
		// uniTargets
		if (esModels != null) {
			for (String one : esModels) {
				uniTargets.add(one);
			}
		}
		// Example: A with predictors [x, y], B with [y, x] and C with none put C in uniTargets and
		// A, B in one group, because the key is a set and ignores order and duplicates.
		if (arModels != null && arModels.size() > 0) {
			firstArimaIndex = uniTargets.size();
			Map<Set<String>, List<String>> pres_tars = new HashMap<Set<String>, List<String>>();
			for (Map.Entry<String, ArrayList<String>> one : arModels.entrySet()) {
				if (one.getValue().size() == 0) {
					uniTargets.add(one.getKey());
					continue;
				}
				Set<String> pre_list = new HashSet<String>(one.getValue());
				List<String> tar_lisit = pres_tars.get(pre_list);
				if (tar_lisit == null) {
					tar_lisit = new ArrayList<String>();
					pres_tars.put(pre_list, tar_lisit);
				}
				tar_lisit.add(one.getKey());
			}
			// Group order follows HashMap iteration, not the order of arModels.
			for (Map.Entry<Set<String>, List<String>> one : pres_tars.entrySet()) {
				targets.add(one.getValue());
				tar_Predictors.add(new ArrayList<String>(one.getKey()));
			}
		}
	}

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Write order is firstArimaIndex, uniTargets, group count, then each group's targets
        // followed by its predictors; readObject reads the same order.
        dataOutput.writeInt(firstArimaIndex);
        ACSerializationUtils.writeStringList(uniTargets, dataOutput);
        int size = targets.size();
        dataOutput.writeInt(size);
        for (int i = 0; i < size; ++i) {
            ACSerializationUtils.writeStringList(targets.get(i), dataOutput);
            ACSerializationUtils.writeStringList(tar_Predictors.get(i), dataOutput);
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        firstArimaIndex = dataInput.readInt();
        uniTargets = ACSerializationUtils.readStringArrayList(dataInput);
        // Groups are appended to the existing lists and the derived caches are not reset, so this
        // expects a fresh instance from the default constructor.
        int size = dataInput.readInt();
        for (int i = 0; i < size; ++i) {
            targets.add(ACSerializationUtils.readStringArrayList(dataInput));
            tar_Predictors.add(ACSerializationUtils.readStringArrayList(dataInput));
        }
        return this;
    }

    public List<String> getUniTargets() {
        return uniTargets;
    }

    public List<List<String>> getMultiTargets() {
        return targets;
    }

    public List<List<String>> getMultiTar_Predictors() {
        return tar_Predictors;
    }

    public int[] getBeginIndex() {
        return beginIndex;
    }

    public int getNumOfReducer(int maxHandlePerReducer) {
        if (numOfReducer <= 0) {
            computeReducerNumber(maxHandlePerReducer);
        }
        return numOfReducer;
    }

    /*
     * 第一次调用时会通过computeLocalUseVars计算numUniTars和numMultiTars
     */
    public int getReducerId(boolean isUniList, int Index, int maxHandlePerReducer) {
        // A univariate index maps straight to Index / maxHandlePerReducer; a multivariate Index
        // counts across all groups in order and is placed by replaying the packing of
        // computeReducerNumber up to its group.
        int id = 0;
        if (numUniTars < 0) {
            computeLocalUseVars();
        }
        if (!isUniList) {
            id = uniTargets.size() / maxHandlePerReducer;
            int total = uniTargets.size() % maxHandlePerReducer;
            for (int i = 0; i < targets.size(); ++i) {
                if (total / maxHandlePerReducer > 0) {
                    id += total / maxHandlePerReducer;
                    total %= maxHandlePerReducer;
                }
                // Index lies in group i when it is below that group's cumulative end; offset is
                // its position inside the group.
                if (Index < numMultiTars[i]) {
                    int offset = Index - (i > 0 ? numMultiTars[i - 1] : 0);
                    // A group that does not fit the current reducer's remaining space starts on
                    // the next one: capacity 1000, 500 used and a group of 800 put offset 300 on
                    // id + 1.
                    if (total + targets.get(i).size() > maxHandlePerReducer) {
                        return id + 1 + offset / maxHandlePerReducer;
                    }
                    // Example: capacity 1000 and 2500 uniTargets gives id 2 with 500 left over;
                    // offset 10 in a first group of at most 500 gives 2 + (500 + 10) / 1000 = 2.
                    id += (total + offset) / maxHandlePerReducer;
                    return id;
                }
                // Packing rule shared with computeReducerNumber: an overflowing group opens a new
                // reducer holding it, an exact fill closes the reducer, anything else accumulates.
                if (total + targets.get(i).size() > maxHandlePerReducer) {
                    ++id;
                    total = targets.get(i).size();
                } else if (total + targets.get(i).size() == maxHandlePerReducer) {
                    ++id;
                    total = 0;
                } else {
                    total += targets.get(i).size();
                }
            }
            return id;
        }
        id = Index / maxHandlePerReducer;
        return id;
    }

    /**
     * Example: group sizes 3 and 5 give numMultiTars [3, 8].
     */
    private void computeLocalUseVars() {
        numUniTars = uniTargets.size();
        numMultiTars = new int[targets.size()];
        int all = 0;
        for (int i = 0; i < targets.size(); ++i) {
            all += targets.get(i).size();
            numMultiTars[i] = all;
        }
    }

    /**
     * Example with capacity 1000, 2500 univariate targets and groups of 800 then 300: 2 full
     * reducers and 500 left; 800 overflows, count 3, load 800; 300 overflows, count 4, load 300;
     * the trailing load adds 1, giving 5.
     */
    public int computeReducerNumber(int maxHandlePerReducer) {
        if (numOfReducer <= 0) {
            numOfReducer = uniTargets.size() / maxHandlePerReducer;
            int total = uniTargets.size() % maxHandlePerReducer;
            for (int i = 0; i < targets.size(); ++i) {
                if (total / maxHandlePerReducer > 0) {
                    numOfReducer += total / maxHandlePerReducer;
                    total %= maxHandlePerReducer;
                }
                if (total + targets.get(i).size() > maxHandlePerReducer) {
                    ++numOfReducer;
                    total = targets.get(i).size();
                } else if (total + targets.get(i).size() == maxHandlePerReducer) {
                    ++numOfReducer;
                    total = 0;
                } else {
                    total += targets.get(i).size();
                }
            }
            if (total / maxHandlePerReducer > 0) {
                numOfReducer += total / maxHandlePerReducer;
                total %= maxHandlePerReducer;
            }
            if (total > 0) {
                ++numOfReducer;
            }
        }
        return numOfReducer;
    }
    
    /**
     * Built on the first isUseful call and not rebuilt if the lists change afterwards.
     */
    private Set<FieldID> allUseful = null;
    /**
     * True for any field named as a univariate target, a grouped target or a predictor.
     */
    public boolean isUseful(FieldID fid){
        if (allUseful == null) {
            allUseful = new HashSet<FieldID>();
            for (String one : uniTargets) {
                allUseful.add(new FieldID(one));
            }
            for (List<String> oneList : targets) {
                for (String oneTar : oneList) {
                    allUseful.add(new FieldID(oneTar));
                }
            }
            for (List<String> oneList : tar_Predictors) {
                for (String onePre : oneList) {
                    allUseful.add(new FieldID(onePre));
                }
            }
        }
        if (allUseful.contains(fid)) {
            return true;
        }
        return false;
    }

	public int getFirstArimaIndex() {
		return firstArimaIndex;
	}

	public void setFirstArimaIndex(int firstArimaIndex) {
		this.firstArimaIndex = firstArimaIndex;
	}

}
