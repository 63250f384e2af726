package com.qualara.ac.tsc.outlier;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.Assignable;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The TSOutlierSpecList class represents and manages a list of outlier specification records.
 * For each outlier specification, the list also contains a vector of effect parameter values and
 * a corresponding vector of effect parameter standard errors. These vectors are frequently sparse,
 * as effect parameter values and standard errors are typically determined only when a model is built.
 * In situations where no parameter values and/or standard errors are yet available for the list,
 * the value and/or SE vector is left empty (typically because effect parameters have not yet been
 * estimated or have not yet been decoded from model estimation output), otherwise it is expanded so
 * that it can hold a value (or SE) for every effect parameter represented by the list. This latter
 * capability is particularly relevant in the context of situations where 1) all effect parameters
 * represented by the list were at any time part of the same model 2) a list's parameter vectors
 * were previously fully expanded -- that is, assumed strictly parallel to the full-length parameter
 * vectors of the model for which they were part of -- and 3) the list is being merged from an existing list.
 * In this situation, for outliers indices that match existing outliers, parameter values are
 * combined if both are SA or the associated parameter value is missing SA for one of the values,
 * the defined value is retained regardless of SA.
 */
@FromCppClass("TSOutlierSpecList")
public class TSOutlierSpecList implements Cloneable, Assignable<TSOutlierSpecList>, ACSerializable {
	private List<TSOutlierSpec> m_outSpecVec;
	private List<Double> m_parmValues;
	private List<Double> m_parmSEs;
	/**
	 * An outlier specification list can provide information as to whether or not the specifications are 'marked'.
	 * Outlier declarations produced by the model-building phase of an analysis are normally marked as permanent
	 * extensions of a pre-specified subset of the outliers provided as input. A client (the manager)
	 * that controls model building thus has the capability of deciding which analysis outliers, if any,
	 * are worth preserving. Other entities may simply decide not to use marking (in which case none of the
	 * derived outliers will be marked). Thus, if outlier marking is absent then the store will be empty
	 * (no array). If marking is in use, the size will be the same as that of the outlier vector.
	 */
	private List<Boolean> m_markers;
	private List<Integer> m_userTags;

	/**
	 * Creates an empty list.
	 */
	public TSOutlierSpecList() {
		m_outSpecVec = new ArrayList<TSOutlierSpec>();
		m_parmValues = new ArrayList<Double>();
		m_parmSEs = new ArrayList<Double>();
		m_markers = new ArrayList<Boolean>();
		m_userTags = new ArrayList<Integer>();
	}

	@Override
	public TSOutlierSpecList assign(TSOutlierSpecList rhs) {
		// Assigning a list to itself is a no-op. Without this guard, clearing the target would
		// empty the source first.
		if (this != rhs) {
			// using = operator <outlier declarations>
			if (m_outSpecVec != null) {
				if (rhs.m_outSpecVec != null) {
					m_outSpecVec.clear();
					for (TSOutlierSpec element : rhs.m_outSpecVec) {
						m_outSpecVec.add(element.clone());
					}
				}
				else {
					m_outSpecVec = null;
				}
			}
			else {
				if (rhs.m_outSpecVec != null) {
					m_outSpecVec = new ArrayList<TSOutlierSpec>(rhs.m_outSpecVec.size());
					for (TSOutlierSpec element : rhs.m_outSpecVec) {
						m_outSpecVec.add(element.clone());
					}
				}
			}
			m_parmValues = ACUtils.assign(m_parmValues, rhs.m_parmValues);
			m_parmSEs = ACUtils.assign(m_parmSEs, rhs.m_parmSEs);
			m_markers = ACUtils.assign(m_markers, rhs.m_markers);
			m_userTags = ACUtils.assign(m_userTags, rhs.m_userTags);
		}
		return this;
	}

