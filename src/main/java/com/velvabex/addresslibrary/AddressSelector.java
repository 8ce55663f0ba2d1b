/*
 * Builds the picker's views in code and walks down four levels, held in level and the four cached
 * lists. A list tap goes through choose, which records the pick and loads the children by code. It
 * then either shows the next level through showLevel or finishes through next, and updateTabs
 * redraws the tab row in both cases. The tabs call showLevel directly and reuse whatever lists
 * were loaded before.
 */
package com.velvabex.addresslibrary;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvabex.addresslibrary.model.area;
import com.velvabex.addresslibrary.model.city;
import com.velvabex.addresslibrary.model.province;
import com.velvabex.addresslibrary.model.street;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks province, city, area and street in turn from the address database. A row of tabs shows
 * what is chosen so far (a tab goes back to its level) and the list below offers the next level.
 * When a level has no entries the choice is complete and the listener gets it; the missing lower
 * levels come as null.
 */
public class AddressSelector {

    /**
     * The level numbers also serve as tab indexes and as indexes into the array of chosen names in
     * updateTabs.
     */
    static final int PROVINCE = 0;
    static final int CITY = 1;
    static final int AREA = 2;
    static final int STREET = 3;

    private final Context context;
    private final LinearLayout view;
    private final TextView[] tabs = new TextView[4];
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private OnAddressSelectedListener listener;

    /**
     * The current level, one of the four constants. choose reads it to know which list a tapped
     * position belongs to.
     */
    private int level;
    /**
     * The rows of each level as last loaded; a position from the list view indexes the list of the
     * current level.
     */
    private List<province> provinces = new ArrayList<>();
    private List<city> cities = new ArrayList<>();
    private List<area> areas = new ArrayList<>();
    private List<street> streets = new ArrayList<>();
    /**
     * The picks so far. A higher pick clears the lower ones, and the street is never stored but
     * passed straight to the listener.
     */
    private province selectedProvince;
    private city selectedCity;
    private area selectedArea;

    public AddressSelector(Context context) {
        this.context = context;
        // Opening the data here means the constructor may seed the database, and it throws if the
        // asset is unreadable. The application context is used when there is one.
        AddressData.open(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        view.addView(title);
        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local so that each click listener keeps its own tab's level.
            final int tabLevel = i;
            tabs[i] = new TextView(context);
            tabs[i].setPadding(24, 16, 24, 16);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(tabLevel);
                }
            });
            tabRow.addView(tabs[i]);
        }
        view.addView(tabRow);
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                choose(position);
            }
        });
        // The list is fixed at 300 dp tall, whatever the number of rows.
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
        provinces = AddressData.provinces();
        showLevel(PROVINCE);
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /** The list of the current level, for whoever shows it. */
    public ListView getListView() {
        return listView;
    }

    private void choose(int position) {
        switch (level) {
            case PROVINCE:
                // Example: a province with no cities finishes at once, and the listener gets that
                // province with null for city, area and street.
                selectedProvince = provinces.get(position);
                selectedCity = null;
                selectedArea = null;
                cities = AddressData.cities(selectedProvince.code);
                next(cities.isEmpty(), CITY, null);
                break;
            case CITY:
                selectedCity = cities.get(position);
                selectedArea = null;
                areas = AddressData.areas(selectedCity.code);
                next(areas.isEmpty(), AREA, null);
                break;
            case AREA:
                selectedArea = areas.get(position);
                streets = AddressData.streets(selectedArea.code);
                next(streets.isEmpty(), STREET, null);
                break;
            default:
                // At the street level every tap finishes, and the tapped street is passed on.
                next(true, STREET, streets.get(position));
                break;
        }
    }

    private void next(boolean done, int nextLevel, street chosenStreet) {
        if (done) {
            // The level stays where it was, so the tab row keeps this level as the current tab.
            updateTabs(level);
            if (listener != null) {
                listener.onAddressSelected(selectedProvince, selectedCity, selectedArea, chosenStreet);
            }
        } else {
            showLevel(nextLevel);
        }
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        List<String> names = new ArrayList<>();
        // The names come from the cached list for the level, so going back by tab shows that list
        // without loading it again.
        if (newLevel == PROVINCE) {
            for (province p : provinces) {
                names.add(p.name);
            }
        } else if (newLevel == CITY) {
            for (city c : cities) {
                names.add(c.name);
            }
        } else if (newLevel == AREA) {
            for (area a : areas) {
                names.add(a.name);
            }
        } else {
            for (street s : streets) {
                names.add(s.name);
            }
        }
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
        updateTabs(newLevel);
    }

    private void updateTabs(int current) {
        String[] chosen = {selectedProvince == null ? null : selectedProvince.name,
                selectedCity == null ? null : selectedCity.name,
                selectedArea == null ? null : selectedArea.name, null};
        for (int i = 0; i < tabs.length; i++) {
            // Example: at AREA, after picking province P and city C, tabs 0 and 1 show P and C in
            // black, tab 2 shows "请选择" in red, and tab 3 is hidden.
            if (i < current) {
                tabs[i].setText(chosen[i]);
                tabs[i].setTextColor(Color.BLACK);
                tabs[i].setVisibility(View.VISIBLE);
            } else if (i == current) {
                tabs[i].setText(chosen[i] != null ? chosen[i] : "请选择");
                tabs[i].setTextColor(Color.RED);
                tabs[i].setVisibility(View.VISIBLE);
            } else {
                tabs[i].setVisibility(View.GONE);
            }
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 300 dp at density 2.75 gives 825.5, which truncates to 825.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
