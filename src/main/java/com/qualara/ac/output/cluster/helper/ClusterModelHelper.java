package com.qualara.ac.output.cluster.helper;

import com.qualara.ac.output.cluster.data.AcrossClusterForVM;
import com.qualara.ac.output.cluster.data.ClusterCenterForVM;
import com.qualara.ac.output.cluster.data.OutlierClusterValue;
import com.qualara.ac.output.cluster.data.WithinClusterProfile;
import com.qualara.ac.output.cluster.data.WithinClusterValue;
import com.qualara.ac.output.cluster.data.WithinCluterForVM;
import com.qualara.ac.output.cluster.data.field.ClusterFields;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.cluster.Cluster;
import com.qualara.ac.output.xmldata.pmml.common.PartitionFieldStats;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataField;
import com.qualara.ac.output.xmldata.pmml.dictionary.Value;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.PredictiveSummary;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.Coordinates;
import com.qualara.ac.output.xmldata.statxml.common.CoordinatesGroup;
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;
import com.qualara.ac.output.xmldata.statxml.common.UnivariateData;
import com.qualara.ac.outputdeprecated.common.Sort;
import com.qualara.ac.outputdeprecated.common.data.field.TransformationDictionaryInfo;
import com.qualara.ac.outputdeprecated.common.data.vm.StringDataText;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * ClusterModelHelper
 * 
 * A class for getting clustering result xml data
 * used to support XML module
 *
 */

public class ClusterModelHelper {

	private static final Logger log = Logger.getLogger(ClusterModelHelper.class);


    /**
     * Field: pmml, the PMML object XML.
     * Mark: XML module
     */
	private PMML pmml;

    /**
     * Field: statXml, the StatXML object XML
     * Mark: XML module
     */
	private StatXML statXml;
    
    /**
     * Field: clusterFields, the object, clustering input, goodness and feature importance fields infomation
     * Mark: XML module
     */
	private ClusterFields clusterFields;

    /**
     * Field: TransformationDictionaryInfo, TransformationDictionaryInfo obyect for getting information map field info.
     * Mark: XML module
     */
	private TransformationDictionaryInfo trans;

    /**
     * Field: featureNames, list of feature names
     * Mark: XML module
     */
	private List<String> featureNames;

    /**
     * ClusterModelHelper constructor with XML objects.
     * 
     * @param pmml The xml document
     * @param statXml The xml document
     * @param trans The TransformationDictionaryInfo obyect, or null if there is not transformation fields.
     * Mark: XML module
     */
	public ClusterModelHelper(PMML pmml, StatXML statXml,
			TransformationDictionaryInfo trans) {
		this.pmml = pmml;
		this.statXml = statXml;
		this.trans = trans;
	}
	
	/**
     * ClusterModelHelper constructor with XML objects and fields information.
     * 
     * @param pmml The xml document
     * @param statXml The xml document
     * @param trans The TransformationDictionaryInfo obyect, or null if there is not transformation fields.
     * @param clusterFields the object, clustering fields information
     * Mark: XML module
     */
	public ClusterModelHelper(PMML pmml, StatXML statXml,
			TransformationDictionaryInfo trans, ClusterFields clusterFields) {
		this.pmml = pmml;
		this.statXml = statXml;
		this.clusterFields = clusterFields;
		this.trans = trans;
	}

    /**
     * Get Multivariate Data list whose discription contains the given text
     * 
     * @param discription text contained in the Multivariate Data discription
     * @return Multivariate Data list
     * 
     * Example: <MultivariateData discription="cluster 1">...</MultivariateData>
     * ModelDiagnostics -> MultivariateData discription="cluster 1"|"cluster 2"
     * Mark: XML module
     */
    public List<MultivariateData> getMultivariateDataByDiscriptionPrefix(String discription) {
        try {
            List<MultivariateData> ret = new ArrayList<MultivariateData>();

            // A missing Clustering model or diagnostics section gives a NullPointerException,
            // reported as Bad_XML_File.
            List<MultivariateData> multivariateDataList = this.getClusterPMMLModel().getModelDiagnostics().getMultivariateData();
            for (MultivariateData data : multivariateDataList) {
                // This is a substring match, not a prefix match, so "cluster" also matches any
                // description that contains it elsewhere.
                if (data.getDescription().contains(discription)) {
                    ret.add(data);
                }
            }
            return ret;
        } catch (NullPointerException e) {
			log.error("Bad_XML_File casue by: getMultivariateData");
            throw new OutputMessageException(OutputMessages.Bad_XML_File);
        }
    }
    
