/*
 * Scores input records with a saved Spark ML model. execute first runs preExecute, which derives
 * the output data model once and writes it out. toDataset then drops null records, applies
 * missing-value handling and builds a DataFrame of a features vector plus the remaining fields.
 * The model transforms that frame, and toRDD maps the rows back into key/value pairs, including
 * the prediction column, which are then cached. The encoders read from encoders.parquet are loaded
 * once and shared by makeEncoders and isLabelEncoded. A failure is stored through setError and
 * surfaced by getResult.
 */
package com.qualara.ae.sparkmlshell.rt;

import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.spark.SparkJobRunner;
import com.qualara.ae.sparkmlshell.Constants;
import com.qualara.ae.sparkmlshell.MLlibResult;
import com.qualara.ae.sparkmlshell.SparkMLResult;
import com.qualara.ae.sparkmlshell.encoder.Encoder;
import com.qualara.ae.sparkmlshell.encoder.EncodersReadWrite;
import com.qualara.ae.sparkmlshell.missingvalues.MissingValuesHandler;
import com.qualara.ae.sparkmlshell.rt.func.KeyValue2Row;
import com.qualara.ae.sparkmlshell.rt.func.NullRecordFilter;
import com.qualara.ae.sparkmlshell.rt.func.Row2KeyValue;
import com.qualara.ae.sparkmlshell.service.SparkFunctionDef;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.mapreduce.Binary;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.reflection.ReflectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.logging.log4j.Level;
import org.apache.spark.api.java.JavaPairRDD;
import org.apache.spark.api.java.JavaRDD;
import org.apache.spark.ml.Model;
import org.apache.spark.ml.linalg.VectorUDT;
import org.apache.spark.sql.Dataset;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.SQLContext;
import org.apache.spark.sql.types.DataTypes;
import org.apache.spark.sql.types.StructField;
import org.apache.spark.sql.types.StructType;

public class ApplyModelSparkExecution extends SparkExecution implements SparkFunctionDef.ScoringSparkFunctionDef {

	/**
	 * _1 is the function name; _3 is handed to loadModel together with the input container path.
	 */
	private Tuple3<String, String, String> tuple3;
	private DataModel outDataModel;
	/**
	 * Null until the first makeEncoders or isLabelEncoded call reads it.
	 */
	private List<Encoder> encodersList = null;
	
	public ApplyModelSparkExecution(Tuple3<String, String, String> tuple3) {
		this.tuple3 = tuple3;
	}

	@Override
	public String getName() {
		return tuple3._1();
	}

	@Override
	public Constants.FuncType getType() {
		return Constants.FuncType.applymodel;
	}

	@Override
	public SparkFunctionDef setParam(String oValue) {
		return null;
	}

	@Override
	protected Map<String, MLlibParam> initDefinedParams() {
		return null;
	}

	@Override
	protected StructType toStructType() {
		StructType type = new StructType();
		// The schema starts with one non-nullable vector column; toDataset appends the remaining
		// fields after it.
		return type.add(getFeaturesCol(), new VectorUDT(), false);
	}

	@Override
	public Dataset<Row> execute(Settings iSettings) {
		// Stored on the instance because preExecute, toDataset and the encoder helpers all read
		// settings.
		settings = iSettings;

		Dataset<Row> dataset = null;
		Dataset<Row> result = null;
		try {
			// Must run first: it fills outDataModel, which prepareHadoopConf reads to set the
			// header.
			preExecute();

			dataset = toDataset();
			Model<?> model = loadModel(tuple3._3(), settings.getInputContainerPath().asString());

			// If a later step throws, the transformed dataset is still returned, with the error
			// recorded.
			result = model.transform(dataset);
			cacheRdd(toRDD(result, model));
		} catch (Throwable e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error on applying model", e);
			}

			setError(e);
		}

