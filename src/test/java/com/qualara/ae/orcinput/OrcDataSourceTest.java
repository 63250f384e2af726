/*
 * Writes a three-row ORC file with the ORC library, then starts the server with a module list
 * ending in orcinput. It registers a public data source of type "orc" that points at the file and
 * gives it a data model. An ASL read-then-write to a CSV file must reproduce the rows in order.
 */
package com.qualara.ae.orcinput;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hive.ql.exec.vector.BytesColumnVector;
import org.apache.hadoop.hive.ql.exec.vector.DoubleColumnVector;
import org.apache.hadoop.hive.ql.exec.vector.LongColumnVector;
import org.apache.hadoop.hive.ql.exec.vector.VectorizedRowBatch;
import org.apache.orc.OrcFile;
import org.apache.orc.TypeDescription;
import org.apache.orc.Writer;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * From the server's start (with the orcinput module), an ORC file that the test writes is read as a
 * data source of the type "orc" that the module registers, whose "dataLocation" attribute names the
 * file: its records come through the orcread component, typed by the data source's model.
 */
public class OrcDataSourceTest {

    /**
     * As a ClassRule, the folder is created once before the class's tests and deleted after them,
     * which is why the field is static.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsTheFilesRowsAsRecords() throws Exception {
        File file = new File(tmp.getRoot(), "rows.orc");
        // The schema has three columns, bigint, string and double, which batch.cols[0] to [2]
        // below match by index and type.
        Writer writer = OrcFile.createWriter(new Path(file.toURI()), OrcFile.writerOptions(new Configuration())
                .setSchema(TypeDescription.fromString("struct<id:bigint,name:string,score:double>")));
        VectorizedRowBatch batch = writer.getSchema().createRowBatch();
        String[] names = {"a", "b", "c"};
        // Row i gets id i+1, name names[i] and score (i+1)*0.5; for example, i = 2 gives 3, c,
        // 1.5, the last expected CSV line.
        for (int i = 0; i < 3; i++) {
            ((LongColumnVector) batch.cols[0]).vector[i] = i + 1;
            ((BytesColumnVector) batch.cols[1]).setVal(i, names[i].getBytes(StandardCharsets.UTF_8));
            ((DoubleColumnVector) batch.cols[2]).vector[i] = (i + 1) * 0.5;
        }
        // A freshly created batch has size 0, and addRowBatch would write no rows without this.
        batch.size = 3;
        writer.addRowBatch(batch);
        // Closing writes the file's footer, so it must happen before the server reads the file.
        writer.close();

        ServerRun.setting("ae.modules", "servicedefs,embeddedstore,pathservice,fsProjectVersioning,objectstore,localfilesystem,"
                + "notification,fshistorystore,defaultenvselector,orchestrator,localClient,aslfunctionsprovider,validation,iodata,"
                + "delimitedparser,csvwriter,afcomponentloader,binreadwriteinjector,asbfparser,asbfwriter,hadoopmapreduce,"
                + "mapreducedataparallel,orcinput");
        ApiStub api = ServerRun.start();
        // The data source is created directly in the store within a transaction; the scope returns
        // null because there is no result to pass back.
        ServiceRegistrar.get().getService(StoreProvider.class).getTransaction().run(new TxScope<Object>() {
            public Object wrap(Store store) {
                store.getDataSourceStore().createDataSource(new DataSource("o").setType("orc").setPublic(true)
                        .setAttributes(Collections.singletonMap("dataLocation", file.getAbsolutePath())));
                return null;
            }
        });
        // The model lists the fields in the ORC column order, with INT id, STRING name and REAL
        // score.
        api.getDataSourceApi().setDataModelXML("o", new DataModel().withFields(
                new Field("id", Measure.CONTINUOUS, Storage.INT, Role.INPUT),
                new Field("name", Measure.NOMINAL, Storage.STRING, Role.INPUT),
                new Field("score", Measure.CONTINUOUS, Storage.REAL, Role.INPUT)).toXmlString());

        ServerRun.execute("read({ \"dataSource\": \"o\" })->write({ \"dataDestination\": \"project://public/orc.csv\" })");
        // The fully qualified name is needed because the imported Path is Hadoop's.
        try (InputStream in = api.getFileApi().getFileContent(new com.qualara.utilities.path.Path("project://public/orc.csv"), null, null).getInputStream()) {
            assertEquals("1,a,0.5\n2,b,1.0\n3,c,1.5\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
