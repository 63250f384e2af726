/*
 * Computes, for one clustering model, how clusters group by each selected variable and which
 * variables make each cluster unusual. setUp first collects, for every cluster in ascending
 * cluster-ID order, each continuous variable's mean, variance and record count and each
 * categorical variable's mode indices. It stores them in per-variable arrays indexed by that
 * cluster position. computeGroupClusters then ranks clusters into low, middle and high mean groups
 * per selected continuous field, lists mode categories per selected categorical field, and caches
 * the continuous groupings by field name. computeProfileClusters reuses that cache and tests each
 * cluster's category counts against whole-data proportions, so compute must run the three steps in
 * that order before the getters return results.
 */
package com.qualara.ac.cme.stats.insightsinterestingness;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmath.output.DataInterestInsights;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cme.base.CFEntry;
import com.qualara.ac.cme.base.CMEUtils;
import com.qualara.ac.cme.mapreduce.ExterEvalDSIIOneClusterResult;
import com.qualara.ac.cme.mapreduce.ExterEvalDSIIOneModelResult;
import com.qualara.ac.cme.output.OneCatGroupStats;
import com.qualara.ac.cme.output.OneCatProfileStats;
import com.qualara.ac.cme.output.OneClusterOutputStats;
import com.qualara.ac.cme.output.OneClusterProfileStats;
import com.qualara.ac.cme.output.OneContGroupStats;
import com.qualara.ac.cme.output.OneContProfileStats;
import com.qualara.ac.cme.output.OneVarGroupStats;
import com.qualara.ac.cme.output.WholeDataStats;
import com.qualara.ac.cme.settings.OneModelFieldIndex;
import com.qualara.ac.cme.settings.Settings;
import com.qualara.ac.cme.stats.MeanVariance;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Instances keep the arrays and the cache from earlier calls: setUp allocates its arrays only
 * while they are null, and the cache is never cleared, so a second compute call reuses both.
 */
public class GroupAndProfileAlgorithm {
	
	private VarList varList = null;
	private Settings settings = null;
	/**
	 * Result of computeGroupClusters: one entry per selected continuous field, followed by one per
	 * selected categorical field; null until that method runs.
	 */
	private OneVarGroupStats[] clusterGroupoupStats = null;
	/**
	 * Result of computeProfileClusters: one entry per cluster that got at least one categorical or
	 * continuous profile entry, in ascending cluster-ID order.
	 */
	private OneClusterProfileStats[] clusterProfileStats = null;
	/**
	 * Indexed [continuous variable][cluster position], where the position is the cluster's index
	 * in the sorted key list; the variable count comes from the first cluster that has
	 * mean-variance data.
	 */
	private double[][] varsMeans = null;
	private double[][] varsVariances = null;
	/**
	 * Each variable's row holds the same value per cluster, the cluster's record count N, because
	 * it is read from the cluster entry rather than per variable.
	 */
	private double[][] varsNumOfRecords = null;
	/**
	 * Indexed [categorical variable][cluster position]; each cell is the array from
	 * CMEUtils.getMaxIndex for that cluster's category counts, and stays null when the cluster had
	 * no frequency data.
	 */
	private int[][][] modeIndex = null;
	/**
	 * Keyed by continuous field name; the first list holds cluster IDs and the second holds their
	 * group ordinals at the same positions, filled by computeGroupClusters and read by
	 * computeProfileClusters.
	 */
	private Map<String, Tuple2<List<Integer>, List<Integer>>> cacheGroupedClusters = new HashMap<>();//로우, 미들, 하이 순으로 값이 들어감
	
	public GroupAndProfileAlgorithm(VarList varList, Settings settings) {
		this.varList = varList;
		this.settings = settings;
	}
	
	/**
	 * The order matters: setUp fills the mean, variance and mode arrays both later steps read, and
	 * computeGroupClusters fills the cache that computeProfileClusters checks before it would redo
	 * the grouping.
	 */
	public void compute(ExterEvalDSIIOneModelResult oneModelOut, Map<Integer, OneClusterOutputStats> clusterOutputs,
			int modelId, double[] acrossFieldImportance) {
		setUp(oneModelOut, clusterOutputs, modelId);
		
		// group과 profile 알고리즘에 각 variable에 대한 그룹 정보를 각각 미리 구함
		computeGroupClusters(oneModelOut, clusterOutputs, modelId, acrossFieldImportance);
		
		computeProfileClusters(oneModelOut, clusterOutputs, modelId);
	}
	
