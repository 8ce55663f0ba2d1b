package com.b.a.params;

import java.util.Map;

public interface ParamSource {

    /**
     * Returns a map of string parameters for the given URL.
     */
    public Map<String, String> getParams(String url);

}
