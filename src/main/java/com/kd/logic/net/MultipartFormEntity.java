/*
 * Builds a multipart/form-data body in memory. Each addPart or addFilePart call appends to the out
 * buffer a boundary line, the part's headers, a blank line, the content and a CRLF. The closing
 * boundary is never written into out; toBytes adds it to a fresh copy, so parts can still be added
 * after the body has been read. getContentLength, getContent and writeTo each rebuild the full
 * byte array, so file contents stay in memory for the life of the entity.
 */
package com.kd.logic.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

/**
 * A multipart/form-data body (RequestParams.toEntity, for uploads such as api/sethead). Each
 * part is written as it is added, so the entity is repeatable and knows its length.
 */
public class MultipartFormEntity implements HttpEntity {

	private static final String LINE_END = "\r\n";
	private static final String CHARSET = "UTF-8";

	private final String boundary;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public MultipartFormEntity() {
		// The boundary is a fixed prefix plus a random 64-bit value in hex. It must not appear in
		// any part's content, and the random value makes that unlikely rather than impossible.
		boundary = "----MultipartBoundary" + Long.toHexString(new Random().nextLong());
	}

	/**
	 * Adds a text field.
	 */
	public void addPart(String name, String value) {
		writeHeader("Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END
				+ "Content-Type: text/plain; charset=" + CHARSET + LINE_END);
		// The CRLF ends the value before the next boundary line.
		write(value + LINE_END);
	}

	/**
	 * Adds a file field as application/octet-stream.
	 */
	public void addFilePart(String name, String fileName, InputStream stream) {
		addFilePartWithType(name, fileName, stream, "application/octet-stream");
	}

	/**
	 * Adds a file field with the given content type. The stream is read to its end and closed.
	 */
	public void addFilePartWithType(String name, String fileName, InputStream stream, String type) {
		writeHeader("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName
				+ "\"" + LINE_END + "Content-Type: " + type + LINE_END);
		try {
			byte[] buffer = new byte[4096];
			int count;
			// The stream is copied in 4096-byte chunks straight into the body buffer.
			while ((count = stream.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The CRLF ends the file bytes before the next boundary line.
		write(LINE_END);
	}

	private void writeHeader(String lines) {
		// Trace: "--" + boundary + CRLF, then the header lines each ending in CRLF, then one more
		// CRLF. That blank line separates the headers from the content.
		write("--" + boundary + LINE_END + lines + LINE_END);
	}

	private void write(String text) {
		try {
			// Names, values and file names are encoded as UTF-8 bytes.
			out.write(text.getBytes(CHARSET));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private byte[] toBytes() {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try {
			out.writeTo(body);
			// The closing "--" + boundary + "--" CRLF goes only into this copy, so out stays open
			// for more parts.
			body.write(("--" + boundary + "--" + LINE_END).getBytes(CHARSET));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return body.toByteArray();
	}

	@Override
	public boolean isRepeatable() {
		// True because every read rebuilds the body from the kept buffer.
		return true;
	}

	@Override
	public boolean isChunked() {
		return false;
	}

	@Override
	public long getContentLength() {
		// The length is found by building the whole body. It matches writeTo only if no part is
		// added between the two calls.
		return toBytes().length;
	}

	@Override
	public Header getContentType() {
		return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
	}

	@Override
	public Header getContentEncoding() {
		// No encoding such as gzip is applied to the body.
		return null;
	}

	@Override
	public InputStream getContent() throws IOException {
		// Each call returns a new stream over a new copy of the body.
		return new ByteArrayInputStream(toBytes());
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException {
		outstream.write(toBytes());
	}

	@Override
	public boolean isStreaming() {
		return false;
	}

	@Override
	public void consumeContent() throws IOException {
	}
}
