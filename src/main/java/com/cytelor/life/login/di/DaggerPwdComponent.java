package com.cytelor.life.login.di;

import com.calvatra.arms.a.a.a_2;
import com.calvatra.arms.base.b_2;
import com.calvatra.arms.integration.j;
import com.cytelor.life.login.contract.login.PwdView;
import com.cytelor.life.login.mvp.model.PwdModel;
import com.cytelor.life.login.mvp.model.PwdModelFactory;
import com.cytelor.life.login.mvp.presenter.PwdPresenter;
import com.cytelor.life.login.mvp.presenter.PwdPresenterFactory;
import com.cytelor.life.login.mvp.ui.activity.PwdActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerPwdComponent implements PwdComponent {
  private d.a.a_2<PwdModel> pwdModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private d.a.a_2<PwdView> pwdViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private d.a.a_2<PwdPresenter> pwdPresenterProvider;

  /**
   * Private constructor: instances come only from Builder.build, which has already rejected a
   * missing appComponent or pwdView.
   */
  private DaggerPwdComponent(Builder builder) {

    initialize(builder);
  }

  public static PwdComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Providers must be assigned before the factories that receive them; if the order is swapped,
    // a factory would be handed null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.pwdModelProvider =
        c.c.a_2.b(PwdModelFactory.create(repositoryManagerProvider));
    this.pwdViewProvider = c.c.c_2.a(builder.pwdView);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.pwdPresenterProvider =
        c.c.a_2.b(
            PwdPresenterFactory.create(
                pwdModelProvider, pwdViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(PwdActivity activity) {
    injectPwdActivity(activity);
  }

  private PwdActivity injectPwdActivity(PwdActivity instance) {
    // Every inject call asks the provider for a presenter and passes it to b_2.a with the
    // activity.
    b_2.a(instance, pwdPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements PwdComponent.Builder {
    private a_2 appComponent;

    private PwdView pwdView;

    @Override
    public Builder appComponent(a_2 appComponent) {
      // Calling a setter again replaces the earlier value.
      this.appComponent = c.c.d_2.b(appComponent);
      return this;
    }

    @Override
    public Builder pwdView(PwdView view) {
      this.pwdView = c.c.d_2.b(view);
      return this;
    }

    @Override
    public PwdComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      if (pwdView == null) {
        throw new IllegalStateException(PwdView.class.getCanonicalName() + " must be set");
      }
      return new DaggerPwdComponent(this);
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
