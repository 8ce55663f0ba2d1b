package com.beldario.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Talks to the stub over loopback HTTP the way the app's Retrofit calls do. */
public class StubServerTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject call(String method, String pathAndQuery, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(Store.bytes(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Stations of one city, nearest first, two per page. */
    @Test
    public void findSitesFiltersByCityAndPages() throws IOException {
        String q = "lottery-service-lbs/lbs/find_site?longitude=117.1201&latitude=36.6512&juli=asc&cityCode=370100&limit=2&start=";
        JsonObject first = call("POST", q + "0", null);
        assertEquals(10000, first.get("return_code").getAsInt());
        JsonArray page1 = first.getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(2, page1.size());
        assertEquals("S001", page1.get(0).getAsJsonObject().get("sid").getAsString());
        assertEquals(3, first.getAsJsonObject("data").get("total").getAsInt());
        JsonArray page2 = call("POST", q + "2", null).getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, page2.size());
        assertEquals("370100", page2.get(0).getAsJsonObject().get("cityCode").getAsString());
    }

    /** A red-packet withdrawal empties the city balance; a second one is refused. */
    @Test
    public void withdrawRefusedWhenBalanceIsSpent() throws IOException {
        String w = "lottery-service-account/redpacket/withdrawal-redpacket?token=tk-demo-1&cityId=370100";
        assertEquals(10000, call("POST", w, null).get("return_code").getAsInt());
        JsonObject again = call("POST", w, null);
        assertEquals(40000, again.get("return_code").getAsInt());
        JsonObject acc = call("POST", "lottery-service-account/account-common/get-account-details?token=tk-demo-1&accountType=0", null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("0.00", acc.get("amount").getAsString());
    }

    /** No or an unknown token answers 20001; an SMS login hands out a token that works. */
    @Test
    public void tokenIsChecked() throws IOException {
        String info = "lottery-service-user/user/get-userinfo";
        assertEquals(20001, call("POST", info, "").get("return_code").getAsInt());
        assertEquals(20001, call("POST", info, "token=nope").get("return_code").getAsInt());
        assertEquals(10000, call("POST", "lottery-service-user/smscode/send-smscode-novalidate", "phone=13900000009&type=1").get("return_code").getAsInt());
        String code = server.smsCode("13900000009");
        assertNotNull(code);
        JsonObject login = call("POST", "lottery-service-user/user/login-app", "phone=13900000009&code=" + code + "&phoneType=android");
        String token = login.getAsJsonObject("data").get("token").getAsString();
        JsonObject me = call("POST", info, "token=" + token);
        assertEquals(10000, me.get("return_code").getAsInt());
        assertEquals("13900000009", me.getAsJsonObject("data").get("phone").getAsString());
        // a new user's id and invite code lie above every seed user's (tk-demo-4 is 1004)
        int id = me.getAsJsonObject("data").get("appUserId").getAsInt();
        assertTrue(id > 1004);
        assertEquals("INV" + id, me.getAsJsonObject("data").get("code").getAsString());
    }
}
