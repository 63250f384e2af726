/*
 * Tests of VariableSet built from one definition line: its type and variable names are parsed, and
 * toExtension writes the same line back with a newline. validate returns 0 for a good set and
 * other codes for too few variables or an empty name. The last test saves a set with accented
 * names through SpssDataSrc under an ISO-8859-1, non-unicode ComponentState and reads it back;
 * that state is static, so it is saved first and restored in finally.
 */
package com.qualara.java_client.core.documents.data.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.documents.data.dictionary.IVariableSet.ChangeCase;
import com.qualara.java_client.core.documents.data.dictionary.IVariableSet.VariableSetType;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class VariableSetTest
{
    @Test
    public void extensionLinesReadAndWrittenBack()
    {
        // A name without a leading $ gives a plain kVarSet; the names after "=" are the variables.
        VariableSet plain = new VariableSet("Demographics= age sex income");
        assertEquals(VariableSetType.kVarSet, plain.getType());
        assertEquals(Arrays.asList("age", "sex", "income"), plain.getVariableNames(ChangeCase.kNoChange));
        assertEquals("Demographics= age sex income\n", plain.toExtension());

        // A $ name with a D1 form gives a dichotomy set that is not enhanced; the variables are
        // the last three words, after "1 10 Media used".
        VariableSet dichotomies = new VariableSet("$media=D1 1 10 Media used tv radio web");
        assertEquals(VariableSetType.kMR_Dichotomy, dichotomies.getType());
        assertFalse(dichotomies.qIsEnhancedDichotomy());
        assertEquals(Arrays.asList("tv", "radio", "web"), dichotomies.getVariableNames(ChangeCase.kNoChange));
        assertEquals("$media=D1 1 10 Media used tv radio web\n", dichotomies.toExtension());

        // The E form is an enhanced dichotomy; the double space before p q comes back unchanged in
        // the output.
        VariableSet enhanced = new VariableSet("$e=E 11 2 10 0  p q");
        assertTrue(enhanced.qIsEnhancedDichotomy());
        assertEquals("$e=E 11 2 10 0  p q\n", enhanced.toExtension());
    }

    @Test
    public void multipleResponseSetNeedsTwoVariables()
    {
        VariableSet categories = new VariableSet("$brands=C 6 Brands b1 b2");
        // Two variables validate as 0; deleting "B2" removes b2 despite the case difference, and
        // the one-variable set returns 2.
        assertEquals(0, categories.validate());
        categories.deleteVariable("B2");
        assertEquals(2, categories.validate());
        // An empty set name returns 1.
        assertEquals(1, new VariableSet("= a b").validate());
    }

    /** Multiple-response sets with accented names are read back whole where the charset is not UTF-8. */
    @Test
    public void savedMultipleResponseSetsReadBackWhole()
    {
        // Keeps the current charset and unicode flag so that finally can restore them for other
        // tests.
        String charset = ComponentState.getCodepageCharsetName();
        boolean unicode = ComponentState.isUnicodeServer();
        ComponentState.setUnicodeServer(false);
        ComponentState.setCharsetName("ISO-8859-1");
        try {
            SpssDataSrc source = new SpssDataSrc();
            for (String name : new String[] { "tv", "radio", "web" }) {
                // Three variables are appended at the end of the source, so the set's names refer
                // to variables that exist.
                ISpssVariable v = source.makeVariable(0, null);
                v.setName(name);
                source.insertVariable(source.columnCount(), v);
            }
            Vector<IVariableSet> sets = new Vector<IVariableSet>();
            sets.add(new VariableSet("$mídia=D1 1 10 Mídia usada tv radio web"));
            // Saves the set and reads multiple-response sets back; one set must return with its
            // accented name and all three variables intact.
            source.saveVariableSets(sets);

            Vector<IVariableSet> read = source.getVariableSets(ISpssDataSrc.VarSetsType.kMultipleResponseSets);
            assertEquals(1, read.size());
            assertEquals("$mídia", read.get(0).getName(ChangeCase.kNoChange));
            assertEquals(Arrays.asList("tv", "radio", "web"), read.get(0).getVariableNames(ChangeCase.kNoChange));
        } finally {
            ComponentState.setCharsetName(charset);
            ComponentState.setUnicodeServer(unicode);
        }
    }
}
