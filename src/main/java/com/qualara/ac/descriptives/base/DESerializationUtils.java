package com.qualara.ac.descriptives.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.descriptives.statistics.univariate.ScaBin;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinListFactory;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utils for serialization of some objects 
 */
public class DESerializationUtils
{
    
    /**
     * Write ScaBinList to data output
     */
    public static void writeScaBinList(ScaBinList binList, DataOutput dataOutput) throws IOException
    {
        // A presence flag always comes first so the reader can return null for an absent list; the
        // bins follow only when the flag is true.
        ACSerializationUtils.writeObjectExistFlag("ScaBinList", binList != null, dataOutput);
        if (binList != null)
        {
            dataOutput.writeBoolean(binList.isExact());
            // The count is written before the bins because readScaBinList loops exactly this many
            // times and has no other end marker.
            int numOfBins = binList.size();
            dataOutput.writeInt(numOfBins);
            for (ScaBin bin : binList)
            {
                bin.writeObject(dataOutput);
            }
        }
    }
    
    /**
     * Read ScaBinList from data input
     */
    public static ScaBinList readScaBinList(DataInput dataInput, ScaBinListFactory binListFactory)
        throws IOException
    {
        ScaBinList binList = null;
        if (ACSerializationUtils.readObjectExistFlag("ScaBinList", dataInput))
        {
            // The list comes from the caller's factory, so the concrete ScaBinList type is chosen
            // by the reader, not recorded in the stream.
            binList = binListFactory.createBinList();
            // Fields are read in the same order writeScaBinList writes them: exact flag, count,
            // then each bin.
            boolean isExact = dataInput.readBoolean();
            binList.setExact(isExact);
            int numOfBins = dataInput.readInt();
            for (int i = 0; i < numOfBins; i++)
            {
                ScaBin bin = new ScaBin();
                bin.readObject(dataInput);
                binList.pushBack(bin);
            }
        }
        return binList;
    }
    
    /**
     * Writes object and stores its exist flag
     * 
     * @param obj  object reference; allowed to be null
     * @param dataOutput  data output stream
     */
    public static<T extends ACSerializable> void writeObject(Class<? extends ACSerializable> clazz, T obj, DataOutput dataOutput)
        throws IOException
    {
        // Every object, including each element of a list or matrix, carries its own presence flag,
        // so null elements survive a round trip.
        ACSerializationUtils.writeObjectExistFlag("T", obj != null, dataOutput);
        if (obj != null)
        {
            obj.writeObject(dataOutput);
        }
    }

    /**
     * Reads object and returns it
     * 
     * @param dataInput  data input stream
     * 
     * @return object
     */
    public static<T extends ACSerializable> T readObject(Class<T> clazz, DataInput dataInput)
        throws IOException
    {
        T obj = null;
        
        // The class given must have an accessible no-argument constructor; otherwise reflection
        // fails and the failure is rethrown as a serialization error.
        if (ACSerializationUtils.readObjectExistFlag("T", dataInput))
        {
            try
            {
                obj = clazz.newInstance();
            } 
            catch (InstantiationException e)
            {
                throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
            }
            catch (IllegalAccessException e)
            {
                throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
            }
            // Fields are filled in after construction, so the instance stays unusable until
            // readObject returns.
            obj.readObject(dataInput);
        }
        
        return obj;
    }

    /**
     * Writes object array list to data output
     * 
     * @param objList  list of objects; allowed to be empty or null
     * @param dataOutput  data output stream
     */
    public static<T extends ACSerializable> void writeObjectList(Class<T> clazz, List<T> objList, DataOutput dataOutput)
        throws IOException
    {
        // A null list writes only a false flag, while an empty list writes a true flag and size 0,
        // so the reader can tell the two apart.
        ACSerializationUtils.writeObjectExistFlag("List", objList != null, dataOutput);
        if (objList != null)
        {
            int size = objList.size();
            dataOutput.writeInt(size);
            for (int i = 0; i < size; i++)
            {
                writeObject(clazz, objList.get(i), dataOutput);
            }
        }
    }