	/**
	 * Utilities for modifying the list, setting values, counts, and so on.
	 *
	 * @param outlierSpec
	 * @return
	 */
	public int AddOutlierSpec(TSOutlierSpec outlierSpec) {
		int ixThisOutlier = -1;
		// An undefined type is ignored, and the method returns -1.
		if (outlierSpec.GetType() != BFSharedConst.OutlierType.kOUndefined) {
			int patchLength = outlierSpec.GetPatchLength();
			if (patchLength == 1) {
				int itEqOrGt = m_outSpecVec.size();
				for (int i = 0; i < m_outSpecVec.size(); i++) {
					if (m_outSpecVec.get(i).Compare(outlierSpec) >= 0) {
						itEqOrGt = i;
						break;
					}
				}
				// A new spec goes in before the first element that is not less than it, which
				// keeps the list sorted. An equal spec is never inserted twice; the existing
				// position is reported instead.
				if (itEqOrGt == m_outSpecVec.size() || outlierSpec.Compare(m_outSpecVec.get(itEqOrGt)) != 0) {
					m_outSpecVec.add(itEqOrGt, outlierSpec.clone());
					ixThisOutlier = itEqOrGt;
					// Markers and user tags are kept parallel to the spec list only when in use;
					// an empty list means unused. New entries default to unmarked and to tag -1.
					if (m_markers.size() > 0) {
						m_markers.add(ixThisOutlier, false);
					}
					if (m_userTags.size() > 0) {
						m_userTags.add(ixThisOutlier, -1);
					}
					if (m_parmValues.size() > 0 || m_parmSEs.size() > 0) {
						// This runs after the spec list insert, so the offset is the sum of the
						// parameter counts of the preceding outliers. For example, with counts 1
						// and 2 before it, the new block starts at 3.
						int ixParm = ParameterVectorIndex(ixThisOutlier, 0);
						int parmCount = outlierSpec.GetParameterCount();
						// NOTE:  inserting default values (NaNs) into parameter value and SE vectors;
						// 		however, if these vectors are not in use (total length = 0), do not
						// 		bother <they will be replaced eventually>
						if (m_parmValues.size() > 0) {
							InsertDefValueOrSE(m_parmValues, ixParm, parmCount);
						}
						if (m_parmSEs.size() > 0) {
							InsertDefValueOrSE(m_parmSEs, ixParm, parmCount);
						}
					}
					return ixThisOutlier;
				}
				else {
					// <already present; report the existing position>
					ixThisOutlier = itEqOrGt;
				}
			}
			else {
				int startIx = outlierSpec.GetStartIndex();
				int tOffset = patchLength;
				// A patch is split into single-time additive outliers, added from the last time
				// point back to the first. The value returned is the index of the start point. It
				// is the final insertion, so no later insert shifts it.
				while (tOffset-- > 0) {
					TSOutlierSpec aoSpec = new TSOutlierSpec(BFSharedConst.OutlierType.kOAdditive, startIx + tOffset, 1);
					ixThisOutlier = AddOutlierSpec(aoSpec);
				}
			}
		}
		return ixThisOutlier;
	}

	private void InsertDefValueOrSE(List<Double> vec, int ixParm, int parmCount) {
		if (vec.size() > 0) {
			for (int i = 0; i < parmCount; i++) {
				vec.add(ixParm, Double.NaN);
			}
		}
	}

	public int RemoveOutlierSpec(int oIndex) {
		int ixOld = -1;
		if ((0 <= oIndex) && (oIndex < m_outSpecVec.size())) {
			// NOTE: removing parm values and SEs (if any, as per AddOutlierSpec treatment)
			int ixParmVec = 0;
			int parmCount = 0;
			// The offset and count must be read before the spec is removed, because both depend on
			// the spec list as it stands.
			if (m_parmValues.size() > 0 || m_parmSEs.size() > 0) {
				ixParmVec = ParameterVectorIndex(oIndex, 0);
				parmCount = m_outSpecVec.get(oIndex).GetParameterCount();
			}
			m_outSpecVec.remove(oIndex);
			if (m_markers.size() > 0) {
				m_markers.remove(oIndex);
			}
			if (m_userTags.size() > 0) {
				m_userTags.remove(oIndex);
			}
			if (m_parmValues.size() > 0) {
				for (int i = 0; i < parmCount; i++) {
					m_parmValues.remove(ixParmVec);
				}
			}
			if (m_parmSEs.size() > 0) {
				for (int i = 0; i < parmCount; i++) {
					m_parmSEs.remove(ixParmVec);
				}
			}
			ixOld = oIndex;
		}
		return ixOld;
	}

