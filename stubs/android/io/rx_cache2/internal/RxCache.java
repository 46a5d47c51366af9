/*
 * Stand-in for RxCache (io.rx_cache2), not served by any registry: only the builder option the
 * app's framework configuration sets (GlobalConfigModule.RxCacheConfiguration). Nothing in the app
 * reads through a cache provider.
 */
package io.rx_cache2.internal;

public final class RxCache {

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }
    }
}
