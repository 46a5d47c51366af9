/*
 * Builds the object graph that gives RegisterActivity its RegisterPresenter. The caller takes a
 * Builder from builder(), sets the AppComponent and the RegisterView, and calls build(); the new
 * component's constructor runs initialize() to link the providers. The model and presenter
 * providers go through DoubleCheck, so a single component builds each at most once and afterwards
 * returns the stored instance. The repository manager and error handler are obtained from the
 * AppComponent every time their providers are called.
 */
package com.cytelor.life.login.di;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.BaseActivity_MembersInjector;
import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.login.contract.login.RegisterView;
import com.cytelor.life.login.contract.login.RegisterModelContract;
import com.cytelor.life.login.mvp.model.RegisterModelFactory;
import com.cytelor.life.login.mvp.presenter.RegisterPresenter;
import com.cytelor.life.login.mvp.presenter.RegisterPresenterFactory;
import com.cytelor.life.login.mvp.ui.activity.RegisterActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Assigned during initialize() and consumed only by the presenter factory.
   */
  private javax.inject.Provider<RegisterModelContract> registerModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private javax.inject.Provider<RegisterView> registerViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * Cached per component, so a second inject on the same component reuses the first presenter.
   */
  private javax.inject.Provider<RegisterPresenter> registerPresenterProvider;

  /**
   * Only Builder.build() can call this, and it does so only after validating both inputs.
   */
  private DaggerRegisterComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * A fresh Builder per call; each component it builds owns its own cached model and presenter.
   */
  public static RegisterComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the factory that takes it, because a factory given a
   * not-yet-assigned field would receive null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The raw cast lets RegisterModelFactory's provider be kept under the contract type.
    // DoubleCheck caches the model after its first creation.
    this.registerModelProvider =
        (javax.inject.Provider) dagger.internal.DoubleCheck.provider(RegisterModelFactory.create(repositoryManagerProvider));
    // Wraps the builder's view, so each get() returns that same view instance.
    this.registerViewProvider = dagger.internal.InstanceFactory.create(builder.registerView);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.registerPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            RegisterPresenterFactory.create(
                registerModelProvider, registerViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    // Every inject call asks the provider for a presenter and passes it to BaseActivity_MembersInjector.injectPresenter with the
    // activity.
    BaseActivity_MembersInjector.injectPresenter(instance, registerPresenterProvider.get());
    return instance;
  }

  /**
   * Stores the AppComponent and the view until build(); both are null until set.
   */
  private static final class Builder implements RegisterComponent.Builder {
    private AppComponent appComponent;

    private RegisterView registerView;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Throws NullPointerException on null; calling again replaces the stored component.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder registerView(RegisterView view) {
      this.registerView = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public RegisterComponent build() {
      // Checked before construction, so a forgotten setter shows up as IllegalStateException
      // naming the missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (registerView == null) {
        throw new IllegalStateException(RegisterView.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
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
      // A null from the AppComponent raises NullPointerException with this message rather than
      // reaching the model.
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
