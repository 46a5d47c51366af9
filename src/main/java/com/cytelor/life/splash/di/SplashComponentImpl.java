/*
 * Wires the splash screen's object graph using Dagger provider classes. A Builder collects the
 * app-wide component and the SplashView, and build() checks both and calls initialize(), which
 * chains providers from the repository manager through SplashModel to SplashPresenter. inject()
 * then pushes the presenter and the permission arrays into a SplashActivity. DoubleCheck memoizes
 * the presenter, the model and the string array, so one component hands out one instance of each
 * however many activities it injects.
 */
package com.cytelor.life.splash.di;

import com.calvatra.arms.base.BaseActivity_MembersInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.splash.api.SplashView;
import com.cytelor.life.splash.provider.SplashStringsProvider;
import com.cytelor.life.splash.mvp.model.SplashModel;
import com.cytelor.life.splash.mvp.model.SplashModelFactory;
import com.cytelor.life.splash.mvp.presenter.SplashPresenter;
import com.cytelor.life.splash.mvp.presenter.SplashPresenterFactory;
import com.cytelor.life.splash.mvp.ui.activity.SplashActivity;
import com.cytelor.life.splash.mvp.ui.activity.SplashActivityInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SplashComponentImpl implements SplashComponent {
    private Provider<SplashPresenter> splashPresenterProvider;

    private Provider<SplashView> splashApiProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private Provider<SplashModel> splashModelProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<String[]> stringArrayProvider;

    private SplashComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static SplashComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Providers are built in dependency order because each factory captures the provider
        // references current at its creation; building the model before this field is set would
        // hand it null.
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent);

        // DoubleCheck keeps the first SplashModel made, so the presenter and any later get() share
        // it; the bare factory would build a new model on every call.
        this.splashModelProvider = DoubleCheck.provider(SplashModelFactory.create(repositoryManagerProvider));

        // Wraps the builder's view, already checked non-null, as a provider that always returns
        // that same instance.
        this.splashApiProvider = InstanceFactory.create(builder.view);

        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(builder.appComponent);

        // the model provider is handed over raw as the presenter expects the contract's model type
        this.splashPresenterProvider =
                DoubleCheck.provider(
                        SplashPresenterFactory.create((Provider) splashModelProvider, splashApiProvider, rxErrorHandlerProvider));

        // One cached array serves both permission setters below.
        this.stringArrayProvider = DoubleCheck.provider(SplashStringsProvider.create());
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
        // The presenter goes in first, through the base activity's injector; it is created on the
        // first inject() and reused afterwards.
        BaseActivity_MembersInjector.injectPresenter(instance, splashPresenterProvider.get());

        // Both setters receive the identical array object from the cached provider, not two
        // copies.
        SplashActivityInjector.setPendingPermissions(instance, stringArrayProvider.get());

        SplashActivityInjector.setRequiredPermissions(instance, stringArrayProvider.get());
        return instance;
    }

    // Adapts the app component's accessor into a Provider. It is not cached, so every get() asks
    // the app component again and throws NullPointerException if that returns null.
    private static class RepositoryManagerProvider implements Provider<RepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RepositoryManager get() {
            RepositoryManager provided = appComponent.repositoryManager();
            return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            RxErrorHandler provided = appComponent.rxErrorHandler();
            return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
        }
    }

    // Collects the two required inputs. The setters reject null immediately, and build() rejects
    // an input that was never set.
    private static final class Builder implements SplashComponent.Builder {
        private AppComponent appComponent;

        private SplashView view;

        @Override
        public SplashComponent.Builder appComponent(AppComponent appComponent) {
            setAppComponent(appComponent);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public SplashComponent.Builder view(SplashView view) {
            setView(view);
            return this;
        }

        public Builder setView(SplashView view) {
            Preconditions.checkNotNull(view);
            this.view = view;
            return this;
        }

        @Override
        public SplashComponent build() {
            // An unset input throws IllegalStateException naming the missing type, for example the
            // app component's canonical class name followed by "must be set".
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(SplashView.class.getCanonicalName() + " must be set");
            }
            return new SplashComponentImpl(this);
        }
    }
}