	/**
	 * Get list of PMML module cluster
	 * 
	 * @return List<Cluster> or null
	 * Mark: XML module
	 */
	public List<Cluster> getClusterFromPMML() {
		return pmml.getClusteringModel().getClusterList();
	}
	
	/**
	 * Get Multivariate Data list of outliers
	 * 
	 * @return List<MultivariateData>
	 * Mark: XML module
	 */
	public List<MultivariateData> getOutlierFromStatXML() {
		return getMultivariateDataByDiscriptionPrefix("outlier");
	}
	
	/**
	 * Get a Multivariate Data.
	 * 
	 * @param name Multivariate Data discription
	 * @return Multivariate Data.
	 * Mark: XML module
	 */
	public MultivariateData getMultivariateDataByDiscription(String name) {
		return getClusterPMMLModel().getModelDiagnostics().getMultivariateData(name);
	}
	
	/**
	 * Get names of outliers in the reverse order of the outlier strength ranking.
	 * 
	 * @return Names of outliers or null
	 * Mark: XML module
	 */
	public List<String> getOutlierNamesByStrengthOrder() {
		try {
			List<String> temp = null;

			MultivariateData rankings = this.getMultivariateDataByDiscription("clusterranking");
			List<CoordinatesGroup> groups = rankings.getCoordinatesGroup();
			for (CoordinatesGroup group : groups) {
				// Only the first group described as "OutlierClusterRanking" is used; later groups
				// are skipped once temp is set.
				if (temp == null && group.getDescription().equals("OutlierClusterRanking")) {
					for (Coordinates data : group.getCoordinatesList()) {
						if (data.getStatistic().equals("OutlierStrength")) {
							temp = Arrays.asList(data.getArray().asStringArray());
							break;
						}
					}
				}
			}

			// The names are copied in reverse, so a ranking array of [a, b, c] gives [c, b, a].
			List<String> ret = new ArrayList<String>();
			// If no ranking group or statistic is found, temp stays null and this throws, so the
			// method returns null, which callers treat as "no outliers".
			for (int i = temp.size() - 1; i >= 0; i--) {
				ret.add(temp.get(i));
			}
			return ret;
		} catch (NullPointerException e) {
			return null;
		}
	}

    /**
     * Generate ${@link List<MultivariateData>} by orderly name.
     * 
     * @param names the method getOutlierNamesByStrengthOrder result names
     * @param outliers List<MultivariateData> for orderly
     * @return orderly ${@link List<MultivariateData>}
     * Mark: XML module
     */
    private List<MultivariateData> getOutliersByOrderlyNames(
            List<String> names, List<MultivariateData> outliers) {
        List<MultivariateData> ret = new ArrayList<MultivariateData>();

        // The result follows the order of names, not of outliers; every name must match one
        // outlier description or the whole file is rejected.
        for (String name : names) {
            boolean find = false;
            for (MultivariateData outlier : outliers) {
                if (outlier.getDescription().equals(name)) {
                    ret.add(outlier);
                    find = true;
                    break;
                }
            }

            if (!find) {
				log.error("Bad_XML_File casue by: getOutliersByOrderlyNames: " + name);
                throw new OutputMessageException(OutputMessages.Bad_XML_File);
            }
        }

        return ret;
    }
    
	/**
	 * Get MultivariateData of a Cluster by label
	 * 
	 * @param label label of a cluster
	 * @return MultivariateData or null
	 * Mark: to Refactoring
	 */
	public MultivariateData getClusterByLabel(String label) {
		List<MultivariateData> clusters = this.getMultivariateDataByDiscriptionPrefix("cluster");
		for (MultivariateData cluster : clusters) {
			if (cluster.getLabel().equals(label)) {
				return cluster;
			}
		}
		return null;
	}

