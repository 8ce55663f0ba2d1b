// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk), which Maven Central does not serve: only the members this app calls.
package com.baidu.ocr.sdk.model;

/** One recognised line of text. */
public class WordSimple {

    private String mWords;

    public String getWords() {
        return mWords;
    }

    public void setWords(String words) {
        mWords = words;
    }

    @Override
    public String toString() {
        return mWords;
    }
}
