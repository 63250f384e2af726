package com.qualara.ac.acregres;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.List;

public class RegParamAttributes {

    private static final String LEFT_PARENTHESIS = "(";

    private static final String RIGHT_PARENTHESIS = ")";

    private static final String ASTERISK = " * ";

    private static final String EQUALITY_SIGN = "=";

    private static final String LEFT_SQUARE_BRACKETS = "[";

    private static final String RIGHT_SQUARE_BRACKETS = "]";

    private RegrParameter regrParameter = null; // parameter
    private String name = ""; // parameter name
    private String label = ""; // parameter label

    // all active factors' variable names, each name listed once
    private List<String> activeFactorNames = null;
    private List<Tuple2<String,String>> factorName2ValueList = null; // valid factor names and their values
    private List<String> activeCovariatesNames = null;  // only active covariates
    private List<Tuple2<String,String>> covariateName2ValueList = null;

    public RegParamAttributes() {
    }

    /**
     * A negative index or null parameter leaves the empty name and label; a null var list leaves a
     * non-intercept parameter with a name but an empty label and null name/value lists.
     */
    public RegParamAttributes(int indexOfRegParam, RegrParameter regParam, VarList varList) {
        if (indexOfRegParam >= 0 && regParam != null) {
            regrParameter = regParam;
            name = formatParameterName(indexOfRegParam);
            if (regParam.isIntercept()) {
                label = "Intercept";
            } else if (varList != null) {

                // label from factors
                factorName2ValueList = parseFactors(regParam, varList);
                label = formatParameterFactorLabel(regParam.getFactorNestLevels(), factorName2ValueList);
                // label from covariates
                covariateName2ValueList = parseCovariates(regParam, varList);
                // Runs after the factor label is built because the covariate part is wrapped
                // around or appended to it.
                label = formatParameterCovariateLabel(label, regParam.getCovMultiplicities(),
                        regParam.getFactorsInParens(), covariateName2ValueList);                
            }
        }
    }