    /**
     * Reads object array list from data input
     * 
     * @param clazz  class of objects to read
     * @param dataInput  data input stream
     * 
     * @return object array list or empty object array list or null,
     *         depending on how object array list was saved to data input
     */
    public static<T extends ACSerializable> ArrayList<T> readObjectArrayList(Class<T> clazz, DataInput dataInput)
        throws IOException
    {
        ArrayList<T> objList = null;

        if (ACSerializationUtils.readObjectExistFlag("List", dataInput))
        {
            // The size read here sets the initial capacity directly, so a corrupt or negative
            // count fails at this point before any element is read.
            int size = dataInput.readInt();
            objList = new ArrayList<T>(size);
            for (int i = 0; i < size; i++)
            {
                // Elements may come back as null, because writeObjectList writes each one with its
                // own presence flag.
                objList.add(readObject(clazz, dataInput));
            }
        }

        return objList;
    }
    
    /**
     * Writes symmetric matrix to data output
     * 
     * @param symMatrix  symmetric matrix; allowed to be null
     * @param dataOutput  data output
     */
    public static<T extends ACSerializable> void writeSymMatrix(Class<T> clazz, DESymMatrix<T> symMatrix, DataOutput dataOutput)
        throws IOException
    {
        ACSerializationUtils.writeObjectExistFlag("SymMatrix", symMatrix != null, dataOutput);
        if (symMatrix != null)
        {
            MatrixType type = symMatrix.getMatrixType();
            // The matrix kind is stored as its enum name, so renaming a MatrixType constant breaks
            // reading of existing streams.
            ACSerializationUtils.writeString(type.toString(), dataOutput);
            // A matrix kind other than DENSE or SPARSE writes the flag and the name but no body.
            if (type == MatrixType.DENSE)
            {
                writeDenseSymMatrix(clazz, (DEDenseSymMatrix<T>)symMatrix, dataOutput);
            }
            else
            if (type == MatrixType.SPARSE)
            {
                writeSparseSymMatrix(clazz, (DESparseSymMatrix<T>)symMatrix, dataOutput);
            }
        }
    }

    /**
     * Reads symmetric matrix from data input
     * 
     * @return symmetric matrix or null,
     *         depending on how matrix was saved to data output
     */
    public static<T extends ACSerializable> DESymMatrix<T> readSymMatrix(Class<T> clazz, DataInput dataInput)
        throws IOException
    {
        DESymMatrix<T> result = null;
        if (ACSerializationUtils.readObjectExistFlag("SymMatrix", dataInput))
        {
            String strTmp = ACSerializationUtils.readString(dataInput);
            // valueOf throws IllegalArgumentException for an unknown name; a known kind with no
            // branch here yields null.
            MatrixType type = MatrixType.valueOf(strTmp);
            if (type == MatrixType.DENSE)
            {
                result = readDenseSymMatrix(clazz, dataInput);
            }
            else
            if (type == MatrixType.SPARSE)
            {
                result = readSparseSymMatrix(clazz, dataInput);
            }
        }
        return result;
    }

    /**
     * Writes dense symetrical matrix to data output
     */
    private static<T extends ACSerializable> void writeDenseSymMatrix(Class<T> clazz, DEDenseSymMatrix<T> symMatrix, DataOutput dataOutput)
        throws IOException
    {
        int dim = symMatrix.getDim();
        dataOutput.writeInt(dim);
        // Only the strict lower triangle is stored, row by row; the diagonal is skipped. For dim 4
        // that is 6 cells: (1,0), (2,0), (2,1), (3,0), (3,1), (3,2).
        for (int i = 1; i < dim; i++)
        {
            for (int j = 0; j < i; j++)
            {
                writeObject(clazz, symMatrix.get(i, j), dataOutput);
            }
        }
    }
    
