/*
 * Collects the find and replace text and the options, and hands every search to an ISearchProxy,
 * which does the matching in the document. A single SyntaxSearchOptions object lives as long as
 * the dialog and carries the search state (offset, wrap) from one press to the next. takeOptions
 * copies the check boxes into it before each proxy call. notFound both tells the user and marks
 * the next search as a fresh start. Closing the window tells the proxy to stop searching.
 */
package com.qualara.java_client.ui.dialogs.base.edit.find;

import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The find and replace dialog of a syntax window: the text to find and to replace it with, match
 * case, search up, only in the selection, "\n" as a new line; Find Next, Replace, Replace All.
 */
public class SyntaxFindDlg extends JDialog {
    private static final long serialVersionUID = 1L;

    private final ISearchProxy mProxy;
    private final SyntaxSearchOptions mOptions = new SyntaxSearchOptions();
    private final JTextField mFind = new JTextField(25);
    private final JTextField mReplace = new JTextField(25);
    private final JCheckBox mMatchCase = new JCheckBox(ResUtil.getString("IDS_FIND_MATCH_CASE"));
    private final JCheckBox mUp = new JCheckBox(ResUtil.getString("IDS_FIND_SEARCH_UP"));
    private final JCheckBox mSelected = new JCheckBox(ResUtil.getString("IDS_FIND_IN_SELECTION"));
    private final JCheckBox mNewline = new JCheckBox(ResUtil.getString("IDS_FIND_TREAT_NEWLINE"));

    public SyntaxFindDlg(Frame owner, ISearchProxy proxy) {
        super(owner, ResUtil.getString("edit_find"), false);
        mProxy = proxy;
        JPanel fields = new JPanel(new GridLayout(2, 2, 4, 4));
        fields.add(new JLabel(ResUtil.getString("IDS_FIND_WHAT")));
        fields.add(mFind);
        fields.add(new JLabel(ResUtil.getString("IDS_REPLACE_WITH")));
        fields.add(mReplace);
        JPanel options = new JPanel(new GridLayout(2, 2));
        options.add(mMatchCase);
        options.add(mUp);
        options.add(mSelected);
        options.add(mNewline);
        JPanel buttons = new JPanel();
        buttons.add(new JButton(new AbstractAction(ResUtil.getString("IDS_FIND_NEXT")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                findNext();
            }
        }));
        buttons.add(new JButton(new AbstractAction(ResUtil.getString("IDS_REPLACE")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                takeOptions();
                // A failed replace is treated like a failed find: the message is shown and the
                // search state is reset.
                if (!mProxy.replaceNext(mFind.getText(), mReplace.getText(), mOptions)) {
                    notFound();
                }
            }
        }));
        buttons.add(new JButton(new AbstractAction(ResUtil.getString("IDS_REPLACE_ALL")) {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent e) {
                takeOptions();
                // The count the proxy returns is shown as a bare number; this path does not reset
                // the search state.
                int n = mProxy.replaceAll(mFind.getText(), mReplace.getText(), mOptions);
                JOptionPane.showMessageDialog(SyntaxFindDlg.this, String.valueOf(n), getTitle(),
                        JOptionPane.INFORMATION_MESSAGE);
            }
        }));
        JPanel content = new JPanel(new BorderLayout(4, 4));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(fields, BorderLayout.NORTH);
        content.add(options, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        // windowClosing fires when the user closes the window from its frame, not when code calls
        // setVisible(false) or dispose, so only that path reaches stopSearch.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                mProxy.stopSearch();
            }
        });
        pack();
        setLocationRelativeTo(owner);
    }

    /** The next search starts anew (the document changed). */
    public void setFirstSearch() {
        // setFirstSearch(true) sets the offset back to -1 and clears the wrap flag, so the next
        // proxy call starts again from the caret or the selection.
        mOptions.setFirstSearch(true);
    }

    private void takeOptions() {
        // The boxes are read again on every press, so a change takes effect on the next search
        // without resetting its offset.
        mOptions.setMatchCase(mMatchCase.isSelected());
        mOptions.setSearchDirection(mUp.isSelected() ? SearchOptions.SearchDirection.up : SearchOptions.SearchDirection.down);
        mOptions.setSearchArea(mSelected.isSelected() ? SearchOptions.SearchArea.selected : SearchOptions.SearchArea.all);
        mOptions.setTreatNewline(mNewline.isSelected());
    }

    /** Finds the next match of the text; the user is told where there is none. */
    public boolean findNext() {
        takeOptions();
        // With an empty find text the proxy is not called, but the not-found message and the reset
        // still happen.
        boolean found = mFind.getText().length() > 0 && mProxy.findNext(mFind.getText(), mOptions);
        if (!found) {
            notFound();
        }
        return found;
    }

    private void notFound() {
        JOptionPane.showMessageDialog(this, ResUtil.getString("IDS_FIND_NOT_FOUND"), getTitle(),
                JOptionPane.INFORMATION_MESSAGE);
        // After a miss, the next Find Next starts over instead of continuing from the last offset.
        setFirstSearch();
    }
}
