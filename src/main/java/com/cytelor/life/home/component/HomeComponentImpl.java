/*
 * Wires HomeFragment to a HomePresenter. The Builder collects an AppComponent and a HomeView,
 * build() insists on both, and initialize chains providers: AppComponent's repository manager
 * feeds a cached HomeModel, the view is a fixed instance, the error handler comes from
 * AppComponent, and two list providers supply a route-item list and a course list. All five feed a
 * cached presenter, which inject passes to BaseLazyLoadFragment's members injector; nothing is
 * built until that first get.
 */
package com.cytelor.life.home.component;

import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.home.contract.HomeView;
import com.cytelor.life.home.provider.CourseListProvider;
import com.cytelor.life.home.provider.RouteItemListProvider;
import com.cytelor.life.home.mvp.model.HomeModel;
import com.cytelor.life.home.mvp.model.HomeModel_Factory;
import com.cytelor.life.home.mvp.model.entity.CourseBean;
import com.cytelor.life.home.mvp.presenter.HomePresenter;
import com.cytelor.life.home.mvp.presenter.HomePresenter_Factory;
import com.cytelor.life.home.mvp.ui.fragment.HomeFragment;

import java.util.List;

import com.calvatra.arms.di.component.AppComponent;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeComponentImpl implements HomeComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private javax.inject.Provider<HomeView> moduleProvider;

  private javax.inject.Provider<HomeModel> modelProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private javax.inject.Provider<List<RouteItemModel>> routeItemListProvider;

  private javax.inject.Provider<List<CourseBean>> courseListProvider;

  private javax.inject.Provider<HomePresenter> presenterProvider;

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every provider passed to HomePresenter_Factory must already be assigned, because the factory
   * keeps the references it receives; moving the presenter line earlier would hand it nulls.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider));
    this.moduleProvider = dagger.internal.InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The list factories are shared singletons that build a new empty list on each get; wrapping
    // them in DoubleCheck gives this component one list of each, so two HomeComponentImpl
    // instances get separate lists, while the presenter of one component gets a single list of
    // each kind.
    this.routeItemListProvider =
       dagger.internal.DoubleCheck.provider(RouteItemListProvider.getInstance());
    this.courseListProvider =
        dagger.internal.DoubleCheck.provider(CourseListProvider.getInstance());
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            HomePresenter_Factory.create(
           modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                routeItemListProvider,
                courseListProvider));
  }

  /**
   * presenterProvider.get() is memoized, so injecting a second HomeFragment through the same
   * component gives it the first fragment's presenter and lists.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    com.calvatra.arms.base.BaseLazyLoadFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  private HomeComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Setters throw on null immediately; build() throws IllegalStateException naming the missing
   * type, so if module is never set the message is the HomeView canonical name followed by "must
   * be set".
   */
  private static final class Builder implements HomeComponent.Builder {
    private HomeView module;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public Builder module(HomeView module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    @Override
    public HomeComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()  + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(HomeView.class.getCanonicalName() + " must be set");
      }
      return new HomeComponentImpl(this);
    }
  }

  /**
   * Fetches the repository manager from AppComponent on every get without caching it; a null
   * return fails with a NullPointerException carrying the message shown.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<RepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      RepositoryManager repositoryManager = appComponent.repositoryManager();
      dagger.internal.Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler errorHandler = appComponent.rxErrorHandler();
      dagger.internal.Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }
}
