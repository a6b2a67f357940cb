/*
 * Builds the paged data for the emoji picker. A fixed list of code points, extended on Android 7.0
 * and later, is split into pages of 20 icons each. getEmojiIconsData returns a new list on each
 * call, with one inner list per grid page, and concat joins the two code arrays.
 */
package com.zaltenex.newclass.discover.emoji;

import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 处理Emoji的数据，用来加载到GridView中
 */
public class EmojiIconHandler {

    public static ArrayList<ArrayList<EmojiIcon>> getEmojiIconsData() {
        // 内置的emoji列表
        int[] emojiCodes = new int[]{
                0x1F600,0x1F603,0x1F604,0x1F601,0x1F606,0x1F605,0x1F602,0x1F609,0x1F60A,0x1F607,
                0x1F60D,0x1F618,0x1F617,0x263A,0x1F61A,0x1F619,0x1F60B,0x1F61B,0x1F61C,0x1F61D,
                0x1F610,0x1F611,0x1F636,0x1F60F,0x1F612,0x1F62C,0x1F60C,0x1F614,0x1F62A,0x1F634,
                0x1F637,0x1F635,0x1F60E,0x1F615,0x1F61F,0x1F62E,0x1F62F,0x1F632,0x1F633,0x1F626,
                0x1F627,0x1F628,0x1F630,0x1F625,0x1F622,0x1F62D,0x1F631,0x1F616,0x1F623,0x1F61E,
                0x1F613,0x1F629,0x1F62B,0x1F624,0x1F621,0x1F620,0x1F479,0x1F47A,0x1F47B,0x1F47D,
        };
        // 新出的emoji 需要sdk7.0以上才能加载。没有直接排除，最后加到尾部
        int[] expandEmojiCodes = new int[]{
                0x1F608,0x1F47F,0x1F480,0x2620,0x2639,
                0x1F923,0x1F642,0x1F643,0x1F970,0x1F929,0x1F92A,0x1F911,0x1F917,0x1F92D,0x1F92B,
                0x1F914,0x1F910,0x1F928,0x1F644,0x1F925,0x1F924,0x1F912,0x1F915,0x1F922,0x1F92E,
                0x1F927,0x1F975,0x1F976,0x1F974,0x1F92F,0x1F920,0x1F973,0x1F913,0x1F9D0,0x1F641,
                0x1F97A,0x1F4A9,0x1F92C,0x1F921,0x1F47E,
        };
        // emoji unicode码数组
        int[] codes;
        // The extra codes are only used from Android N (API 24). Below it, 60 codes give 3 pages;
        // from it, 60 + 40 = 100 codes give (100 + 19) / 20 = 5 pages.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            codes = emojiCodes;
        } else {
            codes = concat(emojiCodes, expandEmojiCodes);
        }
        // 3行，7列
        int column = 7;
        int row = 3;
        // 每页表情数，预留一个位置
        int emojiCountOnePage = column * row - 1;
        // 页数=表情总数/每页表情数，向上取整
        int page = ((codes.length + emojiCountOnePage - 1) / emojiCountOnePage);
        // 总的gridView数据
        ArrayList<ArrayList<EmojiIcon>> pageAllList = new ArrayList<>(page);
        // 按页处理数据，放到pageAllList中
        for (int i = 0; i < page; i++){
            ArrayList<EmojiIcon> emojiIconList = new ArrayList<>(emojiCountOnePage);
            // Page i takes indexes from i*20 up to but not including min(length, 20*(i+1)). For
            // example, page 2 of 60 codes covers 40 to 59, and a short last page simply holds
            // fewer icons.
            for (int j = i * emojiCountOnePage + 0; j < Math.min(codes.length, emojiCountOnePage * (i + 1)); j++) {
                // 根据unicode手动生成EmojiIcon对象
                EmojiIcon emojiIcon = EmojiIcon.fromCodePoint(codes[j]);
                // 存入EmojiIcon对象
                emojiIconList.add(emojiIcon);
            }
            // gridView的数据
            pageAllList.add(emojiIconList);
        }
        return pageAllList;
    }

    /**
     * Returns a new array holding first followed by second. copyOf pads first with zeros up to the
     * full length, and arraycopy then overwrites those tail slots.
     */
    public static int[] concat(int[] first,int[] second){
        int[] result= Arrays.copyOf(first,first.length+second.length);
        System.arraycopy(second,0,result,first.length,second.length);
        return result;
    }
}
