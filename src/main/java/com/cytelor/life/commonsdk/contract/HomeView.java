package com.cytelor.life.commonsdk.contract;

import com.calvatra.arms.mvp.a_2;

/**
 * Adds no members; it exists only as a distinct view type.
 */
public interface HomeView extends a_2 {
}
