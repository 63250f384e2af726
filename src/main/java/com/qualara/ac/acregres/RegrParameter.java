package com.qualara.ac.acregres;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The base data class for a regression (or logistic regression) model effect and/or
 * parameter. It includes the definitions of the lists of factors,
 * factor nesting levels and categories, and covariates and covariate
 * multiplicities, composing this effect. In the case of a nested effect, the
 * lists of nested factors, nesting levels and categories need to be ordered according
 * to their levels of nesting (levels 0,1,...).
 * Hence, in order to define an effect, factors in this effect definitions
 * need to be added in a certain order following consecutive adjacency.
 *
 * The class also includes flags and indicators, which depend on the type of
 * the parameter, and might be meaningful or not.
 * <p>The distinction between the <em>model effect</em> and <em>model parameter</em>
 * is not necessary for this class, however, for the convenience, the class
 * is used to represent model effects and parameters.
 * @see ModelEffect
 */
@FromCppClass("MCMATH_NAMESPACE::MCRegrParameter")
public class RegrParameter implements ACSerializable, Cloneable {

    /**
     * Default serializable identifier.
     */
    private static final long serialVersionUID = 2769271630476136521L;

    /**
     * The user defined list of categorical factor indexes included subsequently
     * in an involved effect. The indexes are consecutively defined by the model
     * specifications. Eliminated in factorization categorical factors are not
     * included in calculations.
     */
    private ArrayList<Integer> factors = null;
    /**
     * The nesting order of each categorical factor regarding the rest of
     * factors in an involved effect. A more specialized (nested) factor
     * corresponds to a higher nesting level.
     */
    private ArrayList<Integer> factorNestLevels = null;
    /**
     * The list of indexes of categories comprising the effect. They correspond one to one
     * to the factors' list.
     */
    private ArrayList<Integer> factorCategories = null;

    /**
     * The user defined list of covariate indexes included subsequently
     * in an involved effect. The indexes are consecutively defined by the model
     * specifications. Eliminated in factorization or transformed covariates are not
     * included in calculations.
     */
    private ArrayList<Integer> covariates = null;
    /**
     * The multiplicity of each covariate in an involved effect.
     * For example, squares, cubic, et al.
     */
    private ArrayList<Integer> covarMultiplicities = null;

    /**
     * A specialized flag used in automatic definitions of nesting levels in factors.
     * If set to {@code true} and if covariates are present and in this case, factors are
     * indicated as nested in covariates. Otherwise, factors are crossed by default.
     */
    private boolean hasFactorsInParens = false;

    /**
     * A parameter index as input model effects and/or parameters get indexed during the model
     * specifications definitions. By default, it is set to -1.
     */
    private int effectIndex = -1;

    /**
     * A particular child from a multinomial-dependent parameter.
     * By default, it is set to -1.
     */
    private int targetCategory = -1;

    /**
     * Default function for adding a factor into the set of factors.
     * Factors are expected to be entered in a specific order corresponding to their
     * nesting level consecutively increasing (or intermediate).
     * @param factorInd the index of the factor.
     * @param category the initial category of the new factor.
     * @param incrNestingLevel true if the nesting level is being incremented by one from
     *                         the nesting level of the previous factor in the set;
     *                        otherwise, false.
     * @return true if the index has successfully been added to the factor list;
     *         false if the index already exists in the factor or covariate list.
     */
    public boolean addFactor(int factorInd, int category, boolean incrNestingLevel) {
        // The first factor always gets nesting level 0, whatever incrNestingLevel says, because
        // there is no previous factor to build on.
        int nLevel = 0;
        Integer factorIndBig = new Integer(factorInd);
        // All three factor lists are created together on the first add, so either all of them are
        // null or none of them is.
        if (factors == null) {
            factors = new ArrayList<Integer>();
            factorNestLevels = new ArrayList<Integer>();
            factorCategories = new ArrayList<Integer>();
        } else {
            // One index can never appear twice in the factor list and can never sit in both the
            // factor and the covariate list; a rejected call leaves all three factor lists
            // unchanged.
            if (factors.contains(factorIndBig) ||
                            (covariates != null && covariates.contains(factorIndBig)))
                return false;
            // A new factor takes the nesting level of the factor added just before it, raised by
            // one only when incrNestingLevel is set, so factors added in the order A, B(true),
            // C(false), D(true) get levels 0, 1, 1, 2.
            nLevel = factorNestLevels.get(factorNestLevels.size() - 1).intValue();
            if (incrNestingLevel) {
                ++nLevel;
            }
        }
        // The three factor lists are always appended together, so position i in each list
        // describes the same factor.
        factors.add(factorIndBig);
        factorNestLevels.add(new Integer(nLevel));
        factorCategories.add(new Integer(category));
        return true;
    }