    /**
     * Get Coordinates by coordinatesField.
     * 
     * @param univariateDataDescription UnivariateData description
     * @param coordinatesField Coordinates field
     * @return Coordinates or null.
     * 
     * Example: <UnivariateData> | <Coordinates field="...">...</Coordinates>
     * Mark: XML module
     */
    private Coordinates getCoordinatesByField(String univariateDataDescription,
            String coordinatesField) {
        try {
            List<UnivariateData> univariateDataList = this.getClusterPMMLModel().getModelDiagnostics().getUnivariateDataList();
            for (UnivariateData data : univariateDataList) {
                if (data.getDescription().equals(univariateDataDescription)) {
                    return data.getCoordinatesByField(coordinatesField);
                }
            }
            return null;
        } catch (NullPointerException e) {
			log.error("Bad_XML_File casue by: getUnivariateDataList");
            throw new OutputMessageException(OutputMessages.Bad_XML_File);
        }
    }

    /**
     * Get Coordinates by coordinatesFeature and coordinatesStatistic.
     * 
     * @param univariateDataDescription UnivariateData discription
     * @param coordinatesFeature Coordinates feature
     * @param coordinatesStatistic Coordinates statistic
     * @return coordinates or null
     * 
     * Example: <UnivariateData> | <Coordinates feature="...">...</Coordinates>
     * Mark: XML module
     */
    public Coordinates getCoordinatesByFeatureStatistic(String univariateDataDescription,
            String coordinatesFeature, StatisticName coordinatesStatistic) {
        try {
            List<UnivariateData> univariateDataList = this.getClusterPMMLModel().getModelDiagnostics().getUnivariateDataList();
            for (UnivariateData data : univariateDataList) {
                if (data.getDescription().equals(univariateDataDescription)) {
                    return data.getCoordsByFeatureStatistic(coordinatesFeature,
                            coordinatesStatistic);
                }
            }
            return null;
        } catch (NullPointerException e) {
			log.error("Bad_XML_File casue by: getUnivariateDataList");
            throw new OutputMessageException(OutputMessages.Bad_XML_File);
        }
    }
    
	/**
	 * Get all feature names.
	 * 
	 * @return List<String> of feature names.
	 * 
	 * Feature names list come from StatXML module.
	 * Mark: XML module
	 */
	public List<String> getFeatureNames() {
		try {
			// The names are built once and cached; later calls return the same list, even if trans
			// would now map names in another way.
			if (featureNames == null) {
				featureNames = new ArrayList<String>();

				Coordinates data = this
						.getCoordinatesByField("featureimportance", "FeatureList");
				String[] fields = data.getArray().asStringArray();

				if (trans != null) {
					for (String field : fields) {
						// Names are mapped back to their original field names so they can be
						// matched against clusterFields, which uses original names.
						featureNames.add(trans.getOriginalFieldName(field));
					}
				} else {
					// Without trans the list is fixed-size from Arrays.asList, unlike the
					// ArrayList built above, so callers must not add to or remove from it.
					featureNames = Arrays.asList(data.getArray().asStringArray());
				}
			}
			return featureNames;
		} catch (NullPointerException e) {
			log.error("Bad_XML_File casue by: getCoordinates_Fields");
			throw new OutputMessageException(OutputMessages.Bad_XML_File);
		}
	}

	/**
	 * Get Importance value list.
	 * @return List<Double> of Importance value, length = number of features
	 * 
	 * Importance value list come from StatXML module.
	 * Mark: XML module
	 */
	public List<Double> getCoordinates_importance() {
		try {
			Coordinates data = this.getCoordinatesByFeatureStatistic(
					"featureimportance", "statistic", StatisticName.importance);
			return data.getArray().asDoubleListArray();
		} catch (NullPointerException e) {
			log.error("Bad_XML_File casue by: getCoordinates_Fields");
			throw new OutputMessageException(OutputMessages.Bad_XML_File);
		}
	}
	
	/**
	 * Transform cluster profile value to display data for cluster label
	 * 
	 * @param clusterFields
	 * @param clusterValue ClusterValue 
	 * @return ${@link WithinCluterForVM} display data
	 * Mark: XML module
	 */
	public static WithinCluterForVM toCluterForVM(ClusterFields clusterFields, WithinClusterValue clusterValue) {
		return toCluterForVM(clusterFields, clusterValue, clusterValue.getFeatureImportances());
	}
	
