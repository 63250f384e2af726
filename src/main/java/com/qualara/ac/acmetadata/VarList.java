package com.qualara.ac.acmetadata;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.encoder.Encoder;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VarList implements ACSerializable, Iterable<Variable>, Cloneable {
    private static final long serialVersionUID = 5726095813022335379L;

    protected ArrayList<Variable> variables = new ArrayList<Variable>();
    protected HashMap<String, Integer> nameMap = new HashMap<String, Integer>();
    protected int numContVar = 0;
    protected int numCatVar = 0;
    protected int weightIndex = -1;
    protected ArrayList<Integer> targetIndexes = new ArrayList<Integer>();
    protected boolean bListwise = false;

    public VarList() {

    }

    /**
     * Constructs a VarList by appending each of the given variables in order.
     * 
     * @param vars
     *            list of variables to be added.
     */
    public VarList(List<Variable> vars) {
        for (Variable var : vars) {
            addVar(var);
        }
    }

    /**
     * Appends a variable to the VarList.
     * 
     * @param var
     *            the variable to be appended
     * @return The index of the added variable. Returns -1 if the variable's name already exists in the list or it can't
     *         be added due to some other reason.
     */
    public int addVar(Variable var) {
        // Names are unique: a duplicate is rejected without changing anything.
        if (indexOf(var.getName()) >= 0) {
            return -1;
        }
        int result = variables.size();

        if (var.isFrequencyWeight()) {
            // Only one frequency weight is kept: a second weight replaces the first in place, and
            // the old name is dropped from nameMap. The weight never counts toward numContVar or
            // numCatVar.
            if (weightIndex != -1) {
                nameMap.remove(variables.get(weightIndex).getName());
                variables.set(weightIndex, var);
            } else {
                variables.add(var);
                weightIndex = variables.size() - 1;
            }
            result = weightIndex;
        } else {
            switch (var.getMeasureLevel()) {
                case Unknown:
                case Typeless:
                    variables.add(var);
                    break;

                case Nominal:
                case Ordinal:
                case Flag:
                    variables.add(var);
                    ++numCatVar;
                    break;

                case Continuous:
                    variables.add(var);
                    ++numContVar;
                    break;

                default:
                    result = -1;
            }
        }

        // result is -1 only for a measure level not listed above; then nothing was added and the
        // maps are left untouched.
        if (result >= 0) {
            nameMap.put(var.getName(), result);
            if (var.isTarget()) {
                // variables.size() - 1 is the new last slot, which matches result only when the
                // variable was appended, not when a weight replaced the old one.
                addTarget(variables.size() - 1);
            }
        }
        return result;
    }

    /**
     * Returns the Variable at the specified position in this VarList.
     * 
     * @param index
     *            index of the variable to return.
     * @return the variable at the specified position in this list.
     */
    public Variable getVar(int index) {
        Variable result = null;
        // Out-of-range indexes give null instead of throwing, unlike setVar and removeVar.
        if (index >= 0 && index < size())
            result = variables.get(index);
        return result;
    }

    /**
     * Returns the Variable with the specified name.
     * 
     * @param name
     *            name of the variable to return.
     * @return the variable with the specified name, null if the variable doesn't exist.
     */
    public Variable getVar(String name) {
        Variable result = null;
        Integer index = nameMap.get(name);
        if (index != null) {
            result = getVar(index.intValue());
        }
        return result;
    }

    /**
     * Replaces the variable at the specified position in this list with the specified variable.
     * 
     * @param index
     *            index of the variable to replace
     * @param var
     *            the variable to be stored at the specified position
     * @return the variable previously at the specified position.
     */
    public Variable setVar(int index, Variable var) {
        if (var == null) {
            throw new NullPointerException();
        }

        // An out-of-range index throws from variables.get before anything changes.
        Variable result = variables.get(index);

        variables.set(index, var);

        // Counts change only when the measure level differs; a weight on either side is never
        // counted, matching addVar.
        if (result.getMeasureLevel() != var.getMeasureLevel()) {
            if (!result.isFrequencyWeight()) {
                if (result.isContinuous()) {
                    --numContVar;
                } else if (result.isCategorical()) {
                    --numCatVar;
                }
            }

            if (!var.isFrequencyWeight()) {
                if (var.isContinuous()) {
                    ++numContVar;
                } else if (var.isCategorical()) {
                    ++numCatVar;
                }
            }
        }

        // Weight and target bookkeeping is touched only on a role change; the old role is cleared
        // before the new one is set so that an unchanged index is handled by the same path.
        if (result.getRole() != var.getRole()) {

            if (result.isFrequencyWeight()) {
                weightIndex = -1;
            } else {
                if (result.isTarget()) {
                    changeVarRole(false, index);
                }
            }

            if (var.isFrequencyWeight()) {
                weightIndex = index;
            } else {
                if (var.isTarget()) {
                    changeVarRole(true, index);
                }
            }
        }

        // Remove before put, so that replacing a variable with one of the same name still leaves
        // its entry in the map.
        nameMap.remove(result.getName());
        nameMap.put(var.getName(), index);

        return result;
    }

    /**
     * Inserts the specified variable at the specified position in this VarList.
     * 
     * @param index
     *            index at which the specified variable is to be inserted
     * @param var
     *            the variable to be inserted
     * @return true if the variable is succeeded to be inserted.
     */
    public boolean insertVar(int index, Variable var) {
        // Names are unique: a duplicate is rejected without changing anything.
        if (indexOf(var.getName()) >= 0) {
            return false;
        }

        boolean result = true;
        boolean isInserted = true;

        if (var.isFrequencyWeight()) {

            // Only one frequency weight is kept: a new weight overwrites the old one in its slot
            // instead of being inserted, so no other index moves and the index argument is
            // ignored.
            if (weightIndex != -1) {
                nameMap.remove(variables.get(weightIndex).getName());
                variables.set(weightIndex, var);
                nameMap.put(var.getName(), weightIndex);
                isInserted = false;
            } else {
                variables.add(index, var);
                weightIndex = index;
            }

        } else {
            // Unlike addVar, an Unknown measure level is not accepted here and makes the insert
            // fail.
            switch (var.getMeasureLevel()) {
                case Typeless:
                    variables.add(index, var);
                    break;
                case Nominal:
                case Ordinal:
                case Flag:
                    variables.add(index, var);
                    ++numCatVar;
                    break;
                case Continuous:
                    variables.add(index, var);
                    ++numContVar;
                    break;
                default:
                    result = false;
            }
        }

        if (result && isInserted) {
            // Runs after the variable is in place, since insertTarget reads variables.get(index)
            // to decide whether the new entry is a target, and shifts existing target indexes at
            // or after index.
            insertTarget(index);
            if (!var.isFrequencyWeight()) {
                // The new entry shifts every later element right by one, so a weight at or after
                // the insertion point moves as well. A weight inserted here already set
                // weightIndex to its own slot and must not be shifted.
                if (weightIndex >= index) {
                    ++weightIndex;
                }
            }
            // update other indexes in nameMap
            Set<Map.Entry<String, Integer>> entries = nameMap.entrySet();
            // Only existing entries are shifted; the new name is put afterwards so it is not
            // itself bumped. Example: inserting at 2 moves entries 2 and 3 to 3 and 4.
            for (Iterator<Map.Entry<String, Integer>> iter = entries.iterator(); iter.hasNext();) {
                Map.Entry<String, Integer> entry = iter.next();
                if (entry.getValue().intValue() >= index) {
                    entry.setValue(entry.getValue().intValue() + 1);
                }
            }

            // Put after the shift loop, otherwise the new index would be incremented to index + 1.
            nameMap.put(var.getName(), index);
        }

        return result;
    }

    /**
     * Removes the variable at the specified position in this VarList.
     * 
     * @param index
     *            the index of the variable to be removed
     * @return the variable removed from the list
     */
    public Variable removeVar(int index) {
        Variable result = variables.get(index);
        Variable var = variables.get(index);
        // Flags are taken before the removal, while index still names this variable; the weight is
        // never counted, so it is excluded from both counters.
        boolean wasWeight = index == weightIndex;
        boolean wasCont = var.isContinuous() && !wasWeight;
        boolean wasCat = var.isCategorical() && !wasWeight;

        variables.remove(index);

        if (wasCont) {
            --numContVar;
        } else if (wasCat) {
            --numCatVar;
        }

        // Drops the index if it was a target and moves later target indexes down by one, so
        // targetIndexes stays ascending.
        removeTarget(index);
        if (wasWeight) {
            weightIndex = -1;
        } else if (index < weightIndex) {
            --weightIndex;
        }

        // delete var from nameMap and update other indexes in nameMap
        nameMap.remove(var.getName());
        Set<Map.Entry<String, Integer>> entries = nameMap.entrySet();
        for (Iterator<Map.Entry<String, Integer>> iter = entries.iterator(); iter.hasNext();) {
            Map.Entry<String, Integer> entry = iter.next();
            // Strictly greater: the removed name is already gone, and lower entries keep their
            // positions.
            if (entry.getValue().intValue() > index) {
                entry.setValue(entry.getValue().intValue() - 1);
            }
        }

        return result;
    }

    /**
     * Removes the variable with the specified name from this VarList
     * 
     * @param name
     *            the name of the variable to be removed
     * @return the variable removed from the list
     */
    public Variable removeVar(String name) {
        // An unknown name gives -1, which variables.get rejects with an IndexOutOfBoundsException.
        return removeVar(indexOf(name));
    }

    /**
     * @return the number of the variables in this VarList.
     */
    public int size() {
        return variables.size();
    }

    /**
     * @return the number of continuous variables
     */
    public int getNumOfContVars() {
        return numContVar;
    }

    /**
     * @return the number of categorical variables
     */
    public int getNumOfCatVars() {
        return numCatVar;
    }

    /**
     * @return the target of this VarList. Null if target is not found.
     */
    public Variable getTarget() {
        Variable result = null;
        if (!targetIndexes.isEmpty()) {
            // The first entry is the lowest target index, as long as targetIndexes is kept
            // ascending.
            result = variables.get((int) targetIndexes.get(0));
        }
        return result;
    }

    /**
     * Returns the index of the target variable in this list.
     * 
     * @return the index of the target, -1 means not found.
     */
    public int indexOfTarget() {
        int result = -1;

        if (!targetIndexes.isEmpty()) {
            result = targetIndexes.get(0);
        }

        return result;
    }

    /**
     * @return the list of Target variables within this VarList.
     */
    public List<Variable> getTargets() {
        int size = targetIndexes.size();
        List<Variable> result = new ArrayList<>(size);

        for (int i = 0; i < size; ++i) {
            result.add(variables.get(targetIndexes.get(i)));
        }

        return result;
    }

    /**
     * Returns the indexes of the targets in this list.
     * 
     * @return a unmodifiable list of the indexes for the target variables.
     */
    public List<Integer> indexesOfTargets() {
        // Live read-only view; later changes to targets are seen through it.
        return Collections.unmodifiableList(targetIndexes);
    }

    /**
     * @return frequency weight variable in this VarList. Null if weight is not found.
     */
    public Variable getFrequenceWeight() {
        Variable result = null;
        if (weightIndex >= 0) {
            result = variables.get(weightIndex);
        }
        return result;
    }

    /**
     * Returns the index of the frequency weight variable in this list.
     * 
     * @return the index of the frequency weight variable, -1 means not found.
     */
    public int indexOfFrequenceWeight() {
        return weightIndex;
    }

    /**
     * @return list of input variables within this VarList.
     */
    public List<Variable> getInputs() {
        ArrayList<Variable> inputs = new ArrayList<Variable>();
        for (int i = 0; i < size(); ++i) {
            if (variables.get(i).isInput()) {
                inputs.add(variables.get(i));
            }
        }
        return inputs;
    }

    /**
     * Returns the indexes of the input variables within this VarList.
     * 
     * @return a list of indexes of the input variables. Returns an empty list if inputs are not found.
     */
    public List<Integer> indexesOfInputs() {
        ArrayList<Integer> inputs = new ArrayList<Integer>();
        for (int i = 0; i < size(); ++i) {
            if (variables.get(i).isInput()) {
                inputs.add(i);
            }
        }
        return inputs;
    }

    /**
     * Return a list of variables with the specified role in this list.
     * 
     * @param role
     *            The role of variables expected.
     * @return a list of the variables of the specified role. Returns an empty list if none of the variables has the
     *         specified role.
     */
    public List<Variable> getVarsOfRole(VariableRole role) {
        ArrayList<Variable> result = new ArrayList<Variable>();

        for (int i = 0; i < size(); ++i) {
            if (variables.get(i).getRole() == role) {
                result.add(variables.get(i));
            }
        }

        return result;
    }

    /**
     * Return the indexes of the variables with the specified role in this list.
     * 
     * @param role
     *            The role of variables expected.
     * @return a list of the indexes for variables of the specified role. Returns an empty list if none of the variables
     *         has the specified role.
     */
    public List<Integer> indexesOfVars(VariableRole role) {
        ArrayList<Integer> result = new ArrayList<>();

        for (int i = 0; i < size(); ++i) {
            if (variables.get(i).getRole() == role) {
                result.add(i);
            }
        }

        return result;
    }

    /**
     * Returns the index of the first variable with the specified role in this list.
     * 
     * @param role
     *            The role of variable expected.
     * @return index of the first variable with the specified role. -1 means the variable is not found.
     */
    public int indexOfVar(VariableRole role) {
        int result = -1;
        for (int i = 0; i < size(); ++i) {
            if (variables.get(i).getRole() == role) {
                result = i;
                break;
            }
        }

        return result;
    }

    /**
     * Returns the index of the variable with the specified name.
     * 
     * @param name
     *            the name of the variable to search.
     * @return index of the variable, -1 means there's no such variable.
     */
    public int indexOf(String name) {
        int result = -1;

        Integer index = nameMap.get(name);

        if (index != null) {
            result = index.intValue();
        }

        return result;
    }

    /**
     * Checks if the given name appears of one of the variables in this VarList.
     * 
     * @param name
     *            variable name to be checked.
     * @return true if it has the given name of one of the variables.
     */
    public boolean contains(String name) {
        return indexOf(name) != -1;
    }

    /**
     * Returns the names of feature variables and target variables.
     * 
     * @param inpNames
     *            on return, contains the names of the feature variables.
     * @param outNames
     *            on return, contains the names of the target variables.
     */
    public void getVarNames(List<String> inpNames, List<String> outNames) {
        inpNames.clear();
        outNames.clear();
        for (int i = 0; i < size(); ++i) {
            Variable var = variables.get(i);
            // A variable counted as input is never also reported as a target here.
            if (var.isInput()) {
                inpNames.add(var.getName());
            } else if (var.isTarget()) {
                outNames.add(var.getName());
            }
        }
    }

    /**
     * Returns the number of features (input variables).
     * 
     * @return the number of features in this list.
     */
    public int getNumOfInputVars() {
        int result = 0;
        for (int i = 0; i < size(); ++i) {
            if (variables.get(i).isInput()) {
                ++result;
            }
        }
        return result;
    }

    /**
     * Returns the number of categories of each input variable.
     * 
     * @return the number of categories of each input variable, 0 for a variable without an encoder.
     */
    public List<Integer> getNumOfInputCategories() {
        List<Integer> result = new ArrayList<Integer>();
        for (int i = 0; i < size(); ++i) {
            if (variables.get(i).isInput()) {
                Encoder encoder = variables.get(i).getEncoder();
                if (encoder != null) {
                    result.add(encoder.getNumOfCategories());
                } else {
                    result.add(0);
                }
            }
        }
        return result;
    }

    /**
     * Returns the number of categories of the target variable.
     * 
     * @return the number of categories of the target. Returns zero if the target has no encoder or no target can be
     *         found.
     */
    public int getNumOfTargetCategories() {
        int result = 0;
        // Only the first target, the one with the lowest index, is considered when there are
        // several.
        if (!targetIndexes.isEmpty() && variables.get(targetIndexes.get(0)) != null) {
            Encoder encoder = variables.get(targetIndexes.get(0)).getEncoder();
            if (encoder != null) {
                result = encoder.getNumOfCategories();
            }
        }
        return result;
    }

    /**
     * Returns the role of the variable at the specified position in this VarList.
     * 
     * @param index
     *            index of the variable.
     * @return the role of the specified variable.
     */
    public VariableRole getRoleOfVar(int index) {
        VariableRole result = VariableRole.Unknown;

        if (index >= 0 && index < size() && variables.get(index) != null) {
            result = variables.get(index).getRole();
        }

        return result;
    }

    /**
     * Sets the role of the variable at the specified position.
     * 
     * @param index
     *            index of the variable to be set.
     * @param role
     *            the role to be set for the variable.
     * @return true if the role is succeeded to be set for the variable.
     */
    public boolean setRoleOfVar(int index, VariableRole role) {
        boolean result = false;

        if (index >= 0 && index < size()) {
            Variable var = getVar(index);
            if (var.getRole() != role) {
                // Weight roles need a numeric variable; other roles are allowed for any variable.
                if (!var.isNumeric()) {
                    if (role == VariableRole.FrequencyWeight) {
                        throw new ACException(ACMessages.METADATA_FREQUENCY_WEIGHT_NOT_NUMERIC);
                    } else if (role == VariableRole.RegressionWeight) {
                        throw new ACException(ACMessages.METADATA_REGRESSION_WEIGHT_NOT_NUMERIC);
                    } else if (role == VariableRole.AnalysisWeight) {
                        throw new ACException(ACMessages.METADATA_ANALYSIS_WEIGHT_NOT_NUMERIC);
                    }
                }

                // Only one frequency weight is allowed; assigning a second one throws instead of
                // replacing.
                if (role == VariableRole.FrequencyWeight) {// set new weight
                    if (weightIndex != -1) {
                        throw new ACException(ACMessages.METADATA_VAR_WRONG_ROLE, var.getName());
                    }
                    weightIndex = index;
                } else if (index == weightIndex) {
                    weightIndex = -1;
                }

                // A target can only be turned into another target here; changing a target to any
                // other role throws before the role is set.
                if (role == VariableRole.Target) {
                    changeVarRole(true, index);
                } else if (var.isTarget()) {
                    throw new ACException(ACMessages.METADATA_VAR_WRONG_ROLE, var.getName());
                }

                var.setRole(role);
                result = true;
            }
        }

        return result;
    }

    /**
     * Sets whether listwise deletion is used.
     * 
     * @param flag
     *            - indicates listwise deletion if set true.
     */
    public void setListwiseDeletion(boolean flag) {
        bListwise = flag;
    }

    /**
     * @return true if listwise deletion is set.
     */
    public boolean isListwiseDeletion() {
        return bListwise;
    }

    /**
     * @return the variable in this list wrapped in a unmodifiable list.
     */
    public List<Variable> asList() {
        // Read-only view: changes to this VarList are seen through it, but it cannot be used to
        // change the list.
        return Collections.unmodifiableList(variables);
    }

    /**
     * Adds the index of target specified by the input parameter.
     * 
     * @param index
     *            The index of Target expected.
     * @return true if the index of Target is added successfully, false otherwise.
     */
    protected boolean addTarget(int index) {
        boolean result = false;

        if (index >= 0 && index < variables.size()) {
            targetIndexes.add(index);
            result = true;
        }

        return result;
    }

    /**
     * Inserts the index of Target in the targetIndexes ArrayList.
     * 
     * @param index
     *            The index of Target expected.
     * @return true if the index of Target is inserted successfully, false otherwise.
     */
    protected boolean insertTarget(int index) {
        boolean result = false;

        if (index >= 0 && index < variables.size()) {
            boolean isTarget = variables.get(index).isTarget();
            if (!targetIndexes.isEmpty()) {

                int indexInserted = -1;
                for (int i = 0; i < targetIndexes.size(); ++i) {
                    int indexVal = targetIndexes.get(i);

                    // Every stored index at or after the insertion point shifts by one.
                    // indexInserted keeps the first such slot so the new target goes in ascending
                    // order. Example: [1,4] with insert at 3 becomes [1,3,5].
                    if (indexVal >= index) {
                        if (indexInserted == -1) {
                            indexInserted = i;
                        }
                        targetIndexes.set(i, indexVal + 1);
                    }
                }

                if (isTarget) {
                    if (indexInserted != -1) {
                        targetIndexes.add(indexInserted, index);
                    } else {
                        targetIndexes.add(index);
                    }
                }

            } else {
                if (isTarget) {
                    targetIndexes.add(index);
                }
            }

            result = true;
        }

        return result;
    }

    /**
     * Removes the index of Target at the specified position in this targetIndexes ArrayList.
     * 
     * @param index
     *            The index of Target expected.
     * @return true if the index of Target is removed successfully, false otherwise.
     */
    protected boolean removeTarget(int index) {
        boolean result = false;

        if (!targetIndexes.isEmpty()) {

            // Looks up by value, not by position: indexOf(Object) is used because index is boxed.
            int n = targetIndexes.indexOf(index);

            if (n != -1) {
                targetIndexes.remove(n);
            }

            // Shifts the remaining indexes above the removed slot down by one, matching the shift
            // in variables.
            if (!targetIndexes.isEmpty()) {
                for (int i = 0; i < targetIndexes.size(); ++i) {
                    int indexVal = targetIndexes.get(i);

                    if (indexVal > index) {
                        targetIndexes.set(i, indexVal - 1);
                    }
                }
            }

            result = true;
        }

        return result;
    }

    /**
     * Changes the variable with the specified index to a target/non-target in this targetIndexes ArrayList
     * 
     * @param is2Target
     *            Mark if the index of variable needs to be changed to target
     * @param index
     *            The index of variable expected.
     * @return true if the index of variable is changed successfully, false otherwise.
     */
    protected boolean changeVarRole(boolean is2Target, int index) {
        boolean result = false;

        if (!variables.isEmpty() && index >= 0 && index < variables.size()) {
            boolean bfind = false;

            // A no-op when the index is already in the requested state, so repeated calls do not
            // create duplicates.
            int n = targetIndexes.indexOf(index);
            if (n != -1) {
                bfind = true;
            }

            if (is2Target && !bfind) {
                // Inserts in front of the first larger index so the list stays ascending; nothing
                // is shifted because the variable count does not change.
                int indexInserted = -1;
                for (int i = 0; i < targetIndexes.size(); ++i) {
                    if (targetIndexes.get(i) >= index) {
                        indexInserted = i;
                        break;
                    }
                }

                if (indexInserted != -1) {
                    targetIndexes.add(indexInserted, index);
                } else {
                    targetIndexes.add(index);
                }
            }else if (!is2Target && bfind) {
                targetIndexes.remove(n);
            }

            result = true;
        }

        return result;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The field order must match readObject exactly; the derived maps and counters are stored
        // rather than rebuilt.
        ACSerializationUtils.writeObjectList(Variable.class, variables, dataOutput);
        ACSerializationUtils.writeHashMapByString2Integer(nameMap, dataOutput);

        dataOutput.writeInt(numContVar);
        dataOutput.writeInt(numCatVar);
        dataOutput.writeInt(weightIndex);

        ACSerializationUtils.writeIntList(targetIndexes, dataOutput);

        dataOutput.writeBoolean(bListwise);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Fields are read back in the order writeObject wrote them, and nothing is checked against
        // the variables after reading.
        variables = ACSerializationUtils.readObjectArrayList(Variable.class, dataInput);
        nameMap = ACSerializationUtils.readHashMapByString2Integer(dataInput);

        numContVar = dataInput.readInt();
        numCatVar = dataInput.readInt();
        weightIndex = dataInput.readInt();

        targetIndexes = ACSerializationUtils.readIntArrayList(dataInput);

        bListwise = dataInput.readBoolean();

        return this;
    }

    @Override
    public Iterator<Variable> iterator() {
        return variables.iterator();
    }

    @Override
    public VarList clone() {
        // Shallow clone shares the backing collections, so each one is replaced below; the
        // Variables themselves are cloned too, so role changes on the copy do not reach this list.
        try {
            VarList result = (VarList) super.clone();
            result.variables = (ArrayList<Variable>)variables.clone();
            for (int i=0; i<variables.size(); ++i) {
                result.variables.set(i, variables.get(i).clone());
            }
            // nameMap and targetIndexes hold only names and boxed indexes, so copying the
            // containers is enough; the indexes still line up because the cloned variables keep
            // their positions.
            result.nameMap = (HashMap<String, Integer>)nameMap.clone();
            result.targetIndexes = (ArrayList<Integer>)targetIndexes.clone();
            return result;
        }catch(CloneNotSupportedException e) {
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }

    @Override
    public String toString() {
        return "VarList {" +
                "variables=" + variables +
                ", nameMap=" + nameMap +
                ", numContVar=" + numContVar +
                ", numCatVar=" + numCatVar +
                ", weightIndex=" + weightIndex +
                ", targetIndexes=" + targetIndexes +
                ", bListwise=" + bListwise +
                '}';
    }
}
