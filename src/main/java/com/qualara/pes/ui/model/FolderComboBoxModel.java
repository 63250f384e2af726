package com.qualara.pes.ui.model;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryFolder;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.shared.ui.tree.ViewableTreeNode;

import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * <code>FolderComboBoxModel</code> maintains a <code>Vector</code> of {@link RepositoryFolder}s holding the path from the repository root folder
 * down to the selected folder.
 * 
 * @see javax.swing.AbstractListModel
 * @see javax.swing.ListModel
 */
@Deprecated
@Copyright("\r\n\r\n\u00a9 Copyright Example Corp.\r\n\r\n")
public class FolderComboBoxModel extends AbstractListModel implements ComboBoxModel
{
    /**
     * <code>folders</code> holds the folders on the path from the root folder down to the folder that this <code>ComboBoxModel</code> currently
     * has selected.
     */
    Vector folders = new Vector(); //Vector<RepositoryFolder>

    /**
     * <code>depths</code> is an int array <code>[]</code>, the same size as {@link FolderComboBoxModel#folders}, that contains path element depths.
     * The depth of an element is one more than the depth of its parent's entry, or 0 if its parent is not found before it in the list.
     */
    int[] depths = null;

    /**
     * The folder chosen by the caller; it may differ from the last entry of folders when its path
     * could not be read.
     */
    RepositoryFolder selectedFolder = null;

    final Repository repository;

    /**
     * Creates a new empty <code>FolderComboBoxModel</code>.
     * 
     * @param repository the <code>Repository</code> from which the folders are read
     * @throws RepositoryServerException declared for repository access failures
     */
    public FolderComboBoxModel(Repository repository) throws RepositoryServerException
    {
        this.repository = repository;
    }

    /**
     * Sets this model to display the path to <code>folder</code>. The model will show all of the {@link RepositoryFolder}s on the way down to, and
     * including, the given folder.
     * 
     * @param folder the folder to which this model will display the path
     * @throws RepositoryServerException if the root folder or the path of the supplied folder cannot be read
     */
    private synchronized void setItem(RepositoryFolder folder) throws RepositoryServerException
    {
        // The list is rebuilt from scratch on every selection, always starting with the root
        // folder.
        folders.clear();
        folders.add(repository.getRootFolder());
        int insertAtIndex;

        try
        {
            // For null or the root, the list holds just the root; the finally block still
            // recomputes depths and fires the change.
            if ((folder == null) || folder.isRootFolder())
            {
                return;
            }

            ViewableTreeNode[] fullPath = folder.getFullPath();

            // Assumes fullPath[0] is the root already in folders; if it were not found, indexOf
            // returns -1 and insertion begins at index 0.
            insertAtIndex = folders.indexOf(fullPath[0]);

            for (int i = 1; i < fullPath.length; i++)
            {
                folders.add(++insertAtIndex, fullPath[i]);
            }
        }
        finally
        {
            // Runs even when reading the path throws, so depths always matches the current size of
            // folders.
            calculateDepths();
            // Indices of -1 tell listeners that the whole list changed.
            fireContentsChanged(this, -1, -1);
        }
    }

    /**
     * Each depth is one more than that of the nearest earlier entry equal to the folder's parent;
     * for root, A, A/B the depths are 0, 1, 2.
     */
    private void calculateDepths()
    {
        depths = new int[folders.size()];
        for (int i = 0; i < depths.length; i++)
        {
            ViewableTreeNode dir = (ViewableTreeNode) folders.get(i);
            ViewableTreeNode parent = dir.getParent();
            depths[i] = 0;
            if (parent != null)
            {
                for (int j = i - 1; j >= 0; j--)
                {
                    if (parent.equals((folders.get(j))))
                    {
                        depths[i] = depths[j] + 1;
                        break;
                    }
                }
            }

        }
    }

    /**
     * Returns the depth of the folder at <code>index</code>, or 0 if there is no such entry.
     */
    public int getDepth(int index)
    {
        return (depths != null && index >= 0 && index < depths.length) ? depths[index] : 0;
    }

    /**
     * Reloads the path for the current selection, picking up any change on the server.
     */
    private void refresh() throws RepositoryServerException
    {
        setItem(selectedFolder);
    }

    /**
     * Sets the item to be displayed or modelled by this <code>ComboBoxModel</code> to the given <code>RepositoryFolder</code>, if possible. If this
     * method is called more than once while the <code>ComboBoxModel</code> is in use, it will throw out the old <code>RepositoryFolder</code> for the
     * new one.
     * 
     * @param selectedFolder the new folder for this model to contain
     */
    @Override
    public void setSelectedItem(Object selectedFolder)
    {
        try
        {
            // A non-RepositoryFolder argument throws ClassCastException, which is not caught here.
            this.selectedFolder = (RepositoryFolder) selectedFolder;
            refresh();
        }
        catch (RepositoryServerException e)
        {
            // ignored
        }
    }

    /**
     * Returns the item that this model is currently scoped upon.
     * 
     * @return a RepositoryFolder object representing the object that the model is scoped upon
     */
    @Override
    public Object getSelectedItem()
    {
        return selectedFolder;
    }

    /**
     * Returns the current size of this <code>ListModel</code>.
     * 
     * @return the number of {@link RepositoryFolder} objects that have been added to this model
     */
    @Override
    public int getSize()
    {
        return folders.size();
    }

    /**
     * Returns the <code>RepositoryFolder</code> at <code>index</code>, if any.
     * 
     * @param index the index of interest
     * @return the <code>RepositoryFolder</code> at <code>index</code>
     */
    @Override
    public Object getElementAt(int index)
    {
        return folders.elementAt(index);
    }
}
