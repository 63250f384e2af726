package com.qualara.pes.ui.component;

import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The focus traversal policy of the repository dialogs.
 */
public class ComponentsTest {

    @Test
    public void traversalSkipsHiddenFieldWhenTheOthersAreDisabled() {
        JPanel panel = new JPanel();
        JTextField hidden = new JTextField();
        hidden.setVisible(false);
        JButton disabled = new JButton();
        disabled.setEnabled(false);
        panel.add(hidden);
        panel.add(disabled);
        DialogFocusTraversalPolicy policy = new DialogFocusTraversalPolicy(new Vector<Object>(Arrays.asList(hidden, disabled)), false);

        assertNull(policy.getComponentAfter(panel, disabled));
        assertNull(policy.getComponentBefore(panel, disabled));
    }
}
