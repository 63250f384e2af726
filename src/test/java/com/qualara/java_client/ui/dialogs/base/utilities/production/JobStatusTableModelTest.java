/*
 * Builds a JobStatusTableModel from two hand-made rows for one server and reads cells, an output
 * path and job states back. It then checks how cancelling one row and deleting another change the
 * model. Each row wraps a ProductionJobStatus that the job helper fills with a name, a numeric id,
 * a state and an output path derived from the name.
 */
package com.qualara.java_client.ui.dialogs.base.utilities.production;

import static org.junit.Assert.assertEquals;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;
import com.qualara.java_client.core.server.ServerObject;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The background jobs of a server as the job status tab lists them, cancelled and removed as the server did. */
public class JobStatusTableModelTest {

    private static ProductionJobStatus job(String name, int id, ProductionJobStatus.JobState state) {
        ProductionJobStatus status = new ProductionJobStatus();
        status.setJobName(name);
        status.setJobId(new LocallyUniqueId(ORIGINATOR_ID.values()[0], id));
        // The path is built from the name, so job "weekly" gets /out/weekly.spv, the value read
        // back for row 1.
        status.setJobState(state);
        status.setOutputPath("/out/" + name + ".spv");
        return status;
    }

    @Test
    public void rowsShowTheJobsAndFollowCancelAndRemove() {
        ServerObject server = new ServerObject("stats1", "", 3022);
        List<JobStatusTableModel.RowInfo> rows = new ArrayList<JobStatusTableModel.RowInfo>();
        rows.add(new JobStatusTableModel.RowInfo(server, null, job("monthly", 7, ProductionJobStatus.JobState.RUNNING)));
        rows.add(new JobStatusTableModel.RowInfo(server, null, job("weekly", 9, ProductionJobStatus.JobState.COMPLETED)));
        JobStatusTableModel model = new JobStatusTableModel(rows, null);

        // Column 0 holds the name and column 1 the state as display text: RUNNING shows as
        // "Running". Column 4 holds the id's number as an Integer, which is 9 for the second row.
        assertEquals(5, model.getColumnCount());
        assertEquals("monthly", model.getValueAt(0, 0));
        assertEquals("Running", model.getValueAt(0, 1));
        assertEquals(Integer.valueOf(9), model.getValueAt(1, 4));
        assertEquals("/out/weekly.spv", model.getJobOutputPathAt(1));

        // After the cancel, row 0's state reads "Canceled". Deleting row 1 then leaves one row, so
        // a delete shrinks the row count.
        model.cancelRowInfoInfoAt(0);
        assertEquals("Canceled", model.getJobStateAt(0));
        model.deleteRowInfoInfoAt(1);
        assertEquals(1, model.getRowCount());
    }
}