	/**
	 * Cluster positions returned by CategGrouping are turned back into cluster IDs through the
	 * same sorted key list setUp used, so both must see the same result map.
	 */
	public void computeGroupClusters(ExterEvalDSIIOneModelResult oneModelOut, Map<Integer, OneClusterOutputStats> clusterOutputs,
			int modelId, double[] acrossFieldImportance) {
		
		List<Integer> keys = new ArrayList<Integer>(oneModelOut.getResOneModel().keySet());
		Collections.sort(keys);
		
		List<OneVarGroupStats> tempGroupStats = new ArrayList<OneVarGroupStats>();
		String[] predFieldNames = CMEUtils.createPredNames(settings, varList, modelId);
		String[] oneModelContFieldNames = CMEUtils.createContFieldNames(settings, varList, modelId);
		// Either the fields named in the settings or the top-N predictors by across-field
		// importance; an empty list means no field passes the checks below.
		List<String> groupFields = getGroupFields(acrossFieldImportance, predFieldNames);
		// mean variance
		if(null != varsMeans && null != oneModelContFieldNames && varsMeans.length <= oneModelContFieldNames.length) {
			// The whole continuous block is skipped when varsMeans has more variables than there
			// are field names, because index i is used in both arrays and variable i is taken to
			// be field name i.
			for(int i = 0; i<varsMeans.length; i++) {
				// setting파일에서 필드 선택하였으면 해당 필드만 인사이트 분석, 아니면 importance 높은 필드 top N 분석
				if(null != groupFields && groupFields.contains(oneModelContFieldNames[i])) {
					OneContGroupStats oneVarGroupAndProfileStats = new OneContGroupStats(varList, settings);
					// Each array holds one value per cluster position, so the grouping compares
					// clusters on this one variable.
					CategGrouping categGrouping = new CategGrouping(varsVariances[i], varsMeans[i], 
							varsNumOfRecords[i], settings.getSigLevel());
					ArrayList<Integer> alHigh = new ArrayList<>();
					ArrayList<Integer> alLow = new ArrayList<>();
					ArrayList<Integer> alMiddle = new ArrayList<>();
					ArrayList<Double> tValuesHigh = new ArrayList<>();
					ArrayList<Double> tValuesLow = new ArrayList<>();
					ArrayList<Double> pValuesHigh = new ArrayList<>();
					ArrayList<Double> pValuesLow = new ArrayList<>();
					categGrouping.getCategGroups(alHigh, alLow, alMiddle);
					categGrouping.getTValues(tValuesHigh, tValuesLow);
					categGrouping.getPValues(pValuesHigh, pValuesLow);

					ArrayList<Integer> clusterID = new ArrayList<>();
					ArrayList<Integer> meanGroup = new ArrayList<>();
					ArrayList<Double> tStatistic = new ArrayList<>();
					ArrayList<Double> pValue = new ArrayList<>();
					ArrayList<Integer> df = new ArrayList<>();
					// Groups are written low, then middle, then high, each walked from its last
					// index to its first; the five output lists stay parallel, one entry per
					// cluster.
					for(int i1 = alLow.size()-1; i1>=0; i1--) {
						clusterID.add(keys.get(alLow.get(i1)));
						meanGroup.add(DataInterestInsights.GroupInsight.LOW.ordinal());
						tStatistic.add(tValuesLow.get(i1));
						pValue.add(pValuesLow.get(i1));
						// Every entry gets the same degrees of freedom, truncated to int.
						df.add((int)categGrouping.getDF());
					}
					
					for(int i1 = alMiddle.size()-1; i1>=0; i1--) {
						clusterID.add(keys.get(alMiddle.get(i1)));
						meanGroup.add(DataInterestInsights.GroupInsight.MIDDLE.ordinal());
						// Middle clusters carry no test result, so their t and p slots hold the
						// missing-value marker to keep the arrays aligned.
						tStatistic.add(MissingValue.getMissing());
						pValue.add(MissingValue.getMissing());
						df.add((int)categGrouping.getDF());
					}
					
					for(int i1 = alHigh.size()-1; i1>=0; i1--) {
						clusterID.add(keys.get(alHigh.get(i1)));
						meanGroup.add(DataInterestInsights.GroupInsight.HIGH.ordinal());
						tStatistic.add(tValuesHigh.get(i1));
						pValue.add(pValuesHigh.get(i1));
						df.add((int)categGrouping.getDF());
					}
					
					// 프로파일 알고리즘때 사용할 그룹정보 캐싱
					cacheGroupedClusters.put(oneModelContFieldNames[i], new Tuple2<List<Integer>,List<Integer>>(clusterID, meanGroup));
					
					oneVarGroupAndProfileStats.setVarName(oneModelContFieldNames[i]);
					oneVarGroupAndProfileStats.setClusterId(CMEUtils.toInt(clusterID));
					oneVarGroupAndProfileStats.setMeanGroup(CMEUtils.toInt(meanGroup));
					oneVarGroupAndProfileStats.settStatistic(CMEUtils.toDouble(tStatistic));
					oneVarGroupAndProfileStats.setpValue(CMEUtils.toDouble(pValue));
					oneVarGroupAndProfileStats.setDf(CMEUtils.toInt(df));
					tempGroupStats.add(oneVarGroupAndProfileStats);
				}
			}
		}
		// frequency
		String[] oneModelCatFiledNames = CMEUtils.createCatFieldNames(settings, varList, modelId);	
		// Same guard as the continuous block: variable i of modeIndex is taken to be categorical
		// field name i.
		if(null != modeIndex && null != oneModelCatFiledNames && modeIndex.length <= oneModelCatFiledNames.length) {
			for(int i = 0; i<modeIndex.length; i++) {
				if(null != groupFields && groupFields.contains(oneModelCatFiledNames[i])) {
					List<Integer> clusterID = new ArrayList<>();
					List<Integer> modeVals = new ArrayList<>();
					if (modeIndex.length > 0) {
						// A cluster with several mode indices contributes one pair per index, so
						// its ID repeats, and a null cell contributes none; for example, modes {2}
						// for cluster 5 and {0,3} for cluster 7 give IDs [5,7,7] and modes
						// [2,0,3].
						for (int j = 0; j < modeIndex[i].length; j++) {
							int[] modes = modeIndex[i][j];
							if (null != modes) {
								for (int k = 0; k < modes.length; k++) {
									clusterID.add(keys.get(j));
									modeVals.add(modes[k]);
								}
							}
						}
					}
					OneCatGroupStats oneVarGroupAndProfileStats = new OneCatGroupStats();
					oneVarGroupAndProfileStats.setVarName(oneModelCatFiledNames[i]);
					oneVarGroupAndProfileStats.setClusterId(CMEUtils.toInt(clusterID));
					oneVarGroupAndProfileStats.setModeIndex(CMEUtils.toInt(modeVals));
					tempGroupStats.add(oneVarGroupAndProfileStats);
				}
			}
		}
		
		// Continuous entries come before categorical ones, each in field-index order.
		clusterGroupoupStats = new OneVarGroupStats[tempGroupStats.size()];
		for(int i=0; i< clusterGroupoupStats.length; i++) {
			clusterGroupoupStats[i] = tempGroupStats.get(i);
		}
	}
	
