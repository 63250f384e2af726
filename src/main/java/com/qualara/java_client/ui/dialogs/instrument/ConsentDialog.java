/*
 * Shows a consent prompt with an icon, bold title, wrapped message, privacy-policy link and two
 * buttons, and records the answer through UserInfoUtil. The accept button stores consent as true,
 * while the decline button, the Escape key and the window close box all store false. When
 * VersionInfo.IsApplicationOnCloud is true, each of these paths also calls
 * UserInfoUtil.setConsentpopdate, and the accept path first sends a FirstLaunch segment event if
 * getConsentPopDate is negative. The constructor runs doInit, in which initVars creates the
 * components before addComponents lays them out and setTabTraversal reads the buttons; it then
 * packs the dialog and centres it on the parent.
 */
package com.qualara.java_client.ui.dialogs.instrument;

import com.ibm.spss.instrumentation.InstrumentManager;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.nps_feedless.UserInfoUtil;
import com.qualara.java_client.licensing.SPSSLic;
import com.qualara.java_client.ui.dialogs.common.DialogFocusTraversalPolicy;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.res.CommonDlgResBundle;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.dialogs.UIToolDialogUtil;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class ConsentDialog extends BaseDialog {


    protected JLabel mIcon;
    protected JLabel mTitle;
    protected JTextArea mMessageArea;
    protected String mMessage;
    private JLabel mPolicyLinkLabel;
    private JButton mYesButton, mNoButton;
    private int mButtonPressedValue;

    /**
     * The parent is cast to JFrame, so any other non-null component type fails with a
     * ClassCastException.
     */
    public ConsentDialog(Component parent, String title, boolean modal, ResourceBundle helpRes, String helpKey)
            throws HeadlessException {
        super((JFrame)parent, title, modal, helpRes, helpKey);

        doInit();
        pack();
        this.setLocationRelativeTo(parent);
    }
    
    
    
    private void doInit() {
    	  //check for user info dialog not closed by klick of cancel button (either by klick of x or esc)
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        initVars();
       
        // Passing false gives the rows vertical weight 1.0.
        addComponents(false);
        
       
                
        // Closing by the window's close box counts as declining, the same as the decline button,
        // so the dialog never closes without storing an answer.
        this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				UserInfoUtil.setConsented(false);
				if(VersionInfo.IsApplicationOnCloud()) {
					UserInfoUtil.setConsentpopdate();
				}
				dispose();
			}
		});
       
        // The Escape binding works while focus is anywhere inside the dialog and routes to
        // EscapeAction, which also records a decline.
        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(
                KeyEvent.VK_ESCAPE, 0), "doEscape");
        getRootPane().getActionMap().put("doEscape", new EscapeAction(this));

        // This needs the yes and no buttons, which exist only after addComponents has built the
        // command panel; called earlier, the order would hold nulls.
        setFocusTraversalPolicy(new DialogFocusTraversalPolicy(setTabTraversal(), false));
        
        // Adds one pixel in each direction to the packed size before resizing is switched off, so
        // this becomes the fixed final size.
        setSize(new Dimension((int)(getSize().getWidth()+1),
                (int)(getSize().getHeight()+1)));
        // On macOS the dialog is held to at least 400 by 400 pixels.
        if (OSInfo.OSType.MAC == OSInfo.getOSType()) {
        	setMinimumSize(new Dimension(400,400));
        }
        this.setResizable(false);
        
    }
    
    
    /**
     * Static, so it keeps its own reference to the dialog it disposes; its steps match NoAction's.
     */
    static class  EscapeAction extends AbstractAction   {
        private JDialog d;

        public EscapeAction(JDialog d) {
            this.d = d;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
        	UserInfoUtil.setConsented(false);
        	if(VersionInfo.IsApplicationOnCloud()) {
				UserInfoUtil.setConsentpopdate();
			}
            d.dispose();
        }
    }

    class YesAction extends AbstractAction  {

        YesAction() {
            super();
            String str = ResUtil.getCommonDlgString("IDS_INSTRUMENTATION_HELP_US");
            putValue(NAME, str);
        }

        public void actionPerformed(ActionEvent e) {
        
        	UserInfoUtil.setConsented(true); 
        	// The date check must come before the setConsentpopdate call further down in this
        	// method. Declining or closing on cloud also calls setConsentpopdate, so whether a
        	// later accept still sends the event depends on what getConsentPopDate then returns.
        	if(VersionInfo.IsApplicationOnCloud() && (UserInfoUtil.getConsentPopDate()<0))	
        	{
        		// Send the first launch event only on cloud, and only when no consent popup date is stored yet
        		InstrumentManager instrumentManager = InstrumentManager.getInstance();
        		String eventName = "FirstLaunch";        	
    			List<String> listValue = new ArrayList<>();
    			
    			 // The cached trial flag picks the first value: true gives "Trial", false gives
    			 // "Paid".
    			 boolean trialOrPaid = SPSSLic.getCachedIsTrialLicense();
    			 String lType1 = "Trial";
    			 if(!trialOrPaid) 
    			 {
    				 lType1 = "Paid"; 
    			  }
    			  
    			  String lType2= "Subscription";
    			  String features = instrumentManager.getCredentialsInfo().getFeatures();
                  String platform = com.ibm.spss.instrumentation.util.OSInfo.getPlatformName();
                  String userId = "IBMid-"+instrumentManager.getCredentialsInfo().getUniqueId();
                  String product = "SPSS Statistics Subscription";
                  String accountId = UserInfoUtil.getAccountType();
                  // The seven values go to addSegmentData as one array in this fixed order:
                  // license kind, subscription marker, features, platform name, prefixed unique
                  // id, product string and account type.
                  listValue.add(lType1);
                  listValue.add(lType2);
                  listValue.add(features);
                  listValue.add(platform);
                  listValue.add(userId);
                  listValue.add(product);
                  listValue.add(accountId);
                  
				  instrumentManager.addSegmentData(eventName, listValue.toArray(new String[0]));
        	}	
        	if(VersionInfo.IsApplicationOnCloud()) {
				UserInfoUtil.setConsentpopdate();
			}
        	// Disposes only after consent and the pop date are stored, so every accept is recorded
        	// before the window goes.
        	ConsentDialog.this.dispose();
        }
    }

    class NoAction extends AbstractAction  {	

        NoAction() {
            super();
            String str = ResUtil.getCommonDlgString("IDS_INSTRUMENTATION_MAYBE_LATER"); //$NON-NLS-1$
            putValue(NAME, str);
        }
        public void actionPerformed(ActionEvent e) {
        	UserInfoUtil.setConsented(false);
        	if(VersionInfo.IsApplicationOnCloud()) {
				UserInfoUtil.setConsentpopdate();
			}
            dispose();
        }
    }

    /**
     * The flow gap is the button insets' left plus right plus 10; with insets of 5 and 5 that
     * gives 20. The two empty strut panels add two more gaps between the buttons.
     */
    protected JPanel setupCmdButtons() {
    	JPanel panel = new JPanel(true);        
    	Insets BUTTONS_INSETS = DialogUtil.getStandardButtonInsets();
    	panel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));
    	int cushion = (BUTTONS_INSETS.left + BUTTONS_INSETS.right) + 10;
    	
        YesAction yesBtnAction = new YesAction();
        mYesButton = new JButton(yesBtnAction); 
        
        NoAction noBtnAction = new NoAction();
        mNoButton = new JButton(noBtnAction);     

        JPanel strut1 = new JPanel();
        JPanel strut2 = new JPanel();
        // On macOS decline sits at the left and accept at the right, with the row aligned right;
        // elsewhere accept comes first and the row is centred.
        if(OSInfo.OSType.MAC == OSInfo.getOSType()){
		    panel.setLayout(new FlowLayout(FlowLayout.RIGHT, cushion, 1));
        	panel.add(mNoButton);
        	panel.add(strut1);
        	panel.add(strut2);
        	panel.add(mYesButton);
        } else {
        	panel.setLayout(new FlowLayout(FlowLayout.CENTER, cushion, 1));
        	panel.add(mYesButton);
        	panel.add(strut1);
            panel.add(strut2);
            panel.add(mNoButton);
        }
        
        // Making accept the default button means pressing Enter gives consent.
        this.getRootPane().setDefaultButton(mYesButton);
        DialogUtil.createCmdButtonGroup(panel);
        return panel;
    }

    @Override
    public void doHelp() {

    }

    protected JPanel setupCmdButtonPanel() {
        return null;
    }

    /**
     * Everything sits in column 0: icon, title and message in rows 0 to 2 spanning 20 columns, the
     * link in row 4 spanning 4, and buttons in row 5. Row 3 stays empty.
     */
    protected void addComponents(boolean maximize) {
        GridBagConstraints gbc = new GridBagConstraints();
        int anchor = GridBagConstraints.CENTER;
        Insets insets = new Insets(DialogUtil.getGroupBoxInnerMargin(),
                DialogUtil.getGroupBoxInnerMargin(), 0, 0);

        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 0.0;
        if (!maximize)
            gbc.weighty = 1.0;


        // The insets built above are overwritten here before any component uses them: double
        // margin on top, triple on the left, single on the right.
        insets.set(DialogUtil.getGroupBoxInnerMargin()*2, DialogUtil.getGroupBoxInnerMargin()*3,
                0, DialogUtil.getGroupBoxInnerMargin());
        DialogUtil.addUsingGBL(mViewPanel, mIcon, gbc, 0, 0, 20, 1, anchor, insets);
        DialogUtil.addUsingGBL(mViewPanel, mTitle, gbc, 0, 1, 20, 1, anchor, insets);
        DialogUtil.addUsingGBL(mViewPanel, mMessageArea, gbc, 0, 2, 20, 1, anchor, insets);
        DialogUtil.addUsingGBL(mViewPanel, mPolicyLinkLabel, gbc, 0, 4, 4, 1, anchor, insets);
        // The button panel is built and its button widths equalised only once, the first time
        // layout runs.
        if (mCmdButtonPanel == null) {
            mCmdButtonPanel = setupCmdButtons();
            UIToolDialogUtil.normalizeButtonWidths(mCmdButtonPanel);
        }
        DialogUtil.addUsingGBL(mViewPanel, mCmdButtonPanel, gbc, 0, 5, 20,
                1, anchor, insets);
    }

    /**
     * The cloud build swaps in a different image resource key; either key resolves to a file name
     * under the common dialog image folder.
     */
    protected void initVars() {
    	String key = "IDS_INSTRUMENTATION_IMAGE";
    	if(VersionInfo.IsApplicationOnCloud()) {
    		key = "IDS_INSTRUMENTATION_IMAGE_SUBSCRIPTION";
    	}
    	
        ImageIcon image = new ImageIcon(ResUtil.getImageResourceFullPath(
        		CommonDlgResBundle.getImageFolder() +
                getResString(key)));
        mIcon = new JLabel(image);

        mTitle = new JLabel(ResUtil.getCommonDlgString("IDS_INSTRUMENTATION_TITLE"));
        // Title and message both use the data editor's font family preference, or its default, at
        // the label's default size; the title is bold and 5 points larger.
        String fontName = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("doc_types/dataeditor")
                .get("font_family", PrefDefaults.DEF_DE_FONT_FAMILY);
        Font existingFont = mTitle.getFont();
        Font newFont = new Font(fontName, Font.BOLD, existingFont.getSize() + 5);
        mTitle.setFont(newFont);
        mTitle.setHorizontalAlignment(SwingConstants.CENTER);

        mMessage = ResUtil.getCommonDlgString("IDS_INSTRUMENTATION_CONTENT");
        mMessageArea = new JTextArea(mMessage);
        mMessageArea.setText(mMessage);
        Font contentFont = new Font(fontName, Font.PLAIN, existingFont.getSize());
        mMessageArea.setFont(contentFont);
        mMessageArea.setBorder(new EmptyBorder(1, 1, 1, 1));
        mMessageArea.setOpaque(false);
        mMessageArea.setFocusable(true);
        mMessageArea.setEditable(false);
        mMessageArea.setLineWrap(true);
        mMessageArea.setWrapStyleWord(true);

        mPolicyLinkLabel = new JLabel();
        mPolicyLinkLabel.setText("<html><a href=''>" + ResUtil.getCommonDlgString("IDS_INSTRUMENTATION_PRIVACY_POLICY") + "</a></html>");
        mPolicyLinkLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
        mPolicyLinkLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                UserInfoUtil.openBrowser(UserInfoUtil.npsActionType.IBM_POLICY_LINK);
            }
        });
    }

    /**
     * Focus moves from message to link, then accept, then decline; the check box style of the
     * options page has no equivalent here.
     */
    protected Vector<Object> setTabTraversal() {
        Vector<Object> componentOrder = new Vector<Object>();
        componentOrder.add(mMessageArea);
        componentOrder.add(mPolicyLinkLabel);
        componentOrder.add(mYesButton);
        componentOrder.add(mNoButton);
        return componentOrder;
    }

    int getButtonPressedValue() {
        return mButtonPressedValue;
    }
}
