package com.qualara.ac.srf.extractstats;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

/**
 * This response contains parameters associated with Correlation statistics.
 */
public class CorrelationStatistics implements ACSerializable {
    /**
     * Changing this value makes previously serialized instances incompatible under standard Java
     * serialization.
     */
    private static final long serialVersionUID = 7101386708397686195L;
    private String fieldA;
    private String fieldB;
	
    /**
     * Cramer's V value that measures association strength for categorical field
     * only.
     */
	private Double cramersV;
	
	/**
	 * Pearson Chi-Square test of association P-value that measures association
	 * significance for categorical field only.
	 */
	private Double pValueOnPearsonChisquaretest;
	
	/**
	 * Square of Pearson correlation value indicating association strength for
	 * numerical field only.
	 */
	private Double squareOfPearsonCorrelation;
	
	/**
	 * Fisher transformation of Pearson correlation's P-value that measures
	 * association significance for numerical field only.
	 */
	private Double pValueOnFisherTransformationOfPearsonCorrelation;
	
	/**
	 * Eta-Square value that measures association strength of categorical field
	 * versus numerical field.
	 */
	private Double etaSquare;
	
	/**
	 * F statistic test P-value that measures association strength of
	 * categorical field versus numerical field.
	 */
	private Double pValueOnFtest;

	/**
	 * Get cramersV
	 * @return cramersV
	 */
	public Double getCramersV() {
		return cramersV;
	}

	/**
	 * Set cramersV; NaN is stored as null
	 * @param cramersV
	 */
	public void setCramersV(Double cramersV) {
		// A NaN argument is stored as null, so after any setter a null means the value is absent
		// or was not a number. A non-null value read back through a setter is never NaN.
		if (cramersV != null && Double.isNaN(cramersV)) {
			this.cramersV = null;
		} else {
			this.cramersV = cramersV;
		}
	}

	/**
	 * Get pValueOnPearsonChisquaretest
	 * @return pValueOnPearsonChisquaretest
	 */
	public Double getPValueOnPearsonChisquaretest() {
		return pValueOnPearsonChisquaretest;
	}

	/**
	 * Set pValueOnPearsonChisquaretest; NaN is stored as null
	 * @param pValueOnPearsonChisquaretest
	 */
	public void setPValueOnPearsonChisquaretest(Double pValueOnPearsonChisquaretest) {
		if (pValueOnPearsonChisquaretest != null && Double.isNaN(pValueOnPearsonChisquaretest)) {
			this.pValueOnPearsonChisquaretest = null;
		} else {
			this.pValueOnPearsonChisquaretest = pValueOnPearsonChisquaretest;
		}
	}

	/**
	 * Get squareOfPearsonCorrelation
	 * @return squareOfPearsonCorrelation
	 */
	public Double getSquareOfPearsonCorrelation() {
		return squareOfPearsonCorrelation;
	}

	/**
	 * Set squareOfPearsonCorrelation; NaN is stored as null
	 * @param squareOfPearsonCorrelation
	 */
	public void setSquareOfPearsonCorrelation(Double squareOfPearsonCorrelation) {
		if (squareOfPearsonCorrelation != null && Double.isNaN(squareOfPearsonCorrelation)) {
			this.squareOfPearsonCorrelation = null;
		} else {
			this.squareOfPearsonCorrelation = squareOfPearsonCorrelation;
		}
	}

	/**
	 * Get pValueOnFisherTransformationOfPearsonCorrelation
	 * @return pValueOnFisherTransformationOfPearsonCorrelation
	 */
	public Double getPValueOnFisherTransformationOfPearsonCorrelation() {
		return pValueOnFisherTransformationOfPearsonCorrelation;
	}

	/**
	 * Set pValueOnFisherTransformationOfPearsonCorrelation; NaN is stored as null
	 * @param pValueOnFisherTransformationOfPearsonCorrelation
	 */
	public void setPValueOnFisherTransformationOfPearsonCorrelation(
			Double pValueOnFisherTransformationOfPearsonCorrelation) {
		if (pValueOnFisherTransformationOfPearsonCorrelation != null
				&& Double.isNaN(pValueOnFisherTransformationOfPearsonCorrelation)) {
			this.pValueOnFisherTransformationOfPearsonCorrelation = null;
		} else {
			this.pValueOnFisherTransformationOfPearsonCorrelation = pValueOnFisherTransformationOfPearsonCorrelation;
		}
	}

	/**
	 * Get etaSquare
	 * @return etaSquare
	 */
	public Double getEtaSquare() {
		return etaSquare;
	}

	/**
	 * Set etaSquare; NaN is stored as null
	 * @param etaSquare
	 */
	public void setEtaSquare(Double etaSquare) {
		if (etaSquare != null && Double.isNaN(etaSquare)) {
			this.etaSquare = null;
		} else {
			this.etaSquare = etaSquare;
		}
	}

