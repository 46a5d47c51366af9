/*
 * Wires FunctionsManageActivity to a FunctionsPresenter using Dagger's provider classes. The
 * Builder collects an AppComponent and a FunctionsView, build() refuses to proceed without both,
 * and the constructor runs initialize. initialize chains providers: AppComponent's repository
 * manager feeds a cached FunctionsModel, the view is wrapped as a fixed instance, the error
 * handler comes from AppComponent, and all three feed a cached presenter. inject pulls that
 * presenter and hands it to BaseActivity's members injector, so nothing is created until the first
 * inject.
 */
package com.cytelor.life.home.component;

import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.home.contract.FunctionsView;
import com.cytelor.life.home.mvp.model.FunctionsModel;
import com.cytelor.life.home.mvp.presenter.FunctionsPresenter;
import com.cytelor.life.home.mvp.presenter.FunctionsPresenter_Factory;
import com.cytelor.life.home.mvp.ui.activity.FunctionsManageActivity;

import com.calvatra.arms.di.component.AppComponent;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunctionsManageComponentImpl implements FunctionsManageComponent {
  private javax.inject.Provider<FunctionsView> moduleProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private javax.inject.Provider<FunctionsModel> modelProvider;

  private javax.inject.Provider<FunctionsPresenter> presenterProvider;

  public static FunctionsManageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory keeps the provider objects it is given, so the model, view
   * and error-handler providers must be assigned before the presenter factory is created, or it
   * would hold null references.
   */
  private void initialize(final Builder builder) {

    repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    modelProvider =
     dagger.internal.DoubleCheck.provider(
        com.cytelor.life.home.mvp.model.FunctionsModel_Factory.create(
            repositoryManagerProvider));

    // InstanceFactory returns the same builder-supplied view on every get.
    this.moduleProvider = dagger.internal.InstanceFactory.create(builder.module);

    rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // DoubleCheck memoizes the presenter, so every inject on this component, even into different
    // activity instances, receives the same FunctionsPresenter.
    presenterProvider =
     dagger.internal.DoubleCheck.provider(
        FunctionsPresenter_Factory.create(
            modelProvider, moduleProvider, rxErrorHandlerProvider));
  }

  private FunctionsManageActivity injectFunctionsManageActivity(
      FunctionsManageActivity instance) {
    com.calvatra.arms.base.BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FunctionsManageActivity activity) {
    injectFunctionsManageActivity(activity);
  }

  private FunctionsManageComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Setters reject null at once through checkNotNull and may be called again to replace a value;
   * build() only checks that each one was set at least once.
   */
  private static final class Builder implements FunctionsManageComponent.Builder {
    private FunctionsView module;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public Builder module(FunctionsView module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    @Override
    public FunctionsManageComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()  + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(FunctionsView.class.getCanonicalName() + " must be set");
      }
      return new FunctionsManageComponentImpl(this);
    }
  }

  /**
   * Reads the repository manager from AppComponent on every get without caching it; a null result
   * throws a NullPointerException carrying the message shown.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<RepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      RepositoryManager repositoryManager = appComponent.repositoryManager();
      dagger.internal.Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler errorHandler = appComponent.rxErrorHandler();
      dagger.internal.Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }
}
