/*
 * Empty type with no fields, so a JSON body mapped onto it keeps none of its data.
 */
package com.beldario.module.main.bean;

public class FavoriteAddResult {
}
