package com.qualara.ac.association.settings;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.association.util.ProgressListener;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** This class is for performing all the configuration needed for mining with Association algorithms */
public class AssociationAlgorithmSettings implements ACSerializable {

	private static final long serialVersionUID = 6846983173931516748L;

	/** This enum lists all the possible criterion for ranking rules */
	public enum RuleCriterion
	{
		Confidence,
		RuleSupport,
		Lift,
		AntSupport,
		Deployability
	}

	/**
	 * Support, confidence and antecedent support are proportions, with defaults of 10%, 80% and
	 * 20%.
	 */
	private double minSupport = 0.1;                // minimum support of rule
	private double minConfidence = 0.8;             // minimum confidence of rule
	private double minAntSupport = 0.2;             // minimum of antecedent support
    private int maxNAnt = 5;                        // maximum length of ant
    private int maxNCons = 1;                       // maximum length of cons
    private double minLift = 2;                     // minimum lift of rule
	private int maxNRules = 1000;	                // maximum number of rules in model
	/**
	 * Not serialized, so a reader keeps its own criterion.
	 */
	private RuleCriterion ruleCriterion = RuleCriterion.Confidence;
	private int maxTranLength;             	// max length of transaction
	private int maxLengthSet;             	// max length of item set
    /**
     * Transient and never written, so it is null after any deserialization until it is set again.
     */
    private transient ProgressListener progressListener;
	/**
	 * Created in the constructor, and readObject fills this instance in place, so setting it to
	 * null before a read throws.
	 */
	protected DictionarySettings dictSettings; 
	protected MetadataSettings metadataSettings = null;

	// Manual Modeling
	private int maxNRules4Map = 5;  	        // maximum number of rules in a map output to the model
	private int maxUnusualRules = 10;	        // maximum number unusual rules
    private double coeff4Unusual = 3;           // Coefficient of SD
	private int limitNumOfCats4Nominal = 50;	// for nominal type not binary
	private int limitNumOfCats4Ordinal = 24;	// for ordinal and scale
	private double highestSupport4Item = 0.95; 	// internal usage
    private String modelName = "";
	private boolean manageRN = false;
	
	/**
	 * Read through getCN and setCN, and it defaults to 50000.
	 */
	private int cn = 50000;
	
	private int maxCandidatesNum = 500000;

	/** Constructs an instance of AssociationAlgorithmSettings */
	public AssociationAlgorithmSettings() {
		super();
		progressListener = null;
		// These defaults are set here rather than at the declaration, but readObject overwrites
		// both.
		maxLengthSet = 6;
		maxTranLength = 1000;
		dictSettings = new DictionarySettings(); 
		metadataSettings = new MetadataSettings();
	}

	/**
	 * This method is for setting max transaction length
	 * @param maxTranLength_ maximum number of items in a basket
	 */
	public void setMaxTranLength(int maxTranLength_){
		maxTranLength = maxTranLength_;
	}

	/**
	 * This method is for getting number of items in a basket
	 * @return maxTranLength
	 */
	public int getMaxTranLength(){
		return maxTranLength;
	}

	/**
	 * This method is for setting maximum number of items in a set in the dictionary
	 * @param maxLengthSet_ number of items in a set
	 */
	public void setMaxLengthSet(int maxLengthSet_){
		maxLengthSet = maxLengthSet_;
	}

	/**
	 * This method is for getting maximum number of items in a set in the dictionary
	 * @return maxLengthSet
	 */
	public int getMaxLengthSet(){
		return maxLengthSet;
	}

	/**
	 * Sets the object that listens to progress events
	 * @param listener 
	 */
	public void setProgressListener(ProgressListener listener)
	{
		progressListener = listener;
	}

	/**
	 * Gets the object that listens to progress events
	 * @return 
	 */
	public ProgressListener getProgressListener()
	{
		return progressListener;
	}
	  
	/**
	 * Returns the minimum support. The minimum support is the minimum number of transactions where this rule applies
	 * @return minSupport
	 */
	public double getMinRuleSupport() {
		return minSupport;
	}

	public void setMinRuleSupport(double sup) {
		this.minSupport = sup;
	}

	/**
	 * Returns the minimum confidence. The confidence of a rule is the proportion of transactions where the consequent is true 
	 * among transactions where the antecedent is true
	 * @return
	 */
	public double getMinConfidence() {
		return minConfidence;
	}

	public void setMinConfidence(double conf) {
		this.minConfidence = conf;
	}

	public double getMinAntSupport() {
		return minAntSupport;
	}

	public void setMinAntSupport(double sup) {
		this.minAntSupport = sup;
	}

	/**
	 * Returns the maximum number of items that can be in the antecedent of the rule
	 * @return 
	 */
	public int getMaxAntItemNum() {
		return maxNAnt;
	}

	public void setMaxAntItemNum(int num) {
		this.maxNAnt = num;
	}

	/**
	 * Returns the maximum number of items that can be in the consequent of the rule
	 * @return 
	 */
	public int getMaxConsItemNum() {
		return maxNCons;
	}

	public void setMaxConsItemNum(int num) {
		this.maxNCons = num;
	}

	/**
	 * Returns the minimum lift. The lift of a rule is ratio between 
	 * (1) the proportion of transactions where the consequent is true among transactions where the antecedent is true, and
	 * (2) the proportion of transactions where the consequent is true among all the records   
	 * @return 
	 */
	public double getMinLift() {
		return minLift;
	}

	/**
	 * Returns the flag whether empty antecedent rules should be considered
	 * @return The flag
	 */
	public boolean getFlagOfEmptyAntecedentRule()
	{
		// Delegates to dictSettings, so this flag is serialized along with the dictionary settings
		// rather than in this class.
		return dictSettings.isIncludeEmptyAntecedentRules();
	}

