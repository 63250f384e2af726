package com.qualara.java_client.ui.dialogs.adv_stats;

import static org.junit.Assert.assertEquals;

import com.qualara.java_client.ui.dialogs.common.AbstractModelSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;

import java.util.Arrays;

import org.junit.Test;

/** The model subcommands of the general linear model dialogs, from their Model subdialog's settings. */
public class GLMModelSyntaxTest {

    @Test
    public void fullFactorialByDefault() {
        StringBuffer syntax = new StringBuffer();
        // With no settings, the design is full factorial: the last list's x first, then a, b and
        // a*b from the first list.
        GLMBaseDlg.appendModelSyntax(syntax, new DialogDataModel(), null, Arrays.asList("a", "b"), Arrays.asList("x"));
        assertEquals("\n  /METHOD=SSTYPE(3)\n  /INTERCEPT=INCLUDE\n  /CRITERIA=ALPHA(.05)\n  /DESIGN=x a b a*b", syntax.toString());
    }

    @Test
    public void builtTermsTypeOneWithoutIntercept() {
        DialogDataModel settings = new DialogDataModel();
        // Full factorial is off, so the built terms are written as they stand.
        settings.putBoolean("IDS_MULTIVARIATE_FULL_FACTORIAL", false);
        settings.putArray(AbstractModelSubDialog.MODEL_TERMS_KEY, new Object[] { "a", "a*b" });
        // Index 0 writes SSTYPE(1), one above the stored value.
        settings.putInteger(GLMModelDlg.getSumOfSquaresKey(null), 0);
        settings.putBoolean(GLMModelDlg.getInterceptKey(null), false);
        StringBuffer syntax = new StringBuffer();
        GLMBaseDlg.appendModelSyntax(syntax, settings, null, Arrays.asList("a", "b"), Arrays.asList("x"));
        assertEquals("\n  /METHOD=SSTYPE(1)\n  /INTERCEPT=EXCLUDE\n  /CRITERIA=ALPHA(.05)\n  /DESIGN=a a*b", syntax.toString());
    }
}