	/**
	 * Transform cluster profile value to display data for cluster label
	 * 
	 * @param clusterFields
	 * @param clusterValue ClusterValue 
	 * @param featureImportances recalculated importance value
	 * @return ${@link WithinCluterForVM} display data
	 * Mark: XML module
	 */
	public static WithinCluterForVM toCluterForVM(ClusterFields clusterFields, WithinClusterValue clusterValue, List<Double> featureImportances) {
		// Sorting by importance reorders both the importances and the input names with the same
		// index list, so the two stay paired; this relies on featureImportances having one entry
		// per input name.
		List<Integer> sortIndex = Sort.getsortindex(featureImportances);
		featureImportances = Sort.sortByIndex(featureImportances, sortIndex);
		List<String> fieldNames = Sort.sortByIndex(clusterFields.getInputsNames(), sortIndex);
		
		ClusterCenterForVM clusterCenterForVM = generateCenterValueForVM(clusterFields, fieldNames, clusterValue);

		return new WithinCluterForVM(fieldNames, featureImportances, clusterCenterForVM);
	}
	
	/**
	 * Generate ${@link ClusterCenterForVM} for display converting categorical value.
	 * 
	 * @param clusterFields
	 * @param sortFieldNames
	 * @param clusterValue
	 * @return ${@link ClusterCenterForVM}  display data converting categorical value
	 * Mark: XML module
	 */
	public static ClusterCenterForVM generateCenterValueForVM (ClusterFields clusterFields, List<String> sortFieldNames, WithinClusterValue clusterValue) {
		List<Object> centerValues = new ArrayList<Object>();
		List<Integer> categoricalFormatIndex = new ArrayList<Integer>();
		List<Boolean> categoricalIsTied = new ArrayList<Boolean>();
		
		int formatIndex = 0;
		
		for (String sortFieldName : sortFieldNames) {
			// A field is looked up as categorical first and then as continuous; the same index is
			// used into the matching per-type list in clusterValue.
			int index = clusterFields.getCategoricalInputsNames().indexOf(sortFieldName);
			if (index >= 0) {
				// For a categorical field the stored value is its position among the categorical
				// inputs, not the center itself; the center is read later from the categorical
				// centers list.
				centerValues.add(index);
				// formatIndex counts every placed field, so it is the position of this categorical
				// value within centerValues.
				categoricalFormatIndex.add(formatIndex);
				categoricalIsTied.add(clusterValue.getCategoricalIsTied().get(index));
				formatIndex ++;
			} else {
				index = clusterFields.getCountinuousInputsNames().indexOf(sortFieldName);
				if (index >= 0) {
					centerValues.add(clusterValue.getContinuousCenters().get(index));
					formatIndex ++;
				}
			}
			// A name that is in neither the categorical nor the continuous input lists means the
			// model and field lists disagree.
			if (index < 0) {
				log.error("Bad_XML_File casue by: generateCenters: " + sortFieldName);
				throw new OutputMessageException(OutputMessages.Bad_XML_File);
			}
		}
		
		return new ClusterCenterForVM(clusterValue.getCategoricalCenters(), centerValues, categoricalFormatIndex, categoricalIsTied);
	}

	/**
	 * Get all cluster names.
	 * 
	 * @return List<String> cluster names
	 * Mark: XML module
	 */
	public List<String> getClusterNames() {
		List<String> names = new ArrayList<String>();
		List<Cluster> clusters = pmml.getClusteringModel().getClusterList();
		for (Cluster cluster : clusters) {
			names.add(cluster.getClusterName());
		}
		return names;
	}

	/**
	 * Get all cluster ids.
	 * 
	 * @return List<String> cluster ids
	 * Mark: XML module
	 */
	public List<String> getClusterId() {
		List<String> names = new ArrayList<String>();
		List<Cluster> clusters = pmml.getClusteringModel().getClusterList();
		for (Cluster cluster : clusters) {
			names.add(cluster.getId());
		}
		return names;
	}
	
