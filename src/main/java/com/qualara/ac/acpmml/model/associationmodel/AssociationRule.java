/*
 * Holds one association rule: an antecedent and a consequent item set with support, confidence and
 * lift, set through the five-argument constructor or the setters, plus further metrics that have
 * their own start values. RuleComparator reads these through the getters, and number breaks ties
 * when every metric it checks is equal.
 */
package com.qualara.ac.acpmml.model.associationmodel;

import com.qualara.math.MissingValue;

public class AssociationRule 
{
	private static final long serialVersionUID = 1L;
	private ItemSet antecedent = null;
	private ItemSet consequent = null;
	/**
	 * The three core metrics start as the MissingValue marker, so a rule built with the
	 * no-argument constructor reports that marker until the setters run.
	 */
	private double support = MissingValue.getMissing();
	private double confidence = MissingValue.getMissing();
	private double lift = MissingValue.getMissing();

	/**
	 * Additional rule metrics, including:
	 * Antecedent Support
	 * Deployability
	 * Confidence Ratio
	 * Information Difference
	 * Normalized Chi-squared
	 * 
	 */
	private double antSupport = -1;
	/**
	 * Deployability starts as NaN while the other extra metrics start at -1, so callers must test
	 * for each kind of start value separately.
	 */
	private double deployability = Double.NaN;
	private double priorConfidence = -1;
	private double confDifference = -1;	
	private double confRatio = -1;
    private double informDifference = -1;
    private double normChiSquare = -1;
	
	private String id = null;
	
	/**
	 * NaN compares false both ways, so RuleComparator treats an unset leverage or affinity as
	 * equal to any value and moves on to its tie-breakers.
	 */
	private double leverage = Double.NaN;
	private double affinity = Double.NaN;
	
	

	/**
	 * Stores the given item sets themselves, not copies, so a later updateItemSet on either one
	 * shows through this rule.
	 */
	public AssociationRule( ItemSet antecedent_, ItemSet consequent_, double support_, double confidence_,
		double lift_ )
	{
		antecedent = antecedent_;
		consequent = consequent_;
		support = support_;
		confidence = confidence_;
		lift = lift_;
	}

	public AssociationRule()
	{
	}

	public ItemSet getAntecedent()
	{
		return antecedent;
	}

	public ItemSet getConsequent()
	{
		return consequent;
	}

	public double getSupport()
	{
		return support;
	}

	public double getConfidence()
	{
		return confidence;
	}

	public double getLift()
	{
		return lift;
	}

	public void setAntecedent( ItemSet antecedent )
	{
		this.antecedent = antecedent;
	}

	public void setConsequent( ItemSet consequent )
	{
		this.consequent = consequent;
	}

	public void setSupport( double support )
	{
		this.support = support;
	}

	public void setConfidence( double confidence )
	{
		this.confidence = confidence;
	}

	public void setLift( double lift )
	{
		this.lift = lift;
	}
	
	public double getAntSupport()
	{
		return antSupport;
	}
	
	public double getDeployability()
	{
		return deployability;
	}
	
	public double getConfRatio()
	{
		return confRatio;
	}
	
	/**
	 * @return Information Difference value
	 */
	public double getInformDifference()
	{
		return informDifference;
	}
	
	/**
	 * @return Normalized Chi-Squared value
	 */
	public double getNormChiSquare()
	{
		return normChiSquare;
	}
	
	public String getId()
	{
		return id;
	}
	
	public void setId(String id)
	{
		this.id = id;
	}
	
	public double getLeverage()
	{
		return leverage;
	}
	
	public void setLeverage(double leverage)
	{
		this.leverage = leverage;
	}
	
	public double getAffinity()
	{
		return affinity;
	}
	
	public void setAffinity(double affinity)
	{
		this.affinity = affinity;
	}
	
	public void setDeployability(double deployability)
	{
		this.deployability = deployability;
	}
	/**
	 * The rule index, used as the last tie-breaker when comparing rules
	 */
	private int number = 0;
	
	public int getNumber()
	{
		return number;
	}
	
	public void setNumber(int number)
	{
		this.number = number;
	}
}
