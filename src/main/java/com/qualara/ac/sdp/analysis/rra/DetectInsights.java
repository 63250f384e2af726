/*
 * Ranks the exploration fields by their correlation with the target, then, for each modeling
 * field, looks at the fields ranked above it. Those whose correlation with the modeling field
 * exceeds the configured threshold are strong relations; among the rest, a modified z-score picks
 * out unusually high correlations. Correlations are read from the bivariate statistic matrices of
 * a data summary result, found through the scale and categorical index lists of its settings.
 * detect must run before getDiffRank, which reads the ranking detect stores; getRelRank recomputes
 * the ranking on its own.
 */
package com.qualara.ac.sdp.analysis.rra;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.datadescriptive.DataDescriptiveRedResult;
import com.qualara.ac.sdp.settings.DataSummarySettings;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.ac.sdp.stat.SDPBivStat;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.OutlierDetectionAlgorithms;

import java.util.ArrayList;
import java.util.List;

/**
 * Detect insights for fields for a model.
 */
public class DetectInsights {

	/**
	 * The modified z-score runs only when more than this many fields fall below the threshold, so
	 * at least four are needed; with fewer, that modeling field's high-correlation list stays
	 * empty.
	 */
	private static final int FIELD_NUM_FOR_OUTLIER_DETECTION = 3;
	
	protected SDPSettings settings;
	protected DataSummarySettings dsSettings;
	protected VarList varList;

	// inputs
	protected String target;
	protected List<String> modelingFieldList;
	protected List<String> expFieldList;

	// results
	protected List<String> relRank;
	protected DataDescriptiveRedResult ddResult;
	/**
	 * Both result lists are created once with the object, and detect appends one inner list per
	 * modeling field in modelingFieldList order, so index i belongs to modeling field i and a
	 * second detect call appends a second set.
	 */
	protected List<List<String>> strongRelFieldsList = new ArrayList<List<String>>(1);
	protected List<List<String>> highCorrFieldsList = new ArrayList<List<String>>(1);

	/**
	 * Create.
	 * 
	 * @param settings settings used in this node
	 * @param dsSettings settings of data summary node
	 * @param target target
	 * @param modelingFieldList modeling field list of a target
	 * @param expFieldList exploration field list
	 * @param ddResult result of data summary node
	 */
	public DetectInsights(SDPSettings settings, DataSummarySettings dsSettings, VarList varList,
			String target, List<String> modelingFieldList, List<String> expFieldList,
			DataDescriptiveRedResult ddResult) {
		this.settings = settings;
		this.dsSettings = dsSettings;
		this.varList = varList;
		this.target = target;
		this.modelingFieldList = modelingFieldList;
		this.expFieldList = expFieldList;
		this.ddResult = ddResult;
	}

	/** Detect. */
	public void detect() {
		relRank = rankExpFields();
		for (String mField : modelingFieldList) {
			List<String> rrFields = new ArrayList<String>();
			// Only fields ranked ahead of the modeling field are compared with it; if the modeling
			// field is not in the ranking, indexOf gives -1 and nothing is compared.
			int mIndex = relRank.indexOf(mField);
			for (int i = 0; i < mIndex; i++) {
				rrFields.add(relRank.get(i));
			}
			
			List<String> strongRelField = new ArrayList<String>();
			List<String> remainFields = new ArrayList<String>();	
			List<Double> corrOfRemainFields = new ArrayList<Double>();
			List<Double> weightOfRemainFields = new ArrayList<Double>();
			for (String field : rrFields) {
				double correlation = getCorrAndWeight(field, mField);
				double weight = 1.0;
				//TODO: How to calculate weight.
				if (correlation > settings.getCorrelationThreshold()) {
					strongRelField.add(field);
				} else {
					remainFields.add(field);
					corrOfRemainFields.add(correlation);
					weightOfRemainFields.add(weight);
				}
			}
			strongRelFieldsList.add(strongRelField);

			List<String> highCorrFields = new ArrayList<String>();
			
			if (remainFields.size() > FIELD_NUM_FOR_OUTLIER_DETECTION) {
				// Strengths come back in corrOfRemainFields order, so index j maps back to
				// remainFields.get(j).
				double[] outlierStrength = OutlierDetectionAlgorithms.modifiedZScore(corrOfRemainFields, weightOfRemainFields);
				for (int j = 0; j < outlierStrength.length; j++) {
					if (outlierStrength[j] > settings.getOutlierStrengthThreshold()) {
						highCorrFields.add(remainFields.get(j));
					}
				}
			} 
			highCorrFieldsList.add(highCorrFields);
		}
	}

