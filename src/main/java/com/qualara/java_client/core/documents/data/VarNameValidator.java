package com.qualara.java_client.core.documents.data;

import com.qualara.cftool.data.FieldNameValidator;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;

import java.util.HashSet;
import java.util.Set;

/**
 * The rules of variable (and attribute) names, as FieldNameValidator checks them (at most 64
 * bytes, a valid first and last character, valid characters, no reserved word; # starts a
 * scratch name and $ a system name), with the verdicts the client's data code uses.
 */
public class VarNameValidator
{
    /** The verdict on a name. */
    public enum ValidNameCode
    {
        SPSSNAME_STANDARD,
        SPSSNAME_SCRATCH,
        SPSSNAME_SYSTEM,
        SPSSNAME_BADLTH,
        SPSSNAME_BADCHAR,
        SPSSNAME_RESERVED,
        SPSSNAME_BADFIRST,
        SPSSNAME_BADLAST,
        SPSSNAME_WARN_UNDERSCORE
    }

    /**
     * The verdict on a name, in UTF-8 bytes.
     * @param name The name.
     * @param previewMode As FieldNameValidator takes it.
     */
    public static ValidNameCode validateSPSSName(String name, boolean previewMode)
    {
        // Maps by constant name, so this enum must hold every verdict FieldNameValidator can give;
        // a missing one makes valueOf throw IllegalArgumentException.
        return ValidNameCode.valueOf(FieldNameValidator.validateSPSSName(name, previewMode, "UTF-8").name());
    }

    /**
     * A name for a new variable of the data set: the desired name, or the desired name with the
     * lowest free suffix _N where a variable already has it (names compare without case).
     * @param dataSource The data set.
     * @param desiredName The name wanted.
     * @param columnCount The number of the data set's variables to compare with.
     */
    public static String generateSPSSName(ISpssDataSrc dataSource, String desiredName, int columnCount)
    {
        Set<String> usedNames = new HashSet<String>();
        for (int i = 0; i < columnCount; i++)
            usedNames.add(dataSource.getVariable(i).getName().toLowerCase());
        return FieldNameValidator.generateUniqueSpssName(desiredName, usedNames, false);
    }
}
