/*
 * Drives the finalizing step of a DP procedure. Each consumeReducerResults call builds a new
 * DPFinalizer that merges one batch of reducer records, seeded with the shared data from the
 * previous finalizer if there is one. The finalizer field therefore carries state from one call to
 * the next. setFinalizer can install a finalizer before the next call.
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

import org.apache.log4j.Logger;

public class DPController {

    ContainerService containerService;

    /* variables information */
    protected VarList varList;
    /* procedure parameters */
    protected DPSettings settings;
    protected MutableParameters parameters;
    protected Finalizer finalizer;


    private static final Logger log = Logger.getLogger(DPController.class);

    public DPController(DPSettings settings,
                        VarList theVarList,
                        MutableParameters theParameters,
                        MessageService messageService) {
        this.varList = theVarList;
        this.parameters = theParameters;
        this.settings = settings;
        // The message service is stored in a process-wide singleton, so constructing another
        // controller replaces it for every reader of that singleton.
        SingletonMessageService.getInstance().setMessageService(messageService);
    }

    /**
     * The earlier result is marked ROUND1 before it is handed on. When the settings name an
     * algorithm other than AUTO, that algorithm is stored on the new result, which must then be a
     * non-null DPSharedData. Always returns null; read the outcome through getFinalizer.
     */
    public Object consumeReducerResults(RecordIterator iterator) {
        log.debug("consumeReducerResults start");

        DPSharedData dpSharedData = null;
        if (null != this.finalizer) {
            dpSharedData = (DPSharedData) finalizer.getFinalizerResult();
            dpSharedData.setRoundType(DPMapReduceRoundType.ROUND1);
        }
        this.finalizer = new DPFinalizer(this.settings, this.varList, dpSharedData);
        this.finalizer.mergeReducerResults(iterator);

        if (this.settings.getAlgorithmType() != AlgorithmType.AUTO) {
            dpSharedData = (DPSharedData) this.finalizer.getFinalizerResult();
            dpSharedData.setAlgorithmType(this.settings.getAlgorithmType());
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
