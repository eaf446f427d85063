/*
 * Holds request data in one of two forms. The first is a raw string body, sent as JSON text or as
 * a gzip-compressed octet stream. The second is keyed strings, string lists and streams, sent as
 * multipart when any stream is present and as a URL-encoded form otherwise. toEntity picks the
 * form and updates contentType as a side effect, so getContentType matches the entity only after
 * toEntity has run. Before that it reports JSON with UTF-8. All three maps iterate in
 * ConcurrentHashMap order, so pairs do not come out in insertion order.
 */
package com.kd.logic.net;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/**
 * A collection of string request parameters or files to send along with requests.
 */
public class RequestParams {

    /**
     * Holds one value per key. Putting a key again overwrites the earlier value.
     */
    protected ConcurrentHashMap<String, String> stringParams;
    /**
     * Streams are kept here until toEntity hands them to the multipart entity.
     */
    protected ConcurrentHashMap<String, FileEntry> fileParams;
    /**
     * Each list element becomes its own pair under the same key.
     */
    protected ConcurrentHashMap<String, ArrayList<String>> arrayParams;
    /**
     * When non-null, the body takes precedence over all three maps in toEntity, and the maps are
     * then ignored.
     */
    protected String body = null;
    /**
     * Selects gzip compression for the body. It has no effect in map mode.
     */
    protected boolean isBinary = false;
    /**
     * Overwritten by toEntity to match the entity it builds.
     */
    private String contentType;
    /**
     * Static, so every instance shares the same UTF-8 charset.
     */
    private static String charset= HTTP.UTF_8;

    /**
     * Constructs a new empty {@code RequestParams} instance.
     */
    public RequestParams() {
        // This default content type applies until toEntity replaces it.
        contentType = String.format("application/json; charset=%s", charset);
        initMaps();
    }

    private static class FileEntry {
        public InputStream stream;
        public String fileName;
        public String mimeType;

        public FileEntry(InputStream stream, String fileName, String mimeType) {
            super();
            this.stream = stream;
            this.fileName = fileName;
            this.mimeType = mimeType;
        }

        public String getFileName() {
            if (fileName != null) {
                return fileName;
            } else {
                // Multipart parts need a filename, so unnamed streams are sent as "nofilename".
                return "nofilename";
            }
        }
    }

