/*
 * Wraps an output RecordChannel so that fields recorded in a TranslationCache get back their
 * restored field definitions and cached values. When the cache is enabled, translate first
 * rewrites the data model through restoreFields, which registers each cached field's output
 * position with the cache. It then returns a channel whose records consult the cache by position
 * on every getField. When the cache is disabled, the input channel is returned unchanged. The
 * cache must be passed as the first argument.
 */
package com.qualara.ac.afcfbridge.translators.records;

import com.qualara.ac.afcfbridge.exception.TranslationException;
import com.qualara.ac.afcfbridge.translators.AFCFTranslator;
import com.qualara.ac.afcfbridge.translators.records.cache.TranslationCache;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Function1;

/**
 * A translator that restores cached fields and their values on the OUT direction.
 *
 */
public class RecordChannelCacheReverter implements AFCFTranslator<RecordChannel, RecordChannel> {

	
	@Override
	public RecordChannel translate(final RecordChannel preOutput, Object... args) 
			throws TranslationException {
		final TranslationCache cache = (TranslationCache) args[0];
		if (cache.isEnabled()) {
			
			// The model is restored eagerly, so addCacheMapping has already run for every cached
			// field before any record wrapper calls isCachedField by position.
			final DataModel restoredDataModel = restoreFields(preOutput.getDataModel(), cache);
			return new RecordChannel() {

				@Override
				public DataModel getDataModel() {
					return restoredDataModel;
				}

				@Override
				public RecordIterator getRecordIterator() {
					// Each call starts a fresh iterator from the wrapped channel, so separate
					// passes do not share their position.
					final RecordIterator preOutRecordIterator = preOutput.getRecordIterator();
					return new RecordIterator() {
						
						@Override
						public boolean hasNext() {
							return preOutRecordIterator.hasNext();
						}
						
						@Override
						public Record next() {
							final Record inputRecord = preOutRecordIterator.next();
							return new Record() {
								
								@Override
								public DataVal getField(int pos) {
									// For a cached position the value comes from the cache, and
									// the record's own value at that position is never read.
									if (cache.isCachedField(pos)) {
										return cache.getCachedValue(pos);
									} else {
										return inputRecord.getField(pos);
									}
								}
								
								@Override
								public int getNumFields() {
									return inputRecord.getNumFields();
								}
							};
						}
						
						@Override
						public float getProgress() {
							return preOutRecordIterator.getProgress();
						}
					};
				}

				@Override
				public String getName() {
					return preOutput.getName();
				}
			};
		} else {
			return preOutput;
		}
	}

	

	private static DataModel restoreFields(final DataModel outDM, final TranslationCache cache) {
		
		final Fields fields = outDM.getFields();
		// The output field count is stored in the cache before the mapping runs and before any
		// mapping is added.
		cache.setOutputFieldsNo(fields.getNumberOfFields());
		return outDM.map(new Function1<Field, Field>() {
				@Override
				public Field apply(Field field) {
					final String name = field.getName();
					if (cache.isCachedField(name)) {
						// The position recorded is the field's place in the output model, found by
						// its name.
						cache.addCacheMapping(name, fields.getFieldPos(name));
						return cache.getRestoredField(name);
					} else {
						return field;
					}
				}
		});
	}
}
