/*
 * Walks a cursor over the cells of the subclass's table, column by column (in the order columns()
 * gives them) and row by row within each column, and stops at each run of letters whose lower-case
 * form is not among the known words. The cursor is the column position, the model row and the
 * offset in the cell text. Ignore moves the cursor on, Add stores the word for later runs and for
 * this one, and Change rewrites the cell and then moves on. The first search runs from the
 * constructor.
 */
package com.qualara.java_client.ui.dialogs.base.utilities.spell_check;

import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The spell check dialog of a data window: it goes through the words of the texts of a table's
 * columns and stops at each word not known; the user changes it, ignores it or adds it to the
 * words known.
 */
public abstract class SpellCheckDlg extends BaseDialog implements SpellCheck {
    private static final long serialVersionUID = 1L;
    private static final Pattern WORD = Pattern.compile("\\p{L}+");

    protected final DataFrame mFrame;
    private final Set<String> mKnown;
    private final JLabel mWord = new JLabel(" ");
    private final JTextField mChange = new JTextField(20);
    /**
     * Model row of the cell being searched.
     */
    private int mRow = 0;
    /**
     * Position in the list returned by columns(), not a model column index.
     */
    private int mColIndex = 0;
    /**
     * Offset in the cell text where the next search starts; after a word is found, it is the end
     * of that word.
     */
    private int mWordStart = 0;
    /**
     * The unknown word shown; null when no word is pending.
     */
    private String mCurrent = null;

    public SpellCheckDlg(DataFrame frame, String title) {
        super(frame, title, false, null, null);
        // Must be set before next() below, as a subclass's table() and columns() read the frame.
        mFrame = frame;
        mKnown = SpellCheck.knownWords();
        JPanel panel = new JPanel(new BorderLayout(4, 4));
        panel.add(mWord, BorderLayout.NORTH);
        panel.add(mChange, BorderLayout.CENTER);
        JPanel buttons = new JPanel();
        buttons.add(new JButton(new AbstractAction(ResUtil.getString("IDS_SPELL_CHANGE")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                change();
            }
        }));
        buttons.add(new JButton(new AbstractAction(ResUtil.getString("IDS_SPELL_IGNORE")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                next();
            }
        }));
        buttons.add(new JButton(new AbstractAction(ResUtil.getString("IDS_SPELL_ADD")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                if (mCurrent != null) {
                    SpellCheck.addUserWord(mCurrent);
                    // Added to the in-memory set as well, because mKnown was read only once, at
                    // construction.
                    mKnown.add(mCurrent.toLowerCase(Locale.ROOT));
                }
                next();
            }
        }));
        panel.add(buttons, BorderLayout.SOUTH);
        getViewPanel().add(panel);
        pack();
        setLocationRelativeTo(frame);
        next();
    }

    /** The table whose texts are checked. */
    protected abstract JTable table();

    /** The model columns of the table checked. */
    protected abstract List<Integer> columns();

    public void doHelp() {
    }

    /** Goes on to the next word not known; the dialog tells when there is none left. */
    private void next() {
        JTable t = table();
        List<Integer> cols = columns();
        mCurrent = null;
        while (mColIndex < cols.size()) {
            int col = cols.get(mColIndex);
            while (mRow < t.getModel().getRowCount()) {
                Object v = t.getModel().getValueAt(mRow, col);
                String text = v == null ? "" : v.toString();
                Matcher m = WORD.matcher(text);
                // The offset is capped at the text length, since Matcher.find throws when the
                // start is past the end, as it can be once a cell holds a shorter value.
                if (m.find(Math.min(mWordStart, text.length()))) {
                    // The cursor moves past the word before it is checked, so Ignore goes on from
                    // the next word.
                    mWordStart = m.end();
                    if (!mKnown.contains(m.group().toLowerCase(Locale.ROOT))) {
                        mCurrent = m.group();
                        mWord.setText(mCurrent);
                        mChange.setText(mCurrent);
                        // The model row and column are turned into view indexes so the right cell
                        // is selected when the view is sorted or reordered.
                        t.changeSelection(t.convertRowIndexToView(mRow), t.convertColumnIndexToView(col),
                                false, false);
                        return;
                    }
                    // Goes on looking in the same cell from the new offset.
                    continue;
                }
                mRow++;
                mWordStart = 0;
            }
            mColIndex++;
            mRow = 0;
        }
        mWord.setText(ResUtil.getString("IDS_SPELL_DONE"));
    }

    /** Puts the typed word in place of the word found. */
    private void change() {
        if (mCurrent != null) {
            int col = columns().get(mColIndex);
            Object v = table().getModel().getValueAt(mRow, col);
            String text = v == null ? "" : v.toString();
            // The word ends at mWordStart, so it begins its length earlier. For "teh cat", with
            // mWordStart 3 and "teh" found, start is 0; typing "the" gives "the cat", and the
            // offset becomes 0 + 3 = 3, so the search picks up after the new word.
            int start = mWordStart - mCurrent.length();
            String changed = text.substring(0, start) + mChange.getText() + text.substring(mWordStart);
            table().getModel().setValueAt(changed, mRow, col);
            mWordStart = start + mChange.getText().length();
        }
        next();
    }
}
