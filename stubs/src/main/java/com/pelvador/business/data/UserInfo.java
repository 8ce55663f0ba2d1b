// Stand-in for the live-lesson SDK's user bean (com.pelvador.business.data.UserInfo).
package com.pelvador.business.data;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String user_id = "";
    public String account = "";
    public String nick_name = "";
    public String avatar = "";

    public String getUserId() {
        return user_id;
    }

    public String getNickName() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }
}
