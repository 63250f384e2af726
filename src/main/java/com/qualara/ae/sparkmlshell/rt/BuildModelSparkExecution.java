/*
 * Trains a Spark ML model from key/value input records and writes the requested outputs. execute
 * stores the settings and builds a DataFrame in toDataset: null records are filtered, missing
 * values are handled, and rows are built with per-field encoders. It then creates the estimator
 * named by the tuple's second element, applies user parameters, fits, and writes the model, JSON
 * and pi outputs in makeContainers. makeEncoders fills encoderList during toDataset, and saveModel
 * later writes that list next to the model. Failures are recorded with setError rather than
 * thrown, and getResult reports them together with the result list.
 */
package com.qualara.ae.sparkmlshell.rt;

import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.spark.SparkJobRunner;
import com.qualara.ae.sparkmlshell.Constants;
import com.qualara.ae.sparkmlshell.MLlibResult;
import com.qualara.ae.sparkmlshell.MLlibResultContainer;
import com.qualara.ae.sparkmlshell.SparkMLResult;
import com.qualara.ae.sparkmlshell.description.JsonDescFormatter;
import com.qualara.ae.sparkmlshell.encoder.Encoder;
import com.qualara.ae.sparkmlshell.encoder.EncodersReadWrite;
import com.qualara.ae.sparkmlshell.missingvalues.MissingValuesHandler;
import com.qualara.ae.sparkmlshell.pi.JsonPiFormatter;
import com.qualara.ae.sparkmlshell.rt.func.KeyValue2Row;
import com.qualara.ae.sparkmlshell.rt.func.NullRecordFilter;
import com.qualara.ae.sparkmlshell.service.SparkFunctionDef;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.mapreduce.Binary;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.reflection.ReflectionUtils;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.spark.api.java.JavaPairRDD;
import org.apache.spark.ml.Estimator;
import org.apache.spark.ml.Model;
import org.apache.spark.ml.linalg.VectorUDT;
import org.apache.spark.ml.param.BooleanParam;
import org.apache.spark.ml.param.DoubleArrayParam;
import org.apache.spark.ml.param.DoubleParam;
import org.apache.spark.ml.param.FloatParam;
import org.apache.spark.ml.param.IntArrayParam;
import org.apache.spark.ml.param.IntParam;
import org.apache.spark.ml.param.LongParam;
import org.apache.spark.ml.param.Param;
import org.apache.spark.ml.param.StringArrayParam;
import org.apache.spark.sql.Dataset;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.SQLContext;
import org.apache.spark.sql.types.DataTypes;
import org.apache.spark.sql.types.StructType;

public class BuildModelSparkExecution extends SparkExecution implements SparkFunctionDef.ModelingSparkFuntionDef {
	/**
	 * The first element is the function name returned by getName and used as the prefix of
	 * container names; the second names the estimator that execute creates.
	 */
	private Tuple3<String, String, String> tuple3;
	/**
	 * Set only after fit and makeContainers succeed, so it stays null when execute fails earlier.
	 */
	private List<MLlibResult> results = null;
	/**
	 * Filled by makeEncoders while the dataset is built, and read by saveModel when the model is
	 * written.
	 */
	private List<Encoder> encoderList = null;

	public BuildModelSparkExecution(Tuple3<String, String, String> tuple3) {
		this.tuple3 = tuple3;
	}

	@Override
	public String getName() {
		return tuple3._1();
	}

	@Override
	public Constants.FuncType getType() {
		return Constants.FuncType.buildmodel;
	}

	@Override
	public SparkFunctionDef setParam(String name) {

		return null;
	}

	@Override
	public Model<?> execute(Settings settings) {
		// Stored first because toDataset, setParams and makeContainers all read it.
		this.settings = settings;
		Model<?> model = null;
		Dataset<Row> dataset = null;
		try {

			dataset = toDataset();
			Estimator<?> estimator = createEstimator(tuple3._2());
			estimator = setParams(estimator);

			// Fitting triggers the dataset's transformations, so data errors from the encoders or
			// the missing-value handler surface here.
			model = estimator.fit(dataset);

			results = makeContainers(estimator, model);

		} catch (Throwable e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error on building model", e);
			}
			setError(e);
		} finally {
			// Runs in finally so the dataset is released whether or not fitting succeeded.
			if (dataset != null) {
				dataset.unpersist();
			}
		}

