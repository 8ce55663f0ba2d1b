/*
 * Binds GameListBean.DataBean items into rows through BaseQuickAdapter. It fills the name, issue,
 * date, state, blue-ball and test-machine fields and registers clicks on both number lists and two
 * buttons. The space-separated main numbers go to a new PoolSSQAdapterNew on each bind. They show
 * as a 10-column grid for type 3 and as a single horizontal row for every other type. numberBuffer
 * is shared across binds and holds the spaced test-machine number.
 */
package com.beldario.module.interaction.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldario.module.interaction.R;
import com.beldario.module.interaction.bean.GameListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LuckyAdapter extends BaseQuickAdapter<GameListBean.DataBean, BaseViewHolder> {

    /**
     * Scratch buffer reused on every bind for the spaced test-machine number.
     */
    private StringBuffer numberBuffer;

    /**
     * Protected, so instances come only from subclasses or this package. Layout id 0 is what is
     * passed to BaseQuickAdapter.
     */
    protected LuckyAdapter() {
        super(0);
        numberBuffer = new StringBuffer();
    }


    @Override
    protected void convert(BaseViewHolder helper, GameListBean.DataBean item) {
        bindLotteryItem(helper, item);
    }

    protected void bindLotteryItem(BaseViewHolder holder, GameListBean.DataBean item) {
        // Rows with a null item or null kj data are skipped entirely, leaving the recycled view as
        // it was.
        if (null == item || null == item.getKj()) {
            return;
        }
        GameListBean.DataBean.KjBean kj = item.getKj();
        if (null != kj.getSjNum() && !kj.getSjNum().isEmpty()) {
            // The buffer is cleared only when sjNum is non-empty. When sjNum is empty the
            // test-machine view is set gone below, so leftover text is not shown.
            numberBuffer.setLength(0);
            String number = kj.getSjNum();
            // Only the first three characters are used: "471" and "4712" both become "4 7 1",
            // while "47" leaves the buffer empty.
            if (number.length() >= 3) {
                numberBuffer.append(number.charAt(0))
                        .append(" ")
                        .append(number.charAt(1))
                        .append(" ")
                        .append(number.charAt(2));
            }
        }
        // State 1 shows rl_state with the winning label inside it. The blue-ball line and test-machine
        // text show only when their strings are non-empty.
        holder
                .setText(R.id.tv_type_name, item.getName())
                .setText(R.id.tv_date_number, String.format("第%s期", kj.getKjIssue()))
                .setText(R.id.tv_date_time, kj.getKjDate())
                .setVisible(R.id.tv_type_winng, kj.getState() == 1)
                .setGone(R.id.rl_state, kj.getState() == 1)

                .setGone(R.id.tv_line, null != kj.getKjTNum() && !kj.getKjTNum().isEmpty())
                .setGone(R.id.tv_blue_ball, null != kj.getKjTNum() && !kj.getKjTNum().isEmpty())
                .setText(R.id.tv_blue_ball, kj.getKjTNum())
                .setGone(R.id.tv_test_machine_number, null != kj.getSjNum() && !kj.getSjNum().isEmpty())
                .setGone(R.id.tv_test_machine_number, null != kj.getSjNum() && !kj.getSjNum().isEmpty())
                .setText(R.id.tv_test_machine_number, String.format("试机号:%s", numberBuffer.toString()))
                .addOnClickListener(R.id.mgv_number)
                .addOnClickListener(R.id.mgv_number1)
                .addOnClickListener(R.id.bt_trend)
                .addOnClickListener(R.id.bt_winning_inquire);

        // Split on single spaces, e.g. "01 05 12" gives three entries. Only item and kj were
        // null-checked, so a null getKjZNum throws here.
        final String[] numbers = kj.getKjZNum().split(" ");
        List<String> numberList = new ArrayList(numbers.length);
        Collections.addAll(numberList, numbers);

        // A fresh adapter per bind, so one row's number list never shares state with another
        // row's.
        final PoolSSQAdapterNew sgvAdapter = new PoolSSQAdapterNew();

        final RelativeLayout rlAll = holder.getView(R.id.mgv_number_ll);
        RecyclerView rvNumber1 = holder.getView(R.id.mgv_number);
        RecyclerView rvNumber2 = holder.getView(R.id.mgv_number1);
        Button btEN = holder.getView(R.id.bt_winning_inquire);

        // item is already known non-null from the check above. Type 3 hides the winning-inquiry
        // button and uses the second list as a vertical grid, so 20 numbers fill two rows of 10.
        if (item != null && item.getType() == 3) {
            btEN.setVisibility(View.GONE);
            rvNumber2.setVisibility(View.VISIBLE);
            rvNumber1.setVisibility(View.GONE);
            GridLayoutManager layoutManager =
                    new GridLayoutManager(mContext, 10);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            rvNumber2.setLayoutManager(layoutManager);
            rvNumber2.setAdapter(sgvAdapter);
            sgvAdapter.setNewData(numberList);
        } else {
            // Every other type shows the inquiry button and puts the numbers in the first list as
            // one horizontal row.
            btEN.setVisibility(View.VISIBLE);
            rvNumber2.setVisibility(View.GONE);
            rvNumber1.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvNumber1.setLayoutManager(layoutManager);
            rvNumber1.setAdapter(sgvAdapter);
            sgvAdapter.setNewData(numberList);
        }
    }


}