	/**
	 * Example: no fields in settings, importances [0.2, 0.5, 0.1] for fields a, b, c and top N of
	 * 2 give [b, a]. With an empty settings list and arrays that are null or differ in length, an
	 * empty list is returned.
	 */
	private List<String> getGroupFields(double[] acrossFieldImportance, String[] predFiledNames) {
		List<String> groupAndProfFields = settings.getGroupAndProfileFieldArray();
		if(null == groupAndProfFields) {
			groupAndProfFields = new ArrayList<>();
		}
		
		if(groupAndProfFields.size() == 0) {
			// field를 select 하지 않았을 경우 importance가 높은 필드 top N을 구함
			if(null != acrossFieldImportance && null != predFiledNames && 
			   predFiledNames.length == acrossFieldImportance.length) {
				// field명을 importance값으로 rank 매김
				Map<Double, String> sortImportanceMap = new TreeMap<>(new Comparator<Double>() {
					@Override
					public int compare(Double o1, Double o2) {
						// Reverses numeric order, so iterating the map's values yields field names
						// from highest to lowest importance.
						return o1<o2? 1 : o1==o2? 0 : -1;
		            }
				});
				for(int i=0; i<acrossFieldImportance.length; i++) {
					sortImportanceMap.put(acrossFieldImportance[i], predFiledNames[i]);
				}
				for(String p : sortImportanceMap.values()) {
					if(groupAndProfFields.size() < settings.getTopNfields()) {
						groupAndProfFields.add(p);
					} else {
						break;
					}
				}
			}
		}
		return groupAndProfFields;
	}

