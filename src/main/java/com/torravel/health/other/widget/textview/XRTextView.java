/*
 * Lays out and draws a mixed run of text, inline emoji, resource images and remotely loaded large
 * images, with tappable URLs, #tag# ranges and caller-supplied click regions. Callers queue
 * InputObjects through the append and endLine methods, then call doMeasure. On the next onMeasure,
 * each queued object goes through append, which splits it into positioned DrawObjects on
 * LineObjects and records click rectangles; the object then moves to workedInputObjects, and the
 * height is taken from the last line, or from the maxLine-th line when truncated. onDraw paints
 * press highlights and then every line, ending with an ellipsis at maxLine. onTouchEvent hit-tests
 * the recorded rectangles to fire tag callbacks or item listeners, or to show a copy/open popup
 * menu for a URL.
 */
package com.torravel.health.other.widget.textview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.torravel.health.R;
import com.torravel.health.airhealth.view.activity.WebActivity;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.rockerhieu.emojicon.EmojiconHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public class XRTextView extends View {
    /**
     * 点击打开链接
     */
    private boolean mSupportSingleTapUrl;
    /**
     * Attribute namespace from which the constructor reads textSize and textColor.
     */
    private static final String namespace = "rong.android.TextView";
    /**
     * Stored in pixels after spToPx; it also sets the emoji size and the height given to a line
     * begun by a newline character.
     */
    private float textSize;
    private int textColor;
    /**
     * Copied from textColor once in the constructor; later setTextColor calls do not change it.
     */
    private int urlTextColor;
    private Paint normalPaint = new Paint();
    private Paint highLightPaint = new Paint();
    /**
     * Used as the default colour for appendHighlightedText and as the colour of tag characters
     * when they are laid out.
     */
    private int highLightColor;
    private float paddingLeft;
    private float paddingRight;
    private float paddingBottom;
    private float paddingTop;
    /**
     * Lines already laid out; a later append may keep adding objects to the last one instead of
     * starting a new line.
     */
    private List<LineObject> lines;
    /**
     * onMeasure only lays out pending input when this is true, and otherwise reuses the cached
     * myHeight.
     */
    private boolean needMeasured;
    /**
     * Pending queue filled by the append methods and emptied by onMeasure once its objects are
     * laid out.
     */
    private List<InputObject> inputObjects;
    /**
     * Height of the tallest object on the line currently being built; it becomes that line's
     * bottom minus its top.
     */
    float maxHeight;
    /**
     * Y coordinate of the top of the line currently being built.
     */
    float drawTop;
    /**
     * X coordinate where the next draw object will be placed.
     */
    float drawStart;
    /**
     * X where the current input object began on the current line; used as the left edge of its
     * click rectangle.
     */
    float firstDrawStart;
    /**
     * Right limit for placing objects, set to myWidth minus paddingRight at the start of each
     * append.
     */
    float textShowRight;
    /**
     * Left edge of the click rectangle for the URL or tag currently being laid out on the current
     * line.
     */
    float urlRectLeft;
    /**
     * Objects of the line being built; when an existing line is continued, this is that line's own
     * list, so additions go straight into it.
     */
    List<DrawObject> drawObjectList;
    /**
     * Existing last line being extended, or null when a finished line must be added with
     * addNewLine.
     */
    LineObject oldLine = null;
    private float spacing = UIUtils.dpToPx(1);
    private float lineSpacing = UIUtils.dpToPx(3);
    private int emojiSize = UIUtils.dpToPx(22);
    private int maxLine = -1;//最大行数，-1表示不限制
    private boolean supportNewline = false;//是否支持换行
    private boolean mSupportTag = false;//是否支持标签
    public static final Pattern httpUrlRegex = Pattern.compile("((([A-Za-z]{3,9}:(?:\\/\\/)?)(?:[\\-;:&=\\+\\$,\\w]+@)?[A-Za-z0-9\\.\\-]+|(?:(www|Www|WWW|Www|WwW|wWW)\\.|[\\-;:&=\\+\\$,\\w]+@)[A-Za-z0-9\\.\\-]+)((:[0-9]+)?)((?:\\/[\\+~%\\/\\.\\w\\-]*)?\\??(?:[\\-\\+=&;%@\\.\\w]*)#?(?:[\\.\\!\\/\\\\\\w]*))?)");
    /**
     * Set while the copy-only popup is showing, so onDraw paints a grey background behind the
     * whole view; the popup's dismiss listener clears it.
     */
    private boolean copyMode;
    private InputObject pressedInputObject;//点上去是inputObject自定义的OnClickListener
    private UrlRange pressedUrl;//点上去是url的长按弹窗或单击打开
    private UrlRange pressedTag;//点上去是tag
    /**
     * One runnable reused for every press; ACTION_DOWN fills in its coordinates and the pressed
     * URL before posting it.
     */
    private LongTapPerformer longClickPerformer = new LongTapPerformer();
    /**
     * True while the long-press runnable is posted, so UP and CANCEL know to remove it; the
     * runnable clears it when it runs.
     */
    private boolean mHasPerformLongClick = false;
    private long tapDownTime = 0;//手指按下的时间

    /**
     * Non-null only while a popup is showing; during that time pressedUrl stays set and every
     * touch event is consumed.
     */
    PopupWindow popupWindow;
    /**
     * Computed when layout runs and reused by later onMeasure calls that do no layout.
     */
    private int myHeight;
    /**
     * Taken from the width spec on every onMeasure; append uses it for the right edge of the
     * layout area.
     */
    private int myWidth;
    public static final int IMG_TOP_MARGIN = UIUtils.dpToPx(3);
    public static final int IMG_BOTTOM_MARGIN = UIUtils.dpToPx(10);
    /**
     * Side length of the square slot reserved for each big image.
     */
    public static final int BIG_IMAGE_SIZE = UIUtils.dpToPx(78);
    /**
     * Only created by setMaxLine with a positive value; onDraw uses it only when truncation
     * applies.
     */
    private TextDrawObject mEllipsisDrawObject;

    /**
     * Reads a text size in sp (default 15) and a colour (default black) from the namespace, fixes
     * padding at 10dp left and right and 5dp top and bottom, and sets both paints to the same
     * size. The lists declared further down are also created here, so they are never null.
     */
    public XRTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        textSize = UIUtils.spToPx(attributeSet.getAttributeIntValue(namespace, "textSize", 15));
        textColor = attributeSet.getAttributeIntValue(namespace, "textColor", Color.BLACK);//默认黑色
        emojiSize = (int) textSize;
        paddingLeft = UIUtils.dpToPx(10);
        paddingRight = UIUtils.dpToPx(10);
        paddingTop = UIUtils.dpToPx(5);
        paddingBottom = UIUtils.dpToPx(5);
        normalPaint.setTextSize(textSize);
        normalPaint.setAntiAlias(true);
        highLightPaint.setAntiAlias(true);
        highLightPaint.setTextSize(textSize);
        urlTextColor = textColor;
        highLightColor = Color.BLUE;
        lines = new ArrayList<>();
        needMeasured = true;
        inputObjects = new ArrayList<>();
        workedInputObjects = new ArrayList<>();
        urls = new ArrayList<>();
        tags = new ArrayList<>();
    }

    /**
     * Plain text in the current default colour with no click listener.
     */
    public void appendText(String string) {
        appendText(string, null, textColor);
    }

    /**
     * The highlight colour is captured when this is called, so later setDefaultHighLightColor
     * calls do not recolour text already appended.
     */
    public void appendHighlightedText(String string, OnClickListener onClickListener) {
        appendText(string, onClickListener, highLightColor);
    }


    public void appendText(String string, OnClickListener onClickListener) {
        appendText(string, onClickListener, textColor);
    }

    /**
     * URL ranges are always found here, but tags only if setSupportTag(true) was called before
     * this append. clickRectList exists only when a listener is given, and the code that uses it
     * always checks onClickListener first.
     */
    public void appendText(String string, OnClickListener onClickListener, int textColor) {
        InputObject inputObject = new InputObject();
        inputObject.text = string;
        inputObject.color = textColor;
        inputObject.type = InputObjectType.TEXT;
        if (onClickListener != null) {
            inputObject.onClickListener = onClickListener;
            inputObject.clickRectList = new ArrayList<>();
        }
        findUrls(inputObject);
        if (mSupportTag) {
            findTags(inputObject);
        }
        inputObjects.add(inputObject);
    }

    public void appendContentText(String string, OnClickListener onClickListener) {
    }

    /**
     * Appends a drawable resource with follow off.
     */
    public void appendImage(int resourceId) {
        appendImage(resourceId, false);
    }

    /**
     * With follow true, onMeasure keeps the preceding text as the object whose last click
     * rectangle a following END_LINE stretches to the right edge, as if the image belonged to that
     * text.
     */
    public void appendImage(int resourceId, boolean follow) {
        InputObject inputObject = new InputObject();
        inputObject.type = InputObjectType.IMAGE;
        inputObject.imageResource = resourceId;
        inputObject.follow = follow;
        inputObjects.add(inputObject);
    }

    /**
     * The URI travels in the text field. A line break is queued first unless the pending queue is
     * empty or already ends with END_LINE, so the image starts a new line; only the pending queue
     * is checked, not content laid out earlier.
     */
    public void appendBigImage(String uri, OnClickListener onClickListener) {
        InputObject inputObject = new InputObject();
        inputObject.type = InputObjectType.BIG_IMAGE;
        inputObject.text = uri;
        if (onClickListener != null) {
            inputObject.onClickListener = onClickListener;
            inputObject.clickRectList = new ArrayList<>();
        }
        if (inputObjects.size() > 0
                && inputObjects.get(inputObjects.size() - 1).type != InputObjectType.END_LINE) {
            endLine();
        }
        inputObjects.add(inputObject);
    }

    /**
     * Values of zero or less leave the limit off. The ellipsis is sized from the paint's current
     * text size and coloured with the current textColor; its width is the width of "..." plus
     * 10dp.
     */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        if (maxLine > 0) {
            mEllipsisDrawObject = new TextDrawObject();
            mEllipsisDrawObject.textColor = textColor;
            mEllipsisDrawObject.string = "...";
            mEllipsisDrawObject.height = (int) textSize;
            mEllipsisDrawObject.width = (int) normalPaint.measureText("...") + UIUtils.dpToPx(10);
        }
    }

    /**
     * Only affects text laid out afterwards, because each TextDrawObject keeps the colour it was
     * given during layout.
     */
    public void setDefaultHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
        postInvalidate();
    }

    /**
     * Only stores the values used by layout and drawing; content that is already laid out keeps
     * its positions.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /**
     * The value is treated as sp. Draw objects already laid out keep the widths measured earlier,
     * so only text laid out afterwards uses the new size.
     */
    public void setTextSize(float textSize) {
        this.textSize = UIUtils.spToPx(textSize);
        normalPaint.setTextSize(this.textSize);
        highLightPaint.setTextSize(this.textSize);
        postInvalidate();
    }

    /**
     * Read in append, so it only affects text laid out after it is set.
     */
    public void setSupportNewline(boolean supportNewline) {
        this.supportNewline = supportNewline;
    }

    /**
     * Changes the colour used by later appendText calls; objects already laid out keep their
     * colour.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        postInvalidate();
    }

    /**
     * Queues a forced line break. onMeasure merges consecutive breaks into one and ignores a break
     * that comes before any line exists.
     */
    public void endLine() {
        InputObject inputObject = new InputObject();
        inputObject.type = InputObjectType.END_LINE;
        inputObjects.add(inputObject);
    }

    /**
     * Drops both laid-out and pending content along with the registered URL and tag ranges;
     * callers append again and then call doMeasure.
     */
    public void clear() {
        lines.clear();
        workedInputObjects.clear();
        inputObjects.clear();
        urls.clear();
        tags.clear();
    }

    /**
     * Appended content is not laid out until this is called, because onMeasure skips layout unless
     * needMeasured is set.
     */
    public void doMeasure() {
        needMeasured = true;
        requestLayout();
        invalidate();
    }

    /**
     * Highlights are drawn first so the text lands on top of them; the copy-mode background spans
     * from the left and top padding to the right padding and the full height.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (copyMode) {
            normalPaint.setColor(Color.LTGRAY);
            canvas.drawRoundRect(new RectF(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight()), UIUtils.dpToPx(3), UIUtils.dpToPx(3), normalPaint);
        }
        if (pressedUrl != null) {
            normalPaint.setColor(Color.LTGRAY);
            drawRects(canvas, pressedUrl.clickRectList);
        }
        if (pressedTag != null) {
            normalPaint.setColor(Color.LTGRAY);
            drawRects(canvas, pressedTag.clickRectList);
        }
        if (pressedInputObject != null) {
            normalPaint.setColor(Color.LTGRAY);
            drawRects(canvas, pressedInputObject.clickRectList);
        }

        // Truncation only applies when there are more lines than maxLine. On the last allowed
        // line, once the space left cannot fit the next object plus the ellipsis, the ellipsis is
        // drawn and drawing stops. Example: rightLimit 290, startX 250, next width 15, ellipsis
        // width 30 gives 40 < 45, so the ellipsis goes at 250 plus 2dp.
        boolean maxLineLimit = maxLine > 0 && maxLine < lines.size();
        for (int i = 0; i < lines.size(); i++) {
            // Never true while maxLine is -1.
            if (i == maxLine) {
                return;
            }
            LineObject lineObject = lines.get(i);
            float startX = paddingLeft;
            float rightLimit = myWidth - paddingRight;
            for (int j = 0; j < lineObject.drawObjects.size(); j++) {
                DrawObject drawObject = lineObject.drawObjects.get(j);
                if (maxLineLimit
                        && maxLine == i + 1
                        && rightLimit - startX < drawObject.width + mEllipsisDrawObject.width) {
                    mEllipsisDrawObject.left = startX + UIUtils.dpToPx(2);
                    mEllipsisDrawObject.drawSelf(canvas, lineObject, normalPaint);
                    return;//剩下的不会被画了
                }
                drawObject.drawSelf(canvas, lineObject, normalPaint);
                // Tracks the right edge of the last object drawn, for the ellipsis test.
                startX = drawObject.left + drawObject.width;
            }
        }

    }

    /**
     * Uses whatever colour the caller last set on normalPaint.
     */
    void drawRects(Canvas canvas, List<RectF> rectFs) {
        for (int i = 0; i < rectFs.size(); i++) {
            canvas.drawRoundRect(rectFs.get(i), UIUtils.dpToPx(3), UIUtils.dpToPx(3), normalPaint);
        }
    }

    /**
     * Objects already laid out; they are kept for hit-testing, for getAllText, and so onMeasure
     * can find the last text object.
     */
    private List<InputObject> workedInputObjects;


    /**
     * The height spec is ignored. Layout is incremental: objects queued since the last pass
     * continue after the existing lines rather than replacing them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        myWidth = MeasureSpec.getSize(widthMeasureSpec);
        InputObject postInputObject = null;
        if (needMeasured) {
            needMeasured = false;

            // Recovers the last laid-out object if it is text, so that a break queued in this pass
            // can still stretch that text's last click rectangle; the scan stops at the first
            // object that is not text.
            if (workedInputObjects.size() > 0) {
                for (int i = workedInputObjects.size() - 1; i >= 0; i--) {
                    InputObject inputObject = workedInputObjects.get(i);
                    if (inputObject.type == InputObjectType.TEXT) {
                        postInputObject = inputObject;
                        break;
                    }
                    if (inputObject.type != InputObjectType.END_LINE) {
                        break;
                    }
                }
            }
            // True right after a break has been taken; it is passed to append so the next object
            // starts on a fresh line, and it makes further breaks in a row do nothing.
            boolean endline = false;
            for (Iterator<InputObject> iterator = inputObjects.iterator(); iterator.hasNext(); ) {

                InputObject inputObject = iterator.next();
                if (inputObject.type == InputObjectType.END_LINE) {
                    if (!endline && lines.size() != 0) {
                        // Widens the last click rectangle of the clickable text to the right edge,
                        // so the empty rest of its final line also triggers the listener.
                        if (postInputObject != null && postInputObject.onClickListener != null
                                && postInputObject.clickRectList.size() > 0) {
                            postInputObject.clickRectList.get(
                                    postInputObject.clickRectList.size() - 1).right = myWidth - paddingRight;
                        }
                        endline = true;
                    }
                    continue;
                }
                append(inputObject, endline);
                workedInputObjects.add(inputObject);
                endline = false;
                if (inputObject.type == InputObjectType.TEXT) {
                    postInputObject = inputObject;
                } else {
                    // A follow image keeps the preceding text as postInputObject; any other
                    // non-text object clears it.
                    if (inputObject.type == InputObjectType.IMAGE && inputObject.follow
                            && postInputObject != null) {
                        continue;
                    }
                    postInputObject = null;
                }
            }
            // Emptied so the next pass lays out only objects queued after this one.
            inputObjects.clear();
            if (lines.size() > 0) {
                LineObject last;
                // When truncating, the height ends at the maxLine-th line. Example: maxLine 2 with
                // 5 lines uses lines.get(1).bottom plus paddingBottom.
                if (maxLine > 0 && maxLine < lines.size()) {
                    last = lines.get(maxLine - 1);
                } else {
                    last = lines.get(lines.size() - 1);
                }
                myHeight = (int) (paddingBottom
                        + last.bottom);
            } else {
                // With no content the view is only as tall as its vertical padding.
                myHeight = (int) (paddingTop + paddingBottom);
            }
        }
        // When no layout ran, the cached height is reused even if the width has changed.
        super.setMeasuredDimension(myWidth, myHeight);
    }

    OnTagClickListener onTagClickListener;

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Affects later appendText calls and later layout, both of which check the flag.
     */
    public void setSupportTag(boolean supportTag) {
        this.mSupportTag = supportTag;
    }

    public void setSupportSingleTapUrl(boolean supportSingleTapUrl) {
        this.mSupportSingleTapUrl = supportSingleTapUrl;
    }

    /**
     * ACTION_DOWN hit-tests URLs, then tags, then schedules the long press, then tests item click
     * rectangles. It returns true when a URL or item is pressed so that ACTION_UP arrives here; a
     * press on a tag alone falls through to the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only an UP within 100 ms of this time counts as a tap.
                tapDownTime = System.currentTimeMillis();
                for (UrlRange urlRange : urls) {
                    for (RectF rectF : urlRange.clickRectList) {
                        if (rectF.contains(touchX, touchY)) {
                            pressedUrl = urlRange;
                            invalidate();
                            break;
                        }
                    }
                    if (pressedUrl != null) {
                        break;
                    }
                }
                if (pressedUrl != null) {
                    longClickPerformer.x = touchX;
                    longClickPerformer.y = touchY;
                    longClickPerformer.urlRange = pressedUrl;
                }
                for (UrlRange urlRange : tags) {
                    for (RectF rectF : urlRange.clickRectList) {
                        if (rectF.contains(touchX, touchY)) {
                            pressedTag = urlRange;
                            invalidate();
                            break;
                        }
                    }
                    if (pressedTag != null) {
                        break;
                    }
                }
                // In single-tap URL mode the long press is scheduled even with no URL hit, which
                // is how a long press anywhere copies all the text. If a URL was also hit, the
                // event is consumed at once and item rectangles are not tested.
                if (mSupportSingleTapUrl || pressedUrl != null) {
                    mHasPerformLongClick = true;
                    postDelayed(longClickPerformer, ViewConfiguration.getLongPressTimeout());
                    if (mSupportSingleTapUrl && pressedUrl != null) {
                        return true;
                    }
                }
                for (InputObject inputObject : workedInputObjects) {
                    if (inputObject.onClickListener != null) {
                        for (RectF rectF : inputObject.clickRectList) {
                            if (rectF.contains(touchX, touchY)) {
                                pressedInputObject = inputObject;
                                invalidate();
                                break;
                            }
                            if (pressedInputObject != null) {
                                break;
                            }
                        }
                    }
                }
                if (pressedInputObject != null || pressedUrl != null) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // pressedUrl is kept while a popup shows so its highlight stays until the popup is
                // dismissed.
                pressedInputObject = null;
                if (popupWindow == null) {
                    pressedUrl = null;
                }
                pressedTag = null;
                if (mHasPerformLongClick) {
                    removeCallbacks(longClickPerformer);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Example: a 150 ms press fires no tap callback, but the highlight is still
                // cleared below.
                long deltaTime = System.currentTimeMillis() - tapDownTime;
                if (mHasPerformLongClick) {
                    removeCallbacks(longClickPerformer);
                }
                boolean performClick = false;
                // Tap priority is tag, then single-tap URL, then item listener; the item listener
                // fires only if the UP point is still inside one of its rectangles.
                if (deltaTime <= 100) {
                    if (pressedTag != null) {
                        performClick = true;
                        String tagName = pressedTag.text;
                        if (onTagClickListener != null) {
                            // Strips the surrounding marks, so "#abc#" reaches the listener as
                            // "abc".
                            tagName = tagName.substring(1, tagName.length() - 1);//掐头去尾
                            onTagClickListener.onTagClick(tagName);
                        }
                    } else if (mSupportSingleTapUrl && pressedUrl != null) {
                        performClick = true;
                        showPopUpWindow(changeUrl(pressedUrl.text), touchY, 0);
                    } else if (pressedInputObject != null) {
                        for (int i = 0; i < pressedInputObject.clickRectList.size(); i++) {
                            if (pressedInputObject.clickRectList.get(i).contains(touchX, touchY)) {
                                pressedInputObject.onClickListener.onClick();
                                performClick = true;
                                break;
                            }
                        }
                    }
                }

                if (popupWindow == null) {
                    pressedUrl = null;
                }
                pressedTag = null;
                pressedInputObject = null;
                invalidate();
                if (performClick) {
                    return true;
                }
                break;
        }
        // Stops views behind this one from getting the touch while the popup is up.
        if (popupWindow != null) {//如果正在显示popup，不允许此view后的View被点击
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Lays out one input object, starting on a fresh line if none exists or endline is set, and
     * otherwise continuing the last line from the right edge of its last object. The shared cursor
     * fields are reset here first, so addNewLine and addClickRect rely on values set within this
     * same call.
     */
    void append(InputObject inputObject, boolean endline) {
        textShowRight = myWidth - paddingRight;
        oldLine = null;
        if (lines.size() == 0) {
            drawTop = paddingTop;
            firstDrawStart = drawStart = paddingLeft;
            drawObjectList = new ArrayList<>();
            maxHeight = 0;
        } else {
            oldLine = lines.get(lines.size() - 1);
            if (endline) {//强制换行
                drawTop = oldLine.bottom + lineSpacing;
                firstDrawStart = drawStart = paddingLeft;
                drawObjectList = new ArrayList<>();
                oldLine = null;
                maxHeight = 0;
            } else {
                // Continuing keeps the line's top and current height, so taller new objects raise
                // the line's bottom.
                drawTop = oldLine.top;
                DrawObject lastObject = oldLine.drawObjects.get(oldLine.drawObjects.size() - 1);
                firstDrawStart = drawStart = lastObject.left + lastObject.width;
                drawObjectList = oldLine.drawObjects;
                maxHeight = oldLine.bottom - oldLine.top;
            }
        }
        switch (inputObject.type) {
            case IMAGE:
            case BIG_IMAGE:
                ImageDrawObject imageDrawObject;
                if (inputObject.type == InputObjectType.IMAGE) {
                    imageDrawObject = new ImageDrawObject(inputObject.imageResource);
                } else {

                    BigImageDrawObject bigImageDrawObject = new BigImageDrawObject(inputObject.text);
                    imageDrawObject = bigImageDrawObject;
                    bigImageDrawObject.load();
                }
                // When the image does not fit, the line being built is finished (added if new,
                // otherwise its bottom updated) and the cursor moves to the left padding of the
                // next line.
                if (drawStart + imageDrawObject.width > textShowRight) {//换行
                    if (oldLine == null) {
                        addNewLine();
                    } else {
                        oldLine.bottom = drawTop + maxHeight;
                        oldLine = null;
                    }
                    if (inputObject.onClickListener != null) {
                        addClickRect(inputObject, textShowRight);
                    }

                    drawObjectList = new ArrayList<>();
                    firstDrawStart = drawStart = paddingLeft;
                    // Example: top 5, tallest object 22 and lineSpacing 3 put the next line's top
                    // at 30.
                    drawTop += maxHeight + lineSpacing;
                    maxHeight = 0;
                }
                // The line grows to its tallest object; ImageDrawObject draws bottom-aligned, so
                // shorter objects sit on the line's bottom.
                if (maxHeight < imageDrawObject.height) {
                    maxHeight = imageDrawObject.height;
                }
                imageDrawObject.left = drawStart;
                drawObjectList.add(imageDrawObject);
                drawStart += imageDrawObject.width;
                break;
            case TEXT:

                UrlRange urlRange = null;
                boolean isTag = false;//urlRange是url还是tag
                int tmpLen = 1;
                String newString = SmileUtils.replaceEmoji(inputObject.text);

                // Steps by tmpLen because an emoji can use more than one character.
                for (int i = 0; i < newString.length(); i += tmpLen) {
                    boolean newline = supportNewline && newString.charAt(i) == '\n';

                    int emojiResId;
                    if (!newline) {

                        // As used here, element 0 is the emoji drawable id (0 if there is none)
                        // and element 1 is the number of characters it uses.
                        int[] tmpInt = EmojiconHandler.findEmoji(getContext(), newString, i, newString.length());
                        emojiResId = tmpInt[0];
                        tmpLen = tmpInt[1];
                    } else {
                        emojiResId = 0;
                        tmpLen = 1;
                    }
                    DrawObject drawObject;
                    if (emojiResId != 0) {
                        drawObject = new EmojiDrawObject(emojiResId);
                    } else {
                        // A URL or tag range is looked up only when none is open and is kept until
                        // its last character; a URL wins over a tag at the same index, and
                        // urlRectLeft marks where its rectangle starts.
                        if (urlRange == null) {
                            urlRange = inputObject.isUrl(i);
                            if (urlRange != null) {
                                urlRectLeft = drawStart;
                                isTag = false;
                            } else if (mSupportTag) {
                                urlRange = inputObject.isTag(i);
                                if (urlRange != null) {
                                    urlRectLeft = drawStart;
                                    isTag = true;
                                }
                            }
                        }
                        TextDrawObject textDrawObject = null;
                        // A newline character gets no draw object, so textDrawObject stays null
                        // for it.
                        if (!newline) {
                            // Each character is measured and placed on its own, so a wrap can
                            // happen at any character.
                            float size = normalPaint.measureText(newString, i, i + 1);
                            textDrawObject = new TextDrawObject();
                            textDrawObject.string = newString.substring(i, i + 1);
                            textDrawObject.width = (int) size;
                            textDrawObject.height = (int) normalPaint.getTextSize();
                            textDrawObject.textColor = inputObject.color;
                            if (urlRange != null) {
                                if (!isTag) {
                                    textDrawObject.needBottomLine = true;
                                    textDrawObject.textColor = urlTextColor;
                                } else {
                                    textDrawObject.textColor = highLightColor;
                                }
                            }
                        }
                        drawObject = textDrawObject;
                        // At the range's last character the range is registered for hit-testing.
                        // If the character fits on this line, its rectangle is closed here and the
                        // range is cleared; otherwise the range stays open so the wrap below can
                        // split it across lines.
                        if (urlRange != null && i == urlRange.end - 1) {
                            if (!isTag) {
                                urls.add(urlRange);
                            } else {
                                tags.add(urlRange);
                            }
                            if (textDrawObject == null || drawStart + textDrawObject.width <= textShowRight) {
                                if (textDrawObject != null) {
                                    addClickRect(urlRange, drawStart + textDrawObject.width);
                                }
                                urlRange = null;
                            }
                        }
                    }
                    // Wraps on a newline character or when the object overflows. The clickable
                    // input object and any open range get a rectangle running to the right limit
                    // on the line being left.
                    if (newline || drawStart + drawObject.width > textShowRight) {//换行
                        if (oldLine == null) {
                            addNewLine();
                        } else {
                            oldLine.bottom = drawTop + maxHeight;
                            oldLine = null;
                        }
                        if (inputObject.onClickListener != null || urlRange != null) {
                            if (inputObject.onClickListener != null) {
                                addClickRect(inputObject, textShowRight);
                            }

                            if (urlRange != null) {
                                addClickRect(urlRange, textShowRight);
                                // The open range continues from the left padding on the next line.
                                urlRectLeft = paddingLeft;
                            }
                        }
                        drawObjectList = new ArrayList<>();
                        firstDrawStart = drawStart = paddingLeft;
                        drawTop += maxHeight + lineSpacing;
                        maxHeight = 0;
                    }
                    // A newline starts its line with a height of textSize, so two newlines in a
                    // row leave a visible empty line, and the newline itself is never drawn.
                    if (newline) {
                        maxHeight = textSize;
                        continue;
                    }

                    if (maxHeight < drawObject.height) {
                        maxHeight = drawObject.height;
                    }
                    drawObject.left = drawStart;
                    drawObjectList.add(drawObject);
                    drawStart += drawObject.width;
                    // Closes the rectangle of a range whose last character landed after a wrap.
                    if (emojiResId == 0 && urlRange != null && i == urlRange.end - 1) {
                        addClickRect(urlRange, drawStart);
                        urlRange = null;
                    }
                }
                break;
        }
        // Commits the line in progress, either by adding it or by updating the continued line's
        // bottom, and gives a clickable object a rectangle covering its final segment.
        if (drawObjectList.size() > 0) {
            if (oldLine == null) {
                addNewLine();
            } else {
                oldLine.bottom = drawTop + maxHeight;
            }

            if (inputObject.onClickListener != null) {
                addClickRect(inputObject, drawStart);
            }
        }
    }

    /**
     * Runs after the long-press timeout unless UP or CANCEL removes it first. It clears press
     * state, then shows the copy-only popup with all text in single-tap mode, or the full menu for
     * the pressed URL otherwise.
     */
    class LongTapPerformer implements Runnable {
        float x;
        float y;
        UrlRange urlRange;

        @Override
        public void run() {
            mHasPerformLongClick = false;
            pressedUrl = null;
            if (pressedInputObject != null) {
                pressedInputObject = null;
                invalidate();
            }
            String url;
            if (mSupportSingleTapUrl) {
                url = getAllText();
            } else {
                url = changeUrl(urlRange.text);
            }
            showPopUpWindow(url, y, mSupportSingleTapUrl ? 1 : 0);

        }
    }

    /**
     * Joins the raw text of laid-out TEXT objects with no separators; images, breaks and objects
     * not yet laid out add nothing.
     */
    String getAllText() {
        StringBuilder sb = new StringBuilder();
        for (InputObject inputObject : workedInputObjects) {
            if (inputObject.type == InputObjectType.TEXT) {
                sb.append(inputObject.text);
            }
        }
        return sb.toString();
    }

    /**
     * Type 1 gives the copy-only menu and turns on copyMode; any other type gives the copy, open
     * and open-in-browser entries. The clicked entry is identified by comparing the view's tag
     * with those title strings. The popup is centred horizontally, 50dp above the touch point in
     * screen coordinates: a view at screen y 400 touched at y 120 gives 520 minus 50dp.
     */
    void showPopUpWindow(final String url, float y, int type) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        final String[] titles;
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        PopMenuView popMenuView = new PopMenuView(getContext());
        if (type == 1) {
            titles = new String[]{"复制"};
            copyMode = true;
            invalidate();
        } else {
            titles = new String[]{"复制", "打开", "在浏览器中打开"};
        }
        popMenuView.setMenu(titles, new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (((String) v.getTag()).equals("复制")) {
                    copyStringToClipBoard(url);
                } else if (((String) v.getTag()).equals("打开")) {
                    openUrlInWebActivity(url);
                } else if (((String) v.getTag()).equals("在浏览器中打开")) {
                    openUrlInBrowser(url);
                }
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(popMenuView);
        popupWindow.setOutsideTouchable(true);
        // Dismissing clears copy mode, the pressed URL and the popup reference, so highlights
        // disappear and touches reach other views again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                copyMode = false;
                pressedUrl = null;
                popupWindow = null;

                invalidate();
            }
        });

        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.long_tap_menu_bg));
        int[] location = new int[2];
        getLocationOnScreen(location);
        int popupY = (int) (location[1] + y);
        popupY = popupY - UIUtils.dpToPx(50);

        popupWindow.showAtLocation(this, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, popupY);
    }

    /**
     * Puts the string on the system clipboard as plain text.
     */
    void copyStringToClipBoard(String url) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("initChartType", url);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Any failure to parse or start the view intent, such as no app to handle it, is logged and
     * reported with a toast.
     */
    void openUrlInBrowser(String urlSpec) {
        try {
            Uri uri = Uri.parse(urlSpec);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastMaker.show(getContext(), "打开网址失败");
        }
    }

    void openUrlInWebActivity(String urlSpec) {
        // Passes an empty string and the URL to WebActivity's intent factory.
        Intent intent = WebActivity.getCallIntent(getContext(), "", urlSpec);
        getContext().startActivity(intent);
    }

    String changeUrl(String urlSpec) {
        if (!urlSpec.contains("://")) {
            return "http://" + urlSpec;
        }
        return urlSpec;
    }

    /**
     * Ranges registered during layout for hit-testing, in the order their last characters were
     * laid out.
     */
    private List<UrlRange> urls;
    private List<UrlRange> tags;

    /**
     * Ranges are end-exclusive indices into the object's text. The list stays null when nothing
     * matches, which isUrl handles.
     */
    void findUrls(InputObject inputObject) {
        Matcher matcher = httpUrlRegex.matcher(inputObject.text);
        while (matcher.find()) {
            if (inputObject.urls == null) {
                inputObject.urls = new ArrayList<>();
            }
            UrlRange urlRange = new UrlRange();
            urlRange.start = matcher.start();
            urlRange.end = matcher.end();
            urlRange.text = matcher.group();
            inputObject.urls.add(urlRange);
        }
    }

    /**
     * Matches '#', then one or more characters other than '#', '|' and '.', then a closing '#'.
     */
    public static final Pattern tagRegex = Pattern.compile("#([^#|.]+)#");

    void findTags(InputObject inputObject) {
        Matcher matcher = tagRegex.matcher(inputObject.text);
        while (matcher.find()) {
            if (inputObject.tags == null) {
                inputObject.tags = new ArrayList<>();
            }
            String tagText = matcher.group();
            // Matches whose inner text StringUtils.isEmpty reports as empty are skipped, though
            // the list has already been created by then.
            if (StringUtils.isEmpty(tagText.substring(1, tagText.length() - 1))) {
                continue;
            }
            UrlRange urlRange = new UrlRange();
            urlRange.start = matcher.start();
            urlRange.end = matcher.end();
            urlRange.text = tagText;
            inputObject.tags.add(urlRange);
        }
    }

    /**
     * The new line holds drawObjectList itself rather than a copy, and its bottom is its top plus
     * maxHeight.
     */
    void addNewLine() {
        LineObject lineObject = new LineObject();
        lineObject.drawObjects = drawObjectList;
        lineObject.top = drawTop;
        lineObject.bottom = drawTop + maxHeight;
        lines.add(lineObject);
    }

    /**
     * The rectangle reaches lineSpacing below the line, so the gap between lines is also tappable.
     */
    void addClickRect(InputObject inputObject, float right) {
        RectF rectF = new RectF();
        rectF.left = firstDrawStart;
        rectF.right = right;
        rectF.top = drawTop;
        rectF.bottom = drawTop + maxHeight + lineSpacing;
        inputObject.clickRectList.add(rectF);
    }

    private boolean isNotShortChar(char ch) {
        return ch > 127 && ch != '、' && ch != '，'
                && ch != '。' && ch != '：' && ch != '！';
    }

    /**
     * Same as the input-object version but starts at urlRectLeft, where the range began on this
     * line.
     */
    void addClickRect(UrlRange urlRange, float right) {
        RectF rectF = new RectF();
        rectF.left = urlRectLeft;
        rectF.right = right;
        rectF.top = drawTop;
        rectF.bottom = drawTop + maxHeight + lineSpacing;
        urlRange.clickRectList.add(rectF);
    }

    /**
     * append sets left; width and height are whole pixels and are used for wrapping and for the
     * ellipsis test.
     */
    abstract static class DrawObject {
        float left;
        float top;
        int width;
        int height;

        abstract void drawSelf(Canvas canvas, LineObject lineObject, Paint normalPaint);
    }

    public static final String ellipsisString = "...";

    /**
     * Square at emojiSize, which the constructor sets to the text size.
     */
    class EmojiDrawObject extends ImageDrawObject {
        public EmojiDrawObject(int resourceId) {
            super();
            this.mResourceId = resourceId;
            width = height = emojiSize;
            mDrawable = getContext().getResources().getDrawable(resourceId);
            mDrawable.setBounds(0, 0, height, width);
        }
    }


    static class TextDrawObject extends DrawObject {
        String string;
        int textColor;
        boolean needBottomLine;

        @Override
        void drawSelf(Canvas canvas, LineObject lineObject, Paint normalPaint) {
            normalPaint.setColor(textColor);
            // The baseline is one UIUtils.scale unit above the line's bottom; for URLs an
            // underline of that stroke width is drawn one unit below the bottom.
            canvas.drawText(string, left, lineObject.bottom - UIUtils.scale, normalPaint);
            if (needBottomLine) {
                normalPaint.setStrokeWidth(UIUtils.scale);
                canvas.drawLine(left, lineObject.bottom + UIUtils.scale, left + width, lineObject.bottom + UIUtils.scale, normalPaint);
            }
        }
    }

    class ImageDrawObject extends DrawObject {
        int mResourceId;
        Drawable mDrawable;

        /**
         * Uses the drawable's intrinsic size; a load failure is rethrown as a RuntimeException.
         */
        ImageDrawObject(int resourceId) {
            this.mResourceId = resourceId;
            try {
                mDrawable = getContext().getResources().getDrawable(resourceId);
                width = mDrawable.getIntrinsicWidth();
                height = mDrawable.getIntrinsicHeight();
                mDrawable.setBounds(0, 0, width, height);
            } catch (Exception e) {
                throw new RuntimeException("在XRTextView中加载定义图片失败");
            }
        }

        @Override
        void drawSelf(Canvas canvas, LineObject lineObject, Paint normalPaint) {
            canvas.save();
            // Bottom-aligns the image on the line by moving the canvas to the image's top-left
            // corner.
            float imageTop = lineObject.bottom - height;
            canvas.translate(left, imageTop);
            mDrawable.draw(canvas);
            canvas.restore();
        }

        /**
         * For subclasses that supply their own drawable and size.
         */
        ImageDrawObject() {
        }
    }

    /**
     * 大图像占位，然后替换占位图
     */
    class BigImageDrawObject extends ImageDrawObject implements ImageAware {
        String uri;

        /**
         * Shows a placeholder drawable at BIG_IMAGE_SIZE until the image loader delivers the real
         * image.
         */
        BigImageDrawObject(String uri) {
            mDrawable = getContext().getResources().getDrawable(R.drawable.image_default);
            width = height = BIG_IMAGE_SIZE;
            this.uri = uri;
            mDrawable.setBounds(0, 0, width, height);
        }

        void load() {
            // Enables disk and memory caching and EXIF orientation, and decodes in ARGB_4444.
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_4444).build();
            ImageLoader.getInstance()
                    .displayImage(uri, this, options);
        }


        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public ViewScaleType getScaleType() {
            return ViewScaleType.FIT_INSIDE;
        }

        @Override
        public android.view.View getWrappedView() {
            return null;
        }

        @Override
        public boolean isCollected() {
            return false;
        }

        /**
         * Identifies this target by the hash of its URI, or 0 when the URI is null.
         */
        @Override
        public int getId() {
            return uri == null ? 0 : uri.hashCode();
        }

        @Override
        public boolean setImageDrawable(Drawable drawable) {
            // A null drawable is refused and the placeholder stays.
            if (drawable == null) {
                return false;
            }
            mDrawable = drawable;
            invalidate();
            return true;
        }

        @Override
        public boolean setImageBitmap(Bitmap bitmap) {
            // The bitmap is stretched to the fixed square slot whatever its aspect ratio, and the
            // view is redrawn.
            Drawable d = new BitmapDrawable(getContext().getResources(), bitmap);
            d.setBounds(0, 0, width, height);
            mDrawable = d;
            invalidate();
            return true;
        }
    }

    /**
     * top and bottom are y coordinates; bottom is the reference for text baselines and image
     * bottoms.
     */
    static class LineObject {
        List<DrawObject> drawObjects;
        float top;
        float bottom;
    }

    /**
     * TEXT uses text, color, urls and tags; IMAGE uses imageResource and follow; BIG_IMAGE keeps
     * its URI in text.
     */
    static class InputObject {
        InputObjectType type;

        int color;
        /**
         * 要显示的文本
         */
        String text;

        List<UrlRange> urls;
        List<UrlRange> tags;

        OnClickListener onClickListener;
        List<RectF> clickRectList;

        int imageResource;
        boolean follow;//image在文字后面

        /**
         * Returns the first range with start <= index < end. Example: start 3 and end 8 cover
         * indices 3 to 7.
         */
        public UrlRange isUrl(int index) {
            if (urls == null) {
                return null;
            }
            for (UrlRange urlRange : urls) {
                if (index >= urlRange.start && index < urlRange.end) {
                    return urlRange;
                }
            }
            return null;
        }

        public UrlRange isTag(int index) {
            if (tags == null) {
                return null;
            }
            for (UrlRange urlRange : tags) {
                if (index >= urlRange.start && index < urlRange.end) {
                    return urlRange;
                }
            }
            return null;
        }
    }

    enum InputObjectType {
        TEXT,
        IMAGE,
        BIG_IMAGE,
        END_LINE,
    }

    /**
     * A half-open span [start, end) of the input text; clickRectList gains one rectangle for each
     * line the span occupies.
     */
    static class UrlRange {
        int start;
        int end;
        String text;
        List<RectF> clickRectList = new ArrayList<>();
    }

    /**
     * Callback with no arguments; the popup menu uses Android's own View.OnClickListener instead.
     */
    public interface OnClickListener {
        public void onClick();
    }

    /**
     * Receives the tag text without its surrounding '#' marks.
     */
    public interface OnTagClickListener {
        public void onTagClick(String tagString);
    }
}
