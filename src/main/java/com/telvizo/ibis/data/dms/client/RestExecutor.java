/*
 * Sends HTTP requests to a DMS server through a shared RestTemplate, resolving each URL as the
 * configured base path plus a caller-supplied path. sendStaticRequest exchanges an optional body
 * for a typed ResponseEntity. sendListenerRequest sends headers only and hands the raw response to
 * a caller's ResponseExtractor. Both build URIs and headers the same way and send client and
 * server HTTP errors through exceptionHandler, which logs them and rethrows them as
 * DMSClientException.
 */
package com.telvizo.ibis.data.dms.client;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequest;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RequestCallback;
import org.springframework.web.client.ResponseExtractor;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

public class RestExecutor {
	private static Logger logger = LoggerFactory.getLogger(RestExecutor.class);
	private RestTemplate restTemplate;
	private String dmsBasePath;

	public RestExecutor(RestTemplate restTemplate,
			final String dmsBasePath) {
		this.restTemplate = restTemplate;
		this.dmsBasePath = dmsBasePath;
	}

	/**
	 * Fills path variables, query parameters and headers, then calls exchange with bodyParams as
	 * the entity body, and responseType drives conversion of the reply; an HTTP error reply caught
	 * below never returns normally.
	 */
	public <T> ResponseEntity<T> sendStaticRequest(final HttpMethod method,
			final String apiURL, final Map<String, String> uriParams,
			final Map<String, String> queryParams,
			final Map<String, String> headerParams, final Object bodyParams,
			Class<T> responseType) throws DMSClientException {

		try {
			// HTTP Request Starts
			String url = dmsBasePath + apiURL;

			final UriComponentsBuilder builder = UriComponentsBuilder
					.fromUriString(url);

			// Path variables are only collected here and substituted when the URI is built; an
			// entry with a null key or value is skipped, as in the query and header loops.
			Map<String, Object> uriParamsRequest = new HashMap<String, Object>();
			if (uriParams != null) {
				for (Entry<String, String> entry : uriParams.entrySet()) {
					if (entry.getKey() != null && entry.getValue() != null) {
						uriParamsRequest.put(entry.getKey(), entry.getValue());
					}
				}
			}
			// Each non-null pair becomes a query parameter, e.g. {"page":"2","sort":null} adds
			// only ?page=2.
			if (queryParams != null) {
				for (Entry<String, String> entry : queryParams.entrySet()) {
					if (entry.getKey() != null && entry.getValue() != null) {
						builder.queryParam(entry.getKey(), entry.getValue());
					}
				}
			}

			URI uri = null;
			// With no path variables the URI is built and then encoded; otherwise encode() runs on
			// the template before buildAndExpand, so substituted values are strictly encoded and a
			// '/' inside a value becomes %2F instead of splitting the path.
			if (uriParamsRequest.isEmpty()) {
				uri = builder.build().encode().toUri();
			} else {
				uri = builder.encode().buildAndExpand(uriParamsRequest)
						.toUri();
			}

			MultiValueMap<String, String> requestHeaders = new LinkedMultiValueMap<String, String>();
			if (headerParams != null) {
				for (Entry<String, String> entry : headerParams.entrySet()) {
					if (entry.getKey() != null && entry.getValue() != null) {
						requestHeaders.add(entry.getKey(), entry.getValue());
					}
				}
			}
			// The entity carries the body, which may be null, plus the filtered headers;
			// RestTemplate's message converters serialize the body.
			HttpEntity<Object> request = new HttpEntity<Object>(bodyParams,
					requestHeaders);

			// With RestTemplate's default error handler, 4xx and 5xx replies surface as the two
			// exceptions caught below, while other failures such as I/O errors propagate
			// unchanged.
			ResponseEntity<T> response = restTemplate.exchange(uri, method,
					request, responseType);
			return response;
		} catch (HttpClientErrorException | HttpServerErrorException errorException) {
			errorException.printStackTrace();
			String responseBody = errorException.getResponseBodyAsString();
			this.exceptionHandler(responseBody,
					errorException.getStatusCode(),
					errorException.getStatusText());
			// exceptionHandler throws on every path, so this return only satisfies the compiler.
			return null;
		}
	}

