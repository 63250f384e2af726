/*
 * Reads an ESRI shapefile set (the .shp geometry file, the .dbf attribute table, and optional .prj
 * and .cpg files) and exposes it as an iterator of Records plus a DataModel describing their
 * fields. init must be called first: it reads the projection text, the 100-byte shp header for
 * shape type and bounding box, and the dbf header for record count, record length, encoding and
 * field descriptors, leaving both streams at their first record. Each next() then reads one shp
 * record and one dbf record in lockstep and merges them into a Record with attribute values first
 * and the geometry value last. getDataModel builds and caches the schema from the dbf fields, the
 * shape type, the envelope and the coordinate system matched to the prj text.
 */
package com.qualara.ae.shapefile.parser;

import com.qualara.ae.esri.type.EsriFieldType;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsInputStream;
import com.qualara.ae.helpers.DateTimeHelper;
import com.qualara.ae.iodatadef.parser.AtomicDataParser;
import com.qualara.ae.iodatadef.parser.DataModelProvider;
import com.qualara.ae.iodatadef.parser.EsriParser;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.shapefile.parser.exceptions.ShapeFileParserException;
import com.qualara.ae.shapefileparser.i18n.Messages;
import com.qualara.ae.sharedobjectmodel.services.CoordinateSystemSearchService;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.DateFormat;
import com.qualara.datamodel.DateFormatType;
import com.qualara.datamodel.DateTimeUnitsSeparator;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.FieldFormat;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.FormatAlignmentType;
import com.qualara.datamodel.GeoElement;
import com.qualara.datamodel.GeoEnvelope;
import com.qualara.datamodel.GeometryType;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.geometry.MultiPoint;
import com.qualara.geometry.Point;
import com.qualara.geometry.Polygon;
import com.qualara.geometry.Polyline;
import com.qualara.geometry.Shape;
import com.qualara.geometry.ShapeType;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Holds per-file state between init and iteration: both open streams, the parsed field list, and
 * the counters that hasNext and getProgress compare.
 */
public class ShapeFileParser implements Parser , Closeable , Iterator<Record> , DataModelProvider, EsriParser, AtomicDataParser {
	public static final Logger log = Logger.getLogger(ShapeFileParser.class);
	/**
	 * The maximum number of records that can be read from the shp file. This is
	 * set based on the value read from the dbf file.
	 */
	private long maxRecordNum = 0;

    /**
     * The maximum number of records that can be read from the shp file. This is
     * set based on the maxRecordsCount passed to init.
     */
	private long maxRecordsCount = -1;


	/**
	 * The total records the parser has read so far from shape file.
	 */
	private long readingRecordNum = 0;

	/**
	 * File system service looked up in init; used to test for and open the shp, dbf and cpg files.
	 */
	private FileSystemProvider fs = null;

	/**
	 * The first row in dbf is the filed info.
	 */
	private List<Attribute> fields = new ArrayList<Attribute>();

	/**
	 * Shape type from the shp header; every record must match it or be a null shape.
	 */
	private ShapeType shapeType;

	/**
	 * Bounding box from the shp header in the order xmin, ymin, xmax, ymax; generateGeoElement
	 * turns it into upper-left and lower-right corners.
	 */
	private Envelope envelope = null;

	/**
	 * Positioned just past the 100-byte header after init; readShape consumes one record per call.
	 */
	private PortableDataInputStream pisOfShapeFile = null;

	/**
	 * Positioned at the first data record after init, past the header terminator; readAttribute
	 * consumes one record per call.
	 */
	private PortableDataInputStream pisOfDbfFile = null;

	/**
	 * The length indicated in the header area of shape file.
	 */
	private int wordsInShapeFile;

	/**
	 * Charset for dbf field names and values, chosen from the language driver byte or the cpg
	 * file.
	 */
	private Charset encoding;

	/**
	 * Parallel to fields by index; true marks a numeric column whose Esri type may still be set
	 * from the first parsed value in the N branch of readAttribute, after which the flag is
	 * cleared.
	 */
	private boolean[] fieldUpgrade;

	/** The cached data model for this parser. */
	private DataModel dataModel;
	/**
	 * Maps prj text to a known coordinate system; used by generateGeoElement and isInvalidWKT.
	 */
	private CoordinateSystemSearchService.CoordinateSearcher searcher;
	/**
	 * Holds only the last answer computed by hasNext; next does not read it.
	 */
	private boolean hasNext = false;

	/**
	 * Raw dbf type codes indexed like fields; numeric columns are rewritten to 'O' or 'I' while
	 * descriptors are read, and readAttribute switches on these codes.
	 */
	private int[] fieldTypes;

