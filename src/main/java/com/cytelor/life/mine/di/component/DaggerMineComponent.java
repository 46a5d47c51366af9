/*
 * Wires the mine tab: the builder takes AppComponent and the MineView, initialize builds providers
 * for the model, view, error handler and presenter, and inject places the presenter on a
 * MineFragment through BaseLazyLoadFragment_MembersInjector. Model and presenter are held once per
 * component, and the AppComponent lookups run lazily through the two nested providers.
 */
package com.cytelor.life.mine.di.component;

import com.calvatra.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.mine.contract.MineModelApi;
import com.cytelor.life.mine.contract.MineView;
import com.cytelor.life.mine.mvp.model.MineModelFactory;
import com.cytelor.life.mine.mvp.presenter.MinePresenter;
import com.cytelor.life.mine.mvp.presenter.MinePresenterFactory;
import com.cytelor.life.mine.mvp.ui.fragment.MineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMineComponent implements MineComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MineModelApi> mineModelProvider;

  private Provider<MineView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private DaggerMineComponent(Builder builder) {

    initialize(builder);
  }

  public static MineComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // MineModelFactory receives the provider, not the manager, so repositoryManager() is called
    // only when the model is first built; DoubleCheck then keeps that one model.
    this.mineModelProvider =
        DoubleCheck.provider((Provider) MineModelFactory.create(repositoryManagerProvider));
    // InstanceFactory hands back the exact view passed to the builder on each get.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The presenter is cached as well, so each fragment injected by this component shares one
    // MinePresenter bound to the builder's view.
    this.minePresenterProvider =
        DoubleCheck.provider(
            MinePresenterFactory.create(mineModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // Calling get here is what first builds the model, reads the error handler and constructs the
    // presenter, so a missing repository manager surfaces at injection time.
    BaseLazyLoadFragment_MembersInjector.injectPresenter(instance, minePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements MineComponent.Builder {
    private AppComponent appComponent;

    private MineView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MineView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MineComponent build() {
      // Setters already refuse null, so a failure here means appComponent or view was never set
      // before build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, MineView.class);
      return new DaggerMineComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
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
      // Each get asks AppComponent again; only the cached presenter limits how often that happens.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
