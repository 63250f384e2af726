/*
 * Stores the per-field category encoders as a Spark parquet file and reads them back. write turns
 * the Encoder beans into a DataFrame whose column names come from the bean properties pos, values
 * and ordinal. read looks those same columns up by name in each row and rebuilds one Encoder per
 * row. read returns null when the path does not exist or holds no rows.
 */
package com.qualara.ae.sparkmlshell.encoder;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.spark.SparkJobRunner;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.List;

import org.apache.spark.sql.Dataset;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.SQLContext;
import org.apache.spark.sql.types.StructType;

/**
 * Read write Encoders to parquet file.
 */
public class EncodersReadWrite {
    
    private static final String POS_FIELD = "pos";
    private static final String VALUES_FIELD = "values";
    private static final String ORDINAL_FIELD = "ordinal";

    /**
     * Read encoders from parquet file.
     * @param path parquet file 
     * @return Encoder beans.
     */
    public static List<Encoder> read(final Path path)
    {
        FileSystemProvider fileSystem = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
        if (fileSystem.exists(path))
        {
            SQLContext sqlCtx = SQLContext.getOrCreate(SparkJobRunner.getSparkContext().sc());
            // All rows are collected to the driver; each row holds one encoder.
            List<Row>   rows = sqlCtx.read().parquet(path.asString()).collectAsList();
            if (rows.size() > 0)
            {
                List<Encoder>   encoders = new ArrayList<Encoder>();
                for (Row row : rows)
                {
                    StructType type = row.schema();
                    // Columns are found by name rather than by position, so their order in the
                    // file does not matter to the rebuild.
                    encoders.add( new Encoder(
                            row.getInt(type.fieldIndex(POS_FIELD)), 
                            row.getList(type.fieldIndex(VALUES_FIELD)).toArray(new String[0]), 
                            row.getBoolean(type.fieldIndex(ORDINAL_FIELD)))
                            );
                }
                return encoders;
            }
        }
        return null;
    }

    /**
     * Write encoders to parquet file
     * @param encoders encoders
     * @param path output parquet file
     */
    public static void write(final List<Encoder> encoders, final Path path)
    {
        SQLContext sqlCtx = SQLContext.getOrCreate(SparkJobRunner.getSparkContext().sc());
        String pathString = path.asString();
        
        // Bean inference through getPos, getValues and getOrdinal gives the column names that read
        // expects.
        Dataset<Row> encoderData = sqlCtx.createDataFrame(encoders, Encoder.class);
        encoderData.write().parquet(path.asString());
        // The JSON copy goes to the same path with ".json" appended and is not used by read.
        encoderData.write().json(pathString + ".json");
    }
}
