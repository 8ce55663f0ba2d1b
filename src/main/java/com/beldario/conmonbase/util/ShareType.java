/*
 * Integer codes that tag a share as unknown, video, web page or image.
 */
package com.beldario.conmonbase.util;

public class ShareType {
    public static final int UNKOWN = -1;
    public static final int WXVIDEO = 0;
    public static final int WXWEBPAGE = 1;
    public static final int WXIMAGE = 2;
}