    /**
     * Adding factor to the factor's set in repeated statements.
     * @param ind index of the factor.
     * @param cat initial factor category.
     * @return true if yes.
     */
    public boolean addFactor(int ind, int cat) {
        return addFactor(ind, cat, false);
    }

    /**
     * Set the new factor category for the corresponding item in the factor set.
     * @param pos position in the array of the factors list.
     * @param cat new category.
     * @return true if yes; otherwise false.
     */
    public boolean setFactorCateg(int pos, int cat) {
        // A position past the end is reported as false instead of throwing; a negative position
        // passes this check and is left to the list itself.
        boolean result = (factorCategories != null && factorCategories.size() > pos);
        if (result) {
            factorCategories.set(pos, cat);
        }
        return result;
    }

    /**
     * Gets the number of factors added to the parameter.
     * @return the number of factors added to the parameter.
     */
    public int getNFactors() {
        if (factors == null) {
            return 0;
        }
        return factors.size();
    }

    /**
     * Gets the array of indexes of the factors, comprising the effect
     * or defining the parameter.
     * @return the array of indexes of the factors, comprising the effect
     * or defining the parameter.
     */
    public final ArrayList<Integer> getFactors() {
        return factors;
    }

    /**
     * Gets the list of factor nesting levels obtained during factory compilation
     * in the effect relation to each other.
     * @return the list of factor nesting levels obtained during factory compilation
     * in the effect relation to each other.
     */
    public final ArrayList<Integer> getFactorNestLevels() {
        return factorNestLevels;
    }

    /**
     * Gets the list of categories of every factor added to the list.
     * @return the list of categories of every factor added to the list.
     */
    public final ArrayList<Integer> getFactorCategories() {
        return factorCategories;
    }

    /**
     * Default function for adding a covariate into the set of covariates.
     * <p>Multiplicity stands an actual power, i.e. if covariate A is raised
     * to power 2 then this multiple is 2.
     * @param covarInd a new covariate index being added to the set of covariates.
     * @param mult multiplicity of a covariate.
     * @return multiplicity of a covariate or -1 if it has failed to be added.
     */
    public int addCovariate(int covarInd, int mult) {
        if (covariates == null) {
            covariates = new ArrayList<Integer>();
            covarMultiplicities = new ArrayList<Integer>();
            // The covariate and multiplicity lists are always appended in step, so position i in
            // one matches position i in the other.
            covariates.add(new Integer(covarInd));
            covarMultiplicities.add(new Integer(mult));
            return mult;
        }
        // A covariate that is already present is rejected with -1 and its stored multiplicity
        // stays as it was; the first covariate skips this lookup because the new list cannot hold
        // it yet.
        int index = covariates.indexOf(covarInd);
        if (index >= 0) {
            return -1;
        }
        covariates.add(new Integer(covarInd));
        covarMultiplicities.add(new Integer(mult));
        return mult;
    }

