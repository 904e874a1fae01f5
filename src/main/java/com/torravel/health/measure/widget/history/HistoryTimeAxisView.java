/*
 * Draws one row of a vertical timeline: a date label, a parent HistoryPoint and, when extended,
 * its child points stacked below, with the listener's selection drawn as a larger circle. Point
 * positions live on the HistoryPoint objects. initPos places the children below the parent, and
 * onMeasure sizes the view to the last point. Taps are hit-tested by y and reported to the
 * listener, which also owns the selection that onDraw highlights. Deleting runs on a background
 * thread: the selected circle slides off to the left, then the points below it move up one slot
 * through posted steps. deleteData then asks the listener to remove the point. setPoint and
 * setOnCircleClickListener must be called before the view draws or handles taps.
 */
package com.torravel.health.measure.widget.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.measure.model.history.HistoryPoint;
import com.torravel.health.other.ui.UIUtils;

import java.util.List;

public class HistoryTimeAxisView extends View implements Runnable{

    private static final long INTERVAL = 8;
    /**
     * The selected circle is twice this radius; the tap band and the off-screen limit of the
     * delete slide both derive from selectedRadius.
     */
    private static final float commonRadius = UIUtils.dpToPx(10);
    private static final float selectedRadius = commonRadius * 2;
    private Paint paint;
    private float linePos_x;
    private float textRightPos_x;
    private int color;
    private int colorChild;
    private HistoryPoint point;
    /**
     * Static, so all rows share one spacing; each constructor reloads it from the dimension
     * resource.
     */
    private static float circleSpace = 0;
    private int invalidColor;
    private int invalidColorChild;
    private HistoryPoint selectedPoint;
    private OnCircleClickListener onCircleClickListener;

    /**
     * While true, touches are refused and onDraw draws the selected circle at deletePos_x instead
     * of on the line.
     */
    private boolean deleting;
    private float deletePos_x;
    private static final int ANIM_DIRECTION_LEFT = 0;
    private static final int ANIM_DIRECTION_UP = 1;

    public HistoryTimeAxisView(Context context) {
        super(context);
        initStyle();

    }

    private void initStyle() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(UIUtils.spToPx(22));