	private int GetCountAndPos(BFSharedConst.OutlierType outlierType, int[] ixFirst) {
		int count = 0;
		ixFirst[0] = -1;
		int[] array = new int[m_outSpecVec.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = m_outSpecVec.get(i).GetType().ordinal();
		}
		// The spec list is kept in Compare order, and type is its primary key, so the type
		// ordinals form an ascending array. This lets a binary search find the contiguous run of
		// one type. Lower_bound gives the start of the run and Upper_bound gives one past its end.
		int first = Lower_bound(array, array.length, outlierType.ordinal());
		int second = Upper_bound(array, array.length, outlierType.ordinal());
		if (first != second) {
			ixFirst[0] = first;
			count = second - first;
		}
		return count;
	}

	/**
	 * This returns the first position whose value is not less than key, or size when none is. The
	 * array must be sorted ascending.
	 */
	public int Lower_bound(int[] array, int size, int key) {
		if (0 == size) {
			return 0;
		}

		// 조건 하나를 체크해서 불필요한 루틴을 제거..
		if (key > array[size - 1]) {
			return size;
		}

		int len = size;
		int half, middle;
		int first = 0;

		while (len > 0) {
			half = len >> 1;
			middle = first + half;
			if (array[middle] < key) {
				first = middle + 1;
				len = len - half - 1;
			}
			else {
				len = half;
			}
		}
		return first;
	}

	/**
	 * This returns the first position whose value is greater than key. The array must be sorted
	 * ascending.
	 */
	public int Upper_bound(int[] array, int size, int key) {
		int first = 0;
		int len, half, middle;

		if (0 == size) {
			return (0);
		}

		// 조건 하나를 체크해서 불필요한 루틴을 제거..
		if (key >= array[size - 1]) {
			return size;
		}

		// After the early return the last element is known to be greater than key. Searching the
		// first size-1 elements is enough, and the result is size-1 when none of them is greater.
		len = size - 1;
		while (len > 0) {
			half = len >> 1;
			middle = first + half;
			if (array[middle] > key) {
				len = half;
			}
			else {
				first = middle + 1;
				len = len - half - 1;
			}
		}

		return first;
	}

	private int CountMarked(int ixFirst, int count) {
		int countMarked = 0;
		if (m_markers.size() > 0) {
			// A count of zero or less means everything from ixFirst to the end of the markers.
			// CountMarked(0, 0) therefore counts the whole list.
			if (count <= 0) {
				count = m_markers.size(); // <if extended range unspecified, use whole thing>
			}
			for (int i = 0; i < count; i++) {
				if (m_markers.get(ixFirst + i)) {
					countMarked++;
				}
			}
		}
		return countMarked;
	}

	public int GetOutlierSpecCount() {
		return GetOutlierSpecCount(false);
	}

	public int GetOutlierSpecCount(boolean markedOnly) {
		return markedOnly ? CountMarked(0, 0) : m_outSpecVec.size();
	}

	public int GetOutlierSpecCount(BFSharedConst.OutlierType outlierType) {
		return GetOutlierSpecCount(outlierType, false);
	}

	public int GetOutlierSpecCount(BFSharedConst.OutlierType outlierType, boolean markedOnly) {
		int[] ixFirst = { -1 };
		int count = GetCountAndPos(outlierType, ixFirst);
		// When marked only is requested, the count is restricted to the marked entries inside this
		// type's run.
		if (markedOnly && count != 0) {
			count = CountMarked(ixFirst[0], count);
		}
		return count;
	}

	public int GetDetOutlierSpecCount() {
		int count = m_outSpecVec.size();
		if (count > 0) {
			int[] ixFirst = { -1 };
			// Deterministic outliers are all outliers except those of the variance type.
			count -= GetCountAndPos(BFSharedConst.OutlierType.kOVariance, ixFirst);
		}
		return count;
	}

	public int GetOutlierSpecIndex(BFSharedConst.OutlierType outlierType) {
		int[] ixFirst = { -1 };
		GetCountAndPos(outlierType, ixFirst);
		return ixFirst[0];
	}

	public void MarkOutlierSpecs() {
		if (m_outSpecVec.size() > 0) {
			if (m_markers.size() > 0) {
				for (int i = 0; i < m_markers.size(); i++) {
					m_markers.set(i, Boolean.TRUE);
				}
			}
			else {
				// Marking is started lazily, with one marker per existing spec.
				ACUtils.resize(m_markers, m_outSpecVec.size(), Boolean.TRUE);
			}
		}
	}

