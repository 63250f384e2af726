/*
 * Checks the CRITERIA text that PearsonCriteriaSubDlg.addCriteriaSyntax appends when only the
 * custom seed box is ticked in the settings.
 */
package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import static org.junit.Assert.assertTrue;

import com.qualara.java_client.ui.dialogs.common.DialogDataModel;

import org.junit.Test;

/** The /CRITERIA subcommand of the Bayesian Pearson correlation dialog, from its Criteria subdialog's settings. */
public class PearsonCriteriaSyntaxTest {

    @Test
    public void customSeedTickedWithoutASeedGivesARandomSeed() {
        DialogDataModel settings = new DialogDataModel();
        settings.putBoolean("IDS_SET_CUSTOM_SEED", true);
        StringBuffer syntax = new StringBuffer();
        // No seed value is stored, so the seed is written as RANDOM, after the default confidence
        // level of 95.
        PearsonCriteriaSubDlg.addCriteriaSyntax(settings, syntax, true, false, false);
        assertTrue(syntax.toString(), syntax.toString().contains(" CILEVEL=95 SEED=RANDOM"));
    }
}
