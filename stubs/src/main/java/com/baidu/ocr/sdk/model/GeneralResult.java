// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk), which Maven Central does not serve: only the members this app calls.
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

/** Answer of general / accurate text recognition. */
public class GeneralResult extends ResponseResult {

    private int mDirection = -1;
    private final List<Word> mWordList = new ArrayList<>();

    public List<? extends WordSimple> getWordList() {
        return mWordList;
    }

    public void addWord(Word word) {
        mWordList.add(word);
    }

    public int getWordsResultNumber() {
        return mWordList.size();
    }

    /** Image rotation the service detected (0..3), -1 when not asked for. */
    public int getDirection() {
        return mDirection;
    }

    public void setDirection(int direction) {
        mDirection = direction;
    }
}