	/**
	 * Generate ${@link OutlierClusterValue}  for display
	 * 
	 * @return ${@link OutlierClusterValue}  object or null if no any outliers.
	 * Mark: XML module
	 */
	public OutlierClusterValue generateOutlierValue() {
		List<Integer> counts = new ArrayList<Integer>();
		List<Double> lengths = new ArrayList<Double>();
		Map<String, List<Double>> valuesByCluster = new HashMap<String, List<Double>>();
		Map<String, List<Double>> valuesByOutlier = new HashMap<String, List<Double>>();
		
		List<String> outlierNames = this.getOutlierNamesByStrengthOrder();
		if (outlierNames == null) {
			return null;
		}
		
		List<MultivariateData> outliers = getOutlierFromStatXML();
		outliers = this.getOutliersByOrderlyNames(outlierNames, outliers);
		
		List<String> clusterNames = getClusterNames();
		
		List<String> outlierLabels = new ArrayList<String>();
		
		for (int index = 0; index < outliers.size(); index++) {
			counts.add(outliers.get(index).getCounts().getTotalCount().intValue());
			lengths.add(outliers.get(index).getStatistic("strength"));
			outlierLabels.add(outliers.get(index).getLabel());
			List<Double> probabilitys = outliers.get(index).getCoordsByFeatureStatistic("statistic", StatisticName.probability).getArray().asDoubleListArray();
			// Probability i belongs to cluster i in PMML cluster order; an outlier with more
			// probabilities than there are clusters makes clusterNames.get(i) throw.
			for (int i=0; i<probabilitys.size(); i++) {
				// Each cluster collects one probability per outlier, in outlier strength order, so
				// every list in valuesByCluster lines up with outlierNames.
				List<Double> value = valuesByCluster.get(clusterNames.get(i));
				if (value == null) {
					value = new ArrayList<Double>();
				}
				value.add(probabilitys.get(i));
				valuesByCluster.put(clusterNames.get(i), value);
			}
			valuesByOutlier.put(outlierNames.get(index), probabilitys);
		}
		
		return new OutlierClusterValue(outlierNames, outlierLabels, counts, lengths, clusterNames, valuesByCluster, valuesByOutlier);
	}
	
	/**
	 * Generate ${@link AcrossClusterForVM}  for display.
	 * 
	 * @param withinClusterProfiles 
	 * @return  ${@link AcrossClusterForVM}  for display
	 * Mark: XML module
	 */
	public AcrossClusterForVM generateAcrossClusterProfile(Map<String, WithinClusterValue> withinClusterProfiles) {
		Map<String, ClusterCenterForVM> clusters = new HashMap<String, ClusterCenterForVM>();
		
		List<Double> statImportance = getCoordinates_importance();
		List<String> importanceNames = getFeatureNames();
		List<Double> featureImportance = new ArrayList<Double>();
		for (String inputName : clusterFields.getInputsNames()) {
			int index = importanceNames.indexOf(inputName);
			if (index < 0 || index >= statImportance.size()) {
				log.error("Bad_XML_File casue by: generateAcrossClusterProfile: " + inputName);
				throw new OutputMessageException(OutputMessages.Bad_XML_File);
			}
			featureImportance.add(statImportance.get(index));
		}
		List<Integer> sortIndex = Sort.getsortindex(featureImportance);
		
		featureImportance = Sort.sortByIndex(featureImportance, sortIndex);
		List<String> fieldNames = Sort.sortByIndex(clusterFields.getInputsNames(), sortIndex);
		List<Boolean> isContinious = Sort.sortByIndex(clusterFields.getIsContinious(), sortIndex);
		
		// Each profile gets centers built against the same importance-sorted field order, so
		// columns line up across clusters.
		for (String str: withinClusterProfiles.keySet()) {
			clusters.put(str, generateCenterValueForVM(clusterFields, fieldNames, withinClusterProfiles.get(str)));
		}
		
		return new AcrossClusterForVM(fieldNames, isContinious, featureImportance, getClusterNames(), getClusterId(), clusters);
	}
	