	/**
	 * For each cluster in ascending ID order, builds categorical profiles by comparing the
	 * cluster's category counts with whole-data proportions, and continuous profiles from the
	 * cluster's mean group; clusters with neither get no entry.
	 */
	public void computeProfileClusters(ExterEvalDSIIOneModelResult oneModelOut, Map<Integer, OneClusterOutputStats> clusterOutputs,
			int modelId) {
		// The entry merged over all clusters supplies the whole-data record count N and, through
		// NB, the overall category counts used as expected proportions.
		CFEntry clusterEntry = CMEUtils.getAllMergedEntry(oneModelOut);
		long N = clusterEntry.getN();
		List<int[]> cntOfX = CMEUtils.getCatFrequencies(getCatVarCntInx(), clusterEntry.getNB());
		String[] oneModelCatFieldNames = CMEUtils.createCatFieldNames(settings, varList, modelId);
		String[] oneModelContFieldNames = CMEUtils.createContFieldNames(settings, varList, modelId);
		List<Integer> keys = new ArrayList<Integer>(oneModelOut.getResOneModel().keySet());
		Collections.sort(keys);
		
		List<OneClusterProfileStats> tempProfileStats = new ArrayList<>();
		for(int i = 0; i<keys.size(); i++) {
			OneClusterOutputStats clusterOutput = clusterOutputs.get(keys.get(i));
			double[] withInImportances = clusterOutput.getWithInImportances();
			
			String[] predFiledNames = CMEUtils.createPredNames(settings, varList, modelId);
			// Chosen per cluster from that cluster's within-cluster importances, so clusters may
			// profile different fields unless the settings name them.
			List<String> profFields = getProfileFields(withInImportances, predFiledNames);	
			
			List<OneCatProfileStats> catVarProfileStats = new ArrayList<>();
			for(int j = 0; j<oneModelCatFieldNames.length; j++) {
				// setting파일에서 필드 선택하였으면 해당 필드만 인사이트 분석, 아니면 importance 높은 필드 top N 분석
				if(profFields.contains(oneModelCatFieldNames[j])) {
					// Created per variable, so findInflCategs results never mix across variables.
					ArrayList<Integer> inflCategs = new ArrayList<Integer>();
					ArrayList<Boolean> isHighCateg = new ArrayList<Boolean>();
					ArrayList<Double> categChiSq = new ArrayList<Double>();
					ArrayList<Double> categPVal = new ArrayList<Double>();
					ArrayList<Double> categEffSize = new ArrayList<Double>();
					
					ArrayList<Integer> influentialCategory = new ArrayList<>();
					ArrayList<Double> chiSquareOfIC = new ArrayList<>();
					ArrayList<Double> adjPValue = new ArrayList<>();
					ArrayList<Integer> dfOfIC = new ArrayList<>();
					ArrayList<Double> effectSizeOfIC = new ArrayList<>();
					ArrayList<Integer> lowOrHigh = new ArrayList<>();
					
					WholeDataStats dataStats = clusterOutput.getDataStats();
					if(null != dataStats) {
						List<int[]> tempCatFrequency = dataStats.getCatFrequency();
						
						// 반복문이 1번만 돌도록 nNodes = 1로 셋팅
						int nNodes = 1;
						// Category counts of variable j in this cluster; index j is taken to line
						// up with categorical field name j.
						int[] numOfCats = tempCatFrequency.get(j);
						double[] dNumOfCats = new double[numOfCats.length];
						for(int k = 0; k<dNumOfCats.length; k++) {
							dNumOfCats[k] = numOfCats[k];
						}					
						int nCats = numOfCats.length;
						// A one-row matrix of this cluster's counts, one column per category, so
						// the test runs only on row 0.
						DenseRectMatrix mNRecs = new DenseRectMatrix(nNodes, nCats);
						double[] mat = mNRecs.getMatrix();
						for (int i1 = 0; i1 < nNodes; ++i1) {
							System.arraycopy(dNumOfCats, 0, mat, i1 * nCats, nCats);
						}
						
						// Expected proportions from the whole data: overall counts [30, 70] with N
						// = 100 give [0.3, 0.7]. If there are no overall counts or the category
						// count differs, probs stay all zero.
						double[] probs = new double[numOfCats.length];
						if(cntOfX.size() > 0) {
							int[] cnt = cntOfX.get(j);
							if (cnt.length == probs.length) {
								for (int k = 0; k < cnt.length; ++k) {
									probs[k] = ((double) cnt[k]) / N;
								}
							}
						}
						ProfileCluster4Cats categProfile = new ProfileCluster4Cats(mNRecs, probs);
						categProfile.setSigLevel(settings.getSigLevel());

						// 반복문이 1번만 돌도록 nNodes = 1로 셋팅
						for (int i1 = 0; i1 < nNodes; ++i1) {					
							// A return of -1 skips the variable; otherwise each influential
							// category is recorded with its chi-square, adjusted p-value, effect
							// size and an unusual-high or unusual-low ordinal.
							if (categProfile.findInflCategs(i1, inflCategs, isHighCateg, categChiSq, categPVal, categEffSize) != -1) {

								for (int j1 = 0; j1 < inflCategs.size(); j1++) {
									influentialCategory.add(inflCategs.get(j1));
									chiSquareOfIC.add(categChiSq.get(j1));
									adjPValue.add(categPVal.get(j1));
									dfOfIC.add(1);
									effectSizeOfIC.add(categEffSize.get(j1));
									lowOrHigh.add(isHighCateg.get(j1)? 
										DataInterestInsights.UnusualInsight.UNUSUALHIGH.ordinal() : DataInterestInsights.UnusualInsight.UNUSUALLOW.ordinal());
								}
								
								// A variable with no influential category adds no entry.
								if(inflCategs.size() > 0) {
									OneCatProfileStats oneCatVarProfileStats = new OneCatProfileStats();
									oneCatVarProfileStats.setVarName(oneModelCatFieldNames[j]);
									oneCatVarProfileStats.setInfluentialCategory(CMEUtils.toInt(influentialCategory));
									oneCatVarProfileStats.setChiSquare(CMEUtils.toDouble(chiSquareOfIC));
									oneCatVarProfileStats.setAdjPValue(CMEUtils.toDouble(adjPValue));
									oneCatVarProfileStats.setEffectSize(CMEUtils.toDouble(effectSizeOfIC));
									oneCatVarProfileStats.setLowOrHigh(CMEUtils.toInt(lowOrHigh));
									catVarProfileStats.add(oneCatVarProfileStats);
								}
							}
						}
					}
				}
			}
			
			// When the cluster has categorical stats, its profile entry is added here first, and
			// the continuous step below relies on it being the last one added.
			if(catVarProfileStats.size() > 0) {
				OneClusterProfileStats oneClusterProfileStats = new OneClusterProfileStats();
				oneClusterProfileStats.setClusterId(keys.get(i));
				OneCatProfileStats[] catVarProfileStatsArray = new OneCatProfileStats[catVarProfileStats.size()];
				for(int k=0; k<catVarProfileStatsArray.length; k++) {
					catVarProfileStatsArray[k] = catVarProfileStats.get(k);
				}
				oneClusterProfileStats.setCatProfileStats(catVarProfileStatsArray);
				tempProfileStats.add(oneClusterProfileStats);
			}

			List<OneContProfileStats> contProfileStats = new ArrayList<>();
			for(int j = 0; j<oneModelContFieldNames.length; j++) {
				// setting파일에서 필드 선택하였으면 해당 필드만 인사이트 분석, 아니면 importance 높은 필드 top N 분석
				if(profFields.contains(oneModelContFieldNames[j])) {
					// group data를 구함
					List<Integer> clusterID = new ArrayList<>();
					List<Integer> meanGroup = new ArrayList<>();
					// Uses the grouping cached by computeGroupClusters; for fields picked only at
					// profile level, grouping is computed here once and cached for later clusters.
					if(cacheGroupedClusters.containsKey(oneModelContFieldNames[j])) { 
						clusterID = cacheGroupedClusters.get(oneModelContFieldNames[j]).first;
						meanGroup = cacheGroupedClusters.get(oneModelContFieldNames[j]).second;
					} else {
						// 캐싱된 그룹정보가 없을 경우만 그룹정보를 새로 구함
						ArrayList<Integer> alHigh = new ArrayList<>();
						ArrayList<Integer> alLow = new ArrayList<>();
						ArrayList<Integer> alMiddle = new ArrayList<>();
						// varsMeans index j is taken to match continuous field name j, as in the
						// group step.
						CategGrouping categGrouping = new CategGrouping(varsVariances[j], varsMeans[j],
								varsNumOfRecords[j], settings.getSigLevel());
						// On any exception nothing is cached, so the field is grouped again for
						// the next cluster; lists left empty mean this cluster gets no entry for
						// the field.
						try {
							categGrouping.getCategGroups(alHigh, alLow, alMiddle);
							for(int i1 = alLow.size()-1; i1>=0; i1--) {
								clusterID.add(keys.get(alLow.get(i1)));
								meanGroup.add(DataInterestInsights.GroupInsight.LOW.ordinal());
							}
							
							for(int i1 = alMiddle.size()-1; i1>=0; i1--) {
								clusterID.add(keys.get(alMiddle.get(i1)));
								meanGroup.add(DataInterestInsights.GroupInsight.MIDDLE.ordinal());
							}
							
							for(int i1 = alHigh.size()-1; i1>=0; i1--) {
								clusterID.add(keys.get(alHigh.get(i1)));
								meanGroup.add(DataInterestInsights.GroupInsight.HIGH.ordinal());
							}
							
							// 프로파일 알고리즘때 사용할 그룹정보 캐싱
							cacheGroupedClusters.put(oneModelContFieldNames[j], new Tuple2<List<Integer>,List<Integer>>(clusterID, meanGroup));
						} catch(Exception e) {}
					}
					
					// Records only the current cluster's group, found at the position of its ID in
					// the grouped ID list.
					if(clusterID.contains(keys.get(i))){
						OneContProfileStats oneContProfileStats = new OneContProfileStats();
						// The field name is stored through setFileName.
						oneContProfileStats.setFileName(oneModelContFieldNames[j]);						
						oneContProfileStats.setGroup(meanGroup.get(clusterID.indexOf(keys.get(i))));
						contProfileStats.add(oneContProfileStats);
					}
				}
			}
			
			if(contProfileStats.size() > 0) {
				OneClusterProfileStats oneClusterProfileStats = null;
				// This reuses the last entry when this cluster added a categorical profile entry
				// above, since that entry was the last one added.
				if(catVarProfileStats.size() > 0) {
					oneClusterProfileStats = tempProfileStats.get(tempProfileStats.size() - 1);
				} else {
					// Otherwise a new per-cluster entry is created for the continuous stats alone.
					oneClusterProfileStats = new OneClusterProfileStats();
					oneClusterProfileStats.setClusterId(keys.get(i));
					tempProfileStats.add(oneClusterProfileStats);
				}
				
				OneContProfileStats[] contVarProfileStatsArray = new OneContProfileStats[contProfileStats.size()];
				for(int k=0; k<contVarProfileStatsArray.length; k++) {
					contVarProfileStatsArray[k] = contProfileStats.get(k);
				}
				oneClusterProfileStats.setContProfileStats(contVarProfileStatsArray);
			}
		}
		// Replaces any result of an earlier call with this run's entries.
		clusterProfileStats = new OneClusterProfileStats[tempProfileStats.size()];
		for(int i=0; i<clusterProfileStats.length; i++) {
			clusterProfileStats[i] = tempProfileStats.get(i);
		}
	}

