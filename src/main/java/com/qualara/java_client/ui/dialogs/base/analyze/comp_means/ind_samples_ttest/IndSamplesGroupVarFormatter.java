package com.qualara.java_client.ui.dialogs.base.analyze.comp_means.ind_samples_ttest;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.controls.IVarDisplayFormatter;
import com.qualara.java_client.ui.controls.TargetVariableList;

import java.util.HashMap;
import java.util.Map;

/**
 * The groups defined for the grouping variables of an independent-samples test, kept by the
 * variable's id: two values ("1", "2": the two groups), two empty strings (the midpoint of the
 * values splits them) or a value and an empty string (the cut point). "?" stands for groups
 * not defined yet. The list shows a variable as "gender(1 2)", and the syntax's SELECT is
 * LEVEL(1 2), MIDPOINT or CUTPOINT(5) (string values quoted).
 */
public class IndSamplesGroupVarFormatter implements IVarDisplayFormatter {

    /** The placeholder of groups not defined yet. */
    public static final String UNDEFINED = "?";

    private final TargetVariableList mList;
    /**
     * Keyed by the variable's id as an int, not by its name.
     */
    private final Map<Integer, String[]> mVarMap = new HashMap<Integer, String[]>();

    public IndSamplesGroupVarFormatter(TargetVariableList list) {
        mList = list;
    }

    public TargetVariableList getList() {
        return mList;
    }

    /** The groups of each variable (by the variable's id). */
    public Map<Integer, String[]> getVarMap() {
        return mVarMap;
    }

    /** A copy of the groups, to keep in the dialog's settings. */
    public Map<Integer, String[]> getVarMapForSerialization() {
        Map<Integer, String[]> copy = new HashMap<Integer, String[]>();
        for (Map.Entry<Integer, String[]> e : mVarMap.entrySet()) {
            // Each array is cloned, so the settings and the dialog never share an array.
            copy.put(e.getKey(), e.getValue().clone());
        }
        return copy;
    }

    /** Takes the groups kept in the settings (none where the map is null). */
    public void setVarMap(Map<?, ?> map) {
        mVarMap.clear();
        if (map == null) {
            return;
        }
        for (Map.Entry<?, ?> e : map.entrySet()) {
            // Entries of other types are dropped.
            if (e.getKey() instanceof Integer && e.getValue() instanceof String[]) {
                mVarMap.put((Integer) e.getKey(), ((String[]) e.getValue()).clone());
            }
        }
    }

    /** The groups of the variable; two "?" where none were defined. */
    public String[] getGroups(ISpssVariable var) {
        String[] groups = var == null ? null : mVarMap.get(var.getId().asInt());
        // For an undefined variable a new array is returned each time; changing it stores nothing.
        return groups != null ? groups : new String[] { UNDEFINED, UNDEFINED };
    }

    public void setGroups(ISpssVariable var, String[] groups) {
        if (var != null) {
            // Null groups become two "?"; the array is cloned, so the caller's later changes do
            // not show.
            mVarMap.put(var.getId().asInt(), groups == null ? new String[] { UNDEFINED, UNDEFINED } : groups.clone());
        }
    }

    /** Whether groups were defined for the variable. */
    public boolean isDefined(ISpssVariable var) {
        // Only the first group is checked.
        return !UNDEFINED.equals(getGroups(var)[0]);
    }

    public String getDisplayText(ISpssVariable var) {
        if (var == null) {
            return "";
        }
        String[] g = getGroups(var);
        // A missing or null group counts as an empty string.
        String v1 = g.length > 0 && g[0] != null ? g[0] : "";
        String v2 = g.length > 1 && g[1] != null ? g[1] : "";
        if (v1.isEmpty() && v2.isEmpty()) {
            return var.getName() + "(midpoint)";
        }
        if (v2.isEmpty()) {
            return var.getName() + "(" + v1 + ")";
        }
        return var.getName() + "(" + v1 + " " + v2 + ")";
    }

    /** The SELECT keyword's value for the variable's groups. */
    public String getDisplaySyntax(ISpssVariable var) {
        String[] g = getGroups(var);
        // Values are trimmed for syntax, not for display. Examples: {"", ""} gives MIDPOINT, {"5",
        // ""} gives CUTPOINT(5).
        String v1 = g.length > 0 && g[0] != null ? g[0].trim() : "";
        String v2 = g.length > 1 && g[1] != null ? g[1].trim() : "";
        if (v1.isEmpty() && v2.isEmpty()) {
            return "MIDPOINT";
        }
        // A type above zero has its values quoted: {"m", "f"} gives LEVEL('m' 'f').
        boolean string = var != null && var.getType() > 0;
        if (v2.isEmpty()) {
            return "CUTPOINT(" + value(v1, string) + ")";
        }
        return "LEVEL(" + value(v1, string) + " " + value(v2, string) + ")";
    }

    private static String value(String v, boolean string) {
        if (!string) {
            return v;
        }
        // Embedded quotes are doubled: a'b becomes 'a''b'.
        return "'" + v.replace("'", "''") + "'";
    }
}
