package com.qualara.ac.acmetadata;

import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;

import java.util.HashSet;

/**
 * Generate a unique name base on a set of name.
 */
public class UniqueNameGenerator {

    /**
     * The set of name this generator currently have
     */
    protected HashSet<String> uniqueNameSet = new HashSet<String>();

    /**
     * Constructor of UniqueNameGenerator
     */
    public UniqueNameGenerator() {
    }

    /**
     * Constructor of UniqueNameGenerator with a set of name
     * @param names The initial set of names
     */
    public UniqueNameGenerator(Iterable<String> names) {
        uniqueNameSet = new HashSet<String>();
        // Duplicate names collapse into one entry in the set.
        for (String name : names) {
            uniqueNameSet.add(name);
        }
    }

    /**
     * Constructor of UniqueNameGenerator with VarList
     * The name in this varlist will be put to the initial set
     * @param varList The variable list
     */
    public UniqueNameGenerator(VarList varList) {
        uniqueNameSet = new HashSet<String>(varList.size());
        for (Variable var : varList) {
            uniqueNameSet.add(var.getName());
        }
    }

    /**
     * Constructor of UniqueNameGenerator with DataModel
     * The name in datamodel will be put to the initial set
     *
     * @param dataModel The datamodel
     */
    public UniqueNameGenerator(DataModel dataModel) {
        // The field count only sizes the set in advance.
        uniqueNameSet = new HashSet<String>(dataModel.getFields().getNumberOfFields());
        for (Field field : dataModel.getFields()) {
            uniqueNameSet.add(field.getName());
        }
    }

    /**
     * Get a unique name, which is not in the name set,
     * and will be added into the set.
     * The result is baseName, if it is already unique.
     * Otherwise baseName_1, baseName_2, ... are tried in turn
     * until one is not in the set.
     * @param baseName The base name to generator unique name
     * @return The unique name
     */
    public String getUniqueName(String baseName) {
        String result = baseName;
        int i = 1;
        // Numbering always starts from 1 for each call, so many clashes on the same base mean
        // repeated probing; a base name ending in a suffix like "_1" may produce "x_1_1".
        while (uniqueNameSet.contains(result)) {
            result = baseName + "_" + Integer.toString(i);
            i++;
        }
        // The returned name is reserved, so later calls never return it again.
        uniqueNameSet.add(result);
        return result;
    }

    /**
     * Add name to name container
     * @param name the name to add
     */
    public void addName(String name) {
        uniqueNameSet.add(name);
    }
}
