/*
 * Turns a parameter set into a Settings object. It resolves the evaluation, group-and-profile and
 * per-model predictor field names against the VarList into integer column indices, then copies the
 * numeric options across and asks Settings to verify them. parse drives the work, and each private
 * parse*Fields helper fills one part of the same Settings instance. All of those helpers resolve
 * names through FindAndCheckFieldname, which throws ACException for a name that is not in the
 * VarList. The sendWarning field, set by a full parse before the helpers run, decides whether a
 * repeated field name produces a warning or is dropped quietly.
 */
package com.qualara.ac.cme.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.model.cluster.ClusteringModel;
import com.qualara.ac.cme.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** 
 * parse ParameterObj and build settings
 *
 */
public class SettingParser {
	
    private static Logger log = LogManager.getLogger(SettingParser.class);
    private VarList varList;
    private Parameters parameters;
    private ParamParser parser;
    private List<ClusteringModel> clusterModel;
    /**
     * Set only by parse(false) and never cleared, so after one full parse any later parse(true) on
     * the same instance also reports duplicates instead of skipping them silently.
     */
    private boolean sendWarning = false; 
    private ACMessageService msg = null; 
    /**
     * SettingParser constructor that set the variables 
     */
    public SettingParser(VarList varList, 
            			 Parameters parameters, 
            			 List<ClusteringModel> clusterModel,
            			 ACMessageService msg) {
        this.varList = varList;
        this.parameters = parameters;
        // The parser is derived once here, so every parse call reads the parameter set given to
        // the constructor.
        this.parser = ParamParser.getParser(parameters);
        this.clusterModel = clusterModel;
        this.msg = msg;  
    }

