package com.cytelor.life.home.component;

import com.calvatra.arms.integration.j;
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

import com.calvatra.arms.a.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies HomeFragment's presenter from the app component, the HomeView handed to the builder,
 * and two list providers. Instances exist only through builder().
 */
public final class HomeComponentImpl implements HomeComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private d.a.a_2<HomeView> moduleProvider;

  private d.a.a_2<HomeModel> modelProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private d.a.a_2<List<RouteItemModel>> routeItemListProvider;

  private d.a.a_2<List<CourseBean>> courseListProvider;

  private d.a.a_2<HomePresenter> presenterProvider;

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every provider passed to HomePresenter_Factory must be assigned before that call, so the
   * presenter comes last.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider =
        c.c.a_2.b(HomeModel_Factory.create(repositoryManagerProvider));
    this.moduleProvider = c.c.c_2.a(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The underlying singleton's get() builds a new empty list on each call, so the list is not
    // shared with other components.
    this.routeItemListProvider =
       c.c.a_2.b(RouteItemListProvider.getInstance());
    this.courseListProvider =
        c.c.a_2.b(CourseListProvider.getInstance());
    // Argument order must match HomePresenter_Factory.create: model, view, error handler, route
    // items, courses.
    this.presenterProvider =
        c.c.a_2.b(
            HomePresenter_Factory.create(
           modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                routeItemListProvider,
                courseListProvider));
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // The presenter is fetched when the fragment is injected, not when the component is built.
    com.calvatra.arms.base.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  private HomeComponentImpl(Builder builder) {
    initialize(builder);
  }

  private static final class Builder implements HomeComponent.Builder {
    private HomeView module;

    private a_2 appComponent;

    @Override
    public Builder appComponent(a_2 appComponent) {
      c.c.d_2.b(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public Builder module(HomeView module) {
      c.c.d_2.b(module);
      this.module = module;
      return this;
    }

    @Override
    public HomeComponent build() {
      // Both inputs are required; a missing one fails here with IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName()  + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(HomeView.class.getCanonicalName() + " must be set");
      }
      return new HomeComponentImpl(this);
    }
  }

  private static class RepositoryManagerProvider implements d.a.a_2<j> {
    private final a_2 appComponent;

    RepositoryManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public j get() {
      // Asks the app component afresh on each call; this class holds no cached value.
      j repositoryManager = appComponent.f();
      c.c.d_2.c(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  private static class RxErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final a_2 appComponent;

    RxErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler errorHandler = appComponent.a();
      c.c.d_2.c(errorHandler, "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }
}
