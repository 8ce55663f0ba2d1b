// Stand-in for JPush 3.x (cn.jpush.android), which Maven Central does not serve: the result callback
// for alias and tag calls.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** @param responseCode 0 on success */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
