/*
 * Turns analysis parameters and a variable list into a plan for pairwise (bivariate) statistics.
 * It works out which fields are inputs or targets and splits them by measure and shape:
 * continuous, categorical, list and map. It then decides which pairs get computed and packs them
 * into jobs, each bounded by an estimated memory size. parseParameters is the driver path:
 * thresholds, map fields, field classification, then one of two flag-matrix builders chosen by
 * isRunRRA, which also fills computingPairsPerJob. parseParametersInMR rebuilds the lists and flag
 * matrices from the pairs of a single job. Most lists are appended to, and only resetAllSettings
 * (also run by the constructor) replaces them with empty ones.
 */
package com.qualara.ac.sdp.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.sdp.base.SDPDenseRectMatrix;
import com.qualara.ac.sdp.base.SDPDenseSymMatrix;
import com.qualara.ac.sdp.base.SDPMatrixFactory;
import com.qualara.ac.sdp.base.SDPMessageService;
import com.qualara.ac.sdp.base.SDPRectMatrix;
import com.qualara.ac.sdp.base.SDPSymMatrix;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.computation.BivariateComputationJobAwareSettings;
import com.qualara.ac.sdp.i18n.Messages;
import com.qualara.ac.sdp.stat.corr.CatCatBivStat;
import com.qualara.ac.sdp.stat.corr.CatConBivStat;
import com.qualara.ac.sdp.stat.corr.ConCatBivStat;
import com.qualara.ac.sdp.stat.corr.ConConBivStat;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implements BivariateComputationJobAwareSettings for the whole analysis, while
 * getJobAwareSettings hands out narrower implementations that describe a single job's pairs.
 */
public class DataSummarySettings implements BivariateComputationJobAwareSettings
{
    private final static Logger log = LogManager.getLogger(DataSummarySettings.class);
    /**
     * Holds positions in the variable list, not names. They are appended in variable-list order,
     * and fields named in the input-for-target map come after them.
     */
    protected List<Integer> inputIndexList = null; // includes both categorical variables and continuous variables
    protected List<Integer> targetIndexList = null; // includes both categorical variables and continuous variables
    protected Map<Integer, List<Integer>> subIndexForListInput = null; // the key is the index of list field, the list contains index of
    // all sub fields selected in input;
    protected int frequencyWeightIndex = -1; // index of frequency weight field
    /**
     * Filled in getInputTargetIndexList from SDPUtils.parseInputForTargetList. Keys are target
     * field names and values are the names of the inputs paired with each target.
     */
    protected Map<String, List<String>> inputFieldListForTarget = null; // contains input,target pairs selected by user.
    /**
     * Filled by parseAllInputTargetPairs with field names in input-input, target-target and then
     * input-target order. Only the per-job path calls that method.
     */
    protected List<Tuple2<String, String>> allInputTargetFieldPairList = null;// include all fields (both input and target)

    // pairs
    protected List<Integer> catIndexList = null; // index of the categorical variables
    /**
     * Subset of catIndexList holding the non-list categorical fields whose encoder reports zero
     * categories. These fields stay in catIndexList as well.
     */
    public List<Integer> noValCatIndexList = null;
    /**
     * Categorical list fields that were not named in mapFieldList. Named ones go to mapIndexList
     * instead.
     */
    protected List<Integer> catListIndexList = null;
    /**
     * Created lazily by parseMapFieldSettings and not replaced by resetAllSettings, so it keeps
     * growing if map settings are parsed again. Classification reads it to route categorical list
     * fields into mapIndexList.
     */
    protected List<Integer> orgMapIndexList = null; // index of map variables that are categorical
    protected List<Integer> mapIndexList = null; // index of all the map variables
    /**
     * Filled only by getNewScaCatIndexList on the isRunRRA path, and sorted ascending there.
     */
    protected List<Integer> newCatIndexList = null; // categorical index list including continuous inputs
    protected List<Integer> scaIndexList = null; // index of the continuous variables
    /**
     * Continuous list fields. The driver-path builder places their pairs with targets into jobs,
     * but these pairs are not counted in numOfScaBivPairs.
     */
    protected List<Integer> scaListIndexList = null;
    protected List<Integer> newScaIndexList = null; // continuous index list excluding continuous inputs
    /**
     * Parallel to scaIndexList: entry k is true when scaIndexList.get(k) is an input field and
     * false when it is a target.
     */
    protected List<Boolean> scaUniFlagList = null; // flag of uni biv stat for the continuous variables

    /**
     * Only the lower triangle (row greater than column) is written. Rows and columns are positions
     * in scaIndexList, or in newScaIndexList on the isRunRRA path, not field indexes.
     */
    protected SDPSymMatrix<Boolean> scaBivFlagMatrix = null; // flag of biv stat for 2 continuous variables
    /**
     * Lower triangle indexed by position in catIndexList, or in newCatIndexList on the isRunRRA
     * path. Each unordered pair has exactly one cell.
     */
    protected SDPSymMatrix<Boolean> catBivFlagMatrix = null; // flag of biv stat for 2 categorical variables
    /**
     * Every cell of the full rectangle is written, true or false, by whichever builder ran last.
     */
    protected SDPRectMatrix<Boolean> scaByCatFlagMatrix = null; // flag of biv stat for continuous and categorical variables

    /**
     * Flags for list inputs against targets. They are created only while null and are not touched
     * by resetAllSettings. parseBivFlagMatrix sizes them by all targets and indexes them by
     * position in targetIndexList. initBivStatMatrix sizes the ByCon lists by continuous targets
     * and the ByCat lists by categorical targets, and indexes each within its own type.
     */
    protected List<Boolean> scaListInputByConFlagList = null;
    protected List<Boolean> scaListInputByCatFlagList = null;
    protected List<Boolean> catListInputByConFlagList = null;
    protected List<Boolean> catListInputByCatFlagList = null;

    /**
     * Same creation and indexing scheme as the list-input flags, but for fields named in
     * mapFieldList.
     */
    protected List<Boolean> mapInputByConFlagList = null;
    protected List<Boolean> mapInputByCatFlagList = null;

    /**
     * Divisors used by both getRecommendedNumOfReducer versions. parseThresholdSettings overwrites
     * these defaults, and a zero value makes the integer division there throw ArithmeticException.
     */
    protected int numOfScaBivPairsPerKey = 100000; // num of pairs allocated to each reducer in
    // continuous by continuous pairs
    protected int numOfScaCatPairsPerKey = 10000; // num of pairs allocated to each reducer in
    // continuous by categorical pairs
    protected int numOfCatBivPairsPerKey = 1000; // num of pairs allocated to each reducer in
    // categorical by categorical pairs

    protected int numOfMemoryPerJob = 100; // memory (in MB) used for each job

    // Computing pairs in each job
    protected List<List<Tuple2<Integer, Integer>>> computingPairsPerJob = null;

    /**
     * Scalar pair counts per kind, zeroed and recounted by whichever flag builder ran last. List
     * and map pairs are not included.
     */
    protected int numOfScaBivPairs = 0;
    protected int numOfCatBivPairs = 0;
    protected int numOfScaCatBivPairs = 0;

    /**
     * Returned unchanged both by this object and by every job view built in getJobAwareSettings.
     */
    protected int mapSplitThreshould = 10000;

    /**
     * Read after parsing by getNumOfBivPairsCurJob and the flag builders. It stays null if a parse
     * method received a null variable list.
     */
    protected VarList varList = null;

    /**
     * Not used by the parsing code; it is only handed out through getMatrixFactory.
     */
    private SDPMatrixFactory matrixFactory = new SDPMatrixFactory();

    /**
     * Read from the isRunRRA parameter. It selects the builder path and widens isComputeBivStat to
     * also accept input-input and target-target pairs.
     */
    private boolean isRunRRA = false;


    /**
     * Runs resetAllSettings so every index list, flag matrix and the job list exist before any
     * parse method appends to them.
     */
    public DataSummarySettings()
    {
        resetAllSettings();
    }

    /**
     * A null varList returns at once and leaves all settings untouched. Otherwise the order of
     * steps matters. Map fields are parsed first, because getInputTargetIndexList and the type
     * classification read orgMapIndexList. Classification must finish before a flag builder walks
     * scaIndexList and catIndexList.
     */
    public void parseParameters(Parameters params, VarList varList)
    {
        if (varList == null) // do nothing
        {
            // there is no variable list.
            return;
        }
        this.varList = varList;
        ParamParser parser = ParamParser.getParser(params);

        isRunRRA = parser.getBool("isRunRRA");
        // Sets the pair divisors and the per-job memory limit that the builder below uses while
        // packing jobs.
        parseThresholdSettings(parser);
        parseMapFieldSettings(parser, varList);
        parseFieldSettings(params, varList);
        // Both builders fill the three flag matrices, recount the pairs and append jobs to
        // computingPairsPerJob. Only the non-RRA builder also handles list and map inputs.
        if (!isRunRRA)
        {
            parseBivFlagMatrix(params);
        }
        else
        {
            parseNewBivFlagMatrix(params);
        }

    }

