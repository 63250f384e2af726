package com.qualara.ac.afcfbridge.message;

/**
 * Interface class that describes the information contained in a log message
 */
public interface MessageData {

    /**
     * get the component id ("CF" for Common Framework messages, or the id attribute of the component)
     * 
     * @return the component id
     */
    public String getComponentId();

    /**
     * get the severity 
     * 
     * @return the severity
     */
    public String getSeverity();

    /**
     * get the message text
     * 
     * @return the message text
     */
    public String getMessage();
}
