/*
 * Supplies what the component tests share: parameters validated as the server validates them, a
 * record input of a single channel, and a component context whose containers and temporary files
 * go to a fresh folder and whose stream executor runs map and reduce jobs with the class path's
 * components. The server helpers write a program text (read the data source, then module:id with
 * the settings and output containers), run it through ServerRun and gather the exported zip
 * entries by name. failure turns the ComparisonFailure that the execution throws into its actual
 * text.
 */
package com.qualara.ac.tree;

import com.qualara.ac.ServerRun;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.ComponentProvider;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.DirectorProvider;
import com.qualara.analyticframework.api.ExecutionConfig;
import com.qualara.analyticframework.api.ExecutionContext;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.Message;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.analyticframework.api.ParamsValidatorService;
import com.qualara.analyticframework.api.Randomizer;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.StreamExecutorService;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.container.zip.ZipWriteContainer;
import com.qualara.analyticframework.api.loader.CPComponentProvider;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.temp.TempFileService;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.output.spec.generated.CompactCells;
import com.qualara.output.spec.generated.PivotTable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.ComparisonFailure;

/**
 * What the tree, forest, pattern and cluster tests share: the context the server gives a component (containers in
 * a temporary folder), a record channel over the test's records, the text of the output entries and the values of
 * an output table's cells.
 */
public class TestRun {

	/**
	 * One provider serves as both the component and the director provider of every executor the
	 * context builds.
	 */
	static final CPComponentProvider PROVIDER = new CPComponentProvider();

	/**
	 * The same fixed application info is given by the context and by each execution config.
	 */
	static final ApplicationInfo APP = new ApplicationInfo() {
		public String getName() {
			return "test";
		}

		public String getVersion() {
			return "1";
		}

		public String getVendor() {
			return "test";
		}

		public String getCopyrightNotice() {
			return "";
		}
	};

	/** The parameters checked against the supported ones, defaults filled in, as the server does. */
	public static Parameters validated(String id, Parameters given, Parameters supported) {
		return ParamsValidatorService.get().getValidator().validateParams(id, given, supported).getParameters();
	}

	/**
	 * The traversable yields exactly one channel: hasNext is true until next has been called once.
	 */
	public static TraversableBuilder<RecordChannel> input(final DataModel model, final List<Record> records) {
		return new TraversableBuilder<RecordChannel>() {
			@Override
			public Traversable<RecordChannel> build() {
				return new Traversable<RecordChannel>() {
					boolean done;

					@Override
					public boolean hasNext() {
						return !done;
					}

					@Override
					public RecordChannel next() {
						done = true;
						return new RecordChannel() {
							public String getName() {
								return "records";
							}

							public DataModel getDataModel() {
								return model;
							}

							public RecordIterator getRecordIterator() {
								// Each call starts a fresh iterator over the list, so the
								// channel's records can be read more than once; the reported
								// progress stays 0.
								final Iterator<Record> it = records.iterator();
								return new RecordIterator() {
									public boolean hasNext() {
										return it.hasNext();
									}

									public Record next() {
										return it.next();
									}

									public float getProgress() {
										return 0;
									}
								};
							}
						};
					}
				};
			}
		};
	}

	/** Entry name to text of every entry of every container of the channel. */
	public static Map<String, String> outputs(ContainerChannel channel) throws Exception {
		// Entries are keyed by name alone, so an entry in a later container replaces one of the
		// same name in an earlier one.
		Map<String, String> entries = new HashMap<String, String>();
		ContainerIterator containers = channel.getContainerIterator();
		while (containers.hasNext()) {
			ReadableContainer container = containers.next();
			// A container is opened before its entries are listed and closed after the last is
			// read.
			container.open();
			for (String name : container.getEntriesSet()) {
				InputStream in = container.getEntry(name).getData();
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				in.transferTo(bytes);
				// Entry bytes are decoded as UTF-8.
				entries.put(name, new String(bytes.toByteArray(), StandardCharsets.UTF_8));
			}
			container.close();
		}
		return entries;
	}

	/** The values of the table's compact cells. */
	public static List<String> cells(PivotTable table) {
		// Only the first cell group is read, and it must hold compact cells, or the cast throws
		// ClassCastException.
		return Arrays.asList(((CompactCells) table.cells[0].cells).compactCells.value);
	}