    /**
     * Rebuilds settings for one job from the pairs assigned to it, so the flags reflect only
     * bivPairList. computingPairsPerJob gets no new jobs on this path.
     */
    public void parseParametersInMR(Parameters params, VarList varList, List<Tuple2<Integer, Integer>> bivPairList)
    {
        if (varList == null) // do nothing
        {
            // there is no variable list.
            return;
        }

        this.varList = varList;
        ParamParser parser = ParamParser.getParser(params);

        isRunRRA = parser.getBool("isRunRRA");

        parseThresholdSettings(parser);
        parseMapFieldSettings(parser, varList);
        // Role lists are derived from the whole variable list only while one of them is still
        // empty. The returned used-field list is discarded, because parseMRFieldSettings works out
        // its own from the pairs.
        if (inputIndexList.isEmpty() || targetIndexList.isEmpty())
        {
            getInputTargetIndexList(params, varList);
        }

        parseMRFieldSettings(params, varList, bivPairList);
        this.frequencyWeightIndex = varList.indexOfFrequenceWeight();
    }


    /***************************************************************************************
     * to get the total computation chunks
     * 
     * @return
     ***************************************************************************************/
    @Override
    public int getRecommendedNumOfReducer()
    {
        // Starts at one and adds one reducer per full block of pairs of each kind, using integer
        // division. For example, 250000 continuous pairs, 500 categorical pairs and 15000 mixed
        // pairs with the default divisors give 1 + 2 + 0 + 1 = 4.
        int result = 1; // at least 1 job
        result += numOfScaBivPairs / numOfScaBivPairsPerKey;
        result += numOfCatBivPairs / numOfCatBivPairsPerKey;
        result += numOfScaCatBivPairs / numOfScaCatPairsPerKey;

        return result;
    }

    /**
     * return the number of pairs need to be computed, it might be different from the total pairs of all the variables depending on if a analysis is run partially;
     * 
     * @return
     */
    @Override
    public int getTotalBivPairsNeedComputing()
    {
        // Sums only the scalar pairs the builders flagged. List and map pairs placed into jobs are
        // not part of this total.
        return numOfScaBivPairs + numOfCatBivPairs + numOfScaCatBivPairs;
    }

    public int getNumOfMRJobs()
    {
        // Reflects jobs appended by the builder run in parseParameters; the per-job path adds
        // none.
        return computingPairsPerJob.size();
    }

    public List<Tuple2<Integer, Integer>> getBivPairsForJob(int jobIndex)
    {
        // Throws IndexOutOfBoundsException for any index outside 0 to getNumOfMRJobs() - 1.
        return computingPairsPerJob.get(jobIndex);
    }

    public BivariateComputationJobAwareSettings getJobAwareSettings(int jobIndex)
    {
        // The view keeps a reference to this job's list, so its size is read from that same list
        // object on every call.
        final List<Tuple2<Integer, Integer>> curBivPairList = computingPairsPerJob.get(jobIndex);
        // The counts are taken once here from the variable types, so the reducer recommendation of
        // the view is fixed when the view is created.
        final Tuple3<Integer, Integer, Integer> tup3 = getNumOfBivPairsCurJob(curBivPairList);
        if (log.isDebugEnabled())
        {
            log.debug(String.format("Biviarate pairs for job %d: cont:%d,cat:%d,mixed:%d",
                    jobIndex, tup3.first, tup3.second, tup3.third));
        }

        // Anonymous view that answers the job-aware questions for a single job, while reusing the
        // enclosing object's divisors and map split threshold.
        return new BivariateComputationJobAwareSettings()
        {
            @Override
            public int getRecommendedNumOfReducer()
            {
                // Same formula as the outer method but applied to this job's counts. The divisors
                // are read from the enclosing object on each call.
                int result = 1; // at least 1 job
                result += tup3.first / numOfScaBivPairsPerKey;
                result += tup3.second / numOfCatBivPairsPerKey;
                result += tup3.third / numOfScaCatPairsPerKey;

                return result;
            }

            @Override
            public int getTotalBivPairsNeedComputing()
            {
                // Uses the raw list size, which includes list and map pairs, unlike the outer
                // total that sums only the scalar counts.
                return curBivPairList.size();
            }

            @Override
            public int getMapSplitThreshould()
            {
                return mapSplitThreshould;
            }
        };
    }

    public long getNumOfAllPairs()
    {
        long numOfAllPairs = 0;

        // For m = 4 inputs and n = 2 targets the sum is 6 + 1 + 8 = 15. That is the same number of
        // pairs parseAllInputTargetPairs produces for the same roles.
        final int m = inputIndexList.size();
        final int n = targetIndexList.size();

        // m(m-1)/2 is the number of forword operations on input set
        // n(n-1)/2 is the number of backword operations on target set
        // mn is the number of forword operations across two sets.
        // Theoretically they are sufficient to cover all computations.
        numOfAllPairs += (m * (m - 1) / 2 + n * (n - 1) / 2 + m * n);

        return numOfAllPairs;
    }

    public List<Integer> getInputIndexList()
    {
        return inputIndexList;
    }

    public List<Integer> getTargetIndexList()
    {
        return targetIndexList;
    }

    /**
     * When present, each sub-index list has been sorted ascending by parseFieldSettings.
     */
    public Map<Integer, List<Integer>> getSubIndexForListInput()
    {
        return subIndexForListInput;
    }

    public int getFrequencyWeightIndex()
    {
        return frequencyWeightIndex;
    }

    public List<Tuple2<String, String>> getAllInputTargetFieldPairList()
    {
        return allInputTargetFieldPairList;
    }

    /**
     * memory (in MB) allocated for each job
     * 
     * @return
     */
    public int getNumOfMemoryPerJob()
    {
        return numOfMemoryPerJob;
    }

    public int getNumOfScaBivPairs()
    {
        return numOfScaBivPairs;
    }

    public int getNumOfCatBivPairs()
    {
        return numOfCatBivPairs;
    }

    public int getNumOfScaCatBivPairs()
    {
        return numOfScaCatBivPairs;
    }

    /**
     * The setters replace the held list wholesale. The parse methods append to whatever list is
     * held at the time.
     */
    public void setCatIndexList(List<Integer> catIndexList)
    {
        this.catIndexList = catIndexList;
    }

    public void setCatListIndexList(List<Integer> catListIndexList)
    {
        this.catListIndexList = catListIndexList;
    }

    public void setScaIndexList(List<Integer> scaIndexList)
    {
        this.scaIndexList = scaIndexList;
    }

    public void setScaListIndexList(List<Integer> scaListIndexList)
    {
        this.scaListIndexList = scaListIndexList;
    }

    public void setNoValCatIndexList(List<Integer> noValueCatIndexList)
    {
        noValCatIndexList = noValueCatIndexList;
    }

    public List<Integer> getNoValCatIndexList()
    {
        return noValCatIndexList;
    }

    public void setMapIndexList(List<Integer> mapIndexList)
    {
        this.mapIndexList = mapIndexList;
    }

    public List<Integer> getCatIndexList()
    {
        return catIndexList;
    }

    public List<Integer> getCatListIndexList()
    {
        return catListIndexList;
    }

    public List<Integer> getMapIndexList()
    {
        return mapIndexList;
    }

    public List<Integer> getScaIndexList()
    {
        return scaIndexList;
    }

    public List<Integer> getScaListIndexList()
    {
        return scaListIndexList;
    }

    public List<Boolean> getScaUniFlagList()
    {
        return scaUniFlagList;
    }

    public SDPSymMatrix<Boolean> getScaBivFlagMatrix()
    {
        return scaBivFlagMatrix;
    }

    public SDPSymMatrix<Boolean> getCatBivFlagMatrix()
    {
        return catBivFlagMatrix;
    }

    /** rows index are continuous columns are categorical */
    public SDPRectMatrix<Boolean> getScaByCatFlagMatrix()
    {
        return scaByCatFlagMatrix;
    }

    public List<Integer> getNewCatIndexList()
    {
        return newCatIndexList;
    }

    public List<Integer> getNewScaIndexList()
    {
        return newScaIndexList;
    }

    
    public void setNewCatIndexList(List<Integer> newCatIndexList)
    {
        this.newCatIndexList = newCatIndexList;
    }

