/*
 * Shows a list of APPItemBean entries as tiles, each with a title, an image loaded through
 * ImgGlideUtil and a count badge, for a ListView or GridView. getView recycles rows through a view
 * holder kept in the view's tag. It attaches a click handler that carries the row position. A
 * click does not reach the AppItemListener directly: onClick packs the listener, view and a join
 * point into a closure and hands it to ClickLimitAspect, and handleClick does the delivery.
 */
package com.beldario.module.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;

import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.aop.ClickLimitAspect;
import com.beldario.conmonbase.json.APPItemBean;
import com.beldario.conmonbase.util.ImgGlideUtil;
import com.beldario.conmonbase.widget.CustomShapTextView;
import com.beldario.module.main.listener.AppItemListener;
import com.beldario.sdfc.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class HomeTagItemAdapter extends BaseAdapter {

    @BindDrawable(R.drawable.home_icon_two)
    Drawable iconTwo;

    @BindDrawable(R.drawable.home_icon_four)
    Drawable iconFour;

    @BindDrawable(R.drawable.home_icon_five)
    Drawable iconFive;

    @BindDrawable(R.drawable.home_icon_six)
    Drawable iconSix;
    @BindDrawable(R.drawable.home_icon_seven)
    Drawable iconSeven;
    @BindDrawable(R.drawable.home_icon_three)
    Drawable iconThree;

    @BindDrawable(R.drawable.home_icon_eight)
    Drawable iconEight;

    @BindDrawable(R.drawable.home_icon_nice)
    Drawable iconNice;

    @BindDrawable(R.drawable.home_icon_ten)
    Drawable iconTen;

    @BindDrawable(R.drawable.icon_activity)
    Drawable iconOne;

    /**
     * Read by getCount, getView and handleClick; while null, getCount reports 0, so getView is
     * never asked for a row.
     */
    List<APPItemBean> items;
    private Context mContext;

    /**
     * getView attaches a row click handler only if this is non-null at bind time, so set it before
     * the list is drawn.
     */
    AppItemListener clickListener;

    public void setOnClickListener( AppItemListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagItemViewHolder holder;
        // The Context is taken from the first parent seen and reused for inflation and image
        // loading afterwards.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // A null convertView means a fresh row: inflate it, cache its views in a holder and store
        // the holder as the tag so a recycled row skips the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_tag_item, parent, false);
            holder = new TagItemViewHolder();
            holder.itemImg = (ImageView)convertView.findViewById(R.id.iv_pic);
            holder.tv_title = (TextView)convertView.findViewById(R.id.tv_title);
            holder.item_layout = (LinearLayout) convertView.findViewById(R.id.item_layout);
            holder.tag_badge = (CustomShapTextView) convertView.findViewById(R.id.tag_badge);
            convertView.setTag(holder);
        } else {
            holder = (TagItemViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(items.get(position).getName());
        // Badge rule: 0 hides it, 1 to 99 show the number, and anything above 99 is capped, so a
        // count of 150 shows "99".
        if(items.get(position).getNum()==0){
            holder.tag_badge.setVisibility(View.GONE);
        }else {
            if(items.get(position).getNum()>99){
                holder.tag_badge.setText("99");

            }else
            {
                holder.tag_badge.setText(items.get(position).getNum()+"");
            }
            holder.tag_badge.setVisibility(View.VISIBLE);

        }
        ImgGlideUtil.imgLoade(mContext,items.get(position).getImg(), holder.itemImg);

        holder.itemImg.setVisibility(View.VISIBLE);
        if(clickListener!=null){
            // Each bind creates a new handler capturing the current position, so a recycled row
            // reports the item it now shows.
            holder.item_layout.setOnClickListener(new TagItemClickListener(this,position));
        }

        return  convertView;
    }

    /**
     * Static nested class holding the adapter and the position it was bound with, so a click can
     * look the item up later.
     */
    static class TagItemClickListener implements View.OnClickListener {
        final HomeTagItemAdapter adapter;
       final int position;
         TagItemClickListener(HomeTagItemAdapter adapter,int position) {
            this.adapter = adapter;
            this.position=position;
        }
        /**
         * Describes the execution of onClick. It is built once in the static initializer and
         * reused to create a join point on every click.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("HomeTagItemAdapter.java", com.beldario.module.main.adapter.HomeTagItemAdapter.TagItemClickListener.class);
            // The "1" passed to makeMethodSig is the modifier mask, which
            // java.lang.reflect.Modifier defines as public.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.beldario.module.main.adapter.HomeTagItemAdapter$TagItemClickListener", "android.view.View", "v", "", "void"), 130);
        }

        @Override
        @ClickLimit( 1000)
        public void onClick(View v) {

            // The listener is both this and target of the join point, and the clicked view is its
            // only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            ProceedingJoinPoint  jpr;
            try {
                Object[] os = {this, v, joinPoint};
                // The closure holds the listener, view and join point so the aspect can proceed
                // into the click body or drop the click.
                jpr = new HomeTagItemClickInvoker(os).linkClosureAndJoinPoint(69648);
                aspect.processJoinPoint( jpr);
            } catch (Throwable throwable) {
                // rethrow is called with T inferred as RuntimeException, so any Throwable from the
                // aspect, checked or not, leaves onClick unwrapped.
                throw rethrow(throwable);
            }

        }

        /**
         * The cast to T is erased at run time, so the original exception itself is thrown; the
         * RuntimeException return type only lets callers write "throw rethrow(e)".
         */
        private static final <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
            throw (T) e;
        }

        // Click body run by the ClickLimit aspect
        static final void handleClick(com.beldario.module.main.adapter.HomeTagItemAdapter.TagItemClickListener listener, View v, JoinPoint joinPoint) {
            // The position was captured when the row was bound, so the list may have shrunk since;
            // for example, after shrinking from 5 items to 3, a handler holding position 4 does
            // nothing.
            if (listener.position < listener.adapter.items.size()) {
                listener.adapter.clickListener.onAppItemClick(listener. adapter.items.get(listener.position));
            }

        }

    }



    class TagItemViewHolder {

        ImageView itemImg; //应用图片
        TextView tv_title;//标题
        LinearLayout item_layout;
        CustomShapTextView tag_badge;//提醒框

    }

}