	/**
	 * Length of one dbf record including its one-byte deletion flag, which is why a deleted record
	 * skips this value minus one.
	 */
	private int attributeRecordLenth = 0;

	/**
	 * Stored for a date, time or timestamp that is non-empty but fails to parse, so the record
	 * gets a zero value rather than a null.
	 */
	private double missValue = 0;

	/**
	 * Seconds in a day, 86400, used to turn a parsed day count into seconds for timestamps.
	 */
	private double secPerDay = 3600.0 * 24;

	/**
	 * Reads the prj file named in the config; getWkt delegates to it.
	 */
	private WKTFileReader wktFileReader;

	/**
	 * Reads the config keys shpPath, prjPath, dbfPath, cpgPath and maxRecordsCount, then parses
	 * the headers in the order later calls need: the shp header sets shape type and envelope, and
	 * the dbf header sets record count, fields and encoding. The InputStream argument is not read,
	 * because files come from the FileSystemProvider. An absent maxRecordsCount leaves -1, meaning
	 * no limit, and a non-numeric one makes Long.valueOf throw.
	 */
	@Override
	public void init(InputStream is, Properties config) {
		fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
		searcher =
		        ServiceRegistrar.get().getService(CoordinateSystemSearchService.class).getSearcher("coordinateSearch");
		maxRecordsCount = config.getProperty("maxRecordsCount") != null
		        ? Long.valueOf(config.getProperty("maxRecordsCount")) : -1L;
		String shapeFilePath = config.getProperty("shpPath");
		String prjFilePath = config.getProperty("prjPath");
		String dbfFilePath = config.getProperty("dbfPath");
		String cpgFilePath = config.getProperty("cpgPath");
		// Generate wkt info based on prj file.
		wktFileReader = new WKTFileReader(fs, prjFilePath);

		// Generate shape type and envelope info.
		generateShapeTypeAndEnvelope(shapeFilePath);
		// Generate fields info.
		generateFieldsBasedOnDBFFile(dbfFilePath, cpgFilePath);
	}


	/**
	 * Returns this parser, so iterating it twice continues from the current position rather than
	 * restarting.
	 */
	@Override
	public Iterator<Record> iterator() {
		return this;
	}

	/**
	 * Stops at whichever limit comes first, the optional maxRecordsCount or the dbf record count.
	 * For example, with maxRecordsCount 10 and 100 dbf records it returns false once 10 records
	 * are read; with -1 it runs until readingRecordNum reaches 100.
	 */
	@Override
	public boolean hasNext() {
		/**
		 * the maxRecordsCount is from preview record count field
		 */
		if (maxRecordsCount != -1 && readingRecordNum >= maxRecordsCount) {
			hasNext = false;
		}
		else {
			hasNext = readingRecordNum < maxRecordNum;
		}
		return hasNext;
	}


	/**
	 * Reads the shape before the attributes; both streams advance one record per call and must
	 * stay aligned. readShape wraps its own IO errors in ShapeFileParserException, which passes
	 * through without closing the streams, so only IOExceptions from readAttribute reach the catch
	 * below. A null-shape record makes generateRecord return null, so next returns null for it.
	 */
	@Override
	public Record next() {

		try {
			// read Shape part
			Shape shape = readShape();

			// read Attributes part.
			Map<String, Object> attributePair = readAttribute();
			Record record = generateRecord(shape, attributePair);
			// The counter advances only after a record is produced. On an IOException the streams
			// are closed and a parse error is thrown without advancing it.
			readingRecordNum++;
			return record;
		}
		catch (IOException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("ERROR", e);
			}
			// Closes both streams before reporting failure, so the parser cannot be resumed after
			// an IO error.
			try {
				close();
			} catch (IOException e1) {
				if (log.isEnabledFor(Level.ERROR)) {
					log.error("Can not close input stream:", e1);
				}
			}
			throw new ShapeFileParserException(new LocMsg(Messages.DBF_FILE_PARSE_ERROR));
		}
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Fraction of dbf records consumed; for example, 25 read of 100 gives 0.25, and the zero check
	 * keeps an empty table from dividing by zero. With a maxRecordsCount smaller than the table,
	 * it never reaches 1.
	 */
	@Override
	public float getProgress() {
		if(maxRecordNum!=0) {
			return (((float) readingRecordNum) / maxRecordNum);
		}
		else {
			// maxRecordNum is 0.
			return 0.0f;
		}
	}

	@Override
	public String getName() {
		return "shapefile_parser";
	}

	@Override
	public Properties getMetaData() {
		return null;
	}