    public RegrParameter getRegrParameter() {
        return regrParameter;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public List<Tuple2<String, String>> getFactorName2ValueList() {
        return factorName2ValueList;
    }

    public List<Tuple2<String, String>> getCovariateName2ValueList() {
        return covariateName2ValueList;
    }

    // one-to-one mapping between variable name and the category value
    // repeated variable name means this parameter name belongs to one nested factor from more than factors
    protected List<Tuple2<String,String>> parseFactors(RegrParameter regParameter, VarList varList) {
        List<Tuple2<String, String>> tuple2_list = null;

        // With no factors the list and activeFactorNames stay null rather than empty.
        if (regParameter.getNFactors() > 0) {
            activeFactorNames = new ArrayList<String>();
            tuple2_list = new ArrayList<Tuple2<String,String>>(regParameter.getNFactors());

            ArrayList<Integer> indexes = regParameter.getFactors();
            ArrayList<Integer> categories = regParameter.getFactorCategories();
            ArrayList<Integer> nestLevels = regParameter.getFactorNestLevels();
            // Iterates over nest levels, but a level whose index or category is missing, or whose
            // variable is not in the var list, yields no pair, so the list can end up shorter than
            // the levels.
            for (int curNestLevel = 0; curNestLevel < nestLevels.size(); curNestLevel++) { // factors
                Tuple2<String, String> name2value = parseFactorAttribute(curNestLevel, indexes, categories, varList);
                if (name2value != null) {
                    tuple2_list.add(name2value);
                    // The pair list keeps one entry per nest level, repeats included, while
                    // activeFactorNames keeps each variable name once.
                    if (!activeFactorNames.contains(name2value.first)) {
                        activeFactorNames.add(name2value.first);
                    }
                }
            }
        }
        return tuple2_list;
    }

    /**
     * parse the factor name and its category
     * 
     * @param curNestLevel - the index of nest levels for current parameter
     * @param indexes - the [variable index] list for all factors in current parameter
     * @param categories - the [encoded DataVal] list of all factors in current parameter
     * @return {factor name, formatted category} if there exists valid factor variable in current parameter
     */
    protected Tuple2<String, String> parseFactorAttribute(int curNestLevel, List<Integer> indexes, ArrayList<Integer> categories, VarList varList) {
        Tuple2<String, String> name2value = null;
        if (curNestLevel >= 0 && indexes.size() > curNestLevel && categories.size() > curNestLevel) {
            int index = indexes.get(curNestLevel);
            Variable factorVar = varList.getVar(index);
            
            if (factorVar != null) {
                // The category is stored as an encoded integer and is turned back into its data
                // value through the factor variable's encoder.
                DataVal value = factorVar.getEncoder().decode(categories.get(curNestLevel).intValue());
                String category = VarListHelper.getDataVal(value);
                name2value = new Tuple2<String, String>(factorVar.getName(), category);
            }
        }
        return name2value;
    }

    /**
     * parse the covariate names and their multiplicities
     * 
     * @return covariate name list: covariate name and its multiplicity
     */
    protected List<Tuple2<String,String>> parseCovariates(RegrParameter regParameter, VarList varList) {
        List<Tuple2<String, String>> tuple2_list = null; 

        // With no covariates the list and activeCovariatesNames stay null rather than empty.
        if (regParameter.getNCovariates() > 0) {
            activeCovariatesNames = new ArrayList<String>();
            tuple2_list = new ArrayList<Tuple2<String,String>>(regParameter.getNCovariates());

            ArrayList<Integer> indexes = regParameter.getCovariates();
            for (int curCov = 0; curCov < indexes.size(); curCov++) { // covariates
                int index = indexes.get(curCov);
                // The multiplicity is looked up by the covariate's variable index, not by its
                // position in the list.
                int multiplicity = regParameter.getCovariateMult(index);
                Tuple2<String, String> name2value = parseCovariateAttribute(index, multiplicity, varList);
                if (name2value != null) {
                    tuple2_list.add(name2value);
                    if (!activeCovariatesNames.contains(name2value.first)) { // for covariate, only "active" one
                        activeCovariatesNames.add(name2value.first);
                    }
                }
            }
        }
        return tuple2_list;
    }

    /**
     * parse the covariate name and its multiplicity
     * 
     * @param curCovariate  - variable index of the covariate in the variable list
     * @return  covariate name and multiplicity
     */
    protected Tuple2<String, String> parseCovariateAttribute(int curCovariate, int multiplicity, VarList varList) {
        Tuple2<String, String> name2value = null;
        if (varList != null) {
            Variable covariateVar = varList.getVar(curCovariate);
            if (covariateVar != null) {
                // The multiplicity is kept as its decimal text, not as a category value.
                String category = Long.toString(multiplicity);
                name2value = new Tuple2<String, String>(covariateVar.getName(), category);
            }
        }
        return name2value;
    }

    protected String formatParameterName(int indexOfRegParam) {
        // Zero-padded to seven digits: index 42 gives "P0000042"; larger indexes simply grow
        // longer.
        return String.format("P%1$07d", indexOfRegParam);
    }

    // Formatting of non-intercept parameter:
    // Start with the highest level. If a factor's nest level == current nest level, 
    // add it to the factor collection for being joined by the Cartesian product operator *
    // Move to next lower nest level, add new parentheses, repeat process
    protected int getMaxLevel(ArrayList<Integer> nestLevels) {
        // Starts at 0, so an empty list or all-negative levels give 0.
        int maxLevel = 0;
        for (Integer level : nestLevels) {
            if (level.intValue() > maxLevel) {
                maxLevel = level;
            }
        }
        return maxLevel;
    }

    // add a "(" to increase nest levels
    // at each nest level:
    // from highest level down to current nest level:
    //     if more than one factor at this level:
    //         label += "[factor1=category] * [factor2=category] * ..."
    // from high level to low level:
    //    [factor] * ([factor])
    protected String formatParameterFactorLabel(ArrayList<Integer> nestLevels, List<Tuple2<String,String>> name2valueList) {
        String label = "";
        // Levels and parsed factors must pair by position; if any factor variable was missing from
        // the var list the sizes differ and the label stays empty.
        if (name2valueList != null && nestLevels.size() == name2valueList.size()) {
            int nLevels = nestLevels.size();
            int maxNestLevel = getMaxLevel(nestLevels);
            int parentheses = 0;

            // Walks nest levels from the deepest down to 0; every level below the deepest opens
            // one "(" that is closed only at the end. Example: levels [1,0] with A=1, B=2 gives
            // "[A=1] * ([B=2])".
            for (int curLevel = maxNestLevel; curLevel > -1; curLevel--) {
                if (curLevel != maxNestLevel) {
                    if (!label.isEmpty() && !label.endsWith(LEFT_PARENTHESIS)) {
                        label += ASTERISK;
                    }
                    label += LEFT_PARENTHESIS;
                    parentheses++;
                }
                String factor = "";
                for (int curNestLevel = 0; curNestLevel < nLevels; curNestLevel++) {
                    // A nest level with no factor still adds its "(" and ")" around nothing.
                    if (curLevel == nestLevels.get(curNestLevel).intValue()) {
                        // valid factor at this level
                        String predictorName = name2valueList.get(curNestLevel).first;
                        String categoryValue = name2valueList.get(curNestLevel).second;
                        // Factors at the same level are joined by " * "; the separator between
                        // levels goes before the "(", as in "[A=1] * ([B=2])".
                        if (!factor.isEmpty()) {
                            factor += ASTERISK;
                        }
                        factor += LEFT_SQUARE_BRACKETS + predictorName + EQUALITY_SIGN + categoryValue + RIGHT_SQUARE_BRACKETS;
                    }
                }
                // appends the factors of this level.
                label += factor;
            }
            for(int i = 0; i < parentheses; i++) {
                label += RIGHT_PARENTHESIS;                
            }
        }
        return label;
    }

    protected String formatParameterCovariateLabel(String curLabel, ArrayList<Integer> multiplicties, boolean hasFactorsInParens,
        List<Tuple2<String,String>> name2valueList) {
        String label = curLabel;
        // Each covariate must pair with its multiplicity by position; a skipped covariate leaves
        // the sizes unequal and the factor label is returned unchanged.
        if (name2valueList != null && name2valueList.size() == multiplicties.size()) {
            String covLabel = "";
            for (int index = 0; index < name2valueList.size(); index++) {
                String predictorName = name2valueList.get(index).first;
                if (!covLabel.isEmpty()) {
                    covLabel += ASTERISK;
                }
                covLabel += predictorName;
                // A multiplicity of n repeats the name n times. Example: X with 2 and Z with 1
                // gives "X * X * Z"; a multiplicity of 0 or 1 still writes the name once.
                for (int curMulti = 1; curMulti < multiplicties.get(index); curMulti++) {
                    covLabel += ASTERISK;
                    covLabel += predictorName;
                }
            }

            if (label.isEmpty()) {
                label = covLabel;
            } else if (hasFactorsInParens) {
                label = covLabel + LEFT_PARENTHESIS + label + RIGHT_PARENTHESIS;
            } else {
                label += ASTERISK + covLabel;
            }
        }
        return label;
    }

    public List<String> getActiveFactorNames() {
        return activeFactorNames;
    }

    public List<String> getActiveCovariatesNames() {
        return activeCovariatesNames;
    }

    public void setName(String name) {
       this.name = name;
    }

	public void setLabel(String label) {
		this.label = label;
	}

    @Override
    public String toString() {
        return "RegParamAttributes [regrParameter=" + regrParameter + ", name=" + name + ", label=" + label + ", activeFactorNames="
            + activeFactorNames + ", factorName2ValueList=" + factorName2ValueList + ", activeCovariatesNames=" + activeCovariatesNames
            + ", covariateName2ValueList=" + covariateName2ValueList + "]";
    }

}
