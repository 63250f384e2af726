/*
 * Runs a Python script as a child process that talks back to the JVM through a Py4J gateway, whose
 * entry point is an ExecutionContext, and collects what the script produced. init builds the
 * context, makes a random secret and starts the gateway. execute picks the interpreter, writes the
 * script to a per-execution temp file and puts the gateway port and secret in the child's
 * environment. It then runs the process while two threads copy stdout and stderr into buffers and
 * the listener. postExec passes data, data-model and container passages to the listener, and
 * cleanup stops the process and gateway and deletes the temp file.
 */
package com.qualara.ae.pyspark.submit;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.pyspark.deploy.PythonResolver;
import com.qualara.ae.pysparkshell.i18n.Messages;
import com.qualara.ae.spark.SparkJobRunner;
import com.qualara.ae.spark.SparkListener;
import com.qualara.ae.spark.jobs.py.ShellUtils;
import com.qualara.ae.spark.utils.SparkJobMonitor;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.utilities.collections.IterableUtils;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.control.Cancelable;
import com.qualara.utilities.env.EnvUtils;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.FileUtils;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import py4j.GatewayServer;

/**
 * Run the PySpark script<br>
 * All the communication between scripts and Java is handled by the
 * {@link ExecutionContext}<br>
 * The output from standard out is captured line by line and appended to the
 * output message<br>
 * When the exit value is normal, the passage stored to the context will be
 * processed as the success passage by the {@link PySparkExecutionListener} When
 * the process is cancelled, the {@link PySparkExecutionListener#onCancel()} is
 * invoked
 *
 */
public class PySparkExecutor implements Cancelable {

	private static final Logger log = LogManager.getLogger(PySparkExecutor.class);
	/**
	 * Listens from init onward until cleanup shuts it down; its listening port reaches the child
	 * as PYSPARK_GATEWAY_PORT.
	 */
	private GatewayServer gatewayServer = null;
	/**
	 * Exposed to the Python side as the gateway entry point; also carries properties such as the
	 * script and the temp file for cleanup to delete.
	 */
	protected ExecutionContext context;
	protected Process process;
	/**
	 * Null until interalExec finishes, and -1 when starting or waiting on the process threw.
	 */
	private Integer exitValue = null;
	/**
	 * Set only by interalExec on failure; getError prefers its message over captured stderr.
	 */
	private PySparkException cause;

	private PySparkExecutionListener listener;
	private StringBuilder outputMsg = new StringBuilder();
	private StringBuilder errorMsg = new StringBuilder();
	/**
	 * The execution id followed by the random token; used as the gateway auth token and passed to
	 * the child as PYSPARK_GATEWAY_SECRET.
	 */
	private String secret = null;
	/**
	 * Both pumps are joined before the exit value is read, so the buffers hold every line by then.
	 */
	private Thread outputPump;
	private Thread errorPump;

	public PySparkExecutor setExecutionListener(
			PySparkExecutionListener listener) {
		this.listener = listener;
		return this;
	}