	/**
	 * Builds the schema once and caches it, so later changes to field Esri types in readAttribute
	 * no longer affect it. Each dbf attribute becomes an INPUT field whose storage and measure
	 * come from convertStorage. Date fields get a YMD format with no separator and a width equal
	 * to the field length, and string fields get a maximum length equal to the field length.
	 */
	@Override
	public DataModel getDataModel() {
		if (dataModel == null) {

			final List<Attribute> attributeList =getFields();
			final DataModel builddataModel= new DataModel() {
				{
					fields = new Fields() {
						{
							for (Attribute attribute : attributeList) {
								Tuple2<Storage, Measure> storageMeasure =
								        ShapeFileParserUtils.convertStorage(attribute.getEsriType());
								Field field = null;
								switch (EsriFieldType.fromString(attribute.getEsriType())) {
								case esriFieldTypeDate:
									field = new Field.Builder().setName(attribute.getName())
									        .setStorage(storageMeasure._1()).setMeasure(storageMeasure._2())
									        .setRole(Role.INPUT).setBaseFieldContent(new BaseFieldContent.Builder()
									                .setFieldFormat(new FieldFormat.Builder()
									                        .setDateFormat(new DateFormat.Builder().setName("DaDbf")
									                                .setFormatType(DateFormatType.YMD)
									                                .setSeparator(DateTimeUnitsSeparator.NONE)
									                                .setWidth(attribute.getLength())
									                                .setAlignment(FormatAlignmentType.AUTO)
									                                .setDecimalPlaces(0).setNamesLocal(false)
									                                .setTwoDigitYear(false).build())
									                        .build())
									                .build())
									        .build();
									break;
								case esriFieldTypeString:
									field = new Field.Builder().setName(attribute.getName())
									        .setStorage(storageMeasure._1()).setMeasure(storageMeasure._2())
									        .setRole(Role.INPUT).setMaxStringLength(attribute.getLength()).build();
									break;
								default:
									field = new Field.Builder().setName(attribute.getName())
									        .setStorage(storageMeasure._1()).setMeasure(storageMeasure._2())
									        .setRole(Role.INPUT).build();
									break;
								}
								addField(field);
							}
						}
					};
				}
			};



			// The geometry field has LIST structure, which generateMetaData skips, so record
			// building sees only the attribute fields from the model. A POLYGON shape type is
			// named MULTIPOLYGON to match the geometry type that generateGeoElement reports.
			final ShapeType type = getShapeType();
			dataModel = builddataModel.withFields(new Field[] {new Field() {
				{
					name = type == ShapeType.POLYGON ? ShapeType.MULTIPOLYGON.name() : type.name();
					storage = Storage.REAL;
					measure = Measure.CONTINUOUS;
					role = Role.INPUT;
					structure = Structure.LIST;
					depth = ShapeFileParserUtils.identifyFieldDepth(type);
					baseFieldContent = new BaseFieldContent() {
						{
							// Qualified with ShapeFileParser.this because the anonymous
							// initializers sit inside DataModel and Field subclasses.
							geoElement = ShapeFileParser.this.generateGeoElement();
						}
					};
				}
			}});
		}
		return dataModel;
	}

	public String getWkt() {
		return wktFileReader.readWKTConent();
	}

	public ShapeType getShapeType() {
		return shapeType;
	}

	public void setShapeType(ShapeType shapeType) {
		this.shapeType = shapeType;
	}

	public Envelope getEnvelope() {
		return envelope;
	}

	public void setEnvelope(Envelope envelope) {
		this.envelope = envelope;
	}

	public Charset getEncoding() {
		return this.encoding;
	}

	public void setEncoding(Charset encoding) {
		this.encoding = encoding;
	}

	public List<Attribute> getFields() {
		return fields;
	}

	public void setFields(List<Attribute> fields) {
		this.fields = fields;
	}

	/**
	 * Closes both streams through the utility; next also calls it after an IO error.
	 */
	public void close() throws IOException {
		ShapeFileParserUtils.closeInputStreams(pisOfShapeFile, pisOfDbfFile);
	}

	// generate meta data
	private List<Tuple2<String, Tuple2<Storage, Measure>>> generateMetaData() {
		// Returns name and storage/measure pairs in the order in which generateRecord emits
		// values. Once the data model is cached, it takes only the model's PRIMITIVE fields,
		// leaving out the geometry field. Before that, it derives them from the current attribute
		// list, whose Esri types readAttribute may have just updated.
		List<Tuple2<String, Tuple2<Storage, Measure>>> metaData =
		        new ArrayList<Tuple2<String, Tuple2<Storage, Measure>>>();
		if (dataModel != null) {
			Iterator<Field> it = dataModel.getFields().iterator();
			while (it.hasNext()) {
				Field field = it.next();
				if (field.getStructure() == Structure.PRIMITIVE) {
					metaData.add(new Tuple2<String, Tuple2<Storage, Measure>>(field.getName(),
					        new Tuple2<Storage, Measure>(field.getStorage(), field.getMeasure())));
				}
			}
		}
		else {
			for (Attribute field : getFields()) {
				Tuple2<Storage, Measure> storageMeasure = ShapeFileParserUtils.convertStorage(field.getEsriType());
				metaData.add(new Tuple2<String, Tuple2<Storage, Measure>>(field.getName(), storageMeasure));
			}
		}
		return metaData;
	}

