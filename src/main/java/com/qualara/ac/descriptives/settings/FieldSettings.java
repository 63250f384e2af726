/*
 * Turns the job parameters and the variable list into the index lists and flag matrices that
 * descriptive statistics are computed from. parseParameters clears all lists and then reads the
 * scalar options. It next resolves the field pairs, gathers the used, input, target and selected
 * indexes, and splits the used indexes into continuous (sca) and categorical (cat) lists. It then
 * gives those variables matching encoders, flags the bivariate pairs to compute and picks the
 * record ID fields. Each step reads lists filled by the earlier ones, so that order must be kept.
 * The getters hand out the internal lists themselves, not copies.
 */
package com.qualara.ac.descriptives.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.descriptives.base.DEDenseRectMatrix;
import com.qualara.ac.descriptives.base.DEDenseSymMatrix;
import com.qualara.ac.descriptives.base.DEMatrixFactory;
import com.qualara.ac.descriptives.base.DERectMatrix;
import com.qualara.ac.descriptives.base.DESparseRectMatrix;
import com.qualara.ac.descriptives.base.DESparseSymMatrix;
import com.qualara.ac.descriptives.base.DESymMatrix;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVariable;
import com.qualara.ac.descriptives.base.MatrixType;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *The class is designed to manage the field indexes in a job record.
 *We have three kinds of parameters which define features of the job: datamodel, role and options.
 *For datamodel parameter, we have three categories of fields:category, continuous and continuous-category(storageType discovery).
 *For role parameters, we have three fields categories: target, input, frequence weight.
 *The class could parse parameters(options and datamodel) and collect fields information according to them. The information we collected includes:
 * 1. measurement-level based indexes of three variable categories
 * 2. indexes of frequence weight and target
 * 3. options and settings copied from parameters
 */

public class FieldSettings
{
    private static final Logger log = LogManager.getLogger(FieldSettings.class);

    /**
     * Full varList indexes of variables whose role is Target; names in targetFieldList only reach
     * usedFieldIndexList, not this list.
     */
    protected List<Integer> targetIndexList = null;
    /**
     * Full varList indexes of variables whose role is Input, in varList order.
     */
    protected List<Integer> inputIndexList = null;
    protected String imputMethodForCatTarget = "meanMode";
    /**
     * Stays -1 when varList reports no frequency weight field.
     */
    protected int  frequencyWeightIndex =  -1;
    /**
     * Full indexes classed as categorical; with storage discovery a non-list string field appears
     * both here and in scaIndexList.
     */
    protected List<Integer> catIndexList = null;  
    /**
     * Full indexes classed as continuous, in the ascending order of usedFieldIndexList.
     */
    protected List<Integer> scaIndexList = null; 
    /**
     * Every field the job touches: named fields, Input and Target roles, derived and uni-stats DE
     * fields and both fields of every pair; sorted ascending once parsed.
     */
    protected List<Integer> usedFieldIndexList = null;
    /**
     * Holds full varList indexes for both customerPairs and the selectedFieldPairs kept after
     * filtering, not only customer pairs.
     */
    protected List<Tuple2<Integer, Integer>> customerPairIndexList = null; 
    protected boolean onlyCalcBasicDataSummary = false;
    
    /**
     * Default used until parseParameters replaces it with the distinctValueThreshold parameter.
     */
    protected int distinctValueThreshold = 100;

    /**
     * Indexed by positions within scaIndexList, not full indexes; a true entry marks a continuous
     * pair to compute.
     */
    protected DESymMatrix<Boolean> scaBivFlagMatrix = null;
    /**
     * Indexed by positions within catIndexList; a true entry marks a categorical pair to compute.
     */
    protected DESymMatrix<Boolean> catBivFlagMatrix = null;
    /**
     * Rows are positions in scaIndexList and columns positions in catIndexList, whichever order
     * the pair was given in.
     */
    protected DERectMatrix<Boolean> scaByCatFlagMatrix = null;   
    
    /**
     * Full indexes of DE variables flagged to compute univariate statistics.
     */
    protected List<Integer> selectedFieldIndexList = null; 

    //record ID fields, limited by maxNumOfRecordIDFields
    protected List<Integer> topNRecordIDIndexList = null;

    //the total number of bivariate pairs flagged for computation
    private int totalBivariatePairs = 0;
    /**
     * Starts with default settings and is switched to a sparse factory by parseBivStatFlagMatrix
     * when few pairs are flagged; resetAllSettings does not touch it.
     */
    private DEMatrixFactory matrixFactory = new DEMatrixFactory();
    
