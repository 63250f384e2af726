package com.qualara.java_client.core.script.autoscripts;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.script.ScriptingUtil;
import com.qualara.java_client.core.script.engine.ScriptEngine;

import java.io.File;
import java.util.prefs.Preferences;

/**
 * Runs the autoscripts: where autoscripts are enabled (scripting preferences, node "autoscripts",
 * key "enabled"), an output item added to an output document runs the script file associated with
 * the item's autoscript name (node "autoscripts/items": autoscript name to script file). One
 * autoscript runs at a time.
 */
public class AutoscriptMgr
{
    private static AutoscriptMgr sInstance = null;

    public static synchronized AutoscriptMgr getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new AutoscriptMgr();
        }
        return sInstance;
    }

    protected AutoscriptMgr()
    {
    }

    private static Preferences getPrefs()
    {
        return ScriptingUtil.getScriptingUserPrefs().node("autoscripts");
    }

    /**
     * Runs the autoscript of the event's item, if one is associated and enabled, and waits for it.
     *
     * @return true where a script ran
     */
    public boolean handleAutoscriptEvent(IAutoscriptEvent event)
    {
        if (event == null || event.getOutputItem() == null || !getPrefs().getBoolean("enabled", true))
        {
            return false;
        }
        String name = event.getOutputItem().getAutoScriptName();
        String script = getPrefs().node("items").get(name, null);
        if (script == null || !new File(script).isFile())
        {
            return false;
        }
        ComponentState.trace1("AutoscriptMgr: running " + script + " for " + name, 512);
        synchronized (this)
        {
            ScriptEngine engine = ScriptEngine.getScriptEngine();
            if (!engine.runScript(script))
            {
                return false;
            }
            engine.waitForScript();
            return true;
        }
    }
}
