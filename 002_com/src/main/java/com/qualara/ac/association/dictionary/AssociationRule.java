package com.qualara.ac.association.dictionary;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * An association rule together with its evaluation measures.
 */
public class AssociationRule implements ACSerializable {

	/**
	 * Not used by writeObject/readObject, which define their own stream format.
	 */
	private static final long serialVersionUID = 1L;
    
    private ItemSet antecedent = null;
    private ItemSet consequent = null;
    /**
     * All measures start at -1 to mark "not computed" until set or filled by computeAllMeasures.
     */
    private double support = -1d;
    private double confidence = -1d;
    private double lift = -1d;
    private double antSupport = -1d;
    private double deployability = -1d;
    private double priorConfidence = -1d;
    private double confDifference = -1d;
    private double confRatio = -1d;
    private double informDifference = -1d;
    private double normChiSquare = -1d;
    
    private int id = -1;
    
    /**
     * Constructor for an AssociationRule.
     * 
     * @param antecedent_ the antecedent ItemSet
     * @param consequent_ the consequent ItemSet
     * @param support_ the support for this rule
     * @param confidence_ the confidence for this rule
     * @param lift_ the lift for this rule
     */
    public AssociationRule(ItemSet antecedent_, ItemSet consequent_,
            double support_, double confidence_, double lift_ ) {
        antecedent = antecedent_;
        consequent = consequent_;
        support = support_;
        confidence = confidence_;
        lift = lift_;
    }
    
    /**
     * Constructor for an AssociationRule
     * 
     * @param antecedent_ the antecedent ItemSet
     * @param consequent_ the consequent ItemSet
     */
    public AssociationRule(ItemSet antecedent_, ItemSet consequent_){
        antecedent = antecedent_;
        consequent = consequent_;
    }
    
    /**
     * Default Constructor for an AssociationRule
     */
    public AssociationRule(){}
    
    /**
     * Fill the measures of this AssociationRule from the given data
     * 
     * @param antCount number of transactions containing the antecedent
     * @param consCount number of transactions containing the consequent
     * @param ruleCount number of transactions containing the whole rule
     * @param transCount total number of transactions
     */
    public void computeAllMeasures( int antCount, int consCount, int ruleCount, int transCount ){
        
        // Counts are cast to double so the ratios are fractional; a zero transCount, antCount or
        // consCount gives NaN or Infinity here. Example: ruleCount 20, antCount 40, consCount 50,
        // transCount 200 gives support 0.1, confidence 0.5, lift 2.0.
        support = (double)ruleCount/(double)transCount;
        confidence = (double)ruleCount/(double)antCount;
        lift = ((double)ruleCount/(double)antCount) * ((double)transCount/(double)consCount);
        
        antSupport = ((double)antCount/(double)transCount);
        deployability = (antSupport - support);
        priorConfidence = ((double)consCount/(double)transCount);
        // Must come after confidence is assigned, because the difference and ratio both read the
        // confidence field.
        confDifference = getConfidenceDifference( consCount, transCount );
        confRatio = getConfidenceRatio( consCount, transCount );
        // Uses the support field as the joint probability, so support must be set first.
        informDifference = getInformationDifference( antCount, consCount, ruleCount, transCount );
        normChiSquare = getNormalizedChiSquare( antCount, consCount, ruleCount, transCount );
        
        
    }
    
    /**
     * Retrieve the antecedent ItemSet for this rule
     * 
     * @return the antecedent ItemSet
     */
    public ItemSet getAntecedent() {
        return antecedent;
    }

    /**
     * Retrieve the consequent ItemSet for this rule
     * 
     * @return the consequent ItemSet
     */
    public ItemSet getConsequent() {
        return consequent;
    }

    /**
     * Retrieve the support for this rule
     * 
     * @return the rule support
     */
    public double getSupport() {
        return support;
    }

    /**
     * Retrieve the confidence for this rule
     * 
     * @return the rule confidence
     */
    public double getConfidence() {
        return confidence;
    }

    /**
     * Retrieve the lift for this rule
     * 
     * @return the rule lift
     */
    public double getLift() {
        return lift;
    }

