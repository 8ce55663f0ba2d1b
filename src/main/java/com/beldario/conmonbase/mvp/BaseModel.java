package com.beldario.conmonbase.mvp;

/**
 * 基础的Model
 */

public interface BaseModel {
}