    //indexes of the fields given in simpleListFieldList
    private Set<Integer> simpleListFieldSet = new HashSet<>();
    
    /**
     * These four binning options are overwritten on every parse that gets past the null varList
     * check.
     */
    private boolean useBinningInUDP = false;
    private boolean changeBinClosure = false;
    private boolean useStdTimeFormatInBin = false;
	private boolean removeGapInTimeBinning = false;
	
	/**
	 * Only overwritten when the outputSRFBin parameter is present; otherwise it keeps its current
	 * value.
	 */
	protected boolean outputSRFBin = false;
	
	 /**
     * Init the class with default settings.
     */
	public FieldSettings()
	{
	   // Gives every list and matrix an empty value, so getters return empty collections rather
	   // than null before any parse.
	   resetAllSettings();
	}	
	
	/**
	 * Fills all settings from the parameters; the lists are rebuilt on each call, and any
	 * ACException from a lookup or classification step propagates to the caller.
	 */
	public void parseParameters(Parameters parameters, VarList varList, boolean isDiscoveryStorage, boolean isTrustVarMeasure){

		// Discovered storage types override trust in measurement levels, so classification then
		// goes by storage alone.
		if(isDiscoveryStorage){
		   isTrustVarMeasure = false;
		}
		
        // Reset happens before the null check, so a null varList leaves empty lists, while the
        // scalar options keep their previous values.
        resetAllSettings();
        
        if(varList == null){
        	return;
        }
        
        ParamParser parser = ParamParser.getParser(parameters);
		
        // Each option is read directly, with no fallback inside this class for a missing
        // parameter.
        onlyCalcBasicDataSummary = parser.getBool("onlyComputeBasicSummaryStats"); 
        distinctValueThreshold = parser.getInt("distinctValueThreshold");
        
        imputMethodForCatTarget = parser.getString("imputMethodForCatTarget");
        
        useBinningInUDP = parser.getBool("useBinningInUDP");
        changeBinClosure = parser.getBool("addCutpointInNextBin");
        useStdTimeFormatInBin = parser.getBool("useStdTimeFormatInTimeVarBinning");
        removeGapInTimeBinning = parser.getBool("removeGapInTimeVarBinning"); 
        
        if(parser.hasParam("outputSRFBin")){
            outputSRFBin  = parser.getBool("outputSRFBin"); 
        }
        
        // Pairs must be resolved first, because parseUsedFieldIndexes adds the fields of every
        // pair to the used list.
        try {
         
            parseFieldPairsIndexesForBivStats(parameters, varList); 
            
            //parse all used indexes according to the fields name defined in param
            parseUsedFieldIndexes(parser, varList);
            
        } 
        catch (ACException e) {
            
            // An ACException is logged and rethrown unchanged; any other exception is wrapped with
            // SETTINGS_ERROR.
            log.error("Parsing parameters failed"+e);
            throw e;
        }
        catch (Exception e) {
            
            log.error("Parsing parameters failed"+e);
            throw new ACException(e, ACMessages.SETTINGS_ERROR);
        } 
        //Get indexes of stats type var and category var based on used index and storage type.
        parseScaAndCatIndexes(varList, isDiscoveryStorage, isTrustVarMeasure);
        
        //the var of continuous and category type must have encoder associated.
        validateEncoders(varList);

        // Needs the final sca and cat lists, because matrix sizes and positions come from them.
        parseBivStatFlagMatrix(parser); 
        
        // Runs last because it walks the finished usedFieldIndexList.
        parseRecordIDIndexes(parser, varList);
        
	}

	
	public boolean isOutputSRFBin() {
		return outputSRFBin;
	}

	public boolean isRemoveGapInTimeBinning() {
		return removeGapInTimeBinning;
	}

	public boolean isUseStdTimeFormatInBin() {
		return useStdTimeFormatInBin;
	}

	public boolean isChangeBinClosure() {
		return changeBinClosure;
	}

	public boolean isUseBinningInUDP() {
		return useBinningInUDP;
	}
	
	/**
	 * True when any flag matrix holds a true entry; after a reset all three are empty dense
	 * matrices, so the result is false.
	 */
	public boolean hasBivFieldPair(){
		return DEUtility.hasTrueValue(scaByCatFlagMatrix) 
		        || DEUtility.hasTrueValue(scaBivFlagMatrix)
		         || DEUtility.hasTrueValue(catBivFlagMatrix);
	}

	public List<Integer> getTargetIndexList(){
	
        return targetIndexList;
	}

