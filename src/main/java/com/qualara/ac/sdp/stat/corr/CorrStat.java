package com.qualara.ac.sdp.stat.corr;

/**
 * The strength of the relation of a field pair with its p-value: Pearson's correlation for two
 * continuous fields, Cramer's V for two categorical fields and eta for a mixed pair.
 */
public class CorrStat {

	/**
	 * The kind of the pair the value was computed for.
	 */
	public enum CorrType {
		CONT_CONT, CAT_CAT, MIXED
	}

	/**
	 * Immutable: all three fields are final and set only in the constructor.
	 */
	private final CorrType corrType;
	private final double correlation;
	private final double pValue;

	public CorrStat(CorrType corrType, double correlation, double pValue) {
		this.corrType = corrType;
		this.correlation = correlation;
		this.pValue = pValue;
	}

	public CorrType getCorrType() {
		return corrType;
	}

	public double getCorrelation() {
		return correlation;
	}

	/**
	 * For CONT_CONT this may be the missing value, which ConConBivStat gives when a field has no
	 * spread.
	 */
	public double getpValue() {
		return pValue;
	}

	@Override
	public String toString() {
		return "CorrStat [corrType=" + corrType + ", correlation=" + correlation + ", pValue=" + pValue + "]";
	}
}
