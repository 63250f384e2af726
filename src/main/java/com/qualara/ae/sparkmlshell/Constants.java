/*
 * String keys shared by the Spark ML shell for model descriptions, column roles, parameters and
 * service lookup, plus the file names written into result containers. Algorithm-specific parameter
 * names sit in nested interfaces that extend this one, so each also inherits the common keys.
 * FuncType lists the kinds of work a plan performs.
 */
package com.qualara.ae.sparkmlshell;

public interface Constants {
    String model = "model";
    String json = "json";
    String pi = "pi";
    String estimator = "estimator";
    String features = "features";
    String label = "label";
    String prediction = "prediction";
    String params = "params";
    String missingValuesHandler = "missingValuesHandler";
    String featuresCol = "featuresCol";
    String labelCol = "labelCol";
    String predictionCol = "predictionCol";
    String weightCol = "weightCol";

    /**
     * Entry names used by the container writers: descFile for model descriptions and piFile for pi
     * content.
     */
    String descFile = "model.json";
    String piFile = "pi.json";
    String prefix = "$S-";
    String inputCol = "inputCol";
    String outputCol = "outputCol";

    String MESSAGE_SERVICE = "messageService";

    /**
     * Parameter names for XGBoost models; the values must match exactly, spelling included.
     */
    interface XGBoostConstants extends Constants {
        String boosterType = "boosterType";
        String eta = "eta";
        String gamma = "gamma";
        String maxDepth = "maxDepth";
        String minChildWeight = "minChildWeight";
        String maxDeltaStep = "maxDeltaStep";
        String subSample = "subSample";
        String colSampleByTree = "colSampleByTree";
        String colSampleByLevel = "colSampleByLevel";
        String lambda = "lambda";
        String alpha = "alpha";

        String treeMethod = "treeMethod";
        String growthPolicty = "growthPolicty";
        String maxBins = "maxBins";

        String sketchEps = "sketchEps";
        String scalePosWeight = "scalePosWeight";

        String sampleType = "sampleType";
        String normalizeType = "normalizeType";
        String rateDrop = "rateDrop";
        String skipDrop = "skipDrop";

        String lambdaBias = "lambdaBias";

        String objective = "objective";
        String num_round = "num_round";
        String nWorkers = "nWorkers";
        String nthread = "nthread";

        String use_external_memory = "use_external_memory";
        String silent = "silent";
        String missing = "missing";
    }

    interface NaiveBayesConstants extends Constants {
        /**
         * The value is capitalised, unlike the other keys, so lookups must use "Smoothing".
         */
        String smoothing = "Smoothing";
        String modelType = "modelType";
        String thresholds = "thresholds";
    }

    interface KMeansConstants extends Constants {
        String k = "k";
        String maxIter = "maxIter";
        String seed = "seed";
        String tol = "tol";
        String initMode = "initMode";
        String initSteps = "initSteps";
    }

    /**
     * Reported by TypeAware implementations to tell which function a plan runs.
     */
    enum FuncType {process, buildmodel, applymodel}
}