	/**
	 * Validates and reads the 100-byte main header, leaving the stream at the first record. The
	 * header mixes byte orders: file code and file length are big-endian, while shape type and
	 * bounds are little-endian. A missing file leaves the stream, shape type and envelope unset,
	 * and an empty path is reported as an invalid shapefile.
	 */
	private void generateShapeTypeAndEnvelope(String shapeFilePathAsString) {

		if (!StringUtils.isEmpty(shapeFilePathAsString)) {
			try {
				// if the shapeFile not exists, do nothing.
				Path shapeFilePath = new Path(shapeFilePathAsString);
				if (fs.exists(shapeFilePath)) {
					FsInputStream is = fs.readFile(shapeFilePath);
					pisOfShapeFile = new PortableDataInputStream(is);
					// * read header of shape file to prepare the special info, such as
					// * maxY and so on.
					int fileCode = pisOfShapeFile.readInt();
					// 9994 is the fixed shapefile file code; anything else is rejected.
					if (fileCode != 9994)
						throw new ShapeFileParserException(new LocMsg(Messages.SHAPE_FILE_INVALID));
					// Skips the five unused integers between the file code and the file length.
					pisOfShapeFile.skipBytes(20);
					// Counted in 16-bit words, so a value of 50 covers only the 100-byte header.
					wordsInShapeFile = pisOfShapeFile.readInt(); // words length includes 100 byte'original header
					// Skips the version field.
					pisOfShapeFile.skipBytes(4);
					int shapeType = pisOfShapeFile.readSwappedInt();
					setShapeType(ShapeFileParserUtils.getShapeType(shapeType));
					double minX = pisOfShapeFile.readSwappedDouble();
					double minY = pisOfShapeFile.readSwappedDouble();
					double maxX = pisOfShapeFile.readSwappedDouble();
					double maxY = pisOfShapeFile.readSwappedDouble();
					setEnvelope(new Envelope(minX, minY, maxX, maxY));
					// Skips the Z and M ranges, completing the 100-byte header: 4 + 20 + 4 + 4 + 4
					// + 32 + 32.
					pisOfShapeFile.skipBytes(32);
				}
			}

			catch (EOFException e) {
				throw new ShapeFileParserException(new LocMsg(Messages.SHAPE_FILE_INVALID));
			}
			catch (IOException e) {
				throw new ShapeFileParserException(new LocMsg(Messages.SHAPE_FILE_PARSE_ERROR));
			}
			catch (ShapeFileParserException e) {
				throw new ShapeFileParserException(new LocMsg(Messages.SHAPE_FILE_PARSE_ERROR));
			}
		}
		else {
			throw new ShapeFileParserException(new LocMsg(Messages.SHAPE_FILE_INVALID));
		}
	}

