/*
 * Prepares what an ADMM estimation for the linear module needs and post-processes what it returns.
 * generateInitValuesForADMM gets starting estimates and redundancy flags, either by running an
 * initial-value result over filtered records or from a result that was already aggregated.
 * generateEstimateParameters packs those values and the caller's parameters into a
 * MutableParameters. setParameters4Penalty then adds penalty settings and group start indices to
 * that same object, reading back its "clientParameter" entry. generateEstimateSharedData
 * serializes mapper data into a container exposed as a channel. After estimation,
 * generateOutputEffects zeroes and flags effects by their coefficients, and backTransform rescales
 * estimates in place.
 */
package com.qualara.ac.linear.admm.base;

import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.scalematrix.GeneralScaleMatrix;
import com.qualara.ac.linear.base.LEFilterRecordIterator;
import com.qualara.ac.linear.initialvalue.InitialValueLargePMRResult;
import com.qualara.ac.linear.initialvalue.InitialValueMRResult;
import com.qualara.ac.linear.initialvalue.InitialValueSharedData;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.ac.linear.settings.ModelSettings;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.math.matrix.BaseMatrix;
import com.qualara.math.matrix.DiagMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.DataOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Has no fields. backTransform and useLargePInitialValue are static; the other methods need an
 * instance but share no state through it.
 */
public class ADMMUtils {

    /**
     * Generate some parameters used for estimation in admm
     * 
     * @param settings
     * @param parameter
     * @param numOfParams
     * @param initParam
     * @param initRedun
     * @param containerEntryName
     * @return
     */
    public MutableParameters generateEstimateParameters(LinearSettings settings, Parameters parameter, int numOfParams,
            double[] initParam, CCBitSet initRedun, String containerEntryName) {
        // Each call builds a fresh set. The caller's Parameters is stored whole under
        // "clientParameter", where setParameters4Penalty later reads the lambda values.
        MutableParameters admmParams = new MutableParameters();
        admmParams.setParameter(new Parameter("clientParameter", new StructParamValue(parameter)));
        admmParams.setParameter(new Parameter("clientModuleID", new StringParamValue("linear")));
        admmParams.setParameter(new Parameter("clientMapperComponentID", new StringParamValue("linear_mapper")));
        // The threshold is passed on so the ADMM side has the same large-P cutoff that
        // settings.isLargeP uses below.
        admmParams.setParameter(new Parameter("threshold4LargeP", new IntParamValue(settings.getADMMSettings()
                .getLargePThreshold())));
        // "Quadratic" is chosen when settings.isLargeP is false for this parameter count, and
        // "Analytic" when it is true.
        if (!settings.isLargeP(numOfParams)) {
            admmParams.setParameter(new Parameter("objectiveFunction", new StringParamValue("Quadratic")));
        } else {
            admmParams.setParameter(new Parameter("objectiveFunction", new StringParamValue("Analytic")));
        }

        admmParams.setParameter(new Parameter("numOfParameters", new IntParamValue(numOfParams)));
        admmParams.setParameter(new Parameter("containerEntryName", new StringParamValue(containerEntryName)));

        // Initial values are sent only for a non-null, non-empty array. Otherwise
        // ifSetInitialParams is false and neither list is set, not even the redundancy flags. When
        // initParam is non-empty, initRedun must be non-null because size() is called on it.
        if (initParam != null && initParam.length > 0) {
            double[] initValues = initParam;
            List<ParamValue> listParam = new ArrayList<ParamValue>();
            // The order is preserved, so list position i carries the start value of parameter i.
            for (double val : initValues) {
                ParamValue paramVal = new RealParamValue(val);
                listParam.add(paramVal);
            }
            admmParams.setParameter(new Parameter("ifSetInitialParams", new BoolParamValue(true)));
            admmParams.setParameter(new Parameter("initialParameters", new ListParamValue(new IterParam(listParam))));

            List<ParamValue> listRedun = new ArrayList<ParamValue>();
            // Flags are sent only when initRedun.size() is positive, one BoolParamValue per index
            // from 0 to size()-1. A zero size sets ifSetInitRedundancyInfo to false.
            if (initRedun.size() > 0) {
                for (int i = 0; i < initRedun.size(); i++) {
                    ParamValue paramVal = new BoolParamValue(initRedun.get(i));
                    listRedun.add(paramVal);
                }

                admmParams.setParameter(new Parameter("ifSetInitRedundancyInfo", new BoolParamValue(true)));
                admmParams.setParameter(new Parameter("initRedundancyInfo", new ListParamValue(new IterParam(listRedun))));
            } else {
                admmParams.setParameter(new Parameter("ifSetInitRedundancyInfo", new BoolParamValue(false)));
            }
        } else {
            admmParams.setParameter(new Parameter("ifSetInitialParams", new BoolParamValue(false)));
        }
        return admmParams;
    }

