package com.telvizo.genepanel.help;

import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PropertyFileReaderWriter;

import java.io.File;
import java.util.Properties;
import java.util.TreeMap;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class HelpEngine {
    static Logger objLogger = Logger.getLogger(HelpEngine.class.getName());
    private static HelpEngine helpEngine = null;

    /**
     * Directory of the context help pages.
     */
    public static final String PARENT_DIR_LINK = System.getProperty("user.dir") + "/help/ContextHelp/";

    // caches the help URLs already resolved for each selection name
    private TreeMap<String, String> parentMap = null;

    // help page names keyed by selection name, loaded from the context sensitive web help properties
    private static Properties helpProperties = new Properties();

    // hide the default constructor
    private HelpEngine() {
        helpEngine = this;
        parentMap = new TreeMap<String, String>();
        loadHelpMaps();
        objLogger.debug("Help Engine was initialized");
    }

    /**
     * Main API to get the instance of the helpEngine as a singleton.
     *
     */
    public static final HelpEngine getInstance() {
        if (helpEngine == null) {
            return new HelpEngine();
        }

        return helpEngine;
    }

    /**
     * Loads the context sensitive web help properties.
     */
    private static void loadHelpMaps() {

        try {
            helpProperties = PropertyFileReaderWriter.readFile("/config/ContextSensitiveWebHelp.properties");
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the provided link in a message dialog on the Swing event thread. Does nothing if the link is empty.
     */
    public static synchronized void openLink(final String idLink) {
    	final String strLink = idLink;
        if (null != strLink && strLink.trim().length() > 0) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    try {
                        JOptionPane.showMessageDialog(null, strLink, "Link to Open", JOptionPane.INFORMATION_MESSAGE);
                    } catch (final Exception e) {
                        objLogger.error("Could not open help: " + strLink);
                    }
                }
            });
        }
    }

    /**
     * Main API to open the help for the selected panel in the UI.
     * @param f1CurrentSelectedPanel Name of the selected panel. Can be null.
     */
    public static synchronized void openHelp(final String f1CurrentSelectedPanel) {
        openLink(FindF1HelpLink.getSelectionFromUI(f1CurrentSelectedPanel));
    }

    /**
     * Returns the link for the id if its file exists, otherwise an alternative link.
     * If nothing is found it can offer to open the index page under PARENT_DIR_LINK.
     */
    private static String createLink(final String idLink, final boolean showMessageForMissingLink) {
        String link = null;
        if ((idLink) != null) {
            // trying to get the link bases on the idLink - priority
            link = findLinkForId(idLink);
            if (link != null) {
                final File f = new File(link);
                if (f.exists()) {
                    return link;
                }
            }
            // trying to find alternative link to display if the link is not specified
            link = findAlternativeLinkForId(idLink);
            if (link != null) {
                final File f = new File(link);
                if (f.exists()) {
                    return link;
                }
            }

        }
        if (showMessageForMissingLink) {
            final int opt = JOptionPane.showConfirmDialog(null, Messages.getMessage(150999),
                    Messages.getMessage(150198), JOptionPane.YES_NO_OPTION);
            if (opt == JOptionPane.YES_OPTION) {
                return PARENT_DIR_LINK + "index.html";// yes
            } else {
                return null;
            }
        }

        return null;
    }

    /**
     * Returns the id itself as the link.
     */
    private static String findLinkForId(final String idLink) {
        return idLink;
    }

    /**
     * Tries the first portion of the id (before the last " |  ") to find a link, otherwise returns the id itself.
     */
    private static String findAlternativeLinkForId(final String idLink) {
        if (idLink != null) {
            // extract the part of the pointer to a link up to a assigned key - necessary to try to get to other page if specific page wasn't set up up yet
            if (idLink.contains(" |  ")) {
                return createLink(idLink.substring(0, idLink.lastIndexOf(" |  ")), false);
            }
        }
        return idLink;
    }

    /**
     * Help page names keyed by selection name
     * @return Properties with the help page names
     */
    public static Properties getHelpProperties() {
        return helpProperties;
    }

    /**
     * @return The parentMap object for this HelpEngine instance
     */
    public TreeMap<String, String> getParentMap() {
        return parentMap;
    }

}
