package com.qualara.java_client.ui.dialogs.common;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The BOOTSTRAP command that the procedures' Bootstrap subdialog writes ahead of their own. */
public class BootstrapSyntaxTest {

    @Test
    public void confidenceLevelWithADecimalCommaIsWrittenWithAPoint() {
        DialogDataModel bootstrap = new DialogDataModel();
        bootstrap.putBoolean(BootstrapDlg.PERFORM_KEY, true);
        // A confidence level entered with a decimal comma must be written as "97.5". The other
        // criteria keep their defaults.
        bootstrap.putString(BootstrapDlg.CONF_LEVEL_KEY, "97,5");
        String syntax = BootstrapDlg.getBootstrapSyntax("y", "x", bootstrap);
        assertTrue(syntax, syntax.contains("/CRITERIA CILEVEL=97.5 CITYPE=PERCENTILE NSAMPLES=1000"));
    }
}
