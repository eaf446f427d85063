/*
 * Static helpers with no shared state: compress gzips a string's UTF-8 bytes, decompress reverses
 * it, getStackTraceString renders a throwable's stack trace as text, and currentTimestamp formats
 * the current time. A compress result passed to decompress gives back the original string.
 */
package com.kd.logic.net;

import android.annotation.SuppressLint;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

@SuppressLint("SimpleDateFormat")
public class GzipLogUtils {

	/**
	 * 压缩
	 */
	public static byte[] compress(String data) throws IOException {

	    ByteArrayOutputStream byteData = new ByteArrayOutputStream();
	    GZIPOutputStream gzipData = null;
	    try {
	        gzipData = new GZIPOutputStream(byteData);
	        // A null data throws NullPointerException here; an empty string still yields a
	        // complete gzip stream.
	        byte[] encodeData = data.getBytes("UTF-8");
	        gzipData.write(encodeData);
	    } finally {
	        if (null != gzipData) {
	            try {
	                // Closing finishes the gzip trailer, so it must happen before toByteArray
	                // reads the buffer, or the output would be truncated.
	                gzipData.close();
	            } catch (IOException ignore) {
	            }

	        }
	    }
	    return byteData.toByteArray();

	}
	
	/**
	 * 解压
	 */
	public static String decompress(byte[] data) throws IOException {

	    ByteArrayInputStream byteData = new ByteArrayInputStream(data);
	    GZIPInputStream gzipData = null;
	    StringWriter writer = null;
	    InputStreamReader reader = null;
	    try {
	        // The constructor reads the gzip header at once, so input that is not gzip fails here
	        // with an IOException.
	        gzipData = new GZIPInputStream(byteData);
	        reader = new InputStreamReader(gzipData, "UTF-8");
	        writer = new StringWriter();
	        char[] cbuf = new char[1024];
	        int len = 0;
	        // The read returns -1 at the end of the stream, which ends the loop.
	        while ((len = reader.read(cbuf)) > 0) {
	            writer.write(cbuf, 0, len);
	        }
	        return writer.toString();
	    } finally {
	        if (null != writer) {
	            try {
	                writer.close();
	            } catch (IOException ignore) {
	            }
	        }
	        if (null != reader) {
	            try {
	                reader.close();
	            } catch (IOException ignore) {
	            }
	        }
	        if (null != gzipData) {
	            try {
	                gzipData.close();
	            } catch (IOException ignore) {
	            }
	        }

	    }

	}


	public static String getStackTraceString(Throwable tr) {

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		tr.printStackTrace(pw);
		// Closing flushes the PrintWriter, so sw holds the full trace before toString.
		pw.close();
		return sw.toString();
		
	}
	
	public static String currentTimestamp(){
		Date date = new Date();
		// Uses the device's default time zone and a 24-hour clock, precise to the second.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
 }
