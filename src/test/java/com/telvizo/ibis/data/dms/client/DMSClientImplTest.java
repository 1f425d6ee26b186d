/*
 * Starts DmsFileServer in-process on a temporary storage folder and drives one DMSClientImpl
 * through upload, multipart upload, listing with Must and Should queries, whole and ranged
 * download, attribute changes, deletion and a request with a wrong token. Each step relies on the
 * server state left by the steps before it, so the calls must stay in this order: the first
 * listing, for instance, expects exactly the two uploaded files. Small helpers build an all-terms
 * query, take file names, collect downloaded bytes and join byte arrays. The server is stopped in
 * finally whether or not an assertion fails.
 */
package com.telvizo.ibis.data.dms.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telvizo.ibis.data.dms.client.DMSClient.QUERY_FILTERS;
import com.telvizo.ibis.data.dms.client.pojo.FileInfo;
import com.telvizo.ibis.data.dms.client.pojo.Must;
import com.telvizo.ibis.data.dms.client.pojo.Query;
import com.telvizo.ibis.data.dms.client.pojo.Should;
import com.telvizo.ibis.data.dms.client.pojo.Term;
import com.telvizo.stubs.dms.DmsFileServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs {@link DMSClientImpl} against the file server stand-in, started in-process on a free port.
 */
class DMSClientImplTest {

	/**
	 * The server is started with this value and every accepted call passes it; any other value is
	 * refused.
	 */
	private static final String TOKEN = "Bearer test-token";

	/**
	 * Uploads two files (one in three parts), lists and queries them, downloads one whole and a
	 * byte range of the other, sets and removes attributes, deletes, uploads a file whose name holds
	 * characters that a URL reserves, and is refused a wrong token.
	 */
	@Test
	void storesListsDownloadsAndDeletes(@TempDir Path storage) throws IOException {
		// Port 0 lets the server take a free port, which getPort then reports.
		DmsFileServer server = new DmsFileServer(storage, 0, TOKEN);
		server.start();
		try {
			DMSClient client = new DMSClientImpl("http://127.0.0.1:" + server.getPort());
			byte[] report = "sample S1 passed all checks\n".getBytes(StandardCharsets.UTF_8);
			byte[][] parts = { "@read1\nACGT\n".getBytes(StandardCharsets.UTF_8),
					"@read2\nTTGA\n".getBytes(StandardCharsets.UTF_8), "@read3\nCC\n".getBytes(StandardCharsets.UTF_8) };
			// The parts are 12, 12 and 10 bytes, so the joined file is 34 bytes, and the last part
			// is shorter than the part size of 12 given below.
			byte[] reads = concat(parts);

			String reportId = client.uploadFile(TOKEN, "S1_report.txt", "h1", new ByteArrayInputStream(report),
					Map.of("sample", "S1"));
			String readsId = client.startMultipartUpload(TOKEN, "S1_reads.fastq", "h2", 3, parts[0].length, null);
			for (int i = 0; i < 3; i++) {
				// Part numbers start at 1.
				client.uploadPart(TOKEN, readsId, i + 1, new ByteArrayInputStream(parts[i]));
			}
			assertEquals(readsId, client.completeMultipartUpload(TOKEN, readsId, "S1_reads.fastq", "h2", 3));

			List<FileInfo> all = client.list(TOKEN);
			// Ids come back as strings and are parsed to match FileInfo's long ids; comparing
			// whole maps also proves no other file is listed.
			assertEquals(Map.of(Long.parseLong(reportId), (long) report.length, Long.parseLong(readsId), (long) reads.length),
					all.stream().collect(Collectors.toMap(FileInfo::getFileId, FileInfo::getContentLength)));
			// The wildcard name matches only the FASTQ file.
			assertEquals(List.of("S1_reads.fastq"), names(client.list(TOKEN,
					and(new Term(QUERY_FILTERS.FILE_NAME.getValue(), "S1_*.fastq")))));
			// A Must query needs every term to match: here both the attribute and the name.
			assertEquals(List.of("S1_report.txt"), names(client.list(TOKEN,
					and(new Term(QUERY_FILTERS.FILE_ATTRIBUTES.getValue("sample"), "S1"),
							new Term(QUERY_FILTERS.FILE_NAME.getValue(), "*.txt")))));
			// A Should query needs any one term: the id term matches the reads file and the name
			// term matches nothing.
			Should should = new Should();
			should.setTerms(List.of(new Term(QUERY_FILTERS.FILE_ID.getValue(), readsId),
					new Term(QUERY_FILTERS.FILE_NAME.getValue(), "nothing*")));
			assertEquals(List.of("S1_reads.fastq"), names(client.list(TOKEN, new Query(should))));

			// Start and end of -1 ask for the whole file.
			assertArrayEquals(reads, download(client, TOKEN, readsId, -1, -1));
			// The end is inclusive: bytes 7 to 12 of the report are "S1 pas", the same six bytes
			// copyOfRange(7, 13) gives.
			assertArrayEquals(Arrays.copyOfRange(report, 7, 13), download(client, TOKEN, reportId, 7, 12));

			// The new attribute is added beside the existing one, not in its place.
			assertEquals(Map.of("sample", "S1", "run", "R7"),
					client.saveOrUpdateAttributes(TOKEN, reportId, Map.of("run", "R7")).getAttributes());
			assertEquals(Map.of("run", "R7"), client.removeAttributes(TOKEN, reportId, Set.of("sample")).getAttributes());
			// After removal, a query on the removed attribute finds no file.
			assertEquals(List.of(), client.list(TOKEN, and(new Term(QUERY_FILTERS.FILE_ATTRIBUTES.getValue("sample"), "S1"))));

			client.deleteFile(TOKEN, reportId);
			assertEquals(List.of("S1_reads.fastq"), names(client.list(TOKEN)));
			// Space, ampersand and hash in the name must survive encoding into the request.
			client.uploadFile(TOKEN, "R&D #1.txt", "h3", new ByteArrayInputStream(report), null);
			assertEquals(Set.of("S1_reads.fastq", "R&D #1.txt"), Set.copyOf(names(client.list(TOKEN))));

			DMSClientException refused = assertThrows(DMSClientException.class,
					() -> download(client, "Bearer wrong", readsId, -1, -1));
			// The exception carries the HTTP status and the server's error code.
			assertEquals(401, refused.getStatus());
			assertEquals(DMSClientException.DmsErrorCode.AccessDenied, refused.getDmsErrorCode());
		} finally {
			server.stop();
		}
	}

	private static Query and(Term... terms) {
		Must must = new Must();
		must.setTerms(Arrays.asList(terms));
		return new Query(must);
	}

	private static List<String> names(List<FileInfo> files) {
		return files.stream().map(FileInfo::getFileName).collect(Collectors.toList());
	}

	/**
	 * downloadFile hands the stream to a callback; the one-slot array lets the lambda store its
	 * result, and the IOException is rethrown unchecked because the callback cannot throw it.
	 */
	private static byte[] download(DMSClient client, String token, String id, long start, long end) {
		byte[][] got = new byte[1][];
		client.downloadFile(token, id, start, end, in -> {
			try {
				got[0] = in.readAllBytes();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
		return got[0];
	}

	private static byte[] concat(byte[][] parts) {
		// Total length of all parts, 34 bytes for the parts above.
		byte[] all = new byte[Arrays.stream(parts).mapToInt(p -> p.length).sum()];
		int at = 0;
		for (byte[] p : parts) {
			System.arraycopy(p, 0, all, at, p.length);
			// Each part is copied at the running offset, so parts keep their upload order.
			at += p.length;
		}
		return all;
	}
}