	/**
	 * profile 알고리즘시 노출할 필드 선택 -> setting 파일에 필드가 미리 선언되어있으면 선언된 필드를 선택한다
	 * 없을경우 importance 값이 높은순서로 top n개 선택
	 * profile 알고리즘에서는 withInImportances를 selecting 소스로 사용 
	 */
	private List<String> getProfileFields(double[] withInImportances, String[] predFiledNames) {
		List<String> groupAndProfFields = settings.getGroupAndProfileFieldArray();
		if(null == groupAndProfFields) {
			groupAndProfFields = new ArrayList<>();
		}
		
		if(groupAndProfFields.size() == 0) {
			// field를 select 하지 않았을 경우 importance가 높은 필드 top N을 구함
			if(null != withInImportances && null != predFiledNames &&
				predFiledNames.length == withInImportances.length) {
				// field명을 importance값으로 rank 매김
				Map<Double, String> sortImportanceMap = new TreeMap<>(new Comparator<Double>() {
					@Override
					public int compare(Double o1, Double o2) {
						return o1<o2? 1 : o1==o2? 0 : -1;
		            }
				});
				for(int i=0; i<withInImportances.length; i++) {
					sortImportanceMap.put(withInImportances[i], predFiledNames[i]);
				}
				for(String p : sortImportanceMap.values()) {
					if(groupAndProfFields.size() < settings.getTopNfields()) {
						groupAndProfFields.add(p);
					} else {
						break;
					}
				}
			}
		}
		return groupAndProfFields;
	}
	
