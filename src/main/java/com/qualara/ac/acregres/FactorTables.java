package com.qualara.ac.acregres;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmath.util.HashKey;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * This class extends {@link FactorCounts}, which collects all categorical variable category counts
 * in the specified data. {@code FactorTables} in addition to it collects the distinct combinations
 * of factor categories that occur for each effect of the model (i.e. distinct simultaneous
 * categories of the factors related to the effect). In addition it collects descriptive
 * statistics (means and standard deviations) for the covariate effects of the model.
 * <p>
 * To process data, {@link #updateAll(double[]) } must be used. It updates the base counts and
 * then the effect hashtables and covariate statistics.
 * <p>
 * After the data are processed, {@link #createParameterIndices()} assigns parameter indices to
 * the collected category combinations. These indices can then be obtained for a record or for a
 * list of factor categories by {@link #getRowParameterIndices(double[], boolean[])} and
 * {@link #getParameterIndices(int[], boolean[])}.
 */
@FromCppClass(value = "MCMATH_NAMESPACE::MCFactorTables")
public class FactorTables extends FactorCounts
{
	private static final long serialVersionUID = 6294367966003846561L;

	/**
	 * The lists of factors of each model effect. Specified by {@link
	 * #setModelEffectFactors(java.util.ArrayList)} method or determined in {@code
	 * fillTables4MainEffects} method.
	 */
	private ArrayList<ArrayList<Integer>> vvModelEffectsFactors = null;

	/** total number of regression parameters */
	protected int nParams = 0;

	/** total number of effects in the model, including the intercept */
	protected int nEffects = 0;

	/** work array, one element per effect */
	protected double[] fRow = null;

	/** work array of indices, one element per effect */
	protected int[] vIndices = null;

	/** current category values of the factors of the record being processed */
	protected int[] vFacValues = null;

	/** parameter indices of the effects, used when looking up parameters */
	protected int[] vParamIndices = null;

	/** index of the first parameter of each effect in the vector of parameters */
	protected int[] vBeginEffectParams = null;

	/** number of parameters for the effect */
	protected int[] vNEffectParams = null;

	/** array of local factor indices, the factors are collected effect-by-effect here */
	protected int[] vEffectsFactors = null;

	/**
	 * array of numbers of factors in the effect. Sum of all its elements = length of {@link
	 * #vEffectsFactors}.
	 */
	protected int[] vNEffectFactors = null;

	/**
	 * array of cumulative (from the 0-th) sums of numbers of factors in the effects, i.e. the start
	 * position of each effect in {@link #vEffectsFactors}.
	 */
	protected int[] vCNEffectFactors = null;

	/** work keys, one per effect with factors, used for lookups in {@link #vHashtables} */
	protected HashKey[] vEffectKeys = null;

	/** for each effect its hashtable with the keys and corresponding parameter indices */
	protected ArrayList<Hashtable<HashKey, Integer>> vHashtables = null;

	/** flag of using active categories by factors, false by default */
	protected boolean areCatVarsUsed = false;

	/**
	 * active categories of each factor found in the effect hashtables
	 * (vvActiveFactorCategs.get( i1 ), i1 = 0,...,nFactors-1)
	 */
	protected ArrayList<ArrayList<Integer>> vvActiveFactorCategs = null;

	/** indices of covariate statistics for the model effects (negative for non-covariate effects) */
	protected int[] vCovStatIndices = null;

	/** number of covariate effects for which statistics are collected */
	protected int nCovEffects = 0;

	/**
	 * for each covariate effect the list of record indices of the covariates whose product forms
	 * the effect value
	 */
	protected ArrayList<ArrayList<Integer>> vvCovEffRecIndices = null;

	/** array of {@link #nCovEffects nCovEffects} weighted means of the covariate effects */
	protected double[] vCovStatMeans = null;

	/**
	 * array of {@link #nCovEffects nCovEffects} weighted sums of squared deviations of the
	 * covariate effects from their means
	 */
	protected double[] vCovStatM2 = null;
	protected double[] vCovStatStddev = null;

	/**
	 * List of Hashtable keys is created once in {@link #getParameterFactorValues} to speed up
	 * repeated calls for the parameters of one effect.
	 */
	private ArrayList<HashKey> setOfKeys = null;

	/**
	 * The default constructor does nothing. {@link #fillTables4MainEffects(boolean) } method may be
	 * used afterwards to set up a main effects model.
	 */
	public FactorTables()
	{
	}

	/**
	 * Constructor similar to the one of {@code FactorCounts}, which in addition sets the model
	 * effects and the covariate effects.
	 *
	 * @param vFactors indices of model factors in the record
	 * @param vnFactorCats number of categories for each model factor
	 * @param vCovars indices of model covariates in the record
	 * @param depVar index of dependent variable in the record
	 * @param nDepCats number of dependent variable categories
	 * @param freqWeightVar index of frequency weight variable in the record
	 * @param regrWeightVar index of regression weight variable in the record
	 * @param offsetVar index of offset variable in the record
	 * @param offsetValue the constant offset value
	 * @param modelEffectsFactors lists of factor indices for each model effect, its size is the
	 * number of effects
	 * @param covStatIndices indices of covariate statistics for the model effects, negative for
	 * effects which are not covariate effects; may be null
	 * @param vvCovEffRecIndices lists of record indices of the covariates forming each covariate
	 * effect
	 */
	public FactorTables(List<Integer> vFactors, List<Integer> vnFactorCats, List<Integer> vCovars,
		int depVar, int nDepCats, int freqWeightVar, int regrWeightVar, int offsetVar,
		double offsetValue, ArrayList<ArrayList<Integer>> modelEffectsFactors, int[] covStatIndices,
		ArrayList<ArrayList<Integer>> vvCovEffRecIndices)
	{
		super(vFactors, vnFactorCats, vCovars, depVar, nDepCats, freqWeightVar, regrWeightVar,
			offsetVar, offsetValue);

		// create & fill nFactors-specific lists
		vFacValues = new int[nFactors];
		vvActiveFactorCategs = new ArrayList<>(nFactors);
		for (int i = 0; i < nFactors; i++)
			vvActiveFactorCategs.add(new ArrayList());

		// corresponding tables for model effects
		setModelEffectFactors(modelEffectsFactors);

		// Initialize for iterative estimation of covariate effect statistics
		if (covStatIndices != null)
			setCovarEffects(covStatIndices, vvCovEffRecIndices);
	}

	/**
	 * Creates internal data and service objects for the effects of the model. Effects without
	 * factors get no hashtable; for each effect with factors an empty hashtable and a work key are
	 * created.
	 *
	 * @param modelEffectsFactors lists of factor indices for each effect of the model
	 */
	private void setModelEffectFactors(ArrayList<ArrayList<Integer>> modelEffectsFactors)
	{

		vvModelEffectsFactors = modelEffectsFactors;

		nEffects = vvModelEffectsFactors.size();

		// allocate the effect related tables
		vParamIndices = new int[nEffects];
		// There is one more element than effects: element i is the start of effect i in
		// vEffectsFactors, and the last element is the total count.
		vCNEffectFactors = new int[nEffects + 1];
		vCNEffectFactors[0] = 0;
		fRow = new double[nEffects];
		vIndices = new int[nEffects];
		vFacValues = new int[nFactors];
		vBeginEffectParams = new int[nEffects];
		vNEffectParams = new int[nEffects];
		vNEffectFactors = new int[nEffects];
		vEffectKeys = new HashKey[nEffects];
		vHashtables = new ArrayList<>(nEffects);

		// scan all effects for the array size
		int totalFactors = 0;
		for (int iEff = 0; iEff < nEffects; iEff++)
		{
			ArrayList<Integer> effectFactors = vvModelEffectsFactors.get(iEff);
			totalFactors += ACUtils.size(effectFactors);
		}
		vEffectsFactors = new int[totalFactors];

		// ...and now fill effect-specific arrays
		int indexF = 0;
		int curSum = 0;
		for (int iEff = 0; iEff < nEffects; iEff++)
		{
			ArrayList<Integer> effectFactors = vvModelEffectsFactors.get(iEff);
			int nEFactors = ACUtils.size(effectFactors);
			if (nEFactors > 0)
			{
				vNEffectFactors[iEff] = nEFactors;
				curSum += nEFactors;
				vCNEffectFactors[iEff + 1] = curSum;
				HashKey effectKey = new HashKey(nEFactors);
				vEffectKeys[iEff] = effectKey;
				vHashtables.add(new Hashtable<HashKey, Integer>());
				for (int iFac = 0; iFac < nEFactors; iFac++)
					vEffectsFactors[indexF++] = localFactorIndices[effectFactors.get(iFac)];
			}
			else
			{
				// A null entry keeps vHashtables aligned with the effect indices. Effects without
				// factors still take one slot.
				vHashtables.add(null);
				// The cumulative start is carried over unchanged, so an effect without factors
				// occupies an empty range in vEffectsFactors.
				vCNEffectFactors[iEff + 1] = curSum;
			}
		}
	}

	/**
	 * Sets the covariate effects for which means and standard deviations are collected. For each
	 * of the first {@link #nEffects} entries of {@code covStatIndices} that is not negative the
	 * next list of {@code vvCovEffRecIndices} is taken.
	 *
	 * @param covStatIndices indices of covariate statistics for the model effects
	 * @param vvCovEffRecIndices lists of record indices of the covariates forming each covariate
	 * effect
	 */
	private void setCovarEffects(int[] covStatIndices, ArrayList<ArrayList<Integer>> vvCovEffRecIndices)
	{
		int nEff = covStatIndices.length;
		// Only as many entries as there are effects are examined. Any extra entries of
		// covStatIndices are ignored.
		if (nEff > nEffects)
			nEff = nEffects;

		vCovStatIndices = covStatIndices;
		nCovEffects = 0;

		// set vvCovEffRecIndices only for valid covStatIndices
		// and declare covariate statistics for all covariate effects
		int nVV = vvCovEffRecIndices.size();
		this.vvCovEffRecIndices = new ArrayList<>(nVV);
		// Lists from vvCovEffRecIndices are taken in order for each non-negative index, without
		// using the index's value. The loop stops early if the lists run out.
		for (int iEff = 0; iEff < nEff && nCovEffects < nVV; iEff++)
			if (vCovStatIndices[iEff] >= 0)
			{
				this.vvCovEffRecIndices.add(vvCovEffRecIndices.get(nCovEffects));
				nCovEffects++;
			}

		vCovStatMeans = new double[nCovEffects];
		vCovStatM2 = new double[nCovEffects];
		vCovStatStddev = new double[nCovEffects];
	}

	/**
	 * Updates the base {@link FactorCounts} fields by the record and, if that succeeds, adds the
	 * combinations of factor categories of the record to the effect hashtables and updates the
	 * means and sums of squared deviations of the covariate effects.
	 *
	 * @param record array of variables from record to be added to the object
	 * @return the result of the base update
	 */
	public boolean updateAll(double[] record)
	{
		boolean result = true;
		double weight = 1.0;

		if (freqWeightVar >= 0)
			weight = record[freqWeightVar];

		// ...and tables of factor counts
		result = super.update(record);

		// store the category values of the factors of the record
		for (int iFac = 0; iFac < nFactors; iFac++)
		{
			int factor = factors[iFac];
			// Category values are rounded to the nearest integer. For example, 2.6 becomes 3 and
			// 2.4 becomes 2.
			int catIndex = (int) (record[factor] + 0.5);
			vFacValues[iFac] = catIndex;
		}

		if (result)
		{
			// Scan factor values: indices and keys for all the effects
			int facInd = 0;
			// facInd walks vEffectsFactors effect by effect. It must advance only for effects with
			// factors, which matches the layout built in setModelEffectFactors.
			for (int iEff = 0; iEff < nEffects; iEff++)
			{
				int numFactors = vNEffectFactors[iEff];

				if (numFactors > 0)
				{

					HashKey effectKey = vEffectKeys[iEff];

					// update the effect key by all the factors in it!
					for (int iPos = 0; iPos < numFactors; iPos++)
					{
						// factor position in the effect
						int facPos = vEffectsFactors[facInd++];

						// The same work key is reused for every record. updateHashtable stores a
						// copy, so the key may be overwritten on the next call.
						effectKey.updateHashKey(iPos, vFacValues[facPos]);
					}

					// insert hash code for the effect key
					effectKey.updateHashCode();

					// add the key to the hashtable if the combination is new
					updateHashtable(vHashtables.get(iEff), effectKey);
				}
			}

			// ...update covariate means and sums of squares
			double oldWeight = totalWCount - weight;

			if (weight > 0 && nCovEffects > 0)
			{

				// update each covariate effect
				for (int iCovEff = 0; iCovEff < nCovEffects; iCovEff++)
				{
					// current list of covariate effect's record indices
					ArrayList<Integer> oneCovEffRecIndices = vvCovEffRecIndices.get(iCovEff);

					int nCovs = oneCovEffRecIndices.size();
					double efval = 1.0;
					for (int iCv = 0; iCv < nCovs; iCv++)
					{
						int recInd = oneCovEffRecIndices.get(iCv); // recInd belong to effect
						efval *= record[recInd];
					}

					// update covariate means
					double oldMean = vCovStatMeans[iCovEff];
					// Welford-style weighted update: totalWCount already includes this record's
					// weight (the base update ran first), so the mean moves by weight/total times
					// the deviation. Example: old mean 2 over weight 3, new value 6 with weight 1
					// gives nu = (1/4)*(6-2) = 1 and a new mean of 3.
					double nu = (weight / totalWCount) * (efval - oldMean);
					double newMean = oldMean + nu;
					// A mean left as cancellation noise, smaller than about two ulps of the old
					// mean, is snapped to exactly zero.
					if (Math.abs(newMean) < 2. * Math.abs(oldMean) * 2.22e-16)
					{ // machine epsilon
						newMean = 0.0;
					}
					vCovStatMeans[iCovEff] = newMean;

					// incremental update of the sum of squared deviations
					vCovStatM2[iCovEff] += (totalWCount / weight) * nu * oldWeight * nu;
					// std covar deviations
					if (totalWCount > 1)
					{
						double variance = vCovStatM2[iCovEff] / (totalWCount - 1);
						// Rounding can push M2 slightly below zero. Clamping it keeps the square
						// root from returning NaN.
						if (variance < 0.)
							variance = 0.;
						vCovStatStddev[iCovEff] = Math.sqrt(variance);
					}
				}
			}
		}

		return result;
	}

	/**
	 * Assigns parameter indices to the keys of each effect hashtable (in the sorted order of the
	 * keys) and collects the active categories of the factors. Method is applied after processing
	 * the data by {@link #updateAll(double[]) }.
	 *
	 * @return total number of regression parameters
	 */
	public int createParameterIndices()
	{

		if (nEffects == 0)
			return 0;

		int paramInd = 0;
		// vParamIndices is reset before new indices are assigned, so entries for effects without
		// factors are rewritten below.
		Arrays.fill(vParamIndices, 0);

		for (int iEff = 0; iEff < nEffects; iEff++)
		{
			int nFactorsEff = vNEffectFactors[iEff];

			if (nFactorsEff == 0)
			{ // effect without factors, number of params = 1

				vBeginEffectParams[iEff] = paramInd;
				// An effect without factors, such as the intercept or a covariate, has exactly one
				// parameter. Its index is also kept in vParamIndices, where
				// getEffectParameterIndex reads it.
				vParamIndices[iEff] = paramInd++;
				vNEffectParams[iEff] = 1;
			}
			else
			{ // this effect is made by some factors

				vBeginEffectParams[iEff] = paramInd;
				int firstLocalFactorInd = vCNEffectFactors[iEff];

				Hashtable<HashKey, Integer> table = vHashtables.get(iEff);
				Set<HashKey> theKeys = table.keySet();

				// sort the keys before numbering them
				TreeSet<HashKey> sortedKeys = new TreeSet<>();
				for (HashKey key : theKeys)
					sortedKeys.add(key);

				for (HashKey key : sortedKeys)
				{
					// Parameters are numbered consecutively across effects. An effect's parameters
					// therefore occupy the range from vBeginEffectParams to that start plus
					// vNEffectParams - 1.
					table.put(key, new Integer(paramInd++));

					// collect the factor categories of the key as active categories
					for (int fact = 0; fact < nFactorsEff; fact++)
					{
						int cat = key.getItemAt(fact);
						int localFactor = vEffectsFactors[fact + firstLocalFactorInd];

						ArrayList<Integer> categs = vvActiveFactorCategs.get(localFactor);

						// Each category is recorded once per factor, in the order it first appears
						// among the sorted keys of the effects.
						if (!categs.contains(cat))
							categs.add(cat);
					}
				}

				// number of parameters for the effect
				vNEffectParams[iEff] = table.size();
			}
		}

		nParams = paramInd;

		return nParams;
	}

	/**
	 * Return the total number of model parameters {@link #nParams}.
	 *
	 * @return total number of regression parameters
	 */
	public int getNParameters()
	{
		return nParams;
	}

	/**
	 * Return index of the first parameter of the effect in the parameter order.
	 *
	 * @param effectIndex index of model effect for which first parameter is asked
	 * @return first parameter index of the effect or -1 for a wrong effect index
	 */
	public int getFirstParam4Effect(int effectIndex)
	{
		int res = -1;
		if (effectIndex >= 0 && effectIndex < nEffects)
			res = vBeginEffectParams[effectIndex];

		return res;
	}

	/**
	 * Return the number of parameters in the model for effect with index {@code effectIndex}.
	 *
	 * @param effectIndex index of model effect for which number of parameters is asked
	 * @return number of parameters of the effect or 0 (zero) for a wrong effect index
	 */
	public int getNParams4Effect(int effectIndex)
	{
		int res = 0;
		if (effectIndex >= 0 && effectIndex < nEffects)
			res = vNEffectParams[effectIndex];

		return res;
	}

	/**
	 * Obtain parameter index related to the category values of all factors in the model effect.
	 *
	 * @param effectIndex index of effect for which the parameter is asked
	 * @param factorCats category values of the factors, indexed by local factor index
	 * @return index of parameter found for the specified effect and combination of factor
	 * categories, or -1 if the combination is not found
	 */
	public int getEffectParameterIndex(int effectIndex, int[] factorCats)
	{
		int result = -1;

		int numFactors = vNEffectFactors[effectIndex];

		if (numFactors > 0)
		{

			HashKey effectKey = vEffectKeys[effectIndex];

			// update the effect key by all the factors in it!
			int facInd = vCNEffectFactors[effectIndex];
			for (int iFac = 0; iFac < numFactors; iFac++)
			{
				// factor position in the effect
				int facPos = vEffectsFactors[facInd++];
				// factorCats is indexed by local factor index, not by record position.
				effectKey.updateHashKey(iFac, factorCats[facPos]);
			}

			// insert hash code for the effect key
			effectKey.updateHashCode();
			result = getParameterIndex(vHashtables.get(effectIndex), effectKey);
		}
		else
		{ // effect without factors, number of params = 1
			// For an effect without factors, this returns the index stored by
			// createParameterIndices, or by fillTables4MainEffects, or the last value written by a
			// lookup.
			result = vParamIndices[effectIndex];
		}

		return result;
	}

	/**
	 * Obtain parameter indices for the given factor categories. In contrast to
	 * {@link #getEffectParameterIndex(int, int[]) } all effects are processed here. For an effect
	 * whose combination of categories is not found the index is -1.
	 *
	 * @param factorCats category values of the factors, indexed by local factor index
	 * @param bFound set to false if the combination of categories of some effect is not found
	 * @return array of parameter indices of the model effects
	 */
	public int[] getParameterIndices(int[] factorCats, boolean[] bFound)
	{

		// bFound is a one-element output array. It is true only if every effect's combination was
		// found.
		bFound[0] = true;
		int facInd = 0;
		int index;
		for (int iEff = 0; iEff < nEffects; iEff++)
		{
			int numFactors = vNEffectFactors[iEff];

			if (numFactors > 0)
			{
				HashKey effectKey = vEffectKeys[iEff];

				// update the effect key by all the factors in it!
				for (int iFac = 0; iFac < numFactors; iFac++)
				{
					// factor position in the effect
					int facPos = vEffectsFactors[facInd++];
					effectKey.updateHashKey(iFac, factorCats[facPos]);
				}

				// insert hash code for the effect key
				effectKey.updateHashCode();
				index = getParameterIndex(vHashtables.get(iEff), effectKey);
				vParamIndices[iEff] = index;
				if (index < 0)
				{
					bFound[0] = false;
				}
			}
		}// end for( int iEff = 0 ...
		// The returned array is the shared work array. Its contents change on the next lookup
		// call, and entries for effects without factors keep earlier values.
		return vParamIndices;
	}

	/**
	 * Obtain parameter indices related to the category values of the factors in the record for
	 * all model effects.
	 *
	 * @param exRecord observation record including the factor values. This object is not updated
	 * by the values from the record.
	 * @param bFound set to false if the combination of categories of some effect is not found
	 * @return array of parameter indices of the model effects
	 */
	public int[] getRowParameterIndices(double[] exRecord, boolean[] bFound)
	{
		bFound[0] = true;

		// remember factors values anyway
		for (int iFac = 0; iFac < factors.length; iFac++)
		{
			// Values are rounded as in updateAll. The tables are only read here, so an unseen
			// combination yields -1 rather than being added.
			vFacValues[iFac] = (int) (exRecord[factors[iFac]] + 0.5);
		}

		int facInd = 0;
		for (int iEff = 0; iEff < nEffects; iEff++)
		{
			Hashtable<HashKey, Integer> table = vHashtables.get(iEff);
			// Testing for a null table is equivalent to testing for an effect with factors. facInd
			// advances only within those effects.
			if (table != null)
			{
				int numFactors = vNEffectFactors[iEff];

				HashKey effectKey = vEffectKeys[iEff];

				// update the effect key by all the factors in it!
				for (int iFac = 0; iFac < numFactors; iFac++)
				{
					int facPos = vEffectsFactors[facInd++];
					effectKey.updateHashKey(iFac, vFacValues[facPos]);
				}

				// insert hash code for the effect key
				effectKey.updateHashCode();
				int index = getParameterIndex(table, effectKey);
				vParamIndices[iEff] = index;
				if (index < 0)
					bFound[0] = false;
			}
		}
		return vParamIndices;
	}

	/**
	 * Returns {@code nEffects}, the number of effects in the model.
	 *
	 * @return {@code nEffects}
	 */
	public int getNModelEffects()
	{
		return nEffects;
	}

	/**
	 * Gets index of the effect with factors whose ratio of the number of parameters to the number
	 * of combinations of active factor categories is the lowest below 1.
	 *
	 * @return index of the most incomplete model effect if exists or -1
	 */
	public int getIncompleteEffectIndex()
	{
		int result = -1;
		if (factors == null)
			return result;

		int nFactors = factors.length;
		// The number of active categories per factor is taken from vvActiveFactorCategs. It is
		// filled by createParameterIndices or fillTables4MainEffects, so this must run after one
		// of them.
		int[] factorSize = new int[nFactors];
		for (int iFac = 0; iFac < nFactors; iFac++)
		{
			factorSize[iFac] = vvActiveFactorCategs.get(iFac).size();
		}

		// Starting at 1 means a complete effect, one whose parameters equal all combinations, is
		// never chosen. On ties the earlier effect wins. Example: 5 parameters out of 2*3 = 6
		// combinations gives a ratio of about 0.83.
		double lowRatio = 1;
		for (int iEff = 0; iEff < nEffects; iEff++)
		{
			int nEffFactors = vNEffectFactors[iEff];
			if (nEffFactors > 0)
			{
				int startIndex = vCNEffectFactors[iEff];
				double nComb = 1.;
				for (int eFac = 0; eFac < nEffFactors; eFac++)
				{
					int factor = vEffectsFactors[startIndex + eFac];
					nComb *= factorSize[factor];
				}
				double nParam = vNEffectParams[iEff];
				if (nParam / nComb < lowRatio)
				{
					lowRatio = nParam / nComb;
					result = iEff;
				}
			}
		}

		return result;
	}

	/**
	 * Access to the effect keys - {@link #vEffectKeys}.
	 *
	 * @return {@link #vEffectKeys}
	 */
	public HashKey[] getEffectsKeys()
	{
		return vEffectKeys;
	}

	/**
	 * Puts a copy of the key into the hashtable of the effect with the value {@link #nParams}, if
	 * the key is not there yet.
	 *
	 * @param pHashtable hashtable of the effect
	 * @param tableKey table key with hash code already
	 * @return true if the key was added, false if it was already present
	 */
	private boolean updateHashtable(Hashtable<HashKey, Integer> pHashtable, HashKey tableKey)
	{
		boolean result = true;
		if (pHashtable.get(tableKey) != null)
		{
			result = false;
		}
		else
		{
			// copy supplied key to the hashtable entry
			pHashtable.put(new HashKey(tableKey), new Integer(nParams));
		}

		return result;
	}

	/**
	 * gets the parameter index for the key from the hashtable
	 *
	 * @param pHashtable hashtable of the effect
	 * @param tableKey table key with hash code already
	 * @return parameter index stored for the key or -1 if the key is not found
	 */
	private int getParameterIndex(Hashtable<HashKey, Integer> pHashtable, HashKey tableKey)
	{
		int result = 0;
		Integer integerValue = pHashtable.get(tableKey);
		if (integerValue == null)
		{
			result = -1;
		}
		else
		{
			result = integerValue;
		}

		return result;
	}

	/**
	 * Create fields that represent a model containing main effects for all factors together with
	 * linear effects for covariates. Each factor effect gets one parameter per category and each
	 * covariate effect gets one parameter; statistics are collected for all covariates.
	 *
	 * @param includeIntercept whether an intercept effect is put first
	 * @return total number of parameters ({@link #nParams})
	 */
	public int fillTables4MainEffects(boolean includeIntercept)
	{

		int result = -1;
		int nFactors = this.factors == null ? 0 : this.factors.length;
		int nCovars = this.covariates == null ? 0 : this.covariates.length;
		nEffects = nFactors + nCovars;
		if (includeIntercept)
		{
			nEffects++;
			// The intercept takes parameter 0. nParams is incremented on top of its current value,
			// which assumes the count starts at zero.
			nParams++;
		}

		// alloc the fields related to all the effects
		vParamIndices = new int[nEffects];
		vCNEffectFactors = new int[nEffects + 1];
		vCNEffectFactors[0] = 0;
		fRow = new double[nEffects];
		vIndices = new int[nEffects];
		vFacValues = new int[nFactors];
		vBeginEffectParams = new int[nEffects];
		vNEffectParams = new int[nEffects];
		vNEffectFactors = new int[nEffects];
		vEffectKeys = new HashKey[nEffects];
		vHashtables = new ArrayList<>(nEffects);

		// build effects for factors & covariates and set parameters in the hashtables
		int index = 0;
		vvModelEffectsFactors = new ArrayList<>(nEffects);
		if (nFactors > 0)
		{
			vEffectsFactors = new int[nFactors];
		}

		// 1) create effect for the intercept with 1 param value 0.
		if (includeIntercept)
		{
			vvModelEffectsFactors.add(null);
			vHashtables.add(null);
			vParamIndices[0] = 0;

			vCNEffectFactors[1] = 0;
			vNEffectParams[0] = 1;
			index++;
		}

		// 2) create list of tables for factor effects
		int factorsUsed = 0;
		if (nFactors > 0)
		{

			// all the factors are used and all their categories are active
			vvActiveFactorCategs = new ArrayList<>(nFactors);

			for (int factor : factors)
			{
				ArrayList<Integer> one = new ArrayList<>(1);
				one.add(factor);
				vvModelEffectsFactors.add(one);

				Hashtable<HashKey, Integer> pHt = new Hashtable<>();
				vHashtables.add(pHt);

				// create and link respective key and parameter for each category
				vEffectKeys[index] = new HashKey(1);
				// In a main-effects model, effect index - intercept offset maps to factor i, whose
				// local index is i.
				vEffectsFactors[factorsUsed] = factorsUsed;
				vBeginEffectParams[index] = nParams;
				vParamIndices[index] = nParams;

				vNEffectFactors[index] = 1;
				vCNEffectFactors[index + 1] = factorsUsed + 1;
				int nCats = vnFactorCats[factorsUsed];

				vNEffectParams[index] = nCats;
				ArrayList<Integer> categs = new ArrayList<>(nCats);

				// to the effect hashtable put an entry for every category;
				// all categories are taken as active
				for (int i1 = 0; i1 < nCats; i1++)
				{
					HashKey key = new HashKey(1);
					// Every category from 0 to nCats-1 gets a parameter, whether or not it occurs
					// in the data. The parameters are numbered consecutively.
					key.updateHashKey(0, i1);
					key.updateHashCode();
					pHt.put(key, nParams++);
					categs.add(i1);
				}
				factorsUsed++;
				index++;
				vvActiveFactorCategs.add(categs);
			}
		}

		// 3) create covariate effects (if any) with one parameter each
		if (nCovars > 0)
		{
			nCovEffects = nCovars;
			vvCovEffRecIndices = new ArrayList<>(nCovars);
			// vCovStatIndices has one entry per effect and is -1 except for covariate effects.
			// Covariate effects come last, after the intercept and the factor effects.
			vCovStatIndices = new int[nEffects];
			vCovStatMeans = new double[nCovars];
			vCovStatM2 = new double[nCovars];
			vCovStatStddev = new double[nCovars];
			Arrays.fill(vCovStatIndices, -1);

			int covIndex = 0;
			for (int covar : covariates)
			{
				vvModelEffectsFactors.add(null);

				ArrayList<Integer> one = new ArrayList<>(1);
				one.add(covar);

				vCovStatIndices[index] = covIndex++;
				vvCovEffRecIndices.add(one);
				vHashtables.add(null);
				vBeginEffectParams[index] = nParams;
				vNEffectFactors[index] = 0;
				// Covariate effects have no factors, so the cumulative factor count stays at the
				// number of factors.
				vCNEffectFactors[index + 1] = factorsUsed;
				vNEffectParams[index] = 1;
				vParamIndices[index] = nParams++;
				index++;
			}
		}

		result = nParams;
		return result;
	}

	/**
	 * Get collection of lists of factors, correspondent to the model effects.
	 *
	 * @return {@link #vvModelEffectsFactors}
	 */
	public ArrayList<ArrayList<Integer>> getModelEffectsFactors()
	{
		return vvModelEffectsFactors;
	}

	/**
	 * Get number of covariate effects (equal to the number of lists in {@link #vvCovEffRecIndices})
	 *
	 * @return nCovEffects; if it is greater 0 covariate statistics are used
	 */
	public int getNCovEffects()
	{
		return nCovEffects;
	}

	/**
	 * Get array of indices of covariate statistics for the effects in the model. Negative values
	 * indicate the effect is not a covariate effect.
	 *
	 * @return {@link #vCovStatIndices}
	 */
	public int[] getCovStatIndices()
	{
		return vCovStatIndices;
	}

	/**
	 * Gets array of covariate effects means.
	 *
	 * @return array of {@link #nCovEffects} separate means for covariate effects in the model.
	 */
	public double[] getCovEffectMeans()
	{
		return vCovStatMeans;
	}

	/**
	 * Gets array of covariate effects standard deviations
	 *
	 * @return array of {@link #nCovEffects} separate standard deviation for covariate effects in
	 * the model.
	 * @see #getCovEffectMeans()
	 */
	public double[] getCovEffectStddev()
	{
		return vCovStatStddev;
	}

	/**
	 * Gets mean value of the dependent (response) variable if it is a scale variable ({@link
	 * #nDepCats} == -1), taken as the last element of the covariate means.
	 *
	 * @return mean for dependent (response) variable if existing, otherwise the missing value
	 * @see #meanCovarValues
	 */
	public double getDepMean()
	{
		double result = MissingValue.getMissing();
		if (-1 == nDepCats)
		{
			if (meanCovarValues != null)
			{
				int index = meanCovarValues.length - 1;
				result = meanCovarValues[index];
			}
		}

		return result;
	}

	/**
	 * Get the list of factor categories related to the {@code paramInd}-th parameter of the model
	 * effect {@code effectInd}. The keys of the effect are sorted when called with
	 * {@code paramInd} 0, so the parameters of an effect must be asked starting with 0. For an
	 * effect without factors the list stays empty.
	 *
	 * @param factorVals output list of factor categories related to effect index and parameter
	 * @param effectInd model effect index
	 * @param paramInd parameter index within the effect
	 * @return false in the case of invalid parameter or effect index or a missing hashtable
	 * @see #vvActiveFactorCategs
	 */
	public boolean getParameterFactorValues(List<Integer> factorVals, int effectInd, int paramInd)
	{
		boolean result = true; // all clear
		factorVals.clear();

		if (effectInd < 0 || effectInd >= nEffects)
			return false;

		int nFact = vNEffectFactors[effectInd];

		if (nFact > 0)
		{
			int nParam = vNEffectParams[effectInd];
			if (paramInd < 0 || paramInd >= nParam)
				return false;

			HashKey paramKey;
			// for the first call set list of sorted keys
			if (paramInd == 0)
			{
				Hashtable<HashKey, Integer> table = vHashtables.get(effectInd);
				if (table == null)
					return false;

				// The sorted key list is built only when paramInd is 0 and is cached in setOfKeys.
				// Asking about another effect without starting at 0 reads the cached keys of the
				// previous effect.
				setOfKeys = new ArrayList<>(nParam);
				Set<HashKey> theKeys = table.keySet();
				TreeSet<HashKey> sortedKeys = new TreeSet<>();
				for (HashKey key : theKeys)
					sortedKeys.add(key);

				setOfKeys.addAll(sortedKeys);
			}

			paramKey = setOfKeys.get(paramInd);

			// put categories of the parameter from its key
			for (int iFac = 0; iFac < nFact; iFac++)
				factorVals.add(paramKey.getItemAt(iFac));
		}

		return result;
	}

	// accessing begin -parameter offsets related to model effects
	public int[] getParameterOffsets()
	{
		return vBeginEffectParams;
	}

	// merges the data collected by another object into this one
	public void mergeObject(FactorTables other)
	{
		if (other.totalCases == 0)
			return;

		if (nFactors == other.nFactors && nEffects != other.nEffects)
		{
		}

		// This is the weight of this object before the merge. super.mergeObject adds the other
		// object's weight to totalWCount.
		double oldWeight = totalWCount;
		super.mergeObject(other);

		// add the keys of the other object's tables to own tables
		for (int ie = 0; ie < nEffects; ie++)
		{
			Hashtable<HashKey, Integer> table = vHashtables.get(ie);
			if (table != null)
			{
				Hashtable<HashKey, Integer> otherTable = other.vHashtables.get(ie);
				Set<HashKey> otherKeys = otherTable.keySet();
				for (HashKey key : otherKeys)
				{
					// Merged keys get value 0 as a placeholder, as with new keys. Parameter
					// indices must be recreated by createParameterIndices after merging.
					table.put(key, 0);
				}
			}
		}

		double freqWeight = other.getTotalWCount();

		// update covariate effect statistics
		if (freqWeight > 0 && nCovEffects > 0)
		{
			for (int iCovEff = 0; iCovEff < nCovEffects; iCovEff++)
			{
				// update covariate effects means
				double otherMean = other.vCovStatMeans[iCovEff];
				double oldMean = vCovStatMeans[iCovEff];
				double diffMeans = otherMean - oldMean;
				// This is the pooled mean update: the mean moves by the other object's share of
				// the combined weight times the difference of the means.
				double nu = freqWeight / totalWCount * diffMeans;
				double newMean = oldMean + nu;
				if (Math.abs(newMean) < 2. * Math.abs(oldMean) * 2.22e-16)
				{ // machine epsilon
					newMean = 0.;
				}
				vCovStatMeans[iCovEff] = newMean;

				// combine the sums of squared deviations of both objects
				vCovStatM2[iCovEff] += other.vCovStatM2[iCovEff] + diffMeans * diffMeans * oldWeight
					* freqWeight / totalWCount;

				// update standard deviations
				if (totalWCount > 1)
				{
					double variance = vCovStatM2[iCovEff] / (totalWCount - 1);
					if (variance < 0.)
						variance = 0.;
					vCovStatStddev[iCovEff] = Math.sqrt(variance);
				}

			}//for( int iCovEff = 0...
		}

		return;

	}

	/**
	 * Writes necessary {@code FactorTables} fields into the output stream.
	 *
	 * @param out output data to write to
	 * @throws IOException if an I/O error happens
	 */
	@Override
	public void writeObject(DataOutput out) throws IOException
	{
		super.writeObject(out);

		out.writeInt(nParams);
		out.writeInt(nEffects);
		out.writeInt(nCovEffects);
		out.writeBoolean(areCatVarsUsed);

		ACSerializationUtils.writeIntArray(vBeginEffectParams, out);
		ACSerializationUtils.writeIntArray(vNEffectParams, out);
		ACSerializationUtils.writeIntArray(vEffectsFactors, out);
		ACSerializationUtils.writeIntArray(vNEffectFactors, out);
		ACSerializationUtils.writeIntArray(vCNEffectFactors, out);
		ACSerializationUtils.writeIntArray(vParamIndices, out);

		ACSerializationUtils.writeIntArray(vCovStatIndices, out);

		ACSerializationUtils.writeDoubleArray(vCovStatM2, out);
		ACSerializationUtils.writeDoubleArray(vCovStatMeans, out);
		ACSerializationUtils.writeDoubleArray(vCovStatStddev, out);

		// Write effect hash tables: size, then keys with their parameter indices
		for (int t = 0; t < nEffects; t++)
		{
			Hashtable<HashKey, Integer> table = vHashtables.get(t);
			// An effect without a table is written as size 0. readObject tells such an effect from
			// an empty factor table by vNEffectFactors.
			if (table == null)
			{
				out.writeInt(0);
			}
			else
			{
				out.writeInt(table.size());
				Set<HashKey> theKeys = table.keySet();
				// Keys are written in hashtable iteration order together with their parameter
				// indices, so the order of keys does not matter when reading.
				for (HashKey key : theKeys)
				{
					Integer value = table.get(key);
					key.writeObject(out);
					out.writeInt(value);
				}
			}
		}

		// vector of lists of active factor categories
		if (vvActiveFactorCategs == null)
		{
			out.writeInt(0);
		}
		else
		{
			out.writeInt(vvActiveFactorCategs.size());
			for (int i = 0; i < vvActiveFactorCategs.size(); i++)
			{
				ACSerializationUtils.writeIntList(vvActiveFactorCategs.get(i), out);
			}
		}

		// Vector of vectors of all effects of model
		if (vvModelEffectsFactors != null)
		{
			out.writeInt(vvModelEffectsFactors.size());
			for (int i = 0; i < vvModelEffectsFactors.size(); i++)
			{
				ACSerializationUtils.writeIntList(vvModelEffectsFactors.get(i), out);
			}
		}
		else
		{
			out.writeInt(0);
		}
	}

	/**
	 * Reads {@code FactorTables} fields from an input stream.
	 *
	 * @param in input data to read from
	 * @throws IOException if an I/O error happens
	 */
	@Override
	public Object readObject(DataInput in) throws IOException
	{
		super.readObject(in);

		nParams = in.readInt();
		nEffects = in.readInt();
		nCovEffects = in.readInt();
		areCatVarsUsed = in.readBoolean();

		vBeginEffectParams = ACSerializationUtils.readIntArray(in);
		vNEffectParams = ACSerializationUtils.readIntArray(in);
		vEffectsFactors = ACSerializationUtils.readIntArray(in);
		vNEffectFactors = ACSerializationUtils.readIntArray(in);
		vCNEffectFactors = ACSerializationUtils.readIntArray(in);
		vParamIndices = ACSerializationUtils.readIntArray(in);
		vCovStatIndices = ACSerializationUtils.readIntArray(in);
		vCovStatM2 = ACSerializationUtils.readDoubleArray(in);
		vCovStatMeans = ACSerializationUtils.readDoubleArray(in);
		vCovStatStddev = ACSerializationUtils.readDoubleArray(in);

		// read effect hash tables

		// create array for Hashtables
		vHashtables = new ArrayList<>(nEffects);

		// create array for Keys
		vEffectKeys = new HashKey[nEffects];

		for (int i = 0; i < nEffects; i++)
		{
			int tableSize = in.readInt();
			// A table is recreated only for effects with factors, even if it is empty. Effects
			// without factors get null, as in setModelEffectFactors.
			if (tableSize <= 0 && vNEffectFactors[i] <= 0)
			{
				vHashtables.add(null);
			}
			else
			{
				Hashtable<HashKey, Integer> table = new Hashtable<>();
				vHashtables.add(table);
				for (int j = 0; j < tableSize; j++)
				{
					HashKey key = new HashKey();
					key.readObject(in);
					int value = in.readInt();
					table.put(key, new Integer(value));
				}

				// create Key
				vEffectKeys[i] = new HashKey(vNEffectFactors[i]);
			}
		}

		// read the active factor categories
		nFactors = in.readInt();
		if (nFactors > 0)
		{
			vvActiveFactorCategs = new ArrayList<>(nFactors);
			for (int i = 0; i < nFactors; i++)
			{
				vvActiveFactorCategs.add(ACSerializationUtils.readIntArrayList(in));
			}
		}

		int len = in.readInt();
		if (len > 0)
		{
			vvModelEffectsFactors = new ArrayList<>(len);
			for (int i = 0; i < len; i++)
			{
				vvModelEffectsFactors.add(ACSerializationUtils.readIntArrayList(in));
			}
		}

		// Create work fields
		fRow = new double[nEffects];
		vIndices = new int[nEffects];
		// These work arrays are not serialized. They are reallocated here with sizes from the
		// fields just read.
		vFacValues = new int[nFactors];

		return this;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString()
	{
		String result = new String("FactorTables: the base: ");
		result += super.toString();
		result += "Number of effects = " + nEffects + "\n";

		if (nParams > 0)
		{
			result += "Number of regression parameters = " + nParams + "\n";
		}

		if (vvModelEffectsFactors != null)
		{
			result += "Factors in effects:\n";
			for (int i = 0; i < vvModelEffectsFactors.size(); i++)
			{
				result += i + " : " + vvModelEffectsFactors.get(i) + "\n";
			}
		}

		return result;
	}
}
