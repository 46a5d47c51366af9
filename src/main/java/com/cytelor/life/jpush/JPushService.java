package com.cytelor.life.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * Empty subclass; all behaviour comes from the SDK's JCommonService.
 */
public class JPushService extends JCommonService {
}
