// Stand-in for the live-lesson SDK's lesson bean (com.pelvador.business.data.WebinarInfo): the
// fields this app reads. cast_screen 1 allows casting to a TV (0, the default, does not).
// Filled from the API root's v2/webinar/info by PelvadorSDK.initWatch.
package com.pelvador.business.data;

import java.io.Serializable;

public class WebinarInfo implements Serializable {
    public static final int LIVE = 1;
    public static final int PLAYBACK = 2;
    public String webinar_id = "";
    public String subject = "";
    /** 1 live, 2 replay. */
    public int status;
    public int cast_screen;
    /** The address the player opens: the live stream or the replay, as asked. */
    public String play_url = "";
    public String introduction = "";

    public int getCast_screen() {
        return cast_screen;
    }

    public void setCast_screen(int cast_screen) {
        this.cast_screen = cast_screen;
    }
}