	/**
	 * Indexes can be used in one job
	 * @return  indexes of fields that are used in computing.
	 */
	public List<Integer> getUsedFieldIndexList(){ 
		return usedFieldIndexList; 
	}

	public List<Integer> getInputIndexList(){
        return inputIndexList;
	}

	public int getFrequencyWeightIndex(){
        return frequencyWeightIndex;
	}

	public List<Integer> getCatIndexList(){
        return catIndexList;
	}

	public List<Integer> getScaIndexList(){
        return scaIndexList;
	}  
	
	/**
	 * A storage-discovery field is counted here and also in getNumOfCatVars.
	 */
	public int getNumOfScaVars(){
		return scaIndexList.size();
	}
	
	public int getNumOfCatVars(){
		return catIndexList.size();
	}

	/**
	 * Also covers the selected pairs, which share this list with the customer pairs.
	 */
	public boolean isCustomerPairListEmpty() {
	    
	    return customerPairIndexList.isEmpty();
	}   

	public DESymMatrix<Boolean> getScaBivFlagMatrix(){ 
		return scaBivFlagMatrix; 
	}

	public DESymMatrix<Boolean> getCatBivFlagMatrix(){
		return catBivFlagMatrix;
	} 

	public DERectMatrix<Boolean>  getScaByCatFlagMatrix(){
		return scaByCatFlagMatrix;
	  
	}
	
	public List<Integer> getSelectedFieldIndexList() {
        return selectedFieldIndexList;
    }

    public List<Integer> getTopNRecordIDIndexList(){

        return topNRecordIDIndexList;
    }  
	
	public int getTotalBivariatePairs(){
		return totalBivariatePairs;
	}

	public boolean isOnlyCalcBasicDataSummary(){
		return onlyCalcBasicDataSummary;
	}
	 
	public int getDistinctValueThreshold(){
	    return distinctValueThreshold;
	}	

    public String getImputMethodForCatTarget() {
        return imputMethodForCatTarget;
    }

    /**
     * Only the storage-discovery branch of parseScaAndCatIndexes puts one index into both lists,
     * so this identifies such fields.
     */
    public boolean isStorageTypeDicoveryField(int index){
        
        return (scaIndexList.contains(index) && catIndexList.contains(index));
    }
    
    public boolean isSimpleListField(int index){
        
        return simpleListFieldSet.contains(index);
    }
    
	
	/**
	 * Counts the selected fields that are continuous; each contains call scans scaIndexList, so
	 * the cost grows with both list sizes.
	 */
	public int getNumScaVarsInSelectedFields(){	
		int result = 0;
		for(Integer fullIndex : selectedFieldIndexList){			
		  
			if(scaIndexList.contains(fullIndex)){
				  result ++;
			}
		}
		return result;
	}
	
	public DEMatrixFactory getMatrixFactory() {
        return matrixFactory;
    }
		
	
	/**
	 * Assigns new list objects rather than clearing, so lists handed out by earlier getter calls
	 * keep their old contents.
	 */
	private void resetAllSettings(){	
	
		targetIndexList = new ArrayList<Integer>();
		inputIndexList = new ArrayList<Integer>();
	    
		frequencyWeightIndex = -1;
		catIndexList = new ArrayList<Integer>();  
		scaIndexList = new ArrayList<Integer>();
		usedFieldIndexList = new ArrayList<Integer>();
		customerPairIndexList= new ArrayList<Tuple2<Integer, Integer>>();
		scaBivFlagMatrix = new DEDenseSymMatrix<Boolean>();
		catBivFlagMatrix = new DEDenseSymMatrix<Boolean>();
		scaByCatFlagMatrix = new DEDenseRectMatrix<Boolean>();

		selectedFieldIndexList = new ArrayList<Integer>();
		
		topNRecordIDIndexList = new ArrayList<Integer>();
        
        simpleListFieldSet.clear();
		
	}
	
