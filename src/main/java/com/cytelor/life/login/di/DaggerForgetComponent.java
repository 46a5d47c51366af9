package com.cytelor.life.login.di;

import com.calvatra.arms.a.a.a_2;
import com.calvatra.arms.base.b_2;
import com.calvatra.arms.integration.j;
import com.cytelor.life.login.contract.login.ForgetView;
import com.cytelor.life.login.mvp.model.ForgetModel;
import com.cytelor.life.login.mvp.model.ForgetModelFactory;
import com.cytelor.life.login.mvp.presenter.ForgetPresenter;
import com.cytelor.life.login.mvp.presenter.ForgetPresenterFactory;
import com.cytelor.life.login.mvp.ui.activity.ForgetActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerForgetComponent implements ForgetComponent {
  private d.a.a_2<ForgetModel> forgetModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private d.a.a_2<ForgetView> forgetViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private d.a.a_2<ForgetPresenter> forgetPresenterProvider;

  /**
   * Private constructor: instances come only from Builder.build, which has already rejected a
   * missing appComponent or forgetView.
   */
  private DaggerForgetComponent(Builder builder) {

    initialize(builder);
  }

  public static ForgetComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Providers must be assigned before the factories that receive them; if the order is swapped,
    // a factory would be handed null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.forgetModelProvider =
        c.c.a_2.b(ForgetModelFactory.create(repositoryManagerProvider));
    this.forgetViewProvider = c.c.c_2.a(builder.forgetView);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.forgetPresenterProvider =
        c.c.a_2.b(
            ForgetPresenterFactory.create(
                forgetModelProvider, forgetViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(ForgetActivity activity) {
    injectForgetActivity(activity);
  }

  private ForgetActivity injectForgetActivity(ForgetActivity instance) {
    // Every inject call asks the provider for a presenter and passes it to b_2.a with the
    // activity.
    b_2.a(instance, forgetPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements ForgetComponent.Builder {
    private a_2 appComponent;

    private ForgetView forgetView;

    @Override
    public Builder appComponent(a_2 appComponent) {
      // Calling a setter again replaces the earlier value.
      this.appComponent = c.c.d_2.b(appComponent);
      return this;
    }

    @Override
    public Builder forgetView(ForgetView view) {
      this.forgetView = c.c.d_2.b(view);
      return this;
    }

    @Override
    public ForgetComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      if (forgetView == null) {
        throw new IllegalStateException(ForgetView.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetComponent(this);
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
