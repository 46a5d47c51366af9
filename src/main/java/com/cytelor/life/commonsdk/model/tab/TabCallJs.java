/*
 * Serializable holder that pairs an AppJsModel with a main flag string and has plain accessors, so
 * the pair can go where Java serialization is required.
 */
package com.cytelor.life.commonsdk.model.tab;

import com.cytelor.life.commonsdk.model.AppJsModel;

import java.io.Serializable;

public class TabCallJs  implements Serializable {

    /**
     * If this field is non-null and its class is not Serializable, serializing the holder fails.
     */
    private AppJsModel jsModel;
    private String mainFlag;


    public AppJsModel getJsModel() {
        return jsModel;
    }

    public String getMainFlag() {
        return mainFlag;
    }

    public void setJsModel(AppJsModel jsModel) {
        this.jsModel = jsModel;
    }

    public void setMainFlag(String mainFlag) {
        this.mainFlag = mainFlag;
    }
}