	/**
	 * Reads the dbf header and field descriptors, leaving the stream at the first data record. The
	 * header gives the record count used by hasNext and the record length used to skip deleted
	 * rows. The language driver byte at offset 29 selects the charset before any field name is
	 * decoded. An empty path or a missing dbf file fails here, so init cannot succeed without one.
	 */
	private void generateFieldsBasedOnDBFFile(String dbfRealFilePath, String cpgFilePath) {

		// not care about the second part attribute records of shape file.
		// will treat it as the dbf file.

		// * dbf file will give the attribute's name, type and format.

		if (!StringUtils.isEmpty(dbfRealFilePath)) {
			try {
				Path dbfFilePath = new Path(dbfRealFilePath);
				if (!fs.exists(dbfFilePath))
					throw new ShapeFileParserException(new LocMsg(Messages.DBF_FILE_DOES_NOT_EXIST));
				FsInputStream is = fs.readFile(dbfFilePath);
				pisOfDbfFile = new PortableDataInputStream(is);
				// Version byte, not used.
				pisOfDbfFile.read();

				pisOfDbfFile.readByte(); // year
				pisOfDbfFile.readByte(); // month
				pisOfDbfFile.readByte(); // day

				maxRecordNum = pisOfDbfFile.readSwappedInt(); // number of recs

				int headerLength = pisOfDbfFile.readSwappedUnsignedShort(); // hlen
				attributeRecordLenth = pisOfDbfFile.readSwappedUnsignedShort(); // rlen
				// Skips the reserved bytes 12 to 28, so the next read is the language driver at
				// byte 29.
				pisOfDbfFile.skipBytes(17);

				// language driver
				getCharSet(pisOfDbfFile, cpgFilePath);

				// Skips the two reserved bytes that end the 32-byte file header.
				pisOfDbfFile.skipBytes(2);

				// Subtracts the 32-byte file header and the one-byte terminator, then divides by
				// the 32-byte descriptor size; for example, a header length of 97 gives (97 - 33)
				// / 32 = 2 fields.
				int numFields = (headerLength - 33) / 32;

				String fieldNames[] = new String[numFields];
				fieldTypes = new int[numFields];
				int fieldLengths[] = new int[numFields];
				int decimalCounts[] = new int[numFields];
				fieldUpgrade = new boolean[numFields];
				byte fieldNameBytes[] = new byte[11];
				List<Attribute> fieldList = new ArrayList<Attribute>();

				for (int i = 0; i < numFields; i++) {
					// Each descriptor is 32 bytes: 11 name, 1 type, 4 address, 1 length, 1 decimal
					// count and 14 reserved.
					pisOfDbfFile.readFully(fieldNameBytes);
					String fieldName = new String(fieldNameBytes, encoding);
					// The name is padded to 11 bytes; trim drops trailing NUL or space padding.
					fieldName = fieldName.trim();
					fieldNames[i] = fieldName;
					/**
					 * field type
					 */
					int fieldType = pisOfDbfFile.readUnsignedByte();
					fieldTypes[i] = fieldType;
					// skip the field data address
					pisOfDbfFile.skipBytes(4);
					int fieldLength = pisOfDbfFile.readUnsignedByte();
					fieldLengths[i] = fieldLength;

					decimalCounts[i] = pisOfDbfFile.readUnsignedByte();
					pisOfDbfFile.skipBytes(14);

					// Numeric columns are resolved by their decimal count: one with decimals
					// becomes a Double read through the 'O' branch, and one without becomes an
					// Integer read through 'I'. For example, a numeric column with 2 decimals
					// becomes esriFieldTypeDouble.
					String esriFieldType = DBFConstants.getEsriFieldType(fieldType);
					if (esriFieldType.equalsIgnoreCase("esriFieldTypeNumber")) {
						if (decimalCounts[i] != 0) {

							esriFieldType = "esriFieldTypeDouble";
							fieldTypes[i] = 'O';
							fieldUpgrade[i] = true;
						}
						else {
							esriFieldType = "esriFieldTypeInteger";
							fieldTypes[i] = 'I';
							fieldUpgrade[i] = true;
						}
					}
					fieldList.add(new Attribute(fieldName, fieldName, esriFieldType, fieldLength));
				}
				setFields(fieldList);
				// Consumes the header terminator byte, so the stream is at the first record's
				// deletion flag.
				pisOfDbfFile.skipBytes(1);
			}
			catch (EOFException e) {
				throw new ShapeFileParserException(new LocMsg(Messages.DBF_FILE_PARSE_ERROR));
			}
			catch (IOException e) {
				throw new ShapeFileParserException(new LocMsg(Messages.DBF_FILE_PARSE_ERROR));
			}
		}
		else {
			throw new ShapeFileParserException(new LocMsg(Messages.SHAPE_FILE_INVALID));
		}
	}