		return result;
	}

	private JavaPairRDD<Binary, Binary> toRDD(Dataset<Row> ds, Model<?> model) {
		int[] inputsIndex = lookupFeaturesIndex();
		int[] remainsIndex = getRemaindsIndex(inputsIndex);
		Storage[] storages = getStorages();
		// Scoring has no target, so the target index list is empty.
		Encoder[] encoders = makeEncoders(inputsIndex, new int[] {});

		JavaPairRDD<Binary, Binary> rdd = ds.javaRDD()
																			  .mapToPair(new Row2KeyValue(inputsIndex,
																			  														remainsIndex,
																			  														storages,
																			  														encoders,
																			  														getPredictionCol(model)));
		
		return rdd;
	}

	@Override
	protected Dataset<Row> toDataset() {
		JavaPairRDD<Binary, Binary> rdd = resolveRdd();

		SQLContext context = SQLContext.getOrCreate(SparkJobRunner.getSparkContext().sc());
		StructType structType = toStructType();
		int[] inputsIndex = lookupFeaturesIndex();
		int[] remainsIndex = getRemaindsIndex(inputsIndex);

		Fields fields = settings.getInputDataModel().getFields();
		Encoder[] encoders = makeEncoders(inputsIndex, new int[] {});
		MissingValuesHandler handler = selectMissingValuesHandler();

		// append the remaining (non-feature) fields to the struct type
		for (int i = 0; i < remainsIndex.length; i++) {
			Field f = fields.getField(remainsIndex[i]);
			// Columns are typed by field: LIST fields become binary, numeric storages become
			// double, and STRING or UNKNOWN storage becomes string, all nullable.
			if (f.getStructure() == Structure.LIST) {
				structType = structType.add(f.getName(), DataTypes.BinaryType, true);
			} else {
				if (f.getStorage() != Storage.STRING && f.getStorage() != Storage.UNKNOWN) {
					structType = structType.add(f.getName(), DataTypes.DoubleType, true);
				} else {
					structType = structType.add(f.getName(), DataTypes.StringType, true);
				}
			}
		}

		// structType must line up with the rows that KeyValue2Row builds, or createDataFrame will
		// not match values to columns.
		Dataset<Row> dataset = context.createDataFrame(handler.transform(rdd.filter(new NullRecordFilter()),
																																		 settings.getInputDataModel(),
																																		 new int[] {},
																																		 inputsIndex).map(new KeyValue2Row(new int[] {},
																																		 																	 inputsIndex,
																																		 																	 remainsIndex,
																																		 																	 encoders)),
																									 structType);

		return dataset;
	}

	@Override
	protected Encoder[] makeEncoders(int[] inputsIndex, int[] targetIndex) {
		if (encodersList == null) {
			encodersList = EncodersReadWrite.read(settings.getInputContainerPath().appendPart("encoders.parquet"));
		}

		if (encodersList != null && encodersList.size() > 0) {
			// There is one slot per input field plus a last slot. An encoder whose position lies
			// past the feature list goes into that last slot. For example, with features at fields
			// [4,7,9] and 10 fields, the array has 11 slots; position 1 lands in encoders[7] and
			// position 3 in encoders[10].
			Encoder[] encoders = new Encoder[settings.getInputDataModel().getFields().getNumberOfFields() + 1];
			for (Encoder encoder : encodersList) {
				int pos = encoder.getPos();
				int index = pos < inputsIndex.length ? inputsIndex[pos] : encoders.length - 1;
				encoders[index] = encoder;
			}

			return encoders;
		}

		// Null when no encoders were read.
		return null;
	}

	@Override
	public SparkMLResult getResult() {

		return new SparkMLResult() {
			@Override
			public Iterator<MLlibResult> iterator() {
				List<MLlibResult> res = new ArrayList<MLlibResult>(2);
				res.add(new MLlibResult(settings.getOutputLocationPath(), MLlibResult.ResultType.DATA));
				res.add(new MLlibResult(settings.getOutputDataModelPath(), MLlibResult.ResultType.DATAMODEL));
				return res.iterator();
			}

			@Override
			public boolean isSuccessful() {
				// A run counts as successful only when no error was recorded and it was not
				// canceled.
				return error == null && !isCanceled();
			}

			@Override
			public boolean isCanceled() {
				return ApplyModelSparkExecution.this.isCancled();
			}

			@Override
			public Throwable getError() {
				return error;
			}

			@Override
			public Function1Unit<Collection<? extends LocInfo>> getJobResultsCallback() {
				return ApplyModelSparkExecution.this.getJobResultsCallback();
			}

		};

	}

	@Override
	public DataModel transformDataModel(Settings iSettings) {

		// Computed once: later calls ignore iSettings and return the cached model.
		if (outDataModel == null) {
			settings = iSettings;

			// Load the model and try to apply it on an empty dataframe
			// to get schema for output dataModel.
			SQLContext sc = SQLContext.getOrCreate(SparkJobRunner.getSparkContext().sc());
			Model<?> model = loadModel(tuple3._3(), settings.getInputContainerPath().asString());
			StructType inputSchema = toStructType();
			// A real transform on an empty frame is also tried, and its schema replaces this one
			// when it has at least as many columns.
			StructType outputSchema = model.transformSchema(inputSchema);
			try {
				JavaRDD<Row> emptyRDD = SparkJobRunner.getSparkContext().emptyRDD();
				StructType schema = model.transform(sc.createDataFrame(emptyRDD, inputSchema)).schema();
				if (schema.length() >= outputSchema.length()) {
					outputSchema = schema;
				}
			} catch (Exception e) {
				if (log.isEnabled(Level.DEBUG)) {
					log.debug("Faile to apply with empty data");
				}
			}

			String predictionCol = getPredictionCol(model);
			boolean labelEncoded = isLabelEncoded();

			outDataModel = settings.getInputDataModel();

			// The input schema holds only the features column, so every other output column
			// becomes a new field appended to the input data model.
			for (StructField field : outputSchema.fields()) {
				try {
					
					// fieldIndex throws when the name is absent, and that exception is the test
					// for a new column.
					inputSchema.fieldIndex(field.name());
				} catch (Exception e) {
					// field not in input schema: add it as new output field
					outDataModel = outDataModel.withFields(makeField(field, labelEncoded, predictionCol));
				}
			}

			if (log.isEnabled(Level.INFO)) {
				log.info("output datamodel:" + outDataModel.toXmlString());
			}
		}
		return outDataModel;
	}

	private Field makeField(StructField field, boolean labelEncoded, String predictionCol) {
		// New fields are prefixed, so that a column named prediction becomes $S-prediction.
		String name = "$S-" + field.name();
		// prediction field
		if (labelEncoded && predictionCol.equals(field.name())) {
			return new Field(name, Measure.DISCRETE, Storage.STRING, Role.INPUT);
		}

		if (field.dataType() == DataTypes.DoubleType || field.dataType() == DataTypes.FloatType) {
			return new Field(name, Measure.CONTINUOUS, Storage.REAL, Role.INPUT);
		} else if (field.dataType() == DataTypes.IntegerType
				   || field.dataType() == DataTypes.LongType
				   || field.dataType() == DataTypes.ShortType
				   || field.dataType() == DataTypes.ByteType
				   || field.dataType() == DataTypes.BooleanType) {
			return new Field(name, Measure.CONTINUOUS, Storage.INT, Role.INPUT);
		} else if (field.dataType() == DataTypes.StringType) {
			return new Field(name, Measure.DISCRETE, Storage.STRING, Role.INPUT);
		} else if (field.dataType() instanceof VectorUDT) {
			// The anonymous subclass sets the list structure and depth in an instance initializer.
			return new Field(name, Measure.CONTINUOUS, Storage.REAL, Role.INPUT) {
				{
					structure = Structure.LIST;
					depth = 0;
				}
			};
		} else {
			return new Field(name, Measure.UNKNONWN, Storage.UNKNOWN, Role.INPUT);
		}
	}

	private String getPredictionCol(Model<?> model) {
		String predictionCol = null;
		try {
			// A reflective call is used; any RuntimeException falls back to the name prediction.
			predictionCol = (String)ReflectionUtils.invoke(model, "getPredictionCol", false /* not private */);
		} catch (RuntimeException e) {
			if (log.isEnabled(Level.INFO)) {
				log.info("Use default prediction column name");
			}

			predictionCol = "prediction";
		}

		return predictionCol;
	}

	private boolean isLabelEncoded() {
		if (encodersList == null) {
			encodersList = EncodersReadWrite.read(settings.getInputContainerPath().appendPart("encoders.parquet"));
		}

		if (encodersList != null && encodersList.size() > 0) {
			// The label counts as encoded when some encoder position reaches past the features,
			// the same rule makeEncoders uses for the last slot. With 3 features and a highest
			// position of 3, 3 >= 3 gives true.
			int maxPos = -1;
			for (Encoder encoder : encodersList) {
				if (encoder.getPos() > maxPos) {
					maxPos = encoder.getPos();
				}
			}

			int[] inputsIndex = lookupFeaturesIndex();
			return (maxPos >= inputsIndex.length);
		}

		return false;
	}

	private void preExecute() {

		transformDataModel(settings);
		// The XML is written as part-r-0 under the output data model path.
		PropertyUtils.writeFileProperty(outDataModel.toXmlString(),
														settings.getOutputDataModelPath().appendPart("part-r-0"),
														settings.getFs());
	}

	@Override
	protected Configuration prepareHadoopConf() {
		Configuration configuration = super.prepareHadoopConf();
		// Output properties are set over the base configuration and replace any keys they share
		// with it.
		if (settings.getOutputProps() != null) {
			Map<String, String> props = settings.getOutputProps();
			for (String key : props.keySet()) {
				configuration.set(key, props.get(key));
			}
		}

		if (outDataModel != null) {
			// The header is added only once the output data model has been derived.
			configuration.set("DATAMODEL.HEADER", outDataModel.toXmlString());
		}

		return configuration;
	}


}
