/*
 * Implements the DMS REST client over one Spring RestTemplate backed by a pooled Apache
 * HttpClient, with optional proxy settings read from JVM system properties at construction. Every
 * public operation builds maps of URI placeholders, query parameters and headers and hands them,
 * with an optional body and a response type, to the shared RestExecutor. A whole-file upload
 * chains three calls in order: start (which returns the file id), upload of part 1, then complete
 * with the same id, name and hash. Completion tolerates 5xx failures by polling the list operation
 * for the file id, and downloads pass the response body stream to a caller-supplied DataListener.
 */
package com.telvizo.ibis.data.dms.client;

import com.telvizo.ibis.data.dms.client.pojo.FileInfo;
import com.telvizo.ibis.data.dms.client.pojo.Must;
import com.telvizo.ibis.data.dms.client.pojo.Query;
import com.telvizo.ibis.data.dms.client.pojo.Term;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.InputStreamResource;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.ResponseExtractor;
import org.springframework.web.client.RestTemplate;

/**
 * <p>DMS Client Implementation specific to REST endpoint URL</p><br>
 * <p>Implements the methods defined in the interface.</p>
 * 
 */
public class DMSClientImpl implements DMSClient {

	/**
	 * Number of list polls made after a 5xx completion failure; each poll is followed by a
	 * 60-second sleep, so 45 gives roughly 45 minutes before the original error is rethrown.
	 */
	private static final int TIMEOUT_MIN = 45;
	private static final String CONTENT_TYPE = "Content-Type";
	private static Logger logger = LoggerFactory.getLogger(DMSClientImpl.class);
	// REST Endpoints
	// FIle Operations
	private static final String uploadFileURL = "/file";
	/**
	 * The {file_id} and {part_num} placeholders are filled from uriParams maps keyed by DMS_PARAMS
	 * values, so those keys must match these names exactly.
	 */
	private static final String uploadPartURL = "/file/{file_id}/part/{part_num}";
	private static final String downloadFileURL = "/file/{file_id}";
	private static final String listFileURL = "/file";
	private static final String removeFileURL = "/file/{file_id}";
	
	// Managing Attributes
	private static final String addRemoveAttributeURL = "/file/{file_id}/attributes";

	/**
	 * Created once in the constructor and shared by every operation, so all calls reuse the same
	 * template and connection pool.
	 */
	private RestExecutor restExecutor;
	
	public DMSClientImpl(String dmsBasePath) {
		RestTemplate restTemplate = getRestTemplate();

		restExecutor = new RestExecutor(restTemplate, dmsBasePath);

	}

	private RestTemplate getRestTemplate() {
		ClientHttpRequestFactory factory = getProxiedFactory();

		RestTemplate restTemplate = new RestTemplate(factory);
		
		return restTemplate;
	}
	
