/*
 * The first test runs ASL scripts through the server: it copies a CSV data source into a writable
 * file data source twice and reads the result back to CSV. The second test builds steps by hand in
 * a LocalExecution, with no server, and checks the component each step adds.
 */
package com.qualara.ae.aslfunctionsprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.utilities.thread.ThreadScope.Scope;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

/**
 * The write function's mode is read ignoring case: a second write with the mode "Overwrite" replaces the records
 * of the data source that the first one wrote.
 */
public class WriteModeTest {

	@Test
	public void overwritesWithTheModeInAnyCase() throws Exception {
		ServerRun.dataSource("tomode", "1,a\n2,b\n", "<DataModel><Fields>"
				+ "<Field name='n' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='s' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		// The target is created with no records of its own and is marked writable through its
		// attributes.
		DataSourceInfo info = new DataSourceInfo("modeds", DataSourceType.file);
		info.setAttributes(Collections.singletonMap("writable", "true"));
		ServerRun.start().getDataSourceApi().createDataSource(info);
		// Both passes write the same two records, so the read-back holds them once only if the
		// second pass replaced the first.
		for (String mode : new String[] { "overwrite", "Overwrite" }) {
			ServerRun.execute("read({ \"dataSource\": \"tomode\" })->write({ \"dataSource\": \"modeds\", \"mode\": \""
					+ mode + "\", \"dataDestination\": \"project://public/modeout\" })");
		}
		ServerRun.execute("read({ \"dataSource\": \"modeds\" })->write({ \"dataDestination\": \"project://public/modeback.csv\" })");
		assertEquals("1,a\n2,b\n", Written.file("project://public/modeback.csv"));
	}

	/** A step whose container is neither exported nor given a uri has no output container, and the stream builds. */
	@Test
	public void aStepWithoutAContainerUriHasNoOutputContainer() throws Exception {
		for (FunctionDef step : new FunctionDef[] { new DataModelBuilder(), new SmdModel() }) {
			// The execution starts with a read component, so the step's own component lands at
			// index 1.
			LocalExecution exec = new LocalExecution(new InputDataComponent(new StreamComponent.Builder().setModuleId("read")
					.setComponentId("read").build(), new ArrayList<LocInfo>(), null));
			// Each step is curried: it is applied first to an empty configuration, then to
			// container options with export false and no uri, then to the execution. All of this
			// runs inside a fresh AslParams scope.
			AslParamsScope.get().doWith(new AslParams(), (Scope<Object>) () -> ((FunctionDef) ((FunctionDef) step.apply(new JObject()))
					.apply(new JObject().addEntry("export", new JValue(false)))).apply(exec));
			assertTrue(((ComponentCode) exec.getMembers().get(1)).getOutputContainers().isEmpty());
			// Building the stream must not throw once the step has no output container.
			exec.toExecutionStream();
		}
	}
}
