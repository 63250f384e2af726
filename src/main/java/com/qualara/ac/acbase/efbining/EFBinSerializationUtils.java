/*
 * Writes and reads a ScaBinList as an existence flag, the exact flag, a bin count and each bin,
 * and round-trips any ACSerializable through an in-memory byte stream. readScaBinList must read
 * the fields in the order writeScaBinList writes them, and it builds the list through the supplied
 * factory.
 */
package com.qualara.ac.acbase.efbining;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class EFBinSerializationUtils {

  public static void writeScaBinList( ScaBinList binList, DataOutput dataOutput ) throws IOException {
    // A null list writes only the flag, and reading it back yields null.
    ACSerializationUtils.writeObjectExistFlag( "ScaBinList", binList != null, dataOutput );
    if ( binList != null ) {
      dataOutput.writeBoolean( binList.isExact( ) );
      int numOfBins = binList.size( );
      dataOutput.writeInt( numOfBins );
      for ( ScaBin bin : binList ) {
        bin.writeObject( dataOutput );
      }
    }
  }

  public static ScaBinList readScaBinList( DataInput dataInput, ScaBinListFactory binListFactory ) throws IOException {
    ScaBinList binList = null;
    if ( ACSerializationUtils.readObjectExistFlag( "ScaBinList", dataInput ) ) {
      // The factory decides which ScaBinList is built; bins are appended in stream order with
      // pushBack, so the written order is kept.
      binList = binListFactory.createBinList( );
      boolean isExact = dataInput.readBoolean( );
      binList.setExact( isExact );
      int numOfBins = dataInput.readInt( );
      for ( int i = 0; i < numOfBins; i++ ) {
        ScaBin bin = new ScaBin( );
        bin.readObject( dataInput );
        binList.pushBack( bin );
      }
    }
    return binList;
  }

  /**
   * Writes obj to a byte array and reads it into a new instance of the same class, which needs a
   * no-argument constructor reachable by Class.newInstance; null input gives null.
   */
  public static Object simulateSerializtion( ACSerializable obj ) {
    ACSerializable result = null;
    if ( obj != null ) {
      Class<? extends ACSerializable> clazz = obj.getClass( );
      try {
        ByteArrayOutputStream os = new ByteArrayOutputStream( );
        DataOutput dataOutput = new DataOutputStream( os );
        obj.writeObject( dataOutput );

        InputStream is = new ByteArrayInputStream( os.toByteArray( ) );
        DataInput dataInput = new DataInputStream( is );
        result = clazz.newInstance( );
        // The filled new instance is returned, not readObject's return value; failures are
        // rethrown as ACException with SERIALIZATION_ERROR.
        result.readObject( dataInput );
      } catch ( IOException e ) {
        throw new ACException( e, ACMessages.SERIALIZATION_ERROR );
      } catch ( InstantiationException e ) {
        throw new ACException( e, ACMessages.SERIALIZATION_ERROR );
      } catch ( IllegalAccessException e ) {
        throw new ACException( e, ACMessages.SERIALIZATION_ERROR );
      }
    }
    return result;
  }
}
