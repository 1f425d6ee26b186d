package com.telvizo.genepanel.ui.utils;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * 
 * Utility class for easy swing operations
 *
 *
 */

public class AgilentSwingUtil {

	/**
	 * Returns true if mouse was RIGHT-clicked or CTRL-LEFT-CLICKED
	 * 
	 * @return
	 */
	public static boolean isMouseRightClickButton(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e) || (e.isControlDown() && e.getButton() == MouseEvent.BUTTON1)) {
			return true;
		} else {
			return false;
		}
	}

}
