/*
 * Checks the syntax of QuantileRegressionDlg and its helpers in three ways. One test ticks a box
 * in a SaveSubDlg and continues, and one calls the static display and save builders with a
 * hand-filled DialogDataModel. The third fills the main dialog's variable lists and model settings
 * directly. Variables are dynamic proxies of ISpssVariable that answer only name, id, equals and
 * hashCode, and return null for any other call.
 */
package com.qualara.java_client.ui.dialogs.pro_stats.quantile_reg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.controls.VarListModel;
import com.qualara.java_client.ui.controls.VariableList;
import com.qualara.java_client.ui.dialogs.common.AbstractModelSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Proxy;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

import org.junit.Test;

/** The quantile regression dialog with the settings its subdialogs keep, and the subcommands written from them. */
public class QuantileRegressionSubDialogsTest {

    /**
     * Each proxy gets its own LocallyUniqueId, and its equals and hashCode both rest on instance
     * identity, so lists and maps treat each proxy as a distinct variable.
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
                        // a[0] is the object being compared, so two proxies are equal only when
                        // they are the same instance, even if their names are the same.
                        return p == a[0];
                    case "hashCode":
                        return System.identityHashCode(p);
                    default:
                        return null;
                }
            });
    }

    /**
     * Depth-first search for a component of the type whose text equals text. Here text must not be
     * null, and a matching component must be an AbstractButton.
     */
    private static AbstractButton find(Container root, Class<?> type, String text) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton b = find((Container) c, type, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    public void saveSubDialogSendsItsKeywordsThroughTheDialog() {
        // Sets java.awt.headless to false before any dialog is built, because AWT reads this
        // property when it first checks for headless mode.
        System.setProperty("java.awt.headless", "false");
        QuantileRegressionDlg dlg = new QuantileRegressionDlg(null);
        // The subdialog is made with the main dialog as parent, and the test shows that Continue
        // carries the residual choice into the syntax that dialog generates.
        SaveSubDlg save = new SaveSubDlg(dlg, "Save");
        AbstractButton residuals = find(save, JCheckBox.class, save.getResString("IDS_QUANTILE_SAVE_RESIDUALS"));
        residuals.setSelected(true);
        save.getContinueButton().doClick();
        String syntax = dlg.generateSyntax();
        assertTrue(syntax, syntax.startsWith("QUANTILE REGRESSION "));
        // RESID may be followed by more subcommands or may end the command, so both a newline and
        // a period are accepted after it.
        assertTrue(syntax, syntax.contains("/SAVE RESID\n") || syntax.contains("/SAVE RESID."));
        // INTERCEPT=TRUE and PRINT PARAMETER appear without being set in this test, so they come
        // from the dialog's initial settings.
        assertTrue(syntax, syntax.contains("/MODEL INTERCEPT=TRUE"));
        assertTrue(syntax, syntax.contains("/PRINT PARAMETER"));
        dlg.dispose();
    }

    @Test
    public void effectsOfVariablesNoLongerListedAreNotPredicted() {
        DialogDataModel settings = new DialogDataModel();
        // With PARAMETER off and CORB on, the PRINT subcommand lists only CORB.
        settings.putBoolean(DisplaySubDlg.PRINT_PARAMETER_KEY, false);
        settings.putBoolean(DisplaySubDlg.PRINT_CORB_KEY, true);
        // The effects list has three terms, but only age is a listed covariate and no factors are
        // listed. So region and age*region are dropped, and only age reaches PREDICT_EFFECTS.
        settings.putArray(DisplaySubDlg.EFFECTS_KEY, new Object[] { "age", "region", "age*region" });
        VarListModel factors = new VarListModel();
        VarListModel covariates = new VarListModel();
        covariates.addElement(variable("age"));
        // The returned piece starts each subcommand on a new line indented two spaces and has no
        // terminating period.
        assertEquals("\n  /PRINT CORB\n  /PREDICT_EFFECTS age",
            DisplaySubDlg.generateDisplaySyntax(settings, factors, covariates));
        // An empty settings model makes the save builder return an empty string, so no SAVE
        // subcommand is written.
        assertEquals("", SaveSubDlg.getSaveDlgSyntax(new DialogDataModel()));
    }

    /**
     * Depth-first search for the VariableList whose identifier equals the given resource id, or
     * null if there is none.
     */
    private static VariableList list(Container root, String identifier) {
        for (Component c : root.getComponents()) {
            if (c instanceof VariableList && identifier.equals(((VariableList) c).getIdentifier())) {
                return (VariableList) c;
            }
            if (c instanceof Container) {
                VariableList l = list((Container) c, identifier);
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void mainEffectsWithAWeightLeaveEarlierCustomTermsOut() {
        System.setProperty("java.awt.headless", "false");
        QuantileRegressionDlg dlg = new QuantileRegressionDlg(null);
        // Target y, factors a and b, and weight w are added straight to the lists' models, without
        // any move buttons being clicked.
        list(dlg, "IDS_QUANTILE_TARGET").getModel().addElement(variable("y"));
        list(dlg, "IDS_QUANTILE_FACTORS").getModel().addElement(variable("a"));
        list(dlg, "IDS_QUANTILE_FACTORS").getModel().addElement(variable("b"));
        list(dlg, "IDS_QUANTILE_WEIGHT").getModel().addElement(variable("w"));
        // A custom term a*b is stored under the model-terms key while main effects is on. The
        // assertion requires REGWGT=w directly followed by INTERCEPT=TRUE on the MODEL subcommand.
        dlg.getDialogDataModel().putArray(AbstractModelSubDialog.MODEL_TERMS_KEY, new Object[] { "a*b" });
        dlg.getDialogDataModel().putBoolean("IDS_MODEL_MAINEFFECTS", true);
        String syntax = dlg.generateSyntax();
        assertTrue(syntax, syntax.contains("/MODEL REGWGT=w INTERCEPT=TRUE"));
        dlg.dispose();
    }
}