    /**
     * Adding covariate to the set of the covariates in repeated statements.
     * @param covarInd index of the covariate.
     * @return 1 if yes; otherwise -1.
     */
    public int addCovariate(int covarInd) {
        return addCovariate(covarInd, 1);
    }

    /**
     * Gets the number of covariates added to the effect or to the parameter.
     * @return the number of covariates added to the effect or to the parameter.
     */
    public int getNCovariates() {
        if (covariates == null) {
            return 0;
        }
        return covariates.size();
    }

    /**
     * Gets covariate multiplicity by its index.
     * If the covariate is not in the set, it is a 0 integer value.
     * @param covarInd index of the covariate.
     * @return multiplicity of the covariate if found; otherwise 0.
     */
    public int getCovariateMult(int covarInd) {
        if (covariates == null) {
            return 0;
        }
        int index = covariates.indexOf(covarInd);
        if (index >= 0) {
            // The multiplicity is read at the position where the covariate was found, which relies
            // on the two covariate lists staying parallel.
            return covarMultiplicities.get(index).intValue();
        }
        return 0;
    }

    /**
     * Gets covariate array of indexes by the order of addition.
     * @return the array of indexes of the covariates.
     */
    public final ArrayList<Integer> getCovariates() {
        return covariates;
    }

    /**
     * Gets array of covariate multiplicities corresponding to the covariate indexes.
     * @return array of covariate multiplicities (that is powers of covariates) corresponding
     * to the covariate indexes.
     */
    public final ArrayList<Integer> getCovMultiplicities() {
        return covarMultiplicities;
    }

    /**
     * Tests if the input effect is an intercept.
     * @return true if the effect defines an intercept; false otherwise.
     */
    public boolean isIntercept() {
        // An effect counts as an intercept only while neither list has been created; factors and
        // covariates are never removed one by one, so after any add this stays false until reset.
        return (factors == null && covariates == null);
    }

    /**
     * Gets the number of nesting levels in this model effect. It is counted only
     * on the level of categorical factors.
     * @return the number of nesting levels in this model effect.
     */
    public int getNLevels() {
        if (factorNestLevels == null) {
            return 0;
        }
        // Levels never go down along the list, so the level of the last factor is the highest one;
        // adding 1 turns it into a count, for example levels 0, 1, 1, 2 give 3 nesting levels.
        return factorNestLevels.get(factors.size() - 1).intValue() + 1;
    }

    /**
     * Resets the lists of factors, covariates, nesting levels and category indexes.
     * It also clears the storage and sets all the settings to null or uninitialized.
     */
    public void reset() {
        factors = null;
        factorNestLevels = null;
        covariates = null;
        covarMultiplicities = null;
        hasFactorsInParens = false;
        factorCategories = null;
        // Both indexes go back to -1, the value that toString treats as unset.
        targetCategory = effectIndex = -1;
    }

    /**
     * Returns if there are factors included in ().
     * @return true if there are factors included in ().
     */
    public boolean getFactorsInParens() {
        return hasFactorsInParens;
    }

    /**
     * It allows to set a flag whether there must be factors defined in ()
     * in an entered term in the list of effect and/or parameter
     * specifications. That is, it will depend on this flag, if the order of the applied
     * nesting levels has to comply with the order how factors and covariates
     * have been entered.
     */
    public void setFactorsInParens() {
        hasFactorsInParens = true;
    }

    /**
     * Gets the effect index for the parameter.
     *
     * For getting the index of an effect, see {@link ModelEffect}.
     * @return index of the effect for the parameter.
     */
    public int getEffectIndex() {
        return effectIndex;
    }

    /**
     * It allows to set the index of an effect for the parameter corresponding to
     * the index of the defined effect.
     * @param effectIndex index of the model effect for a parameter.
     */
    public void setEffectIndex(int effectIndex) {
        this.effectIndex = effectIndex;
    }

    /**
     * Gets an index of a particular target category in a multinomial-dependent model.
     * @return an index of a particular target category in a multinomial-dependent model.
     */
    public int getTargetCategory() {
        return targetCategory;
    }

