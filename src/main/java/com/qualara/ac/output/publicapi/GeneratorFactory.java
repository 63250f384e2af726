/*
 * Creates the stats JSON generator that matches a model type. It builds the class name and
 * instantiates that class reflectively through its constructor taking a StatsJsonGeneratorInput.
 * Callers get null whenever this fails.
 */
package com.qualara.ac.output.publicapi;

import com.qualara.ac.output.common.ModelType;

public class GeneratorFactory {
    public static AbstractStatsJsonGenerator createStatJsonGenerator(StatsJsonGeneratorInput statJsonGeneratorInput) {
        try {
            ModelType modelType = statJsonGeneratorInput.getModelType();
            // Most types append a subpackage and class name to this base, while EBTS and LTA set
            // the full name directly. A model type with no branch leaves only the base package
            // name, which Class.forName cannot load, so the result is null.
            String clazzName = "com.qualara.ac.output";
            if (modelType == ModelType.LE) {
                clazzName = clazzName + ".linear.LEStatsJsonGenerator";
            } else if (modelType == ModelType.GLE) {
                clazzName = clazzName + ".gle.GLEStatsJsonGenerator";
            } else if (modelType == ModelType.SVM) {
                clazzName = clazzName + ".svm.SVMStatsJsonGenerator";
            } else if (modelType == ModelType.TREE) {
                clazzName = clazzName + ".tree.TreeStatsJsonGenerator";
            } else if (modelType == ModelType.RANDOM_TREES) {
                clazzName = clazzName + ".rf.RTStatsJsonGenerator";
            } else if (modelType == ModelType.TIME_SERIES) {
                clazzName = clazzName + ".timeseries.TSStatsJsonGenerator";
            } else if (modelType == ModelType.EBTS) {
                clazzName = "com.qualara.ac.output.ebts.EBTSStatsJsonGenerator";
            } else if (modelType == ModelType.LTA) {
                clazzName = "com.qualara.ac.output.lta.LTAStatsJsonGenerator";
            }

            @SuppressWarnings("rawtypes")
            Class jsonGenearator = Class.forName(clazzName);
            if (jsonGenearator == null) {
                return null;
            }
            // Any reflection failure is printed and turns into a null return. This includes a
            // missing class or constructor, or an exception thrown by the generator's constructor.
            return (AbstractStatsJsonGenerator) Class.forName(clazzName).getDeclaredConstructor(StatsJsonGeneratorInput.class)
                    .newInstance(statJsonGeneratorInput);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