	/**
	 * Generate ${@link WithinClusterProfile}  for display
	 * 
	 * @return ${@link WithinClusterProfile}
	 * Mark: XML module
	 */
	public WithinClusterProfile generateWithinClusterProfile() {
		try {
			Map<String, String> clusterNameMap = new HashMap<String, String>();
			Map<String, WithinClusterValue> clusterValues = new HashMap<String, WithinClusterValue>();
			List<String> clusterNames = new ArrayList<String>();

			List<Cluster> pmmlClusters = getClusterFromPMML();

			List<String> fieldImportanceNames = getFeatureNames();

			for (int i = 0; i < pmmlClusters.size(); i++) {
				Cluster pmmlCluster = pmmlClusters.get(i);
				// The StatXML cluster is found by matching its label to the PMML cluster id; an
				// unmatched id gives a null here and the NullPointerException becomes
				// Bad_XML_File.
				MultivariateData statCluster = this
						.getClusterByLabel(pmmlCluster.getId());
				clusterNameMap.put(statCluster.getDescription(),
						pmmlCluster.getName());
				List<Double> importances = getImportanceFromStatXML(statCluster,
						fieldImportanceNames);
				List<Double> continuousCenters = null;
				List<Double> continousCovariances = null;
				// Continuous centers and covariances are read only when the cluster has an array;
				// otherwise both stay null.
				if (pmmlCluster.getArray() != null) {
					continuousCenters = pmmlCluster.getArray().asDoubleList();
					continousCovariances = pmmlCluster.getComvariances()
							.getMatrix().getArray().asDoubleList();
				}
				List<Boolean> isTide = new ArrayList<Boolean>();
				List<List<Double>> centerCounts = new ArrayList<List<Double>>();
				List<StringDataText> categoricalCenters = getCategoricalCenters(
						pmmlCluster, centerCounts, isTide);
				WithinClusterValue profile = new WithinClusterValue(
						importances, continuousCenters, continousCovariances,
						categoricalCenters, centerCounts, isTide,
						statCluster.getStatistic("goodness"),
						statCluster.getStatistic("importance"),
						statCluster.getCounts().getTotalCount().intValue());
				clusterValues.put(pmmlCluster.getClusterName(), profile);
				clusterNames.add(pmmlCluster.getClusterName());
			}
			return new WithinClusterProfile(clusterNames, clusterNameMap, clusterValues);
		} catch (NullPointerException e) {
			log.error("Bad_XML_File casue by: generateClusterProfile");
			throw new OutputMessageException(OutputMessages.Bad_XML_File);
		}
	}
	
	/**
	 * Get importance value
	 * 
	 * @param statCluster MultivariateData object, come from StatXML module
	 * @param fieldImportanceNames fields list, come from StatXML module
	 * @return importance value list
	 * Mark: XML module
	 */
	private List<Double> getImportanceFromStatXML(MultivariateData statCluster, List<String> fieldImportanceNames) {
		List<Double> importances = statCluster
				.getCoordsByFeatureStatistic("statistic",
						StatisticName.featureimportance).getArray()
				.asDoubleListArray();
		
		List<String> fieldNames = clusterFields.getInputsNames();
		List<Double> importancesTemp = new ArrayList<Double>();

		int index = -1;
		for (int i = 0; i < fieldNames.size(); i++) {
			// Importances are reordered from the StatXML feature order into clusterFields input
			// order; an input name missing from the feature list, or an index beyond the
			// importance values, rejects the file.
			index = fieldImportanceNames.indexOf(fieldNames.get(i));
			if (index < 0 || index >= importances.size()) {
				log.error("Bad_XML_File casue by: getImportanceFromStatXML: " + fieldNames.get(i));
				throw new OutputMessageException(OutputMessages.Bad_XML_File);
			}
			importancesTemp.add(importances.get(index));
		}
		
		return importancesTemp;
	}
	
