/*
 * Exposes scoring output as a record channel; each of its iterators runs its own scoring execution
 * over the same inputs. init must be called first: it creates and starts the first iterator.
 * getRecordIterator hands that iterator out on its first call, and getDataModel always reads from
 * it. Every later getRecordIterator call starts a new iterator. All iterators are kept in
 * iteratorsList so that cancel and release reach every one of them.
 */
package com.qualara.ac.legacy.tascoring;

import com.qualara.ac.afcfbridge.BridgeHelpers;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Cancelable;

import java.util.ArrayList;
import java.util.List;

public class TAScoringRecordChannel implements RecordChannel, Cancelable {

    private List<TAScoringRecordIterator> iteratorsList = new ArrayList<TAScoringRecordIterator>();

    private ComponentContext context = null;
    private RecordChannel inputRecordChannel = null;
    private String cfExecutionInputParameters = null;
    private byte[] inputContainer = null;
    private String inputDataModelStr = null;
    
    /**
     * Becomes true once the iterator made by init has been handed out; after that, each call
     * creates and starts a new iterator.
     */
    boolean firstIteratorWasServed = false;

    public TAScoringRecordChannel(
            ComponentContext context,
            RecordChannel inputRecordChannel,
            String cfExecutionInputParameters,
            byte[] inputContainer) {
        this.context = context;
        this.inputRecordChannel = inputRecordChannel;
        this.cfExecutionInputParameters = cfExecutionInputParameters;
        this.inputContainer = inputContainer;
        
        // Converted once here and shared by every iterator. The input channel must not be null.
        DataModel dataModel = inputRecordChannel.getDataModel();
        inputDataModelStr = BridgeHelpers.toCFDataModelXML(dataModel);
    }

    public void init() {
        TAScoringRecordIterator srcIt = null;
        iteratorsList.add(srcIt = new TAScoringRecordIterator(context,
            inputRecordChannel, cfExecutionInputParameters, inputContainer, inputDataModelStr));
        srcIt.init();
    }

    public String getName() {
        return TAScoringConstants.OutputChannel_ID;
    }

    public RecordIterator getRecordIterator() {
        TAScoringRecordIterator srcIt = null;
        if (!firstIteratorWasServed) {
            srcIt = iteratorsList.get(0);
            firstIteratorWasServed = true;
        } else {    
            iteratorsList.add(srcIt = new TAScoringRecordIterator(context,
                inputRecordChannel, cfExecutionInputParameters, inputContainer, inputDataModelStr));
            srcIt.init();
        }
        
        return srcIt;
    }

    public DataModel getDataModel() {
        // Reads the first iterator, so ArrayList.get throws IndexOutOfBoundsException before init
        // or after release has emptied the list.
        return iteratorsList.get(0).getDataModel();
    }

    public void cancel() {
        for (TAScoringRecordIterator it : iteratorsList) {
            it.cancel();
        }
    }

    public void release() {
        for (TAScoringRecordIterator it : iteratorsList) {
            it.release();
        }
        // After the list is cleared, cancel has nothing to reach and getDataModel has no first
        // iterator.
        iteratorsList.clear();
    }
}
