package com.qualara.ac.aggregate;

import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RealVal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The aggregation that the aggregate director's parameters ask for, over an input data model: the
 * key fields, the output fields (each an aggregate function of an input field) and the data model
 * of the output records, and the aggregation of one key's records into one output record (the key
 * values, then the outputs in the order given). Null values count only for count; a function of no
 * values gives null.
 */
public class Aggregation {

	/**
	 * The key field names in the order given; keyPos holds their positions in the input records,
	 * index for index.
	 */
	private final List<String> keys = new ArrayList<String>();
	private final int[] keyPos;
	private final List<Output> outputs = new ArrayList<Output>();
	private final DataModel outputDataModel;

	/** One output field: its function and the position of its input field (-1 for none). */
	private static class Output {
		final String function;
		final int pos;
		final Storage storage;

		Output(String function, int pos, Storage storage) {
			this.function = function;
			this.pos = pos;
			this.storage = storage;
		}
	}

	/**
	 * Resolves every named field in the input model; a name the model lacks, or any name when the
	 * model is null, throws INVALID_FIELD_NAME. Output fields follow the key fields, in the order
	 * given.
	 */
	public Aggregation(Parameters params, DataModel in) {
		Fields inFields = in == null ? null : in.getFields();
		Fields.Builder outFields = new Fields.Builder();
		Parameter keysParam = params == null ? null : params.getParameter("keys");
		if (keysParam != null && keysParam.getValue() instanceof ListParamValue) {
			for (ParamValue v : (ListParamValue) keysParam.getValue()) {
				// Each key element is cast to a string value; any other kind throws
				// ClassCastException.
				keys.add(((StringParamValue) v).getValue());
			}
		}
		keyPos = new int[keys.size()];
		for (int i = 0; i < keyPos.length; i++) {
			keyPos[i] = position(inFields, keys.get(i));
			if (inFields != null) {
				outFields.addField(inFields.getField(keyPos[i]));
			}
		}
		Parameter outputParam = params == null ? null : params.getParameter("output");
		if (outputParam != null && outputParam.getValue() instanceof ListParamValue) {
			for (ParamValue v : (ListParamValue) outputParam.getValue()) {
				StructParamValue item = (StructParamValue) v;
				String given = string(item, "function");
				// The function is matched in lower case, with the constant names mapped; given
				// keeps the spelling used for default names.
				String function = name(given);
				String field = string(item, "field");
				String outName = string(item, "outName");
				// Default names keep the function as given: field "age" with "MEAN" gives
				// "age_MEAN", and count given with no field gives "count".
				if (outName == null) {
					outName = field == null ? given : field + "_" + given;
				}
				// -1 marks an output with no input field; count never reads it.
				int pos = field == null ? -1 : position(inFields, field);
				Field f = pos < 0 || inFields == null ? null : inFields.getField(pos);
				Field out = outputField(function, f, outName);
				// The output's storage decides whether a sum is rounded to an integer and which
				// null type an empty result gets.
				outputs.add(new Output(function, pos, out.getStorage()));
				outFields.addField(out);
			}
		}
		// Keys first, then outputs, the same layout aggregate() fills.
		outputDataModel = new DataModel.Builder().setFields(outFields.build()).build();
	}

	/**
	 * The parameters of the director and its reducer: the key fields, and the outputs (each a
	 * function, its input field but for count, and its name).
	 */
	public static Parameters supportedParameters() {
		return new Parameters(new Parameter[] {
				new ExpectParam("keys", new ExpectListParam(new ParamValue[] { new ExpectStringParam() }), true),
				new ExpectParam("output", new ExpectListParam(new ParamValue[] { new ExpectStructParam(new Parameter[] {
						new ExpectParam("outName", new ExpectStringParam(), true),
						new ExpectParam("function", new ExpectStringParam(), false),
						new ExpectParam("field", new ExpectStringParam(), true) }) }), true) });
	}

	/**
	 * The list itself, not a copy; changing it does not change keyPos.
	 */
	public List<String> getKeys() {
		return keys;
	}

	public DataModel getOutputDataModel() {
		return outputDataModel;
	}

