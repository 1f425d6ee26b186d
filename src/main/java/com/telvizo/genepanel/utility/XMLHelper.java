/*
 * Parses XML with JDOM's SAXBuilder, from a stream or from a file path, decoding with the encoding
 * read once from the defaultEncoding property. Both entry points switch off external entity and
 * DTD loading before building. Both log and print a parse or read failure and return null instead
 * of throwing, so callers must check for null.
 */
package com.telvizo.genepanel.utility;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class XMLHelper {

	private static Logger logger = Logger.getLogger(XMLHelper.class.getName());
	private final static String ENCODING = PipelineUtil.getProperty("defaultEncoding");

	/**
	 * Returns root element
	 * 
	 * @param xmlFileStream
	 * @return Element
	 */
	public static Element getRootElement(InputStream xmlFileStream) {
		SAXBuilder builder = new SAXBuilder();
		disableExternalEntities(builder);
		Document doc = null;
		try {
			doc = builder.build(new InputStreamReader(xmlFileStream, ENCODING));
			Element rootElement = doc.getRootElement();
			// Closes the caller's stream after a successful parse; the catch paths below do not
			// close it.
			xmlFileStream.close();
			return rootElement;
		} catch (JDOMException jdome) {
			logger.warn(jdome.getMessage());
			jdome.printStackTrace();
		} catch (IOException ioe) {
			logger.warn(ioe.getMessage());
			ioe.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns document
	 * @param xmlFilePath
	 * @return Document
	 */
	public static Document getDocument(String xmlFilePath){
		SAXBuilder builder = new SAXBuilder();
		disableExternalEntities(builder);
		Document doc = null;
		// try-with-resources closes both the reader and the file stream on every path, including
		// the null returns.
		try(FileInputStream fis = new FileInputStream(xmlFilePath);InputStreamReader inputStreamReader = new InputStreamReader(fis, ENCODING);) {
			doc = builder.build(inputStreamReader);
		} catch (JDOMException jdome) {
			logger.warn(jdome.getMessage());
			jdome.printStackTrace();
			return null;
		} catch (IOException ioe) {
			logger.warn(ioe.getMessage());
			ioe.printStackTrace();
			return null;
		}
		return doc;
	}

	/**
	 * Keeps the parser from resolving external entities and DTDs
	 * @param builder
	 */
	private static void disableExternalEntities(SAXBuilder builder) {
		// Called on each new builder before build, so every parse in this class runs with these
		// features off.
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	}
}
