package com.qualara.java_client.ui.doc_types;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The status bar of a document window: a help text on the left (what the menu item or button
 * under the mouse does, else the processor's state) and panes on the right for the states of the
 * session (output management, pending transformations, filter, weight, split file, encoding).
 */
public class StatusBar extends JPanel {
    private static final long serialVersionUID = 1L;

    /** The panes of the status bar, in the order they are shown. */
    public enum StatusPane {
        /**
         * values() follows this declaration order and the panes are added to the right-hand panel
         * in that order. Reordering the constants moves the panes on screen.
         */
        omsPane, xFormsPane, filterPane, weightPane, splitFilePane, encodingPane
    }

    /**
     * The single space keeps the label at text height while no help is shown, so the bar does not
     * shrink.
     */
    private final JLabel mHelpText = new JLabel(" ");
    private final Map<StatusPane, JLabel> mPanes = new EnumMap<StatusPane, JLabel>(StatusPane.class);

    public StatusBar() {
        super(new BorderLayout());
        add(mHelpText, BorderLayout.CENTER);
        JPanel panes = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
        for (StatusPane pane : StatusPane.values()) {
            // The six spaces give each pane a width before any message is put in it.
            JLabel label = new JLabel("      ");
            label.setBorder(BorderFactory.createLoweredBevelBorder());
            mPanes.put(pane, label);
            panes.add(label);
        }
        add(panes, BorderLayout.EAST);
    }

    /** Shows the message in the pane. */
    public void putPaneMessage(StatusPane pane, String message) {
        // The constructor puts every StatusPane in the map, so a non-null pane always finds its
        // label here.
        mPanes.get(pane).setText(message);
    }

    /** The label of the pane; null for none. */
    public JLabel getPane(StatusPane pane) {
        return mPanes.get(pane);
    }

    /** Shows the processor's state as the help text. */
    public void putDefaultStatusMsg() {
        // An unavailable processor wins; the busy state is looked at only while the processor is
        // available.
        mHelpText.setText(ResUtil.getString(ComponentState.getProcessorAvailable()
                ? (ComponentState.getProcessorBusy() ? "IDS_PROCESSOR_BUSY" : "IDS_PROCESSOR_READY")
                : "IDS_PROCESSOR_UNAVAILABLE"));
    }

    /** Shows the character encoding of the session in its pane. */
    public void updateStatusBarEncodingText() {
        putPaneMessage(StatusPane.encodingPane, ComponentState.isUnicodeServer() ? "Unicode"
                : ComponentState.getCurrentCharsetName());
    }

    /** Shows the text as the help text; null puts the processor's state back. */
    public void updateStatusBarHelpText(String text) {
        if (text == null) {
            putDefaultStatusMsg();
        } else {
            mHelpText.setText(text);
        }
    }

    /** Shows what the button or menu item does (its tooltip, else its text); null puts the state back. */
    public void updateStatusBarHelpText(AbstractButton button) {
        if (button == null) {
            putDefaultStatusMsg();
            return;
        }
        Action action = button.getAction();
        // The action's SHORT_DESCRIPTION (its tooltip) is preferred. A button with no action, or
        // an action with no description, shows its own text.
        Object text = action == null ? null : action.getValue(Action.SHORT_DESCRIPTION);
        updateStatusBarHelpText(text != null ? text.toString() : button.getText());
    }
}
