/*
 * Screens candidate input fields against a descriptive-statistics result and collects what later
 * stages need from it. checkStatistics walks each input name and drops identity, constant,
 * mostly-missing, low-variation, many-category and majority-dominated fields into the caller's
 * filteredInputs, with the matching reason added to reasons each time. For kept continuous fields
 * it records an imputing value plus cut points; for categorical fields it records a mode plus
 * category list. It then reads the target's valid counts and, for a categorical target, its
 * per-category counts. The results are left in the public fields that checkStatistics fills, and a
 * false return means a required statistic could not be read.
 */
package com.qualara.ac.srf.base;

import com.qualara.ac.acmath.descriptive.DEBivariateSummary;
import com.qualara.ac.acmath.descriptive.DECategory;
import com.qualara.ac.acmath.descriptive.DEField;
import com.qualara.ac.acmath.descriptive.DESRFResult;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.stats.CategoricalStats;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.srf.VarFilteredReason;
import com.qualara.ac.srf.i18n.Messages;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.utils.SRFUtility;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datarecord.DataVal;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DEBinaryResult
{
	private static final Logger log = Logger.getLogger(DEBinaryResult.class);

	/**
	 * Source whose field map and bivariate summaries are read by checkStatistics.
	 */
	private DESRFResult result;

	/**
	 * Association interestingness of each field paired with the target, keyed by the other field's
	 * name; replaced with a fresh map when weighted-sampling selection is on.
	 */
	public Map<String, Double> interestness = new HashMap<String, Double>();

	/**
	 * Per continuous field: the value used for missing data (container mean, else half-rank score,
	 * else summary mean) and its cut points.
	 */
	public Map<String, Tuple2<Double, double[]>> binInfos = new HashMap<String, Tuple2<Double, double[]>>();

	/**
	 * Per categorical field: the category with the largest percentage, and all categories
	 * converted to the field's storage type.
	 */
	public Map<String, Tuple2<DataVal, List<DataVal>>> catInfos = new HashMap<String, Tuple2<DataVal, List<DataVal>>>();

	public Map<DataVal, Long> targetCatFreq = new HashMap<DataVal, Long>();

	/**
	 * Weighted valid count of the target, truncated toward zero.
	 */
	public long totalFreq = 0;

	/**
	 * Unweighted valid count of the target, truncated toward zero.
	 */
	public long totalCase = 0;

	/**
	 * Smallest single-category count of a categorical target; stays 0 for other targets.
	 */
	public long targetMinCatCount = 0;

	/**
	 * Target name, set at the start of checkStatistics.
	 */
	private String target = null;

	public DEBinaryResult(DESRFResult result)
	{
		this.result = result;
	}

	/**
	 * A field counts as an identifier if either the variable metadata or the descriptive field's
	 * role string marks it as a record id.
	 */
	private boolean isIdentityVariable(DEField f, Variable var)
	{
		if (var.getRole() == VariableRole.RecordId)
			return true;
		if (Role.fromString(f.getRole()) == Role.RECORD_ID)
			return true;
		return false;
	}

	/**
	 * Continuous fields are constant when the summary max equals min, and set-type measures when
	 * at most one category exists; any other measure is treated as constant and is therefore
	 * filtered.
	 */
	private boolean isConstantVariable(DEField f)
	{
		Measure m = Measure.fromString(f.getMeasure());
		if (m == Measure.CONTINUOUS)
			return f.getContinuousSummary().getMaximum() == f
					.getContinuousSummary().getMinimum();
		if (m == Measure.DISCRETE || m == Measure.FLAG || m == Measure.NOMINAL
				|| m == Measure.ORDINAL)
		{
			return f.getDiscreteSummary().getCategories().size() <= 1;
		}
		return true;
	}

	/**
	 * Share of missing among all records, e.g. 20 missing, 70 valid and 10 invalid give 0.2; when
	 * all three counts are 0 the result is NaN, which the caller skips.
	 */
	private double getMissingValuePercentage(DEField f)
	{
		double vCount = f.getValidCount();
		double ivCount = f.getInvalidCount();
		double mCount = f.getMissingCount();
		return mCount / (vCount + ivCount + mCount);
	}

	/**
	 * Fills the public fields from the result and appends each rejected input to filteredInputs,
	 * with its reason at the same position in reasons. isWarning controls only whether failures
	 * are reported; isCheckingContainer turns a continuous field without cut points into a
	 * filtered input instead of a failure. When the target is categorical, ordinal or flag, it is
	 * added to inputFields itself, so the caller's list changes.
	 */
	public boolean checkStatistics(List<String> inputFields, VarList varList,
			SRFSettings settings, List<String> filteredInputs,
			List<VarFilteredReason> reasons, boolean isWarning,
			boolean isCheckingContainer)
	{
		Variable targetVar = varList.getTarget();
		target = targetVar.getName();
		log.info("Now use the binary descriptive output, it will improve the perforamnce!");
		// The key of this map is field name;
		Map<String, DEField> fields = result.getDeFields().getFields();

		// Only bivariate pairs that include the target are kept, and the name on the non-target
		// side becomes the key.
		if (settings.isSelectVariablesByWeightedSamplingTag())
		{
			result.getBivSummaries();
			// This map key is input field name.
			interestness = new HashMap<String, Double>();
			// Missing or empty bivariate summaries abort the whole check when selection by
			// weighted sampling is requested.
			if (result.getBivSummaries() == null
					|| result.getBivSummaries().getBivSummaries() == null
					|| result.getBivSummaries().getBivSummaries().size() <= 0)
			{
				printWarning(Messages.DE_GET_INTERESTINGNESS_INDEXES_FAILED,
						null, isWarning);
				return false;
			}
			for (DEBivariateSummary bv : result.getBivSummaries()
					.getBivSummaries())
			{
				String fa = bv.getFieldA();
				String fb = bv.getFieldB();
				if (fa.equals(target))
				{
					interestness.put(fb, bv.getAsso_Inte());
				} else if (fb.equals(target))
				{
					interestness.put(fa, bv.getAsso_Inte());
				}
			}
		}
		// A non-continuous target goes through the same loop, so its categories and mode land in
		// catInfos.
		if (targetVar.isCategorical() || targetVar.isOrdinal()
				|| targetVar.isFlag())
			inputFields.add(target);
		for (String varName : inputFields)
		{
			// Names already filtered, including ones the caller passed in, are skipped rather than
			// checked again.
			if (filteredInputs.indexOf(varName) >= 0)
				continue;
			DEField f = fields.get(varName);
			Variable var = varList.getVar(varName);

			if (f != null)
			{
				// Checks run in a fixed order and the first hit decides the reason, so a constant
				// identifier is reported as IDENTITY_VAR.
				if (isIdentityVariable(f, var))
				{
					filteredInputs.add(varName);
					reasons.add(VarFilteredReason.IDENTITY_VAR);
					continue;
				} else if (isConstantVariable(f))
				{
					filteredInputs.add(varName);
					reasons.add(VarFilteredReason.CONSTANT_VAR);
					continue;
				}

				Double missingPerencetage = getMissingValuePercentage(f);
				// A NaN share, which comes from all-zero counts, never triggers this filter.
				if (missingPerencetage != null
						&& !Double.isNaN(missingPerencetage)
						&& missingPerencetage > settings
								.getMissingValueThreshold())
				{
					filteredInputs.add(varName);
					reasons.add(VarFilteredReason.TOOM_MUCH_MISSING_VAR);
					continue;
				}

				if (varList.getVar(varName).isContinuous())
				{
					List<Double> cutPoints = f
							.getCutPoints();
					if (cutPoints == null || cutPoints.size() == 0)
					{
						if (isCheckingContainer){
							filteredInputs.add(varName);
							reasons.add(VarFilteredReason.STATS_BINNING_INCOMPLETE);
						}
						else {
							printWarning(Messages.DE_GET_BINNING_FAILED,
								varName, isWarning);
							return false;
						}
					} else
					{
						double[] cutp = new double[cutPoints.size()];
						for (int i = 0; i < cutPoints.size(); i++)
							cutp[i] = cutPoints.get(i);

						// Missing-value replacement is the container mean first, then the
						// half-rank score, then the summary mean; NaN after all three fails the
						// check.
						double mis = Double.NaN;
						if (var.getStats() != null)
						{
							ContinuousStats contStats = (ContinuousStats) var
									.getStats();
							double mean = contStats.getMean();
							if (!Double.isNaN(mean))
								mis = mean;
						}
						if (Double.isNaN(mis))
						{
							double median = f
									.getHalfRankScore();
							mis = median;
							if (Double.isNaN(median))
							{
								mis = f.getContinuousSummary()
										.getMean();
							}
						}
						if (Double.isNaN(mis))
						{
							printWarning(Messages.DE_GET_MEAN_MEDIAN_FAILED,
									varName, isWarning);
							return false;
						}

						// Stored before the variation check, so a field filtered for low variation
						// still has an entry here.
						binInfos.put(varName, new Tuple2<Double, double[]>(mis,
								cutp));

						// check the data container stats.
						Double coefficient = null;
						// Coefficient of variation is sqrt(variance)/mean from container stats,
						// else the summary's value, and its absolute value is compared; e.g.
						// variance 4 and mean -10 give |-0.2| = 0.2, which is filtered if the
						// threshold is 0.25.
						if (var.getStats() != null)
						{
							ContinuousStats contStats = (ContinuousStats) var
									.getStats();
							double variance = contStats.getVariance();
							double mean = contStats.getMean();
							if (!Double.isNaN(variance) && !Double.isNaN(mean))
								coefficient = Math.sqrt(variance) / mean;
						}
						if (coefficient == null
								|| Double.isNaN(coefficient.doubleValue()))
						{
							coefficient = f
									.getContinuousSummary()
									.getCoefficientVariation();
						}
						if (coefficient != null
								&& !Double.isNaN(coefficient.doubleValue()))
							coefficient = Math.abs(coefficient);
						if (coefficient != null
								&& !Double.isNaN(coefficient.doubleValue())
								&& coefficient < settings
										.getCoefficientThreshold())
						{
							filteredInputs.add(varName);
							reasons.add(VarFilteredReason.TOO_SMALL_COEFFICIENT_VAR);
						}
					}
				} else
				{
					List<DECategory> values = f.getDiscreteSummary().getCategories();
					// Mode is the first category with the strictly largest percentage; if every
					// percentage is 0, mode stays null.
					double populationPercentage = 0;
					DataVal mode = null;
					List<DataVal> vs = new ArrayList<DataVal>();
					for (DECategory dc : values)
					{
						DataVal val = SRFUtility.toDataVal(
								dc.getValue(), var.getStorage(),
								false);
						if (populationPercentage < dc.getPercentage())
						{
							populationPercentage = dc.getPercentage();
							mode = val;
						}
						vs.add(val);
					}
					if (vs.size() == 0)
					{
						printWarning(Messages.DE_GET_CATEGORIES_FAILED,
								varName, isWarning);
						return false;
					}
					catInfos.put(varName, new Tuple2<DataVal, List<DataVal>>(
							mode, vs));

					// Majority share from container frequencies, e.g. {30, 60, 10} gives 60/100 =
					// 0.6; this needs at least two frequencies, otherwise the share stays null.
					Double dataModelPercetage = null;
					if (var.getStats() != null)
					{
						CategoricalStats catStats = (CategoricalStats) var
								.getStats();
						double[] freqs = catStats.getSumFrqWts();
						if (freqs != null && freqs.length > 1)
						{
							double max = freqs[0];
							double total = max;
							for (int x = 1; x < freqs.length; x++)
							{
								if (freqs[x] > max)
									max = freqs[x];
								total += freqs[x];
							}
							dataModelPercetage = max / total;
						}
					}
					// Too many categories takes precedence; otherwise either majority share above
					// the threshold filters the field, since && binds before ||.
					if (vs.size() > settings.getCategoryCountThreshold())
					{
						filteredInputs.add(varName);
						reasons.add(VarFilteredReason.TOO_MUCH_CATEGORIES_VAR);
					} else if (dataModelPercetage != null
							&& !Double.isNaN(dataModelPercetage
									.doubleValue())
							&& dataModelPercetage > settings
									.getCategoryMajorityThreshold()
							|| !Double.isNaN(populationPercentage)
							&& populationPercentage > settings
									.getCategoryMajorityThreshold())
					{
						filteredInputs.add(varName);
						reasons.add(VarFilteredReason.OVERWHELMING_MAJORITY_VAR);
					}
				}
			} else
			{
				// A field absent from the descriptive result fails the check with only a log line,
				// and no user warning.
				log.info("Variable:" + varName + " missed in DE result!");
				return false;
			}
		}

		// totalCase comes from the target's unweighted valid count and totalFreq from its weighted
		// valid count.
		DEField targetF = fields.get(target);
		if (Double.isNaN(targetF.getValidCount()))
		{
			printWarning(Messages.DE_GET_TOTAL_COUNT_FAILED, null, isWarning);
			return false;
		} else
			totalCase = (long) (targetF.getUnweightedValid());

		if (Double.isNaN(targetF.getValidCount()))
		{
			printWarning(Messages.DE_GET_TOTAL_WEIGHTED_COUNT_FAILED, null, isWarning);
			return false;
		} else
			totalFreq = (long) (targetF.getValidCount());

		if (targetVar.isCategorical())
		{

			List<DECategory> targetVals = targetF.getDiscreteSummary().getCategories();
			if (targetVals == null || targetVals.size() == 0)
			{
				printWarning(Messages.DE_GET_TARGET_DISTRIBUTION_FAILED, null,
						isWarning);
				return false;
			}
			// min starts at Double.MAX_VALUE so the first category sets it; counts are keyed by
			// the value converted to the target's storage type.
			double min = Double.MAX_VALUE;
			for (DECategory dc : targetVals)
			{
				long count = dc.getCount().intValue();
				if (count < min)
					min = count;
				DataVal val = SRFUtility.toDataVal(
					dc.getValue(), targetVar.getStorage(),
						false);
				targetCatFreq.put(val, count);
			}
			targetMinCatCount = (long)min;
		}

		return true;
	}

	/**
	 * Sends the message, with the field name when one is given, only when isWarning is true;
	 * otherwise the failure is silent and only the caller's false return remains.
	 */
	private void printWarning(Messages messages, String varName,
			boolean isWarning)
	{
		SRFMessageService message = SRFMessageService.getIntance();
		if (isWarning)
		{
			if (varName == null)
				message.sendWarningMessage(messages);
			else
				message.sendWarningMessage(messages, varName);
		}
	}
}