    /**
     * Constructs a new RequestParams instance containing the key/value string
     * params from the specified map.
     *
     * @param source the source key/value string map to add.
     */
    public RequestParams(Map<String, String> source) {
        contentType = String.format("application/json; charset=%s", charset);
        initMaps();

        // Null keys or values in the source are skipped by put. A null source map throws
        // NullPointerException.
        for (Map.Entry<String, String> entry : source.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Constructs a new RequestParams instance and populate it with a single
     * initial key/value string param.
     *
     * @param key   the key name for the intial param.
     * @param value the value string for the initial param.
     */
    public RequestParams(String key, String value) {
        contentType = String.format("application/json; charset=%s", charset);
        initMaps();

        put(key, value);
    }
    
  /**
   * Constructs a new RequestParams instance DATA METHOD
   * @param data
   * @param binary if it is gziped
   */
    public RequestParams(String data, boolean binary) {
        contentType = String.format("application/json; charset=%s", charset);
        initMaps();
        
        // The string is kept as the raw body, so the parameter maps are ignored when the entity is
        // built.
        body = data;
        isBinary = binary;
    }

    /**
     * Constructs a new RequestParams instance for DATA METHOD
     * @param data
     */
     public RequestParams(String data) {
         contentType = String.format("application/json; charset=%s", charset);
         initMaps();
         
         body = data;
         isBinary = false;
     }
    /**
     * Constructs a new RequestParams instance and populate it with multiple
     * initial key/value string param.
     *
     * @param keysAndValues a sequence of keys and values. Objects are
     *                      automatically converted to Strings (including the value {@code null}).
     * @throws IllegalArgumentException if the number of arguments isn't even.
     */
    public RequestParams(Object... keysAndValues) {
        // A call with exactly one String, or with two Strings, resolves to the more specific
        // constructors above. This one handles other argument lists.
        contentType = String.format("application/json; charset=%s", charset);
        initMaps();

        int len = keysAndValues.length;
        // An odd count means a key has no value, so construction fails rather than dropping the
        // last key.
        if (len % 2 != 0) {
            throw new IllegalArgumentException("Supplied arguments must be even");
        }
        for (int i = 0; i < len; i += 2) {
            String key = String.valueOf(keysAndValues[i]);
            // String.valueOf turns null into "null", so ("a", 1, "b", null) stores a=1 and
            // b="null" and never skips a pair.
            String val = String.valueOf(keysAndValues[i + 1]);
            put(key, val);
        }
    }

    /**
     * Copies the string params of this collection into the given map.
     *
     * @param params the map to copy into.
     */
    public void copyStringParams(Map<String, String> params) {
        // Only single-value string params are copied. Lists and streams are left out, and matching
        // keys in the target are overwritten.
        for (Map.Entry<String, String> entry : stringParams.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * String data + plain mode
     */
    public void setBody(String data) {
        // Setting a body switches toEntity to body mode, whatever the maps contain.
        body = data;
        isBinary = false;
    }
    
    /**
     * Sets string with gziped mode
     * @param data
     */
    public void setBodyWithMode(String data,boolean binary) {
        body = data;
        isBinary = binary;
    }
    /**
     * Adds a key/value string pair to the request.
     *
     * @param key   the key name for the new param.
     * @param value the value string for the new param.
     */
    public void put(String key, String value) {
        // A null key or value is ignored; it does not remove an existing entry.
        if (key != null && value != null) {
            stringParams.put(key, value);
        }
    }

    /**
     * Adds a file to the request.
     *
     * @param key  the key name for the new param.
     * @param file the file to add.
     * @throws FileNotFoundException throws if wrong File argument was passed
     */
    public void putFile(String key, File file) throws FileNotFoundException {
        // The FileInputStream is opened right away, so a missing file fails here rather than at
        // send time.
        putStreamWithName(key, new FileInputStream(file), file.getName());
    }

    /**
     * Adds a file with a content type to the request.
     *
     * @param key    the key name for the new param.
     * @param file   the file to add.
     * @param mimeType the content type of the file.
     * @throws FileNotFoundException throws if wrong File argument was passed
     */
    public void putFileWithType(String key, File file, String mimeType)
            throws FileNotFoundException {
        putStreamWithType(key, new FileInputStream(file), file.getName(),
                mimeType);
    }

    /**
     * Adds a list of string to the request.
     *
     * @param key  the key name for the new param.
     * @param list String list.
     */
    public void putList(String key, ArrayList<String> list) {
        if (key != null && list != null) {
            // The list reference itself is stored, so later changes to the caller's list show up
            // in the request.
            arrayParams.put(key, list);
        }
    }

    /**
     * Adds an input stream to the request.
     *
     * @param key    the key name for the new param.
     * @param stream the input stream to add.
     */
    public void putStream(String key, InputStream stream) {
        putStreamWithName(key, stream, null);
    }

    /**
     * Adds an input stream to the request.
     *
     * @param key    the key name for the new param.
     * @param stream the input stream to add.
     * @param name   the name of the stream.
     */
    public void putStreamWithName(String key, InputStream stream, String name) {
        putStreamWithType(key, stream, name, null);
    }

    /**
     * Adds an input stream to the request.
     *
     * @param key    the key name for the new param.
     * @param stream the input stream to add.
     * @param name   the name of the stream.
     * @param type   type of steam.
     */
    public void putStreamWithType(String key, InputStream stream, String name, String type) {
        // The name and type may be null. A null stream is not stored.
        if (key != null && stream != null) {
            fileParams.put(key, new FileEntry(stream, name, type));
        }
    }

    /**
     * Removes a parameter from the request.
     *
     * @param key the key name for the parameter to remove.
     */
    public void remove(String key) {
        // The key is removed from all three maps. The raw body is left as it is.
        stringParams.remove(key);
        fileParams.remove(key);
        arrayParams.remove(key);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // Values are appended without escaping and streams render as "FILE". {a=1}, stream f and
        // list l=[x,y] give "a=1&f=FILE&l=x&l=y", with key order following the maps.
        for (ConcurrentHashMap.Entry<String, String> entry : stringParams.entrySet()) {
            if (result.length() > 0)
                result.append("&");
            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue());
        }

        for (ConcurrentHashMap.Entry<String, FileEntry> entry : fileParams.entrySet()) {
            if (result.length() > 0)
                result.append("&");
            result.append(entry.getKey());
            result.append("=");
            result.append("FILE");
        }

        for (ConcurrentHashMap.Entry<String, ArrayList<String>> entry : arrayParams.entrySet()) {
            if (result.length() > 0)
                result.append("&");


            ArrayList<String> values = entry.getValue();
            boolean first = true;
            for (String value : values) {
                if (!first)
                    result.append("&");
                first = false;
                result.append(entry.getKey());
                result.append("=");
                result.append(value);
            }
        }
        return result.toString();
    }

    public HttpEntity toEntity() {
        HttpEntity entity = null;
        if(body != null){   //POST with BODY DATA
            try {
                if(isBinary){   //with gzip compress
                
                    try {
                        // The compressed bytes are wrapped in a stream entity with their exact
                        // length, so the entity is not chunked.
                        byte[] gzipData = GzipLogUtils.compress(body);
                        ByteArrayInputStream bais = new ByteArrayInputStream(gzipData);
                        entity = new InputStreamEntity(bais, gzipData.length);
                        // The octet-stream type is set both on the entity and on the field that
                        // getContentType returns.
                        contentType = String.format("application/octet-stream");
                        ((InputStreamEntity) entity).setContentType("application/octet-stream");
                    } catch (IOException e) {
                        // If compression fails the entity stays null, and toEntity returns null.
                        e.printStackTrace();
                    }
                        
                }else{       //plain text                      
                    // The entity itself is typed "application/json" without a charset, while the
                    // field keeps its default value that names UTF-8.
                    entity = new StringEntity(body, charset);
                    ((StringEntity) entity).setContentType("application/json");
                }
            } catch (java.nio.charset.UnsupportedCharsetException e) {
                // An unsupported charset also leaves the entity null.
                e.printStackTrace();
            }
        }else{
            //  other data, file
            if (!fileParams.isEmpty()) {
                MultipartFormEntity multipartEntity = new MultipartFormEntity();
    
                for (ConcurrentHashMap.Entry<String, String> entry : stringParams.entrySet()) {
                    multipartEntity.addPart(entry.getKey(), entry.getValue());
                }
    
                for (ConcurrentHashMap.Entry<String, ArrayList<String>> entry : arrayParams.entrySet()) {
                    for (String value : entry.getValue()) {
                        multipartEntity.addPart(entry.getKey(), value);
                    }
                }
    
                int currentIndex = 0;
                int lastIndex = fileParams.entrySet().size() - 1;
    
                for (ConcurrentHashMap.Entry<String, FileEntry> entry : fileParams.entrySet()) {
                    FileEntry file = entry.getValue();
                    // putStreamWithType never stores a null stream, so this check passes for
                    // entries added through the public methods.
                    if (file.stream != null) {
                        // A part gets an explicit content type only when one was supplied.
                        // Otherwise addFilePart is used.
                        if (file.mimeType != null) {
                            multipartEntity.addFilePartWithType(entry.getKey(), file.getFileName(), file.stream,
                                    file.mimeType);
                        } else
                        {
                            multipartEntity.addFilePart(entry.getKey(), file.getFileName(), file.stream);
                        }
                    }
                    currentIndex++;
                }
    
                entity = multipartEntity;
                // The multipart content type carries the boundary, so it has to be read from the
                // entity once the entity is built.
                contentType = multipartEntity.getContentType().getValue();
            } else {
                try {
                    // With no body and no streams, the string and list params are form-encoded in
                    // UTF-8. For example, {q="a b"} is sent as q=a+b.
                    entity = new UrlEncodedFormEntity(toNameValuePairs(), HTTP.UTF_8);
                    contentType = "application/x-www-form-urlencoded";
                } catch (UnsupportedEncodingException e) {
                    // If encoding fails the entity stays null and contentType keeps its previous
                    // value.
                    e.printStackTrace();
                }
            }
        }

        return entity;
    }

    public String getContentType() {
        return contentType;
    }

    private void initMaps() {
        stringParams = new ConcurrentHashMap<String, String>();
        fileParams = new ConcurrentHashMap<String, FileEntry>();
        arrayParams = new ConcurrentHashMap<String, ArrayList<String>>();
    }

    /**
     * Streams are left out. Every list element adds its own pair under the shared key.
     */
    protected List<BasicNameValuePair> toNameValuePairs() {
        List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();

        for (ConcurrentHashMap.Entry<String, String> entry : stringParams.entrySet()) {
            params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }

        for (ConcurrentHashMap.Entry<String, ArrayList<String>> entry : arrayParams.entrySet()) {
            for (String value : entry.getValue()) {
                params.add(new BasicNameValuePair(entry.getKey(), value));
            }
        }

        return params;
    }

    public String toUrlEncoded() {
        // Unlike toString, this escapes keys and values in form style, so a space becomes "+".
        return URLEncodedUtils.format(toNameValuePairs(), charset);
    }

}
