/*
 * Writes strings to files and reads files or streams back as strings, catching IOException and
 * dropping it instead of passing it on. The write methods create or overwrite the file at the
 * given path. The readers decode UTF-8 and rebuild the text line by line.
 */
package com.qualara.ac.output.base.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileUtils {

    /**
     * FileWriter encodes with the platform default charset. The same File object is returned
     * whether or not the write succeeded.
     */
    public static File createTextFile( String textPath, String text ) {
        File f = new File( textPath );
        FileWriter writer = null;
        try {
            writer = new FileWriter( f );
            writer.write( text );
            writer.flush();
        } catch( IOException e ) {
        } finally {
            if( writer != null ) {
                try {
                    writer.close();
                } catch( Exception e ) {
                }
            }
        }
        return f;
    }
    
    public static void createTextFileInUTF8( String textPath, String text ) {
        Writer out = null;
        try {
            // Encodes the text as UTF-8, matching the decoding that readInputStreamAsText uses.
            out = new BufferedWriter( new OutputStreamWriter( new FileOutputStream( textPath ), "UTF-8" ) );
            out.write( text );
            out.flush();
        } catch( IOException e ) {
        } finally {
            if( out != null ) {
                try {
                    out.close();
                } catch( Exception e ) {
                }
            }
        }
    }

    /**
     * read file contents to string.
     * 
     * Note: this file must be encoded in utf-8, otherwise non-ASCII text may
     * not be handled correctly.
     * 
     * @param textFile
     * @return the file contents, or an empty string if reading fails
     */
    public static String readFileAsText( File textFile ) {
        String output = "";
        try {
            // A missing file throws FileNotFoundException, an IOException, so the caller gets "".
            output = readInputStreamAsText( new FileInputStream( textFile ) );
        } catch( IOException e ) {
        }
        return output;
    }

    public static String readInputStreamAsText( InputStream is ) {
        String output = "";
        try {
            InputStreamReader ir = new InputStreamReader( is, "UTF-8" );
            BufferedReader br = new BufferedReader( ir );
            StringBuffer sb = new StringBuffer();
            // Each line gets a trailing "\n", so "\r\n" and "\r" endings both become "\n" and the
            // result always ends with a newline: "a\r\nb" reads as "a\nb\n". Output is only set
            // after the loop, so an empty stream or a failure part-way gives "".
            for( String s = br.readLine(); s != null; s = br.readLine() ) {
                sb.append( s );
                sb.append( "\n" );
            }
            br.close();
            output = sb.toString();
        } catch( IOException e ) {
        }
        return output;
    }
}
