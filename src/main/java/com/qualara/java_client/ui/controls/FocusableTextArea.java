package com.qualara.java_client.ui.controls;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A read-only note in a dialog: an icon and wrapped text; the note takes the focus as a whole (so
 * a screen reader reads it as the user tabs through the dialog); disabled, it is greyed.
 */
public class FocusableTextArea extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JLabel mIcon;
    private final JTextArea mText;

    public FocusableTextArea(String text, Icon icon) {
        super(new BorderLayout(6, 0));
        mIcon = new JLabel(icon);
        mIcon.setVerticalAlignment(JLabel.TOP);
        mText = new JTextArea(text);
        mText.setEditable(false);
        mText.setLineWrap(true);
        mText.setWrapStyleWord(true);
        // Not opaque, so the panel's background shows behind the text. The background colour is
        // applied only when the look and feel defines one.
        mText.setOpaque(false);
        // Only the panel takes the focus, so tabbing stops once on the note rather than inside its
        // text.
        mText.setFocusable(false);
        mText.setBorder(BorderFactory.createEmptyBorder());
        Color bg = UIManager.getColor("Panel.background");
        if (bg != null) {
            mText.setBackground(bg);
        }
        mText.getAccessibleContext().setAccessibleName(text);
        add(mIcon, BorderLayout.WEST);
        add(mText, BorderLayout.CENTER);
        setFocusable(true);
        // The panel carries the text as its accessible name because it, not the text area, gets
        // the focus.
        getAccessibleContext().setAccessibleName(text);
    }

    public String getText() {
        return mText.getText();
    }

    public void setText(String text) {
        // Changes only the shown text; both accessible names keep the text given to the
        // constructor.
        mText.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // JPanel does not pass the enabled state on to its children, so the icon and the text are
        // set here to grey out with it.
        super.setEnabled(enabled);
        mIcon.setEnabled(enabled);
        mText.setEnabled(enabled);
    }

}
