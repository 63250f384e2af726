/*
 * Feeds records to the application like its parent, but each record from the source iterator is
 * wrapped so that position i reads source field fieldsMapping[i]. The mapped record is what gets
 * serialized and what the value getters read. Return codes keep the parent's meaning: 0 for a
 * record, 1 at the end, 2 on error.
 */
package com.qualara.ae.componentframework.iterators;

import com.qualara.ae.componentframework.analytic.FieldType;
import com.qualara.ae.componentframework.analytic.RecordIterator;
import com.qualara.ae.componentframework.exception.SerializeException;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MappedApplicationInputIterator extends ApplicationInputIterator {
   private static final Logger log = LogManager.getLogger(MappedApplicationInputIterator.class);
    
    private int[] fieldsMapping = null;
    
    public MappedApplicationInputIterator(RecordIterator recordIterator, FieldType[] fieldsType, int[] fieldsMapping) {
        super(recordIterator, fieldsType);
        
        this.fieldsMapping = fieldsMapping;
    }

    @Override
    public int nextRecord() {
        if(recordIterator != null) {
            boolean hasNext = recordIterator.hasNext();
            if(hasNext) {
                currentRecord = recordIterator.next();
                // The wrapper replaces currentRecord, so getters and serialization both see mapped
                // positions.
                currentRecord = new MappedRecord(currentRecord, fieldsMapping);
                if (jvmHasNioSupport) {
                    try {
                        recordSerializer.serializeRecord(currentRecord);
                    }
                    catch (SerializeException serEx) {
                        if (log.isEnabled(Level.ERROR))
                            log.error(serEx);

                        // A serialization failure is logged and reported as code 2; other
                        // exceptions propagate unwrapped.
                        return 2;
                    }
                }
                return 0;
            }
            return 1;
        }
        // A null source iterator is treated as an error, as in the parent.
        return 2;
    }
    
}
