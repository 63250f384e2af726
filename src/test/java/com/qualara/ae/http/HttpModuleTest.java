package com.qualara.ae.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ae.boot.Boot;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The HTTP module started by Boot serves the REST APIs on the loopback address.
 */
public class HttpModuleTest {

	@BeforeClass
	public static void boot() throws Exception {
		File root = Files.createTempDirectory("http").toFile();
		Properties config = new Properties();
		config.setProperty("root.folder.path", root.getAbsolutePath());
		config.setProperty("ae.temp.path", new File(root, "tmp").getAbsolutePath());
		config.setProperty("http.host", "localhost");
		config.setProperty("http.port", "0");
		config.setProperty("ae.modules", "servicedefs,embeddedstore,pathservice,fsProjectVersioning,objectstore,localfilesystem,"
				+ "notification,fshistorystore,defaultenvselector,orchestrator,localClient,scheduler,http,restframework,restapi");
		Boot.bootstrap(new Boot.Setup.Builder().setConfig(config).build());
	}

	@AfterClass
	public static void shutDown() {
		HTTPServer.stop();
		Boot.shutDown(false);
	}

	static HttpURLConnection open(String uri) throws Exception {
		return (HttpURLConnection) new URL("http://localhost:" + HTTPServer.get().getPort() + uri).openConnection();
	}

	static String body(HttpURLConnection c) throws Exception {
		InputStream in = (c.getResponseCode() < 400) ? c.getInputStream() : c.getErrorStream();
		try {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}

	@Test
	public void healthAnswersWithTheServicesOfTheServer() throws Exception {
		HttpURLConnection c = open("/health?returnType=json");
		String body = body(c);
		assertEquals(body, 200, c.getResponseCode());
		assertTrue(body, body.startsWith("["));
	}
}
