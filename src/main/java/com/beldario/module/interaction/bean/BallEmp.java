/*
 * Pairs a display string with an int tag, and the one-argument constructor leaves tag at 0.
 */
package com.beldario.module.interaction.bean;

public class BallEmp {
    public String value;
    public int tag;
    public BallEmp(String value){
        this.value = value;
    }
    public BallEmp(int tag,String value){
        this.tag = tag;
        this.value = value;
    }
}
