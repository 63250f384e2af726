/*
 * Static helpers for the CME job. They cut a cluster feature entry down to the fields one model
 * uses, split category counts per categorical variable, and build, collect and merge
 * equal-frequency binnings and their encoders. They also turn a model's field indexes into
 * variable names, convert boxed lists to arrays, find every position of a maximum, and merge all
 * cluster entries of one model. Model-specific helpers look up the model's setting in Settings and
 * cast it to OneModelFieldIndex. Many of the other helpers return null or an empty result when
 * their input is null.
 */
package com.qualara.ac.cme.base;

import com.qualara.ac.acbase.efbining.EFBiningSettings;
import com.qualara.ac.acbase.efbining.EqualFreqBinning;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.cme.mapreduce.ExterEvalDSIIOneClusterResult;
import com.qualara.ac.cme.mapreduce.ExterEvalDSIIOneModelResult;
import com.qualara.ac.cme.mapreduce.InterEvalDSOneClusterResult;
import com.qualara.ac.cme.mapreduce.InterEvalDSOneModelResult;
import com.qualara.ac.cme.settings.OneModelFieldIndex;
import com.qualara.ac.cme.settings.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CMEUtils {
    private static Logger LOG = LogManager.getLogger(CMEUtils.class);

    public static EqualFreqBinning createEFB(int groupNum) {
        // Wraps groupNum in EFBiningSettings and builds the binning from those settings.
        return new EqualFreqBinning(new EFBiningSettings(groupNum));
    }

    /**
     * <p/>
     * According to part of record which is used for the model to generate the part of entry of
     * cluster feature for the model.
     *
     * @param settings    the settings of the analysis
     * @param modelInd    the index of the model
     * @param ent         all fields cluster feature
     * @param allVariable total used fields
     * @return part of cluster feature for model modelInd
     */
    public static CFEntry getSubEntry(final Settings settings, final int modelInd, final CFEntry ent, final VarList allVariable) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("enter getSubEntry");
        }
        // All four index arrays come from the same model setting, which must be a
        // OneModelFieldIndex. Any of them may be null, and a null array then counts as length
        // zero.
        final int[] allConts = ((OneModelFieldIndex) settings.getModelSetting().get(modelInd)).getContVarIndex();
        final int[] subConts = ((OneModelFieldIndex) settings.getModelSetting().get(modelInd)).getModelContIndex();
        final int[] subCats = ((OneModelFieldIndex) settings.getModelSetting().get(modelInd)).getModelCatIndex();
        final int[] subCatsCnt = ((OneModelFieldIndex) settings.getModelSetting().get(modelInd)).getModelCatCntIndex();
        final int numAllCont = allConts == null ? 0 : allConts.length;
        final int numCont = subConts == null ? 0 : subConts.length;
        final int numCat = subCats == null ? 0 : subCats.length;
        // Continuous non-missing counts come from the first numCont source slots. Categorical
        // counts are read after all numAllCont continuous slots of the source. For example,
        // numAllCont 4, numCont 2 and numCat 1 give [src0, src1, src4].
        final long[] nonMis = new long[numCont + numCat];
        for (int i = 0; i < numCont; i++) {
            nonMis[i] = ent.getNonMissing()[i];
        }
        for (int i = 0; i < numCat; i++) {
            nonMis[numCont + i] = ent.getNonMissing()[numAllCont + i];
        }
        CFEntry res = new CFEntry() {

            private static final long serialVersionUID = -1631832957383937889L;

            {
                // The case count is taken unchanged from the full entry.
                nCases = ent.getN();
                nonMissing = nonMis;
                if (numCont > 0) {
                    // Arrays.copyOf keeps the leading numCont sums and sums of squares. With no
                    // continuous fields, both arrays are left unset.
                    sums = Arrays.copyOf(ent.getSums(), numCont);
                    sumSquareds = Arrays.copyOf(ent.getSumSquareds(), numCont);
                }
                if (numCat > 0) {
                    // The last element of subCatsCnt sets how many leading nb values are copied;
                    // for example, [3, 5] copies the first 5.
                    nb = Arrays.copyOf(ent.getNB(), subCatsCnt[numCat - 1]);
                }
            }
        };
        if (LOG.isDebugEnabled()) {
            LOG.debug("exit getSubEntry");
        }
        return res;
    }

    /**
     * Splits the nb counts into one array of category frequencies per categorical variable.
     *
     * @param catVarCntIndex cumulative number of categories up to and including each categorical variable
     * @param nb             cluster feature number of nb
     * @return the category frequencies of each categorical variable
     */
    public static List<int[]> getCatFrequencies(int[] catVarCntIndex, double[] nb) {
        List<int[]> catFrequency = new ArrayList<int[]>();
        // If either argument is null, an empty list is returned.
        if (null != catVarCntIndex && null != nb) {
            int index = 0;
            int numOfCatVals = 0;
            for (int i = 0; i < catVarCntIndex.length; i++) {
                if (i == 0) {
                    numOfCatVals = catVarCntIndex[i];
                } else {
                    // Each count is the difference from the previous cumulative value. For
                    // example, catVarCntIndex [2, 5] with nb [4, 1, 3, 0, 2] gives [[4, 1], [3, 0,
                    // 2]].
                    numOfCatVals = catVarCntIndex[i] - catVarCntIndex[i - 1];
                }
                int[] catValCnt = new int[numOfCatVals];
                for (int j = 0; j < numOfCatVals; j++) {
                    // If nb runs out, the remaining slots stay 0. Each double count is truncated
                    // to an int.
                    if (index < nb.length) {
                        catValCnt[j] = (int) nb[index++];
                    }
                }
                catFrequency.add(catValCnt);
            }
        }
        return catFrequency;
    }

    /**
     * This method will create the BinningEncoders
     *
     * @param modelResults results per model id
     * @return binning encoders per model id and cluster id, or null if modelResults is null
     */
    public static Map<Integer, Map<Integer, BinningEncoder[]>> createClusterContBinningEncoders(Map<Integer, InterEvalDSOneModelResult> modelResults) {
        Map<Integer, Map<Integer, BinningEncoder[]>> result = null;
        if (null != modelResults) {
            // Builds a map from model id to cluster id to one encoder per continuous binning.
            // Models with a null result or a null cluster map are skipped, and a cluster whose
            // bins are null gets no entry.
            result = new HashMap<Integer, Map<Integer, BinningEncoder[]>>(modelResults.size());
            for (Map.Entry<Integer, InterEvalDSOneModelResult> entry : modelResults.entrySet()) {
                Integer modelId = entry.getKey();
                InterEvalDSOneModelResult oneModelResult = entry.getValue();
                if (null != oneModelResult) {
                    Map<Integer, InterEvalDSOneClusterResult> clusterResult = oneModelResult.getResOneModel();
                    if (null != clusterResult) {
                        Map<Integer, BinningEncoder[]> binningEncoders = new HashMap<Integer, BinningEncoder[]>(clusterResult.size());
                        for (Map.Entry<Integer, InterEvalDSOneClusterResult> entry2 : clusterResult.entrySet()) {
                            Integer clusterId = entry2.getKey();
                            InterEvalDSOneClusterResult oneClusterResult = entry2.getValue();
                            EqualFreqBinning[] tmpClusterContDistribution = oneClusterResult.getContBins();
                            if (null != tmpClusterContDistribution) {
                                BinningEncoder[] tmpBinningEncoders = new BinningEncoder[tmpClusterContDistribution.length];
                                for (int i = 0; i < tmpClusterContDistribution.length; i++) {
                                    double[] binningCutPoints = tmpClusterContDistribution[i].getEFBiningCutPoints();
                                    // A binning with null or empty cut points leaves a null slot,
                                    // so the encoder array still lines up index by index with the
                                    // binning array.
                                    if (null != binningCutPoints && binningCutPoints.length > 0) {
                                        tmpBinningEncoders[i] = new BinningEncoder(binningCutPoints);
                                    }
                                }
                                binningEncoders.put(clusterId, tmpBinningEncoders);
                            }
                        }
                        result.put(modelId, binningEncoders);
                    }
                }
            }
        }
        return result;
    }

    public static BinningEncoder[] createContBinningEncoders(EqualFreqBinning[] binnings) {
        BinningEncoder[] result = null;
        // Follows the same slot rule as the per-cluster version. A null input gives null, and an
        // encoder slot stays null when its binning has no cut points.
        if (null != binnings) {
            result = new BinningEncoder[binnings.length];
            for (int i = 0; i < binnings.length; i++) {
                double[] binningCutPoints = binnings[i].getEFBiningCutPoints();
                if (null != binningCutPoints && binningCutPoints.length > 0) {
                    result[i] = new BinningEncoder(binningCutPoints);
                }
            }
        }
        return result;
    }

    /**
     * Extracting the cut points from the equalfrequency binnings objects
     *
     * @param equalFreqBinnings the binnings to read
     * @return the cut points of each binning, or null if equalFreqBinnings is null
     */
    public static List<double[]> createCutPoints(EqualFreqBinning[] equalFreqBinnings) {
        List<double[]> cutPoints = null;
        if (null != equalFreqBinnings) {
            cutPoints = new ArrayList<double[]>();
            for (int i = 0; i < equalFreqBinnings.length; i++) {
                // Cut points are added in binning order exactly as returned, null arrays included.
                cutPoints.add(equalFreqBinnings[i].getEFBiningCutPoints());
            }
        }
        return cutPoints;
    }

    public static EqualFreqBinning[] mergeEqualFreqBinning(EqualFreqBinning[] equalFreqBinnings, int numberOfBins,
                                                           List<List<EqualFreqBinning>> equalFreqBinningsList) {
        // Replaces each binning in place with a new one of numberOfBins bins, merged from the
        // collected list at the same position. When the list already has one entry per binning,
        // only the collected binnings are merged. Otherwise each current binning is first
        // appended, growing the list as needed, and so takes part in its merge. The list must be
        // non-null, and both arguments are modified.
        if (null != equalFreqBinnings) {
            if (equalFreqBinningsList.size() == equalFreqBinnings.length) {
                for (int i = 0; i < equalFreqBinnings.length; i++) {
                    equalFreqBinnings[i] = new EqualFreqBinning(numberOfBins);
                    equalFreqBinnings[i].merge(equalFreqBinningsList.get(i));
                }
            } else {
                for (int i = 0; i < equalFreqBinnings.length; i++) {
                    if (equalFreqBinningsList.size() <= i) {
                        equalFreqBinningsList.add(new ArrayList<EqualFreqBinning>());
                    }
                    equalFreqBinningsList.get(i).add(equalFreqBinnings[i]);
                    equalFreqBinnings[i] = new EqualFreqBinning(numberOfBins);
                    equalFreqBinnings[i].merge(equalFreqBinningsList.get(i));
                }
            }
        }
        return equalFreqBinnings;
    }

    public static List<List<EqualFreqBinning>> collectEqualFreqBinnings(List<List<EqualFreqBinning>> equalFreqBinningsList,
                                                                        EqualFreqBinning[] equalFreqBinnings) {
        // Appends binning i to inner list i, creating inner lists when the outer list is too
        // short. It does nothing if either argument is null, and returns the list it was given.
        if (null != equalFreqBinnings && null != equalFreqBinningsList) {
            for (int i = 0; i < equalFreqBinnings.length; i++) {
                if (equalFreqBinningsList.size() <= i) {
                    equalFreqBinningsList.add(new ArrayList<EqualFreqBinning>());
                }
                equalFreqBinningsList.get(i).add(equalFreqBinnings[i]);
            }
        }
        return equalFreqBinningsList;
    }

    public static List<String> createFiledNames(List<String> nameList, VarList varList, int[] index) {
        // Adds the name of each indexed variable, skipping null variables and names already in the
        // list, so first-seen order is kept. The input list is modified and returned.
        if (null != nameList && null != varList && index != null) {
            for (int i = 0; i < index.length; i++) {
                Variable var = varList.getVar(index[i]);
                if (null != var) {
                    if (!nameList.contains(var.getName())) {
                        nameList.add(var.getName());
                    }
                }
            }
        }
        return nameList;
    }

    public static String[] createFieldNames(Settings settings, VarList varList, Integer modelId) {
        String[] result = null;
        List<String> namesList = new ArrayList<String>();
        // Continuous names come first, then categorical names, with duplicates between them
        // dropped. The model setting is found by modelId and must be a OneModelFieldIndex.
        OneModelFieldIndex modelSetting = (OneModelFieldIndex) settings.getModelSetting().get(modelId);
        namesList = createFiledNames(namesList, varList, modelSetting.getContVarIndex());
        namesList = createFiledNames(namesList, varList, modelSetting.getCatVarIndex());
        result = new String[namesList.size()];
        namesList.toArray(result);
        return result;
    }

    public static String[] createContFieldNames(Settings settings, VarList varList, Integer modelId) {
        String[] result = null;
        List<String> namesList = new ArrayList<String>();
        // Only the model's continuous variable indexes are used.
        OneModelFieldIndex modelSetting = (OneModelFieldIndex) settings.getModelSetting().get(modelId);
        namesList = createFiledNames(namesList, varList, modelSetting.getContVarIndex());
        result = new String[namesList.size()];
        namesList.toArray(result);
        return result;
    }

    public static String[] createCatFieldNames(Settings settings, VarList varList, Integer modelId) {
        String[] result = null;
        List<String> namesList = new ArrayList<String>();
        // Only the model's categorical variable indexes are used.
        OneModelFieldIndex modelSetting = (OneModelFieldIndex) settings.getModelSetting().get(modelId);
        namesList = createFiledNames(namesList, varList, modelSetting.getCatVarIndex());
        result = new String[namesList.size()];
        namesList.toArray(result);
        return result;
    }

    public static String[] createPredNames(Settings settings, VarList varList, Integer modelId) {
        String[] result = null;
        List<String> namesList = new ArrayList<String>();
        // Unlike createFieldNames, this uses the model's own continuous and categorical indexes
        // rather than the full variable indexes.
        OneModelFieldIndex modelSetting = (OneModelFieldIndex) settings.getModelSetting().get(modelId);
        namesList = createFiledNames(namesList, varList, modelSetting.getModelContIndex());
        namesList = createFiledNames(namesList, varList, modelSetting.getModelCatIndex());
        result = new String[namesList.size()];
        namesList.toArray(result);
        return result;
    }

    public static double[] toDouble(List<Double> values) {
        double[] result = null;
        // A null list gives a null array; otherwise values are unboxed in order.
        if (null != values) {
            result = new double[values.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = values.get(i);
            }
        }
        return result;
    }

    public static int[] toInt(List<Integer> values) {
        int[] result = null;
        // A null list gives a null array; otherwise values are unboxed in order.
        if (null != values) {
            result = new int[values.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = values.get(i);
            }
        }
        return result;
    }

    public static String[] toString(List<String> values) {
        String[] result = null;
        // A null list gives a null array; otherwise elements are copied in order.
        if (null != values) {
            result = new String[values.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = values.get(i);
            }
        }
        return result;
    }

    public static int[] getMaxIndex(int[] values) {
        List<Integer> maxIndexsList = new ArrayList<Integer>();
        // Returns every index holding the maximum, in ascending order. For example, [3, 7, 7, 1]
        // gives [1, 2], and null or empty input gives an empty array. An element equal to
        // Integer.MIN_VALUE is still recorded through the equality branch.
        int maxIntVal = Integer.MIN_VALUE;
        if (null != values) {
            for (int i = 0; i < values.length; i++) {
                if (values[i] > maxIntVal) {
                    maxIntVal = values[i];
                    maxIndexsList.clear();
                    maxIndexsList.add(i);
                } else if (values[i] == maxIntVal) {
                    maxIndexsList.add(i);
                }
            }
        }
        int[] maxIndexs = new int[maxIndexsList.size()];
        for (int i = 0; i < maxIndexs.length; i++) {
            maxIndexs[i] = maxIndexsList.get(i);
        }
        return maxIndexs;
    }

    /**
     * Merges the entries of all clusters of the given model, in ascending cluster id order.
     *
     * @param oneModelOut the result of one model
     * @return the merged entry, or null if no cluster has an entry
     */
    public static CFEntry getAllMergedEntry(ExterEvalDSIIOneModelResult oneModelOut) {
        List<Integer> keys = new ArrayList<Integer>(oneModelOut.getResOneModel().keySet());
        // Sorting the cluster ids fixes the merge order to ascending ids.
        Collections.sort(keys);
        CFEntry clusterEntry = null;
        for (int i = 0; i < keys.size(); i++) {
            ExterEvalDSIIOneClusterResult oneClu = (ExterEvalDSIIOneClusterResult) oneModelOut.getResOneModel().get(keys.get(i));
            if (null != oneClu.getEntry()) {
                if (null == clusterEntry) {
                    // The first non-null entry is cloned, so the merges go into the copy rather
                    // than into that cluster's own stored entry.
                    clusterEntry = oneClu.getEntry().clone();
                } else {
                    clusterEntry.merge(oneClu.getEntry());
                }
            }
        }
        return clusterEntry;
    }
}
