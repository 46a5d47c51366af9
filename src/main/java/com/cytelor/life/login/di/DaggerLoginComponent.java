package com.cytelor.life.login.di;

import com.calvatra.arms.a.a.a_2;
import com.calvatra.arms.base.b_2;
import com.calvatra.arms.integration.j;
import com.cytelor.life.login.contract.login.LoginView;
import com.cytelor.life.login.mvp.model.LoginModel;
import com.cytelor.life.login.mvp.model.LoginModelFactory;
import com.cytelor.life.login.mvp.presenter.LoginPresenter;
import com.cytelor.life.login.mvp.presenter.LoginPresenterFactory;
import com.cytelor.life.login.mvp.ui.activity.LoginActivity;
import com.cytelor.life.login.mvp.ui.activity.LoginActivityMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerLoginComponent implements LoginComponent {
  private d.a.a_2<LoginModel> loginModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private d.a.a_2<LoginView> loginViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private d.a.a_2<LoginPresenter> loginPresenterProvider;

  private a_2 appComponent;

  /**
   * Private constructor: instances come only from Builder.build, which has already rejected a
   * missing appComponent or loginView.
   */
  private DaggerLoginComponent(Builder builder) {

    initialize(builder);
  }

  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Providers must be assigned before the factories that receive them; if the order is swapped,
    // a factory would be handed null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.loginModelProvider =
        c.c.a_2.b(LoginModelFactory.create(repositoryManagerProvider));
    this.loginViewProvider = c.c.c_2.a(builder.loginView);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.loginPresenterProvider =
        c.c.a_2.b(
            LoginPresenterFactory.create(
                loginModelProvider, loginViewProvider, errorHandlerProvider));
    // Kept only for injectLoginActivity, which reads appComponent.b() on each injection.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // Every inject call asks the provider for a presenter and passes it to b_2.a with the
    // activity.
    b_2.a(instance, loginPresenterProvider.get());
    // Second step, unlike the other components: the value from appComponent.b() is set through
    // LoginActivityMembersInjector.
    LoginActivityMembersInjector.injectLoginActivityField(
        instance, c.c.d_2.c(appComponent.b(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements LoginComponent.Builder {
    private a_2 appComponent;

    private LoginView loginView;

    @Override
    public Builder appComponent(a_2 appComponent) {
      // Calling a setter again replaces the earlier value.
      this.appComponent = c.c.d_2.b(appComponent);
      return this;
    }

    @Override
    public Builder loginView(LoginView view) {
      this.loginView = c.c.d_2.b(view);
      return this;
    }

    @Override
    public LoginComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      if (loginView == null) {
        throw new IllegalStateException(LoginView.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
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
