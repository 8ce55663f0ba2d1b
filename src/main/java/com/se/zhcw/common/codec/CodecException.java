/*
 * Checked IOException subtype that carries only a message string.
 */
package com.se.zhcw.common.codec;

import java.io.IOException;

public class CodecException extends IOException{
    public CodecException(String msg){
        super(msg);
    }
}