    /**
     * Reads dense symetrical matrix from data input
     */
    private static<T extends ACSerializable> DEDenseSymMatrix<T> readDenseSymMatrix(Class<T> clazz, DataInput dataInput)
        throws IOException
    {
        DEDenseSymMatrix<T> symMatrix = new DEDenseSymMatrix<T>();
        int dim = dataInput.readInt();
        symMatrix.init(dim);
        // This loop must visit cells in exactly the order writeDenseSymMatrix wrote them, since
        // cells carry no indices in the stream.
        for (int i = 1; i < dim; i++)
        {
            for (int j = 0; j < i; j++)
            {
                symMatrix.set(i, j, readObject(clazz, dataInput));
            }
        }
        return symMatrix;
    }
    
    /**
     * Writes sparse symetrical matrix to data output
     */
    private static<T extends ACSerializable> void writeSparseSymMatrix(Class<T> clazz, DESparseSymMatrix<T> symMatrix, DataOutput dataOutput)
        throws IOException
    {
        int dim = symMatrix.getDim();
        dataOutput.writeInt(dim);
        // The count of entries is written before the entries, and map iteration order is not
        // fixed, so entry order may differ between writes.
        Map<IndexPair, T> map = symMatrix.getContainer();
        dataOutput.writeInt(map.size());
        for (Map.Entry<IndexPair, T> entry : map.entrySet())
        {
            // The key and the value are each written with their own presence flag, through
            // writeObject.
            writeObject(IndexPair.class, entry.getKey(), dataOutput);
            writeObject(clazz, entry.getValue(), dataOutput);
        }
    }

    /**
     * Reads sparse symetrical matrix from data input
     */
    private static<T extends ACSerializable> DESparseSymMatrix<T> readSparseSymMatrix(Class<T> clazz, DataInput dataInput)
        throws IOException
    {
        DESparseSymMatrix<T> symMatrix = new DESparseSymMatrix<T>();
        int dim = dataInput.readInt();
        // init creates the container, so it must run before getContainer is called below.
        symMatrix.init(dim);
        Map<IndexPair, T> map = symMatrix.getContainer();
        
        int mapSize = dataInput.readInt();
        for (int i = 0; i < mapSize; i++)
        {
            IndexPair key = readObject(IndexPair.class, dataInput);
            T value = readObject(clazz, dataInput);
            
            // Entries go straight into the map instead of through set, so the key order stored at
            // write time is kept as it is.
            map.put(key, value);
        }
        return symMatrix;
    }

    /**
     * Writes rectangular matrix to data output
     * 
     * @param rectMatrix  rectangular matrix; allowed to be null
     * @param dataOutput  data output stream
     */
    public static<T extends ACSerializable> void writeRectMatrix(Class<T> clazz, DERectMatrix<T> rectMatrix, DataOutput dataOutput)
        throws IOException
    {
        ACSerializationUtils.writeObjectExistFlag("RectMatrix", rectMatrix != null, dataOutput);
        if (rectMatrix != null)
        {
            MatrixType type = rectMatrix.getMatrixType();
            ACSerializationUtils.writeString(type.toString(), dataOutput);
            if (type == MatrixType.DENSE)
            {
                writeDenseRectMatrix(clazz, (DEDenseRectMatrix<T>)rectMatrix, dataOutput);
            }
            else
            if (type == MatrixType.SPARSE)
            {
                writeSparseRectMatrix(clazz, (DESparseRectMatrix<T>)rectMatrix, dataOutput);
            }        
        }
    }

    /**
     * Reads rectangular matrix from data input
     * 
     * @return rectangular matrix or null,
     *         depending on how matrix was saved to data output
     */
    public static<T extends ACSerializable> DERectMatrix<T> readRectMatrix(Class<T> clazz, DataInput dataInput)
        throws IOException
    {
        DERectMatrix<T> rectMatrix = null;
        if (ACSerializationUtils.readObjectExistFlag("RectMatrix", dataInput))
        {
            String strTmp = ACSerializationUtils.readString(dataInput);
            MatrixType type = MatrixType.valueOf(strTmp);
            if (type == MatrixType.DENSE)
            {
                rectMatrix = readDenseRectMatrix(clazz, dataInput);
            }
            else
            if (type == MatrixType.SPARSE)
            {
                rectMatrix = readSparseRectMatrix(clazz, dataInput);
            }
        }
        return rectMatrix;
    }

