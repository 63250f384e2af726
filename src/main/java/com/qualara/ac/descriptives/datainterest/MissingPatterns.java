package com.qualara.ac.descriptives.datainterest;

/**
 * How the missing values of two fields go together: the interest of the association of their
 * missingness (from the missing cross table) and the log odds ratio of that table.
 */
public class MissingPatterns {

	BaseInterest baseInterest = null;

	LogOddsRatio logOddsRatio = null;

	/**
	 * The constructor and setters are package-private, so only code in this package fills these
	 * objects.
	 */
	MissingPatterns() {
	}

	public BaseInterest getBaseInterest() {
		return baseInterest;
	}

	void setBaseInterest(BaseInterest baseInterest) {
		this.baseInterest = baseInterest;
	}

	public LogOddsRatio getLogOddsRatio() {
		return logOddsRatio;
	}

	void setLogOddsRatio(LogOddsRatio logOddsRatio) {
		this.logOddsRatio = logOddsRatio;
	}

	@Override
	public String toString() {
		return "MissingPatterns [baseInterest=" + baseInterest + ", logOddsRatio=" + logOddsRatio + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null field hashes to 0. This agrees with equals, where two null fields match.
		result = prime * result + ((baseInterest == null) ? 0 : baseInterest.hashCode());
		result = prime * result + ((logOddsRatio == null) ? 0 : logOddsRatio.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The getClass test means an instance of a subclass never equals an instance of this
		// class.
		if (obj == null || getClass() != obj.getClass())
			return false;
		MissingPatterns other = (MissingPatterns) obj;
		if (baseInterest == null) {
			if (other.baseInterest != null)
				return false;
		} else if (!baseInterest.equals(other.baseInterest))
			return false;
		if (logOddsRatio == null) {
			if (other.logOddsRatio != null)
				return false;
		} else if (!logOddsRatio.equals(other.logOddsRatio))
			return false;
		return true;
	}
}