	public void MarkOutlierSpec(int oIndex) {
		if ((0 <= oIndex) && (oIndex < m_outSpecVec.size())) {
			if (m_markers.size() <= 0) {
				// When marking starts from a single spec, all the other specs start unmarked.
				ACUtils.resize(m_markers, m_outSpecVec.size(), Boolean.FALSE);
			}
			m_markers.set(oIndex, Boolean.TRUE);
		}
	}

	public void SetUserTag(int oIndex, int userTag) {
		if ((0 <= oIndex) && (oIndex < m_outSpecVec.size())) {
			if (m_userTags.size() <= 0) {
				// Tags start at -1 for every spec, which is the same value GetUserTag returns when
				// no tags exist.
				ACUtils.resize(m_userTags, m_outSpecVec.size(), -1);
			}
			m_userTags.set(oIndex, userTag);
		}
	}

	private void SetValueOrSE(List<Double> vec, int ixParm, int fullLength, double val) {
		if (vec.size() == 0) // <un-initialized vector; start out with total length vector of NaNs>
		{
			// An unused vector is expanded to the full parameter length, filled with NaN, before
			// the one value is stored.
			ACUtils.resize(vec, fullLength, Double.NaN);
		}
		vec.set(ixParm, val);
	}

	public boolean SetOutlierParmValue(int oIndex, int parmIndex, double parmValue) {
		boolean parameterSet = false;
		if (m_outSpecVec.size() > 0) {
			int ixParmVec = ParameterVectorIndex(oIndex, parmIndex);
			if (ixParmVec >= 0) {
				// The full length comes from the current spec list, so a value vector created here
				// stays parallel to every outlier's block.
				SetValueOrSE(m_parmValues, ixParmVec, GetOutlierParmCount(), parmValue);
				parameterSet = true;
			}
		}
		return parameterSet;
	}

	public boolean SetOutlierParmSE(int oIndex, int parmIndex, double parmSE) {
		boolean parameterSet = false;
		if (m_outSpecVec.size() > 0) {
			int ixParmVec = ParameterVectorIndex(oIndex, parmIndex);
			if (ixParmVec >= 0) {
				SetValueOrSE(m_parmSEs, ixParmVec, GetOutlierParmCount(), parmSE);
				parameterSet = true;
			}
		}
		return parameterSet;
	}

	/* Major query capabilities, outlier spec list subset extraction, section manipulation, etc. */
	public int FindMatchingOutlierSpec(TSOutlierSpec outlierSpec) {
		int ixMatch = -1;
		if (m_outSpecVec.size() > 0) {
			// This uses the same ordered scan as AddOutlierSpec; a match requires Compare to
			// return exactly 0.
			int itEqOrGt = m_outSpecVec.size();
			for (int i = 0; i < m_outSpecVec.size(); i++) {
				if (m_outSpecVec.get(i).Compare(outlierSpec) >= 0) {
					itEqOrGt = i;
					break;
				}
			}
			if (itEqOrGt != m_outSpecVec.size() && outlierSpec.Compare(m_outSpecVec.get(itEqOrGt)) == 0) {
				ixMatch = itEqOrGt;
			}
			return ixMatch;
		}
		return ixMatch;
	}

	public boolean IsOutlierSpecMarked(int oIndex) {
		boolean marked = false;
		if ((0 <= oIndex) && (oIndex < m_outSpecVec.size())) {
			if (m_markers.size() > 0) {
				marked = m_markers.get(oIndex);
			}
		}
		return marked;
	}

	public int GetUserTag(int oIndex) {
		int userTag = -1;
		if ((0 <= oIndex) && (oIndex < m_outSpecVec.size())) {
			if (m_userTags.size() > 0) {
				userTag = m_userTags.get(oIndex);
			}
		}
		return userTag;
	}

	public TSOutlierSpec GetOutlierSpec(int oIndex) {
		TSOutlierSpec outlierSpec = null;
		if ((0 <= oIndex) && (oIndex < m_outSpecVec.size())) {
			outlierSpec = m_outSpecVec.get(oIndex);
		}
		return outlierSpec;
	}

