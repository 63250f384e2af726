package com.qualara.java_client.core.script.engine;

import com.qualara.java_client.core.common.ComponentState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Runs the client's scripts: a script file is run by the interpreter of its scripting language
 * (found by the file's extension through the script language manager; a Python script by the
 * Python of the version chosen), as a process of its own, and opened for editing in the language's
 * editor. It tells whether scripts or editors are still running, and waits for the script started
 * last.
 */
public class ScriptEngine
{
    /**
     * Created once, on first request, under the class lock.
     */
    private static ScriptEngine sScriptEngine = null;

    private final Vector<Process> mScriptProcesses = new Vector<Process>();
    private final Vector<Process> mEditorProcesses = new Vector<Process>();
    /**
     * Set only by runScript, never by editScript, and waitForScript waits on this process alone.
     */
    private Process mLastScript = null;

    /** True while a script runs for the SCRIPT command of syntax (the back end waits for it). */
    private boolean mIsRunSCRIPTSyntax = false;

    public static synchronized ScriptEngine getScriptEngine()
    {
        if (sScriptEngine == null)
        {
            sScriptEngine = new ScriptEngine();
        }
        return sScriptEngine;
    }

    protected ScriptEngine()
    {
    }

    public synchronized void setIsRunSCRIPTSyntax(boolean isRunSCRIPTSyntax)
    {
        mIsRunSCRIPTSyntax = isRunSCRIPTSyntax;
    }

    public synchronized boolean isRunSCRIPTSyntax()
    {
        return mIsRunSCRIPTSyntax;
    }

    /** The Python version the next Python script runs with ("2", "3", "Python3" ...). */
    public void setSelectedPythonVersion(String version)
    {
        ScriptLanguageMgr.getInstance().setSelectedPythonVersion(version);
    }

    /**
     * Starts the script file with the interpreter of its language.
     *
     * @return false where the file has no known language or its interpreter could not be started
     */
    public boolean runScript(String fileSpec)
    {
        IScriptLanguage lang = languageOf(fileSpec);
        if (lang == null)
        {
            ComponentState.trace1("ScriptEngine: no scripting language for " + fileSpec, 15);
            return false;
        }
        String interpreter = interpreterOf(lang);
        if (interpreter == null || interpreter.length() == 0)
        {
            ComponentState.trace1("ScriptEngine: no interpreter for " + lang.getLanguageName(), 15);
            return false;
        }
        Process p = start(interpreter, lang.getInterpreterArguments(), fileSpec);
        if (p == null)
        {
            return false;
        }
        // The process is started outside the lock, so a slow start does not hold up the alive
        // checks. The lists and mLastScript are only touched under it.
        synchronized (this)
        {
            mScriptProcesses.add(p);
            mLastScript = p;
        }
        return true;
    }

    /**
     * Opens the script file in the editor of its language.
     *
     * @return false where the file has no known language or the editor could not be started
     */
    public boolean editScript(String fileSpec)
    {
        IScriptLanguage lang = languageOf(fileSpec);
        if (lang == null || lang.getEditorFilePath() == null || lang.getEditorFilePath().length() == 0)
        {
            return false;
        }
        Process p = start(lang.getEditorFilePath(), lang.getEditorArguments(), fileSpec);
        if (p == null)
        {
            return false;
        }
        synchronized (this)
        {
            mEditorProcesses.add(p);
        }
        return true;
    }

    /** Waits until the script started last has ended. */
    public void waitForScript()
    {
        Process p;
        synchronized (this)
        {
            p = mLastScript;
        }
        // Null until a script has been started, and then there is nothing to wait for.
        if (p == null)
        {
            return;
        }
        try
        {
            // Waits outside the lock so other threads can start scripts meanwhile. A script
            // started after p was read is not waited for.
            p.waitFor();
        }
        catch (InterruptedException e)
        {
            // The interrupt status is restored for the caller, and the method returns before the
            // script has ended.
            Thread.currentThread().interrupt();
        }
    }

    public synchronized boolean isAnyScriptProcessAlive()
    {
        return anyAlive(mScriptProcesses);
    }

    public synchronized boolean isAnyEditorsOpen()
    {
        return anyAlive(mEditorProcesses);
    }

    /** Forgets the processes that ended; true where one still runs. */
    private static boolean anyAlive(Vector<Process> processes)
    {
        // Ended processes are dropped here, so the lists keep only processes that may still be
        // running.
        processes.removeIf(p -> !p.isAlive());
        return !processes.isEmpty();
    }

    private static IScriptLanguage languageOf(String fileSpec)
    {
        if (fileSpec == null)
        {
            return null;
        }
        int dot = fileSpec.lastIndexOf('.');
        // A dot before the last separator belongs to a directory, so "dir.v2" followed by a
        // separator and "run" has no extension.
        if (dot < 0 || dot < fileSpec.lastIndexOf(File.separatorChar))
        {
            return null;
        }
        // The extension is passed without the dot: "run.py" looks up "py".
        return ScriptLanguageMgr.getInstance().getLanguageByExtention(fileSpec.substring(dot + 1));
    }

    /** The language's interpreter; for Python where none is set, the Python of the version chosen. */
    private static String interpreterOf(IScriptLanguage lang)
    {
        String interpreter = lang.getInterpreterFilePath();
        if ((interpreter == null || interpreter.length() == 0)
                && lang.getLanguageName() != null && lang.getLanguageName().toLowerCase().startsWith("python"))
        {
            String version = ScriptLanguageMgr.getInstance().getSelectedPythonVersion();
            // "3" and "Python3" pick Python 3, while "2", null or any other value picks Python 2.
            PythonUtil.PythonVersionEnum pve = (version != null && version.endsWith("3"))
                    ? PythonUtil.PythonVersionEnum.Python3 : PythonUtil.PythonVersionEnum.Python2;
            interpreter = PythonUtil.getPythonPath(pve);
        }
        return interpreter;
    }

    private static Process start(String program, String arguments, String fileSpec)
    {
        List<String> command = new ArrayList<String>();
        command.add(program);
        if (arguments != null && arguments.trim().length() > 0)
        {
            // Split at runs of whitespace and placed after the program and before the file: "-u
            // -B" with "a.py" gives [program, -u, -B, a.py].
            for (String arg : arguments.trim().split("\\s+"))
            {
                command.add(arg);
            }
        }
        command.add(fileSpec);
        try
        {
            // inheritIO gives the child the client's own streams, so nothing has to drain its
            // output for it to keep running.
            return new ProcessBuilder(command).inheritIO().start();
        }
        catch (IOException e)
        {
            ComponentState.trace1("ScriptEngine: cannot start " + command + ": " + e.getMessage(), 15);
            // Null tells runScript and editScript to return false.
            return null;
        }
    }
}
