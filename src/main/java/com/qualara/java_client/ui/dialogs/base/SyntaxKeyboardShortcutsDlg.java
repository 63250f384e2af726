/*
 * Builds a read-only list of the syntax editor's keyboard shortcuts. It walks the focused input
 * map of the editor's text pane and each parent map, keeps the keystrokes that carry a modifier,
 * and shows them sorted in a scrolling list.
 */
package com.qualara.java_client.ui.dialogs.base;

import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

/**
 * Lists the keyboard shortcuts of the syntax editor: the keys its editor pane binds and what each
 * does.
 */
public class SyntaxKeyboardShortcutsDlg extends JDialog {
    private static final long serialVersionUID = 1L;

    public SyntaxKeyboardShortcutsDlg(SyntaxFrame frame) {
        super(frame, ResUtil.getString("syntax_edit_shortcuts_dialog"), true);
        List<String> lines = new ArrayList<String>();
        JTextComponent pane = frame.getSyntaxView().getSyntaxMasterPanel().getSyntaxTextPane();
        // The walk climbs parent maps until one is null. A map with no keys still steps to its
        // parent, because continue runs the loop's update clause.
        for (InputMap map = pane.getInputMap(JComponent.WHEN_FOCUSED); map != null; map = map.getParent()) {
            KeyStroke[] keys = map.keys();
            if (keys == null) {
                continue;
            }
            for (KeyStroke k : keys) {
                if (k.getModifiers() != 0) {
                    // Only keystrokes with a modifier are listed. "pressed " is cut from the
                    // keystroke text, and the bound action key follows after four spaces.
                    lines.add(k.toString().replace("pressed ", "") + "    " + map.get(k));
                }
            }
        }
        Collections.sort(lines);
        getContentPane().add(new JScrollPane(new JList<Object>(lines.toArray())), BorderLayout.CENTER);
        setSize(480, 420);
        setLocationRelativeTo(frame);
    }
}