	public double GetOutlierParmValue(int oIndex, int parmIndex) // return NaN if parm or outlier specified indices invalid
	{
		double parmValue = Double.NaN;
		if (m_parmValues.size() > 0) {
			int ixParm = ParameterVectorIndex(oIndex, parmIndex);
			if (ixParm >= 0) {
				parmValue = m_parmValues.get(ixParm);
			}
		}
		return parmValue;
	}

	public double GetOutlierParmSE(int oIndex, int parmIndex) // return NaN if parm or outlier specified indices invalid
	{
		double parmSE = Double.NaN;
		if (m_parmSEs.size() > 0) {
			int ixParm = ParameterVectorIndex(oIndex, parmIndex);
			if (ixParm >= 0) {
				parmSE = m_parmSEs.get(ixParm);
			}
		}
		return parmSE;
	}

	/**
	 * Merge the outlier specs, and combine corresponding parm values.
	 *
	 * @param otherSpecList If outliers from the 'other' list are already in 'this' list and 'this' list does not contain parameter values
	 * 		(because a list purges its values and SEs when reset), the associated parameter values and SEs
	 * 		from the 'other' list, if any, are combined and set. For each overlapping outlier merged, two
	 * 		parameter values are involved, one from each list. If both are SA then SA, if one is NaN,
	 * 		then treat as zero, that is, pick the other, thereby resulting in SA.
	 */
	public void MergeOutlierSpecList(TSOutlierSpecList otherSpecList) {
		// This is captured once, before any merging. If this list had no values at the start,
		// thisParmValue stays NaN, so CombineParmValues takes the other list's value unchanged.
		boolean thisHasParms = m_parmValues.size() > 0;
		double thisParmValue = Double.NaN; // (silence compiler)
		int countOther = otherSpecList.GetOutlierSpecCount();
		for (int ixOther = 0; ixOther < countOther; ixOther++) {
			TSOutlierSpec otherSpec = otherSpecList.GetOutlierSpec(ixOther);
			BFSharedConst.OutlierType outlierType = otherSpec.GetType();
			int ixMerged = AddOutlierSpec(otherSpec);
			if (ixMerged >= 0) {
				// <combine and set parameter values if TS has them>
				if (otherSpecList.m_parmValues.size() > 0) {
					int ixPOther = otherSpecList.ParameterVectorIndex(ixOther, 0);
					// <these within bounds, see AddOutlierSpec comments>
					int countParm = otherSpec.GetParameterCount();
					int ixPMerged = ParameterVectorIndex(ixMerged, 0);
					// This is read after AddOutlierSpec, so a lazily created value vector is sized
					// to the merged length.
					int totalMergedParmCount = GetOutlierParmCount();
					int parmIndex = countParm;
					while (--parmIndex >= 0) {
						if (thisHasParms) {
							thisParmValue = m_parmValues.get(ixPMerged + parmIndex);
						}
						double combinedValue = CombineParmValues(thisParmValue,
								otherSpecList.m_parmValues.get(ixPOther + parmIndex), outlierType, parmIndex);
						SetValueOrSE(m_parmValues, ixPMerged + parmIndex, totalMergedParmCount, combinedValue);
					}
				}
			}
		}
		// <since we've no way of combining SEs, fill existing list with NaNs>
		if (m_parmSEs.size() > 0) {
			// SEs of merged outliers cannot be combined. Every existing SE is set to NaN rather
			// than left paired with a changed value.
			Collections.fill(m_parmSEs, Double.NaN);
		}
	}

	/**
	 * While typically less than the index associated with the last declared outlier, the index associated with the
	 * last parameter will not exceed that determined by summing the individual lengths of all outlier parameter vectors.
	 *
	 * @return
	 */
	public int GetOutlierParmCount() {
		int totalParmCount = 0;
		if (m_outSpecVec.size() > 0) {
			int ixLastOut = m_outSpecVec.size() - 1;
			// The total is the last outlier's offset plus its own count. For example, counts 1, 2
			// and 1 give offset 3 and a total of 4.
			totalParmCount = ParameterVectorIndex(ixLastOut, 0);
			totalParmCount += m_outSpecVec.get(ixLastOut).GetParameterCount();
		}
		return totalParmCount;
	}

