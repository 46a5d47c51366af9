/*
 * Wires ActInjectorActivity's presenter. The Builder collects the AppComponent and the view,
 * initialize builds a chain of providers from them, and inject hands the activity the presenter
 * from that chain. The repository manager and error handler are fetched from the AppComponent on
 * demand. The model and presenter are each wrapped in DoubleCheck, so one component creates each
 * at most once and every inject gets the same presenter.
 */
package com.cytelor.life.commonsdk.di.component;

import com.calvatra.arms.base.BaseActivity_MembersInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.commonsdk.contract.BaseView;
import com.cytelor.life.commonsdk.contract.SharePresenter2;
import com.cytelor.life.commonsdk.mvp.model.ActInjectorModel_Factory;
import com.cytelor.life.commonsdk.mvp.presenter.ActInjectorPresenter;
import com.cytelor.life.commonsdk.mvp.presenter.ActInjectorPresenter_Factory;
import com.cytelor.life.commonsdk.mvp.ui.activity.ActInjectorActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerActInjectorComponent implements ActInjectorComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<BaseView> actInjectorModelProvider;

  private Provider<SharePresenter2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<ActInjectorPresenter> actInjectorPresenterProvider;

  private DaggerActInjectorComponent(Builder builder) {

    initialize(builder);
  }

  public static ActInjectorComponent.Builder builder() {
    return new Builder();
  }

  // Providers are created in dependency order, since each factory keeps the providers it is given:
  // the model needs the repository manager provider, and the presenter needs the model, view and
  // error handler providers.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.actInjectorModelProvider =
        DoubleCheck.provider((Provider) ActInjectorModel_Factory.create(repositoryManagerProvider));
    // Returns the very instance passed to Builder.view on every get.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.actInjectorPresenterProvider =
        DoubleCheck.provider(
            ActInjectorPresenter_Factory.create(
                actInjectorModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ActInjectorActivity activity) {
    injectActInjectorActivity(activity);
  }

  private ActInjectorActivity injectActInjectorActivity(ActInjectorActivity instance) {
    // The first get here builds the model and the presenter; later injects on this component reuse
    // both.
    BaseActivity_MembersInjector.injectPresenter(instance, actInjectorPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements ActInjectorComponent.Builder {
    private AppComponent appComponent;

    private SharePresenter2 view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails at once with a NullPointerException rather than at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SharePresenter2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ActInjectorComponent build() {
      // Throws IllegalStateException naming the type if appComponent or view was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, SharePresenter2.class);
      return new DaggerActInjectorComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      // Asks the AppComponent on every get, failing with this message if it returns null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same lookup for the error handler given to the presenter factory.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