	/**
	 * Get categorical fields centers (mode values) from PMML modules partition
	 * 
	 * @param pmmlCluster
	 * @param centerCounts center value in each category(field) each value
	 * @param isTied if a category center is tied(more than one value has the max frequency)
	 * @return List<StringDataText> centers or null if the cluster has no partition
	 * Mark: XML module
	 */
	private List<StringDataText> getCategoricalCenters(Cluster pmmlCluster, List<List<Double>> centerCounts, List<Boolean> isTied) {
		List<StringDataText> ret = new ArrayList<StringDataText>();

		// A cluster with no partition has no categorical centers; the caller then passes null for
		// them and still adds nothing to centerCounts or isTied.
		if (pmmlCluster.getPartition() == null) {
			return null;
		}

		Map<String, PartitionFieldStats> temp = pmmlCluster.getPartition().getPartitionFieldStatsMap();

		// some field names in xml need to convert
		if (this.trans != null) {
			// Keys are copied into a TreeSet first because the loop removes and puts entries in
			// temp; iterating temp.keySet() directly while changing the map would fail on most Map
			// types.
			Set<String> keys = new TreeSet<String>();
			keys.addAll(temp.keySet());
			for (String key : keys) {
				// Compares references, not contents, so an equal but separate String from
				// getOriginalFieldName still counts as a rename; the key is then removed and put
				// back under an equal name.
				if (this.trans.getOriginalFieldName(key) != key) {
					PartitionFieldStats value = temp.get(key);
					// This renames the entry in the PartitionFieldStats map held by the cluster,
					// so the change is seen by any later reader of that partition and is not
					// redone on a copy.
					temp.remove(key);
					temp.put(this.trans.getOriginalFieldName(key), value);
				}
			}
		}

		List<String> fieldNames = clusterFields.getCategoricalInputsNames();
		
		for (String name : fieldNames) {
			// Every categorical input name must have partition stats under its original name after
			// the renaming above; a missing one gives a NullPointerException, which the caller
			// turns into Bad_XML_File.
			PartitionFieldStats data = temp.get(name);
			// The index of the largest count picks the mode; it is used as a position in the data
			// dictionary's value list, so both lists must list the categories in the same order.
			int maxIndex = Sort.maxIndex(data.getArray().asDoubleList());
			DataField field = this.pmml.getDataDictionary().getDataField(name);

			Value value = (Value) field.getValueList().get(maxIndex);
			ret.add(new StringDataText(value.getValue(), name));
			centerCounts.add(data.getArray().asDoubleList());
			// Marks a tie when more than one category shares the highest count, so the shown mode
			// is only one of several.
			isTied.add(Sort.hasMaxTiedValue(data.getArray().asDoubleList()));
		}

		return ret;
	}

    /**
     * Get PMMLModel which modelType == Clustering
     * @return PMMLModel or null
     * Mark: XML module
     */
    public PMMLModel getClusterPMMLModel() {
        try {
            List<PMMLModel> modelList = this.statXml.getPMMLModelList();
            for (PMMLModel model : modelList) {
                // Returns the first model of type "Clustering"; if there is none the result is
                // null and most callers then fail with a NullPointerException.
                if (model.getModelType().equals("Clustering")) {
                    return model;
                }
            }
            return null;
        } catch (NullPointerException e) {
			log.error("Bad_XML_File casue by: getClusterPMMLModel: Clustering");
            throw new OutputMessageException(OutputMessages.Bad_XML_File, "Clustering", "[Cluster]");
        }
    }

    /**
     * Get PMMLModel which modelType == Clustering
     * @param statXml
     * @return PMMLModel or null
     * Mark: XML module
     */
    public static PMMLModel getClusterPMMLModel(StatXML statXml) {
        try {
            List<PMMLModel> modelList = statXml.getPMMLModelList();
            for (PMMLModel model : modelList) {
                if (model.getModelType().equals("Clustering")) {
                    return model;
                }
            }
            return null;
        } catch (NullPointerException e) {
			log.error("Bad_XML_File casue by: getClusterPMMLModel: Clustering");
            throw new OutputMessageException(OutputMessages.Bad_XML_File, "Clustering", "[Cluster]");
        }
    }

    /**
     * Get PredictiveSummary
     * @param statXml
     * @return PredictiveSummary
     * Mark: XML module
     */
    public static PredictiveSummary getPredictiveSummary(StatXML statXml) {
        // Throws NullPointerException when the StatXML has no Clustering model, since null is not
        // checked here.
        return getClusterPMMLModel(statXml).getPredictiveSummary();
    }

}
