/*
 * Shows one section of the cached home products as a vertical list and routes a tapped item to its
 * destination. newInstance stores the section index in the arguments. initView reads that index,
 * parses the cached home JSON, copies that section's products into productItems and attaches a
 * ProductAdapter built from them. initListener registers the click handler on that adapter, so it
 * needs initView to have run first, because adapter is null until then.
 */
package com.cytelor.life.home.mvp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonsdk.base.EbizBaseFragment;
import com.cytelor.life.commonsdk.route.EbizRoute;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.home.R;
import com.cytelor.life.home.R2;
import com.cytelor.life.home.app.prefs.HomeCache;
import com.cytelor.life.home.mvp.model.entity.HomeData;
import com.cytelor.life.home.mvp.ui.adapter.ProductAdapter;

import java.util.ArrayList;

public class ProductFragment extends EbizBaseFragment {

    @BindView(R2.id.rv_pro)
    RecyclerView mRvProduct;

    /**
     * Used as-is when no arguments are set, so a fragment created without newInstance shows
     * section 1.
     */
    private int sectionNumber = 1;
    private ProductAdapter adapter;
    private ArrayList<HomeData.ProductItem> productItems = new ArrayList<>();

    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new ProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_number", sectionNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.home_product_fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            // position indexes productItems, the same list the adapter was constructed with.
            HomeData.ProductItem productItem = productItems.get(position);
            if (productItem == null) {
                return;
            }
            // The item's route string is parsed from JSON into an EbizRoute and handed to
            // RouteManager with the fragment's context.
            RouteManager.getInstance().navigation(getContext(),
                JSON.parseObject(productItem.getRoute(), EbizRoute.class));
        });
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // If the arguments lack the key, getInt returns 0, so section 0 is shown.
            sectionNumber = getArguments().getInt("section_number");
        }

        HomeData homeData = JSON.parseObject(HomeCache.getHomeData(), HomeData.class);
        // Clearing first keeps a repeated initView from appending the same products a second time.
        productItems.clear();
        // Throws IndexOutOfBoundsException when the cache has no section at sectionNumber, for
        // example index 1 when only one section exists.
        productItems.addAll(homeData.getProduct().get(sectionNumber).getProList());
        mRvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProductAdapter(productItems);
        adapter.setViewType(R.layout.home_recycle_item_product);
        mRvProduct.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
