/*
 * Builds four topics from paths in which "b" appears both under /a/x and directly under /a. It
 * hands them to PESBrowser through an anonymous Repository, opens TopicChooserDialog, and flattens
 * the dialog's tree into slash-joined paths. The expected list shows each "b" under its own
 * parent.
 */
package com.qualara.pes.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import com.qualara.pes.PESBrowser;
import com.qualara.repository.client.application.DefaultTopic;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.schema.ResourceID;
import com.qualara.repository.schema.ResourcePath;
import com.qualara.repository.schema.Title;
import com.qualara.repository.schema.Topic;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import org.junit.Test;

/**
 * The topic chooser builds its tree from the repository's topic paths. Needs a display.
 */
public class TopicChooserDialogTest {

    @Test
    public void topicGoesUnderItsOwnParentWhenADeeperTopicHasTheSameName() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        final List<DefaultTopic> topics = new ArrayList<DefaultTopic>();
        // Only getAllTopics and refresh are overridden; refresh does nothing, so the list built
        // here stays as built.
        Repository repository = new Repository() {
            @Override
            public List getAllTopics() {
                return topics;
            }

            @Override
            public void refresh() {
            }
        };
        // /a/x/b comes before /a/b, so the deeper topic with the same name is met first.
        for (String path : Arrays.asList("/a", "/a/x", "/a/x/b", "/a/b")) {
            Topic topic = new Topic();
            ResourcePath resourcePath = new ResourcePath();
            resourcePath.setValue(path);
            topic.setResourcePath(resourcePath);
            Title title = new Title();
            // The title is the last path segment: "/a/x/b" gives "b".
            title.setValue(path.substring(path.lastIndexOf('/') + 1));
            topic.setTitle(title);
            ResourceID id = new ResourceID();
            // The resource id is the full path, so each topic's id is distinct.
            id.setValue(path);
            topic.setResourceID(id);
            topics.add(new DefaultTopic(repository, topic));
        }
        PESBrowser.setRepository(repository);

        TopicChooserDialog dialog = new TopicChooserDialog(null, null);
        try {
            TreeNode root = (TreeNode) findTree(dialog.getContentPane()).getModel().getRoot();

            // Expected in depth-first order, each child directly after its parent.
            assertEquals(Arrays.asList("a", "a/x", "a/x/b", "a/b"), paths(root, ""));
        } finally {
            dialog.dispose();
        }
    }

    /**
     * Depth-first walk: each child adds prefix plus its user object, then its own children under
     * that path plus "/". Root→a gives "a", and then its child x gives "a/x".
     */
    private static List<String> paths(TreeNode node, String prefix) {
        List<String> rc = new ArrayList<String>();
        for (Enumeration<? extends TreeNode> e = node.children(); e.hasMoreElements();) {
            TreeNode child = e.nextElement();
            String path = prefix + ((DefaultMutableTreeNode) child).getUserObject();
            rc.add(path);
            rc.addAll(paths(child, path + "/"));
        }
        return rc;
    }

    /**
     * Returns the first JTree found depth-first, or null if there is none.
     */
    private static JTree findTree(Container container) {
        for (Component c : container.getComponents()) {
            if (c instanceof JTree) {
                return (JTree) c;
            }
            if (c instanceof Container) {
                JTree t = findTree((Container) c);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
