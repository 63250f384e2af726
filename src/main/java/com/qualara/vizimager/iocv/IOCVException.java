package com.qualara.vizimager.iocv;

import com.qualara.vizimager.iocv.iocvfactory.MessageFormatter;

/**
 * Error of an input or output conversion. The message is the text of the key in Strings, filled
 * with the arguments.
 */
public class IOCVException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * One formatter for all instances, reading its keys from Strings.
     */
    private static final MessageFormatter fFormatter = new MessageFormatter(Strings.class.getName());

    private Object fSource;

    private String fKey;

    public IOCVException(Object source, String key, Object[] args) {
	// Null arguments become an empty array, so the formatter always gets one.
	super(fFormatter.formatMessage(key, args != null ? args : new Object[0]));
	fSource = source;
	fKey = key;
    }

    public Object getSource() {
	return fSource;
    }

    public String getKey() {
	return fKey;
    }

}
