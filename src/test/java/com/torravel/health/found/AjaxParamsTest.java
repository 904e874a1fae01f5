package com.torravel.health.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torravel.health.domain.base.http.AjaxParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * How request parameters reach the server: GET query strings and POST/PUT bodies.
 */
public class AjaxParamsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void queryStringIsUtf8EncodedInInsertionOrderWithoutNulls() {
        AjaxParams params = new AjaxParams();
        params.put("name", "小 明&co");
        params.put("user_id", 42L);
        params.put("weight", 60.5f);
        params.put("remark", (String) null);
        assertEquals("name=%E5%B0%8F%20%E6%98%8E%26co&user_id=42&weight=60.5", params.getParamString());
    }

    @Test
    public void formBodyCarriesTheSameValues() throws Exception {
        AjaxParams params = new AjaxParams();
        params.put("a", "x y");
        params.put("b", 1);
        RequestBody body = params.buildRequestBody();
        assertTrue(body instanceof FormBody);
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("a=x%20y&b=1", buffer.readUtf8());
    }

    @Test
    public void aFileTurnsTheBodyIntoMultipart() throws Exception {
        File file = tmp.newFile("avatar.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        AjaxParams params = new AjaxParams();
        params.put("token", "t1");
        params.put("file", file);
        RequestBody body = params.buildRequestBody();
        assertTrue(body instanceof MultipartBody);
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String text = buffer.readUtf8();
        assertTrue(text.contains("name=\"token\""));
        assertTrue(text.contains("name=\"file\"; filename=\"avatar.png\""));
        // files never leak into a query string
        assertEquals("token=t1", params.getParamString());
    }
}
