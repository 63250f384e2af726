package com.qualara.ae.geo;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ac.datawrite.Written;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.geo.datareadprovider.i18n.Messages;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.datarecord.Record;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A geospatial read from the server's start: the read function's "geospatial" source names a shape file set of the
 * project (two points, their dbf attribute NAME), the geo data read provider finds its files and its plan reads them
 * through the georead component, whose records the write puts in a binary (asbf) file: each point's name and
 * coordinates.
 */
public class GeoReadTest {

	/**
	 * Set once, before either test starts the server. The list holds the shape file parser, the
	 * geo data read provider, and the asbf writer and parser the test reads back with.
	 */
	@BeforeClass
	public static void server() throws Exception {
		ServerRun.setting("ae.modules", "servicedefs,embeddedstore,pathservice,fsProjectVersioning,objectstore,"
				+ "localfilesystem,notification,fshistorystore,defaultenvselector,orchestrator,localClient,"
				+ "aslfunctionsprovider,validation,iodata,delimitedparser,csvwriter,afcomponentloader,binreadwriteinjector,"
				+ "asbfparser,asbfwriter,hadoopmapreduce,mapreducedataparallel,esrimetastore,shapefileparser,geospatial,"
				+ "geodatareadprovider");
	}

	@Test
	public void readsAShapeFileSet() throws Exception {
		ApiStub api = ServerRun.start();
		// points (1, 2) and (3, 4): the shp header, then each record's header and point shape
		ByteBuffer shp = ByteBuffer.allocate(100 + 2 * 28);
		// 100 header bytes plus two records of 28 each: an 8-byte record header and a 20-byte
		// point (a shape type int and two doubles). The shp format mixes byte orders; this part of
		// the header is big-endian, and its file length, capacity / 2 = 78, counts 16-bit words.
		shp.order(ByteOrder.BIG_ENDIAN).putInt(9994).put(new byte[20]).putInt(shp.capacity() / 2);
		// The rest of the header is little-endian. The four doubles are the bounding box of the
		// two points, x from 1 to 3 and y from 2 to 4.
		shp.order(ByteOrder.LITTLE_ENDIAN).putInt(1000).putInt(1).putDouble(1).putDouble(2).putDouble(3).putDouble(4)
				.put(new byte[32]);
		for (int i = 0; i < 2; i++) {
			// Each record header is big-endian: the record number counting from 1, then a content
			// length of 10 words, which is the 20 bytes of the point.
			shp.order(ByteOrder.BIG_ENDIAN).putInt(i + 1).putInt(10);
			// Point i is (1 + 2i, 2 + 2i), giving (1, 2) and then (3, 4).
			shp.order(ByteOrder.LITTLE_ENDIAN).putInt(1).putDouble(1 + 2 * i).putDouble(2 + 2 * i);
		}
		// one character field NAME of length 4, two rows
		ByteBuffer dbf = ByteBuffer.allocate(32 + 32 + 1 + 2 * 5).order(ByteOrder.LITTLE_ENDIAN);
		// The dbf is a 32-byte header, one 32-byte field descriptor, the 0x0D terminator and two
		// 5-byte records. So the header length is 65 = 32 + 32 + 1, the record length is 5 = 1 +
		// 4, and the record count is 2.
		dbf.put((byte) 3).put(new byte[] {120, 1, 1}).putInt(2).putShort((short) 65).putShort((short) 5).put(new byte[20]);
		// The descriptor is the name padded to 11 bytes, type 'C' and length 4, filled out to 32
		// bytes.
		dbf.put("NAME".getBytes(StandardCharsets.US_ASCII)).put(new byte[7]).put((byte) 'C').put(new byte[4]).put((byte) 4)
				.put(new byte[15]).put((byte) 0x0D);
		// Each record is a flag byte (a space) followed by the 4-character name, so "Bern" and
		// "Genf" fill the field exactly.
		dbf.put(" Bern Genf".getBytes(StandardCharsets.US_ASCII));
		api.getFileApi().createFile(new Path("project://public/geo/pts.shp"), new ByteArrayInputStream(shp.array()));
		api.getFileApi().createFile(new Path("project://public/geo/pts.dbf"), new ByteArrayInputStream(dbf.array()));
		// The cpg file names the encoding of the dbf text.
		api.getFileApi().createFile(new Path("project://public/geo/pts.cpg"),
				new ByteArrayInputStream("UTF-8".getBytes(StandardCharsets.US_ASCII)));

		ServerRun.execute("read({ \"geospatial\": { \"type\": \"shp\", \"location\": \"project://public/geo/pts.shp\" } })"
				+ "->write({ \"dataDestination\": \"project://public/geo.asbf\", \"type\": \"asbf\" })");
		StringBuilder read = new StringBuilder();
		Parser parser = ServiceRegistrar.get().getService(IODataService.class).createParser("asbf");
		try (InputStream in = api.getFileApi().getFileContent(new Path("project://public/geo.asbf"), null, null)
				.getInputStream()) {
			parser.init(in, new Properties());
			for (Iterator<Record> it = parser.iterator(); it.hasNext();) {
				Record r = it.next();
				read.append(r.getField(0)).append(' ').append(r.getField(1)).append('\n');
			}
		}
		// Field 0 is the dbf NAME and field 1 the point's coordinates, in shp record order.
		assertEquals("Bern [1.0,2.0]\nGenf [3.0,4.0]\n", read.toString());
	}

	/** A shape file set needs its dbf file beside the shp file: the read is refused as no valid shape file. */
	@Test
	public void refusesAShapeFileSetWithoutItsDbf() throws Exception {
		// Only a 100-byte, all-zero shp file is written; no dbf sits beside it.
		ServerRun.start().getFileApi().createFile(new Path("project://public/nodbf/a.shp"),
				new ByteArrayInputStream(new byte[100]));
		assertEquals(Messages.INVALID_SHAPE_FILE.getCode(), Written.failure(
				"read({ \"geospatial\": { \"type\": \"shp\", \"location\": \"project://public/nodbf/a.shp\" } })"
				+ "->write({ \"dataDestination\": \"project://public/nodbf.asbf\", \"type\": \"asbf\" })"));
	}
}
