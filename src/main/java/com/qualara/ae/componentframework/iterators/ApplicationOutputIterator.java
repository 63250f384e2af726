/*
 * Exposes records from a native application iterator, identified by a pointer, as a Java
 * RecordIterator. The constructor asks the native side for a direct record buffer. When one is
 * returned, each fetch drains the native row into a RecordDeserializer; otherwise a Record reads
 * every field through native calls on demand. hasNext and next share a one-record lookahead flag,
 * and all native access is guarded by the released monitor so nothing touches the pointer after
 * release.
 */
package com.qualara.ae.componentframework.iterators;

import com.qualara.ae.componentframework.analytic.FieldType;
import com.qualara.ae.componentframework.analytic.Record;
import com.qualara.ae.componentframework.analytic.RecordDeserializer;
import com.qualara.ae.componentframework.analytic.RecordIterator;
import com.qualara.ae.componentframework.analytic.Releasable;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ApplicationOutputIterator implements RecordIterator, Releasable {
    /**
     * Opaque handle passed to every native method; it is only used while released is false.
     */
    private long nativePtr = 0;          
    /**
     * Also serves as the monitor for all native access, so release cannot free the native iterator
     * while another thread is fetching or reading a field.
     */
    private AtomicBoolean released = new AtomicBoolean(false);
    private final FieldType[] fieldsType;
    /**
     * Set once a row has been fetched but not yet handed out by next, so repeated hasNext calls do
     * not advance the native iterator again.
     */
    private volatile boolean hasRecord = false;
    /**
     * The single instance returned by every next call; its contents change with each fetch, so
     * callers must read values before advancing.
     */
    private Record record = null;
    private RecordDeserializer recordDeserializer = null;
    private boolean jvmHasNioSupport = false;
    
    private static final Logger log = LogManager.getLogger(ApplicationOutputIterator.class);

    
    /**
     * Constructor of <code>ApplicationOutputIterator</code> class.
     * 
     * @param nativeAppIteratorPointer pointer to source application iterator
     * @param fieldsType fields types
     */
    public ApplicationOutputIterator(long nativeAppIteratorPointer, FieldType[] fieldsType) {
        nativePtr = nativeAppIteratorPointer;
        this.fieldsType = fieldsType;
        // A null buffer from the native side signals that direct buffers are unavailable, and it
        // selects the per-field native path below.
        ByteBuffer recordBuffer = getRecordByteBuffer(FieldType.buildNativeFieldTypes(fieldsType), nativePtr);
        jvmHasNioSupport = recordBuffer != null;
        
        if(jvmHasNioSupport) {
            recordDeserializer = new RecordDeserializer(recordBuffer, fieldsType);
        }
        else {
            if (log.isEnabled(Level.WARN))
                log.warn("Nio Direct ByteBuffer is not supported by this JVM for ad-hoc scoring");
        }

        // In the buffered path the deserializer's record is reused; in the other path the
        // anonymous record reads whatever row the native iterator currently points at.
        record = jvmHasNioSupport
                ?
                recordDeserializer.getRecord()
                :
                new Record() {
                    @Override
                    public Double getDoubleValue(int position) {
                        // After release the getters return null instead of calling native code
                        // with a freed pointer.
                        synchronized (released) {
                            if(!released.get()) {
                                return ApplicationOutputIterator.this.getDoubleValue(position, nativePtr);
                            }
                            return null;
                        }
                    }

                    @Override
                    public Long getLongValue(int position) {
                        synchronized (released) {
                            if(!released.get()) {
                                return ApplicationOutputIterator.this.getLongValue(position, nativePtr);
                            }
                            return null;
                        }
                    }

                    @Override
                    public String getStringValue(int position) {
                        synchronized (released) {
                            if(!released.get()) {
                                return ApplicationOutputIterator.this.getStringValue(position, nativePtr);
                            }
                            return null;
                        }
                    }

                    @Override
                    public String asString(int position) {
                        Object value = null;

                        // Date, time and timestamp fields are read as doubles, so their text is
                        // the Double's string; a null value yields null, not the text "null".
                        switch (ApplicationOutputIterator.this.fieldsType[position]) {
                            case DATE:
                            case TIME:
                            case TIMESTAMP:
                            case DOUBLE:
                                value = getDoubleValue(position);
                                break;

                            case LONG:
                                value = getLongValue(position);
                                break;

                            case STRING:
                                value = getStringValue(position);
                                break;
                        }
                        return value != null ? value.toString() : null;
                    }


                    @Override
                    public int getFieldsNumber() {
                        return ApplicationOutputIterator.this.fieldsType.length;
                    }
                };
    }

    
    
    
    @Override
    public boolean hasNext() {
        if(!hasRecord)
            hasRecord = fetchNext();

        return hasRecord;
    }

    @Override
    public Record next() {
        // Precondition: hasNext returned true; the fetch result is not checked here, and the
        // shared record is returned either way.
        if(!hasRecord) {
            fetchNext();
        }
            
        // Clearing the flag makes the next hasNext call advance the native iterator.
        hasRecord = false;    
        return record;
    }

    @Override
    /**
     * Unsupported operation
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }
    
    
    @Override
    public void rewind() {
        synchronized (released) {
            if (!released.get()) {
                rewind(nativePtr);
            }
        }
    }


    @Override
    public void release() {
        synchronized (released) {
            // getAndSet makes release idempotent: only the first call frees the native iterator.
            if (!released.getAndSet(true)) {
                release(nativePtr);
            }
        }
    }


    private boolean fetchNext() {
        boolean exists = false;
        // The released check and the native advance share one lock, so a released pointer is never
        // advanced.
        synchronized (released) {
            if (released.get()) {
                return false;
            }
            exists = nextRecord(nativePtr);
        }
        
        if(exists && jvmHasNioSupport) {
            long stringsBuffSizeReq = recordDeserializer.getStringBuffSizeReq();
            long stringsByteBuffSize = recordDeserializer.getStringBufferSize();
            // If the row's strings need more room than the current strings buffer, for example
            // 5000 bytes against 4096, the native side supplies a new buffer through
            // completeRecord.
            if (stringsBuffSizeReq > stringsByteBuffSize) {
                synchronized (released) {
                    // Re-checked because the lock was dropped between the advance and this call.
                    if (!released.get()) {
                        recordDeserializer.setStringsByteBuffer(completeRecord(nativePtr));
                    } else {
                        // Reports no record, even though a row existed, because its strings could
                        // not be completed after release.
                        return false;
                    }
                }
            } 
            // Copies the native row into the shared record, only once the strings buffer is large
            // enough.
            recordDeserializer.drain();
        }
        
        return exists;
    }


    protected native ByteBuffer getRecordByteBuffer(int[] fieldTypes, long nativePointer);
    
    private native boolean nextRecord(long nativePointer);
    private native ByteBuffer completeRecord(long nativePointer);
    private native void rewind(long nativePointer);
    private native Double getDoubleValue(int position, long nativePointer);
    private native Long getLongValue(int position, long nativePointer);
    private native String getStringValue(int position, long nativePointer);
    private native void release(long nativePointer);
}
