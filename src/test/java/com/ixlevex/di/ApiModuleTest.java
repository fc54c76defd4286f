/*
 * Checks that the OkHttpClient from koin adds the app headers to each request. It sets a user id
 * and a token, sends one request to a local MockWebServer, reads the recorded headers and decrypts
 * the authorization header to check that it carries a current timestamp.
 */
package com.ixlevex.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.ixlevex.AppConfig;
import com.ixlevex.AppTest;
import com.ixlevex.model.MyInfo;

import org.junit.Test;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ApiModuleTest extends AppTest {
    @Test
    public void everyRequestCarriesTheAppHeadersOfTheCurrentUser() throws Exception {
        MyInfo me = koin(MyInfo.class);
        // The uid and token are set before the client is used, and the headers must reflect both.
        me.setUserId(1234);
        AppConfig.setAppToken("session-7");
        OkHttpClient client = koin(OkHttpClient.class);
        // try-with-resources shuts the server and closes the response even when an assertion
        // fails.
        try (MockWebServer server = new MockWebServer()) {
            // A single empty response is enough for the one call.
            server.enqueue(new MockResponse());
            try (Response ignored = client.newCall(new Request.Builder().url(server.url("/x")).build()).execute()) {
                RecordedRequest request = server.takeRequest();
                assertEquals("1234", request.getHeader("App-Uid"));
                assertEquals("session-7", request.getHeader("App-Token"));
                assertEquals("com.ixlevex.web", request.getHeader("App-Package"));
                assertEquals("1.0", request.getHeader("App-Version-Name"));
                // App-Class carries the html version as a decimal string.
                assertEquals(String.valueOf(AppConfig.htmlVersion), request.getHeader("App-Class"));

                // App-X-Authorization: AES-CBC of "deviceId:millis" under MD5(salt + html version), IV first.
                byte[] token = Base64.decode(request.getHeader("App-X-Authorization"), Base64.NO_WRAP);
                // An MD5 digest is 16 bytes, so the derived key is AES-128.
                byte[] key = MessageDigest.getInstance("MD5").digest((AppConfig.keySalt + AppConfig.htmlVersion).getBytes());
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(token, 16)));
                String plain = new String(cipher.doFinal(token, 16, token.length - 16));
                // Only the text after the first colon is parsed as millis; the device id before it
                // is not checked.
                long millis = Long.parseLong(plain.substring(plain.indexOf(':') + 1));
                // The timestamp must lie within a minute of now, in either direction.
                assertTrue(Math.abs(System.currentTimeMillis() - millis) < 60_000);
            }
        }
    }
}