    public void setNewScaIndexList(List<Integer> newScaIndexList)
    {
        this.newScaIndexList = newScaIndexList;
    }

    public List<Boolean> getScaListInputByConFlagList()
    {
        return scaListInputByConFlagList;
    }

    public List<Boolean> getScaListInputByCatFlagList()
    {
        return scaListInputByCatFlagList;
    }

    public List<Boolean> getCatListInputByConFlagList()
    {
        return catListInputByConFlagList;
    }

    public List<Boolean> getCatListInputByCatFlagList()
    {
        return catListInputByCatFlagList;
    }

    public List<Boolean> getMapInputByConFlagList()
    {
        return mapInputByConFlagList;
    }

    public List<Boolean> getMapInputByCatFlagList()
    {
        return mapInputByCatFlagList;
    }

    /**
     * Get the number of scalar variables selected for analysis
     * 
     * @return
     */
    public int getNumOfScaVars()
    {
        // Guards against a list set to null through a setter, reporting zero fields in that case.
        if (scaIndexList != null)
            return scaIndexList.size();
        else
            return 0;
    }

    /**
     * Get the number of categorical variables selected for analysis
     * 
     * @return
     */
    public int getNumOfCatVars()
    {
        if (catIndexList != null)
            return catIndexList.size();
        else
            return 0;
    }

    /**
     * Get the number of scalar list variables selected for analysis
     * 
     * @return
     */
    public int getNumOfScaListVars()
    {
        if (scaListIndexList != null)
            return scaListIndexList.size();
        else
            return 0;
    }

    /**
     * Get the number of categorical list variables selected for analysis
     * 
     * @return
     */
    public int getNumOfCatListVars()
    {
        if (catListIndexList != null)
            return catListIndexList.size();
        else
            return 0;
    }

    /**
     * Get the number of map field variables selected for analysis
     * 
     * @return
     */
    public int getNumOfMapFieldVars()
    {
        if (mapIndexList != null)
            return mapIndexList.size();
        else
            return 0;
    }

    public int getNumOfScaBivPairsPerKey()
    {
        return numOfScaBivPairsPerKey;
    }

    public int getNumOfScaCatPairsPerKey()
    {
        return numOfScaCatPairsPerKey;
    }

    public int getNumOfCatBivPairsPerKey()
    {
        return numOfCatBivPairsPerKey;
    }

    public SDPMatrixFactory getMatrixFactory()
    {
        return matrixFactory;
    }

    /**
     * return map split threshould setting
     * 
     * @return
     */
    @Override
    public int getMapSplitThreshould()
    {
        return mapSplitThreshould;
    }

    /**
     * Walks varList in order with a running position i, so the stored indexes are positions in the
     * variable list. Input and target fields join their role list and the returned list, while
     * typeless ones only raise a warning and are left out. Fields named in the input-for-target
     * map are then added with their roles changed. The combined list is sorted before return, but
     * the role lists keep their insertion order.
     */
    private List<Integer> getInputTargetIndexList(Parameters params, VarList varList)
    {
        // Only an initial capacity taken from the declared input and target counts; the list grows
        // if fields from the input-for-target map are added later.
        final List<Integer> usedFieldIndexList = new ArrayList<Integer>(varList.indexesOfInputs().size()
                + varList.indexesOfTargets().size());
        int i = 0;
        for (Variable var : varList)
        {
            if (var.getRole() == VariableRole.Input || var.getRole() == VariableRole.Target)
            {
                if (var.getMeasureLevel() == MeasureLevel.Typeless)
                {
                    SDPMessageService.getIntance().sendWarningMessage(Messages.TYPELESS_VAR, var.getName());
                }
                else
                {
                    if (var.getRole() == VariableRole.Input)
                    {
                        inputIndexList.add(i);
                        usedFieldIndexList.add(i);
                    }
                    else if (var.getRole() == VariableRole.Target)
                    {
                        targetIndexList.add(i);
                        usedFieldIndexList.add(i);
                    }
                }
            }
            i++;
        }
        // Reads orgMapIndexList, so parseMapFieldSettings must have run before this call.
        inputFieldListForTarget = SDPUtils.parseInputForTargetList(params, varList, orgMapIndexList);
        // it might exist some hidden out target
        if (inputFieldListForTarget != null && inputFieldListForTarget.size() > 0)
        {

            Iterator<String> it = inputFieldListForTarget.keySet().iterator();
            while (it.hasNext())
            {
                String target = it.next();
                // find index of the target, if it is not a target yet, add it and set its role to target variable.
                int tIndex = SDPUtils.getFieldIndex(target, varList);
                List<String> inputs = inputFieldListForTarget.get(target);
                // A target named only in the map is appended and its role is switched to Target on
                // the shared varList. Later role checks, including those in parseMRFieldSettings,
                // then see it as a target.
                if (!targetIndexList.contains(tIndex))
                {
                    targetIndexList.add(tIndex);
                    varList.getVar(tIndex).setRole(VariableRole.Target); // this is a hidden out.
                    usedFieldIndexList.add(tIndex);
                }
                Iterator<String> iit = inputs.iterator();
                while (iit.hasNext())
                {
                    // find index of corresponding input, if not exist, it is an error.
                    String input = iit.next();
                    int iIndex = varList.indexOf(input);
                    // An input name that the variable list does not know aborts parsing with an
                    // ACException carrying INTERNAL_ERROR.
                    if (iIndex == -1)
                    {
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    }
                    // An input already present, for example one listed under two targets, is added
                    // only once.
                    if (!inputIndexList.contains(iIndex))
                    {
                        inputIndexList.add(iIndex);
                        varList.getVar(iIndex).setRole(VariableRole.Input); // this is a hidden out.
                        usedFieldIndexList.add(iIndex);
                    }
                }
            }
        }

        Collections.sort(usedFieldIndexList);
        return usedFieldIndexList;
    }

    /**
     * Splits fields for the isRunRRA path. Continuous inputs move to the categorical side,
     * continuous targets stay continuous, and all categorical fields follow. For scaIndexList [2,
     * 5] with field 2 an input and catIndexList [4], newCatIndexList becomes [2, 4] and
     * newScaIndexList becomes [5]. Existing lists are cleared rather than replaced, so anyone
     * holding them sees the new contents.
     */
    private void getNewScaCatIndexList()
    {
        if (newCatIndexList == null)
        {
            newCatIndexList = new ArrayList<Integer>();
        }
        else
        {
            newCatIndexList.clear();
        }

        if (newScaIndexList == null)
        {
            newScaIndexList = new ArrayList<Integer>();
        }
        else
        {
            newScaIndexList.clear();
        }

        for (Integer index : scaIndexList)
        {
            if (inputIndexList.contains(index))
            {
                newCatIndexList.add(index);
            }
            else
            {
                newScaIndexList.add(index);
            }
        }
        for (Integer index : catIndexList)
        {
            newCatIndexList.add(index);
        }
        // Sorting keeps matrix positions in field-index order regardless of which source list each
        // field came from.
        Collections.sort(newScaIndexList);
        Collections.sort(newCatIndexList);
    }

    /**
     * Replaces the role, type, field-pair and job lists and the three flag matrices with empty
     * ones, and sets the weight index back to -1. orgMapIndexList, the six list and map flag
     * lists, the pair counts, the thresholds, isRunRRA and varList keep their values.
     */
    public void resetAllSettings()
    {
        targetIndexList = new ArrayList<Integer>(1);
        inputIndexList = new ArrayList<Integer>(1);

        frequencyWeightIndex = -1;

        catIndexList = new ArrayList<Integer>(1);
        scaIndexList = new ArrayList<Integer>(1);
        noValCatIndexList = new ArrayList<Integer>(1);
        catListIndexList = new ArrayList<Integer>(1);
        scaListIndexList = new ArrayList<Integer>(1);
        newScaIndexList = new ArrayList<Integer>(1);
        newCatIndexList = new ArrayList<Integer>(1);

        mapIndexList = new ArrayList<Integer>(1);

        scaUniFlagList = new ArrayList<Boolean>(1);

        scaBivFlagMatrix = new SDPDenseSymMatrix<Boolean>();
        catBivFlagMatrix = new SDPDenseSymMatrix<Boolean>();
        scaByCatFlagMatrix = new SDPDenseRectMatrix<Boolean>();

        allInputTargetFieldPairList = new ArrayList<Tuple2<String, String>>();

        computingPairsPerJob = new ArrayList<List<Tuple2<Integer, Integer>>>();
    }

