package com.qualara.java_client.ui.controls;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Shows which control has the keyboard focus: while the component has it, it gets a border in the
 * look and feel's focus colour; it gets its own border back when it loses it.
 */
public class FocusHighlighter implements FocusListener {
    private final JComponent mComponent;
    private Border mOwnBorder = null;

    public FocusHighlighter(JComponent component) {
        mComponent = component;
        component.addFocusListener(this);
    }

    public void focusGained(FocusEvent e) {
        // The border is saved on every focus gain, so a border set while the component was
        // unfocused is the one restored.
        mOwnBorder = mComponent.getBorder();
        // Falls back to blue when the look and feel defines no focus colour.
        Color color = UIManager.getColor("Focus.color");
        mComponent.setBorder(BorderFactory.createLineBorder(color == null ? Color.BLUE : color));
    }

    public void focusLost(FocusEvent e) {
        mComponent.setBorder(mOwnBorder);
    }
}
