/*
 * Wires TbsReaderActivity's presenter. The Builder must receive both an AppComponent and a
 * TbsReaderModule before build succeeds. initialize sets up providers that fetch the
 * RepositoryManager and RxErrorHandler from the AppComponent, and a memoised TbsModel built from
 * them. Each inject call creates a new TbsReaderPresenter from that shared model and the module,
 * sets the presenter's error handler, and then hands the presenter to the activity.
 */
package com.cytelor.life.webview.di.component;

import com.calvatra.arms.base.BaseActivity_MembersInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.webview.di.module.TbsReaderModule;
import com.cytelor.life.webview.mvp.model.TbsModel;
import com.cytelor.life.webview.mvp.model.TbsModel_Factory;
import com.cytelor.life.webview.mvp.presenter.TbsReaderPresenter;
import com.cytelor.life.webview.mvp.presenter.TbsReaderPresenter_Factory;
import com.cytelor.life.webview.mvp.presenter.TbsReaderPresenter_MembersInjector;
import com.cytelor.life.webview.mvp.ui.activity.TbsReaderActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTbsReaderComponent implements TbsReaderComponent {
  private RepositoryManagerProvider utilsProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * Wrapped in DoubleCheck, so a single TbsModel is created per component and shared by every
   * presenter that component builds.
   */
  private Provider<TbsModel> tbsModelProvider;

  private TbsReaderModule tbsReaderModule;

  private AppComponent appComponent;

  /**
   * Builds a fresh presenter on every call and fills its error-handler field before returning it.
   */
  private TbsReaderPresenter getTbsReaderPresenter() {
    return injectTbsReaderPresenter(
        TbsReaderPresenter_Factory.newTbsReaderPresenter(
            tbsModelProvider.get(), tbsReaderModule));
  }

  private void initialize(final Builder builder) {
    // These providers ask the AppComponent each time get is called, rather than capturing the
    // values at construction.
    this.utilsProvider = new RepositoryManagerProvider(builder.appComponent);
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.tbsModelProvider =
        DoubleCheck.provider(
            TbsModel_Factory.create(
                utilsProvider,
                errorHandlerProvider
            )
        );
    this.tbsReaderModule = builder.tbsReaderModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(TbsReaderActivity activity) {
    injectTbsReaderActivity(activity);
  }

  private TbsReaderActivity injectTbsReaderActivity(TbsReaderActivity instance) {
    // Each inject call gives the activity a newly built presenter through the base activity's
    // injector.
    BaseActivity_MembersInjector.injectPresenter(instance, getTbsReaderPresenter());
    return instance;
  }

  private TbsReaderPresenter injectTbsReaderPresenter(TbsReaderPresenter instance) {
    RxErrorHandler rxErrorHandler = appComponent.rxErrorHandler();
    // Preconditions.checkNotNull throws NullPointerException with this message if the AppComponent
    // returns null.
    Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
    TbsReaderPresenter_MembersInjector.injectErrorHandler(
        instance,
        rxErrorHandler
    );
    return instance;
  }

  private DaggerTbsReaderComponent(Builder builder) {
    initialize(builder);
  }

  public static TbsReaderComponent.Builder builder() {
    return new Builder();
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler rxErrorHandler = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
      return rxErrorHandler;
    }
  }

  private static class RepositoryManagerProvider implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      RepositoryManager repositoryManager = this.appComponent.repositoryManager();
      Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  /**
   * Private, but builder() exposes it through the TbsReaderComponent.Builder interface.
   */
  private static final class Builder implements TbsReaderComponent.Builder {
    private TbsReaderModule tbsReaderModule;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public TbsReaderComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    @Override
    public TbsReaderComponent.Builder tbsReaderModule(TbsReaderModule tbsReaderModule) {
      setTbsReaderModule(tbsReaderModule);
      return this;
    }

    @Override
    public TbsReaderComponent build() {
      // Both dependencies are mandatory; build throws IllegalStateException naming whichever one
      // is missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (tbsReaderModule == null) {
        throw new IllegalStateException(TbsReaderModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTbsReaderComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // A null argument fails here with NullPointerException, before build is ever reached.
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public Builder setTbsReaderModule(TbsReaderModule tbsReaderModule) {
      Preconditions.checkNotNull(tbsReaderModule);
      this.tbsReaderModule = tbsReaderModule;
      return this;
    }
  }
}
