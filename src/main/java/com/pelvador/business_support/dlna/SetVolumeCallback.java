package com.pelvador.business_support.dlna;

import org.fourthline.cling.b.c.j;
import org.fourthline.cling.b.d.o;
import org.fourthline.cling.d.d.a.d;

/**
 * 设置音量大小
 */

public class SetVolumeCallback extends d {
    /**
     * desiredVolume is passed unchanged, as computed by volumeUp or volumeDowm.
     */
    public SetVolumeCallback(o service, long desiredVolume) {
        super(service, desiredVolume);
    }

    @Override
    public void failure(org.fourthline.cling.b.a.e invocation, j operation, String defaultMsg) {

    }

}
