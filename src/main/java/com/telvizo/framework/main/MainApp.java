package com.telvizo.framework.main;

import com.telvizo.framework.component.IComponent;
import com.telvizo.framework.component.IDataSource;
import com.telvizo.framework.component.IShutDown;
import com.telvizo.framework.messages.Messages;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.EventObject;
import java.util.HashMap;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * MainApp is the application base/entry class from where the app is invoked. This is where the SpringFramework and the ApplicationContext
 * gets initialized.
 */
public class MainApp extends SingleFrameApplication {

	private final String USER_HOME_DIR = System.getProperty("user.home") + File.separator;
	private final String TRIAGE_SETTINGS_FILE = "triage.settings";

	//bean factory that manages interactions with the Spring container
	private static ApplicationContext springAppContext;
	public static JFrame mainFrame;
	public static JFrame triageFrame;
	public static int nTriageFrames = 0;
	public static boolean OneSeqTriageFrames=false;
	
	/** For storing local user settings */
	private static HashMap<String, String> localUserSetting = new HashMap<>();
	private static HashMap<String, String> defaultSettings;
	/** For storing user session values for triage */
	private static HashMap<String, Object> triageUserSetting = new HashMap<>();

	private static boolean isDBConnectionAvailable = false;

	private  org.jdesktop.application.ApplicationContext ctxt = null;
	private static boolean isValidLicense=true;
	
	public static boolean isValidLicense() {
		return isValidLicense;
	}

	public static void setValidLicense(boolean isValidLicense) {
		MainApp.isValidLicense = isValidLicense;
	}

	private static String contextFile = null;
	/**
	 * Thread to load the login using License-validation component
	 */
	public static Thread loginThread;
	
	 /** object monitor to be used for wait and notify. */
    public final static Object lock = new Object();
    
    /** flag to represent whether the steps for loading a context config file was done. */
    public static Boolean contextLoaded = false;
    
   private String applicationVersion;
	
	/**
	 * @see org.jdesktop.application.Application#initialize(java.lang.String[])
	 */
	@Override
	protected void initialize(final String[] args) {
		super.initialize(args);

		try{
			System.setProperty("java.net.useSystemProxies", "false");

			UIManager.setLookAndFeel("de.centigrade.agilentlaf.AgilentLookAndFeel");
			UIManager.put("FileChooserUI", "javax.swing.plaf.metal.MetalFileChooserUI");

		} catch (Exception e){
			e.printStackTrace();

		}
		ctxt = this.getContext();

		// for local user settings
		try {
			getCtxt().getLocalStorage().setDirectory(new File(System.getProperty("user.home")));
			localUserSetting = (HashMap<String, String>) getCtxt().getLocalStorage().load("localData.xml");
		} catch (IOException e) {

			e.printStackTrace();
		}
		
		// Initializing the CommonStorageAccessibility
		final IComponent comp = (IComponent) springAppContext.getBean("CommonStorageAccessibility");
		comp.init();
		
		// Initializing the LicenseChecking
		final IComponent comp1 = (IComponent) springAppContext.getBean("LicenseChecking");
		comp1.init();
		
		// Initializing the Gene Annotation Reader
		final IComponent geneInfoAnnotationComp = (IComponent) springAppContext.getBean("geneInfoAnnotationReader");
		geneInfoAnnotationComp.init();
		
		this.applicationVersion = args.length > 1 ? args[1] : "";
	}