	/**
	 * Get pValueOnFtest
	 * @return pValueOnFtest
	 */
	public Double getPValueOnFtest() {
		return pValueOnFtest;
	}

	/**
	 * Set pValueOnFtest; NaN is stored as null
	 * @param pValueOnFtest
	 */
	public void setPValueOnFtest(Double pValueOnFtest) {
		if (pValueOnFtest != null && Double.isNaN(pValueOnFtest)) {
			this.pValueOnFtest = null;
		} else {
			this.pValueOnFtest = pValueOnFtest;
		}
	}

	/**
	 * @return the fieldA
	 */
	public String getFieldA() {
		return fieldA;
	}

	/**
	 * @param fieldA the fieldA to set
	 */
	public void setFieldA(String fieldA) {
		this.fieldA = fieldA;
	}

	/**
	 * @return the fieldB
	 */
	public String getFieldB() {
		return fieldB;
	}

	/**
	 * @param fieldB the fieldB to set
	 */
	public void setFieldB(String fieldB) {
		this.fieldB = fieldB;
	}

	/*
	 * The field pair is compared regardless of order.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CorrelationStatistics other = (CorrelationStatistics) obj;
		// Field names are matched regardless of order: each non-null name here must equal one of
		// the other object's two names. So a pair (x, y) equals a pair (y, x). A null name on this
		// side is not checked against anything.
		if ((fieldA != null && !fieldA.equals(other.getFieldA()) && !fieldA.equals(other.getFieldB()))
			|| (fieldB != null && !fieldB.equals(other.getFieldA()) && !fieldB.equals(other.getFieldB()))) {
			return false;
		}
		// Statistics are compared with Double.equals, which goes by bit pattern. So 0.0 and -0.0
		// count as different, and two NaN values would count as equal.
		if (cramersV == null) {
			if (other.cramersV != null)
				return false;
		} else if (!cramersV.equals(other.cramersV))
			return false;
		if (etaSquare == null) {
			if (other.etaSquare != null)
				return false;
		} else if (!etaSquare.equals(other.etaSquare))
			return false;
		if (pValueOnFisherTransformationOfPearsonCorrelation == null) {
			if (other.pValueOnFisherTransformationOfPearsonCorrelation != null)
				return false;
		} else if (!pValueOnFisherTransformationOfPearsonCorrelation
				.equals(other.pValueOnFisherTransformationOfPearsonCorrelation))
			return false;
		if (pValueOnFtest == null) {
			if (other.pValueOnFtest != null)
				return false;
		} else if (!pValueOnFtest.equals(other.pValueOnFtest))
			return false;
		if (pValueOnPearsonChisquaretest == null) {
			if (other.pValueOnPearsonChisquaretest != null)
				return false;
		} else if (!pValueOnPearsonChisquaretest.equals(other.pValueOnPearsonChisquaretest))
			return false;
		if (squareOfPearsonCorrelation == null) {
			if (other.squareOfPearsonCorrelation != null)
				return false;
		} else if (!squareOfPearsonCorrelation.equals(other.squareOfPearsonCorrelation))
			return false;
		return true;
	}

	/*
	 * Only the six statistics are hashed, since equals may match objects whose field names
	 * differ in order or are null.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(cramersV, etaSquare, pValueOnFisherTransformationOfPearsonCorrelation,
				pValueOnFtest, pValueOnPearsonChisquaretest, squareOfPearsonCorrelation);
	}

	/**
	 * Only the six statistics go into the stream, in a fixed order that readObject must follow
	 * exactly. Adding, removing or reordering a line here without the same change there shifts
	 * every later value. fieldA and fieldB are not part of this stream.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {

		// doubles are written as converted strings
		SRFStatisticsCollectionUtils.writeConvertedString(cramersV, dataOutput);
		SRFStatisticsCollectionUtils.writeConvertedString(etaSquare, dataOutput);
		SRFStatisticsCollectionUtils.writeConvertedString(pValueOnFisherTransformationOfPearsonCorrelation, dataOutput);
		SRFStatisticsCollectionUtils.writeConvertedString(pValueOnFtest, dataOutput);
		SRFStatisticsCollectionUtils.writeConvertedString(pValueOnPearsonChisquaretest, dataOutput);
		SRFStatisticsCollectionUtils.writeConvertedString(squareOfPearsonCorrelation, dataOutput);

	}

	/**
	 * Reads the six statistics in the same order writeObject wrote them and returns this same
	 * instance. The values are assigned directly rather than through the setters, so no
	 * NaN-to-null step runs on this path.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {

		// doubles are read back from converted strings
		this.cramersV = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		this.etaSquare = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		this.pValueOnFisherTransformationOfPearsonCorrelation = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		this.pValueOnFtest = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		this.pValueOnPearsonChisquaretest = SRFStatisticsCollectionUtils.readStringDouble(dataInput);
		this.squareOfPearsonCorrelation = SRFStatisticsCollectionUtils.readStringDouble(dataInput);

		return this;
	}

}