    /**
     * Decides by role alone. An input paired with a target, in either order, always qualifies, and
     * with isRunRRA two inputs or two targets qualify too. For example, fields 3 and 7 that are
     * both inputs give false normally and true under isRunRRA. A field in neither set never
     * qualifies.
     */
    private boolean isComputeBivStat(int i, int j, Set<Integer> inputsSet, Set<Integer> targetsSet)
    {
        boolean result = false;
        if ((inputsSet.contains(i) && targetsSet.contains(j)) ||
                (targetsSet.contains(i) && inputsSet.contains(j)))
            result = true;

        if (!result && isRunRRA)
        {
            // if all the pairs are required to be run, then it is computing when either both of them are inputs or both
            // of them are targets
            if ((inputsSet.contains(i) && inputsSet.contains(j)) || (targetsSet.contains(i) && targetsSet.contains(j)))
            {
                result = true;
            }
        }
        return result;
    }

    /**
     * Order-insensitive lookup: both (i, j) and (j, i) are tried because a job may store either
     * order. The result depends on Tuple2's equality and hashing, and each call allocates two
     * tuples.
     */
    private boolean isComputeBivStat(int i, int j, HashSet<Tuple2<Integer, Integer>> pairIndexSet)
    {
        Tuple2<Integer, Integer> t1 = new Tuple2<Integer, Integer>(i, j);
        Tuple2<Integer, Integer> t2 = new Tuple2<Integer, Integer>(j, i);
        boolean result = pairIndexSet.contains(t1) || pairIndexSet.contains(t2);
        return result;
    }

    /**
     * Derives everything from the job's pairs. The distinct fields they touch are collected and
     * sorted, then added to the role lists if missing. They are classified by type as in
     * parseFieldSettings, flagged against the pair set, and finally expanded into field-name
     * pairs.
     */
    private void parseMRFieldSettings(Parameters params, VarList varList, List<Tuple2<Integer, Integer>> bivPairList)
    {
        // collect the distinct field indexes used by the given pairs
        List<Integer> usedFieldIndexList = new ArrayList<Integer>();
        for (Tuple2<Integer, Integer> bivPair : bivPairList)
        {
            if (!usedFieldIndexList.contains(bivPair.first))
                usedFieldIndexList.add(bivPair.first);

            if (!usedFieldIndexList.contains(bivPair.second))
                usedFieldIndexList.add(bivPair.second);
        }
        Collections.sort(usedFieldIndexList);

        // A field whose role is neither Input nor Target joins neither role list, but it is still
        // classified by type in the next loop.
        for (Integer index : usedFieldIndexList)
        {
            Variable var = varList.getVar(index);
            if (var.getRole() == VariableRole.Input)
            {
                if (!inputIndexList.contains(index))
                {
                    inputIndexList.add(index);
                }
            }
            else if (var.getRole() == VariableRole.Target)
            {
                if (!targetIndexList.contains(index))
                {
                    targetIndexList.add(index);
                }
            }
        }

        for (Integer index : usedFieldIndexList)
        {
            Variable var = varList.getVar(index);
            if (var.isContinuous())
            {
                if (var.isList())
                {
                    scaListIndexList.add(index);
                }
                else
                {
                    scaIndexList.add(index);
                    if (inputIndexList.contains(index))
                    {
                        scaUniFlagList.add(true);
                    }
                    else
                    {
                        scaUniFlagList.add(false);
                    }
                }

            }
            else if (var.isCategorical())
            {
                if (var.isList())
                {
                    if (orgMapIndexList != null && orgMapIndexList.contains(index))
                    {
                        mapIndexList.add(index);
                    }
                    else
                    {
                        catListIndexList.add(index);
                    }
                }
                else
                {
                    catIndexList.add(index);
                    // A zero-category categorical field is still kept in catIndexList;
                    // noValCatIndexList only marks it in addition.
                    if (varList.getVar(index).getEncoder().getNumOfCategories() == 0)
                    {
                        noValCatIndexList.add(index);
                    }
                }
            }
        }

        // Flags here come from the job's pair set rather than from roles, so only pairs assigned
        // to this job are marked.
        if (!isRunRRA)
        {
            initBivStatMatrix(bivPairList);
        }
        else
        {
            initNewBivStatMatrix(bivPairList);
        }
        // Appends to allInputTargetFieldPairList without clearing it first.
        parseAllInputTargetPairs(varList);
    }

    /**
     * Marks each scalar pair whose two field indexes appear in the job's pair set, in either
     * order, and recounts the three pair totals. For list and map inputs it sets a per-target flag
     * whenever such an input is paired with that target. It reads the varList field, so it relies
     * on parseParametersInMR having stored it first.
     */
    private void initBivStatMatrix(List<Tuple2<Integer, Integer>> bivPairList)
    {
        HashSet<Tuple2<Integer, Integer>> pairIndexSet = new HashSet<Tuple2<Integer, Integer>>();
        pairIndexSet.addAll(bivPairList);
        // continuous by continuous biv flag matrix initialization
        final int numScaVar = scaIndexList.size();
        final int numCatVar = catIndexList.size();
        scaBivFlagMatrix.init(numScaVar);
        numOfScaBivPairs = 0;
        // Only i greater than j is visited, so each unordered pair is checked once; 4 continuous
        // fields give 6 checks.
        for (int i = 1; i < numScaVar; i++)
        {
            for (int j = 0; j < i; j++)
            {
                // if bivariate pair exists, then compute the bivariate stats
                if (isComputeBivStat(scaIndexList.get(i), scaIndexList.get(j), pairIndexSet))
                {
                    scaBivFlagMatrix.set(i, j, true);
                    numOfScaBivPairs++;
                }
                else
                {
                    scaBivFlagMatrix.set(i, j, false);
                }
            }
        }
        log.debug("Number of continuous pairs:" + numOfScaBivPairs);

        // categorical by categorical biv flag matrix initialization
        catBivFlagMatrix.init(numCatVar);
        numOfCatBivPairs = 0;
        for (int i = 1; i < numCatVar; i++)
        {
            for (int j = 0; j < i; j++)
            {
                if (isComputeBivStat(catIndexList.get(i), catIndexList.get(j), pairIndexSet))
                {
                    catBivFlagMatrix.set(i, j, true);
                    numOfCatBivPairs++;
                }
                else
                {
                    catBivFlagMatrix.set(i, j, false);
                }
            }
        }
        log.debug("Number of categorical pairs:" + numOfCatBivPairs);

        // continuous by categorical biv flag matrix initialization
        scaByCatFlagMatrix.init(numScaVar, numCatVar);
        numOfScaCatBivPairs = 0;
        // Every continuous-categorical combination is checked, since the rectangle has no symmetry
        // to exploit.
        for (int i = 0; i < numScaVar; i++)
        {
            for (int j = 0; j < numCatVar; j++)
            {
                if (isComputeBivStat(scaIndexList.get(i), catIndexList.get(j), pairIndexSet))
                {
                    scaByCatFlagMatrix.set(i, j, true);
                    numOfScaCatBivPairs++;
                }
                else
                {
                    scaByCatFlagMatrix.set(i, j, false);
                }
            }
        }

        final int numScaListVar = scaListIndexList.size();
        final int numCatListVar = catListIndexList.size();

        final int numTarget = targetIndexList.size();
        List<Integer> scaTargetIndexList = new ArrayList<Integer>();
        List<Integer> catTargetIndexList = new ArrayList<Integer>();
        int numOfScaTarget = 0;
        int numOfCatTarget = 0;
        // Targets are split by type so the flag lists can be indexed within their own type.
        // scaTargetIndexList.indexOf gives the slot in a ByCon list, and
        // catTargetIndexList.indexOf gives the slot in a ByCat list.
        for (Integer tIndex : targetIndexList)
        {
            Variable tVar = varList.getVar(tIndex);
            if (tVar.isContinuous())
            {
                scaTargetIndexList.add(tIndex);
            }
            else
            {
                catTargetIndexList.add(tIndex);
            }
        }
        numOfScaTarget = scaTargetIndexList.size();
        numOfCatTarget = catTargetIndexList.size();

        // scaListInputByCon and scaListInputByCat
        if (numScaListVar > 0)
        {
            // A list created by an earlier call is reused as it is, so its size and any earlier
            // true entries carry over.
            if (scaListInputByConFlagList == null)
            {
                scaListInputByConFlagList = new ArrayList<Boolean>(numOfScaTarget);
                for (int i = 0; i < numOfScaTarget; i++)
                    scaListInputByConFlagList.add(false);
            }

            if (scaListInputByCatFlagList == null)
            {
                scaListInputByCatFlagList = new ArrayList<Boolean>(numOfCatTarget);
                for (int i = 0; i < numOfCatTarget; i++)
                    scaListInputByCatFlagList.add(false);
            }

            for (int i = 0; i < numScaListVar; i++)
            {
                int i_full = scaListIndexList.get(i);
                for (int j = 0; j < numTarget; j++)
                {
                    int j_full = targetIndexList.get(j);
                    // A target may get its flag set repeatedly by different list fields; setting
                    // it again to true changes nothing.
                    if (isComputeBivStat(i_full, j_full, pairIndexSet))
                    {
                        Variable targetVar = varList.getVar(j_full);
                        if (targetVar.isContinuous())
                        {
                            scaListInputByConFlagList.set(scaTargetIndexList.indexOf(j_full), true);
                        }
                        else
                        {
                            scaListInputByCatFlagList.set(catTargetIndexList.indexOf(j_full), true);
                        }
                    }
                }
            }
        }

        // catListInputByCon and catListInputByCat
        if (numCatListVar > 0)
        {
            if (catListInputByConFlagList == null)
            {
                catListInputByConFlagList = new ArrayList<Boolean>(numOfScaTarget);
                for (int i = 0; i < numOfScaTarget; i++)
                    catListInputByConFlagList.add(false);
            }

            if (catListInputByCatFlagList == null)
            {
                catListInputByCatFlagList = new ArrayList<Boolean>(numOfCatTarget);
                for (int i = 0; i < numOfCatTarget; i++)
                    catListInputByCatFlagList.add(false);
            }

            for (int i = 0; i < numCatListVar; i++)
            {
                int i_full = catListIndexList.get(i);
                for (int j = 0; j < numTarget; j++)
                {
                    int j_full = targetIndexList.get(j);
                    if (isComputeBivStat(i_full, j_full, pairIndexSet))
                    {
                        Variable targetVar = varList.getVar(j_full);
                        if (targetVar.isContinuous())
                        {
                            catListInputByConFlagList.set(scaTargetIndexList.indexOf(j_full), true);
                        }
                        else
                        {
                            catListInputByCatFlagList.set(catTargetIndexList.indexOf(j_full), true);
                        }
                    }
                }
            }
        }

        // mapInputByCon and mapInputByCat
        final int numMapVar = mapIndexList.size();
        if (numMapVar > 0)
        {
            if (mapInputByConFlagList == null)
            {
                mapInputByConFlagList = new ArrayList<Boolean>(numOfScaTarget);
                for (int i = 0; i < numOfScaTarget; i++)
                    mapInputByConFlagList.add(false);
            }

            if (mapInputByCatFlagList == null)
            {
                mapInputByCatFlagList = new ArrayList<Boolean>(numOfCatTarget);
                for (int i = 0; i < numOfCatTarget; i++)
                    mapInputByCatFlagList.add(false);
            }

            for (int i = 0; i < numMapVar; i++)
            {
                int i_full = mapIndexList.get(i);
                for (int j = 0; j < numTarget; j++)
                {
                    int j_full = targetIndexList.get(j);
                    if (isComputeBivStat(i_full, j_full, pairIndexSet))
                    {
                        Variable targetVar = varList.getVar(j_full);
                        if (targetVar.isContinuous())
                        {
                            mapInputByConFlagList.set(scaTargetIndexList.indexOf(j_full), true);
                        }
                        else
                        {
                            mapInputByCatFlagList.set(catTargetIndexList.indexOf(j_full), true);
                        }
                    }
                }
            }
        }

        if (log.isDebugEnabled())
        {
            log.debug("Number of continuous by categorical pairs:" + numOfScaCatBivPairs);
            log.debug("Number of pairs needs to be computed : " + getTotalBivPairsNeedComputing());
        }
    }

