package com.cytelor.life.main.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.mvp.BasePresenter;
import com.cytelor.life.commonsdk.core.TabConfigStore;
import com.cytelor.life.commonsdk.http.CommonModel;
import com.cytelor.life.commonsdk.model.tab.IconConfig;
import com.cytelor.life.commonsdk.model.tab.TabConfig;
import com.cytelor.life.main.contract.view.MainView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.ResponseBody;

/**
 * Main screen presenter. The tab config may name an icon pack (zip_url) for its version; the pack
 * is fetched once per version and its icon files are stored as the IconConfig that MainActivity
 * reads on its next start.
 */
public class MainPresenter extends BasePresenter<CommonModel, MainView> {

    /**
     * Set by MainPresenter_MembersInjector after construction.
     */
    RxErrorHandler errorHandler;

    public MainPresenter(CommonModel model, MainView rootView) {
        super(model, rootView);
    }

    /**
     * Nothing is fetched when the config names no pack or its version is the stored one. The
     * version is stored only after the pack is unpacked, so a failed fetch is tried again on the
     * next start.
     */
    public void handleTabConfig(TabConfig tabConfig) {
        if (TextUtils.isEmpty(tabConfig.getZipUrl())
                || TextUtils.equals(tabConfig.getVersion(), TabConfigStore.loadTabVersion())) {
            return;
        }
        mModel.downloadFile(tabConfig.getZipUrl())
                .map(body -> unzipIcons(body, tabConfig.getVersion()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<IconConfig>(errorHandler) {
                    @Override
                    public void onNext(IconConfig iconConfig) {
                        TabConfigStore.saveIconConfig(iconConfig);
                        TabConfigStore.saveTabVersion(tabConfig.getVersion());
                    }
                });
    }

    /**
     * The pack holds the icons in the folders "selected" and "unselected", named by the tabs'
     * default image (home, product, mine ...), and the big tab's top image, whose name holds
     * "top".
     */
    private IconConfig unzipIcons(ResponseBody body, String version) throws IOException {
        File dir = new File(BaseApplication.getContext().getFilesDir(), "tab_icons/" + version);
        File zip = new File(dir, "icons.zip");
        FileIOUtils.writeFileFromIS(zip, body.byteStream());
        List<String> selectedIcons = new ArrayList<>();
        List<String> unselectedIcons = new ArrayList<>();
        IconConfig iconConfig = new IconConfig();
        for (File file : ZipUtils.unzipFile(zip, dir)) {
            if (!file.isFile()) {
                continue;
            }
            String name = file.getAbsolutePath().substring(dir.getAbsolutePath().length());
            if (name.contains("unselected")) {
                unselectedIcons.add(file.getAbsolutePath());
            } else if (name.contains("selected")) {
                selectedIcons.add(file.getAbsolutePath());
            } else if (name.contains("top")) {
                iconConfig.setTopImg(file.getAbsolutePath());
            }
        }
        iconConfig.setSelectedIcons(selectedIcons);
        iconConfig.setUnselectedIcons(unselectedIcons);
        return iconConfig;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