    /**
     * Set the antecedent ItemSet for this rule
     * 
     * @param antecedent the antecedent ItemSet
     */
    public void setAntecedent(ItemSet antecedent) {
        this.antecedent = antecedent;
    }

    /**
     * Set the consequent ItemSet for this rule
     * 
     * @param consequent the consequent ItemSet
     */
    public void setConsequent(ItemSet consequent) {
        this.consequent = consequent;
    }

    /**
     * Set the rule support for this rule
     * 
     * @param support the rule support
     */
    public void setSupport(double support) {
        this.support = support;
    }

    /**
     * Set the rule confidence for this rule
     * 
     * @param confidence the rule confidence
     */
    public void setConfidence(double confidence) {
        this.confidence = confidence;
    }

    /** 
     * Set the rule lift for this rule
     * 
     * @param lift the rule lift
     */
    public void setLift(double lift) {
        this.lift = lift;
    }
    
    /**
     * Writes all relevant data for object to the provided stream.  
     * 
     * @param dataOutput data output stream to which the object must write itself
     * 
     * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)  
     */
    public void writeObject(DataOutput dataOutput) throws IOException {
        // A 0/1 marker comes before the antecedent so a rule with no antecedent can be written;
        // readObject reads the marker first.
        if ( antecedent == null ) {
            dataOutput.writeInt(0);
        } else {
            dataOutput.writeInt(1);
            antecedent.writeObject( dataOutput );
        }
        // Unlike the antecedent, a consequent is required, and writing fails without one.
        if ( consequent == null ) {
            throw new ACException( ACMessages.INTERNAL_ERROR );
        }
        consequent.writeObject(dataOutput);
        // Field order here is confidence, support, lift, id, and readObject must read them in the
        // same order. The other measures are not written and return to -1 after reading.
        dataOutput.writeDouble(confidence);
        dataOutput.writeDouble(support);
        dataOutput.writeDouble(lift);
        dataOutput.writeInt( id );
    }
    
    
    /**
     * Reads an object from the provided stream.
     * 
     * @param dataInput data input stream from which the object must read itself
     * 
     * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
     */
    public Object readObject(DataInput dataInput) throws IOException {
        int indicator = dataInput.readInt();
        // Any positive marker means an antecedent follows; otherwise the antecedent field keeps
        // its current value.
        if ( indicator > 0 ) {
            antecedent = new ItemSet();
            antecedent.readObject( dataInput );

        }
        consequent = new ItemSet();
        consequent.readObject( dataInput );
        confidence = dataInput.readDouble();
        support = dataInput.readDouble();
        lift = dataInput.readDouble();
        id = dataInput.readInt();
        return this;
    }
    
    
	/**
	 * Returns 1 when there are no transactions; it does not touch the priorConfidence field.
	 */
	public double getPriorConfidence(double consequentCount, int transCount) {
		double priorConfidence = 1;

		if (transCount != 0) {
			priorConfidence = (consequentCount / transCount);
		}

		return priorConfidence;

	}

	/**
	 * Returns 0 when there are no transactions. Example: confidence 0.5 with prior 0.25 gives
	 * 0.25.
	 */
	public double getConfidenceDifference(double consequentCount,
			int transCount) {
		double confidenceDifference = 0;

		if (transCount != 0) {
			confidenceDifference = Math.abs(confidence
					- (consequentCount / transCount));
		}

		return confidenceDifference;
	}

	/**
	 * Example: confidence 0.5 and prior 0.25 give 1 - min(0.5, 2) = 0.5. A confidence of 0 makes
	 * the division infinite, but min still picks 0 and the result is 1.
	 */
	public double getConfidenceRatio(double consequentCount, int transCount) {
		double confidenceRatio = 1;

		if (transCount != 0) {
			double priorConfidence = consequentCount / transCount;
			confidenceRatio = 1.0 - Math.min(priorConfidence / confidence,
					confidence / priorConfidence);
		}
		return confidenceRatio;
	}