	public PySparkExecutor init(String executionId, ContextProperties props) {
		context = new ExecutionContext().setExecutionId(executionId).setProps(
				props);

		// createSecret yields 32 random bytes, which Base64 URL encoding without padding turns
		// into 43 characters appended after the id.
		secret = executionId + createSecret();
		try {
			// Building with an auth token needs a py4j that has the builder; if that method is
			// missing, a server without a token is started instead on a new free port.
			gatewayServer = new GatewayServer.GatewayServerBuilder()
					.entryPoint(context).javaPort(ShellUtils.findAvaiblePort())
					.authToken(secret).build();
			if (log.isEnabled(Level.INFO)) {
				log.info("gatewayServer created with an authToken.");
			}
		} catch (NoSuchMethodError error) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Try to start the old GatewayServer instance."
						+ error);
			}
			gatewayServer = new GatewayServer(context,
					ShellUtils.findAvaiblePort());
			if (log.isEnabled(Level.INFO)) {
				log.info("Old methd GatewayServer");
			}
		} catch (Exception ex) {
			if (log.isEnabled(Level.ERROR)) {
				log.error(ex);
			}
			throw new LocException(
					ApplicationCode.ANALYTIC_EXECUTION_UNKNOWN, ex);
		} catch (Error ex) {
			gatewayServer = new GatewayServer(context,
					ShellUtils.findAvaiblePort());
			if (log.isEnabled(Level.INFO)) {
				log.info(ex);
			}
		}
		gatewayServer.start();
		return this;
	}

	public PySparkExecutor init(String executionId, ContextProperties props,
			Passage... passages) {
		// The passages are added only once the context exists.
		init(executionId, props).addInPassage(passages);
		return this;
	}

	/**
	 * Does nothing before init, because the context is still null.
	 */
	public PySparkExecutor addInPassage(Passage... passages) {
		if (context != null) {
			context.addIn(passages);
		}
		return this;
	}

	public PySparkExecutor addInPassage(Collection<Passage> passages) {
		if (context != null) {
			context.addIn(passages);
		}
		return this;
	}

	/**
	 * Registers the monitor with the shared SparkListener under this id; removeSparkMonitor must
	 * be given the same id to remove it.
	 */
	public PySparkExecutor addSparkMonitor(String executionId,
			SparkJobMonitor monitor) {
		SparkListener.getInstance().addJobListener(executionId, monitor);
		return this;
	}

	public void removeSparkMonitor(String executionId) {
		SparkListener.getInstance().removeListener(executionId);
	}

	/**
	 * init must have run first, because prepareEnv reads the gateway port and the secret. Failures
	 * of the script itself are recorded in exitValue and cause rather than thrown. The finally
	 * block releases the process, gateway and temp file on every path.
	 */
	public PySparkExecutor execute() {
		try {
			String pythonExec = resolvePythonExec();
			CmdLine cmd = createCmd(pythonExec);
			ProcessBuilder builder = new ProcessBuilder(cmd.toCmd());
			Map<String, String> env = builder.environment();
			prepareEnv(env);

			interalExec(builder);
			postExec();
		} catch (LocException e) {
			throw e;
		} catch (Error e) {
			throw new LocException(
					ApplicationCode.ANALYTIC_EXECUTION_UNKNOWN, e);
		} finally {
			cleanup();
		}
		return this;
	}

	/**
	 * The context is told to cancel only when a process was started; the listener is notified
	 * either way before cleanup tears everything down.
	 */
	@Override
	public void cancel() {
		if (process != null) {
			context.cancel();
		}

		if (listener != null) {
			listener.onCancel();
		}
		cleanup();
	}

	/**
	 * Returns a live view that reads the executor's fields on each call, so a call made before
	 * execute returns shows partial output and a null exit value.
	 */
	public PySparkExecutionResult getExecutionResult() {
		return new PySparkExecutionResult() {
			@Override
			public Iterator<Passage> iterator() {
				if (context == null) {
					return IterableUtils.asIterator(new Passage[0]);
				}
				return context.getOutputPassages();
			}

			@Override
			public boolean isCanceled() {
				if (context == null) {
					return false;
				} else {
					return context.isCanceled();
				}
			}

			@Override
			public String getMessage() {
				// The OUTPUT passages, joined with no separator, then a newline, then the captured
				// stdout.
				return StringfyMessage(Passage.Type.OUTPUT) + "\n"
						+ outputMsg.toString();
			}

			@Override
			public PySparkException getException() {
				return cause;
			}

			@Override
			public boolean isSuccessful() {
				// A null exit value, meaning the process has not finished, counts as failure, as
				// does cancellation.
				return exitValue != null && exitValue.intValue() == 0
						&& !isCanceled();
			}

			@Override
			public String getError() {
				// A recorded cause replaces stderr entirely. Without a cause, empty stderr gives
				// an empty string with no ERROR passage header.
				if (cause != null) {
					return StringfyMessage(Passage.Type.ERROR) + "\n"
							+ cause.getLocalizedMessage();
				}
				String errorText = errorMsg.toString();
				return errorText.isEmpty() ? errorText : StringfyMessage(Passage.Type.ERROR)
						+ "\n" + errorText;
			}

			@Override
			public Integer exitValue() {
				return exitValue;
			}
		};
	}

	/**
	 * Cleanup for the executor
	 */
	protected void cleanup() {
		// Errors from destroy are swallowed so that the gateway shutdown and temp-file deletion
		// still run.
		if (process != null) {
			try {
				process.destroy();
			} catch (Exception e) {
			}
		}
		if (gatewayServer != null) {
			gatewayServer.shutdown();
			if (log.isEnabled(Level.INFO)) {
				log.info("Closed the gateway server.");
			}
		}
		// Deletes the per-execution folder when createCmd created it, and otherwise only the
		// script file.
		FileUtils.deleteFolder((File) context.getProperties().getAs(
				"pyTempFile", File.class));
	}

	/**
	 * The pumps must start before waitFor so the child never blocks on a full pipe. Any Throwable,
	 * including an interrupt, sets the exit value to -1 and wraps the stderr gathered so far.
	 */
	protected void interalExec(ProcessBuilder builder) {
		try {
			process = builder.start();
			processOutput();
			process.waitFor();
			outputPump.join();
			errorPump.join();
			exitValue = process.exitValue();
		} catch (Throwable e) {
			exitValue = -1;
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error on executing the script");
			}
			cause = new PySparkException(Messages.ERROR_EXECUTING_SCRIPT, e,
					this.errorMsg.toString());
		} finally {
			if (log.isEnabled(Level.INFO)) {
				log.info("python process exit with return value:" + exitValue);
			}
		}
	}

	/**
	 * This method will apply the listener after successful execution
	 */
	protected void postExec() {
		// interalExec always sets exitValue before this runs, so unboxing it is not reached with
		// null here. Null passages are filtered out.
		if (this.listener != null && exitValue.intValue() == 0 && cause == null) {
			this.listener.onSucessful(context
					.filter(new Function1<Passage, Boolean>() {
						@Override
						public Boolean apply(Passage p) {
							if (p == null) {
								return Boolean.FALSE;
							}
							Passage.Type t = p.getMsgType();
							return t == Passage.Type.DATA
									|| t == Passage.Type.DATAMODEL
									|| t == Passage.Type.CONTAINER;
						}
					}));
		}
	}

	private void processOutput() {
		// Each stdout line goes to the listener, then into outputMsg with a newline, then to the
		// log.
		outputPump = new PumpHandler(process.getInputStream(), new Function1Unit<String>() {
			@Override
			public void apply(String t) {
				if (listener != null) {
					listener.onOutput(t);
				}
				outputMsg.append(t).append("\n");
				if (log.isEnabled(Level.INFO)) {
					log.info("PySpark output:" + t);
				}
			}
		});
		outputPump.start();

		errorPump = new PumpHandler(process.getErrorStream(), new Function1Unit<String>() {
			@Override
			public void apply(String t) {
				// The listener receives the current cause, which is still null while the process
				// runs normally.
				if (listener != null) {
					listener.onError(t, cause);

				}
				// Blank stderr lines still reach the listener and the log but are not buffered, so
				// a run that only prints blank lines leaves getError empty.
				if (!StringUtils.isEmpty(t)) {
					errorMsg.append(t).append("\n");
				}
				if (log.isEnabled(Level.INFO)) {
					log.info("PySpark error:" + t);
				}
			}
		});
		errorPump.start();
	}

	/**
	 * Reads the stream as UTF-8 lines until end of stream, which matches the PYTHONIOENCODING set
	 * in prepareEnv. An IOException ends the pump quietly, and the reader is always closed.
	 */
	private static class PumpHandler extends Thread {
		private InputStream in;
		private Function1Unit<String> func;

		public PumpHandler(InputStream in, Function1Unit<String> func) {
			this.in = in;
			this.func = func;
		}

		public void run() {
			LineNumberReader reader = null;
			String str = null;
			try {
				reader = new LineNumberReader(new InputStreamReader(in, "UTF-8"));
				while ((str = reader.readLine()) != null) {
					func.apply(str);
				}
			} catch (IOException e) {
				if (log.isEnabled(Level.INFO)) {
					log.info("Error on pump stream.");
				}
			} finally {
				IOUtils.close(new Closeable[] { reader }); // closing stream
			}
		}
	}

	/**
	 * Concatenates the msg of every passage of the given type with no separator. The filter result
	 * is discarded; the filter is used only to visit the passages. Returns an empty string before
	 * init.
	 */
	private String StringfyMessage(final Passage.Type type) {
		if (context == null) {
			return "";
		}
		final StringBuilder sb = new StringBuilder();
		context.filter(new Function1<Passage, Boolean>() {
			@Override
			public Boolean apply(Passage p) {
				Boolean rtn = p.getMsgType() == type;
				if (rtn) {
					sb.append(p.getMsg());
				}
				return rtn;
			}
		});
		return sb.toString();
	}

	/**
	 * The script always runs from <engine temp>/<executionId>/as.py. When isFile is true, the
	 * script property is a path whose content is copied through the FileSystemProvider; otherwise
	 * it is the script text, written as UTF-8. A failed write is only logged, and the command is
	 * still built with that path.
	 */
	private CmdLine createCmd(String pythonExec) {
		Boolean isFile = (Boolean) context.getProperties().getBoolean(
				PySparkNames.ISFILE);
		String script = (String) context.getProperties().getAsString("script");
		PathService ps = (PathService) ServiceRegistrar.get().getService(PathService.class);
		Path tempFilesPath = ps.getAnalyticEngineTempPath()
				.appendPart(context.getExecutionId()).appendPart("as.py");
		File file = new File(tempFilesPath.asString());
		File parentFile = file.getParentFile();
		// Recording the folder only when it was created here means cleanup removes what this run
		// made and leaves an existing folder in place.
		if (!parentFile.exists()) {
			parentFile.mkdirs();
			context.getProperties().put("pyTempFile", parentFile);
		} else {
			context.getProperties().put("pyTempFile", file);
		}
		if (!Boolean.TRUE.equals(isFile)) {
			try {
				IOUtils.writeFile(file, script.getBytes("UTF-8"));
			} catch (Exception e) {
				if (log.isEnabled(Level.WARN)) {
					log.warn("Cannot save the script", e);
				}
			}
		} else {
			Path p = new Path(script);
			FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(
					FileSystemProvider.class);
			InputStream is = fs.readFile(p);
			try {
				IOUtils.writeFile(file, is);
			} catch (IOException e) {
				if (log.isEnabled(Level.WARN)) {
					log.warn("Cannot save the script", e);
				}
			}
		}
		CmdLine cmd = new CmdLine(pythonExec, true);
		cmd.addArgument(tempFilesPath.asString());
		return cmd;
	}

	/**
	 * Compares the first three characters of the Spark version as a number: "2.4.5" gives 2.4, so
	 * the result is true; "1.3.1" gives 1.3, so it is false. A prefix that does not parse gives
	 * false.
	 */
	private boolean isAutoConvert() {
		String ver = SparkJobRunner.getSparkContext().sc().version();
		if (ver != null) {
			Double d = StringUtils.toDouble(ver.trim().substring(0, 3));
			if (d != null) {
				// For version.compareTo("1.4") >=0
				return Double.compare(d, 1.4) >= 0;
			}
		}
		return false;
	}

	/**
	 * PYTHONUNBUFFERED makes printed lines reach the pumps as they are written. The gateway port
	 * and secret let the script connect back to the context.
	 */
	private void prepareEnv(Map<String, String> env) {
		// put Python into the environment
		String path = PythonResolver.get().getPythonPath();
		env.put("PYTHONPATH", path);
		env.put("PYTHONUNBUFFERED", "YES");
		env.put("PYSPARK_GATEWAY_PORT",
				String.valueOf(gatewayServer.getListeningPort()));
		env.put("AUTO_CONVERT", String.valueOf(isAutoConvert()));
		env.put("PYTHONIOENCODING", "UTF-8");

		env.put("PYSPARK_GATEWAY_SECRET", secret);
		String ugi = (String) context.getProperties().getAsString(
				"hadoop.job.ugi");
		if (ugi != null) {
			env.put("HADOOP_JOB_UGI", ugi);
		}
		String pythonExec = Config
				.getString(PySparkNames.SPARK_DRIVER_PYTHON);
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("pythonExec:::" + pythonExec);
		}
		// For "/opt/py/bin/python", dropLast gives "/opt/py/bin", which EnvUtils.resolvePath turns
		// into a library-path variable for the child. The same executable is set for both
		// PYSPARK_PYTHON and PYSPARK_DRIVER_PYTHON.
		if (!StringUtils.isEmpty(pythonExec)) {
			Tuple2<String, String> resolved = EnvUtils.resolvePath(new Path(
					pythonExec).dropLast().asString());
			if (resolved != null) {
				env.put(resolved._1(), resolved._2());
				if (log.isEnabled(Level.DEBUG)) {
					log.debug("All LD_LIBRARY_PATH:" + resolved);
				}
			}

			env.put("PYSPARK_PYTHON", pythonExec);
			env.put("PYSPARK_DRIVER_PYTHON", pythonExec);
		}
	}

	/**
	 * For "/opt/py/bin", which must exist as a file or directory, this returns "/opt/py/lib" when
	 * that is a directory, and null otherwise.
	 */
	private String getLD_LIBRARY_PATH(String pythonExecPath) {
		File pythonBinFile = new File(pythonExecPath);
		String pythonBinFileParent = null;
		File shareLibDir = null;
		if (pythonBinFile.isDirectory() || pythonBinFile.isFile()) {
			shareLibDir = new File(pythonBinFile.getParentFile(), "lib");
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("shareLibDir:::" + shareLibDir.getAbsolutePath());
			}
		}
		if (log.isEnabled(Level.INFO)) {
			log.info("LD_LIBRARY_PATH:" + shareLibDir.getAbsolutePath());
		}
		if (shareLibDir.isDirectory()) {
			return shareLibDir.getAbsolutePath();
		}
		if (log.isEnabled(Level.WARN)) {
			log.warn("LD_LIBRARY_PATH is not a directory");
		}

		return null;
	}

	/**
	 * Chooses the variable by OS name: Path or PATH on Windows, LD_LIBRARY_PATH on Linux,
	 * DYLD_LIBRARY_PATH on macOS, and null for any other OS. On Linux, "/opt/py/bin" with
	 * LD_LIBRARY_PATH "/usr/lib" gives "/opt/py/bin:/usr/lib:/opt/py/lib" when the lib folder
	 * exists.
	 */
	private Tuple2<String, String> resolvePath(String pythonExecPath) {
		String localpythonExecPath = pythonExecPath;
		if (!StringUtils.isEmpty(pythonExecPath)) {
			String key = null;
			String val = null;
			if (log.isEnabled(Level.INFO)) {
				log.info("resolvePath:" + pythonExecPath);
			}
			String osName = System.getProperty("os.name").toLowerCase();
			// On Windows, Path is read first; when it is unset, the key switches to PATH, which is
			// read below.
			if (osName.contains("windows")) {
				key = "Path";
				val = System.getenv(key);
				if (val == null) {
					key = "PATH";
				}
			} else if (osName.contains("linux")) {
				key = "LD_LIBRARY_PATH";
			} else if (osName.contains("mac")) {
				key = "DYLD_LIBRARY_PATH";
			}
			if (key != null) {
				if (val == null) {
					val = System.getenv(key);
				}
				if (val != null) {
					pythonExecPath = pythonExecPath + File.pathSeparatorChar
							+ val;
				}
				String defaultLib = getLD_LIBRARY_PATH(localpythonExecPath);
				if (defaultLib != null) {
					pythonExecPath = pythonExecPath + File.pathSeparatorChar
							+ defaultLib;
				}
				return new Tuple2<String, String>(key, pythonExecPath);
			}
		}
		return null;
	}

	/**
	 * Falls back to the bare name "python", which is resolved through the child's PATH when the
	 * process starts.
	 */
	private String resolvePythonExec() {
		String pythonExec = Config
				.getString(PySparkNames.SPARK_DRIVER_PYTHON);
		if (StringUtils.isEmpty(pythonExec)) {
			if (log.isEnabled(Level.WARN)) {
				log.warn(Messages.NO_EXECUTABLE);
			}
			pythonExec = "python";
		}
		return pythonExec;
	}

	/**
	 * Draws 256 bits, that is 32 bytes, from SecureRandom.
	 */
	private String createSecret() {
		final int bits = 256;

		SecureRandom rnd = new SecureRandom();
		byte[] secretBytes = new byte[bits / java.lang.Byte.SIZE];
		rnd.nextBytes(secretBytes);

		return Base64.getUrlEncoder().withoutPadding().encodeToString(secretBytes);
	}

}
