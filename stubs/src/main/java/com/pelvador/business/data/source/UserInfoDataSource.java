// Stand-in for the live-lesson SDK's user source (com.pelvador.business.data.source.UserInfoDataSource):
// only the login callback this app implements.
package com.pelvador.business.data.source;

import com.pelvador.business.data.UserInfo;

public interface UserInfoDataSource {

    interface UserInfoCallback {
        void onSuccess(UserInfo userInfo);

        void onError(int errorCode, String errorMsg);
    }
}
