package com.qualara.ac.tsc.outlier;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.tsc.model.BFSharedConst;

/**
 * Outlier Settings
 * 
 */
@FromCppClass("OutlierSettings")
public class OutlierSettings implements Cloneable {
	/**
	 * Default Constructor. It set NumCases to 100
	 */
	public OutlierSettings() {
		// The default assumes 100 cases, which sets the detection critical value from log(100).
		this(100);
	}

	/**
	 * Constructor
	 */
	public OutlierSettings(int _NumCases) {
		// outlier detection default
		m_NumCases = _NumCases;
		m_maxPatchLength = 5;
		m_initialDelta = 0.8;
		m_critVC = 3.5;

		// patching default
		m_detectAOPatch = false;
		m_initNResid = 20;
		m_patchMinCrit = 2.5;
		m_patchNBest = 3;
		m_patchNSteps = 2;
		// This value must be > 1.
		// Larger values lead to more patching.
		m_patchComp = 1.5;

		// Redundant with the field initializer, but keeps every type disabled regardless of field
		// order.
		for (int i = 0; i < m_detectType.length; i++)
			m_detectType[i] = false;

		// The detection threshold grows with series length: for 100 cases, sqrt(0.9 + 2.2*ln 100)
		// ≈ 3.32. It must be recomputed whenever m_NumCases changes, as SetNumCases does.
		m_critDet = Math.sqrt(0.9 + 2.2 * Math.log((double) m_NumCases));

		return;
	}

	/**
	 * Set Detect All Types
	 * 
	 * @param detectAll whether to detect every outlier type
	 */
	public void SetDetectAllTypes(boolean detectAll) {
		for (int i = 0; i < m_detectType.length; i++)
			m_detectType[i] = detectAll;
	}

	/**
	 * Set outlier detection for type
	 * 
	 * @param tp the outlier type
	 * @param detect whether to detect the type
	 */
	public void SetDetectType(BFSharedConst.OutlierType tp, boolean detect) {
		// Ordinals at or above the array length (8) are silently ignored.
		int typeIx = tp.ordinal();
		// Boundary checking
		if (typeIx < m_detectType.length)
			m_detectType[typeIx] = detect;
		return;
	}

	/**
	 * Set outlier patch detection flag
	 * 
	 * @param detect
	 */
	public void SetDetectAOPatch(boolean detect) {
		m_detectAOPatch = detect;
	}

	/**
	 * Set number of cases
	 * 
	 * @param nc
	 */
	public void SetNumCases(int nc) {
		m_NumCases = nc;
		m_critDet = Math.sqrt(0.9 + 2.2 * Math.log((double) m_NumCases));
	}

	/**
	 * Set Max AO patch length
	 * 
	 * @param l
	 */
	public void SetMaxAOPatchLength(int l) {
		// patch length is at least 2
		if (l > 1)
			m_maxPatchLength = l;
		else
			m_maxPatchLength = 2;
	}

	/**
	 * Get Max AO Patch Length
	 */
	public int GetMaxAOPatchLength() {
		return m_maxPatchLength;
	}

	/**
	 * Set initial delta
	 */
	public void SetInitialDelta() {
		SetInitialDelta((double) 0.8);
	}

	/**
	 * Set initial delta
	 * 
	 * @param delta
	 */
	public void SetInitialDelta(double delta) {
		m_initialDelta = delta;
	}

	/**
	 * Get initial delta
	 */
	public double GetInitialDelta() {
		return m_initialDelta;
	}

	/**
	 * Get Critical Value VC
	 */
	public double GetCritValueVC() {
		return m_critVC;
	}

	/**
	 * Get Critical Value Det
	 */
	public double GetCritValueDet() {
		return m_critDet;
	}

	/**
	 * Get Critical AOP Value
	 * 
	 * @param len - Patch length (number of time points)
	 */
	public double GetCritAOPValue(int len) {
		// For a patch of length 2 with 100 cases, the value is -2.4 + 2.4 + 2.6*ln2 + 2.6*ln100 ≈
		// 13.78. A len of 1 reuses the single additive threshold.
		double r = (double) -1;
		if (len == 1) {
			// AO outlier. Use m_critDet
			r = GetCritValueDet();
		} else {
			// define other critical values
			r = -2.4 + 1.2 * len + 2.6 * Math.log((double) len) + 2.6
					* Math.log((double) m_NumCases);
		}
		return r;
	}

	/**
	 * Get Detect Type
	 */
	public boolean GetDetectType(BFSharedConst.OutlierType tp) {
		boolean result = false;
		// Types whose ordinal is beyond the array read as not detected.
		int typeIx = tp.ordinal();
		// Boundary checking
		if (typeIx < m_detectType.length)
			result = m_detectType[typeIx];

		return result;
	}

	/**
	 * GetDetectAOPatch
	 */
	public boolean GetDetectAOPatch() {
		return m_detectAOPatch;
	}

	/**
	 * Set Init N Resid
	 * 
	 * @param nres
	 */
	public void SetInitNResid(int nres) {
		m_initNResid = nres;
	}

	/**
	 * Get Init N Resid
	 */
	public int GetInitNResid() {
		return m_initNResid;
	}

	/**
	 * Set AOP min crit
	 * 
	 * @param minCrit
	 */
	public void SetAOPMinCrit(double minCrit) {
		m_patchMinCrit = minCrit;
	}

	/**
	 * Get AOP min crit
	 */
	public double GetAOPMinCrit() {
		return m_patchMinCrit;
	}

	/**
	 * Set AOPN Best
	 * 
	 * @param nBest
	 */
	public void SetAOPNBest(int nBest) {
		m_patchNBest = nBest;
	}

	/**
	 * Get AOPN Best
	 */
	public int GetAOPNBest() {
		return m_patchNBest;
	}

	/**
	 * Set AOP N Steps
	 * 
	 * @param nSteps
	 */
	public void SetAOPNSteps(int nSteps) {
		m_patchNSteps = nSteps;
	}

	/**
	 * Get AOP N Steps
	 */
	public int GetAOPNSteps() {
		return m_patchNSteps;
	}

	/**
	 * Set AOP Comp
	 * 
	 * @param comp
	 */
	public void SetAOPComp(double comp) {
		m_patchComp = comp;
	}

	/**
	 * Get AOP Comp
	 */
	public double GetAOPComp() {
		return m_patchComp;
	}

	@Override
	public OutlierSettings clone() {
		try {
			// The flag array is copied so that clones do not share detection flags.
			OutlierSettings result = (OutlierSettings) super.clone();
			if (this.m_detectType != null)
				result.m_detectType = this.m_detectType.clone();
			return result;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * Indexed by OutlierType ordinal; it holds 8 slots.
	 */
	private boolean m_detectType[] = new boolean[8];

	// Critical value for detection of VC, SOS, Additive, TC, LC.
	private double m_critVC;

	// Critical value for detection of SOS, Additive, TC, LC.
	private double m_critDet;

	// Size of time series
	private int m_NumCases;

	/**
	 * Maximum number of (additive) outlier patch length.
	 **/
	private int m_maxPatchLength;

	// Initial Delta value
	private double m_initialDelta;

	// This is the initial number of patches to find (on the residuals).
	// Must be > 0
	private int m_initNResid;

	private boolean m_detectAOPatch;

	private double m_patchMinCrit;

	private int m_patchNBest;

	private int m_patchNSteps;

	private double m_patchComp;

}