	/**
	 * Sets the flag whether empty antecedent rules should be considered
	 * @param flag The flag value
	 */
	public void setFlagOfEmptyAntecedentRule(boolean flag)
	{
		dictSettings.setIncludeEmptyAntecedentRules(flag);
	}

	public void setMinLift(double lift) {
		this.minLift = lift;
	}

	/**
	 * Returns the settings related to the input metadata
	 * @return metadataSettings
	 */
	public MetadataSettings getMetadataSettings() {
		return metadataSettings;
	}

	/**
	 * Sets the settings related to the input metadata
	 * @param metadataSettings
	 */
	public void setMetadataSettings(MetadataSettings metadataSettings) {
		this.metadataSettings = metadataSettings;
	}

	public DictionarySettings getDictSettings() {
		return dictSettings;
	}

	/**
	 * The replacement is what later reads and writes use, and a null value makes them throw.
	 */
	public void setDictSettings(DictionarySettings dictSettings) {
		this.dictSettings = dictSettings;
	}
	
	/**
	 * This method is for returning maximum number of rules in output model
	 * @return maxNRules
	 */
	public int getMaxNRules(){
		return maxNRules;		
	}
	  
	/**
	 * This method is for setting maximum number of rules in output model
	 * @param num The maximum number of rules in output model
	 */
	public void setMaxNRules(int num){
		this.maxNRules = num;		
	}
	  
	
	/**
	 * This method is for returning criterion used for ranking rules.
	 * @return ruleCriterion
	 */
	public RuleCriterion getRuleCriterion() {
		return ruleCriterion;
	}

	/**
	 * This method is for setting criterion used for ranking rules.
	 * @param criterion
	 */
	public void setRuleCriterion(RuleCriterion criterion) {
		this.ruleCriterion = criterion;
	}

	/**
	 * This method is for returning maximum number of rules in output map model
	 * @return maxNRules4Map
	 */
	public int  getMaxNRules4Map(){
		return maxNRules4Map;		
	}
	  
	/**
	 * This method is for setting maximum number of rules in output map model
	 * @param num The maximum number of rules in output map model
	 */
	public void setMaxNRules4Map(int num){
		this.maxNRules4Map = num;		
	}

	/**
	 * This method is for returning maximum number of unusual rules in model
	 * @return maxUnusualRules
	 */
	public int  getMaxUnusualRules(){
		return maxUnusualRules;		
	}
	  
	/**
	 * This method is for setting maximum number of unusual rules in model
	 * @param num The maximum number of unusual rule 
	 */
	public void setMaxUnusualRules(int num){
		this.maxUnusualRules = num;		
	}
	
	/**
	 * This method is for returning Coefficient of SD in determining unusual rules
	 * @return coeff4Unusual
	 */
	public double getCoeff4Unusual()
	{
		return coeff4Unusual;
	}

	/**
	 * This method is for setting Coefficient of SD in determining unusual rules
	 * @param coeff The coeff4Unusual to set.
	 */
	public void setCoeff4Unusual(double coeff) 
	{
		this.coeff4Unusual = coeff;
	}

	/**
	 * This method is for returning limit num for categories of a nominal attribute
	 * @return limitNumOfCats4Nominal
	 */
	public int  getLimitNumOfCats4Nominal(){
		return limitNumOfCats4Nominal;		
	}
	  
	/**
	 * This method is for setting limit num for categories of a nominal attribute
	 * @param limitNum
	 */
	public void setLimitNumOfCats4Nominal(int limitNum){
		this.limitNumOfCats4Nominal = limitNum;		
	}

	/**
	 * This method is for returning limit num for categories of a ordinal attribute
	 * @return limitNumOfCats4Ordinal
	 */
	public int  getLimitNumOfCats4Ordinal(){
		return limitNumOfCats4Ordinal;		
	}
	  
	/**
	 * This method is for setting limit num for categories of a ordinal attribute
	 * @param limitNum
	 */
	public void setLimitNumOfCats4Ordinal(int limitNum){
		this.limitNumOfCats4Ordinal = limitNum;		
	}

	/**
	 * This method is for returning the highest support for an item
	 * @return highestSupport4Item
	 */
	public double getHighestSupport4Item() {
		return highestSupport4Item;
	}

	/**
	 * This method is for setting the highest support for an item
	 * @param val internal usage
	 */
	public void setHighestSupport4Item(double val) {
		this.highestSupport4Item = val;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String name) {
		this.modelName = name;
	}	

	public int getCN()
	{
		return cn;
	}
	
	public void setCN(int cn_){
		cn = cn_;
	}

	public boolean getFlagOfManageRN() {
		return manageRN;
	}

	public void setFlagOfManageRN(boolean flag){
		manageRN = flag;
	}

	public int getMaxCandidatesNum() {
		return maxCandidatesNum;
	}

	public void setMaxCandidatesNum(int num){
		maxCandidatesNum = num;
	}
	
	
	/**
	 * The field order must match writeObject exactly. Eleven scalars (6 ints and 5 doubles, 64
	 * bytes) come first, then the dictionary block, then the metadata block.
	 */
	@Override
	public Object readObject(DataInput inf) throws IOException{		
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
		// Nested settings are read into the existing objects rather than new ones.
		dictSettings.readObject(inf);
		metadataSettings.readObject(inf);
		return this;
	}
	
	@Override
	public void writeObject(DataOutput outf) throws IOException{		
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
		dictSettings.writeObject(outf);
		metadataSettings.writeObject(outf);
	}
}

//End of File