	/**
	 * Initializes DB
	 */
	public static  void initDB() {

		// Initializing sureCall-Start up component for DB
		final IDataSource databaseConnection = (IDataSource) springAppContext.getBean("dataSource");
		Connection connection =null;
		try{
			connection = databaseConnection.getConnection(false);
			if(connection!=null){

				final IComponent comp = (IComponent) springAppContext.getBean("SureCallStartUp");
				comp.init();
				setDBConnectionAvailable(true);
			}
			else{
				setDBConnectionAvailable(false);
			}
		}
		finally{

			try {
				if(connection !=null){

					connection.close();
				}
			} catch (final SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Tells on whether the DB is successfully been connected or not.
	 * @return
	 */
	public static boolean isDBConnectionAvailable() {
		return isDBConnectionAvailable;
	}

	/**
	 * initialize the main frame so that it can be used to center child UIs
	 * the initialization is done here instead of within the startup method to make sure that major part child UIs can use it
	 * @param mainFrameRef an initialized JFrame reference
	 */
	private static void initializeMainFrame(final JFrame mainFrameRef) {
		MainApp.mainFrame = mainFrameRef;
	}

	@Override
	protected void startup() {

		//initialize main frame so that it can be used to center UIs
		// the initialization is done here instead of within the startup method to make sure
		// that major part child UIs can use it
		initializeMainFrame(getMainFrame());
		
		triageUserSetting = loadUserSettingsForTriage();
		
		defaultSettings = (HashMap<String, String>) MainApp.getSpringAppContext().getBean("DefaultSetings");

		if ( localUserSetting == null ) {
			localUserSetting = (HashMap<String, String>) MainApp.getSpringAppContext().getBean("DefaultSetings");
		}
		if ( triageUserSetting == null ) {
			triageUserSetting = new HashMap<>();
		}
		
		final Object obj = springAppContext.getBean("MainPanel");
		
		mainFrame.add((Component) obj);
     	

		// Get the default toolkit
		final Toolkit toolkit = Toolkit.getDefaultToolkit();
		// Get the current screen size
		final Dimension dim = toolkit.getScreenSize();
		final int height = (int) dim.getHeight();
		final int width = (int) dim.getWidth();
		
		this.show(mainFrame);

		// Display dynamic application release version or update Version.
		
			getMainFrame().setTitle(getMainFrame().getTitle() + " " +applicationVersion);
		mainFrame.setMinimumSize(new Dimension(800, 800));
		mainFrame.setBounds(0, 0, width, height - 35);
		mainFrame.repaint();
		try {
			final String fileName = "mainFrame.session.xml";
			getCtxt().getSessionStorage().restore(mainFrame, fileName);
		} catch (final IOException ignored) { // session storage may not exist yet
		}
	
		//initializing the update confirmation panel
		final IComponent comp = (IComponent) springAppContext.getBean("updateConfirmationPanel");
		comp.init();

		//add a listener to do validations and cleanup work before the application exits
		addExitListener(new ExitListener() {
			/**
			 * Ask confirmation from the User whether to Exit or Not.
			 */
			@Override
			public boolean canExit(final EventObject e) {
				final String closeMessage = Messages.getMessage("CLOSE_APP_TITLE");
				final String appName = getCtxt().getResourceMap().getString("Application.name", String.class);
				final String confirm = Messages.getMessage("CONFIRM_TITLE");
				Component source = null;
				boolean bOkToExit = false;
				source = (Component) e.getSource();
				final String message = String.format(closeMessage, appName);
				bOkToExit = JOptionPane.showConfirmDialog(source, message, confirm, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == 0;
				return bOkToExit;
			}

			@Override
			public void willExit(final EventObject event) {
			}
		});

	}

	//------------------------------------------------------------------------------------------//
	// shut down                                                                                //
	//------------------------------------------------------------------------------------------//

	/**
	 * @see org.jdesktop.application.Application#shutdown
	 */
	@Override
	protected void shutdown() {

		super.shutdown();
		try {
			IShutDown shutDownWorker = null;
			shutDownWorker = (IShutDown) MainApp.getSpringAppContext().getBean("shutDown");
			shutDownWorker.shutDown();
			getCtxt().getLocalStorage().save(MainApp.getLocalUserSetting(), "localData.xml");
			saveUserSettingsForTriage(MainApp.getTriageUserSetting());
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Loads user's previously selected triage session settings
	 * @return HashMap<String, Object>
	 */
	private HashMap<String, Object> loadUserSettingsForTriage() {
		ObjectInputStream ois;
		HashMap<String, Object> settingsMap= new HashMap<String, Object>();
		try (FileInputStream fis = new FileInputStream(USER_HOME_DIR + TRIAGE_SETTINGS_FILE)) {
			ois = new ObjectInputStream(fis);
			settingsMap = (HashMap<String, Object>) ois.readObject();
			ois.close();
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		} catch (final ClassNotFoundException e) {
			e.printStackTrace();
		} catch (Throwable t){
			
		}
		return settingsMap;
	}

	private boolean saveUserSettingsForTriage(final HashMap<String, Object> settingsMap) {
		ObjectOutputStream oos;
		boolean result =false;
		try (FileOutputStream fos = new FileOutputStream(USER_HOME_DIR + TRIAGE_SETTINGS_FILE)) {
			oos = new ObjectOutputStream(fos);
			oos.writeObject(settingsMap);
			oos.flush();
			oos.close();
			result = true;
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * main method for the Application Invocation from command line
	 * @param args default function arguments
	 */
	public static void main(final String[] args) {
		
		String configFile = null;
		if(args == null || args.length == 0) {
			System.err.println("Invalid arguments. Need config file name as argument.");
			System.exit(0);
		}
		else if(args[0] != null) {
			
			synchronized (MainApp.lock) { 

				configFile = args[0];
				MainApp.contextFile = configFile;
				MainApp.initContext(contextFile);

				MainApp.initDB();
				if (!MainApp.isDBConnectionAvailable) {
					MainApp.loginThread.interrupt();
					MainApp.initDB();
				}


				try {
					// notify the threads waiting for the context to be loaded
					contextLoaded=true;
					MainApp.lock.notifyAll();

				} catch (final IllegalMonitorStateException ime) {
					//no need to do anything
				}

			}



			try {

				MainApp.loginThread.join();
				MainApp.loginThread = null;

			} catch (final InterruptedException ie) {
				ie.printStackTrace();
			}

			Application.launch(MainApp.class, args);
		}
	}

	/**
	 * Method to get the Spring Application context object
	 * @return springAppContext Application context
	 */
	public static ApplicationContext getSpringAppContext() {
		return springAppContext;
	}
	
	/**
	 * To initialize the Spring Application context
	 * @param contextFile1
	 */
	public static void initContext(final String contextFile1){
		springAppContext = new ClassPathXmlApplicationContext(contextFile1);
	}
	/**
	 * To get the local user settings
	 * @return
	 */
	public static HashMap<String, String> getLocalUserSetting() {
		return localUserSetting != null ? localUserSetting : new HashMap<String, String>();
	}

	/**
	 * To get user Settings for triage
	 * @return
	 */
	public static HashMap<String, Object> getTriageUserSetting() {
		return triageUserSetting != null ? triageUserSetting : new HashMap<String, Object>();
	}

	/**
	 * To get the Application context
	 * @return
	 */
	public org.jdesktop.application.ApplicationContext getCtxt() {
		return ctxt;
	}

	/**
	 * To Close the Application
	 */
	public static void close() {
		
		final IComponent applicationCloseWorker = (IComponent) getSpringAppContext().getBean("applicationCloseWorker");
		applicationCloseWorker.init();
		
		// Post a window-closing event for the main frame
		final WindowEvent wev = new WindowEvent(mainFrame, WindowEvent.WINDOW_CLOSING);
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(wev);
		mainFrame.setVisible(false);
		mainFrame.dispose();
		// End Appplication
		System.exit(0);

	}

	/**
	 * sets the DB connection availability
	 * @param isDBConnectionAvailable only true if the connection is successfully established
	 */
	public static void setDBConnectionAvailable(final boolean isDBConnectionAvailable) {
		MainApp.isDBConnectionAvailable = isDBConnectionAvailable;

	}

	/**
	 * To Re-Initialize the spring context
	 */
	public static void reSetSpringContext() {
		MainApp.initContext(contextFile);
	}

	/**
	 * To get the DefaultSettings
	 * @return
	 */
	public static HashMap<String, String> getDefaultSettings() {
		return defaultSettings != null ? defaultSettings : new HashMap<String, String>();
	}
	
	public static boolean isTriageOpen(){
		if(nTriageFrames!=0){
			return true;
		}else return false;
	}

	public static boolean isOneSeqTriageFrames() {
		return OneSeqTriageFrames;
	}

	public static void setOneSeqTriageFrames(boolean oneSeqTriageFrames) {
		OneSeqTriageFrames = oneSeqTriageFrames;
	}
	
}
