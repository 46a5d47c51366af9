/*
 * Builds the object graph for LoginActivity. It injects a cached LoginPresenter and, as a second
 * step, the dialog helper taken from the AppComponent. A caller uses builder(), sets the
 * AppComponent and the LoginView, and calls build(), after which initialize() wires the providers.
 * DoubleCheck wraps the model and presenter providers, so one component instance creates each of
 * them at most once. The repository manager, the error handler and the dialog helper are instead
 * looked up on the AppComponent each time they are needed. Every injection therefore reads a fresh
 * dialog helper but gets the same presenter.
 */
package com.cytelor.life.login.di;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.BaseActivity_MembersInjector;
import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.login.contract.login.LoginView;
import com.cytelor.life.login.contract.login.LoginModelContract;
import com.cytelor.life.login.mvp.model.LoginModelFactory;
import com.cytelor.life.login.mvp.presenter.LoginPresenter;
import com.cytelor.life.login.mvp.presenter.LoginPresenterFactory;
import com.cytelor.life.login.mvp.ui.activity.LoginActivity;
import com.cytelor.life.login.mvp.ui.activity.LoginActivityMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Assigned in initialize() and used only to build the presenter factory.
   */
  private javax.inject.Provider<LoginModelContract> loginModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private javax.inject.Provider<LoginView> loginViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * One presenter per component; later inject calls on this component get the same object.
   */
  private javax.inject.Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Set at the end of initialize(); it stays null only if inject could run before construction
   * finishes, which the private constructor prevents.
   */
  private AppComponent appComponent;

  /**
   * Reachable only from Builder.build(), which has already confirmed both inputs are present.
   */
  private DaggerLoginComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Returns a new Builder each time, so each built component has separate cached instances.
   */
  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created before the factories that take them, since a factory given an unassigned
   * field would receive null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The raw cast adapts the provider from LoginModelFactory to the contract-typed field.
    // DoubleCheck then caches the model it builds.
    this.loginModelProvider =
        (javax.inject.Provider) dagger.internal.DoubleCheck.provider(LoginModelFactory.create(repositoryManagerProvider));
    // Every get() returns the very view given to the builder.
    this.loginViewProvider = dagger.internal.InstanceFactory.create(builder.loginView);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.loginPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            LoginPresenterFactory.create(
                loginModelProvider, loginViewProvider, errorHandlerProvider));
    // Kept only for injectLoginActivity, which reads appComponent.dialogHelper() on each injection.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // Every inject call asks the provider for a presenter and passes it to BaseActivity_MembersInjector.injectPresenter with the
    // activity.
    BaseActivity_MembersInjector.injectPresenter(instance, loginPresenterProvider.get());
    // Second step, unlike the other components: the value from appComponent.dialogHelper() is set through
    // LoginActivityMembersInjector.
    LoginActivityMembersInjector.injectLoginActivityField(
        instance, dagger.internal.Preconditions.checkNotNull(appComponent.dialogHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Holds the AppComponent and view until build(); both are null until their setters are called.
   */
  private static final class Builder implements LoginComponent.Builder {
    private AppComponent appComponent;

    private LoginView loginView;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException immediately; setting it again keeps only the
      // newest value.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder loginView(LoginView view) {
      this.loginView = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LoginComponent build() {
      // A missing AppComponent or view fails here with IllegalStateException, so nothing later has
      // to handle either being null.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (loginView == null) {
        throw new IllegalStateException(LoginView.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }
  }

  /**
   * Calls appComponent.repositoryManager() on every get() instead of holding the result.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<RepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      // A null repository manager from the AppComponent ends in a NullPointerException carrying
      // this message.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as above, but reads appComponent.rxErrorHandler() on each get().
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
