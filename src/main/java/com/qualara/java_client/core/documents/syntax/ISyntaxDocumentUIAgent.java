package com.qualara.java_client.core.documents.syntax;

import com.qualara.java_client.core.documents.ICoreDocumentUIAgent;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgSyntaxError;
import com.qualara.shared.syntaxeditor.SyntaxCommand;

import java.util.ArrayList;

/**
 * The window of a syntax document as the syntax manager sees it: its id (that the back end's
 * syntax errors name), made the designated syntax window, shown syntax errors, and given the
 * commands of the syntax that extensions add or take away.
 */
public interface ISyntaxDocumentUIAgent extends ICoreDocumentUIAgent
{
    /**
     * The back end's syntax errors carry this id, which is how an error finds the window it
     * belongs to.
     */
    int getSyntaxWindowID();

    /** Makes the window the designated syntax window (the one pasted syntax goes to). */
    void designateSyntaxFrame();

    /**
     * Shows one syntax error that the back end reported for this window's id.
     */
    void addSyntaxError(SpsswMsgSyntaxError syntaxError);

    /** Adds commands to the editor's syntax (or takes them away where add is false). */
    void addRemoveSyntaxCommands(ArrayList<SyntaxCommand> commands, boolean add);
}
