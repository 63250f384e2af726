/*
 * Writes regression parameter estimates as a ParameterEstimates XML element through a StAX
 * XMLStreamWriter, with one ParameterStats child per parameter. The public entry points walk two
 * parallel lists: one of statistics and one of parameter descriptors. For each pair,
 * writeParameterStatsElement collects covariate and factor names through getCovFactors, which puts
 * them in effect order using SortCovAndFactor, SortFactorCatAndNestLevel and TransferNest. It then
 * builds a text label with createParamLabel, writes the statistics as attributes and may add a
 * RegressionParameter child. All methods are static and share no state, and each
 * XMLStreamException is rethrown as an ACException.
 */
package com.qualara.ac.acregres;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.math.MissingValue;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * class to generate stat XML tags
 * 
 */
@FromCppClass("MCMATH_NAMESPACE::MCRegrStatXMLUtil")
public class RegrStatXMLUtil {
	/**
	 * public api to export parameter estimates
	 * 
	 * @param xmlWriter
	 * @param regParamStatsList
	 *            regression parameter statistics
	 * @param regrParamList
	 *            regression parameter descriptor
	 * @param modelEffects
	 *            model effects
	 * @param varList
	 *            variable list
	 * @param bIncludeRedundantParam
	 *            bIncludeRedundantParam
	 */
	public static void writeParameterEstimates(XMLStreamWriter xmlWriter,
			List<RegrParameterStats> regParamStatsList,
			List<RegrParameter> regrParamList, List<ModelEffect> modelEffects,
			VarList varList, boolean bIncludeRedundantParam,
			boolean bIsOrdinalTarget, String paramTypeName) {
		// Null or empty inputs write nothing at all, not even an empty ParameterEstimates element.
		if (regParamStatsList == null || regrParamList == null)
			return;
		if (regParamStatsList.isEmpty() || regrParamList.isEmpty())
			return;
		try {
			xmlWriter.writeStartElement("ParameterEstimates");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "parameterType",
					paramTypeName);

			if (bIncludeRedundantParam) {
				int paramInd = 1;
				// regParamStatsList is indexed by the same position as regrParamList, so the
				// statistics list must be at least as long as the parameter list; on this path
				// every parameter is written, redundant or not.
				for (int ind = 0; ind < regrParamList.size(); ind++) {
					final RegrParameterStats regParamStats = regParamStatsList
							.get(ind);
					final RegrParameter regrParam = regrParamList.get(ind);
					writeParameterStatsElement(xmlWriter, regParamStats,
							regrParam, modelEffects, varList, paramInd,
							bIncludeRedundantParam, bIsOrdinalTarget);

					paramInd++;
				}
			} else {
				int paramInd = 1;
				for (int ind = 0; ind < regrParamList.size(); ind++) {
					final RegrParameterStats regParamStats = regParamStatsList
							.get(ind);
					// Parameters whose statistics carry model effect index -1 are skipped, and
					// paramInd advances only for written ones, so names have no gaps: effect
					// indices [0, -1, 2] give P0000001 and P0000002.
					if (regParamStats.modelEffectIndex != -1) {
						final RegrParameter regrParam = regrParamList.get(ind);
						writeParameterStatsElement(xmlWriter, regParamStats,
								regrParam, modelEffects, varList, paramInd,
								bIncludeRedundantParam,
								bIsOrdinalTarget);
						paramInd++;
					}
				}
			}

			xmlWriter.writeEndElement(); // write </ParameterEstimates>

		}

		catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}

	}

	/**
	 * Same as the overload above, but also writes a parameterSource attribute after parameterType.
	 */
	public static void writeParameterEstimates(XMLStreamWriter xmlWriter,
			List<RegrParameterStats> regParamStatsList,
			List<RegrParameter> regrParamList, List<ModelEffect> modelEffects,
			VarList varList, boolean bIncludeRedundantParam,
			boolean bIsOrdinalTarget, String paramTypeName,
			String paramSource) {
		if (regParamStatsList == null || regrParamList == null)
			return;
		if (regParamStatsList.isEmpty() || regrParamList.isEmpty())
			return;
		try {
			xmlWriter.writeStartElement("ParameterEstimates");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "parameterType",
					paramTypeName);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "parameterSource",
					paramSource);

			if (bIncludeRedundantParam) {
				int paramInd = 1;
				for (int ind = 0; ind < regrParamList.size(); ind++) {
					final RegrParameterStats regParamStats = regParamStatsList
							.get(ind);
					final RegrParameter regrParam = regrParamList.get(ind);
					writeParameterStatsElement(xmlWriter, regParamStats,
							regrParam, modelEffects, varList, paramInd,
							bIncludeRedundantParam, bIsOrdinalTarget);

					paramInd++;
				}
			} else {
				int paramInd = 1;
				for (int ind = 0; ind < regrParamList.size(); ind++) {
					final RegrParameterStats regParamStats = regParamStatsList
							.get(ind);
					if (regParamStats.modelEffectIndex != -1) {
						final RegrParameter regrParam = regrParamList.get(ind);
						writeParameterStatsElement(xmlWriter, regParamStats,
								regrParam, modelEffects, varList, paramInd,
								bIncludeRedundantParam,
								bIsOrdinalTarget);
						paramInd++;
					}
				}
			}

			xmlWriter.writeEndElement(); // write </ParameterEstimates>

		}

		catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}

	}

	/**
	 * @param xmlWriter
	 * @param regParamStats
	 * @param regrParam
	 * @param modelEffects
	 * @param varList
	 * @param ind
	 * @param bIncludeRedundantParam
	 * @param bIsOrdinalTarget
	 */
	private static void writeParameterStatsElement(XMLStreamWriter xmlWriter,
			RegrParameterStats regParamStats, RegrParameter regrParam,
			List<ModelEffect> modelEffects, VarList varList, int ind,
			boolean bIncludeRedundantParam, boolean bIsOrdinalTarget) {
		// Parallel output lists filled by getCovFactors: one entry per covariate in covFields and
		// covPowers, and one per factor in factorFields, factorVals and factorNestInds.
		final ArrayList<String> covFields = new ArrayList<String>(0);
		final ArrayList<Integer> covPowers = new ArrayList<Integer>(0);
		final ArrayList<String> factorFields = new ArrayList<String>(0);
		final ArrayList<String> factorVals = new ArrayList<String>(0);
		final ArrayList<Boolean> factorNestInds = new ArrayList<Boolean>(0);

		getCovFactors(regrParam, modelEffects, varList, covFields, covPowers,
				factorFields, factorVals, factorNestInds);

		String paramLabel = createParamLabel(covFields, covPowers,
				factorNestInds, factorFields, factorVals);
		// With redundant parameters excluded, an intercept gets the fixed label; with them
		// included it keeps the label built above.
		if (regrParam.isIntercept() && !bIncludeRedundantParam) {
			paramLabel = "Intercept";
		}

		int targetCate = 0;
		String targetName = null;
		String targetValue = null;
		/**
		 * in the case of dependent variable is a ordinal variable, the
		 * getEffectIndex is -1 and the meaning is different with NOMINAL target
		 * case.
		 */
		if (regrParam.getEffectIndex() < 0 && bIsOrdinalTarget) {
			// Dependent variable is ordinal
			targetCate = regrParam.getTargetCategory();
			// For an ordinal target, the label becomes the target name and its decoded category,
			// joined by '='. With category 0, the target name and value stay null and the label
			// stays as built, which is empty here because getCovFactors returns early for a
			// negative effect index.
			if (targetCate > 0) {
				targetName = varList.getTarget().getName();
				targetValue = varList.getTarget().getEncoder()
						.decode(targetCate).toString();
				paramLabel = targetName + "=" + targetValue;
			}
		}

		try {
			// Attributes are written right after the start tag and before any child element,
			// because StAX accepts attributes only while the start tag is still open.
			xmlWriter.writeStartElement("ParameterStats");

			if (bIncludeRedundantParam) {
				writeParameterStatsAttribute(xmlWriter, regParamStats, ind,
						paramLabel, true);
			} else {
				writeParameterStatsAttribute(xmlWriter, regParamStats, ind,
						paramLabel, false);
			}

			// The RegressionParameter child, and the fixedEffectIndex statistic before it, are
			// written only when redundant parameters are excluded.
			if (!bIncludeRedundantParam) {
				if (regrParam.getEffectIndex() >= 0) {
					final String eIndStr = String.format("%d",
							regrParam.getEffectIndex());
					StatXMLHelper.writeStatisticElement(xmlWriter,
							"fixedEffectIndex", eIndStr);

					writeRegressionParameterElement(xmlWriter, regrParam,
							covFields, covPowers, factorFields, factorVals,
							factorNestInds);
				} else if (bIsOrdinalTarget) {
					// Dependent variable is ordinal
					writeRegressionParameterElement4Target(xmlWriter,
							regrParam, targetName, targetValue);
				} else {
					// A negative effect index with a nominal target leaves the covariate and
					// factor lists empty, so this writes either an isIntercept flag or an empty
					// RegressionParameter.
					writeRegressionParameterElement(xmlWriter, regrParam,
							covFields, covPowers, factorFields, factorVals,
							factorNestInds);
				}
			}

			xmlWriter.writeEndElement(); // write </ParameterStats>
		}

		catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}

	/**
	 * @param xmlWriter
	 * @param regrParam
	 * @param covFields
	 * @param covPowers
	 * @param factorFields
	 * @param factorVals
	 * @param factorNestInds
	 * @return
	 */
	private static String writeRegressionParameterElement(
			XMLStreamWriter xmlWriter, RegrParameter regrParam,
			ArrayList<String> covFields, ArrayList<Integer> covPowers,
			ArrayList<String> factorFields, ArrayList<String> factorVals,
			ArrayList<Boolean> factorNestInds) {

		String paramLabel = null;
		try {
			xmlWriter.writeStartElement("RegressionParameter");
			// An intercept gets only the isIntercept attribute and no Covariate or Factor
			// children.
			if (regrParam.isIntercept()) {
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "isIntercept",
						"true");

			} else {
				final int nCovParam = covFields.size();
				if (nCovParam > 0) {
					// The lists are parallel: entry i of covFields pairs with entry i of
					// covPowers, and the same holds for the three factor lists.
					for (int i = 0; i < nCovParam; i++) {
						xmlWriter.writeStartElement("Covariate");

						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field",
								covFields.get(i));
						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "power",
								covPowers.get(i));
						
						xmlWriter.writeEndElement(); // </Covariate>
					}
				}
				final int nFactorParam = factorFields.size();
				if (nFactorParam > 0) {
					for (int i = 0; i < nFactorParam; i++) {
						xmlWriter.writeStartElement("Factor");
						
						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field",
								factorFields.get(i));
						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",
								factorVals.get(i));
						// The nest flag comes from TransferNest and marks a factor that opens a
						// parenthesis in the label.
						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nest",
								factorNestInds.get(i));

						xmlWriter.writeEndElement(); // </Factor>
					}
				}
			}

			xmlWriter.writeEndElement(); // </RegressionParameter>
		}

		catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}

		return paramLabel;
	}

	/**
	 * @param covFields
	 * @param covPowers
	 * @param factorNestInds
	 * @param factorFields
	 * @param factorVals
	 * @return
	 */
	private static String createParamLabel(ArrayList<String> covFields,
			ArrayList<Integer> covPowers, ArrayList<Boolean> factorNestInds,
			ArrayList<String> factorFields, ArrayList<String> factorVals) {
		final StringBuffer paramLabel = new StringBuffer("");

		final int nCovParam = covFields.size();
		final int nFactorParam = factorFields.size();

		// Each covariate is repeated as many times as its power and joined by '*': fields [x, z]
		// with powers [2, 1] give x*x*z*, and the trailing '*' is then removed.
		if (nCovParam > 0) {
			for (int i = 0; i < nCovParam; i++) {
				for (int j = 0; j < covPowers.get(i).intValue(); j++)
					paramLabel.append(covFields.get(i) + "*");
			}
			paramLabel.deleteCharAt(paramLabel.length() - 1); // remove the
																// addtional *
		}

		if (nFactorParam > 0) {
			// A lone factor with no covariates is written bare, for example A=1, without brackets.
			if (nCovParam == 0 && nFactorParam == 1) { /* only one factor */
				paramLabel.append(factorFields.get(0) + "=" + factorVals.get(0));
			}

			else {
				int nParentheses = 0;
				// Otherwise each factor is bracketed. A nested factor opens '(' and the others are
				// joined with '*', except the first one when there are no covariates. Covariate x
				// with power 1, unnested factor A=1 and nested factor B=2 give x*[A=1]([B=2]).
				for (int i = 0; i < nFactorParam; i++) {
					if (factorNestInds.get(i).booleanValue()) {
						paramLabel.append("("); // add leading "("
						nParentheses++;
					} else {
						final boolean bTemp = nCovParam == 0 && i == 0;
						if (!bTemp) {
							paramLabel.append("*");
						}
					}

					paramLabel.append("[" + factorFields.get(i) + "="
							+ factorVals.get(i) + "]");
				}

				// All opened parentheses are closed together at the end, so each nested factor
				// encloses every factor written after it.
				if (nParentheses > 0) {
					for (int i = 0; i < nParentheses; i++)
						paramLabel.append(")");
				}
			}
		}

		return paramLabel.toString();
	}

	/**
	 * Reorders covParams and factorParams in place so their variable indices follow the order in
	 * regrParamOrdered. Example: order [7, 3, 5] and covariates [5, 7] map to positions [2, 0],
	 * which sort to [0, 2] and give [7, 5].
	 */
	private static void SortCovAndFactor(
			ArrayList<Integer> regrParamOrdered,
			ArrayList<Integer> covParams, ArrayList<Integer> factorParams) {
		int szRegr = 0;
		int szCov = 0;
		int szFactor = 0;

		// Null lists count as size zero, and lists with a single entry are left unsorted.
		if (regrParamOrdered != null)
			szRegr = regrParamOrdered.size();
		if (covParams != null)
			szCov = covParams.size();
		if (factorParams != null)
			szFactor = factorParams.size();

		if (szCov > 1) {/* sort the cov by their order in regrParamOrdered */
			final int[] tmpCovInd = new int[szCov];
			for (int i = 0; i < szCov; i++) {
				// The loop does not break, so if an index occurs twice in regrParamOrdered, its
				// last position is used.
				for (int j = 0; j < szRegr; j++) {
					if (covParams.get(i)
							.equals(regrParamOrdered.get(j))) {
						tmpCovInd[i] = j;
					}
				}
			}

			Arrays.sort(tmpCovInd);
			for (int i = 0; i < szCov; i++) {
				// Entries are rebuilt from regrParamOrdered at the sorted positions rather than
				// moved, because each found entry equals the value at its own position.
				covParams.set(
						i,
						regrParamOrdered
								.get(tmpCovInd[i]));
			}

		}

		if (szFactor > 1) { /* sort the factor by their order in regrParamOrdered */
			final int[] tmpFactorInd = new int[szFactor];
			for (int i = 0; i < szFactor; i++) {
				for (int j = 0; j < szRegr; j++) {
					if (factorParams.get(i).equals(
							regrParamOrdered.get(j))) {
						tmpFactorInd[i] = j;
					}
				}
			}

			Arrays.sort(tmpFactorInd);
			for (int i = 0; i < szFactor; i++) {
				factorParams.set(i,
						regrParamOrdered.get(tmpFactorInd[i]));
			}

		}

	}

	/**
	 * Fills the five output lists for one parameter from its model effect. An effect index outside
	 * modelEffects leaves every list empty, which yields an empty label.
	 */
	private static void getCovFactors(RegrParameter regrParam,
			List<ModelEffect> modelEffects, VarList varList,
			List<String> covFields, List<Integer> covPowers,
			List<String> factorFields, List<String> factorVals,
			List<Boolean> factorNestInds) {
		int nCovParam = 0;
		int nFactorParam = 0;

		final int effIndex = regrParam.getEffectIndex();
		if (effIndex < 0 || effIndex >= modelEffects.size()) {
			return;
		}

		final ModelEffect eMEff = modelEffects.get(effIndex);

		final ArrayList<Integer> vVarsIndexesForEffect = eMEff
				.getVarsIndicesForTheEffectInSetting();
		final ArrayList<Integer> covParams = regrParam.getCovariates();
		final ArrayList<Integer> factorParams = regrParam.getFactors();
		// A copy of the factor order before sorting; SortFactorCatAndNestLevel needs it because
		// categories and nest levels are still aligned with the unsorted order.
		final ArrayList<Integer> factorsBeforeSort = (factorParams != null)
				? new ArrayList<Integer>(factorParams) : null;
		if (covParams != null)
			nCovParam = covParams.size();
		if (factorParams != null)
			nFactorParam = factorParams.size();

		// The lists returned by getCovariates and getFactors are reordered in place here, before
		// any names are looked up.
		SortCovAndFactor(vVarsIndexesForEffect, covParams, factorParams);

		if (nCovParam > 0) {
			for (int i = 0; i < nCovParam; i++) {
				final int index = covParams.get(i);
				final Variable var = varList.getVar(index);
				covFields.add(i, var.getName());
				// The power is looked up by variable index, not by position, so it stays matched
				// to its variable after sorting.
				covPowers.add(i, regrParam.getCovariateMult(index));
			}
		}

		if (nFactorParam > 0) {
			final ArrayList<Integer> factorNests = regrParam
					.getFactorNestLevels();
			final ArrayList<Integer> categs = regrParam
					.getFactorCategories();
			SortFactorCatAndNestLevel(factorParams, factorsBeforeSort,
					categs, factorNests);

			for (int i = 0; i < nFactorParam; i++) {
				final int index = factorParams.get(i);
				final Variable var = varList.getVar(index);
				factorFields.add(i, var.getName());
				// Category codes become display values through the factor variable's encoder,
				// using categories already realigned to the sorted factor order.
				factorVals.add(i, var.getEncoder().decode(categs.get(i).intValue())
						.toString());
			}

			// Converts the numeric nest levels into one boolean per factor, used by the label and
			// by the nest attribute.
			TransferNest(eMEff.getFactorsInParens(), factorNests, factorNestInds);
		}
	}

	/**
	 * Reorders factorCats and factorNestLevel in place to match factorOrdered, looking up each
	 * factor's original position in factorInRegrParam. Example: before [4, 9], after [9, 4],
	 * categories [1, 2] become [2, 1].
	 */
	private static void SortFactorCatAndNestLevel(
			ArrayList<Integer> factorOrdered,
			ArrayList<Integer> factorInRegrParam,
			ArrayList<Integer> factorCats, ArrayList<Integer> factorNestLevel) {
		final int szFactor = factorOrdered.size();

		if (szFactor > 1) {
			final ArrayList<Integer> tmpCat = new ArrayList<Integer>(szFactor);
			final ArrayList<Integer> tmpNestLevel = new ArrayList<Integer>(
					szFactor);

			for (int i = 0; i < szFactor; i++) {
				for (int j = 0; j < szFactor; j++) {
					// Takes the first match, so duplicate indices in factorInRegrParam all map to
					// the earliest original position.
					if (factorInRegrParam.get(j).equals(factorOrdered.get(i))) {
						tmpCat.add(i, factorCats.get(j));
						tmpNestLevel.add(i, factorNestLevel.get(j));
						break;
					}
				}
			}

			for (int i = 0; i < szFactor; i++) {
				factorCats.set(i, tmpCat.get(i));
				factorNestLevel.set(i, tmpNestLevel.get(i));
			}
		}
	}

	/**
	 * Turns nest levels into flags. Each level is subtracted from the highest level, plus one when
	 * addInd is set. The first factor is nested when its result is positive; each later one is
	 * nested when its result does not match its predecessor's. Levels [1, 0] without addInd become
	 * [0, 1] and flags [false, true].
	 */
	private static void TransferNest(boolean addInd, List<Integer> nestLevel,
			List<Boolean> nestInd) {
		final int nSize = nestLevel.size();
		final ArrayList<Integer> tmpNestLevel = new ArrayList<Integer>(nSize);
		// nestLevel must hold at least one entry, since the maximum search starts from its first
		// element.
		int maxVal = nestLevel.get(0).intValue();
		for (int i = 1; i < nSize; i++) {
			final int maxNestLevel = nestLevel.get(i).intValue();
			if (maxVal < maxNestLevel)
				maxVal = maxNestLevel;
		}

		for (int i = 0; i < nSize; i++) {
			final int level = nestLevel.get(i).intValue();

			int newLevel = maxVal - level;
			if (addInd)
				newLevel += 1;

			tmpNestLevel.add(i, newLevel);
		}

		if (tmpNestLevel.get(0) > 0)
			nestInd.add(0, true);
		else
			nestInd.add(0, false);

		if (nSize > 1) {
			for (int i = 1; i < nSize; i++) {
				if (tmpNestLevel.get(i) == tmpNestLevel.get(i - 1))
					nestInd.add(i, false);
				else
					nestInd.add(i, true);
			}
		}
	}

	/**
	 * Writes one parameter's statistics as attributes on the open ParameterStats tag, skipping
	 * each value that MissingValue flags as missing, and then adds any effect-size Statistic
	 * children.
	 */
	private static void writeParameterStatsAttribute(
			XMLStreamWriter xmlWriter, RegrParameterStats regParamStats,
			int ind, String paramLabel, boolean bIncludeRedundantFlag) {
		final DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
		df.setMaximumFractionDigits(17);

		// A seven-digit, zero-padded name: ind 12 gives P0000012.
		String paramName = String.format("P%07d", ind);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "paramName", paramName);

		if (!paramLabel.isEmpty())
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "paramLabel",
					paramLabel);

		if (!MissingValue.isMissing(regParamStats.getParameterEstimate())) {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "estimate",
					regParamStats.getParameterEstimate());
		}

		// The exponentiated estimate is written only when the statistics report that it was
		// computed and its value is not missing.
		if (regParamStats.getIfIncludesExpEstimation()
				&& !MissingValue.isMissing(regParamStats.getExpEstimation())) {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "expEstimate",
					regParamStats.getExpEstimation());
		}

		if (!MissingValue.isMissing(regParamStats.getStandardError()))
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "stdError",
					regParamStats.getStandardError());

		if (!MissingValue.isMissing(regParamStats.getSignificance())) {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "sig",
					regParamStats.getSignificance());
		}

		// Without a t statistic, a present chi-square value is written under the tTest name as %f
		// text, with zTest beside it; df is not written on this path.
		if (MissingValue.isMissing(regParamStats.getTTest())) {
			if (!MissingValue.isMissing(regParamStats.getChiSqurareStat())) {
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "tTest", String.format("%f", regParamStats.getChiSqurareStat()));

				if (!MissingValue.isMissing(regParamStats.getZTest())) {
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "zTest",
							regParamStats.getZTest());
				}
			}
		} else {
			if (!MissingValue.isMissing(regParamStats.getTTest())) {
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "tTest",
						regParamStats.getTTest());
			}

			if (!MissingValue.isMissing(regParamStats.getChiSqurareStat())) {
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "chiSquare",
						regParamStats.getChiSqurareStat());
			}

			if (!MissingValue.isMissing(regParamStats.getDegreeFreedom())) {
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "df",
						regParamStats.getDegreeFreedom());
			}
		}

		if (!MissingValue.isMissing(regParamStats.getConfIntervalLower())) {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
					"confIntervalLower", regParamStats.getConfIntervalLower());
		}

		if (!MissingValue.isMissing(regParamStats.getConfIntervalUpper())) {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
					"confIntervalUpper", regParamStats.getConfIntervalUpper());
		}

		if (!MissingValue.isMissing(regParamStats.getExpConfIntervalLower())) {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "expCILower",
					regParamStats.getExpConfIntervalLower());
		}

		if (!MissingValue.isMissing(regParamStats.getExpConfIntervalUpper())) {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "expCIUpper",
					regParamStats.getExpConfIntervalUpper());
		}

		// isRedundant appears only when redundant parameters are included and this parameter is
		// redundant, so its written value is always true.
		if (bIncludeRedundantFlag && regParamStats.getRedundantFlag()) {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "isRedundant",
					regParamStats.getRedundantFlag());
		}

		// The Statistic children come last because no attribute can be added once a child starts.
		// The lower and upper bounds are written whenever the effect size itself is present.
		if (!MissingValue.isMissing(regParamStats.getEffectSize())) {
			try {

				xmlWriter.writeStartElement("Statistic");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name",
						"effectSize");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",
						regParamStats.getEffectSize());
				xmlWriter.writeEndElement(); // write </Statistic>

				xmlWriter.writeStartElement("Statistic");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name",
						"lowerCIEffectSize");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",
						regParamStats.getLowerCIEffectSize());
				xmlWriter.writeEndElement(); // write </Statistic>

				xmlWriter.writeStartElement("Statistic");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name",
						"upperCIEffectSize");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",
						regParamStats.getUpperCIEffectSize());
				xmlWriter.writeEndElement(); // write </Statistic>
			} catch (XMLStreamException e) {
				throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
			}
		}
	}

	/**
	 * Writes the ordinal target category as a single non-nested Factor inside RegressionParameter;
	 * regrParam is not read.
	 */
	private static void writeRegressionParameterElement4Target(
			XMLStreamWriter xmlWriter, RegrParameter regrParam,
			String targetName, String targetValue) {
		try {
			xmlWriter.writeStartElement("RegressionParameter");
			xmlWriter.writeStartElement("Factor");

			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", targetName);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", targetValue);
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nest", false);

			xmlWriter.writeEndElement(); // </Factor>
			xmlWriter.writeEndElement(); // </RegressionParameter>
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
		}
	}
}