    /**
     * Writes dense rectangular matrix to data output
     */    
    private static<T extends ACSerializable> void writeDenseRectMatrix(Class<T> clazz, DEDenseRectMatrix<T> rectMatrix, DataOutput dataOutput)
        throws IOException
    {
        int numRows = rectMatrix.getNumRows();
        dataOutput.writeInt(numRows);
        
        int numCols = rectMatrix.getNumCols();
        dataOutput.writeInt(numCols);

        // Cells are written in row-major order with no indices; for 2 rows and 3 columns the order
        // is (0,0), (0,1), (0,2), (1,0), (1,1), (1,2).
        for (int i = 0; i < numRows; i++)
        {
            for (int j = 0; j < numCols; j++)
            {
                writeObject(clazz, rectMatrix.get(i, j), dataOutput);
            }            
        }
    }
    
    /**
     * Reads dense rectangular matrix from data input
     */    
    private static<T extends ACSerializable> DEDenseRectMatrix<T> readDenseRectMatrix(Class<T> clazz, DataInput dataInput)
        throws IOException
    {
        DEDenseRectMatrix<T> rectMatrix = new DEDenseRectMatrix<T>();
        int numRows = dataInput.readInt();
        int numCols = dataInput.readInt();
        // init must run before set, and the row and column counts are read in the same order they
        // were written.
        rectMatrix.init(numRows, numCols);

        for (int i = 0; i < numRows; i++)
        {
            for (int j = 0; j < numCols; j++)
            {
                rectMatrix.set(i, j, readObject(clazz, dataInput));
            }            
        }
        
        return rectMatrix;
    }
    
    /**
     * Writes sparse rectangular matrix to data output
     */    
    private static<T extends ACSerializable> void writeSparseRectMatrix(Class<T> clazz, DESparseRectMatrix<T> rectMatrix, DataOutput dataOutput)
        throws IOException
    {
        int numRows = rectMatrix.getNumRows();
        dataOutput.writeInt(numRows);
        
        int numCols = rectMatrix.getNumCols();
        dataOutput.writeInt(numCols);
        
        Map<IndexPair, T> map = rectMatrix.getContainer();
        dataOutput.writeInt(map.size());
        for (Map.Entry<IndexPair, T> entry : map.entrySet())
        {
            writeObject(IndexPair.class, entry.getKey(), dataOutput);
            writeObject(clazz, entry.getValue(), dataOutput);
        }
    }

    /**
     * Reads sparse rectangular matrix from data input
     */    
    private static<T extends ACSerializable> DESparseRectMatrix<T> readSparseRectMatrix(Class<T> clazz, DataInput dataInput)
        throws IOException
    {
        DESparseRectMatrix<T> rectMatrix = new DESparseRectMatrix<T>();
        int numRows = dataInput.readInt();
        int numCols = dataInput.readInt();
        rectMatrix.init(numRows, numCols);
        
        Map<IndexPair, T> map = rectMatrix.getContainer();
        int mapSize = dataInput.readInt();
        for (int i = 0; i < mapSize; i++)
        {
            IndexPair key = readObject(IndexPair.class, dataInput);
            T value = readObject(clazz, dataInput);
            
            map.put(key, value);
        }
        return rectMatrix;
    }
    
    /**
     * Writes object map objects to data output
     * 
     * @param hashMap  map of objects; allowed to be empty or null
     * @param dataOutput  data output stream
     * 
     */
    public static<T extends ACSerializable> void writeMapObject(Class<T> clazz, Map<Integer, T> hashMap, DataOutput dataOutput)
        throws IOException
    {
        ACSerializationUtils.writeObjectExistFlag("MapObject", hashMap != null, dataOutput);
        if (hashMap != null)
        {
            dataOutput.writeInt(hashMap.size());
            for (Map.Entry<Integer, T> entry : hashMap.entrySet())
            {
                // Keys are written as plain ints, so a null key would fail on unboxing.
                dataOutput.writeInt(entry.getKey());
                
                // Values go through ACSerializationUtils rather than this class's writeObject, so
                // the value encoding here may differ from the list and matrix helpers.
                ACSerializationUtils.writeObject(clazz, entry.getValue(), dataOutput);
            }
        }
    }