    /**
     * Sets an index of a particular target category in a multinomial-dependent model.
     * @param targetCategory an index of a particular target category in a multinomial
     * model.
     */
    public void setTargetCategory(int targetCategory) {
        this.targetCategory = targetCategory;
    }

    /**
     * Setup parameter from effect.
     * @param modelEffect the input effect.
     * @param effectInd the index of the effect.
     * @return true if the setup was successful; otherwise false.
     */
    public boolean setupFromEffect(ModelEffect modelEffect, int effectInd) {
        // An intercept or a negative index is refused and leaves this object unchanged.
        boolean result = (!modelEffect.isIntercept() && effectInd >= 0);
        if (result) {
            effectIndex = effectInd;
            // The factor, nesting level and covariate lists are taken over from the effect without
            // copying, so changing them here or in the effect changes both.
            factors = modelEffect.getFactors();
            factorNestLevels = modelEffect.getFactorNestLevels();

            // Categories are not taken from the effect; each factor starts at category 0 so that
            // the category list stays one to one with the factor list.
            factorCategories = null;
            if (factors != null) {
                int nFactors = factors.size();
                factorCategories = new ArrayList<Integer>(nFactors);
                for (int i = 0; i < nFactors; ++i) {
                    factorCategories.add(new Integer(0));
                }
            }

            covariates = modelEffect.getCovariates();
            covarMultiplicities = modelEffect.getCovMultiplicities();
            hasFactorsInParens = modelEffect.getFactorsInParens();
            // A parameter set up from an effect never carries a target category until one is set
            // afterwards.
            targetCategory = -1;
        }
        return result;
    }