	/**
	 * Whether a record has the same key values as another.
	 */
	public boolean sameKey(Record a, Record b) {
		// Both records must have the input layout; key values compare by equals, in key order.
		for (int p : keyPos) {
			if (!a.getField(p).equals(b.getField(p))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The output record of one key's records: the key values of the first, then each output.
	 */
	public DataVal[] aggregate(List<Record> group) {
		// With keys, the group must not be empty, as the key values come from its first record;
		// all its records are taken to share them.
		DataVal[] vals = new DataVal[keyPos.length + outputs.size()];
		for (int i = 0; i < keyPos.length; i++) {
			vals[i] = group.get(0).getField(keyPos[i]);
		}
		for (int i = 0; i < outputs.size(); i++) {
			vals[keyPos.length + i] = aggregate(outputs.get(i), group);
		}
		return vals;
	}

	private static DataVal aggregate(Output out, List<Record> group) {
		String fun = out.function;
		// Count is the number of records, null values included.
		if (fun.equals("count")) {
			return new IntVal(group.size());
		}
		List<DataVal> values = new ArrayList<DataVal>();
		for (Record r : group) {
			DataVal v = r.getField(out.pos);
			// All other functions see only the non-null values.
			if (v != null && !v.isNull()) {
				values.add(v);
			}
		}
		if (fun.equals("countnonnull")) {
			return new IntVal(values.size());
		}
		// With no non-null values, every function but count and countnonnull gives a typed null,
		// not an empty list or zero.
		if (values.isEmpty()) {
			return DataVal.makeVal(nullType(out.storage, fun));
		}
		if (fun.equals("pool")) {
			// The list takes the type of the first value; values keep group order.
			return new ListVal(values.get(0).getDataType(), values);
		}
		// Each value must be a list; their elements are joined in group order, one level flatter
		// than pool.
		if (fun.equals("merge")) {
			List<DataVal> merged = new ArrayList<DataVal>();
			for (DataVal v : values) {
				for (DataVal e : (ListVal) v) {
					merged.add(e);
				}
			}
			return new ListVal(((ListVal) values.get(0)).getSubDataType(), merged);
		}
		if (fun.equals("min")) {
			// Min and max use the values' natural order and return one of the values themselves,
			// keeping its type.
			return Collections.min(values);
		}
		if (fun.equals("max")) {
			return Collections.max(values);
		}
		if (fun.equals("secondlargest") || fun.equals("thirdlargest")) {
			// Equal values count once: 5, 5, 3, 1 gives 3 as second largest and 1 as third; with
			// only 5, 5 the result is a null of the values' type.
			List<DataVal> distinct = new ArrayList<DataVal>(new TreeSet<DataVal>(values).descendingSet());
			int rank = fun.equals("secondlargest") ? 1 : 2;
			return distinct.size() > rank ? distinct.get(rank) : DataVal.makeVal(nullOf(values.get(0).getDataType()));
		}
		if (fun.equals("mode")) {
			// Every value reaching the top count is returned, sorted. For 2, 1, 2, 1, 3 the result
			// is the list [1, 2].
			Map<DataVal, Integer> counts = new LinkedHashMap<DataVal, Integer>();
			int most = 0;
			for (DataVal v : values) {
				Integer c = counts.get(v);
				counts.put(v, c == null ? 1 : c + 1);
				most = Math.max(most, counts.get(v));
			}
			List<DataVal> modes = new ArrayList<DataVal>();
			for (Map.Entry<DataVal, Integer> e : counts.entrySet()) {
				if (e.getValue() == most) {
					modes.add(e.getKey());
				}
			}
			Collections.sort(modes);
			return new ListVal(values.get(0).getDataType(), modes);
		}
		// The remaining functions need numeric underlying values; they are summed as doubles.
		double[] x = new double[values.size()];
		for (int i = 0; i < x.length; i++) {
			x[i] = ((Number) values.get(i).getUnderlyingValue()).doubleValue();
		}
		double sum = 0;
		double squares = 0;
		for (double d : x) {
			sum += d;
			squares += d * d;
		}
		double mean = sum / x.length;
		if (fun.equals("sum")) {
			// An integer output rounds the double sum back, so 2 + 3 gives the integer 5.
			return out.storage == Storage.INT ? new IntVal(Math.round(sum)) : new RealVal(sum);
		}
		if (fun.equals("sumofsquares")) {
			return new RealVal(squares);
		}
		if (fun.equals("mean")) {
			return new RealVal(mean);
		}
		if (fun.equals("variance") || fun.equals("sdev")) {
			// Sample variance over n - 1, so a single value has none: 1, 2, 3 gives mean 2,
			// variance 2 / 2 = 1, sdev 1.
			if (x.length < 2) {
				return RealVal.makeNull();
			}
			double dev = 0;
			for (double d : x) {
				dev += (d - mean) * (d - mean);
			}
			double variance = dev / (x.length - 1);
			return new RealVal(fun.equals("variance") ? variance : Math.sqrt(variance));
		}
		if (fun.equals("percentile")) {
			// The median: the middle value, or the mean of the two middle values.
			java.util.Arrays.sort(x);
			// For 1, 3, 5, 7 mid is 2 and the median is (3 + 5) / 2 = 4; for 1, 3, 5 it is x[1] =
			// 3.
			int mid = x.length / 2;
			return new RealVal(x.length % 2 == 1 ? x[mid] : (x[mid - 1] + x[mid]) / 2);
		}
		// Only a name that none of the branches above knows gets here.
		throw new ComponentException(AslFunctionsProviderMessages.INVALID_FUNCTION_NAME, out.function);
	}

	private static DataVal.DataType nullOf(DataVal.DataType type) {
		// The null type is the one whose code is the negated absolute value of the type's code, so
		// a code that is already negative is kept.
		return DataVal.DataType.fromInt(-Math.abs(type.toInt()));
	}

	/** The null value's type of an output of that storage (a list for mode, pool and merge). */
	private static DataVal.DataType nullType(Storage storage, String fun) {
		// Mode, pool and merge give lists, so their empty result is a null list whatever the
		// storage.
		if (fun.equals("mode") || fun.equals("pool") || fun.equals("merge")) {
			return DataVal.DataType.NULL_LIST;
		}
		if (storage == Storage.INT) {
			return DataVal.DataType.NULL_INT;
		}
		if (storage == Storage.STRING) {
			return DataVal.DataType.NULL_STRING;
		}
		return DataVal.DataType.NULL_REAL;
	}

	/**
	 * A function's name as the configuration gives it, in lower case; the aggregate function also
	 * takes the names of its constants (STDDEV, SUM_OF_SQUAREAS).
	 */
	private static String name(String function) {
		String fun = function.toLowerCase();
		return fun.equals("stddev") ? "sdev" : fun.equals("sum_of_squareas") ? "sumofsquares" : fun;
	}

	private static String string(StructParamValue item, String name) {
		// Null when the entry is absent or not a string, so callers treat both as not given.
		Parameter p = item.get(name);
		return p == null || !(p.getValue() instanceof StringParamValue) ? null : ((StringParamValue) p.getValue()).getValue();
	}

	private static int position(Fields inFields, String name) {
		// A null input model makes every field name unknown.
		Integer pos = inFields == null ? null : inFields.getFieldPos(name);
		if (pos == null) {
			throw new ComponentException(AslFunctionsProviderMessages.INVALID_FIELD_NAME, name);
		}
		return pos;
	}

	/**
	 * The output field of a function, as the aggregate function gives it: counts are integers, sums
	 * keep integer input, means and spreads are real numbers, and the other functions give values of
	 * the input's storage (lists for mode, pool and merge).
	 */
	private static Field outputField(String function, Field in, String outName) {
		String fun = function;
		// Every output field has the input role and, unless changed below, a primitive structure.
		Field.Builder b = new Field.Builder().setName(outName).setRole(Role.INPUT).setStructure(Structure.PRIMITIVE);
		// With no input field, as for count, storage defaults to real.
		Storage storage = in == null ? Storage.REAL : in.getStorage();
		if (fun.equals("count") || fun.equals("countnonnull")) {
			return b.setStorage(Storage.INT).setMeasure(Measure.CONTINUOUS).build();
		}
		if (fun.equals("sum")) {
			return b.setStorage(storage == Storage.INT ? Storage.INT : Storage.REAL).setMeasure(Measure.CONTINUOUS).build();
		}
		if (fun.equals("mean") || fun.equals("sdev") || fun.equals("variance") || fun.equals("sumofsquares")
				|| fun.equals("percentile")) {
			return b.setStorage(Storage.REAL).setMeasure(Measure.CONTINUOUS).build();
		}
		// Other functions keep the input field's storage and measure, so min and max stay in the
		// input's type.
		b.setStorage(storage).setMeasure(in == null ? Measure.CONTINUOUS : in.getMeasure());
		if (fun.equals("mode")) {
			// The mode is a flat list of input values.
			b.setStructure(Structure.LIST).setDepth(0);
		} else if (fun.equals("pool")) {
			// Pooling list values nests them one level deeper; pooling primitives gives depth 0.
			b.setStructure(Structure.LIST).setDepth(in != null && in.getStructure() == Structure.LIST ? in.getDepth() + 1 : 0);
		} else if (fun.equals("merge")) {
			// Merging joins the lists' elements, so the depth stays that of the input lists.
			b.setStructure(Structure.LIST).setDepth(in == null ? 0 : in.getDepth());
		}
		return b.build();
	}
}
