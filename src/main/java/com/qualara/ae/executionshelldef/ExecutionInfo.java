package com.qualara.ae.executionshelldef;

import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;

import java.util.Locale;

/**
 * What the engine knows of a running execution: its id, the user it runs for, the folder its
 * relative paths resolve against, its description, project and locale. The engine fills the
 * fields in an anonymous subclass when it starts the execution.
 */
public class ExecutionInfo {

    /**
     * Protected without setters: only subclasses, such as the anonymous one in withUser, fill
     * these fields.
     */
    protected String executionId;

    protected User user;

    protected Path contextPath;

    protected String description;

    protected Locale locale;

    protected String projectName;

    public String getExecutionId() {
        return executionId;
    }

    public User getUser() {
        return user;
    }

    public Path getContextPath() {
        return contextPath;
    }

    public String getDescription() {
        return description;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * A copy of this info that runs for the given user.
     */
    public ExecutionInfo withUser(final User user) {
        // Captured because inside the anonymous class, this is the copy, not the original.
        final ExecutionInfo from = this;
        // Inside the copy the simple name user is the copy's own field, so the given user is
        // taken under another name.
        final User newUser = user;
        // A shallow copy: only the user differs, and all other fields share the original's
        // objects. Getters that a subclass of the original overrides are not carried over, since
        // the copy reads its own fields.
        return new ExecutionInfo() {
            {
                this.executionId = from.executionId;
                this.user = newUser;
                this.contextPath = from.contextPath;
                this.description = from.description;
                this.locale = from.locale;
                this.projectName = from.projectName;
            }
        };
    }

    @Override
    public String toString() {
        // Leaves out user, description and locale.
        return "ExecutionInfo[id=" + executionId + ", contextPath=" + contextPath + ", project=" + projectName + "]";
    }
}
