package com.telvizo.genepanel.utility.tsvparser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.management.RuntimeErrorException;

import net.sf.json.JSONObject;

/**
 * This class parses TSV file to JSON format. there are multiple methods based
 * on usage. if iterator used with constructor then it reads data row by row
 * internally and you must call <b> close() </b>method after use of parser as
 * long running program will affect file movement <br>
 * <br>
 * 
 * use below methods as per requirement
 * 
 * <p>
 * {@link #close() close}
 * <p>
 * {@link #next()}
 * <p>
 * {@link #hasNext()}
 * <p>
 * {@link #TSVParser(String, boolean, ArrayList, Map, boolean, boolean)}
 * <p>
 * {@link #getJSONStringForLine(String, ArrayList, Map)}
 * <p>
 * {@link #parseFileWithHeaders(String, String, Map)}
 */
public class TSVParser implements Iterator<String> {
	private String line;
	private BufferedReader reader;
	private boolean isHeadersInFile;
	private ArrayList<String> headers;
	private Map<Object, Object> datatype;
	private boolean useOriginalHeaders;
	private boolean removeHashFromHeader;

	private int iteratedLineCount = 1;
	private boolean hasPendingLine;

	/**
	 * Constructs Iterator to iterator over file lines
	 * 
	 * @param inputFilePath
	 *            : Data path for TSV file
	 * @param isHeadersInFile
	 *            : true, if file has hearders,others wise false
	 * @param headers
	 *            : if true headers will be used for mapping json keys
	 * @param datatype : Datatype
	 * @param useOriginalHeaders : use original headers
	 * @param removeHashFromHeader : true if need to remove # otherwise false
	 * @throws UncheckedIOException : if the file cannot be opened
	 */
	public TSVParser(String inputFilePath, boolean isHeadersInFile, ArrayList<String> headers,
			Map<Object, Object> datatype, boolean useOriginalHeaders, boolean removeHashFromHeader) {
		File file = new File(inputFilePath);
		try {
			reader = new BufferedReader(new FileReader(file));
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.isHeadersInFile = isHeadersInFile;
		this.headers = headers;
		this.datatype = datatype;
		this.useOriginalHeaders = useOriginalHeaders;
		this.removeHashFromHeader = removeHashFromHeader;
	}

	/**
	 * This methods parses whole file and write it to JSON file
	 * 
	 * @param inputFilePath
	 *            : TSV file path
	 * @param outputFilePath
	 *            : JSON file output data path
	 * @param isHeadersInFile
	 *            : returns true if file has headers on first line
	 * @param headers
	 *            : If useOriginalHeaders parameter is false,then class uses specified headers from 'headers' parameter in as JSON keys.
	 * @param datatype : Datatype
	 * @param useOriginalHeaders : use original headers
	 * @param removeHashFromHeader : true if need to remove # otherwise false
	 * @throws IOException : Throws IOException
	 * 
	 */
	private void parseFile(String inputFilePath, String outputFilePath, boolean isHeadersInFile,
			ArrayList<String> headers, Map<Object, Object> datatype, boolean useOriginalHeaders, boolean removeHashFromHeader)
			throws IOException {
		File file = new File(outputFilePath);
		if (file.exists()) {
			file.delete();
		}
		File f = new File(outputFilePath);
		String line;

		try (FileWriter fw = new FileWriter(f, true);) {

			try (FileReader fr = new FileReader(inputFilePath);
					BufferedReader br = new BufferedReader(fr);) {
				int lineCount = 1;
				String fileData = "";
				while ((line = br.readLine()) != null) {
					if (isHeadersInFile && lineCount == 1) {
						if (removeHashFromHeader) {
							line = line.replaceAll("#", "");
						}
						if (useOriginalHeaders) {
							headers = getHeaders(line);

						}

						lineCount++;
						continue;
					}

					JSONObject object = parseLine(line, headers, datatype);
					fileData = object.toString();
					fw.append(fileData + System.lineSeparator());

				}

			} catch (Exception ex) {
				throw new IOException("Failed to parse file: " + inputFilePath, ex);
			}

		} catch (IOException ex) {
			throw ex;
		}
	}

	/**
	 * Method getJSONStringForLine.
	 * @param line String
	 * @param headers ArrayList<String>
	 * @param datatype : Datatype
	 * @return String
	 */
	public String getJSONStringForLine(String line, ArrayList<String> headers, Map<Object, Object> datatype) {
		if (headers == null) {
			throw new NullPointerException("Headers cannot be null");
		}

		JSONObject object = parseLine(line, headers, datatype);
		return object.toString();
	}

	/**
	 * This parses whole files with file header on first line
	 * 
	 * @param inputFilePath
	 *            : TSV data file path
	 * @param outputFilePath
	 *            : JSON output file path
	 * @param datatype : Datatype
	 * @throws IOException : Throws IOException
	 */
	public void parseFileWithHeaders(String inputFilePath, String outputFilePath,Map<Object, Object> datatype)
			throws IOException {
		parseFile(inputFilePath, outputFilePath, true, null,datatype,true,false);
	}
	
	/**
	 * This parses whole files with file header on first line
	 * 
	 * @param inputFilePath
	 *            : TSV data file path
	 * @param outputFilePath
	 *            : JSON output file path
	 * @param datatype : Datatype
	 * @param removeHashFromHeader : true if need to remove # otherwise false
	 * @throws IOException : Throws IOException
	 */
	public void parseFileWithHeaders(String inputFilePath, String outputFilePath,Map<Object, Object> datatype, boolean removeHashFromHeader)
			throws IOException {
		parseFile(inputFilePath, outputFilePath, true, null,datatype,true,removeHashFromHeader);
	}

	/**
	 * This parses whole file without file header but specified headers will be
	 * used as property name
	 * 
	 * @param inputFilePath
	 *            : TSV data input file path
	 * @param outputFilePath
	 *            : JSON output file path
	 * @param headers
	 *            : Ordered list of headers specifying json properties for data
	 * @param datatype : Datatype
	 * @throws IOException  : Throws IOException
	 */
	public void parseFileWitoutHeaders(String inputFilePath, String outputFilePath, ArrayList<String> headers,
			Map<Object, Object> datatype) throws IOException {
		if (headers == null) 
			throw new RuntimeErrorException(new Error("Provide headers to parse file"));
		
		parseFile(inputFilePath, outputFilePath, false, headers,datatype,false,false);
	}

	/**
	 * Method parseFileWithReplacingFileHeaders.
	 * @param inputFilePath String
	 * @param outputFilePath String
	 * @param headers ArrayList<String>
	 * @param datatype : Datatype
	 * @throws IOException : Throws IOException
	 */
	public void parseFileWithReplacingFileHeaders(String inputFilePath, String outputFilePath,
			ArrayList<String> headers, Map<Object, Object> datatype) throws IOException {
		parseFile(inputFilePath, outputFilePath, true, headers,datatype,false,false);
	}

	/**
	 * This methods return header list which will be used for String parsing.
	 * 
	 * @param line
	 *            : Header line
	 * @return
	 */
	private ArrayList<String> getHeaders(String line) {
		ArrayList<String> headersList = new ArrayList<String>();
		String[] split = line.split("\t");
		for (String string : split) {
			headersList.add(string.trim());
		}
		return headersList;
	}

	/**
	 * This methods parses file line and returns JSONObject
	 * 
	 * @param line
	 *            : String for file line.
	 * @param headers
	 *            : List of headers that will be used as property name in
	 *            JSONObject
	 * @param datatype : Datatype
	 * @return JSONOject
	 */
	public JSONObject parseLine(String line, ArrayList<String> headers,
			Map<Object, Object> datatype) {
		String trimmedData;
		JSONObject object = new JSONObject();
		String[] values = line.split("\t");
		Iterator<String> headersIterator = headers.iterator();
		int index = 0;
		while (headersIterator.hasNext()) {
			
			if(index >= values.length){
				break;
			}
			String header = headersIterator.next();			
			trimmedData = values[index];
			//remove double quotes at the start and end of string
			if (trimmedData.length() > 0) {
				trimmedData = trimmedData.charAt(0) == '"' ? trimmedData.replaceFirst("\"", "") : trimmedData;
				trimmedData = trimmedData.length() > 0 && trimmedData.charAt(trimmedData.length() - 1) == '"' ? trimmedData.substring(0, trimmedData.length() - 1) : trimmedData;
			}
			
			if (datatype == null) 
			{
				object.put(header,trimmedData);
				++index;
				continue;
			}

			String string = (String) datatype.get(header);
			if (string == null) 
			{
				string = "String";
			}
			switch (string) {
			case "Integer":
				object.put(header, Integer.parseInt(trimmedData));
				break;
			case "Double":
				object.put(header, Double.parseDouble(trimmedData));
				break;
			case "Boolean":
				object.put(header, Boolean.parseBoolean(trimmedData));
				break;
				default:
				object.put(header, trimmedData);
				break;
			}
			++index;
		}
		return object;
	}

	/**
	 * Method hasNext.
	 * @return boolean
	 */
	@Override
	public boolean hasNext() {
		if (hasPendingLine) {
			return true;
		}
		if (reader != null) {
			try {
				if (isHeadersInFile && iteratedLineCount == 1) {
					line = reader.readLine();
					if (removeHashFromHeader && line != null) {
						line = line.replaceAll("#", "");
					}
					if (useOriginalHeaders && line != null) {
						headers = getHeaders(line);
					}
					iteratedLineCount++;
				}

				line = reader.readLine();
				if(line != null){
					JSONObject object = parseLine(line, headers, datatype);
					line = object.toString();
				}
			} catch (IOException e) {
				line = null;
				e.printStackTrace();
				close();

			}
		} else {
			close();
		}
		
		if (line == null) {
			close();
		}
		hasPendingLine = line != null;
		return line != null;
	}

	/**
	 * Method next.
	 * @return String
	 */
	@Override
	public String next() {
		hasPendingLine = false;
		return line;
	}

	/**
	 * Method remove.
	 */
	@Override
	public void remove() {
		
	}

	/**
	 * This methods closes buffered file reader,member variables properly, These
	 * methods must be called after use of parser
	 */
	public void close() {
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			line = null;
			hasPendingLine = false;
			iteratedLineCount = 0;

		}
	}

}
