/*
 * Basic command state shared by engine commands: locale, description, parent execution id, context
 * path, project name and several behavior flags, each exposed through the matching EngineCommand
 * getter. Subclasses set the protected fields directly and supply run and getExecutionInfo
 * themselves. The copy constructor lets a new command start from another command's settings.
 */
package com.qualara.ae.orchestrator.commands.def;

import com.qualara.utilities.path.Path;

import java.util.Locale;

/**
 * {@link CommandBase} represents basic command.
 *
 */
public abstract class CommandBase implements EngineCommand {

    /**
     * Locale
     */
    protected Locale locale;

    /**
     * description
     */
    protected String description;

    /**
     * parent execution id
     */
    protected String parentExecutionId;

    /**
     * historyEligible
     */
    protected boolean historyEligible;

    /**
     * async
     */
    protected boolean async = true;

    /**
     * privileged
     */
    protected boolean privileged = false;

    /**
     * Context path
     */
    protected Path contextPath;

    /**
     * coreDump
     */
    protected boolean coreDump = false;

    /**
     * Project Name
     */
    protected String projectName;

    /**
     * When true, the engine is told not to log a core failure for this command; it defaults to
     * false.
     */
    protected boolean preventCoreFailureLogging;

    /**
     * Backs isIncludeLineInfo; it defaults to false and is set only by subclasses.
     */
    protected boolean isLineInfo = false;

    /**
     * Default empty constructor
     */
    protected CommandBase() {
    }

    /**
     * Copy constructor
     */
    protected CommandBase(CommandBase c) {
        // A null source leaves every field at its default: async true, the other flags false and
        // the references null.
        if (c != null) {
            this.locale = c.locale;
            this.description = c.description;
            this.parentExecutionId = c.parentExecutionId;
            this.historyEligible = c.historyEligible;
            this.async = c.async;
            this.privileged = c.privileged;
            this.contextPath = c.contextPath;
            this.projectName = c.projectName;
            this.coreDump = c.coreDump;
            this.preventCoreFailureLogging = c.preventCoreFailureLogging;
        }
    }

    /**
     * Returns true if the command needs async execution
     */
    @Override
    public boolean isAsynchronous() {
        // Commands are asynchronous unless a subclass clears async or overrides this method.
        return this.async;
    }

    /**
     * isPrivileged
     *
     * @return the privileged
     */
    public boolean isPrivileged() {
        return privileged;
    }

    /**
     * Returns true if the command is realtime execution
     */
    @Override
    public boolean isRealtimeExecution() {
        // Base commands are never realtime; a subclass must override this to report realtime
        // execution.
        return false;
    }


    /**
     * isHistoryEligible
     *
     * @return historyEligible
     */
    @Override
    public boolean isHistoryEligible() {
        return historyEligible;
    }

    /**
     * Get description
     *
     * @return
     */
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * getParentExecutionId
     *
     * @return
     */
    @Override
    public String getParentExecutionId() {
        return parentExecutionId;
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    /**
     * getContextPath
     * @return
     */
    @Override
    public Path getContextPath() {
        return contextPath;
    }

    /**
     * getProjectName
     * @return
     */
    @Override
    public String getProjectName() {
        return this.projectName;
    }

    /**
     * coreDump
     * @return
     */
    @Override
    public boolean coreDump() {
        return this.coreDump;
    }

    /**
     * preventCoreFailureLogging
     * 
     * @return
     */
    @Override
    public boolean preventCoreFailureLogging() {
        return this.preventCoreFailureLogging;
    }

	/**
	 * isLineInfo
	 * @return
	 */
    @Override
	public boolean isIncludeLineInfo() {
		// Reports the isLineInfo flag under the interface's isIncludeLineInfo name.
		return this.isLineInfo;
		
	}
}
