package com.qualara.ae.delimitedparser;

import com.qualara.ae.delimitedparser.i18n.Messages;
import com.qualara.ae.iodatadef.parser.BadRecordImpl;
import com.qualara.ae.iodatadef.parser.DataModelProvider;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.iodatadef.parser.ParserException;
import com.qualara.ae.rawrecordprovider.RawRecord;
import com.qualara.ae.rawrecordprovider.RawRecordProvider;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.strings.StringUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * An implementation of a delimited-file (e.g., comma separated values) parser.
 *
 */

public class DelimitedParser implements Parser, Closeable, DataModelProvider, Iterator<Record> {

    /**
     * A collection of String constants containing static property names for this DelimitedParser
     */
    public static final class PropertyName {
        /**
         * If true, suspend normal processing of the first row:
         * Use it to generate field names, and do not return it as a data row.
         */
        public static final String HASHEADER = "hasHeader";
        /**
         * If true, also split fields on any ISO 8859 control character.
         */
        public static final String DELIMITBYCONTROLCHARS = "delimitByControlChars";
        /**
         * The delimiters to use for splitting the input strings into fields.
         */
        public static final String FIELDDELIMITERS = "fieldDelimiters";
        /**
         * If true, treat strings of blanks or tabs in any combination as a single delimiter
         * when processing field infromation for records.
         */
        public static final String MERGEWHITESPACE = "mergeWhitespace";
        /**
         * Specifies how a single quote character should be handled in the input: "keep", "drop", or "pair".
         */
        public static final String SINGLEQUOTE = "singleQuote";
        /**
         * Specifies how a double quote character should be handled in the input: "keep", "drop", or "pair".
         */
        public static final String DOUBLEQUOTE = "doubleQuote";
        /**
         * If true, treat two adjacent quote characters of a given type as a single, not double, quote.
         */
        public static final String QUOTEBYDOUBLING = "quoteByDoubling";
        /**
         * If true, make this reader observe the backslash Java escape sequences
         * \n, \r, or \\.
         */
        public static final String BACKSLASHESCAPE = "backslashEscape";
        /**
         * contains the logical field names to use for decoding the data.
         * If specified, it means: <i>Do no interpretation of the first row.
         * The field names have already been determined, and every row is a value row</i>.
         * If absent,  use {@link #HASHEADER} to check for header row.
         */
        public static final String FIELDORDER = "fieldOrder";
        /**
         * The maximum number of records to allow to be processed.
         * A negative value means no limit.
         */
        public static final String MAXRECORDSCOUNT = "maxRecordsCount";

    }

    /**
     * The default DelimitedParser constructor.
     */
    public DelimitedParser() {
    }

    public static final String NAME = "delimited_parser";

    private static final String EMPTY = "EMPTY";

    /**
     * true if first row contains field-name header
     */
    private boolean hasHeader = false;
    /**
     * false means do not consider ISO 8859 control characters to be delimiters
     */
    private boolean delimitByControlChars = false;
    /**
     * String of characters treated as field delimiters
     */
    private String fieldDelimiters;
    /**
     * admit only one space between fields
     */
    private boolean mergeWhitespace = true;

    /**
     * indicates how a single quote character should be handled in the input.
     */
    FieldTokenizer.SingleQRule sQRule = FieldTokenizer.SingleQRule.KEEP;

    /**
     * indicates how a double quote character should be handled in the input.
     */
    FieldTokenizer.DoubleQRule dQRule = FieldTokenizer.DoubleQRule.QUOTE;

    /**
     * see to it that two consecutive quote marks inside a token produce a single quote mark
     * in the token..
     */
    private boolean quoteByDoubling = true;
    /**
     * if true, look for \\n, \\r, or \\\\ in text and convert these to
     * corresponding characters
     */
    private boolean backslashEscape = false;

    /**
     * maximum number of input records allowed
     */
    private long maxRecordsCount = -1;

    /**
     * Set by hasNext() after a successful fetch and cleared by next(), so repeated hasNext() calls
     * read at most one raw record ahead.
     */
    private volatile boolean hasRecord = false;
    /**
     * The record fetched ahead by hasNext() or next(); null once the raw records run out.
     */
    private Record record = null;

    /**
     * a list of field names. If null, use {@link #hasHeader} and first line
     */
    private List<String> fieldNames = null;

    /**
     * Built once by getDataModel() and then reused; it stays null while fieldNames is null.
     */
    private DataModel dataModel = null;

    private RawRecordProvider rawRecordProvider = null;
    private Iterator<RawRecord> rawIter = null;

    /**
     * Represents a parsed record.
     */
    private class ParsedRecord implements Record {
        /**
         * Set when the tokenizer reports an error; readRecord() then returns this record as a
         * BadRecordImpl.
         */
        private LocMsg error = null;

        // parsed fields.
        // null means had a superfluous empty last line due to an embedded record delimiter.
        private List<DataVal> fields = null;

        /**
         * Standard Constructor.
         */
        public ParsedRecord(String charRecord) {
            super();
            setFields(charRecord);
        }