	private ClientHttpRequestFactory getProxiedFactory(){
		//Retrieve Proxy configuration from JVM properties

		String httpProxyHost = System.getProperty("http.proxyHost", "");
		String httpProxyPort = System.getProperty("http.proxyPort", "");
		String httpProxyUserName = System.getProperty("http.proxyUser", "");
		String httpProxyPassword = System.getProperty("http.proxyPassword", "");
		// dms.maxconnection defaults to 10 and is parsed with Integer.parseInt, so a non-numeric
		// value makes construction fail with NumberFormatException.
		String maxConnection = System.getProperty("dms.maxconnection", "10");
		
		
		// The proxy password appears in the log only as **** when set, or as an empty string when
		// not.
		logger.info("httpProxyHost : "+httpProxyHost+
				"httpProxyPort : "+httpProxyPort+
				"httpProxyUserName : "+httpProxyUserName+
				"httpProxyPassword : "+(httpProxyPassword.isEmpty() ? "" : "****")+
				"dms.maxconnection : "+maxConnection);
		
		
		
		PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();
		// The same limit caps both the whole pool and each route; with a single DMS host, 10 means
		// at most 10 concurrent requests, and further callers wait for a free connection.
		connectionManager.setMaxTotal(Integer.parseInt(maxConnection));
		connectionManager.setDefaultMaxPerRoute(Integer.parseInt(maxConnection));
	
		CredentialsProvider credsProvider = null;
		HttpHost myProxy = null;
		
		// A proxy is used only when both host and port are set; a host without a port, or a port
		// without a host, means direct connections.
		if (httpProxyHost.isEmpty() || httpProxyPort.isEmpty()) {
        	/*
        	 * No Proxy 
        	 */
        } else {
        	/*
        	 * Proxy Enabled for HTTP Traffic
        	 */
        	int port = Integer.parseInt(httpProxyPort);
        	
        	// Credentials are registered for the proxy's host and port even when the user name and
        	// password are empty strings.
        	credsProvider = new BasicCredentialsProvider();
	        credsProvider.setCredentials(
	                new AuthScope(httpProxyHost, port),
	                new UsernamePasswordCredentials(httpProxyUserName, httpProxyPassword));
	        myProxy = new HttpHost(httpProxyHost, port);
        	
        }
		HttpClientBuilder clientBuilder = HttpClientBuilder.create();
	
		if (myProxy != null) {
			clientBuilder.setProxy(myProxy);
		}
		if (credsProvider != null) {
			clientBuilder.setDefaultCredentialsProvider(credsProvider);
		}
		clientBuilder.setConnectionManager(connectionManager);
		clientBuilder.disableCookieManagement();
		
		HttpClient httpClient = clientBuilder.build();
		HttpComponentsClientHttpRequestFactory httpFactory = new HttpComponentsClientHttpRequestFactory();
		httpFactory.setHttpClient(httpClient);
		// Streams request bodies instead of buffering them in memory, so uploadPart can send a
		// large InputStream without holding all of it.
		httpFactory.setBufferRequestBody(false);
		// HttpClient treats a connect timeout of zero as no timeout.
		httpFactory.setConnectTimeout(0);


		return httpFactory;
	}
	
	/**
	 * Sends the whole stream as part 1 of a one-part upload, passing -1 as partSize. The id
	 * returned by completion must equal the one from start, otherwise a DMSClientException is
	 * thrown.
	 */
	@Override
	public String uploadFile(String authToken, String fileName, String fileHash, InputStream inputStream,
			Map<String, String> fileAttr) throws DMSClientException, IOException {
		// Call start Multipart upload with number parts as 1
		String fileIdStart = startMultipartUpload(authToken, fileName, fileHash, 1, -1, fileAttr);
		// Upload the part
		uploadPart(authToken, fileIdStart, 1, inputStream);
		
		// Complete Multipart upload
		String fileIdComplete = completeMultipartUpload(authToken, fileIdStart, fileName, fileHash, 1);
		
		if (!fileIdComplete.equals(fileIdStart)) {
			throw new DMSClientException("Inappropriate Response");
		}
		
		return fileIdComplete;
	}