	/**
	 * Given an overall parm index, that is, over all parameter vectors associated with the declared outliers,
	 * and return the corresponding outlier index and parameter index (local to that outlier). If the specified
	 * overall parmIndex is out of bounds, then -1 is returned for both.
	 * @param overParmIndex
	 * @param oIndex
	 * @param parmIndex
	 */
	public void GetOutlierFromIndex(int overParmIndex, int[] oIndex, int[] parmIndex) {
		oIndex[0] = -1;
		parmIndex[0] = -1;
		if (overParmIndex >= 0) {
			int ixCur = 0;
			int outCount = m_outSpecVec.size();
			for (int ix = 0; ix < outCount; ix++) {
				int parmCount = m_outSpecVec.get(ix).GetParameterCount();
				// This walks the blocks cumulatively. With counts 1 and 2, overall index 2 maps to
				// outlier 1, local parameter 1. An index at or past the total leaves both results
				// at -1.
				if (overParmIndex < ixCur + parmCount) {
					oIndex[0] = ix;
					parmIndex[0] = overParmIndex - ixCur;
					return;
				}
				ixCur += parmCount;
			}
		}
	}

	/**
	 * Utilities for merging outlier lists, and management of parameter vectors in particular, as relevant to
	 * members of the group of models being built for which list is a member.
	 *
	 * @param rhs
	 * @return
	 */
	public TSOutlierSpecList AssignSpecsOnly(TSOutlierSpecList rhs) {
		if (this != rhs) {
			m_outSpecVec = null;
			if (rhs.m_outSpecVec != null) {
				m_outSpecVec = new ArrayList<TSOutlierSpec>(rhs.m_outSpecVec.size());
				for (TSOutlierSpec element : rhs.m_outSpecVec) {
					m_outSpecVec.add(element.clone());
				}
			}
		}
		m_parmValues.clear();
		m_parmSEs.clear();
		m_markers.clear();
		m_userTags.clear();
		return this;
	}

	/**
	 * Get outlier parameter values and standard errors as a read only vector reference.
	 *
	 * @return
	 */
	public List<Double> GetOutlierParmValues() {
		return m_parmValues; // <or empty, if no values available, as when an outlier list object is first created
	}

	public List<Double> GetOutlierParmSEs() {
		return m_parmSEs; // <or empty, if no SEs available, as when an outlier list object is first created
	}

	/**
	 * Set complete outlier values and SEs from a (separate) vector of estimates and SEs extracted from model estimation results.
	 *
	 * @param parmValues
	 * @param nParms
	 * @return
	 */
	public boolean SetOutlierParmValues(double[] parmValues, int nParms) {
		boolean doneOK = true;
		// <call it as we see it>
		if (nParms == GetOutlierParmCount()) {
			// <ok, all parameter values provided, and no fuss>
			if (nParms > 0) {
				if (parmValues != null) {
					// <resize value list to receive values, set them>
					SetValueOrSE(m_parmValues, 0, nParms, Double.NaN);
					while (--nParms >= 0) {
						m_parmValues.set(nParms, parmValues[nParms]);
					}
				}
				else {
					// <nParms > 0, but vector pointer NULL, invalid arguments>
					doneOK = false;
				}
			}
		}
		else {
			// <note: no attempt is made to check whether or not an already defined value exists>
			doneOK = false;
		}
		return doneOK;
	}

	/**
	 * Similar to above, but allow values to be picked from a different offset in vector.
	 *
	 * @param parmValues
	 * @param nParms
	 * @param start
	 * @return
	 */
	public boolean SetOutlierParmValues(double[] parmValues, int nParms, int start) {
		boolean doneOK = true;
		// <call it as we see it>
		if (nParms == GetOutlierParmCount()) {
			// <ok, all parameter values provided, and no fuss>
			if (nParms > 0) {
				if (parmValues != null) {
					// <resize value list to receive values, set them>
					SetValueOrSE(m_parmValues, 0, nParms, Double.NaN);
					while (--nParms >= 0) {
						// The values are read from parmValues[start] through
						// parmValues[start+nParms-1]. They are stored at positions 0 through
						// nParms-1.
						m_parmValues.set(nParms, parmValues[nParms + start]);
					}
				}
				else {
					// <nParms > 0, but vector pointer NULL, invalid arguments>
					doneOK = false;
				}
			}
		}
		else {
			// <note: no attempt is made to check whether or not an already defined value exists>
			doneOK = false;
		}
		return doneOK;
	}

