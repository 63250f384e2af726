package com.qualara.ae.dataparallel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ae.boot.Boot;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.ExecutionInfoImpl;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.Properties;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * A plan over a data source of several files runs through the data parallel shell as a
 * map-reduce job on Hadoop's local runner, from the server's start.
 */
public class DataParallelShellTest {

	private static final String SPEC = "{\"parser\": {\"name\": \"csv\", \"config\": {}}}";

	@Test
	public void planOverSplitDataRunsAsMapReduceJob() throws Exception {
		File root = Files.createTempDirectory("dp").toFile();
		Properties config = new Properties();
		config.setProperty("root.folder.path", root.getAbsolutePath());
		config.setProperty("ae.temp.path", new File(root, "tmp").getAbsolutePath());
		config.setProperty("component.framework.bin.path", new File(root, "cf").getAbsolutePath());
		config.setProperty("component.framework.temp.path", new File(root, "cftmp").getAbsolutePath());
		config.setProperty("af.components.path", new File(root, "af").getAbsolutePath());
		config.setProperty("ae.modules", "servicedefs,embeddedstore,pathservice,fsProjectVersioning,objectstore,localfilesystem,"
				+ "notification,fshistorystore,defaultenvselector,orchestrator,localClient,aslfunctionsprovider,validation,iodata,"
				+ "delimitedparser,csvwriter,afcomponentloader,binreadwriteinjector,asbfparser,asbfwriter,hadoopmapreduce,mapreducedataparallel");
		Boot.bootstrap(new Boot.Setup.Builder().setConfig(config).build());
		try {
			new File(root, "ibm/public").mkdirs();
			ServiceRegistrar.get().getService(StoreProvider.class).getTransaction().run(new TxScope<Object>() {
				public Object wrap(Store store) {
					store.getConsumersStore().createConsumer(new Consumer("ibm"));
					store.getPrincipalStore().createPrincipal(new Principal("local", Principal.Type.USER));
					store.getProjectStore().createProject(new Project("public"));
					return null;
				}
			});
			User user = new User(new Consumer("ibm"), "local").withPermissions(Permissions.of(PermissionsDef.DEFAULT_ADMIN_PERMISSIONS));
			ApiStub api = ServiceRegistrar.get().getService(LocalClientService.class).getClient(user, Locale.ENGLISH);
			api.getFileApi().createFile(new Path("project://public/a.csv"),
					new ByteArrayInputStream("1,x\n2,y\n".getBytes(StandardCharsets.UTF_8)));
			api.getFileApi().createFile(new Path("project://public/b.csv"),
					new ByteArrayInputStream("3,z\n".getBytes(StandardCharsets.UTF_8)));
			DataSourceApi sources = api.getDataSourceApi();
			DataSourceInfo info = new DataSourceInfo("r", DataSourceType.file);
			info.setDataSourceFiles(Arrays.asList(new PathInfo("project://public/a.csv").withInputSpecification(SPEC),
					new PathInfo("project://public/b.csv").withInputSpecification(SPEC)));
			sources.createDataSource(info);
			sources.setDataModelXML("r", new DataModel().withFields(
					new Field("a", Measure.CONTINUOUS, Storage.INT, Role.INPUT),
					new Field("b", Measure.NOMINAL, Storage.STRING, Role.INPUT)).toXmlString());

			String program = "val readConf = { \"dataSource\": \"r\" } read( readConf )";
			ExecutionStatus status = api.getAnalyticApi().submitExecution(
					new ExecutionInfoImpl(program, "public", "read r", Locale.ENGLISH, true), null);
			String id = status.getExecutionId();
			long end = System.currentTimeMillis() + 120000;
			do {
				Thread.sleep(200);
				status = api.getAnalyticApi().getExecutionStatus(id);
			} while (status.getStatusCode().getCode().equals(ApplicationCode.ANALYTIC_EXECUTION_IN_PROGRESS.getCode())
					&& System.currentTimeMillis() < end);
			assertEquals(ApplicationCode.ANALYTIC_EXECUTION_COMPLETED.getCode(), status.getStatusCode().getCode());
			// Hadoop marks the output of the job it ran
			try (Stream<java.nio.file.Path> files = Files.walk(root.toPath())) {
				assertTrue(files.anyMatch(f -> f.getFileName().toString().equals("_SUCCESS")));
			}
		} finally {
			// The consumers store lives as long as the process: the next server start makes the consumer again
			ServiceRegistrar.get().getService(StoreProvider.class).getTransaction().run(new TxScope<Object>() {
				public Object wrap(Store store) {
					store.getConsumersStore().deleteConsumer("ibm");
					return null;
				}
			});
			Boot.shutDown(false);
		}
	}
}
