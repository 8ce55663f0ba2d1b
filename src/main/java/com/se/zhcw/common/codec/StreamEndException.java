package com.se.zhcw.common.codec;

import java.io.IOException;

/**
 * 流解码结束标志异常
 */

public class StreamEndException extends IOException {
}
