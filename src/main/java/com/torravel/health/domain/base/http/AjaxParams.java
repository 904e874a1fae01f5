/*
 * Collects the text fields and files of one request and turns them into either an OkHttp request
 * body or a URL-encoded query string. The put methods chain by returning this. buildRequestBody
 * and getParamString both read the same text fields, but only the body includes files.
 */
package com.torravel.health.domain.base.http;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Request parameters of one ApiConnection call: a form body (multipart once a file is put) for
 * POST/PUT, a query string for GET. Null values are left out.
 */
public class AjaxParams {

    /**
     * LinkedHashMap keeps first-insertion order, so fields go out in the order they were put;
     * putting a key again replaces its value but keeps its place.
     */
    private final Map<String, String> urlParams = new LinkedHashMap<>();
    private final Map<String, File> fileParams = new LinkedHashMap<>();

    public AjaxParams() {
    }

    public AjaxParams put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
        return this;
    }

    public AjaxParams put(String key, File file) {
        if (key != null && file != null) {
            fileParams.put(key, file);
        }
        return this;
    }

    /**
     * Converts non-null values with String.valueOf, so 5 becomes "5" and true becomes "true"; a
     * null value stays null and the String overload then drops it.
     */
    public AjaxParams put(String key, Object value) {
        return put(key, value == null ? null : String.valueOf(value));
    }

    public String get(String key) {
        return urlParams.get(key);
    }

    /**
     * Returns the live map, so changes made through it alter what later bodies and query strings
     * contain.
     */
    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    public RequestBody buildRequestBody() {
        // The body stays a plain url-encoded form while no file has been put; a single file
        // switches every text field into the multipart body as well.
        if (fileParams.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> e : urlParams.entrySet()) {
                builder.add(e.getKey(), e.getValue());
            }
            return builder.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : urlParams.entrySet()) {
            builder.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, File> e : fileParams.entrySet()) {
            builder.addFormDataPart(e.getKey(), e.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
        }
        return builder.build();
    }

    /**
     * The parameters as a URL query ("a=1&b=x%20y"), UTF-8 encoded; files are not part of it.
     */
    public String getParamString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : urlParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    static String encode(String s) {
        try {
            // URLEncoder writes a space as + and a literal plus as %2B, so replacing + only
            // rewrites spaces: "x y+z" becomes "x+y%2Bz" and then "x%20y%2Bz".
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return getParamString();
    }
}
