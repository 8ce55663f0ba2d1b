// Stand-in for XUpdate 1.1.x (com.xuexiang.xupdate), which Maven Central does not serve: only the members this app calls.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

/** Turns the version reply into an UpdateEntity (null = nothing to offer). */
public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}
