package logging.core;

import timber.log.Timber;

/**
 * The app's log facade over Timber. Messages are format strings with arguments, as Timber takes
 * them; nothing is printed unless a Timber tree is planted.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void error(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    /**
     * Logs the next message under the given tag.
     */
    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static final class Tagged {
        private final String tag;

        private Tagged(String tag) {
            this.tag = tag;
        }

        public void debug(String message, Object... args) {
            Timber.tag(tag).d(message, args);
        }

        public void log(String message, Object... args) {
            debug(message, args);
        }

        public void info(String message, Object... args) {
            Timber.tag(tag).i(message, args);
        }

        public void error(String message, Object... args) {
            Timber.tag(tag).e(message, args);
        }
    }
}
