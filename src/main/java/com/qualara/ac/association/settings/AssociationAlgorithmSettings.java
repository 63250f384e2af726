/*
 * Holds the thresholds and limits for association-rule mining, with defaults set in field
 * initialisers and the constructor, and owns a DictionarySettings and a MetadataSettings that some
 * accessors delegate to. Callers adjust values through setters. readObject and writeObject stream
 * a fixed subset of the fields as ints and doubles, followed by the two nested settings objects,
 * so both methods must visit the same fields in the same order. The progress listener is transient
 * and is not streamed.
 */
package com.qualara.ac.association.settings;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.association.util.ProgressListener;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AssociationAlgorithmSettings implements ACSerializable {
	
	private static final long serialVersionUID = 6846983173931516748L;

	/**
	 * Choices for ranking rules; the constant names equal the PARAMVALUE_CRITERION strings in
	 * ParameterConstants, so RuleCriterion.valueOf on one of those strings yields the matching
	 * constant.
	 */
	public enum RuleCriterion {Confidence , RuleSupport, Lift, AntSupport, Deployability};
	
    /** current association algorithm (apriori or FPGrowth) */
	private AssociationAlgorithm algorithmType = AssociationAlgorithm.Apriori;
	
	//Thresholding
	private double minSupport = 0.1;
	private double minConfidence = 0.8;
	private double minAntSupport = 0.2; //the lowest antecedent support
	private int maxNAnt = 5; //the maximum number of items in a rule's antecedent
	private int maxNCons = 1; //the maximum number of items in a rule's consequent
	private double minLift = 2.0;
	private int maxNRules = 1000; //the number of rules to use for prediction
	private RuleCriterion ruleCriterion = RuleCriterion.Confidence; //the rule criterion to use to select rules for prediction
	
	/** the maximum number of items in a transaction */
	private int maxTranLength; 
	/**
	 * Set to 6 in the constructor, the same figure SupportedParameters registers for MaxLength,
	 * though the two values are kept separately.
	 */
	private int maxLengthSet; 
	
	//Progress Listener
	private transient ProgressListener progressListener;
	
	//Dictionary Related Settings
	protected DictionarySettings dictSettings; //Transactions dictionary related settings
	
	//Data dictionary related settings
	protected MetadataSettings metadataSettings = null;
	
	/**
	 * Limits and coefficient for the geospatial rule output; the constructor sets them to 5, 10
	 * and 3.0, and none of them is part of the streamed form.
	 */
	private int maxNRules4Map;
	private int maxUnusualRules; //the max number of rules that are marked as unusual
	private double coeff4Unusual; //invert coefficient for identifying unusual rules 
	
	/**
	 * The category limits start at 50 and 24 here, while SupportedParameters registers 250 and 50
	 * for the matching keys; the two sets of defaults are independent.
	 */
	private int limitNumOfCats4Nominal;
	private int limitNumOfCats4Ordinal;
	private double highestSupport4Item = 0.95;
	
	//model (or xml) name
	private String modelName = "";
	
	/**
	 * Builds fresh nested settings objects, so each instance owns its own DictionarySettings and
	 * MetadataSettings and readObject can fill them in place.
	 */
	public AssociationAlgorithmSettings()
	{
		progressListener = null;
		maxLengthSet = 6; //maximum length of an association rule
		maxTranLength = 1000; //maximum number of items in a transaction
		
		this.maxNRules4Map = 5;
		this.maxUnusualRules = 10;
		this.coeff4Unusual = 3.0;
		
		this.limitNumOfCats4Nominal = 50;
		this.limitNumOfCats4Ordinal = 24;
		
		dictSettings = new DictionarySettings();
		metadataSettings = new MetadataSettings();
	}

	public AssociationAlgorithm getAlgorithmType() { return algorithmType; }
	public void setAlgorithmType(AssociationAlgorithm algorithmType) { this.algorithmType = algorithmType; }
	
	public void setMaxTranLength(int maxTranLength_) { maxTranLength = maxTranLength_; }
	public int getMaxTranLength() { return maxTranLength; }
	
	public void setMaxLengthSet(int maxLengthSet_) { maxLengthSet = maxLengthSet_; }
	public int getMaxLengthSet() { return maxLengthSet; }
	
	public void setProgressListener(ProgressListener listener) { progressListener = listener; }
	public ProgressListener getProgressListener() { return progressListener; }

	public double getMinRuleSupport() { return minSupport; }
	public void setMinRuleSupport(double sup) { this.minSupport = sup; }

	public double getMinConfidence() { return minConfidence; }
	public void setMinConfidence(double conf) { this.minConfidence = conf; }

	public double getMinAntSupport() { return minAntSupport; }
	public void setMinAntSupport(double sup) { this.minAntSupport = sup; }

	public int getMaxAntItemNum(){ return maxNAnt; }
	public void setMaxAntItemNum(int num){ this.maxNAnt = num; }

	public int getMaxConsItemNum(){ return maxNCons; }
	public void setMaxConsItemNum(int num){ this.maxNCons = num; }

	public double getMinLift(){ return this.minLift; }
	public void setMinLift(double lift){ this.minLift = lift; }

	/**
	 * The empty-antecedent flag lives in dictSettings rather than in this class, so replacing
	 * dictSettings through setDictSettings also replaces this flag.
	 */
	public boolean getFlagOfEmptyAntecedentRule(){ return this.dictSettings.isIncludeEmptyAntecedentRules(); }
	public void setFlagOfEmptyAntecedentRule( boolean flag ){ this.dictSettings.setIncludeEmptyAntecedentRules( flag ); }

	public MetadataSettings getMetadataSettings() { return metadataSettings; }
	public void setMetadataSettings(MetadataSettings metadataSettings) { this.metadataSettings = metadataSettings; }

	public DictionarySettings getDictSettings() { return dictSettings; }
	public void setDictSettings(DictionarySettings dictSettings) { this.dictSettings = dictSettings; }
	
	public int getMaxNRules(){ return maxNRules; }
	public void setMaxNRules(int num){ maxNRules = num; }
	
	public RuleCriterion getRuleCriterion(){ return ruleCriterion; }
	public void setRuleCriterion(RuleCriterion criterion){ ruleCriterion = criterion; }
	
	public int getMaxNRules4Map(){ return this.maxNRules4Map; }
	public void setMaxNRules4Map(int num){ this.maxNRules4Map = num; }
	
	public int getMaxUnusualRules(){ return this.maxUnusualRules; }
	public void setMaxUnusualRules(int num){ this.maxUnusualRules=num; }
	
	public double getCoeff4Unusual(){ return this.coeff4Unusual; }
	public void setCoeff4Unusual(double coeff){ this.coeff4Unusual = coeff; }
	
	public int getLimitNumOfCats4Nominal(){ return this.limitNumOfCats4Nominal; }
	public void setLimitNumOfCats4Nominal(int limitNum){ this.limitNumOfCats4Nominal = limitNum; }
	
	public int getLimitNumOfCats4Ordinal(){ return this.limitNumOfCats4Ordinal; }
	public void setLimitNumOfCats4Ordinal(int limitNum){ this.limitNumOfCats4Ordinal = limitNum; }
	
	public double getHighestSupport4Item(){ return this.highestSupport4Item; }
	public void setHighestSupport4Item(double val){ this.highestSupport4Item = val; }
	
	public String getModelName(){ return this.modelName; }
	public void setModelName(String name){ this.modelName=name; }

	@Override
	public Object readObject(DataInput inf) throws IOException {
		// Reads fields in exactly the order writeObject writes them. The first int is an enum
		// ordinal used as an array index, so a value outside 0 to 1 throws
		// ArrayIndexOutOfBoundsException. maxNRules, ruleCriterion, modelName and the geospatial
		// fields are not read and keep whatever values this object already held.
		algorithmType = AssociationAlgorithm.values()[inf.readInt()];
		minSupport = inf.readDouble();
		minConfidence = inf.readDouble();
		minAntSupport = inf.readDouble();
		maxNAnt = inf.readInt();
		maxNCons = inf.readInt();
		minLift = inf.readDouble();
		maxTranLength = inf.readInt();
		maxLengthSet = inf.readInt();
		limitNumOfCats4Nominal = inf.readInt();
		limitNumOfCats4Ordinal = inf.readInt();
		highestSupport4Item = inf.readDouble();
		
		// The nested objects are filled in place, so dictSettings and metadataSettings must be
		// non-null here; a null passed to either setter makes these calls throw
		// NullPointerException.
		dictSettings.readObject( inf );
		metadataSettings.readObject( inf );
		 
		return this;
	}

	@Override
	public void writeObject(DataOutput outf) throws IOException {
		// Stores the ordinal rather than the name, so reordering or inserting AssociationAlgorithm
		// constants changes how previously written data is read back.
		outf.writeInt(algorithmType.ordinal());
		outf.writeDouble(minSupport);
		outf.writeDouble(minConfidence);
		outf.writeDouble(minAntSupport);
		outf.writeInt(maxNAnt);
		outf.writeInt(maxNCons);
		outf.writeDouble(minLift);
		outf.writeInt(maxTranLength);
		outf.writeInt(maxLengthSet);
		outf.writeInt(limitNumOfCats4Nominal);
		outf.writeInt(limitNumOfCats4Ordinal);
		outf.writeDouble(highestSupport4Item);
		
		// The nested settings come last, after the twelve scalar values, and their own formats
		// decide the rest of the stream.
		dictSettings.writeObject( outf );
		metadataSettings.writeObject( outf );
	}
}
