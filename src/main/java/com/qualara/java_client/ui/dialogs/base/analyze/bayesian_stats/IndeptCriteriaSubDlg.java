package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;

/**
 * Criteria of the independent-samples inference: the credible interval, missing values and the
 * adaptive quadrature's tolerance and iterations (the one-sample criteria dialog, its Monte Carlo
 * method not offered: BAYES INDEPENDENT integrates by quadrature only).
 */
public class IndeptCriteriaSubDlg extends CommonCriteriaSubDlg {

    private static final long serialVersionUID = 1L;

    public IndeptCriteriaSubDlg(BaseProcedureDialog parent, String title) {
        super(parent, title, false);
        // This must follow super(...), which builds the inherited controls it turns off.
        disableMonteCarlo();
    }

    @Override
    public String getDialogHelpID() {
        return "idh_bayesian_indept_criteria";
    }

    /** /MISSING SCOPE= and /CRITERIA CILEVEL= TOL= MAXITER=, each on its own line. */
    public static String getIndeptCriteriaDlgSyntax(DialogDataModel model) {
        StringBuilder sb = new StringBuilder();
        // model must not be null. With the defaults this writes /MISSING SCOPE=ANALYSIS, then
        // /CRITERIA CILEVEL=95 TOL=0.000001 MAXITER=2000. The text ends with a newline instead of
        // starting with one.
        sb.append(SyntaxUtil.getSubCommand("/MISSING SCOPE=")).append(model.isTrue(EXCLUDE_LISTWISE) ? "LISTWISE" : "ANALYSIS").append("\n");
        sb.append(SyntaxUtil.getSubCommand("/CRITERIA"));
        sb.append(" CILEVEL=").append(model.getString(INTERVAL_PERCENTAGE, "95"));
        sb.append(" TOL=").append(model.getString(TOLERANCE, "0.000001"));
        sb.append(" MAXITER=").append(model.getString(MAX_ITERATIONS, "2000"));
        sb.append("\n");
        return sb.toString();
    }
}
