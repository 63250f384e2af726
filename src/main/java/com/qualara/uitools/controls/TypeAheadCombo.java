/*
 * Makes an editable combo box complete typed text: after each key that types a character in its
 * text editor, the first item starting with the text, ignoring case, is selected and put in the
 * editor, with the untyped rest selected, and the popup opens. The key listener sits on the editor
 * component and is installed again whenever setEditor swaps the editor.
 */
package com.qualara.uitools.controls;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * An editable combo box that, as the user types, selects the first item whose text starts with
 * what was typed (ignoring case) and shows the popup; with "close popup on mismatch" set, the
 * popup closes when no item matches the typed text.
 */
public class TypeAheadCombo extends JComboBox<Object> {

    private static final long serialVersionUID = 1L;

    private boolean mClosePopupOnMismatch = false;
    /**
     * Read on each key release, so a change takes effect at once without reinstalling the
     * listener.
     */
    private boolean mTypeAhead;

    public TypeAheadCombo() {
        this(true);
    }

    /** typeAhead: whether typing selects the matching item. */
    public TypeAheadCombo(boolean typeAhead) {
        mTypeAhead = typeAhead;
        setEditable(true);
        installTypeAhead();
    }

    public void setClosePopupOnMismatch(boolean close) {
        mClosePopupOnMismatch = close;
    }

    public boolean isClosePopupOnMismatch() {
        return mClosePopupOnMismatch;
    }

    public void setTypeAhead(boolean typeAhead) {
        mTypeAhead = typeAhead;
    }

    public boolean isTypeAhead() {
        return mTypeAhead;
    }

    @Override
    public void setEditor(ComboBoxEditor editor) {
        super.setEditor(editor);
        installTypeAhead();
    }

    private void installTypeAhead() {
        ComboBoxEditor editor = getEditor();
        if (editor == null || !(editor.getEditorComponent() instanceof JTextComponent)) {
            return;
        }
        final JTextComponent text = (JTextComponent) editor.getEditorComponent();
        // The client property marks an editor that already has the listener, so repeated installs
        // never stack listeners.
        if (text.getClientProperty(TypeAheadCombo.class) != null) {
            return;
        }
        text.putClientProperty(TypeAheadCombo.class, Boolean.TRUE);
        text.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Deletions are skipped so backspacing over the completed part does not fill it in
                // again.
                if (!mTypeAhead || e.isActionKey() || e.getKeyChar() == KeyEvent.CHAR_UNDEFINED
                    || e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_ESCAPE
                    || e.getKeyCode() == KeyEvent.VK_BACK_SPACE || e.getKeyCode() == KeyEvent.VK_DELETE) {
                    return;
                }
                typed(text);
            }
        });
    }

    /** The index of the first item starting with the prefix (ignoring case); -1 where none does. */
    public int findMatch(String prefix) {
        if (prefix == null || prefix.isEmpty()) {
            return -1;
        }
        // Both sides are uppercased, so the prefix "me" matches the item "Mean".
        String p = prefix.toUpperCase();
        for (int i = 0; i < getItemCount(); i++) {
            Object item = getItemAt(i);
            if (item != null && item.toString().toUpperCase().startsWith(p)) {
                return i;
            }
        }
        return -1;
    }

    private void typed(final JTextComponent text) {
        final String typed = text.getText();
        int match = findMatch(typed);
        if (match < 0) {
            if (mClosePopupOnMismatch && isShowing()) {
                setPopupVisible(false);
            }
            return;
        }
        if (isShowing() && !isPopupVisible()) {
            setPopupVisible(true);
        }
        final String full = String.valueOf(getItemAt(match));
        final int m = match;
        // Deferred until the current event is done, and skipped when the text changed in the
        // meantime, such as by a further key.
        SwingUtilities.invokeLater(() -> {
            if (!typed.equals(text.getText())) {
                return;
            }
            setSelectedIndex(m);
            text.setText(full);
            text.setCaretPosition(full.length());
            // With typed "me" and full "Mean", the caret goes to 4 and the selection covers "an",
            // so the next key replaces the completion.
            text.moveCaretPosition(typed.length());
        });
    }
}
