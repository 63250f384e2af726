/*
 * Holds data model fields by input position, each with a value translated once when the field is
 * registered and, if cacheValues is set, the last raw value seen, then serves those raw values by
 * output position. Fields are registered by name and input position. setOutputFieldsNo then builds
 * the output table, and addCacheMapping links output positions to registered fields by name.
 * cachedAndTranslate stores raw values, and getCachedValue reads them back through the output
 * table.
 */
package com.qualara.ac.afcfbridge.translators.records.cache;

import com.qualara.ac.afcfbridge.exception.TranslationException;
import com.qualara.ac.afcfbridge.i18n.Messages;
import com.qualara.datamodel.Field;
import com.qualara.datarecord.DataVal;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.i18n.LocMsg;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Utility for caching values. Most of implementation is based on position access.
 * Before the cache is used a number of input data model field needs to be provided through
 * a constructor. Other initialization methods must be called in order 
 * <ol>
 * <li> addCachableField - to enable caching certain data model fields</li>
 * <li> setOutputFieldsNo - provides a number of output fields</li>
 * <li>addCacheMapping - adds mapping between output field position and cached data model position</li> 
 * </ol> 
 */
public class TranslationCache {
	private static final Logger log = Logger.getLogger(TranslationCache.class);
	
	private Map<String,Integer> fieldsPosMapping = new HashMap<String, Integer>();
	private final Function1<Field,Field> fieldTranslator;
	private final Function1<Field,Boolean> fieldFilter;
	private final Function1<Field,DataVal> valTranslator;
	private final Field[] cacheFieldsArray;
	/**
	 * Null until setOutputFieldsNo runs, so isCachedField(int), addCacheMapping and getCachedValue
	 * need that call first.
	 */
	private int[] posFieldsMapping;
	private final DataVal[] cacheDataValArray;
	private final DataVal[] primitiveDataValArray;
	private final boolean cacheValues;

	
	/**
	 * All three arrays share the size datamodelFieldsNo, so any input position valid for one is
	 * valid for all.
	 */
	public TranslationCache(Function1<Field,Field> fieldTranslator,Function1<Field,Boolean> fieldFilter,Function1<Field,DataVal> valTranslator,int datamodelFieldsNo, boolean cacheValues) {
		this.fieldTranslator  = fieldTranslator ;
		this.fieldFilter = fieldFilter;
		this.valTranslator = valTranslator;
		this.cacheValues = cacheValues;
		cacheFieldsArray = new Field[datamodelFieldsNo];
		cacheDataValArray = new DataVal[datamodelFieldsNo];
		primitiveDataValArray = new DataVal[datamodelFieldsNo];
	}
	
	public Function1<Field,Field> getFieldTranslator() {
		return fieldTranslator;
	}
	
	public Function1<Field,Boolean> isTranslationEligible() {
		return fieldFilter;
	}
	
	public void addCachableField(Field field,int fieldPos) {
		// Positions at or beyond the array size are logged and ignored; registering the same name
		// again repoints the map to the newer position.
		if(fieldPos<cacheFieldsArray.length) {
			cacheFieldsArray[fieldPos] = field;
			// The translated value is computed once here and returned later by cachedAndTranslate
			// without calling valTranslator again.
			primitiveDataValArray[fieldPos] = valTranslator.apply(field);
			fieldsPosMapping.put(field.getName(), fieldPos);
		} else {
			if(log.isEnabledFor(Level.ERROR)) {
				log.error("Invalid data model field position "+fieldPos);
 			}
		}
	}
	
	public boolean isTranslatableField(int pos) {
		return pos<cacheFieldsArray.length&&cacheFieldsArray[pos]!=null;
	}
	
	public boolean isCachedField(String fieldName) {
		return fieldsPosMapping.containsKey(fieldName);
	}
	
	public boolean isCachedField(int pos) {
		return pos<posFieldsMapping.length && posFieldsMapping[pos]>=0;
	}
	
	public void setOutputFieldsNo(int fieldsNo) {
		posFieldsMapping = new int[fieldsNo];
		for(int i=0;i<fieldsNo;i++) {
			// -1 marks output positions that have no cached field; isCachedField(int) and
			// getCachedValue test for it.
			posFieldsMapping[i]=-1;
		}
	}
	public void addCacheMapping(String fieldName,int pos) {
		Integer val = fieldsPosMapping.get(fieldName);
		// Unregistered names are skipped, leaving -1; with "a" registered at input 3,
		// addCacheMapping("a", 0) sets entry 0 to 3.
		if(val!=null) {
			posFieldsMapping[pos]=val;
		}
	}
	
	public Field getRestoredField(String fieldName) {
		if(fieldsPosMapping.containsKey(fieldName)) {
			return cacheFieldsArray[fieldsPosMapping.get(fieldName)];
		}
		return null;
		
	}

	/**
	 * True once at least one field has been registered.
	 */
	public boolean isEnabled() {
		return fieldsPosMapping.size()>0;
	}

	/**
	 * pos is an input position; an unregistered slot yields null.
	 */
	public DataVal cachedAndTranslate(int pos, DataVal value) {
		if(cacheValues) {
			cacheDataValArray[pos]=value;
		}
		return primitiveDataValArray[pos];
	}

	public DataVal getCachedValue(int pos) {
		// Continuing the example, getCachedValue(0) returns the raw value stored at input 3, which
		// is null until cachedAndTranslate stores one.
		if(cacheValues && pos<posFieldsMapping.length && posFieldsMapping[pos]>=0 && posFieldsMapping[pos]<cacheDataValArray.length) {
			return cacheDataValArray[posFieldsMapping[pos]];
		} else {
			throw new TranslationException(new LocMsg(Messages.UNSUPPORTED_OPERATION));
		}
	}
	
	
}