        linePos_x = getResources().getDimension(R.dimen.history_line_pos);
        // Text is right-aligned at this x, so it ends 5dp left of the widest (selected) circle.
        textRightPos_x = linePos_x - selectedRadius - UIUtils.dpToPx(5);
        circleSpace = getResources().getDimension(R.dimen.history_circle_space);
    }



    public void deleteData(){
        // The listener must drop the selected point from its data at once; a non-null result
        // re-centers the parent.
        HistoryPoint parentPoint = onCircleClickListener.onDeletePoint();
        deleting = false;

        if(parentPoint!=null){
            //如果删除的是副节点,则把主节点移到中间
            point.setPos(circleSpace / 2);
            initPos();
            requestLayout();
        }
    }

    public void extend(){
        isExtended = true;

        // The parent goes to the middle of the first slot and the children restack below it;
        // requestLayout then grows the height to fit them.
        point.setPos(circleSpace / 2);
        initPos();

        selectedPoint = point;
        requestLayout();
    }

    public HistoryPoint getIndexFromClick(float x, float y) {
        if (point == null) return null;

        // Only y is tested, against a band of 1.5 selected radii around each centre: with
        // selectedRadius 40px and a point at y=100, taps with 40<y<160 hit it.
        float minDistance = selectedRadius * 1.5f;
        // The parent is tested first, so it wins where bands overlap; children are tested only
        // while extended.
        if(y > point.getPos() - minDistance&& y< point.getPos() + minDistance){
            return point;
        }else if(isExtended && point.getChilds() != null){
            for(int i=0;i< point.getChilds().size();i++){
                HistoryPoint childPoint = point.getChilds().get(i);
                if(y> childPoint.getPos() - minDistance&& y< childPoint.getPos() + minDistance){
                    return childPoint;
                }
            }

            return null;
        }
        return null;
    }

    public HistoryPoint getPoint() {
        return point;
    }

    /**
     * Moves points by y, which is negative during the delete slide. If the selection is the
     * parent, the parent moves and the children restack from it. Otherwise the selected child and
     * every child after it move, and earlier ones stay put.
     */
    public void initDeletePos(float y) {


        List<HistoryPoint> childs = point.getChilds();

        HistoryPoint sPoint = onCircleClickListener.getSelectedPoint();
        if (sPoint == point) {
            point.setPos(point.getPos()+y);
            initPos();
        } else {
            // indexOf gives -1 for a selection that is not a child, and then nothing moves.
            int index = childs.indexOf(onCircleClickListener.getSelectedPoint());
            if (index >= 0 && index < childs.size()) {
                //重新计算下面删除点子节点,有主节点删除的节点
                for (int i = index; i < childs.size(); i++) {
                    HistoryPoint point = childs.get(i);
                    point.setPos(point.getPos()+ y);
                }
            }
        }
    }

    /**
     * 以请求位置方法重新初始化点位置，但并未重新绘制
     */
    public void initPos() {
        // With no children there is nothing to place; the parent's own position is never changed
        // here.
        if (point.getChilds() == null) return;

        float posY = point.getPos();

        // Child i lands at parent position + (i+1)*circleSpace, so a parent at 50 with spacing 100
        // puts its children at 150 and 250.
        for (int i = 0; i < point.getChilds().size(); i++) {
            posY += circleSpace;
            HistoryPoint childPoint = point.getChilds().get(i);
            childPoint.setPos(posY);
        }
    }

    public void initThemeColor(int color) {
        // The invalid colour is the opaque RGB inverse of the theme colour: 0xffff0000 gives
        // 0xff00ffff.
        int invalidRed = 255 - Color.red(color);
        int invalidGreen = 255 - Color.green(color);
        int invalidBlue = 255 - Color.blue(color);
        this.color = color;
        this.invalidColor = Color.rgb(invalidRed,invalidGreen,invalidBlue);
        // The AND keeps the RGB and masks the alpha with 0x9b, so an opaque colour becomes alpha
        // 0x9b and the child circles look translucent.
        this.colorChild = this.color &0x9bffffff;
        this.invalidColorChild = invalidColor &0x9bffffff;

        invalidate();
    }

    public void onClick(float x, float y) {
        selectedPoint = getIndexFromClick(x, y);

        if(selectedPoint !=null){
            onCircleClickListener.onCircleClick(this, selectedPoint);
        }



    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        // Adding a quarter of the text size drops the baseline so the date roughly centres on the
        // first slot.
        canvas.drawText(point.getDateText(),textRightPos_x, circleSpace/2 + paint.getTextSize()/4,paint);
        HistoryPoint selectedPoint = onCircleClickListener.getSelectedPoint();

        // The selected point is skipped here and drawn large at the end; the parent gets the
        // invalid colour only while extended.
        if(selectedPoint !=point){
            if(isExtended&& !point.getData().isValid()) {
                paint.setColor(invalidColor);
            }

            canvas.drawCircle(linePos_x,point.getPos(),commonRadius,paint);
        }


        List<HistoryPoint> childs = point.getChilds();
        if(isExtended) {
            if (childs != null) {

                for (HistoryPoint childPoint : childs) {
                    if(childPoint.getData().isValid()){
                        paint.setColor(colorChild);
                    }else{
                        paint.setColor(invalidColorChild);
                    }

                    if(selectedPoint !=childPoint) {
                        canvas.drawCircle(linePos_x, childPoint.getPos(), commonRadius, paint);
                    }
                }
            }
            // While extended, the listener must return a non-null selection, because its data is
            // read unconditionally here.
            if(!selectedPoint.getData().isValid()){
                //自己以非合格设置自己无效颜色
                if(selectedPoint == point){
                    paint.setColor(invalidColor);
                }else{
                    paint.setColor(invalidColorChild);
                }
            }else{
                if(selectedPoint == point){
                    paint.setColor(color);
                }else{
                    paint.setColor(colorChild);
                }
            }
            if(deleting) {
                canvas.drawCircle(deletePos_x, selectedPoint.getPos(), selectedRadius, paint);
            }else{
                canvas.drawCircle(linePos_x, selectedPoint.getPos(), selectedRadius, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //heightMeasureSpec最前面两个bit是用来表示确定模式
        int viewHeight = 0;

        // A collapsed row is one slot high. An extended row ends half a slot below the last point,
        // so a parent at 50 with children at 150 and 250 gives 300.
        if(!isExtended){
            viewHeight = (int)circleSpace;
        }else{

            List<HistoryPoint> childs = point.getChilds();
            if(childs!=null && childs .size() > 0 ){
                HistoryPoint lastPoint = childs .get(childs .size() - 1);
                viewHeight = (int)(lastPoint.getPos() + circleSpace / 2);
            }else{
                //如果没有子点
                HistoryPoint lastPoint = point;
                viewHeight = (int)(lastPoint.getPos() + circleSpace / 2);
            }

        }

        int measuredWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        setMeasuredDimension(measuredWidth, viewHeight);
    }

    private long downTime;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // During the delete animation, touches are not consumed and pass to the views behind.
        if(deleting){
            return false;
        }
        // Computed before the switch, so on ACTION_UP this is the time since the last ACTION_DOWN.
        long instance = System.currentTimeMillis() - downTime;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:


                // Only presses released within 200ms count as taps.
                if (instance < 200) {
                    onClick(event.getX(), event.getY());
                }

                break;
        }
        return true;
    }

    @Override
    public void run() {

        deletePos_x = linePos_x;
        deleting = true;
        float stepLeft = UIUtils.dpToPx(3);
        float stepUp = UIUtils.dpToPx(2);
        float delta= 0;
        int direction = ANIM_DIRECTION_LEFT;
        // The slide moves left 3dp per step until the circle is past the left edge, then moves the
        // points up 2dp per step until one spacing is covered; clearing deleting elsewhere also
        // ends the loop.
        while (deleting&&!(deletePos_x <=-selectedRadius&&delta>=circleSpace)){
            switch (direction) {
                case ANIM_DIRECTION_LEFT:
                    if(deletePos_x <=-selectedRadius){
                        direction = ANIM_DIRECTION_UP;
                        break;
                    }
                    deletePos_x=deletePos_x -stepLeft;
                    postInvalidate();
                    break;
                case ANIM_DIRECTION_UP:
                    if(delta>=circleSpace){
                        deleting = false;
                        break;
                    }

                    delta+=stepUp;
                    // Position changes run on the UI thread; with circleSpace of 60dp this queues
                    // 30 steps of 2dp.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            initDeletePos(-stepUp);
                            requestLayout();
                        }
                    });
                    break;
            }
            SystemClock.sleep(INTERVAL);
        }

        // Posted after every shift step, so the listener removes the point only after all queued
        // shifts have run.
        post(new Runnable() {
            @Override
            public void run() {
                deleteData();
            }
        });
    }

    public void setExtended(boolean isExtended) {
        this.isExtended = isExtended;

        if(!isExtended){
            // Collapsing drops the tap selection, and requestLayout shrinks the row back to one
            // slot.
            selectedPoint =null;
        }

        requestLayout();
    }

    private boolean isExtended;
    public void setOnCircleClickListener(OnCircleClickListener onCircleClickListener) {
        this.onCircleClickListener = onCircleClickListener;
    }

    public void setPoint(HistoryPoint point) {
        this.point = point;
    }

    public void startDeleteAnimator() {
        if(!isExtended){
            return;
        }

        // Each call starts a new thread running this view's run method.
        new Thread(this ).start();
    }


    public interface OnCircleClickListener {
        /**
         * 外界必须立即移除这个节点的信息，否则会出错
         * @return 是否是以副节点方式删除，以此确定是否把主节点移到中间
         */
        HistoryPoint onDeletePoint();
        HistoryPoint getSelectedPoint();
        void onCircleClick(HistoryTimeAxisView timeAxisView, HistoryPoint point);
    }
}
