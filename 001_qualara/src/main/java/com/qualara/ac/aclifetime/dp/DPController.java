/*
 * Drives the finalizer stage of the DP map-reduce job. Each call to consumeReducerResults replaces
 * the current finalizer with a new DPFinalizer that merges one round of reducer output. The
 * earlier finalizer's DPSharedData is carried into the next one, so rounds must be consumed in
 * order through the same controller. The constructor installs the message service into the
 * process-wide SingletonMessageService, which DPFinalizer uses for its warnings.
 */
package com.qualara.ac.aclifetime.dp;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.enums.DPMapReduceRoundType;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.pull.RecordIterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DPController {
    ContainerService containerService;

    protected VarList varList;

    protected DPSettings settings;

    protected MutableParameters parameters;

    protected Finalizer finalizer;

    private static final Logger log = LogManager.getLogger(DPController.class);

    public DPController(DPSettings settings, VarList theVarList, MutableParameters theParameters, MessageService messageService) {

        varList = theVarList;
        parameters = theParameters;
        this.settings = settings;

        SingletonMessageService.getInstance().setMessageService(messageService);
    }

    /**
     * Always returns null; the merged DPSharedData is reached through
     * getFinalizer().getFinalizerResult().
     */
    public Object consumeReducerResults(RecordIterator iterator) {
        log.debug("consumeReducerResults start");
        DPSharedData dpSharedData = null;
        // From the second call on, the earlier result is reused and marked ROUND1; it must then be
        // a non-null DPSharedData.
        if (finalizer != null) {
            dpSharedData = (DPSharedData) finalizer.getFinalizerResult();
            dpSharedData.setRoundType(DPMapReduceRoundType.ROUND1);
        }

        finalizer = new DPFinalizer(settings, varList, dpSharedData);
        finalizer.mergeReducerResults(iterator);

        // A fixed algorithm from the settings overrides whatever the merge chose.
        if (settings.getAlgorithmType() != AlgorithmType.AUTO) {
            dpSharedData = (DPSharedData) finalizer.getFinalizerResult();
            dpSharedData.setAlgorithmType(settings.getAlgorithmType());
        }
        return null;
    }

    public Finalizer getFinalizer() {
        return finalizer;
    }

    public void setFinalizer(Finalizer finalizer) {
        this.finalizer = finalizer;
    }
}
