/*
 * Shows a looping loading animation of two small ball images that circle a flat oval around the
 * centre of the view, each ball growing and shrinking so one seems to pass in front of the other.
 * The balls are added at construction; startAnimation later builds one oval path per ball from the
 * current view size, so it needs the view to have been laid out first. Two ObjectAnimators drive
 * the phase1 and phase2 properties from 0 to 1 forever. An update listener on each animator turns
 * its phase into a point on the matching path through a shared PathMeasure, then sets that ball's
 * position and scale. stopAnimation cancels everything and drops the listeners, so the next start
 * builds fresh ones.
 */
package com.se.zhcw.secretary.distinguish.view;

import com.beldario.sdfc.R;

import static android.graphics.Path.Direction.CCW;
import static android.graphics.Path.Direction.CW;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.se.zhcw.common.util.DisplayUtil;

public class MyLoadingAnimView extends RelativeLayout {

    ImageView redImage, blueImage;
    ObjectAnimator phase1Animator, phase2Animator;
    AnimatorSet phase1Set, phase2Set;
    Path bluePath, redPath;
    RedPathListener phase1Listener;
    BluePathListener phase2Listener;
    /**
     * Integer divisor for the oval's horizontal half-extent: a ball of width w gives w / 5 * 3, so
     * a 30 px ball yields 18.
     */
    private final int ratioScale = 5;// 圈直径和球直径比
    /**
     * Integer divisor for the oval's vertical half-extent: height h gives h / 6, e.g. 30 px gives
     * 5, which keeps the oval far flatter than it is wide.
     */
    private final int sizeDivisor = 6;// 圈和椭圆长宽比
    /**
     * Length of one loop of each phase animator; it is read only when the animators are created,
     * so a change affects the next startAnimation.
     */
    private int time = 1000;// 动画时长．单位：毫秒
    /**
     * Ball sizes in pixels, filled by init and used both for the ovals and for the one-shot
     * sideways shifts.
     */
    int blueWidth = 0, blueHeight = 0, redWidth = 0, redHeight = 0;

    /**
     * Only swaps the drawable; the ball's size and any running animation are left as they are.
     */
    public void setBlueColor(int resId) {
        if (blueImage != null) {
            blueImage.setImageResource(resId);
        }
    }

    public void setRedColor(int resId) {
        if (redImage != null) {
            redImage.setImageResource(resId);
        }
    }

    public MyLoadingAnimView(Context context) {
        super(context);
        init(context);
    }