	public boolean SetOutlierParmSEs(double[] parmSEs, int nParms) {
		boolean doneOK = true;
		// <call it as we see it>
		if (nParms == GetOutlierParmCount()) {
			// <ok, all parameter SEs provided, and no fuss>
			if (nParms > 0) {
				if (parmSEs != null) {
					// <resize SE list to receive values, set them>
					SetValueOrSE(m_parmSEs, 0, nParms, Double.NaN);
					while (--nParms >= 0) {
						m_parmSEs.set(nParms, parmSEs[nParms]);
					}
				}
				else {
					// <nParms > 0, but vector pointer NULL, invalid arguments>
					doneOK = false;
				}
			}
		}
		else {
			// <note: no attempt is made to check whether or not an already defined SE exists>
			doneOK = false;
		}
		return doneOK;
	}

	/**
	 * Allow parameter offset
	 * @param parmSEs
	 * @param nParms
	 * @param start
	 * @return
	 */
	public boolean SetOutlierParmSEs(double[] parmSEs, int nParms, int start) {
		boolean doneOK = true;
		// <call it as we see it>
		if (nParms == GetOutlierParmCount()) {
			// <ok, all parameter SEs provided, and no fuss>
			if (nParms > 0) {
				if (parmSEs != null) {
					// <resize SE list to receive values, set them>
					SetValueOrSE(m_parmSEs, 0, nParms, Double.NaN);
					while (--nParms >= 0) {
						// The SEs are read from parmSEs[start] through parmSEs[start+nParms-1].
						m_parmSEs.set(nParms, parmSEs[nParms + start]);
					}
				}
				else {
					// <nParms > 0, but vector pointer NULL, invalid arguments>
					doneOK = false;
				}
			}
		}
		else {
			// <note: no attempt is made to check whether or not an already defined SE exists>
			doneOK = false;
		}
		return doneOK;
	}

	/**
	 * Utility for combining parameter values
	 *
	 * @param value1
	 * @param value2
	 * @param outlierType
	 * @param parmIndex
	 * @return
	 */
	public static double CombineParmValues(double value1, double value2, BFSharedConst.OutlierType outlierType,
			int parmIndex) {
		double combinedValue = Double.NaN;
		if (outlierType != BFSharedConst.OutlierType.kOUndefined) {
			// A missing value on either side yields the other value. If both are missing, the
			// result is missing.
			if (MissingValue.isMissing(value1)) {
				combinedValue = value2;
			}
			else if (MissingValue.isMissing(value2)) {
				combinedValue = value1;
			}
			else {
				if (outlierType == BFSharedConst.OutlierType.kOVariance) {
					// Variance parameters combine multiplicatively as (1+a)(1+b)-1. For example,
					// a=0.5 and b=1.0 give 1.5*2.0-1 = 2.0.
					combinedValue = value1 + value2 + value1 * value2;
				}
				else if ((outlierType == BFSharedConst.OutlierType.kOTransient) && parmIndex == 1) { // rho
					// The transient parameter at index 1 is averaged rather than summed, so two
					// values inside (0,1) stay inside (0,1).
					combinedValue = (value1 + value2) / 2;
				}
				else {
					combinedValue = value1 + value2;
				}
			}
		}
		return combinedValue;
	}
	/* end utilities for merging */

	public int ParameterVectorIndex(int oIndex, int parmIndex) // < -1 if parameter or outlier position invalid
	{
		int ixParmVector = -1;
		if ((0 <= oIndex) && (oIndex < m_outSpecVec.size())) {
			if (0 <= parmIndex) {
				int ix;
				int ixPV = 0;
				for (ix = 0; ix < oIndex; ix++) {
					ixPV += m_outSpecVec.get(ix).GetParameterCount();
				}
				// After the loop, ix equals oIndex, so the local index is checked against this
				// outlier's own count.
				if (parmIndex < m_outSpecVec.get(ix).GetParameterCount()) {
					ixParmVector = ixPV + parmIndex;
				}
			}
		}
		return ixParmVector;
	}