	/**
	 * Collects used indexes from the named parameter lists, then from variable roles and DE flags,
	 * then from the resolved pairs, and finally reads the frequency weight index.
	 */
	private void parseUsedFieldIndexes(ParamParser paramParser, VarList varList){

		// gets indexes from target and inputs fields;
	    List<String> inputNames = paramParser.getStringList("inputFieldList");
	    addUsedFields(inputNames, varList, false);
	    
	    List<String> targetNames = paramParser.getStringList("targetFieldList");
	    // The single targetField is appended to the list; getVarIndex skips a null or empty name,
	    // so an absent value adds nothing.
	    targetNames.add(paramParser.getString("targetField"));
	    addUsedFields(targetNames, varList, false);
	    
	    List<String> recordIDList = paramParser.getStringList("recordIDFieldList");
        recordIDList.add(paramParser.getString("recordIDField"));
        addUsedFields(recordIDList, varList, false);
	    
	    List<String> degenerateFields = paramParser.getStringList("degenerateFieldList");
	    addUsedFields(degenerateFields, varList, false);
	    
	    List<String> simListFieldList = paramParser.getStringList("simpleListFieldList");
	    // Passing true lets simple list fields through; a complex list field throws, and any other
	    // field list rejects list fields.
	    addUsedFields(simListFieldList, varList, true);
	    for(String name : simListFieldList){
	        int varIndex = getVarIndex(varList, name, true);
	        simpleListFieldSet.add(varIndex);
	    }
	    
	    // Input and Target lists come from variable roles, not from the parameter lists, so a
	    // named field with another role is used but not counted as input or target.
	    for(int i = 0; i < varList.size(); i++){

           Variable var = varList.getVar(i);
           if(var.getRole() == VariableRole.Input){

               inputIndexList.add(i);
               if(!usedFieldIndexList.contains(i)){
                   usedFieldIndexList.add(i);
               }
           }
           else if(var.getRole() == VariableRole.Target){
        
             targetIndexList.add(i);
             if(!usedFieldIndexList.contains(i)){
                 usedFieldIndexList.add(i);
             }    
           }
           
           //fields derived for DE need to be use as well
           if(var instanceof DEVariable){
               
               DEVariable deVar = (DEVariable) var;
               
               if(deVar.isDerivedField() && !usedFieldIndexList.contains(i)){
                   usedFieldIndexList.add(i);
               }
               
               if(deVar.isComputeUniStats()){
                   if(!selectedFieldIndexList.contains(i)){
                       selectedFieldIndexList.add(i);
                       
                   }
                   
                      if(!usedFieldIndexList.contains(i)){
                        usedFieldIndexList.add(i);
                 }
               }
           }
         
        }
	 	
		//fields of the customer pairs are used as well
		for(Tuple2<Integer, Integer> tuple : customerPairIndexList){
		    
		    if(!usedFieldIndexList.contains(tuple.first)){
		        usedFieldIndexList.add(tuple.first);
		    }
		    
		    if(!usedFieldIndexList.contains(tuple.second)){
                usedFieldIndexList.add(tuple.second);
            }
		}  

		// Each add above already checks contains, so in practice this sorts both lists ascending,
		// which parseScaAndCatIndexes and parseRecordIDIndexes rely on.
		removeRepeatedIndexes(usedFieldIndexList);
		removeRepeatedIndexes(selectedFieldIndexList);
		
	    frequencyWeightIndex = varList.indexOfFrequenceWeight();
       
        if(log.isDebugEnabled()){
            log.debug("In current job, the number of inputs: "+inputIndexList.size()
            +", the number of targets: "+targetIndexList.size());
            
            // Lists are only logged when shorter than 100 entries, to keep debug output bounded.
            if(targetIndexList.size() < 100){
                
                log.debug("In current job, target fields are:" + targetIndexList);
            }
            
            if(inputIndexList.size() < 100){
                
                log.debug("In current job, input fields are:" + inputIndexList);
            }
        }
	}
	
	/**
	 * Classifies each used index; when measurement levels are trusted, a continuous or categorical
	 * level wins and storage is only a fallback, otherwise storage decides. Example: with storage
	 * discovery, a non-list string field at index 4 goes into catIndexList and scaIndexList, so
	 * isStorageTypeDicoveryField(4) returns true.
	 */
	private void parseScaAndCatIndexes(VarList varList, boolean isDiscoveryStorage, boolean isTrustVarMeasure){
		   
		for(Integer varIndex : usedFieldIndexList){
            
        	if(isTrustVarMeasure){
        	    
        		Variable var = varList.getVar(varIndex);
            
	            if(var.isContinuous()){	           
	                
	                scaIndexList.add(varIndex);
	            }
	            else if (var.isCategorical()){
	                
	                catIndexList.add(varIndex);
	            }
	            else if (DEUtility.isStringStorage(var.getStorage())){
	                
                    catIndexList.add(varIndex);
                }
                else if (DEUtility.isNumericStorage(var.getStorage())) {
                    
                    scaIndexList.add(varIndex); 
                }
                else{
                    
                    // Storage that is neither string nor numeric is unsupported in both branches;
                    // only this branch names the field in the message.
                    throw new ACException(ACMessages.METADATA_VAR_WRONG_STORAGE, var.getName());
                }
            }
            else {
                
                Variable var = varList.getVar(varIndex);
                
                if (DEUtility.isStringStorage(var.getStorage())) {
                    catIndexList.add(varIndex);
                    //with storage discovery, non-list string fields also get continuous stats
                    if(isDiscoveryStorage && !var.isList())
                    {
                        scaIndexList.add(varIndex); 
                    }
                }
                else if (DEUtility.isNumericStorage(var.getStorage())) {
                    scaIndexList.add(varIndex); 
                }
                else{
                    //NOT supported
                    throw new ACException(ACMessages.METADATA_VAR_WRONG_STORAGE);
                }
            }
        }
		
		if(log.isDebugEnabled()){

		    log.debug("In current job, number of continuous fields is "+
		             scaIndexList.size()+" , number of categorical fields is "+ catIndexList.size());
		    
		    if(scaIndexList.size() < 100){
		        
		        log.debug("In current job, continuous fields are "+ scaIndexList);
		    }
		    
		    if(catIndexList.size() < 100){
		        
                log.debug("In current job, categorical fields are "+ catIndexList );
            }
		}
	}

