/*
 * Reads and validates the parameters of a stratified sampling component against a data model, and
 * keeps the results for later lookup. The constructor works in a fixed order: it resolves the key
 * fields, parses each stratum's key and count or ratio, checks that record counts are used
 * consistently, and then reads the seed, the repeatable flag and the optional frequency field. Any
 * invalid input stops construction with a ComponentException or ParamValidationException.
 * getSupportedParameters describes the same parameter tree that the constructor walks, so the
 * names in ParamName have to match in both places. Callers then read the settings through the
 * getters, most often looking up a stratum's settings by its key value.
 */
package com.qualara.ac.complexSampling.common;

import com.qualara.ac.complexSampling.stratified.StratificationKeyFields;
import com.qualara.ac.complexSampling.stratified.StratumCountSettings;
import com.qualara.ac.complexSampling.stratified.StratumKeyValue;
import com.qualara.ac.complexSampling.stratified.StratumRatioSettings;
import com.qualara.ac.complexSampling.stratified.StratumSettings;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.exceptions.ParamValidationException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParamFunc;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ComplexSamplingSettings {

	/**
	 * Property name under which the component context may hold the task id; when it is absent the
	 * task id becomes -1.
	 */
	private static final String TASK_ID = "task.id";

	private Parameters parameters;
	/**
	 * Seed read from the randomSeed parameter; getRandomSeed adds the context seed to it.
	 */
	private long componentSeed;
	private int contextSeed;
	private int taskId;

	private DataModel dataModel;
	/**
	 * Key fields in parameter order, each stored with its position in the data model; stratum keys
	 * are built in this same order.
	 */
	private StratificationKeyFields keyFields = new StratificationKeyFields();
	/**
	 * TreeMap has no comparator here, so it orders and finds StratumKeyValue keys by their natural
	 * ordering, and key values that compare equal count as one stratum.
	 */
	private Map<StratumKeyValue, StratumSettings> strataSettings = new TreeMap<StratumKeyValue, StratumSettings>();
	/**
	 * Pairs the frequency field with its position in the data model; stays null when no frequency
	 * field is configured.
	 */
	private Tuple2<Field, Integer> frequencyField = null;
	private boolean repeatable;
	/**
	 * Left null until validateStrataSettings runs, which always sets it, so the unboxing in
	 * hasRecordCount() is reached only with a value.
	 */
	private Boolean hasRecordCount = null;

	public ComplexSamplingSettings(Parameters parameters, DataModel dataModel, ComponentContext context) {
		// The delegated constructor ends by resetting contextSeed to 0 and taskId to -1, so the
		// assignments below must follow it to take effect.
		this(parameters, dataModel);

		contextSeed = context.getContextSeed();

		Integer tid = context.getProperties().getInt(TASK_ID);
		// With no task id the value is -1, which getTaskKey turns into 0.
		this.taskId = tid != null ? tid : -1;
	}

	public ComplexSamplingSettings(Parameters parameters, DataModel dataModel) {
		this.dataModel = dataModel;

		/*
		 * get keyField
		 */
		Parameter stratificationParameter = parameters.getParameter(ParamName.STRATIFICATION);
		// The stratification struct is read without a null check, so it is expected to be present.
		StructParamValue spv = (StructParamValue) stratificationParameter.getValueAs(StructParamValue.class);
		ListParamValue keyFieldParameters = (ListParamValue) spv.get(ParamName.KEY_FIELDS).getValueAs(ListParamValue.class);

		/*
		 * build keyFields
		 */
		if (keyFieldParameters == null) {
			/*
			 * null parameter means keyFields was omitted.
			 * Raise parameter validation error.
			 */
			throw new ParamValidationException(new LocMsg(Messages.AEQAF0001E, new Object[] { "complexSampling:director", ParamName.KEY_FIELDS }));
		}

		// Each key field must name an existing field with a discrete measure and primitive
		// structure. Its position is recorded so that key values can later be taken from records.
		for (ParamValue keyFieldParameter : keyFieldParameters) {

			if (keyFieldParameter == null) {
				throw new ComponentException(new LocMsg(com.qualara.ac.complexSampling.i18n.Messages.NULL_KEY_FIELD_NAME, new Object[0]));
			}

			String keyFieldName = (String) ((StringParamValue) keyFieldParameter).getValue();

			Field keyField = dataModel.getFields().getField(keyFieldName);

			if (keyField == null) {
				throw new ComponentException(new LocMsg(com.qualara.ac.complexSampling.i18n.Messages.KEY_FIELD_NOT_FOUND, new Object[] { keyFieldName }));
			}

			if (!isDiscrete(keyField.getMeasure())) {
				throw new ComponentException(new LocMsg(com.qualara.ac.complexSampling.i18n.Messages.INVALID_KEY_FIELD_MEASURE, new Object[] { keyFieldName }));
			}

			if (keyField.getStructure() != Structure.PRIMITIVE) {
				throw new ComponentException(new LocMsg(com.qualara.ac.complexSampling.i18n.Messages.INVALID_KEY_FIELD_STRUCTURE, new Object[] { keyFieldName }));
			}

			keyFields.add(keyField, dataModel.getFields().getFieldPos(keyFieldName));
		}

		// An empty keyFields list passes the null check above and is rejected here.
		if (keyFields.size() == 0) {
			throw new ComponentException(new LocMsg(com.qualara.ac.complexSampling.i18n.Messages.NO_KEY_FIELDS_DEFINED, new Object[0]));
		}

		/*
		 * get strata
		 */
		if (spv.get(ParamName.STRATA) != null) {
			// The strata list is optional. When it is absent, strataSettings stays empty and no
			// stratum gets explicit settings.
			ListParamValue strataParameters = (ListParamValue) spv.get(ParamName.STRATA).getValueAs(ListParamValue.class);

			if (strataParameters == null) {
				throw new ParamValidationException(new LocMsg(Messages.AEQAF0001E, new Object[] { "complexSampling:director", ParamName.STRATA }));
			}

			for (ParamValue strataParameter : strataParameters) {
				/*
				 * build stratum key
				 */
				ListParamValue stratumKeyValues = (ListParamValue) ((StructParamValue) strataParameter).get(ParamName.KEY).getValueAs(
						ListParamValue.class);

				if (stratumKeyValues == null) {
					throw new ParamValidationException(new LocMsg(Messages.AEQAF0001E, new Object[] { "complexSampling:director", ParamName.KEY }));
				}

				// Each stratum key must give exactly one value per key field; for example, with
				// two key fields a key of three values is rejected.
				if (stratumKeyValues.getRawValue().size() != keyFields.size()) {
					throw new ComponentException(new LocMsg(com.qualara.ac.complexSampling.i18n.Messages.INVALID_KEY_SIZE, new Object[] { stratumKeyValues.getRawValue().toString() }));
				}

				List<DataVal> stratumKey = new ArrayList<DataVal>();
				int idx = 0;
				for (ParamValue stratumKeyValue : stratumKeyValues) {
					try {
						// idx pairs the n-th key value with the n-th key field's storage. With key
						// fields region (STRING) and year (INT), the key ["north", 2020] becomes a
						// StringVal followed by an IntVal.
						stratumKey.add(makeDataVal(stratumKeyValue, keyFields.getField(idx++).getStorage()));
					} catch (KeyValueTypeMismatch e) {

						// The Class objects are turned into short type names for the message; for
						// instance, a string given for an INT key field reports expected "Integer"
						// and actual "String".
						throw new ComponentException(new LocMsg(com.qualara.ac.complexSampling.i18n.Messages.TYPE_MISMATCH_IN_KEY_VALUE, new Object[] { stratumKeyValues.getRawValue().toString(),
								makeErrorString(e.getExpectedType()), makeErrorString(e.getActualType()) }));
					}
				}
				if (stratumKey.size() != keyFields.size()) {
					throw new ComponentException(new LocMsg(com.qualara.ac.complexSampling.i18n.Messages.INVALID_KEY_SIZE, new Object[0]));
				}

				/*
				 * get stratum settings
				 */
				Parameter samplingCountParam = ((StructParamValue) strataParameter).get(ParamName.SAMPLING_COUNT);
				IntParamValue samplingCountParamValue = samplingCountParam == null ? null : (IntParamValue) samplingCountParam
						.getValueAs(IntParamValue.class);
				Long samplingCount = samplingCountParamValue == null ? null : (Long) samplingCountParamValue.getValue();

				Parameter samplingRatioParam = ((StructParamValue) strataParameter).get(ParamName.SAMPLING_RATIO);
				RealParamValue samplingRatioParamValue = samplingRatioParam == null ? null : (RealParamValue) samplingRatioParam
						.getValueAs(RealParamValue.class);
				Double samplingRatio = samplingRatioParamValue == null ? null : (Double) samplingRatioParamValue.getValue();

				// Exactly one of samplingCount and samplingRatio must be given: a stratum with
				// neither or with both is rejected.
				if ((samplingCount == null && samplingRatio == null) || (samplingCount != null && samplingRatio != null)) {
					throw new ComponentException(new LocMsg(com.qualara.ac.complexSampling.i18n.Messages.SAMPLING_RATIO_OR_SAMPLING_COUNT_REQUIRED, new Object[0]));
				}

				Parameter recordCountParam = ((StructParamValue) strataParameter).get(ParamName.RECORD_COUNT);
				IntParamValue recordCountParamValue = recordCountParam == null ? null : (IntParamValue) recordCountParam
						.getValueAs(IntParamValue.class);
				// recordCount is optional for each stratum, but validateStrataSettings requires
				// all strata to agree on whether it is set.
				Long recordCount = recordCountParamValue == null ? null : (Long) recordCountParamValue.getValue();

				/*
				 * save
				 */
				StratumKeyValue key = new StratumKeyValue(stratumKey);
				// Defining the same key twice is an error and does not overwrite the earlier
				// entry.
				if (strataSettings.get(key) != null) {
					throw new ComponentException(new LocMsg(com.qualara.ac.complexSampling.i18n.Messages.STRATUM_ALREADY_DEFINED, new Object[0]));
				}

				// The stratum's settings object type (count or ratio) records which of the two was
				// chosen.
				if (samplingCount != null) {
					strataSettings.put(key, new StratumCountSettings(samplingCount, recordCount));
				} else {
					strataSettings.put(key, new StratumRatioSettings(samplingRatio, recordCount));
				}
			}
		}

		// Runs after all strata are stored, because it walks the complete map.
		validateStrataSettings();

		/*
		 * get randomSeed
		 */
		Parameter randomSeedParam = parameters.getParameter(ParamName.RANDOM_SEED);
		// The seed is cast straight from the parameter value with no null check.
		componentSeed = ((Long) ((IntParamValue) randomSeedParam.getValue()).getValue()).longValue();

		/*
		 * get repeatable flag
		 */
		Parameter repeatableFlag = parameters.getParameter(ParamName.REPEATABLE);
		repeatable = (Boolean) ((BoolParamValue) repeatableFlag.getValue()).getValue();

		/*
		 * get frequencyField
		 */
		Parameter frequencyFieldParam = parameters.getParameter(ParamName.FREQUENCY_FIELD);

		if (frequencyFieldParam != null) {
			if (!frequencyFieldParam.hasValue()) {
				throw new ComponentException(new LocMsg(com.qualara.ac.complexSampling.i18n.Messages.NULL_FREQUENCY_FIELD_NAME, new Object[0]));
			}

			// getValueAs is used here, so the value is converted to a string parameter before the
			// field lookup.
			String frequencyFieldName = (String) ((StringParamValue) frequencyFieldParam.getValueAs(StringParamValue.class)).getValue();
			Field frequencyField = dataModel.getFields().getField(frequencyFieldName);

			if (frequencyField == null) {
				throw new ComponentException(new LocMsg(com.qualara.ac.complexSampling.i18n.Messages.FREQUENCY_FIELD_NOT_FOUND, new Object[] { frequencyFieldName }));
			}

			// Only INT or REAL storage is allowed, since the frequency field holds a numeric
			// weight per record.
			if (frequencyField.getStorage() != Storage.INT && frequencyField.getStorage() != Storage.REAL) {
				throw new ComponentException(new LocMsg(com.qualara.ac.complexSampling.i18n.Messages.INVALID_FREQUENCY_FIELD_STORAGE, new Object[] { frequencyFieldName }));
			}

			if (frequencyField.getStructure() != Structure.PRIMITIVE) {
				throw new ComponentException(new LocMsg(com.qualara.ac.complexSampling.i18n.Messages.INVALID_FREQUENCY_FIELD_STRUCTURE, new Object[] { frequencyFieldName }));
			}

			this.frequencyField = new Tuple2<Field, Integer>(frequencyField, dataModel.getFields().getFieldPos(frequencyFieldName));
		}

		this.parameters = parameters;
		// Defaults for construction without a context; the three-argument constructor overwrites
		// both.
		this.contextSeed = 0;
		this.taskId = -1;
	}

	/**
	 * Only these four measures count as discrete, and key fields with any other Measure are
	 * rejected.
	 */
	private boolean isDiscrete(Measure measure) {
		switch (measure) {
		case DISCRETE:
		case FLAG:
		case NOMINAL:
		case ORDINAL:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Checked exception that carries the expected and actual parameter value classes out of
	 * makeDataVal. The constructor catches it and turns it into a ComponentException with a
	 * readable message.
	 */
	public class KeyValueTypeMismatch extends Exception {

		private static final long serialVersionUID = 1L;
		private final Class<?> expectedType;
		private final Class<?> actualType;

		public KeyValueTypeMismatch(Class<?> expectedType, Class<?> actualType) {
			this.expectedType = expectedType;
			this.actualType = actualType;
		}

		public Class<?> getExpectedType() {
			return expectedType;
		}

		public Class<?> getActualType() {
			return actualType;
		}

	}

	/**
	 * Turns one parameter value into a DataVal of the key field's storage type. A missing value,
	 * or one with no value set, gives a typed null of that storage. DATE, TIME and TIMESTAMP keys
	 * are taken from real-valued parameters. Storage types not listed in the switches reach the
	 * final return and give null.
	 */
	private DataVal makeDataVal(ParamValue paramValue, Storage storage) throws KeyValueTypeMismatch {		
		if (paramValue == null || !paramValue.hasValue()) {
			switch (storage) {
				case INT:
					return IntVal.makeNull();
				case REAL:
					return RealVal.makeNull();
				case STRING:
					return StringVal.makeNull();
				case DATE:
					return DateVal.makeNull();
				case TIME:
					return TimeVal.makeNull();
				case TIMESTAMP:
					return TimestampVal.makeNull();
			}
		} else {
			switch (storage) {
				case INT: {
					// The parameter's runtime class must match the storage; an integer parameter
					// given for a REAL field throws instead of being converted.
					if (!(paramValue instanceof IntParamValue)) {
						throw new KeyValueTypeMismatch(IntParamValue.class, paramValue.getClass());
					}
					
					Long keyFieldValue = (Long) ((IntParamValue) paramValue).getValue();
					
					if (keyFieldValue == null) {
						return IntVal.makeNull();
					} else {
						return new IntVal(keyFieldValue.longValue());
					}
				}	
				case REAL: {
					if (!(paramValue instanceof RealParamValue)) {
						throw new KeyValueTypeMismatch(RealParamValue.class, paramValue.getClass());
					}

					Double keyFieldValue = (Double) ((RealParamValue) paramValue).getValue();

					if (keyFieldValue == null) {
						return RealVal.makeNull();
					} else {
						return new RealVal(keyFieldValue.doubleValue());
					}
				}
				case STRING: {
					if (!(paramValue instanceof StringParamValue)) {
						throw new KeyValueTypeMismatch(StringParamValue.class, paramValue.getClass());
					}

					String keyFieldValue = (String) ((StringParamValue) paramValue).getValue();

					if (keyFieldValue == null) {
						return StringVal.makeNull();
					} else {
						return new StringVal(keyFieldValue.toString());
					}
				}
				case DATE: {
					// Date values arrive as reals and are passed straight to DateVal's double
					// constructor.
					if (!(paramValue instanceof RealParamValue)) {
						throw new KeyValueTypeMismatch(RealParamValue.class, paramValue.getClass());
					}

					Double keyFieldValue = (Double) ((RealParamValue) paramValue).getValue();

					if (keyFieldValue == null) {
						return DateVal.makeNull();
					} else {
						return new DateVal(keyFieldValue.doubleValue());
					}
				}
				case TIME: {
					if (!(paramValue instanceof RealParamValue)) {
						throw new KeyValueTypeMismatch(RealParamValue.class, paramValue.getClass());
					}

					Double keyFieldValue = (Double) ((RealParamValue) paramValue).getValue();

					if (keyFieldValue == null) {
						return TimeVal.makeNull();
					} else {
						return new TimeVal(keyFieldValue.doubleValue());
					}
				}
				case TIMESTAMP: {
					if (!(paramValue instanceof RealParamValue)) {
						throw new KeyValueTypeMismatch(RealParamValue.class, paramValue.getClass());
					}

					Double keyFieldValue = (Double) ((RealParamValue) paramValue).getValue();

					if (keyFieldValue == null) {
						return TimestampVal.makeNull();
					} else {
						return new TimestampVal(keyFieldValue.doubleValue());
					}
				}
			}
		}
		return null;
	}

	/**
	 * The three parameter value classes used by makeDataVal get short names; any other class is
	 * reported by its fully qualified name.
	 */
	private String makeErrorString(Class<?> type) {
		if (type.equals(IntParamValue.class)) {
			return "Integer";
		} else if (type.equals(RealParamValue.class)) {
			return "Real";
		} else if (type.equals(StringParamValue.class)) {
			return "String";
		} else {
			return type.getName();
		}
	}

	/**
	 * The first stratum in TreeMap key order (not parameter order) decides whether record counts
	 * are expected, and every later stratum must agree. For example, if the first stratum has
	 * recordCount 100 and the second has none, the second throws.
	 */
	private void validateStrataSettings() {
		for (StratumSettings stratumSetting : strataSettings.values()) {
			if (hasRecordCount == null) {
				hasRecordCount = stratumSetting.getRecordCount() != null;
			} else if (hasRecordCount == true && stratumSetting.getRecordCount() == null) {
				throw new ComponentException(new LocMsg(com.qualara.ac.complexSampling.i18n.Messages.RECORD_COUNT_MUST_BE_SET_FOR_ALL_STRATA, new Object[0]));
			} else if (hasRecordCount == false && stratumSetting.getRecordCount() != null) {
				throw new ComponentException(new LocMsg(com.qualara.ac.complexSampling.i18n.Messages.RECORD_COUNT_MUST_BE_SET_FOR_ALL_STRATA, new Object[0]));
			}
		}

		// With no strata the loop never runs, so record counts are treated as absent.
		if (hasRecordCount == null) {
			hasRecordCount = Boolean.valueOf(false);
		}
	}

	/**
	 * Parameter names shared by the constructor and getSupportedParameters; both walk the same
	 * nested structure.
	 */
	private static final class ParamName {
		static final String STRATIFICATION = "stratification";
		static final String KEY_FIELDS = "keyFields";
		static final String STRATA = "strata";
		static final String KEY = "key";
		static final String SAMPLING_COUNT = "samplingCount";
		static final String SAMPLING_RATIO = "samplingRatio";
		static final String RECORD_COUNT = "recordCount";
		static final String RANDOM_SEED = "randomSeed";
		static final String REPEATABLE = "repeatable";
		static final String FREQUENCY_FIELD = "frequencyField";
	}

	/**
	 * Builds the expected parameter tree used for validation: a stratification struct holding
	 * keyFields and an optional list of stratum structs, plus randomSeed, repeatable and
	 * frequencyField at the top level.
	 */
	public static Parameters getSupportedParameters() {

		/*
		 * define expectedParams for parameter validation
		 */

		// 0 or 1 repeatable
		final ExpectParam expectRepeatable = new ExpectParam(ParamName.REPEATABLE, new ExpectBoolParam(), false);

		// 0 or 1 randomSeed
		final ExpectParam expectRandomSeed = new ExpectParam(ParamName.RANDOM_SEED, new ExpectIntParam(), false);

		// 0 or 1 frequencyField
		final ExpectParam expectFrequencyField = new ExpectParam(ParamName.FREQUENCY_FIELD, new ExpectStringParam(), true);

		// STRATIFICATION
		// 1~n key
		final ExpectParamFunc expectKey = new ExpectParamFunc(ParamName.KEY, new Function1Unit<ExpectParamFunc.Content>() {

			@Override
			public void apply(ExpectParamFunc.Content c) {
				ParamValue value = c.value();

				// The check only rejects a missing key value; its size and types are checked
				// later, in the constructor.
				if (value == null) {
					throw new ParamValidationException(new LocMsg(Messages.AEQAF0001E, new Object[] { c.component(), c.parameter() }));
				}
			}
		});

		// 0 or 1 samplingCount
		final ExpectParam expectSamplingCount = new ExpectParam(ParamName.SAMPLING_COUNT, new ExpectIntParam() {
			{
				// Sampling counts below 0 are rejected during parameter validation.
				minValue = 0L;
			}
		}, true);

		// 0 or 1 samplingRatio
		final ExpectParam expectSamplingRatio = new ExpectParam(ParamName.SAMPLING_RATIO, new ExpectRealParam() {
			{
				// The ratio is limited to the range 0.0 to 1.0.
				minValue = 0.0;
				maxValue = 1.0;
			}
		}, true);

		// 0 or 1 recordCount
		final ExpectParam expectRecordCount = new ExpectParam(ParamName.RECORD_COUNT, new ExpectIntParam() {
			{
				minValue = 0L;
			}
		}, true);

		// STRATIFICATION
		// 1 keyFields
		final ExpectParamFunc expectKeyFields = new ExpectParamFunc(ParamName.KEY_FIELDS, new Function1Unit<ExpectParamFunc.Content>() {

			@Override
			public void apply(ExpectParamFunc.Content c) {
				ParamValue value = c.value();

				// A missing keyFields value fails here, during validation, before the
				// constructor's own null check is reached.
				if (value == null) {
					throw new ParamValidationException(new LocMsg(Messages.AEQAF0001E, new Object[] { c.component(), c.parameter() }));
				}
			}
		});

		// STRATIFICATION
		// 0 or 1 strata
		final ExpectParam expectStrata = new ExpectParam(ParamName.STRATA, new ExpectListParam(new ParamValue[] { new ExpectStructParam(
				new Parameter[] { expectKey, expectSamplingCount, expectSamplingRatio, expectRecordCount }) }), true);

		// 1 stratification
		final ExpectParam expectStratification = new ExpectParam(ParamName.STRATIFICATION, new ExpectStructParam(new Parameter[] { expectKeyFields,
				expectStrata }), false);

		// Only these four names are top-level parameters; key, samplingCount, samplingRatio and
		// recordCount exist only inside the strata structs.
		return new Parameters(expectStratification, expectRandomSeed, expectRepeatable, expectFrequencyField);
	}

	/**
	 * getter
	 */
	public Parameters getParameters() {
		return parameters;
	}

	public int getRandomSeed() {
		// Adds the two seeds as longs, then the cast keeps the low 32 bits; componentSeed 5 with
		// contextSeed 3 gives 8.
		return (int) (componentSeed + contextSeed);
	}

	public DataModel getDataModel() {
		return dataModel;
	}

	public StratificationKeyFields getKeyFields() {
		return keyFields;
	}

	public Tuple2<Field, Integer> getFrequencyField() {
		return frequencyField;
	}

	public StratumSettings getStratumSettings(StratumKeyValue key) {
		// Returns null for a key that has no stratum entry, including every key when strata were
		// omitted.
		return strataSettings.get(key);
	}

	public Boolean isRepeatable() {
		// Autoboxes the primitive flag, so the result is never null.
		return repeatable;
	}

	public boolean hasRecordCount() {
		return hasRecordCount;
	}

	public int getTaskKey() {
		// task keys are 1-based
		return this.taskId + 1;
	}

	/*
	 * readable summary of the settings
	 */
	public String getDisplayable() {
		StringBuilder sb = new StringBuilder();
		sb.append("\ncomponentSeed=" + this.componentSeed);
		sb.append("\ncontextSeed=" + this.contextSeed);
		sb.append("\ntaskId=" + this.taskId);
		sb.append("\nkeyFields=" + this.keyFields);

		// Strata are listed in TreeMap key order, one per line.
		for (Map.Entry<StratumKeyValue, StratumSettings> stratumSettings : strataSettings.entrySet()) {
			sb.append("\n   " + stratumSettings.getKey() + " : " + stratumSettings.getValue());
		}

		// Shows only the field name, or "<null>" when no frequency field is set.
		sb.append("\nfrequencyField=" + (this.frequencyField == null ? "<null>" : this.frequencyField._1().getName()));
		sb.append("\nrepeatable=" + this.repeatable);
		sb.append("\nhasRecordCount=" + this.hasRecordCount);

		return sb.toString();
	}

}