	public boolean ParametersAdmissible() // true if all outlier parameter values OK, false otherwise
	{
		boolean admissible = true;
		// <currently testing transient (stationary constraint) and variance parms which have constrained domains>
		int[] ixFirst = { -1 };
		int count = GetCountAndPos(BFSharedConst.OutlierType.kOTransient, ixFirst);
		if (count > 0) {
			if (m_parmValues.size() > 0) {
				// Transients form one contiguous run, found by GetCountAndPos, so their parameters
				// are reached by stepping from the first.
				int ixParm = ParameterVectorIndex(ixFirst[0], 1);
				// <always(?) second parameter for transient>
				while (count-- != 0 && admissible) {
					double parmValue = m_parmValues.get(ixParm);
					// The transient parameter must lie strictly inside (0,1). A missing value also
					// fails the check.
					if (MissingValue.isMissing(parmValue) || parmValue <= 0.0 || 1.0 <= parmValue) {
						admissible = false;
					}
					// A step of 2 moves to the same parameter of the next transient, given two
					// parameters per transient in the consecutive run.
					ixParm += 2;
				}
			}
			else {
				// <values not defined (definitely NOT OK)>
				admissible = false;
			}
		}
		// <only proceeding to check these parms if transients OK>
		if (admissible) {
			count = GetCountAndPos(BFSharedConst.OutlierType.kOVariance, ixFirst);
			if (count > 0) {
				if (m_parmValues.size() > 0) {
					int ixParm = ParameterVectorIndex(ixFirst[0], 0);
					// <always(?) first parameter for variance>
					while (count-- != 0 && admissible) {
						double parmValue = m_parmValues.get(ixParm);
						// A variance parameter must exceed -1; a missing value fails.
						if (MissingValue.isMissing(parmValue) || parmValue <= -1.0) {
							admissible = false;
						}
						ixParm += 1;
					}
				}
				else {
					// <values not defined (definitely NOT OK)>
					admissible = false;
				}
			}
		}
		return admissible;
	}

	@Override
	public TSOutlierSpecList clone() {
		try {
			// Each list is rebuilt, so the clone shares no list or spec objects with this one.
			TSOutlierSpecList result = (TSOutlierSpecList) super.clone();
			if (m_outSpecVec != null) {
				result.m_outSpecVec = new ArrayList<TSOutlierSpec>(m_outSpecVec.size());
				for (TSOutlierSpec element : m_outSpecVec) {
					result.m_outSpecVec.add(element.clone());
				}
			}
			if (m_parmValues != null) {
				result.m_parmValues = new ArrayList<Double>(m_parmValues.size());
				result.m_parmValues.addAll(m_parmValues);
			}
			if (m_parmSEs != null) {
				result.m_parmSEs = new ArrayList<Double>(m_parmSEs.size());
				result.m_parmSEs.addAll(m_parmSEs);
			}
			if (m_markers != null) {
				result.m_markers = new ArrayList<Boolean>(m_markers.size());
				result.m_markers.addAll(m_markers);
			}
			if (m_userTags != null) {
				result.m_userTags = new ArrayList<Integer>(m_userTags.size());
				result.m_userTags.addAll(m_userTags);
			}
			return result;
		}
		catch (CloneNotSupportedException e) {
			return null;
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// The fields must be read in the same order writeObject writes them.
		m_outSpecVec = ACSerializationUtils.readObjectArrayList(TSOutlierSpec.class, dataInput);
		m_parmValues = ACSerializationUtils.readDoubleArrayList(dataInput);
		m_parmSEs = ACSerializationUtils.readDoubleArrayList(dataInput);
		m_markers = ACSerializationUtils.readBoolArrayList(dataInput);
		m_userTags = ACSerializationUtils.readIntArrayList(dataInput);
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObjectList(TSOutlierSpec.class, m_outSpecVec, dataOutput);
		ACSerializationUtils.writeDoubleList(m_parmValues, dataOutput);
		ACSerializationUtils.writeDoubleList(m_parmSEs, dataOutput);
		ACSerializationUtils.writeBoolList(m_markers, dataOutput);
		ACSerializationUtils.writeIntList(m_userTags, dataOutput);
	}

}