		return model;
	}

	/**
	 * Only the output keys "model", "json" and "pi" produce a container, and other keys are
	 * ignored. Each container id is name + key + "model", so a function named kmeans with key json
	 * gives "kmeansjsonmodel".
	 */
	private List<MLlibResult> makeContainers(Estimator<?> estimator, Model<?> model) {
		List<MLlibResult> results = new ArrayList<MLlibResult>();
		Map<String, Path> containers = settings.getOutputContainerPath();
		for (String name : containers.keySet()) {
			if (name.equals("model")) {
				results.add(
						MLlibResultContainer.createBinContainer(getName() + name + "model", containers.get(name), name));
				saveModel(model, containers.get(name));
			} else if (name.equals("json")) {
				results.add(MLlibResultContainer.createTextContainer(getName() + name + "model", containers.get(name),
						name));
				String text = JsonDescFormatter.toJson(tuple3._1(), model);
				// A null description skips writing model.json, but the container has already been
				// added to the results.
				if (text != null) {
					PropertyUtils.writeFileProperty(text, containers.get(name).appendPart("model.json"),
							settings.getFs());
				}
			} else if (name.equals("pi")) {
				// A pi container is added only when the formatter supports this function name;
				// otherwise the key yields nothing.
				if (JsonPiFormatter.canGeneratePi(getName())) {
					results.add(MLlibResultContainer.createPiContainer(getName() + name + "model",
							containers.get(name), name, JsonPiFormatter.toJson(getName(), model)));
				}
			}
		}
		return results;
	}

	/**
	 * Writes the model to the given path, then writes any encoders as encoders.parquet beneath it.
	 * When a FileSystemAuth service is registered, the write runs under the configured hdfs.user
	 * and hdfs.keytab; otherwise it runs directly.
	 */
	private void saveModel(Model<?> model, Path path) {
		FileSystemAuth.Callback<Void> func = new FileSystemAuth.Callback<Void>() {

			@Override
			public Void call() throws FileSystemException {
				// Model itself declares no save method, so save is invoked reflectively with the
				// path as a string.
				ReflectionUtils.invoke(model, "save", false, path.asString());

				if (encoderList != null && !encoderList.isEmpty()) {
					EncodersReadWrite.write(encoderList, path.appendPart("encoders.parquet"));
				}

				return null;
			}

		};

		FileSystemAuth fsa = (FileSystemAuth) ServiceRegistrar.get().getServiceOrNull(FileSystemAuth.class);
		if (fsa != null) {
			fsa.nonImpersonatedAuth(Config.getString("hdfs.user"), Config.getString("hdfs.keytab"), func);
		} else {
			func.call();
		}

	}

	@Override
	protected Map<String, MLlibParam> initDefinedParams() {
		return null;
	}

	@Override
	public SparkMLResult getResult() {
		// The returned view reads the fields each time it is called, so it reflects the state
		// after the latest execute.
		return new SparkMLResult() {

			@Override
			public Iterator<MLlibResult> iterator() {
				return results.iterator();
			}

			@Override
			public boolean isSuccessful() {
				// Success requires both that no error was recorded and that the execution was not
				// canceled.
				return error == null && !isCanceled();
			}

			@Override
			public boolean isCanceled() {
				return BuildModelSparkExecution.this.isCancled();
			}

			@Override
			public Throwable getError() {
				return error;
			}

			@Override
			public Function1Unit<Collection<? extends LocInfo>> getJobResultsCallback() {
				return null;
			}

		};
	}

	@Override
	public DataModel transformDataModel(Settings settings) {
		return null;
	}

	@Override
	protected StructType toStructType() {
		StructType type = new StructType();

		// The label column is added only when a label field exists, and it comes before the
		// feature vector column.
		int[] label = lookupLabelIndex();
		if (label.length > 0) {
			type = type.add(getLabelCol(), DataTypes.DoubleType, true);
		}

		type = type.add(getFeaturesCol(), new VectorUDT(), false);

		return type;
	}

	@Override
	protected Dataset<Row> toDataset() {
		JavaPairRDD<Binary, Binary> rdd = resolveRdd();
		SQLContext context = SQLContext.getOrCreate(SparkJobRunner.getSparkContext().sc());
		StructType structType = toStructType();

		// The label and feature indexes are looked up once and shared by the encoders, the
		// missing-value handler and the row mapping so that all three agree on field positions.
		int[] targetIndex = lookupLabelIndex();
		int[] inputsIndex = lookupFeaturesIndex();
		Encoder[] encoders = makeEncoders(inputsIndex, targetIndex);

		MissingValuesHandler handler = selectMissingValuesHandler();

		// The order is: drop null records, apply the missing-value handler, then convert each
		// key/value pair to a Row matching the schema built above.
		return context.createDataFrame(handler
				.transform(rdd.filter(new NullRecordFilter()), settings.getInputDataModel(), targetIndex, inputsIndex)
				.map(new KeyValue2Row(targetIndex, inputsIndex, encoders)), structType);
	}

	@Override
	protected Encoder[] makeEncoders(int[] inputsIndex, int[] targetIndex) {
		// With no inputs or a null target, null is returned and encoderList keeps its earlier
		// value.
		if (inputsIndex == null || inputsIndex.length == 0 || targetIndex == null) {
			return null;
		}
		int[] fieldIndex = null;
		// Targets are appended after the inputs. For example, inputs {2,5} and target {0} give
		// fieldIndex {2,5,0}.
		if (targetIndex.length == 0) {
			fieldIndex = inputsIndex;
		} else {
			fieldIndex = new int[inputsIndex.length + targetIndex.length];
			System.arraycopy(inputsIndex, 0, fieldIndex, 0, inputsIndex.length);
			System.arraycopy(targetIndex, 0, fieldIndex, inputsIndex.length, targetIndex.length);
		}

		Fields fields = settings.getInputDataModel().getFields();
		// The array is sized to all fields of the data model and indexed by field position, so
		// fields that are not selected stay null.
		Encoder[] encoders = new Encoder[fields.getNumberOfFields()];
		encoderList = new ArrayList<>();

		int index;
		for (int i = 0; i < fieldIndex.length; i++) {
			index = fieldIndex[i];

			// Encoder.build receives the position in fieldIndex as well as the field index; in the
			// example, field 0 is built with position 2, and because 2 is at least the 2 inputs it
			// is marked as an ordinal.
			encoders[index] = Encoder.build(i, fields, index);
			if (encoders[index] != null) {
				// target fields follow the inputs and are encoded as ordinals
				if (i >= inputsIndex.length) {
					encoders[index].setOrdinal(true);
				}
				encoderList.add(encoders[index]);
			}
		}

		return encoders;
	}

	/**
	 * Applies the "params" struct to the estimator. The three column names go through reflective
	 * setters, and every other name is matched to the estimator's Param and converted according to
	 * its Spark type. A parameter that fails to convert is logged and skipped, so the remaining
	 * ones are still applied.
	 */
	protected Estimator<?> setParams(Estimator<?> est) {
		Parameter param = settings.getParameter("params");
		if (param == null || param.getValueAs(StructParamValue.class) == null) {
			return est;
		}
		StructParamValue structpv = param.getValueAs(StructParamValue.class);
		Iterator<Parameter> its = structpv.iterator();
		Parameter p = null;
		while (its.hasNext()) {
			try {
				p = its.next();
				String name = p.getName();
				if (name.equals("labelCol")) {
					String value = p.getValueAs(StringParamValue.class).getValue();
					ReflectionUtils.invoke(est, "setLabelCol", true, value);
				} else if (name.equals("featuresCol")) {
					String value = p.getValueAs(StringParamValue.class).getValue();
					ReflectionUtils.invoke(est, "setFeaturesCol", true, value);
				} else if (name.equals("predictionCol")) {
					String value = p.getValueAs(StringParamValue.class).getValue();
					ReflectionUtils.invoke(est, "setPredictionCol", true, value);
				} else {
					Param mlParam = est.getParam(name);
					if (mlParam instanceof BooleanParam) {
						Boolean b = p.getValueAs(BoolParamValue.class).getValue();
						est.set(mlParam, b);
					} else if (mlParam instanceof DoubleParam) {
						Double d = p.getValueAs(RealParamValue.class).getValue();
						est.set(mlParam, d);
					} else if (mlParam instanceof FloatParam) {
						Double d = p.getValueAs(RealParamValue.class).getValue();
						// The real value is narrowed to a float.
						est.set(mlParam, d.floatValue());
					} else if (mlParam instanceof IntParam) {
						Long l = p.getValueAs(IntParamValue.class).getValue();
						// intValue keeps only the low 32 bits, so a value outside the int range
						// changes.
						est.set(mlParam, l.intValue());
					} else if (mlParam instanceof LongParam) {
						Long l = p.getValueAs(IntParamValue.class).getValue();
						est.set(mlParam, l);
					} else if (mlParam instanceof DoubleArrayParam) {
						ListParamValue lp = p.getValueAs(ListParamValue.class);
						Iterator<ParamValue> pvIts = lp.iterator();
						// The array is sized from the list length, and the loop stops at that
						// length even if the iterator yields more.
						double[] d = new double[(int) lp.length()];
						int count = 0;
						while (pvIts.hasNext() && count < d.length) {
							d[count++] = (double) pvIts.next().getRawValue();
						}
						est.set(mlParam, d);
					} else if (mlParam instanceof IntArrayParam) {
						ListParamValue lp = p.getValueAs(ListParamValue.class);
						Iterator<ParamValue> pvIts = lp.iterator();
						int[] d = new int[(int) lp.length()];
						int count = 0;
						while (pvIts.hasNext() && count < d.length) {
							d[count++] = ((Long) pvIts.next().getRawValue()).intValue();
						}
						est.set(mlParam, d);
					} else if (mlParam instanceof StringArrayParam) {
						ListParamValue lp = p.getValueAs(ListParamValue.class);
						Iterator<ParamValue> pvIts = lp.iterator();
						List<String> ll = new ArrayList<String>();
						while (pvIts.hasNext()) {
							ll.add((String) pvIts.next().getRawValue());
						}
						String[] d = ll.toArray(new String[0]);
						est.set(mlParam, d);

					} else if (mlParam != null) {
						String s = p.getValueAs(StringParamValue.class).getValue();
						est.set(mlParam, s);
					} else {
						if (log.isEnabled(Level.WARN)) {
							log.warn("No param " + name + " in" + est.getClass().getName());
						}
					}
				}
			} catch (Exception e) {
				if (log.isEnabled(Level.ERROR)) {
					log.error("Paramter " + p.getName() + " has a incrrecot data type", e);
				}
			}

		}
		// Logs every estimator parameter with its final value after the overrides.
		if (log.isEnabled(Level.INFO)) {
			log.info("Params" + est.explainParams());
		}
		return est;
	}

}
