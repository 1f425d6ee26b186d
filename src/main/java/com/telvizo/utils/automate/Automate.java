/*
 * Shared base for the command-line import and job tools: init() loads the Spring context from
 * GenePanel-context.xml, opens the database and sets a fixed user id on the shared user-info bean,
 * and each subclass calls it first in main, before any bean lookup. getJobArgument turns an input
 * file into job arguments ready for submission.
 */
package com.telvizo.utils.automate;

import com.telvizo.auth.user.UserInfo;
import com.telvizo.framework.main.MainApp;
import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.utility.AbstractSureCallDataFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.apache.commons.chain.impl.ContextBase;

/**
 * This class provides some basic functionality
 */
public class Automate {
    /**
     * Set at the end of init and never cleared, so later calls skip the setup.
     */
    private static boolean initialized = false;

    //============================================================
    // METHODS
    //============================================================

    /**
     * Returns job arguments for an input file
     *
     * @param f - input file
     * @return JobArguments instance
     */
    protected static JobArguments getJobArgument(File f) {
        try {
            JobArguments jobArguments = JobArguments.generateJobArguments(f);
            HashMap<String, Object> map = new HashMap<>();
            map.put("JOB_NAME_IN_UI", jobArguments.getJobName());
            map.put("JOB_DEC", "");
            map.put("JOB_NUMBER",1);
            return ((AbstractSureCallDataFile) jobArguments.getSureCallDataFile()).createJobArguments(new ContextBase(map));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        // Reached only when the file is missing or a host lookup fails; the trace is printed and
        // the caller gets null.
        return null;
    }

    protected static void init() {
        if(!initialized) {
            MainApp.initContext("GenePanel-context.xml");
            MainApp.initDB();

            UserInfo userInfo = MostUsedBeans.getUserInfo();
            userInfo.setId("U000001");
            MostUsedBeans.setUserInfo(userInfo);

            initialized=true;
        }
    }

}
