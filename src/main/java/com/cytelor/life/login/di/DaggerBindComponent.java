/*
 * Builds the object graph that gives BindActivity its BindPresenter. A caller gets a Builder from
 * builder(), sets the AppComponent and the BindView2, and calls build(); the constructor then
 * wires the providers in initialize(). The model and presenter providers are wrapped in
 * DoubleCheck, so each component instance creates at most one model and one presenter and returns
 * the same ones on later calls. The repository manager and error handler are looked up on the
 * AppComponent whenever their providers are asked.
 */
package com.cytelor.life.login.di;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.BaseActivity_MembersInjector;
import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.login.contract.login.BindView2;
import com.cytelor.life.login.contract.login.BindModelContract;
import com.cytelor.life.login.mvp.model.BindModelFactory;
import com.cytelor.life.login.mvp.presenter.BindPresenter;
import com.cytelor.life.login.mvp.presenter.BindPresenterFactory;
import com.cytelor.life.login.mvp.ui.activity.BindActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerBindComponent implements BindComponent {
  /**
   * Filled in initialize() and used only as an argument to the presenter factory.
   */
  private javax.inject.Provider<BindModelContract> bindModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private javax.inject.Provider<BindView2> bindViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * Cached per component, so two inject calls on one component hand both activities the same
   * presenter.
   */
  private javax.inject.Provider<BindPresenter> bindPresenterProvider;

  /**
   * Private, so only Builder.build() reaches this, and it runs only after both inputs have been
   * checked.
   */
  private DaggerBindComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, and each component it builds holds its own cached model and
   * presenter.
   */
  public static BindComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: Java passes field values as they are at the call, so moving the presenter step
   * up would pass null providers to BindPresenterFactory.create.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The raw cast lets the provider from BindModelFactory be stored in this contract-typed field.
    // DoubleCheck makes it build the model only once.
    this.bindModelProvider =
        (javax.inject.Provider) dagger.internal.DoubleCheck.provider(BindModelFactory.create(repositoryManagerProvider));
    // Wraps the view from the builder, so every get() returns that same instance.
    this.bindViewProvider = dagger.internal.InstanceFactory.create(builder.bindView);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.bindPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            BindPresenterFactory.create(
                bindModelProvider, bindViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(BindActivity activity) {
    injectBindActivity(activity);
  }

  private BindActivity injectBindActivity(BindActivity instance) {
    // Every inject call asks the provider for a presenter and passes it to BaseActivity_MembersInjector.injectPresenter with the
    // activity.
    BaseActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two inputs until build(); each field stays null until its setter runs.
   */
  private static final class Builder implements BindComponent.Builder {
    private AppComponent appComponent;

    private BindView2 bindView;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails at once with NullPointerException; calling the setter again replaces
      // the earlier value.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder bindView(BindView2 view) {
      this.bindView = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BindComponent build() {
      // Both checks run before construction, so initialize() never sees a missing input; a
      // forgotten setter fails here with IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (bindView == null) {
        throw new IllegalStateException(BindView2.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindComponent(this);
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
      // A null from the AppComponent stops here with NullPointerException and this message,
      // instead of reaching the model.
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
