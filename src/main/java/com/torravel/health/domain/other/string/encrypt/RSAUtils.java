/*
 * Encrypts text with an RSA public key read from an app asset and returns it as base64, either on
 * its own or put into request parameters. encryptAjaxParams calls encrypt, and encrypt gets the
 * key through publicKey. The key is parsed on first use and kept in a static field shared by every
 * later call.
 */
package com.torravel.health.domain.other.string.encrypt;

import android.content.Context;
import android.util.Base64;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Puts a password into request parameters encrypted with the server's RSA public key (asset
 * rsa_public_key.pem, RSA/ECB/PKCS1Padding, base64).
 */
public class RSAUtils {
    private static final String KEY_ASSET = "rsa_public_key.pem";
    /**
     * Null until the first encryption, then reused for the life of the process.
     */
    private static PublicKey publicKey;

    /**
     * Encrypts plain and puts it under field, or under "password" when field is null.
     */
    public static void encryptAjaxParams(AjaxParams params, String plain, String field) {
        params.put(field == null ? "password" : field, encrypt(plain));
    }

    public static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // The asset is read through the context that ApiConnection's singleton holds.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey(ApiConnection.getInstance().context));
            // A null plain is encrypted as the empty string. Under PKCS#1 v1.5 padding the UTF-8
            // bytes must be at most the key length minus 11, so longer text fails here.
            byte[] data = cipher.doFinal((plain == null ? "" : plain).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure is wrapped unchecked, so callers of encrypt do not declare Exception:
            // a missing asset, a bad key, or text too long for the key.
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }

    /**
     * Synchronized so that threads arriving together parse the key only once.
     */
    private static synchronized PublicKey publicKey(Context context) throws Exception {
        if (publicKey == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = context.getAssets().open(KEY_ASSET)) {
                byte[] buf = new byte[1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            // Removes the PEM header and footer lines and all whitespace, leaving only the base64
            // body of the DER-encoded SubjectPublicKeyInfo.
            String pem = new String(out.toByteArray(), StandardCharsets.US_ASCII)
                    .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            byte[] der = Base64.decode(pem, Base64.DEFAULT);
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        }
        return publicKey;
    }
}
