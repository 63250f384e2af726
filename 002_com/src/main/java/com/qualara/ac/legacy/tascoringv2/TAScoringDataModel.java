/*
 * Builds the output data model of the scoring step. Input fields come first: only the last input
 * field in interactive scoring, otherwise all input fields in order. After them comes one field
 * per score field that the scoring library reports for the given parameters. Each field is an
 * anonymous subclass whose instance initializer assigns its name, storage and measure.
 */
package com.qualara.ac.legacy.tascoringv2;

import com.ibm.spss.textanalytics.scoring.ModelerScoreField;
import com.ibm.spss.textanalytics.scoring.ModelerScoreResult;
import com.ibm.spss.textanalytics.scoring.SPSSScoringParameter;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Storage;

import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * 
 * TA Scoring v2 DataModel class
 */
public class TAScoringDataModel {
    private static final Logger log = Logger
            .getLogger(TAScoringDataModel.class);
    
    public static DataModel getDataModel(final DataModel inputdataModel, final SPSSScoringParameter scoringParameter){
        return new DataModel(){
            {
                // The score field list comes from the scoring parameters alone, and these fields
                // are appended after the input-derived ones, so their positions follow those
                // fields.
                final Iterator<ModelerScoreField> scoreFieldIterator = ModelerScoreResult.getDataModel(scoringParameter).iterator();
                // copy for result fields
                fields = new Fields(){ // Inner Fields
                    {
                        Iterator<Field> itInputFields = inputdataModel.getFields().iterator();
                        // Interactive mode expects at least one input field: walking the iterator
                        // to its end leaves the last field, which is copied as the record id
                        // column.
                        if(scoringParameter.isInteractiveScoring()){
                            // copy the last input column
                            Field recordIdField = null;
                            while(itInputFields.hasNext()){
                                recordIdField = itInputFields.next();
                            }
                            {
                                // Kept in a final local so the anonymous Field initializer can
                                // capture it.
                                final Field inputField = recordIdField;
                                addField(new Field(){ // Inner Field
                                    {
                                        // Only name, storage and measure are copied; any other
                                        // Field property keeps its default.
                                        name = inputField.getName();
                                        storage = inputField.getStorage();
                                        measure = inputField.getMeasure();
                                        
                                    }
                                });
                            }
                        } else {
                            // copy for all input fields
                            while(itInputFields.hasNext()){
                                // Input fields are copied in order, e.g. inputs (id, text) yield
                                // id, text, then the score fields.
                                final Field inputField = itInputFields.next();
                                addField(new Field(){ // Inner Field
                                    {
                                        name = inputField.getName();
                                        storage = inputField.getStorage();
                                        measure = inputField.getMeasure();
                                        
                                    }
                                });
                            }    
                        }
                        // copy for all modeler score fields
                        while(scoreFieldIterator.hasNext()){
                                    ModelerScoreField field = null;
                                    field = scoreFieldIterator.next();
                                     {
                                       final ModelerScoreField scoreField = field;
                                       addField(new Field(){ // Inner Field
                                           {
                                               // Storage is converted below, while measure is fixed
                                               // to discrete whatever the storage.
                                               name = scoreField.getName();
                                               // BOOL is mapped to INT
                                               storage = TaStorageToASStorage(scoreField.getStorage());
                                               // all score fields are nominal
                                               measure = Measure.DISCRETE; 
                                           }
                                           
                                           // STRING maps to STRING, BOOL and INT both map to INT,
                                           // and any other value logs a warning and maps to
                                           // UNKNOWN.
                                           private Storage TaStorageToASStorage(ModelerScoreField.Storage storage) {
                                               switch(storage){
                                               case STRING:
                                                   return Storage.STRING ;
                                               case BOOL:
                                                   return Storage.INT ;
                                               case INT:
                                                   return Storage.INT ;
                                                   default:
                                                       if( log.isEnabledFor(Level.WARN ) )
                                                           log.warn("unexpected storage info");
                                                       return Storage.UNKNOWN ;
                                               }
                                        }
                                   } );
                              }
                            }
                        }
                };
            }
        };
    }
}
