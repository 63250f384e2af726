/*
 * Boots the server in process through LocalAnalyticServer and uses its client API for files, a
 * data source and an Excel parser. Separately, it tests EmbeddedStore for two persistence rules: a
 * rename onto a taken name, and a principal recreated under a deleted name. The store tests build
 * their own EmbeddedStore per Consumer and call no boot. The booting test must shut down in
 * finally because boot state is process-wide.
 */
package com.qualara.ae.embedded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qualara.ae.boot.Boot;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.client.Page;
import com.qualara.ae.embedded.impl.persistence.EmbeddedStore;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.PrincipalsStore;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Consumer;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Locale;
import java.util.Properties;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

public class LocalAnalyticServerTest {

	@Test
	public void bootsInProcessAndHandsOutTheClientApi() throws Exception {
		File root = Files.createTempDirectory("embedded").toFile();
		// Starts from DefaultProperties and overrides only the root folder, pointing it at a fresh
		// temp directory.
		Properties config = new DefaultProperties();
		config.setProperty("root.folder.path", root.getAbsolutePath());
		LocalAnalyticServer.boot(config);
		try {
			assertTrue(Boot.isStarted());
			ApiStub api = LocalAnalyticServer.getAPI(Locale.ENGLISH);
			api.getFileApi().createFile(new Path("project://public/d.csv"),
					new ByteArrayInputStream("1,x\n".getBytes(StandardCharsets.UTF_8)));
			DataSourceApi sources = api.getDataSourceApi();
			DataSourceInfo info = new DataSourceInfo("d", DataSourceType.file);
			info.setDataSourceFiles(Collections.singletonList(new PathInfo("project://public/d.csv")));
			sources.createDataSource(info);
			String model = new DataModel().withFields(new Field("a", Measure.CONTINUOUS, Storage.INT, Role.INPUT),
					new Field("b", Measure.NOMINAL, Storage.STRING, Role.INPUT)).toXmlString();
			sources.setDataModelXML("d", model);
			// The model XML is compared as a string, so the stored text must come back unchanged.
			assertEquals(model, sources.getDataModelXml("d"));
			// Runs inside the try so the spreadsheet checks use the booted server and still reach
			// shutdown if they fail.
			readsASpreadsheet(api);
		} finally {
			LocalAnalyticServer.shutdown();
		}
	}

	/** A rename onto a name another data source holds fails and leaves the data source with its paths. */
	@Test
	public void renameOntoATakenNameKeepsTheDataSource() throws Exception {
		// Data source a gets one path and b exists, so renaming a to b must fail.
		DataSourcesStore store = new EmbeddedStore(new Consumer("renames")).getDataSourceStore();
		store.createDataSource(new DataSource("a"));
		store.addPaths("a", "project://public/a.csv");
		store.createDataSource(new DataSource("b"));
		try {
			// The rename must throw PersistenceException; fail() catches a silent success.
			store.updateDataSourceName("a", "b");
			fail();
		} catch (PersistenceException e) {
			// the name is taken
		}
		// a must still exist under its old name with exactly its one path. The paths are copied
		// into a list so that both count and content are compared.
		assertEquals(Arrays.asList("project://public/a.csv"), new ArrayList<String>(store.getDataSourcePaths(store.getDataSource("a"))));
	}

	/** A principal created again under a deleted principal's name does not inherit its roles. */
	@Test
	public void recreatedPrincipalHasNoRolesOfTheDeletedOne() throws Exception {
		// Uses its own Consumer name and creates the admin role first, so it can be granted below.
		EmbeddedStore embedded = new EmbeddedStore(new Consumer("grants"));
		embedded.getRolesStore().createRole(new com.qualara.ae.security.Role("admin"));
		PrincipalsStore principals = embedded.getPrincipalStore();
		Principal ann = new Principal("ann", Principal.Type.USER);
		principals.createPrincipal(ann);
		principals.addPrincipalRole(ann, new com.qualara.ae.security.Role("admin"), false);
		principals.deletePrincipal(ann);
		principals.createPrincipal(new Principal("ann", Principal.Type.USER));
		// The query uses the first Principal object, which has the same name and type. An empty
		// result shows the admin grant did not survive the deletion.
		assertTrue(principals.getPrincipalRoles(ann).isEmpty());
	}

	/**
	 * The parser "excel": the file info of an uploaded workbook names its sheets, a data source over it reads the rows of
	 * the sheet its input specification names, and a text file named .xlsx is refused as an invalid workbook.
	 */
	private static void readsASpreadsheet(ApiStub api) throws Exception {
		// Builds the workbook in memory: sheet people holds two rows of a name and a number, and a
		// second sheet, other, follows it, so the choice of sheet matters.
		XSSFWorkbook workbook = new XSSFWorkbook();
		XSSFSheet people = workbook.createSheet("people");
		people.createRow(0).createCell(0).setCellValue("Ann");
		people.getRow(0).createCell(1).setCellValue(30);
		people.createRow(1).createCell(0).setCellValue("Bob");
		people.getRow(1).createCell(1).setCellValue(41);
		workbook.createSheet("other").createRow(0).createCell(0).setCellValue("x");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		workbook.write(bytes);
		api.getFileApi().createFile(new Path("project://public/p.xlsx"), new ByteArrayInputStream(bytes.toByteArray()));
		// The file info lists the sheet names in workbook order under the attribute sheetNames.
		assertEquals(Arrays.asList("people", "other"),
				api.getFileApi().getFileInfo(new Path("project://public/p.xlsx")).getAttributes().get("sheetNames"));
		DataSourceInfo info = new DataSourceInfo("people", DataSourceType.file);
		// The input specification selects the excel parser and names the people sheet in its
		// config.
		info.setDataSourceFiles(Collections.singletonList(new PathInfo("project://public/p.xlsx")
				.withInputSpecification("{\"parser\": {\"name\": \"excel\", \"config\": {\"sheetName\": \"people\"}}}")));
		api.getDataSourceApi().createDataSource(info);
		api.getDataSourceApi().setDataModelXML("people", new DataModel().withFields(
				new Field("name", Measure.NOMINAL, Storage.STRING, Role.INPUT),
				new Field("age", Measure.CONTINUOUS, Storage.INT, Role.INPUT)).toXmlString());
		try (InputStream in = api.getDataSourceApi().getJsonRecords("people", new Page(0, 10), false)) {
			// The rows come back as JSON arrays, with ages unquoted as the INT model gives them.
			// Whitespace is stripped so that only the content is compared.
			assertEquals("[[\"Ann\",30],[\"Bob\",41]]", new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("\\s", ""));
		}
		api.getFileApi().createFile(new Path("project://public/bad.xlsx"),
				new ByteArrayInputStream("not a workbook".getBytes(StandardCharsets.UTF_8)));
		try {
			// Text stored under an .xlsx name is refused when its info is read, so this call must
			// throw ApiException.
			api.getFileApi().getFileInfo(new Path("project://public/bad.xlsx"));
			fail();
		} catch (ApiException e) {
			assertEquals("AEQAE0060E", e.getLocMsg().getCode());
		}
	}
}