    /**
     * isRunRRA counterpart that works on newScaIndexList and newCatIndexList, so continuous inputs
     * are paired as categorical fields. No list or map flag lists are set here.
     */
    private void initNewBivStatMatrix(List<Tuple2<Integer, Integer>> bivPairList)
    {
        // Must run first, because every loop below reads the lists it rebuilds.
        getNewScaCatIndexList();
        HashSet<Tuple2<Integer, Integer>> pairIndexSet = new HashSet<Tuple2<Integer, Integer>>();
        pairIndexSet.addAll(bivPairList);

        // continuous by continuous biv flag matrix initialization
        final int numScaVar = newScaIndexList.size();
        final int numCatVar = newCatIndexList.size();
        scaBivFlagMatrix.init(numScaVar);
        numOfScaBivPairs = 0;
        for (int i = 1; i < numScaVar; i++)
        {
            for (int j = 0; j < i; j++)
            {
                // if bivariate pair exists, then compute the bivariate stats
                if (isComputeBivStat(newScaIndexList.get(i), newScaIndexList.get(j), pairIndexSet))
                {
                    scaBivFlagMatrix.set(i, j, true);
                    numOfScaBivPairs++;
                }
                else
                {
                    scaBivFlagMatrix.set(i, j, false);
                }
            }
        }
        log.debug("Number of continuous pairs:" + numOfScaBivPairs);

        // categorical by categorical biv flag matrix initialization
        catBivFlagMatrix.init(numCatVar);
        numOfCatBivPairs = 0;
        for (int i = 1; i < numCatVar; i++)
        {
            for (int j = 0; j < i; j++)
            {
                if (isComputeBivStat(newCatIndexList.get(i), newCatIndexList.get(j), pairIndexSet))
                {
                    catBivFlagMatrix.set(i, j, true);
                    numOfCatBivPairs++;
                }
                else
                {
                    catBivFlagMatrix.set(i, j, false);
                }
            }
        }
        log.debug("Number of categorical pairs:" + numOfCatBivPairs);

        // continuous by categorical biv flag matrix initialization
        scaByCatFlagMatrix.init(numScaVar, numCatVar);
        numOfScaCatBivPairs = 0;
        for (int i = 0; i < numScaVar; i++)
        {
            for (int j = 0; j < numCatVar; j++)
            {
                if (isComputeBivStat(newScaIndexList.get(i), newCatIndexList.get(j), pairIndexSet))
                {
                    scaByCatFlagMatrix.set(i, j, true);
                    numOfScaCatBivPairs++;
                }
                else
                {
                    scaByCatFlagMatrix.set(i, j, false);
                }
            }
        }

        if (log.isDebugEnabled())
        {
            log.debug("Number of continuous by categorical pairs:" + numOfScaCatBivPairs);
            log.debug("Number of pairs needs to be computed : " + getTotalBivPairsNeedComputing());
        }
    }

    /**
     * Turns mapFieldList names into positions in orgMapIndexList. A named field that is not a
     * categorical list raises an ACException with INVALID_MAP_FIELD. Names that resolve to -1 are
     * skipped.
     */
    private void parseMapFieldSettings(ParamParser parser, VarList varList)
    {
        List<String> mapFieldNameList = parser.getStringList("mapFieldList");
        // A missing mapFieldList leaves orgMapIndexList as it was, possibly null, which the
        // classification code checks for.
        if (mapFieldNameList != null)
        {
            SDPUtils.removeEmptyString(mapFieldNameList);

            for (String name : mapFieldNameList)
            {
                if (SDPUtils.isValidString(name))
                {
                    Variable mapVar = varList.getVar(name);
                    if (!mapVar.isList() || !mapVar.isCategorical())
                    {
                        throw new ACException(Messages.INVALID_MAP_FIELD, name);
                    }
                    int mIndex = SDPUtils.getFieldIndex(name, varList);
                    if (mIndex != -1)
                    {
                        if (orgMapIndexList == null)
                        {
                            orgMapIndexList = new ArrayList<Integer>();
                        }
                        orgMapIndexList.add(mIndex);
                    }
                }
            }
        }
    }