        public DataVal getField(int index) {
            return fields == null ? null : fields.get(index);
        }

        public int getNumFields() {
            return fields == null ? 0 : fields.size();
        }

        /**
         * A null charRecord leaves fields null, so getNumFields() reports 0 and getField() returns
         * null.
         */
        private void setFields(String charRecord) {
            if (charRecord == null) {
                fields = null;
            } else {
                fields = new ArrayList<DataVal>(0);
                FieldTokenizer splitter = new FieldTokenizer(charRecord, fieldDelimiters,
                        delimitByControlChars, mergeWhitespace, sQRule, dQRule, quoteByDoubling,
                        backslashEscape);
                while (splitter.hasNext()) {
                    String tokStr = splitter.nextToken();
                    // An errored token adds no field, so a record with an unclosed quote can hold
                    // fewer fields than the line has.
                    if (!splitter.isError()) {
                        // Convert unquoted "" indicator for null to internal value.
                        StringVal tokVal = tokStr == null ? StringVal.makeNull() : new StringVal(tokStr);
                        fields.add(tokVal);
                    } else {
                        setError(new LocMsg(Messages.INVALID_RECORD));
                    }
                }
            }
        }

        public void setError(LocMsg err) {
            this.error = err;
        }

        public LocMsg getError() {
            return error;
        }
    }