	/**
	 * Makes each variable's encoder match its class, keeping encode info by copying it into the
	 * new encoder. A missing encoder gets a fresh one, a list encoder has only its sub-encoder
	 * replaced, and any other mismatching encoder is swapped.
	 */
	private void validateEncoders(VarList varList){
		
		for (Integer i : scaIndexList) {
			
		    Encoder encoder = varList.getVar(i).getEncoder();
			// Storage-discovery fields are skipped here, so the loop over catIndexList below gives
			// them a categorical encoder.
			if (!isStorageTypeDicoveryField(i)) {
			    
				if (encoder == null) {
					
				    varList.getVar(i).setEncoder(EncoderFactory.newContEncoder());
				}
				else if(encoder.getEncoderType() == EncoderType.List){
				    
				    ListEncoder listEncoder = (ListEncoder) encoder;
				    Encoder orgEncoder = listEncoder.getSubEncoder();
				    if (orgEncoder.getEncoderType() != EncoderType.Continuous) {
		                
		                Encoder newEncoder = EncoderFactory.newContEncoder();
		                DEUtility.copyEncodeInfo(orgEncoder, newEncoder);
		                listEncoder.setSubEncoder(newEncoder);
		            }
				}
				else if (encoder.getEncoderType() != EncoderType.Continuous) {
					
				    Encoder newEncoder = EncoderFactory.newContEncoder();
				    DEUtility.copyEncodeInfo(encoder, newEncoder);
				    varList.getVar(i).setEncoder(newEncoder);
				}
			}
		}

		for (Integer i : catIndexList) {
			
		    Encoder encoder = varList.getVar(i).getEncoder();
			if (encoder == null) {
			    
				varList.getVar(i).setEncoder(EncoderFactory.newCatEncoder());
			}		
			else if(encoder.getEncoderType() == EncoderType.List){
                
                ListEncoder listEncoder = (ListEncoder) encoder;
                Encoder orgEncoder = listEncoder.getSubEncoder();
                if (orgEncoder.getEncoderType() != EncoderType.Categorical) {
                    
                    Encoder newEncoder = EncoderFactory.newCatEncoder();
                    DEUtility.copyEncodeInfo(orgEncoder, newEncoder);
                    listEncoder.setSubEncoder(newEncoder);
                }
            }
			else if (encoder.getEncoderType() != EncoderType.Categorical) {
			    
                Encoder newEncoder = EncoderFactory.newCatEncoder();
                DEUtility.copyEncodeInfo(encoder, newEncoder);
                varList.getVar(i).setEncoder(newEncoder);
			}	
		}
	}
   
   /**
    * Adds each resolved name once; names that resolve to -1 (null or empty) are ignored.
    */
   private void addUsedFields(List<String> fieldNames, VarList varList, boolean canListField){
       
       for(String name : fieldNames){
           
           int varIndex = getVarIndex(varList, name, canListField);
           if(varIndex != -1 && !usedFieldIndexList.contains(varIndex)){
               
               usedFieldIndexList.add(varIndex);
           }
       }
   }
   
