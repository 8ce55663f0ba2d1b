/*
 * Runs a four-page image guide with a row of indicator dots, a sliding marker and a start button
 * that appears only on the last page. initView requests permissions, builds the page images and
 * dots, attaches the pager, and then measures the dot spacing after the first layout.
 * onPageScrolled uses that spacing to move the marker as the user drags. Tapping start records in
 * preferences that the guide was seen, opens the main screen and finishes.
 */
package com.beldario.module.main.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.youth.banner.transformer.DepthPageTransformer;
import com.beldario.conmonbase.base.BaseActivity;
import com.beldario.conmonbase.app.ActivityInjector;
import com.beldario.conmonbase.util.PermissionUtils;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.sdfc.R;

import java.util.ArrayList;

@Route(path = "/main/GuideActivity", extras = 120000)
public class GuideActivity extends BaseActivity {

  @BindView(2131494001)
  ViewPager mViewPager;

  @BindView(2131493454)
  LinearLayout llContainer;

  @BindView(2131493354)
  ImageView ivRedPoint;

  @BindView(2131493779)
  Button startBtn;

  @BindDrawable(R.drawable.shape_point_guide)
  Drawable shapePointGuide;

  @BindDrawable(R.drawable.shape_point_guide_wri)
  Drawable shapePointGuideWri;

  /**
   * One full-screen image per background, built once and reused by the pager adapter; pointViews
   * runs parallel to it by index.
   */
  private ArrayList<ImageView> imageViews;
  private ArrayList<ImageView> pointViews;
  /**
   * Pixel distance between the left edges of the first two dots; it is zero until the first layout
   * pass, so until then the marker does not move.
   */
  private int pointOffset;

  private int[] guideBackgrounds = {
      R.mipmap.guide_bg_011,
      R.mipmap.guide_bg_022,
      R.mipmap.guide_bg_033,
      R.mipmap.guide_bg_044
  };

  protected void initPageViews() {

    imageViews = new ArrayList<ImageView>();
    pointViews = new ArrayList<ImageView>();
    ImageView imageView;
    ImageView pointView;
    // One image and one dot are made per background, so the page count and the dot count always
    // match.
    for (int i = 0; i < guideBackgrounds.length; i++) {
      //初始化引导图片列表
      imageView = new ImageView(this);
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      Glide.with(this)
          .load(guideBackgrounds[i])
          .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.img_holder_vertical))
          .into(imageView);
      imageViews.add(imageView);

      //初始化小圆点列表
      pointView = new ImageView(this);
      pointView.setBackground(shapePointGuide);
      pointViews.add(pointView);

      //添加小圆点
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
      // Every dot after the first gets a 20px left margin; that gap is part of the spacing later
      // measured into pointOffset.
      if (i > 0) {
        layoutParams.leftMargin = 20;
      }
      //设置小圆点宽高
      pointView.setLayoutParams(layoutParams);
      //把小圆点添加到容器
      llContainer.addView(pointView);

    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_guide;
  }

  @Override
  protected void initView() {
    ActivityInjector.getInstance().inject(this);
    immersionBar.reset().statusBarDarkFont(true).fitsSystemWindows(false).init();
    PermissionUtils.runPermission(this);
    PermissionUtils.setInstallPermission(this);
    GuideActivity activity = this;
    startBtn.setOnClickListener(view -> {

      SharedPreferencesUtil.getInstance().putPreferences("onemain", "1");
      SharedPreferencesUtil.getInstance().putPreferences("isFirstUser", "isNOFirstUser");
      ARouter.getInstance().build("/main/MainActivity").navigation();
      activity.finish();
    });

    // 引导界面
    initPageViews();
    GuidePagerAdapter pagerAdapter = new GuidePagerAdapter();
    mViewPager.setPageTransformer(true, new DepthPageTransformer());
    mViewPager.setAdapter(pagerAdapter);

    // Dot positions are known only after layout, so the spacing is read in a one-shot global
    // layout listener that removes itself on its first call; it needs at least two dots in
    // llContainer.
    ivRedPoint.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            ivRedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            pointOffset = llContainer.getChildAt(1).getLeft() - llContainer.getChildAt(0)
                .getLeft();
          }
        });

    // 监听引导界面改变
    mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      /**
       *  positionOffset 移动的百分比
       *  positionOffsetPixels 移动的像素
       */
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The marker moves one pointOffset per page plus the dragged fraction: with pointOffset
        // 40, position 1 and positionOffset 0.5, leftMargin is 20 + 40 = 60. The cast requires
        // ivRedPoint's layout params to be RelativeLayout params.
        int leftMargin = (int) (pointOffset * positionOffset) + position * pointOffset;
        RelativeLayout.LayoutParams layoutParams =
            (RelativeLayout.LayoutParams) ivRedPoint.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        ivRedPoint.setLayoutParams(layoutParams);

        // position is the page on the left of the scroll, so while the user drags forward the old
        // page's dot stays highlighted until the new page becomes position.
        for (int i = 0; i < pointViews.size(); i++) {
          if (i == position) {
            pointViews.get(i).setBackground(shapePointGuideWri);
          } else {
            pointViews.get(i).setBackground(shapePointGuide);
          }
        }

      }

      @Override
      public void onPageSelected(int position) {
        System.out.println("position:" + position);
        // With four backgrounds the button shows only at index 3 and is hidden on every other
        // page.
        if (position == imageViews.size() - 1) {
          startBtn.setVisibility(View.VISIBLE);
        } else {
          startBtn.setVisibility(View.GONE);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        System.out.println("state:" + state);

      }
    });
  }


  /**
   * Serves the prebuilt images instead of inflating views; each page object is the ImageView
   * itself, which is why isViewFromObject compares by identity.
   */
  class GuidePagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
      return imageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

      // The cached view is added to the container here and removed in destroyItem, so it is
      // attached only while its page is live.
      ImageView imageView = imageViews.get(position);
      container.addView(imageView);
      return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }
  }
}
