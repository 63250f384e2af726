package com.qualara.ae.componentframework.iterators;

import com.qualara.ae.componentframework.CFMessages;
import com.qualara.ae.componentframework.analytic.FieldType;
import com.qualara.ae.componentframework.analytic.Record;
import com.qualara.ae.componentframework.analytic.RecordIterator;
import com.qualara.ae.componentframework.analytic.RecordSerializer;
import com.qualara.ae.componentframework.exception.ComponentFrameworkException;
import com.qualara.ae.componentframework.exception.SerializeException;
import com.qualara.utilities.i18n.LocMsg;

import java.nio.ByteBuffer;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ApplicationInputIterator {

    protected RecordIterator recordIterator = null;
    private FieldType[] fieldsType = null;
    protected RecordSerializer recordSerializer = null;
    protected Record currentRecord = null;
    protected boolean jvmHasNioSupport = false;
    
    private static final Logger log;

    static {
        // The native side is set up before the logger exists, so a failure here surfaces as a
        // class initialization error with nothing logged.
        initializeNative();
        log = LogManager.getLogger(ApplicationInputIterator.class);
    }
            
    
    public ApplicationInputIterator(RecordIterator recordIterator, FieldType[] fieldsType) {
        this.recordIterator = recordIterator;
        this.fieldsType = fieldsType;
    }
    
    /**
     * Once a buffer is set, every successful nextRecord also serializes the record into it; until
     * then records are only held for the getters.
     */
    protected void setRecordBuffer(ByteBuffer recordBuffer) {
        jvmHasNioSupport = true;
        recordSerializer = new RecordSerializer(recordBuffer, fieldsType);
    }
    
    /**
     * Requires setRecordBuffer to have run first, or recordSerializer is still null.
     */
    protected void completeRecord(ByteBuffer recordStringsBuffer) {
        recordSerializer.setStringsByteBuffer(recordStringsBuffer);
        recordSerializer.serializeStrings();
    }
        
    
    /**
     * Read next record
     * 
     * @return 0 if record has been successful read; 1 if iteration ended; 2 in case of error
     */
    public int nextRecord() {
        try {
            if(recordIterator == null) {
                return 2;
            }
            boolean hasNext = recordIterator.hasNext();
            if(!hasNext) {
                return 1;
            }
            currentRecord = recordIterator.next();
            // Without a record buffer the caller reads values through the getters below, so there
            // is nothing to serialize.
            if (!jvmHasNioSupport) {
                return 0;
            }

            try {
                recordSerializer.serializeRecord(currentRecord);
                return 0;
            }
            catch (SerializeException serEx) {
                if (log.isEnabled(Level.ERROR))
                    log.error(serEx);
            }

            // Reached only when serialization failed; the record is still current but its buffer
            // content is not usable.
            return 2;
        }
        catch (Exception ex) {
            if (log.isEnabled(Level.ERROR))
                log.error("ERROR: " + ex, ex);
            // Unexpected failures are thrown rather than reported as 2, so callers see both a
            // return code and an exception path.
            throw new ComponentFrameworkException(new LocMsg(CFMessages.FAIL_ON_INPUT_DATA),ex);
        }
    }    
    
    /**
     * Get a double value of a field from the current record.
     * 
     * @param position field position  
     * @return Double field value
     */
    @SuppressWarnings("unused")
    public Double getDoubleValue(int position) {
        // Throws NullPointerException if nextRecord has not yet returned 0.
        return currentRecord.getDoubleValue(position);
    }
    
    /**
     * Get a long value of a field from the current record.
     * 
     * @param position field position  
     * @return Long field value
     */
    @SuppressWarnings("unused")
    public Long getLongValue(int position) {
        return currentRecord.getLongValue(position);
    }
    
    /**
     * Get a string value of a field from the current record
     * 
     * @param position field position
     * @return String field value
     */
    @SuppressWarnings("unused")
    public String getStringValue(int position) {
        return currentRecord.getStringValue(position);
    }
    
    /**
     * Rewind data stream
     */
    @SuppressWarnings("unused")
    public void rewind() {
        // Throws NullPointerException when the iterator was built with a null RecordIterator.
        recordIterator.rewind();
    }
    
    private static native void initializeNative();
}
