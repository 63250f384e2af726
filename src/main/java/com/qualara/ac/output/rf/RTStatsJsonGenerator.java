/*
 * Random Trees hook into AbstractStatsJsonGenerator, supplying the settings object, a localization
 * processor using the client locale from those settings, the input container, and a data model
 * built from the StatXML container. For each output widget name it derives a class name, prefixes
 * one of two package paths, and creates the generator by reflection through its no-argument
 * constructor. Records summary and confusion matrix come from the common output package, and every
 * other widget from the Random Trees package.
 */
package com.qualara.ac.output.rf;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.outputdeprecated.base.impl.OutputParamUtil;
import com.qualara.ac.output.common.DataModel;
import com.qualara.ac.output.common.DataModelHelper;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.outputdeprecated.common.settings.ParameterNamesHelper;
import com.qualara.ac.output.publicapi.AbstractStatsJsonGenerator;
import com.qualara.ac.output.publicapi.StatsJsonGeneratorInput;
import com.qualara.ac.output.rf.output.data.LocalizationProcessor;
import com.qualara.ac.output.rf.settings.RTOutputSettings;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.output.xmldata.statxml.datamodel.FieldFormats;
import com.qualara.ac.outputcommon.data.ContainerType;

import java.util.List;

public class RTStatsJsonGenerator extends AbstractStatsJsonGenerator {

	private static final String RECORDS_SUMMARY = "RecordsSummary";
	
	private static final String CONFUSION_MATRIX = "ConfusionMatrix";
	
	private static final String CLAZZPATH = "com.qualara.ac.output.rf.output.";
	
	private static final String COMMON_CLAZZPATH = "com.qualara.ac.outputcommon.output.";

	public RTStatsJsonGenerator(StatsJsonGeneratorInput input)
			throws OutputMessageException {
		super(input);
	}

	@Override
	public OutputSettingBase generateSetting() {
		return new RTOutputSettings();
	}

	@Override
	public DataModel getOutputStatJsonDataModel(InputContainer inputContainer) {
		List<Field> fields = null;
		FieldFormats fieldFormats = null;
		// Without a STATXML container the fields and formats stay null, and createDataModel is
		// called with nulls instead of an exception being raised.
		StatXML statXml = (StatXML) inputContainer.getContainerWhithoutException(ContainerType.STATXML);
		if (statXml != null) {
			fields = statXml.getDataModel().getFieldList();
			fieldFormats = statXml.getDataModel().getFieldFormats();
		}
		return DataModelHelper.createDataModel(fields, fieldFormats, null, null,null);
	}

	@Override
	public LocalizationProcessorBase getLocalizationProcessor() {
		// The locale comes from outputSettings held by the base class, which generateSetting
		// supplies as an RTOutputSettings.
		return new LocalizationProcessor(super.outputSettings.getClientLocale());
	}

	@Override
	public InputContainer getInputContainer() throws OutputMessageException {
		// A missing generator input yields a null container rather than an exception.
		if (statsJsonGeneratorInput == null) {
			return null;
		}
		return statsJsonGeneratorInput.getInputContainer();
	}

	@Override
	public GeneratorBase getGeneratorByOutputWidgetName(
			String outputWidgetName) throws Exception {
		final String className = OutputParamUtil.getClassName(outputWidgetName);
		String vizClassName = ParameterNamesHelper.parserVizClass(className);
		// Records summary and confusion matrix generators live in the common output package, and
		// all the others in the Random Trees package; for example ConfusionMatrix becomes
		// com.qualara.ac.output.outputcommon.output.ConfusionMatrix.
		if (vizClassName.equals(RECORDS_SUMMARY) || vizClassName.equals(CONFUSION_MATRIX)) {
			// For example, "ConfusionMatrix" resolves to
			// com.qualara.ac.outputcommon.output.ConfusionMatrix, and any other name such as "X"
			// to com.qualara.ac.output.rf.output.X.
			vizClassName = COMMON_CLAZZPATH + vizClassName;
		} else {
			vizClassName = CLAZZPATH + vizClassName;
		}
		// The named class must exist, extend GeneratorBase and have an accessible no-argument
		// constructor; otherwise the reflection exception or ClassCastException propagates through
		// the throws Exception clause.
		final GeneratorBase generator  = (GeneratorBase)Class.forName(vizClassName).getDeclaredConstructor().newInstance();
		return generator;
	}

	@Override
	public String componentName() {
		// Same text as OutputModel_RF.SPSS_RANDOM_TREES, though written out here rather than
		// referencing that constant.
		return "rf";
	}

}
