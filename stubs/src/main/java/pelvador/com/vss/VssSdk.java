// Stand-in for the live-lesson SDK's document/VSS part (pelvador.com.vss.VssSdk): keeps the context
// and the user id it is initialised with.
package pelvador.com.vss;

import android.content.Context;

public class VssSdk {

    private static final VssSdk INSTANCE = new VssSdk();
    private Context context;
    private String userId = "";

    public static VssSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String userId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.userId = userId == null ? "" : userId;
    }

    public Context getContext() {
        return context;
    }

    public String getUserId() {
        return userId;
    }
}
