package com.cytelor.life.commonsdk.contract;

import com.calvatra.arms.mvp.a_2;

/**
 * Marker contract with no members of its own; all methods come from the extended interface.
 */
public interface BaseView extends a_2 {
}
