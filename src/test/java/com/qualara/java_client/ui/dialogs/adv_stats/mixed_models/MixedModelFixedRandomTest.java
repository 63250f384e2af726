/*
 * Fills the linear mixed models dialog with a factor and a covariate, drives its Fixed and Random
 * subdialogs by clicking their buttons, and checks the FIXED and RANDOM subcommands of
 * generateSyntax. Each subdialog is built on the main dialog, and its Continue button hands the
 * settings back, so the subdialogs are continued before generateSyntax runs. Buttons are found by
 * their resource-string text.
 */
package com.qualara.java_client.ui.dialogs.adv_stats.mixed_models;

import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Proxy;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;

import org.junit.Test;

/** The linear mixed models dialog with terms built (and a nested one) in its Fixed and Random subdialogs, as MIXED writes them. */
public class MixedModelFixedRandomTest {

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

    /**
     * Searches the component tree depth first for the first component of the given type, and also
     * matches its button text when a text is given. Because of the cast, a non-null text works
     * only with button types.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
                return (T) c;
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void fixedFactorialAndRandomInterceptInTheCommand() {
        MixedModelMainDlg dlg = new MixedModelMainDlg(null);
        dlg.getFactorsList().getModel().addElement(variable("school"));
        dlg.getCovariatesList().getModel().addElement(variable("age"));

        MixedModelFixed fixed = new MixedModelFixed(dlg);
        JList<?> variables = find(fixed, JList.class, null);
        variables.setSelectionInterval(0, 1);
        // Build type index 0, which the expected FIXED line shows adds both main effects and their
        // interaction.
        find(fixed, JComboBox.class, null).setSelectedIndex(0);
        find(fixed, AbstractButton.class, fixed.getResString("IDS_ADD_BUTTON")).doClick();
        // The nested term is built step by step. School is moved down into the term, Within adds
        // the nesting, age is moved down, and Build Term adds school(age).
        variables.setSelectedIndex(0);
        find(fixed, AbstractButton.class, "\u2193").doClick();
        find(fixed, AbstractButton.class, fixed.getResString("IDS_WITH_IN_BUTTON")).doClick();
        variables.setSelectedIndex(1);
        find(fixed, AbstractButton.class, "\u2193").doClick();
        find(fixed, AbstractButton.class, fixed.getResString("IDS_BUILD_TERM")).doClick();
        // Continue stores the fixed terms on the main dialog.
        fixed.getContinueButton().doClick();

        MixedModelRandom random = new MixedModelRandom(dlg);
        // Only the random intercept is ticked, and no random effect terms are added.
        find(random, JCheckBox.class, random.getResString("IDS_RANDOM_INCLUDE_INTERCEPTS")).setSelected(true);
        random.getContinueButton().doClick();

        String syntax = dlg.generateSyntax();
        // SSTYPE(3) and COVTYPE(VC) are expected without either being changed here.
        assertTrue(syntax, syntax.contains("/FIXED=school age school*age school(age) | SSTYPE(3)"));
        assertTrue(syntax, syntax.contains("/RANDOM=INTERCEPT | COVTYPE(VC)"));
        dlg.dispose();
    }

    @Test
    public void nextAddsASecondRandomLayerOnceTheFirstHasAnEffect() {
        MixedModelMainDlg dlg = new MixedModelMainDlg(null);
        dlg.getFactorsList().getModel().addElement(variable("school"));

        MixedModelRandom random = new MixedModelRandom(dlg);
        find(random, JCheckBox.class, random.getResString("IDS_RANDOM_INCLUDE_INTERCEPTS")).setSelected(true);
        // Next starts a second random layer once the first layer has its intercept.
        find(random, AbstractButton.class, random.getResString("IDS_RANDOM_NEXT_BUTTON")).doClick();
        find(random, JCheckBox.class, random.getResString("IDS_RANDOM_INCLUDE_INTERCEPTS")).setSelected(true);
        // Ticking display of parameters in the second layer adds SOLUTION to its line.
        find(random, JCheckBox.class, random.getResString("IDS_RANDOM_DISPLAY_PARAMETER")).setSelected(true);
        random.getContinueButton().doClick();

        String syntax = dlg.generateSyntax();
        // The first layer's line ends without SOLUTION.
        assertTrue(syntax, syntax.contains("/RANDOM=INTERCEPT | COVTYPE(VC)\n"));
        assertTrue(syntax, syntax.contains("/RANDOM=INTERCEPT | COVTYPE(VC) SOLUTION"));
        dlg.dispose();
    }

    @Test
    public void armaCovarianceIsWrittenWithItsKeyword() {
        MixedModelMainDlg dlg = new MixedModelMainDlg(null);
        dlg.getFactorsList().getModel().addElement(variable("school"));

        MixedModelRandom random = new MixedModelRandom(dlg);
        find(random, JCheckBox.class, random.getResString("IDS_RANDOM_INCLUDE_INTERCEPTS")).setSelected(true);
        JComboBox<?> covariance = find(random, JComboBox.class, null);
        // The covariance type is chosen by its display text, and the command writes it as ARMA11.
        covariance.setSelectedItem(random.getResString("IDS_ARMA_1_1"));
        random.getContinueButton().doClick();

        String syntax = dlg.generateSyntax();
        assertTrue(syntax, syntax.contains("/RANDOM=INTERCEPT | COVTYPE(ARMA11)"));
        dlg.dispose();
    }
}
