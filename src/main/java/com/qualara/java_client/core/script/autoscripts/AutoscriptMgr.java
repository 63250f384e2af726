package com.qualara.java_client.core.script.autoscripts;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.script.ScriptingUtil;
import com.qualara.java_client.core.script.engine.ScriptEngine;

import java.io.File;
import java.util.prefs.Preferences;

/**
 * Runs the autoscripts: where autoscripts are enabled (scripting preferences, node "autoscripts",
 * key "enabled"), an output item added to an output document runs the script file associated with
 * the item's autoscript name (node "autoscripts/items": autoscript name to script file). The script
 * is started and not waited for: the output document tells of its items while it holds its lock,
 * and a script may call back into the document.
 */
public class AutoscriptMgr
{
    private static AutoscriptMgr sInstance = null;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized AutoscriptMgr getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new AutoscriptMgr();
        }
        return sInstance;
    }

    /**
     * Protected, so subclasses can be made. getInstance itself only ever creates this class.
     */
    protected AutoscriptMgr()
    {
    }

    private static Preferences getPrefs()
    {
        return ScriptingUtil.getScriptingUserPrefs().node("autoscripts");
    }

    /**
     * Starts the autoscript of the event's item, if one is associated and enabled.
     *
     * @return true where a script was started
     */
    public boolean handleAutoscriptEvent(IAutoscriptEvent event)
    {
        // Autoscripts count as enabled where the key was never stored. A null event or item starts
        // nothing.
        if (event == null || event.getOutputItem() == null || !getPrefs().getBoolean("enabled", true))
        {
            return false;
        }
        String name = event.getOutputItem().getAutoScriptName();
        // An autoscript name with no entry gives null and starts nothing.
        String script = getPrefs().node("items").get(name, null);
        // A stored path that no longer names a file is passed over, not handed to the engine.
        if (script == null || !new File(script).isFile())
        {
            return false;
        }
        ComponentState.trace1("AutoscriptMgr: running " + script + " for " + name, 512);
        // The result is what the engine reports for starting the script.
        return ScriptEngine.getScriptEngine().runScript(script);
    }
}