    @Override
    public void init(InputStream inputStream, Properties properties) {
        try {
            // If not specified, default to no header.
            hasHeader = parseBoolProperty(properties, PropertyName.HASHEADER, false, false);
            // If not specified, default to no special ISO control characters.
            delimitByControlChars = parseBoolProperty(properties, PropertyName.DELIMITBYCONTROLCHARS,
                    false, false);
            // When no delimiters are given, control-character splitting drops the comma default
            // and uses only control characters.
            Object delimitersValue = properties.get(PropertyName.FIELDDELIMITERS);
            if (delimitersValue == null) {
                fieldDelimiters = delimitByControlChars ? "" : ",";
            } else {
                fieldDelimiters = (String) delimitersValue;
            }
            // If not specified, default to true.
            mergeWhitespace = parseBoolProperty(properties, PropertyName.MERGEWHITESPACE,
                    false, true);
            // If not specified, default to "keep". If invalid, throw exception.
            Object singleQuoteValue = properties.get(PropertyName.SINGLEQUOTE);
            if (singleQuoteValue == null){
                sQRule = FieldTokenizer.SingleQRule.KEEP;
            } else {
                // A non-String value fails this cast; the catch below wraps the ClassCastException
                // in a ParserException.
                String singleQuoteRule = (String) singleQuoteValue;
                if (singleQuoteRule.equals("keep")) {
                    sQRule = FieldTokenizer.SingleQRule.KEEP;
                } else if (singleQuoteRule.equals("drop")) {
                    sQRule = FieldTokenizer.SingleQRule.DROP;
                } else if (singleQuoteRule.equals("pair")) {
                    // The property value "pair" maps to the QUOTE rule, which makes the quote open
                    // and close a quoted section.
                    sQRule = FieldTokenizer.SingleQRule.QUOTE;
                } else {
                    throw new ParserException();
                }
            }
            // If not specified, default to "pair". If invalid, throw exception.
            Object doubleQuoteValue = properties.get(PropertyName.DOUBLEQUOTE);
            if (doubleQuoteValue == null){
                dQRule = FieldTokenizer.DoubleQRule.QUOTE;
            } else {
                String doubleQuoteRule = (String) doubleQuoteValue;
                if (doubleQuoteRule.equals("keep")) {
                    dQRule = FieldTokenizer.DoubleQRule.KEEP;
                } else if (doubleQuoteRule.equals("drop")) {
                    dQRule = FieldTokenizer.DoubleQRule.DROP;
                } else if (doubleQuoteRule.equals("pair")) {
                    dQRule = FieldTokenizer.DoubleQRule.QUOTE;
                } else {
                    throw new ParserException();
                }
            }
            // If not specified, default to true.
            quoteByDoubling = parseBoolProperty(properties, PropertyName.QUOTEBYDOUBLING,
                    false, true);
            // If not specified, default to false.
            backslashEscape = parseBoolProperty(properties, PropertyName.BACKSLASHESCAPE,
                    false, false);

            // A non-null fieldOrder is copied into fieldNames, so the header branch below never
            // derives names from the first row.
            @SuppressWarnings("unchecked")
            List<String> fieldOrder = (List<String>) properties.get(PropertyName.FIELDORDER);
            if (fieldOrder != null) {
                // We've been given our own field names. Use them & treat nothing else as a header,
                fieldNames = new ArrayList<String>(0);
                for (int i = 0; i < fieldOrder.size(); i++) {
                    fieldNames.add(fieldOrder.get(i));
                }
            }

            Object maxRecords = properties.get(PropertyName.MAXRECORDSCOUNT);
            if (maxRecords != null)
                maxRecordsCount = ((Number)maxRecords).longValue();

            // The raw provider must exist before the header is read, since hasNext() below pulls
            // from rawIter.
            rawRecordProvider = new RawRecordProvider(inputStream, properties, 0);
            rawIter = rawRecordProvider.iterator();

            // Edge case: if we have a header, then read out the header before giving control to user
            if (rawRecordProvider.isBOF() && hasHeader) {
                // is there a header line to read out?
                if (hasNext()) {
                    Record firstRec = next();
                    // A negative maxRecordsCount means no limit, so the header names the fields
                    // unless no records at all are allowed.
                    if (maxRecordsCount != 0) {
                        // derive field names from the header row
                        if ((hasHeader) && (fieldNames == null)) {
                            fieldNames = new ArrayList<String>(0);
                            for (int i = 0; i < firstRec.getNumFields(); i++) {
                                // A null value from the tokenizer, such as an empty header cell,
                                // becomes the name "EMPTY".
                                String name = (String) firstRec.getField(i).getUnderlyingValue();
                                if (name == null) {
                                    name = EMPTY;
                                } else {
                                    name = name.trim(); // Get rid of leading, trailing whitespace.
                                    if (StringUtils.containsCtrlChar(name))
                                        name = StringUtils.removeCtrlChars(name);
                                }
                                fieldNames.add(name);
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Every failure, including a bad quote rule or a property of the wrong type, reaches
            // the caller as a ParserException.
            throw new ParserException(e);
        }
    }

    @Override
    public Iterator<Record> iterator() {
        return this;
    }

    @Override
    public void close() throws IOException {
        rawRecordProvider.close();
    }

    @Override
    public float getProgress() {
        return rawRecordProvider.getProgress();
    }

    @Override
    public boolean hasNext() {
        // Fetch only when no record is waiting, so hasNext() can be called any number of times
        // before next().
        if (hasRecord == false)
            hasRecord = fetchNext();
        return hasRecord;
    }

    @Override
    public Record next() {
        // If next() is called without hasNext(), it fetches here; past the end it returns null and
        // does not throw NoSuchElementException.
        if (hasRecord == false)
            fetchNext();
        hasRecord = false;
        return record;
    }

    /**
     * Read the following record, if possible.  Return true if so.
     */
    private boolean fetchNext() {
        record = readRecord();
        return record != null;
    }

    /**
     * Read a ParsedRecord from the data source and return it. Return null if failure.
     *
     * @return A new ParsedRecord instance (not null if success)
     */
    private Record readRecord() {
        ParsedRecord parsed = null;
        // At end of input, or when the raw record has no characters, this returns null, and that
        // ends the iteration.
        if (rawIter.hasNext()) {
            RawRecord rawRecord = rawIter.next();
            String charRecord = rawRecord.getCharRecord();
            if (charRecord != null) {
                parsed = new ParsedRecord(charRecord);
                if ((parsed != null && parsed.getError() != null)) {
                    // Convert it to a BadRecord.
                    return new BadRecordImpl(parsed);
                }
            }
        }
        return parsed;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Reads a boolean property, falling back to a default when it is absent.
     * @param props the properties to read from
     * @param propName the property name
     * @param required if true, an absent property throws a ParserException
     * @param def the value used when the property is absent
     * @return the property value, or the default
     */
    private boolean parseBoolProperty(Properties props, String propName,
            boolean required, boolean def) {
        // A non-Boolean value, such as the String "true", fails the cast below and is not parsed.
        Boolean result = def;
        Object value = props.get(propName);
        if (value == null) {
            if (required) {
                throw new ParserException();
            }
        } else
            result = (Boolean) value;
        return result;
    }

    private static final class DPField extends Field {
        private DPField() {
            measure = Measure.UNKNONWN;
            storage = Storage.UNKNOWN;
            role = Role.INPUT;
        }
        private void setName(String name) {
            super.name = name;
        }
    }

    private static final class DPFields extends Fields {
        @Override
        protected void addField(Field field) {
            super.addField(field);
        }
    }

    private static final class DPDataModel extends DataModel {
        private void setFields(Fields fields) {
            this.fields = fields;
        }
    }

    /**
     * Constructs and returns the DataModel for this parser.
     */
    @Override
    public DataModel getDataModel() {
        // With no field names, from either fieldOrder or a header, this returns null.
        if (fieldNames != null && dataModel == null) {
            DPDataModel dpDataModel = new DPDataModel();
            DPFields fields = new DPFields();
            Set<String> names = new HashSet<String>();
            int duplicateNameIndex = 2;
            for (String name : fieldNames) {
                // Duplicates get a suffix from one shared counter, so names a,a,b,b become a, a2,
                // b, b3. A suffixed name is not checked against later original names.
                if (names.contains(name)) {
                    name += duplicateNameIndex++;
                    names.add(name);
                }
                else
                    names.add(name);
                DPField field = new DPField();
                field.setName(name);
                fields.addField(field);
            }
            dpDataModel.setFields(fields);
            dataModel = dpDataModel;
        }
        return dataModel;
    }

    @Override
    public Properties getMetaData() {
        return null;
    }
}
