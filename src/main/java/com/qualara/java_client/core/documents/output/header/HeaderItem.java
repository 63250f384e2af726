package com.qualara.java_client.core.documents.output.header;

import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.OutputItem;

import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An output item that heads a group of child items.
 *
 */
public class HeaderItem extends OutputItem {

	/**
	 * Children are kept in display order, and every read or write of this list takes NODES_LOCK.
	 */
	protected LinkedList<IOutputItem> mChildNodes = new LinkedList<IOutputItem>();

	protected final Object NODES_LOCK = new Object();

	protected boolean mIsCollapsed = false;
	private String mOLang, mOLocale;

	/**
	 * @see com.qualara.java_client.core.documents.output.IOutputItem#getType()
	 */
	@Override
	public OutputItemType getType() {
		return OutputItemType.HEAD;
	}

	public String getItemTypeString() {
		return "";
	}

	public int getChildCount() {
		synchronized (NODES_LOCK) {
			return mChildNodes.size();
		}
	}

	/**
	 * Matches by reference rather than equals(), so an equal but distinct item is not found and -1
	 * is returned.
	 */
	public int getItemIndex(IOutputItem target) {
		synchronized (NODES_LOCK) {
			int i = 0;
			for (IOutputItem item : mChildNodes) {
				if (item == target)
					return i;
				i++;
			}
			return -1;
		}
	}

	public IOutputItem getChildItem(int index) throws IndexOutOfBoundsException {
		synchronized (NODES_LOCK) {
			if (index < 0 || index >= mChildNodes.size())
				throw new IndexOutOfBoundsException("HeaderItem.getChildItem()");
			return mChildNodes.get(index);
		}
	}

	/**
	 * Add an item to the child items of this header item. If index == -1, add
	 * this item to the end of list of child items. Otherwise, add this new item
	 * to the specified index.
	 * 
	 * @param item
	 *            - the (new) child item
	 * @param index
	 *            - the position for the new item
	 * @return true - success, false - fail
	 */
	public boolean insertChildItem(IOutputItem item, int index) {
		boolean retValue = false;
		synchronized (NODES_LOCK) {
			// Valid indexes are -1 through size; size appends, so -1 and size both add the item at
			// the end.
			if (index < -1 || index > mChildNodes.size()) {
				return false;
			} else if (index == -1)
				index = mChildNodes.size();
			mChildNodes.add(index, item);
			retValue = true;
		}
		// The parent link is set outside the lock, so another thread can see the child in the list
		// before its parent is set.
		item.setParentItem(this);
		return retValue;
	}

	/**
	 * Remove the child item with the specific index. If succeeded, return the
	 * removed item. Otherwise null.
	 * 
	 * @param index
	 * @return the removed item - success, null - fail
	 */
	public IOutputItem removeChildItem(int index) {
		synchronized (NODES_LOCK) {
			if (index < 0 || index >= mChildNodes.size())
				return null;
			// The parent link is cleared before removal so the removed item no longer points back
			// at this header.
			mChildNodes.get(index).setParentItem(null);
			return mChildNodes.remove(index);
		}
	}

	/**
	 * Create an XML element for this item. Return the XML element if succeeded.
	 * Otherwise, return null.
	 * 
	 * @param parenElement
	 *            the parent element
	 * @return the XML element or null
	 */
	@Override
	public Element createXMLElement(Element parenElement) {
		Document doc = parenElement.getOwnerDocument();
		Element heading = null;
		try {
			heading = doc.createElement("heading"); //$NON-NLS-1$
			// The creator-version attribute is written only when non-empty, while olang and locale
			// are always written, even if unset.
			if (getCreatorVersion().length() > 0)
				heading.setAttribute("creator-version", getCreatorVersion());
			heading.setAttribute("commandName", getProcedureName());
			if (mIsCollapsed)
				heading.setAttribute("visibility", "collapsed");
			if (this.getPageBreak())
				heading.setAttribute("page-break-before", "always");
			heading.setAttribute("olang", mOLang);
			heading.setAttribute("locale", mOLocale);
			Element labelElement = doc.createElement("label"); //$NON-NLS-1$
			labelElement.appendChild(doc.createTextNode(getDescription()));
			heading.appendChild(labelElement);
			parenElement.appendChild(heading);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return heading;
	}

	/**
	 * Set the collapsed or expanded status of this group item.
	 */
	public void setCollapsed(boolean collapsed) {
		mIsCollapsed = collapsed;
	}

	/**
	 * Checks whether or not this group is collapsed.
	 * 
	 * @return true if this group is collapsed; false otherwise.
	 */
	public boolean isCollapsed() {
		return mIsCollapsed;
	}

	public void setOLang(String olang) {
		mOLang = olang;
	}

	public String getOLocale() {
		return mOLocale;
	}

	public void setOLocale(String olocale) {
		mOLocale = olocale;
	}

	/**
	 * Retrieves the item with the given hash code, or null if no item is found.
	 * 
	 * @param target_hashCode
	 *            the hash code of the item to be retrieved
	 * @return the item with the given hash code, or null if no item is found
	 */
	public IOutputItem getItemByHashCode(int target_hashCode) {
		// Depth-first search, so the first match in document order wins; a child matching by hash
		// code is not searched further.
		IOutputItem result = null;
		// The count is read fresh on each pass, so the lock is not held across the whole scan.
		for (int i = 0; i < getChildCount(); i++) {
			IOutputItem currentChild = getChildItem(i);
			if (currentChild.hashCode() == target_hashCode)
				result = currentChild;
			else if (currentChild instanceof HeaderItem)
				result = ((HeaderItem) currentChild).getItemByHashCode(target_hashCode);
			if (result != null)
				break;
		}
		return result;
	}

	/**
	 * data[0] is a found flag (1 means found) and data[1] is a running pre-order counter. For
	 * example, a header with two leaf children whose second leaf matches gives counter start+3.
	 */
	public void setDFSIndexByUniqueNodeKey(List<Integer> data, int target_hashCode) {
		// Every node visited, headers and leaves alike, advances the counter by one before its id
		// is compared.
		int index = data.get(1).intValue();
		data.set(1, ++index);
		if (this.getId() == target_hashCode) {
			data.set(0, 1);
		} else {
			for (int i = 0; i < getChildCount(); i++) {
				IOutputItem currentChild = getChildItem(i);
				if (currentChild instanceof HeaderItem) {
					((HeaderItem) currentChild).setDFSIndexByUniqueNodeKey(data, target_hashCode);
					// Stops once a nested header has set the found flag, so the counter keeps the
					// position of the match.
					if (data.get(0) == 1)
						break;
				} else {
					index = data.get(1).intValue();
					data.set(1, ++index);
					if (currentChild.getId() == target_hashCode) {
						data.set(0, 1);
						break;
					}
				}
			}
		}
	}

}
