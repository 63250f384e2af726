package com.qualara.cftool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;

/**
 * The tool takes a data model the test writes, and answers a data model it cannot read with the
 * parser's message as a severe diagnostic.
 */
public class CFToolTest {

    private static final String DATA_MODEL =
        "<dataModel>"
        + "<fieldFormats defaultNumberFormat='n'><numberFormat name='n' formatType='standard' decimalPlaces='2'/></fieldFormats>"
        + "<field name='age' label='Age' storage='integer' measure='continuous'/>"
        + "<field name='sex' storage='string' measure='nominal'><value value='f' label='Female'/><value value='m' label='Male'/></field>"
        + "</dataModel>";

    @Test
    public void readsDataModelAndReportsUnreadableOne() throws Exception {
        // A fresh temporary directory per run, so nothing from an earlier run sits in the tool's
        // folder.
        CFTool tool = new CFTool(Files.createTempDirectory("cftool").toString(), "en", "en", "UTF-8");

        assertTrue(tool.setDataModel(DATA_MODEL));

        // An unclosed root element cannot be parsed, so setDataModel answers false and the
        // parser's message becomes a diagnostic.
        assertFalse(tool.setDataModel("<dataModel>"));
        String diagnostics = tool.getDiagnosticXml("extension", "feature", "<parameters/>");
        // The whole diagnostics XML is the assertion message, so a failure shows what was
        // reported.
        assertTrue(diagnostics, diagnostics.contains("severity=\"SEVERE\""));
    }
}
