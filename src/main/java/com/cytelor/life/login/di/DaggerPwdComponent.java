/*
 * Builds the object graph that gives PwdActivity its PwdPresenter. builder() hands out a Builder,
 * which needs the AppComponent and the PwdView before build() creates the component and
 * initialize() connects the providers. Both the model and the presenter providers are wrapped in
 * DoubleCheck, so each component instance builds at most one model and one presenter. The
 * repository manager and error handler are fetched from the AppComponent on every request.
 */
package com.cytelor.life.login.di;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.BaseActivity_MembersInjector;
import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.login.contract.login.PwdView;
import com.cytelor.life.login.contract.login.PwdModelContract;
import com.cytelor.life.login.mvp.model.PwdModelFactory;
import com.cytelor.life.login.mvp.presenter.PwdPresenter;
import com.cytelor.life.login.mvp.presenter.PwdPresenterFactory;
import com.cytelor.life.login.mvp.ui.activity.PwdActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerPwdComponent implements PwdComponent {
  /**
   * Set in initialize() and passed only to the presenter factory.
   */
  private javax.inject.Provider<PwdModelContract> pwdModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private javax.inject.Provider<PwdView> pwdViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * Cached per component, so every inject on one component receives the same presenter.
   */
  private javax.inject.Provider<PwdPresenter> pwdPresenterProvider;

  /**
   * Private constructor; Builder.build() is the only path in, and it runs after the null checks.
   */
  private DaggerPwdComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Each call creates an independent Builder, so components built from different builders share no
   * cached instances.
   */
  public static PwdComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order follows the dependencies: each provider must exist before the factory
   * call that receives it, otherwise null is passed.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The raw cast stores the provider from PwdModelFactory under the contract type. DoubleCheck
    // keeps the single model it builds.
    this.pwdModelProvider =
        (javax.inject.Provider) dagger.internal.DoubleCheck.provider(PwdModelFactory.create(repositoryManagerProvider));
    // Returns the exact view supplied to the builder.
    this.pwdViewProvider = dagger.internal.InstanceFactory.create(builder.pwdView);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.pwdPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            PwdPresenterFactory.create(
                pwdModelProvider, pwdViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(PwdActivity activity) {
    injectPwdActivity(activity);
  }

  private PwdActivity injectPwdActivity(PwdActivity instance) {
    // Every inject call asks the provider for a presenter and passes it to BaseActivity_MembersInjector.injectPresenter with the
    // activity.
    BaseActivity_MembersInjector.injectPresenter(instance, pwdPresenterProvider.get());
    return instance;
  }

  /**
   * Keeps both inputs until build(); unset fields remain null.
   */
  private static final class Builder implements PwdComponent.Builder {
    private AppComponent appComponent;

    private PwdView pwdView;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected with NullPointerException; a repeated call overwrites the stored value.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder pwdView(PwdView view) {
      this.pwdView = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PwdComponent build() {
      // Construction is refused with IllegalStateException unless both inputs were set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (pwdView == null) {
        throw new IllegalStateException(PwdView.class.getCanonicalName() + " must be set");
      }
      return new DaggerPwdComponent(this);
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
      // If the AppComponent returns null, this throws NullPointerException with the given message.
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
