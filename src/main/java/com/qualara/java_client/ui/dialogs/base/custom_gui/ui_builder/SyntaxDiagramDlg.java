package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder;

import com.qualara.java_client.ui.dialogs.common.res.CommonDlgResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.shared.syntaxeditor.SyntaxCommand;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorState;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

/**
 * Edits a custom dialog's syntax template: the command text, with %%id%% where the syntax of the
 * control with that identifier goes. Double clicking an identifier in the list inserts its
 * reference at the caret. On OK the template is checked (every reference names a control, the
 * template begins with a known command); a template that fails is kept only if the user agrees.
 */
@SuppressWarnings("serial")
public class SyntaxDiagramDlg extends JDialog {

    /** What the dialog tells its caller. */
    public interface SyntaxDiagramDlgCallback {
        void syntaxModifiedNotification();

        /**
         * Help opens without closing the dialog or changing the template.
         */
        void showHelp();

        /** Asks whether a template that fails the check is kept; true keeps it. */
        boolean showInvalidSyntaxWarning();
    }

    private final JTextArea mText = new JTextArea(12, 50);
    private final List<String> mControlIds;
    private final ArrayList<SyntaxCommand> mCommands;
    private final SyntaxDiagramDlgCallback mCallback;
    private String mSyntax;
    private boolean mModalResult = false;

    public SyntaxDiagramDlg(JFrame frame, String syntax, List<String> controlIds, ArrayList<SyntaxCommand> commands,
        SyntaxEditorState editorState, SyntaxDiagramDlgCallback callback) {
        super(frame, BuilderResUtil.getString("IDS_SYNTAX"), true);
        // A null template is treated as empty.
        mSyntax = (syntax == null) ? "" : syntax;
        mControlIds = controlIds;
        mCommands = commands;
        mCallback = callback;

        mText.setText(mSyntax);
        mText.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        if (editorState != null) {
            // An indent size of 0 or less still gives a tab size of 1.
            mText.setTabSize(Math.max(1, editorState.getIndentSize()));
        }

        // The list shows the identifiers as they were when the dialog opened.
        final JList<String> ids = new JList<String>(controlIds.toArray(new String[0]));
        ids.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && ids.getSelectedValue() != null) {
                    String esc = DialogDefinition.getEscapeSequence();
                    // The reference is inserted at the caret and wrapped in the escape sequence on
                    // both sides. Nothing is replaced.
                    mText.insert(esc + ids.getSelectedValue() + esc, mText.getCaretPosition());
                }
            }
        });

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttons.add(new JButton(new AbstractAction(BuilderResUtil.getString("IDS_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                onOK();
            }
        }));
        buttons.add(new JButton(new AbstractAction(BuilderResUtil.getString("IDS_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        }));
        buttons.add(new JButton(new AbstractAction(ResourceBundle.getBundle(CommonDlgResBundle.getDefaultResourceBundleName()).getString("IDS_HELP")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                mCallback.showHelp();
            }
        }));

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(ids), new JScrollPane(mText));
        getContentPane().add(split, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(frame);
    }

    /** The template as accepted by OK (the one given while OK was not pressed). */
    public String getSyntax() {
        return mSyntax;
    }

    /** True once OK accepted the template. */
    public boolean getModalResult() {
        return mModalResult;
    }

    void onOK() {
        String text = mText.getText();
        // A valid template never triggers the warning. If the user declines, the dialog stays open
        // and nothing is stored.
        if (isValidSyntax(text) == false && mCallback.showInvalidSyntaxWarning() == false) {
            return;
        }
        mSyntax = text;
        mModalResult = true;
        // The caller is told only when a template was accepted.
        mCallback.syntaxModifiedNotification();
        dispose();
    }

    /**
     * True if every %%reference%% names one of the controls (or the control's own value) and the
     * template, without its references, begins with the name of a known command.
     */
    boolean isValidSyntax(String text) {
        // Each reference is cut out of the text. For "CMD <esc>a<esc> X" the plain text left is
        // "CMD  X". Only that plain text is matched against commands.
        String esc = DialogDefinition.getEscapeSequence();
        StringBuilder plain = new StringBuilder();
        int pos = 0;
        while (true) {
            int start = text.indexOf(esc, pos);
            if (start < 0) {
                plain.append(text.substring(pos));
                break;
            }
            int end = text.indexOf(esc, start + esc.length());
            if (end < 0) {
                // An opening escape with no closing one makes the template invalid.
                return false;
            }
            String ref = text.substring(start, end + esc.length());
            String id = text.substring(start + esc.length(), end);
            // Identifiers are checked without the escapes. The self value is compared with the
            // whole reference, escapes included.
            if (mControlIds.contains(id) == false && ref.equals(DialogDefinition.getSelfValue()) == false) {
                return false;
            }
            plain.append(text, pos, start);
            pos = end + esc.length();
        }

        // The template is uppercased with a fixed locale, so the case-free match does not change
        // with the user's locale.
        String command = plain.toString().trim().toUpperCase(Locale.ENGLISH);
        // An empty template always fails. With no known commands, any non-empty template passes.
        if (command.length() == 0 || mCommands == null || mCommands.isEmpty()) {
            return command.length() > 0;
        }
        for (SyntaxCommand cmd : mCommands) {
            String name = cmd.getDisplayText();
            // The match is by prefix only: plain text "ABCD X" passes for a command named "AB".
            // Commands with an empty or null name are ignored.
            if (name != null && name.length() > 0 && command.startsWith(name.toUpperCase(Locale.ENGLISH))) {
                return true;
            }
        }
        return false;
    }
}
