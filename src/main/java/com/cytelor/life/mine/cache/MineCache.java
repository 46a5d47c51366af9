/*
 * Stores the mine page's config JSON, its data JSON and any named int values in shared preferences
 * through PreferenceHelper and the application context, and reads them back. The save methods
 * write raw JSON strings under fixed keys, and the load methods parse those strings with fastjson
 * into MineConfig or MineBean.
 */
package com.cytelor.life.mine.cache;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.PreferenceHelper;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.mine.mvp.model.entity.MineConfig;

public class MineCache {
    /**
     * Changing this key's value leaves config saved under the old key unreachable by
     * loadMineConfig.
     */
    private static final String KEY_MINE_CONFIG = "mien_config";
    private static final String KEY_MINE_DATA = "mine_data";

    /**
     * The value comes before the key here, the reverse of PreferenceHelper.putInt.
     */
    public static void putInt(int value, String key) {
        PreferenceHelper.putInt(BaseApplication.getContext(), key, value);
    }

    public static void saveMineConfig(String json) {
        // Overwrites any earlier config; loadMineConfig reads the same key.
        PreferenceHelper.putString(BaseApplication.getContext(), KEY_MINE_CONFIG, json);
    }

    public static void saveMineData(String json) {
        PreferenceHelper.putString(BaseApplication.getContext(), KEY_MINE_DATA, json);
    }

    public static int getInt(String key) {
        // Returns 0 when nothing is stored under key.
        return PreferenceHelper.getInt(BaseApplication.getContext(), key, 0);
    }

    public static MineConfig loadMineConfig() {
        String json = PreferenceHelper.getString(BaseApplication.getContext(), KEY_MINE_CONFIG, "");
        // Builds the object from whatever saveMineConfig last stored.
        return JSON.parseObject(json, MineConfig.class);
    }

    public static MineBean loadMineData() {
        String json = PreferenceHelper.getString(BaseApplication.getContext(), KEY_MINE_DATA, "");
        return JSON.parseObject(json, MineBean.class);
    }

}