   /**
    * Returns -1 only for a null or empty name; a name missing from varList throws. With
    * canListField true, list fields must use a simple list encoder; with false, any list field
    * throws and points the user to simpleListFieldList.
    */
   private int getVarIndex(VarList varList, String name, boolean canListField){
       
       int varIndex = -1;
       if(name != null && !name.isEmpty()){
           
           varIndex = varList.indexOf(name);
           if (varIndex == -1) {              
               throw new ACException(Messages.FIELD_NAME_NOT_EXISTED_IN_DATAMODEL, name);
           }
           Variable var = varList.getVar(varIndex);
           if(canListField){
               if(var.isList()){
                   ListEncoder listEncoder = (ListEncoder)var.getEncoder();
                  if(!listEncoder.isSimpleList()){
                      throw new ACException(Messages.METADATA_VAR_NOT_SUPPORT_COMPLEX_LIST_FIELD, name);
                  }
               }
           }
           else if(var.isList()){
               //some field only accept input which is a simple list, like simpleListFieldList, 
               //other field only accept not list field, like targetField
               throw new ACException(Messages.SIMPLE_LIST_FIELD_ONLY_IN_SIMPLE_FIELD_LIST, name, "simpleListFieldList");
           }
       }
       
       return varIndex;
   }
   
   /**
    * Resolves customerPairs and the filtered selectedFieldPairs, in that order, into full index
    * pairs; pair fields may not be list fields.
    */
   private void parseFieldPairsIndexesForBivStats(Parameters parameters, VarList varList){
       
       List<Tuple2<String, String>> customerPairs = DEUtility.parseFieldPairList(parameters, "customerPairs");
       List<Tuple2<String, String>> selectedPairs = DEUtility.parseFieldPairList(parameters, "selectedFieldPairs");
       
       verifySelectedPairs(selectedPairs, varList);
       
       List<Tuple2<String, String>> fieldPairList 
       = new ArrayList<Tuple2<String,String>>(customerPairs.size() + selectedPairs.size());
       fieldPairList.addAll(customerPairs);
       fieldPairList.addAll(selectedPairs);
       
       for (Tuple2<String, String> fieldPair : fieldPairList) {
           String firstVarName = fieldPair.first;
           String secondVarName = fieldPair.second;
           
           int firstVarIndex = getVarIndex(varList, firstVarName, false);
           // Since getVarIndex already throws for unknown names, this check fires only for a null
           // or empty name in a pair.
           if (firstVarIndex == -1) { 
               throw new ACException(Messages.FIELD_NAME_NOT_EXISTED_IN_DATAMODEL, firstVarName);
           }
           
           int secondVarIndex = getVarIndex(varList, secondVarName, false);
           if (secondVarIndex == -1) {
               throw new ACException(Messages.FIELD_NAME_NOT_EXISTED_IN_DATAMODEL, secondVarName);
           }
           
           customerPairIndexList.add(new Tuple2<Integer, Integer>(firstVarIndex, secondVarIndex));

       }
   }