	/**
	 * POSTs fileAttr as the body, declared as JSON, to /file with upload_status=start and the hash
	 * as a header. The response must echo the requested file name; fileName must be non-null
	 * because it is compared with equals.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public String startMultipartUpload(String authToken, String fileName, String fileHash, int numParts, long partSize,
			Map<String, String> fileAttr) throws DMSClientException {
		
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put(DMS_PARAMS.FILE_NAME.getValue(), fileName);
		queryParams.put(DMS_PARAMS.NUM_PARTS.getValue(), String.valueOf(numParts));
		queryParams.put(DMS_PARAMS.UPLOAD_STATUS.getValue(), UPLOAD_STATUS.START.getValue());
		queryParams.put(DMS_PARAMS.PART_SIZE.getValue(), String.valueOf(partSize));

		Map<String, String> headerParams = new HashMap<String, String>();
		headerParams.put(DMS_PARAMS.AUTH_TOKEN.getValue(), authToken);
		headerParams.put(DMS_PARAMS.FILE_HASH.getValue(), fileHash);
		headerParams.put(CONTENT_TYPE, MediaType.APPLICATION_JSON_UTF8_VALUE);

		// Get Response
		ResponseEntity<Map> response = restExecutor.sendStaticRequest(HttpMethod.POST, uploadFileURL, null, queryParams, headerParams,
				fileAttr, Map.class);
		
		// Get File ID from the response.
		String fileIdResponse = (String) response.getBody().get(DMS_PARAMS.FILE_ID.getValue());
		String fileNameResponse = (String) response.getBody().get(DMS_PARAMS.FILE_NAME.getValue());
		
		if (!fileName.equals(fileNameResponse)) {
			throw new DMSClientException("File Name in Request and Reponse should be equal.");
		}
		
		return fileIdResponse;
	}

	/**
	 * PUTs the raw stream as application/octet-stream to the part URL; the InputStreamResource
	 * wrapper lets the request factory stream it as the body. The returned file_id is not compared
	 * with fileId.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public String uploadPart(String authToken, String fileId, int partNumber, InputStream part)
			throws DMSClientException, IOException {

		Map<String, String> uriParams = new HashMap<>();
		uriParams.put(DMS_PARAMS.FILE_ID.getValue(), fileId);
		uriParams.put(DMS_PARAMS.PART_NUM.getValue(), String.valueOf(partNumber));

		Map<String, String> headerParams = new HashMap<String, String>();
		headerParams.put(DMS_PARAMS.AUTH_TOKEN.getValue(), authToken);
		headerParams.put(CONTENT_TYPE, MediaType.APPLICATION_OCTET_STREAM_VALUE);
		
		// Convert stream 
		InputStreamResource inputStreamResource = new InputStreamResource(part);

		// Get Response
		ResponseEntity<Map> response = restExecutor.sendStaticRequest(HttpMethod.PUT, uploadPartURL, uriParams, null, headerParams, inputStreamResource,
				Map.class);

		// Get File ID from the response.
		String fileIdResponse = (String) response.getBody().get(DMS_PARAMS.FILE_ID.getValue());
		
		return fileIdResponse;
	}

	/**
	 * POSTs to the same /file endpoint as start, told apart by upload_status=complete and by
	 * carrying file_id, with no body.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public String completeMultipartUpload(String authToken, String fileId, String fileName, String fileHash, int numParts)
			throws DMSClientException {
		
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put(DMS_PARAMS.FILE_NAME.getValue(), fileName);
		queryParams.put(DMS_PARAMS.FILE_ID.getValue(), fileId);
		queryParams.put(DMS_PARAMS.NUM_PARTS.getValue(), String.valueOf(numParts));
		queryParams.put(DMS_PARAMS.UPLOAD_STATUS.getValue(), UPLOAD_STATUS.COMPLETE.getValue());

		Map<String, String> headerParams = new HashMap<String, String>();
		headerParams.put(DMS_PARAMS.AUTH_TOKEN.getValue(), authToken);
		headerParams.put(DMS_PARAMS.FILE_HASH.getValue(), fileHash);
		
		try {
		// Get Response
			ResponseEntity<Map> response = restExecutor.sendStaticRequest(HttpMethod.POST, uploadFileURL, null, queryParams, headerParams,
					null, Map.class);
			
			// Get File ID from the response.
			String fileIdResponse = (String) response.getBody().get(DMS_PARAMS.FILE_ID.getValue());
			String fileNameResponse = (String) response.getBody().get(DMS_PARAMS.FILE_NAME.getValue());
			
			if (!fileName.equals(fileNameResponse)) {
				throw new DMSClientException("File Name in Request and Reponse should be equal.");
			}
			
			return fileIdResponse;
		} catch (DMSClientException exception){
			//On a 5xx server error, poll the list API by fileId once a minute to see if the upload completed anyway
			try {
				// Integer division maps a status to its class: 503/100 is 5 and polling starts. A
				// name mismatch raised above uses the message-only constructor, so its status is
				// 0, 0/100 is 0 and it is rethrown at once.
				int error = exception.getStatus()/100;
				if(error == 5) {
					logger.error("Server Error Found. Trying for {} minutes.", TIMEOUT_MIN);
					System.out.println("Server Error Found. Trying for "+TIMEOUT_MIN+" minutes.");
					int i =0;
					while(i<TIMEOUT_MIN) {
						System.out.println("Attempt : "+i);
						logger.info("Attempt : {}", i);
						try {
							// Filters the listing on the exact file id; a non-empty result is
							// taken as proof that completion succeeded, and the first match's id
							// is returned.
							Term term1 = new Term(QUERY_FILTERS.FILE_ID.getValue(),fileId);
							List<Term> terms = new ArrayList<Term>();
							terms.add(term1);
							Must must = new Must();
							must.setTerms(terms);
							Query query = new Query(must);

							// Call List API here
							List<FileInfo> searchResult = list(authToken, query);
							if(searchResult!=null && !searchResult.isEmpty()) {
							long searchId = searchResult.iterator().next().getFileId();
							System.out.println("Polling succeed in iteration : "+i);
							logger.info("Polling succeed in iteration : {}", i);
							return String.valueOf(searchId);
							}
						} catch (Exception e) {
							// Any listing failure is only logged, so one bad poll does not end the
							// loop.
							System.out.println("Failed in List "+e.getMessage());
							logger.error("Failed in List {}" , e.getMessage());
						}
						// Sleeps one minute even after the final attempt, so 45 misses take about
						// 45 minutes before the exception is rethrown.
						Thread.sleep(1000*60);	
						i++;
					}
					logger.error("Tried to complete the call in {} minutes but failed. ", TIMEOUT_MIN);
					System.out.println("Tried to complete the call in "+TIMEOUT_MIN+" minutes but failed.");
				}
			} catch (InterruptedException e) {
				// Restores the interrupt flag, then rethrows the original server error, ending
				// polling early.
				Thread.currentThread().interrupt();
				throw exception;
			}
			
			throw exception;
		}
		
	}

	@Override
	public void downloadFile(String authToken, String fileId, DataListener<InputStream> dataListener)
			throws DMSClientException {
		
		// Passing -1 for both bounds means no range parameters are sent, so the whole file is
		// requested.
		sendDownloadFileRequest(authToken, fileId, -1, -1, dataListener);
	}

	@Override
	public void downloadFile(String authToken, String fileId, long start, long end, DataListener<InputStream> dataListener)
			throws DMSClientException {

		sendDownloadFileRequest(authToken, fileId, start, end, dataListener);
	}
	
	private void sendDownloadFileRequest(String authToken, String fileId, long start, long end, DataListener<InputStream> listener)
			throws DMSClientException {
		
		Map<String, String> uriParams = new HashMap<>();
		uriParams.put(DMS_PARAMS.FILE_ID.getValue(), fileId);
		
		Map<String, String> headerParams = new HashMap<String, String>();
		headerParams.put(DMS_PARAMS.AUTH_TOKEN.getValue(), authToken);
		
		Map<String, String> queryParams = new HashMap<>();
		// A range is sent only when both bounds are set; if just one is -1 the full file is
		// requested. For start 0 and end 99 the query carries start=0 and end=99, unchanged.
		if (start != -1 && end != -1) {
			queryParams.put(DMS_PARAMS.START_RANGE.getValue(), String.valueOf(start));
			queryParams.put(DMS_PARAMS.END_RANGE.getValue(), String.valueOf(end));
		}
		
		ResponseExtractor<Void> responseExtractor = new ResponseExtractor<Void>() {

			@Override
			public Void extractData(ClientHttpResponse response) throws IOException {
				// The stream belongs to the open response, which RestTemplate closes once this
				// extractor returns, so the listener must consume it inside processData.
				InputStream stream = response.getBody();

				listener.processData(stream);
				
				return null;
			}
		};

		restExecutor.sendListenerRequest(HttpMethod.GET, downloadFileURL, uriParams, queryParams, headerParams, 
				responseExtractor);
	}

	@Override
	public List<FileInfo> list(String authToken) throws DMSClientException {
		return list(authToken, null);
	}
	
	@Override
	public List<FileInfo> list(String authToken, Query query) throws DMSClientException {
		
		try {
			
			Map<String, String> headerParams = new HashMap<String, String>();
			headerParams.put(DMS_PARAMS.AUTH_TOKEN.getValue(), authToken);
			
			Map<String, String> queryParams = null; 
			// A null query leaves queryParams null and the listing unfiltered; otherwise Jackson
			// serializes the Query into one JSON string sent as the query parameter.
			if (query != null) {
				queryParams = new HashMap<>();
				ObjectMapper mapper = new ObjectMapper();				
				
				String queryString = mapper.writeValueAsString(query);
				queryParams.put(DMS_PARAMS.QUERY.getValue(), queryString);

			}
		
			ResponseEntity<FileInfo[]> response = restExecutor.sendStaticRequest(HttpMethod.GET, listFileURL, null, 
					queryParams, headerParams, null, FileInfo[].class);
			
			FileInfo[] list = response.getBody();
			
			// Arrays.asList wraps the response array in a fixed-size list, so callers cannot add
			// or remove elements.
			return Arrays.asList(list);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
			// The Jackson failure is printed and replaced by a message-only DMSClientException,
			// which carries status 0.
			throw new DMSClientException("Unable to Create JSON");
		}

		
	}

	
	@Override
	public void deleteFile(String authToken, String fileId) throws DMSClientException {
		Map<String, String> uriParams = new HashMap<>();
		uriParams.put(DMS_PARAMS.FILE_ID.getValue(), fileId);
		
		Map<String, String> headerParams = new HashMap<String, String>();
		headerParams.put(DMS_PARAMS.AUTH_TOKEN.getValue(), authToken);
		
		// Void.class is passed because no response body is read.
		restExecutor.sendStaticRequest(HttpMethod.DELETE, removeFileURL, uriParams, null, headerParams, null,
				Void.class);
	}

	@Override
	public FileInfo saveOrUpdateAttributes(String authToken, String fileId,
			Map<String, String> attributes) throws DMSClientException {
		Map<String, String> uriParams = new HashMap<>();
		uriParams.put(DMS_PARAMS.FILE_ID.getValue(), fileId);
		
		Map<String, String> headerParams = new HashMap<String, String>();
		headerParams.put(DMS_PARAMS.AUTH_TOKEN.getValue(), authToken);
		headerParams.put(CONTENT_TYPE, MediaType.APPLICATION_JSON_UTF8_VALUE);
		
		// The attribute map is sent as the JSON body of a PUT, and the server's FileInfo is
		// returned as received.
		ResponseEntity<FileInfo> response = restExecutor.sendStaticRequest(HttpMethod.PUT, addRemoveAttributeURL, uriParams, null, headerParams,
				attributes, FileInfo.class);
		
		return response.getBody();
	}

	@Override
	public FileInfo removeAttributes(String authToken, String fileId,
			Set<String> attributesKey) throws DMSClientException {
		Map<String, String> uriParams = new HashMap<>();
		uriParams.put(DMS_PARAMS.FILE_ID.getValue(), fileId);
		
		Map<String, String> headerParams = new HashMap<String, String>();
		headerParams.put(DMS_PARAMS.AUTH_TOKEN.getValue(), authToken);
		headerParams.put(CONTENT_TYPE, MediaType.APPLICATION_JSON_UTF8_VALUE);
		
		// Removal uses DELETE on the same URL as updates, with the key set as the JSON body.
		ResponseEntity<FileInfo> response = restExecutor.sendStaticRequest(HttpMethod.DELETE, addRemoveAttributeURL, uriParams, null, headerParams,
				attributesKey, FileInfo.class);
		
		return response.getBody();
	}
}
