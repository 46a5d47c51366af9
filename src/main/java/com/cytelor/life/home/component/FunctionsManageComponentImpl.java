package com.cytelor.life.home.component;

import com.calvatra.arms.integration.j;
import com.cytelor.life.home.contract.FunctionsView;
import com.cytelor.life.home.mvp.model.FunctionsModel;
import com.cytelor.life.home.mvp.presenter.FunctionsPresenter;
import com.cytelor.life.home.mvp.presenter.FunctionsPresenter_Factory;
import com.cytelor.life.home.mvp.ui.activity.FunctionsManageActivity;

import com.calvatra.arms.a.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies FunctionsManageActivity's presenter, built from the app component and the view handed
 * to the builder. Instances exist only through builder().
 */
public final class FunctionsManageComponentImpl implements FunctionsManageComponent {
  private d.a.a_2<FunctionsView> moduleProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private d.a.a_2<FunctionsModel> modelProvider;

  private d.a.a_2<FunctionsPresenter> presenterProvider;

  public static FunctionsManageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before the factory that takes it, so the model,
   * view and error-handler providers come before the presenter.
   */
  private void initialize(final Builder builder) {

    // Reads from appComponent on every get() rather than once here, so nothing is fetched while
    // the component is being built.
    repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    modelProvider =
     c.c.a_2.b(
        com.cytelor.life.home.mvp.model.FunctionsModel_Factory.create(
            repositoryManagerProvider));

    this.moduleProvider = c.c.c_2.a(builder.module);

    rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    presenterProvider =
     c.c.a_2.b(
        FunctionsPresenter_Factory.create(
            modelProvider, moduleProvider, rxErrorHandlerProvider));
  }

  private FunctionsManageActivity injectFunctionsManageActivity(
      FunctionsManageActivity instance) {
    // The presenter is fetched when the activity is injected, not when the component is built.
    com.calvatra.arms.base.b_2.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FunctionsManageActivity activity) {
    injectFunctionsManageActivity(activity);
  }

  /**
   * Private: only Builder.build() calls this, after both inputs have been checked.
   */
  private FunctionsManageComponentImpl(Builder builder) {
    initialize(builder);
  }

  private static final class Builder implements FunctionsManageComponent.Builder {
    private FunctionsView module;

    private a_2 appComponent;

    @Override
    public Builder appComponent(a_2 appComponent) {
      c.c.d_2.b(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public Builder module(FunctionsView module) {
      c.c.d_2.b(module);
      this.module = module;
      return this;
    }

    @Override
    public FunctionsManageComponent build() {
      // Both inputs are required; a missing one fails here with IllegalStateException rather than
      // later during injection.
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName()  + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(FunctionsView.class.getCanonicalName() + " must be set");
      }
      return new FunctionsManageComponentImpl(this);
    }
  }

  private static class RepositoryManagerProvider implements d.a.a_2<j> {
    private final a_2 appComponent;

    RepositoryManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Asks the app component afresh on each call; this class holds no cached value.
     */
    @Override
    public j get() {
      j repositoryManager = appComponent.f();
      c.c.d_2.c(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  private static class RxErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final a_2 appComponent;

    RxErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler errorHandler = appComponent.a();
      c.c.d_2.c(errorHandler, "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }
}