	/**
	 * Information difference (in bits) between antecedent and consequent,
	 * using the current rule support as the joint probability.
	 */
	public double getInformationDifference(double antecedentCount,
			double consequentCount, double ruleCount, int transCount) {
		// Returns the missing value when either side occurs in every transaction, since a (1 - p)
		// factor would then be zero.
		double informationDifference = MissingValue.getMissing();

		if ((transCount != 0) && (antecedentCount != transCount)
				&& (consequentCount != transCount)) {
			double antecedentProbability = antecedentCount / transCount;
			double consequentProbability = consequentCount / transCount;
			// Taken from the support field, not from ruleCount, so support must be current when
			// this is called.
			double ruleProbability = support;

			informationDifference = ruleProbability
					* Math.log(ruleProbability
							/ (antecedentProbability * consequentProbability));

			// Each guarded cell of the 2x2 table adds p*log(p/expected) only when its probability
			// is positive, which avoids log(0).
			if (antecedentProbability > ruleProbability) {
				informationDifference += (antecedentProbability - ruleProbability)
						* Math.log((antecedentProbability - ruleProbability)
								/ (antecedentProbability * (1.0 - consequentProbability)));

			}

			if (consequentProbability > ruleProbability) {
				informationDifference += (consequentProbability - ruleProbability)
						* Math.log((consequentProbability - ruleProbability)
								/ ((1.0 - antecedentProbability) * consequentProbability));
			}

			if (1.0 > (antecedentProbability + consequentProbability - ruleProbability)) {
				informationDifference += (1.0 - antecedentProbability
						- consequentProbability + ruleProbability)
						* Math
								.log((1 - antecedentProbability
										- consequentProbability + ruleProbability)
										/ ((1 - antecedentProbability) * (1 - consequentProbability)));

			}
			// convert from natural log to log base 2
			informationDifference = informationDifference
					/ 0.693147181;

		}
		// An infinite result, for example from support 0 with log(0), is reported as missing
		// rather than returned.
		if (Double.isInfinite(informationDifference)) {
			informationDifference = MissingValue.getMissing();
		}
		return informationDifference;
	}

	/**
	 * Chi-square of the antecedent/consequent contingency, normalized by the
	 * number of transactions.
	 */
	public double getNormalizedChiSquare(double antecedentCount,
			double consequentCount, double ruleCount, int transCount) {
		double chisquare = MissingValue.getMissing();
		// Same guard as the information difference: a side present in every transaction would make
		// the denominator zero.
		if ((transCount != 0) && (antecedentCount != transCount)
				&& (consequentCount != transCount)) {

			double antecedentProbability = antecedentCount / transCount;

			double consequentProbability = consequentCount / transCount;

			double ruleProbability = ruleCount / transCount;

			double d = antecedentProbability * consequentProbability
					- ruleProbability;
			// Example: antecedent 0.2, consequent 0.25, rule 0.1 gives d = -0.05 and 0.0025 /
			// (0.2*0.8*0.25*0.75) = 0.0833.
			chisquare = (((d) * (d)) / ((antecedentProbability)
					* (1 - antecedentProbability) * consequentProbability * (1 - consequentProbability)));
		}
		return chisquare;
	}

    /**
     * @return Returns the antSupport.
     */
    public double getAntSupport() {
        return antSupport;
    }

    /**
     * @return Returns the deployability.
     */
    public double getDeployability() {
        return deployability;
    }

    /**
     * @return Returns the priorConfidence.
     */
    public double getPriorConfidence() {
        return priorConfidence;
    }

    /**
     * @return Returns the confDifference.
     */
    public double getConfDifference() {
        return confDifference;
    }

    /**
     * @return Returns the confRatio.
     */
    public double getConfRatio() {
        return confRatio;
    }

    /**
     * @return Returns the informDifference.
     */
    public double getInformDifference() {
        return informDifference;
    }

    /**
     * @return Returns the normChiSquare.
     */
    public double getNormChiSquare() {
        return normChiSquare;
    }

    /**
     * @return Returns the id.
     */
    public int getId() {
        return id;
    }

    /**
     * @param id The id to set.
     */
    public void setId(int id) {
        this.id = id;
    }
    
}