    /**
     * Classifies each used input and target field. Continuous fields go to scaIndexList or
     * scaListIndexList. Categorical fields go to catIndexList, to mapIndexList when named as map
     * fields, or otherwise to catListIndexList. Fields that are neither continuous nor categorical
     * are dropped. The indexes arrive sorted, so each type list is ascending.
     */
    private void parseFieldSettings(Parameters params, VarList varList)
    {

        List<Integer> usedFieldIndexList = getInputTargetIndexList(params, varList);
        

        for (Integer index : usedFieldIndexList)
        {
            Variable var = varList.getVar(index);
            if (var.isContinuous())
            {
                if (var.isList())
                {
                    scaListIndexList.add(index);
                }
                else
                {
                    scaIndexList.add(index);
                    // scaUniFlagList grows in step with scaIndexList, one entry per scalar
                    // continuous field.
                    if (inputIndexList.contains(index))
                    {
                        scaUniFlagList.add(true);
                    }
                    else
                    {
                        scaUniFlagList.add(false);
                    }
                }

            }
            else if (var.isCategorical())
            {
                if (var.isList())
                {
                    if (orgMapIndexList != null && orgMapIndexList.contains(index))
                    {
                        mapIndexList.add(index);
                    }
                    else
                    {
                        catListIndexList.add(index);
                    }
                }
                else
                {
                    catIndexList.add(index);
                    if (varList.getVar(index).getEncoder().getNumOfCategories() == 0)
                    {
                        noValCatIndexList.add(index);
                    }
                }
            }
        }

        // Each list of sub-field indexes is sorted in place.
        if (subIndexForListInput != null)
        {
            for (Iterator<Integer> it = subIndexForListInput.keySet().iterator(); it.hasNext();)
            {
                int pfIndex = it.next();
                List<Integer> subIndex = subIndexForListInput.get(pfIndex);
                Collections.sort(subIndex);
            }
        }

        this.frequencyWeightIndex = varList.indexOfFrequenceWeight();
    }

