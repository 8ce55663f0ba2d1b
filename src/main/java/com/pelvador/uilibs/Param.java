package com.pelvador.uilibs;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 观看/直播参数，由学院页面组好后以 extra "param" 传给 WatchActivity
 */
public class Param implements Serializable {
    /** 观看id(活动id) */
    public String watchId = "";
    /** 直播id */
    public String broId = "";
    /** 直播token */
    public String broToken = "";
    /** 直播比例 */
    public int pixel_type = 1;
    /** 比特率 */
    public int videoBitrate = 500;
    /** 帧率 */
    public int videoFrameRate = 15;
    /** K值 */
    public String key = "";
    /** 播放前缓冲的时间长度(秒) */
    public int bufferSecond = 6;
    /** 课程信息：标题、昵称、地区、来源、token、用户id、观看id、用户类型 */
    public ArrayList<String> filters = new ArrayList<>();
}
