/*
 * Holds database and messaging settings in one static Properties object, loaded at class
 * initialization from the resource named by the DB_CONFIG_FILE application property. The public
 * strings are the keys callers pass to getProperty and setProperty. The password is kept decrypted
 * in memory and encrypted only for writing. Settings are written only after setProperty has
 * accepted a change, and are then reloaded.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.auth.utility.AuthUtility;
import com.telvizo.genepanel.proxy.ProxyUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class DBUtil
{

    private static Logger objLogger = Logger.getLogger(DBUtil.class.getName());

    public static String driverName = "database.driver";
    public static String databaseUrl = "database.url";
    public static String databaseHost = "database.hostname";
    public static String databasePort = "database.portnumber";
    public static String databaseName = "database.name";
    public static String databaseUserName = "database.username";
    public static String databasePassword = "database.password";
    public static String databaseType = "database.databaseType";
    public static String databaseUrlManual = "database.url.manual";
    public static String hornetQPort = "hornetQ.portnumber";
    public static String hornetQHost = "hornetQ.hostname";
    private static Properties dbProperties = new Properties();
    /**
     * Becomes true on the first accepted setProperty call; saveDBConfigSettings does nothing while
     * it is false.
     */
    private static boolean isChangesInDBSetting;

    static
    {
        loadData();

    }

    private static void loadData()
    {
        {
            InputStream fileInputStream;

            try
            {
                // Loaded values add to or overwrite what dbProperties holds, which is why
                // saveDBConfigSettings clears it before calling this again.
                fileInputStream = PipelineUtil.class.getResourceAsStream(PropertyFileReaderWriter.getApplicationProperty("DB_CONFIG_FILE"));
                dbProperties.load(fileInputStream);
                fileInputStream.close();
                // The password is replaced in memory by ProxyUtil.decryptPass's result;
                // saveDBConfigSettings reverses this before writing.
                dbProperties.setProperty(databasePassword, ProxyUtil.decryptPass(dbProperties.getProperty(databasePassword)));
                // elasticSearch.port from the pipeline settings, when defined, overrides any value
                // in the DB file.
                if (PipelineUtil.getProperty("elasticSearch.port") != null)
                    dbProperties.setProperty("elasticSearch.port", PipelineUtil.getProperty("elasticSearch.port"));

            } catch (FileNotFoundException e)
            {
                // Read failures are logged wrapped in GPRException, keeping whatever was loaded so
                // far.
                GPRException gprException = new GPRException(e);
                objLogger.error(gprException);

            } catch (IOException e)
            {
                GPRException gprException = new GPRException(e);
                objLogger.error(gprException);
            }

        }
    }

    public static String getProperty(String key)
    {
        return dbProperties.getProperty(key);
    }

    public static void setProperty(String key, String value)
    {
        if (value != null && !value.isEmpty())
        {
            isChangesInDBSetting = true;
            dbProperties.put(key, value);
        }
    }

    public static boolean isChangesInDBSetting()
    {
        return isChangesInDBSetting;
    }

    public static void saveDBConfigSettings()
    {
        if (isChangesInDBSetting)
        {
            try (FileOutputStream outputStream = new FileOutputStream(new File(DBUtil.class.getResource(PropertyFileReaderWriter.getApplicationProperty("DB_CONFIG_FILE")).getPath().replaceAll("%20", " "))))
            {
                // Encrypting before store keeps only the encrypted password in the file; the
                // reload below decrypts it again.
                String plainPassword = dbProperties.getProperty(databasePassword);
                dbProperties.put(databasePassword, ProxyUtil.encryptPass(plainPassword));
                try
                {
                    dbProperties.store(outputStream, null);
                } catch (IOException e)
                {
                    dbProperties.put(databasePassword, plainPassword);
                    throw e;
                }
                dbProperties.clear(); // clear existing DB Properties and reload from the DBConfig file
                loadData();

                // update data_dir path in the configuration
                if (AuthUtility.isWin32)
                {
                    // On Windows, data_dir becomes a network path: "//" plus the database host,
                    // followed by data_dir from the common storage directory on. E.g.
                    // "D:\App\Common\ref" with "Common" and host "srv" gives "//srv\Common\ref",
                    // which ConfgUtil saves at once.
                    String genomeRefDir = new File(ConfgUtil.getProperty("data_dir")).getPath();

                    String commonStorageDirName = new File(PipelineUtil.getProperty("COMMONSTORAGE_DIR_NAME")).getPath();
                    if (genomeRefDir != null)
                    {
                        int index = genomeRefDir.indexOf(File.separator + commonStorageDirName);
                        if (index >= 0)
                        {
                            genomeRefDir = "//" + dbProperties.getProperty(DBUtil.databaseHost) + genomeRefDir.substring(index);
                            ConfgUtil.setProperty("data_dir", genomeRefDir, true);
                        }
                    }
                }
            } catch (FileNotFoundException e)
            {
                e.printStackTrace();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

}