    /**
     * Reads object map from data input
     * 
     * @param clazz  class of objects to read
     * @param dataInput  data input stream
     * 
     * @return object hash map or empty object hash map or null,
     *         depending on how object map was saved to data input
     */
    public static<T extends ACSerializable> HashMap<Integer, T> readHashMapObject(Class<T> clazz, DataInput dataInput)
        throws IOException
    {
        HashMap<Integer, T> hashMap = null;

        if (ACSerializationUtils.readObjectExistFlag("MapObject", dataInput))
        {
            hashMap = new HashMap<Integer, T>();
            
            int size = dataInput.readInt();
            
            for (int i = 0; i < size; i++)
            {
                // A duplicate key in the stream overwrites the earlier entry, so the map can end
                // up smaller than the size read.
                Integer key = Integer.valueOf(dataInput.readInt());
                
                T value = ACSerializationUtils.readObject(clazz, dataInput);
                hashMap.put(key, value);
            }
        }

        return hashMap;
    }

    public static void writeStringPairList(List<Tuple2<String, String>> strPairList, DataOutput dataOutput)
        throws IOException
    {
        ACSerializationUtils.writeObjectExistFlag("strPairList", strPairList != null, dataOutput);
        
        if (strPairList != null)
        {
        	dataOutput.writeInt(strPairList.size());
            
            for (Tuple2<String, String> fieldPair : strPairList)
            {
            	// writeUTF fails on a null string, so neither element of a pair may be null.
            	dataOutput.writeUTF(fieldPair.first);
            	dataOutput.writeUTF(fieldPair.second);
            }
        }
    }

    
    
    public static List<Tuple2<String, String>> readStringPairArrayList(DataInput dataInput)
        throws IOException
    {
    	List<Tuple2<String, String>> result = null;
        
        if (ACSerializationUtils.readObjectExistFlag("strPairList", dataInput))
        {
        	int size = dataInput.readInt();
        	
        	result = new ArrayList<Tuple2<String, String>>(size);
        	for (int i = 0; i < size; i++)
        	{
        		// Java evaluates arguments left to right, so the first readUTF call fills first
        		// and the second fills second, matching the write order.
        		result.add(new Tuple2<String, String>(dataInput.readUTF(), dataInput.readUTF()));
        	}
        }
        
        return result;
    }

    /**
     * Writes data values
     * 
     * @param dataOutput  data output stream
     */
    public static void writeDataValArray(DataVal[] arr, DataOutput dataOutput) 
    	throws IOException
    {
        ACSerializationUtils.writeObjectExistFlag("dataValArr", arr != null, dataOutput);
        
        if (arr != null)
        {
        	// write size and data values
        	dataOutput.writeInt(arr.length);
        	// Each value is written by ACSerializationUtils.writeDataVal, with the length written
        	// first so the reader can size the array.
        	for (DataVal value : arr)
        	{
        		ACSerializationUtils.writeDataVal(value, dataOutput);
        	}
        } 
    }
    
    /**
     * Reads data values
     * 
     * @param dataInput  data input stream
     * 
     * @return Data values
     */
    public static DataVal[] readDataValArray(DataInput dataInput) 
    	throws IOException
    {
        DataVal[] result = null;
        
        if (ACSerializationUtils.readObjectExistFlag("dataValArr", dataInput))
        {
        	int len = dataInput.readInt();
        	result = new DataVal[len]; 
        	for (int i = 0; i < len; i++)
        	{
        		result[i] = ACSerializationUtils.readDataVal(dataInput);
        	}
        }
        
        return result;
    }    

    
}
