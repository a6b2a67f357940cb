/*
 * Text editor that tracks topic and @user elements inside the typed text. Each element is
 * registered by id with a compiled pattern, and on every text change the whole text is rescanned
 * to rebuild the clickable spans and each id's current range. Selection changes are adjusted
 * against those ranges. A wrapped input connection makes the first backspace inside an element
 * select the whole element, and the second backspace delete it and drop its registration. A single
 * typed '@' or '#' notifies the EventListener, so the host can insert an element via addATUser or
 * addTopic.
 */
package com.zaltenex.newclass.discover.widget.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import com.edu24.data.server.discover.entity.DiscoverDynamicElement;
import com.edu24.data.server.discover.entity.DiscoverSimpleTopic;
import com.edu24.data.server.discover.entity.DiscoverUser;
import com.edu24.data.server.discover.entity.Range;
import com.zaltenex.newclass.discover.text.AtUserClickableSpan;
import com.zaltenex.newclass.discover.text.TopicClickableSpan;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.text.editText.MaxCountLimitEditText;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 动态编辑框
 */
public class DynamicEditText extends MaxCountLimitEditText {
    /**
     * Per-kind registry whose three arrays are all keyed by element id; removeElement keeps them
     * in step by dropping the id from each array.
     */
    private static class DynamicElementsInfo {
        LongSparseArray<Pattern> mPattern = new LongSparseArray<>();
        LongSparseArray<Range> mRangeList = new LongSparseArray<>();
        LongSparseArray<DiscoverDynamicElement> mElements = new LongSparseArray<>();

        public void removeElement(long id) {
            mRangeList.remove(id);
            mPattern.remove(id);
            mElements.remove(id);
        }
    }

    /**
     * Topics and users are kept apart so each kind gets spans of its own class when the text is
     * rescanned.
     */
    private DynamicElementsInfo mTopicElementsInfo = new DynamicElementsInfo();
    private DynamicElementsInfo mUserElementsInfo = new DynamicElementsInfo();

    /**
     * Set when the first backspace selects a whole element, so the next backspace deletes it. It
     * is cleared by any text change, by a selection ending at an element's end, or by a backspace
     * outside every element.
     */
    private boolean mIsSelected;
    /**
     * Holds the range selected by that backspace, so onSelectionChanged leaves the resulting
     * selection alone instead of adjusting it.
     */
    private Range mLastSelectedRange;

    private EventListener mEventListener;

    public DynamicEditText(Context context) {
        this(context, null);
    }

    public DynamicEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 加入topic元素列表
     *
     * @param text
     * @param list
     * @param atUserList
     */
    public void setText(String text, List<DiscoverSimpleTopic> list,
                        List<DiscoverUser> atUserList) {
        // Elements are registered before setText because setText fires onTextChanged, and that
        // rescan only highlights patterns already registered.
        if (list != null && list.size() > 0) {
            for (DiscoverSimpleTopic discoverSimpleTopic : list) {
                addToElementsList(text, discoverSimpleTopic, mTopicElementsInfo);
            }
        }

        if (atUserList != null && atUserList.size() > 0) {
            for (DiscoverUser discoverUser : atUserList) {
                addToElementsList(text, discoverUser, mUserElementsInfo);
            }
        }

        setText(text);
    }

