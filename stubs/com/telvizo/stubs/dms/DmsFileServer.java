/*
 * Stand-in for the data-management file server that com.telvizo.ibis.data.dms.client.DMSClientImpl
 * talks to (the server itself is outside this code). A JDK HttpServer on 127.0.0.1 with the routes
 * the client calls: multipart upload (POST /file start and complete, PUT /file/{id}/part/{n}),
 * download whole or a byte range (GET /file/{id}?start=&end=, end inclusive), listing with the
 * AND/OR term queries of pojo/Query (GET /file?query=), DELETE /file/{id} and
 * PUT/DELETE /file/{id}/attributes. Every call must carry the token it is given in the
 * Authorization header. Files, parts and attributes are kept on disk, one folder per file id.
 *
 * Start: java -cp ... com.telvizo.stubs.dms.DmsFileServer <storage folder> <port> <token>
 */
package com.telvizo.stubs.dms;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * A small file server on 127.0.0.1 that keeps uploaded files and their attributes in a folder.
 */
public class DmsFileServer {

	private static final Pattern FILE_PATH = Pattern.compile("/file/(\\d+)(/part/(\\d+)|/attributes)?/?");

	private static final String META = "meta.json";

	private static final String DATA = "data";

	private final ObjectMapper mapper = new ObjectMapper();

	private final Path storage;

	private final String token;

	private final HttpServer server;

	private long lastId;

	/** An error sent back as the client parses it: status, code and message. */
	private static class DmsError extends Exception {

		private static final long serialVersionUID = 1L;

		private final int status;

		private final String code;

		/** An error with the HTTP status, the client's error code and a message. */
		DmsError(int status, String code, String message) {
			super(message);
			this.status = status;
			this.code = code;
		}
	}

