/*
 * A mutable pair of public int fields, value and count, delivered to EmpView.showEmpList.
 */
package com.beldario.module.interaction.bean;

public class Emp {
    public int value,count;
    public Emp(int value,int count){
        this.value = value;
        this.count = count;
    }
}