    /**
     * Driver-path builder. It flags pairs by role through isComputeBivStat, counts them and packs
     * the chosen pairs into jobs by estimated memory size. One running job list is shared by all
     * sections, so a job can mix continuous, categorical, list and map pairs. A job closes as soon
     * as its estimate reaches the limit, including the pair that crossed it. Pairs are stored as
     * field indexes, not matrix positions.
     */
    private void parseBivFlagMatrix(Parameters params)
    {
        List<Tuple2<Integer, Integer>> pairsCurJob = new ArrayList<Tuple2<Integer, Integer>>();
        long memoryUsageCurJob = 0;
        // Converts megabytes to bytes in long arithmetic; the default of 100 gives 104857600
        // bytes.
        final long memoryUsageFromSetting = numOfMemoryPerJob * 1024L * 1024;

        // continuous by continuous biv flag matrix initialization
        Set<Integer> inputsSet = new HashSet<Integer>(inputIndexList);
        Set<Integer> targetsSet = new HashSet<Integer>(targetIndexList);
        final int numScaVar = scaIndexList.size();
        final int numCatVar = catIndexList.size();
        scaBivFlagMatrix.init(numScaVar);
        numOfScaBivPairs = 0;
        for (int i = 1; i < numScaVar; i++)
        {
            int i_full = scaIndexList.get(i);
            for (int j = 0; j < i; j++)
            {
                int j_full = scaIndexList.get(j);
                // if bivariate pair exists, then compute the bivariate stats
                if (isComputeBivStat(i_full, j_full, inputsSet, targetsSet))
                {
                    scaBivFlagMatrix.set(i, j, true);
                    numOfScaBivPairs++;

                    // check if computing for current job exceeds memory threshold
                    memoryUsageCurJob += ConConBivStat.getByteLength();
                    pairsCurJob.add(new Tuple2<Integer, Integer>(i_full, j_full));
                    // With a fixed ConConBivStat size s, a job of only continuous pairs closes
                    // after ceil(limit / s) pairs. The next list is presized to the size of the
                    // list just closed.
                    if (memoryUsageCurJob >= memoryUsageFromSetting)
                    {
                        computingPairsPerJob.add(pairsCurJob);
                        pairsCurJob = new ArrayList<Tuple2<Integer, Integer>>(pairsCurJob.size());
                        memoryUsageCurJob = 0;
                    }
                }
                else
                {
                    scaBivFlagMatrix.set(i, j, false);
                }
            }
        }

        log.debug("Number of continuous pairs:" + numOfScaBivPairs);

        // categorical by categorical biv flag matrix initialization
        catBivFlagMatrix.init(numCatVar);
        numOfCatBivPairs = 0;
        for (int i = 1; i < numCatVar; i++)
        {
            // The row field's category count is looked up once per row and then combined with each
            // column field's count in the estimate.
            final int numRowCats = varList.getVar(catIndexList.get(i)).getEncoder().getNumOfCategories();

            for (int j = 0; j < i; j++)
            {
                if (isComputeBivStat(catIndexList.get(i), catIndexList.get(j), inputsSet, targetsSet))
                {
                    catBivFlagMatrix.set(i, j, true);
                    numOfCatBivPairs++;

                    // check if computing for current job exceeds memory threshold
                    final int numColCats = varList.getVar(catIndexList.get(j)).getEncoder().getNumOfCategories();
                    // The estimate depends on both category counts, so fields with many categories
                    // fill a job after fewer pairs.
                    memoryUsageCurJob += CatCatBivStat.getByteLength(numRowCats, numColCats);
                    pairsCurJob.add(new Tuple2<Integer, Integer>(catIndexList.get(i), catIndexList.get(j)));
                    if (memoryUsageCurJob >= memoryUsageFromSetting)
                    {
                        computingPairsPerJob.add(pairsCurJob);
                        pairsCurJob = new ArrayList<Tuple2<Integer, Integer>>(pairsCurJob.size());
                        memoryUsageCurJob = 0;
                    }
                }
                else
                {
                    catBivFlagMatrix.set(i, j, false);
                }
            }
        }
        log.debug("Number of categorical pairs:" + numOfCatBivPairs);

        // continuous by categorical biv flag matrix initialization
        scaByCatFlagMatrix.init(numScaVar, numCatVar);
        numOfScaCatBivPairs = 0;
        for (int i = 0; i < numScaVar; i++)
        {
            for (int j = 0; j < numCatVar; j++)
            {
                if (isComputeBivStat(scaIndexList.get(i), catIndexList.get(j), inputsSet, targetsSet))
                {
                    scaByCatFlagMatrix.set(i, j, true);
                    numOfScaCatBivPairs++;

                    // check if computing for current job exceeds memory threshold
                    final int numCats = varList.getVar(catIndexList.get(j)).getEncoder().getNumOfCategories();
                    memoryUsageCurJob += ConCatBivStat.getByteLength(numCats);
                    pairsCurJob.add(new Tuple2<Integer, Integer>(scaIndexList.get(i), catIndexList.get(j)));
                    if (memoryUsageCurJob >= memoryUsageFromSetting)
                    {
                        computingPairsPerJob.add(pairsCurJob);
                        pairsCurJob = new ArrayList<Tuple2<Integer, Integer>>(pairsCurJob.size());
                        memoryUsageCurJob = 0;
                    }
                }
                else
                {
                    scaByCatFlagMatrix.set(i, j, false);
                }
            }
        }

        final int numScaListVar = scaListIndexList.size();
        final int numCatListVar = catListIndexList.size();
        // scaListInputByCon and scaListInputByCat
        int targetNum = targetIndexList.size();
        // Sized by all targets, not split by type. For a given target this section sets only the
        // list that matches its type.
        if (numScaListVar > 0)
        {
            if (scaListInputByConFlagList == null)
            {
                scaListInputByConFlagList = new ArrayList<Boolean>(targetNum);
                for (int i = 0; i < targetNum; i++)
                    scaListInputByConFlagList.add(false);
            }

            if (scaListInputByCatFlagList == null)
            {
                scaListInputByCatFlagList = new ArrayList<Boolean>(targetNum);
                for (int i = 0; i < targetNum; i++)
                    scaListInputByCatFlagList.add(false);
            }

            // Unlike the scalar sections, list inputs are not filtered by isComputeBivStat. Every
            // continuous list field is paired with every target, and the flag at that target's
            // position in targetIndexList is set whenever at least one such field exists.
            for (int i = 0; i < targetNum; i++)
            {
                int i_full = targetIndexList.get(i);
                Variable targetVar = varList.getVar(i_full);

                if (targetVar.isContinuous())
                {
                    scaListInputByConFlagList.set(i, true);
                    for (int j = 0; j < numScaListVar; j++)
                    {
                        int j_full = scaListIndexList.get(j);
                        // The element count from the ListEncoder scales the per-element estimate.
                        // The cast throws ClassCastException if the field's encoder is not a
                        // ListEncoder.
                        final ListEncoder listEncoder = (ListEncoder)varList.getVar(j_full).getEncoder();
                        final int numOfCurList = listEncoder.getElementCount();

                        // check if computing for current job exceeds memory threshold
                        memoryUsageCurJob += numOfCurList * ConConBivStat.getByteLength();
                        // The list field is stored first and the target second in the pair tuple.
                        pairsCurJob.add(new Tuple2<Integer, Integer>(j_full, i_full));
                        if (memoryUsageCurJob >= memoryUsageFromSetting)
                        {
                            computingPairsPerJob.add(pairsCurJob);
                            pairsCurJob = new ArrayList<Tuple2<Integer, Integer>>(pairsCurJob.size());
                            memoryUsageCurJob = 0;
                        }
                    }
                }
                else
                {
                    scaListInputByCatFlagList.set(i, true);
                    for (int j = 0; j < numScaListVar; j++)
                    {
                        int j_full = scaListIndexList.get(j);
                        final ListEncoder listEncoder = (ListEncoder)varList.getVar(j_full).getEncoder();
                        final int numOfCurList = listEncoder.getElementCount();

                        // check if computing for current job exceeds memory threshold
                        final int numOfCat = targetVar.getEncoder().getNumOfCategories();
                        // For a list of 5 elements against a target with k categories, the
                        // estimate adds 5 times ConCatBivStat.getByteLength(k).
                        memoryUsageCurJob += numOfCurList * ConCatBivStat.getByteLength(numOfCat);
                        pairsCurJob.add(new Tuple2<Integer, Integer>(j_full, i_full));
                        if (memoryUsageCurJob >= memoryUsageFromSetting)
                        {
                            computingPairsPerJob.add(pairsCurJob);
                            pairsCurJob = new ArrayList<Tuple2<Integer, Integer>>(pairsCurJob.size());
                            memoryUsageCurJob = 0;
                        }
                    }
                }
            }
        }

        // catListInputByCon and catListInputByCat
        if (numCatListVar > 0)
        {
            if (catListInputByConFlagList == null)
            {
                catListInputByConFlagList = new ArrayList<Boolean>(targetNum);
                for (int i = 0; i < targetNum; i++)
                    catListInputByConFlagList.add(false);
            }

            if (catListInputByCatFlagList == null)
            {
                catListInputByCatFlagList = new ArrayList<Boolean>(targetNum);
                for (int i = 0; i < targetNum; i++)
                    catListInputByCatFlagList.add(false);
            }

            // Same target-major walk as the continuous list section: every categorical list field
            // is paired with every target, without a role check.
            for (int i = 0; i < targetNum; i++)
            {
                int i_full = targetIndexList.get(i);
                Variable targetVar = varList.getVar(i_full);
                if (targetVar.isContinuous())
                {
                    catListInputByConFlagList.set(i, true);

                    for (int j = 0; j < numCatListVar; j++)
                    {
                        int j_full = catListIndexList.get(j);
                        Encoder listEncoder = varList.getVar(j_full).getEncoder();
                        final int numOfListCat = listEncoder.getNumOfCategories();
                        // The category count comes from the list field's own encoder and the
                        // element count from the same encoder cast to ListEncoder.
                        final int numOfCurList = ((ListEncoder)listEncoder).getElementCount();

                        // check if computing for current job exceeds memory threshold
                        memoryUsageCurJob += numOfCurList * CatConBivStat.getByteLength(numOfListCat);
                        pairsCurJob.add(new Tuple2<Integer, Integer>(j_full, i_full));
                        if (memoryUsageCurJob >= memoryUsageFromSetting)
                        {
                            computingPairsPerJob.add(pairsCurJob);
                            pairsCurJob = new ArrayList<Tuple2<Integer, Integer>>(pairsCurJob.size());
                            memoryUsageCurJob = 0;
                        }
                    }
                }
                else
                {
                    catListInputByCatFlagList.set(i, true);
                    for (int j = 0; j < numCatListVar; j++)
                    {
                        int j_full = catListIndexList.get(j);
                        Encoder listEncoder = varList.getVar(j_full).getEncoder();
                        final int numOfListCat = listEncoder.getNumOfCategories();
                        final int numOfCurList = ((ListEncoder)listEncoder).getElementCount();

                        // check if computing for current job exceeds memory threshold
                        final int numOfCat = targetVar.getEncoder().getNumOfCategories();
                        // The list field's categories give the first argument and the target's
                        // categories the second.
                        memoryUsageCurJob += numOfCurList * CatCatBivStat.getByteLength(numOfListCat, numOfCat);
                        pairsCurJob.add(new Tuple2<Integer, Integer>(j_full, i_full));
                        if (memoryUsageCurJob >= memoryUsageFromSetting)
                        {
                            computingPairsPerJob.add(pairsCurJob);
                            pairsCurJob = new ArrayList<Tuple2<Integer, Integer>>(pairsCurJob.size());
                            memoryUsageCurJob = 0;
                        }
                    }
                }
            }
        }

        // mapInputByCon and mapInputByCat
        final int numMapVar = mapIndexList.size();
        if (numMapVar > 0)
        {
            if (mapInputByConFlagList == null)
            {
                mapInputByConFlagList = new ArrayList<Boolean>(targetNum);
                for (int i = 0; i < targetNum; i++)
                    mapInputByConFlagList.add(false);
            }

            if (mapInputByCatFlagList == null)
            {
                mapInputByCatFlagList = new ArrayList<Boolean>(targetNum);
                for (int i = 0; i < targetNum; i++)
                    mapInputByCatFlagList.add(false);
            }

            // Map fields follow the list pattern: every map field is paired with every target, and
            // the flag at the target's position is set.
            for (int i = 0; i < targetNum; i++)
            {
                int i_full = targetIndexList.get(i);
                Variable targetVar = varList.getVar(i_full);
                if (targetVar.isContinuous())
                {
                    mapInputByConFlagList.set(i, true);
                    for (int j = 0; j < numMapVar; j++)
                    {
                        int j_full = mapIndexList.get(j);
                        // For map fields the encoder's category count, not a list element count,
                        // multiplies the estimate, with 2 passed as the category argument to the
                        // stat size.
                        final int numOfCurList = varList.getVar(j_full).getEncoder().getNumOfCategories();

                        // check if computing for current job exceeds memory threshold
                        memoryUsageCurJob += numOfCurList * CatConBivStat.getByteLength(2);
                        pairsCurJob.add(new Tuple2<Integer, Integer>(j_full, i_full));
                        if (memoryUsageCurJob >= memoryUsageFromSetting)
                        {
                            computingPairsPerJob.add(pairsCurJob);
                            pairsCurJob = new ArrayList<Tuple2<Integer, Integer>>(pairsCurJob.size());
                            memoryUsageCurJob = 0;
                        }
                    }
                }
                else
                {
                    mapInputByCatFlagList.set(i, true);
                    for (int j = 0; j < numMapVar; j++)
                    {
                        int j_full = mapIndexList.get(j);
                        final int numOfCurList = varList.getVar(j_full).getEncoder().getNumOfCategories();

                        // check if computing for current job exceeds memory threshold
                        final int numOfCat = targetVar.getEncoder().getNumOfCategories();
                        memoryUsageCurJob += numOfCurList * CatCatBivStat.getByteLength(2, numOfCat);
                        pairsCurJob.add(new Tuple2<Integer, Integer>(j_full, i_full));
                        if (memoryUsageCurJob >= memoryUsageFromSetting)
                        {
                            computingPairsPerJob.add(pairsCurJob);
                            pairsCurJob = new ArrayList<Tuple2<Integer, Integer>>(pairsCurJob.size());
                            memoryUsageCurJob = 0;
                        }
                    }
                }
            }
        }

        if (log.isDebugEnabled())
        {
            log.debug("Number of continuous by categorical pairs:" + numOfScaCatBivPairs);
            log.debug("Number of pairs needs to be computed : " + getTotalBivPairsNeedComputing());
        }
        // Flushes the last, partly filled job so that no chosen pair is left out of
        // computingPairsPerJob.
        if (pairsCurJob != null && !pairsCurJob.isEmpty())
        {
            computingPairsPerJob.add(pairsCurJob);
        }
        log.debug("Number of map-reduce jobs: " + computingPairsPerJob.size());
    }

