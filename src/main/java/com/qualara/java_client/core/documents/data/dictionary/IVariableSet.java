package com.qualara.java_client.core.documents.data.dictionary;

import java.util.Vector;

/**
 * A named set of variables of a data set: a plain variable set, or a multiple response set (of
 * categories, or of dichotomies counting one value) with its label. A set is kept in the data
 * set's extensions as one line of text.
 */
public interface IVariableSet
{
    /** How names are given back: as stored, in upper case or in lower case. */
    enum ChangeCase { kNoChange, kUpperCase, kLowerCase }

    /** The kind of set. */
    enum VariableSetType { kVarSet, kMR_Category, kMR_Dichotomy }

    /**
     * The name in the case asked for; the stored case is kept.
     */
    String getName(ChangeCase changeCase);

    void setName(String name);

    /**
     * The set's label; an enhanced dichotomy set that takes its label from its first variable
     * gives that variable's label in the data source.
     */
    String getLabel(ISpssDataSrc dataSource);

    VariableSetType getType();

    /**
     * Changing the type changes which extension line toExtension writes and what validate asks of
     * the set.
     */
    void setType(VariableSetType type);

    /** Whether the set is a dichotomy set in the enhanced form (its extension line begins E). */
    boolean qIsEnhancedDichotomy();

    /**
     * The names in the case asked for. Checks of membership ignore case, so adding a name in
     * another case makes no second member.
     */
    Vector<String> getVariableNames(ChangeCase changeCase);

    void addVariableName(String name);

    void deleteVariable(String name);

    /** Whether the variable of that name (in any case) is in the set. */
    boolean isVariableInSet(String name);

    /**
     * @return 0 for a set that can be used; otherwise 1 for a set without a name, 2 for a multiple
     *         response set of fewer than two variables.
     */
    int validate();

    /** The set as a line of the data set's extension, ending in a line feed. */
    String toExtension();
}
