package com.qualara.ac.output.tree;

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
import com.qualara.ac.output.tree.output.data.TreeLocalizationProcessor;
import com.qualara.ac.output.tree.setting.TreeOutputSettings;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.output.xmldata.statxml.datamodel.FieldFormats;
import com.qualara.ac.outputcommon.data.ContainerType;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Locale;

/**
 * Stats JSON generator of the tree component. The output items are produced by
 * generator classes in com.qualara.ac.output.tree.output, looked up by widget name.
 */
public class TreeStatsJsonGenerator extends AbstractStatsJsonGenerator{

    /**
     * The package prefix of the generator classes, so a widget name can only select classes in
     * this package.
     */
    private static final String CLAZZPATH = "com.qualara.ac.output.tree.output.";


    public TreeStatsJsonGenerator(StatsJsonGeneratorInput statsJsonGeneratorInput) throws OutputMessageException {
        super(statsJsonGeneratorInput);
    }

    @Override
    public String componentName() {
        return "tree";
    }

    @Override
    public OutputSettingBase generateSetting() {
        return new TreeOutputSettings();
    }

    @Override
    public LocalizationProcessorBase getLocalizationProcessor() {
        // The client locale string from the settings, such as en_US, is read as a language tag,
        // so its region is kept.
        return new TreeLocalizationProcessor(Locale.forLanguageTag(super.outputSettings.getClientLocale().replace('_', '-')));
    }

    @Override
    public DataModel getOutputStatJsonDataModel(InputContainer inputContainer) {
        List<Field> fieldList = null;
        FieldFormats fieldFormats = null;
        // A missing STATXML container leaves both field list and formats null, so a data model is
        // still created, just without fields.
        StatXML statXML = (StatXML)inputContainer.getContainerWhithoutException(ContainerType.STATXML);
        if(statXML != null) {
            fieldList = statXML.getDataModel().getFieldList();
            fieldFormats = statXML.getDataModel().getFieldFormats();
        }
        DataModel dataModel = DataModelHelper.createDataModel(fieldList, fieldFormats, null,null,null);
        return dataModel;
    }

    /**
     * creates the generator class named by the class part of outputWidgetName.
     * @param outputWidgetName  the output widget name
     *
     * @return the generator instance
     */
    public GeneratorBase getGeneratorByOutputWidgetName(String outputWidgetName) throws IllegalArgumentException, SecurityException, InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException, ClassNotFoundException {

        // Example: a widget whose class part resolves to "ModelInformation" loads
        // com.qualara.ac.output.tree.output.ModelInformation.
        String clazzName = CLAZZPATH + ParameterNamesHelper.parserVizClass(OutputParamUtil.getClassName(outputWidgetName));
        Class<?> clazz = Class.forName(clazzName);
        // The generator class needs a no-argument constructor; otherwise NoSuchMethodException is
        // thrown.
        Constructor<?> con = clazz.getDeclaredConstructor();

        // A class that does not implement GeneratorBase fails here with ClassCastException.
        return (GeneratorBase) con.newInstance();

    }

    @Override
    public InputContainer getInputContainer() throws OutputMessageException {
        // Returns null when there is no generator input, so callers must check for null.
        if(statsJsonGeneratorInput != null) {
            return statsJsonGeneratorInput.getInputContainer();
        }
        return null;
    }

}
