/*
 * Runs the consent dialog and then the Options dialog on the Swing event thread. It reads the
 * consent flag from UserInfoUtil at each step into a state array that is asserted after
 * invokeAndWait returns. The flag is static state, so it is cleared before the test and again
 * after it.
 */
package com.qualara.java_client.ui.dialogs.instrument;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.nps_feedless.UserInfoUtil;
import com.qualara.java_client.ui.dialogs.base.edit.OptionsDlg;
import com.qualara.java_client.ui.dialogs.common.res.CommonDlgResBundle;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;

/**
 * The usage-data consent: given in the consent dialog, it shows ticked on the Options dialog's
 * privacy tab, where unticking it enables Apply and OK writes it back.
 */
public class ConsentOptionsTest {

    /**
     * Depth-first search for the first component of the type. A null text matches any such
     * component, while a non-null text casts the match to AbstractButton to compare its text.
     */
    private static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
                return type.cast(c);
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

    @After
    public void forget() {
        UserInfoUtil.setConsented(false);
    }

    @Test
    public void consentGivenThenWithdrawnInTheOptions() throws Exception {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        // Starts with no consent, so the click below is what sets it.
        UserInfoUtil.setConsented(false);
        final boolean[] state = new boolean[4];
        SwingUtilities.invokeAndWait(() -> {
            // The dialog is built with the common dialog resource bundle for the current locale,
            // and its consent button is then found by that bundle's text.
            ConsentDialog consent = new ConsentDialog(null, "consent", false,
                ResUtil.getBundle(CommonDlgResBundle.getDefaultResourceBundleName(), ResUtil.getLocale()), null);
            find(consent, AbstractButton.class, ResUtil.getCommonDlgString("IDS_INSTRUMENTATION_HELP_US")).doClick();
            state[0] = UserInfoUtil.isConsented();

            OptionsDlg options = new OptionsDlg(null);
            // The first JCheckBox in the Options dialog is taken as the share box, so any change
            // in the order of its check boxes changes which box this is.
            JCheckBox share = find(options, JCheckBox.class, null);
            AbstractButton apply = find(options, AbstractButton.class, ResUtil.getCommonDlgString("IDS_APPLY"));
            state[1] = share.isSelected();
            state[2] = apply.isEnabled();
            // doClick fires the box's action listeners just as a user click does, which
            // setSelected alone would not do.
            share.doClick();
            state[3] = apply.isEnabled();
            // The change is committed with OK rather than Apply, and the flag is read after the
            // task finishes.
            find(options, AbstractButton.class, ResUtil.getCommonDlgString("IDS_OK")).doClick();
        });
        assertTrue("consented", state[0]);
        assertTrue("the privacy tab shows the consent", state[1]);
        assertFalse("nothing changed yet", state[2]);
        assertTrue("a change enables Apply", state[3]);
        assertFalse("OK wrote the withdrawn consent", UserInfoUtil.isConsented());
    }
}