	/**
	 * Sizes the three flag matrices, flags the pairs the options ask for, counts them, and picks
	 * the inner matrix structure from the share of flagged pairs.
	 */
	private void parseBivStatFlagMatrix(ParamParser parser){
		
		int sparseThreshold= parser.getInt("bivPairSparseThreshold");
		int numScaVars = getNumOfScaVars();
		int numCatVars = getNumOfCatVars();
		//First, we only create flag matrix based on number of indexes 		
		scaBivFlagMatrix = createFlagMatrix(numScaVars, sparseThreshold);
		catBivFlagMatrix = createFlagMatrix(numCatVars, sparseThreshold);
		
		scaByCatFlagMatrix = createFlagMatrix(numScaVars, numCatVars,  sparseThreshold);
		
		// Reset here because updateFlagMatrix increments it once per call.
		totalBivariatePairs = 0;		
		//update bivterm matrix according to configurations included those target input pairs 		
		boolean isComputeAllTargetInputPair = parser.getBool("computeAllTargetInputPairs");
		boolean isComputeBivStats4BDP = parser.getBool("computeBivStatsForBDP");
				
		// Maps a full varList index to its position in scaIndexList, which is how the flag
		// matrices are indexed.
		Map<Integer, Integer> full2ScaIndexMap = new HashMap<Integer, Integer>(scaIndexList.size());
		for (int i = 0; i < scaIndexList.size(); ++i) {
			
		    Integer fullIndex = scaIndexList.get(i);
		    full2ScaIndexMap.put(fullIndex, i);
		}
		Map<Integer, Integer> full2CatIndexMap = new HashMap<Integer, Integer>(catIndexList.size());
		for (int i = 0; i < catIndexList.size(); ++i) {
		    
		    Integer fullIndex = catIndexList.get(i);
		    full2CatIndexMap.put(fullIndex, i);
		}

		// computeBivStatsForBDP alone adds only target-by-input pairs; computeAllTargetInputPairs
		// also adds the pairs below.
		if (isComputeAllTargetInputPair || isComputeBivStats4BDP) {
			for (Integer tagIndex : targetIndexList) {
			    
				for (Integer inIndex : inputIndexList) {
					
				    updateFlagMatrix(tagIndex, inIndex, full2ScaIndexMap, full2CatIndexMap);
				}
			}
		}
		
		if (isComputeAllTargetInputPair) {
		    
			// j < i visits each unordered pair of distinct inputs once; for example 3 inputs give
			// 3 pairs.
			for (int i = 0; i < inputIndexList.size(); ++i) {
			    
				for (int j = 0; j < i; j++) {					
				    
					updateFlagMatrix(inputIndexList.get(i), inputIndexList.get(j), full2ScaIndexMap, full2CatIndexMap);
				}
			}
			
			for (int i = 0; i < targetIndexList.size(); ++i) {
			    
				for (int j = 0; j < i; j++) {
				        
					updateFlagMatrix(targetIndexList.get(i), targetIndexList.get(j), full2ScaIndexMap, full2CatIndexMap);
				}
			}
		}

		// Customer and selected pairs are flagged too; a pair already flagged above is counted
		// again.
		if (customerPairIndexList != null) {
		    
			for (Tuple2<Integer, Integer> tup : customerPairIndexList ) {
			    
				updateFlagMatrix(tup.first, tup.second, full2ScaIndexMap, full2CatIndexMap);
			}
		}
		
		//use sparse inner matrices when few of all possible pairs are flagged
        double innerMatrixStructureThreshold = parser.getDouble("innerMatrixStructureThreshold");
        // Long casts keep the products from overflowing int. Example: 3 sca and 2 cat fields give
        // 3 + 1 + 6 = 10 possible pairs, so with a threshold of 0.2 the factory turns sparse when
        // fewer than 2 pairs are flagged.
        long fullMatrixSize = (long)numScaVars *(numScaVars -1)/2 + (long)numCatVars*( numCatVars -1)/2 
                + (long)numCatVars * numScaVars;
        if(totalBivariatePairs < fullMatrixSize*innerMatrixStructureThreshold){
           matrixFactory  =  new DEMatrixFactory(MatrixType.SPARSE);
        }
		
		log.debug("Total \""+totalBivariatePairs+" \"pairs need to be computed by DE");
	}
	
	/**
	 * Compares the number of distinct unordered pairs with sparseThreshold; for example dim 100
	 * gives 4950 pairs, sparse when the threshold is below that. A zero dimension yields an
	 * uninitialised dense matrix.
	 */
	private DESymMatrix<Boolean> createFlagMatrix(int dim, int sparseThreshold){
	    
	    DESymMatrix<Boolean> result = null;
	    if(dim > 0){
	        long fullSize = (long) dim * (dim-1)/2;
	        if(fullSize > sparseThreshold){
	            result = new DESparseSymMatrix<Boolean>();
	            result.init(dim);
	        }
	        else{
	            result = new DEDenseSymMatrix<Boolean>();
	            result.init(dim);
	        }
	    }
	    else{
	        result = new DEDenseSymMatrix<Boolean>();
	    }
	    
	    return result;
	}
	
	/**
	 * Uses the full rows-by-columns count; if either dimension is zero the matrix is left
	 * uninitialised.
	 */
	private DERectMatrix<Boolean> createFlagMatrix(int numRows, int numCols, int sparseThreshold){
        
        DERectMatrix<Boolean> result = null;
        if(numRows > 0 && numCols > 0){
            long fullSize = (long) numRows * numCols;
            if(fullSize > sparseThreshold){
                
                result = new DESparseRectMatrix<Boolean>();
                result.init(numRows, numCols);
            }
            else{
                
                result = new DEDenseRectMatrix<Boolean>();
                result.init(numRows, numCols);
            }
        }
        else{
            
            result = new DEDenseRectMatrix<Boolean>();
        }
        
        return result;
    }
	
