/*
 * Builds a record channel that streams map-side results: each input record, encoded against the
 * variable list, is fed into a job-specific map result, and the MultiSortRecords that result
 * produces are handed out one by one. The map result is created and initialised with the
 * parameters and shared data once, before the channel exists, so every iterator from the channel
 * feeds the same result object.
 */
package com.qualara.ac.stp.mr;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.EncodedRecordIterator;
import com.qualara.ac.stp.mr.results.StpMapResult;
import com.qualara.ac.stp.parameters.STPSettings;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.Iterator;

public class OutRecordChannelFactory {

	/**
	 * MapResultsChannel will buffer more than one MultiSortRecord, and 1 allocation record, so the memory of server are required
	 * 
	 * @param dataIter
	 * @param sharedData
	 * @param varList
	 * @param settings
	 * @param params
	 * @param jobName
	 * @return the channel of the map results
	 */
	@SuppressWarnings("serial")
	public static RecordChannel createRefitRegMapOutChannel(
			final RecordIterator dataIter, DataInput sharedData,
			final VarList varList, final STPSettings settings,
			final MutableParameters params, MapReduceJob jobName) {
		final StpMapResult mrResult = ResultFactory.generateMapResult(jobName);
		final EncodedRecordIterator encodedRecordIterator = new EncodedRecordIterator(
				dataIter, varList);
		mrResult.init(params, varList, sharedData);

		return new RecordChannel() {
			// The data model is always built for the regression refit job, whatever jobName
			// selected the map result.
			DataModel dataModel = 
					ResultFactory.createDataModel(MapReduceJob.REFIT_REGRESSION_MODEL, varList, settings);
			Iterator<MultiSortRecord> rec = null;
			// Every emitted record reports this field count from the data model instead of the
			// MultiSortRecord's own count.
			final int numFields = dataModel.getFields().getNumberOfFields();//matching the indexing used by the data model

			@Override
			public String getName() {
				return "mapResultsChannel";
			}

			@Override
			public RecordIterator getRecordIterator() {

				return new RecordIterator() {
					@Override
					public boolean hasNext() {
						// Keeps pulling input records until the map result yields a non-empty
						// batch, so inputs that produce no output are skipped; returns false only
						// when the input is exhausted.
						while (rec == null || !rec.hasNext()){
							if(!encodedRecordIterator.hasNext()){
								return false;
							}
							// The next batch comes from the map result after each update, so the
							// iterator relies on the map result replacing or refreshing its list
							// on every update.
							mrResult.updateResult(encodedRecordIterator.next());
							rec = mrResult.getResult().iterator();
						}
						return true;
					}

					@Override
					public Record next() {
						// next depends on a prior hasNext call to fill rec; called first, rec is
						// still null. The cursor lives on the channel, so separate iterators share
						// it.
						final MultiSortRecord oneRec = rec.next();
						return new Record() {

							@Override
							public DataVal getField(int pos) {
								return oneRec.getField(pos);
							}

							@Override
							public int getNumFields() {
								return numFields;
							}
						};
					}

					@Override
					public float getProgress() {
						return 0;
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
