// Stand-in for XUpdate 1.1.x (com.xuexiang.xupdate), which Maven Central does not serve: only the members this app calls.
package com.xuexiang.xupdate.proxy;

import android.support.annotation.NonNull;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

/** Shows the offer of a new version; updateProxy downloads it when the user agrees. */
public interface IUpdatePrompter {
    void showPrompt(@NonNull UpdateEntity updateEntity, @NonNull IUpdateProxy updateProxy,
                    @NonNull PromptEntity promptEntity);
}
