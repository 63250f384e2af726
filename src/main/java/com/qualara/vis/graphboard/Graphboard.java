package com.qualara.vis.graphboard;

import com.qualara.vis.component.VisualizationComponent;

import java.awt.BorderLayout;
import java.io.File;
import java.net.Authenticator;
import java.net.PasswordAuthentication;

import javax.swing.JPanel;

/**
 * The board a chart is shown and edited on. Its chart templates and maps are read from the
 * folders under the graphboard folder (system property graphboard.dir, else .graphboard in the
 * user's home); credentials, when set, open templates and maps on servers.
 */
public class Graphboard extends JPanel {

	private final VisualizationComponent visualizationComponent = new VisualizationComponent();
	/**
	 * The model keeps this board so it can hand each chart it makes to visualizationComponent.
	 */
	private final GraphboardModel model = new GraphboardModel(this);
	private PasswordAuthentication credentials;
	private Authenticator credentialHelper;

	public Graphboard() {
		super(new BorderLayout());
		// Focusable so the board can receive key events.
		setFocusable(true);
		add(visualizationComponent, BorderLayout.CENTER);
	}

	public GraphboardModel getModel() {
		return model;
	}

	public VisualizationComponent getVisualizationComponent() {
		return visualizationComponent;
	}

	/**
	 * Read on each call, so a changed graphboard.dir property applies to the next folder asked
	 * for.
	 */
	private static File getBaseDirectory() {
		return com.qualara.vis.graphboard.util.BuildGraphboardDirectories.getUserDir();
	}

	public File getTemplateDirectory() {
		return new File(getBaseDirectory(), "templates");
	}

	public File getMapDirectory() {
		return new File(getBaseDirectory(), "maps");
	}

	/** The credentials for templates and maps on servers; null when none are set. */
	public PasswordAuthentication getCredentials() {
		return credentials;
	}

	public void setCredentials(PasswordAuthentication credentials) {
		this.credentials = credentials;
	}

	/** Asks the user for credentials a server wants; null when none is set. */
	public Authenticator getCredentialHelper() {
		return credentialHelper;
	}

	public void setCredentialHelper(Authenticator credentialHelper) {
		this.credentialHelper = credentialHelper;
	}
}
