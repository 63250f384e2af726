/*
 * Chooses a Settings subclass from a model type and connects it to its supported parameters and
 * its ParameterParser call. createSettings reads MODEL_TYPE, defaulting to ES, and builds
 * ESSettings, ArimaSettings or ExpertSettings with a message service. createSuppParams and
 * parseSettings then dispatch on that object's isES, isArima and isExpert tests, so they need a
 * Settings first. Re-estimation has its own pair, createReestSettings and parseReestSettings,
 * limited to ES and Arima.
 */
package com.qualara.ac.tsc.settings;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.reestimate.mapreduce.ContainerParser4Reestimate;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SettingUtils {
	
	private static final Logger log =LogManager.getLogger(SettingUtils.class);

	public static void addModelType2Param(Settings settings,
			MutableParameters parameters) {
		// Tests run in order and the first match wins; settings matching none leave parameters
		// unchanged. The value goes under the same key that createSettings reads.
		if (settings.isES()) {
			parameters.setParameter(Parameter.makeStringParam(ParameterNames.MODEL_TYPE, ParameterNames.TS_MODEL_TYPE_ES));
		} else if (settings.isArima()) {
			parameters.setParameter(Parameter.makeStringParam(ParameterNames.MODEL_TYPE, ParameterNames.TS_MODEL_TYPE_ARIMA));
		} else if (settings.isExpert()) {
			parameters.setParameter(Parameter.makeStringParam(ParameterNames.MODEL_TYPE, ParameterNames.TS_MODEL_TYPE_EXPERT));
		}
	}

	public static Settings createSettings(ComponentContext context,
			Parameters parameters) {
		
		TSModelType modelType = TSModelType.ES;
		Parameter value = parameters.getParameter(ParameterNames.MODEL_TYPE);
		if(null != value) {
			// The raw value is cast to String, so a parameter holding any other kind of value
			// throws ClassCastException here.
			modelType = TSModelType.fromString((String)(value.getValue().getRawValue()));
			log.debug(modelType);
		} else {
			log.debug("Can't get modelType");
		}
	
		Settings settings = null;
		// Any other TSModelType, such as ExhaustiveArima, matches no branch and the method returns
		// null.
		if (modelType == TSModelType.ES) {
			settings = new ESSettings();
			// Each new settings object gets its own ACMessageService wrapped around the context's
			// message service.
			settings.setMessageService(new ACMessageService(context.getMessageService(),true));
		} else if (modelType == TSModelType.Arima) {
			settings = new ArimaSettings();
			settings.setMessageService(new ACMessageService(context.getMessageService(),true));
		} else if (modelType == TSModelType.ExpertModeler) {
			settings = new ExpertSettings();
			settings.setMessageService(new ACMessageService(context.getMessageService(),true));
		} 
		return settings;
	}

	public static Settings createReestSettings(ComponentContext context,
			Parameters parameters, boolean isES) {
		
		Settings settings = null;
		
		// Only ES or Arima can come from here; there is no ExpertModeler branch for re-estimation.
		if (isES) {
			settings = new ESSettings();
			settings.setMessageService(new ACMessageService(context.getMessageService(),true));
		} else {
			settings = new ArimaSettings();
			settings.setMessageService(new ACMessageService(context.getMessageService(),true));
		} 
		return settings;
	}

	public static Parameters createSuppParams(Settings settings) {
		Parameters  supportParameters = null;
		// Null settings, or settings of no listed type, give a null result.
		if(settings != null){
			if (settings.isES()) {
				supportParameters = SupportedParameters.getESSupportedParameters();
			} else if (settings.isArima()) {
				supportParameters = SupportedParameters.getArimaSupportedParameters();
			} else if (settings.isExpert()) {
				supportParameters = SupportedParameters.getExpertSupportedParameters();
			}
		}
		return supportParameters;
	}
	
	public static void parseSettings(Settings settings,
			Parameters parameters, VarList varList, TSDPOutput tsdpOutput) {
		// Each cast depends on the isES, isArima or isExpert test agreeing with the concrete class
		// made by createSettings. Settings of any other type are left unparsed.
		if (settings.isES()) {
			ParameterParser parser = new ParameterParser(varList, tsdpOutput);
			parser.parseES((ESSettings) settings, parameters);
		} else if (settings.isArima()) {
			ParameterParser parser = new ParameterParser(varList, tsdpOutput);
			parser.parseArima((ArimaSettings) settings, parameters);
		} else if (settings.isExpert()) {
			ParameterParser parser = new ParameterParser(varList, tsdpOutput);
			parser.parseExpert((ExpertSettings) settings, parameters);
		}
	}

	public static void parseReestSettings(Settings settings,
			Parameters parameters, VarList varList, TSDPOutput tsdpOutput,
			ContainerParser4Reestimate conParser) {
		
		// One parser serves both branches; ExpertModeler settings fall through and nothing is
		// parsed.
		ParameterParser parser = new ParameterParser(varList, tsdpOutput);
		if (settings.isES()) {
			parser.parseES((ESSettings) settings, parameters, conParser);
		} else if (settings.isArima()) {
			parser.parseArima((ArimaSettings) settings, parameters, conParser);
		} 
	}

	public static void createSettingsAndSuppParams(Settings settings,
			Parameters supportParameters, ComponentContext context,
			Parameters parameters, VarList varList, TSDPOutput tsdpOutput) {
		
		// Uses the same ES default and MODEL_TYPE lookup as createSettings. Each branch then picks
		// the supported-parameter set, builds and wraps the settings, and parses them in one pass,
		// while any other model type runs no branch.
		TSModelType modelType = TSModelType.ES;
		Parameter value = parameters.getParameter(ParameterNames.MODEL_TYPE);
		if(null != value) {
			modelType = TSModelType.fromString((String)(value.getValue().getRawValue()));
			log.debug(modelType);
		} else {
			log.debug("Can't get modelType");
		}
	
		if (modelType == TSModelType.ES) {
			supportParameters = SupportedParameters.getESSupportedParameters();
			settings = new ESSettings();
			settings.setMessageService(new ACMessageService(context.getMessageService(),true));
			ParameterParser parser = new ParameterParser(varList, tsdpOutput);
			parser.parseES((ESSettings) settings, parameters);
		} else if (modelType == TSModelType.Arima) {
			supportParameters = SupportedParameters.getArimaSupportedParameters();
			settings = new ArimaSettings();
			settings.setMessageService(new ACMessageService(context.getMessageService(),true));
			ParameterParser parser = new ParameterParser(varList, tsdpOutput);
			parser.parseArima((ArimaSettings) settings, parameters);
		} else if (modelType == TSModelType.ExpertModeler) {
			supportParameters = SupportedParameters.getExpertSupportedParameters();
			settings = new ExpertSettings();
			settings.setMessageService(new ACMessageService(context.getMessageService(),true));
			ParameterParser parser = new ParameterParser(varList, tsdpOutput);
			parser.parseExpert((ExpertSettings) settings, parameters);
		} 
	}
	
}