	/**
	 * From the server's start: reads the data source into "module:id" with the given settings (JSON) and gives the
	 * entries of the named output containers (each exported to project://public/NAME-DATASOURCE.zip), by entry name.
	 */
	public static Map<String, String> server(String dataSource, String module, String id, String settings,
			String... containers) throws Exception {
		StringBuilder outCon = new StringBuilder();
		for (String container : containers) {
			outCon.append(outCon.length() == 0 ? "" : ", ").append("{ \"export\": true, \"name\": \"").append(container)
					.append("\", \"uri\": \"project://public/").append(container).append("-").append(dataSource)
					.append(".zip\" }");
		}
		// The settings text is put into the program as it is, so it must be a valid object literal
		// of the program's language.
		ServerRun.execute("val readConf = { \"dataSource\" : \"" + dataSource + "\" }\n" + "val conf = " + settings
				+ "\n" + "val outCon = [ " + outCon + " ]\n" + "read(readConf)->" + module + ":" + id + "(conf, _, outCon)");
		Map<String, String> entries = new HashMap<String, String>();
		for (String container : containers) {
			// A later container's entries replace an earlier one's of the same name.
			entries.putAll(ServerRun.entries("project://public/" + container + "-" + dataSource + ".zip"));
		}
		return entries;
	}

	/** From the server's start as {@link #server}: the code of the message with which the execution fails. */
	public static String serverFailure(String dataSource, String module, String id, String settings) throws Exception {
		// The run gets a single PMML output container, exported to failed.zip.
		return failure("val readConf = { \"dataSource\" : \"" + dataSource + "\" }\n" + "val conf = " + settings + "\n"
				+ "val outCon = [ { \"export\": true, \"name\": \"PMML\", \"uri\": \"project://public/failed.zip\" } ]\n"
				+ "read(readConf)->" + module + ":" + id + "(conf, _, outCon)");
	}

	/** The code of the message with which the execution of the program fails. */
	public static String failure(String program) throws Exception {
		// Only a ComparisonFailure is taken as the failure; any other exception reaches the
		// caller.
		try {
			ServerRun.execute(program);
		} catch (ComparisonFailure e) {
			return e.getActual();
		}
		// A program that runs through fails the test here.
		throw new AssertionError("the execution completed");
	}

	public static ComponentContext context() throws Exception {
		// Each context gets its own temporary folder, shared by its containers and its executors'
		// temporary location.
		final File dir = Files.createTempDirectory("ac").toFile();
		return new ComponentContext() {
			public String getExecutionId() {
				return "ac-test";
			}

			// Paths are given back unchanged.
			public String resolvePath(String path) {
				return path;
			}

			public ContainerService getContainerService() {
				return new ContainerService() {
					public WritableContainer buildContainer(String name, MetaData metaData) {
						return new ZipWriteContainer(name, dir.getAbsolutePath(), metaData);
					}
				};
			}

			public ContextProperties getProperties() {
				// Components that read the context's properties get null.
				return null;
			}

			public MessageService getMessageService() {
				return new MessageService() {
					// Messages the components send are dropped.
					public void sendMessage(Message message) {
					}
				};
			}

			public StreamExecutorService getStreamExecutorService() {
				// the streams of map and reduce jobs run as the server runs them, with the components
				// that the class path's manifests name (AF-Component-Class)
				return new StreamExecutorService() {
					public StreamExecutor build(ExecutionStream execution) {
						// The executors' context repeats the outer context's execution id and seed
						// 0.
						return StreamExecutor.newExecutor(execution, new ExecutionContext() {
							public String getExecutionId() {
								return "ac-test";
							}

							public String resolvePath(String path) {
								return path;
							}

							public int getContextSeed() {
								return 0;
							}
						}, new ExecutionConfig() {
							public ComponentProvider getComponentProvider() {
								return PROVIDER;
							}

							public DirectorProvider getDirectorProvider() {
								return PROVIDER;
							}

							// The push queue holds at most 100 items.
							public int getPushQueueCapacity() {
								return 100;
							}

							public String getTempLocation() {
								return dir.getAbsolutePath();
							}

							public ApplicationInfo getApplicationInfo() {
								return APP;
							}
						});
					}
				};
			}

			public Randomizer getRandomizer(int seed) {
				// No randomizer is given, whatever the seed.
				return null;
			}

			public int getContextSeed() {
				return 0;
			}

			public ApplicationInfo getApplicationInfo() {
				return APP;
			}

			public TempFileService getTempFileService() {
				// No temporary file service is given; temporary files go to the folder through the
				// executor config instead.
				return null;
			}

			public boolean isNoDataMode() {
				return false;
			}
		};
	}
}