	/**
	 * Routes a pair of full indexes to the matching flag matrix, mapping full indexes to positions
	 * within scaIndexList or catIndexList. A field in both maps counts as continuous, because the
	 * sca map is checked first.
	 */
	private void updateFlagMatrix(int rowFullIndex, int colFullIndex,
	        Map<Integer, Integer> full2ScaIndexMap,
	        Map<Integer, Integer> full2CatIndexMap) {
	    
	 
        boolean rowScaVar = full2ScaIndexMap.containsKey(rowFullIndex);
        boolean colScaVar = full2ScaIndexMap.containsKey(colFullIndex);
        if (rowScaVar) {  
            
            if (colScaVar) {
                
                scaBivFlagMatrix.set(full2ScaIndexMap.get(rowFullIndex), full2ScaIndexMap.get(colFullIndex), true);
            } else {
                
                // A column that is not continuous is looked up in the categorical map, so every
                // pair field must be in one of the two lists.
                scaByCatFlagMatrix.set(full2ScaIndexMap.get(rowFullIndex), full2CatIndexMap.get(colFullIndex), true);
            }
        }
        else if (colScaVar) {
            // the first index is cat, second one is sca
            scaByCatFlagMatrix.set(full2ScaIndexMap.get(colFullIndex), full2CatIndexMap.get(rowFullIndex), true);
        } else {
            
            catBivFlagMatrix.set(full2CatIndexMap.get(rowFullIndex), full2CatIndexMap.get(colFullIndex), true);
        }
        // Counts calls, not distinct pairs, so a pair flagged twice is counted twice.
        ++totalBivariatePairs;
    }
	
	/**
	 * Sorts, then deletes a duplicate next to its equal without advancing i, so longer runs also
	 * shrink to one. Example: [3,1,3,3] sorts to [1,3,3,3] and ends as [1,3].
	 */
	private void removeRepeatedIndexes(List<Integer> indexList){

        Collections.sort(indexList);

        for(int i = 0; i < indexList.size()-1;){
            if(indexList.get(i+1).equals(indexList.get(i))){
                indexList.remove(i+1);
            }
            else{
                i++;
            }
        }
    }
	

	/**
	 * Walks used indexes in ascending order and keeps fields whose role is RecordId; names in
	 * recordIDFieldList only matter if their role is RecordId.
	 */
	private void parseRecordIDIndexes(ParamParser parser, VarList varList) {
	    
	    int maxNumOfRecordIDFields = parser.getInt("maxNumOfRecordIDFields");

		for (Integer index : usedFieldIndexList) {

			Variable var = varList.getVar(index); 
			if( var.getRole() == VariableRole.RecordId 
			        && topNRecordIDIndexList.size() <= maxNumOfRecordIDFields) {
			    
				topNRecordIDIndexList.add(index);
			}				
		}
	}
	
	/**
	 * When a derived DE field with a role refers to an original field whose role is None, pairs
	 * naming the original are renamed to the derived field. Pairs whose two fields are not both
	 * Input or Target are then dropped. The tuples and the list are changed in place.
	 */
	private void verifySelectedPairs(List<Tuple2<String, String>> selectedPairs, VarList varList){
        
        Map<String, String> nameMap = new HashMap<String, String>(varList.size());
        for(Variable var : varList){
            
            if(var instanceof DEVariable){
                //if original field is filter out, then the transformed field should use propagated role
                DEVariable deVar = (DEVariable) var;
                if(deVar.isDerivedField() && deVar.getRole() != VariableRole.None){
                    
                    Variable orgVar = varList.getVar(deVar.getReferVarIndex());
                    if(orgVar == null){
                        
                        throw new ACException("Original field is missed for a transformed field", ACMessages.INTERNAL_ERROR);
                    }
                    
                    if(orgVar.getRole() == VariableRole.None){
                        nameMap.put(orgVar.getName(), deVar.getName());
                    }
                } 
            } 
        }
        
        for(Tuple2<String, String> tup : selectedPairs){
            
            if(nameMap.containsKey(tup.first)){
                
                // Rewrites the tuple itself, so the caller's selectedPairs list holds the new
                // names afterwards.
                tup.first = nameMap.get(tup.first);
            }
            
            if(nameMap.containsKey(tup.second)){
                
                tup.second = nameMap.get(tup.second);
            }
        }
        
        // Removal goes through the iterator so the list can shrink during the loop.
        for(Iterator<Tuple2<String, String>> it = selectedPairs.iterator(); it.hasNext();){
            
            Tuple2<String, String> pair = it.next();
            if(!(isInputOrTarget(pair.first, varList) && isInputOrTarget(pair.second, varList))){
                
                it.remove();
            }
        }
    }
	
	/**
	 * Throws for a name not in varList instead of returning false, so one unknown pair name fails
	 * the whole parse.
	 */
	private boolean isInputOrTarget(String name, VarList varList){
        
        Variable var = varList.getVar(name);
        
        if (var == null) {
            
            throw new ACException(Messages.FIELD_NAME_NOT_EXISTED_IN_DATAMODEL, name);
        }
        
        VariableRole role = var.getRole();
        return (role == VariableRole.Input || role == VariableRole.Target);

    }
}
