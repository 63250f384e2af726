package com.qualara.ae.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ae.boot.Boot;
import com.qualara.ae.client.remote.ApiContext;
import com.qualara.ae.client.remote.Delete;
import com.qualara.ae.client.remote.Get;
import com.qualara.ae.client.remote.HttpController;
import com.qualara.ae.client.remote.Post;
import com.qualara.ae.client.remote.RemoteClient;
import com.qualara.ae.client.remote.RemoteHelpers;
import com.qualara.ae.client.remote.RestResponse;
import com.qualara.ae.encryption.provider.EncryptKeystorePassword;
import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.http.session.SessionListener;
import com.qualara.ae.http.session.SessionManager;
import com.qualara.ae.http.session.SessionStoreProvider;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.client.meta.ConsumerMetrics;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.ExecutionInfoImpl;
import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.meta.Progress;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalByRoleFilter;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.meta.ProjectInfo;
import com.qualara.ae.client.meta.ProjectVersionInfo;
import com.qualara.ae.client.meta.ProjectWithPrincipal;
import com.qualara.ae.client.meta.RoleInfo;
import com.qualara.ae.client.meta.ServiceComponentHealthInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.ServerManagementApi;
import com.qualara.ae.client.UserManagementApi;
import com.qualara.ae.client.meta.FileInfo;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;
import com.qualara.stubs.ldap.DirectoryStandIn;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The HTTP module started by Boot serves the REST APIs on the loopback address.
 */
public class HttpModuleTest {

	/**
	 * The directory the server authenticates against; its URL goes into the server's config.
	 */
	private static DirectoryStandIn directory;

	/**
	 * Logged in once in boot; tests that need a logout use a second client so this token stays
	 * valid.
	 */
	private static RemoteClient client;

	@BeforeClass
	public static void boot() throws Exception {
		directory = new DirectoryStandIn(0);
		// The user is added before start, and admin.username below names the same user.
		directory.addUser("alice", "secret");
		directory.start();
		// The temporary root holds the config file, keystore, temp folder and the consumer's
		// project folders.
		File root = Files.createTempDirectory("http").toFile();
		Properties config = new Properties();
		config.setProperty("root.folder.path", root.getAbsolutePath());
		config.setProperty("ae.temp.path", new File(root, "tmp").getAbsolutePath());
		config.setProperty("http.host", "localhost");
		// Port 0 here; the port actually served is read from HTTPServer after boot.
		config.setProperty("http.port", "0");
		config.setProperty("ldap.host.url", directory.getUrl());
		config.setProperty("admin.username", "alice");
		config.setProperty("session.max.inactivity.time", "1800");
		config.setProperty("encryption.keystore", new File(root, "keystore.jceks").getAbsolutePath());
		// The keystore password goes into the config in encrypted form through
		// EncryptKeystorePassword.
		config.setProperty("encryption.keystore.password", EncryptKeystorePassword.encryptKeystorePassword("changeit"));
		// The module list leaves out the database module, which the health test relies on.
		config.setProperty("ae.modules", "servicedefs,embeddedstore,pathservice,fsProjectVersioning,objectstore,localfilesystem,"
				+ "notification,fshistorystore,defaultenvselector,orchestrator,localClient,scheduler,validation,iodata,delimitedparser,csvwriter,datacompressor,aslfunctionsprovider,afcomponentloader,binreadwriteinjector,asbfparser,asbfwriter,encryptionprovider,securityprovidermanager,ldapauthenticationprovider,esrimetastore,http,restframework,restapi,resttaapi");
		// The server's start with a config folder: it makes the default consumer and its project itself.
		try (FileOutputStream out = new FileOutputStream(new File(root, "config.properties"))) {
			// The file must be written before config.folder.path is set and Boot.main runs, since
			// boot reads it from that folder.
			config.store(out, null);
		}
		System.setProperty("config.folder.path", root.getAbsolutePath());
		Boot.main(new String[0]);
		Properties props = new Properties();
		props.setProperty("server", "localhost");
		// Read only after Boot.main, once the HTTP server has its port.
		props.setProperty("port", String.valueOf(HTTPServer.get().getPort()));
		props.setProperty("user.name", "alice");
		props.setProperty("password", "secret");
		client = new RemoteClient(new ApiContext(props, Locale.ENGLISH));
		// The session token from this login is the client's context, used by later tests as header
		// or cookie.
		client.login();
	}

	@AfterClass
	public static void shutDown() {
		// HTTP stops first; the consumer made at boot is then deleted inside a store transaction
		// before the rest of the server shuts down.
		HTTPServer.stop();
		ServiceRegistrar.get().getService(StoreProvider.class).getTransaction().run(new TxScope<Object>() {
			public Object wrap(Store store) {
				store.getConsumersStore().deleteConsumer("ibm");
				return null;
			}
		});
		Boot.shutDown(false);
		directory.stop();
	}

	static HttpURLConnection open(String uri) throws Exception {
		// Raw requests carry no credentials; each caller adds the header it tests.
		return (HttpURLConnection) new URL("http://localhost:" + HTTPServer.get().getPort() + uri).openConnection();
	}

