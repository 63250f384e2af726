/*
 * Groups the four settings objects for a smart-reports run and fills them from one Parameters
 * object. parseAndValidateParameters resolves the fields against the VarList first, then reads the
 * base, categorical-target and continuous-target settings. Because of that order, a field error
 * stops the run before any numeric setting is read. Each part keeps its own defaults until its
 * parse runs.
 */
package com.qualara.ac.smartreports.settings;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;

import org.apache.log4j.Logger;

public class SRSettings {
    private static Logger log = Logger.getLogger(SRSettings.class);
    
    // Settings about field information
    protected FieldSettings fieldSettings = null;
    
    // Settings for both targets
    protected BaseSettings baseSettings = null;
    
    // Settings for categorical target
    protected SettingsForCatTarget catSettings = null;
    
    // Settings for continuous target
    protected SettingsForContTarget contSettings = null;
    
    
    /**
     * Constructor
     */
    public SRSettings() {
        // All four parts are created here, so the getters never return null, even before parsing.
        this.fieldSettings = new FieldSettings();
        this.baseSettings = new BaseSettings();
        this.catSettings = new SettingsForCatTarget();
        this.contSettings = new SettingsForContTarget();
    }
    
    /**
     * parseAndValidateParameters
     * @param parameters parameters
     * @param varList VarList
     */
    public void parseAndValidateParameters(Parameters parameters, VarList varList) {
        log.debug("Parse and validate all parameters");
        try {
            this.fieldSettings.parseAndValidateParameters(parameters, varList);
            
            this.baseSettings.parseAndValidateParameters(parameters);
            this.catSettings.parseAndValidateParameters(parameters);
            this.contSettings.parseAndValidateParameters(parameters);

        } catch (ACException e) {
            // An ACException from any part is rethrown as it is and keeps its specific message.
            // Any other exception is wrapped with SETTINGS_ERROR, with the original as its cause.
            log.debug("Parsing parameters failed" + e);
            throw e;
        } catch (Exception e) {
            log.debug("Parsing parameters failed\n" + e);
            throw new ACException(e, ACMessages.SETTINGS_ERROR);
        }
    }
    
    /**
     * get fieldSettings
     */
    public FieldSettings getFieldSettings() {
        return fieldSettings;
    }
    
    /**
     * get baseSettings
     */
    public BaseSettings getBaseSettings() {
        return baseSettings;
    }
    
    /**
     * get catSettings
     */
    public SettingsForCatTarget getCatSettings() {
        return catSettings;
    }

    /**
     * get contSettings
     */
    public SettingsForContTarget getContSettings() {
        return contSettings;
    }

}
