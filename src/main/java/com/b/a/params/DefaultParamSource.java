package com.b.a.params;

import java.util.HashMap;
import java.util.Map;

public class DefaultParamSource implements ParamSource{
    @Override
    public Map<String, String> getParams(String url) {
        // A fresh empty map each call, so changes never carry over.
        return new HashMap<String, String>();
    }
}
