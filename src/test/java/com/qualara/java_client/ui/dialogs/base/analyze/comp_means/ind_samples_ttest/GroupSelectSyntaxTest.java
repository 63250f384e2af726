/*
 * Sets the two groups of a grouping variable on IndSamplesGroupVarFormatter, and checks the SELECT
 * syntax and the display text it builds for numeric and string variables. Which form is written
 * depends on which group values are empty.
 */
package com.qualara.java_client.ui.dialogs.base.analyze.comp_means.ind_samples_ttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;

import java.lang.reflect.Proxy;

import org.junit.Test;

/** The two groups of an independent-samples grouping variable, as the SELECT keyword writes them. */
public class GroupSelectSyntaxTest {

    /**
     * A proxy variable that answers only its name, type and id. In these tests type 0 gives
     * unquoted values and type 1 gives quoted ones.
     */
    private static ISpssVariable variable(final String name, final short type) {
        final LocallyUniqueId id = new LocallyUniqueId();
        return (ISpssVariable) Proxy.newProxyInstance(ISpssVariable.class.getClassLoader(),
            new Class<?>[] { ISpssVariable.class }, (p, m, a) -> {
                switch (m.getName()) {
                    case "getName":
                        return name;
                    case "getType":
                        return type;
                    case "getId":
                        return id;
                    default:
                        return null;
                }
            });
    }

    @Test
    public void valuesMidpointAndCutPoint() {
        IndSamplesGroupVarFormatter f = new IndSamplesGroupVarFormatter(null);
        ISpssVariable jobcat = variable("jobcat", (short) 0);
        // A variable is not defined until its groups are set.
        assertFalse(f.isDefined(jobcat));
        f.setGroups(jobcat, new String[] { "1", "3" });
        assertTrue(f.isDefined(jobcat));
        // Two values give LEVEL with both of them, and the display text puts them after the name.
        assertEquals("LEVEL(1 3)", f.getDisplaySyntax(jobcat));
        assertEquals("jobcat(1 3)", f.getDisplayText(jobcat));
        f.setGroups(jobcat, new String[] { "", "" });
        // When both values are empty, MIDPOINT is written.
        assertEquals("MIDPOINT", f.getDisplaySyntax(jobcat));
        f.setGroups(jobcat, new String[] { "2.5", "" });
        // With only the first value given, that value is written as the cut point.
        assertEquals("CUTPOINT(2.5)", f.getDisplaySyntax(jobcat));
    }

    @Test
    public void stringValuesAreQuoted() {
        IndSamplesGroupVarFormatter f = new IndSamplesGroupVarFormatter(null);
        ISpssVariable gender = variable("gender", (short) 1);
        f.setGroups(gender, new String[] { "m", "o'k" });
        // String values are single-quoted, and an embedded quote is doubled, so o'k becomes
        // 'o''k'.
        assertEquals("LEVEL('m' 'o''k')", f.getDisplaySyntax(gender));
    }
}
