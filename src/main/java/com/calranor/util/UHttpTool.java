/*
 * Sends an order-generation request to a server whose address comes from the UConfig settings. It
 * first reads the server address, channel and game values. It adds the caller's carrier and item
 * and posts the four fields as a JSON body. It returns the response body as text, or null if any
 * step throws. UConfig must be initialized and loaded before the call.
 */
package com.calranor.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class UHttpTool {
    /**
     * Creates a new DefaultHttpClient on every call and sends data as the plain string body of a
     * POST.
     */
    private static HttpResponse sendPost(String url, String data)
            throws ClientProtocolException, IOException {
        HttpEntity requestHttpEntity = new StringEntity(data);
        HttpPost httpPost = new HttpPost(url);
        httpPost.setEntity(requestHttpEntity);
        HttpClient httpClient = new DefaultHttpClient();
        return httpClient.execute(httpPost);
    }

    public static String generateOrder(String carrier, String item) {
        String url = UConfig.getString("MSDK_CN_SERVER");
        String channel = UConfig.getString("CHANNEL");
        String game = UConfig.getString("GAME");
        // The path is appended without a separator, so MSDK_CN_SERVER must end with '/'. If that
        // key is missing, url becomes "nullGenerateOrder".
        url += "GenerateOrder";

        Map<String, String> map = new HashMap<String, String>();
        map.put("carrier", carrier);
        map.put("channel", channel);
        map.put("game", game);
        map.put("item", item);
        String result = null;
        try {
            String data = UJsonTool.mapToJson(map);

            ULoger.d("request url:" + url);
            ULoger.d("request data:" + data);
            HttpResponse resp = sendPost(url, data);


            InputStream is = resp.getEntity().getContent();
            Reader reader = new InputStreamReader(is);
            BufferedReader bufferReader = new BufferedReader(
                    reader);
            StringBuffer sb = new StringBuffer();
            String str;
            // readLine drops line terminators, so the lines of a multi-line body are joined with
            // no separator.
            while ((str = bufferReader.readLine()) != null) {
                sb.append(str);
            }
            reader.close();
            result = sb.toString();


        } catch (Exception e) {
            // Any exception leaves result null, so callers must treat null as failure.
            e.printStackTrace();
            ULoger.d(e.toString());
        }
        ULoger.d("request result:" + result);
        return result;
    }
}
