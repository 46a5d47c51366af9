/*
 * Builds the object graph for MainActivity: the builder collects the app-wide AppComponent and the
 * MainView, initialize turns them into providers, and inject hands the activity a MainPresenter
 * made from those providers. The model and presenter are cached per component, while the
 * repository manager and error handler are read from AppComponent only when something asks for
 * them.
 */
package com.cytelor.life.main.di.component;

import com.calvatra.arms.base.BaseActivity_MembersInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.commonsdk.http.CommonModel;
import com.cytelor.life.main.contract.view.MainView;
import com.cytelor.life.main.mvp.presenter.MainPresenter;
import com.cytelor.life.main.mvp.presenter.MainPresenter_Factory;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMainComponent implements MainComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CommonModel> commonModelProvider;

  private Provider<MainView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private DaggerMainComponent(Builder builder) {

    initialize(builder);
  }

  public static MainComponent.Builder builder() {
    return new Builder();
  }

  // Providers are created in dependency order, since MainPresenter_Factory.create takes the model,
  // view and error-handler providers and each must already exist when it is called.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck caches the first CommonModel, so appComponent.repositoryManager() is asked for
    // once per component no matter how many times the model is requested.
    this.commonModelProvider =
        DoubleCheck.provider(() -> new CommonModel(repositoryManagerProvider.get()));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Caching the presenter means calling inject twice on this component, for example on two
    // activities, gives both the same MainPresenter over the same view.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(commonModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements MainComponent.Builder {
    private AppComponent appComponent;

    private MainView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MainView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainComponent build() {
      // Both setters already reject null, so these checks fail only when a setter was never
      // called; build then throws instead of creating a graph with a missing part.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, MainView.class);
      return new DaggerMainComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      // A null from AppComponent becomes an immediate NullPointerException with this message
      // rather than a null model dependency.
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
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