	static String body(HttpURLConnection c) throws Exception {
		// HttpURLConnection throws on getInputStream for error codes, so bodies of 400 and above
		// are read from the error stream.
		InputStream in = (c.getResponseCode() < 400) ? c.getInputStream() : c.getErrorStream();
		try {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}

	/**
	 * No module of this server reports the database's health (the database module is not in the module list), so
	 * the health API reports it unavailable.
	 */
	@Test
	public void healthAnswersWithTheServicesOfTheServer() throws Exception {
		// Only the first entry is checked, and it must be the Database component.
		ServiceComponentHealthInfo health = client.getHealthApi().getServicesHealth().iterator().next();
		assertEquals("Database", health.getComponentName());
		assertTrue(!health.isAvailable());
	}

	/** A health component of the server, as the ServiceHealthMonitor reads it. */
	public interface HealthStatus {
		/**
		 * StandardMBean exposes isAvailable as the Available attribute and reportError as an
		 * operation, which is what the health monitor reads.
		 */
		boolean isAvailable();

		String reportError(String locale);
	}

	/** The database is reported available, another reported component is down: the uptime probe fails. */
	@Test
	public void theUptimeProbeFailsWhileAReportedComponentIsDown() throws Exception {
		MBeanServer server = ManagementFactory.getPlatformMBeanServer();
		// Both names use the HealthStatus type in the monitoring domain; one is the database
		// component and the other a separate component.
		ObjectName db = new ObjectName("com.ibm.spss.as.monitoring:type=HealthStatus,service=Persistence,component=Database");
		ObjectName down = new ObjectName("com.ibm.spss.as.monitoring:type=HealthStatus,service=Probe,component=Down");
		// The anonymous class does not follow the ClassNameMBean naming rule, so StandardMBean
		// supplies the interface explicitly.
		server.registerMBean(new StandardMBean(health(true), HealthStatus.class), db);
		server.registerMBean(new StandardMBean(health(false), HealthStatus.class), down);
		try {
			// The uptime probe answers 400 while any reported component is unavailable.
			HttpURLConnection c = open("/health?returnType=uptime");
			c.setRequestProperty("Authorization", "BASIC " + Base64.getEncoder().encodeToString("alice:secret".getBytes(StandardCharsets.UTF_8)));
			String body = body(c);
			assertEquals(body, 400, c.getResponseCode());
		} finally {
			// Unregistering in finally keeps these beans from reaching other tests, such as the
			// one that expects the database unavailable.
			server.unregisterMBean(db);
			server.unregisterMBean(down);
		}
	}

	private static HealthStatus health(final boolean available) {
		return new HealthStatus() {
			public boolean isAvailable() {
				return available;
			}

			public String reportError(String locale) {
				return "down";
			}
		};
	}

	/** The server's start made the default consumer, so the directory's user logs in with its permissions. */
	@Test
	public void remoteClientLogsInAgainstTheDirectory() throws Exception {
		// The login answer lists the user's permissions, and EXECUTE must be among them.
		assertTrue(client.login().contains("EXECUTE"));
		assertTrue(client.getContext() != null);
	}

	@Test
	public void aSessionEndsWithLogout() throws Exception {
		// A second client, so logging out ends only its session and leaves the shared client's
		// token working.
		Properties props = new Properties();
		props.setProperty("server", "localhost");
		props.setProperty("port", String.valueOf(HTTPServer.get().getPort()));
		props.setProperty("user.name", "alice");
		props.setProperty("password", "secret");
		RemoteClient other = new RemoteClient(new ApiContext(props, Locale.ENGLISH));
		other.login();
		String token = other.getContext();
		HttpURLConnection c = open("/project/projects");
		// The session token sent as the request-token header opens the projects route.
		c.setRequestProperty("request-token", token);
		assertEquals(200, c.getResponseCode());
		other.logout();
		assertEquals(null, other.getContext());
		c = open("/project/projects");
		c.setRequestProperty("request-token", token);
		// The same token gives 401 after logout, so the server ended the session rather than the
		// client merely forgetting the token.
		assertEquals(401, c.getResponseCode());
	}

	@Test
	public void filesAndContainers() throws Exception {
		FileApi files = client.getFileApi();
		files.createFolder(new Path("project://public/in"));
		files.createFile(new Path("project://public/in/a.txt"), new ByteArrayInputStream("hello".getBytes(StandardCharsets.UTF_8)));
		assertEquals("hello", new String(files.getFileContent(new Path("project://public/in/a.txt"), null, null).getInputStream().readAllBytes(), StandardCharsets.UTF_8));
		// Only a.txt is counted, since the zip container is created in the folder later.
		assertEquals(1, files.getFolderContent(new Path("project://public/in")).size());

		ContainerApi containers = client.getContainerApi();
		Path zip = new Path("project://public/in/c.zip");
		containers.createContainer(zip, ContainerApi.ContainerType.zip);
		// One item under key k is put into the zip container, and the key list must then contain
		// it.
		containers.putContainerItemContent(zip, "k", "text/plain", new ByteArrayInputStream("v".getBytes(StandardCharsets.UTF_8)));
		assertTrue(containers.getContainerKeys(zip).contains("k"));
	}

	/**
	 * A request that brings the session's cookie but no reply-nonce header, as a foreign page makes the user's browser
	 * send, is refused on the routes that close a container, delete a capture group or a rules set, or delete a
	 * stored security provider; the remote client, which sends the nonce, still closes and deletes.
	 */
	@Test
	public void closesAndDeletesWithoutTheNonceAreRefused() throws Exception {
		ContainerApi containers = client.getContainerApi();
		Path zip = new Path("project://public/csrf.zip");
		containers.createContainer(zip, ContainerApi.ContainerType.zip);
		client.getDataSourceApi().createRegexFieldCaptureGroup("csrfgroup", "(a)");
		// The rules set csrfrules and the provider nosuch are never created. The expected CSRF
		// code, not a not-found code, shows the nonce check runs before any lookup.
		String[][] requests = { { "GET", "/container/close/~/project/public/csrf.zip" }, { "DELETE", "/ds/regex/group/csrfgroup" },
				{ "DELETE", "/ds/regex/rule/csrfrules" }, { "DELETE", "/security/consumer/securityprovider/stored/nosuch" } };
		for (String[] r : requests) {
			HttpURLConnection c = open(r[1]);
			c.setRequestMethod(r[0]);
			// The token goes only as a cookie with no nonce header, as a browser sends it on a
			// cross-site request.
			c.setRequestProperty("Cookie", "request-token=" + client.getContext());
			String body = body(c);
			assertEquals(r[1] + " " + body, 400, c.getResponseCode());
			assertTrue(body, body.contains(ApplicationCode.SECURITY_CSRF_DETECTED.getCode()));
		}
		// The client's own requests pass the check: the container closes and the capture group is
		// deleted.
		containers.closeContainer(zip);
		client.getDataSourceApi().deleteRegexFieldCaptureGroup("csrfgroup");
		try {
			// For the missing provider the client's request gets past the nonce check and fails
			// only with the not-found code.
			client.getSecurityApi().removeSecurityProviderConfiguration("nosuch");
			assertTrue(false);
		} catch (ApiException e) {
			assertEquals(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND.getCode(), e.getLocMsg().getCode());
		}
	}

	/** The table-names route reads the database password from a header as it reads it from the query. */
	@Test
	public void theTableNamesRouteTakesThePasswordFromAHeader() throws Exception {
		// The database type nosuch cannot connect, so both requests fail; what is compared is
		// whether both fail the same way.
		String query = "/ds/database/tablenames?db.databasetype=nosuch&db.servername=localhost&db.databasename=d&db.username=u";
		HttpURLConnection inQuery = open(query + "&db.password=cHc=");
		inQuery.setRequestProperty("Authorization", "BASIC " + Base64.getEncoder().encodeToString("alice:secret".getBytes(StandardCharsets.UTF_8)));
		HttpURLConnection inHeader = open(query);
		inHeader.setRequestProperty("Authorization", "BASIC " + Base64.getEncoder().encodeToString("alice:secret".getBytes(StandardCharsets.UTF_8)));
		// The header carries the same encoded value as the query parameter above.
		inHeader.setRequestProperty("db.password", "cHc=");
		// The whole bodies must match, so a password read only from the query would give a
		// different answer for the header request.
		assertEquals(body(inQuery), body(inHeader));
	}

	@Test
	public void projectsAndConsumers() throws Exception {
		boolean found = false;
		for (ProjectWithPrincipal p : client.getProjectApi().getProjects()) {
			// |= keeps found true once any project matches, across the whole list.
			found |= p.getProjectInfo().getName().equals("public");
		}
		assertTrue(found);
		found = false;
		for (ConsumerInfo c : client.getSecurityApi().getConsumers()) {
			found |= c.getName().equals("ibm");
		}
		assertTrue(found);
	}

	/**
	 * A project made over HTTP is a folder of the consumer: it is listed, holds the files put into
	 * it, is renamed with its files and deleted; its name, once taken, is refused.
	 */
	@Test
	public void aProjectIsCreatedRenamedAndDeletedOverHttp() throws Exception {
		ProjectApi projects = client.getProjectApi();
		projects.createProject("vproj", null);
		assertTrue(projectNames().contains("vproj"));
		try {
			// Creating the same name a second time must fail with PROJECT_ALREADY_EXISTS;
			// assertTrue(false) is reached only if it does not.
			projects.createProject("vproj", null);
			assertTrue(false);
		} catch (ApiException e) {
			assertEquals(ApplicationCode.PROJECT_ALREADY_EXISTS.getCode(), e.getLocMsg().getCode());
		}
		FileApi files = client.getFileApi();
		files.createFile(new Path("project://vproj/a.txt"), new ByteArrayInputStream("hello".getBytes(StandardCharsets.UTF_8)));
		assertEquals("hello", new String(files.getFileContent(new Path("project://vproj/a.txt"), null, null).getInputStream()
				.readAllBytes(), StandardCharsets.UTF_8));
		// The instance initializer of the anonymous ProjectInfo sets only the new name.
		projects.updateProject("vproj", new ProjectInfo() {
			{
				name = "vproj2";
			}
		}, false);
		assertEquals("hello", new String(files.getFileContent(new Path("project://vproj2/a.txt"), null, null).getInputStream()
				.readAllBytes(), StandardCharsets.UTF_8));
		// The project's folder sits under the root in the consumer's folder; the old folder must
		// be gone after the rename, and the new one after the delete.
		File consumer = new File(Config.getString("root.folder.path"), "ibm");
		assertTrue(!new File(consumer, "vproj").exists());
		projects.deleteProject("vproj2");
		assertTrue(!projectNames().contains("vproj2"));
		assertTrue(!new File(consumer, "vproj2").exists());
	}

	/**
	 * Committing a lock makes a version of the project's files, whose properties are set and read
	 * back over HTTP with those the commit wrote.
	 */
	@Test
	public void aVersionsPropertiesAreWrittenAndReadOverHttp() throws Exception {
		ProjectApi projects = client.getProjectApi();
		projects.createProject("verp", null);
		client.getFileApi().createFile(new Path("project://verp/a.txt"), new ByteArrayInputStream("v1".getBytes(StandardCharsets.UTF_8)));
		// Locking answers LOCKED, and unlocking commits the lock and answers the new version
		// number 1.
		assertEquals("LOCKED", projects.lockProject("verp", null));
		assertEquals("1", projects.unlockProject("verp"));
		ProjectVersionInfo info = new ProjectVersionInfo();
		info.getVersionProperties().setProperty("note", "first");
		// Setting version info answers the version it wrote to.
		assertEquals("1", projects.setVersionInfo("verp", "1", info, false));
		Properties props = projects.getVersionInfo("verp", "1").getVersionProperties();
		assertEquals("first", props.getProperty("note"));
		// The commit wrote version.create.user with the logged-in user, and it survives the
		// property update beside note.
		assertEquals("alice", props.getProperty("version.create.user"));
		assertEquals(1, projects.getVersions("verp").size());
		// The version keeps its own copy of the file under .metadata/.version.1/files.
		assertEquals("v1", new String(client.getFileApi().getFileContent(new Path("project://verp/.metadata/.version.1/files/a.txt"), null,
				null).getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	private static List<String> projectNames() throws Exception {
		List<String> names = new ArrayList<String>();
		for (ProjectWithPrincipal p : client.getProjectApi().getProjects()) {
			names.add(p.getProjectInfo().getName());
		}
		return names;
	}

	@Test
	public void aProjectsAttributesSetOverHttpAreReadBack() throws Exception {
		ProjectInfo info = client.getProjectApi().getProject("public");
		// The attribute is sent with the project info just read, so the other fields go back
		// unchanged.
		info.setAttributes(Collections.singletonMap("h9", "v9"));
		client.getProjectApi().updateProject("public", info, false);
		assertEquals("v9", client.getProjectApi().getProject("public").getAttributes().get("h9"));
	}

	@Test
	public void dataSources() throws Exception {
		client.getFileApi().createFile(new Path("project://public/d.csv"),
				new ByteArrayInputStream("a,b\n1,x\n2,y\n".getBytes(StandardCharsets.UTF_8)));
		DataSourceApi sources = client.getDataSourceApi();
		DataSourceInfo info = new DataSourceInfo("ds1", DataSourceType.file);
		info.setDataSourceFiles(Collections.singletonList(new PathInfo("project://public/d.csv")));
		sources.createDataSource(info);
		// After creation the new data source appears as a key of the list.
		assertTrue(sources.getDataSourceList(Collections.<String>emptyList()).containsKey("ds1"));
	}

	@Test
	public void aDataSourcesAttributesListTheCompressFormats() throws Exception {
		client.getFileApi().createFile(new Path("project://public/z.csv"), new ByteArrayInputStream("1\n".getBytes(StandardCharsets.UTF_8)));
		DataSourceInfo info = new DataSourceInfo("zds", DataSourceType.file);
		info.setDataSourceFiles(Collections.singletonList(new PathInfo("project://public/z.csv")));
		client.getDataSourceApi().createDataSource(info);
		HttpURLConnection c = open("/ds/attributes/zds");
		c.setRequestProperty("Authorization", "BASIC " + Base64.getEncoder().encodeToString("alice:secret".getBytes(StandardCharsets.UTF_8)));
		String body = body(c);
		assertEquals(body, 200, c.getResponseCode());
		// The compress formats must be listed as gz and seq, in that order and with that exact
		// spacing.
		assertTrue(body, body.contains("\"compressFormats\": [\"gz\",\"seq\"]"));
	}

	@Test
	public void anExecutionOverHttpWritesTheRecordsOfADataSource() throws Exception {
		client.getFileApi().createFile(new Path("project://public/e.csv"), new ByteArrayInputStream("1,x\n2,y\n".getBytes(StandardCharsets.UTF_8)));
		DataSourceInfo info = new DataSourceInfo("e", DataSourceType.file);
		info.setDataSourceFiles(Collections.singletonList(new PathInfo("project://public/e.csv")
				.withInputSpecification("{\"parser\": {\"name\": \"csv\", \"config\": {}}}")));
		client.getDataSourceApi().createDataSource(info);
		client.getDataSourceApi().setDataModelXML("e", "<DataModel><Fields><Field name='n' measure='continuous' storage='integer' role='input'/>"
				+ "<Field name='s' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
		// One-element array and latch: the anonymous listener can only capture final locals, and
		// any final callback releases the latch.
		final String[] end = new String[1];
		final CountDownLatch done = new CountDownLatch(1);
		ExecutionListener listener = new ExecutionListener() {
			public void onInit(String executionId) {
			}

			public void onProgress(Progress progress) {
			}

			public void onMessage(String message) {
			}

			public void onSuccess(ExecutionResults results) {
				end[0] = "success";
				done.countDown();
			}

			public void onError(String code, String message, String explain) {
				end[0] = code + " " + message;
				done.countDown();
			}

			public void onCancel() {
				// A cancel releases the latch without setting end[0], so the success check below
				// fails on null.
				done.countDown();
			}
		};
		// The derived field is twice n and is appended to each record, giving 1,x,2 and 2,y,4.
		client.getAnalyticApi().submitExecution(new ExecutionInfoImpl("val d = (c : Record {\"isUserMissing\" : String => Boolean, "
				+ "\"random\" : () => Real, \"genRecordId\" : () => Int}) => (r : Record {\"n\" : Int}) => (\"twice\", r.n * 2)\n"
				+ "read({ \"dataSource\" : \"e\" })->deriveField({})(d)->write({ \"dataDestination\": \"project://public/e_out.csv\" })",
				"public", "ok", Locale.ENGLISH, true), listener);
		// false here means no final callback arrived within 60 seconds.
		assertTrue(done.await(60, TimeUnit.SECONDS));
		assertEquals("success", end[0]);
		assertEquals("1,x,2\n2,y,4\n", new String(client.getFileApi().getFileContent(new Path("project://public/e_out.csv"), null, null)
				.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	@Test
	public void executionOfABadProgramEndsWithAnErrorTheWebsocketTells() throws Exception {
		final String[] error = new String[1];
		final CountDownLatch done = new CountDownLatch(1);
		ExecutionListener listener = new ExecutionListener() {
			public void onInit(String executionId) {
			}

			public void onProgress(Progress progress) {
			}

			public void onMessage(String message) {
			}

			public void onSuccess(ExecutionResults results) {
				done.countDown();
			}

			public void onError(String code, String message, String explain) {
				error[0] = code;
				done.countDown();
			}

			public void onCancel() {
				done.countDown();
			}
		};
		AnalyticApi analytic = client.getAnalyticApi();
		ExecutionStatus status = analytic.submitExecution(
				new ExecutionInfoImpl("nosuchfunction(1)", "public", "bad", Locale.ENGLISH, true), listener);
		assertTrue(done.await(60, TimeUnit.SECONDS));
		// The code from the websocket callback and the code from the stored status must both end
		// in E.
		assertTrue(error[0], error[0].endsWith("E"));
		assertTrue(analytic.getExecutionStatus(status.getExecutionId()).getStatusCode().getCode().endsWith("E"));
	}

	@Test
	public void consumerMetricsCountTheSpaceItsFilesTake() throws Exception {
		client.getFileApi().createFile(new Path("project://public/m.txt"), new ByteArrayInputStream("12345".getBytes(StandardCharsets.UTF_8)));
		ConsumerMetrics metrics = client.getConsumerApi().getConsumerMetrics("ibm");
		assertEquals("ibm", metrics.getConsumerName());
		// At least 5 because m.txt is 5 bytes; other files of the consumer may add more.
		assertTrue(metrics.getSpaceUsed() >= 5);
	}

	@Test
	public void provisioningPreparesANewTenant() throws Exception {
		// A prepare-phase provisioning request for a new tenant must answer 200 with Succeeded
		// true.
		RestResponse r = client.getHttpController().send(new Post("/provision/tenants/acme", RemoteHelpers.headerMap(Locale.ENGLISH),
				"{\"TransactionId\":\"t1\",\"Phase\":\"prepare\",\"DisplayName\":\"Acme\"}".getBytes(StandardCharsets.UTF_8)));
		assertEquals(200, r.getCode());
		String body = new String(r.getContent(), StandardCharsets.UTF_8);
		assertTrue(body, body.contains("\"Succeeded\": true"));
	}

	@Test
	public void nativeFileInfoTellsTheSizeOfAFileOfTheServer() throws Exception {
		// A file outside any project, addressed by its absolute path; 6 bytes are written, so the
		// size must be 6.
		File f = File.createTempFile("native", ".txt");
		Files.write(f.toPath(), "123456".getBytes(StandardCharsets.UTF_8));
		FileInfo info = client.getNativeFileApi().getFileInfo(new Path(f.getAbsolutePath()));
		assertEquals(6, info.getSize());
	}

	@Test
	public void featureFlagsSetOverHttpAreReadBack() throws Exception {
		ServerManagementApi management = client.getServerManagementApi();
		// A flag written over HTTP must read back with the same value.
		management.updateFeatureFlags(Collections.singletonMap("h9check", "true"));
		assertEquals("true", management.getFeatureFlags().get("h9check"));
	}

	@Test
	public void aFeatureFlagNameWithAForbiddenCharacterIsRefused() throws Exception {
		try {
			client.getServerManagementApi().updateFeatureFlags(Collections.singletonMap("a=b", "true"));
			assertTrue(false);
		} catch (ApiException e) {
			assertEquals(ApplicationCode.FEATURES_INVALID_FLAG_NAME.getCode(), e.getLocMsg().getCode());
			// The message must also name the refused flag.
			assertTrue(e.getMessage(), e.getMessage().contains("a=b"));
		}
	}

	/**
	 * A valid WKID is handed to the coordinate system API; its searcher (registered by the esrimetastore module) rests on
	 * the projection engine, a stand-in with no catalogue here, so it knows no system and answers an empty one.
	 */
	@Test
	public void aValidCoordinateSystemIdIsLookedUp() throws Exception {
		HttpURLConnection c = open("/gis/cs/wkid/4326");
		c.setRequestProperty("Authorization", "BASIC " + Base64.getEncoder().encodeToString("alice:secret".getBytes(StandardCharsets.UTF_8)));
		String body = body(c);
		assertEquals(body, 200, c.getResponseCode());
		// The body is trimmed, so trailing whitespace does not count against the empty object.
		assertEquals("{}", body.trim());
	}

	@Test
	public void aCoordinateSystemIdThatIsNoNumberIsRefused() throws Exception {
		HttpURLConnection c = open("/gis/cs/wkid/abc");
		c.setRequestProperty("Authorization", "BASIC " + Base64.getEncoder().encodeToString("alice:secret".getBytes(StandardCharsets.UTF_8)));
		String body = body(c);
		assertEquals(body, 400, c.getResponseCode());
		// A non-numeric id is refused with 400, and the body holds both the INVALID_WKID code and
		// its text.
		assertTrue(body, body.contains(ApplicationCode.INVALID_WKID.getCode()));
		assertTrue(body, body.contains("Invalid WKID."));
	}

	/**
	 * The text-analytics APIs (documents, category builder, cluster builder, interactive scoring, data display) are
	 * dispatched to their executors, which hand each request on to the engine (a stand-in, not installed) and answer
	 * its failure as an unknown error (a request the executor cannot read is answered as an internal server error).
	 */
	@Test
	public void textAnalyticsRequestsAreAnsweredWithoutAnEngine() throws Exception {
		// One route each for documents, categories, clusters, interactive scoring and matching
		// documents; each must answer 500 with the unknown-error code.
		String[] uris = { "/ta/docs/count?repository=r&leadterm=t", "/ta/categories?repository=r&pageNum=0&perPage=10",
				"/ta/clusters?repository=r&pageNum=0&perPage=10", "/ta/interactiveScoring/categoryScoresFromIds?repository=r&catIDs=c",
				"/ta/matchingDocInfoForTerms?repository=r&pageNum=0&perPage=10&termList=t" };
		for (String uri : uris) {
			HttpURLConnection c = open(uri);
			c.setRequestProperty("Authorization", "BASIC " + Base64.getEncoder().encodeToString("alice:secret".getBytes(StandardCharsets.UTF_8)));
			String body = body(c);
			assertEquals(uri + " " + body, 500, c.getResponseCode());
			assertTrue(body, body.contains("\"code\": \"" + ApplicationCode.UNKNOWN_ERROR.getCode()));
		}
	}

	@Test
	public void usersAndGroupsAreKeptInTheDirectory() throws Exception {
		HttpController http = client.getHttpController();
		// 201 for the group, then for a user placed in that group.
		assertEquals(201, http.send(new Post("/usermanagement/group", RemoteHelpers.headerMap(Locale.ENGLISH),
				"[{\"name\": \"analysts\", \"users\": []}]".getBytes(StandardCharsets.UTF_8))).getCode());
		assertEquals(201, http.send(new Post("/usermanagement/user", RemoteHelpers.headerMap(Locale.ENGLISH),
				"[{\"name\": \"bob\", \"password\": \"pw2\", \"groups\": [\"analysts\"]}]".getBytes(StandardCharsets.UTF_8))).getCode());
		String users = new String(http.send(new Get("/usermanagement/users", RemoteHelpers.headerMap(Locale.ENGLISH))).getContent(),
				StandardCharsets.UTF_8);
		// The list shows the new user with the group and the admin user with no groups.
		assertTrue(users, users.contains("{\"name\": \"bob\",\"group\": [\"analysts\"]}"));
		assertTrue(users, users.contains("{\"name\": \"alice\",\"group\": []}"));
		// After the user is deleted the group is still found (200) and no longer lists the user.
		http.send(new Delete("/usermanagement/user/bob", RemoteHelpers.headerMap(Locale.ENGLISH)));
		RestResponse group = http.send(new Get("/usermanagement/group/analysts", RemoteHelpers.headerMap(Locale.ENGLISH)));
		String members = new String(group.getContent(), StandardCharsets.UTF_8);
		assertEquals(members, 200, group.getCode());
		assertTrue(members, !members.contains("bob"));
	}

	@Test
	public void theClientsCreateUserPutsTheUserInTheDirectory() throws Exception {
		client.getUserManagementApi().createUser("erin", "pw5", new ArrayList<String>());
		String users = new String(client.getHttpController().send(new Get("/usermanagement/users",
				RemoteHelpers.headerMap(Locale.ENGLISH))).getContent(), StandardCharsets.UTF_8);
		assertTrue(users, users.contains("{\"name\": \"erin\""));
	}

	/**
	 * A user made through user management (a directory user other than the admin) logs in once the admin has added
	 * it to the consumer (found by the provider's user search) with a permission; before, it has none and is refused.
	 */
	@Test
	public void aUserAddedToTheConsumerLogsIn() throws Exception {
		HttpController http = client.getHttpController();
		assertEquals(201, http.send(new Post("/usermanagement/user", RemoteHelpers.headerMap(Locale.ENGLISH),
				"[{\"name\": \"carol\", \"password\": \"pw3\"}]".getBytes(StandardCharsets.UTF_8))).getCode());
		// 401 before the user is added to the default consumer; adding it and then granting
		// EXECUTE is the order needed before login succeeds.
		assertEquals(401, login("carol:pw3"));
		RestResponse r = http.send(new Post("/security/consumer/user/ibm/carol", RemoteHelpers.headerMap(Locale.ENGLISH), new byte[0]));
		assertEquals(new String(r.getContent(), StandardCharsets.UTF_8), 200, r.getCode());
		assertEquals(200, http.send(new Post("/security/user/permission/carol/EXECUTE", RemoteHelpers.headerMap(Locale.ENGLISH),
				new byte[0])).getCode());
		assertEquals(200, login("carol:pw3"));
	}

	/**
	 * The remote client's user management makes, lists, updates and deletes the directory's users and groups.
	 */
	@Test
	public void usersAndGroupsRoundTripThroughTheRemoteClient() throws Exception {
		UserManagementApi users = client.getUserManagementApi();
		users.createGroup("devs", new ArrayList<String>());
		users.createUser("dave", "pw6", new ArrayList<String>(Arrays.asList("devs")));
		users.createUser("fay", "pw7", new ArrayList<String>());
		// getUser answers the user's groups.
		assertEquals(Arrays.asList("devs"), users.getUser("dave"));
		assertTrue(users.getAllUsers().containsAll(Arrays.asList("dave", "fay")));
		users.createGroup("ops", new ArrayList<String>(Arrays.asList("fay")));
		// After this call the user's only group is ops, so the fourth list was added and the fifth
		// removed.
		users.updateUser("dave", "dave", "pw6", new ArrayList<String>(Arrays.asList("ops")), new ArrayList<String>(Arrays.asList("devs")));
		assertEquals(Arrays.asList("ops"), users.getUser("dave"));
		// Renaming to ops2 with only the first user as member drops the user who was in ops
		// before, so the list replaces the members.
		users.updateGroup("ops", "ops2", new ArrayList<String>(Arrays.asList("dave")));
		assertEquals(Arrays.asList("dave"), users.getGroup("ops2"));
		users.deleteGroup("devs");
		List<Tuple2<String, List<String>>> groups = users.getAllGroups();
		// Tuple2 equality compares the group name and its member list.
		assertTrue(groups.toString(), groups.contains(new Tuple2<String, List<String>>("ops2", Arrays.asList("dave"))));
		assertTrue(groups.toString(), !groups.toString().contains("devs"));
		users.deleteUser("fay");
		assertTrue(!users.getAllUsers().contains("fay"));
	}

	/**
	 * A user made through the remote client in a directory group logs in with its password once the admin has added
	 * the group to the consumer with a permission; a wrong password is refused.
	 */
	@Test
	public void aUserMadeInAGroupLogsInThroughTheGroupsPermission() throws Exception {
		client.getUserManagementApi().createGroup("testers", new ArrayList<String>());
		client.getUserManagementApi().createUser("gus", "pw8", new ArrayList<String>(Arrays.asList("testers")));
		HttpController http = client.getHttpController();
		// The group, not the user, is added to the default consumer and given EXECUTE; the user
		// logs in through that membership.
		http.send(new Post("/security/consumer/group/ibm/testers", RemoteHelpers.headerMap(Locale.ENGLISH), new byte[0]));
		http.send(new Post("/security/group/permission/testers/EXECUTE", RemoteHelpers.headerMap(Locale.ENGLISH), new byte[0]));
		assertEquals(200, login("gus:pw8"));
		assertEquals(401, login("gus:wrong"));
	}

	/** A group holding two roles is found by either role. */
	@Test
	public void aPrincipalIsFoundByEachOfItsRoles() throws Exception {
		client.getUserManagementApi().createGroup("rolers", new ArrayList<String>());
		client.getHttpController().send(new Post("/security/consumer/group/ibm/rolers", RemoteHelpers.headerMap(Locale.ENGLISH), new byte[0]));
		// An admin user built in-process with the default admin permissions gets a local API stub,
		// and role calls go through it instead of HTTP.
		User admin = new User(new Consumer("ibm"), "local").withPermissions(Permissions.of(PermissionsDef.DEFAULT_ADMIN_PERMISSIONS));
		ApiStub local = ServiceRegistrar.get().getService(LocalClientService.class).getClient(admin, Locale.ENGLISH);
		for (final String role : Arrays.asList("ra", "rb")) {
			// Double-brace initialization sets the role's name and description to the same value.
			local.getSecurityApi().createRole(new RoleInfo() {
				{
					name = role;
					description = role;
				}
			});
		}
		// Both roles go onto the group in one call, and each role filter must then find the group.
		local.getSecurityApi().addRoles(new Principal("rolers", PrincipalKind.GROUP), Arrays.asList("ra", "rb"));
		for (String role : Arrays.asList("ra", "rb")) {
			List<String> found = new ArrayList<String>();
			for (Principal p : local.getSecurityApi().getPrincipals("ibm", new PrincipalByRoleFilter(role))) {
				found.add(p.getName());
			}
			assertTrue(role + " " + found, found.contains("rolers"));
		}
	}

	/** The attributes of the directory's user are read over HTTP. */
	@Test
	public void aUsersAttributesAreReadOverHttp() throws Exception {
		// The directory's cn attribute of the admin user is its user name.
		assertEquals("alice", client.getSecurityApi().getUserAttributes("alice").get("cn"));
	}

	/** An upload too large to be held in memory leaves no temporary file behind, whatever the import gives. */
	@Test
	public void anImportedUploadLeavesNoTemporaryFile() throws Exception {
		File temp = new File("upload-temp");
		// The upload-temp folder must exist in the working directory; File.list returns null
		// otherwise.
		int before = temp.list().length;
		char[] export = new char[4096];
		Arrays.fill(export, 'x');
		// A multipart body with boundary b1 holding one 4096-byte file part; its content is no
		// valid export, so only the temp file count is checked.
		String body = "--b1\r\nContent-Disposition: form-data; name=\"file\"; filename=\"ds.zip\"\r\n"
				+ "Content-Type: application/octet-stream\r\n\r\n" + new String(export) + "\r\n--b1--\r\n";
		Map<String, String> header = RemoteHelpers.headerMap(Locale.ENGLISH);
		header.put("Content-Type", "multipart/form-data; boundary=b1");
		client.getHttpController().send(new Post("/ds/import/imported", header, body.getBytes(StandardCharsets.UTF_8)));
		assertEquals(Arrays.asList(temp.list()).toString(), before, temp.list().length);
	}

	private static int login(String userAndPassword) throws Exception {
		HttpURLConnection c = open("/security/login");
		// Answers only the status code of a login with these credentials.
		c.setRequestProperty("Authorization", "BASIC " + Base64.getEncoder().encodeToString(userAndPassword.getBytes(StandardCharsets.UTF_8)));
		return c.getResponseCode();
	}

	/** Ending the sessions of a consumer's user tells the session listeners once, before the session is gone. */
	@Test
	public void endingAUsersSessionsTellsTheListeners() throws Exception {
		final List<String> told = new ArrayList<String>();
		// The listener records events only for the user zed, so other sessions ending meanwhile
		// leave the list alone; it is removed in finally.
		SessionManager.get().registerListener(new SessionListener() {
			public String getName() {
				return "endtest";
			}

			public void notify(Event event, HTTPSession session) {
				if (session.getUser().getName().equals("zed")) {
					told.add(event + " " + session.getSessionId());
				}
			}
		});
		final User zed = new User(new Consumer("ibm"), "zed");
		// The session is put straight into the session store, with no login, so that terminating
		// the user's sessions has one to end.
		ServiceRegistrar.get().getService(SessionStoreProvider.class).save(new HTTPSession() {
			public String getSessionId() { return "zed-1"; }
			public void terminate() {}
			public long lastTouched() { return System.currentTimeMillis(); }
			public void touch() {}
			public User getUser() { return zed; }
			public Locale getLocale() { return Locale.ENGLISH; }
			public void updateUser(User user) {}
		});
		try {
			SessionManager.get().terminateConsumerSessions("ibm", "zed");
		} finally {
			SessionManager.get().removeListener("endtest");
		}
		// Exactly one event with the session's id: a second notification, or a different event,
		// changes the list.
		assertEquals(Arrays.asList("SESSION_ABOUT_TO_TERMINATE zed-1"), told);
	}

	/** A user ID ending in an asterisk names no directory user, so it does not log in as the user it starts. */
	@Test
	public void aUserIdEndingInAnAsteriskIsRefused() throws Exception {
		// The wildcard is not matched against the directory, so the admin user's own password does
		// not help.
		assertEquals(401, login("ali*:secret"));
	}

	@Test
	public void aWrongPasswordIsRefused() throws Exception {
		HttpURLConnection c = open("/security/login");
		c.setRequestProperty("Authorization", "BASIC " + Base64.getEncoder().encodeToString("alice:wrong".getBytes(StandardCharsets.UTF_8)));
		assertEquals(401, c.getResponseCode());
		// A refused login returns no request-token header, so no session is handed out.
		assertEquals(null, c.getHeaderField("request-token"));
	}
}