    /**
     * This method is created for overloading, this version of 
     * parse(boolean onlyParameter) parses all the parameters
     */
    public Settings parse() {
        return parse(false); 
    }
    /**
     * This method parses a subset of the parameters. User needs to pass an 
     * additional parameter.
     * @param onlyParameter : this value determines whether to parse all the parameters
     *                     or a subset of the parameters     
     * @return the Settings object to save user settings
     */
    public Settings parse(boolean onlyParameter) {
        // Must run before the field helpers below, because they read sendWarning to choose between
        // warning about duplicates and ignoring them.
        if (!onlyParameter) {
            sendWarning = true; 
        }
        
        Settings settings = new Settings(msg);
        parseEvaluationFields(settings);
        parseGroupProfileFields(settings);
        
        // Modeling fields and the full field list are built only in a full parse; a parameter-only
        // parse does not touch them.
        if (!onlyParameter) {
            parseModelingFields(settings);
            settings.createAllFields(varList);
        }
        
        int numBin = parser.getInt("numBins");
        settings.setNumBinsOfDistribution(numBin);
        
        numBin = parser.getInt("numExtEvalCats");
        settings.setNumBinsOfExternalEvaluation(numBin);
        
        double sigLevel = parser.getDouble("sigLevel");
        settings.setSigLevel(sigLevel);
        
        int topN = parser.getInt("maxNumImportantFields");
        settings.setTopNfields(topN);
        
        double beta = parser.getDouble("FMeasureBeta");
        settings.setFmeasure_beta(beta);
        
        // The optional bin-compute count below is set only after verifyParameters has run.
        settings.verifyParameters();
        
        // Optional parameter: when it is absent, Settings keeps whatever value it already holds.
        if(parser.hasParam("NumberOfConts4BINCOMPUTE")) {
        	settings.setSuppNumOfConts(parser.getInt("NumberOfConts4BINCOMPUTE"));
        }

        return settings; 
        
    }
    
    
    /**
     * Resolves evaluationFieldList into separate continuous and categorical index arrays in
     * first-seen order. A null or empty list, or one holding only blank names, leaves both
     * evaluation index settings untouched, because each setter is called only when its list is
     * non-empty.
     */
    private void parseEvaluationFields(Settings settings) {
        List<String> strEvaluation 
            = parser.getStringList("evaluationFieldList");
        
        if (strEvaluation != null && strEvaluation.size() > 0) {
            List<Integer> contVarInd = new ArrayList<Integer>();
            List<Integer> catVarInd = new ArrayList<Integer>();
            
            List<String> duplicatedVars = new ArrayList<String>();
            for (String fieldName : strEvaluation) {
                
                // Blank or null entries are skipped, but any other name must exist in the VarList
                // or FindAndCheckFieldname throws.
                if((fieldName != null && fieldName.length() != 0)){
                    int index = FindAndCheckFieldname(varList,
                            fieldName);
                    boolean isCont = varList.getVar(index).isContinuous();
                    
                    boolean isDuplicated =
                            checkDuplicatedField(contVarInd, 
                                    catVarInd, index, isCont);
                    
                    // A repeated field is never added twice: with sendWarning it is recorded once
                    // for the warning, otherwise it is just skipped.
                    if (isDuplicated) {
                        if (sendWarning) {
                            if (!duplicatedVars.contains(fieldName)) {
                                duplicatedVars.add(fieldName);
                            }
                        }    
                        else {
                            continue;
                        }
                    }
                    else {
                        if (isCont) {
                            contVarInd.add(index);
                        }
                        else {
                        	// A categorical field whose encoder reports zero or fewer categories
                        	// is dropped without a warning; a field with no encoder is kept.
                        	if (varList.getVar(index).getEncoder() != null &&
                        			varList.getVar(index).getEncoder().getNumOfCategories() <= 0) {
                        		continue;
                        	}
                          catVarInd.add(index);
                        }
                    }
                }
            }
            
            // The limit of 10 counts only the kept, distinct fields, so duplicates and dropped
            // categorical fields do not count toward it.
            if (contVarInd.size() + catVarInd.size() > 10) {
                throw new ACException(Messages.EE_TOO_MANY_EVALUATIONFIELDS);
            }
            
            // Duplicate names are joined with slashes into one warning argument, e.g. duplicates a
            // and b give "a/b".
            if (duplicatedVars.size() > 0) {
                String tempFieldNames = duplicatedVars.get(0);
                for (int i = 1; i < duplicatedVars.size(); i++) {
                    tempFieldNames = tempFieldNames + "/";
                    tempFieldNames = tempFieldNames
                             + duplicatedVars.get(i);
                }
                
                settings.sendWarningMessage(
                        Messages.EE_DUPLICATED_EVA_FIELD, tempFieldNames);
            }
            
            if (contVarInd.size() > 0) {
                int[] contInd 
                    = new int[contVarInd.size()];
                
                for (int i = 0; i < contVarInd.size(); i++) {
                    contInd[i] = contVarInd.get(i);
                }
                
                settings.setEvaluationContIndex(contInd);
            }
            
            if (catVarInd.size() > 0) {
                int[] catInd 
                    = new int[catVarInd.size()];
                for (int i = 0; i < catVarInd.size(); i++) {
                    catInd[i] = catVarInd.get(i);
                }
                
                settings.setEvaluationCatIndex(catInd);
            }
        }
    }
    
    /**
     * Resolves groupAndProfileClusterFieldList into parallel lists of names and VarList indices,
     * keeping the first occurrence of each field in its original order. Unlike evaluation fields,
     * duplicates are checked across all kinds at once and no category count is checked.
     */
    private void parseGroupProfileFields(Settings settings) {
        List<String> strGroupAndProfFileds 
            = parser.getStringList("groupAndProfileClusterFieldList");
        
        List<String> groupAndProfileFieldArray = null;
        
        if (strGroupAndProfFileds != null 
                 && strGroupAndProfFileds.size() > 0) {
            List<Integer> varInds = new ArrayList<Integer>();
            groupAndProfileFieldArray = new ArrayList<String>();
            
            List<String> duplicatedVars = new ArrayList<String>();
            for (String fieldName : strGroupAndProfFileds) {
                
                if ((fieldName == null || fieldName.length() == 0)) {
                    continue;
                }
                
                int index = FindAndCheckFieldname(varList,
                       fieldName);
                
                boolean isDuplicated = varInds.contains(index);
                if (isDuplicated) {
                    if (sendWarning) {
                        if (!duplicatedVars.contains(fieldName)) {
                            duplicatedVars.add(fieldName);
                        }
                    }    
                    else {
                        continue;
                    }
                }
                else {
                    varInds.add(index);
                    groupAndProfileFieldArray.add(fieldName);
                    
                }    
            }
            
            // Up to 10 distinct fields are allowed; the check runs after duplicates have been
            // removed.
            if (groupAndProfileFieldArray.size() > 10) {
                throw new ACException(
                        Messages.EE_TOO_MANY_GRP_PRO_FIELDS);
            }
            
            if (duplicatedVars.size() > 0) {
                String tempFieldNames = duplicatedVars.get(0);
                for (int i = 1; i < duplicatedVars.size(); i++) {
                    tempFieldNames = tempFieldNames + "/";
                    tempFieldNames = tempFieldNames
                             + duplicatedVars.get(i);
                }
                
                settings.sendWarningMessage(
                         Messages.EE_DUPLICATED_GROUPANDPROFILE_FIELD,
                         tempFieldNames);
            }
            
            // Names and indices are set together and stay aligned position by position; if the
            // list held only blank names, both are set empty rather than left unset.
            settings.setGroupAndProfileFieldArray(groupAndProfileFieldArray);
            
            int[] intVarInds = new int[varInds.size()];
            for (int i = 0; i < intVarInds.length; i++) {
                intVarInds[i] = varInds.get(i);
            }
            settings.setGroupAndProfileFields(intVarInds);
        }  
    }
    
