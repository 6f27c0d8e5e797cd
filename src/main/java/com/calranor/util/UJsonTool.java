package com.calranor.util;

import java.util.Map;

import org.json.JSONObject;

public class UJsonTool {

    /**
     * The map as the text of one JSON object.
     */
    public static String mapToJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
