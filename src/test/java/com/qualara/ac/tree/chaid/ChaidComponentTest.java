package com.qualara.ac.tree.chaid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.Message;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.analyticframework.api.ParamsValidatorService;
import com.qualara.analyticframework.api.Randomizer;
import com.qualara.analyticframework.api.StreamExecutorService;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.container.zip.ZipWriteContainer;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.temp.TempFileService;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.StringVal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * A CHAID tree over records the test makes: the target Y follows field A (a1 gives yes, a2 gives no) and not field
 * B, so the tree splits its root on A into two pure nodes of 40 records each.
 */
public class ChaidComponentTest {

	@Test
	public void splitsOnThePredictorTheTargetFollows() throws Exception {
		final File dir = Files.createTempDirectory("chaid").toFile();
		final DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='a1'/><ValidValue value='a2'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='B' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='x'/><ValidValue value='y'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='Y' measure='nominal' storage='string' role='target'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='no'/><ValidValue value='yes'/></ValidValues></BaseFieldContent></Field>"
				+ "</Fields><DatasetSummaries><FieldSummaries>" + summary("A") + summary("B") + summary("Y")
				+ "</FieldSummaries></DatasetSummaries></DataModel>");
		final List<Record> records = new ArrayList<Record>();
		for (int rep = 0; rep < 20; rep++) {
			for (String b : new String[] { "x", "y" }) {
				records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal("a1"), new StringVal(b),
						new StringVal("yes") }));
				records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal("a2"), new StringVal(b),
						new StringVal("no") }));
			}
		}

		ChaidComponent component = new ChaidComponent();
		Parameters given = new Parameters(Parameter.makeStringParam("targetField", "Y"),
				new Parameter("inputFieldList", new ListParamValue(new ParamValue[] { new StringParamValue("A"),
						new StringParamValue("B") })),
				Parameter.makeIntParam("maxTreeDepth", 1), Parameter.makeIntParam("minParentCasesABS", 20),
				Parameter.makeIntParam("minChildCasesABS", 10));
		// as the server does: the stream's parameters checked against the component's, defaults filled in
		ComponentDescriptor descriptor = component.getDescriptor();
		component.init(context(dir), ParamsValidatorService.get().getValidator().validateParams(
				descriptor.getModuleId() + ":" + descriptor.getComponentId(), given,
				descriptor.getSupportedParameters()).getParameters());
		component.setInputData(new TraversableBuilder<RecordChannel>() {
			@Override
			public Traversable<RecordChannel> build() {
				return single((RecordChannel) new RecordChannel() {
					@Override
					public String getName() {
						return "records";
					}

					@Override
					public DataModel getDataModel() {
						return model;
					}

					@Override
					public RecordIterator getRecordIterator() {
						final Iterator<Record> it = records.iterator();
						return new RecordIterator() {
							@Override
							public boolean hasNext() {
								return it.hasNext();
							}

							@Override
							public Record next() {
								return it.next();
							}

							@Override
							public float getProgress() {
								return 0;
							}
						};
					}
				});
			}
		});

		Map<String, String> entries = new HashMap<String, String>();
		ContainerIterator containers = component.getContainerChannel().getContainerIterator();
		while (containers.hasNext()) {
			ReadableContainer container = containers.next();
			container.open();
			for (String name : new String[] { "PMML.xml", "StatXML.xml" }) {
				if (container.getEntry(name) != null) {
					InputStream in = container.getEntry(name).getData();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					in.transferTo(bytes);
					entries.put(name, new String(bytes.toByteArray(), StandardCharsets.UTF_8));
				}
			}
			container.close();
		}
		String pmml = entries.get("PMML.xml");
		String statXml = entries.get("StatXML.xml");
		// the root's 80 records split on A into two pure nodes; B is not used
		assertTrue(pmml.contains("<MiningField name=\"A\" usageType=\"active\"/>"));
		assertFalse(pmml.contains("<MiningField name=\"B\""));
		assertTrue(pmml.contains("<Node score=\"yes\" recordCount=\"40\" id=\"1\"><SimplePredicate field=\"A\""
				+ " operator=\"equal\" value=\"a1\"/>"));
		assertTrue(pmml.contains("<Node score=\"no\" recordCount=\"40\" id=\"2\"><SimplePredicate field=\"A\""
				+ " operator=\"equal\" value=\"a2\"/>"));
		// every record classified right: the confusion matrix is diagonal
		assertTrue(pmml.contains("<Array n=\"2\" type=\"int\">40 0</Array><Array n=\"2\" type=\"int\">0 40</Array>"));
		// Pearson's chi-square of a perfect 2 x 2 table is the number of records, 80, with 1 degree of freedom
		assertTrue(statXml.contains("statistic=\"chiSquare\"><Array n=\"1\" type=\"real\">80.0</Array>"));
		assertTrue(statXml.contains("<Statistic name=\"classificationAccuracy\" value=\"1.0\"/>"));
	}

	private static String summary(String field) {
		return "<FieldSummary fieldName='" + field + "' current='true' validCount='80' unweightedValid='80'"
				+ " missingCount='0' unweightedMissing='0' invalidCount='0' unweightedInvalid='0'/>";
	}

	private static <T> Traversable<T> single(final T t) {
		return new Traversable<T>() {
			boolean done;

			@Override
			public boolean hasNext() {
				return !done;
			}

			@Override
			public T next() {
				done = true;
				return t;
			}
		};
	}

	private static ComponentContext context(final File dir) {
		return new ComponentContext() {
			public String getExecutionId() {
				return "sr-test";
			}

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
				return null;
			}

			public MessageService getMessageService() {
				return new MessageService() {
					public void sendMessage(Message message) {
					}
				};
			}

			public StreamExecutorService getStreamExecutorService() {
				return null;
			}

			public Randomizer getRandomizer(int seed) {
				return null;
			}

			public int getContextSeed() {
				return 0;
			}

			public ApplicationInfo getApplicationInfo() {
				return new ApplicationInfo() {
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
			}

			public TempFileService getTempFileService() {
				return null;
			}

			public boolean isNoDataMode() {
				return false;
			}
		};
	}
}
