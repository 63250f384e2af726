/*
 * Runs one pass over the records of its data slice. Each record becomes a numeric row through
 * SRFRecordIteratorForStatics, and factor and covariate counts are accumulated in a
 * GetEnvMapperResult. The pass runs eagerly when getRecordChannel is called, and the returned
 * channel then hands out that single result as one opaque-valued record keyed "1". The mapper and
 * the iterator share the result field, and the iterator clears it after emitting. As a result, the
 * channel can be read only once per getRecordChannel call.
 */
package com.qualara.ac.srf.mr.env;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.srf.base.DataInformation;
import com.qualara.ac.srf.base.SRFRecordIteratorForStatics;
import com.qualara.ac.srf.mr.RFMapper;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

/***
 * This class iterates records for the assigned data slice to generate a GetEnvMapperResult that contains
 * the factor counts for the slice of records.
 */
public class GenEnvMapper implements RFMapper {
	
	private VarList varList;
	private SRFSettings settings;
	private RecordChannel recordChannel;
	private DataInformation dataInfo;
	private GetEnvMapperResult result;
	private ComponentContext context;

	public GenEnvMapper(Parameters parameters, DataModel dataModel, GetEnvSharedData sharedData, 
			RecordChannel recordChannel, ComponentContext context) {
		varList = VarListHelper.createVarList(dataModel, parameters);
		settings = new SRFSettings(parameters, varList);
		this.recordChannel = recordChannel;
		this.context = context;
		dataInfo = sharedData.getDataInfo();
	}

	@Override
	public float getProgress() {
		// Progress is always reported as complete, because the work is done inside
		// getRecordChannel.
		return 1;
	}

	@Override
	public CustomRecordChannel getRecordChannel() {
		RunMapper();
		return new CustomRecordChannel() {
			@Override
			public DataModel getDataModel() {
				// The returned data model declares no fields, and the single value sits at
				// position 0.
				return new DataModel() {
					{
						fields = new Fields();
					}
				};
			}

			@Override
			public String getName() {
				return "mapResultsChannel";
			}

			@Override
			public KeyedRecordIterator getRecordIterator() {
				return new KeyedRecordIterator() {
					@Override
					public boolean hasNext() {
						// Returns true only until next has consumed the one result.
						if (result == null) {
							return false;
						}
						return true;
					}

					@Override
					public float getProgress() {
						return 0f;
					}

					@Override
					public KeyedRecord next() {
						if (null == result)
							return null;
						// The result is held in a final local so the anonymous Record keeps it
						// after the field is nulled to end iteration.
						final GetEnvMapperResult presult = result;

						result = null;

						return new KeyedRecord("1", new Record() {

							@Override
							public DataVal getField(int pos) {
								// Only position 0 carries data, and higher positions return null.
								if (pos > 0)
									return null;
								return ComponentUtils.asOpaqueVal(presult);
							}

							@Override
							public int getNumFields() {
								return 1;
							}
						});
					}

				};
			}

		};
	}
	
	private void RunMapper() {
		// Each call builds a fresh result and replaces any result not yet read.
		RecordIterator iter = recordChannel.getRecordIterator();
		SRFRecordIteratorForStatics siter = new SRFRecordIteratorForStatics(varList, settings,
				iter, dataInfo);
		result = new GetEnvMapperResult(settings, varList);
		result.updateForIterator(siter);
	}
}
