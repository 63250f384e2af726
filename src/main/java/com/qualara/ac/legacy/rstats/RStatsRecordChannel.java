/*
 * Output channel that hands the R work to one iterator. The constructor turns the input data model
 * into XML, init builds and initializes the iterator with every input, and later calls delegate to
 * that iterator. release drops the iterator, so a later getRecordIterator builds a fresh one.
 */
package com.qualara.ac.legacy.rstats;

import com.qualara.ac.afcfbridge.BridgeHelpers;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Cancelable;

import java.util.ArrayList;
import java.util.List;

public class RStatsRecordChannel implements RecordChannel, Cancelable {
    //There is only one output, so one iterator, although a list is kept
    private List<RStatsRecordIterator> iterators = new ArrayList<RStatsRecordIterator>();
    private ComponentContext componentContext = null;
    private RecordChannel inputRecordChannel = null;
    private String inputParameters = null;
    private byte[] inputContainer = null;
    private String inputDataModel = null;
    
    public RStatsRecordChannel(ComponentContext componentContext, RecordChannel inputRecordChannel, String inputParameters, byte[] inputContainer) {
        this.componentContext = componentContext;
        this.inputRecordChannel = inputRecordChannel;
        this.inputParameters = inputParameters;
        this.inputContainer = inputContainer;
        // The input channel must be non-null here; its data model is read once and kept as XML.
        DataModel inDM = inputRecordChannel.getDataModel();
        this.inputDataModel = BridgeHelpers.toCFDataModelXML(inDM);
    }
    
    public void init() {
    	RStatsRecordIterator iter = new RStatsRecordIterator(componentContext, 
    			inputRecordChannel, 
    			inputParameters, 
    			inputContainer,
    			inputDataModel);
    	iterators.add(iter);
    	iter.init();
    }
    
    public String getName() {
    	return RStatsConstants.OutputChannel_ID;
    }

	@Override
	public RecordIterator getRecordIterator() {
		// This lazy path covers callers that skip init; otherwise the iterator created by init is
		// returned.
		if(iterators.size() == 0) {
			init();
		}
		return iterators.get(0);
	}

	@Override
	public DataModel getDataModel() {
		// Needs init or getRecordIterator first, because get(0) on an empty list throws
		// IndexOutOfBoundsException.
		return iterators.get(0).getDataModel();
	}

	@Override
	public void cancel() {
		for(RStatsRecordIterator iter : iterators) {
			iter.cancel();
		}
	}
	
	public void release() {
		for(RStatsRecordIterator iter : iterators) {
			iter.release();
		}
		// Clearing the list lets getRecordIterator start over after release.
		iterators.clear();
	}
    
}
