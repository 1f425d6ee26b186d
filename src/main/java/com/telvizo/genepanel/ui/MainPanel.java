package com.telvizo.genepanel.ui;

import com.telvizo.auth.user.IUserRole;
import com.telvizo.auth.user.TabVisibilityMap;
import com.telvizo.framework.main.MainApp;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The main window's content: a tab for each tab that TabVisibilityMap names, of which those that
 * its map lists for the current role are disabled. With an invalid licence the role is
 * IUserRole.INVALIDELICENSE, which lists them all; the program keeps no role for a user, so with a
 * valid licence it is the least one, IUserRole.TECHNICIAN.
 */
public class MainPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * @param tabVisibilityMap the tabs to disable for each role, initialised
	 */
	public MainPanel(TabVisibilityMap tabVisibilityMap) {
		super(new BorderLayout());
		String role = MainApp.isValidLicense() ? IUserRole.TECHNICIAN : IUserRole.INVALIDELICENSE;
		List<String> disabledTabs = tabVisibilityMap.getRoleAndTabMap().get(role);
		String[] tabNames = { TabVisibilityMap.ANALYSIS_WORKFLOW_TAB, TabVisibilityMap.SAMPLE_REVIEW_TAB,
				TabVisibilityMap.SUPPORTING_FILES_TAB, TabVisibilityMap.CONFIGURE_SETTINGS_TAB, TabVisibilityMap.ADMIN_TAB };
		JTabbedPane tabs = new JTabbedPane();
		for (String tabName : tabNames) {
			tabs.addTab(tabName, new JPanel());
			tabs.setEnabledAt(tabs.getTabCount() - 1, !disabledTabs.contains(tabName));
		}
		add(tabs, BorderLayout.CENTER);
	}
}
