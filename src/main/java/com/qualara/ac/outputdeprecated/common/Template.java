/*
 * Renders VTL templates through one shared VTLParser that is created when first needed. The
 * template comes either from a classpath resource loaded by path or from text passed in directly.
 * Rendering failures are caught and logged at debug level, and the parse methods then return null
 * instead of throwing.
 */
package com.qualara.ac.outputdeprecated.common;

import com.qualara.ac.output.util.template.VTLParser;

import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;

public class Template {
    
    private static final Logger log = Logger
            .getLogger(Template.class);
    
    private static  VTLParser parser = null;

    private static String readRule(final String path,Object processor) {
        // The path is resolved relative to this class's package unless it begins with a slash.
        InputStream is = Template.class.getResourceAsStream(path);
        
        StringBuffer sb = new StringBuffer();
        
        byte[] inData = new byte[1024];
        try {
            // Reading continues until read() reports the end of the stream. Bytes are decoded
            // with the platform charset one chunk at a time, so a
            // multibyte character split across chunks can be corrupted.
            int len;
            while( (len = is.read(inData)) != -1 ){
                sb.append(new String(inData,0,len));
            }
        } catch (IOException e) {
        }
        
        // A read error is swallowed, so whatever was read before it is returned, possibly an empty
        // string.
        return sb.toString();
    }

    private static void createVTLParser(){
        // The parser is built on first use and reused by all later calls.
        if (parser == null) {
            parser = new VTLParser();
        }
    }
    
    public static String parse(final String path,Object obj,Object processor){
        
        createVTLParser();
        
        String template = readRule(path,processor);
        
        String result = null;

        try {
            result = parser.parse(template, obj,processor);
        } catch (Exception e) {
        	log.debug("******************" + template + "******************");
			log.debug("******************" + e.getMessage() + "******************");
        }

        return result;
    }
    
    public static String parse(final String path,Object obj){
        // Behaves like the three-argument form with a null processor.
        return parse(path,obj,null);
    }
    
    public static String parseWithoutLoad(final String template,Object obj,Object processor){
        
        createVTLParser();
        
        String result = null;
        try {
            result = parser.parse(template, obj,processor);
        } catch (Exception e) {
        	// Unlike parse, the template and error are logged only when debug logging is on, and
        	// the stack trace also goes to standard error.
        	if (log.isDebugEnabled()) {
				log.debug("******************" + template + "******************");
				e.printStackTrace();
				log.debug("******************" + e.getMessage() + "******************");
			}
            
        }
        
        return result;
    }
}
