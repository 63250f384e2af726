/*
 * Streams the records of one input channel into a database table through DBStoreOperation. The
 * constructor captures the channel's iterator and uses it as the progress source when that
 * iterator reports progress. compute then builds the store operation and hands it the channel's
 * data model, the iterator and the batch-failure action. cancel and release forward to that
 * operation and do nothing until compute has created it.
 */
package com.qualara.ac.dbwriter;

import com.qualara.ae.helpers.db.DBStoreOperation;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Cancelable;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.i18n.LocException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.apache.log4j.Logger;

public class DbWriter implements Progressable, Cancelable {
	/**
	 * Logger for this class
	 */
	private static Logger log = Logger.getLogger(DbWriterComponent.class);
	RecordIterator recordTraversable;
	Map<String,String> dataDestinationParam;
	private Progressable progress;
	private RecordChannel recordChannel;
	private DBStoreOperation dbStoreOperation;
	private final String actionOnBatchFail;
	public DbWriter(Map<String,String> dataDestinationParam,String actionOnBatchFail, RecordChannel inputRecordChanel){
		super();
		this.recordChannel = inputRecordChanel;
		this.recordTraversable = inputRecordChanel.getRecordIterator();
		// Progress only comes from an iterator that implements Progressable; otherwise getProgress
		// returns 0.
		if(recordTraversable instanceof Progressable)
			progress = (Progressable)recordTraversable;
		this.dataDestinationParam=dataDestinationParam;
		this.actionOnBatchFail = actionOnBatchFail;
	}

	/* (non-Javadoc)
	 * @see com.qualara.utilities.control.Cancelable#cancel()
	 */
	@Override
	public void cancel() {		
		if ( dbStoreOperation != null){
			dbStoreOperation.cancel();
		}		
	}

	/* (non-Javadoc)
	 * @see com.qualara.utilities.control.Progressable#getProgress()
	 */
	@Override
	public float getProgress() {
		return progress == null ? 0 : progress.getProgress();
	}

	public void compute() {
		try{
			// Each call makes a new operation, and that operation replaces the one that cancel and
			// release reach.
			dbStoreOperation = new DBStoreOperation(dataDestinationParam);			
			Collection<DataModel> dataModels = new ArrayList<DataModel>();
			dataModels.add(recordChannel.getDataModel());
			dbStoreOperation.writeToTable(dataModels, this.recordTraversable, actionOnBatchFail);
		}catch(LocException le){
			// The localized message is kept as the message of the ComponentException.
			throw new ComponentException(le.getLocMsg(),le);
		}
	}
	public void release(){
		if ( dbStoreOperation != null){
			dbStoreOperation.release();
		}		
	}
}
