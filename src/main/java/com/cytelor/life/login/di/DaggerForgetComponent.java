/*
 * Builds the object graph that gives ForgetActivity its ForgetPresenter. A caller obtains a
 * Builder, sets the AppComponent and the ForgetView, and calls build(), which creates the
 * component; its constructor runs initialize() to link the providers. DoubleCheck wraps the model
 * and presenter providers, so each component instance makes at most one of each and then keeps
 * returning them. The repository manager and error handler providers ask the AppComponent again
 * every time they are called.
 */
package com.cytelor.life.login.di;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.BaseActivity_MembersInjector;
import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.login.contract.login.ForgetView;
import com.cytelor.life.login.contract.login.ForgetModelContract;
import com.cytelor.life.login.mvp.model.ForgetModelFactory;
import com.cytelor.life.login.mvp.presenter.ForgetPresenter;
import com.cytelor.life.login.mvp.presenter.ForgetPresenterFactory;
import com.cytelor.life.login.mvp.ui.activity.ForgetActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerForgetComponent implements ForgetComponent {
  /**
   * Assigned in initialize() and read only when the presenter factory is set up.
   */
  private javax.inject.Provider<ForgetModelContract> forgetModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private javax.inject.Provider<ForgetView> forgetViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * Cached per component, so repeated inject calls on one component reuse one presenter.
   */
  private javax.inject.Provider<ForgetPresenter> forgetPresenterProvider;

  /**
   * Private, so construction goes only through Builder.build(), after its null checks.
   */
  private DaggerForgetComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * A new Builder on every call, so separately built components do not share their presenter or
   * model.
   */
  public static ForgetComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The steps run in dependency order: a provider passed to a factory must already be assigned, or
   * the factory would receive null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The raw cast stores the provider from ForgetModelFactory under the contract type.
    // DoubleCheck keeps the first model it builds.
    this.forgetModelProvider =
        (javax.inject.Provider) dagger.internal.DoubleCheck.provider(ForgetModelFactory.create(repositoryManagerProvider));
    // Always yields the exact view object that was passed to the builder.
    this.forgetViewProvider = dagger.internal.InstanceFactory.create(builder.forgetView);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.forgetPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            ForgetPresenterFactory.create(
                forgetModelProvider, forgetViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(ForgetActivity activity) {
    injectForgetActivity(activity);
  }

  private ForgetActivity injectForgetActivity(ForgetActivity instance) {
    // Every inject call asks the provider for a presenter and passes it to BaseActivity_MembersInjector.injectPresenter with the
    // activity.
    BaseActivity_MembersInjector.injectPresenter(instance, forgetPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the AppComponent and the view; both stay null until set.
   */
  private static final class Builder implements ForgetComponent.Builder {
    private AppComponent appComponent;

    private ForgetView forgetView;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Throws NullPointerException for a null argument; a second call overwrites the first value.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder forgetView(ForgetView view) {
      this.forgetView = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ForgetComponent build() {
      // Both inputs are required, and a missing one raises IllegalStateException naming the absent
      // type before any provider is created.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (forgetView == null) {
        throw new IllegalStateException(ForgetView.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetComponent(this);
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
      // Turns a null result from the AppComponent into a NullPointerException with this message.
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