    /**
     * Builds one OneModelFieldIndex per clustering model, in clusterModel order, and appends each
     * to the model settings list. The continuous/categorical split follows each predictor's own
     * flags rather than its VarList entry. A predictor that is neither continuous nor categorical
     * is dropped, but only after its name has been checked against the VarList.
     */
    private void parseModelingFields(Settings settings) {
        
        for (ClusteringModel oneClusterModel : clusterModel) {
            
            List<Variable> predictors = oneClusterModel.getPredictors();
            
            List<Integer> contVarInd = new ArrayList<Integer>();
            List<Integer> catVarInd = new ArrayList<Integer>();
            
            if (null != predictors) {
                for (int i = 0; i < predictors.size(); i++) {
                    int index = FindAndCheckFieldname(varList, predictors.get(i).getName());
                    
                    if (predictors.get(i).isContinuous()) {
                        contVarInd.add(index);
                    }
                    else if (predictors.get(i).isCategorical()) {
                        catVarInd.add(index);
                    }
                }
            }
            
            OneModelFieldIndex oneIndex = new OneModelFieldIndex();
            // Empty index lists become zero-length arrays, so every model entry gets both arrays
            // set.
            if (contVarInd.size() > 0) {
                int[] contInd 
                    = new int[contVarInd.size()];
                for (int i = 0; i < contVarInd.size(); i++) {
                    contInd[i] = contVarInd.get(i);
                }
                
                oneIndex.setModelContIndex(contInd);
                
            }
            else {
                oneIndex.setModelContIndex(new int[0]);
            }
            
            if (catVarInd.size() > 0) {
                int[] catInd 
                    = new int[catVarInd.size()];
                for (int i = 0; i < catVarInd.size(); i++) {
                    catInd[i] = catVarInd.get(i);
                }
                
                oneIndex.setModelCatIndex(catInd);
            }
            else {
                oneIndex.setModelCatIndex(new int[0]);
            }
            
            settings.getModelSetting().add(oneIndex);
        }
    }
    
    /**
     * Looks only in the list that matches the field's kind; because a VarList index always has a
     * single kind, this equals checking both lists.
     */
    private boolean checkDuplicatedField(List<Integer> contVarInd,
            List<Integer> catVarInd, int index, boolean isCont) {
        boolean res = false;
        if (isCont) {
            if (contVarInd.contains(index)) {
                res = true;
            }
        }
        else {
            if (catVarInd.contains(index)) {
               res = true;
            }
        }
        
        return res;
    }
    
    /**
     * Maps a name to its VarList position and turns the -1 not-found result into an ACException
     * carrying the field name, so callers only ever receive a valid index.
     */
    private int FindAndCheckFieldname(VarList varList,
            String fieldName) {
                    
        int index = varList.indexOf(fieldName);   
        if (index == -1) {
            throw new ACException(Messages.EE_FIELD_NOT_FOUND,
                    fieldName);   
        }
        return index;
    }
}
