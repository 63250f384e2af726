package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import javax.swing.JFrame;

/**
 * Bayesian one-sample inference for normal data (BAYES ONESAMPLE ... DISTRIBUTION=NORMAL): the
 * test variables, each with its known variance (if known), null test value and g value.
 */
public class OneSampleBayesianStatsDlg extends BayesianNormalStatsDlg {

    private static final long serialVersionUID = 1L;

    public OneSampleBayesianStatsDlg(JFrame parent) {
        super(parent);
        setTitle(getResString("IDS_BAYESIAN_ONE_SAMPLE_NORMAL"));
    }

    @Override
    public String getIActionKey() {
        return "analyze_bayesian_one_sample";
    }

    @Override
    public String getDialogHelpID() {
        return "idh_bayesian_onesample_normal";
    }

    @Override
    protected String[] getDataTableColumnNames() {
        // There are five headers in this order: the variable, whether its variance is known, the
        // variance value, the null test value and the g value.
        return new String[] { getResString("IDS_VARIABLE_COLUMN"), getResString("IDS_DATA_VARIANCE_KNOWN_COLUMN"),
            getResString("IDS_VARIANCE_VALUE_COLUMN"), getResString("IDS_NULL_TEST_VALUE_COLUMN"),
            getResString("IDS_G_VALUE_COLUMN") };
    }
}