    public MyLoadingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyLoadingAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化红蓝色球
     */
    public void init(Context context) {
        // One PathMeasure is shared by both listeners; each listener rebinds it to its own path
        // before measuring.
        pathMeasure = new PathMeasure();

        DisplayUtil tmpDisplayUtil=new DisplayUtil(context);
        redImage = new ImageView(context);
        redImage.setImageResource(R.drawable.zjyxb_bg_pull_to_refresh_red);
        blueImage = new ImageView(context);
        blueImage.setImageResource(R.drawable.zjyxb_bg_pull_to_refresh_blue);

        // 10 dp converted to pixels for the screen density; both balls use this same size.
        blueWidth = tmpDisplayUtil.dip2px(10F);
        blueHeight = tmpDisplayUtil.dip2px(10F);
        LayoutParams blueParams = new LayoutParams(blueWidth, blueHeight);
        blueParams.addRule(CENTER_IN_PARENT, TRUE);
        addView(blueImage, blueParams);

        redWidth = tmpDisplayUtil.dip2px(10F);
        redHeight = tmpDisplayUtil.dip2px(10F);
        LayoutParams redParams = new LayoutParams(redWidth, redHeight);
        // Both balls start stacked at the centre; red is added last, so it is drawn on top until
        // the listeners reorder them.
        redParams.addRule(CENTER_IN_PARENT, TRUE);
        addView(redImage, redParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure measures the two ball children before the view's own size is overridden
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int measureSpec) {
        // Falls back to 500 px only for UNSPECIFIED; AT_MOST and EXACTLY both take the full
        // offered size.
        int result = 500;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result = 500;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        if (phase1Set != null) {
            phase1Set.removeAllListeners();
            phase1Set.cancel();
            phase1Set.end();
        }
        if (phase2Set != null) {
            phase2Set.removeAllListeners();
            phase2Set.cancel();
            phase2Set.end();
        }
        // Nulled so createPhase1Animator and createPhase2Animator build new listener objects on
        // the next start.
        phase1Listener = null;
        phase2Listener = null;
        if (phase2Animator != null) {
            phase2Animator.removeAllListeners();
            phase2Animator.cancel();
        }
        if (phase1Animator != null) {
            phase1Animator.removeAllListeners();
            phase1Animator.cancel();
        }
        phase2Animator = null;
        phase1Animator = null;

        if (blueImage != null) {
            blueImage.clearAnimation();
            blueImage.setAnimation(null);
        }
        if (redImage != null) {
            redImage.clearAnimation();
            redImage.setAnimation(null);
        }

    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        // Any running loop is torn down first, so repeated calls do not stack animators.
        stopAnimation();
        blueImage.clearAnimation();
        redImage.clearAnimation();
        blueImage.setAnimation(null);
        redImage.setAnimation(null);

        // One-shot 500 ms horizontal shift for blue, from 0 to redHeight / 5 * 3 (18 px for a 30
        // px ball), written to translationX each frame; it runs once alongside the first loop of
        // phase2Animator in phase2Set.
        final ValueAnimator blueAnimator2 = ValueAnimator.ofFloat(0, redHeight / ratioScale * 3);
        blueAnimator2.setTarget(blueImage);
        blueAnimator2.setDuration(500);
        blueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                blueImage.setTranslationX((float) animation.getAnimatedValue());

            }
        });
        phase1Set = new AnimatorSet();
        phase2Set = new AnimatorSet();

        // Paths are built before the animators start because the listeners read bluePath and
        // redPath on every frame; blue runs counter-clockwise and red clockwise, each sized from
        // the other ball's dimensions, which are equal here.
        bluePath = createOvalPath(blueImage, CCW, redWidth, redHeight);
        redPath = createOvalPath(redImage, CW, blueWidth, blueHeight);

        phase2Animator = createPhase2Animator();
        phase1Animator = createPhase1Animator();

        // Mirror of the blue shift: red moves from 0 to -(blueHeight / 5 * 3), e.g. -18 px for a
        // 30 px ball.
        ValueAnimator redAnimator2 = ValueAnimator.ofFloat(0, -blueHeight / ratioScale * 3);
        redAnimator2.setTarget(redImage);
        redAnimator2.setDuration(500);
        redAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                redImage.setTranslationX((float) animation.getAnimatedValue());

            }
        });

        // Each set starts its phase animator together with its one-shot shift; the phase animators
        // keep repeating after the shift finishes.
        phase1Set.play(phase1Animator).with(redAnimator2);
        phase1Set.start();
        phase2Set.play(phase2Animator).with(blueAnimator2);
        phase2Set.start();
    }

    /**
     * 创建椭圆路径
     */
    public Path createOvalPath(View view, Direction direction, int startWidth, int startHeight) {
        Path path = new Path();
        RectF rect;
        // The centre comes from the current width and height, so a call before layout centres the
        // oval at 0,0.
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        // Horizontal bounds are the centre plus or minus w / 5 * 3, moved left by w / 2 because
        // setX places the ball's left edge; for w = 30 and centre x 100 this gives left 67 and
        // right 103.
        int left = centerX - startWidth / ratioScale * 3 - startWidth / 2;
        int right = centerX + startWidth / ratioScale * 3 - startWidth / 2;
        // Vertical bounds are the centre plus or minus h / 6, moved up by h / 4; for h = 30 and
        // centre y 100 this gives top 88 and bottom 98.
        int top = centerY - startHeight / sizeDivisor - startHeight / 4;
        int bottom = centerY + startHeight / sizeDivisor - startHeight / 4;
        // For counter-clockwise the left and right values go into RectF swapped.
        if (direction == CW) {
            rect = new RectF(left, top, right, bottom);
        } else {
            rect = new RectF(right, top, left, bottom);
        }

        path.addOval(rect, direction);
        // The path is also kept as the ball's view tag.
        view.setTag(path);

        return path;
    }

    /**
     * 第二阶段
     */
    public ObjectAnimator createPhase2Animator() {
        // Animates this view's phase2 property from 0 to 1 through setPhase2; BluePathListener
        // reads it back with getPhase2.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase2", 0f, 1f);
        animator.setDuration(time);

        // An existing listener is reused; stopAnimation nulls it, so each start gets a new one.
        if (phase2Listener == null) {
            phase2Listener = new BluePathListener();
        }

        animator.addUpdateListener(phase2Listener);
        //物理学 线性插值器，变化速率恒定
        animator.setInterpolator(new LinearInterpolator());
        // -1 repeats forever; the loop ends only when stopAnimation cancels it.
        animator.setRepeatCount(-1);

        return animator;
    }

    /**
     * 第一阶段
     */
    public ObjectAnimator createPhase1Animator() {
        // Same setup as the second phase, but for phase1, which RedPathListener reads to move the
        // red ball.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase1", 0f, 1f);
        animator.setDuration(time);

        if (phase1Listener == null) {
            phase1Listener = new RedPathListener();
        }

        animator.addUpdateListener(phase1Listener);
        //物理学 线性插值器，变化速率恒定
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(-1);

        return animator;
    }

    private PathMeasure pathMeasure = null;

    /**
     * Moves the blue ball along bluePath each frame: the phase fraction times the path length
     * gives a distance, and getPosTan writes that point's x and y into tan, which become the
     * ball's left and top.
     */
    public class BluePathListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            pathMeasure.setPath(bluePath, false);
            float percent = getPhase2();
            float[] tan = new float[2];
            // 获取当前点的坐标
            pathMeasure.getPosTan(percent * pathMeasure.getLength(), tan, null);

            blueImage.setX(tan[0]);
            blueImage.setY(tan[1]);

            // Scale follows a piecewise-linear curve that meets at every boundary: 1 at 0, 0.875
            // at 0.25, 1 at 0.5, 1.125 at 0.75 and back to 1 at 1, so the loop has no jump when it
            // repeats.
            if (percent <= 0.25f) {
                blueImage.setScaleX(1 - percent / 2);
                blueImage.setScaleY(1 - percent / 2);
            } else if (percent > 0.25f && percent <= 0.5f) {
                blueImage.setScaleX(0.875f + (percent - 0.25f) / 2);
                blueImage.setScaleY(0.875f + (percent - 0.25f) / 2);
            } else if (percent > 0.5f && percent <= .75f) {
                blueImage.setScaleX(1 + (percent - 0.5f) / 2);
                blueImage.setScaleY(1 + (percent - 0.5f) / 2);
            } else {
                blueImage.setScaleX(1.125f - (percent - 0.75f) / 2);
                blueImage.setScaleY(1.125f - (percent - 0.75f) / 2);
            }

        }

    }

    /**
     * Follows redPath the same way as the blue listener; its scale curve mirrors blue's (1, 1.125,
     * 1, 0.875, 1 at the quarter points), so one ball grows while the other shrinks.
     */
    public class RedPathListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            pathMeasure.setPath(redPath, false);
            float[] tan = new float[2];
            float percent = getPhase1();
            pathMeasure.getPosTan(percent * pathMeasure.getLength(), tan, null);

            redImage.setX(tan[0]);
            redImage.setY(tan[1]);
            if (percent <= 0.25) {
                redImage.setScaleX(1 + percent / 2);
                redImage.setScaleY(1 + percent / 2);
            }
            else if (percent > 0.25 && percent <= 0.5) {
                redImage.setScaleX(1.125f - (percent - 0.25f) / 2);
                redImage.setScaleY(1.125f - (percent - 0.25f) / 2);
            }
            else if (percent > 0.5 && percent <= 0.75) {
                redImage.setScaleX(1 - (percent - 0.5f) / 2);
                redImage.setScaleY(1 - (percent - 0.5f) / 2);
            }
            else {
                redImage.setScaleX(0.875f + (percent - 0.75f) / 2);
                redImage.setScaleY(0.875f + (percent - 0.75f) / 2);
            }

            // 放大时红球在前，否则蓝球在前
            if (redImage.getScaleX() > 1) {
                redImage.bringToFront();
            } else {
                blueImage.bringToFront();
            }
        }
    }

    private float phase1 = 0;

    public float getPhase1() {
        return phase1;
    }

    public void setPhase1(float phase1) {
        this.phase1 = phase1;
    }

    /**
     * Starts at 1 while phase1 starts at 0; once running, the animators write values from 0 to 1
     * into both.
     */
    private float phase2 = 1;

    public float getPhase2() {
        return phase2;
    }

    public void setPhase2(float phase2) {
        this.phase2 = phase2;
    }
}