	/**
	 * Makes the server on 127.0.0.1; {@link #start()} starts it.
	 *
	 * @param storage the folder that keeps the files
	 * @param port the port, 0 for a free one
	 * @param token the value the Authorization header must have
	 * @throws IOException if the folder or the port can't be had
	 */
	public DmsFileServer(Path storage, int port, String token) throws IOException {
		this.storage = Files.createDirectories(storage);
		this.token = token;
		try (Stream<Path> dirs = Files.list(storage)) {
			lastId = dirs.map(p -> p.getFileName().toString()).filter(n -> n.matches("\\d+"))
					.mapToLong(Long::parseLong).max().orElse(System.currentTimeMillis());
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/file", this::handle);
	}

	/** Starts serving. */
	public void start() {
		server.start();
	}

	/** Stops serving. */
	public void stop() {
		server.stop(0);
	}

	/**
	 * @return the port the server listens on
	 */
	public int getPort() {
		return server.getAddress().getPort();
	}

	/**
	 * Starts the server.
	 *
	 * @param args storage folder, port, token
	 * @throws IOException if the server can't start
	 */
	public static void main(String[] args) throws IOException {
		if (args.length < 3) {
			System.err.println("Usage: DmsFileServer <storage folder> <port> <token>");
			System.exit(2);
		}
		DmsFileServer s = new DmsFileServer(Paths.get(args[0]), Integer.parseInt(args[1]), args[2]);
		s.start();
		System.out.println("DMS file server stand-in on http://127.0.0.1:" + s.getPort());
	}

	/**
	 * Answers one request, sending errors as JSON.
	 */
	private synchronized void handle(HttpExchange ex) throws IOException {
		try {
			byte[] body = ex.getRequestBody().readAllBytes();
			if (!token.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
				Map<String, String> err = new LinkedHashMap<>();
				err.put("error", "invalid_token");
				err.put("error_description", "Invalid access token");
				sendJson(ex, 401, err);
				return;
			}
			route(ex, body);
		} catch (DmsError e) {
			Map<String, String> err = new LinkedHashMap<>();
			err.put("code", e.code);
			err.put("message", e.getMessage());
			sendJson(ex, e.status, err);
		} catch (RuntimeException e) {
			Map<String, String> err = new LinkedHashMap<>();
			err.put("code", "InternalError");
			err.put("message", String.valueOf(e));
			sendJson(ex, 500, err);
		} finally {
			ex.close();
		}
	}

	/** Sends the request to the upload, list, part, download, delete or attributes work. */
	private void route(HttpExchange ex, byte[] body) throws IOException, DmsError {
		String method = ex.getRequestMethod();
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		if (path.equals("/file") || path.equals("/file/")) {
			if (method.equals("POST")) {
				upload(ex, q, body);
			} else if (method.equals("GET")) {
				sendJson(ex, 200, list(q.get("query")));
			} else {
				throw new DmsError(405, "InvalidParameter", "Method not allowed: " + method);
			}
			return;
		}
		Matcher m = FILE_PATH.matcher(path);
		if (!m.matches()) {
			throw new DmsError(404, "ResourceNotFound", "No such path: " + path);
		}
		String id = m.group(1);
		Path dir = storage.resolve(id);
		Map<String, Object> meta = readMeta(dir);
		if (m.group(3) != null && method.equals("PUT")) {
			int part = Integer.parseInt(m.group(3));
			if (!"start".equals(meta.get("upload_status")) || part < 1 || part > ((Number) meta.get("num_parts")).intValue()) {
				throw new DmsError(400, "InvalidParameter", "Part " + part + " can't be taken for file " + id);
			}
			Files.write(dir.resolve("part-" + part), body);
			sendJson(ex, 200, Map.of("file_id", id, "part_num", String.valueOf(part)));
		} else if (m.group(2) == null && method.equals("GET")) {
			download(ex, dir, meta, q);
		} else if (m.group(2) == null && method.equals("DELETE")) {
			try (Stream<Path> files = Files.walk(dir)) {
				for (Path p : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
					Files.delete(p);
				}
			}
			ex.sendResponseHeaders(204, -1);
		} else if ("/attributes".equals(m.group(2)) && (method.equals("PUT") || method.equals("DELETE"))) {
			@SuppressWarnings("unchecked")
			Map<String, String> attrs = (Map<String, String>) meta.get("attributes");
			if (method.equals("PUT")) {
				attrs.putAll(mapper.readValue(body, mapper.getTypeFactory().constructMapType(Map.class, String.class, String.class)));
			} else {
				for (JsonNode key : mapper.readTree(body)) {
					attrs.remove(key.asText());
				}
			}
			meta.put("modified", System.currentTimeMillis());
			writeMeta(dir, meta);
			sendJson(ex, 200, fileInfo(id, meta));
		} else {
			throw new DmsError(405, "InvalidParameter", "Method not allowed: " + method + " " + path);
		}
	}

	/**
	 * Starts (records name, hash, parts and attributes) or completes (joins the parts) an upload.
	 */
	private void upload(HttpExchange ex, Map<String, String> q, byte[] body) throws IOException, DmsError {
		String status = q.get("upload_status");
		String name = q.get("file_name");
		int numParts = parseInt(q.get("num_parts"), "num_parts");
		String id;
		if ("start".equals(status)) {
			if (name == null || numParts < 1) {
				throw new DmsError(400, "InvalidParameter", "file_name and num_parts are needed");
			}
			id = String.valueOf(++lastId);
			Path dir = Files.createDirectory(storage.resolve(id));
			Map<String, Object> meta = new LinkedHashMap<>();
			meta.put("name", name);
			meta.put("hash", ex.getRequestHeaders().getFirst("file_hash"));
			meta.put("num_parts", numParts);
			meta.put("part_size", q.get("part_size"));
			meta.put("upload_status", "start");
			meta.put("created", System.currentTimeMillis());
			meta.put("modified", meta.get("created"));
			meta.put("attributes", body.length == 0 ? new LinkedHashMap<>() : mapper.readValue(body, Map.class));
			writeMeta(dir, meta);
		} else if ("complete".equals(status)) {
			id = q.get("file_id");
			if (id == null || !id.matches("\\d+")) {
				throw new DmsError(400, "InvalidParameter", "file_id is needed");
			}
			Path dir = storage.resolve(id);
			Map<String, Object> meta = readMeta(dir);
			if (!"start".equals(meta.get("upload_status")) || !meta.get("name").equals(name)
					|| ((Number) meta.get("num_parts")).intValue() != numParts) {
				throw new DmsError(400, "InvalidParameter", "The upload of " + id + " doesn't match");
			}
			Path tmp = dir.resolve(DATA + ".tmp");
			Files.deleteIfExists(tmp);
			Files.createFile(tmp);
			for (int i = 1; i <= numParts; i++) {
				Path part = dir.resolve("part-" + i);
				if (!Files.exists(part)) {
					throw new DmsError(400, "InvalidContent", "Part " + i + " of " + id + " is missing");
				}
				Files.write(tmp, Files.readAllBytes(part), StandardOpenOption.APPEND);
			}
			Files.move(tmp, dir.resolve(DATA), StandardCopyOption.REPLACE_EXISTING);
			for (int i = 1; i <= numParts; i++) {
				Files.delete(dir.resolve("part-" + i));
			}
			String hash = ex.getRequestHeaders().getFirst("file_hash");
			if (hash != null) {
				meta.put("hash", hash);
			}
			meta.put("upload_status", "complete");
			meta.put("modified", System.currentTimeMillis());
			writeMeta(dir, meta);
		} else {
			throw new DmsError(400, "InvalidParameter", "upload_status must be start or complete");
		}
		Map<String, String> res = new LinkedHashMap<>();
		res.put("file_id", id);
		res.put("file_name", name);
		sendJson(ex, 200, res);
	}

	/**
	 * Sends the whole file, or the bytes from start to end (both included).
	 */
	private void download(HttpExchange ex, Path dir, Map<String, Object> meta, Map<String, String> q)
			throws IOException, DmsError {
		if (!"complete".equals(meta.get("upload_status"))) {
			throw new DmsError(404, "ResourceNotFound", "File " + dir.getFileName() + " is not complete");
		}
		Path data = dir.resolve(DATA);
		long size = Files.size(data);
		long start = 0;
		long end = size - 1;
		if (q.containsKey("start") || q.containsKey("end")) {
			start = parseLong(q.get("start"), "start");
			end = Math.min(parseLong(q.get("end"), "end"), size - 1);
			if (start < 0 || start > end) {
				throw new DmsError(416, "InvalidRange", "Range " + q.get("start") + "-" + q.get("end") + " is outside 0-" + (size - 1));
			}
		}
		long length = end - start + 1;
		ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
		ex.sendResponseHeaders(200, length == 0 ? -1 : length);
		if (length == 0) {
			return;
		}
		try (RandomAccessFile f = new RandomAccessFile(data.toFile(), "r"); OutputStream out = ex.getResponseBody()) {
			f.seek(start);
			byte[] buf = new byte[65536];
			long left = length;
			while (left > 0) {
				int n = f.read(buf, 0, (int) Math.min(buf.length, left));
				out.write(buf, 0, n);
				left -= n;
			}
		}
	}

	/**
	 * Lists the complete files that the query (null for all) matches.
	 */
	private List<Map<String, Object>> list(String queryJson) throws IOException, DmsError {
		JsonNode query = queryJson == null ? null : mapper.readTree(queryJson);
		List<Map<String, Object>> result = new ArrayList<>();
		List<Path> dirs;
		try (Stream<Path> s = Files.list(storage)) {
			dirs = s.filter(p -> Files.exists(p.resolve(META))).sorted().toList();
		}
		for (Path dir : dirs) {
			Map<String, Object> meta = readMeta(dir);
			if (!"complete".equals(meta.get("upload_status"))) {
				continue;
			}
			Map<String, Object> info = fileInfo(dir.getFileName().toString(), meta);
			if (query == null || (all(query.get("AND"), info, true) && all(query.get("OR"), info, false))) {
				result.add(info);
			}
		}
		return result;
	}

	/**
	 * Tells whether all (AND) or any (OR) of the terms match the file; true when there are no terms.
	 */
	private boolean all(JsonNode terms, Map<String, Object> info, boolean and) throws DmsError {
		if (terms == null || terms.isNull() || terms.size() == 0) {
			return true;
		}
		for (JsonNode clause : terms) {
			JsonNode term = clause.get("term");
			if (term == null || term.size() != 1) {
				throw new DmsError(400, "InvalidParameter", "Only term clauses are supported: " + clause);
			}
			String key = term.fieldNames().next();
			Object actual;
			if (key.startsWith("File-Attributes.")) {
				actual = ((Map<?, ?>) info.get("File-Attributes")).get(key.substring("File-Attributes.".length()));
			} else if (key.equals("File-Id") || key.equals("File-Name") || key.equals("Content-Length")) {
				actual = info.get(key);
			} else {
				throw new DmsError(400, "InvalidParameter", "Unknown query key: " + key);
			}
			boolean match = actual != null && wildcard(term.get(key).asText()).matcher(actual.toString()).matches();
			if (match != and) {
				return match;
			}
		}
		return and;
	}

	/** A value where '*' stands for any characters. */
	private static Pattern wildcard(String value) {
		List<String> pieces = new ArrayList<>();
		for (String piece : value.split("\\*", -1)) {
			pieces.add(Pattern.quote(piece));
		}
		return Pattern.compile(String.join(".*", pieces), Pattern.DOTALL);
	}

	/** The file's metadata as the client's FileInfo reads it. */
	private Map<String, Object> fileInfo(String id, Map<String, Object> meta) throws IOException {
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("File-Id", Long.parseLong(id));
		info.put("File-Hash", meta.get("hash"));
		info.put("File-Name", meta.get("name"));
		info.put("Last-Modified", meta.get("modified"));
		info.put("Created-Date", meta.get("created"));
		Path data = storage.resolve(id).resolve(DATA);
		info.put("Content-Length", Files.exists(data) ? Files.size(data) : 0L);
		info.put("File-Attributes", meta.get("attributes"));
		return info;
	}

	/** Reads a file's metadata; ResourceNotFound when there is none. */
	@SuppressWarnings("unchecked")
	private Map<String, Object> readMeta(Path dir) throws IOException, DmsError {
		Path meta = dir.resolve(META);
		if (!Files.exists(meta)) {
			throw new DmsError(404, "ResourceNotFound", "No file with id " + dir.getFileName());
		}
		return mapper.readValue(meta.toFile(), LinkedHashMap.class);
	}

	/** Writes a file's metadata. */
	private void writeMeta(Path dir, Map<String, Object> meta) throws IOException {
		mapper.writeValue(dir.resolve(META).toFile(), meta);
	}

	/** Sends the body as JSON with the status. */
	private void sendJson(HttpExchange ex, int status, Object body) throws IOException {
		byte[] bytes = mapper.writeValueAsBytes(body);
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Splits a raw query string; '+' stays a plus, as the client sends it unencoded. */
	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				q.put(decode(key), decode(value));
			}
		}
		return q;
	}

	/** Decodes the %-escapes of a query part. */
	private static String decode(String s) {
		return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
	}

	/** Reads a number parameter; InvalidParameter when it is not one. */
	private static int parseInt(String s, String name) throws DmsError {
		return (int) parseLong(s, name);
	}

	/** Reads a number parameter; InvalidParameter when it is not one. */
	private static long parseLong(String s, String name) throws DmsError {
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			throw new DmsError(400, "InvalidParameter", name + " must be a number: " + s);
		}
	}
}