	/**
	 * Reads the language driver byte and maps it to a charset. Values 0 and 0x57 hand the choice
	 * to the trimmed contents of the cpg file when that file exists. Any exception is logged as a
	 * warning without rethrowing, leaving encoding at whatever was last assigned.
	 */
	private void getCharSet(PortableDataInputStream dbfStream, String cpgFilePath) {
		// gain charset from the language driver, falling back to the cpg file
		try {
			byte languageDriver = dbfStream.readByte();
			encoding = SHPConstants.getEncoding((short) languageDriver);

			// when LDID value is 0 or 0x57, try to read the CPG file
			if (languageDriver == 0 || languageDriver == 0x57) {
				Path cpgPath = new Path(cpgFilePath);
				if (fs.exists(cpgPath)) {
					String cpgContent = IOUtils.stringify(fs.readFile(cpgPath));
					String trimmedCPG = cpgContent.trim();
					encoding = SHPConstants.getEncoding(trimmedCPG);
				}
			}
			// Set the encoding information to shape file parser's encoding.
			setEncoding(encoding);
		}
		catch (Exception e) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Could not interpret CPG file - using default interpretation.");
			}
		}
	}

	/**
	 * Walks the metadata in order and converts each attribute to a typed value, adding a typed
	 * null when the value is absent, then appends the geometry value last. Integer and Double
	 * values are converted across REAL and INT, so a numeric value whose parsed type differs from
	 * its storage still fits; for example, 3.7 in an INT column becomes 3 through intValue. A
	 * deleted dbf row gives an empty map, so every attribute becomes null. Returns null if the
	 * shape or the attribute map is null.
	 */
	private Record generateRecord(Shape geometry, Map<String, Object> attributePair) {
		final List<DataVal> fieldsVal = new ArrayList<DataVal>();
		DateTimeHelper dtHelper = DateTimeHelper.getInstance();
		List<Tuple2<String, Tuple2<Storage, Measure>>> attrMetaData = generateMetaData();
		for (Tuple2<String, Tuple2<Storage, Measure>> item : attrMetaData) {
			Object obj = attributePair.get(item._1());
			double dayOfDate, secondOfTime;
			switch (item._2()._1()) {
			case REAL:
				if (obj == null) {
					fieldsVal.add(RealVal.makeNull());
				}
				else {
					fieldsVal.add(obj instanceof Integer ? new RealVal(((Integer) obj).doubleValue())
					        : new RealVal(((Double) obj).doubleValue()));
				}
				break;
			case INT:
				if (obj == null) {
					fieldsVal.add(IntVal.makeNull());
				}
				else {
					fieldsVal.add(obj instanceof Double ? new IntVal(((Double) obj).intValue())
					        : new IntVal(((Integer) obj).intValue()));
				}
				break;
			case STRING:
				if (obj == null) {
					fieldsVal.add(StringVal.makeNull());
				}
				else {
					fieldsVal.add(new StringVal((String) obj));
				}
				break;
			case DATE:
				// Dates arrive as trimmed dbf strings: an empty one becomes a null date, and an
				// unparseable one becomes a date of missValue.
				if (StringUtils.isEmpty((String) obj)) {
					fieldsVal.add(DateVal.makeNull());
					break;
				}
				dayOfDate = missValue;
				try {
					dayOfDate = dtHelper.parseEsriDate((String) obj);
				}
				catch (ParseException e) {
					if (log.isEnabledFor(Level.WARN)) {
						log.warn("Could not parse the Esri date type value " + obj, e);
					}
				}
				fieldsVal.add(new DateVal(dayOfDate));
				break;
			case TIME:
				if (StringUtils.isEmpty((String) obj)) {
					fieldsVal.add(TimeVal.makeNull());
					break;
				}
				secondOfTime = missValue;
				try {
					secondOfTime = dtHelper.parseTime((String) obj);
				}
				catch (ParseException e) {
					if (log.isEnabledFor(Level.WARN)) {
						log.warn("Could not parse the Esri date type value " + obj, e);
					}
				}
				fieldsVal.add(new TimeVal(secondOfTime));
				break;
			case TIMESTAMP:
				if (StringUtils.isEmpty((String) obj)) {
					fieldsVal.add(TimestampVal.makeNull());
					break;
				}
				dayOfDate = missValue;
				try {
					dayOfDate = dtHelper.parseEsriDate((String) obj);
					// Converts the day count to seconds; for example, 2.5 days becomes 216000
					// seconds.
					dayOfDate *= secPerDay;
				}
				catch (ParseException e) {
					if (log.isEnabledFor(Level.WARN)) {
						log.warn("Could not parse the Esri date type value " + obj, e);
					}
				}
				fieldsVal.add(new TimestampVal(dayOfDate));
				break;

			// Storage types without a case here yield a null string value, keeping one value per
			// metadata entry.
			default:
				fieldsVal.add(StringVal.makeNull());
				break;

			}
		}
		if (geometry != null && attributePair != null) {
			switch (geometry.getType()) {
			case POLYGON:
				Polygon polygon = (Polygon) geometry;
				fieldsVal.add(ShapeFileParserUtils.parsePolyShape(polygon));
				break;
			case LINE:
				Polyline line = (Polyline) geometry;
				fieldsVal.add(ShapeFileParserUtils.parseLine(line));
				break;
			case POLYLINE:
				Polyline polyline = (Polyline) geometry;
				fieldsVal.add(ShapeFileParserUtils.parsePolyShape(polyline));
				break;
			case MULTIPOINT:
				MultiPoint multiPoint = (MultiPoint) geometry;
				fieldsVal.add(ShapeFileParserUtils.parseMultiPoint(multiPoint));
				break;
			case POINT:
				Point p = (Point) geometry;
				fieldsVal.add(ShapeFileParserUtils.parsePoint(p));
				break;
			default:
				break;
			}
			// Wraps the value list directly; getField indexes follow the metadata order, with the
			// geometry at the end.
			final Record record = new Record() {

				@Override
				public int getNumFields() {
					return fieldsVal.size();
				}

				@Override
				public DataVal getField(int pos) {
					return fieldsVal.get(pos);
				}
			};

			return record;
		}
		return null;
	}

	/**
	 * Reads one dbf record and returns a map from field name to parsed value. Each field is read
	 * as exactly its declared length, so the stream stays aligned even when a value fails to
	 * parse. A deleted record skips its remaining bytes and returns an empty map.
	 */
	private Map<String, Object> readAttribute() throws IOException {
		Map<String, Object> attributePair = new HashMap<String, Object>();
		int recordDeletedFlag = pisOfDbfFile.readUnsignedByte();
		// ' ' means it's not deleted.
		// '*' means it's deleted.
		if (recordDeletedFlag == ' ') {
			for (int i = 0; i < fields.size(); i++) {
				Attribute attribute = fields.get(i);
				String fieldName = attribute.getName();
				int fieldLength = attribute.getLength();
				byte[] fieldBytes = new byte[fieldLength];
				pisOfDbfFile.readFully(fieldBytes);
				// Decoded with the charset chosen from the header, then trimmed of the padding dbf
				// uses to fill fixed widths.
				String fieldContents = new String(fieldBytes, encoding.name());
				fieldContents = fieldContents.trim();
				// Switches on the possibly rewritten type code, not on the Esri type.
				switch (fieldTypes[i]) {
				// Logical and character values stay as trimmed strings.
				case 'L':
				case 'C':
					attributePair.put(fieldName, fieldContents);
					break;
				case 'D':
					// the date value is kept as a string
					attributePair.put(fieldName, fieldContents);
					break;
				case 'F':
				case 'O':
					// A blank or malformed number is stored as null, which generateRecord turns
					// into a null value.
					try {
						attributePair.put(fieldName, new Double(fieldContents));
					}
					catch (Exception e) {
						attributePair.put(fieldName, null);
					}
					break;
				// A blank or malformed integer is stored as null; a value such as 3.5 also fails
				// here.
				case 'I':
					try {
						attributePair.put(fieldName, Integer.parseInt(fieldContents));
					}
					catch (Exception e) {
						attributePair.put(fieldName, null);
					}
					break;
				// Tries Integer first so whole numbers keep integer type. On the first successful
				// parse, the column's Esri type is fixed and fieldUpgrade is cleared, so later
				// rows cannot change it. A value such as 3.5 fails Integer.parseInt and is kept as
				// a Double, while a non-number leaves the key absent.
				case 'N': {

					/**
					 * We need to distinguish Integer type or Double type
					 */
					try {
						Integer intValue = Integer.parseInt(fieldContents);
						attributePair.put(fieldName, intValue);

						if (fieldUpgrade[i]) {
							fields.get(i).setEsriType("esriFieldTypeInteger");
							fieldUpgrade[i] = false;
						}
					}
					catch (Exception e1) {

						try {
							Double doubleValue = Double.parseDouble(fieldContents);

							attributePair.put(fieldName, doubleValue);
							if (fieldUpgrade[i]) {
								// set it to Double type
								fields.get(i).setEsriType("esriFieldTypeDouble");
								fieldUpgrade[i] = false;
							}
						}
						catch (Exception e2) {
							// not a number, leave the value unset
						}
					}
					break;
				}
				}
			}
		}
		else if (recordDeletedFlag == '*') {
			// skip this deleted data record.
			pisOfDbfFile.skipBytes(attributeRecordLenth - 1);
		}
		return attributePair;
	}


	/**
	 * Reads one record header, the big-endian record number and content length, then the
	 * little-endian shape type, and delegates the body to the matching reader. Codes follow the
	 * shapefile standard, with the plain, Z and M variants of each family sharing a reader, such
	 * as 1, 11 and 21 for points. Type 0, a null shape, passes the mixing check in any file and
	 * returns null with nothing more to read.
	 */
	private Shape readShape() throws ShapeFileParserException {

		try {
			int recordNumber = pisOfShapeFile.readInt();
			int recordLength = pisOfShapeFile.readInt();

			/**
			 * Shape type
			 */
			int recordType = pisOfShapeFile.readSwappedInt();

			/**
			 * Check if all the records have same Shape type
			 */
			if (ShapeFileParserUtils.getShapeType(recordType) != getShapeType() && recordType != 0) {
				String err = "Cannot mix shape types in ESRI SHP format - found " + recordType
				        + " but expected  " + shapeType + " in record " + recordNumber;
				if (log.isEnabledFor(Level.ERROR)) {
					log.error(err);
				}
				throw new ShapeFileParserException(new LocMsg(Messages.SHAPE_FILE_PARSE_ERROR));
			}

			Shape shape;
			switch (recordType) {
			case 0:
				// empty record!
				return null;
			case 1:
			case 11:
			case 21:
				shape = ShapeFileParserUtils.readPointShape(pisOfShapeFile, recordLength, recordNumber);
				break;
			case 3:
			case 13:
			case 23:
				shape = ShapeFileParserUtils.readPolyLineShape(pisOfShapeFile, recordLength, recordNumber);
				break;
			case 5:
			case 15:
			case 25:
				shape = ShapeFileParserUtils.readPolygonShape(pisOfShapeFile, recordLength, recordNumber);
				break;
			case 8:
			case 18:
			case 28:
				shape = ShapeFileParserUtils.readMultipointShape(pisOfShapeFile, recordLength, recordNumber);
				break;
			case 31:
				shape = ShapeFileParserUtils.readMultipatch(pisOfShapeFile, recordLength, recordNumber);
				break;
			default:
				throw new ShapeFileParserException(new LocMsg(Messages.SHAPE_FILE_INVALID));
			}
			return shape;
		}
		catch (IOException e) {
			throw new ShapeFileParserException(new LocMsg(Messages.SHAPE_FILE_PARSE_ERROR));
		}
	}

	/**
	 * Describes the geometry column: its type comes from the header shape type, it always has two
	 * coordinates, and it carries coordinate system details from the prj text plus the header
	 * bounds. When the searcher finds a system with well-known id -1, a warning is logged, but its
	 * id, name and projection flag are still used. When it finds none, the wkt is dropped, so no
	 * unmatched text is reported.
	 */
	private GeoElement generateGeoElement() {
		// geometry coordinate part.
		GeometryType _type = null;
		Integer _coordinates = 2;
		Integer _wkid = null;
		String _csname = null;
		Boolean _isProjected = null;
		String _wkt = getWkt();
		Envelope _envelope = getEnvelope();
		if (_wkt != null) {
			CoordinateSystemSearchService.CoordinateSystem cs = searcher.query(_wkt);
			if (cs != null) {
				if (cs.getWellKnowId() == -1 && log.isEnabledFor(Level.WARN)) {
					log.warn(
					        "Could not identify the coordinate system.",
					        new ShapeFileParserException(new LocMsg(Messages.DO_NOT_IDENTIFY_COORDINATE_SYSTEM)));
				}
				_wkid = cs.getWellKnowId();
				_csname = cs.getCoordinateName();
				_isProjected = cs.isProjectionSystem();
			}
			else {
				// the given wkt can't be queried, so set it to null
				_wkt = null;
			}
		}

		// Shape types other than the five listed fall back to POINT.
		switch (getShapeType()) {
		case POLYGON:
			_type = GeometryType.MULTIPOLYGON;
			break;
		case LINE:
			_type = GeometryType.LINESTRING;
			break;
		case POLYLINE:
			_type = GeometryType.MULTILINESTRING;
			break;
		case MULTIPOINT:
			_type = GeometryType.MULTIPOINT;
			break;
		case POINT:
			_type = GeometryType.POINT;
			break;
		default:
			_type = GeometryType.POINT;
			break;
		}
		// The envelope is stored as corners: upper-left is (xmin, ymax) and lower-right is (xmax,
		// ymin); for example, bounds 0, 0, 10, 5 give (0, 5) and (10, 0).
		GeoElement geoElement =
		        new GeoElement.Builder()
		                .setType(_type)
		                .setCoordinates(_coordinates)
		                .setWkid(_wkid)
		                .setCsname(_csname)
		                .setIsProjected(_isProjected)
		                .setWkt(_wkt)
		                .setEnvelope(
		                        new GeoEnvelope.Builder().setLeftUpperX(_envelope.getXMin())
		                                .setLeftUpperY(_envelope.getYMax()).setRightLowerX(_envelope.getXMax())
		                                .setRightLowerY(_envelope.getYMin()).build()).build();
		return geoElement;
	}

	/**
	 * Returns true only when the wkt is non-null and either no coordinate system matches it or the
	 * match has well-known id -1. A null wkt counts as valid.
	 */
	public Boolean isInvalidWKT() {
		Boolean inValid = false;
		String _wkt = getWkt();
		if (_wkt != null) {
			CoordinateSystemSearchService.CoordinateSystem cs = searcher.query(_wkt);
			if (cs != null) {
				if (cs.getWellKnowId() == -1) {
					inValid = true;
				}
			}
			else {
				inValid = true;
			}
		}
		return inValid;
	}
}
