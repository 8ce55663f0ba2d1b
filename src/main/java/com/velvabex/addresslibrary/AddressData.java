/*
 * Opens the region database on first use and seeds it from a bundled JSON asset when the province
 * table is empty, then answers lookups of one level's rows by the parent's code. open must run
 * before any query, because the queries expect FlowManager to be initialized and the tables
 * filled; AddressSelector calls it in its constructor. Seeding reads the whole asset, turns each
 * row array into a model object and saves the four lists.
 */
package com.velvabex.addresslibrary;

import android.content.Context;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.velvabex.addresslibrary.global.Database;
import com.velvabex.addresslibrary.model.area;
import com.velvabex.addresslibrary.model.area_Table;
import com.velvabex.addresslibrary.model.city;
import com.velvabex.addresslibrary.model.city_Table;
import com.velvabex.addresslibrary.model.province;
import com.velvabex.addresslibrary.model.street;
import com.velvabex.addresslibrary.model.street_Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The region tables (province, city, area, street) of the address database. The first use opens
 * the database (FlowManager.init with {@link Database#NAME}) and, while the province table is
 * empty, fills the tables from the asset {@link #ASSET} in one transaction.
 */
final class AddressData {

    /** JSON arrays of rows: provinces [code, name], cities [code, name, provinceCode], areas [code, name, cityCode, provinceCode], streets [code, name, areaCode, cityCode, provinceCode]. */
    static final String ASSET = "address_regions.json";

    private AddressData() {
    }

    /**
     * Synchronized so that two first uses cannot both initialize FlowManager or both seed. It runs
     * on the caller's thread. An unreadable or malformed asset comes out of here as
     * IllegalStateException.
     */
    static synchronized void open(Context context) {
        if (!FlowManager.isInitialized()) {
            FlowManager.init(new FlowConfig.Builder(context)
                    .addDatabaseConfig(DatabaseConfig.builder(Database.class).databaseName(Database.NAME).build())
                    .build());
        }
        if (SQLite.selectCountOf().from(province.class).count() == 0) {
            seed(context);
        }
    }

    static List<province> provinces() {
        return SQLite.select().from(province.class).queryList();
    }

    static List<city> cities(int provinceCode) {
        // Child rows are found by the parent's code column. An unknown code gives an empty list,
        // which AddressSelector treats as the end of the choice.
        return SQLite.select().from(city.class).where(city_Table.provinceCode.eq(provinceCode)).queryList();
    }

    static List<area> areas(int cityCode) {
        return SQLite.select().from(area.class).where(area_Table.cityCode.eq(cityCode)).queryList();
    }

    static List<street> streets(int areaCode) {
        return SQLite.select().from(street.class).where(street_Table.areaCode.eq(areaCode)).queryList();
    }

    private static void seed(Context context) {
        JSONObject json;
        // Try-with-resources closes the stream on both success and failure. The bytes are
        // collected in 8 KB reads and decoded as UTF-8 only once all are read, so a multi-byte
        // character split across two reads is not broken.
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            json = new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("region data " + ASSET + " unreadable", e);
        }
        try {
            // Every list is built before the first insert, so a malformed asset throws before
            // anything is written.
            List<province> provinces = new ArrayList<>();
            // A missing key gives null, so that level is skipped and its list stays empty. A row
            // with too few entries or a non-numeric code throws JSONException, which is reported
            // as malformed.
            JSONArray rows = json.optJSONArray("provinces");
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONArray r = rows.getJSONArray(i);
                province p = new province();
                p.code = r.getInt(0);
                p.name = r.getString(1);
                provinces.add(p);
            }
            List<city> cities = new ArrayList<>();
            rows = json.optJSONArray("cities");
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONArray r = rows.getJSONArray(i);
                city c = new city();
                c.code = r.getInt(0);
                c.name = r.getString(1);
                // The third column is the parent province's code, which cities() filters on.
                c.provinceCode = r.getInt(2);
                cities.add(c);
            }
            List<area> areas = new ArrayList<>();
            rows = json.optJSONArray("areas");
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONArray r = rows.getJSONArray(i);
                area a = new area();
                a.code = r.getInt(0);
                a.name = r.getString(1);
                a.cityCode = r.getInt(2);
                // Areas carry the codes of both parents, but only cityCode is queried here.
                a.provinceCode = r.getInt(3);
                areas.add(a);
            }
            List<street> streets = new ArrayList<>();
            rows = json.optJSONArray("streets");
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONArray r = rows.getJSONArray(i);
                street s = new street();
                s.code = r.getInt(0);
                s.name = r.getString(1);
                s.areaCode = r.getInt(2);
                s.cityCode = r.getInt(3);
                s.provinceCode = r.getInt(4);
                streets.add(s);
            }
            // Children first, provinces last: an interrupted seed leaves the province table empty,
            // so the next open seeds again (the inserts replace nothing, codes are primary keys).
            insert(street.class, streets);
            insert(area.class, areas);
            insert(city.class, cities);
            insert(province.class, provinces);
        } catch (JSONException e) {
            throw new IllegalStateException("region data " + ASSET + " malformed", e);
        }
    }

    private static <T> void insert(Class<T> table, List<T> rows) {
        // Saves all rows through the table's generated model adapter.
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        adapter.saveAll(rows.isEmpty() ? Collections.<T>emptyList() : rows);
    }
}
