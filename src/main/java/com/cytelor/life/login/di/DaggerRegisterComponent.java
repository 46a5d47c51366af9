package com.cytelor.life.login.di;

import com.calvatra.arms.a.a.a_2;
import com.calvatra.arms.base.b_2;
import com.calvatra.arms.integration.j;
import com.cytelor.life.login.contract.login.RegisterView;
import com.cytelor.life.login.mvp.model.RegisterModel;
import com.cytelor.life.login.mvp.model.RegisterModelFactory;
import com.cytelor.life.login.mvp.presenter.RegisterPresenter;
import com.cytelor.life.login.mvp.presenter.RegisterPresenterFactory;
import com.cytelor.life.login.mvp.ui.activity.RegisterActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerRegisterComponent implements RegisterComponent {
  private d.a.a_2<RegisterModel> registerModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private d.a.a_2<RegisterView> registerViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private d.a.a_2<RegisterPresenter> registerPresenterProvider;

  /**
   * Private constructor: instances come only from Builder.build, which has already rejected a
   * missing appComponent or registerView.
   */
  private DaggerRegisterComponent(Builder builder) {

    initialize(builder);
  }

  public static RegisterComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Providers must be assigned before the factories that receive them; if the order is swapped,
    // a factory would be handed null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.registerModelProvider =
        c.c.a_2.b(RegisterModelFactory.create(repositoryManagerProvider));
    this.registerViewProvider = c.c.c_2.a(builder.registerView);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.registerPresenterProvider =
        c.c.a_2.b(
            RegisterPresenterFactory.create(
                registerModelProvider, registerViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    // Every inject call asks the provider for a presenter and passes it to b_2.a with the
    // activity.
    b_2.a(instance, registerPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements RegisterComponent.Builder {
    private a_2 appComponent;

    private RegisterView registerView;

    @Override
    public Builder appComponent(a_2 appComponent) {
      // Calling a setter again replaces the earlier value.
      this.appComponent = c.c.d_2.b(appComponent);
      return this;
    }

    @Override
    public Builder registerView(RegisterView view) {
      this.registerView = c.c.d_2.b(view);
      return this;
    }

    @Override
    public RegisterComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      if (registerView == null) {
        throw new IllegalStateException(RegisterView.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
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