	public List<List<String>> getStrongRelFieldsList() {
		return strongRelFieldsList;
	}

	public List<List<String>> getHighCorrFieldsList() {
		return highCorrFieldsList;
	}	

	public List<String> getRelRank() {
		return rankExpFields();
	}

	/**
	 * A modeling field scores its rank minus its modeling position; any other field scores rank +
	 * 1 - size, which is zero or negative. For ranking [a, b, c, d] and modeling fields [c, a],
	 * the scores are a -1, b -2, c 2 and d 0, and the fields are then ordered by SDPUtils.sort
	 * with the flag true. relRank is null until detect runs.
	 */
	public List<String> getDiffRank() {
		List<String> diff = new ArrayList<String>();
		List<Tuple2<String, Double>> fieldDiff = new ArrayList<Tuple2<String, Double>>();
		for (int i = 0; i < relRank.size(); i++) {
            double val = 0.0;
			String field = relRank.get(i);
			if (modelingFieldList.contains(field)) {
				val = (double)i - (double)modelingFieldList.indexOf(field);
			} else {
				val = (double)i + 1 - (double)relRank.size();
			}
			fieldDiff.add(new Tuple2<String, Double>(field, val));
		}
		
		SDPUtils.sort(fieldDiff, varList, true);
		
		for (int i = 0; i < fieldDiff.size(); i++) {
			diff.add(fieldDiff.get(i).first);
		}
		return diff;
	}

	/**
	 * Pairs each exploration field with its correlation to the target, orders the pairs with
	 * SDPUtils.sort (flag false) and keeps only the names.
	 */
	private List<String> rankExpFields() {
	
		List<Tuple2<String, Double>> corrStatList = new ArrayList<Tuple2<String, Double>>();
		for (int i = 0; i < expFieldList.size(); i++) {
			String field = expFieldList.get(i);
			double correlations = getCorrAndWeight(field, target);
			Tuple2<String, Double> tmpTuple = new Tuple2<String, Double>(field, correlations);
			corrStatList.add(tmpTuple);
		}
		SDPUtils.sort(corrStatList, varList, false);
		List<String> fieldsRanked = new ArrayList<String>(expFieldList.size());
		for (int i = 0; i < corrStatList.size(); i++) {
			fieldsRanked.add(corrStatList.get(i).first);
		}
		return fieldsRanked;
	}

	/**
	 * Get correlation coefficient between fieldA and fieldB.
	 * 
	 * @param fieldA field A
	 * @param fieldB field B
	 * @return correlation coefficient
	 */
	private double getCorrAndWeight(String fieldA, String fieldB) {
		// Each field's settings index is mapped to its position in the scale index list, or else
		// in the categorical one, to choose the scale, scale-by-categorical or categorical matrix;
		// in the mixed case the scale position is always the row. If no statistic is found, an
		// internal-error ACException is thrown.
		double correlations = MissingValue.getMissing();
		int indexA = SDPUtils.getFieldIndex(settings, fieldA);
		int indexB = SDPUtils.getFieldIndex(settings, fieldB);

		SDPBivStat bivStat = null;
		int newIndexA = dsSettings.getNewScaIndexList().indexOf(indexA);

		if (newIndexA != -1) {
			int newIndexB = dsSettings.getNewScaIndexList().indexOf(indexB);
			if (newIndexB != -1) {
				bivStat = (SDPBivStat) ddResult.getScaBivStatMatrix().get(newIndexA, newIndexB);
			} else {
				newIndexB = dsSettings.getNewCatIndexList().indexOf(indexB);
				if (newIndexB != -1) {
					bivStat = (SDPBivStat) ddResult.getScaByCatBivStatMatrix().get(newIndexA, newIndexB);
				}
			}
		} else {
			newIndexA = dsSettings.getNewCatIndexList().indexOf(indexA);
			int newIndexB = dsSettings.getNewScaIndexList().indexOf(indexB);
			if (newIndexB != -1) {
				bivStat = (SDPBivStat) ddResult.getScaByCatBivStatMatrix().get(newIndexB, newIndexA);
			} else {
				newIndexB = dsSettings.getNewCatIndexList().indexOf(indexB);
				if (newIndexB != -1) {
					bivStat = (SDPBivStat) ddResult.getCatBivStatMatrix().get(newIndexA, newIndexB);
				}
			}
		}

		if (bivStat == null) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		correlations = bivStat.getCorrStat().getCorrelation();
		return correlations;
	}
}
