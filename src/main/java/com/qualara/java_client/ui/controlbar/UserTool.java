package com.qualara.java_client.ui.controlbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A tool the user put on a toolbar: a program (with its arguments) that its button starts.
 */
public class UserTool {
    private final String mActionId;
    private final String mName;
    private final String mCommand;
    private final String mArguments;

    public UserTool(String actionId, String name, String command, String arguments) {
        mActionId = actionId;
        mName = name;
        mCommand = command;
        // Null arguments become an empty string, so start() can always trim and split them.
        mArguments = arguments == null ? "" : arguments;
    }

    public String getActionId() {
        return mActionId;
    }

    public String getName() {
        return mName;
    }

    public String getCommand() {
        return mCommand;
    }

    public String getArguments() {
        return mArguments;
    }

    /** Starts the program with its arguments (separated by blanks). */
    public Process start() throws IOException {
        List<String> cmd = new ArrayList<String>();
        cmd.add(mCommand);
        // Arguments are split at runs of whitespace, with no quoting: " -a  b c" gives -a, b and c
        // as three arguments.
        for (String a : mArguments.trim().split("\\s+")) {
            // An empty arguments string splits into one empty piece, which is skipped here.
            if (a.length() > 0) {
                cmd.add(a);
            }
        }
        // The program is started directly, not through a shell.
        return new ProcessBuilder(cmd).start();
    }
}
