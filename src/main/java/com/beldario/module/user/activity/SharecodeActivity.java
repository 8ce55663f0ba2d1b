/*
 * Shows the user's cached avatar and nickname, plus a QR code made from a cached code string, and
 * lets the user share an image of one layout section. initView reads the cache and calls
 * generateBitmap to turn the code into a 400×400 black-and-white bitmap. Tapping share snapshots
 * share_ll into shareBitmap and opens DialogShare with this activity as its listener. The dialog
 * then calls onItemClickLitener, which sends that bitmap through WeChatUtils. So shareBitmap is
 * set only by a share tap, and that tap must come before a dialog item is chosen.
 */
package com.beldario.module.user.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.listenner.OnShareItemClickListener;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.DialogShare;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.util.ShareParams;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.UmengAgentUtil;
import com.beldario.conmonbase.util.WeChatUtils;
import com.beldario.conmonbase.widget.CircularImage;
import com.beldario.module.user.R2;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的二维码
 */
@Route(path = "/user/activity/SharecodeActivity")
public class SharecodeActivity extends BaseMVPActivity implements OnShareItemClickListener {
    @BindView(R2.id.logo)
    CircularImage logo;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.desc)
    TextView desc;
    @BindView(R2.id.logo_rl)
    RelativeLayout logoRl;
    @BindView(R2.id.invite_tv)
    TextView inviteTv;
    @BindView(R2.id.qcg)
    ImageView qcg;
    @BindView(R2.id.iv_my_posters_rl)
    RelativeLayout ivMyPostersRl;
    @BindView(R2.id.ll_myfriendslist)
    LinearLayout llMyfriendslist;
    @BindView(R2.id.rl_my_yqhy_hbjt)
    RelativeLayout rlMyYqhyHbjt;
    @BindView(R2.id.share)
    ImageView share;
    @BindView(R2.id.scrollivew)
    LinearLayout scrollivew;
    @BindView(R2.id.share_ll)
    LinearLayout share_ll;

    /**
     * Created in initView and used only when a share item is picked in the dialog.
     */
    private WeChatUtils wechatUtils;
    /**
     * Replaced on every share tap with a fresh snapshot. onItemClickLitener always sends the
     * latest one.
     */
    private Bitmap shareBitmap;

    /**
     * Stays null when the cached code is empty.
     */
    private Bitmap qrBitmap;

    @Override
    protected int getLayoutResId() {
        return R2.layout.activity_sharecode;
    }

    @Override
    protected IPresenter createPresenter() {
        // This screen has no presenter. Everything it shows comes from local cache.
        return null;
    }

    @Override
    protected void initView() {
        wechatUtils = new WeChatUtils(this);
        //获取本地缓存
        String qrcode = SharedPreferencesUtil.getCode();
        String username = SharedPreferencesUtil.getNickname();
        String logourl = SharedPreferencesUtil.getPhoto();
        // Each empty cached value leaves that view as the layout defines it. An avatar URL that
        // fails to load falls back to user_head_photo.
        if (!TextUtils.isEmpty(logourl)) {
            ImgGlideUtil.imgLoadeError(this, logourl, logo, R2.drawable.user_head_photo);
        }
        if (!TextUtils.isEmpty(username)) {
            name.setText(username);
        }
        if (!TextUtils.isEmpty(qrcode)) {
            // The code is drawn at 400×400 pixels no matter how large the ImageView is.
            qrBitmap = generateBitmap(qrcode, 400, 400);
            qcg.setImageBitmap(qrBitmap);
        }
    }

    /**
     * 使用Zxing的API，生成二维码
     *
     * @param content 字符串内容
     * @param width   二维码宽度
     * @param height  二维码高度
     */
    private Bitmap generateBitmap(String content, int width, int height) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, Object> hashMap = new HashMap<>();
        hashMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H lets the code still scan with roughly 30% of it damaged or covered, at the cost
        // of a denser pattern.
        hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//容错级别
        // A one-module quiet zone instead of ZXing's default of four keeps the code larger inside
        // the fixed 400×400 area.
        hashMap.put(EncodeHintType.MARGIN, 1);//空白边距
        try {
            // Each true bit in the matrix is a dark module at that pixel position.
            BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hashMap);
            // Row-major layout: pixel (x, y) is at index y*width + x. With width 400, (3, 2) is at
            // index 803.
            int[] pixels = new int[width * height];
            //开始利用二维码数据创建Bitmap图片，分别设为黑（0）白（0xffffffff）两色
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // RGB_565 has no alpha channel, so 0 draws as black and 0xffffffff as
                        // white.
                        pixels[y * width + x] = 0;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            // The stride equals width because each row of the array holds exactly one image row.
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            // On an encoding failure the trace is printed and null is returned, so the caller
            // receives no bitmap.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        // Back button titled with the invite text, no settings icon or text. This activity
        // receives toolbar events.
        return ToolbarConfig.builder().setBackText("邀请好友").setToolbarLitener(this)
                .setHasBack(true).setHasSetting(false).setHasSettingText(false).build();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * One handler serves all three ids and tells them apart by the clicked view's id.
     */
    @OnClick({R2.id.logo, R2.id.share, R2.id.ll_myfriendslist})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R2.id.logo) {
        } else if (i == R2.id.share) {
            // Records an analytics event before the snapshot is taken.
            UmengAgentUtil.onEvent(SharecodeActivity.this, "button_my-invitegoodfriends-sharemyinformation");
            // The snapshot is taken before the dialog opens, so the bitmap already exists when
            // onItemClickLitener reads it.
            shareBitmap = captureView(share_ll);
            new DialogShare(SharecodeActivity.this).showDiaLogOne(SharecodeActivity.this);
        } else if (i == R2.id.ll_myfriendslist) {
            StartActUtils.startAct("/user/MyFriendsListActivity");
        }
    }

    /**
     * Draws the view's current content into a new bitmap of its current size. The view must
     * already be laid out: a width or height of 0 makes createBitmap throw.
     */
    public Bitmap captureView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // The white fill makes transparent parts of the view come out white instead of clear in
        // the shared image.
        canvas.drawColor(Color.WHITE);
        // Placing the view at the origin with its own size makes draw fill the bitmap exactly from
        // its top-left corner.
        v.layout(0, 0, w, h);
        v.draw(canvas);
        return bmp;
    }

    @Override
    public void onItemClickLitener(int position) {
        // Share type 2 with a local bitmap means an image share. Position 1 sends to a chat,
        // position 2 to the friends circle, and any other position sends nothing.
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(2);
        shareParams.setLocalBitmap(shareBitmap);
        //分享图片为本地图片
        if (position == 1) {
            wechatUtils.shareWeChat(shareParams);
        }
        if (position == 2) {
            wechatUtils.shareWeChatFriendshipCircle(shareParams);
        }
    }
}
