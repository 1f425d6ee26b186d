package com.telvizo.utils;

import com.telvizo.genepanel.bean.utils.MostUsedBeans;
import com.telvizo.genepanel.entities.SampleNoteEntity;
import com.telvizo.genepanel.entities.dao.IGPREntityDao;
import com.telvizo.genepanel.entities.factory.IGPRFactory;
import com.telvizo.genepanel.utility.PropertyFileReaderWriter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Properties;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.FileUtils;

/**
 * This class will be used to generate reports from a given template
 */
public class ReportUtil {

    private static Properties reportImageProperties = new Properties();

    /**
     * @param streamSource - Stream of type HTML template
     * @return Transformer, null if it cannot be created
     */
    public static Transformer getTransformer(StreamSource streamSource) {
        // instantiate transformer, this is expensive object
        try {
            return TransformerFactory.newInstance().newTransformer(streamSource);
        } catch (TransformerConfigurationException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param filePath - Absolute path to the file to be read 
     * @return - Base 64 encoded string of the file's content, empty string in case there is an error while reading the file
     */
    public static String convertFileToBase64String(String filePath) {
        String encodedString = "";
        try {
            encodedString = Base64.getEncoder().encodeToString(FileUtils.readFileToByteArray(new File(filePath)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return encodedString;
    }

    /**
     * @param reportImageKey - String input to get color coded icon to be used in report as per user performed action 
     * @return - Color coded icon as BASE64 string
     */
    public static String getReportImage(String reportImageKey) {
        String propValue = null;

        if (reportImageProperties.size() == 0) {
            reportImageProperties = PropertyFileReaderWriter.readFile("REPORTIMAGES_PROP");
        }

        if (reportImageProperties.get(reportImageKey) != null) {
            propValue = (String) reportImageProperties.get(reportImageKey);
        }

        return propValue;
    }
    
    public static ArrayList<SampleNoteEntity> getSampleNotes(String recordId, String sampleId, boolean selectAllFlag) {
        IGPRFactory igprFactoryInstance = MostUsedBeans.getIgprFactoryInstance();
        IGPREntityDao sampleNoteDao = igprFactoryInstance.getGPREntityDao("JDBCSampleNoteDao");
        ArrayList<SampleNoteEntity> displyedNotes = (ArrayList<SampleNoteEntity>) sampleNoteDao.getEntityByID(recordId);
        if (!selectAllFlag) {
            displyedNotes.removeIf(note -> !sampleId.equals(note.getSampleId()));
        }
        return displyedNotes;
    }
}