    /**
     * iterator class for lists
     */
    private class IterParam implements Iterable<ParamValue> {
        /**
         * The list reference is kept, not copied, so later changes to the list show through this
         * view.
         */
        private List<ParamValue> content = null;

        public IterParam(List<ParamValue> content) {
            this.content = content;
        }

        public Iterator<ParamValue> iterator() {
            return new Iterator<ParamValue>() {
                private int ind = 0;

                public boolean hasNext() {
                    return ind < content.size();
                }

                // Relies on the caller checking hasNext first, since it reads content.get(ind)
                // directly.
                public ParamValue next() {
                    ParamValue val = content.get(ind);
                    ind++;
                    return val;
                }

                public void remove() {
                    // do nothing
                }
            };
        }
    }

    // Return true if any model effect contains a factor
    public boolean setParameters4Penalty(LinearSettings settings, MutableParameters parameters, DesignMatrix designMatrix,
            boolean isOrdinal) {
        boolean hasFactor = false;
        // LASSO gives L1, RIDGE gives L2 and ELASTIC_NET gives L1PlusL2. Any other method sets no
        // penalty function or lambda, but the group indices further down are still written.
        ModelSettings.SelectionMethod selectionMethod = settings.getModelSettings().getSelectionMethod();
        // Expects the "clientParameter" entry that generateEstimateParameters stores, holding a
        // StructParamValue.
        StructParamValue structParams = (StructParamValue) parameters.getParameter("clientParameter").getValue();

        if (selectionMethod == ModelSettings.SelectionMethod.LASSO) {
            parameters.setParameter(new Parameter("penaltyFunction", new StringParamValue("L1")));
            // For LASSO, lambda is optional and is copied only when present. RIDGE and ELASTIC_NET
            // read their lambdas without a check, so those entries must exist as real values.
            if (structParams.get("lambda") != null) {
                double lambda = ((RealParamValue) (structParams.get("lambda").getValue())).getValue();
                parameters.setParameter(new Parameter("lambda", new RealParamValue(lambda)));
            }
        } else if (selectionMethod == ModelSettings.SelectionMethod.RIDGE) {
            parameters.setParameter(new Parameter("penaltyFunction", new StringParamValue("L2")));
            double lambda = ((RealParamValue) (structParams.get("lambda").getValue())).getValue();
            parameters.setParameter(new Parameter("lambda", new RealParamValue(lambda)));
        } else if (selectionMethod == ModelSettings.SelectionMethod.ELASTIC_NET) {
            parameters.setParameter(new Parameter("penaltyFunction", new StringParamValue("L1PlusL2")));
            double lambda1 = ((RealParamValue) (structParams.get("lambda1").getValue())).getValue();
            double lambda2 = ((RealParamValue) (structParams.get("lambda2").getValue())).getValue();
            parameters.setParameter(new Parameter("lambda1", new RealParamValue(lambda1)));
            parameters.setParameter(new Parameter("lambda2", new RealParamValue(lambda2)));
        }

        int[] startingIndices = null;

        // Stops at the first effect with at least one factor. That result decides between
        // penalizing whole effects as groups and penalizing each parameter alone.
        List<ModelEffect> effects = designMatrix.getModelEffects();
        for (int i = 0; i < effects.size(); i++) {
            if (effects.get(i).getNFactors() > 0) {
                hasFactor = true;
                break;
            }
        }

        // Each group start is the previous start plus that effect's parameter count. Example with
        // an intercept and numParams [3,2]: slots 0 and 1 get 0 and 1, then the loop adds 1+3=4,
        // giving [0,1,4]. Without an intercept, the same counts give [0,3], because slot 0 keeps
        // Java's default 0. The loop runs numParams.size()-1 times because the last effect's start
        // is fixed by the ones before it.
        if (hasFactor) {
            List<Integer> numParams = designMatrix.getNumParams(); // the intercept is not counted here
            int pos = 0;
            int start = 0;
            int coeff = 1;
            if (settings.getRegSettings().isIntercept()) {
                startingIndices = new int[effects.size() + 1];
                startingIndices[0] = 0;
                startingIndices[1] = 1;
                pos = 1;
                start = 1;
            } else {
                startingIndices = new int[effects.size()];
            }
            for (int i = 0; i < numParams.size() - 1; i++) {
                startingIndices[pos + 1] = start + numParams.get(i) * coeff;
                start = startingIndices[pos + 1];
                pos++;
            }
            List<ParamValue> listParam = new ArrayList<ParamValue>();
            for (int startInd = 0; startInd < startingIndices.length; startInd++) {
                ParamValue paramVal = new IntParamValue(startingIndices[startInd]);
                listParam.add(paramVal);
            }
            parameters.setParameter(new Parameter("penaltyGroupStartingParams", new ListParamValue(new IterParam(
                    listParam))));

            // Marks only the group starting at index 0, the intercept, as unpenalized. The
            // no-penalty entry is not set when there is no intercept.
            if (settings.getRegSettings().isIntercept()) {
                // no penalty for intercept
                List<ParamValue> npListParam = new ArrayList<ParamValue>();
                ParamValue npParamVal = new IntParamValue(0);
                npListParam.add(npParamVal);
                parameters.setParameter(new Parameter("noPenaltyGroupStartingParams",
                        new ListParamValue(new IterParam(npListParam))));
            }
        } else {
            // With no factors, every fixed parameter is its own group. For 4 parameters the starts
            // are [0,1,2,3], and an intercept also adds 0 to the no-penalty list.
            List<ParamValue> penGrplistParam = new ArrayList<ParamValue>();
            List<ParamValue> nPenGrplistParam = new ArrayList<ParamValue>();
            for (int startInd = 0; startInd < designMatrix.getNFixedParameters(); startInd++) {
                penGrplistParam.add(new IntParamValue(startInd));
            }

            if (settings.getRegSettings().isIntercept()) {
                nPenGrplistParam.add(new IntParamValue(0));
            }
            parameters.setParameter(new Parameter("penaltyGroupStartingParams", new ListParamValue(
                    new IterParam(penGrplistParam))));
            // The no-penalty entry is written only when the list is non-empty, which happens only
            // with an intercept.
            if (!nPenGrplistParam.isEmpty()) {
                parameters.setParameter(new Parameter("noPenaltyGroupStartingParams", new ListParamValue(new IterParam(
                        nPenGrplistParam))));
            }
        }

        return hasFactor;
    }

