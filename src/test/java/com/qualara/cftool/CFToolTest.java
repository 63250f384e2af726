/*
 * Builds a tool over a fresh temporary directory, feeds it a readable data model and then a
 * truncated one, and checks that the second is refused and reported as a severe diagnostic. A
 * separate test checks that renaming a field keeps its value labels.
 */
package com.qualara.cftool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pasw.framework.common.data.MeasurementType;
import com.pasw.framework.common.data.RoleType;
import com.pasw.framework.common.data.StorageType;
import com.qualara.cftool.data.ToolField;

import java.nio.file.Files;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The tool takes a data model the test writes, and answers a data model it cannot read with the
 * parser's message as a severe diagnostic.
 */
public class CFToolTest {

    /**
     * Holds one integer field with a label and one string field with two value labels, under a
     * default number format of two decimal places.
     */
    private static final String DATA_MODEL =
        "<dataModel>"
        + "<fieldFormats defaultNumberFormat='n'><numberFormat name='n' formatType='standard' decimalPlaces='2'/></fieldFormats>"
        + "<field name='age' label='Age' storage='integer' measure='continuous'/>"
        + "<field name='sex' storage='string' measure='nominal'><value value='f' label='Female'/><value value='m' label='Male'/></field>"
        + "</dataModel>";

    @Test
    public void readsDataModelAndReportsUnreadableOne() throws Exception {
        CFTool tool = new CFTool(Files.createTempDirectory("cftool").toString(), "en", "en", "UTF-8");

        assertTrue(tool.setDataModel(DATA_MODEL));

        // An unclosed root element cannot be parsed, so setDataModel returns false and the
        // parser's message becomes the severe entry that getDiagnosticXml returns.
        assertFalse(tool.setDataModel("<dataModel>"));
        String diagnostics = tool.getDiagnosticXml("extension", "feature", "<parameters/>");
        assertTrue(diagnostics, diagnostics.contains("severity=\"SEVERE\""));
    }

    @Test
    public void renamedFieldKeepsValueLabels() {
        TreeMap<Object, String> labels = new TreeMap<Object, String>();
        labels.put("f", "Female");
        // changeFieldName returns the renamed field, on which the one label given, f to Female,
        // must still be found.
        ToolField field = new ToolField("sex", null, MeasurementType.nominal, StorageType.string, labels, RoleType.none)
            .changeFieldName("gender");

        assertEquals(1, field.getValueLabelKeyCount());
        assertEquals("Female", field.getValueLabel("f"));
    }
}