    /**
     * 获取元素在文本中的范围
     *
     * @param text
     * @param pattern
     * @return
     */
    private Range getElementRangeInText(String text, Pattern pattern) {
        // Takes the first match only and returns null when there is none; in that case the caller
        // stores no range for the element.
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            String str = matcher.group();
            int idx = text.indexOf(str);
            int endIdx = idx + str.length();
            return new Range(idx, endIdx);
        }
        return null;
    }

    /**
     * 添加动态话题列表
     *
     * @param topicList
     */
    public void addTopics(List<DiscoverSimpleTopic> topicList) {
        for (DiscoverSimpleTopic discoverSimpleTopic : topicList) {
            addTopic(discoverSimpleTopic);
        }
    }

    /**
     * 添加一条动态元素
     *
     * @param element
     */
    public void addElement(DiscoverDynamicElement element,
                           DynamicElementsInfo targetDynamicElementsInfo) {
        String insertText = element.getInsertText();
        String preText = getText().toString();

        // The one subtracted allows for a typed '#' or '@' that the insert may replace. E.g. with
        // a max of 10 and text "ab#" (length 3), a 7-char insert gives 3 - 1 + 7 = 9 and fits,
        // while a 9-char insert gives 11 and is refused with a toast.
        if ((preText.length() - 1 + insertText.length()) > getMaxLength()) {
            ToastUtil.showMessage(getContext(), "字数超出，添加失败!");
            return;
        }

        // Registration comes first so that the text change caused by the insert already finds the
        // pattern to highlight.
        addToElementsList(element, targetDynamicElementsInfo);
        addElementText(element, targetDynamicElementsInfo);
    }

    /**
     * 添加一条动态元素的文本
     *
     * @param element
     */
    private void addElementText(DiscoverDynamicElement element,
                                DynamicElementsInfo targetDynamicElementsInfo) {
        String preTagString;
        String insertText = element.getInsertText();
        int selectPos = getSelectionStart();
        // At caret 0 there is no preceding character, so the insert goes straight in at the caret.
        if (selectPos > 0) {
            preTagString = getText().toString().substring(selectPos - 1, selectPos);
        } else {
            preTagString = "";
        }

        // E.g. text "hi #" with the caret at 4 and a 6-char insert: the typed sign at index 3 is
        // replaced and the range becomes (3, 9).
        if (selectPos > 0 && preTagString.equals(element.getBeginPatternSign())) {     //前面打了"#" or "@"
            int startPos = selectPos - 1;
            int endPos = startPos + insertText.length();
            Range range = new Range(startPos, endPos);
            targetDynamicElementsInfo.mRangeList.put(element.getId(), range);
            getText().replace(selectPos - 1, selectPos, insertText);
        } else {        //前面没有打"#" or "@"
            int startPos = selectPos;
            int endPos = startPos + insertText.length();
            Range range = new Range(startPos, endPos);
            targetDynamicElementsInfo.mRangeList.put(element.getId(), range);
            getText().insert(selectPos, insertText);
        }
    }

    private void addToElementsList(String text, DiscoverDynamicElement element,
                                   DynamicElementsInfo dynamicElementsInfo) {
        addToElementsList(element, dynamicElementsInfo);
        // Uses the pattern just compiled for this id to find where the element already sits in the
        // given text.
        Pattern targetPattern = dynamicElementsInfo.mPattern.get(element.getId());
        Range range = getElementRangeInText(text, targetPattern);
        if (range != null) {
            dynamicElementsInfo.mRangeList.put(element.getId(), range);
        }
    }

    /**
     * 加入元素列表
     *
     * @param element
     */
    private void addToElementsList(DiscoverDynamicElement element,
                                   DynamicElementsInfo dynamicElementsInfo) {
        // Registering an id that is already present replaces its element and pattern, so
        // duplicates collapse to one entry.
        Pattern pattern = Pattern.compile(element.getPatternString());
        dynamicElementsInfo.mElements.put(element.getId(), element);
        dynamicElementsInfo.mPattern.put(element.getId(), pattern);
    }

    /**
     * 添加一个话题
     *
     * @param discoverTopic
     */
    public void addTopic(DiscoverSimpleTopic discoverTopic) {
        addElement(discoverTopic, mTopicElementsInfo);
    }

    /**
     * 添加一个@用户列表
     *
     * @param atUserList
     */
    public void addATUsers(List<DiscoverUser> atUserList) {
        for (DiscoverUser ATUser : atUserList) {
            addATUser(ATUser);
        }
    }

    /**
     * 添加一个@用户
     *
     * @param discoverUser
     */
    public void addATUser(DiscoverUser discoverUser) {
        addElement(discoverUser, mUserElementsInfo);
    }

    /**
     * Returns the registry array itself, so callers see later additions and removals.
     */
    public LongSparseArray<? extends DiscoverDynamicElement> getTopics() {
        return mTopicElementsInfo.mElements;
    }

    public LongSparseArray<? extends DiscoverDynamicElement> getATUsers() {
        return mUserElementsInfo.mElements;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // Skips the selection the backspace handler set itself, which would otherwise be widened
        // or moved again.
        if (mLastSelectedRange != null && mLastSelectedRange.isEqual(selStart, selEnd)) {
            return;
        }

        // A selection ending exactly at an element's end cancels a pending whole-element
        // selection.
        Range closestRange = getRangeOfClosestMentionString(selStart, selEnd);
        if (closestRange != null && closestRange.to == selEnd) {
            mIsSelected = false;
        }

        Range nearbyRange = getRangeOfNearbyMentionString(selStart, selEnd);
        if (nearbyRange == null) return;

        // A bare caret moves to the anchor position Range gives for it, capped at the text length
        // so setSelection never gets an index past the end.
        if (selStart == selEnd) {
            setSelection(Math.min(getText().length(), nearbyRange.getAnchorPosition(selStart)));
        } else {
            // A partial selection is widened to the element's end and then to its start.
            if (selEnd < nearbyRange.to) {
                setSelection(selStart, nearbyRange.to);
            }

            // setSelection会重新调用onSelectionChanged, 所以先调用上面setSelection
            if (selStart > nearbyRange.from) {
                setSelection(nearbyRange.from, selEnd);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 这里根据输入的字符串再次进行高亮操作
        setupTopicAndUserHighlight();

        // Only a single inserted character triggers the callbacks, and it is read at start, where
        // it was inserted; pasting longer text that contains '@' or '#' triggers neither.
        if (count == 1 && !TextUtils.isEmpty(s)) {
            char mentionChar = s.toString().charAt(start);
            if ("@".equals(String.valueOf(mentionChar))) {
                if (mEventListener != null) {
                    mEventListener.onTextInputATUser();
                }
            } else if ("#".equals(String.valueOf(mentionChar))) {
                if (mEventListener != null) {
                    mEventListener.onTextInputTopic();
                }
            }
        }
    }

    private void setupTopicAndUserHighlight() {
        // Field initializers run only after the superclass constructor returns, so a text change
        // during construction reaches this point with these fields still null.
        if (mTopicElementsInfo == null || mUserElementsInfo == null) {
            return;
        }

        // Any text change cancels a pending whole-element selection left by the backspace handler.
        mIsSelected = false;
        Editable spannableText = getText();
        if (spannableText == null || TextUtils.isEmpty(spannableText.toString())) {
            return;
        }

        // 先把之前的样式清空
        TopicClickableSpan[] oldSpans = spannableText
                .getSpans(0, spannableText.length(), TopicClickableSpan.class);
        // Old spans are removed first because positions may have shifted, and stale spans would
        // cover the wrong text.
        for (TopicClickableSpan oldSpan : oldSpans) {
            spannableText.removeSpan(oldSpan);
        }
        AtUserClickableSpan[] atUserClickableSpans =
                spannableText.getSpans(0, spannableText.length(), AtUserClickableSpan.class);
        for (AtUserClickableSpan oldSpan : atUserClickableSpans) {
            spannableText.removeSpan(oldSpan);
        }

        String totalString = spannableText.toString();
        // Setting topic style. 这里要根据pattern文本位置信息添加Span样式
        mTopicElementsInfo.mRangeList.clear();
        // Ranges are rebuilt from scratch, so an element whose text was edited away has no range
        // and is no longer found by the selection or delete logic.
        for (int i = 0; i < mTopicElementsInfo.mPattern.size(); i++) {
            long key = mTopicElementsInfo.mPattern.keyAt(i);
            Pattern value = mTopicElementsInfo.mPattern.valueAt(i);
            Matcher matcher = value.matcher(totalString);
            int fromIndex = -1;
            int from, to;
            while (matcher.find()) {
                String category = matcher.group();
                if (fromIndex != -1) {
                    // Searching from the previous match's end maps a repeated string to its next
                    // occurrence; e.g. if the pattern matches "#a#" in "#a# and #a#", the ranges
                    // are (0, 3) and then (8, 11).
                    from = totalString.indexOf(category, fromIndex);
                } else {
                    from = totalString.indexOf(category);
                }

                to = from + category.length();

                spannableText.setSpan(new TopicClickableSpan(key), from, to,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Because this string maybe appear multiple times
                fromIndex = to;
                // put replaces the earlier value, so an element that occurs several times gets a
                // span at each occurrence but keeps only the last occurrence's range.
                mTopicElementsInfo.mRangeList.put(key, new Range(from, to));
            }
        }

        // Setting user style
        mUserElementsInfo.mRangeList.clear();
        for (int i = 0; i < mUserElementsInfo.mPattern.size(); i++) {
            // The same pass runs for @users. Their range array is cleared first as well, so an id
            // with no match has no range.
            long key = mUserElementsInfo.mPattern.keyAt(i);
            Pattern value = mUserElementsInfo.mPattern.valueAt(i);
            Matcher matcher = value.matcher(totalString);
            int fromIndex = -1;
            int from, to;
            while (matcher.find()) {
                String category = matcher.group();
                if (fromIndex != -1) {
                    from = totalString.indexOf(category, fromIndex);
                } else {
                    from = totalString.indexOf(category);
                }

                to = from + category.length();

                spannableText.setSpan(new AtUserClickableSpan(key), from, to,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                fromIndex = to;
                mUserElementsInfo.mRangeList.put(key, new Range(from, to));
            }
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Each connection the input method requests is wrapped, so soft-keyboard deletes pass
        // through the element handling below; the wrapper is also kept for getInputConnection.
        mInputConnection = new HackInputConnection(super.onCreateInputConnection(outAttrs), true, this);
        return mInputConnection;
    }

    private InputConnectionWrapper mInputConnection;

    /**
     * Returns null until an input method has asked this view for a connection.
     */
    public InputConnectionWrapper getInputConnection() {
        return mInputConnection;
    }

    private class HackInputConnection extends InputConnectionWrapper {
        private EditText editText;

        HackInputConnection(InputConnection target, boolean mutable, DynamicEditText editText) {
            super(target, mutable);
            this.editText = editText;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the DEL press is intercepted; its release and all other keys pass straight
            // through.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {

                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();

                // closestRange is the object held in a range array, which removeElementByRange
                // relies on when it matches by identity.
                Range closestRange = getRangeOfClosestMentionString(selectionStart, selectionEnd);
                if (closestRange == null) {
                    mIsSelected = false;
                    return super.sendKeyEvent(event);
                }

                // The select step is skipped when a selection is already pending or the caret sits
                // at the element's start.
                // A caret at the element's start deletes only the preceding character.
                if (!mIsSelected && selectionStart == selectionEnd
                        && selectionStart == closestRange.from) {
                    return super.sendKeyEvent(event);
                }

                // First backspace inside an element: it selects the whole element and consumes the
                // key, so nothing is deleted yet; e.g. a caret at 6 found in range (3, 9) becomes
                // a selection of 3 to 9.
                if (!mIsSelected && selectionStart != closestRange.from) {
                    mIsSelected = true;
                    // Stored before setSelection so the onSelectionChanged call that setSelection
                    // triggers returns early.
                    mLastSelectedRange = closestRange;
                    setSelection(closestRange.to, closestRange.from);
                    return true;
                }

                mIsSelected = false;

                // The element is dropped before the key is passed on, while closestRange is still
                // in the range array; a later rescan replaces those Range objects, and after that
                // the identity match would fail.
                removeElementByRange(closestRange);
                return super.sendKeyEvent(event);
            }

            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A keyboard that deletes one character before the caret through this call is turned
            // into a DEL press and release, so the same element handling runs; the release is sent
            // only if the press returned true.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    /**
     * 删除字符串范围中的元素
     *
     * @param target
     */
    private void removeElementByRange(Range target) {
        // There is nothing to search when neither kind holds a range.
        if ((mTopicElementsInfo == null || mTopicElementsInfo.mRangeList.size() == 0)
                && (mUserElementsInfo == null || mUserElementsInfo.mRangeList.size() == 0)) {
            return;
        }

        for (int i = 0; i < mTopicElementsInfo.mRangeList.size(); i++) {
            Range range = mTopicElementsInfo.mRangeList.valueAt(i);
            long key = mTopicElementsInfo.mRangeList.keyAt(i);
            // Matches by identity, not by bounds, so only a Range object taken from these arrays
            // removes anything; topics are searched before users, and the first hit ends the
            // search.
            if (range == target) {
                mTopicElementsInfo.removeElement(key);
                return;
            }
        }

        for (int i = 0; i < mUserElementsInfo.mRangeList.size(); i++) {
            Range range = mUserElementsInfo.mRangeList.valueAt(i);
            long key = mUserElementsInfo.mRangeList.keyAt(i);
            if (range == target) {
                mUserElementsInfo.removeElement(key);
                return;
            }
        }
    }

    /**
     * 计算选中的区间是否包含在某一个元素中
     *
     * @param selStart 开始坐标
     * @param selEnd   结束坐标
     * @return
     */
    private Range getRangeOfClosestMentionString(int selStart, int selEnd) {
        if ((mTopicElementsInfo == null || mTopicElementsInfo.mRangeList.size() == 0)
                && (mUserElementsInfo == null || mUserElementsInfo.mRangeList.size() == 0)) {
            return null;
        }

        // The bounds are ordered first because a selection can run backwards, as the backspace
        // handler's setSelection(to, from) makes it.
        int start = Math.min(selStart, selEnd);
        int end = Math.max(selStart, selEnd);
        // Topic ranges are checked before user ranges, and the first containing range wins.
        for (int i = 0; i < mTopicElementsInfo.mRangeList.size(); i++) {
            Range range = mTopicElementsInfo.mRangeList.valueAt(i);
            if (range.contains(start, end)) {
                return range;
            }
        }

        for (int i = 0; i < mUserElementsInfo.mRangeList.size(); i++) {
            Range range = mUserElementsInfo.mRangeList.valueAt(i);
            if (range.contains(start, end)) {
                return range;
            }
        }

        return null;
    }

    /**
     * 计算坐标范围是否是指定元素及周围元素
     *
     * @param selStart 开始坐标
     * @param selEnd   结束坐标
     * @return
     */
    private Range getRangeOfNearbyMentionString(int selStart, int selEnd) {
        if ((mTopicElementsInfo == null || mTopicElementsInfo.mRangeList.size() == 0)
                && (mUserElementsInfo == null || mUserElementsInfo.mRangeList.size() == 0)) {
            return null;
        }

        int start = Math.min(selStart, selEnd);
        int end = Math.max(selStart, selEnd);
        // Same search order as getRangeOfClosestMentionString, but each range is tested with
        // isWrappedBy against the ordered bounds.
        for (int i = 0; i < mTopicElementsInfo.mRangeList.size(); i++) {
            Range range = mTopicElementsInfo.mRangeList.valueAt(i);
            if (range.isWrappedBy(start, end)) {
                return range;
            }
        }

        for (int i = 0; i < mUserElementsInfo.mRangeList.size(); i++) {
            Range range = mUserElementsInfo.mRangeList.valueAt(i);
            if (range.isWrappedBy(start, end)) {
                return range;
            }
        }

        return null;
    }

    /**
     * 设置事件监听器
     *
     * @param eventListener
     */
    public void setEventListener(EventListener eventListener) {
        // A null listener is allowed, since onTextChanged checks for null before each callback.
        mEventListener = eventListener;
    }

    /**
     * 动态编辑事件监听器
     */
    public interface EventListener {
        /** 输入@用户 */
        void onTextInputATUser();

        /** 输入#话题 */
        void onTextInputTopic();
    }
}
