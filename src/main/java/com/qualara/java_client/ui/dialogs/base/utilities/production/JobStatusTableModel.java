package com.qualara.java_client.ui.dialogs.base.utilities.production;

import com.qualara.java_client.core.documents.production.ProductionJobClient;
import com.qualara.java_client.core.server.ServerObject;
import com.qualara.java_client.core.server.messages.prodjobmsg.ProductionJobStatus;
import com.qualara.java_client.ui.dialogs.base.utilities.res.UtilitiesResBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The rows of the background job status table: one row for each job a server reported, with the
 * job's name, state, start and end times (seconds since January 1, 1970 GMT; 0 where the server
 * gave none) and id. Each row keeps the server and the connection the job was read over, so the
 * job can be cancelled, removed or its output fetched through it.
 */
public class JobStatusTableModel extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;

	/**
	 * The column headers: job name, state, start time, end time and job id. The tab sets the first
	 * four from its bundle.
	 */
	public static String[] COLUMN_NAMES = {
		getDefaultName("IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_2"),
		getDefaultName("IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_3"),
		getDefaultName("IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_4"),
		getDefaultName("IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_5"),
		getDefaultName("IDS_JOB_STATUS_TAB_TABLE_COLUMN_HEADER_1") };

	/**
	 * Kept in step with COLUMN_NAMES and getValueAt: the two times are Integer columns and the id
	 * column is declared Object, though getValueAt gives it an Integer.
	 */
	private static final Class<?>[] COLUMN_CLASSES = { String.class, String.class, Integer.class, Integer.class, Object.class };

	/**
	 * One job of one server: the job's status as the server sent it, the server and the connection
	 * to it.
	 */
	public static class RowInfo
	{
		private ServerObject mServerObject;
		private ProductionJobClient mServerConnection;
		private ProductionJobStatus mJobStatus;
		private int mStartTime;
		private int mEndTime;

		public RowInfo(ServerObject serverObject, ProductionJobClient serverConnection, ProductionJobStatus jobStatus)
		{
			mServerObject = serverObject;
			mServerConnection = serverConnection;
			mJobStatus = jobStatus;
		}

		public ServerObject getServerObject()
		{
			return mServerObject;
		}

		public ProductionJobClient getServerConection()
		{
			return mServerConnection;
		}

		public ProductionJobStatus getJobStatus()
		{
			return mJobStatus;
		}

		public int getStartTime()
		{
			return mStartTime;
		}

		public int getEndTime()
		{
			return mEndTime;
		}
	}

	/**
	 * The list is used as given, so rows removed here are removed from the caller's list too.
	 */
	private List<RowInfo> mRowInfos;
	private JTable mTable;

	public JobStatusTableModel(List<RowInfo> rowInfos, JTable table)
	{
		// A null list becomes an empty one, giving a table with no rows.
		mRowInfos = rowInfos != null ? rowInfos : new ArrayList<RowInfo>();
		mTable = table;
	}

	private static String getDefaultName(String key)
	{
		try
		{
			return ResourceBundle.getBundle(UtilitiesResBundle.getDefaultResourceBundleName()).getString(key);
		}
		catch (MissingResourceException e)
		{
			// A key missing from the bundle shows as the key itself.
			return key;
		}
	}

	public int getRowCount()
	{
		return mRowInfos.size();
	}

	public int getColumnCount()
	{
		return COLUMN_NAMES.length;
	}

	public String getColumnName(int column)
	{
		return COLUMN_NAMES[column];
	}

	public Class<?> getColumnClass(int column)
	{
		return COLUMN_CLASSES[column];
	}

	public Object getValueAt(int row, int column)
	{
		switch (column)
		{
		case 0:
			return getJobNameAt(row);
		case 1:
			return getJobStateAt(row);
		case 2:
			return Integer.valueOf(getJobStartTimeAt(row));
		case 3:
			return Integer.valueOf(getJobEndTimeAt(row));
		// Every column past 3 gives the job id; column 4 is the id column.
		default:
			return Integer.valueOf(getJobIDAt(row));
		}
	}

	public RowInfo getRowInfoAt(int row)
	{
		// An out of range row gives null here; the other row getters throw instead.
		return row >= 0 && row < mRowInfos.size() ? mRowInfos.get(row) : null;
	}

	/**
	 * Takes the row of a job the server removed out of the table.
	 */
	public void deleteRowInfoInfoAt(int row)
	{
		// The row must be a model row in range; the table is told of the same index after the
		// removal.
		mRowInfos.remove(row);
		fireTableRowsDeleted(row, row);
	}

	/**
	 * Shows the job of the row as cancelled, as the server has just cancelled it.
	 */
	public void cancelRowInfoInfoAt(int row)
	{
		// The job's status object is changed in place, then the table is told the row changed.
		mRowInfos.get(row).getJobStatus().setJobState(ProductionJobStatus.JobState.CANCELED);
		fireTableRowsUpdated(row, row);
		if (mTable != null)
		{
			mTable.repaint();
		}
	}

	public int getJobStartTimeAt(int row)
	{
		return mRowInfos.get(row).getStartTime();
	}

	public int getJobEndTimeAt(int row)
	{
		return mRowInfos.get(row).getEndTime();
	}

	/**
	 * The job's state as shown, e.g. "Running".
	 */
	public String getJobStateAt(int row)
	{
		String name = mRowInfos.get(row).getJobStatus().getJobState().name();
		// The enum name keeps its first letter and lowers the rest, e.g. CANCELED shows as
		// Canceled.
		return name.charAt(0) + name.substring(1).toLowerCase();
	}

	public String getJobNameAt(int row)
	{
		return mRowInfos.get(row).getJobStatus().getJobName();
	}

	public int getJobIDAt(int row)
	{
		return mRowInfos.get(row).getJobStatus().getJobId().asInt();
	}

	public String getJobOutputPathAt(int row)
	{
		return mRowInfos.get(row).getJobStatus().getOutputPath();
	}
}
