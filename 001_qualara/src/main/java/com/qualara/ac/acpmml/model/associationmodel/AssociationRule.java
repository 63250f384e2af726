package com.qualara.ac.acpmml.model.associationmodel;

import com.qualara.math.MissingValue;

import java.io.Serializable;

/**
 * This class encapsulates a single association rule.
 */
public class AssociationRule implements Serializable
{
    private static final long serialVersionUID = 1L;

    private  ItemSet antecedent = null;
    private  ItemSet consequent = null;
    /**
     * Defaults to the library's missing-value marker, so a rule built with the no-argument
     * constructor reports support, confidence and lift as missing until set.
     */
    private double support = MissingValue.getMissing();
    private double confidence = MissingValue.getMissing();
    private double lift = MissingValue.getMissing();
    /**
     * Statistics without a setter keep their -1.0 default, so callers see -1.0 unless another path
     * assigns them.
     */
    private double antSupport = -1.0;
    /**
     * Deployability, leverage and affinity start as NaN rather than -1.0; test them with
     * Double.isNaN, since NaN never compares equal to itself.
     */
    private double deployability = Double.NaN;
    private double priorConfidence = -1.0;
    private double confDifference = -1.0;
    private double confRatio = -1.0;
    private double informDifference = -1.0;

    private double normChiSquare = -1.0;
    private String id = null;
    
    private double leverage   = Double.NaN;
    private double affinity   = Double.NaN;

    /**
     * Defaults to 0 until setNumber is called.
     */
    private int number        = 0;

    
    /**
     * This Constructor creates a new association rule with specific values
     */
    public AssociationRule(ItemSet antecedent_, ItemSet consequent_, double support_, double confidence_, double lift_)
    {
        // Item sets are stored by reference, so later changes to them are visible through this
        // rule.
        antecedent = antecedent_;
        consequent = consequent_;
        support = support_;
        confidence = confidence_;
        lift = lift_;
    }

    /**
     * This Constructor inits the values to default ones
     */
    public AssociationRule()
    {
    }

    /**
     * This method returns the antecedent of the rule
     * 
     * @return Antecedent of the association rule
     */
    public ItemSet getAntecedent()
    {
        return antecedent;
    }

    /**
     * This method returns the consequent of the rule
     * 
     * @return Consequent of the association rule
     */
    public ItemSet getConsequent()
    {
        return consequent;
    }

    /**
     * This method returns the support of the rule
     * 
     * @return Support of the association rule
     */
    public double getSupport()
    {
        return support;
    }

    /**
     * This method returns the confidence of the rule
     * 
     * @return Confidence of the rule
     */
    public double getConfidence()
    {
        return confidence;
    }

    /**
     * This method returns the lift of the rule
     * 
     * @return Lift of the rule
     */
    public double getLift()
    {
        return lift;
    }

    /**
     * This method sets the antecedent
     */
    public void setAntecedent(ItemSet antecedent)
    {
        this.antecedent = antecedent;
    }

    /**
     * This method sets the consequent
     */
    public void setConsequent(ItemSet consequent)
    {
        this.consequent = consequent;
    }

    /**
     * This method sets the support
     */
    public void setSupport(double support)
    {
        this.support = support;
    }

    /**
     * This method sets the confidence
     */
    public void setConfidence(double confidence)
    {
        this.confidence = confidence;
    }

    /**
     * This method sets the lift
     */
    public void setLift(double lift)
    {
        this.lift = lift;
    }

	public double getAntSupport() {
		return antSupport;
	}

	public double getDeployability() {
		return deployability;
	}

	public double getConfRatio() {
		return confRatio;
	}

	public double getInformDifference() {
		return informDifference;
	}

	public double getNormChiSquare() {
		return normChiSquare;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public double getLeverage() {
		return leverage;
	}

	public void setLeverage(double leverage) {
		this.leverage = leverage;
	}

	public double getAffinity() {
		return affinity;
	}

	public void setAffinity(double affinity) {
		this.affinity = affinity;
	}

	public void setDeployability(double deployability) {
		this.deployability = deployability;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

}
