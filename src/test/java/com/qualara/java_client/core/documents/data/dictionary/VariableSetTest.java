package com.qualara.java_client.core.documents.data.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.documents.data.dictionary.IVariableSet.ChangeCase;
import com.qualara.java_client.core.documents.data.dictionary.IVariableSet.VariableSetType;

import java.util.Arrays;

import org.junit.Test;

public class VariableSetTest
{
    /**
     * Each form of line reads back to itself through toExtension, with a trailing newline added.
     */
    @Test
    public void extensionLinesReadAndWrittenBack()
    {
        VariableSet plain = new VariableSet("Demographics= age sex income");
        assertEquals(VariableSetType.kVarSet, plain.getType());
        assertEquals(Arrays.asList("age", "sex", "income"), plain.getVariableNames(ChangeCase.kNoChange));
        assertEquals("Demographics= age sex income\n", plain.toExtension());

        // The label "Media used" holds a space, yet only the trailing words tv, radio and web are
        // expected as variables.
        VariableSet dichotomies = new VariableSet("$media=D1 1 10 Media used tv radio web");
        assertEquals(VariableSetType.kMR_Dichotomy, dichotomies.getType());
        assertFalse(dichotomies.qIsEnhancedDichotomy());
        assertEquals(Arrays.asList("tv", "radio", "web"), dichotomies.getVariableNames(ChangeCase.kNoChange));
        assertEquals("$media=D1 1 10 Media used tv radio web\n", dichotomies.toExtension());

        // The double space in this line must survive the write back.
        VariableSet enhanced = new VariableSet("$e=E 11 2 10 0  p q");
        assertTrue(enhanced.qIsEnhancedDichotomy());
        assertEquals("$e=E 11 2 10 0  p q\n", enhanced.toExtension());
    }

    @Test
    public void multipleResponseSetNeedsTwoVariables()
    {
        VariableSet categories = new VariableSet("$brands=C 6 Brands b1 b2");
        assertEquals(0, categories.validate());
        // "B2" deletes b2 whatever the case, which leaves one variable. validate gives 0 for a
        // good set, 2 for a set of one, and 1 for a set with no name.
        categories.deleteVariable("B2");
        assertEquals(2, categories.validate());
        assertEquals(1, new VariableSet("= a b").validate());
    }
}
