package com.telvizo.utils;

import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.utility.Messages;
import com.telvizo.genepanel.utility.PipelineUtil;

import java.awt.Component;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class GenomeTriageUtil {

    private static boolean isAddEditCalled = false;

    /**
     * Method to get the menu item, from any of the menus in the map, whose text matches
     * the given sub menu name (ignoring case)
     *
     * @param triageMenuMap
     * @param subMenuName
     * @return the matching menu item, or null if none matches
     */
    public static JMenuItem getMenuItem(HashMap<String, List<JMenuItem>> triageMenuMap, String subMenuName) {
        JMenuItem menuItem = null;
        Set<String> keySet = triageMenuMap.keySet();
        for (String menuName : keySet) {
            if (menuName != null) {
                List<JMenuItem> list = triageMenuMap.get(menuName);
                for (Component itemComp : list) {
                    if (itemComp == null || !(itemComp instanceof JMenuItem) || ((JMenuItem) itemComp).getText() == null) {
                        continue;
                    }
                    if (((JMenuItem) itemComp).getText().equalsIgnoreCase(subMenuName)) {
                        menuItem = (JMenuItem) itemComp;
                        return menuItem;
                    }
                }
            }
        }
        return menuItem;
    }

    /**
     * Method to retrieve the job status from database and perform the status validation to find out if any
     * modification is done to the current job.
     *
     * @param jobID
     */
    public static boolean triageStatusValidationMessageIfAny(String jobID) {
        if (jobID == null) {
            return false;
        }
        String jobStatusFromDB = getJobStatusFromDB(jobID);
        boolean triageStatusValidation = triageMultiUserStatusValidation(jobID);
        if (triageStatusValidation && !jobStatusFromDB.equals("Checked Out") && !jobStatusFromDB.equals("Unlock")) {
            JOptionPane.showMessageDialog(MainApp.triageFrame, Messages.getMessage(150478), Messages.getMessage(150075), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        return triageStatusValidation;
    }

    /**
     * Method to retrieve the job status from database and perform the status validation to find out if any
     * modification is done to the current job.
     * Method performs the auto check out operation if required
     *
     * @param jobID
     */
    public static boolean triageStatusValidationConfirmation(JMenuItem checkOutMenuItem, JMenuItem unlockMenuItem, String jobID) {
        if (jobID == null) {
            return false;
        }
        String jobStatusFromDB = getJobStatusFromDB(jobID);
        boolean triageMultiUserStatus = triageMultiUserStatusValidation(jobID);
        if (triageMultiUserStatus) {
            if (jobStatusFromDB.equalsIgnoreCase("Reviewed")) {
                if (unlockMenuItem != null) {
                    return askForAutoCheckOut(unlockMenuItem, true);
                } else {
                    JOptionPane.showMessageDialog(MainApp.triageFrame, Messages.getMessage(150478), Messages.getMessage(150075), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            } else if (!jobStatusFromDB.equals("Checked Out") && !jobStatusFromDB.equals("Unlock")) {
                if (checkOutMenuItem != null) {
                    return askForAutoCheckOut(checkOutMenuItem, false);
                } else {
                    JOptionPane.showMessageDialog(MainApp.triageFrame, Messages.getMessage(150478), Messages.getMessage(150075), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            }
        }

        return triageMultiUserStatus;
    }

    public static boolean askForAutoCheckOut(JMenuItem checkOutOrUnlockMenuItem, boolean isUnlockRequest) {
        if (checkOutOrUnlockMenuItem == null) {
            return false;
        }
        String message = Messages.getMessage(152163);
        String title = Messages.getMessage(152162);
        if (isUnlockRequest) {
            message = Messages.getMessage(152460);
            title = Messages.getMessage(152461);
        }
        final int showConfirmDialog =
                JOptionPane.showConfirmDialog(MainApp.triageFrame, message, title,
                        JOptionPane.YES_NO_OPTION);
        if (JOptionPane.YES_OPTION == showConfirmDialog) {
            checkOutOrUnlockMenuItem.doClick();
            return true;
        }
        return false;
    }

    public static boolean triageMultiUserStatusValidation(String jobID) {
        if (jobID == null) {
            return false;
        }
        String userWhoCheckOut = getUserName(jobID);
        String userName = "";
        if (userWhoCheckOut != null && userWhoCheckOut.contains("\\")) {
            // strip the domain part of a "domain\\user" name
            StringTokenizer stringTokenizer = new StringTokenizer(userWhoCheckOut, "\\");
            if (stringTokenizer.countTokens() != 0) {
                userName = stringTokenizer.nextToken();
                if (stringTokenizer.hasMoreTokens()) {
                    userName = stringTokenizer.nextToken();
                }
            }
        } else if (userWhoCheckOut != null) {
            userName = userWhoCheckOut;
        }
        if (!userName.isEmpty() && !(MostUsedBeans.getUserInfo().getUserName()).equalsIgnoreCase(userName)) {
            JOptionPane.showMessageDialog(null, Messages.applyPattern(150489,
                    new Object[] {getUserName(jobID)}), Messages.getMessage(150075), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        return true;
    }

    public static String getJobStatusFromDB(String jobID) {
        String jobStatus = null;
        IGPRFactory igprFactoryInstance = MostUsedBeans.getIgprFactoryInstance();
        IGPREntityDao jobDao = igprFactoryInstance.getGPREntityDao("JobDao");
        jobStatus = (String) jobDao.getEntityData(jobID, "GET_STATUS_OF_JOB", null);
        if (jobStatus != null) {
            if (jobStatus.equalsIgnoreCase("Completed")) {
                jobStatus = "Analyzed";
            } else if (jobStatus.toString().equalsIgnoreCase("Signed Off")) {
                jobStatus = "Reviewed";
            }
        }
        return jobStatus;
    }

    public static String getUserName(String jobID) {
        String userID = getUserWhoCheckedOutRecord(jobID);
        String userName = null;
        if (userID != null) {
            userName = PipelineUtil.getUserName(userID);
        }
        return userName;
    }

    public static String getUserWhoCheckedOutRecord(String jobID) {
        IGPREntityDao jobDao = null;
        String userID = "";
        HashMap<Object, Object> map = new HashMap<Object, Object>();
        map.put("USER_ID", "USER_ID");
        if (jobDao == null) {
            jobDao = MostUsedBeans.getIgprFactoryInstance().getGPREntityDao("JobDao");
        }
        userID = (String) jobDao.getEntityData(jobID, "CHECK_WEATHER_JOB_CHECKED_OUT", map);
        if (userID != null) {
            return userID;
        } else {
            userID = "";
        }
        return userID;
    }

    /**
     * Method to indicate if the click is an Add or an Edit click
     *
     * @param value
     */
    public static void setAddEditCall(boolean value) {
        isAddEditCalled = value;
    }

    /**
     * Method to return the value if the call is made for either an "Add" or an "Edit"
     *
     * @return isAddEditCalled value
     */
    public static boolean isAddEditCalled() {
        return isAddEditCalled;
    }

    /**
     * Method to fetch the last check in and the last sign off details of the current job, from
     * the job properties entry.
     *
     * @param jobID
     */
    public static String[] getLastCheckInSignOff(String jobID) {
        String lastCheckedIn = "";
        String lastSignOff = "";

        HashMap<Object, Object> map = new HashMap<Object, Object>();
        map.put("JOB_PROP_TABLE_KEY", "LAST_CHECK_IN");

        IGPRFactory igprFactoryInstance = MostUsedBeans.getIgprFactoryInstance();
        IGPREntityDao jobDao = igprFactoryInstance.getGPREntityDao("JobDao");
        lastCheckedIn = (String) jobDao.getEntityData(jobID, "GET_CHECK_IN_SIGN_OFF_DETAILS_FROM_JOB_PROPERTIES",
                map);

        HashMap<Object, Object> map1 = new HashMap<Object, Object>();
        map1.put("JOB_PROP_TABLE_KEY", "LAST_SIGN_OFF");
        lastSignOff = (String) jobDao.getEntityData(jobID, "GET_CHECK_IN_SIGN_OFF_DETAILS_FROM_JOB_PROPERTIES",
                map1);

        return (new String[] {
                lastCheckedIn, lastSignOff
        });
    }

    /**
     * Method to store the last check in and sign off details into the job properties table.
     * This method inserts the entry if no last check in (or sign off) exists and updates the entry if it
     * already exists. Return value is the result of the update or insert.
     *
     * @param jobId
     * @param isCheckIn
     */
    public static boolean saveLastCheckInSignOff(String jobId, boolean isCheckIn) {
        String[] fetchLastCheckInSignOff = null;
        boolean executionCode = false;

        IGPRFactory jdbcFactoryInstance = MostUsedBeans.getIgprFactoryInstance();
        IGPREntityDao jobDao = jdbcFactoryInstance.getGPREntityDao("JobDao");

        HashMap<Object, Object> map = new HashMap<Object, Object>();
        if (isCheckIn) {
            map.put("JOB_PROP_TABLE_KEY", "LAST_CHECK_IN");
        } else {
            map.put("JOB_PROP_TABLE_KEY", "LAST_SIGN_OFF");
        }

        fetchLastCheckInSignOff = getLastCheckInSignOff(jobId);
        if (fetchLastCheckInSignOff != null && fetchLastCheckInSignOff[isCheckIn ? 0 : 1] != null) {
            executionCode = jobDao.updateEntityData(jobId, "UPDATE_CHECK_IN_SIGN_OFF_INFO", System.currentTimeMillis(),
                    map);
        } else {
            executionCode = jobDao.updateEntityData(jobId, "INSERT_CHECK_IN_SIGN_OFF_INFO", System.currentTimeMillis(),
                    map);
        }

        return executionCode;
    }
}
