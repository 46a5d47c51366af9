/*
 * Declares an ARouter provider that reads and replaces an Environment, answers a yes/no check for
 * a URL string, and reads or toggles a test-mode flag.
 */
package com.cytelor.life.commonservice.appparameter.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.cytelor.life.commonservice.appparameter.bean.Environment;

public interface EnvironmentService extends IProvider {


    Environment getEnvironment();

    void setEnvironment(Environment env);

    boolean isEnvironmentValid(String url);

    boolean isTestMode();

    void setTestMode(boolean enabled);
}
