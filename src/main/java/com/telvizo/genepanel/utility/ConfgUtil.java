/*
 * Loads one shared static Properties object at class initialization through
 * PropertyFileReaderWriter.readFile with the SNP_EFF_PROP key. Callers read and change it, and can
 * write it back to its file; every change is seen by all callers at once.
 */
package com.telvizo.genepanel.utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Properties;

public class ConfgUtil
{

    private static Properties configuration;

    static
    {
        loadData();
    }

    private static void loadData()
    {
        configuration = PropertyFileReaderWriter.readFile("SNP_EFF_PROP");

    }

    public static String getProperty(String key)
    {
        return configuration.getProperty(key);
    }

    public static void setProperty(String key, String value, boolean saveConfiguration)
    {
        // Null or empty values are dropped, but a requested save still writes whatever the map
        // already holds.
        if (value != null && !value.isEmpty())// empty strings are not stored
        {
            configuration.put(key, value);
        }
        if (saveConfiguration)
        {
            saveConfigurationToFile();
        }
    }

    private static void saveConfigurationToFile()
    {

        PropertyFileReaderWriter.getApplicationProperty("SNP_EFF_PROP");
        // Writes to the classpath resource named by the SNP_EFF_PROP application property, with
        // encoded spaces ("%20") restored in its path.
        try (FileOutputStream outputStream = new FileOutputStream(new File(PipelineUtil.class.getResource(PropertyFileReaderWriter.getApplicationProperty("SNP_EFF_PROP")).getPath().replaceAll("%20", " "))))
        {
            configuration.store(outputStream, null);
        } catch (FileNotFoundException e)
        {
            throw new UncheckedIOException(e);
        } catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
