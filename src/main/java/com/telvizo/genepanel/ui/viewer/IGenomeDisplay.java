package com.telvizo.genepanel.ui.viewer;

import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.utility.GPRException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

/**
 * Common interface for the BAM viewer and IV
 * 
 *
 */
public interface IGenomeDisplay {
	// Prefix match for IV search actions that are stored in a bookmark
	// Search, Zoom, Next, Previous

	public static final String scrollToLocusPrefix = "S->";
	public static final String zoomToLocusPrefix = "Z->";
	public static final String nextLocusPrefix = "N->";
	public static final String previousLocusPrefix = "P->";

	public static final int actionLocusPrefixLength = "S->".length();

	/**
	 * A callback interface to be notified when a selection is made in the BAM or VCF track viewer.
	 *
	 */
	public static interface SelectionAction {
		/**
		 * Called to make the mapped action happen for the new location(string form)
		 * 
		 * @param locus
		 */
		public void act(String locus);

		/**
		 * Called to make the mapped action happen for the current location.
		 */
		public void act();

		/**
		 * Whether the current location is at the end.
		 * 
		 * @return
		 */
		public boolean isEndLocation();

		/**
		 * Returns the start stop of a current and subsequent features (format chr|start|stop. Returns null if there is no
		 * previous or subsequent
		 * 
		 * @return
		 */
		public abstract String getCurrentChrStartStop();
	}

	/**
	 * Initialize the IG viewer with BAM or VCF/GZ files
	 *
	 */
	public void setViewComponent(JFrame win, File bookmarksfile_full_path);

	/**
	 * Gets the viewer content panel.
	 * 
	 * @return
	 */
	public JPanel getContentPane();

	/**
	 * Zoom to a Particular locus
	 * 
	 * @param locus
	 *            in "GL000219.1:21,546" or "GL000219.1:21,546-31971" format
	 */
	public void zoomToLocus(String locus);

	/**
	 * Zoom to a window around a particular position
	 * 
	 * @param chr
	 * @param midStart
	 * @param windowSize
	 */
	public void zoomToLocus(String chr, int midStart, int windowSize);

	/**
	 * Highlights the location.
	 * 
	 * @param chr
	 * @param start
	 * @param stop
	 * @param description
	 *            - tooltip info for the highlighted region
	 * @param backgroundColor
	 */
	public void highlight(String chr, int start, int stop, String description, int backgroundColor);

	/**
	 * Remove the highlight regions
	 */
	public void clearHighlights();

	/**
	 * Refresh the browser view
	 */
	public void refresh();

	/**
	 * Execute any command in IGV
	 */
	public void executeCommand(Object command);

	/**
	 * Registers a selection action
	 * 
	 * @param selectionAction
	 */
	public void registerSelectionAction(SelectionAction selectionAction);

	/**
	 * Gets selection action.
	 * 
	 * @return
	 */
	public SelectionAction getSelectionAction();

	/**
	 * Load the file specified for IV
	 * 
	 * @param filePath
	 * @param fileType
	 * @throws GPRException
	 */
	public void loadFile(String filePath, FileType fileType) throws GPRException;

	/**
	 * Load track files
	 * 
	 * @param trackFilePaths
	 * @param trackFileTypes
	 */
	public void loadFile(ArrayList<String> trackFilePaths, ArrayList<FileType> trackFileTypes);

	/**
	 * Loads the .genome file into IGV
	 * 
	 * @param build
	 * @param genomePath
	 */
	public void setGenomeFile(String build, String genomePath);

	/**
	 * Save an IV image
	 * 
	 * @param sourcePngImage
	 * @throws GPRException
	 */
	public void saveSnapshot(File sourcePngImage) throws GPRException;

	/**
	 * Returns the ICA menu of IGV
	 * 
	 * @return
	 */
	public JMenu getViewerMenu();

	/**
	 * Adds the Region for highlight.
	 * 
	 * @param region
	 */
	public void addRegionForHighlight(RegionForHighlight region);

	/**
	 * Toggles the popup button
	 */
	public void togglePopupButton();

	/**
	 * Replace an existing overlay file
	 * 
	 * @param oldPath
	 * @param newPath
	 * @param fileType
	 * @throws GPRException
	 */
	public void replaceFile(String oldPath, String newPath, FileType fileType) throws GPRException;

	/**
	 * Remove tracks from IV
	 * 
	 * @param allTracks
	 * @param deleteFiles
	 * @throws GPRException
	 */
	public void removeFiles(boolean allTracks, boolean deleteFiles) throws GPRException;

	/**
	 * Enable/disable the previous feature button
	 * 
	 * @param enable
	 */
	public void enableDisablePreviousFeatureButton(boolean enable);

	/**
	 * Enable/disable the next feature button
	 * 
	 * @param enable
	 */
	public void enableDisableNextFeatureButton(boolean enable);

	/**
	 * Set the triage categories available
	 * 
	 * @param requestedCategories
	 */
	public void setCategories(String[] requestedCategories);

	/**
	 * Check if a file is already loaded
	 * 
	 * @param filePath
	 * @return
	 */
	public boolean isAlreadyLoaded(String filePath);

	/**
	 * The name of the viewer. This is used to tie the viewer to an entity
	 * 
	 * @return
	 */
	public String getName();

	/**
	 * Load a map of files
	 * 
	 * @param files
	 */
	public void loadFile(HashMap<String, String> files);

	/**
	 * Get user-configured settings
	 * 
	 * @return
	 */
	public HashMap<Object, Object> getUserSettingsMap();

	public void setTriageMenuMap(HashMap<String, List<JMenuItem>> modeCatMap);

	public HashMap<String, List<JMenuItem>> getTriageMenuMap();

	public void flushResources();

	public String getCurrentLocation();

	public void setCurrentTableModel(AbstractTableModel model);

	public void setCurrentTable(JTable table);

	public void setJobArguments(JobArguments jobArguments);

	public void setTabKey(String tabKey);

	public JTextField getLocTxtField();

	public JComponent getNavigationPanel();

	public JButton getPopupButton();

	public JLabel getFooterLabel();

	public void setBookmarkMenu(JButton button);
}
