/*
 * Helpers for a PySpark shell step that move data models and model containers between the engine
 * and a PySpark job. getOutputDataModel runs the PySpark executor with the input data model as an
 * XML passage and parses the first data-model passage the job returns. generateInputContainer
 * unpacks a zip container into content passages plus files under an HDFS path, and
 * constuctOutContainer goes the other way, zipping files found under a passage's path together
 * with CSV content passages. Failures surface as PySparkException or LocException carrying
 * Messages codes, and the remaining helpers pick a port, wrap one CSV string in a container and
 * size a job monitor.
 */
package com.qualara.ae.spark.jobs.py;

import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.hadoopcommon.ConfigUtils;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.pyspark.submit.Passage;
import com.qualara.ae.pyspark.submit.PySparkException;
import com.qualara.ae.pyspark.submit.PySparkExecutionResult;
import com.qualara.ae.pyspark.submit.PySparkExecutor;
import com.qualara.ae.pyspark.submit.PySparkJobMonitor;
import com.qualara.ae.pysparkshell.i18n.Messages;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.spark.RDDResolver;
import com.qualara.ae.spark.utils.SparkJobMonitor;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.container.zip.ZipReadContainer;
import com.qualara.analyticframework.api.container.zip.ZipWriteContainer;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.container.ContainerUtils;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ShellUtils
{

	private static final Logger log = LogManager.getLogger(ShellUtils.class);

	/**
	 * Runs a PySpark job only to get its output data model. The caller's properties map is
	 * changed: "execution.datamodel.path" is set to the temp location plus output/datamodel and
	 * stays there afterwards. Throws ERROR_CREATE_DATAMODEL if the job fails or its model XML
	 * cannot be parsed, and NO_OUTPUT_DATAMODEL if no DATAMODEL passage comes back.
	 */
	@SuppressWarnings("PMD.CloseResource")
	public static DataModel getOutputDataModel(DataModel inputDataModel, Path contextPath, String executionId,
			ContextProperties properties)
	{
		boolean hasDataModel = false;
		DataModel out = new DataModel();
		PySparkExecutor sparkExecutor = new PySparkExecutor();
		Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath, executionId);
		// Set before init, which receives this same properties map.
		properties.put("execution.datamodel.path", fullTempLocation.appendPart("output").appendPart("datamodel")
				.asAbsolute().asString());

		// With a null input model no passage is added, so the job starts without an input model.
		Passage dataModelPassage = null;
		if (inputDataModel != null)
		{
			dataModelPassage = new Passage(inputDataModel.toXmlString(), Passage.Type.DATAMODEL);
		}

		sparkExecutor.init(executionId, properties);

		if (dataModelPassage != null)
		{
			sparkExecutor.addInPassage(dataModelPassage);
		}

		if (log.isEnabled(Level.INFO))
		{
			log.info("input DM:" + dataModelPassage);
		}

		PySparkExecutionResult result = sparkExecutor.execute().getExecutionResult();

		// The constructor that takes a cause is used only when the result holds one; the job's
		// error text is passed on in both branches.
		if (!result.isSuccessful())
		{
			if (result.getException() != null)
			{
				throw new PySparkException(Messages.ERROR_CREATE_DATAMODEL, result.getException(), result.getError());
			}
			else
			{
				throw new PySparkException(Messages.ERROR_CREATE_DATAMODEL, result.getError());
			}
		}

		Passage p;
		Iterator<Passage> its = result.iterator();
		while (its.hasNext())
		{
			p = its.next();
			// Passages of any other type are skipped.
			if (p.getMsgType() != Passage.Type.DATAMODEL)
			{
				continue;
			}

			try
			{
				// Parsed first with the flag true; the log text calls a failure here a validation
				// error, and the XML is then parsed again with false, so only a failure of that
				// second attempt aborts the call.
				out.fromXMLString(p.getMsg(), true);
			}
			catch (Exception e)
			{
				if (log.isEnabled(Level.ERROR))
				{
					log.error("Error on validting DM", e);
				}
				try
				{
					out.fromXMLString(p.getMsg(), false);
				}
				catch (Exception ex)
				{
					if (log.isEnabled(Level.ERROR))
					{
						log.error("Error on creating DM", ex);
					}
					throw new PySparkException(Messages.ERROR_CREATE_DATAMODEL, ex, result.getError());
				}
			}

			// only the first datamodel is used
			hasDataModel = true;
			// Stopping here means any later DATAMODEL passages are ignored, even if they would
			// parse.
			break;
		}

		if (hasDataModel)
		{
			return out;
		}
		// Reached when the loop found no DATAMODEL passage at all.
		throw new PySparkException(Messages.NO_OUTPUT_DATAMODEL, result.getError());
	}

	/**
	 * Parses one passage's XML into a new DataModel with the flag true. On any failure it throws
	 * ERROR_CREATE_DATAMODEL carrying the caller's trace text instead of the parse exception.
	 */
	@SuppressWarnings("PMD.AvoidCatchingGenericException")
	public static DataModel createDataModel(Passage p, String trace)
	{
		DataModel out = new DataModel();
		try
		{
			out.fromXMLString(p.getMsg(), true);
			return out;
		}
		catch (Exception e)
		{
			throw new PySparkException(Messages.ERROR_CREATE_DATAMODEL, trace);
		}
	}

	/**
	 * Only the first ContainerData is read, so an empty collection makes next() throw
	 * NoSuchElementException. The container is copied to the engine temp path plus executionId
	 * plus its name, then each entry is routed by mime-type: Spark model container entries are
	 * written as files under hdfsPath, all others become CONTENT passages holding the entry text.
	 */
	@SuppressWarnings("PMD")
	public static Collection<Passage> generateInputContainer(Collection<ContainerData> containerDatas, Path hdfsPath,
			String executionId)
	{
		ContainerData data = containerDatas.iterator().next();
		FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
		PathService ps = (PathService) ServiceRegistrar.get().getService(PathService.class);

		Path asLocalTempPath = ps.getAnalyticEngineTempPath().appendPart(executionId).appendPart(data.getName());
		// The parent folders must exist before the local copy is written.
		new File(asLocalTempPath.asString()).getParentFile().mkdirs();
		FileHelpers.copyContainerToLocal(fs.readFile(new Path(data.getLocation())), asLocalTempPath.asString());

		ZipReadContainer container = new ZipReadContainer(asLocalTempPath.asString());
		List<Passage> list = new ArrayList<Passage>();

		try
		{
			container.open();

			Iterator<String> its = container.getEntriesSet().iterator();
			Path tmp;
			String type;
			while (its.hasNext())
			{
				String string = its.next();
				tmp = hdfsPath.appendPart(string);
				ContainerReadEntry entry = container.getEntry(string);
				String name = entry.getName();
				// An entry without metadata yields a null type and so goes to the CONTENT branch.
				type = getEntryAttribute(entry.getMetaData(), "mime-type");
				InputStream is = entry.getData();
				if (MimeType.APPLICATION_VND_SPSS_SPARK_MODEL_CONTAINER.getMimeType().equals(type))
				{
					fs.createFile(is, tmp, true);
				}
				else
				{
					list.add(new Passage(name, IOUtils.stringify(is), Passage.Type.CONTENT));
				}

				IOUtils.close(is);
			}

			// The CONTAINER passage is added last, pairing the container's "modelname" attribute
			// with hdfsPath.
			list.add(new Passage(container.getMetaData().getAttribute("modelname"), hdfsPath.asString(),
					Passage.Type.CONTAINER));
		}
		catch (Exception e)
		{
			// Any failure in reading or copying entries becomes ERROR_COPY_CONTAINER; the finally
			// block still closes the container.
			throw new LocException(Messages.ERROR_COPY_CONTAINER, e);
		}
		finally
		{
			IOUtils.close(container);
		}
		return list;
	}

	private static String getEntryAttribute(MetaData metaData, String key)
	{
		if (metaData == null)
		{
			return null;
		}

		return metaData.getAttribute(key);
	}

	/**
	 * Builds a zip container named "model" in a random 8-character subfolder of localTempPath.
	 * When p is given, its name becomes "modelname" and its message is read as a path whose
	 * entries are copied in. Every CONTENT passage from content is then written as a UTF-8 CSV
	 * entry, and other types are skipped. The result is a readable view of the closed container.
	 */
	public static ReadableContainer constuctOutContainer(Passage p, Iterator<Passage> content, Path localTempPath)
	{
		Map<String, String> attrs = new HashMap<String, String>();
		if (p != null)
		{
			attrs.put("modelname", p.getName());
		}
		attrs.put("mime-type", MimeType.APPLICATION_VND_SPSS_SPARK_MODEL_CONTAINER.getMimeType());
		Path tempPath = localTempPath.appendPart(StringUtils.randomString(8));
		WritableContainer con = new ZipWriteContainer("model", tempPath.asString(), new MetaData(attrs));

		Passage kp;
		try
		{
			con.open();

			if (p != null)
			{
				Path path = new Path(p.getMsg()).asAbsolute();
				OutputStream os;
				final FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(
						FileSystemProvider.class);

				List<String> entries = getZipEntryNames(path, fs);

				for (String entry : entries)
				{
					os = con.createEntry(new ContainerEntry(entry, 
							new MetaData(new Tuple2("mime-type", MimeType.APPLICATION_VND_SPSS_SPARK_MODEL_CONTAINER
									.getMimeType()))));
					// Names ending in "/" are folders: the entry is created but no data is copied
					// into it.
					if (!entry.endsWith("/"))
					{
						Path newPath = path.appendPart(entry);
						InputStream is = fs.readFile(newPath);

						// Buffer size comes from "write.buffer.size", defaulting to 32 * 1024 =
						// 32768 bytes.
						IOUtils.copyStream(is, os, Config.getInt("write.buffer.size", 32 * 1024), true);
					}
					IOUtils.close(os);
				}
			}

			while (content.hasNext())
			{
				kp = content.next();
				if (kp.getMsgType() == Passage.Type.CONTENT)
				{
					OutputStream os = con.createEntry(new ContainerEntry(kp.getName(), new MetaData(new Tuple2("mime-type", 
							MimeType.TEXT_CSV.getMimeType()))));
					os.write(kp.getMsg().getBytes("UTF-8"));
					IOUtils.close(os);
				}
			}
		}
		catch (Exception e)
		{
			throw new PySparkException(Messages.CANNOT_OUTPUT_CONTAINER, e, null);
		}
		finally
		{
			IOUtils.close(con);
		}

		return con.asReadableContainer();
	}

	/**
	 * The callback tells ContainerUtils, for a path, whether it is a folder and if so which
	 * children to descend into; files return (false, null). Children are rebuilt as p plus their
	 * last part so they stay under p.
	 */
	@SuppressWarnings("unchecked")
	public static List<String> getZipEntryNames(Path path, final FileSystemProvider fs)
	{
		Function1<Path, Tuple2<Boolean, List<Path>>> function1 = new Function1<Path, Tuple2<Boolean, List<Path>>>()
		{
			public Tuple2<Boolean, List<Path>> apply(Path p)
			{
				FileSystemMeta meta = fs.getMetaData(p);
				if (meta.isDir())
				{
					List<Path> subAbsFiles = new ArrayList<Path>();

					for (Path cp : fs.readFolder(p))
					{
						// Names ending in "_SUCCESS" are left out, so a folder holding part-00000
						// and _SUCCESS lists only part-00000.
						if (!cp.lastPart().endsWith("_SUCCESS"))
						{
							subAbsFiles.add(p.appendPart(cp.lastPart()));
						}
					}
					return new Tuple2(true, subAbsFiles);
				}
				else
				{
					return new Tuple2(false, null);
				}
			}
		};
		return ContainerUtils.getZipEntryNames(path, path.asString(), function1);
	}

	/**
	 * Binding port 0 lets the operating system choose a free port; its number is read and the
	 * socket is closed in finally before the value reaches the caller, so the port is only known
	 * to be free at that moment. Any exception leads to the fallback below.
	 */
	@SuppressWarnings("PMD.CloseResource")
	public static int findAvaiblePort()
	{
		ServerSocket serverSocket = null;
		try
		{
			serverSocket = new ServerSocket(0);
			return serverSocket.getLocalPort();
		}
		catch (Exception e)
		{
		}
		finally
		{
			try
			{
				if (serverSocket != null)
				{
					serverSocket.close();
				}

			}
			catch (Exception e)
			{
			}
		}

		// no free port could be bound: fall back to a random port from 25333 upwards
		return 25333 + StringUtils.toInt(StringUtils.randomNumber(3), 0);
	}

	/**
	 * Wraps one CSV string as a single entry named cname in a zip container also named cname,
	 * written to a random 8-character subfolder of localTempPath. Failures become
	 * CANNOT_OUTPUT_CONTAINER, and the container is closed before its readable view is returned.
	 */
	@SuppressWarnings("unchecked")
	public static ReadableContainer createOutContainer(String content, String cname, Path localTempPath)
	{
		Map<String, String> attrs = new HashMap<String, String>();
		attrs.put("name", cname);
		attrs.put("mime-type", MimeType.TEXT_CSV.getMimeType());
		Path tempPath = localTempPath.appendPart(StringUtils.randomString(8));
		WritableContainer con = new ZipWriteContainer(cname, tempPath.asString(), new MetaData(new Tuple2("name", cname)));

		try
		{
			con.open();
			OutputStream os = con.createEntry(new ContainerEntry(cname, 
					new MetaData(new Tuple2("mime-type", MimeType.TEXT_CSV.getMimeType()))));
			os.write(content.getBytes("UTF-8"));
			IOUtils.close(os);
		}
		catch (Exception e)
		{
			throw new PySparkException(Messages.CANNOT_OUTPUT_CONTAINER, e, null);
		}
		finally
		{
			IOUtils.close(con);
		}

		return con.asReadableContainer();

	}

	/**
	 * Builds a Hadoop configuration from the engine config and uses it to count splits over the
	 * given locations, defaulting to the location count when counting fails.
	 */
	public static SparkJobMonitor createSparkJobMonitor(ExecutionTracker tracker, Collection<? extends LocInfo> locs)
	{
		Configuration hadoopConf = ConfigUtils.buildConfiguration();
		// Authentication falls back to an empty string when it is not configured.
		hadoopConf.set("hadoop.security.authentication", Config.getString("hadoop.security.authentication", ""));
		hadoopConf.set("root.folder.path", Config.getString("root.folder.path"));
		hadoopConf.set("record.reader.class", "com.qualara.ae.mapreduce.common.input.rec.BinRecordReader");

		int splitNum = locs.size();
		try
		{
			splitNum = RDDResolver.getSplitsNumber(locs, hadoopConf);
		}
		catch (Exception ex)
		{
			if (log.isEnabled(Level.WARN))
			{
				log.warn("Error on getting split number", ex);
			}
		}
		// The monitor gets four times the split count, or 4 when the count is zero or less: three
		// splits give 12, zero gives 4.
		return new PySparkJobMonitor(tracker, splitNum <= 0 ? 4 : splitNum * 4);
	}

}
