/*
 * Declares an ARouter provider that exposes an environment tag and an ApiConfig, plus an
 * initConfig step.
 */
package com.cytelor.life.commonservice.appconfig.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;

public interface AppConfigService extends IProvider {

    /**
     * 获取比配环境参数
     */
    String getEnvTag();
    ApiConfig getApiConfig();
    void initConfig();

}