    /**
     * Equality comparison.
     * @param obj another object to compare with.
     * @return true if the objects are equivalent.
     */
    @Override
    public boolean equals(Object obj) {
        // Only the target category, covariates, multiplicities, factors, categories and nesting
        // levels take part in the comparison; effectIndex and the parentheses flag do not.
        RegrParameter eff = (RegrParameter) obj;
        if (this.targetCategory != eff.targetCategory) {
            return false;
        }
        if (covariates == null && eff.covariates != null) {
            return false;
        }
        if (covariates != null && eff.covariates == null) {
            return false;
        }
        if (covariates != null && eff.covariates != null) {
            if (covariates.size() != eff.covariates.size()) {
                return false;
            }
            // With equal sizes and no duplicates, containment makes the covariate comparison
            // independent of order, so covariates added as (A, B) and as (B, A) compare equal.
            if (!eff.covariates.containsAll(covariates)) {
                return false;
            }
            for (int index = 0; index < covariates.size(); ++index) {
                // The multiplicity is compared by covariate index instead of by position, because
                // the two lists may hold the covariates in different orders.
                if (eff.getCovariateMult(covariates.get(index).intValue()) !=
                                covarMultiplicities.get(index).intValue())
                    return false;
            }
        }

        if (factors == null && eff.factors == null) {
            return true;
        }
        if (factors != null && eff.factors == null) {
            return false;
        }
        if (factors == null && eff.factors != null) {
            return false;
        }
        if (factors.size() != eff.factors.size()) {
            return false;
        }
        if (eff.factors.containsAll(factors) == false) {
            return false;
        }
        // Each factor is matched by index in the other list, so the order of factors does not
        // matter, but the category and nesting level of a matching factor must both be the same.
        for (int index = 0; index < factors.size(); ++index) {
            int factor = factors.get(index).intValue();
            int effIndex = eff.factors.indexOf(factor);
            if (eff.factorCategories.get(effIndex).intValue() !=
                            factorCategories.get(index).intValue()
                            || eff.factorNestLevels.get(effIndex)
                            .intValue() != factorNestLevels.get(index).intValue()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Writes the object to the output stream.
     * @param dataOutput the instance of the specialized {@link DataOutput}, data output stream.
     * @throws java.io.IOException if I/O error occurs.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // readObject reads the fields back in exactly this order, so any change to this sequence
        // has to be made in both methods at once.
        ACSerializationUtils.writeIntList(factors, dataOutput);
        ACSerializationUtils.writeIntList(factorNestLevels, dataOutput);
        ACSerializationUtils.writeIntList(covariates, dataOutput);
        ACSerializationUtils.writeIntList(covarMultiplicities, dataOutput);
        dataOutput.writeBoolean(hasFactorsInParens);
        ACSerializationUtils.writeIntList(factorCategories, dataOutput);
        dataOutput.writeInt(targetCategory);
        dataOutput.writeInt(effectIndex);
    }

    /**
     * Reads the object from the input stream and the same data set from the stream is
     * expected to be supplied to this class by an instance of the specialized
     * {@link DataInput}, data input stream.
     * @param dataInput the instance of the specialized {@link DataInput}, data input stream.
     * @return exemplar of this object from the input stream.
     * @throws java.io.IOException if I/O error occurs.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        factors = ACSerializationUtils.readIntArrayList(dataInput);
        factorNestLevels = ACSerializationUtils.readIntArrayList(dataInput);
        covariates = ACSerializationUtils.readIntArrayList(dataInput);
        covarMultiplicities = ACSerializationUtils.readIntArrayList(dataInput);
        hasFactorsInParens = dataInput.readBoolean();
        factorCategories = ACSerializationUtils.readIntArrayList(dataInput);
        targetCategory = dataInput.readInt();
        effectIndex = dataInput.readInt();
        return this;
    }

    /**
     * Gets its string representation
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        String result = new String("ModelEffect: ");
        if (factors == null && covariates == null) {
            result += "Intercept\n";
        }
        if (factors != null) {
            result += "Factors and nesting levels: \n";
            for (int i = 0; i < factors.size(); ++i) {
                result += " factor = " + factors.get(i) + ", category = " +
                          factorCategories.get(i) + ", nesting level = " +
                          factorNestLevels.get(i) + "\n";
            }
        }
        if (covariates != null) {
            result += "Covariates and multiplicities: \n";
            for (int j = 0; j < covariates.size(); ++j) {
                result += " covariate = " + covariates.get(j) + ", multiplicity = " +
                          covarMultiplicities.get(j) + "\n";
            }
        }
        if (hasFactorsInParens) {
            result += "Has factors in () after covariates.\n";
        }

        if (this.targetCategory > -1) {
            result += "Target category = " + targetCategory + "\n";
        }
        if (this.effectIndex > -1) {
            result += "Effect index = " + effectIndex + "\n";
        }
        return result;
    }

    /**
     * Clones this object.
     * @return clone.
     */
    @SuppressWarnings("unchecked")
    @Override
    public RegrParameter clone() {
        try {
            RegrParameter newObj = (RegrParameter) super.clone();
            // Each list is copied on its own so that adding to the clone does not change this
            // object; the Integer elements are immutable and can be shared.
            newObj.covariates = (covariates != null ? (ArrayList<Integer>) covariates.clone() : null);
            newObj.covarMultiplicities = (covarMultiplicities != null ? (ArrayList<Integer>) covarMultiplicities.clone() : null);
            newObj.factorCategories = (factorCategories != null ? (ArrayList<Integer>) factorCategories.clone() : null);
            newObj.factorNestLevels = (factorNestLevels != null ? (ArrayList<Integer>) factorNestLevels.clone() : null);
            newObj.factors = (factors != null ? (ArrayList<Integer>) factors.clone() : null);
            return newObj;
        } catch (CloneNotSupportedException ex) {
            // This class implements Cloneable, so this branch is only reached if that declaration
            // is removed.
            throw new ACException(ex, ACMessages.INTERNAL_ERROR);
        }
    }

}
