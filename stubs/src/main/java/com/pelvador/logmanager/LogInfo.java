// Stand-in for the live-lesson SDK's report context (com.pelvador.logmanager.LogInfo): the fields a
// report carries; toString() is their JSON.
package com.pelvador.logmanager;

import org.json.JSONException;
import org.json.JSONObject;

public class LogInfo {

    private static final LogInfo INSTANCE = new LogInfo();

    public String roomId = "";
    public String userId = "";
    public String appKey = "";

    public static LogInfo getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        JSONObject o = new JSONObject();
        try {
            o.put("roomId", roomId);
            o.put("userId", userId);
            o.put("appKey", appKey);
        } catch (JSONException e) {
            // cannot happen for string values
        }
        return o.toString();
    }
}
