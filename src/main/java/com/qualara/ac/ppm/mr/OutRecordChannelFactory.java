/*
 * Builds a mapper output channel that maps input lazily: an input block is fed to the job's map
 * result only when the consumer asks for more records. Records are then handed out one by one,
 * each reporting the data model's field count. The encoded input, the map result and the current
 * result iterator are shared by every iterator the channel returns.
 */
package com.qualara.ac.ppm.mr;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.EncodedRecordIterator;
import com.qualara.ac.ppm.mr.results.PPMMapResult;
import com.qualara.ac.ppm.settings.PPMSettings;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.Iterator;

public class OutRecordChannelFactory {
	public static RecordChannel createMapOutChannel(final RecordIterator dataIter, final DataInput sharedData,
            final VarList varList, final PPMSettings settings, final MutableParameters parameters, final MapReduceJob jobName) {

	    final PPMMapResult mrResult = ResultFactory.generateMapResult(jobName);
	    final EncodedRecordIterator encodedRecordIterator = new EncodedRecordIterator(dataIter, varList);
	    // init must run before the first updateResult, and that first update happens only once a
	    // consumer calls hasNext.
	    mrResult.init(parameters, varList, sharedData);

	    return new RecordChannel() {

	        final DataModel dataModel = ResultFactory.createDataModel(jobName, varList, settings);

	        Iterator<MultiSortRecord> rec = null;
	        // The field count comes from the data model, not from each record, so every emitted
	        // record reports the same width.
	        int numFields = dataModel.getFields().getNumberOfFields();

	        @Override
	        public String getName() {
	            return "mapResultsChannel";
	        }

	        @Override
	        public RecordIterator getRecordIterator() {
	            return new RecordIterator() {

	                @Override
	                public boolean hasNext() {
	                    // Skips blocks whose update leaves the result empty; returns false only
	                    // once the input is exhausted and the current result iterator is spent.
	                    while (rec == null || !rec.hasNext()) {
	                        if (!encodedRecordIterator.hasNext()) {
	                            return false;
	                        }
	                        // update mapper result by adding current block
	                        mrResult.updateResult(encodedRecordIterator.next());
	                        rec = mrResult.getResult().iterator();
	                    }
	                    return true;
	                }

	                @Override
	                public com.qualara.datarecord.Record next() {
	                    // Relies on hasNext having been called first, since rec is null before
	                    // that.
	                    final MultiSortRecord oneRec = rec.next();
	                    com.qualara.datarecord.Record onericord = new Record() {
	                        @Override
	                        public DataVal getField(final int pos) {
	                            return oneRec.getField(pos);
	                        }

	                        @Override
	                        public int getNumFields() {
	                            return numFields;
	                        }
	                    };
	                    return onericord;
	                }

	                @Override
	                public float getProgress() {
	                    // Always 0, because progress is not tracked.
	                    return 0f;
	                }
	            };
	        }

	        @Override
	        public DataModel getDataModel() {
	            return dataModel;
	        }
	    };
	}
}
