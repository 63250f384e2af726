package com.qualara.java_client.core.script.engine;

import java.util.Vector;

/**
 * Manages the configured script languages and the default one.
 */
public interface IScriptLanguageMgr
{
    void addLanguage(IScriptLanguage lang);

    Vector<IScriptLanguage> getAllLanguages();

    IScriptLanguage getDefaultLanguage();

    /** The language of a file extension (without the dot); null for none. */
    IScriptLanguage getLanguageByExtention(String extn);

    IScriptLanguage getLanguageByName(String name);

    void setDefaultLanguage(String lang);

    void removeLanguage(String name);

    void clearAllLanguageSettings();

    boolean isPythonScriptInstalled();

    void setSelectedPythonVersion(String selectedLibrary);

    /**
     * ScriptEngine takes a value ending in "3" as Python 3, and any other value, null included, as
     * Python 2.
     */
    String getSelectedPythonVersion();
}