	/**
	 * Builds the URI and headers as sendStaticRequest does, but sends no body; the caller's
	 * extractor reads the response while it is still open, so it can stream the content, and
	 * whatever it returns is returned here.
	 */
	public <T> T sendListenerRequest(final HttpMethod method,
			final String apiURL, final Map<String, String> uriParams,
			final Map<String, String> queryParams,
			final Map<String, String> headerParams,
			ResponseExtractor<T> responseExtractor) throws DMSClientException {
		try {
			// HTTP Request Starts
			String url = dmsBasePath + apiURL;

			final UriComponentsBuilder builder = UriComponentsBuilder
					.fromUriString(url);

			Map<String, Object> uriParamsRequest = new HashMap<String, Object>();

			if (uriParams != null) {
				for (Entry<String, String> entry : uriParams.entrySet()) {
					if (entry.getKey() != null && entry.getValue() != null) {
						uriParamsRequest.put(entry.getKey(), entry.getValue());
					}
				}
			}

			if (queryParams != null) {
				for (Entry<String, String> entry : queryParams.entrySet()) {
					if (entry.getKey() != null && entry.getValue() != null) {
						builder.queryParam(entry.getKey(), entry.getValue());
					}
				}
			}

			URI uri = null;
			if (uriParamsRequest.isEmpty()) {
				uri = builder.build().encode().toUri();
			} else {
				uri = builder.encode().buildAndExpand(uriParamsRequest)
						.toUri();
			}

			final MultiValueMap<String, String> requestHeaders = new LinkedMultiValueMap<String, String>();

			if (headerParams != null) {
				for (Entry<String, String> entry : headerParams.entrySet()) {
					if (entry.getKey() != null && entry.getValue() != null) {
						requestHeaders.add(entry.getKey(), entry.getValue());
					}
				}
			}

			// Copies the collected headers onto the outgoing request before it is sent; putAll
			// replaces any header of the same name already present.
			RequestCallback requestCallback = new RequestCallback() {

				@Override
				public void doWithRequest(ClientHttpRequest request)
						throws IOException {
					request.getHeaders().putAll(requestHeaders);
				}
			};

			return restTemplate.execute(uri, method, requestCallback,
					responseExtractor);
		} catch (HttpClientErrorException | HttpServerErrorException errorException) {
			errorException.printStackTrace();
			String responseBody = errorException.getResponseBodyAsString();
			this.exceptionHandler(responseBody,
					errorException.getStatusCode(),
					errorException.getStatusText());
			return null;
		}

	}

	/**
	 * Always ends by throwing DMSClientException. The body is read as a flat JSON object of
	 * strings: for 401 the message comes from "error_description" and the code is AccessDenied,
	 * otherwise they come from "message" and "code". A body Jackson cannot read, such as plain
	 * text, yields an exception quoting the raw body with a null code.
	 */
	private void exceptionHandler(String jsonResponse, HttpStatus statusCode,
			String statusText) throws DMSClientException {

		logger.error("HTTP Error Status Code : {} ", statusCode);
		logger.error("HTTP Error Status Text : {} ", statusText);
		logger.error("JSON RESPONSE : {} ", jsonResponse);

		System.out.println("HTTP Error Status Code : " + statusCode);
		System.out.println("HTTP Error Status Text : " + statusText);
		System.out.println("JSON RESPONSE : " + jsonResponse);

		Map<String, String> response;

		// JSON Parsing starts
		ObjectMapper objectMapper = new ObjectMapper();
		try {

			int status = statusCode.value();
			String error = statusText;

			response = objectMapper.readValue(jsonResponse,
					new TypeReference<Map<String, String>>() {
					});

			String message;
			String dmsErrorCode;
			if (statusCode==HttpStatus.UNAUTHORIZED) {
				message = response.get("error_description");
				dmsErrorCode = DMSClientException.DmsErrorCode.AccessDenied.toString();
			}
			else {
				message = response.get("message");
				dmsErrorCode = response.get("code");
			}
			// A missing key gives a null message or code rather than a failure.
			throw new DMSClientException(message, status, error, dmsErrorCode);
		} catch (IOException ioException) {

			logger.error("Failed to Parse the Response");
			System.out.println("Failed to Parse the Response");
			ioException.printStackTrace();
			throw new DMSClientException("Native Response : " + jsonResponse
					+ "; Error : Unable to Parse Response Body",
					statusCode.value(), statusText, null);
		}
	}
}
