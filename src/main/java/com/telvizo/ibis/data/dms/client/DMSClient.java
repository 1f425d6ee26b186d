package com.telvizo.ibis.data.dms.client;

import com.telvizo.ibis.data.dms.client.pojo.FileInfo;
import com.telvizo.ibis.data.dms.client.pojo.Query;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * Interface for Data Management System Client
 * </p>
 * <br>
 * <p>
 * A list of methods and constants for REST endpoint for DMS
 * </p>
 * <br>
 * 
 */
public interface DMSClient {

	public enum DMS_PARAMS {

		FILE_ID("file_id"), 
		FILE_NAME("file_name"), 
		NUM_PARTS("num_parts"), 
		UPLOAD_STATUS("upload_status"), 
		AUTH_TOKEN("Authorization"),
		FILE_HASH("file_hash"),
		PART_NUM("part_num"),
		START_RANGE("start"),
		END_RANGE("end"),
		QUERY("query"),
		PART_SIZE("part_size");

		private String value;

		private DMS_PARAMS(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
	
	public enum UPLOAD_STATUS {

		START("start"), 
		COMPLETE("complete");

		private String value;

		private UPLOAD_STATUS(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

	}
	
	/**
	 * Enum used during the query filter creation. Please note that for FILE_ATTRIBUTES, 
	 * the actual key for attribute must also be appended to create the complete key.
	 */
	public enum QUERY_FILTERS {

		FILE_ID("File-Id", false), 
		FILE_NAME("File-Name", false), 
		CONTENT_LENGTH("Content-Length", false), 
		FILE_ATTRIBUTES("File-Attributes", true);

		private String value;
		
		/** Indicates if a term supports adding an extension to specify the actual key in case of map. */
		boolean isExtensionSupported;

		private QUERY_FILTERS(String value, boolean isExtensionSupported) {
			this.value = value;
			this.isExtensionSupported = isExtensionSupported;
		}

		public String getValue(String additionalKey) {

			// Return Key with extension if it supports it.
			if (isExtensionSupported) {
				return this.value + "." + additionalKey;
			}

			return value;
		}

		/**
		 * Return only the base value if no additional value is provided.
		 * 
		 * @return
		 */
		public String getValue() {
			return value;
		}

	}
	
	/**
	 * Call in order to create a multi part upload where individual parts need
	 * to be uploaded separately. The parts can then be recorded as a single
	 * file.
	 * 
	 * @param authToken
	 *            Security Token for authoring the upload.
	 * @param fileName
	 *            Name of the file.
	 * @param fileHash
	 *            Hash of the complete file.
	 * @param numParts
	 *            Numbers of parts the file will broken down into.
	 * @param partSize
	 *            Size of each part.
	 * @param fileAttr
	 *            File attributes which need to be saved on the file.
	 * @return Id of the file.
	 * @throws DMSClientException
	 *             If the file creation fails on the storage Server.
	 */
	public String startMultipartUpload(String authToken, String fileName, String fileHash, int numParts, long partSize,
			Map<String, String> fileAttr) throws DMSClientException;

	/**
	 * Uploads the specified part onto the distributed storage.
	 * 
	 * @param authToken
	 *            Security Token for authoring the upload.
	 * @param fileId
	 *            Id of the file which was created while startMultiPartUpload
	 * @param partNumber
	 *            Part Number for which this content is being fed.
	 * @param partContent
	 *            Stream for the content.
	 * @return Id of the file
	 * @throws DMSClientException
	 *             If the file creation fails on the storage Server.
	 * @throws IOException 
	 */
	public String uploadPart(String authToken, String fileId, int partNumber, InputStream partContent)
			throws DMSClientException, IOException;

	/**
	 * Completes the multipart upload for the provided fileId.
	 * 
	 * @param authToken
	 *            Security Token for authoring the upload.
	 * @param fileId
	 *            Id of the file which was created while startMultiPartUpload
	 * @return Id of the file.
	 * @throws DMSClientException
	 *             If the file creation fails on the storage Server.
	 */
	public String completeMultipartUpload(String authToken, String fileId, String fileName, String fileHash, int numParts)
			throws DMSClientException;

	/**
	 * Uploads a file to the distributed storage and records a single object
	 * with attributes appended into it. An id is returned against for future
	 * use. It uses Multi-part upload internally.
	 * 
	 * @param authToken
	 *            Security Token for authoring the upload.
	 * @param fileName
	 *            Name of the file which is being uploaded.
	 * @param fileHash
	 *            Hash of the file.
	 * @param inputStream
	 *            Stream of bytes which will form the content of the file.
	 * @param fileAttr
	 *            File attributes which need to be saved on the file.
	 * @return Id of the file which has been created on the endpoint.
	 * @throws DMSClientException
	 *             If the file creation fails on the storage Server.
	 * @throws IOException
	 *             If reading the input stream fails.
	 */
	public String uploadFile(String authToken, String fileName, String fileHash, InputStream inputStream,
			Map<String, String> fileAttr) throws DMSClientException, IOException;

	/**
	 * Downloads the complete file for fileId specified and passes a stream of
	 * it to the listener.
	 * 
	 * @param authToken
	 *            Security Token for authoring the upload.
	 * @param fileId
	 *            Id of the file which is to be downloaded.
	 * @param dataListener
	 *            DataListener instance which is used to process the data when
	 *            it is available.
	 * @throws DMSClientException
	 *             If an exception is encountered while downloading the file.
	 */
	public void downloadFile(String authToken, String fileId, DataListener<InputStream> dataListener)
			throws DMSClientException;

	/**
	 * Downloads the file specified within Id and passes a stream of it to the
	 * listener. An optional range can be provided in case reading the
	 * complete contents is not required.
	 * 
	 * @param authToken
	 *            Security Token for authoring the upload.
	 * @param fileId
	 *            Id of the file for which content is required.
	 * @param start
	 *            Beginning of the range, starting from 0. Pass -1 in case a
	 *            range is not required.
	 * @param end
	 *            Offset to which one needs to read. Pass -1 in case a range is
	 *            not required.
	 * @param dataListener
	 *            DataListener instance which is used to process the data when
	 *            it is available.
	 * @throws DMSClientException
	 *             If an exception is encountered while downloading the file.
	 */
	public void downloadFile(String authToken, String fileId, long start, long end, DataListener<InputStream> dataListener)
			throws DMSClientException;

	// File Operations
	/**
	 * Lists all files. {@link #list(String, Query)} supports an optional
	 * filter.
	 * 
	 * @param authToken
	 *            Security Token for authoring the metadata search.
	 * @return List of complete metadata for files against which the user has
	 *         access.
	 * @throws DMSClientException
	 *             If an exception is encountered while processing.
	 */
	public List<FileInfo> list(String authToken) throws DMSClientException;

	/**
	 * List contents of files against the provided criteria. At present
	 * {@link com.telvizo.ibis.data.dms.client.pojo.Must} is only supported
	 * along with wildcard support for values in the terms. For information
	 * about fields which can be queried, please refer to
	 * {@link com.telvizo.ibis.data.dms.client.DMSClient.QUERY_FILTERS}.
	 *
	 * Sample Query :
	 * Query q = new Query ();
	 * 		Term t1 = new Term(QUERY_FILTERS.FILE_NAME.getValue(), "*file1234.gz");
	 * 		Term t2 = new Term(QUERY_FILTERS.FILE_ID.getValue(), "42016453908611072");
	 *		List<Term> terms = new ArrayList<Term>();
	 *		terms.add(t1);
	 *		terms.add(t2);
	 *		Must must = new Must();
	 *		must.setTerms(terms);
	 *		q.setMust(must);
	 * 
	 * An example for filter on attribute named "steno"
	 * 
	 * 		Term t1 = new Term(QUERY_FILTERS.FILE_ATTRIBUTES.getValue("steno"), "1234567890");
	 *		Term t2 = new Term(QUERY_FILTERS.FILE_NAME.getValue(), "new*");
	 *		Term t3 = new Term(QUERY_FILTERS.FILE_ID.getValue(), "5308173731094");
	 *		List<Term> terms = new ArrayList<Term>();
	 *		terms.add(t1);
	 *		terms.add(t2);
	 *		terms.add(t3);
	 *		Must must = new Must();
	 *		must.setTerms(terms);
	 *		q.setMust(must);
	 * 
	 * @param authToken
	 *            Security Token for authoring the metadata search.
	 * @param query
	 *            Query filter containing one or more terms which will be used to compare the users content. Can be null as well.
	 * @return List of complete metadata for files against which the user has
	 *         access and fulfill the filter if specified.
	 * @throws DMSClientException
	 *             If an exception is encountered while processing the listing.
	 */
	public List<FileInfo> list(String authToken, Query query) throws DMSClientException;

	/**
	 * Deletes the specified fileId and associated attributes.
	 * 
	 * @param authToken
	 *            Security Token for authoring the metadata search.
	 * @param fileId
	 *            Id of the file to be deleted.
	 * @throws DMSClientException
	 *             If an exception is encountered while processing delete
	 *             operation.
	 */
	void deleteFile(String authToken, String fileId) throws DMSClientException;

	/**
	 * Save or update attributes for the specified fileId. If the attribute key
	 * is already present then it is updated on the file. If its not present,
	 * the provided attribute key and value is appended onto the file.
	 * 
	 * @param authToken
	 *            Security Token for authoring the metadata search.
	 * @param fileId
	 *            Id of the file to be updated.
	 * @param attributes
	 *            Key, Value pairs to be added onto the file.
	 * @return Complete file info.
	 * @throws DMSClientException
	 *             If an exception is encountered while processing update
	 *             operation.
	 */
	FileInfo saveOrUpdateAttributes(String authToken, String fileId, Map<String, String> attributes)
			throws DMSClientException;

	/**
	 * Removes the attributes by key.
	 * 
	 * @param authToken
	 *            Security Token for authoring the metadata search.
	 * @param fileId
	 *            Id of the file from which attributes are to be removed.
	 * @param attributesKey
	 *            Key for which value needs to be removed.
	 * @return Complete file info.
	 * @throws DMSClientException
	 *             If an exception is encountered removing the attributes by
	 *             key.
	 */
	FileInfo removeAttributes(String authToken, String fileId, Set<String> attributesKey) throws DMSClientException;

}
