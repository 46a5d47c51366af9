package com.cytelor.life.login.di;

import com.calvatra.arms.a.a.a_2;
import com.calvatra.arms.base.b_2;
import com.calvatra.arms.integration.j;
import com.cytelor.life.login.contract.login.BindView;
import com.cytelor.life.login.mvp.model.BindModel;
import com.cytelor.life.login.mvp.model.BindModelFactory;
import com.cytelor.life.login.mvp.presenter.BindPresenter;
import com.cytelor.life.login.mvp.presenter.BindPresenterFactory;
import com.cytelor.life.login.mvp.ui.activity.BindActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerBindComponent implements BindComponent {
  private d.a.a_2<BindModel> bindModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private d.a.a_2<BindView> bindViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private d.a.a_2<BindPresenter> bindPresenterProvider;

  /**
   * Private constructor: instances come only from Builder.build, which has already rejected a
   * missing appComponent or bindView.
   */
  private DaggerBindComponent(Builder builder) {

    initialize(builder);
  }

  public static BindComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Providers must be assigned before the factories that receive them; if the order is swapped,
    // a factory would be handed null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.bindModelProvider =
        c.c.a_2.b(BindModelFactory.create(repositoryManagerProvider));
    this.bindViewProvider = c.c.c_2.a(builder.bindView);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.bindPresenterProvider =
        c.c.a_2.b(
            BindPresenterFactory.create(
                bindModelProvider, bindViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(BindActivity activity) {
    injectBindActivity(activity);
  }

  private BindActivity injectBindActivity(BindActivity instance) {
    // Every inject call asks the provider for a presenter and passes it to b_2.a with the
    // activity.
    b_2.a(instance, bindPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BindComponent.Builder {
    private a_2 appComponent;

    private BindView bindView;

    @Override
    public Builder appComponent(a_2 appComponent) {
      // Calling a setter again replaces the earlier value.
      this.appComponent = c.c.d_2.b(appComponent);
      return this;
    }

    @Override
    public Builder bindView(BindView view) {
      this.bindView = c.c.d_2.b(view);
      return this;
    }

    @Override
    public BindComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      if (bindView == null) {
        throw new IllegalStateException(BindView.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindComponent(this);
    }
  }

  /**
   * Calls appComponent.f() on every get() instead of holding the result.
   */
  private static class RepositoryManagerProvider implements d.a.a_2<j> {
    private final a_2 appComponent;

    RepositoryManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public j get() {
      return c.c.d_2.c(
          appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as above, but reads appComponent.a() on each get().
   */
  private static class ErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final a_2 appComponent;

    ErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return c.c.d_2.c(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
