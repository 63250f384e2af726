/*
 * Wraps an input RecordChannel so that fields the TranslationCache marks as eligible are replaced
 * by translated field definitions, and their values pass through the cache as records are read.
 * translate always runs translateFields first, which registers each eligible field and its
 * position with the cache. Only then does it check whether the cache is enabled; if it is not, the
 * original channel is returned. The cache must be the first argument, the same kind of object that
 * RecordChannelCacheReverter reads on the output side.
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
 * A translator that converts eligible fields and their values on the IN direction, caching them.
 *
 */
public class RecordChannelCacheTranslator implements AFCFTranslator<RecordChannel, RecordChannel> {

	
	@Override
	public RecordChannel translate(final RecordChannel input, Object... args) 
			throws TranslationException {
		final TranslationCache fieldsCache = (TranslationCache) args[0];
		// Field registration happens even when the cache is disabled, because the enabled check
		// comes after this call.
		final DataModel translatedDataModel = translateFields(input.getDataModel(), fieldsCache);
		if (fieldsCache.isEnabled()) {
			return new RecordChannel() {

				@Override
				public DataModel getDataModel() {
					return translatedDataModel;
				}

				@Override
				public RecordIterator getRecordIterator() {
					final RecordIterator inputRecordIterator = input.getRecordIterator();
					return new RecordIterator() {
						
						@Override
						public boolean hasNext() {
							return inputRecordIterator.hasNext();
						}
						
						@Override
						public Record next() {
							// Records are wrapped lazily, and no value is translated until
							// getField is called on the wrapper.
							final Record inputRecord = inputRecordIterator.next();
							return new Record() {
								
								@Override
								public DataVal getField(int pos) {
									if (fieldsCache.isTranslatableField(pos)) {
										// The value goes to cachedAndTranslate on every getField
										// call, so reading the same position twice calls it twice.
										return fieldsCache.cachedAndTranslate(pos, inputRecord.getField(pos));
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
							return inputRecordIterator.getProgress();
						}
					};
				}

				@Override
				public String getName() {
					return input.getName();
				}
			};
		} else {
			return input;
		}
	}

	private static DataModel translateFields(DataModel inputDataModel, final TranslationCache cache) {
		
		final Fields fields = inputDataModel.getFields();
		return inputDataModel.map(new Function1<Field, Field>() {
				@Override
				public Field apply(Field field) {
					// isTranslationEligible and getFieldTranslator each return a function, and the
					// same field is passed first to the filter, then to the translator.
					if (cache.isTranslationEligible().apply(field)) {
						// The position is looked up by name in the input model's fields.
						cache.addCachableField(field, fields.getFieldPos(field.getName()));
						return cache.getFieldTranslator().apply(field);
					} else {
						return field;
					}
				}
		});
	}
}
