package com.qualara.ac.smartreports;

import static org.junit.Assert.assertEquals;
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
import com.qualara.ac.output.xmldata.statxml.ModelDiagnostics;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.DataGroup;
import com.qualara.ac.output.xmldata.statxml.common.Statistic;
import com.qualara.ac.output.xmlhelper.ParserFactory;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.datarecord.StringVal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * Smart reports over records the test makes: the target follows field A and not field B, so the
 * statistics document the component writes reports A's one-way test and not B's.
 */
public class SRComponentTest {

	@Test
	public void reportsThePredictorTheTargetFollows() throws Exception {
		final File dir = Files.createTempDirectory("sr").toFile();
		final DataModel model = new DataModel();
		model.fromXMLString("<DataModel><Fields caseSensitive='true'>"
				+ "<Field name='A' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='a1'/><ValidValue value='a2'/><ValidValue value='a3'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='B' measure='nominal' storage='string' role='input'><BaseFieldContent><ValidValues>"
				+ "<ValidValue value='x'/><ValidValue value='y'/></ValidValues></BaseFieldContent></Field>"
				+ "<Field name='Y' measure='continuous' storage='real' role='target'/></Fields></DataModel>");
		final List<Record> records = new ArrayList<Record>();
		String[] as = { "a1", "a2", "a3" };
		String[] bs = { "x", "y" };
		for (int rep = 0; rep < 5; rep++) {
			for (int a = 0; a < as.length; a++) {
				for (int e = 0; e < 4; e++) {
					for (String b : bs) {
						records.add(new RecordBinary.ArrayRecord(new DataVal[] { new StringVal(as[a]), new StringVal(b),
								new RealVal(10.0 * a + e) }));
					}
				}
			}
		}

		SRComponent component = new SRComponent();
		Parameters given = new Parameters(Parameter.makeStringParam("targetField", "Y"),
				new Parameter("inputFieldList", new ListParamValue(new ParamValue[] { new StringParamValue("A"),
						new StringParamValue("B") })));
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

		ContainerIterator containers = component.getContainerChannel().getContainerIterator();
		assertTrue(containers.hasNext());
		ReadableContainer container = containers.next();
		container.open();
		InputStream in = container.getEntry("StatXML.xml").getData();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		in.transferTo(bytes);
		container.close();
		String statXml = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		assertFalse(containers.hasNext());

		// the document read back through the output document classes
		StatXML doc = (StatXML) ParserFactory.make().getSaxParser().process(new StringReader(statXml), StatXML.class);
		assertEquals("Y", doc.getTargetField());
		ModelDiagnostics reports = doc.getDescriptiveModel().getModelDiagnosticsByDataName("One Way And Two Way Reports");
		// one-way reports on A and B and the two-way report A x B, of which only A's passes
		assertEquals(3.0, statistic(reports.getStatisticList(), "totalReportCount"), 0.0);
		assertEquals(1.0, statistic(reports.getStatisticList(), "eligibleReportCount"), 0.0);
		assertEquals(1, reports.getDataGroupList().size());
		DataGroup report = reports.getDataGroup("SmartReport4_1factor");
		// group means 1.5, 11.5, 21.5 of 40 records each: 40 * (100 + 0 + 100) between groups;
		// within, each group repeats 0..3 ten times: 3 * 10 * 5
		assertEquals(8000.0, statistic(report.getStatisticList(), "SSModel"), 1e-9);
		assertEquals(150.0, statistic(report.getStatisticList(), "SSError"), 1e-9);
		assertTrue(statXml.contains("field=\"A\""));
		assertFalse(statXml.contains("field=\"B\""));
	}

	private static double statistic(List<Statistic> statistics, String name) {
		for (Statistic statistic : statistics) {
			if (name.equals(statistic.getName())) {
				return statistic.getValue();
			}
		}
		throw new AssertionError(name);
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
				return null;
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
