/*
 * Groups the field, base, categorical-target and continuous-target settings, each created with its
 * defaults in the constructor and filled from the same Parameters in one call.
 */
package com.qualara.ac.smartreports.settings;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SRSettings {

	private static Logger log = LogManager.getLogger(SRSettings.class);

	protected FieldSettings fieldSettings;

	protected BaseSettings baseSettings;

	protected SettingsForCatTarget catSettings;

	protected SettingsForContTarget contSettings;

	public SRSettings() {
		// Initialize variables
		fieldSettings = new FieldSettings();
		baseSettings = new BaseSettings();
		catSettings = new SettingsForCatTarget();
		contSettings = new SettingsForContTarget();
	}

	/**
	 * Field settings are parsed first and are the only part that needs the VarList; if any part
	 * throws, the parts after it are not parsed and keep their defaults. ACException passes
	 * through unchanged, and any other Exception is wrapped with SETTINGS_ERROR.
	 */
	public void parseAndValidateParameters(Parameters parameters,
			VarList varList) {
		// parse and validate all the parameters involved in SmartReports
		log.debug("Parse and validate all parameters");
		try {
			this.fieldSettings.parseAndValidateParameters(parameters, varList);
			this.baseSettings.parseAndValidateParameters(parameters);
			this.catSettings.parseAndValidateParameters(parameters);
			this.contSettings.parseAndValidateParameters(parameters);
		} catch (ACException e) {
			log.debug("Parsing parameters failed" + e);
			throw e;
		} catch (Exception e) {
			log.debug("Parsing parameters failed\n" + e);
			throw new ACException(e, ACMessages.SETTINGS_ERROR);
		}
	}

	/**
	 * The getters return the held objects themselves, so callers read the values set by
	 * parseAndValidateParameters.
	 */
	public FieldSettings getFieldSettings() {
		return this.fieldSettings;
	}

	public BaseSettings getBaseSettings() {
		return this.baseSettings;
	}

	public SettingsForCatTarget getCatSettings() {
		return this.catSettings;
	}

	public SettingsForContTarget getContSettings() {
		return this.contSettings;
	}

}