    /**
     * isRunRRA builder. It uses the same packing scheme as parseBivFlagMatrix, but over
     * newScaIndexList and newCatIndexList and without list or map inputs. Continuous inputs moved
     * to the categorical side are not in catIndexList, so their size estimate uses a fixed 3 in
     * place of an encoder's category count.
     */
    private void parseNewBivFlagMatrix(Parameters params)
    {
        getNewScaCatIndexList();
        List<Tuple2<Integer, Integer>> pairsCurJob = new ArrayList<Tuple2<Integer, Integer>>();
        long memoryUsageCurJob = 0;
        // Same byte limit as the other builder, written as 1048576 bytes per megabyte.
        final long memoryUsageFromSetting = 1048576L * numOfMemoryPerJob;

        Set<Integer> inputsSet = new HashSet<Integer>(inputIndexList);
        Set<Integer> targetsSet = new HashSet<Integer>(targetIndexList);
        // continuous by continuous biv flag matrix initialization
        final int numScaVar = newScaIndexList.size();
        final int numCatVar = newCatIndexList.size();
        scaBivFlagMatrix.init(numScaVar);
        numOfScaBivPairs = 0;
        for (int i = 1; i < numScaVar; i++)
        {
            int i_full = newScaIndexList.get(i);
            for (int j = 0; j < i; j++)
            {
                int j_full = newScaIndexList.get(j);
                // if bivariate pair exists, then compute the bivariate stats
                if (isComputeBivStat(i_full, j_full, inputsSet, targetsSet))
                {
                    scaBivFlagMatrix.set(i, j, true);
                    numOfScaBivPairs++;

                    // check if computing for current job exceeds memory threshold
                    memoryUsageCurJob += ConConBivStat.getByteLength();
                    pairsCurJob.add(new Tuple2<Integer, Integer>(i_full, j_full));
                    if (memoryUsageCurJob >= memoryUsageFromSetting)
                    {
                        computingPairsPerJob.add(pairsCurJob);
                        pairsCurJob = new ArrayList<Tuple2<Integer, Integer>>(pairsCurJob.size());
                        memoryUsageCurJob = 0;
                    }
                }
                else
                {
                    scaBivFlagMatrix.set(i, j, false);
                }
            }
        }

        log.debug("Number of continuous pairs:" + numOfScaBivPairs);

        // categorical by categorical biv flag matrix initialization
        catBivFlagMatrix.init(numCatVar);
        numOfCatBivPairs = 0;
        for (int i = 1; i < numCatVar; i++)
        {
            int numRowCats = 3;
            // A match in catIndexList means the field really is categorical and its encoder count
            // is used; otherwise the fixed count is kept.
            if (catIndexList.indexOf(newCatIndexList.get(i)) != -1)
            {
                numRowCats = varList.getVar(newCatIndexList.get(i)).getEncoder().getNumOfCategories();
            }
            for (int j = 0; j < i; j++)
            {
                if (isComputeBivStat(newCatIndexList.get(i), newCatIndexList.get(j), inputsSet, targetsSet))
                {
                    catBivFlagMatrix.set(i, j, true);
                    numOfCatBivPairs++;

                    // check if computing for current job exceeds memory threshold
                    int numColCats = 3;
                    if (catIndexList.indexOf(newCatIndexList.get(j)) != -1)
                    {
                        numColCats = varList.getVar(newCatIndexList.get(j)).getEncoder().getNumOfCategories();
                    }
                    memoryUsageCurJob += CatCatBivStat.getByteLength(numRowCats, numColCats);
                    pairsCurJob.add(new Tuple2<Integer, Integer>(newCatIndexList.get(i), newCatIndexList.get(j)));
                    if (memoryUsageCurJob >= memoryUsageFromSetting)
                    {
                        computingPairsPerJob.add(pairsCurJob);
                        pairsCurJob = new ArrayList<Tuple2<Integer, Integer>>(pairsCurJob.size());
                        memoryUsageCurJob = 0;
                    }
                }
                else
                {
                    catBivFlagMatrix.set(i, j, false);
                }
            }
        }
        log.debug("Number of categorical pairs:" + numOfCatBivPairs);

        // continuous by categorical biv flag matrix initialization
        scaByCatFlagMatrix.init(numScaVar, numCatVar);
        numOfScaCatBivPairs = 0;
        for (int i = 0; i < numScaVar; i++)
        {
            for (int j = 0; j < numCatVar; j++)
            {
                // On this path continuous inputs sit in newCatIndexList, so a continuous input
                // with a continuous target lands in this mixed section.
                if (isComputeBivStat(newScaIndexList.get(i), newCatIndexList.get(j), inputsSet, targetsSet))
                {
                    scaByCatFlagMatrix.set(i, j, true);
                    numOfScaCatBivPairs++;

                    // check if computing for current job exceeds memory threshold
                    int numCats = 3;
                    if (catIndexList.indexOf(newCatIndexList.get(j)) != -1)
                    {
                        numCats = varList.getVar(newCatIndexList.get(j)).getEncoder().getNumOfCategories();
                    }
                    memoryUsageCurJob += ConCatBivStat.getByteLength(numCats);
                    pairsCurJob.add(new Tuple2<Integer, Integer>(newScaIndexList.get(i), newCatIndexList.get(j)));
                    if (memoryUsageCurJob >= memoryUsageFromSetting)
                    {
                        computingPairsPerJob.add(pairsCurJob);
                        pairsCurJob = new ArrayList<Tuple2<Integer, Integer>>(pairsCurJob.size());
                        memoryUsageCurJob = 0;
                    }
                }
                else
                {
                    scaByCatFlagMatrix.set(i, j, false);
                }
            }
        }

        if (log.isDebugEnabled())
        {
            log.debug("Number of continuous by categorical pairs:" + numOfScaCatBivPairs);
            log.debug("Number of pairs needs to be computed : " + getTotalBivPairsNeedComputing());
        }
        if (pairsCurJob != null && !pairsCurJob.isEmpty())
        {
            computingPairsPerJob.add(pairsCurJob);
        }
        log.debug("Number of map-reduce jobs: " + computingPairsPerJob.size());
    }

    /**
     * Expands roles into name pairs. Each input-input and target-target pair appears once, with
     * the later-listed field first, followed by every input-target combination. For 3 inputs and 2
     * targets that gives 3 + 1 + 6 = 10 pairs, matching getNumOfAllPairs.
     */
    private void parseAllInputTargetPairs(VarList varList)
    {
        // get input input pairs
        for (int i = 0; i < inputIndexList.size(); i++)
        {
            for (int j = 0; j < i; j++)
            {
                String first = varList.getVar(inputIndexList.get(i)).getName();
                String second = varList.getVar(inputIndexList.get(j)).getName();
                Tuple2<String, String> pair = new Tuple2<String, String>(first, second);
                allInputTargetFieldPairList.add(pair);
            }
        }
        // get target target pairs
        for (int i = 0; i < targetIndexList.size(); i++)
        {
            for (int j = 0; j < i; j++)
            {
                String first = varList.getVar(targetIndexList.get(i)).getName();
                String second = varList.getVar(targetIndexList.get(j)).getName();
                Tuple2<String, String> pair = new Tuple2<String, String>(first, second);
                allInputTargetFieldPairList.add(pair);
            }
        }

        // get inputs target pairs
        for (int i = 0; i < inputIndexList.size(); i++)
        {
            for (int j = 0; j < targetIndexList.size(); j++)
            {
                String first = varList.getVar(inputIndexList.get(i)).getName();
                String second = varList.getVar(targetIndexList.get(j)).getName();
                Tuple2<String, String> pair = new Tuple2<String, String>(first, second);
                allInputTargetFieldPairList.add(pair);
            }
        }

    }

    /**
     * Classifies each pair by the types of its two fields: both continuous, both categorical, or
     * mixed. List and map fields are counted by their measure like scalar ones. It reads the
     * varList field, so a parse method must have stored it first.
     */
    private Tuple3<Integer, Integer, Integer> getNumOfBivPairsCurJob(List<Tuple2<Integer, Integer>> bivPairIndexCurJob)
    {
        int scaBivCount = 0;
        int catBivCount = 0;
        int scaCatBivCount = 0;
        for (Tuple2<Integer, Integer> tup2 : bivPairIndexCurJob)
        {
            final Variable varA = varList.getVar(tup2.first);
            final Variable varB = varList.getVar(tup2.second);
            if (varA.isContinuous() && varB.isContinuous())
            {
                scaBivCount++;
            }
            else if (varA.isCategorical() && varB.isCategorical())
            {
                catBivCount++;
            }
            else
            {
                // The else branch also catches any field that is neither continuous nor
                // categorical.
                scaCatBivCount++;
            }
        }

        return new Tuple3<Integer, Integer, Integer>(scaBivCount, catBivCount, scaCatBivCount);
    }

    /**
     * Overwrites all five tuning values from the parameters. Both parse entry points call it
     * before any job packing or reducer counting reads them.
     */
    private void parseThresholdSettings(ParamParser parser) 
    {
        this.numOfScaBivPairsPerKey = parser.getInt("numOfConBivPairsPerKey");
        this.numOfScaCatPairsPerKey = parser.getInt("numOfConCatPairsPerKey");
        this.numOfCatBivPairsPerKey = parser.getInt("numOfCatBivPairsPerKey");
        this.numOfMemoryPerJob = parser.getInt("numOfMemoryPerJob");
        this.mapSplitThreshould = parser.getInt("mapSplitThreshold");
    }
}
