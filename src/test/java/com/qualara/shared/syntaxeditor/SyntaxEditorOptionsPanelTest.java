/*
 * Builds the syntax editor options panel with a callback that counts calls to optionChanged. It
 * finds the panel's first drop button by a depth-first search and picks a colour through it. It
 * then checks the colour, its changed flag, and that exactly one change was reported.
 */
package com.qualara.shared.syntaxeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.Action;
import javax.swing.JCheckBox;

import com.qualara.shared.syntaxeditor.private_objects.DropButton;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorState;

import org.junit.Test;

/**
 * The syntax editor's options: a color chosen from the commands' color palette becomes the
 * commands' color in the editor state, marked changed, and the host is told. Run under Xvfb.
 */
public class SyntaxEditorOptionsPanelTest {

    /**
     * Returns the first DropButton in depth-first order, or null. The test takes this to be the
     * commands' colour button, so adding a DropButton earlier in the panel would change what is
     * tested.
     */
    static DropButton firstDropButton(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof DropButton)
                return (DropButton) child;
            if (child instanceof Container) {
                DropButton b = firstDropButton((Container) child);
                if (b != null)
                    return b;
            }
        }
        return null;
    }

    @Test
    public void commandsColorChosenFromThePalette() {
        // A one-element array lets the anonymous callback increment a count that the test can
        // read.
        final int[] changes = new int[1];
        SyntaxEditorState state = new SyntaxEditorState();
        state.setIndentSize(4);
        SyntxEditorOptionsPanel panel = new SyntxEditorOptionsPanel(new SyntxEditorOptionsPanel.SyntaxEditorOptionsCallback() {
            public void optionChanged() {
                changes[0]++;
            }

            // Wraps the action in a plain check box and ignores the width.
            public JCheckBox makeMultiLineCheckBox(Action action, int width) {
                return new JCheckBox(action);
            }
        }, state, false);

        // The count is taken after construction, so changes reported while the panel was built are
        // not counted.
        int before = changes[0];
        firstDropButton(panel).choose(new Color(10, 86, 44));
        assertEquals(new Color(10, 86, 44), state.getCommandsFontState().getColor());
        assertTrue(state.getCommandsFontState().isColorChanged());
        assertEquals(before + 1, changes[0]);
    }
}