    /**
     * Generate shared data used in map function in admm
     * 
     * @param mapperSharedData
     * @param containerService
     * @return
     */
    public ContainerChannel generateEstimateSharedData(ACSerializable mapperSharedData, final ContainerService containerService) {
        // The name includes the current time in milliseconds and the thread id, so repeated or
        // concurrent calls create separately named containers.
        Tuple2<WritableContainer, OutputStream> sharedDataContainer = ContainerUtils.createOutputContainer(
                containerService, "compSharedData_" + System.currentTimeMillis() + "_"
                        + Thread.currentThread().getId(), "compSharedData.bin",
                MimeType.APPLICATION_VND_SPSS_DATASTREAM_BIN);

        // Any exception from writing or closing is printed and not rethrown, so the channel below
        // is returned in either case.
        try {
            mapperSharedData.writeObject(new DataOutputStream(sharedDataContainer._2()));
            ContainerUtils.closeContainer(sharedDataContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final List<ReadableContainer> sharedDataContainers = new ArrayList<ReadableContainer>();
        sharedDataContainers.add(sharedDataContainer._1().asReadableContainer());

        return new ContainerChannel() {
            // The iterator is created once per channel and shared by every ContainerIterator that
            // getContainerIterator returns. The single container can therefore be handed out only
            // once across all of them.
            private Iterator<ReadableContainer> itc = sharedDataContainers.iterator();

            @Override
            public ContainerIterator getContainerIterator() {
                return new ContainerIterator() {
                    @Override
                    public boolean hasNext() {
                        return itc.hasNext();
                    }

                    public float getProgress() {
                        // Always reports complete, since the one container was written before the
                        // channel existed.
                        return 1.0f;
                    }

                    @Override
                    public ReadableContainer next() {
                        return itc.next();
                    }
                };
            }

            @Override
            public String getName() {
                return "mapSharedDataChannel";
            }
        };
    }

    /**
     * generate initial values for admm
     * 
     * @param settings
     * @param designMatrix
     * @param varList
     * @param filterIterator
     * @param isLargeP
     * @return an array of parameter estimates; and a CCBitSet of redundancy information.
     */
    public com.qualara.ac.acbase.tuple.Tuple2<double[], CCBitSet> generateInitValuesForADMM(LinearSettings settings,
            DesignMatrix designMatrix, VarList varList, RecordIterator filterIterator, boolean isLargeP) {
        CCBitSet initRedun;
        double initParams[];
        // In the large-P path, redundancy is not estimated. A fresh bitset sized to the parameter
        // count is negated and returned instead.
        if (isLargeP) {
            int numOfParams = designMatrix.getNFixedParameters();
            initRedun = new CCBitSet(numOfParams);
            initRedun.negate();

            // With an intercept, only the first initial estimate is kept, and the remaining
            // entries stay at Java's default 0.0. For 5 parameters the result is [b0,0,0,0,0].
            if (settings.getRegSettings().isIntercept()) {
                InitialValueMRResult result = new InitialValueMRResult(settings, varList, new InitialValueSharedData(
                        designMatrix, true, isLargeP, varList));
                result.updateForIterator(new LEFilterRecordIterator(filterIterator, varList, settings));
                result.computeAfterMR();

                double param = result.getInitialModelEst()[0];
                initParams = new double[numOfParams];
                initParams[0] = param;
            } else {
                // Without an intercept, the large-P result supplies the whole starting vector.
                InitialValueLargePMRResult result = new InitialValueLargePMRResult(settings, varList,
                        new InitialValueSharedData(designMatrix, false, isLargeP, varList));
                result.updateForIterator(new LEFilterRecordIterator(filterIterator, varList, settings));
                result.computeAfterMR();
                initParams = result.getInitParam();
            }
        } else {
            // With small P, both the full estimates and the redundancy flags come from the same
            // InitialValueMRResult after it has read all filtered records.
            InitialValueMRResult result = new InitialValueMRResult(settings, varList, new InitialValueSharedData(
                    designMatrix, false, isLargeP, varList));
            result.updateForIterator(new LEFilterRecordIterator(filterIterator, varList, settings));
            result.computeAfterMR();
            initParams = result.getParamEstimation();
            initRedun = result.getRedundancy();
        }
        return new com.qualara.ac.acbase.tuple.Tuple2<double[], CCBitSet>(initParams, initRedun);
    }

    /**
     * Filter out zero valued params from estimate result. 1. EffectFlags. 2. Redundancy flags. 3. Parameter estimates.
     * 
     * @param settings
     * @param designMatrix
     * @param estParams
     * @return tuple<BitSet effectFlags, BitSet redundancyFlags, ArrayList<Double> paramEst>
     */
    public Tuple3<CCBitSet, CCBitSet, ArrayList<Double>> generateOutputEffects(LinearSettings settings,
            DesignMatrix designMatrix, List<Double> estParams) {
        // Walks estParams effect by effect, using numParams counts after the intercept. Example
        // with an intercept, numParams [2,1] and estParams [5, 0, 1e-13, 3]: the intercept 5 is
        // kept with redundancy bit 0 set. Effect 0 is all near-zero, so it becomes 0.0, 0.0 with
        // no bits set. Effect 1 keeps 3, sets redundancy bit 3 and sets effect flag 1. The output
        // is [5,0,0,3].
        ArrayList<Double> selectedEstParams = new ArrayList<Double>();
        List<Integer> numParams = designMatrix.getNumParams();
        // Effect flags leave out the intercept, so flag i lines up with numParams entry i.
        int nEfect = settings.getRegSettings().isIntercept() ? designMatrix.getNFixedEffects() - 1 : designMatrix
                .getNFixedEffects();
        CCBitSet efffectFlags = new CCBitSet(nEfect);
        CCBitSet redendency = new CCBitSet(designMatrix.getNFixedParameters());
        designMatrix.getModelEffects();

        int starting = 0;
        if (settings.getRegSettings().isIntercept()) {
            selectedEstParams.add(estParams.get(0));
            redendency.set(0);
            starting = 1;
        }

        for (int i = 0; i < numParams.size(); i++) {
            int numParam = numParams.get(i);
            boolean allZero = true;

            for (int j = 0; j < numParam; j++) {
                int ind = starting + j;
                // Values whose absolute size is below 1e-12 count as zero. The scan stops at the
                // first value that is not, since one is enough to keep the effect.
                if (Math.abs(estParams.get(ind)) >= 1e-12) {
                    allZero = false;
                    break;
                }
            }

            if (!allZero) {
                for (int k = starting; k < starting + numParam; k++) {
                    selectedEstParams.add(estParams.get(k));
                    redendency.set(k);
                }
                efffectFlags.set(i);
            } else {
                for (int k = starting; k < starting + numParam; k++) {
                    // A dropped effect still gets one 0.0 per parameter, so the output list stays
                    // aligned with parameter positions.
                    selectedEstParams.add(0.0);
                }
            }
            // The offset moves past this effect's parameters whether or not it was kept.
            starting += numParam;
        }

        return new Tuple3<CCBitSet, CCBitSet, ArrayList<Double>>(efffectFlags, redendency, selectedEstParams);
    }

    /**
     * Maps the parameter estimates back to the untransformed scale when effects were transformed
     */
    public static void backTransform(double[] paramEst, LinearSettings settings, BaseMatrix scaleMatrix) {
        // Does nothing unless effects were transformed. scaleMatrix must be a GeneralScaleMatrix
        // when there is an intercept and a DiagMatrix otherwise, or the casts below throw
        // ClassCastException.
        if (settings.getRegSettings().isTransformEffects()) {
            double[] paramEstOrg = new double[paramEst.length];
            System.arraycopy(paramEst, 0, paramEstOrg, 0, paramEst.length);
            if (settings.getRegSettings().isIntercept()) {
                paramEstOrg = ((GeneralScaleMatrix) scaleMatrix).computeRV(paramEst);
            } else {
                ((DiagMatrix) scaleMatrix).computeSV(scaleMatrix.getNRows(), paramEst, paramEstOrg);
            }

            // The rescaled values are copied back, so the caller's paramEst array changes in place
            // and the method returns nothing.
            System.arraycopy(paramEstOrg, 0, paramEst, 0, paramEstOrg.length);
        }
    }

    /**
     * generate initial values for ADMM
     * 
     * @param settings
     * @param designMatrix
     * @param finalresult
     * @return
     */
    public com.qualara.ac.acbase.tuple.Tuple2<double[], CCBitSet> generateInitValuesForADMM(LinearSettings settings,
            DesignMatrix designMatrix, ACSerializable finalresult) {
        // Takes an already-aggregated result, so no records are read here. finalresult must be an
        // InitialValueLargePMRResult exactly when useLargePInitialValue is true, and an
        // InitialValueMRResult otherwise.
        double initParams[] = null;
        int numOfParams = designMatrix.getNFixedParameters();
        CCBitSet initRedun;
        if (settings.isLargeP(numOfParams)) {
            initRedun = new CCBitSet(numOfParams);
            initRedun.negate();

            if (settings.getRegSettings().isIntercept()) {
                InitialValueMRResult result = (InitialValueMRResult) finalresult;
                result.computeAfterMR(settings);
                // If no initial model estimate exists, initParams stays null. Passing that to
                // generateEstimateParameters then sets ifSetInitialParams to false.
                if (result.getInitialModelEst() != null) {
                    double param = result.getInitialModelEst()[0];
                    initParams = new double[numOfParams];
                    initParams[0] = param;
                }
            } else {
                InitialValueLargePMRResult result = (InitialValueLargePMRResult) finalresult;
                result.computeAfterMR(designMatrix);
                initParams = result.getInitParam();
            }
        } else {
            InitialValueMRResult result = (InitialValueMRResult) finalresult;
            result.computeAfterMR(settings);
            initParams = result.getParamEstimation();
            initRedun = result.getRedundancy();
        }
        return new com.qualara.ac.acbase.tuple.Tuple2<double[], CCBitSet>(initParams, initRedun);
    }

    /**
     * return true if the large-P initial value computation is used (large P without intercept)
     * 
     * @param settings
     * @param designMatrix
     * @return
     */
    public static boolean useLargePInitialValue(LinearSettings settings, DesignMatrix designMatrix) {
        // Returns true only for large P without an intercept, the one case that uses
        // InitialValueLargePMRResult above.
        int numOfParams = designMatrix.getNFixedParameters();
        if (settings.isLargeP(numOfParams)) {
            if (settings.getRegSettings().isIntercept()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
