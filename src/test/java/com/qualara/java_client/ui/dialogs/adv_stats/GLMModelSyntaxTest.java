/*
 * Calls GLMBaseDlg.appendModelSyntax with a settings model, factors a and b and covariate x, and
 * compares the METHOD, INTERCEPT, CRITERIA and DESIGN subcommands it appends. The last test
 * generates a whole univariate command with a random factor instead.
 */
package com.qualara.java_client.ui.dialogs.adv_stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;

import com.qualara.java_client.ui.dialogs.common.AbstractModelSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;

/** The model subcommands of the general linear model dialogs, from their Model subdialog's settings. */
public class GLMModelSyntaxTest {

    @Test
    public void fullFactorialByDefault() {
        StringBuffer syntax = new StringBuffer();
        // Empty settings give the defaults: type III sums of squares, the intercept kept, alpha
        // .05, and a full factorial design. That design lists the covariate first, then the
        // factors, then their interaction.
        GLMBaseDlg.appendModelSyntax(syntax, new DialogDataModel(), null, Arrays.asList("a", "b"), Arrays.asList("x"));
        assertEquals("\n  /METHOD=SSTYPE(3)\n  /INTERCEPT=INCLUDE\n  /CRITERIA=ALPHA(.05)\n  /DESIGN=x a b a*b", syntax.toString());
    }

    @Test
    public void builtTermsTypeOneWithoutIntercept() {
        DialogDataModel settings = new DialogDataModel();
        // With full factorial off, the design lists the stored terms exactly as given.
        settings.putBoolean("IDS_MULTIVARIATE_FULL_FACTORIAL", false);
        settings.putArray(AbstractModelSubDialog.MODEL_TERMS_KEY, new Object[] { "a", "a*b" });
        // Stored index 0 is written as SSTYPE(1), where the default gave SSTYPE(3).
        settings.putInteger(GLMModelDlg.getSumOfSquaresKey(null), 0);
        settings.putBoolean(GLMModelDlg.getInterceptKey(null), false);
        StringBuffer syntax = new StringBuffer();
        GLMBaseDlg.appendModelSyntax(syntax, settings, null, Arrays.asList("a", "b"), Arrays.asList("x"));
        assertEquals("\n  /METHOD=SSTYPE(1)\n  /INTERCEPT=EXCLUDE\n  /CRITERIA=ALPHA(.05)\n  /DESIGN=a a*b", syntax.toString());
    }

    /**
     * A proxy variable with a fixed name and id that is equal only to itself; other methods answer
     * null.
     */
    private static ISpssVariable variable(final String name) {
        final LocallyUniqueId id = new LocallyUniqueId();
        return (ISpssVariable) Proxy.newProxyInstance(ISpssVariable.class.getClassLoader(),
            new Class<?>[] { ISpssVariable.class }, (p, m, a) -> {
                switch (m.getName()) {
                    case "getName":
                        return name;
                    case "getId":
                        return id;
                    case "equals":
                        return p == a[0];
                    case "hashCode":
                        return System.identityHashCode(p);
                    default:
                        return null;
                }
            });
    }

    @Test
    public void randomFactorsFollowTheFixedOnesAndGetTheirSubcommand() {
        // The dialog is built with a null owner, and its lists are filled directly through their
        // models.
        UnivariateDlg dlg = new UnivariateDlg(null);
        dlg.mDepVarList.getModel().addElement(variable("y"));
        dlg.mFixedFactorList.getModel().addElement(variable("a"));
        dlg.mRandomFactorList.getModel().addElement(variable("r"));
        String syntax = dlg.generateSyntax();
        // The random factor follows the fixed one in the BY list, gets its own RANDOM subcommand,
        // and joins the full factorial design.
        assertTrue(syntax, syntax.contains(" BY a r\n"));
        assertTrue(syntax, syntax.contains("\n  /RANDOM=r\n"));
        assertTrue(syntax, syntax.contains("/DESIGN=a r a*r"));
        dlg.dispose();
    }
}
