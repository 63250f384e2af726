// Stand-in for com.ibm.spss.textanalytics.utils.CSVParser (the maker's text analytics utilities: reads CSV rows).
package com.ibm.spss.textanalytics.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads comma-separated rows from UTF-8 text. A field in double quotes may hold commas, line
 * breaks and doubled quotes.
 */
public class CSVParser {

    private BufferedReader reader;

    public void open(InputStream in) throws UnsupportedEncodingException {
        reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
    }

    /** The next row's fields, or null at the end of the text. */
    public List<String> next() throws IOException {
        int c = reader.read();
        if (c < 0) {
            return null;
        }
        List<String> fields = new ArrayList<String>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        while (true) {
            if (quoted) {
                if (c < 0) {
                    throw new IOException("unterminated quoted field");
                }
                if (c == '"') {
                    reader.mark(1);
                    int n = reader.read();
                    if (n == '"') {
                        field.append('"');
                    } else {
                        quoted = false;
                        if (n >= 0) {
                            reader.reset();
                        }
                    }
                } else {
                    field.append((char) c);
                }
            } else if (c < 0 || c == '\n') {
                fields.add(field.toString());
                return fields;
            } else if (c == '\r') {
                reader.mark(1);
                if (reader.read() != '\n') {
                    reader.reset();
                }
                fields.add(field.toString());
                return fields;
            } else if (c == ',') {
                fields.add(field.toString());
                field.setLength(0);
            } else if (c == '"' && field.length() == 0) {
                quoted = true;
            } else {
                field.append((char) c);
            }
            c = reader.read();
        }
    }

    public void close() throws IOException {
        if (reader != null) {
            reader.close();
            reader = null;
        }
    }
}