	/**
	 * Null until computeGroupClusters has run.
	 */
	public OneVarGroupStats[] getGroupStats() {
		return clusterGroupoupStats;
	}
	
	/**
	 * Null until computeProfileClusters has run.
	 */
	public OneClusterProfileStats[] getProfileStats() {
		return clusterProfileStats;
	}
	
	/**
	 * Only the first model setting's categorical count indices are read; with no model settings,
	 * null is passed on to CMEUtils.getCatFrequencies.
	 */
	private int[] getCatVarCntInx() {
		List<OneModelFieldIndex> modelFields  = settings.getModelSetting();
		int[] catVarCntIndex = null;
		if(null != modelFields && modelFields.size() > 0) {
			catVarCntIndex = modelFields.get(0).getCatVarCntIndex();
		}
		return catVarCntIndex;
	}
	
	/**
	 * group과 profile에서 필요한 공통된 정보 사전 셋팅
	 */
	private void setUp(ExterEvalDSIIOneModelResult oneModelOut, Map<Integer, OneClusterOutputStats> clusterOutputs, int modelId) {
		List<Integer> keys = new ArrayList<Integer>(oneModelOut.getResOneModel().keySet());
		// Sorted so cluster position i matches position i in both compute methods.
		Collections.sort(keys);
		
		for(int i = 0; i<keys.size(); i++) {
			// The cast expects every value in the result map to be an
			// ExterEvalDSIIOneClusterResult.
			ExterEvalDSIIOneClusterResult oneClu = (ExterEvalDSIIOneClusterResult) oneModelOut.getResOneModel().get(keys.get(i));
			OneClusterOutputStats clusterOutput = clusterOutputs.get(keys.get(i));
			WholeDataStats dataStats = clusterOutput.getDataStats();
			if(null != dataStats) {
				// mean, variance 정보
				MeanVariance[] tempManVariance = dataStats.getMeanVariance();
				if(null != tempManVariance && tempManVariance.length > 0) {
					// Allocated once, sized from the first cluster that has data, with one column
					// per entry in clusterOutputs; later clusters fill only their own column.
					if(varsMeans == null) {
						varsMeans = new double[tempManVariance.length][];
						varsVariances = new double[tempManVariance.length][];
						varsNumOfRecords = new double[tempManVariance.length][];
						for(int j=0; j<varsMeans.length; j++) {
							varsMeans[j] = new double[clusterOutputs.size()];
							varsVariances[j] = new double[clusterOutputs.size()];
							varsNumOfRecords[j] = new double[clusterOutputs.size()];
						}
					}
					for(int j=0; j<varsMeans.length; j++) {
						varsMeans[j][i] = tempManVariance[j].getfMean();
						varsVariances[j][i] = tempManVariance[j].getfVariance();
						varsNumOfRecords[j][i] = oneClu.getEntry().getN();
					}
				}
				// frequency (mode) 정보
				List<int[]> tempCatFrequency = dataStats.getCatFrequency();
				if(null != tempCatFrequency) {
					if(null == modeIndex) {
						modeIndex = new int[tempCatFrequency.size()][][];
						for(int j = 0; j<modeIndex.length; j++) {
							modeIndex[j] = new int[clusterOutputs.size()][];
						}
					}
					for(int j = 0; j<modeIndex.length; j++) {
						// Mode indices of each categorical variable for cluster i, read later by
						// computeGroupClusters.
						modeIndex[j][i] = CMEUtils.getMaxIndex(tempCatFrequency.get(j));
					}
				}
			}
		}
	}
}
