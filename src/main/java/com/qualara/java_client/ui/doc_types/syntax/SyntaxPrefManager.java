package com.qualara.java_client.ui.doc_types.syntax;

import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorState;

import java.util.prefs.Preferences;

/**
 * The syntax editor's options as the user preferences keep them (options/syntax_editor): colour
 * coding, error colouring, line numbers, command spans, navigation pane, error pane,
 * auto-completion, right-to-left optimizing, pasting at the cursor, indent size.
 */
public class SyntaxPrefManager {

    /**
     * The node is looked up on every call, so a change made in the options is seen on the next
     * read.
     */
    private static Preferences prefs() {
        return PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("syntax_editor");
    }

    /** The editor's state as the options give it. */
    public static SyntaxEditorState getSyntaxEditorPreferences() {
        // A key missing from the node gives the default beside it: every display option on,
        // right-to-left optimizing and pasting at the cursor off, and an indent size of 4.
        Preferences p = prefs();
        SyntaxEditorState state = new SyntaxEditorState();
        state.setDisplayHighlighting(p.getBoolean("display_highlighting", true));
        state.setDisplayValidationColoring(p.getBoolean("display_validation_coloring", true));
        state.setDisplayLineNums(p.getBoolean("display_line_numbers", true));
        state.setDisplayCommandSpans(p.getBoolean("display_command_spans", true));
        state.setDisplayNavigationPane(p.getBoolean("display_navigation_pane", true));
        state.setAutoDisplayErrorPane(p.getBoolean("auto_display_error_pane", true));
        state.setAutoCompleteActive(p.getBoolean("auto_complete", true));
        state.setOptimizeRtoL(p.getBoolean("optimize_right_to_left", false));
        state.setPasteAtCursor(p.getBoolean("paste_at_cursor", false));
        state.setIndentSize(p.getInt("indent_size", 4));
        return state;
    }
}
