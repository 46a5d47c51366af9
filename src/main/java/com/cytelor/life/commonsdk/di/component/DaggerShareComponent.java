/*
 * Wires ShareActivity's presenter from an AppComponent and a ShareView collected by the Builder.
 * The model is built once per component through DoubleCheck, but no provider caches the presenter.
 * Every inject constructs a new SharePresenter over the shared model and the same view, then sets
 * its error handler field before handing it to the activity. The repository manager and error
 * handler are fetched from the AppComponent whenever asked for.
 */
package com.cytelor.life.commonsdk.di.component;

import com.calvatra.arms.base.BaseActivity_MembersInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.commonsdk.contract.PosterCardView;
import com.cytelor.life.commonsdk.contract.ShareView;
import com.cytelor.life.commonsdk.mvp.model.ShareModel_Factory;
import com.cytelor.life.commonsdk.mvp.presenter.SharePresenter;
import com.cytelor.life.commonsdk.mvp.presenter.SharePresenter_Factory;
import com.cytelor.life.commonsdk.mvp.presenter.SharePresenter_MembersInjector;
import com.cytelor.life.commonsdk.mvp.ui.activity.ShareActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerShareComponent implements ShareComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<PosterCardView> shareModelProvider;

  private Provider<ShareView> viewProvider;

  private DaggerShareComponent(Builder builder) {

    initialize(builder);
  }

  public static ShareComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The model factory takes both AppComponent-backed providers; DoubleCheck keeps the first
    // model it creates and returns that model afterwards.
    this.shareModelProvider =
        DoubleCheck.provider((Provider) ShareModel_Factory.create(repositoryManagerProvider, rxErrorHandlerProvider));
    // Returns the very instance passed to Builder.view on every get.
    this.viewProvider = InstanceFactory.create(builder.view);
  }

  private SharePresenter getSharePresenter() {
    // Constructor arguments come first and fields are injected afterwards, so the presenter's
    // constructor runs before its error handler is set.
    return injectSharePresenter(SharePresenter_Factory.create(shareModelProvider.get(), viewProvider.get()));
  }

  @Override
  public void inject(ShareActivity activity) {
    injectShareActivity(activity);
  }

  private SharePresenter injectSharePresenter(SharePresenter instance) {
    // Each call fetches the error handler from the AppComponent afresh for the new presenter.
    SharePresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  private ShareActivity injectShareActivity(ShareActivity instance) {
    // getSharePresenter runs on every inject, so injecting two activities gives two presenters
    // over one model.
    BaseActivity_MembersInjector.injectPresenter(instance, getSharePresenter());
    return instance;
  }

  private static final class Builder implements ShareComponent.Builder {
    private AppComponent appComponent;

    private ShareView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails at once with a NullPointerException rather than at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ShareView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ShareComponent build() {
      // Throws IllegalStateException naming the type if appComponent or view was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ShareView.class);
      return new DaggerShareComponent(this);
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
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
