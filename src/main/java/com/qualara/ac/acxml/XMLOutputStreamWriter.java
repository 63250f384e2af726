/*
 * Turns line feeds, carriage returns and tabs into numeric character references when they fall
 * inside a double-quoted value between '<' and the next '>'. Every write overload sends each
 * character through write(int), so the tag and quote state carries across calls.
 */
package com.qualara.ac.acxml;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

/**
 * OutputStreamWriter that escapes new line, carriage return and tab
 * characters inside quoted attribute values of XML tags.
 */
public class XMLOutputStreamWriter extends OutputStreamWriter {

    /**
     * False after '<' until the next '>'; escaping only happens while false.
     */
    private boolean ltTagEnclosed = true;
    /**
     * Counts double quotes since the last '>', skipping a quote right after a backslash; an odd
     * count means inside a value.
     */
    private int quoateNumber = 0;
    private int lastChar;
    public XMLOutputStreamWriter(OutputStream out) {
        super(out);
    }

    public XMLOutputStreamWriter(OutputStream out, String charsetName) throws UnsupportedEncodingException {
        super(out, charsetName);
    }

    @Override
    public void write(int c) throws IOException {
        boolean isEscaped = false;
        // In <a b="x\ny">, the newline follows one quote inside the tag, so it is written as
        // &#xA;.
        if(escapeNeeded(c)){
            if(c == '\n'){
                // This write goes back through the overridden write(String,int,int), but none of
                // its characters change state or get escaped.
                super.write("&#xA;");
                isEscaped = true;
            } else if(c == '\r'){
                super.write("&#xD;");
                isEscaped = true;
            } else if(c == '\t'){
                super.write("&#x9;");
                isEscaped = true;
            }
        }
        
        if(!isEscaped)
            super.write(c);
        
        lastChar = c;
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        int length = off + len;
        for (int i = off; i < length; i++)
            write(cbuf[i]);
    }

    @Override
    public void write(String text) throws IOException {
        write(text, 0, text.length());
    }

    @Override
    public void write(String text, int off, int len) throws IOException {
        int length = off + len;
        for (int i = off; i < length; i++)
            write(text.charAt(i));
    }

    private boolean escapeNeeded(int c) {
        if (c == '<')
            ltTagEnclosed = false;
        else if (c == '>') {
            ltTagEnclosed = true;
            quoateNumber = 0;
        }else if((c=='"') && (lastChar!='\\'))
            quoateNumber++;
        return !ltTagEnclosed && (quoateNumber % 2 == 1);
    }
}
